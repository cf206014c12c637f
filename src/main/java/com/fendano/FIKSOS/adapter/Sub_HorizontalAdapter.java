/*
 * Binds each SubCategoryModelVO to an inflated hrz_category_list row showing its name, drawing the
 * row at selectedIndex with the selection border, bold text and blue colour and every other row
 * with the plain border, normal text and grey. The highlight moves only through setSelectedIndex,
 * which rebinds every row.
 */
package com.fendano.FIKSOS.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.vos.SubCategoryModelVO;

import java.util.List;

/**
 * The horizontal strip of sub categories on the product listing (below the Horizontal_Adapter strip of main
 * categories); the chosen one is highlighted. Clicks are handled by the listing through RecyclerItemClickListener.
 */
public class Sub_HorizontalAdapter extends RecyclerView.Adapter<Sub_HorizontalAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Adapter position of the highlighted row; -1 means none, the state right after construction.
     */
    private int selectedIndex;
    /**
     * Kept as given, not copied; getItemCount and binding read it directly, so changes to it show
     * only after a notify call.
     */
    private List<SubCategoryModelVO> subCategoryData;

    public Sub_HorizontalAdapter(Context context, List<SubCategoryModelVO> subCategoryData) {
        this.mContext = context;
        this.subCategoryData = subCategoryData;
        selectedIndex = -1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hrz_category_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // position comes from the RecyclerView and lies in 0..getItemCount()-1.
        final SubCategoryModelVO myListData = subCategoryData.get(position);

        holder.title.setText(myListData.getStr_SubCategoryName());
        // Both branches set border, typeface and colour because holders are recycled: a holder
        // last bound as the selected row would otherwise keep its bold blue look at another
        // position.
        if (selectedIndex != -1 && position == selectedIndex) {
            holder.cardSelection.setBackground(ContextCompat.getDrawable(mContext, R.drawable.card_selection_border));
            holder.title.setTypeface(null, Typeface.BOLD);
            holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color));
        } else {
            holder.cardSelection.setBackground(ContextCompat.getDrawable(mContext, R.drawable.card_unselection_border));
            holder.title.setTypeface(null, Typeface.NORMAL);
            holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.LightGrey));
        }
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // notifyDataSetChanged rebinds every row, so the old highlight is cleared without
        // remembering its index; moving from 1 to 3 redraws row 1 plain and row 3 highlighted, and
        // -1 clears the highlight.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return subCategoryData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public CardView cardSelection;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Both ids must exist in hrz_category_list, or title or cardSelection is null and the
            // first bind throws.
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.cardSelection = (CardView) itemView.findViewById(R.id.card_Data);
        }
    }
}
