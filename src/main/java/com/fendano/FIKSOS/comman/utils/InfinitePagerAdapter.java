package com.fendano.FIKSOS.comman.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * PagerAdapter whose pages go round: with more than one item it reports many pages and maps each
 * page position onto an item (position modulo {@link #getItemCount()}), so the pager (see
 * {@link InfiniteViewPager}) can be swiped on in both directions. Pages are built by
 * {@link #getView(int, View, ViewGroup)}, which gets back a page view removed earlier to reuse.
 */
public abstract class InfinitePagerAdapter extends PagerAdapter {

    /** How many rounds over the items the pager can make. */
    static final int ROUNDS = 1000;

    private final ArrayList<View> mRecycledViews = new ArrayList<>();

    /**
     * @return number of real items
     */
    public abstract int getItemCount();

    /**
     * Builds the page of an item.
     *
     * @param position    item position, from 0 to getItemCount() - 1
     * @param convertView a page view to reuse, or null
     * @param container   the pager
     * @return the page view
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public int getCount() {
        int itemCount = getItemCount();
        return itemCount > 1 ? itemCount * ROUNDS : itemCount;
    }

    /**
     * @param position page position of the pager
     * @return the item shown at that page
     */
    private int toItemPosition(int position) {
        int itemCount = getItemCount();
        return itemCount == 0 ? 0 : position % itemCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = mRecycledViews.isEmpty() ? null : mRecycledViews.remove(mRecycledViews.size() - 1);
        View view = getView(toItemPosition(position), convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // the subclass removes the page from the pager (destroyItem(View, int, Object))
        super.destroyItem(container, position, object);
        View view = (View) object;
        if (view.getParent() == null) {
            mRecycledViews.add(view);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
