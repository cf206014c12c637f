package com.fendano.FIKSOS.views;

import android.content.Context;

import com.fendano.FIKSOS.controllers.MainActivity;

/**
 * Base of the screens outside the checkout flow. They show the toolbar's cart icon, so
 * {@link #doWork()} refreshes its badge from the local cart.
 */
public class NonCartFragment extends ParentFragment {

    protected MainActivity mainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void doWork() {
        super.doWork();
        checkCart();
    }

    /**
     * Updates the toolbar's cart badge with the number of lines of the local cart.
     */
    public void checkCart() {
        if (mainActivity != null && mainActivity.mTextViewBadgeCart != null) {
            try {
                mainActivity.checkCartCount();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
