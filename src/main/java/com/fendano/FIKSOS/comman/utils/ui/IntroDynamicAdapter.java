/*
 * Pages through a list of image URLs, one page per entry. Each page is freshly inflated, and Glide
 * loads its URL with a placeholder. The page view itself is the key object the pager tracks, so
 * isViewFromObject is an identity test and destroyItem removes that same view.
 */
package com.fendano.FIKSOS.comman.utils.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.fendano.FIKSOS.R;

import java.util.ArrayList;

public class IntroDynamicAdapter extends PagerAdapter {

    Context context;
    ArrayList<String> imageList;

    public IntroDynamicAdapter(Context context,
                           ArrayList<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Inflated with attachToRoot false and then added explicitly below. instantiateItem must
        // add the page to the container itself and return the object the pager keys it by.
        View view = LayoutInflater.from(context).inflate(
                R.layout.intro_data_dynamic, container, false);
        ImageView imageView = (ImageView) view
                .findViewById(R.id.intro_data_imageview);

        try {
            // Any exception thrown while starting the load is printed and swallowed, so the page
            // is still added.
            Glide.with(context).load(imageList.get(position))
                    .placeholder(R.drawable.bg_placeholder)
                    .into((imageView));

        } catch (Exception e) {
            e.printStackTrace();
        }



        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the intro layout's root is a RelativeLayout; any other root type throws
        // ClassCastException here.
        container.removeView((RelativeLayout) object);
    }
}
