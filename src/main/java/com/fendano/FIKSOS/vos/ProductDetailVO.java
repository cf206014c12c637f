/*
 * Holds one product's details, mostly as plain fields with accessors, and turns the current
 * selection into the JSON that cart requests send. The constructor prepares a wrapper in which
 * mainJSONObject maps "data" to orderJSONObject, plus an empty productsArray. generateCartJson or
 * updateCartJson builds one product object and puts it into a fresh productsArray.
 * generateFinalObject then attaches that array as "products" inside a new "data" wrapper. Each
 * build call replaces productsArray, so the final object carries only the product from the latest
 * build, and a build must run before generateFinalObject for the request to contain anything.
 */
package com.fendano.FIKSOS.vos;

import android.util.Log;

import com.fendano.FIKSOS.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.views.FragmentProductDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances are compared and hashed by sku together with magentoId only, so two objects with the
 * same pair count as one product in sets and maps even when their prices, selections or quantities
 * differ.
 */
public class ProductDetailVO {
    private String totalcount;

    private String packageDetails;
    private String setPieces;
    /**
     * Kept apart from the CustAttStock field further down; each has its own accessor pair, and
     * neither is read when the cart JSON is built.
     */
    String CustomAttributeStock;
    private ArrayList<ProductCategoryVO> categoryVOs;
    HashSet<ProductCategoryVO> productCategoryVOs;
    private String url, categoryId, categoryName;
    private String upcNumber;
    private String msg, currency;
    private String supplierId;
    private String itemId;
    private String uid;
    private String itemJson;
    private String productDetailsJson;
    private String qtyIncrement;
    /**
     * Starts as an empty string rather than null, so getAttributeData returns "" until a caller
     * sets another value.
     */
    public String AttributeData = "";
    public String attributeLableJSON;
    public String attributeOptionJSON;
    private JSONObject JSONCOlor;
    private JSONObject JSONSize;
    /**
     * When set, this array is sent as custom_option for the simple-custom detail type; when it is
     * null, generateCartJson asks FragmentProductDetails for the current single selection instead.
     */
    private JSONArray str_CustomAttribute;
    private int time_stamp;
    /**
     * A stock of zero is sent to the cart as an empty string rather than "0", so zero and an unset
     * value look the same in the request.
     */
    int availableStock;
    private String str_ProductMinQty, str_SpecialCode1;
    private String str_ProductMaxQty;
    private String str_ProductCartQty;
    private String str_MaxQtyError;

    public ArrayList<StoreProduct> getStoreProductList() {
        return storeProductList;
    }

    public void setStoreProductList(ArrayList<StoreProduct> storeProductList) {
        this.storeProductList = storeProductList;
    }

    /**
     * Package-private and declared after its accessors; it starts as null until
     * setStoreProductList is called.
     */
    ArrayList<StoreProduct> storeProductList;
    private String str_MinQtyError;
    private boolean isInCart;
    private int rowid;
    private String TaxRate;
    private String CartSRPPrice;
    /**
     * generateCartJson compares this with "0": "0" takes attributes and child_id from the selected
     * package, and any other value takes them from the color and size JSON, ChildID and
     * attribute_string. It must be non-null before a cart build, because equalsIgnoreCase is
     * called on it.
     */
    private String Varient_Direct;
    /**
     * With "0" only the color object goes into the attributes array; any other value sends color
     * followed by size.
     */
    private String SingleAttribute_or_MultiAttribute;

    public String getMagentoId() {
        return magentoId;
    }

    public void setMagentoId(String magentoId) {
        this.magentoId = magentoId;
    }

    /**
     * Sent as uniqueid in the cart JSON, and one of the two fields that equals and hashCode use.
     */
    private String magentoId;

    public String getAttributeColorID() {
        return AttributeColorID;
    }

    public void setAttributeColorID(String attributeColorID) {
        AttributeColorID = attributeColorID;
    }

    /**
     * Sent as attribute_string only on the variant-direct path; the package path builds its own
     * text from the sub-attribute titles.
     */
    private String attribute_string;
    /**
     * Sent as child_id on the variant-direct path only; the package path uses the matched
     * package's unique ID instead.
     */
    private String ChildID;
    private String AttributeID;
    private String AttributeColorID;
    private String optionDetails;
    /**
     * A discount of exactly 0.0 is sent as an empty string; any other value is sent as its decimal
     * text, so 5 becomes "5.0".
     */
    private double discount;
    /**
     * These two are sent as var_ois_special_code_2 and var_ois_special_code_3, and setPieces is
     * sent as var_ois_special_code_1.
     */
    private String oilMRP, oilWSP;
    /**
     * Compared case-insensitively with CONFIGURABLE to choose the cart image; it is independent of
     * typeId, which drives isConfigurable and the SIMPLE branch.
     */
    private String productHomeType;
    private String prd_OutofStock;

    public String getCustomAttStock() {
        return CustomAttStock;
    }

    public void setCustomAttStock(String customAttStock) {
        CustomAttStock = customAttStock;
    }

    /**
     * Kept apart from CustomAttributeStock; the cart builders read neither field.
     */
    private String CustomAttStock;
    private String setPieceCalculation;

    public String getSetPieces() {
        return setPieces;
    }

    public void setSetPieces(String setPieces) {
        this.setPieces = setPieces;
    }

    public String getOilMRP() {
        return oilMRP;
    }

    public void setOilMRP(String oilMRP) {
        this.oilMRP = oilMRP;
    }

    public String getOilWSP() {
        return oilWSP;
    }

    public void setOilWSP(String oilWSP) {
        this.oilWSP = oilWSP;
    }

    private String customOptionDetails;

    public String getCustomOptionId() {
        return customOptionId;
    }

    public void setCustomOptionId(String customOptionId) {
        this.customOptionId = customOptionId;
    }

    private String customOptionId;

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    private String optionId;
    private String sku;
    private String cart_msg;
    private String cart_status;
    private String productId;
    private double mainSpecialPrice;
    private double mainEachprice;
    /**
     * image is the same field that getSmallImageUrl and setSmallImageUrl use.
     * selectedPackageString starts as "" rather than null.
     */
    private String image, imageMain, selectedPackageString = "";
    /**
     * Has no accessor. generateCartJson overwrites it with
     * FragmentProductDetails.packageFirstImage() on the package-based configurable path and then
     * reads it back.
     */
    private String packageImage = "";
    /**
     * Sent as the cart "price", or as an empty string when it is exactly 0.0.
     */
    private double eachPrice;
    /**
     * Always sent through String.valueOf, so unlike price a zero special price goes out as "0.0".
     */
    private double specialPrice;

    private double groupPrice;
    private String minimumQty;

    public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public String getSku() {
		return sku;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	/**
	 * Defaults to false. The cart JSON always sends status "1", whatever this field holds.
	 */
	private boolean status = false;

    public String getMinimumQty() {
		return minimumQty;
	}

	public void setMinimumQty(String minimumQty) {
		this.minimumQty = minimumQty;
	}

	public double getGroupPrice() {
		return groupPrice;
	}

	public void setGroupPrice(double groupPrice) {
		this.groupPrice = groupPrice;
	}

	public double getSpecialPrice() {
		return specialPrice;
	}

	public void setSpecialPrice(double specialPrice) {
		this.specialPrice = specialPrice;
	}

	public double getEachPrice() {
		return eachPrice;
	}

	public void setEachPrice(double eachPrice) {
		this.eachPrice = eachPrice;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
	public String getImageMain() {
		return imageMain;
	}

	public void setImageMain(String image) {
		this.imageMain = image;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		// A case-insensitive match against "configurable" sets isConfigurable to true, and every
		// other value, "simple" included, sets it to false. Any earlier setIsConfigurable call is
		// therefore overwritten here, for example setIsConfigurable(true) followed by
		// setTypeId("Simple") leaves it false.
		if (typeId.equalsIgnoreCase(CONFIGURABLE)){
			setIsConfigurable(true);
		}else{
			setIsConfigurable(false);
		}
		this.typeId = typeId;
	}
	public boolean isConfigurable() {
		return isConfigurable;
	}

	public void setIsConfigurable(boolean isConfigurable) {
		this.isConfigurable = isConfigurable;
	}
	private String typeId;

	public String getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public String getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(String maxPrice) {
		this.maxPrice = maxPrice;
	}

	public String getTotalcount() {
		return totalcount;
	}

	public void setTotalcount(String totalcount) {
		this.totalcount = totalcount;
	}

	private String minPrice;
	private String maxPrice;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
    
    /**
     * @return the upcNumber
     */
    public String getUpcNumber() {
        return upcNumber;
    }

    /**
     * @param upcNumber the upcNumber to set
     */
    public void setUpcNumber(String upcNumber) {
        this.upcNumber = upcNumber;
    }

    /**
     * @return the msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * @param msg the msg to set
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * @return the currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * @param currency the currency to set
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * @return the product_name
     */
    public String getProduct_name() {
        return product_name;
    }

    /**
     * @param product_name the product_name to set
     */
    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the videoUrls
     */
    public ArrayList<String> getVideoUrls() {
        return videoUrls;
    }

    /**
     * @param videoUrls the videoUrls to set
     */
    public void setVideoUrls(ArrayList<String> videoUrls) {
        this.videoUrls = videoUrls;
    }

    /**
     * @return the imageUrls
     */
    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * @param imageUrls the imageUrls to set
     */
    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * @return the srp
     */
    public double getSrp() {
        return srp;
    }

    /**
     * @param srp the srp to set
     */
    public void setSrp(double srp) {
        this.srp = srp;
    }

    /**
     * @return the stockStatus
     */
    public String getStockStatus() {
        return stockStatus;
    }

    /**
     * @param stockStatus the stockStatus to set
     */
    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    /**
     * @return the packageList
     */
    public ArrayList<PackageVO> getPackageList() {
        return packageList;
    }

    /**
     * @param packageList the packageList to set
     */
    public void setPackageList(ArrayList<PackageVO> packageList) {
        this.packageList = packageList;
    }

    /**
     * @return the relatedItemList
     */
    public ArrayList<StoreCategoryVO> getRelatedItemList() {
        return relatedItemList;
    }

    /**
     * @param relatedItemList the relatedItemList to set
     */
    public void setRelatedItemList(ArrayList<StoreCategoryVO> relatedItemList) {
        this.relatedItemList = relatedItemList;
    }

    /**
     * An alias for image: getImage, setImage and these two methods all read and write one field.
     */
    public String getSmallImageUrl() {
        return image;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.image = smallImageUrl;
    }

    public boolean isInOrderList() {
        return isInOrderList;
    }

    public void setIsInOrderList(boolean isInOrderList) {
        this.isInOrderList = isInOrderList;
    }

    private String product_name;
    private String description;
    private ArrayList<String> videoUrls;
    private ArrayList<String> imageUrls;
    /**
     * Starts as an empty list, so getOptionVOArrayList returns a list, not null, until it is
     * replaced.
     */
    private ArrayList<OptionVO> optionVOArrayList = new ArrayList<OptionVO>(0);
    private String is_in_wishlist;
    private double srp;
    private String stockStatus;
    private boolean isInOrderList;
    private ArrayList<PackageVO> packageList;
    private ArrayList<StoreCategoryVO> relatedItemList;
    private String seller_id;
    private String total_count;
    private String unitPrice;

    public String getSelectedPackageString() {
		return selectedPackageString;
	}

	public void setSelectedPackageString(String selectedPackageString) {
		this.selectedPackageString = selectedPackageString;
	}

	public String getCartSRPPrice() {
		return CartSRPPrice;
	}

	public void setCartSRPPrice(String cartSRPPrice) {
		CartSRPPrice = cartSRPPrice;
	}

	public String getVarient_Direct() {
		return Varient_Direct;
	}

	public void setVarient_Direct(String varient_Direct) {
		Varient_Direct = varient_Direct;
	}

	public String getSingleAttribute_or_MultiAttribute() {
		return SingleAttribute_or_MultiAttribute;
	}

	public void setSingleAttribute_or_MultiAttribute(
			String singleAttribute_or_MultiAttribute) {
		SingleAttribute_or_MultiAttribute = singleAttribute_or_MultiAttribute;
	}

	public JSONObject getJSONCOlor() {
		return JSONCOlor;
	}

	public JSONObject getJSONSize() {
		return JSONSize;
	}

	public void setJSONCOlor(JSONObject jSONCOlor) {
		JSONCOlor = jSONCOlor;
	}

	public void setJSONSize(JSONObject jSONSize) {
		JSONSize = jSONSize;
	}

	public double getMainSpecialPrice() {
		return mainSpecialPrice;
	}

	public double getMainEachprice() {
		return mainEachprice;
	}

	public void setMainSpecialPrice(double mainSpecialPrice) {
		this.mainSpecialPrice = mainSpecialPrice;
	}

	public void setMainEachprice(double mainEachprice) {
		this.mainEachprice = mainEachprice;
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

	private String weight;

    public String getOptionDetails() {
		return optionDetails;
	}

	public void setOptionDetails(String optionDetails) {
		this.optionDetails = optionDetails;
	}

	public String getCustomOptionDetails() {
		return customOptionDetails;
	}

	public void setCustomOptionDetails(String customOptionDetails) {
		this.customOptionDetails = customOptionDetails;
	}

	public String getIs_in_wishlist() {
		return is_in_wishlist;
	}

	public void setIs_in_wishlist(String is_in_wishlist) {
		this.is_in_wishlist = is_in_wishlist;
	}
    
    /**
     * An int count kept apart from selectedQuantity; the cart builders send selectedQuantity, not
     * this value.
     */
    public int getCartQuantity() {
		return cartQuantity;
	}

	public void setCartQuantity(int cartQuantity) {
		this.cartQuantity = cartQuantity;
	}

	public int getRowid() {
		return rowid;
	}

	public void setRowid(int rowid) {
		this.rowid = rowid;
	}

	public boolean isInCart() {
		return isInCart;
	}

	public void setIsInCart(boolean isInCart) {
		this.isInCart = isInCart;
	}

	private int cartQuantity;

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String getSelectedPakageId() {
		return selectedPakageId;
	}

	public void setSelectedPakageId(String selectedPakageId) {
		this.selectedPakageId = selectedPakageId;
	}

	public double getSelectedQuantity() {
		return selectedQuantity;
	}

	public void setSelectedQuantity(double selectedQuantity) {
		this.selectedQuantity = selectedQuantity;
	}

	/**
	 * Matched case-insensitively against each PackageVO unique ID in packageList when the cart
	 * JSON is built; null or "" skips the lookup and leaves no package selected.
	 */
	private String selectedPakageId;
	/**
	 * A double, so generateCartJson sends it as text such as "2.0" for 2, while updateCartJson
	 * puts it into the JSON as a number.
	 */
	private double selectedQuantity;

	/**
	 * typeId is compared case-insensitively with SIMPLE in generateCartJson, and with CONFIGURABLE
	 * in setTypeId and for productHomeType.
	 */
	public static final String SIMPLE = "simple";
    public static final String CONFIGURABLE = "configurable";
    
    private String shortdescription;

	public String getShortdescription() {
		return shortdescription;
	}

	public void setShortdescription(String shortdescription) {
		this.shortdescription = shortdescription;
	}

	/**
	 * Public and defaulting to "", so it can be read or written directly as well as through its
	 * accessors.
	 */
	public String main_title = "";

	public String getMain_title() {
		return main_title;
	}

	public void setMain_title(String main_title) {
		this.main_title = main_title;
	}
	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }
    /**
     * Not used in the cart JSON, whose seller_id comes from Tags.SUPPLIER_ID rather than from this
     * field or supplierId.
     */
    public String getSeller_id() {
		return seller_id;
	}

	public void setSeller_id(String seller_id) {
		this.seller_id = seller_id;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getTotal_count() {
		return total_count;
	}

	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}

	public String getItemJson() {
		return itemJson;
	}

	public void setItemJson(String itemJson) {
		this.itemJson = itemJson;
	}

	public String getProductDetailsJson() {
		return productDetailsJson;
	}

	public void setProductDetailsJson(String productDetailsJson) {
		this.productDetailsJson = productDetailsJson;
	}

	public boolean isUpdate() {
		return isUpdate;
	}

	public void setIsUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}

	/**
	 * Defaults to false until setIsUpdate is called.
	 */
	private boolean isUpdate = false;

    /**
     * Starts as an empty list; addAttribute appends to whichever list is current, including one
     * passed to setAttributeList.
     */
    private ArrayList<AttributeVO> attributeList = new ArrayList<AttributeVO>(0);

    public ArrayList<OptionVO> getOptionVOArrayList() {
        return optionVOArrayList;
    }

    public void setOptionVOArrayList(ArrayList<OptionVO> optionVOArrayList) {
        this.optionVOArrayList = optionVOArrayList;
    }

    public ArrayList<AttributeVO> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(ArrayList<AttributeVO> attributeList) {
        this.attributeList = attributeList;
    }

    public HashMap<String, ArrayList<SubAttributeVO>> getSubAttributeVOHashMap() {
        return subAttributeVOHashMap;
    }

    public void setSubAttributeVOHashMap(HashMap<String, ArrayList<SubAttributeVO>> subAttributeVOHashMap) {
        this.subAttributeVOHashMap = subAttributeVOHashMap;
    }

    /**
     * Starts as an empty map. subAttributesMap just below is a separate field and stays null until
     * it is set.
     */
    private HashMap<String, ArrayList<SubAttributeVO>> subAttributeVOHashMap = new HashMap<String, ArrayList<SubAttributeVO>>(0);
	HashMap<String, HashMap<String, SubAttributeVO>> subAttributesMap;
	private ArrayList<SortTypeVO> sortTypeVOs;
	private ArrayList<CoupanVO> coupanVOArrayList;
	private ArrayList<SubAttributeVO> subAttributeVOS;
	private ArrayList<FilterTypeVO> filterTypeVOs;
    public String getPackageDetails() {
        return packageDetails;
    }

    public void setPackageDetails(String packageDetails) {
        this.packageDetails = packageDetails;
    }

    boolean isFilterApplied;
    private boolean isEachAvailable;

	public boolean isEachAvailable() {
		return isEachAvailable;
	}

	public void setIsEachAvailable(boolean isEachAvailable) {
		this.isEachAvailable = isEachAvailable;
	}

	private String productdetailtype;
	private String checkout_one_click_button;
	private String product_return_days;
	private String product_returnable;
	private String return_days;
	private ArrayList<FormURLVO> formURLList;
	private ArrayList<VariantCategoryVO> subvariantCategoryVOS;

	public ArrayList<VariantCategoryVO> getVariantCategoryVOS() {
		return variantCategoryVOS;
	}

	public void setVariantCategoryVOS(ArrayList<VariantCategoryVO> variantCategoryVOS) {
		this.variantCategoryVOS = variantCategoryVOS;
	}

	private ArrayList<VariantCategoryVO> variantCategoryVOS;
	private ArrayList<CustomOptionVO> customOptionList;
	
	public ArrayList<CustomOptionVO> getCustomOptionList() {
		return customOptionList;
	}

	public void setCustomOptionList(ArrayList<CustomOptionVO> customOptionList) {
		this.customOptionList = customOptionList;
	}

	public double getCustonoptionPrice() {
		return custonoptionPrice;
	}

	public void setCustonoptionPrice(double custonoptionPrice) {
		this.custonoptionPrice = custonoptionPrice;
	}

	private double maximumPrice;
	private double minimumPrice;
	/**
	 * Sent as custom_option_price in decimal text, so a value of 0 goes out as "0.0".
	 */
	private double custonoptionPrice;
	private String maximumQty;

	public double getMaximumPrice() {
		return maximumPrice;
	}
	public void setMaximumPrice(double maximumPrice) {
		this.maximumPrice = maximumPrice;
	}
	public double getMinimumPrice() {
		return minimumPrice;
	}

	public void setMinimumPrice(double minimumPrice) {
		this.minimumPrice = minimumPrice;
	}

	public String getMaximumQty() {
		return maximumQty;
	}

	public void setMaximumQty(String maximumQty) {
		this.maximumQty = maximumQty;
	}

	public String getAvg_rating() {
		return avg_rating;
	}

	public void setAvg_rating(String avg_rating) {
		this.avg_rating = avg_rating;
	}

	public String getTotal_rating() {
		return total_rating;
	}

	public void setTotal_rating(String total_rating) {
		this.total_rating = total_rating;
	}

	public String getTotal_reviews() {
		return total_reviews;
	}

	public void setTotal_reviews(String total_reviews) {
		this.total_reviews = total_reviews;
	}

	private String avg_rating;
	private String total_rating;
	private String total_reviews;
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCashondelivery() {
		return cashondelivery;
	}

	public void setCashondelivery(String cashondelivery) {
		this.cashondelivery = cashondelivery;
	}

	private String cashondelivery;

	public String getProductHomeType() {
		return productHomeType;
	}

	public void setProductHomeType(String productHomeType) {
		this.productHomeType = productHomeType;
	}

	public ArrayList<FormURLVO> getFormURLList() {
		return formURLList;
	}

	public String getPrd_OutofStock() {
		return prd_OutofStock;
	}

	public void setPrd_OutofStock(String prd_OutofStock) {
		this.prd_OutofStock = prd_OutofStock;
	}

	public void setFormURLList(ArrayList<FormURLVO> formURLList) {
		this.formURLList = formURLList;
	}

	public ArrayList<VariantCategoryVO> getSubvariantCategoryVOS() {
		return subvariantCategoryVOS;
	}

	public void setSubvariantCategoryVOS(ArrayList<VariantCategoryVO> subvariantCategoryVOS) {
		this.subvariantCategoryVOS = subvariantCategoryVOS;
	}

	public String getReturn_days() {
		return return_days;
	}

	public void setReturn_days(String return_days) {
		this.return_days = return_days;
	}

	public String getProduct_returnable() {
		return product_returnable;
	}

	public void setProduct_returnable(String product_returnable) {
		this.product_returnable = product_returnable;
	}

	public String getProduct_return_days() {
		return product_return_days;
	}

	public void setProduct_return_days(String product_return_days) {
		this.product_return_days = product_return_days;
	}

	public String getCheckout_one_click_button() {
		return checkout_one_click_button;
	}

	public void setCheckout_one_click_button(String checkout_one_click_button) {
		this.checkout_one_click_button = checkout_one_click_button;
	}

	public String getProductdetailtype() {
		return productdetailtype;
	}

	public void setProductdetailtype(String productdetailtype) {
		this.productdetailtype = productdetailtype;
	}

	public int getTime_stamp() {
		return time_stamp;
	}

	public void setTime_stamp(int time_stamp) {
		this.time_stamp = time_stamp;
	}

	public String getSetPieceCalculation() {
		return setPieceCalculation;
	}

	public void setSetPieceCalculation(String setPieceCalculation) {
		this.setPieceCalculation = setPieceCalculation;
	}

	public String getQtyIncrement() {
		return qtyIncrement;
	}

	public void setQtyIncrement(String qtyIncrement) {
		this.qtyIncrement = qtyIncrement;
	}

	/**
	 * Separate from productPickuponly below; generateCartJson sends productPickuponly as
	 * product_pickuponly and never reads this field.
	 */
	private String product_pickuponly;

	public String getProduct_pickuponly() {
		return product_pickuponly;
	}

	public void setProduct_pickuponly(String product_pickuponly) {
		this.product_pickuponly = product_pickuponly;
	}

	public String getProductPickuponly() {
		return productPickuponly;
	}

	public void setProductPickuponly(String productPickuponly) {
		this.productPickuponly = productPickuponly;
	}

	public String getPickuponlyMsg() {
		return PickuponlyMsg;
	}

	public void setPickuponlyMsg(String pickuponlyMsg) {
		PickuponlyMsg = pickuponlyMsg;
	}

	public String getOptionStringID() {
		return optionStringID;
	}

	public void setOptionStringID(String optionStringID) {
		this.optionStringID = optionStringID;
	}

	public String getOptionstring() {
		return optionstring;
	}

	public void setOptionstring(String optionstring) {
		this.optionstring = optionstring;
	}

	private String productPickuponly;
	private String PickuponlyMsg;
	/**
	 * For the simple-custom detail type on a SIMPLE product, optionstring is sent as
	 * attribute_string and optionStringID as attributeid_string.
	 */
	private String optionStringID;
	private String optionstring;

	public String getNoPaymentMsg() {
		return NoPaymentMsg;
	}

	public void setNoPaymentMsg(String noPaymentMsg) {
		NoPaymentMsg = noPaymentMsg;
	}

	public String getPickupCod() {
		return pickupCod;
	}

	public void setPickupCod(String pickupCod) {
		this.pickupCod = pickupCod;
	}

	/**
	 * Sent as pickup_cod in the cart JSON.
	 */
	private String pickupCod;
	private String NoPaymentMsg;

	public String getCart_msg() {
		return cart_msg;
	}

	public void setCart_msg(String cart_msg) {
		this.cart_msg = cart_msg;
	}

	public String getCart_status() {
		return cart_status;
	}

	public void setCart_status(String cart_status) {
		this.cart_status = cart_status;
	}

	public String getAttribute_string() {
		return attribute_string;
	}

	public void setAttribute_string(String attribute_string) {
		this.attribute_string = attribute_string;
	}

	public String getExpiration_date() {
		return expiration_date;
	}

	public void setExpiration_date(String expiration_date) {
		this.expiration_date = expiration_date;
	}

	public String getRestock_date() {
		return restock_date;
	}

	public void setRestock_date(String restock_date) {
		this.restock_date = restock_date;
	}

	private String expiration_date;
	private String restock_date;
	private double selectedPackagePrice;

	public double getSelectedPackagePrice() {
		return selectedPackagePrice;
	}

	public void setSelectedPackagePrice(double selectedPackagePrice) {
		this.selectedPackagePrice = selectedPackagePrice;
	}

	/**
	 * Built in the constructor and replaced by a new wrapper on each generateFinalObject call.
	 */
	JSONObject mainJSONObject;
    /**
     * Created once per instance and reused: each generateFinalObject call replaces its "products"
     * entry rather than adding to it.
     */
    JSONObject orderJSONObject;
    /**
     * Public, and also written by setTypeId, so a direct assignment lasts only until the next
     * setTypeId call.
     */
    public boolean isConfigurable;
    /**
     * Replaced with a new array by each generateCartJson and updateCartJson call, and read by
     * generateFinalObject.
     */
    JSONArray productsArray;
    private JSONArray LabelArray;
    
    /**
     * JSONObject.put declares the checked JSONException, so the setup sits in a try. A failure is
     * printed, and construction still completes.
     */
    public ProductDetailVO() {
        try {
            mainJSONObject = new JSONObject();
            orderJSONObject = new JSONObject();
            // Gives mainJSONObject its "data" wrapper from the start, so getting it before any
            // generateFinalObject call still returns an object of the same shape.
            mainJSONObject.put("data", orderJSONObject);
            productsArray = new JSONArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public ArrayList<SubAttributeVO> getSubAttributeVOS() {
		return subAttributeVOS;
	}

	public void setSubAttributeVOS(ArrayList<SubAttributeVO> subAttributeVOS) {
		this.subAttributeVOS = subAttributeVOS;
	}

    public ArrayList<CoupanVO> getCoupanVOArrayList() {
        return coupanVOArrayList;
    }

    public void setCoupanVOArrayList(ArrayList<CoupanVO> coupanVOArrayList) {
        this.coupanVOArrayList = coupanVOArrayList;
    }

    public ArrayList<SortTypeVO> getSortTypeVOs() {
		return sortTypeVOs;
	}

	public void setSortTypeVOs(ArrayList<SortTypeVO> sortTypeVOs) {
		this.sortTypeVOs = sortTypeVOs;
	}

	public ArrayList<FilterTypeVO> getFilterTypeVOs() {
		return filterTypeVOs;
	}

	public void setFilterTypeVOs(ArrayList<FilterTypeVO> filterTypeVOs) {
		this.filterTypeVOs = filterTypeVOs;
	}

	public String getAttributeData() {
		return AttributeData;
	}

	public void setAttributeData(String attributeData) {
		AttributeData = attributeData;
	}

	public String getAttributeLableJSON() {
		return attributeLableJSON;
	}

	public void setAttributeLableJSON(String attributeLableJSON) {
		this.attributeLableJSON = attributeLableJSON;
	}

	public String getAttributeOptionJSON() {
		return attributeOptionJSON;
	}

	public void setAttributeOptionJSON(String attributeOptionJSON) {
		this.attributeOptionJSON = attributeOptionJSON;
	}

	public HashSet<ProductCategoryVO> getProductCategoryVOs() {
		return productCategoryVOs;
	}

	public void setProductCategoryVOs(HashSet<ProductCategoryVO> productCategoryVOs) {
		this.productCategoryVOs = productCategoryVOs;
	}

	public ArrayList<ProductCategoryVO> getCategoryVOs() {
		return categoryVOs;
	}

	public int getAvailableStock() {
		return availableStock;
	}

	public void setAvailableStock(int availableStock) {
		this.availableStock = availableStock;
	}

	public void setCategoryVOs(ArrayList<ProductCategoryVO> categoryVOs) {
		this.categoryVOs = categoryVOs;
	}

	public boolean isFilterApplied() {
		return isFilterApplied;
	}

	public void setIsFilterApplied(boolean isFilterApplied) {
		this.isFilterApplied = isFilterApplied;
	}

	public String getCustomAttributeStock() {
		return CustomAttributeStock;
	}

	public void setCustomAttributeStock(String customAttributeStock) {
		CustomAttributeStock = customAttributeStock;
	}

	public HashMap<String, HashMap<String, SubAttributeVO>> getSubAttributesMap() {
		return subAttributesMap;
	}

	public void setSubAttributesMap(HashMap<String, HashMap<String, SubAttributeVO>> subAttributesMap) {
		this.subAttributesMap = subAttributesMap;
	}

	public String getStr_PrdErrorMsg() {
		return str_PrdErrorMsg;
	}

	public void setStr_PrdErrorMsg(String str_PrdErrorMsg) {
		this.str_PrdErrorMsg = str_PrdErrorMsg;
	}

	private String str_PrdErrorMsg;
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ProductDetailVO that = (ProductDetailVO) o;

		// sku is compared first, and magentoId only when the skus match; both must be equal for
		// the objects to be equal.
		if (!sku.equals(that.sku)) return false;
		return magentoId.equals(that.magentoId);

	}

	@Override
	public int hashCode() {
		// Combines the two fields used by equals, with null counted as 0; for sku "A" (hash 65)
		// and a null magentoId the result is 31 * 65 = 2015.
		int result = sku != null ? sku.hashCode() : 0;
		result = 31 * result + (magentoId != null ? magentoId.hashCode() : 0);
		return result;
	}

	/**
	 * Appends without any duplicate check, so adding the same attribute twice puts it twice into
	 * the attributes array that generateCartJson builds.
	 */
	public void addAttribute(AttributeVO attributeVO) {
        this.attributeList.add(attributeVO);
    }

    public String getChildID() {
        return ChildID;
    }

    public void setChildID(String childID) {
        ChildID = childID;
    }

    public String getAttributeID() {
        return AttributeID;
    }

    public void setAttributeID(String attributeID) {
        AttributeID = attributeID;
    }


    public String getStr_SpecialCode1() {
        return str_SpecialCode1;
    }

    public void setStr_SpecialCode1(String str_SpecialCode1) {
        this.str_SpecialCode1 = str_SpecialCode1;
    }

	/**
	 * Builds one product object for an add-to-cart request from this object's fields and the
	 * current selection, stores it as the only entry of a new productsArray, and returns it. Call
	 * generateFinalObject afterward to get the full request body. Several values here come from
	 * static methods of FragmentProductDetails, so the result depends on that screen's state when
	 * this runs.
	 */
	public JSONObject generateCartJson() {
		JSONObject product1 = new JSONObject();
		// Each call starts a new array, so earlier products are dropped rather than collected.
		productsArray = new JSONArray();
		try {

			product1.put("qty_increment", getQtyIncrement());
			product1.put("typeid", getTypeId());
			product1.put("product_home_type", getProductHomeType());
			product1.put("name", getProduct_name());
			product1.put("product_pickuponly", getProductPickuponly());
			product1.put("pickup_cod", getPickupCod());
			product1.put("cash_on_delivery", getCashondelivery());
			product1.put("tax_rate", getTaxRate());
			// Zero means no discount and is sent as an empty string; a discount of 12.5 is sent as
			// "12.5".
			if (getDiscount() == 0.0) {
				product1.put("discount", "");
			} else {
				product1.put("discount", String.valueOf(getDiscount()));
			}
			product1.put("minimum_quantity", getMinimumQty());
			product1.put("maximum_quantity", getMaximumQty());
			product1.put("sku", getSku());
			// For a selected quantity of 3 this sends "3.0", because the field is a double.
			product1.put("qty", String.valueOf(getSelectedQuantity()));
			// String.valueOf on a null String field yields the text "null", so an unset value is
			// sent as that text rather than left empty.
			product1.put("var_ois_special_code_1", String.valueOf(getSetPieces()));
			product1.put("var_ois_special_code_2", String.valueOf(getOilMRP()));
			product1.put("var_ois_special_code_3", String.valueOf(getOilWSP()));
			if (getEachPrice() == 0.0) {
				product1.put("price", "");
			} else {
				product1.put("price", String.valueOf(getEachPrice()));
			}
			product1.put("specialprice", String.valueOf(getSpecialPrice()));

			// Products whose home type is not configurable always use image. Configurable ones use
			// the package's first image, or image when that is empty, on the package path, and
			// setPackageImageURL on the variant-direct path.
			if (!getProductHomeType().equalsIgnoreCase(CONFIGURABLE)) {
				product1.put("image", getImage());
			} else {
				if (getVarient_Direct().equalsIgnoreCase("0")) {
					// Reads the image from FragmentProductDetails through a static call and keeps
					// it in packageImage before choosing which image to send.
					packageImage = FragmentProductDetails.packageFirstImage();
					Utility.debugger("jvs add cart packageImage...." + packageImage);
					if (!packageImage.equalsIgnoreCase("")) {
						product1.put("image", packageImage);
					} else {
						product1.put("image", getImage());
					}
				} else {
					product1.put("image", getSetPackageImageURL());
				}
			}
			// A stock of 0 is sent as "", and 7 is sent as "7".
			if (getAvailableStock() == 0) {
				product1.put("available_stock", "");
			} else {
				product1.put("available_stock", String.valueOf(getAvailableStock()));
			}
			// The srp key takes ProductDetails_MainUnitPrice, not the srp double field.
			product1.put("srp", getProductDetails_MainUnitPrice());
			product1.put("uniqueid", getMagentoId());
			product1.put("upc", getUpcNumber());
			product1.put("status", "1");
			product1.put("msg", "");
			product1.put("productid", getProductId());
			// Uses the Tags.SUPPLIER_ID constant, not this object's seller_id or supplierId.
			product1.put("seller_id", Tags.SUPPLIER_ID);
			product1.put("product_detail_type", getProductdetailtype());
			product1.put("custom_option_price", String.valueOf(getCustonoptionPrice()));
			product1.put("product_detail_type", getProductdetailtype());



			// For SIMPLE types this gives attributes and attribute_string first values. Both
			// branches of the variant step below set attributes again, and the attribute_string
			// set here survives only if that step does not replace it.
			if (getTypeId().equalsIgnoreCase(SIMPLE)) {
				product1.put("attributes", new JSONArray());

				// Only the simple-custom detail type sends the option text and its ID string;
				// other simple products send an empty attribute_string.
				if (getProductdetailtype().equalsIgnoreCase(Tags.SIMPLE_CUSTOM_TYPE)) {

					product1.put("attribute_string", getOptionstring());
					product1.put("attributeid_string", getOptionStringID());
					Utility.debugger("jvs detail vo...." + getOptionstring());
					Utility.debugger("jvs detail vo id...." + getOptionStringID());
				} else {

					product1.put("attribute_string", "");
				}


			}

			// This step runs for the simple-custom detail type whatever typeId is. A stored
			// custom-attribute array takes precedence over the fragment's current selection.
			if (getProductdetailtype().equalsIgnoreCase(Tags.SIMPLE_CUSTOM_TYPE)) {


				if (getStr_CustomAttribute() != null) {
					product1.put("custom_option", getStr_CustomAttribute());
				} else {
					product1.put("custom_option", FragmentProductDetails.customOptionSingleSelection());

				}
			}


			PackageVO packageVO = null;
			// Scans every package without stopping, so when several unique IDs match
			// case-insensitively, the last one wins.
			if (selectedPakageId != null && !selectedPakageId.equalsIgnoreCase("")) {
				for (PackageVO vo : packageList) {
					if (vo.getUniqueID().equalsIgnoreCase(selectedPakageId)) {
						packageVO = vo;
					}
				}
			}
			JSONArray attributesArray = new JSONArray();
			// Varient_Direct "0" takes attributes from the selected package, and any other value
			// takes them from the stored color and size JSON.
			if (getVarient_Direct().equalsIgnoreCase("0")) {
				// Attributes come from the selected package; titles are joined with " - "
				String str = "";
				for (AttributeVO attributeVO : getAttributeList()) {
					// Each attribute has its own try, so a failure on one is printed and that
					// attribute is left out while the loop goes on. This includes the case where
					// no package was matched and packageVO is null.
					try {
						JSONObject attributeObj = new JSONObject();
						attributeObj.put("attribute_id", attributeVO.getId());
						// The value is the ID of the SubAttributeVO that the package's attribute
						// map holds under this attribute's key.
						attributeObj.put("value", ((SubAttributeVO) packageVO.getAttributeMap().get(attributeVO.getKey())).getId());
						// Set on every pass with the same package ID, so child_id is present
						// whenever at least one attribute reaches this point.
						product1.put("child_id", packageVO.getUniqueID());
						attributesArray.put(attributeObj);
						str += (((SubAttributeVO) packageVO.getAttributeMap().get(attributeVO.getKey())).getTitle() + " - ");
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				Utility.debugger("jvs attribute String before..." + str);


				// The trailing separator is cut using the length before trimming. For "Red - Large
				// - " (14 characters), trim gives "Red - Large -" and substring(0, 12) keeps "Red
				// - Large ".
				if (!str.equalsIgnoreCase("")) {
					str = str.trim().substring(0, str.length() - 2);
					Utility.debugger("jvs attribute String after....." + str);
					product1.put("attribute_string", str);
				}
				// Replaces any attributes value set by the SIMPLE branch, even with an empty array
				// when no attribute succeeded.
				product1.put("attributes", attributesArray);
			} else {
				Log.v("log_tag", "get Attribute list " + getAttributeList().size());
				JSONArray attributesArray1 = new JSONArray();

				// "0" sends only the color object, and any other value sends color followed by
				// size. A JSON object that was never set goes in as null.
				if (getSingleAttribute_or_MultiAttribute().equalsIgnoreCase("0")) {
					attributesArray1.put(getJSONCOlor());
				} else {
					attributesArray1.put(getJSONCOlor());
					attributesArray1.put(getJSONSize());
				}

				product1.put("attributes", attributesArray1);

				// On this path child_id and attribute_string come straight from the stored fields,
				// replacing values the SIMPLE branch may have set.
				product1.put("child_id", getChildID());
				product1.put("attribute_string", getAttribute_string());


			}

			// The product is added only if every step above succeeded. On an exception,
			// productsArray stays empty, but the partly filled product1 is still returned.
			productsArray.put(product1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return product1;
	}

	/**
	 * Wraps the latest productsArray as "products" inside orderJSONObject, and that inside a new
	 * top-level object under "data". A second call without a new build sends the same product
	 * again.
	 */
	public JSONObject generateFinalObject() {
		try {
			orderJSONObject.put("products", productsArray);
			// A new wrapper is made on each call, while orderJSONObject itself is reused, so
			// objects returned by earlier calls share it and see its updated products.
			mainJSONObject = new JSONObject();
			mainJSONObject.put("data", orderJSONObject);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return mainJSONObject;
	}
	/**
	 * Builds the smaller update request with only productid, qty and itemid, and stores it as the
	 * only entry of a new productsArray for generateFinalObject. Unlike generateCartJson, qty is
	 * put as a number, for example 2.0, not as text.
	 */
	public JSONObject updateCartJson() {
		JSONObject product1 = new JSONObject();
		productsArray = new JSONArray();
		try {

			product1.put("productid", getProductId());
			product1.put("qty",  getSelectedQuantity());
			product1.put("itemid",  getItemId());
			productsArray.put(product1);
		} catch (Exception e) {
			Utility.debugger("cart: updateCartJson error ");
			e.printStackTrace();
		}
		return product1;
	}

	public ArrayList<ProductTagVO> getProductTagVOS() {
		return productTagVOS;
	}

	public void setProductTagVOS(ArrayList<ProductTagVO> productTagVOS) {
		this.productTagVOS = productTagVOS;
	}

	private ArrayList<ProductTagVO> productTagVOS;

	public JSONArray getLabelArray() {
		return LabelArray;
	}

	public void setLabelArray(JSONArray labelArray) {
		LabelArray = labelArray;
	}

	private String setPackageImageURL;

	/**
	 * Sent as the cart image only for configurable products on the variant-direct path.
	 */
	public String getSetPackageImageURL() {
		return setPackageImageURL;
	}

	public void setSetPackageImageURL(String setPackageImageURL) {
		this.setPackageImageURL = setPackageImageURL;
	}

	private String ProductDetails_MainUnitPrice;

	/**
	 * Sent under the srp key in generateCartJson, as the stored text without conversion.
	 */
	public String getProductDetails_MainUnitPrice() {
		return ProductDetails_MainUnitPrice;
	}

	public void setProductDetails_MainUnitPrice(String productDetails_MainUnitPrice) {
		ProductDetails_MainUnitPrice = productDetails_MainUnitPrice;
	}

    public String getStr_ProductMinQty() {
        return str_ProductMinQty;
    }

    public void setStr_ProductMinQty(String str_ProductMinQty) {
        this.str_ProductMinQty = str_ProductMinQty;
    }

	public String getStr_ProductMaxQty() {
		return str_ProductMaxQty;
	}

	public void setStr_ProductMaxQty(String str_ProductMaxQty) {
		this.str_ProductMaxQty = str_ProductMaxQty;
	}

	public String getStr_ProductCartQty() {
		return str_ProductCartQty;
	}

	public void setStr_ProductCartQty(String str_ProductCartQty) {
		this.str_ProductCartQty = str_ProductCartQty;
	}

	public String getStr_MaxQtyError() {
		return str_MaxQtyError;
	}

	public void setStr_MaxQtyError(String str_MaxQtyError) {
		this.str_MaxQtyError = str_MaxQtyError;
	}

	public String getStr_MinQtyError() {
		return str_MinQtyError;
	}

	public void setStr_MinQtyError(String str_MinQtyError) {
		this.str_MinQtyError = str_MinQtyError;
	}

	/**
	 * Read by generateCartJson for the simple-custom detail type; null there makes the builder
	 * fall back to the fragment's single selection.
	 */
	public JSONArray getStr_CustomAttribute() {
		return str_CustomAttribute;
	}

	public void setStr_CustomAttribute(JSONArray str_CustomAttribute) {
		this.str_CustomAttribute = str_CustomAttribute;
	}
}
