/*
 * Pairs two lists, one of HelpUsServe entries and one of SalesRepres entries. Each list is stored
 * and returned by reference, with no copying.
 */
package com.fendano.FIKSOS.vos;

import java.util.ArrayList;

public class SalesRepreHelpUS {
    /**
     * Both lists are null until their setters run.
     */
    ArrayList<HelpUsServe>helpUsServeVo;
    ArrayList<SalesRepres>salesRepreVo;

    public ArrayList<HelpUsServe> getHelpUsServeVo() {
        return helpUsServeVo;
    }

    public void setHelpUsServeVo(ArrayList<HelpUsServe> helpUsServeVo) {
        this.helpUsServeVo = helpUsServeVo;
    }

    public ArrayList<SalesRepres> getSalesRepreVo() {
        return salesRepreVo;
    }

    public void setSalesRepreVo(ArrayList<SalesRepres> salesRepreVo) {
        this.salesRepreVo = salesRepreVo;
    }
}
