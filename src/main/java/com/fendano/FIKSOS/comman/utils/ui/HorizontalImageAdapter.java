/*
 * Shows one image tile per GetReturnDetailsData.Image in an adapter-driven view. Glide loads each
 * item's image URL into a row layout whose delete icon is kept hidden. Each row is inflated once
 * and then recycled, with a view holder stored in the row's tag.
 */
package com.fendano.FIKSOS.comman.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetReturnDetailsData;
import com.fendano.FIKSOS.controllers.MainActivity;

import java.util.ArrayList;

public class HorizontalImageAdapter extends
		ArrayAdapter<GetReturnDetailsData.Image> {

	Holder holder;
	int layoutId;
	public View view;
	Context context;
	private ArrayList<GetReturnDetailsData.Image> list;
	MainActivity mainActivity;

	public HorizontalImageAdapter(Activity context, int layoutId,
			ArrayList<GetReturnDetailsData.Image> list) {
		super(context, android.R.layout.simple_list_item_1, list);
		this.context = context;
		this.list = list;
		this.layoutId = layoutId;
		// The cast throws ClassCastException unless the activity is a MainActivity. That activity
		// is later handed to Glide as the owner of each image load.
		mainActivity = (MainActivity) context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RelativeLayout row = null;
		if (convertView == null) {
			row = (RelativeLayout) View.inflate(context, layoutId, null);
			holder = new Holder();
			holder.mImageView = (ImageView) row.findViewById(R.id.row_gridview_imageview_main);
			holder.mImageViewDelete = (ImageView) row.findViewById(R.id.row_gridview_imageview_delete);
			// The delete icon is hidden only when a row is first inflated. Recycled rows stay
			// hidden because nothing here makes the icon visible again.
			holder.mImageViewDelete.setVisibility(View.GONE);
			row.setTag(holder);
		} else {
			row = (RelativeLayout) convertView;
			view = row;
			// A recycled row gets its holder back from the tag, so the findViewById lookups run
			// only once per inflated row.
			holder = (Holder) row.getTag();
		}


		// Any exception thrown while starting the load is printed and swallowed, so the row is
		// still returned. The placeholder drawable shows until the image arrives.
		try {
			Glide.with(mainActivity).load(list.get(position).getImg_url())
					.placeholder(R.drawable.bg_placeholder)
					.into((holder.mImageView));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return row;
	}

	private class Holder {
		ImageView mImageView, mImageViewDelete;

	}

}
