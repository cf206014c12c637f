package com.fendano.FIKSOS.comman.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for an {@link InfinitePagerAdapter}: it starts in the middle of the adapter's rounds, on
 * the adapter's first item, so the user can swipe on in both directions.
 */
public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof InfinitePagerAdapter) {
            int itemCount = ((InfinitePagerAdapter) adapter).getItemCount();
            if (itemCount > 1) {
                setCurrentItem(itemCount * (InfinitePagerAdapter.ROUNDS / 2), false);
            }
        }
    }
}
