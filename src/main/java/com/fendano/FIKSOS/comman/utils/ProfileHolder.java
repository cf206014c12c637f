/*
 * Builds the row view for one category node in a tree list, showing its label and an optional
 * image, and turns a tap on the label into navigation. The constructor casts the context to
 * MainActivity, so the holder only works inside that activity. It also stores the tree level and
 * the CategoryVO, which createNodeView later attaches as the tag of the label, the icon and the
 * row. When the label is tapped, the handler checks for a connection first. It then reads the
 * CategoryVO back from the tag and either opens FragmentBrand, shows a no-data message, or hands
 * off to FragmentHomeNewTheme. Language data is fetched when the view is built, so the message
 * text is ready for later clicks.
 */
package com.fendano.FIKSOS.comman.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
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
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.views.FragmentBrand;
import com.fendano.FIKSOS.views.FragmentHomeNewTheme;
import com.fendano.FIKSOS.vos.CategoryVO;

/**
 * The node value type is IconTreeItemHolder.IconTreeItem, whose text and imageuRL fields supply
 * the label and the picture.
 */
public class ProfileHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem>
{
    private TextView tvValue;
    private TextView txtEmpty;
    private ImageView img_Icon;
    private CategoryVO categoryVO;
    private View view;
    CommonHelper mCommonHelper;
    /**
     * The tree depth given at construction; setPadding turns it into a left margin of 25 per
     * level.
     */
    private int level;
    private LayoutInflater inflater;
    MainActivity mainActivity;
    private SharedPreferences mPreferencesAppPlatform;
    private String mStringAppPlatform="";

    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;


    /**
     * The context must be a MainActivity, or the cast throws ClassCastException.
     */
    public ProfileHolder(Context context,int level,CategoryVO categoryVO)
    {
        super(context);
        this.level=level;
        mainActivity=(MainActivity)context;
        mCommonHelper = new CommonHelper();
        this.categoryVO=categoryVO;
        mPostParseGet=new PostParseGet(mainActivity);
        // This empty instance is only a placeholder until createNodeView replaces it with the
        // result of getLangDataObj.
        mGetLanguage=new GetLanguageData.GetLanguage();
    }
    @Override
    public View createNodeView(TreeNode node, IconTreeItemHolder.IconTreeItem value)
    {
        inflater = LayoutInflater.from(context);
        // With a null parent, the layout attributes on the XML root are not applied to the
        // inflated view.
        view = inflater.inflate(R.layout.layout_profile_node, null, false);

        mGetLanguage=mPostParseGet.getLangDataObj(mainActivity);
        tvValue = (TextView) view.findViewById(R.id.node_value);
        tvValue.setText(value.text);
        txtEmpty = (TextView)view.findViewById(R.id.txtProfileEmpty);
        img_Icon = (ImageView) view.findViewById(R.id.img_icons);

        // This must run after txtEmpty is looked up; before that, the null check in setPadding
        // would skip the margin.
        setPadding(level);

        // All three views carry the same CategoryVO, so the click handler can recover it from the
        // view it receives; only tvValue gets a listener here.
        tvValue.setTag(categoryVO);
        img_Icon.setTag(categoryVO);
        view.setTag(categoryVO);


        // A null or empty URL shows the placeholder background. Any other URL is loaded by Glide
        // with the same placeholder, and an exception thrown while starting the load is only
        // printed.
        if (value.imageuRL != null)
        {

            if (value.imageuRL.equalsIgnoreCase(""))
                img_Icon.setBackgroundResource(R.drawable.bg_placeholder);
            else
            {
                try
                {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(mainActivity)
                            .load(value.imageuRL).placeholder(R.drawable.bg_placeholder);
                    requestBuilder.into(img_Icon);
                }
                catch (Exception e)
                {

                    e.printStackTrace();
                }
            }
        }
        else
        {
            img_Icon.setBackgroundResource(R.drawable.bg_placeholder);
        }

        // The global Tags.CategoryWithImages flag alone decides visibility, whether or not an
        // image loaded.
        if(Tags.CategoryWithImages)
        {
            img_Icon.setVisibility(View.VISIBLE);
        }
        else
        {
            img_Icon.setVisibility(View.GONE);
        }

        mPreferencesAppPlatform=mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE);
        // The platform value is read again from preferences each time a row is built, and falls
        // back to an empty string.
        mStringAppPlatform=mPreferencesAppPlatform.getString(Tags.PLATFORMKEY,"");

        tvValue.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Without a connection, it shows the error snackbar and returns before any
                // navigation.
                if (!mCommonHelper.check_Internet(mainActivity))
                {
                    Snackbar.with(mainActivity)
                            .text(mainActivity.getString(R.string.error_internet))
                            .show(mainActivity);
                    return;
                }
                // The parameter view shadows the field; it is tvValue, whose tag is this holder's
                // CategoryVO.
                CategoryVO categoryVO = (CategoryVO)view.getTag();
                Log.v("log_tag", "Category ThemeID  Profile "+ categoryVO.getThemeID_CategoryPage());
                // A null type goes to the home page path and an empty type shows no data. Any
                // other type, for example "x", opens FragmentBrand with BRAND_TYPE "x" and
                // CATEGORY_KEY set to the category id.
                if(categoryVO.getType()!=null)
                {
                  if(!categoryVO.getType().equalsIgnoreCase(""))
                  {
                      FragmentBrand fragmentBrand=new FragmentBrand();
                      Bundle b=new Bundle();
                      b.putString(Tags.BRAND_TYPE,categoryVO.getType());
                      b.putString(Tags.CATEGORY_KEY, categoryVO.getStringCategoryId());
                      fragmentBrand.setArguments(b);
                      mainActivity.addFragment(fragmentBrand,true,4097,fragmentBrand.getClass().getName());
                  }else
                  {
                      Snackbar.with(mainActivity)
                              .text(mGetLanguage.getNodataavailable())
                              .show(mainActivity);
                  }
                }else
                {

                    // Passes the category id, the category page theme id and the node's label
                    // text.
                    FragmentHomeNewTheme.HomePageWithMainCategory(mainActivity,categoryVO.getStringCategoryId(),categoryVO.getThemeID_CategoryPage(),value.text);
                }
            }
        });
        return view;
    }

    /**
     * Indents the empty-state text by a pixel margin of 25 per level, so level 0 gives 0 and level
     * 2 gives 50, with the other sides at 0. It also replaces any existing layout params with
     * wrap_content ones.
     */
    public void setPadding(int level)
    {
        if (txtEmpty != null)
        {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.setMargins(25 * level, 0, 0, 0); // substitute parameters for left, top,right, and bottom
            txtEmpty.setLayoutParams(params);
        }
    }

    /**
     * Left empty, so expanding or collapsing the node changes nothing in this holder's view.
     */
    @Override
    public void toggle(boolean active)
    {

    }

    /**
     * Supplies the style resource for this node's container.
     */
    @Override
    public int getContainerStyle()
    {
        return R.style.TreeNodeStyleCustom;
    }
}
