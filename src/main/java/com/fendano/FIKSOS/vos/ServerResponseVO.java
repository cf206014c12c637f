/*
 * Holds the values for one response as a flat, mutable set of fields, with no logic of its own.
 * Each field has a public getter and setter that only read or assign it, with no validation,
 * conversion or derived values. Fields are package-private, so code in com.fendano.FIKSOS.vos can
 * also read and write them directly, bypassing the accessors. Every field is a reference type and
 * starts as null until set. Nothing links one field to another, so callers choose which ones to
 * fill and in what order.
 */
package com.fendano.FIKSOS.vos;

import java.util.ArrayList;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Instances therefore start
 * empty and are filled through the setters.
 */
public class ServerResponseVO {
    /**
     * Status is free text. Nothing here limits which values it may take, so any checks on it
     * happen in the code that reads it.
     */
    String status;
    /**
     * Typed as Object, so getData returns whatever was last stored. A caller that casts to the
     * wrong type gets a ClassCastException at the cast, not here.
     */
    Object data;
    /**
     * Like data, an untyped slot. Its getter returns Object, and the reader must know the concrete
     * type that was stored.
     */
    Object user;
    String msg;
    String rstatus;
    String email;
    String mobile;
    String otp;
    String date;
    /**
     * Four Strings share one declaration. ErrorMessage, ErrorCount and GeneralErrorCount begin
     * with a capital, so their setters can assign by bare name without this.
     */
    String ErrorMessage, ErrorCount, GeneralErrorCount, amazon_after_loggedin_url;
    String GuestUserActive;
    String IFSCCode;
    String url;
    /**
     * A third Object-typed slot. It needs the same casting care as data and user.
     */
    Object GuestAllCartData;
    String AccountNo;
    String BranchDetails;
    String BankName;
    String OrgName;
    String Gender;
    String Birthdate;
    String AgentName;
    String AgentMobileno;
    String Fax;
    String District;
    String referalcode;
    String Website;
    String BusinessCardFileName;
    String BusinessType;
    /**
     * CartCount and CurrentProductCount are Strings, not ints. Any arithmetic needs parsing by the
     * caller, and Integer.parseInt on null or non-digits throws NumberFormatException.
     */
    String CartCount;
    String CurrentProductCount;
    String Zipcode;
    String TaxNo;
    /**
     * Language is capitalised and telephone is not, so setLanguage assigns by bare name while
     * setTelephone needs this.
     */
    String Language, telephone;
    String GSTNo;
    String PickupCheck;
    String PickupCheckMsg;
    String UserRemarks;
    String CartMOQErrorPaymentPage;
    String ErrorCountPaymentPage;
    String CartMOQQtyPaymentPage;
    String TotalPiecesPaymentPage;
    String wallet_amt_use;
    /**
     * The list fields start as null, not as empty lists. Code that iterates a getter's result
     * without a null check fails on an object where that setter never ran.
     */
    ArrayList<AddWebPopupinfoVo> addWebPopupinfoVos;
    ArrayList<AddBankinfoVo> addBankinfos;
    ArrayList<WalletInfoVo> walletInfoVos;
    ArrayList<WalletDeatils> walletDeatils;

    String policy;

    String address_id;

    String order_id;

    String access_code;

    String encRequest;

    String qes_app_user_id;

    String is_active;

    String group_id;

    String brandavailable;

    String manufactureavailable;

    String is_pending_for_approval;

    String pending_for_approval_msg;

    String sellercountrycode;

    String smscountry;

    String priceRoundoff;

    String passwordavailable;

    String no_payment_msg;

    String seller_id;

    String pickuponly_status_msg;

    String pickuponly_status;

    String about_page;

    /**
     * Holds ProductDetailVO entries in whatever order the caller's list has. No sorting or
     * deduplication happens here.
     */
    ArrayList<ProductDetailVO> arl_Data;

    ArrayList<AboutPageVO> aboutPageVOArrayList;

    public ArrayList<ProductDetailVO> getArl_Data() {
        return arl_Data;
    }

    /**
     * Stores the caller's list reference as is. Later adds or removals on that list show up
     * through getArl_Data, and the reverse also holds.
     */
    public void setArl_Data(ArrayList<ProductDetailVO> arl_Data) {
        this.arl_Data = arl_Data;
    }

    public String getPickupCheck() {
        return PickupCheck;
    }

    public void setPickupCheck(String pickupCheck) {
        // Assigns without this. The parameter pickupCheck differs from the field PickupCheck by
        // case, and Java names are case-sensitive, so there is no shadowing.
        PickupCheck = pickupCheck;
    }

    public String getPickupCheckMsg() {
        return PickupCheckMsg;
    }

    public void setPickupCheckMsg(String pickupCheckMsg) {
        PickupCheckMsg = pickupCheckMsg;
    }

    public String getUserRemarks() {
        return UserRemarks;
    }

    public void setUserRemarks(String userRemarks) {
        UserRemarks = userRemarks;
    }

    public String getCartMOQErrorPaymentPage() {
        return CartMOQErrorPaymentPage;
    }

    public void setCartMOQErrorPaymentPage(String cartMOQErrorPaymentPage) {
        CartMOQErrorPaymentPage = cartMOQErrorPaymentPage;
    }

    public String getErrorCountPaymentPage() {
        return ErrorCountPaymentPage;
    }

    public void setErrorCountPaymentPage(String errorCountPaymentPage) {
        ErrorCountPaymentPage = errorCountPaymentPage;
    }

    public String getCartMOQQtyPaymentPage() {
        return CartMOQQtyPaymentPage;
    }

    public void setCartMOQQtyPaymentPage(String cartMOQQtyPaymentPage) {
        CartMOQQtyPaymentPage = cartMOQQtyPaymentPage;
    }

    public String getTotalPiecesPaymentPage() {
        return TotalPiecesPaymentPage;
    }

    public void setTotalPiecesPaymentPage(String totalPiecesPaymentPage) {
        TotalPiecesPaymentPage = totalPiecesPaymentPage;
    }

    public ArrayList<AddWebPopupinfoVo> getAddWebPopupinfoVos() {
        return addWebPopupinfoVos;
    }

    /**
     * Like the other list setters, this keeps the passed reference. Passing null clears the field.
     */
    public void setAddWebPopupinfoVos(ArrayList<AddWebPopupinfoVo> addWebPopupinfoVos) {
        this.addWebPopupinfoVos = addWebPopupinfoVos;
    }

    public String getWallet_amt_use() {
        return wallet_amt_use;
    }

    public void setWallet_amt_use(String wallet_amt_use) {
        this.wallet_amt_use = wallet_amt_use;
    }


    public ArrayList<AddBankinfoVo> getAddBankinfos() {
        return addBankinfos;
    }

    /**
     * Shares the caller's list. Later changes to it are visible to every reader of this object.
     */
    public void setAddBankinfos(ArrayList<AddBankinfoVo> addBankinfos) {
        this.addBankinfos = addBankinfos;
    }

    public ArrayList<WalletInfoVo> getWalletInfoVos() {
        return walletInfoVos;
    }

    public void setWalletInfoVos(ArrayList<WalletInfoVo> walletInfoVos) {
        this.walletInfoVos = walletInfoVos;
    }

    public ArrayList<WalletDeatils> getWalletDeatils() {
        return walletDeatils;
    }

    public void setWalletDeatils(ArrayList<WalletDeatils> walletDeatils) {
        this.walletDeatils = walletDeatils;
    }

    public String getReferalcode() {
        return referalcode;
    }

    public void setReferalcode(String referalcode) {
        this.referalcode = referalcode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBrandavailable() {
        return brandavailable;
    }

    public void setBrandavailable(String brandavailable) {
        this.brandavailable = brandavailable;
    }

    public String getManufactureavailable() {
        return manufactureavailable;
    }

    public void setManufactureavailable(String manufactureavailable) {
        this.manufactureavailable = manufactureavailable;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getIs_pending_for_approval() {
        return is_pending_for_approval;
    }

    public void setIs_pending_for_approval(String is_pending_for_approval) {
        this.is_pending_for_approval = is_pending_for_approval;
    }

    public String getPending_for_approval_msg() {
        return pending_for_approval_msg;
    }

    public void setPending_for_approval_msg(String pending_for_approval_msg) {
        this.pending_for_approval_msg = pending_for_approval_msg;
    }

    public String getSellercountrycode() {
        return sellercountrycode;
    }

    public void setSellercountrycode(String sellercountrycode) {
        this.sellercountrycode = sellercountrycode;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getSmscountry() {
        return smscountry;
    }

    public void setSmscountry(String smscountry) {
        this.smscountry = smscountry;
    }

    public String getPriceRoundoff() {
        return priceRoundoff;
    }

    public void setPriceRoundoff(String priceRoundoff) {
        this.priceRoundoff = priceRoundoff;
    }

    public String getPasswordavailable() {
        return passwordavailable;
    }

    public void setPasswordavailable(String passwordavailable) {
        this.passwordavailable = passwordavailable;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNo_payment_msg() {
        return no_payment_msg;
    }

    public void setNo_payment_msg(String no_payment_msg) {
        this.no_payment_msg = no_payment_msg;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getPickuponly_status_msg() {
        return pickuponly_status_msg;
    }

    public void setPickuponly_status_msg(String pickuponly_status_msg) {
        this.pickuponly_status_msg = pickuponly_status_msg;
    }

    public String getPickuponly_status() {
        return pickuponly_status;
    }

    public void setPickuponly_status(String pickuponly_status) {
        this.pickuponly_status = pickuponly_status;
    }

    public String getRstatus() {
        return rstatus;
    }

    public void setRstatus(String rstatus) {
        this.rstatus = rstatus;
    }

    public String getAbout_page() {
        return about_page;
    }

    public void setAbout_page(String about_page) {
        this.about_page = about_page;
    }

    public ArrayList<AboutPageVO> getAboutPageVOArrayList() {
        return aboutPageVOArrayList;
    }

    public void setAboutPageVOArrayList(ArrayList<AboutPageVO> aboutPageVOArrayList) {
        this.aboutPageVOArrayList = aboutPageVOArrayList;
    }

    /**
     * Returns exactly what setGuestAllCartData stored, with no copy or type check.
     */
    public Object getGuestAllCartData() {
        return GuestAllCartData;
    }

    public void setGuestAllCartData(Object guestAllCartData) {
        GuestAllCartData = guestAllCartData;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getAmazon_after_loggedin_url() {
        return amazon_after_loggedin_url;
    }

    public void setAmazon_after_loggedin_url(String amazon_after_loggedin_url) {
        this.amazon_after_loggedin_url = amazon_after_loggedin_url;
    }

    /**
     * Returns the stored Object unchanged. The caller must cast it to the type the setter
     * received.
     */
    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getEncRequest() {
        return encRequest;
    }

    public void setEncRequest(String encRequest) {
        this.encRequest = encRequest;
    }

    public String getAccess_code() {
        return access_code;
    }

    public void setAccess_code(String access_code) {
        this.access_code = access_code;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getQes_app_user_id() {
        return qes_app_user_id;
    }

    public void setQes_app_user_id(String qes_app_user_id) {
        this.qes_app_user_id = qes_app_user_id;
    }

    /**
     * The getter and setter for status sit apart in the class, but they pair as usual: setStatus
     * at the later line writes what this returns.
     */
    public String getStatus() {
        return status;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the same Object reference passed to setData. If it is mutable, a change made through
     * this reference is seen by every holder of it.
     */
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * The backing field guest_login is declared further down. Java allows a method body to use a
     * field declared later in the class.
     */
    public String getGuest_login() {
        return guest_login;
    }

    public void setGuest_login(String guest_login) {
        this.guest_login = guest_login;
    }

    String guest_login;
    /**
     * Another free-text flag. It is stored and returned without any check or conversion.
     */
    String str_IsActiveTemp;


    public String getStr_IsActiveTemp() {
        return str_IsActiveTemp;
    }

    public void setStr_IsActiveTemp(String str_IsActiveTemp) {
        this.str_IsActiveTemp = str_IsActiveTemp;
    }

    /**
     * Returns the count as a String. Callers comparing it numerically must parse it first and
     * handle null.
     */
    public String getErrorCount() {
        return ErrorCount;
    }

    public void setErrorCount(String errorCount) {
        ErrorCount = errorCount;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getGeneralErrorCount() {
        return GeneralErrorCount;
    }

    public void setGeneralErrorCount(String generalErrorCount) {
        GeneralErrorCount = generalErrorCount;
    }

    public String getGuestUserActive() {
        return GuestUserActive;
    }

    public void setGuestUserActive(String guestUserActive) {
        GuestUserActive = guestUserActive;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    /**
     * The parameter IFSCCode has the same name as the field, so this is required. Without it, the
     * parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setIFSCCode(String IFSCCode) {
        this.IFSCCode = IFSCCode;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    /**
     * Parameter accountNo differs from AccountNo only in case, so the bare assignment reaches the
     * field.
     */
    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getBranchDetails() {
        return BranchDetails;
    }

    public void setBranchDetails(String branchDetails) {
        BranchDetails = branchDetails;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getBirthdate() {
        return Birthdate;
    }

    public void setBirthdate(String birthdate) {
        Birthdate = birthdate;
    }

    public String getAgentName() {
        return AgentName;
    }

    public void setAgentName(String agentName) {
        AgentName = agentName;
    }

    public String getAgentMobileno() {
        return AgentMobileno;
    }

    public void setAgentMobileno(String agentMobileno) {
        AgentMobileno = agentMobileno;
    }

    public String getTaxNo() {
        return TaxNo;
    }

    public void setTaxNo(String taxNo) {
        TaxNo = taxNo;
    }

    public String getGSTNo() {
        return GSTNo;
    }

    /**
     * Same shadowing as setIFSCCode. The parameter GSTNo matches the field name exactly, so the
     * this qualifier is what makes the write reach the field.
     */
    public void setGSTNo(String GSTNo) {
        this.GSTNo = GSTNo;
    }

    public String getZipcode() {
        return Zipcode;
    }

    public void setZipcode(String zipcode) {
        Zipcode = zipcode;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String website) {
        Website = website;
    }

    public String getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(String businessType) {
        BusinessType = businessType;
    }

    public String getBusinessCardFileName() {
        return BusinessCardFileName;
    }

    public void setBusinessCardFileName(String businessCardFileName) {
        BusinessCardFileName = businessCardFileName;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCurrentProductCount() {
        return CurrentProductCount;
    }

    public void setCurrentProductCount(String currentProductCount) {
        CurrentProductCount = currentProductCount;
    }

    /**
     * Like CurrentProductCount, the returned value is a String and may be null. Parse it before
     * comparing or adding.
     */
    public String getCartCount() {
        return CartCount;
    }

    /**
     * Stores the text exactly as given. A value such as "3 " with a trailing space is kept as is,
     * and later parsing would reject it.
     */
    public void setCartCount(String cartCount) {
        CartCount = cartCount;
    }




}
