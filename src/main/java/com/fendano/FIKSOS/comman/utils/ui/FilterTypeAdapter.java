package com.fendano.FIKSOS.comman.utils.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.vos.FilterTypeVO;

import java.util.ArrayList;

/**
 * List of the filters (attributes) of the filter screen. The filter whose values are shown is drawn
 * selected, the others like the unselected price label.
 */
public class FilterTypeAdapter extends ArrayAdapter<FilterTypeVO> {

    private Context mContext;
    private ArrayList<FilterTypeVO> mArrayListFilterTypes;
    private int mIntLayoutId;
    private int mIntSelectedPosition = 0;
    private LayoutInflater mLayoutInflater;

    /**
     * @param context     the main activity
     * @param layoutId    layout of a row
     * @param filterTypes filters to list
     */
    public FilterTypeAdapter(Context context, int layoutId, ArrayList<FilterTypeVO> filterTypes) {
        super(context, layoutId, filterTypes);
        this.mContext = context;
        this.mIntLayoutId = layoutId;
        this.mArrayListFilterTypes = filterTypes;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * @param position position of the filter whose values are shown, -1 when none (price range shown)
     */
    public void setSelectedPosition(int position) {
        mIntSelectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mArrayListFilterTypes.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(mIntLayoutId, parent, false);
            holder = new ViewHolder();
            holder.mTextViewName = (TextView) convertView.findViewById(R.id.row_filter_title_textview_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FilterTypeVO filterTypeVO = mArrayListFilterTypes.get(position);
        holder.mTextViewName.setText(filterTypeVO.getTitle());

        if (position == mIntSelectedPosition) {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.blue_color));
            holder.mTextViewName.setTextColor(mContext.getResources().getColor(R.color.white_color));
        } else {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.seperator_color_light));
            holder.mTextViewName.setTextColor(mContext.getResources().getColor(R.color.blue_color));
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView mTextViewName;
    }
}
