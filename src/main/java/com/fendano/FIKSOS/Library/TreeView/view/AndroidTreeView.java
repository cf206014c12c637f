package com.fendano.FIKSOS.Library.TreeView.view;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fendano.FIKSOS.Library.TreeView.model.TreeNode;

/**
 * Shows a tree of {@link TreeNode}s as nested rows in a vertical scroll view: each node's row (made by its view
 * holder) followed by the container of its children, hidden until the row is clicked. Clicking the row of a node
 * with children shows or hides them and tells its holder (toggle).
 */
public class AndroidTreeView {

    private static final long EXPAND_ANIMATION_MS = 200;

    private final Context mContext;
    private final TreeNode mRoot;
    private boolean mAnimate = false;
    private int mDefaultContainerStyle = 0;
    private boolean mHolderStyles = false;

    public AndroidTreeView(Context context, TreeNode root) {
        this.mContext = context;
        this.mRoot = root;
    }

    /**
     * Fades the children in when a node is expanded.
     */
    public void setDefaultAnimation(boolean animate) {
        this.mAnimate = animate;
    }

    /**
     * @param style       style of the containers of children (padding, dividers...)
     * @param customStyle when true, a holder's own container style (getContainerStyle() != 0) is used for its children instead
     */
    public void setDefaultContainerStyle(int style, boolean customStyle) {
        this.mDefaultContainerStyle = style;
        this.mHolderStyles = customStyle;
    }

    public View getView() {
        ScrollView mScrollView = new ScrollView(mContext);
        LinearLayout mTopLevel = newContainer(mDefaultContainerStyle);
        for (TreeNode child : mRoot.getChildren()) {
            mTopLevel.addView(buildNode(child));
        }
        mScrollView.addView(mTopLevel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return mScrollView;
    }

    private View buildNode(final TreeNode node) {
        LinearLayout mWrapper = new LinearLayout(mContext);
        mWrapper.setOrientation(LinearLayout.VERTICAL);

        // the row sits in its own frame, so clicks on the row (and not on the children below it) toggle the node
        FrameLayout mRowFrame = new FrameLayout(mContext);
        View mRow = rowOf(node);
        if (mRow.getParent() != null) {
            ((ViewGroup) mRow.getParent()).removeView(mRow);
        }
        mRowFrame.addView(mRow);
        mWrapper.addView(mRowFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (!node.isLeaf()) {
            final LinearLayout mChildren = newContainer(containerStyleOf(node));
            for (TreeNode child : node.getChildren()) {
                mChildren.addView(buildNode(child));
            }
            mChildren.setVisibility(node.isExpanded() ? View.VISIBLE : View.GONE);
            mWrapper.addView(mChildren, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mRowFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleNode(node, mChildren);
                }
            });
        }
        return mWrapper;
    }

    private View rowOf(TreeNode node) {
        if (node.getViewHolder() != null) {
            return node.getViewHolder().getNodeView();
        }
        TextView mTextView = new TextView(mContext);
        mTextView.setText(String.valueOf(node.getValue()));
        return mTextView;
    }

    private int containerStyleOf(TreeNode node) {
        if (mHolderStyles && node.getViewHolder() != null && node.getViewHolder().getContainerStyle() != 0) {
            return node.getViewHolder().getContainerStyle();
        }
        return mDefaultContainerStyle;
    }

    private LinearLayout newContainer(int style) {
        LinearLayout mContainer;
        if (style != 0) {
            mContainer = new LinearLayout(new ContextThemeWrapper(mContext, style), null, 0, style);
        } else {
            mContainer = new LinearLayout(mContext);
        }
        mContainer.setOrientation(LinearLayout.VERTICAL);
        return mContainer;
    }

    private void toggleNode(TreeNode node, View children) {
        boolean mExpand = !node.isExpanded();
        node.setExpanded(mExpand);
        if (mExpand) {
            children.setVisibility(View.VISIBLE);
            if (mAnimate) {
                Animation mFadeIn = new AlphaAnimation(0f, 1f);
                mFadeIn.setDuration(EXPAND_ANIMATION_MS);
                children.startAnimation(mFadeIn);
            }
        } else {
            children.clearAnimation();
            children.setVisibility(View.GONE);
        }
        if (node.getViewHolder() != null) {
            node.getViewHolder().toggle(mExpand);
        }
    }
}
