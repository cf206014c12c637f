package com.fendano.FIKSOS.comman.utils.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard of a screen is shown or hidden: the screen's visible height shrinks
 * by more than {@link #KEYBOARD_MIN_HEIGHT_RATIO} of its height while the keyboard is up.
 */
public class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {

    /** Part of the screen height the keyboard covers at least. */
    private static final float KEYBOARD_MIN_HEIGHT_RATIO = 0.15f;

    /**
     * Told each time the keyboard appears or disappears.
     */
    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    private final View mRootView;
    private final SoftKeyboardToggleListener mListener;
    private Boolean mWasVisible = null;

    private KeyboardUtils(Activity activity, SoftKeyboardToggleListener listener) {
        this.mListener = listener;
        this.mRootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Starts telling the listener about the keyboard of the activity.
     *
     * @param activity screen whose keyboard is watched
     * @param listener told when the keyboard is shown or hidden
     */
    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        new KeyboardUtils(activity, listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect visibleFrame = new Rect();
        mRootView.getWindowVisibleDisplayFrame(visibleFrame);
        int screenHeight = mRootView.getRootView().getHeight();
        if (screenHeight == 0 || visibleFrame.height() == 0) {
            // not laid out on screen yet
            return;
        }
        int coveredHeight = screenHeight - visibleFrame.bottom;
        boolean isVisible = coveredHeight > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO;
        if (mWasVisible == null || mWasVisible != isVisible) {
            mWasVisible = isVisible;
            mListener.onToggleSoftKeyboard(isVisible);
        }
    }
}
