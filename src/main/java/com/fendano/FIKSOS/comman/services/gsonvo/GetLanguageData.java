/*
 * Holds the app's translated texts as one flat object with a String field for each text key. Gson
 * fills it from the stored JSON by matching field names to keys; a key the file lacks keeps the
 * field's "" start value, and keys with no matching field are skipped. Each getter returns its
 * field unchanged, so callers get either the file's text, "" or, for a key whose value is JSON
 * null, null.
 */
package com.fendano.FIKSOS.comman.services.gsonvo;

/**
 * Texts of the app's language file. The file is stored as JSON by PostParseGet.setLangDataObjs and read
 * back with Gson into {@link GetLanguage} (PostParseGet.getLangDataObj): every field is one key of the file.
 */
public class GetLanguageData {

    /**
     * Static nested type, so Gson can build it without an outer GetLanguageData instance.
     */
    public static class GetLanguage {
        /**
         * Under Gson's default naming each field name is its JSON key, character for character and
         * case included; renaming a field stops that text from loading, with no error.
         */
        public String aadhar_card = "";
        public String about = "";
        public String account = "";
        public String accountno = "";
        /**
         * The fields run in case-insensitive alphabetical order of their keys. Gson does not
         * depend on this order; keeping it only makes keys easier to find.
         */
        public String add = "";
        public String add_bag = "";
        public String addadditionalinfo = "";
        public String addaddress = "";
        public String adddeliveryaddress = "";
        public String additionalimages = "";
        public String additionalinformationmandatory = "";
        /**
         * address1 and address1almana, like address2 and address2almana, are separate keys and
         * load separately; one never falls back to the other.
         */
        public String address1 = "";
        public String address1almana = "";
        public String address2 = "";
        public String address2almana = "";
        public String addtext = "";
        public String addtocart = "";
        public String admin = "";
        public String adminconsignment = "";
        public String agentmobno = "";
        public String agentname = "";
        public String allcategories = "";
        public String amount = "";
        public String and = "";
        public String apply = "";
        public String attribute = "";
        public String bank_name = "";
        public String brands = "";
        public String brnch_details = "";
        public String business_type = "";
        public String businnes_cart = "";
        public String by = "";
        public String camera = "";
        public String cancel = "";
        /**
         * canceled, cancelled and cancelledimagecapture are three distinct keys, each filled only
         * from its own entry.
         */
        public String canceled = "";
        public String cancelled = "";
        public String cancelledimagecapture = "";
        public String cancelorder = "";
        public String cannotdeletedefaultaddress = "";
        public String casecube = "";
        public String casepackdimen = "";
        public String casepackqty = "";
        public String caseweight = "";
        public String cashondeliveryavialable = "";
        public String cashondeliverynotavailalbe = "";
        /**
         * categories and category are separate entries, as are complete and completed further on.
         */
        public String categories = "";
        public String category = "";
        public String certificatesnackbar = "";
        public String change = "";
        public String check = "";
        public String checkcodavailability = "";
        public String checkinternet = "";
        public String checkmarkassolved = "";
        public String checktoopen = "";
        public String choosecountry = "";
        public String choosecropapp = "";
        public String choosestate = "";
        public String city = "";
        public String city_area = "";
        public String clearall = "";
        public String clearhistory = "";
        public String code = "";
        public String comment = "";
        public String companyname = "";
        public String complete = "";
        public String completeactionusing = "";
        public String completed = "";
        public String consignmentmandatory = "";
        public String contactnumbermandatory = "";
        public String continueshopping = "";
        public String copyclipboard = "";
        public String country = "";
        public String couponcode = "";
        public String createdon = "";
        public String customer_virtual_account = "";
        public String customizeproduct = "";
        public String damaged = "";
        public String delivered = "";
        public String deliveryaddress = "";
        public String devicenotsupportspeech = "";
        public String discount = "";
        public String district = "";
        public String dob = "";
        public String email = "";
        /**
         * The field's spelling is the key's spelling. Keep it exactly as it is, because changing
         * it here alone would leave the field at "".
         */
        public String emailmadatory = "";
        public String enable_bio = "";
        public String enablecamerapermission = "";
        public String enter4digitcode = "";
        public String entercityname = "";
        public String entercode = "";
        /**
         * enterconsignment and enterconsignmentmandatory are separate keys. The same holds for
         * selectreason and selectreasonmandatory later on.
         */
        public String enterconsignment = "";
        public String enterconsignmentmandatory = "";
        public String enteremail = "";
        public String enterfirstname = "";
        public String enterlastname = "";
        public String entername = "";
        public String enterpassword = "";
        public String enterphoneno = "";
        public String enterpromocode = "";
        public String entervalidcode = "";
        public String entervalidmobilenumber = "";
        public String entervalidname = "";
        public String enterzipcode = "";
        public String exchange = "";
        public String failedtocaptureimage = "";
        public String failedtoplaceorder = "";
        public String fax = "";
        public String feedback = "";
        public String fillallmadatoryfields = "";
        public String fillalluservalue = "";
        public String filter = "";
        public String firstnamemandatory = "";
        /**
         * fromcustomer and fromcustomers are two keys, and each can hold different text.
         */
        public String fromcustomer = "";
        public String fromcustomers = "";
        public String gallery = "";
        public String gender = "";
        public String getprice = "";
        public String giftcards = "";
        public String gotocart = "";
        public String granttotal = "";
        public String gst_number = "";
        public String helpusserveyoubest = "";
        public String heycheckthisout = "";
        public String heylookwhatifoundvaluesimple = "";
        public String higuest = "";
        public String home = "";
        public String iagree = "";
        public String ifsc_code = "";
        public String innerpackqty = "";
        public String installnow = "";
        public String instock = "";
        public String items = "";
        public String itemsrequestedrma = "";
        public String lastnamemandatory = "";
        public String less = "";
        public String letmerecommentapp = "";
        public String login = "";
        public String loginorsignup = "";
        public String logout = "";
        public String manufactures = "";
        public String markassolved = "";
        public String mobilenumbermandatory = "";
        public String more = "";
        public String myaddresses = "";
        public String myorders = "";
        public String namemadatory = "";
        public String no = "";
        public String noaddressfound = "";
        /**
         * nodataavailable and nodatafound load from different keys.
         */
        public String nodataavailable = "";
        public String nodatafound = "";
        public String nomessageyet = "";
        public String nonotificationyet = "";
        public String noorderstodisplay = "";
        public String noproductinwishlist = "";
        public String nosearchresult = "";
        public String notabletocommunicatewithserver = "";
        public String notdeliveredyet = "";
        public String notifymetext = "";
        public String notifymetextvalidation = "";
        public String numberofsellernotavailble = "";
        public String off = "";
        public String ok = "";
        public String open = "";
        public String order_status = "";
        public String orderconfirm = "";
        public String orderonly = "";
        public String orders = "";
        public String org_name = "";
        public String otpalert = "";
        public String otpvalue = "";
        public String outofstock = "";
        public String packed = "";
        public String pakagecondition = "";
        public String pancard = "";
        public String passwordnotmatch = "";
        public String pay = "";
        public String payment_status = "";
        public String paymentmethodnotavailable = "";
        /**
         * pending and pendingsmall are separate keys.
         */
        public String pending = "";
        public String pendingsmall = "";
        public String perpcweight = "";
        public String pickupaddress = "";
        public String pickupcodavailable = "";
        public String pickupcodnotavailable = "";
        public String pickupvailable = "";
        public String placeorder = "";
        public String playstore_install = "";
        public String please_select_delivery = "";
        public String pleaseentermessage = "";
        public String pleaseenterotp = "";
        public String pleaseenterpassword = "";
        public String pleaselogintogivefeedback = "";
        public String pleasetryagain = "";
        public String post_zone = "";
        public String postcode_zip = "";
        public String powerbyqes = "";
        public String preferred_language = "";
        /**
         * price/pricevalue, product/products and qty/qtyvalue are each two keys, read
         * independently.
         */
        public String price = "";
        public String pricevalue = "";
        public String proceedtopay = "";
        public String product = "";
        public String productaddedwishlist = "";
        public String productdeliverystatus = "";
        public String productdescription = "";
        public String productname = "";
        public String productratingfeedback = "";
        public String products = "";
        public String profile = "";
        public String qty = "";
        public String qtyvalue = "";
        public String rateapp = "";
        public String ratingfeedback = "";
        public String ratingsonly = "";
        public String reason = "";
        public String refer_earn = "";
        public String refund = "";
        public String removefromwishlist = "";
        public String removethisaddress = "";
        public String reorder = "";
        public String requestforprice = "";
        public String resaleid = "";
        public String resendverificationcode = "";
        public String reset = "";
        public String resolutiontype = "";
        public String returncancel = "";
        public String returnlable = "";
        public String returnpolicy = "";
        public String returnreasonnotavilable = "";
        public String returns = "";
        public String revieworder = "";
        public String reviewsonly = "";
        public String salesrepresentative = "";
        /**
         * savedaddress/savedaddresses and searchproduct/searchproducts are pairs of separate keys.
         */
        public String savedaddress = "";
        public String savedaddresses = "";
        public String schedule_for = "";
        public String search_history = "";
        public String searchproduct = "";
        public String searchproducts = "";
        public String select_delivery_slot = "";
        public String select_location = "";
        public String selectagreetocontinue = "";
        public String selectcity_area = "";
        public String selectdeliverystatus = "";
        public String selectimage = "";
        public String selectoption = "";
        public String selectpakagecondition = "";
        public String selectpaymentmethod = "";
        public String selectpdf = "";
        public String selectpost_zone = "";
        public String selectproductoption = "";
        public String selectreason = "";
        public String selectreasonmandatory = "";
        public String selectresolutiontype = "";
        public String sendmessage = "";
        public String sendotpon = "";
        public String sentverificationcodeon = "";
        public String sentverificationcodeonemailid = "";
        public String settings = "";
        public String shareapp = "";
        public String sharevia = "";
        /**
         * shippingandhandling and shippinghandling are two keys; code that reads one gets nothing
         * from the other.
         */
        public String shippingandhandling = "";
        public String shippinghandling = "";
        public String shippingmethods = "";
        public String solved = "";
        public String sorryproductoutofstock = "";
        public String sort = "";
        public String sortby = "";
        public String specialprice = "";
        public String state = "";
        public String statuonly = "";
        public String strcouponvalue = "";
        /**
         * The str-prefixed fields are keys of their own; stroff and strtotal do not share text
         * with off or with any total field.
         */
        public String strmaximumorder = "";
        public String strminimumordervalue = "";
        /**
         * strminimumordervalue and strminimumordervaluetagbased are separate keys.
         */
        public String strminimumordervaluetagbased = "";
        public String stroff = "";
        public String strtotal = "";
        public String stryourorder = "";
        public String subcategory = "";
        /**
         * submit, submit_feedback and submitrequest are three separate keys.
         */
        public String submit = "";
        public String submit_feedback = "";
        public String submitrequest = "";
        public String subscribe = "";
        public String subscribefornews = "";
        public String subtotal = "";
        public String tax = "";
        public String tax_id = "";
        public String thankyou = "";
        public String thankyoufororder = "";
        public String totalsavings = "";
        public String track = "";
        public String transactionabort = "";
        public String transactioncancelled = "";
        public String unabletoplaceorder = "";
        public String upccode = "";
        /**
         * update, updatecart, updatecartYes, updatecartproceed, updateInQTY and updatequantity are
         * six keys. The two camel-case ones keep their capitals, because the key match is
         * case-sensitive.
         */
        public String update = "";
        public String updateInQTY = "";
        public String updatecart = "";
        public String updatecartYes = "";
        public String updatecartproceed = "";
        public String updateordercoupen = "";
        public String updatequantity = "";
        public String uploadimages = "";
        public String validmobilenumber = "";
        public String verificationcode = "";
        public String version = "";
        public String view_more_code = "";
        public String viewprice = "";
        public String viewresalecertificate = "";
        /**
         * wallet and walletamount, like yes and yesplease below, are separate keys.
         */
        public String wallet = "";
        public String walletamount = "";
        public String wanttocancelreturn = "";
        public String wanttoclearcartwishlistdata = "";
        public String wanttoexist = "";
        public String wanttologout = "";
        public String wanttoreorder = "";
        public String website = "";
        public String welcome = "";
        public String wishlist = "";
        public String writeamessage = "";
        public String yes = "";
        public String yesplease = "";
        public String youcannotpurchaseproduct = "";
        public String youliketoresetfilters = "";
        /**
         * The last key. A new text needs both a field and a getter with the same name as its key.
         */
        public String zopimchat = "";

        /**
         * Gson calls this no-arg constructor, so the "" initializers run. A missing key therefore
         * reads as "", not null.
         */
        public GetLanguage() {
        }

        /**
         * Each getter returns its field directly, without trimming or fallback text.
         */
        public String getAadhar_card() {
            return aadhar_card;
        }

        public String getAbout() {
            return about;
        }

        public String getAccount() {
            return account;
        }

        public String getAccountno() {
            return accountno;
        }

        public String getAdd() {
            return add;
        }

        public String getAdd_bag() {
            return add_bag;
        }

        /**
         * Returns "" when the loaded file has no addadditionalinfo key.
         */
        public String getAddadditionalinfo() {
            return addadditionalinfo;
        }

        public String getAddaddress() {
            return addaddress;
        }

        public String getAdddeliveryaddress() {
            return adddeliveryaddress;
        }

        public String getAdditionalimages() {
            return additionalimages;
        }

        public String getAdditionalinformationmandatory() {
            return additionalinformationmandatory;
        }

        public String getAddress1() {
            return address1;
        }

        /**
         * Returns only the almana key's own text, never the address1 text.
         */
        public String getAddress1almana() {
            return address1almana;
        }

        public String getAddress2() {
            return address2;
        }

        public String getAddress2almana() {
            return address2almana;
        }

        public String getAddtext() {
            return addtext;
        }

        public String getAddtocart() {
            return addtocart;
        }

        public String getAdmin() {
            return admin;
        }

        public String getAdminconsignment() {
            return adminconsignment;
        }

        public String getAgentmobno() {
            return agentmobno;
        }

        public String getAgentname() {
            return agentname;
        }

        public String getAllcategories() {
            return allcategories;
        }

        public String getAmount() {
            return amount;
        }

        public String getAnd() {
            return and;
        }

        public String getApply() {
            return apply;
        }

        public String getAttribute() {
            return attribute;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBrands() {
            return brands;
        }

        public String getBrnch_details() {
            return brnch_details;
        }

        public String getBusiness_type() {
            return business_type;
        }

        public String getBusinnes_cart() {
            return businnes_cart;
        }

        public String getBy() {
            return by;
        }

        public String getCamera() {
            return camera;
        }

        public String getCancel() {
            return cancel;
        }

        /**
         * Returns the canceled key's text; getCancelled below reads a different key.
         */
        public String getCanceled() {
            return canceled;
        }

        public String getCancelled() {
            return cancelled;
        }

        public String getCancelledimagecapture() {
            return cancelledimagecapture;
        }

        public String getCancelorder() {
            return cancelorder;
        }

        public String getCannotdeletedefaultaddress() {
            return cannotdeletedefaultaddress;
        }

        public String getCasecube() {
            return casecube;
        }

        public String getCasepackdimen() {
            return casepackdimen;
        }

        public String getCasepackqty() {
            return casepackqty;
        }

        public String getCaseweight() {
            return caseweight;
        }

        /**
         * The getter name copies the field's spelling, so it can be found by searching for the
         * key.
         */
        public String getCashondeliveryavialable() {
            return cashondeliveryavialable;
        }

        public String getCashondeliverynotavailalbe() {
            return cashondeliverynotavailalbe;
        }

        public String getCategories() {
            return categories;
        }

        public String getCategory() {
            return category;
        }

        public String getCertificatesnackbar() {
            return certificatesnackbar;
        }

        public String getChange() {
            return change;
        }

        public String getCheck() {
            return check;
        }

        public String getCheckcodavailability() {
            return checkcodavailability;
        }

        /**
         * Like every getter, returns null when the key's value in the file is JSON null.
         */
        public String getCheckinternet() {
            return checkinternet;
        }

        public String getCheckmarkassolved() {
            return checkmarkassolved;
        }

        public String getChecktoopen() {
            return checktoopen;
        }

        public String getChoosecountry() {
            return choosecountry;
        }

        public String getChoosecropapp() {
            return choosecropapp;
        }

        public String getChoosestate() {
            return choosestate;
        }

        public String getCity() {
            return city;
        }

        public String getCity_area() {
            return city_area;
        }

        public String getClearall() {
            return clearall;
        }

        public String getClearhistory() {
            return clearhistory;
        }

        public String getCode() {
            return code;
        }

        public String getComment() {
            return comment;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getComplete() {
            return complete;
        }

        public String getCompleteactionusing() {
            return completeactionusing;
        }

        public String getCompleted() {
            return completed;
        }

        public String getConsignmentmandatory() {
            return consignmentmandatory;
        }

        public String getContactnumbermandatory() {
            return contactnumbermandatory;
        }

        public String getContinueshopping() {
            return continueshopping;
        }

        public String getCopyclipboard() {
            return copyclipboard;
        }

        public String getCountry() {
            return country;
        }

        public String getCouponcode() {
            return couponcode;
        }

        public String getCreatedon() {
            return createdon;
        }

        public String getCustomer_virtual_account() {
            return customer_virtual_account;
        }

        public String getCustomizeproduct() {
            return customizeproduct;
        }

        public String getDamaged() {
            return damaged;
        }

        public String getDelivered() {
            return delivered;
        }

        public String getDeliveryaddress() {
            return deliveryaddress;
        }

        public String getDevicenotsupportspeech() {
            return devicenotsupportspeech;
        }

        public String getDiscount() {
            return discount;
        }

        public String getDistrict() {
            return district;
        }

        public String getDob() {
            return dob;
        }

        public String getEmail() {
            return email;
        }

        /**
         * Field, getter and key share this spelling.
         */
        public String getEmailmadatory() {
            return emailmadatory;
        }

        public String getEnable_bio() {
            return enable_bio;
        }

        public String getEnablecamerapermission() {
            return enablecamerapermission;
        }

        public String getEnter4digitcode() {
            return enter4digitcode;
        }

        public String getEntercityname() {
            return entercityname;
        }

        public String getEntercode() {
            return entercode;
        }

        public String getEnterconsignment() {
            return enterconsignment;
        }

        public String getEnterconsignmentmandatory() {
            return enterconsignmentmandatory;
        }

        public String getEnteremail() {
            return enteremail;
        }

        public String getEnterfirstname() {
            return enterfirstname;
        }

        public String getEnterlastname() {
            return enterlastname;
        }

        public String getEntername() {
            return entername;
        }

        public String getEnterpassword() {
            return enterpassword;
        }

        public String getEnterphoneno() {
            return enterphoneno;
        }

        public String getEnterpromocode() {
            return enterpromocode;
        }

        public String getEntervalidcode() {
            return entervalidcode;
        }

        public String getEntervalidmobilenumber() {
            return entervalidmobilenumber;
        }

        public String getEntervalidname() {
            return entervalidname;
        }

        public String getEnterzipcode() {
            return enterzipcode;
        }

        public String getExchange() {
            return exchange;
        }

        public String getFailedtocaptureimage() {
            return failedtocaptureimage;
        }

        /**
         * Returns the text exactly as stored in the file.
         */
        public String getFailedtoplaceorder() {
            return failedtoplaceorder;
        }

        public String getFax() {
            return fax;
        }

        public String getFeedback() {
            return feedback;
        }

        public String getFillallmadatoryfields() {
            return fillallmadatoryfields;
        }

        public String getFillalluservalue() {
            return fillalluservalue;
        }

        public String getFilter() {
            return filter;
        }

        public String getFirstnamemandatory() {
            return firstnamemandatory;
        }

        public String getFromcustomer() {
            return fromcustomer;
        }

        /**
         * Returns the fromcustomers key; getFromcustomer above reads the singular key.
         */
        public String getFromcustomers() {
            return fromcustomers;
        }

        public String getGallery() {
            return gallery;
        }

        public String getGender() {
            return gender;
        }

        public String getGetprice() {
            return getprice;
        }

        public String getGiftcards() {
            return giftcards;
        }

        public String getGotocart() {
            return gotocart;
        }

        public String getGranttotal() {
            return granttotal;
        }

        public String getGst_number() {
            return gst_number;
        }

        public String getHelpusserveyoubest() {
            return helpusserveyoubest;
        }

        public String getHeycheckthisout() {
            return heycheckthisout;
        }

        public String getHeylookwhatifoundvaluesimple() {
            return heylookwhatifoundvaluesimple;
        }

        /**
         * Field, getter and key share this spelling.
         */
        public String getHiguest() {
            return higuest;
        }

        public String getHome() {
            return home;
        }

        public String getIagree() {
            return iagree;
        }

        public String getIfsc_code() {
            return ifsc_code;
        }

        public String getInnerpackqty() {
            return innerpackqty;
        }

        public String getInstallnow() {
            return installnow;
        }

        public String getInstock() {
            return instock;
        }

        public String getItems() {
            return items;
        }

        public String getItemsrequestedrma() {
            return itemsrequestedrma;
        }

        public String getLastnamemandatory() {
            return lastnamemandatory;
        }

        public String getLess() {
            return less;
        }

        public String getLetmerecommentapp() {
            return letmerecommentapp;
        }

        public String getLogin() {
            return login;
        }

        public String getLoginorsignup() {
            return loginorsignup;
        }

        public String getLogout() {
            return logout;
        }

        public String getManufactures() {
            return manufactures;
        }

        public String getMarkassolved() {
            return markassolved;
        }

        public String getMobilenumbermandatory() {
            return mobilenumbermandatory;
        }

        public String getMore() {
            return more;
        }

        public String getMyaddresses() {
            return myaddresses;
        }

        public String getMyorders() {
            return myorders;
        }

        public String getNamemadatory() {
            return namemadatory;
        }

        public String getNo() {
            return no;
        }

        public String getNoaddressfound() {
            return noaddressfound;
        }

        public String getNodataavailable() {
            return nodataavailable;
        }

        /**
         * Returns the nodatafound key, which is distinct from nodataavailable.
         */
        public String getNodatafound() {
            return nodatafound;
        }

        public String getNomessageyet() {
            return nomessageyet;
        }

        public String getNonotificationyet() {
            return nonotificationyet;
        }

        public String getNoorderstodisplay() {
            return noorderstodisplay;
        }

        public String getNoproductinwishlist() {
            return noproductinwishlist;
        }

        public String getNosearchresult() {
            return nosearchresult;
        }

        public String getNotabletocommunicatewithserver() {
            return notabletocommunicatewithserver;
        }

        public String getNotdeliveredyet() {
            return notdeliveredyet;
        }

        public String getNotifymetext() {
            return notifymetext;
        }

        public String getNotifymetextvalidation() {
            return notifymetextvalidation;
        }

        public String getNumberofsellernotavailble() {
            return numberofsellernotavailble;
        }

        public String getOff() {
            return off;
        }

        public String getOk() {
            return ok;
        }

        public String getOpen() {
            return open;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getOrderconfirm() {
            return orderconfirm;
        }

        public String getOrderonly() {
            return orderonly;
        }

        public String getOrders() {
            return orders;
        }

        public String getOrg_name() {
            return org_name;
        }

        public String getOtpalert() {
            return otpalert;
        }

        public String getOtpvalue() {
            return otpvalue;
        }

        public String getOutofstock() {
            return outofstock;
        }

        public String getPacked() {
            return packed;
        }

        public String getPakagecondition() {
            return pakagecondition;
        }

        public String getPancard() {
            return pancard;
        }

        public String getPasswordnotmatch() {
            return passwordnotmatch;
        }

        public String getPay() {
            return pay;
        }

        public String getPayment_status() {
            return payment_status;
        }

        public String getPaymentmethodnotavailable() {
            return paymentmethodnotavailable;
        }

        public String getPending() {
            return pending;
        }

        /**
         * Returns the pendingsmall key's own text, separate from getPending.
         */
        public String getPendingsmall() {
            return pendingsmall;
        }

        public String getPerpcweight() {
            return perpcweight;
        }

        public String getPickupaddress() {
            return pickupaddress;
        }

        public String getPickupcodavailable() {
            return pickupcodavailable;
        }

        public String getPickupcodnotavailable() {
            return pickupcodnotavailable;
        }

        public String getPickupvailable() {
            return pickupvailable;
        }

        public String getPlaceorder() {
            return placeorder;
        }

        public String getPlaystore_install() {
            return playstore_install;
        }

        public String getPlease_select_delivery() {
            return please_select_delivery;
        }

        public String getPleaseentermessage() {
            return pleaseentermessage;
        }

        public String getPleaseenterotp() {
            return pleaseenterotp;
        }

        public String getPleaseenterpassword() {
            return pleaseenterpassword;
        }

        public String getPleaselogintogivefeedback() {
            return pleaselogintogivefeedback;
        }

        public String getPleasetryagain() {
            return pleasetryagain;
        }

        public String getPost_zone() {
            return post_zone;
        }

        public String getPostcode_zip() {
            return postcode_zip;
        }

        public String getPowerbyqes() {
            return powerbyqes;
        }

        public String getPreferred_language() {
            return preferred_language;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Returns the pricevalue key, not the price key read by getPrice.
         */
        public String getPricevalue() {
            return pricevalue;
        }

        public String getProceedtopay() {
            return proceedtopay;
        }

        public String getProduct() {
            return product;
        }

        public String getProductaddedwishlist() {
            return productaddedwishlist;
        }

        public String getProductdeliverystatus() {
            return productdeliverystatus;
        }

        public String getProductdescription() {
            return productdescription;
        }

        public String getProductname() {
            return productname;
        }

        public String getProductratingfeedback() {
            return productratingfeedback;
        }

        public String getProducts() {
            return products;
        }

        public String getProfile() {
            return profile;
        }

        public String getQty() {
            return qty;
        }

        /**
         * Returns the qtyvalue key, separate from getQty.
         */
        public String getQtyvalue() {
            return qtyvalue;
        }

        public String getRateapp() {
            return rateapp;
        }

        public String getRatingfeedback() {
            return ratingfeedback;
        }

        public String getRatingsonly() {
            return ratingsonly;
        }

        public String getReason() {
            return reason;
        }

        public String getRefer_earn() {
            return refer_earn;
        }

        public String getRefund() {
            return refund;
        }

        public String getRemovefromwishlist() {
            return removefromwishlist;
        }

        public String getRemovethisaddress() {
            return removethisaddress;
        }

        public String getReorder() {
            return reorder;
        }

        public String getRequestforprice() {
            return requestforprice;
        }

        public String getResaleid() {
            return resaleid;
        }

        public String getResendverificationcode() {
            return resendverificationcode;
        }

        public String getReset() {
            return reset;
        }

        public String getResolutiontype() {
            return resolutiontype;
        }

        public String getReturncancel() {
            return returncancel;
        }

        public String getReturnlable() {
            return returnlable;
        }

        public String getReturnpolicy() {
            return returnpolicy;
        }

        public String getReturnreasonnotavilable() {
            return returnreasonnotavilable;
        }

        public String getReturns() {
            return returns;
        }

        public String getRevieworder() {
            return revieworder;
        }

        public String getReviewsonly() {
            return reviewsonly;
        }

        public String getSalesrepresentative() {
            return salesrepresentative;
        }

        public String getSavedaddress() {
            return savedaddress;
        }

        /**
         * Returns the plural key; getSavedaddress reads the singular one.
         */
        public String getSavedaddresses() {
            return savedaddresses;
        }

        public String getSchedule_for() {
            return schedule_for;
        }

        public String getSearch_history() {
            return search_history;
        }

        public String getSearchproduct() {
            return searchproduct;
        }

        public String getSearchproducts() {
            return searchproducts;
        }

        public String getSelect_delivery_slot() {
            return select_delivery_slot;
        }

        public String getSelect_location() {
            return select_location;
        }

        public String getSelectagreetocontinue() {
            return selectagreetocontinue;
        }

        public String getSelectcity_area() {
            return selectcity_area;
        }

        public String getSelectdeliverystatus() {
            return selectdeliverystatus;
        }

        public String getSelectimage() {
            return selectimage;
        }

        public String getSelectoption() {
            return selectoption;
        }

        public String getSelectpakagecondition() {
            return selectpakagecondition;
        }

        public String getSelectpaymentmethod() {
            return selectpaymentmethod;
        }

        public String getSelectpdf() {
            return selectpdf;
        }

        public String getSelectpost_zone() {
            return selectpost_zone;
        }

        public String getSelectproductoption() {
            return selectproductoption;
        }

        public String getSelectreason() {
            return selectreason;
        }

        public String getSelectreasonmandatory() {
            return selectreasonmandatory;
        }

        public String getSelectresolutiontype() {
            return selectresolutiontype;
        }

        public String getSendmessage() {
            return sendmessage;
        }

        public String getSendotpon() {
            return sendotpon;
        }

        public String getSentverificationcodeon() {
            return sentverificationcodeon;
        }

        public String getSentverificationcodeonemailid() {
            return sentverificationcodeonemailid;
        }

        public String getSettings() {
            return settings;
        }

        public String getShareapp() {
            return shareapp;
        }

        public String getSharevia() {
            return sharevia;
        }

        public String getShippingandhandling() {
            return shippingandhandling;
        }

        /**
         * Returns the shippinghandling key, not shippingandhandling.
         */
        public String getShippinghandling() {
            return shippinghandling;
        }

        public String getShippingmethods() {
            return shippingmethods;
        }

        public String getSolved() {
            return solved;
        }

        public String getSorryproductoutofstock() {
            return sorryproductoutofstock;
        }

        public String getSort() {
            return sort;
        }

        public String getSortby() {
            return sortby;
        }

        public String getSpecialprice() {
            return specialprice;
        }

        public String getState() {
            return state;
        }

        public String getStatuonly() {
            return statuonly;
        }

        public String getStrcouponvalue() {
            return strcouponvalue;
        }

        public String getStrmaximumorder() {
            return strmaximumorder;
        }

        public String getStrminimumordervalue() {
            return strminimumordervalue;
        }

        /**
         * Returns the tagbased key, separate from getStrminimumordervalue.
         */
        public String getStrminimumordervaluetagbased() {
            return strminimumordervaluetagbased;
        }

        public String getStroff() {
            return stroff;
        }

        public String getStrtotal() {
            return strtotal;
        }

        public String getStryourorder() {
            return stryourorder;
        }

        public String getSubcategory() {
            return subcategory;
        }

        public String getSubmit() {
            return submit;
        }

        public String getSubmit_feedback() {
            return submit_feedback;
        }

        public String getSubmitrequest() {
            return submitrequest;
        }

        public String getSubscribe() {
            return subscribe;
        }

        public String getSubscribefornews() {
            return subscribefornews;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getTax() {
            return tax;
        }

        public String getTax_id() {
            return tax_id;
        }

        public String getThankyou() {
            return thankyou;
        }

        public String getThankyoufororder() {
            return thankyoufororder;
        }

        public String getTotalsavings() {
            return totalsavings;
        }

        public String getTrack() {
            return track;
        }

        public String getTransactionabort() {
            return transactionabort;
        }

        public String getTransactioncancelled() {
            return transactioncancelled;
        }

        public String getUnabletoplaceorder() {
            return unabletoplaceorder;
        }

        public String getUpccode() {
            return upccode;
        }

        public String getUpdate() {
            return update;
        }

        /**
         * The getter keeps the field's capitals, since the key updateInQTY has them.
         */
        public String getUpdateInQTY() {
            return updateInQTY;
        }

        public String getUpdatecart() {
            return updatecart;
        }

        /**
         * Returns the updatecartYes key, which has its own text apart from updatecart.
         */
        public String getUpdatecartYes() {
            return updatecartYes;
        }

        public String getUpdatecartproceed() {
            return updatecartproceed;
        }

        /**
         * Field, getter and key share this spelling.
         */
        public String getUpdateordercoupen() {
            return updateordercoupen;
        }

        public String getUpdatequantity() {
            return updatequantity;
        }

        public String getUploadimages() {
            return uploadimages;
        }

        public String getValidmobilenumber() {
            return validmobilenumber;
        }

        public String getVerificationcode() {
            return verificationcode;
        }

        public String getVersion() {
            return version;
        }

        public String getView_more_code() {
            return view_more_code;
        }

        public String getViewprice() {
            return viewprice;
        }

        public String getViewresalecertificate() {
            return viewresalecertificate;
        }

        public String getWallet() {
            return wallet;
        }

        public String getWalletamount() {
            return walletamount;
        }

        public String getWanttocancelreturn() {
            return wanttocancelreturn;
        }

        public String getWanttoclearcartwishlistdata() {
            return wanttoclearcartwishlistdata;
        }

        /**
         * Field, getter and key share this spelling.
         */
        public String getWanttoexist() {
            return wanttoexist;
        }

        public String getWanttologout() {
            return wanttologout;
        }

        public String getWanttoreorder() {
            return wanttoreorder;
        }

        public String getWebsite() {
            return website;
        }

        public String getWelcome() {
            return welcome;
        }

        public String getWishlist() {
            return wishlist;
        }

        public String getWriteamessage() {
            return writeamessage;
        }

        public String getYes() {
            return yes;
        }

        /**
         * Returns the yesplease key, separate from getYes.
         */
        public String getYesplease() {
            return yesplease;
        }

        public String getYoucannotpurchaseproduct() {
            return youcannotpurchaseproduct;
        }

        public String getYouliketoresetfilters() {
            return youliketoresetfilters;
        }

        /**
         * The last getter. A key added to the class needs a matching getter here, or callers must
         * read the public field directly.
         */
        public String getZopimchat() {
            return zopimchat;
        }
    }
}
