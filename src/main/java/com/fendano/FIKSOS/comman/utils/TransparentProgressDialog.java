/*
 * Shows a frameless dialog with a transparent background, centred in its window, that holds either
 * a spinning drawable or the platform's indeterminate ProgressBar. The constructor builds the
 * window and content once. Each show() starts a new endless rotation on the image, and onStop()
 * clears it.
 */
package com.fendano.FIKSOS.comman.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Progress dialog without frame or background: a spinning image in the middle of the dimmed screen.
 * With image 0 the platform's indeterminate spinner is shown instead of an image.
 */
public class TransparentProgressDialog extends Dialog {

    /** One turn of the image. */
    private static final long ROTATION_MILLIS = 1000;

    /**
     * Stays null when resourceId is 0, so show() and onStop() skip the animation for the
     * ProgressBar case.
     */
    private ImageView mImageViewSpinner;

    /**
     * @param context    screen that shows the dialog
     * @param resourceId drawable that spins, or 0 for the platform spinner
     * @param cancelable whether back press closes the dialog
     */
    public TransparentProgressDialog(Context context, int resourceId, boolean cancelable) {
        super(context);
        // The platform requires window features to be requested before any content is added, so
        // this must stay ahead of addContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // The transparent drawable replaces the dialog's default frame, so only the spinner is
            // visible over the dimmed screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
        setCancelable(cancelable);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (resourceId != 0) {
            mImageViewSpinner = new ImageView(context);
            mImageViewSpinner.setImageResource(resourceId);
            layout.addView(mImageViewSpinner, params);
        } else {
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            layout.addView(progressBar, params);
        }
        addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void show() {
        super.show();
        if (mImageViewSpinner != null) {
            // Pivots of 0.5 relative to the view itself make the image turn about its own centre.
            RotateAnimation rotation = new RotateAnimation(0.0f, 360.0f,
                    Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            // A linear interpolator keeps the speed constant, so repeated turns join without
            // easing at each full circle.
            rotation.setInterpolator(new LinearInterpolator());
            rotation.setRepeatCount(Animation.INFINITE);
            rotation.setDuration(ROTATION_MILLIS);
            mImageViewSpinner.setAnimation(rotation);
            rotation.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mImageViewSpinner != null) {
            // The animation repeats forever, so it has to be cleared once the dialog stops.
            mImageViewSpinner.clearAnimation();
        }
    }
}
