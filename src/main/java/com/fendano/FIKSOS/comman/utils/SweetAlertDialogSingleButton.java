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
 * Alert dialog with a message and a single confirm button. Setters return the dialog so that calls
 * can be chained; without a click listener the button just closes the dialog.
 */
public class SweetAlertDialogSingleButton extends Dialog {

    private TextView mTextViewContent;
    private Button mButtonConfirm;

    private String mStringContent, mStringConfirm;
    private OnSweetClickListener mConfirmClickListener;

    /**
     * Listener of the dialog's button.
     */
    public interface OnSweetClickListener {
        /**
         * @param sweetAlertDialog the dialog whose button was clicked
         */
        void onClick(SweetAlertDialogSingleButton sweetAlertDialog);
    }

    public SweetAlertDialogSingleButton(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.SweetAlertShowAnimation);
        }
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sweet_alert_single_button);

        mTextViewContent = (TextView) findViewById(R.id.dialog_sweet_alert_single_textview_content);
        mButtonConfirm = (Button) findViewById(R.id.dialog_sweet_alert_single_button_confirm);
        mButtonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(SweetAlertDialogSingleButton.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });

        setContentText(mStringContent);
        setConfirmText(mStringConfirm);
    }

    /**
     * @param text message; the message is hidden when it is empty
     */
    public SweetAlertDialogSingleButton setContentText(String text) {
        mStringContent = text;
        if (mTextViewContent != null) {
            if (text != null && !text.equalsIgnoreCase("")) {
                mTextViewContent.setText(text);
                mTextViewContent.setVisibility(View.VISIBLE);
            } else {
                mTextViewContent.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * @param text label of the button (a default label when empty)
     */
    public SweetAlertDialogSingleButton setConfirmText(String text) {
        mStringConfirm = text;
        if (mButtonConfirm != null && text != null && !text.equalsIgnoreCase("")) {
            mButtonConfirm.setText(text);
        }
        return this;
    }

    public SweetAlertDialogSingleButton setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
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
}
