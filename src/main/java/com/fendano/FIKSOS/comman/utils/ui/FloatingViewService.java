/*
 * Service that draws a round chat button over other windows through the WindowManager and keeps it
 * there until the service is destroyed. onStartCommand stores the intent extras and adds the view
 * only on the first start; later starts only update its content description. The touch listener
 * moves the window while the finger drags and treats a touch that stayed within 8 dp as a click.
 * The click listener broadcasts the chat request, carrying the stored mStringZopim value, to this
 * app's package. If the window cannot be added, the service stops itself.
 */
package com.fendano.FIKSOS.comman.utils.ui;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.utils.Utility;

/**
 * Floating live-chat head drawn over the app through the WindowManager while the service runs. The
 * head can be dragged; a tap broadcasts the chat request ("com.tutorialspoint.CUSTOM_INTENT" with extra
 * "zopimlogin") that MainActivity answers by opening the live chat, or the login first for a guest.
 * Intent extras: "startzopim" ("1" signed-in customer, "2" guest) and "startzopimname" (customer's name).
 */
public class FloatingViewService extends Service {

    /** Action of the chat request MainActivity listens to. */
    private static final String ACTION_CHAT_REQUEST = "com.tutorialspoint.CUSTOM_INTENT";

    /**
     * Obtained on the first start and used later by the drag handler and by onDestroy.
     */
    private WindowManager mWindowManager;
    /**
     * Non-null once the overlay has been created; onStartCommand uses it to tell a first start
     * from a later one.
     */
    private ImageView mFloatingView;
    private WindowManager.LayoutParams mLayoutParams;
    /**
     * Kept across starts: a start without one of the extras keeps the earlier value instead of
     * clearing it.
     */
    private String mStringZopim = "", mStringName = "";

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.getStringExtra("startzopim") != null) {
                mStringZopim = intent.getStringExtra("startzopim");
            }
            if (intent.getStringExtra("startzopimname") != null) {
                mStringName = intent.getStringExtra("startzopimname");
            }
        }
        Utility.debugger("jvs floating chat started for..." + mStringZopim + " " + mStringName);
        if (mFloatingView == null) {
            addFloatingView();
        } else {
            mFloatingView.setContentDescription(mStringName);
        }
        // START_NOT_STICKY means the system does not recreate the service after its process is
        // killed, so the button stays gone until the service is started again.
        return START_NOT_STICKY;
    }

    private void addFloatingView() {
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (mWindowManager == null) {
            stopSelf();
            return;
        }
        // A 56 dp square with 14 dp padding on each side leaves a 28 dp area for the icon.
        int size = dpToPx(56);
        int padding = dpToPx(14);
        mFloatingView = new ImageView(this);
        mFloatingView.setImageResource(android.R.drawable.sym_action_chat);
        mFloatingView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(getResources().getColor(R.color.blue_color));
        mFloatingView.setBackground(background);
        mFloatingView.setContentDescription(mStringName);

        // From API 26 on, an app window drawn over other apps must use TYPE_APPLICATION_OVERLAY;
        // older versions use TYPE_PHONE.
        int windowType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input to the windows below, and TRANSLUCENT keeps the area
        // outside the oval see-through.
        mLayoutParams = new WindowManager.LayoutParams(size, size, windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With top-left gravity, x and y are offsets from that corner, so the drag offsets below
        // add to them directly.
        mLayoutParams.gravity = Gravity.TOP | Gravity.START;
        mLayoutParams.x = 0;
        mLayoutParams.y = dpToPx(100);

        mFloatingView.setOnTouchListener(new View.OnTouchListener() {
            private int mInitialX, mInitialY;
            private float mInitialTouchX, mInitialTouchY;
            private boolean mIsDragged;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Records the window position and the raw screen point at touch-down. Each
                        // move is measured from these values rather than from the last move, so
                        // rounding does not build up.
                        mInitialX = mLayoutParams.x;
                        mInitialY = mLayoutParams.y;
                        mInitialTouchX = event.getRawX();
                        mInitialTouchY = event.getRawY();
                        mIsDragged = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - mInitialTouchX;
                        float dy = event.getRawY() - mInitialTouchY;
                        // Movement beyond 8 dp on either axis counts as a drag. At density 2 the
                        // threshold is 16 px, so a 20 px move is a drag. Once set, the flag stays
                        // set until the next touch-down.
                        if (Math.abs(dx) > dpToPx(8) || Math.abs(dy) > dpToPx(8)) {
                            mIsDragged = true;
                        }
                        // The window follows every move, including moves below the drag threshold.
                        mLayoutParams.x = mInitialX + (int) dx;
                        mLayoutParams.y = mInitialY + (int) dy;
                        mWindowManager.updateViewLayout(mFloatingView, mLayoutParams);
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!mIsDragged) {
                            // performClick runs the click listener below; a touch that became a
                            // drag never sends the request.
                            view.performClick();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        mFloatingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.debugger("jvs floating chat tapped...");
                Intent chatRequest = new Intent(ACTION_CHAT_REQUEST);
                // Limited to this app's package, so only the app's own receivers get the request.
                chatRequest.setPackage(getPackageName());
                chatRequest.putExtra("zopimlogin", mStringZopim);
                sendBroadcast(chatRequest);
            }
        });

        try {
            mWindowManager.addView(mFloatingView, mLayoutParams);
        } catch (Exception e) {
            // no permission to draw over other apps
            Utility.debugger("jvs floating chat cannot be shown..." + e);
            // Cleared so onDestroy does not try to remove a view that was never added.
            mFloatingView = null;
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the overlay only when it was added. A failure to remove is logged so the service
        // can still finish being destroyed.
        if (mFloatingView != null && mWindowManager != null) {
            try {
                mWindowManager.removeView(mFloatingView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mFloatingView = null;
        }
    }

    private int dpToPx(int dp) {
        // For example, 56 dp at density 3 is 168 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}
