package com.fendano.FIKSOS.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendano.FIKSOS.vos.PackageVO;

import java.util.ArrayList;

/**
 * Spinner of the variants (packages) of a product row on the listing: each shows its attribute combination
 * (e.g. "Red-XL"), or its sku when it has none.
 */
public class spinner_adapter extends ArrayAdapter<PackageVO> {

    public spinner_adapter(Activity context, ArrayList<PackageVO> packageList) {
        super(context, android.R.layout.simple_spinner_item, packageList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindLabel(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindLabel(position, super.getDropDownView(position, convertView, parent));
    }

    private View bindLabel(int position, View view) {
        PackageVO mPackageVO = getItem(position);
        String mStringLabel = mPackageVO.getAttributeString();
        if (mStringLabel == null || mStringLabel.trim().equalsIgnoreCase("")) {
            mStringLabel = mPackageVO.getSku();
        }
        ((TextView) view).setText(mStringLabel);
        return view;
    }
}
