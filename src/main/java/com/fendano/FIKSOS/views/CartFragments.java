package com.fendano.FIKSOS.views;

import android.content.Context;

import com.fendano.FIKSOS.controllers.MainActivity;

/**
 * Base of the checkout screens (addresses, delivery slot, review, payment, confirmation and the
 * pages opened from them).
 */
public class CartFragments extends ParentFragment {

    protected MainActivity mainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }
}
