/*
 * Holds one set of app configuration settings as a plain mutable bean. It covers version and
 * update data, signup form fields with their paired required markers, price display choices,
 * checkout, wallet, store contact and chat options, a list of image URLs and a list of MultiStore
 * entries. An instance is filled through the no-argument constructor and setters, or through the
 * nine-argument constructor for version data only, and values are read back through getters. No
 * method here validates, converts or derives anything, so the meaning of each string, and any null
 * check, is left to the code that reads it.
 */
package com.fendano.FIKSOS.vos;

import java.util.ArrayList;

public class AppVersionVO {
	/**
	 * These fields have no access modifier, so they are package-private: other classes in
	 * com.fendano.FIKSOS.vos can read and assign them directly without going through the
	 * accessors. None of the fields in the class has an initializer, so each one is null until a
	 * constructor, a setter or direct package access assigns it. The nine names on this line are
	 * the only ones the nine-argument constructor fills.
	 */
	String version_id, seller_id, device_type, device_version, baseurl, update_status, update_message, created_at, app_theme;
	/**
	 * Every setting here is kept as a String rather than a boolean or number. A flag such as
	 * skuenable holds whatever text it was given, and the caller must compare that text itself,
	 * handling null when the value was never set.
	 */
	String skuenable, zopimGuest, guest_login, skuname;
	/**
	 * Many signup settings come in pairs: a value field and a companion ending in _required or
	 * Require, such as signup_customer_code with signup_customer_code_required. The bean stores
	 * each half independently, so setting one never changes or checks the other.
	 */
	String signup_address1, signup_address2, salesrepresentative, signupflag, signup_customer_code, signup_customer_code_required;
	String webstore_popup_enabled, tax_id, pull_to_refresh, zopimKey, show_product_specification;
	String business_card, signup_district, enable_leftmenu_brands, enable_leftmenu_manufacturer, wallet_feature;
	String signup_birth_date, signup_gender, signup_gstname, signup_gstname_required;
	String signup_state, signup_state_required, signup_city, signup_city_required;
	String signup_postcode, signup_postcode_required, multilanguage, signupIsCustomer, signupIsCustomerRequired;
	/**
	 * The signup pairs on this line and the next four follow the same value-plus-required pattern,
	 * each with its own getter and setter further down.
	 */
	String signup_taxid, signup_taxid_required, signup_language, signup_language_required;
	String signup_billing, signup_billing_required, signup_shipping, signup_shipping_required;
	String signup_fax, signup_fax_required, signup_business_type, signup_business_type_required;
	String signup_website, signup_website_required, signup_country, signup_country_required;
	String signup_telephone, signup_telephone_required, login_with_otp, show_nofity_price_drop;
	/**
	 * stable_version is held as text beside device_version, and nothing here compares the two.
	 */
	String enable_social_media, stable_version, shopify;
	String companyname, resaleid, poweredby, helpus, resalecertificate, show_referral_code, show_multiple_coupons;
	String AppAutoLogout;
	/**
	 * These names mix capitalization styles, as in AlmanaFlagZone next to Addaddress_State_Show.
	 * Each accessor repeats its field's exact spelling, so renaming one means changing the field,
	 * its getter and its setter together, plus any direct package access.
	 */
	String AlmanaFlagZone, AlmanaFlagCity, Addaddress_State_Show, CountryOnlyDisplay, AddAddress_State_Default, SignupIsCreditRequire;
	String Show_only_Price_homePage_ListingPage, Show_MRP_FIRST_HOMEPAGE_LISTINGPAGE, HideDiscount_InProductDetailsPage;
	String ShowOnlyPrice_DetailsPage, ShowMRP_First_DetailsPage, Show_Strike_MRP_DetailsPage, Tamboli_Behaviour;
	String Add_CART_WHEN_ZERO_SET, NotifyEnable_Guest,SignupAadharNo;
	String FirstVarientPackageList, SecondVarientPackageList, DisplayText_To_Icon,SHowSKUConfigPackageListwise;
	String Disbale_Share_HTML_Details, Biometric_Login, Show_StrikeOnHomePage_LisitngPage;
	/**
	 * MultoStore and MultiStoreCountry are separate String fields, apart from the arl_MultiStore
	 * list. The class does not link them, so setting one leaves the others as they were.
	 */
	String CustomerVirtualAccount, EnableGuestCheckout, WatsappChatNo,WatsappChat,MultoStore,MultiStoreCountry;
	String FeedbackForm_AfterPayment, FilterPriceText, Enlarge_Image_ProductDetail, show_PickupMsg_MsgProductDetails, show_Pickup_ProductDetails;
	String show_ReturnPolicyMsg_ProductDetails, show_ReturnPolicy_ProductDetails, Platform;
	String LoadCategoryEveryTime, ShowWSPPrice, RedPriceHideOffer;
	String HideCommentBox, Share_Price_With_Discount, Share_Price_Without_Discount_Price, Show_ShareWith_Other_Options;
	String Show_WSP_PPRICE, ShowOrderReturnable, ShowSpinner_Varient, ShowZipCodeProductDetails;
	String QuickCheckoutProductDetailsPage, QuickcheckoutFeatureName, QuickCheckoutFeature;
	/**
	 * CartMinOrderQuantity looks numeric but is a String. Whoever reads it must parse it.
	 * Integer.parseInt("2") gives 2, while "2.5", a blank or null would throw instead.
	 */
	String HideChatBox_HomePage, GiftBoxCalculation, VegNonVegIcon, CartMinOrderQuantity, Zola_Hide_Attribute_Options;
	/**
	 * This declaration runs over two lines; SameAsBillingAddress and Show_GST_AllPages belong to
	 * it as ordinary package-private Strings.
	 */
	String CheckWebstoreURL, TotalSavingCheckout, IncreaseGridviewCellSize, RequiredFieldSignup, RequredOrderCancel,
			SameAsBillingAddress, Show_GST_AllPages;

	String CheckByPassPaymentMethod, QuickCheckoutButtonBGColor, QuickCheckoutTextColor, ProductWise_YourSavingLabel_Cartpage;
	/**
	 * Only these three fields and imageUrls on the next line are private. Every other field can be
	 * reached directly within the package, so a change that depends on all writes going through a
	 * setter cannot count on that for the package-private fields.
	 */
	private String Stock_MinOrder,MainPrice_Text, WSPPrice_Text;
	/**
	 * The setter stores the caller's list reference and the getter returns that same reference,
	 * with no copy made. A list added to after setImageUrls, or changed through getImageUrls, is
	 * seen the same way by every holder of the reference.
	 */
	private ArrayList<String> imageUrls;
	String ShowCategoryImage;
	String DisableOISPrice,EnableBarcodeSearchPage;
	String Wallet_WithdrawDate,Min_Wallet_Amount;
	String StoreName,StoreEmail,StorePhoneNo;
	String ProductDetails_Varient,ShowFashionMsgMultiple;
	String SignupAgentName, SignupAgentMobileNo, SignupPancardChoose;
	String SignupAgentNameRequire, SignupAgentMobileNoRequire, SignupPancardChooseRequire;
	String Pancard,PancardRequire,ProductUnitDetailScreen,UpdateCartAPIEverytime,ShowCategoryInProductListingPage;
	/**
	 * arl_MultiStore is shared by reference in the same way as imageUrls. It stays null until
	 * setArl_MultiStore runs, so any loop over getArl_MultiStore must first check for null.
	 */
	ArrayList<MultiStore> arl_MultiStore;

	/**
	 * From here on, each getter returns its field and each setter assigns it, with no null check,
	 * trimming, copying or conversion. A null passed in is stored as null.
	 */
	public String getHideChatBox_HomePage() {
		return HideChatBox_HomePage;
	}

	/**
	 * The parameter starts in lowercase while the field starts in uppercase. Because the names
	 * differ, the bare assignment reaches the field. If the parameter were renamed to match the
	 * field exactly, it would need a this. prefix.
	 */
	public void setHideChatBox_HomePage(String hideChatBox_HomePage) {
		HideChatBox_HomePage = hideChatBox_HomePage;
	}

	public String getShowCategoryImage() {
		return ShowCategoryImage;
	}

	public void setShowCategoryImage(String showCategoryImage) {
		ShowCategoryImage = showCategoryImage;
	}

	public String getEnableBarcodeSearchPage() {
		return EnableBarcodeSearchPage;
	}

	public void setEnableBarcodeSearchPage(String enableBarcodeSearchPage) {
		EnableBarcodeSearchPage = enableBarcodeSearchPage;
	}

	/**
	 * The withdraw date is plain text with no date parsing, so its format is whatever was set.
	 */
	public String getWallet_WithdrawDate() {
		return Wallet_WithdrawDate;
	}

	public void setWallet_WithdrawDate(String wallet_WithdrawDate) {
		Wallet_WithdrawDate = wallet_WithdrawDate;
	}

	/**
	 * The minimum wallet amount is text as well. Double.parseDouble("50") yields 50.0, while a
	 * null value throws NullPointerException and a blank one throws NumberFormatException. The
	 * reader must guard both cases before comparing against a balance.
	 */
	public String getMin_Wallet_Amount() {
		return Min_Wallet_Amount;
	}

	public void setMin_Wallet_Amount(String min_Wallet_Amount) {
		Min_Wallet_Amount = min_Wallet_Amount;
	}

	public String getWatsappChat() {
		return WatsappChat;
	}

	public void setWatsappChat(String watsappChat) {
		WatsappChat = watsappChat;
	}

	/**
	 * Keeping the chat number as a String preserves a leading plus sign or zero. Parsing it into a
	 * numeric type would drop either one.
	 */
	public String getWatsappChatNo() {
		return WatsappChatNo;
	}

	public void setWatsappChatNo(String watsappChatNo) {
		WatsappChatNo = watsappChatNo;
	}


	/**
	 * MultoStore is spelled this way in the field and in both accessors, and its value is
	 * independent of the arl_MultiStore list below.
	 */
	public String getMultoStore() {
		return MultoStore;
	}

	public void setMultoStore(String multoStore) {
		MultoStore = multoStore;
	}

	public String getMultiStoreCountry() {
		return MultiStoreCountry;
	}

	public void setMultiStoreCountry(String multiStoreCountry) {
		MultiStoreCountry = multiStoreCountry;
	}

	public String getShowFashionMsgMultiple() {
		return ShowFashionMsgMultiple;
	}

	public void setShowFashionMsgMultiple(String showFashionMsgMultiple) {
		ShowFashionMsgMultiple = showFashionMsgMultiple;
	}

	public String getSignupIsCreditRequire() {
		return SignupIsCreditRequire;
	}

	public void setSignupIsCreditRequire(String signupIsCreditRequire) {
		SignupIsCreditRequire = signupIsCreditRequire;
	}

	public String getSignupAadharNo() {
		return SignupAadharNo;
	}

	public void setSignupAadharNo(String signupAadharNo) {
		SignupAadharNo = signupAadharNo;
	}

	public String getSHowSKUConfigPackageListwise() {
		return SHowSKUConfigPackageListwise;
	}

	/**
	 * The parameter has exactly the same name as the field, so the this. prefix is what makes the
	 * assignment reach the field. Without it, the line would assign the parameter to itself and
	 * leave the field null. Setters below that share their field's name rely on the same prefix.
	 */
	public void setSHowSKUConfigPackageListwise(String SHowSKUConfigPackageListwise) {
		this.SHowSKUConfigPackageListwise = SHowSKUConfigPackageListwise;
	}

	public String getPlatform() {
		return Platform;
	}

	public void setPlatform(String platform) {
		Platform = platform;
	}


	public String getCheckWebstoreURL() {
		return CheckWebstoreURL;
	}

	public void setCheckWebstoreURL(String checkWebstoreURL) {
		CheckWebstoreURL = checkWebstoreURL;
	}



	public String getProductUnitDetailScreen() {
		return ProductUnitDetailScreen;
	}

	public void setProductUnitDetailScreen(String productUnitDetailScreen) {
		ProductUnitDetailScreen = productUnitDetailScreen;
	}

	public String getUpdateCartAPIEverytime() {
		return UpdateCartAPIEverytime;
	}

	public void setUpdateCartAPIEverytime(String updateCartAPIEverytime) {
		UpdateCartAPIEverytime = updateCartAPIEverytime;
	}

	public String getQuickCheckoutFeature() {
		return QuickCheckoutFeature;
	}

	public void setQuickCheckoutFeature(String quickCheckoutFeature) {
		QuickCheckoutFeature = quickCheckoutFeature;
	}

	public String getQuickcheckoutFeatureName() {
		return QuickcheckoutFeatureName;
	}

	public void setQuickcheckoutFeatureName(String quickcheckoutFeatureName) {
		QuickcheckoutFeatureName = quickcheckoutFeatureName;
	}

	public String getQuickCheckoutProductDetailsPage() {
		return QuickCheckoutProductDetailsPage;
	}

	public void setQuickCheckoutProductDetailsPage(String quickCheckoutProductDetailsPage) {
		QuickCheckoutProductDetailsPage = quickCheckoutProductDetailsPage;
	}

	public String getDisableOISPrice() {
		return DisableOISPrice;
	}

	public void setDisableOISPrice(String disableOISPrice) {
		DisableOISPrice = disableOISPrice;
	}

	public String getDisplayText_To_Icon() {
		return DisplayText_To_Icon;
	}

	public void setDisplayText_To_Icon(String displayText_To_Icon) {
		DisplayText_To_Icon = displayText_To_Icon;
	}

	/**
	 * This getter reads a field that is declared further down, after the setter. Java lets methods
	 * refer to fields declared anywhere in the class body, so this ordering has no effect at run
	 * time.
	 */
	public String getRename_Comment_PaymentPage() {
		return Rename_Comment_PaymentPage;
	}

	public void setRename_Comment_PaymentPage(String rename_Comment_PaymentPage) {
		Rename_Comment_PaymentPage = rename_Comment_PaymentPage;
	}

	/**
	 * The field is declared between accessors rather than with the other fields. Like them it is
	 * package-private and starts as null.
	 */
	String Rename_Comment_PaymentPage;

	public String getNotifyEnable_Guest() {
		return NotifyEnable_Guest;
	}

	public void setNotifyEnable_Guest(String notifyEnable_Guest) {
		NotifyEnable_Guest = notifyEnable_Guest;
	}

	public String getZola_Hide_Attribute_Options() {
		return Zola_Hide_Attribute_Options;
	}

	public void setZola_Hide_Attribute_Options(String zola_Hide_Attribute_Options) {
		Zola_Hide_Attribute_Options = zola_Hide_Attribute_Options;
	}

	/**
	 * Only the text is returned. Parsing it into a quantity, and deciding what null means, is up
	 * to the caller.
	 */
	public String getCartMinOrderQuantity() {
		return CartMinOrderQuantity;
	}

	public void setCartMinOrderQuantity(String cartMinOrderQuantity) {
		CartMinOrderQuantity = cartMinOrderQuantity;
	}

	public String getGiftBoxCalculation() {
		return GiftBoxCalculation;
	}

	public void setGiftBoxCalculation(String giftBoxCalculation) {
		GiftBoxCalculation = giftBoxCalculation;
	}

	public String getVegNonVegIcon() {
		return VegNonVegIcon;
	}

	public void setVegNonVegIcon(String vegNonVegIcon) {
		VegNonVegIcon = vegNonVegIcon;
	}

	public String getProductWise_YourSavingLabel_Cartpage() {
		return ProductWise_YourSavingLabel_Cartpage;
	}

	public void setProductWise_YourSavingLabel_Cartpage(String productWise_YourSavingLabel_Cartpage) {
		ProductWise_YourSavingLabel_Cartpage = productWise_YourSavingLabel_Cartpage;
	}

	/**
	 * The color is held as an unvalidated string, so any color format is whatever the caller
	 * supplies and later parses.
	 */
	public String getQuickCheckoutTextColor() {
		return QuickCheckoutTextColor;
	}

	public void setQuickCheckoutTextColor(String quickCheckoutTextColor) {
		QuickCheckoutTextColor = quickCheckoutTextColor;
	}

	/**
	 * The same applies to the button background color: nothing here checks that the text names a
	 * color.
	 */
	public String getQuickCheckoutButtonBGColor() {
		return QuickCheckoutButtonBGColor;
	}

	public void setQuickCheckoutButtonBGColor(String quickCheckoutButtonBGColor) {
		QuickCheckoutButtonBGColor = quickCheckoutButtonBGColor;
	}

	public String getCheckByPassPaymentMethod() {
		return CheckByPassPaymentMethod;
	}

	public void setCheckByPassPaymentMethod(String checkByPassPaymentMethod) {
		CheckByPassPaymentMethod = checkByPassPaymentMethod;
	}

	public String getStoreName() {
		return StoreName;
	}

	public void setStoreName(String storeName) {
		StoreName = storeName;
	}

	public String getStoreEmail() {
		return StoreEmail;
	}

	public void setStoreEmail(String storeEmail) {
		StoreEmail = storeEmail;
	}

	/**
	 * Like the chat number, the store phone number stays text so its leading symbols are kept.
	 */
	public String getStorePhoneNo() {
		return StorePhoneNo;
	}

	public void setStorePhoneNo(String storePhoneNo) {
		StorePhoneNo = storePhoneNo;
	}

	/**
	 * The getter and setter come before the field they use, which is declared just below.
	 */
	public String getImageSize_Difference() {
		return imageSize_Difference;
	}

	/**
	 * The parameter matches the field name, so this. is required for the assignment to take
	 * effect.
	 */
	public void setImageSize_Difference(String imageSize_Difference) {
		this.imageSize_Difference = imageSize_Difference;
	}

	/**
	 * Package-private like most fields here; it is null until setImageSize_Difference runs.
	 */
	String imageSize_Difference;


	/**
	 * Stock_MinOrder is private, so outside this class these accessors are the only way to reach
	 * it.
	 */
	public String getStock_MinOrder() {
		return Stock_MinOrder;
	}

	public void setStock_MinOrder(String stock_MinOrder) {
		Stock_MinOrder = stock_MinOrder;
	}

	public String getSignupAgentName() {
		return SignupAgentName;
	}

	public void setSignupAgentName(String signupAgentName) {
		SignupAgentName = signupAgentName;
	}

	public String getSignupAgentMobileNo() {
		return SignupAgentMobileNo;
	}

	public void setSignupAgentMobileNo(String signupAgentMobileNo) {
		SignupAgentMobileNo = signupAgentMobileNo;
	}

	public String getSignupPancardChoose() {
		return SignupPancardChoose;
	}

	public void setSignupPancardChoose(String signupPancardChoose) {
		SignupPancardChoose = signupPancardChoose;
	}

	public String getProductDetails_Varient() {
		return ProductDetails_Varient;
	}

	public void setProductDetails_Varient(String productDetails_Varient) {
		ProductDetails_Varient = productDetails_Varient;
	}

	public String getSignupAgentNameRequire() {
		return SignupAgentNameRequire;
	}

	public void setSignupAgentNameRequire(String signupAgentNameRequire) {
		SignupAgentNameRequire = signupAgentNameRequire;
	}

	public String getSignupAgentMobileNoRequire() {
		return SignupAgentMobileNoRequire;
	}

	public void setSignupAgentMobileNoRequire(String signupAgentMobileNoRequire) {
		SignupAgentMobileNoRequire = signupAgentMobileNoRequire;
	}

	public String getSignupPancardChooseRequire() {
		return SignupPancardChooseRequire;
	}

	public void setSignupPancardChooseRequire(String signupPancardChooseRequire) {
		SignupPancardChooseRequire = signupPancardChooseRequire;
	}

	public String getPancard() {
		return Pancard;
	}

	public void setPancard(String pancard) {
		Pancard = pancard;
	}

	public String getPancardRequire() {
		return PancardRequire;
	}

	public void setPancardRequire(String pancardRequire) {
		PancardRequire = pancardRequire;
	}

	public String getRedPriceHideOffer() {
		return RedPriceHideOffer;
	}

	public void setRedPriceHideOffer(String redPriceHideOffer) {
		RedPriceHideOffer = redPriceHideOffer;
	}

	public String getShowWSPPrice() {
		return ShowWSPPrice;
	}

	public void setShowWSPPrice(String showWSPPrice) {
		ShowWSPPrice = showWSPPrice;
	}

	public String getHideCommentBox() {
		return HideCommentBox;
	}

	public void setHideCommentBox(String hideCommentBox) {
		HideCommentBox = hideCommentBox;
	}

	/**
	 * MainPrice_Text is private and, like WSPPrice_Text below, can only be read or changed through
	 * its accessors.
	 */
	public String getMainPrice_Text() {
		return MainPrice_Text;
	}

	public void setMainPrice_Text(String mainPrice_Text) {
		MainPrice_Text = mainPrice_Text;
	}

	public String getWSPPrice_Text() {
		return WSPPrice_Text;
	}

	/**
	 * Here the parameter is named exactly like the private field, so the this. prefix is what
	 * stores the value.
	 */
	public void setWSPPrice_Text(String WSPPrice_Text) {
		this.WSPPrice_Text = WSPPrice_Text;
	}

	public String getLoadCategoryEveryTime() {
		return LoadCategoryEveryTime;
	}

	public void setLoadCategoryEveryTime(String loadCategoryEveryTime) {
		LoadCategoryEveryTime = loadCategoryEveryTime;
	}

	public String getShow_ReturnPolicy_ProductDetails() {
		return show_ReturnPolicy_ProductDetails;
	}

	public void setShow_ReturnPolicy_ProductDetails(String show_ReturnPolicy_ProductDetails) {
		this.show_ReturnPolicy_ProductDetails = show_ReturnPolicy_ProductDetails;
	}

	public String getShow_ReturnPolicyMsg_ProductDetails() {
		return show_ReturnPolicyMsg_ProductDetails;
	}

	public void setShow_ReturnPolicyMsg_ProductDetails(String show_ReturnPolicyMsg_ProductDetails) {
		this.show_ReturnPolicyMsg_ProductDetails = show_ReturnPolicyMsg_ProductDetails;
	}

	public String getShow_Pickup_ProductDetails() {
		return show_Pickup_ProductDetails;
	}

	public void setShow_Pickup_ProductDetails(String show_Pickup_ProductDetails) {
		this.show_Pickup_ProductDetails = show_Pickup_ProductDetails;
	}

	public String getShow_PickupMsg_MsgProductDetails() {
		return show_PickupMsg_MsgProductDetails;
	}

	public void setShow_PickupMsg_MsgProductDetails(String show_PickupMsg_MsgProductDetails) {
		this.show_PickupMsg_MsgProductDetails = show_PickupMsg_MsgProductDetails;
	}

	public String getEnlarge_Image_ProductDetail() {
		return Enlarge_Image_ProductDetail;
	}

	public void setEnlarge_Image_ProductDetail(String enlarge_Image_ProductDetail) {
		Enlarge_Image_ProductDetail = enlarge_Image_ProductDetail;
	}

	public String getFilterPriceText() {
		return FilterPriceText;
	}

	public void setFilterPriceText(String filterPriceText) {
		FilterPriceText = filterPriceText;
	}

	public String getFeedbackForm_AfterPayment() {
		return FeedbackForm_AfterPayment;
	}

	public void setFeedbackForm_AfterPayment(String feedbackForm_AfterPayment) {
		FeedbackForm_AfterPayment = feedbackForm_AfterPayment;
	}

	public String getEnableGuestCheckout() {
		return EnableGuestCheckout;
	}

	public void setEnableGuestCheckout(String enableGuestCheckout) {
		EnableGuestCheckout = enableGuestCheckout;
	}

	public String getCustomerVirtualAccount() {
		return CustomerVirtualAccount;
	}

	public void setCustomerVirtualAccount(String customerVirtualAccount) {
		CustomerVirtualAccount = customerVirtualAccount;
	}

	public String getShow_only_Price_homePage_ListingPage() {
		return Show_only_Price_homePage_ListingPage;
	}

	public void setShow_only_Price_homePage_ListingPage(String show_only_Price_homePage_ListingPage) {
		Show_only_Price_homePage_ListingPage = show_only_Price_homePage_ListingPage;
	}

	public String getShow_MRP_FIRST_HOMEPAGE_LISTINGPAGE() {
		return Show_MRP_FIRST_HOMEPAGE_LISTINGPAGE;
	}

	public void setShow_MRP_FIRST_HOMEPAGE_LISTINGPAGE(String show_MRP_FIRST_HOMEPAGE_LISTINGPAGE) {
		Show_MRP_FIRST_HOMEPAGE_LISTINGPAGE = show_MRP_FIRST_HOMEPAGE_LISTINGPAGE;
	}

	public String getHideDiscount_InProductDetailsPage() {
		return HideDiscount_InProductDetailsPage;
	}

	public void setHideDiscount_InProductDetailsPage(String hideDiscount_InProductDetailsPage) {
		HideDiscount_InProductDetailsPage = hideDiscount_InProductDetailsPage;
	}

	public String getShowOnlyPrice_DetailsPage() {
		return ShowOnlyPrice_DetailsPage;
	}

	public void setShowOnlyPrice_DetailsPage(String showOnlyPrice_DetailsPage) {
		ShowOnlyPrice_DetailsPage = showOnlyPrice_DetailsPage;
	}

	public String getShowMRP_First_DetailsPage() {
		return ShowMRP_First_DetailsPage;
	}

	public void setShowMRP_First_DetailsPage(String showMRP_First_DetailsPage) {
		ShowMRP_First_DetailsPage = showMRP_First_DetailsPage;
	}

	public String getShow_Strike_MRP_DetailsPage() {
		return Show_Strike_MRP_DetailsPage;
	}

	public void setShow_Strike_MRP_DetailsPage(String show_Strike_MRP_DetailsPage) {
		Show_Strike_MRP_DetailsPage = show_Strike_MRP_DetailsPage;
	}

	public String getAdd_CART_WHEN_ZERO_SET() {
		return Add_CART_WHEN_ZERO_SET;
	}

	public void setAdd_CART_WHEN_ZERO_SET(String add_CART_WHEN_ZERO_SET) {
		Add_CART_WHEN_ZERO_SET = add_CART_WHEN_ZERO_SET;
	}

	public String getFirstVarientPackageList() {
		return FirstVarientPackageList;
	}

	public void setFirstVarientPackageList(String firstVarientPackageList) {
		FirstVarientPackageList = firstVarientPackageList;
	}

	public String getSecondVarientPackageList() {
		return SecondVarientPackageList;
	}

	public void setSecondVarientPackageList(String secondVarientPackageList) {
		SecondVarientPackageList = secondVarientPackageList;
	}

	public String getDisbale_Share_HTML_Details() {
		return Disbale_Share_HTML_Details;
	}

	public void setDisbale_Share_HTML_Details(String disbale_Share_HTML_Details) {
		Disbale_Share_HTML_Details = disbale_Share_HTML_Details;
	}

	public String getBiometric_Login() {
		return Biometric_Login;
	}

	public void setBiometric_Login(String biometric_Login) {
		Biometric_Login = biometric_Login;
	}

	public String getShow_StrikeOnHomePage_LisitngPage() {
		return Show_StrikeOnHomePage_LisitngPage;
	}

	public void setShow_StrikeOnHomePage_LisitngPage(String show_StrikeOnHomePage_LisitngPage) {
		Show_StrikeOnHomePage_LisitngPage = show_StrikeOnHomePage_LisitngPage;
	}

	public String getAlmanaFlagCity() {
		return AlmanaFlagCity;
	}

	public void setAlmanaFlagCity(String almanaFlagCity) {
		AlmanaFlagCity = almanaFlagCity;
	}

	public String getAlmanaFlagZone() {
		return AlmanaFlagZone;
	}

	public void setAlmanaFlagZone(String almanaFlagZone) {
		AlmanaFlagZone = almanaFlagZone;
	}

	public String getCountryOnlyDisplay() {
		return CountryOnlyDisplay;
	}

	public void setCountryOnlyDisplay(String countryOnlyDisplay) {
		CountryOnlyDisplay = countryOnlyDisplay;
	}

	public String getAddaddress_State_Show() {
		return Addaddress_State_Show;
	}

	public void setAddaddress_State_Show(String addaddress_State_Show) {
		Addaddress_State_Show = addaddress_State_Show;
	}

	public String getAddAddress_State_Default() {
		return AddAddress_State_Default;
	}

	public void setAddAddress_State_Default(String addAddress_State_Default) {
		AddAddress_State_Default = addAddress_State_Default;
	}

	/**
	 * Creates an instance with every field null and both lists absent. Values then arrive only
	 * through setters or direct package access. Because the class overrides neither equals nor
	 * hashCode, two instances holding identical settings are still unequal unless they are the
	 * same object.
	 */
	public AppVersionVO() {

	}

	/**
	 * Fills only version_id through app_theme; every other setting, imageUrls and arl_MultiStore
	 * remain null, so the remaining values still need setters. All nine arguments are positional
	 * Strings, so swapping two of them, such as seller_id and version_id, compiles without error
	 * and stores each value in the wrong field.
	 */
	public AppVersionVO(String version_id, String seller_id, String device_type, String device_version, String baseurl,
			String update_status, String update_message, String created_at, String app_theme) {
		// The explicit super() runs Object's constructor, which Java would call implicitly anyway.
		super();
		this.version_id = version_id;
		this.seller_id = seller_id;
		this.device_type = device_type;
		this.device_version = device_version;
		this.baseurl = baseurl;
		this.update_status = update_status;
		this.update_message = update_message;
		this.created_at = created_at;
		this.app_theme = app_theme;
	}

	public String getTax_id() {
		return tax_id;
	}

	public void setTax_id(String tax_id) {
		this.tax_id = tax_id;
	}

	public String getWebstore_popup_enabled() {
		return webstore_popup_enabled;
	}

	public void setWebstore_popup_enabled(String webstore_popup_enabled) {
		this.webstore_popup_enabled = webstore_popup_enabled;
	}

	public String getAppAutoLogout() {
		return AppAutoLogout;
	}

	public void setAppAutoLogout(String appAutoLogout) {
		AppAutoLogout = appAutoLogout;
	}

	public String getSignup_address1() {
		return signup_address1;
	}

	/**
	 * The parameter is named signup_address but is written to signup_address1. signup_address2 has
	 * its own setter below, so the two address fields are set separately.
	 */
	public void setSignup_address1(String signup_address) {
		this.signup_address1 = signup_address;
	}

	public String getSignup_address2() {
		return signup_address2;
	}

	public void setSignup_address2(String signup_address2) {
		this.signup_address2 = signup_address2;
	}

	public String getBusiness_card() {
		return business_card;
	}

	public void setBusiness_card(String business_card) {
		this.business_card = business_card;
	}

	public String getSignup_district() {
		return signup_district;
	}

	public void setSignup_district(String signup_district) {
		this.signup_district = signup_district;
	}

	public String getEnable_leftmenu_brands() {
		return enable_leftmenu_brands;
	}

	public void setEnable_leftmenu_brands(String enable_leftmenu_brands) {
		this.enable_leftmenu_brands = enable_leftmenu_brands;
	}

	public String getEnable_leftmenu_manufacturer() {
		return enable_leftmenu_manufacturer;
	}

	public void setEnable_leftmenu_manufacturer(String enable_leftmenu_manufacturer) {
		this.enable_leftmenu_manufacturer = enable_leftmenu_manufacturer;
	}

	public String getSignup_birth_date() {
		return signup_birth_date;
	}

	public void setSignup_birth_date(String signup_birth_date) {
		this.signup_birth_date = signup_birth_date;
	}

	public String getSignup_gender() {
		return signup_gender;
	}

	public void setSignup_gender(String signup_gender) {
		this.signup_gender = signup_gender;
	}

	public String getSignup_gstname() {
		return signup_gstname;
	}

	public void setSignup_gstname(String signup_gstname) {
		this.signup_gstname = signup_gstname;
	}

	public String getSignup_gstname_required() {
		return signup_gstname_required;
	}

	public void setSignup_gstname_required(String signup_gstname_required) {
		this.signup_gstname_required = signup_gstname_required;
	}

	public String getShow_multiple_coupons() {
		return show_multiple_coupons;
	}

	public void setShow_multiple_coupons(String show_multiple_coupons) {
		this.show_multiple_coupons = show_multiple_coupons;
	}

	public String getWallet_feature() {
		return wallet_feature;
	}

	public void setWallet_feature(String wallet_feature) {
		this.wallet_feature = wallet_feature;
	}

	public String getLogin_with_otp() {
		return login_with_otp;
	}

	public void setLogin_with_otp(String login_with_otp) {
		this.login_with_otp = login_with_otp;
	}

	public String getShow_referral_code() {
		return show_referral_code;
	}

	public void setShow_referral_code(String show_referral_code) {
		this.show_referral_code = show_referral_code;
	}

	public String getShow_nofity_price_drop() {
		return show_nofity_price_drop;
	}

	public void setShow_nofity_price_drop(String show_nofity_price_drop) {
		this.show_nofity_price_drop = show_nofity_price_drop;
	}

	public String getEnable_social_media() {
		return enable_social_media;
	}

	public void setEnable_social_media(String enable_social_media) {
		this.enable_social_media = enable_social_media;
	}

	/**
	 * If this is ever compared with device_version as plain text, note that "10".compareTo("9") is
	 * negative, so "10" sorts before "9". An ordering that matches release order needs the parts
	 * parsed as numbers.
	 */
	public String getStable_version() {
		return stable_version;
	}

	public void setStable_version(String stable_version) {
		this.stable_version = stable_version;
	}

	public String getShopify() {
		return shopify;
	}

	public void setShopify(String shopify) {
		this.shopify = shopify;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getResaleid() {
		return resaleid;
	}

	public void setResaleid(String resaleid) {
		this.resaleid = resaleid;
	}

	public String getSalesrepresentative() {
		return salesrepresentative;
	}

	public void setSalesrepresentative(String salesrepresentative) {
		this.salesrepresentative = salesrepresentative;
	}

	public String getHelpus() {
		return helpus;
	}

	public void setHelpus(String helpus) {
		this.helpus = helpus;
	}

	public String getResalecertificate() {
		return resalecertificate;
	}

	public void setResalecertificate(String resalecertificate) {
		this.resalecertificate = resalecertificate;
	}

	public String getPoweredby() {
		return poweredby;
	}

	public void setPoweredby(String poweredby) {
		this.poweredby = poweredby;
	}

	public String getMultilanguage() {
		return multilanguage;
	}

	public void setMultilanguage(String multilanguage) {
		this.multilanguage = multilanguage;
	}

	public String getSignupflag() {
		return signupflag;
	}

	public void setSignupflag(String signupflag) {
		this.signupflag = signupflag;
	}

	public String getPull_to_refresh() {
		return pull_to_refresh;
	}

	public void setPull_to_refresh(String pull_to_refresh) {
		this.pull_to_refresh = pull_to_refresh;
	}

	/**
	 * The key is held as plain text. The class has no toString override, so printing an instance
	 * shows only the class name and hash code from Object, not this or any other field.
	 */
	public String getZopimKey() {
		return zopimKey;
	}

	public void setZopimKey(String zopimKey) {
		this.zopimKey = zopimKey;
	}

	/**
	 * group_id is declared on a later line, together with disable_wishlist. These accessors refer
	 * to it before that declaration, which Java allows inside methods.
	 */
	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	/**
	 * Both fields share one declaration, are package-private, and start as null.
	 */
	String group_id, disable_wishlist;

	public String getDisable_wishlist() {
		return disable_wishlist;
	}

	public void setDisable_wishlist(String disable_wishlist) {
		this.disable_wishlist = disable_wishlist;
	}

	/**
	 * Returns the stored list itself, or null if setImageUrls was never called. Callers should
	 * check for null before iterating, and should know that changes to the returned list alter
	 * what this bean holds.
	 */
	public ArrayList<String> getImageUrls() {
		return imageUrls;
	}

	/**
	 * Keeps the given reference rather than a copy, so passing null clears the list and passing a
	 * list shares it with the caller.
	 */
	public void setImageUrls(ArrayList<String> imageUrls) {
		this.imageUrls = imageUrls;
	}

	public String getVersion_id() {
		return version_id;
	}

	public void setVersion_id(String version_id) {
		this.version_id = version_id;
	}

	public String getSeller_id() {
		return seller_id;
	}

	public void setSeller_id(String seller_id) {
		this.seller_id = seller_id;
	}

	public String getDevice_type() {
		return device_type;
	}

	public void setDevice_type(String device_type) {
		this.device_type = device_type;
	}

	/**
	 * The device version is plain text, set directly or through the nine-argument constructor.
	 */
	public String getDevice_version() {
		return device_version;
	}

	public void setDevice_version(String device_version) {
		this.device_version = device_version;
	}

	/**
	 * The base URL is stored exactly as given. Nothing adds or removes a trailing slash or checks
	 * the scheme, so joining a path onto it correctly is the caller's job.
	 */
	public String getBaseurl() {
		return baseurl;
	}

	public void setBaseurl(String baseurl) {
		this.baseurl = baseurl;
	}

	/**
	 * update_status is text, so any check of its value is a string comparison made by the caller.
	 */
	public String getUpdate_status() {
		return update_status;
	}

	public void setUpdate_status(String update_status) {
		this.update_status = update_status;
	}

	public String getUpdate_message() {
		return update_message;
	}

	public void setUpdate_message(String update_message) {
		this.update_message = update_message;
	}

	/**
	 * created_at stays a string, and no date parsing or time zone handling happens here.
	 */
	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getApp_theme() {
		return app_theme;
	}

	public void setApp_theme(String app_theme) {
		this.app_theme = app_theme;
	}

	public String getZopimGuest() {
		return zopimGuest;
	}

	public void setZopimGuest(String zopimGuest) {
		this.zopimGuest = zopimGuest;
	}

	public String getGuest_login() {
		return guest_login;
	}

	public void setGuest_login(String guest_login) {
		this.guest_login = guest_login;
	}

	public String getSkuenable() {
		return skuenable;
	}

	public void setSkuenable(String skuenable) {
		this.skuenable = skuenable;
	}

	public String getSkuname() {
		return skuname;
	}

	public void setSkuname(String skuname) {
		this.skuname = skuname;
	}

	public String getSignup_state() {
		return signup_state;
	}

	public void setSignup_state(String signup_state) {
		this.signup_state = signup_state;
	}

	public String getSignup_state_required() {
		return signup_state_required;
	}

	public void setSignup_state_required(String signup_state_required) {
		this.signup_state_required = signup_state_required;
	}

	public String getSignup_city() {
		return signup_city;
	}

	public void setSignup_city(String signup_city) {
		this.signup_city = signup_city;
	}

	public String getSignup_city_required() {
		return signup_city_required;
	}

	public void setSignup_city_required(String signup_city_required) {
		this.signup_city_required = signup_city_required;
	}

	public String getSignup_postcode() {
		return signup_postcode;
	}

	public void setSignup_postcode(String signup_postcode) {
		this.signup_postcode = signup_postcode;
	}

	public String getSignup_postcode_required() {
		return signup_postcode_required;
	}

	public void setSignup_postcode_required(String signup_postcode_required) {
		this.signup_postcode_required = signup_postcode_required;
	}

	public String getSignup_taxid() {
		return signup_taxid;
	}

	public void setSignup_taxid(String signup_taxid) {
		this.signup_taxid = signup_taxid;
	}

	public String getSignup_taxid_required() {
		return signup_taxid_required;
	}

	public void setSignup_taxid_required(String signup_taxid_required) {
		this.signup_taxid_required = signup_taxid_required;
	}

	public String getSignup_language() {
		return signup_language;
	}

	public void setSignup_language(String signup_language) {
		this.signup_language = signup_language;
	}

	public String getSignup_language_required() {
		return signup_language_required;
	}

	public void setSignup_language_required(String signup_language_required) {
		this.signup_language_required = signup_language_required;
	}

	public String getSignup_billing() {
		return signup_billing;
	}

	public void setSignup_billing(String signup_billing) {
		this.signup_billing = signup_billing;
	}

	public String getSignup_billing_required() {
		return signup_billing_required;
	}

	public void setSignup_billing_required(String signup_billing_required) {
		this.signup_billing_required = signup_billing_required;
	}

	public String getSignup_shipping() {
		return signup_shipping;
	}

	public void setSignup_shipping(String signup_shipping) {
		this.signup_shipping = signup_shipping;
	}

	public String getSignup_shipping_required() {
		return signup_shipping_required;
	}

	public void setSignup_shipping_required(String signup_shipping_required) {
		this.signup_shipping_required = signup_shipping_required;
	}

	public String getSignup_fax() {
		return signup_fax;
	}

	public void setSignup_fax(String signup_fax) {
		this.signup_fax = signup_fax;
	}

	public String getSignup_fax_required() {
		return signup_fax_required;
	}

	public void setSignup_fax_required(String signup_fax_required) {
		this.signup_fax_required = signup_fax_required;
	}

	public String getSignup_business_type() {
		return signup_business_type;
	}

	public void setSignup_business_type(String signup_business_type) {
		this.signup_business_type = signup_business_type;
	}

	public String getSignup_business_type_required() {
		return signup_business_type_required;
	}

	public void setSignup_business_type_required(String signup_business_type_required) {
		this.signup_business_type_required = signup_business_type_required;
	}

	public String getSignup_website() {
		return signup_website;
	}

	public void setSignup_website(String signup_website) {
		this.signup_website = signup_website;
	}

	public String getSignup_website_required() {
		return signup_website_required;
	}

	public void setSignup_website_required(String signup_website_required) {
		this.signup_website_required = signup_website_required;
	}

	public String getSignup_country() {
		return signup_country;
	}

	public void setSignup_country(String signup_country) {
		this.signup_country = signup_country;
	}

	public String getSignup_country_required() {
		return signup_country_required;
	}

	public void setSignup_country_required(String signup_country_required) {
		this.signup_country_required = signup_country_required;
	}

	public String getSignup_telephone() {
		return signup_telephone;
	}

	public void setSignup_telephone(String signup_telephone) {
		this.signup_telephone = signup_telephone;
	}

	public String getSignup_telephone_required() {
		return signup_telephone_required;
	}

	public void setSignup_telephone_required(String signup_telephone_required) {
		this.signup_telephone_required = signup_telephone_required;
	}

	public String getSignup_customer_code() {
		return signup_customer_code;
	}

	public void setSignup_customer_code(String signup_customer_code) {
		this.signup_customer_code = signup_customer_code;
	}

	public String getSignup_customer_code_required() {
		return signup_customer_code_required;
	}

	public void setSignup_customer_code_required(String signup_customer_code_required) {
		this.signup_customer_code_required = signup_customer_code_required;
	}

	public String getShow_product_specification() {
		return show_product_specification;
	}

	public void setShow_product_specification(String show_product_specification) {
		this.show_product_specification = show_product_specification;
	}

	/**
	 * Returns the stored MultiStore list by reference, or null if none was set.
	 */
	public ArrayList<MultiStore> getArl_MultiStore() {
		return arl_MultiStore;
	}

	/**
	 * Stores the caller's list reference as is, so later changes the caller makes to that list are
	 * seen through getArl_MultiStore.
	 */
	public void setArl_MultiStore(ArrayList<MultiStore> arl_MultiStore) {
		this.arl_MultiStore = arl_MultiStore;
	}

	/**
	 * The getter and setter reach RegisterExtraField, which is declared just after the setter.
	 */
	public String getRegisterExtraField() {
		return RegisterExtraField;
	}

	public void setRegisterExtraField(String registerExtraField) {
		RegisterExtraField = registerExtraField;
	}

	/**
	 * Package-private and null until set, like the other late-declared fields.
	 */
	String RegisterExtraField;

	public String getShowCategoryInProductListingPage() {
		return ShowCategoryInProductListingPage;
	}

	public void setShowCategoryInProductListingPage(String showCategoryInProductListingPage) {
		ShowCategoryInProductListingPage = showCategoryInProductListingPage;
	}

	/**
	 * This field is declared before its accessors, unlike the other late additions; order makes no
	 * difference either way.
	 */
	String showdecimalformate;

	public String getShowdecimalformate() {
		return showdecimalformate;
	}

	public void setShowdecimalformate(String showdecimalformate) {
		this.showdecimalformate = showdecimalformate;
	}

	public String getTotalSavingCheckout() {
		return TotalSavingCheckout;
	}

	/**
	 * From here through the Show_GST_AllPages setter, each parameter repeats its field's exact
	 * name, so every assignment depends on its this. prefix to reach the field.
	 */
	public void setTotalSavingCheckout(String TotalSavingCheckout) {
		this.TotalSavingCheckout = TotalSavingCheckout;
	}
	public String getRequiredFieldSignup() {
		return RequiredFieldSignup;
	}

	/**
	 * If the this. prefix were dropped here or in the setters that follow, the code would still
	 * compile and the field would silently stay null.
	 */
	public void setRequiredFieldSignup(String RequiredFieldSignup) {
		this.RequiredFieldSignup = RequiredFieldSignup;
	}

	public String getRequredOrderCancel() {
		return RequredOrderCancel;
	}

	public void setRequredOrderCancel(String RequredOrderCancel) {
		this.RequredOrderCancel = RequredOrderCancel;
	}

	public String getShowZipCodeProductDetails() {
		return ShowZipCodeProductDetails;
	}

	public void setShowZipCodeProductDetails(String ShowZipCodeProductDetails) {
		this.ShowZipCodeProductDetails = ShowZipCodeProductDetails;
	}

	public String getIncreaseGridviewCellSize() {
		return IncreaseGridviewCellSize;
	}

	public void setIncreaseGridviewCellSize(String IncreaseGridviewCellSize) {
		this.IncreaseGridviewCellSize = IncreaseGridviewCellSize;
	}

	public String getShowSpinner_Varient() {
		return ShowSpinner_Varient;
	}

	public void setShowSpinner_Varient(String ShowSpinner_Varient) {
		this.ShowSpinner_Varient = ShowSpinner_Varient;
	}

	public String getShowOrderReturnable() {
		return ShowOrderReturnable;
	}

	public void setShowOrderReturnable(String ShowOrderReturnable) {
		this.ShowOrderReturnable = ShowOrderReturnable;
	}

	public String getShow_WSP_PPRICE() {
		return Show_WSP_PPRICE;
	}

	public void setShow_WSP_PPRICE(String Show_WSP_PPRICE) {
		this.Show_WSP_PPRICE = Show_WSP_PPRICE;
	}

	public String getShow_ShareWith_Other_Options() {
		return Show_ShareWith_Other_Options;
	}

	public void setShow_ShareWith_Other_Options(String Show_ShareWith_Other_Options) {
		this.Show_ShareWith_Other_Options = Show_ShareWith_Other_Options;
	}

	public String getShare_Price_With_Discount() {
		return Share_Price_With_Discount;
	}

	public void setShare_Price_With_Discount(String Share_Price_With_Discount) {
		this.Share_Price_With_Discount = Share_Price_With_Discount;
	}

	public String getShare_Price_Without_Discount_Price() {
		return Share_Price_Without_Discount_Price;
	}

	public void setShare_Price_Without_Discount_Price(String Share_Price_Without_Discount_Price) {
		this.Share_Price_Without_Discount_Price = Share_Price_Without_Discount_Price;
	}

	public String getSameAsBillingAddress() {
		return SameAsBillingAddress;
	}

	public void setSameAsBillingAddress(String SameAsBillingAddress) {
		this.SameAsBillingAddress = SameAsBillingAddress;
	}

	public String getTamboli_Behaviour() {
		return Tamboli_Behaviour;
	}

	public void setTamboli_Behaviour(String Tamboli_Behaviour) {
		this.Tamboli_Behaviour = Tamboli_Behaviour;
	}

	public String getShow_GST_AllPages() {
		return Show_GST_AllPages;
	}

	public void setShow_GST_AllPages(String Show_GST_AllPages) {
		this.Show_GST_AllPages = Show_GST_AllPages;
	}

	public String getSignupIsCustomer() {
		return signupIsCustomer;
	}

	/**
	 * signupIsCustomer and signupIsCustomerRequired are another value-and-required pair, stored
	 * independently like the other signup pairs.
	 */
	public void setSignupIsCustomer(String signupIsCustomer) {
		this.signupIsCustomer = signupIsCustomer;
	}

	public String getSignupIsCustomerRequired() {
		return signupIsCustomerRequired;
	}

	public void setSignupIsCustomerRequired(String signupIsCustomerRequired) {
		this.signupIsCustomerRequired = signupIsCustomerRequired;
	}
}
