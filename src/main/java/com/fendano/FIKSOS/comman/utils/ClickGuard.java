package com.fendano.FIKSOS.comman.utils;

import android.os.SystemClock;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Guards views against rapid repeated clicks: once a guarded view's click listener has run, further
 * clicks on that view within {@link #GUARD_INTERVAL_MILLIS} are ignored. Call it after the view's
 * OnClickListener is set; it wraps that listener. Guarding a view twice keeps a single guard.
 */
public class ClickGuard {

    /** Clicks closer than this to the last accepted click of the same view are dropped. */
    public static final long GUARD_INTERVAL_MILLIS = 1000;

    private ClickGuard() {
    }

    /**
     * Guards the given views.
     *
     * @param first  a view whose click listener is set
     * @param others more views to guard
     */
    public static void guard(View first, View... others) {
        guardView(first);
        if (others != null) {
            for (View view : others) {
                guardView(view);
            }
        }
    }

    private static void guardView(View view) {
        if (view == null) {
            return;
        }
        View.OnClickListener listener = getOnClickListener(view);
        if (listener == null) {
            Utility.debugger("jvs click guard, no click listener on view..." + view);
            return;
        }
        if (listener instanceof GuardedClickListener) {
            return;
        }
        view.setOnClickListener(new GuardedClickListener(listener));
    }

    /** Reads the click listener the view holds (View keeps it in its ListenerInfo). */
    private static View.OnClickListener getOnClickListener(View view) {
        try {
            Field listenerInfoField = View.class.getDeclaredField("mListenerInfo");
            listenerInfoField.setAccessible(true);
            Object listenerInfo = listenerInfoField.get(view);
            if (listenerInfo == null) {
                return null;
            }
            Field clickListenerField = listenerInfo.getClass().getDeclaredField("mOnClickListener");
            clickListenerField.setAccessible(true);
            return (View.OnClickListener) clickListenerField.get(listenerInfo);
        } catch (Exception e) {
            Utility.debugger("jvs click guard cannot read the click listener..." + e);
            return null;
        }
    }

    /** Runs the wrapped listener unless the previous accepted click was too recent. */
    private static class GuardedClickListener implements View.OnClickListener {

        private final View.OnClickListener mWrappedListener;
        private boolean mHasClicked = false;
        private long mLastClickTime;

        GuardedClickListener(View.OnClickListener wrappedListener) {
            this.mWrappedListener = wrappedListener;
        }

        @Override
        public void onClick(View view) {
            long now = SystemClock.elapsedRealtime();
            if (mHasClicked && now - mLastClickTime < GUARD_INTERVAL_MILLIS) {
                Utility.debugger("jvs click guard, repeated click ignored...");
                return;
            }
            mHasClicked = true;
            mLastClickTime = now;
            mWrappedListener.onClick(view);
        }
    }
}
