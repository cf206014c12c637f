package com.fendano.FIKSOS.Library.TreeView.model;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the tree shown by {@link com.fendano.FIKSOS.Library.TreeView.view.AndroidTreeView}: a value, the
 * children, whether they are shown, and the view holder that makes the node's own row. The root (from
 * {@link #root()}) has no value and no row; its children are the top level of the tree.
 */
public class TreeNode {

    private final Object mValue;
    private final List<TreeNode> mChildren = new ArrayList<>();
    private BaseNodeViewHolder<?> mViewHolder;
    private boolean mExpanded;

    public static TreeNode root() {
        return new TreeNode(null);
    }

    public TreeNode(Object value) {
        this.mValue = value;
    }

    public Object getValue() {
        return mValue;
    }

    public TreeNode addChild(TreeNode child) {
        mChildren.add(child);
        return this;
    }

    public List<TreeNode> getChildren() {
        return mChildren;
    }

    public boolean isLeaf() {
        return mChildren.isEmpty();
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
    }

    public TreeNode setViewHolder(BaseNodeViewHolder<?> viewHolder) {
        this.mViewHolder = viewHolder;
        if (viewHolder != null) {
            viewHolder.mNode = this;
        }
        return this;
    }

    public BaseNodeViewHolder<?> getViewHolder() {
        return mViewHolder;
    }

    /**
     * Makes the row of one node from the node's value (E). The row is made once, on first use.
     */
    public static abstract class BaseNodeViewHolder<E> {
        protected Context context;
        protected TreeNode mNode;
        private View mNodeView;

        public BaseNodeViewHolder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        public View getNodeView() {
            if (mNodeView == null) {
                mNodeView = createNodeView(mNode, (E) mNode.getValue());
            }
            return mNodeView;
        }

        public abstract View createNodeView(TreeNode node, E value);

        /**
         * Called when the node's children are shown (true) or hidden (false).
         */
        public void toggle(boolean active) {
        }

        /**
         * Style of the container of the node's children; 0 = the tree's default.
         */
        public int getContainerStyle() {
            return 0;
        }
    }
}
