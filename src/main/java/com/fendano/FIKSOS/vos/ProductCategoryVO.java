/*
 * Represents a product category with an id, a name and a selection flag. Equality and hashing use
 * only the id and the name.
 */
package com.fendano.FIKSOS.vos;

public class ProductCategoryVO {

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * This flag is left out of equals and hashCode, so two categories that differ only here are
     * equal, and a HashSet keeps just one of them.
     */
    boolean isSelected;
    String categotyId, categoryName;

    public String getCategotyId() {
        return categotyId;
    }

    public void setCategotyId(String categotyId) {
        this.categotyId = categotyId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Null-aware comparison: two null ids match, but a null id and a non-null id do not. Names are
     * compared the same way.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductCategoryVO that = (ProductCategoryVO) o;

        if (categotyId != null ? !categotyId.equals(that.categotyId) : that.categotyId != null)
            return false;
        return categoryName != null ? categoryName.equals(that.categoryName) : that.categoryName == null;
    }

    @Override
    public int hashCode() {
        // Example: id "a" with a null name gives 97 * 31 + 0 = 3007. Changing the id or name after
        // adding the object to a hash set leaves it in the wrong bucket.
        int result = categotyId != null ? categotyId.hashCode() : 0;
        result = 31 * result + (categoryName != null ? categoryName.hashCode() : 0);
        return result;
    }

}
