/*
 * Sets up a range slider from XML attributes, reading each one by index from
 * RangeSeekStyleable.attrs into fields inherited from SliderState. Values such as gap and
 * rightValue are turned into percentages of the min–max range, to match the 0 to 100 normalized
 * positions set at the start. Four thumb bitmaps (normal and pressed, for left and right) are
 * built from drawables scaled to 8 % of the usable screen height. In the layout editor, only the
 * base constructor, the alpha and the normalized span are set.
 */
package com.elroro.ailotto;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import seekbar.SliderState;

import styleable.RangeSeekStyleable;

public class RangeSeekCustom extends SliderState {
	public RangeSeekCustom(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		// These lines run even in edit mode, so the normalized span is 0 to 100 and alpha is full
		// before any attribute is read.
		this.alpha = 255;
		this.normalizedMinValue = 0.0d;
		this.normalizedMaxValue = 100d;

		if (!isInEditMode()) {
			// Each getter below reads a position in RangeSeekStyleable.attrs, so reordering that
			// array changes which value each field receives.
			TypedArray attributeSet = context.obtainStyledAttributes(attrs, RangeSeekStyleable.attrs);

			try {
				this.defaultValue = attributeSet.getFloat(9, 0f);
				this.minCap = attributeSet.getFloat(20, 0.0f);
				// The bounds start equal to the caps, and the start values fall back to the caps
				// when they are not given.
				this.minBound = minCap;
				this.maxCap = attributeSet.getFloat(18, 100.0f);
				this.maxBound = this.maxCap;
				this.minStartValue = attributeSet.getFloat(19, minCap);
				this.maxStartValue = attributeSet.getFloat(17, maxCap);
				// stepSize and rightValue default to -1; below, -1 means no rightValue was
				// supplied.
				this.stepSize = attributeSet.getFloat(27, -1f);
				this.gap = attributeSet.getFloat(12, 0.0f);
				this.rightValue = attributeSet.getFloat(11, -1.0f);
				this.thumbPadding = attributeSet.getDimensionPixelSize(4, 0);
				this.barType = attributeSet.getInt(1, 0);
				// The thumb and active colors are fixed and ignore any attributes.
				this.thumbColor = Color.parseColor("#FFFFFF");
				this.barColor = attributeSet.getColor(3, Color.GRAY);
				this.barPressedColor = attributeSet.getColor(2, Color.DKGRAY);
				this.rangeMode = attributeSet.getInt(6, 0);
				this.activeColor = Color.parseColor("#486791");
				this.markColor = attributeSet.getColor(8, Color.DKGRAY);
				this.titleColor = attributeSet.getColor(7, Color.BLACK);
				this.labelColor = attributeSet.getColor(13, Color.BLACK);
				this.labelPressedColor = attributeSet.getColor(22, Color.BLACK);
				this.markPressedColor = attributeSet.getColor(14, Color.DKGRAY);
				this.tickLabelColor = attributeSet.getColor(23, Color.DKGRAY);

				this.leftThumbBitmap = createLeftThumbDrawable().getBitmap();
				this.leftPressedBmp = createLeftPressedDrawable().getBitmap();
				this.rightThumbBitmap = createRightThumbDrawable().getBitmap();
				this.rightPressedBmp = createRightPressedDrawable().getBitmap();

				// If a right bitmap is null, the matching left bitmap is used for it instead.
				if(rightThumbBitmap == null) {
					rightThumbBitmap = leftThumbBitmap;
				}

				if(rightPressedBmp == null) {
					rightPressedBmp = leftPressedBmp;
				}

				this.thumbSpacing = attributeSet.getDimensionPixelSize(28, getResources().getDimensionPixelSize(2131165414));
				this.precision = attributeSet.getInt(10, 2);
				this.showLabels = attributeSet.getBoolean(26, false);
			} finally {
				// recycle runs in finally, so the TypedArray is released even if a getter throws;
				// it must not be read after this point.
				attributeSet.recycle();
			}

			// gap is clamped into 0..range and then expressed as a percentage of the range; for
			// example, bounds 0 and 50 with a gap of 10 give 10 / 50 * 100 = 20.
			this.gap = Math.max(0.0f, Math.min(this.gap, this.maxBound - this.minBound));
			this.gap = this.gap / (this.maxBound - this.minBound) * 100.0f;

			// A supplied rightValue is capped at maxBound and converted in the same way, so 80
			// with bounds 0 and 50 becomes 50 and then 100 before updateRange(true) runs.
			if (this.rightValue != -1.0f) {
				this.rightValue = Math.min(this.rightValue, this.maxBound);
				this.rightValue = this.rightValue / (this.maxBound - this.minBound) * 100.0f;
				this.updateRange(true);
			}

			this.thumbWidth = this.getThumbWidth();
			this.thumbHeight = this.getThumbHeight();
			this.barHeight = this.getBarHeight();
			this.barPadding = this.getBarPadding();
			// Paint flag 1 is ANTI_ALIAS_FLAG.
			this.paint = new Paint(1);
			this.barRect = new RectF();
			this.leftRect = new RectF();
			this.rightRect = new RectF();
			// No thumb counts as pressed when the view is created.
			this.pressedThumb = null;
			this.refreshMinValue();
			this.refreshMaxValue();
			// Clears the will-not-draw flag so the framework calls this view's drawing code.
			this.setWillNotDraw(false);
		}
	}

	/**
	 * The height is 8 % of the screen height minus the status bar, and the width is 0.5597 of that
	 * height. At 2340 px with an 80 px bar, the height is 2260 / 100 * 8 = 180.8, giving 101 x 180
	 * px, scaled without filtering. The resource must be a BitmapDrawable, or the cast fails.
	 */
	public final BitmapDrawable createLeftThumbDrawable() {
		Drawable drawable = getResources().getDrawable(2131230935);
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		int height = getResources().getIdentifier("status_bar_height", "dimen", "android");
		int statusBarHeight = 0;

		if (height > 0) {
			statusBarHeight = getResources().getDimensionPixelSize(height);
		}

		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		double targetHeight = ((displayMetrics.heightPixels - statusBarHeight) / 100D) * 8D;

		Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (0.5597 * targetHeight), (int) targetHeight, false);

		return new BitmapDrawable(getResources(), scaledBitmap);
	}

	/**
	 * Applies the same scaling as createLeftThumbDrawable to the right thumb's drawable.
	 */
	public final BitmapDrawable createRightThumbDrawable() {
		Drawable drawable = getResources().getDrawable(2131230936);
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		int height = getResources().getIdentifier("status_bar_height", "dimen", "android");
		int statusBarHeight = 0;

		if (height > 0) {
			statusBarHeight = getResources().getDimensionPixelSize(height);
		}

		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		double targetHeight = ((displayMetrics.heightPixels - statusBarHeight) / 100D) * 8D;

		Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (0.5597 * targetHeight), (int) targetHeight, false);

		return new BitmapDrawable(getResources(), scaledBitmap);
	}

	/**
	 * Applies the same scaling to the left thumb's pressed picture, so all four thumb pictures
	 * come out the same size.
	 */
	public final BitmapDrawable createLeftPressedDrawable() {
		Drawable drawable = getResources().getDrawable(2131230937);
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		int height = getResources().getIdentifier("status_bar_height", "dimen", "android");
		int statusBarHeight = 0;

		if (height > 0) {
			statusBarHeight = getResources().getDimensionPixelSize(height);
		}

		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		double targetHeight = ((displayMetrics.heightPixels - statusBarHeight) / 100D) * 8D;

		Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (0.5597 * targetHeight), (int) targetHeight, false);

		return new BitmapDrawable(getResources(), scaledBitmap);
	}

	/**
	 * Applies the same scaling to the right thumb's pressed picture.
	 */
	public final BitmapDrawable createRightPressedDrawable() {
		Drawable drawable = getResources().getDrawable(2131230938);
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		int height = getResources().getIdentifier("status_bar_height", "dimen", "android");
		int statusBarHeight = 0;

		if (height > 0) {
			statusBarHeight = getResources().getDimensionPixelSize(height);
		}

		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		double targetHeight = ((displayMetrics.heightPixels - statusBarHeight) / 100D) * 8D;

		Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (0.5597 * targetHeight), (int) targetHeight, false);

		return new BitmapDrawable(getResources(), scaledBitmap);
	}
}
