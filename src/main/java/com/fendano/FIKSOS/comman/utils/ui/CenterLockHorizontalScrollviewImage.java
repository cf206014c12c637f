package com.fendano.FIKSOS.comman.utils.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The strip of the images of a return ({@link HorizontalImageAdapter}), as laid out by
 * {@link CenterLockHorizontalScrollview}.
 */
public class CenterLockHorizontalScrollviewImage extends CenterLockHorizontalScrollview {

    public CenterLockHorizontalScrollviewImage(Context context) {
        super(context);
    }

    public CenterLockHorizontalScrollviewImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
