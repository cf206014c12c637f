/*
 * Shows a horizontally scrolling row of text tabs, one per page of a ViewPager's adapter, with a
 * thin underline across the row and a thicker indicator under the current tab. setViewPager
 * registers one page-change listener that copies the pager's scroll position and offset into
 * mCurrentPosition and mCurrentPositionOffset. onDraw blends the indicator between neighbouring
 * tabs using those fields, and scrollToTab uses them to keep the tab in view. Tabs are built only
 * inside setViewPager, so it must be called again for tabs to reflect a changed adapter.
 */
package com.fendano.FIKSOS.comman.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fendano.FIKSOS.R;

/**
 * Scrollable row of tabs for a ViewPager: one tab per page (the adapter's page titles), an indicator
 * line under the current tab that follows the swipe, and a tap on a tab opens its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Child index equals page position; every lookup by position in this class relies on that.
     */
    private final LinearLayout mLinearLayoutTabs;
    private final Paint mPaintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintUnderline = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes converted once from 3dp, 1dp and 16dp in the constructor.
     */
    private final int mIndicatorHeight, mUnderlineHeight, mTabPadding;

    private ViewPager mViewPager;
    /**
     * Page at the left side of the current swipe, as ViewPager reports it, with
     * mCurrentPositionOffset running from 0 to 1 towards the next page.
     */
    private int mCurrentPosition = 0;
    private float mCurrentPositionOffset = 0f;
    /**
     * Page whose tab text is coloured as selected; it changes only on onPageSelected or
     * setViewPager, not during a swipe.
     */
    private int mSelectedPosition = 0;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            // Pages added to the adapter after buildTabs have no tab, so positions past the last
            // child are skipped.
            if (position < mLinearLayoutTabs.getChildCount()) {
                View tab = mLinearLayoutTabs.getChildAt(position);
                // Scrolls by the swiped fraction of the tab's width, e.g. offset 0.5 on a 200px
                // tab scrolls 100px past that tab's left edge.
                scrollToTab(position, (int) (positionOffset * tab.getWidth()));
            }
            // Redraws so the indicator follows the new offset.
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            mSelectedPosition = position;
            updateTabStyles();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && mViewPager != null) {
                // When the swipe settles, snaps to the current page's tab with no offset, dropping
                // any partial scroll left from the drag.
                scrollToTab(mViewPager.getCurrentItem(), 0);
            }
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport stretches the tab row when the tabs are narrower than the strip;
        // setWillNotDraw(false) is needed because ViewGroups skip onDraw by default, and the
        // indicator is drawn there.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        mLinearLayoutTabs = new LinearLayout(context);
        mLinearLayoutTabs.setOrientation(LinearLayout.HORIZONTAL);
        mLinearLayoutTabs.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mLinearLayoutTabs);

        mIndicatorHeight = dpToPx(3);
        mUnderlineHeight = dpToPx(1);
        mTabPadding = dpToPx(16);
        mPaintIndicator.setColor(context.getResources().getColor(R.color.blue_color));
        mPaintUnderline.setColor(context.getResources().getColor(R.color.seperator_color_light));
    }

    /**
     * Shows one tab per page of the pager and follows its page changes.
     *
     * @param pager pager with an adapter
     */
    public void setViewPager(ViewPager pager) {
        if (mViewPager != null) {
            // Detaches from the old pager so it stops driving this strip.
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = pager;
        // With no pager or no adapter, the strip is left empty and no listener is added.
        if (pager == null || pager.getAdapter() == null) {
            mLinearLayoutTabs.removeAllViews();
            return;
        }
        pager.addOnPageChangeListener(mPageListener);
        // Starts on the pager's current page so the indicator and colours are right before any
        // scroll happens.
        mSelectedPosition = pager.getCurrentItem();
        mCurrentPosition = mSelectedPosition;
        mCurrentPositionOffset = 0f;
        buildTabs(pager.getAdapter());
    }

    private void buildTabs(PagerAdapter adapter) {
        mLinearLayoutTabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            // Final copy of the index for the click listener to capture.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setAllCaps(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setFocusable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            // Tabs take the width of their text, so tab edges vary and scrollToTab and onDraw read
            // them from the laid-out views.
            mLinearLayoutTabs.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
        // Posted because tab positions are only known after the next layout pass; scrolling now
        // would read a left of 0 for every tab.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToTab(mCurrentPosition, 0);
            }
        });
    }

    private void updateTabStyles() {
        for (int i = 0; i < mLinearLayoutTabs.getChildCount(); i++) {
            // The cast holds because buildTabs adds only TextViews.
            TextView tab = (TextView) mLinearLayoutTabs.getChildAt(i);
            tab.setTextColor(getResources().getColor(
                    i == mSelectedPosition ? R.color.blue_color : R.color.black_color));
        }
    }

    private void scrollToTab(int position, int offset) {
        // Positions without a tab are ignored.
        if (position >= mLinearLayoutTabs.getChildCount()) {
            return;
        }
        int newScrollX = mLinearLayoutTabs.getChildAt(position).getLeft() + offset;
        // Backs off three tab paddings from the tab's left edge, e.g. at 2x density the padding is
        // 32px, so a tab whose left is 400px scrolls to 304px; the first tab at rest scrolls to 0.
        if (position > 0 || offset > 0) {
            // keep a bit of the previous tab visible
            newScrollX -= mTabPadding * 3;
        }
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int tabCount = mLinearLayoutTabs.getChildCount();
        // Nothing is drawn in the layout editor, with no tabs, or when the current page has no
        // tab.
        if (isInEditMode() || tabCount == 0 || mCurrentPosition >= tabCount) {
            return;
        }
        int height = getHeight();
        canvas.drawRect(0, height - mUnderlineHeight, mLinearLayoutTabs.getWidth(), height, mPaintUnderline);

        View currentTab = mLinearLayoutTabs.getChildAt(mCurrentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Moves both edges linearly towards the next tab, e.g. offset 0.25 with current tab 0 to
        // 100 and next tab 100 to 250 gives an indicator from 25 to 137.5.
        if (mCurrentPositionOffset > 0f && mCurrentPosition < tabCount - 1) {
            View nextTab = mLinearLayoutTabs.getChildAt(mCurrentPosition + 1);
            lineLeft = mCurrentPositionOffset * nextTab.getLeft() + (1f - mCurrentPositionOffset) * lineLeft;
            lineRight = mCurrentPositionOffset * nextTab.getRight() + (1f - mCurrentPositionOffset) * lineRight;
        }
        canvas.drawRect(lineLeft, height - mIndicatorHeight, lineRight, height, mPaintIndicator);
    }

    /**
     * Rounded to the nearest whole pixel.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()));
    }
}
