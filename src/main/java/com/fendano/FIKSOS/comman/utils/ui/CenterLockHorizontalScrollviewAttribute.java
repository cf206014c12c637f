package com.fendano.FIKSOS.comman.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Horizontal strip of the options of one variant attribute (a {@link HorizontalListAdapterAttribute}).
 * The option views are put in the scroll view's single child layout (a horizontal LinearLayout is
 * added when the layout file gives none). {@link #fillViewWithAdapter(HorizontalListAdapterAttribute)}
 * rebuilds them after a selection change and scrolls the selected option to the middle of the strip.
 */
public class CenterLockHorizontalScrollviewAttribute extends HorizontalScrollView {

    public CenterLockHorizontalScrollviewAttribute(Context context) {
        super(context);
        addItemContainer();
    }

    public CenterLockHorizontalScrollviewAttribute(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addItemContainer();
    }

    private void addItemContainer() {
        if (getChildCount() == 0) {
            LinearLayout container = new LinearLayout(getContext());
            container.setOrientation(LinearLayout.HORIZONTAL);
            addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Shows the adapter's options in the strip.
     *
     * @param context context of the screen
     * @param adapter adapter of the attribute's options
     */
    public void setAdapter(Context context, HorizontalListAdapterAttribute adapter) {
        try {
            fillViewWithAdapter(adapter);
        } catch (ZeroChildException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the option views from the adapter and centres the selected option.
     *
     * @param adapter adapter of the attribute's options
     * @throws ZeroChildException when the strip has no child layout for the views
     */
    public void fillViewWithAdapter(HorizontalListAdapterAttribute adapter) throws ZeroChildException {
        if (getChildCount() == 0) {
            throw new ZeroChildException("CenterLockHorizontalScrollviewAttribute must have one child");
        }
        if (adapter == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) getChildAt(0);
        parent.removeAllViews();
        int selectedIndex = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            parent.addView(adapter.getView(i, null, parent));
            if (selectedIndex < 0 && adapter.getItem(i) != null && adapter.getItem(i).isSelected()) {
                selectedIndex = i;
            }
        }
        if (selectedIndex >= 0) {
            final View selectedView = parent.getChildAt(selectedIndex);
            post(new Runnable() {
                @Override
                public void run() {
                    int scrollX = selectedView.getLeft() + selectedView.getWidth() / 2 - getWidth() / 2;
                    smoothScrollTo(Math.max(0, scrollX), 0);
                }
            });
        }
    }
}
