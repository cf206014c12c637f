/*
 * Builds and updates the row of one expandable category node. The constructor keeps the node's
 * depth and category. createNodeView inflates the row, fills it in, indents it and loads the icon.
 * toggle turns the arrow. setPadding and toggle work on views that exist only after
 * createNodeView, so before that call both do nothing.
 */
package com.fendano.FIKSOS.comman.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fendano.FIKSOS.Library.TreeView.model.TreeNode;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.vos.CategoryVO;

/**
 * Node of the category tree for a category that has sub-categories: its name, its icon (when the
 * store shows category images) and an arrow that points up while the node is expanded. Tapping the
 * node expands or collapses it (the tree view toggles it); the leaves are {@link ProfileHolder}s.
 */
public class HeaderHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem>
{
    private TextView tvValue;
    private TextView txtEmpty;
    private ImageView img_Icon;
    private ImageView img_Arrow;
    private CategoryVO categoryVO;
    private View view;
    private int level;
    private LayoutInflater inflater;

    public HeaderHolder(Context context, int level, CategoryVO categoryVO)
    {
        super(context);
        this.level = level;
        this.categoryVO = categoryVO;
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItemHolder.IconTreeItem value)
    {
        inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent, so layout_ attributes on the root of
        // layout_header_node are not applied here.
        view = inflater.inflate(R.layout.layout_header_node, null, false);

        tvValue = (TextView) view.findViewById(R.id.layout_header_node_textview_value);
        tvValue.setText(value.text);
        txtEmpty = (TextView) view.findViewById(R.id.layout_header_node_textview_empty);
        img_Icon = (ImageView) view.findViewById(R.id.layout_header_node_imageview_icon);
        img_Arrow = (ImageView) view.findViewById(R.id.layout_header_node_imageview_arrow);

        setPadding(level);

        // The same CategoryVO is put on the name, the icon and the row, so a handler on any of
        // them can read the category back with getTag().
        tvValue.setTag(categoryVO);
        img_Icon.setTag(categoryVO);
        view.setTag(categoryVO);

        // A null or empty URL sets the placeholder as the background and skips Glide. Any other
        // URL is loaded into the image, with the same placeholder shown until it arrives.
        if (value.imageuRL == null || value.imageuRL.equalsIgnoreCase(""))
        {
            img_Icon.setBackgroundResource(R.drawable.bg_placeholder);
        }
        else
        {
            try
            {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                        .load(value.imageuRL).placeholder(R.drawable.bg_placeholder);
                requestBuilder.into(img_Icon);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // Visibility depends on Tags.CategoryWithImages alone and is set after any load has
        // started, whatever the URL.
        if (Tags.CategoryWithImages)
        {
            img_Icon.setVisibility(View.VISIBLE);
        }
        else
        {
            img_Icon.setVisibility(View.GONE);
        }
        return view;
    }

    public void setPadding(int level)
    {
        if (txtEmpty != null)
        {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Margins are raw pixels, 25 per level: level 2 gives a 50px left margin. The new
            // params replace any margins or rules from the layout file and keep only vertical
            // centring.
            params.setMargins(25 * level, 0, 0, 0);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            txtEmpty.setLayoutParams(params);
        }
    }

    @Override
    public void toggle(boolean active)
    {
        Utility.debugger("jvs category header toggled..." + active);
        if (img_Arrow != null)
        {
            // The rotation is absolute, 180 degrees while expanded and 0 when collapsed, so
            // repeated calls with the same flag change nothing.
            img_Arrow.setRotation(active ? 180f : 0f);
        }
    }

    @Override
    public int getContainerStyle()
    {
        return R.style.TreeNodeStyleCustom;
    }
}
