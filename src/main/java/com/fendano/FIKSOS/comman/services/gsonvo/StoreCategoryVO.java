/*
 * Describes one category section of a store screen: an id, a view type, a title, an integer
 * position and lists of products, tags and product details. Identity and ordering both depend on
 * index alone, because equals, hashCode and compareTo each compare just that int. Sorting a list
 * of these therefore puts sections in ascending index order. Two sections with the same index
 * count as duplicates in sets and maps, whatever their other fields.
 */
package com.fendano.FIKSOS.comman.services.gsonvo;

import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ProductTagVO;
import com.fendano.FIKSOS.vos.StoreProduct;

import java.util.ArrayList;

public class StoreCategoryVO implements Comparable {

    private String category_id;

    private String view_type;

    private String title;

    /**
     * Drives equality, hashing and sorting. Changing it while the object is a key in a HashMap or
     * an element of a HashSet makes lookups miss, because the hash changes.
     */
    private int index;

    private ArrayList<StoreProduct> productList;

    private ArrayList<ProductTagVO> productTagVOS;

    private String MainThemeID;

    private ArrayList<ProductDetailVO> productDetailsVO;

    public String getMainThemeID() {
        return MainThemeID;
    }

    public void setMainThemeID(String mainThemeID) {
        MainThemeID = mainThemeID;
    }

    public ArrayList<ProductDetailVO> getProductDetailsVO() {
        return productDetailsVO;
    }

    public void setProductDetailsVO(ArrayList<ProductDetailVO> productDetailsVO) {
        this.productDetailsVO = productDetailsVO;
    }

    /**
     * The argument is cast without a type check, so a non-StoreCategoryVO throws
     * ClassCastException and null throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        int index1 = ((StoreCategoryVO) obj).getIndex();
        return index1 == this.index;
    }

    @Override
    public int hashCode() {
        int result = index;
        return result;
    }

    public ArrayList<ProductTagVO> getProductTagVOS() {
        return productTagVOS;
    }

    public void setProductTagVOS(ArrayList<ProductTagVO> productTagVOS) {
        this.productTagVOS = productTagVOS;
    }

    public String getView_type() {
        return view_type;
    }

    public void setView_type(String view_type) {
        this.view_type = view_type;
    }

    public int getIndex() {
        return index;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<StoreProduct> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<StoreProduct> productList) {
        this.productList = productList;
    }

    /**
     * For example, with this index 2: another index 5 gives -1, another index 2 gives 0, and
     * another index 1 gives 1. This sorts sections in ascending order.
     */
    @Override
    public int compareTo(Object another) {
        if (((StoreCategoryVO) another).getIndex() == index)
            return 0;
        if (((StoreCategoryVO) another).getIndex() > index)
            return -1;
        return 1;
    }
}
