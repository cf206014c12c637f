/*
 * Holds one package record as a mutable bean: identifiers, names, quantities, prices, stock,
 * attribute maps, image URLs and raw JSON text. Every value is set and read through plain getters
 * and setters, and nothing is derived from another field. Behaviour beyond storage lies in three
 * places. Identity (equals and hashCode) rests on packageID, sorting (compareTo) rests on
 * colorCode, and addAttribute writes into whatever map setAttributeMap last stored, so that setter
 * must run before any attribute is added.
 */
package com.fendano.FIKSOS.vos;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Natural order comes from colorCode, while equality comes from packageID. A compareTo result of 0
 * therefore does not mean equals is true, and the reverse also holds, so sorted collections and
 * hash collections can group the same objects differently.
 */
public class PackageVO implements Comparable<PackageVO>{
    /**
     * Sole input to equals and hashCode. Changing it while the object sits in a HashSet or is a
     * HashMap key leaves it filed under the old hash.
     */
    String packageID;
    String packageName;
    String packageDetialJSON;
    /**
     * Count held as an int here, while minimumQuantity and maximumQuantity below are doubles. The
     * setters copy values across without converting or checking them, so the fields are
     * independent.
     */
    int packageQty;
    double maximumQuantity;
    /**
     * Boxed, unlike the primitive quantity fields, so it stays null until setIncrementQuantity is
     * called instead of defaulting to 0.0. Unboxing the getter's result without a null check
     * throws NullPointerException.
     */
    Double incrementQuantity;
    double packagePrice;
    /**
     * Minimum and maximum are also kept as text here, separate from the double minimumQuantity and
     * maximumQuantity. Nothing in this class keeps the two forms in step.
     */
    String minimumQty;
    String maximumQty;
    OfferVO offerVO;
    String productId;
    String Config;
    String ChildID;
    String AttributeString;
    String AttributeColor;
    String ConfigCombiNation;
    private String twoWSPPrice;
    private String oneMRPPrice;
    private String colorCode;
    private String sizeCode;
    private String displayPieceCalculation;

    String subProductId;
    String description;
    double minimumQuantity;
    double price;
    double specialPrice;
    double groupPrice;
    int stockStatus;
    double discount;
    String attributeId;
    /**
     * Starts null. The getter and setter hand over the same list object, so later edits by a
     * caller show up here.
     */
    private ArrayList<String> imageUrls;
    String uniqueID;
    /**
     * Starts null and is never created inside this class. addAttribute depends on a map having
     * been supplied through setAttributeMap first.
     */
    HashMap<String,SubAttributeVO> attributeMap;

    String type;
    String sku;
    String upc;
    String purchaseTypeId;
    String Color;
    String size;
    int availableStock;
    int NormalPiece;

    String dimensions;
    String cube;

    private String ConfigAttribute1;
    private String ConfigAttribute2;
    private String str_ChildID;
    /**
     * Explicitly zero on construction; the setters below are the only code here that changes it.
     */
    int plusMinus = 0;
    int PieceCalculation = 0;
    String weight;
    String TaxRate;

    private String JSONLabel;
    private String JSONOptions;


    /**
     * Two-level map with an outer String key leading to an inner map from String to
     * SubAttributeVO. It starts null and is stored by reference, so both levels remain shared with
     * whoever passed it in.
     */
    HashMap<String, HashMap<String,SubAttributeVO>> subAttributesMap;


    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        this.Color = color;
    }


    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }


    public String getMaximumQty() {
        return maximumQty;
    }

    public void setMaximumQty(String maximumQty) {
        this.maximumQty = maximumQty;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }


    public String getTaxRate() {
        return TaxRate;
    }

    public void setTaxRate(String taxRate) {
        TaxRate = taxRate;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public String getSubProductId() {
        return subProductId;
    }

    public void setSubProductId(String subProductId) {
        this.subProductId = subProductId;
    }

    public String getPackageDetialJSON() {
        return packageDetialJSON;
    }

    public void setPackageDetialJSON(String packageDetialJSON) {
        this.packageDetialJSON = packageDetialJSON;
    }

    /**
     * Returns the stored list itself rather than a copy, or null if none was set.
     */
    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public double getMaximumQuantity() {
        return maximumQuantity;
    }

    public void setMaximumQuantity(double maximumQuantity) {
        this.maximumQuantity = maximumQuantity;
    }

    /**
     * May return null; see the field comment above.
     */
    public Double getIncrementQuantity() {
        return incrementQuantity;
    }

    public void setIncrementQuantity(Double incrementQuantity) {
        this.incrementQuantity = incrementQuantity;
    }

    /**
     * Returns the live nested map, so changes made through it affect this object.
     */
    public HashMap<String, HashMap<String, SubAttributeVO>> getSubAttributesMap() {
        return subAttributesMap;
    }

    public String getCube() {
        return cube;
    }

    public void setCube(String cube) {
        this.cube = cube;
    }

    public String getDimensions() {
        return dimensions;
    }

    public void setDimensions(String dimensions) {
        this.dimensions = dimensions;
    }

    /**
     * Keeps the caller's map reference as is. No copy is made, and null is accepted.
     */
    public void setSubAttributesMap(HashMap<String, HashMap<String, SubAttributeVO>> subAttributesMap) {
        this.subAttributesMap = subAttributesMap;
    }

    public String getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public int getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(int stockStatus) {
        this.stockStatus = stockStatus;
    }


    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getPackageQty() {
        return packageQty;
    }

    public void setPackageQty(int packageQty) {
        this.packageQty = packageQty;
    }

    public double getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getMinimumQty() {
        return minimumQty;
    }

    public void setMinimumQty(String minimumQty) {
        this.minimumQty = minimumQty;
    }

    public OfferVO getOfferVO() {
        return offerVO;
    }

    public void setOfferVO(OfferVO offerVO) {
        this.offerVO = offerVO;
    }

    public String getPurchaseTypeId() {
        return purchaseTypeId;
    }

    public void setPurchaseTypeId(String purchaseTypeId) {
        this.purchaseTypeId = purchaseTypeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public int getAvailableStock() {
        return availableStock;
    }

    public void setAvailableStock(int availableStock) {
        this.availableStock = availableStock;
    }



    public double getMinimumQuantity() {
        return minimumQuantity;
    }

    public void setMinimumQuantity(double minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public HashMap<String, SubAttributeVO> getAttributeMap() {
        return attributeMap;
    }

    /**
     * Stores the reference that addAttribute will later mutate. Passing null, or never calling
     * this, makes addAttribute throw NullPointerException.
     */
    public void setAttributeMap(HashMap<String, SubAttributeVO> attributeMap) {
        this.attributeMap = attributeMap;
    }

    public double getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(double specialPrice) {
        this.specialPrice = specialPrice;
    }

    public double getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }
    /**
     * Puts the attribute into attributeMap under name. HashMap semantics apply: a repeated name
     * replaces the earlier value, and a null name or value is allowed. The caller's map sees the
     * change because it is the same object.
     */
    public void addAttribute(String name,
                             SubAttributeVO attribute) {
        attributeMap.put(name, attribute);
    }

    public String getConfig() {
        return Config;
    }

    public void setConfig(String config) {
        Config = config;
    }

    public String getChildID() {
        return ChildID;
    }

    public void setChildID(String childID) {
        ChildID = childID;
    }

    public void setAttributeString(String attributeString) {
        AttributeString = attributeString;
    }

    public String getAttributeString() {
        return AttributeString;
    }

    public String getAttributeColor() {
        return AttributeColor;
    }

    public void setAttributeColor(String attributeColor) {
        AttributeColor = attributeColor;
    }

    public String getStr_ChildID() {
        return str_ChildID;
    }

    public void setStr_ChildID(String str_ChildID) {
        this.str_ChildID = str_ChildID;
    }

    public int getPlusMinus() {
        return plusMinus;
    }

    public void setPlusMinus(int plusMinus) {
        this.plusMinus = plusMinus;
    }

    public int getPieceCalculation() {
        return PieceCalculation;
    }

    public void setPieceCalculation(int pieceCalculation) {
        PieceCalculation = pieceCalculation;
    }

    public void setNormalPiece(int normalPiece) {
        NormalPiece = normalPiece;
    }

    public int getNormalPiece() {
        return NormalPiece;
    }

    public String getConfigCombiNation() {
        return ConfigCombiNation;
    }

    public void setConfigCombiNation(String configCombiNation) {
        ConfigCombiNation = configCombiNation;
    }

    public String getConfigAttribute1() {
        return ConfigAttribute1;
    }

    public String getConfigAttribute2() {
        return ConfigAttribute2;
    }

    public void setConfigAttribute1(String configAttribute1) {
        ConfigAttribute1 = configAttribute1;
    }

    public void setConfigAttribute2(String configAttribute2) {
        ConfigAttribute2 = configAttribute2;
    }

    public String getJSONLabel() {
        return JSONLabel;
    }

    public void setJSONLabel(String JSONLabel) {
        this.JSONLabel = JSONLabel;
    }

    public String getJSONOptions() {
        return JSONOptions;
    }

    public void setJSONOptions(String JSONOptions) {
        this.JSONOptions = JSONOptions;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getSizeCode() {
        return sizeCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setSizeCode(String sizeCode) {
        this.sizeCode = sizeCode;
    }

    public String getDisplayPieceCalculation() {
        return displayPieceCalculation;
    }

    public void setDisplayPieceCalculation(String displayPieceCalculation) {
        this.displayPieceCalculation = displayPieceCalculation;
    }

    public String getOneMRPPrice() {
        return oneMRPPrice;
    }

    public void setOneMRPPrice(String oneMRPPrice) {
        this.oneMRPPrice = oneMRPPrice;
    }


    public String getTwoWSPPrice() {
        return twoWSPPrice;
    }

    public void setTwoWSPPrice(String twoWSPPrice) {
        this.twoWSPPrice = twoWSPPrice;
    }


    /**
     * Two packages are equal when they are the same class and hold equal packageID strings. Every
     * other field is ignored, so records with ID "P1" but different prices or colours count as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a plain
        // PackageVO, even when the IDs match.
        if (o == null || getClass() != o.getClass()) return false;

        PackageVO packageVO = (PackageVO) o;

        // Null-safe comparison. Two null IDs are equal, and a null ID never equals a non-null one.
        return packageID != null ? packageID.equals(packageVO.packageID) : packageVO.packageID == null;

    }

    /**
     * Consistent with equals because both use only packageID. Equal objects therefore always
     * produce the same hash.
     */
    @Override
    public int hashCode() {
        // A null ID hashes to 0, matching the rule in equals that two null IDs are equal.
        return packageID != null ? packageID.hashCode() : 0;
    }

    /**
     * Ascending order by colorCode, for example by Collections.sort. Both objects must have a
     * non-null color code: a null on this side throws when getColorCode() is dereferenced, and a
     * null argument makes String.compareTo throw.
     */
    @Override
    public int compareTo(PackageVO productVO) {
        // String.compareTo orders by UTF-16 code units and is case-sensitive. For example, "B"
        // sorts before "R", and "Z" sorts before "a" because uppercase letters have lower code
        // units. Packages with identical codes return 0 and keep their relative order under a
        // stable sort.
        return getColorCode().compareTo(productVO.getColorCode());
    }
}
