package com.fendano.FIKSOS.vos;

/**
 * One choice of a custom option: its name, value, extra price and stock.
 * bln_Selection marks the choice picked on the bottom sheet, selected the one checked on the details page.
 */
public class OptionVO {
    private String name, value, type, pStock;
    private double price;
    private boolean bln_Selection, selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getpStock() {
        return pStock;
    }

    public void setpStock(String pStock) {
        this.pStock = pStock;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isBln_Selection() {
        return bln_Selection;
    }

    public void setBln_Selection(boolean bln_Selection) {
        this.bln_Selection = bln_Selection;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
