// Stand-in for CrystalRangeSeekbar (com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar), a
// library no registry serves: a plain two-thumb range slider with the members the app uses, under
// the names the app uses. It is also the type the app calls slider.SliderState.
package seekbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import rangeseek.PairCallback;

/**
 * Two thumbs on a bar. The thumb positions are kept as percents of the bar (normalizedMinValue,
 * normalizedMaxValue, 0..100); the values they stand for run from minBound to maxBound.
 */
public class SliderState extends View {
    public enum Thumb { MIN, MAX }

    /** Id of the pointer that drags a thumb; 255 means none. */
    public int alpha = 255;
    /** Positions of the two thumbs, in percent of the bar. */
    public double normalizedMinValue = 0d, normalizedMaxValue = 100d;
    /** Corner radius of the bar. */
    public float defaultValue;
    /** Lowest and highest value of the bar as set, and as used for the conversions. */
    public float minCap, maxCap = 100f, minBound, maxBound = 100f;
    /** Start values of the two thumbs, and the same values as last given. */
    public float minStartValue, maxStartValue = 100f, minValue, maxValue = 100f;
    /** Step between selectable values; -1 means no steps. */
    public float stepSize = -1f;
    /** Least distance between the thumbs (a value; in percent once applied). */
    public float gap;
    /** Fixed distance between the thumbs in percent; -1 means none. */
    public float rightValue = -1f;
    /** Bar height as set; 0 means derived from the thumb height. */
    public float thumbPadding;
    /** Bar colour mode (0 solid thumbColor, 1 gradient barColor..barPressedColor). */
    public int barType;
    public int thumbColor, barColor, barPressedColor;
    /** Highlight colour mode (0 solid activeColor, 1 gradient markColor..titleColor). */
    public int rangeMode;
    public int activeColor, markColor, titleColor;
    /** Thumb colours (normal left/right, pressed left/right) used when a thumb has no image. */
    public int labelColor, labelPressedColor, markPressedColor, tickLabelColor;
    public Bitmap leftThumbBitmap, leftPressedBmp, rightThumbBitmap, rightPressedBmp;
    /** Thumb diameter used when a thumb has no image. */
    public float thumbSpacing;
    /** Type of the reported values: 0 Long, 1 Double, 2 Integer, 3 Float, 4 Short, 5 Byte. */
    public int precision = 2;
    /** Whether a touch on the bar (not on a thumb) moves the nearer thumb there. */
    public boolean showLabels;
    public float thumbWidth, thumbHeight, barHeight, barPadding;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF barRect = new RectF(), leftRect = new RectF(), rightRect = new RectF();
    public Thumb pressedThumb;

    private PairCallback listener;

    public SliderState(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the start value of the left thumb; b() applies it. */
    public SliderState k(float value) {
        minStartValue = minValue = value;
        return this;
    }

    /** Sets the start value of the right thumb; b() applies it. */
    public SliderState i(float value) {
        maxStartValue = maxValue = value;
        return this;
    }

    /** Sets the least distance between the two values; b() applies it. */
    public SliderState g(float gap) {
        this.gap = gap;
        return this;
    }

    /** Applies the values set: thumbs to their start values, gap to percent; tells the listener. */
    public void b() {
        normalizedMinValue = 0d;
        normalizedMaxValue = 100d;
        float range = maxBound - minBound;
        gap = Math.max(0f, Math.min(gap, range));
        gap = range > 0 ? gap / range * 100f : 0f;
        if (rightValue != -1f) {
            rightValue = Math.min(rightValue, maxBound);
            rightValue = range > 0 ? rightValue / range * 100f : 0f;
            updateRange(true);
        }
        thumbWidth = getThumbWidth();
        thumbHeight = getThumbHeight();
        barHeight = getBarHeight();
        barPadding = getBarPadding();
        refreshMinValue();
        refreshMaxValue();
        requestLayout();
        invalidate();
        notifyListener();
    }

    /** Keeps the fixed distance: moves the left thumb (true) or the right thumb (false). */
    public void updateRange(boolean moveLeft) {
        if (moveLeft) {
            normalizedMinValue = normalizedMaxValue - rightValue;
            if (normalizedMinValue < 0) {
                normalizedMinValue = 0;
                normalizedMaxValue = rightValue;
            }
        } else {
            normalizedMaxValue = normalizedMinValue + rightValue;
            if (normalizedMaxValue > 100) {
                normalizedMaxValue = 100;
                normalizedMinValue = 100 - rightValue;
            }
        }
    }

    public float getThumbWidth() {
        return leftThumbBitmap != null ? leftThumbBitmap.getWidth() : thumbSpacing;
    }

    public float getThumbHeight() {
        return leftThumbBitmap != null ? leftThumbBitmap.getHeight() : thumbSpacing;
    }

    public float getBarHeight() {
        return thumbPadding > 0 ? thumbPadding : thumbHeight * 0.5f * 0.3f;
    }

    public float getBarPadding() {
        return thumbWidth * 0.5f;
    }

    /** Puts the left thumb at minStartValue. */
    public void refreshMinValue() {
        setMinPercent(valueToPercent(minStartValue));
    }

    /** Puts the right thumb at maxStartValue. */
    public void refreshMaxValue() {
        setMaxPercent(valueToPercent(maxStartValue));
    }

    public void setOnRangeSeekbarChangeListener(PairCallback callback) {
        listener = callback;
        notifyListener();
    }

    public Number getSelectedMinValue() {
        return format(percentToValue(snap(normalizedMinValue)));
    }

    public Number getSelectedMaxValue() {
        return format(percentToValue(snap(normalizedMaxValue)));
    }

    private void notifyListener() {
        if (listener != null) {
            listener.setValues(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    private double valueToPercent(float value) {
        float range = maxBound - minBound;
        if (range <= 0) {
            return 0d;
        }
        return (Math.max(minBound, Math.min(maxBound, value)) - minBound) / range * 100d;
    }

    private double percentToValue(double percent) {
        return minBound + percent / 100d * (maxBound - minBound);
    }

    private double snap(double percent) {
        float range = maxBound - minBound;
        if (stepSize <= 0 || range <= 0) {
            return percent;
        }
        double stepPercent = stepSize / range * 100d;
        return Math.min(100d, Math.round(percent / stepPercent) * stepPercent);
    }

    private Number format(double value) {
        switch (precision) {
            case 0: return Math.round(value);
            case 1: return value;
            case 3: return (float) value;
            case 4: return (short) Math.round(value);
            case 5: return (byte) Math.round(value);
            default: return (int) Math.round(value);
        }
    }

    private void setMinPercent(double percent) {
        normalizedMinValue = Math.max(0d, Math.min(100d, Math.min(percent, normalizedMaxValue)));
        if (rightValue != -1f && rightValue > 0) {
            normalizedMaxValue = Math.min(100d, normalizedMinValue + rightValue);
            normalizedMinValue = normalizedMaxValue - rightValue;
        } else if (normalizedMinValue > normalizedMaxValue - gap) {
            normalizedMinValue = Math.max(0d, normalizedMaxValue - gap);
        }
        invalidate();
    }

    private void setMaxPercent(double percent) {
        normalizedMaxValue = Math.max(0d, Math.min(100d, Math.max(percent, normalizedMinValue)));
        if (rightValue != -1f && rightValue > 0) {
            normalizedMinValue = Math.max(0d, normalizedMaxValue - rightValue);
            normalizedMaxValue = normalizedMinValue + rightValue;
        } else if (normalizedMaxValue < normalizedMinValue + gap) {
            normalizedMaxValue = Math.min(100d, normalizedMinValue + gap);
        }
        invalidate();
    }

    private float percentToX(double percent) {
        return (float) (barPadding + percent / 100d * (getWidth() - 2 * barPadding));
    }

    private double xToPercent(float x) {
        float width = getWidth() - 2 * barPadding;
        if (width <= 0) {
            return 0d;
        }
        return Math.max(0d, Math.min(100d, (x - barPadding) / width * 100d));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 200 : MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.round(Math.max(thumbHeight, barHeight));
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float left = barPadding, right = getWidth() - barPadding;
        barRect.set(left, centerY - barHeight / 2f, right, centerY + barHeight / 2f);
        paint.setStyle(Paint.Style.FILL);
        if (barType == 1) {
            paint.setShader(new LinearGradient(left, 0, right, 0, barColor, barPressedColor, Shader.TileMode.MIRROR));
        } else {
            paint.setShader(null);
            paint.setColor(thumbColor);
        }
        canvas.drawRoundRect(barRect, defaultValue, defaultValue, paint);

        float minX = percentToX(normalizedMinValue), maxX = percentToX(normalizedMaxValue);
        RectF highlight = new RectF(minX, barRect.top, maxX, barRect.bottom);
        if (rangeMode == 1) {
            paint.setShader(new LinearGradient(minX, 0, maxX, 0, markColor, titleColor, Shader.TileMode.MIRROR));
        } else {
            paint.setShader(null);
            paint.setColor(activeColor);
        }
        canvas.drawRect(highlight, paint);
        paint.setShader(null);

        leftRect.set(minX - thumbWidth / 2f, centerY - thumbHeight / 2f, minX + thumbWidth / 2f, centerY + thumbHeight / 2f);
        rightRect.set(maxX - thumbWidth / 2f, centerY - thumbHeight / 2f, maxX + thumbWidth / 2f, centerY + thumbHeight / 2f);
        drawThumb(canvas, leftRect, pressedThumb == Thumb.MIN ? leftPressedBmp : leftThumbBitmap,
                pressedThumb == Thumb.MIN ? markPressedColor : labelColor);
        drawThumb(canvas, rightRect, pressedThumb == Thumb.MAX ? rightPressedBmp : rightThumbBitmap,
                pressedThumb == Thumb.MAX ? tickLabelColor : labelPressedColor);
    }

    private void drawThumb(Canvas canvas, RectF rect, Bitmap bitmap, int color) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, rect.left, rect.top, paint);
        } else {
            paint.setColor(color);
            canvas.drawOval(rect, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                alpha = event.getPointerId(0);
                float x = event.getX();
                float minX = percentToX(normalizedMinValue), maxX = percentToX(normalizedMaxValue);
                boolean onMin = Math.abs(x - minX) <= thumbWidth;
                boolean onMax = Math.abs(x - maxX) <= thumbWidth;
                if (onMin || onMax || showLabels) {
                    pressedThumb = Math.abs(x - minX) <= Math.abs(x - maxX) && !(minX == maxX && x > maxX) ? Thumb.MIN : Thumb.MAX;
                } else {
                    pressedThumb = null;
                    return super.onTouchEvent(event);
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                track(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    track(event);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != null) {
                    track(event);
                    performClick();
                }
                pressedThumb = null;
                alpha = 255;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void track(MotionEvent event) {
        int index = event.findPointerIndex(alpha);
        float x = event.getX(index < 0 ? 0 : index);
        if (pressedThumb == Thumb.MIN) {
            setMinPercent(xToPercent(x));
        } else if (pressedThumb == Thumb.MAX) {
            setMaxPercent(xToPercent(x));
        }
        notifyListener();
    }
}
