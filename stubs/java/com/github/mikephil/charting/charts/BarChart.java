// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (PhilJay/MPAndroidChart 3.1):
// a plain view that draws the bars of its data with the x labels, the value axes and the legend.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private BarData data;
    private OnChartValueSelectedListener selectionListener;
    private boolean drawGridBackground = true;
    private boolean drawBarShadow;
    private boolean drawBorders;
    private boolean scaleEnabled = true;
    /** Share of each bar's height drawn so far; animateY runs it from 0 to 1. */
    private float phaseY = 1.0f;
    private final RectF content = new RectF();
    private float axisMax = 1.0f;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
        invalidate();
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    /** This chart has no zoom; the flag is kept only. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Grows the bars from the bottom over the given time. */
    public void animateY(int durationMillis) {
        // ValueAnimator's default interpolator eases in and out, while the library's animateY
        // without an easing grows the bars linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        phaseY = 0.0f;
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(dp(10.0f));
        if (data == null || data.dataSets.isEmpty()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2.0f, getHeight() / 2.0f, paint);
            return;
        }
        float maxX = 0.0f;
        float maxY = 0.0f;
        for (BarDataSet set : data.dataSets) {
            for (BarEntry e : set.entries) {
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        int step = Math.max(1, (int) Math.ceil(Math.max(maxY, 1.0f) * 1.1f / 5.0f));
        axisMax = step * (float) Math.ceil(Math.max(maxY, 1.0f) * 1.1f / step);
        float labelWidth = paint.measureText(String.valueOf((int) axisMax)) + dp(6.0f);
        float legendHeight = dp(legend.textSize) + dp(8.0f);
        content.set(labelWidth, dp(10.0f), getWidth() - labelWidth, getHeight() - legendHeight - dp(16.0f));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        // Value axes: grid lines and labels at every step, on both sides.
        for (int v = 0; v <= axisMax; v += step) {
            // Labels and grid lines go on both sides whatever the axis settings, whereas the
            // library lets each value axis switch them off.
            float y = valueToPixelY(v);
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(content.left, y, content.right, y, paint);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(String.valueOf(v), content.left - dp(3.0f), y + dp(3.0f), paint);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(String.valueOf(v), content.right + dp(3.0f), y + dp(3.0f), paint);
        }
        paint.setColor(Color.GRAY);
        if (axisLeft.drawAxisLine) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.drawAxisLine) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
        if (xAxis.drawAxisLine) {
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        // Bars, then the x labels under them, one label per granularity step.
        float slot = content.width() / (maxX + 1.0f);
        for (BarDataSet set : data.dataSets) {
            for (int i = 0; i < set.entries.size(); i++) {
                BarEntry e = set.entries.get(i);
                RectF bar = barRect(e, slot);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(bar.left, content.top, bar.right, content.bottom, paint);
                }
                paint.setColor(set.getColor(i));
                bar.top = content.bottom - (content.bottom - bar.top) * phaseY;
                canvas.drawRect(bar, paint);
                if (set.drawValues) {
                    paint.setColor(Color.BLACK);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf((int) e.getY()), bar.centerX(), bar.top - dp(3.0f), paint);
                }
            }
        }
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        for (float x = 0.0f; x <= maxX; x += Math.max(xAxis.granularity, 1.0f)) {
            float cx = content.left + slot * (x + 0.5f);
            if (xAxis.drawGridLines) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(cx, content.top, cx, content.bottom, paint);
                paint.setColor(Color.BLACK);
            }
            canvas.drawText(xAxis.label(x), cx, content.bottom + dp(12.0f), paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(content, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        drawLegend(canvas);
        if (description.enabled) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.text, getWidth() - dp(5.0f), getHeight() - dp(5.0f), paint);
        }
    }

    /** One line form per colour of each set, the set's label after its last colour, left to right. */
    private void drawLegend(Canvas canvas) {
        // The legend's form, alignments, orientation and drawInside are never read: forms are
        // always lines along the bottom left, where the library follows those settings and draws
        // squares by default.
        paint.setTextSize(dp(legend.textSize));
        paint.setTextAlign(Paint.Align.LEFT);
        float x = dp(5.0f);
        float y = getHeight() - dp(8.0f);
        for (BarDataSet set : data.dataSets) {
            int forms = Math.min(set.colors.length, Math.max(set.entries.size(), 1));
            for (int i = 0; i < forms; i++) {
                paint.setColor(set.colors[i]);
                paint.setStrokeWidth(dp(3.0f));
                float mid = y - dp(legend.textSize) / 3.0f;
                canvas.drawLine(x, mid, x + dp(set.formSize), mid, paint);
                x += dp(set.formSize) + dp(3.0f);
            }
            paint.setStrokeWidth(0.0f);
            paint.setColor(Color.BLACK);
            if (set.label != null) {
                canvas.drawText(set.label, x + dp(2.0f), y, paint);
                x += paint.measureText(set.label) + dp(12.0f);
            }
        }
    }

    private float valueToPixelY(float value) {
        return content.bottom - content.height() * value / axisMax;
    }

    private RectF barRect(BarEntry e, float slot) {
        float cx = content.left + slot * (e.getX() + 0.5f);
        float half = slot * data.barWidth / 2.0f;
        // A negative value gives an empty bar at zero here, while the library draws such a bar
        // below the zero line.
        return new RectF(cx - half, valueToPixelY(Math.max(e.getY(), 0.0f)), cx + half, content.bottom);
    }

    /** A tap on a bar selects it; a tap anywhere else selects nothing. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any finger lift selects, even at the end of a drag, and tapping the same bar again
        // selects it again; the library selects only on a single tap, clears the selection when
        // the selected bar is tapped again, and draws a highlight, which this stub does not.
        if (event.getAction() != MotionEvent.ACTION_UP || data == null) {
            return true;
        }
        float maxX = 0.0f;
        for (BarDataSet set : data.dataSets) {
            for (BarEntry e : set.entries) {
                maxX = Math.max(maxX, e.getX());
            }
        }
        float slot = content.width() / (maxX + 1.0f);
        for (int s = 0; s < data.dataSets.size(); s++) {
            for (BarEntry e : data.dataSets.get(s).entries) {
                RectF bar = barRect(e, slot);
                if (event.getX() >= bar.left && event.getX() <= bar.right && content.contains(event.getX(), event.getY())) {
                    if (selectionListener != null) {
                        selectionListener.onValueSelected(e, new Highlight(e.getX(), e.getY(), s));
                    }
                    return true;
                }
            }
        }
        if (selectionListener != null) {
            selectionListener.onNothingSelected();
        }
        return true;
    }
}
