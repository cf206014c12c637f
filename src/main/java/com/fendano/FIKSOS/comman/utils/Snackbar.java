package com.fendano.FIKSOS.comman.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fendano.FIKSOS.R;

/**
 * Short message bar shown at the bottom of an Activity's content view, built as
 * Snackbar.with(context).text(message).show(activity). The bar hides itself after
 * {@link #DURATION_MILLIS}; a new bar replaces the one still showing on the same screen.
 */
public class Snackbar {

    /** How long a bar stays on screen. */
    private static final long DURATION_MILLIS = 3000;

    /** Tag of the bar's view inside the content view, used to find the bar that is showing. */
    private static final String TAG_SNACKBAR_VIEW = "fiksos_snackbar";

    private final Context mContext;
    private CharSequence mText = "";

    private Snackbar(Context context) {
        this.mContext = context;
    }

    /**
     * Starts a new bar.
     *
     * @param context context the bar's view is created with
     * @return the new bar
     */
    public static Snackbar with(Context context) {
        return new Snackbar(context);
    }

    /**
     * Sets the message of the bar.
     *
     * @param text message to show
     * @return this bar
     */
    public Snackbar text(CharSequence text) {
        this.mText = text == null ? "" : text;
        return this;
    }

    /**
     * Shows the bar at the bottom of the activity's content view and schedules its hiding.
     *
     * @param activity screen that shows the bar
     */
    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            Utility.debugger("jvs snackbar not shown, no screen..." + mText);
            return;
        }
        final ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        if (contentView == null) {
            Utility.debugger("jvs snackbar not shown, no content view..." + mText);
            return;
        }

        // only one bar at a time on a screen
        View previousBar = contentView.findViewWithTag(TAG_SNACKBAR_VIEW);
        if (previousBar != null) {
            contentView.removeView(previousBar);
        }

        Context context = mContext != null ? mContext : activity;
        final TextView barView = new TextView(context);
        barView.setTag(TAG_SNACKBAR_VIEW);
        barView.setText(mText);
        barView.setTextColor(context.getResources().getColor(R.color.snackbar_text_color));
        barView.setBackgroundColor(context.getResources().getColor(R.color.snackbar_background_color));
        barView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        barView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        barView.setMinHeight(dpToPx(context, 48));
        int padding = dpToPx(context, 16);
        barView.setPadding(padding, dpToPx(context, 12), padding, dpToPx(context, 12));
        barView.setClickable(true);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        contentView.addView(barView, layoutParams);
        barView.bringToFront();
        Utility.debugger("jvs snackbar shown..." + mText);

        barView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (barView.getParent() == contentView) {
                    contentView.removeView(barView);
                }
            }
        }, DURATION_MILLIS);
    }

    private static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
