/*
 * Draws an indeterminate spinner without a timer or animator. Each onDraw computes the arc from
 * the uptime clock and then requests the next frame, so the view keeps redrawing itself while it
 * and its window are visible. onMeasure asks for a 36dp square plus padding. onVisibilityChanged
 * restarts the redraw loop once the view is visible again.
 */
package com.fendano.FIKSOS.comman.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fendano.FIKSOS.R;

/**
 * Indeterminate circular progress indicator: an arc that turns and grows/shrinks while the view is shown.
 */
public class CircularProgressBar extends View {

    /** One turn of the arc. */
    private static final long ROTATION_MILLIS = 1500;
    /** One grow-and-shrink cycle of the arc. */
    private static final long SWEEP_MILLIS = 1200;
    /**
     * Sweep limits in degrees: the arc never shrinks below 30 or grows past 270, so it always
     * shows and always keeps a gap.
     */
    private static final float MIN_SWEEP_ANGLE = 30f;
    private static final float MAX_SWEEP_ANGLE = 270f;

    private final Paint mPaintArc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRectArc = new RectF();
    private final float mStrokeWidth;
    private final int mDefaultSize;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                context.getResources().getDisplayMetrics());
        mDefaultSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
                context.getResources().getDisplayMetrics()));
        mPaintArc.setStyle(Paint.Style.STROKE);
        mPaintArc.setStrokeCap(Paint.Cap.ROUND);
        mPaintArc.setStrokeWidth(mStrokeWidth);
        mPaintArc.setColor(context.getResources().getColor(R.color.blue_color));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the default plus padding for an unspecified size, takes an exact size
        // as given, and caps the default at an at-most limit.
        int width = resolveSize(mDefaultSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(mDefaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Subtracting the whole stroke width keeps the half stroke drawn outside the path inside
        // the view. A 36dp box with no padding gets a 33dp circle set 1.5dp in from each edge.
        float diameter = Math.min(contentWidth, contentHeight) - mStrokeWidth;
        if (diameter <= 0) {
            return;
        }
        float left = getPaddingLeft() + (contentWidth - diameter) / 2f;
        float top = getPaddingTop() + (contentHeight - diameter) / 2f;
        mRectArc.set(left, top, left + diameter, top + diameter);

        long now = SystemClock.uptimeMillis();
        // Example: now % 1500 = 375 gives a start angle of 90 degrees. now % 1200 = 300 gives
        // phase 0.25, growth 0.5 and a sweep of 30 + 240 × 0.5 = 150 degrees.
        float startAngle = 360f * (now % ROTATION_MILLIS) / ROTATION_MILLIS;
        float sweepPhase = (float) (now % SWEEP_MILLIS) / SWEEP_MILLIS;
        // triangle wave: the arc grows during the first half of the cycle and shrinks during the second
        float growth = sweepPhase < 0.5f ? sweepPhase * 2f : (1f - sweepPhase) * 2f;
        float sweepAngle = MIN_SWEEP_ANGLE + (MAX_SWEEP_ANGLE - MIN_SWEEP_ANGLE) * growth;
        canvas.drawArc(mRectArc, startAngle, sweepAngle, false, mPaintArc);

        // Another frame is requested only while the view and its window are visible; this check is
        // what ends the loop.
        if (getVisibility() == VISIBLE && getWindowVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
