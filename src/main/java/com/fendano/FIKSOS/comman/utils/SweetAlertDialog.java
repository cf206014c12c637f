package com.fendano.FIKSOS.comman.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.fendano.FIKSOS.R;

/**
 * Alert dialog with an optional title, a message, a confirm button and an optional cancel button
 * (shown with {@link #showCancelButton(boolean)}). Setters return the dialog so that calls can be
 * chained; a button without a click listener just closes the dialog.
 */
public class SweetAlertDialog extends Dialog {

    private TextView mTextViewTitle, mTextViewContent;
    private Button mButtonConfirm, mButtonCancel;

    private String mStringTitle, mStringContent, mStringConfirm, mStringCancel;
    private boolean mShowCancel;
    private OnSweetClickListener mConfirmClickListener, mCancelClickListener;

    /**
     * Listener of the dialog's buttons.
     */
    public interface OnSweetClickListener {
        /**
         * @param sweetAlertDialog the dialog whose button was clicked
         */
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.SweetAlertShowAnimation);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sweet_alert);

        mTextViewTitle = (TextView) findViewById(R.id.dialog_sweet_alert_textview_title);
        mTextViewContent = (TextView) findViewById(R.id.dialog_sweet_alert_textview_content);
        mButtonConfirm = (Button) findViewById(R.id.dialog_sweet_alert_button_confirm);
        mButtonCancel = (Button) findViewById(R.id.dialog_sweet_alert_button_cancel);

        mButtonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(SweetAlertDialog.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick(SweetAlertDialog.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });

        setTitleText(mStringTitle);
        setContentText(mStringContent);
        setConfirmText(mStringConfirm);
        setCancelText(mStringCancel);
        showCancelButton(mShowCancel);
    }

    /**
     * @param text title; the title is hidden when it is empty
     */
    public SweetAlertDialog setTitleText(String text) {
        mStringTitle = text;
        if (mTextViewTitle != null) {
            showText(mTextViewTitle, text);
        }
        return this;
    }

    /**
     * @param text message; the message is hidden when it is empty
     */
    public SweetAlertDialog setContentText(String text) {
        mStringContent = text;
        if (mTextViewContent != null) {
            showText(mTextViewContent, text);
        }
        return this;
    }

    /**
     * @param text label of the confirm button (a default label when empty)
     */
    public SweetAlertDialog setConfirmText(String text) {
        mStringConfirm = text;
        if (mButtonConfirm != null && text != null && !text.equalsIgnoreCase("")) {
            mButtonConfirm.setText(text);
        }
        return this;
    }

    /**
     * @param text label of the cancel button (a default label when empty)
     */
    public SweetAlertDialog setCancelText(String text) {
        mStringCancel = text;
        if (mButtonCancel != null && text != null && !text.equalsIgnoreCase("")) {
            mButtonCancel.setText(text);
        }
        return this;
    }

    /**
     * @param isShow whether the cancel button is shown
     */
    public SweetAlertDialog showCancelButton(boolean isShow) {
        mShowCancel = isShow;
        if (mButtonCancel != null) {
            mButtonCancel.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    /**
     * Closes the dialog with its fade-out window animation.
     */
    public void dismissWithAnimation() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.SweetAlertDismissAnimation);
        }
        try {
            dismiss();
        } catch (IllegalArgumentException e) {
            // the screen that showed the dialog is already gone
            Utility.debugger("jvs sweet alert dismiss failed..." + e);
        }
    }

    private static void showText(TextView textView, String text) {
        if (text != null && !text.equalsIgnoreCase("")) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
