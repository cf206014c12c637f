/*
 * Holds UI helpers. One sends a broadcast carrying a text message to receivers registered for
 * DISPLAY_MESSAGE_ACTION. Two others style a category TextView and its companion ImageView,
 * choosing image visibility, gravity and padding from the Tags.CategoryWithImages switch.
 */
package com.fendano.FIKSOS.comman.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendano.FIKSOS.R;

public final class CommonUtilities  {

    // Broadcast action used to show a message on screen
    public static final String DISPLAY_MESSAGE_ACTION="display_message";

    static final String TAG = "GCM";
    public static final String EXTRA_MESSAGE = "message";

    /**
     * Notifies UI to display a message.
     */
    static void displayMessage(Context mContext, String message) {
        // Receivers must read the text back from the EXTRA_MESSAGE key; every receiver registered
        // for this action gets the broadcast.
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        mContext.sendBroadcast(intent);
    }

    /**
     * Method for Style for the Category Text View
     */
    public void TextviewData(Context mContext, TextView mTextViewCategory, ImageView mImageViewCat) {
        // Dimension resources come back in pixels and are rounded for setPadding. The right
        // padding below is a raw 10 pixels and does not scale with density.
        int pad5 = Math.round(mContext.getResources().getDimension(R.dimen._16sdp));
        int pad2 = Math.round(mContext.getResources().getDimension(R.dimen._14sdp));
        mTextViewCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, (mContext.getResources().getDimension(R.dimen.category_textsize)));
        mTextViewCategory.setSingleLine(true);
        mTextViewCategory.setEllipsize(TextUtils.TruncateAt.END);
        mTextViewCategory.setTextColor(Color.BLACK);
        // With images on, the image shows and the text has no top padding. With images off, the
        // image is removed from layout and the text gets the _14sdp top padding instead.
        if (Tags.CategoryWithImages) {
            mImageViewCat.setVisibility(View.VISIBLE);
            mTextViewCategory.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            mTextViewCategory.setPadding(pad5, 0, 10, 0);
        } else {
            mImageViewCat.setVisibility(View.GONE);
            mTextViewCategory.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            mTextViewCategory.setPadding(pad5, pad2, 10, 0);
        }
    }

    /**
     * Method for dynamic text view on based categoryTitle
     */
    public void TextViewDynamic(Context mContext, TextView mTextViewCategory, ImageView mImageViewCat) {
        int pad5 = Math.round(mContext.getResources().getDimension(R.dimen._16sdp));
        int pad2 = Math.round(mContext.getResources().getDimension(R.dimen._10sdp));
        mTextViewCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, (mContext.getResources().getDimension(R.dimen.category_textsize)));
        mTextViewCategory.setSingleLine(true);
        mTextViewCategory.setEllipsize(TextUtils.TruncateAt.END);
        mTextViewCategory.setTextColor(Color.BLACK);
        // Both branches use the same padding. They differ only in image visibility and gravity:
        // vertically centred with images, top-left without.
        if (Tags.CategoryWithImages) {
            mImageViewCat.setVisibility(View.VISIBLE);
            mTextViewCategory.setGravity(Gravity.CENTER_VERTICAL);
            mTextViewCategory.setPadding(pad5, pad2, 10, 0);
        } else {
            mImageViewCat.setVisibility(View.GONE);
            mTextViewCategory.setGravity(Gravity.LEFT);
            mTextViewCategory.setPadding(pad5, pad2, 10, 0);
        }
    }


}
