/*
 * Carries the state of a product search: result products, filter and sort options, a category set,
 * price bounds, counts and flags for applied filters and resets. The price fields form two pairs,
 * minPrice/maxPrice and filterMinPrice/filterMaxPrice. setMinPrice and setMaxPrice write both
 * fields of their pair, while the filter setters write only the filter field, so the order of
 * calls decides the final filter values.
 */
package com.fendano.FIKSOS.vos;

import java.util.ArrayList;
import java.util.HashSet;

public class SearchVO {
    ArrayList<FilterTypeVO> filterTypeVOs;
    ArrayList<ProductDetailVO> productDetailVOs;
    /**
     * A HashSet, so categories with equal id and name collapse into one entry whatever their
     * selection flag is.
     */
    HashSet<ProductCategoryVO> productCategoryVOs;
    ArrayList<SortTypeVO> sortTypeVOS;

    public ArrayList<SortTypeVO> getSortTypeVOS() {
        return sortTypeVOS;
    }

    public void setSortTypeVOS(ArrayList<SortTypeVO> sortTypeVOS) {
        this.sortTypeVOS = sortTypeVOS;
    }

    public ArrayList<FilterTypeVO> getFilterTypeVOs() {
        return filterTypeVOs;
    }

    public void setFilterTypeVOs(ArrayList<FilterTypeVO> filterTypeVOs) {
        this.filterTypeVOs = filterTypeVOs;
    }

    boolean isFilterApplied, isResetApplied;
    double filterMinPrice, filterMaxPrice, minPrice, maxPrice;
    int totalCount;
    /**
     * The page count is kept as text, while totalCount is an int.
     */
    String pageCount;

    public boolean isResetApplied() {
        return isResetApplied;
    }

    public void setResetApplied(boolean resetApplied) {
        isResetApplied = resetApplied;
    }

    public boolean isFilterApplied() {
        return isFilterApplied;
    }

    public void setIsFilterApplied(boolean filterApplied) {
        isFilterApplied = filterApplied;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public double getFilterMinPrice() {
        return filterMinPrice;
    }

    public void setFilterMinPrice(double filterMinPrice) {
        this.filterMinPrice = filterMinPrice;
    }

    public double getFilterMaxPrice() {
        return filterMaxPrice;
    }

    public void setFilterMaxPrice(double filterMaxPrice) {
        this.filterMaxPrice = filterMaxPrice;
    }

    public void setTotalCount(int totalCount) {

        this.totalCount = totalCount;
    }

    public double getMinPrice() {
        return minPrice;
    }

    /**
     * Also overwrites filterMinPrice. Example: setFilterMinPrice(20) followed by setMinPrice(10)
     * leaves both fields at 10, so set the filter bound after this call if it should differ.
     */
    public void setMinPrice(double minPrice) {
        this.filterMinPrice = minPrice;
        this.minPrice = minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    /**
     * Does the same for the upper bound, overwriting filterMaxPrice as well as maxPrice.
     */
    public void setMaxPrice(double maxPrice) {
        this.filterMaxPrice = maxPrice;
        this.maxPrice = maxPrice;
    }

    public ArrayList<ProductDetailVO> getProductDetailVOs() {
        return productDetailVOs;
    }

    public void setProductDetailVOs(ArrayList<ProductDetailVO> productDetailVOs) {
        this.productDetailVOs = productDetailVOs;
    }

    public HashSet<ProductCategoryVO> getProductCategoryVOs() {
        return productCategoryVOs;
    }

    public void setProductCategoryVOs(HashSet<ProductCategoryVO> productCategoryVOs) {
        // Calls iterator() on the argument, so a null set throws NullPointerException before
        // anything is stored. A non-null set is kept by reference.
        productCategoryVOs.iterator();
        this.productCategoryVOs = productCategoryVOs;
    }
}
