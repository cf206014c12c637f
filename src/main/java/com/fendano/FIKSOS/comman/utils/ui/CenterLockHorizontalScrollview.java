package com.fendano.FIKSOS.comman.utils.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Horizontal strip of the views of an adapter ({@link HorizontalListAdapter}: related products of the
 * details page; {@link HorizontalImageAdapter}: images of a return). The views are put in the scroll view's single child layout (a horizontal LinearLayout is
 * added when the layout file gives none) and are rebuilt when the adapter's data changes.
 */
public class CenterLockHorizontalScrollview extends HorizontalScrollView {

    private BaseAdapter mAdapter;
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            try {
                fillViewWithAdapter(mAdapter);
            } catch (ZeroChildException e) {
                e.printStackTrace();
            }
        }
    };

    public CenterLockHorizontalScrollview(Context context) {
        super(context);
        addItemContainer();
    }

    public CenterLockHorizontalScrollview(Context context, AttributeSet attrs) {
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
     * Shows the adapter's views in the strip.
     *
     * @param context context of the screen
     * @param adapter adapter of the items
     */
    public void setAdapter(Context context, BaseAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataSetObserver);
        }
        try {
            fillViewWithAdapter(adapter);
        } catch (ZeroChildException e) {
            e.printStackTrace();
        }
    }

    private void fillViewWithAdapter(BaseAdapter adapter) throws ZeroChildException {
        if (getChildCount() == 0) {
            throw new ZeroChildException(getClass().getSimpleName() + " must have one child");
        }
        if (adapter == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) getChildAt(0);
        parent.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            parent.addView(adapter.getView(i, null, parent));
        }
    }
}
