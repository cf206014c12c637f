/*
 * Draws a horizontal track with two round thumbs and lets the user drag them to pick a sub-range
 * of [absolute min, absolute max]. The selection is held as fractions of the range, so resizing
 * the view leaves it unchanged. normalizedToScreen and screenToNormalized convert between
 * fractions and x, insetting the track by padding plus thumb radius so a thumb at either end fits
 * fully. onTouchEvent picks a thumb on down and moves it on move and up, keeping min at or below
 * max. The listener gets real values on every move and on release, but not from the setters.
 * setRangeValues resets the selection, so call it before setSelectedMinValue and
 * setSelectedMaxValue.
 */
package com.fendano.FIKSOS.comman.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.fendano.FIKSOS.R;

/**
 * Seek bar with two thumbs selecting a range [selected min, selected max] inside [min, max] (the price
 * filter). Dragging a thumb reports the selected values, as Double, to the
 * {@link OnRangeSeekBarChangeListener} while dragging and when the thumb is released.
 */
public class RangeSeekBar extends View {

    /**
     * Which thumb the current gesture drags; THUMB_NONE between gestures or when the touch missed
     * both thumbs.
     */
    private static final int THUMB_NONE = 0, THUMB_MIN = 1, THUMB_MAX = 2;

    private final Paint mPaintTrack = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintRange = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintThumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintThumbBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes converted from 11dp and 3dp; the radius also sets the track inset and touch
     * reach.
     */
    private final float mThumbRadius, mTrackHeight;

    /**
     * Default range 0 to 100 until setRangeValues is called.
     */
    private double mAbsoluteMinValue = 0d, mAbsoluteMaxValue = 100d;
    /** Selected values as fractions (0 to 1) of the range. */
    private double mNormalizedMinValue = 0d, mNormalizedMaxValue = 1d;
    private int mPressedThumb = THUMB_NONE;
    /**
     * Single listener; each set replaces the previous one, and null turns notifications off.
     */
    private OnRangeSeekBarChangeListener<Double> mListener;

    /**
     * Listener of the values the user selects.
     *
     * @param <T> type of the values (Double)
     */
    public interface OnRangeSeekBarChangeListener<T> {
        /**
         * @param bar      the seek bar
         * @param minValue selected minimum
         * @param maxValue selected maximum
         */
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, T minValue, T maxValue);
    }

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThumbRadius = dpToPx(11);
        mTrackHeight = dpToPx(3);
        mPaintTrack.setColor(context.getResources().getColor(R.color.seperator_color_light));
        mPaintRange.setColor(context.getResources().getColor(R.color.blue_color));
        mPaintThumb.setColor(context.getResources().getColor(R.color.white_color));
        mPaintThumbBorder.setColor(context.getResources().getColor(R.color.blue_color));
        mPaintThumbBorder.setStyle(Paint.Style.STROKE);
        mPaintThumbBorder.setStrokeWidth(dpToPx(2));
        setFocusable(true);
    }

    /**
     * Sets the range the values are chosen in; the whole range becomes selected.
     *
     * @param minValue lowest value
     * @param maxValue highest value
     */
    public void setRangeValues(double minValue, double maxValue) {
        // Arguments in either order work, e.g. (500, 100) gives the range 100 to 500.
        mAbsoluteMinValue = Math.min(minValue, maxValue);
        mAbsoluteMaxValue = Math.max(minValue, maxValue);
        mNormalizedMinValue = 0d;
        mNormalizedMaxValue = 1d;
        invalidate();
    }

    /**
     * @param value new selected minimum, kept inside the range and not above the selected maximum
     */
    public void setSelectedMinValue(double value) {
        // A minimum above the current maximum is pinned to it, e.g. range 0 to 100 with max 40 and
        // setSelectedMinValue(60) leaves min at 40.
        mNormalizedMinValue = Math.min(valueToNormalized(value), mNormalizedMaxValue);
        invalidate();
    }

    /**
     * @param value new selected maximum, kept inside the range and not below the selected minimum
     */
    public void setSelectedMaxValue(double value) {
        // A maximum below the current minimum is pinned to it, mirroring setSelectedMinValue.
        mNormalizedMaxValue = Math.max(valueToNormalized(value), mNormalizedMinValue);
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<Double> listener) {
        mListener = listener;
    }

    private double getSelectedMinValue() {
        return normalizedToValue(mNormalizedMinValue);
    }

    private double getSelectedMaxValue() {
        return normalizedToValue(mNormalizedMaxValue);
    }

    private double valueToNormalized(double value) {
        // An empty range maps every value to 0, avoiding a division by zero; normalizedToValue
        // then returns the minimum for any fraction.
        if (mAbsoluteMaxValue - mAbsoluteMinValue == 0) {
            return 0d;
        }
        // E.g. range 100 to 500 and value 200 gives 0.25; values outside the range clamp to 0 or
        // 1.
        double normalized = (value - mAbsoluteMinValue) / (mAbsoluteMaxValue - mAbsoluteMinValue);
        return Math.min(1d, Math.max(0d, normalized));
    }

    private double normalizedToValue(double normalized) {
        // Inverse of valueToNormalized, e.g. 0.25 over 100 to 500 gives 100 + 0.25 * 400 = 200.
        return mAbsoluteMinValue + normalized * (mAbsoluteMaxValue - mAbsoluteMinValue);
    }

    private float normalizedToScreen(double normalized) {
        float padding = getPaddingLeft() + mThumbRadius;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mThumbRadius;
        return (float) (padding + normalized * width);
    }

    private double screenToNormalized(float screenX) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mThumbRadius;
        // Before layout, or when the view is narrower than its padding plus both thumbs, every x
        // maps to 0 instead of dividing by zero or a negative width.
        if (width <= 0) {
            return 0d;
        }
        double normalized = (screenX - getPaddingLeft() - mThumbRadius) / width;
        return Math.min(1d, Math.max(0d, normalized));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width falls back to 200dp; the height is the thumb diameter plus 4dp plus
        // vertical padding, capped by the spec size in both EXACTLY and AT_MOST modes.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(dpToPx(200)) : MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.round(2 * mThumbRadius + dpToPx(4)) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical centre of the area inside the top and bottom padding.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = normalizedToScreen(0d);
        float right = normalizedToScreen(1d);
        canvas.drawRect(left, centerY - mTrackHeight / 2, right, centerY + mTrackHeight / 2, mPaintTrack);

        float minX = normalizedToScreen(mNormalizedMinValue);
        float maxX = normalizedToScreen(mNormalizedMaxValue);
        canvas.drawRect(minX, centerY - mTrackHeight / 2, maxX, centerY + mTrackHeight / 2, mPaintRange);

        // The max thumb is drawn last, so it sits on top when the thumbs overlap.
        drawThumb(canvas, minX, centerY);
        drawThumb(canvas, maxX, centerY);
    }

    private void drawThumb(Canvas canvas, float x, float y) {
        // The radius is 1dp short so the 2dp border stroke, centred on the circle's edge, ends
        // exactly at mThumbRadius.
        canvas.drawCircle(x, y, mThumbRadius - dpToPx(1), mPaintThumb);
        canvas.drawCircle(x, y, mThumbRadius - dpToPx(1), mPaintThumbBorder);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch beyond both thumbs' reach falls back to default View handling.
                mPressedThumb = thumbAt(event.getX());
                if (mPressedThumb == THUMB_NONE) {
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The thumb jumps to the touch on down, but the listener is told only on move and
                // up.
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPressedThumb != THUMB_NONE) {
                    moveThumb(event.getX());
                    notifyListener();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mPressedThumb != THUMB_NONE) {
                    moveThumb(event.getX());
                    mPressedThumb = THUMB_NONE;
                    setPressed(false);
                    notifyListener();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends the drag without notifying; the thumbs stay where the
                // last move left them.
                mPressedThumb = THUMB_NONE;
                setPressed(false);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The thumb under the touch: the nearer one when both are in reach. */
    private int thumbAt(float touchX) {
        float minDistance = Math.abs(touchX - normalizedToScreen(mNormalizedMinValue));
        float maxDistance = Math.abs(touchX - normalizedToScreen(mNormalizedMaxValue));
        // Reach is the thumb diameter, e.g. with radius 33px, thumbs at 100 and 300 and a touch at
        // 150, the distances are 50 and 150, so the min thumb is taken; a touch at 200 is 100px
        // from both, beyond 66, so neither is taken.
        float reach = mThumbRadius * 2;
        if (minDistance > reach && maxDistance > reach) {
            return THUMB_NONE;
        }
        // Equal distance also happens with the thumbs apart and the touch exactly midway; the
        // touch is then right of the min thumb, so the max thumb is taken.
        if (minDistance == maxDistance) {
            // thumbs on top of each other: take the one that can move towards the touch
            return touchX < normalizedToScreen(mNormalizedMinValue) ? THUMB_MIN : THUMB_MAX;
        }
        return minDistance < maxDistance ? THUMB_MIN : THUMB_MAX;
    }

    private void moveThumb(float touchX) {
        // Each thumb is pinned at the other instead of crossing it, e.g. dragging min past max
        // leaves both at max.
        double normalized = screenToNormalized(touchX);
        if (mPressedThumb == THUMB_MIN) {
            mNormalizedMinValue = Math.min(normalized, mNormalizedMaxValue);
        } else if (mPressedThumb == THUMB_MAX) {
            mNormalizedMaxValue = Math.max(normalized, mNormalizedMinValue);
        }
        invalidate();
    }

    private void notifyListener() {
        if (mListener != null) {
            // Values are converted back to the real range and boxed as Double.
            mListener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    private float dpToPx(int dp) {
        // Returns an unrounded float; onMeasure rounds where whole pixels are needed.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
