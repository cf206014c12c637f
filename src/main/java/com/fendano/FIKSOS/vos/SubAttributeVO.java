package com.fendano.FIKSOS.vos;

/**
 * One option of a variant attribute (e.g. "Red" of the colour attribute). The same option appears in the
 * attribute's list and in each package's attribute map as separate objects, so two of them are equal when
 * they have the same attribute key and id.
 */
public class SubAttributeVO {
    private String id, title, parent_key;
    private boolean isAvailable = true;
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setParent_key(String parent_key) {
        this.parent_key = parent_key;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubAttributeVO)) {
            return false;
        }
        SubAttributeVO other = (SubAttributeVO) obj;
        return same(parent_key, other.parent_key) && same(id, other.id);
    }

    @Override
    public int hashCode() {
        return 31 * (parent_key == null ? 0 : parent_key.hashCode()) + (id == null ? 0 : id.hashCode());
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
