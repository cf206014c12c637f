/*
 * Adapter that turns a list of CropOption entries into rows with an icon and a name, reusing the
 * row view the list hands back when there is one.
 */
package com.fendano.FIKSOS.comman.utils.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendano.FIKSOS.R;

import java.util.ArrayList;

/**
 * Rows (icon and name) of the apps offered to crop an image.
 */
public class CropOptionAdapter extends ArrayAdapter<CropOption> {

    /**
     * Same list given to the ArrayAdapter superclass; getView reads entries from it by position.
     */
    private ArrayList<CropOption> mArrayListOptions;
    private LayoutInflater mLayoutInflater;

    public CropOptionAdapter(Context context, ArrayList<CropOption> options) {
        super(context, R.layout.row_crop_option, options);
        this.mArrayListOptions = options;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without attaching, because the list adds the returned row to the parent
            // itself.
            convertView = mLayoutInflater.inflate(R.layout.row_crop_option, parent, false);
        }
        CropOption cropOption = mArrayListOptions.get(position);
        // A null entry leaves a reused row showing the icon and name it was last bound to.
        if (cropOption != null) {
            ((ImageView) convertView.findViewById(R.id.row_crop_option_imageview_icon)).setImageDrawable(cropOption.icon);
            ((TextView) convertView.findViewById(R.id.row_crop_option_textview_name)).setText(cropOption.title);
        }
        return convertView;
    }
}
