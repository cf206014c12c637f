package com.fendano.FIKSOS.comman.utils.autologout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;

/**
 * Auto-logout timer: {@link #startLogoutTimer(Context, LogOutListener)} (re)starts a countdown of
 * Tags.LOGOUT_TIMING milliseconds; when it runs out without being restarted (the screen restarts it on
 * each user interaction), the listener's doLogout() is called on the main thread.
 */
public class LogOutTimerUtil {

    /**
     * Told when the user has been inactive for the whole timeout.
     */
    public interface LogOutListener {
        void doLogout();
    }

    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    private static Runnable mLogoutRunnable;

    private LogOutTimerUtil() {
    }

    /**
     * Starts the countdown again from Tags.LOGOUT_TIMING, cancelling the running one.
     *
     * @param context        screen that starts the timer
     * @param logOutListener told when the time runs out
     */
    public static synchronized void startLogoutTimer(final Context context, final LogOutListener logOutListener) {
        if (mLogoutRunnable != null) {
            mHandler.removeCallbacks(mLogoutRunnable);
        }
        final long timeout = Tags.LOGOUT_TIMING;
        mLogoutRunnable = new Runnable() {
            @Override
            public void run() {
                synchronized (LogOutTimerUtil.class) {
                    if (mLogoutRunnable == this) {
                        mLogoutRunnable = null;
                    }
                }
                Utility.debugger("jvs auto logout after inactivity of ms..." + timeout);
                logOutListener.doLogout();
            }
        };
        mHandler.postDelayed(mLogoutRunnable, timeout);
    }
}
