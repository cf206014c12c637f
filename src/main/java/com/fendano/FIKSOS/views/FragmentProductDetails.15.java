package com.fendano.FIKSOS.views;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.FIKSOS.comman.services.webservice.AddCartService;
import com.fendano.FIKSOS.comman.services.webservice.AddWishlistService;
import com.fendano.FIKSOS.comman.services.webservice.DeleteWishlistService;
import com.fendano.FIKSOS.comman.services.webservice.FetchProductDetailIntentService;
import com.fendano.FIKSOS.comman.services.webservice.MultiAttributeProductService;
import com.fendano.FIKSOS.comman.services.webservice.RelatedProductDetailService;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.AddCartMuTiVarient;
import com.fendano.FIKSOS.vos.PackageVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ProductVO;
import com.fendano.FIKSOS.vos.ResponseVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener, AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {
    public   ServerResponseVO   serverResponseVOWishlist;
    public   ServerResponseVO   serverResponseVO;
    public   ServerResponseVO    serverResponseVOCart;
    public ServerResponseVO mServerResponseVODelete;
    ArrayList<ProductVO> productVOArrayList;

    ArrayList<ProductDetailVO> productDetailVOArrayList;

    public String mStringSku, mStringProductId,mStringGroupID;

     public RelatedProductDetailService mRelatedProductDetailService;

    ArrayList<StoreCategoryVO> arrayListProductDetails;


    boolean isFromOrder;



    public GetLoginData mGetLoginData;

    AddCartMuTiVarient AddCart;
    public MainActivity mainActivity;


    /*********Start Adapter*********/
    class listing_adapter_product_details extends RecyclerView.Adapter<listing_adapter_product_details.ViewHolder> {

        private ArrayList<PackageVO> pck_Data;
        private AddCartMuTiVarient AddCart;
        /*****Label********/

        private String LABELID="id";

        private String LABELKEY="key";

        private String LABELTITLE="title";

        /*****Options*********/

        private String OPTIONID="id";

        private String OPTIONTITLE="title";

        /*****Request*********/

        private String ATTRIBUTE_ID="attribute_id";

        private String VALUE="value";

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView productImage;
            public Button imgAdd;
            public Button btn_Plus;
            public Button btn_Minus;
            public TextView txt_Color;
            public TextView txt_Size;
            public TextView txt_Amount;
            public TextView txt_Quantity;
            public RelativeLayout rlt_RowClick;

            public ViewHolder(View v) {
                super(v);
                productImage = (ImageView) v.findViewById(R.id.img_Product);
                txt_Color = (TextView)v.findViewById(R.id.txt_Color);
                txt_Size = (TextView)v.findViewById(R.id.txt_Size);
                txt_Amount = (TextView)v.findViewById(R.id.txt_Amount);
                txt_Quantity = (TextView)v.findViewById(R.id.txt_Quantity);
                imgAdd = (Button)v.findViewById(R.id.txt_Imageicon_text);
                btn_Plus = (Button)v.findViewById(R.id.btn_plus);
                btn_Minus = (Button)v.findViewById(R.id.btn_minus);
                rlt_RowClick = (RelativeLayout)v.findViewById(R.id.relativeLayout);

            }
        }

        @Override
        public int getItemCount() {
            return pck_Data.size();
        }

        private double PriceCalculation(int position, PackageVO pckDataObject){
            double Value;
            if((int)pck_Data.get(position).getSpecialPrice()==0){
                Value = pckDataObject.getPlusMinus()*pckDataObject.getPackagePrice();
            }else{
                Value = pckDataObject.getPlusMinus()*pckDataObject.getSpecialPrice();
            }
            return Value;
        }

        private int DisplayPieceCalculation(int position){
            int Piece;

            Log.v("log_tag","Set Piece Calculation "+pck_Data.get(position).getDisplayPieceCalculation());

            if(pck_Data.get(position).getDisplayPieceCalculation().equalsIgnoreCase("")){
                Piece = 0;
            }else{
                Piece = Integer.valueOf(pck_Data.get(position).getDisplayPieceCalculation());
            }
            return Piece;
        }

        private void JsonDataRequest(String ColorId,String SizeId,String ColorValue,String SizeValue){

            JSONObject jsonObject=new JSONObject();

            try {
                jsonObject.put(ATTRIBUTE_ID,ColorId);
                jsonObject.put(VALUE,ColorValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
              JSONObject jsonObject1=new JSONObject();
              try {
                  jsonObject1.put(ATTRIBUTE_ID, SizeId);
                  jsonObject1.put(VALUE, SizeValue);
              } catch (JSONException e) {
                  e.printStackTrace();
              }

            AddCart.setJSONRequestColor(jsonObject);
            AddCart.setJsonResquestSize(jsonObject1);


        }

        private void JsonDataRequest_SingleAttribute(String ColorId,String ColorValue){

            JSONObject jsonObject=new JSONObject();

            try {
                jsonObject.put(ATTRIBUTE_ID,ColorId);
                jsonObject.put(VALUE,ColorValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            AddCart.setJSONRequestColor(jsonObject);



        }



        private void LabelAllTwoAttribute(PackageVO pckDataObject, TextView txt_Color,TextView txt_Size,int position){
            String Qty;

            String StringColor;
            String StringSize,StringSize1;

            StringColor="";
            StringSize="";
            StringSize1="";

            pckDataObject.setNormalPiece(DisplayPieceCalculation(position));

            Log.v("log_tag","Value Label "+pckDataObject.getJSONLabel());

            try {
                JSONArray jsonArray=new JSONArray(pckDataObject.getJSONLabel());

                Log.v("log_tag","Value Label length "+jsonArray.length());

                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject=jsonArray.getJSONObject(i);

                    if(pckDataObject.getConfigAttribute1().equalsIgnoreCase(jsonObject.optString(LABELID))){

                        Log.v("log_tag","Value Options "+pckDataObject.getJSONOptions());

                        JSONObject jsonMainNode=new JSONObject(pckDataObject.getJSONOptions());

                        JSONArray jsonArray1=jsonMainNode.getJSONArray(jsonObject.optString(LABELKEY));

                        for(int j=0;j<jsonArray1.length();j++){
                            if(pckDataObject.getColorCode().equalsIgnoreCase(jsonArray1.getJSONObject(j).getString(OPTIONID))){

                                StringColor=jsonObject.optString(LABELTITLE)+" : "+jsonArray1.getJSONObject(j).getString(OPTIONTITLE);
                                txt_Color.setText(StringColor);
                                DoubleAttributeValueShowHide_Color(txt_Color);
                            }else if(pckDataObject.getSizeCode().equalsIgnoreCase(jsonArray1.getJSONObject(j).getString(OPTIONID))){

                                Log.v("log_tag","Data "+DisplayPieceCalculation(position));

                                if(DisplayPieceCalculation(position)==0){
                                    StringSize=jsonObject.optString(LABELTITLE)+" : "+jsonArray1.getJSONObject(j).getString(OPTIONTITLE);
                                    txt_Size.setText(StringSize);
                                    DoubleAttributeValueShowHide_Size(txt_Size);
                                }else {

                                    StringSize1 = jsonObject.optString(LABELTITLE) + " : " + jsonArray1.getJSONObject(j).getString(OPTIONTITLE)+"\n";


                                    if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")){
                                        Qty = "(" + DisplayPieceCalculation(position)+" " + getResources().getString(R.string.Piece) + ")";
                                        txt_Size.setText(StringSize1+Qty);
                                    }else if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("1")){
                                        Qty = "(" + DisplayPieceCalculation(position)+" " + getResources().getString(R.string.Piece) + ")";
                                        txt_Size.setText(StringSize1+Qty);
                                    }else if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("2")) {

                                        Qty = "(" + DisplayPieceCalculation(position)+" " + getResources().getString(R.string.Piece) + ")";
                                        txt_Size.setText(Qty);

                                    }
                                }

                            }
                        }

                    }
                    if(pckDataObject.getConfigAttribute2().equalsIgnoreCase(jsonObject.optString(LABELID))){

                        JSONObject jsonMainNode=new JSONObject(pckDataObject.getJSONOptions());

                        JSONArray jsonArray1=jsonMainNode.getJSONArray(jsonObject.optString(LABELKEY));

                        for(int k=0;k<jsonArray1.length();k++){
                            if(pckDataObject.getSizeCode().equalsIgnoreCase(jsonArray1.getJSONObject(k).getString(OPTIONID))){
                                if(DisplayPieceCalculation(position)==0){
                                    StringSize=jsonObject.optString(LABELTITLE)+" : "+jsonArray1.getJSONObject(k).getString(OPTIONTITLE);
                                    txt_Size.setText(StringSize);
                                    DoubleAttributeValueShowHide_Size(txt_Size);

                                }else {

                                    StringSize1 = jsonObject.optString(LABELTITLE) + " : " + jsonArray1.getJSONObject(k).getString(OPTIONTITLE)+"\n";


                                    if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")){
                                        Qty = "(" + DisplayPieceCalculation(position)+" " + getResources().getString(R.string.Piece) + ")";
                                        txt_Size.setText(StringSize1+Qty);
                                    }else if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("1")){
                                        Qty = "(" + DisplayPieceCalculation(position)+" " + getResources().getString(R.string.Piece) + ")";
                                        txt_Size.setText(StringSize1+Qty);
                                    }else if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("2")) {

                                        Qty = "(" + DisplayPieceCalculation(position)+" " + getResources().getString(R.string.Piece) + ")";
                                        txt_Size.setText(Qty);

                                    }
                                }
                            }else if(pckDataObject.getColorCode().equalsIgnoreCase(jsonArray1.getJSONObject(k).getString(OPTIONID))){
                                StringColor=jsonObject.optString(LABELTITLE)+" : "+jsonArray1.getJSONObject(k).getString(OPTIONTITLE);
                                txt_Color.setText(StringColor);
                                DoubleAttributeValueShowHide_Color(txt_Color);
                            }
                        }

                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        private void DoubleAttributeValueShowHide_Color(TextView txt_Attribute){
            if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")){
                txt_Attribute.setVisibility(View.VISIBLE);
            }else if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("1")){
                txt_Attribute.setVisibility(View.INVISIBLE);
            }else if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("2")) {
                txt_Attribute.setVisibility(View.VISIBLE);
            }
        }

        private void DoubleAttributeValueShowHide_Size(TextView txt_Attribute){
            if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")){
                txt_Attribute.setVisibility(View.VISIBLE);
            }else if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("1")){
                txt_Attribute.setVisibility(View.VISIBLE);
            }else if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("2")) {
                txt_Attribute.setVisibility(View.INVISIBLE);
            }
        }

        private void LabelAllSingleAttribute(PackageVO pckDataObject, TextView txt_Color,TextView txt_Size,int position){
            String Color,Size,Qty;
            pckDataObject.setNormalPiece(DisplayPieceCalculation(position));

            Log.v("log_tag","Value Label "+pckDataObject.getJSONLabel());

            try {
                JSONArray jsonArray=new JSONArray(pckDataObject.getJSONLabel());

                Log.v("log_tag","Value Label length "+jsonArray.length());

                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject=jsonArray.getJSONObject(i);

                    if(pckDataObject.getConfigAttribute1().equalsIgnoreCase(jsonObject.optString(LABELID))){

                        Log.v("log_tag","Value Options "+pckDataObject.getJSONOptions());

                        JSONObject jsonMainNode=new JSONObject(pckDataObject.getJSONOptions());

                        JSONArray jsonArray1=jsonMainNode.getJSONArray(jsonObject.optString(LABELKEY));

                        for(int j=0;j<jsonArray1.length();j++){
                            Log.v("log_tag","Color Title "+jsonObject.optString(LABELTITLE));
                            Log.v("log_tag","Color code "+jsonArray1.getJSONObject(j).getString(OPTIONTITLE));
                            if(pckDataObject.getColorCode().equalsIgnoreCase(jsonArray1.getJSONObject(j).getString(OPTIONID))){
                                if(DisplayPieceCalculation(position)==0){
                                    if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")) {
                                        txt_Size.setVisibility(View.VISIBLE);
                                    }else {
                                        txt_Size.setVisibility(View.INVISIBLE);
                                    }
                                    Size = jsonObject.optString(LABELTITLE)+" : "+jsonArray1.getJSONObject(j).getString(OPTIONTITLE);
                                    txt_Size.setText(Size);
                                }else{


                                    Size = jsonObject.optString(LABELTITLE)+" : "+jsonArray1.getJSONObject(j).getString(OPTIONTITLE)+"\n";

                                    Qty = "(" + DisplayPieceCalculation(position)+" "+ getResources().getString(R.string.Piece) + ")";
                                    if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")){
                                        txt_Size.setText(Size+Qty);
                                    }else{
                                        txt_Size.setText(Qty);
                                    }

                                }

                                if(Tags.bln_ShowSKU_PackageListWise){
                                    Color = "SKU : " + pckDataObject.getSku();
                                    txt_Color.setText(Color);
                                }else{
                                    txt_Color.setText("");

                                }
                             }
                        }

                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /*********End Adapter*********/

    class GetRelatedProduct extends TaskExecutor
    {

        protected GetRelatedProduct(Context context,
                                    Bundle bundleData) {
            super(context, bundleData);
        }

        @Override
        protected Object executeTask() {


            try {
                // getting related products
                final ServerResponseVO serverResponseVO = mRelatedProductDetailService.getCategoryProduct(mainActivity, AllURL.NEW_CRM1_URL + Tags.RelatedItemsWebservice, mStringProductId, mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email(),mStringGroupID);

                if (serverResponseVO != null && serverResponseVO.getStatus() != null && !serverResponseVO.getStatus().equalsIgnoreCase("0"))
                {



                    arrayListProductDetails.clear();
                    arrayListProductDetails = new ArrayList<StoreCategoryVO>();
                    arrayListProductDetails.addAll((ArrayList<StoreCategoryVO>) serverResponseVO.getData());


                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.v("log_tag","Error Data "+e.getMessage());
            }


            return null;
        }

    }

    public class GetProductDetails extends TaskExecutor {

        protected GetProductDetails(Context context, Bundle bundleData) {
            super(context, bundleData);


        }


        @Override
        protected Object executeTask() {



            final String productDetailString = getArguments().getString(Tags.Product_json,null);

            Utility.debugger("jvs mStringProductId..."+mStringProductId);
            Utility.debugger("jvs mStringGroupID in detail page..."+mStringGroupID);
            if(productDetailString!=null && !productDetailString.equalsIgnoreCase("")) {
                Utility.debugger("jvs productDetailString in if...");
                JSONObject productDetailObj = null;
                try {
                    productDetailObj = new JSONObject(productDetailString);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MultiAttributeProductService productDetailService = new MultiAttributeProductService();

                ProductDetailVO productDetailVO = productDetailService.parseDirectJSONObject(mainActivity, productDetailObj);

                if (productDetailVO != null) {

                    serverResponseVO = new ServerResponseVO();
                    serverResponseVO.setStatus("1");
                    serverResponseVO.setData(productDetailVO);

                } else {

                    serverResponseVO = new ServerResponseVO();
                    serverResponseVO.setStatus("0");
                    serverResponseVO.setData(null);
                }

            }else{

                Utility.debugger("jvs productDetailString in else isFromOrder..."+isFromOrder);
                try {

                    ResponseVO responseVO;
                    if(isFromOrder){
                                    responseVO = new ResponseVO();
                                    responseVO.setPageId("12");
                                    responseVO.setRequestParams(Tags.SUPPLIER_ID  +mStringSku  +mGetLoginData.getData().getUser().getQes_app_user_id());
                                    responseVO.setResponseId("12"  +Tags.SUPPLIER_ID  +mStringSku+mStringProductId);

                                    MultiAttributeProductService productDetailService = new MultiAttributeProductService();
                                    serverResponseVO = productDetailService.getProductDetailVONamePare(mainActivity, responseVO, mStringProductId, mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email(), mStringGroupID, Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID), getString(R.string.device_type), Tags.mStringGCMID, false);


                    }else
                    {


                        responseVO = new ResponseVO();
                        responseVO.setPageId("12");
                        responseVO.setRequestParams(Tags.SUPPLIER_ID  +mStringSku  +mGetLoginData.getData().getUser().getQes_app_user_id());
                        responseVO.setResponseId("12"  +Tags.SUPPLIER_ID  +mStringSku+mStringProductId);


                        MultiAttributeProductService productDetailService = new MultiAttributeProductService();
                        serverResponseVO = productDetailService.getProductDetailVONamePare(mainActivity, responseVO, mStringProductId, mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email(), mStringGroupID, Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID), getString(R.string.device_type), Tags.mStringGCMID, false);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

          Intent intent =new Intent(mainActivity,FetchProductDetailIntentService.class);

            intent.putExtra(Tags.INTENT_PARAM_SKU,mStringSku);
            intent.putExtra(Tags.INTENT_PARAM_PRODUCT_ID,mStringProductId);
            mainActivity.startService(intent);


            return null;
        }

    }



    public class DeleteWishlistExecutor extends TaskExecutor {
        String stringProductID;

        protected DeleteWishlistExecutor(Context context, Bundle bndl) {
            super(context, bndl);
            stringProductID = bndl.getString(getString(R.string.app_name));
        }

        @Override
        protected Object executeTask() {
            try {
                DeleteWishlistService deleteWishlist = new DeleteWishlistService();
                mServerResponseVODelete = deleteWishlist.deleteWishlist(mainActivity, AllURL.NEW_CRM1_URL + Tags.DeleteWishlistWebservice, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), stringProductID);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public class AddWishlistData extends TaskExecutor {


        protected AddWishlistData(Context context, Bundle bundle) {
            super(context, bundle);

        }

        @Override
        protected Object executeTask() {

            AddWishlistService addWishlist = new AddWishlistService();


            serverResponseVOWishlist = addWishlist.addWishlist(mainActivity, productVOArrayList, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);


            return null;
        }

    }


    public class AddCartData extends TaskExecutor {

        protected AddCartData(Context context, Bundle bundleData) {
            super(context, bundleData);

        }

        @Override
        protected Object executeTask() {

            AddCartService addCart = new AddCartService();
            serverResponseVOCart = addCart.addCart(mainActivity, productDetailVOArrayList, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);

            return null;
        }

    }


}
