package com.fendano.FIKSOS.views;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.adapter.Horizontal_Share_Image_Adapter;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.OptionVO;
import com.fendano.FIKSOS.vos.ShareImageVO;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentProductDetails extends NonCartFragment  implements ViewPager.OnPageChangeListener, AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener{

    public TextView mTextViewInStock,mTextViewMinimumQty,mTextViewMinimumQtyB2C;

    static JSONArray customOptionJSONArraySingleNew;

    public MainActivity mainActivity;

    private GetLanguageData.GetLanguage mGetLanguage;
    static boolean b_isfalse;
    static ArrayList<String> mArrayListImageArray;

    static String s_AttributeId_height = "", s_AttributeId_size = "",s_Value_height = "", s_Value_size = "" ;

    public static JSONArray createCustomOptionJsonSingleNew(){

        JSONObject jsonObjectAS = new JSONObject();
        if(!b_isfalse){

            try{

                JSONObject jsonObjectHeight = new JSONObject();
                customOptionJSONArraySingleNew = new JSONArray();
                if(!s_AttributeId_height.equalsIgnoreCase("")){
                    Utility.debugger("dbg newValue_newValue111..." );
                    jsonObjectHeight.put("attribute_id", s_AttributeId_height);
                    jsonObjectHeight.put("value", s_Value_height);
                    customOptionJSONArraySingleNew.put(jsonObjectHeight);
                }


                JSONObject jsonObjectSize = new JSONObject();
                if(!s_AttributeId_size.equalsIgnoreCase("")){
                    Utility.debugger("dbg newValue_newValue222..." );
                    jsonObjectSize.put("attribute_id", s_AttributeId_size);
                    jsonObjectSize.put("value", s_Value_size);
                    customOptionJSONArraySingleNew.put(jsonObjectSize);
                }

                Utility.debugger("dbg newValue_newValue..." + customOptionJSONArraySingleNew);
            }
            catch(Exception e){
                e.printStackTrace();
            }

            try {
                jsonObjectAS.put("custom_option", customOptionJSONArraySingleNew);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else {
            try{
                customOptionJSONArraySingleNew = new JSONArray();
                jsonObjectAS.put("custom_option", customOptionJSONArraySingleNew);
            }catch (Exception e){
                e.printStackTrace();
            }
        }


        Utility.debugger("dbg 11 single array.."+customOptionJSONArraySingleNew);
        return customOptionJSONArraySingleNew;
    }

    public static JSONArray customOptionSingleSelection(){

        JSONObject jsonObjectBS=new JSONObject();
        try{
            if (customOptionJSONArraySingleNew == null){
                customOptionJSONArraySingleNew = new JSONArray();
                jsonObjectBS.put("custom_option", customOptionJSONArraySingleNew);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        Utility.debugger("dbg finallll.."+ customOptionJSONArraySingleNew);

        return customOptionJSONArraySingleNew;
    }

    public static String packageFirstImage(){
        if(mArrayListImageArray!=null && mArrayListImageArray.size()>0)
            return mArrayListImageArray.get(0);
        else
            return "";
    }

    public void openYouTubeWebview(String strUrl) {
        String strTemp = strUrl;
        CommonClass CC = new CommonClass();

        Log.v("log_tag","Image URL "+strTemp +"?width="+CC.DeviceWidth_DP(getActivity()));
        ArrayList<String> mArrayListImage = new ArrayList<String>();
        mArrayListImage.add(strTemp +"?width=1000");
        FragmentProductDetailFullImage fragmentProductDetailFullImage =new FragmentProductDetailFullImage();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(Tags.IMAGES_INTENT, mArrayListImage);
        bundle.putInt(Tags.IMAGES_POSITION, 0);
        fragmentProductDetailFullImage.setArguments(bundle);
        mainActivity.addFragment(fragmentProductDetailFullImage, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentProductDetailFullImage.getClass().getName());
    }

    private void ColorGreyInRadioButton(ArrayList<OptionVO> alFilterArrays, RadioButton rdBtn, int i)
    {
        if(Build.VERSION.SDK_INT< 16)
        {
            if(Tags.bln_InStockQtyDisplay)
            {
                if (alFilterArrays.get(i).getpStock().equalsIgnoreCase("0"))
                {
                    rdBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_divider_gray));
                    rdBtn.setClickable(false);
                    rdBtn.setEnabled(false);
                }
                else
                {
                    rdBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_divider));
                }
            }
            else
            {
                rdBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_divider));
            }
        }else{
            if(Tags.bln_InStockQtyDisplay) {
                if (alFilterArrays.get(i).getpStock().equalsIgnoreCase("0"))
                {
                    rdBtn.setBackground(getResources().getDrawable(R.drawable.custom_divider_gray));
                    rdBtn.setClickable(false);
                    rdBtn.setEnabled(false);
                }
                else
                {
                    rdBtn.setBackground(getResources().getDrawable(R.drawable.custom_divider));
                }
            }
            else
            {
                rdBtn.setBackground(getResources().getDrawable(R.drawable.custom_divider));
            }
        }
    }

    boolean bln_OutofStock;
    private void StockCheckSelection(String pStock)
    {
        if(pStock.equalsIgnoreCase("0"))
        {
            bln_OutofStock = true;
            mTextViewInStock.setText(mGetLanguage.getOutofstock());
            mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));
            mTextViewMinimumQty.setVisibility(View.GONE);
            mTextViewMinimumQtyB2C.setVisibility(View.GONE);

        }
        else
        {
            bln_OutofStock = false;
            mTextViewInStock.setText(mGetLanguage.getInstock()+" ("+pStock+" Qty.)");
            mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
            mTextViewMinimumQty.setVisibility(View.VISIBLE);
            mTextViewMinimumQtyB2C.setVisibility(View.VISIBLE);
        }
    }


    ArrayList<ShareImageVO> arl_AlImageURL;

    // Builds the share image list; the first image is downloaded and saved locally as the default selection.
    private void ShareImageURL_Add(Context context, ArrayList<String> mProductImageArray){

        arl_AlImageURL = new ArrayList<ShareImageVO>();
        for(int i=0;i<mProductImageArray.size(); i++){
            ShareImageVO s_ShareImageVO = new ShareImageVO();
            s_ShareImageVO.setImageURL(mProductImageArray.get(i));
            if(i == 0){
                s_ShareImageVO.setChecked(true);
                URL url = null;
                try {
                    url = new URL(mProductImageArray.get(0));

                    Bitmap bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                    s_ShareImageVO.setImageSelectionURI(Horizontal_Share_Image_Adapter.saveImage(context,bmp));
                }catch (IOException e) {
                    System.out.println(e);
                }
            }
            arl_AlImageURL.add(s_ShareImageVO);
        }


    }
}
