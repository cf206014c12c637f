// Stand-in for the shop's server: accounts, sessions, one-time codes, profile, addresses, wallet, bank details and notifications of the stub store backend.
package com.fendano.FIKSOS.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The account calls: the guest user of MainActivity, sign-up (NewLogin_Fourth), login by
 * password (FragmentLoginScreen) and by one-time code (FragmentVerificationWithOtp), social
 * login, verification (FragmentVerification), forgot and reset password, guest checkout
 * registration (GuestCheckout_Register), logout, profile view and update, change password,
 * the one-time codes of cash on delivery, addresses, wallet, bank details and notifications.
 * <p>
 * A code is made for every request of one and kept for the email address and the phone number it
 * is "sent" to; {@link StoreBackend#lastCode(String)} reads it. A signed-in account is
 * answered as data.user, the shape GetLoginData reads.
 */
final class AccountApi {

    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    private final Shop shop;

    AccountApi(Shop shop) {
        this.shop = shop;
    }

    void register(Map<String, StoreBackend.Endpoint> routes) {
        routes.put("GuestUserWebservice", this::guest);
        routes.put("SignupWebservice", this::signup);
        routes.put("LoginWebservice", this::login);
        routes.put("SocialLoginWebservice", this::socialLogin);
        routes.put("LoginWithOtpWebservice", this::loginWithOtp);
        routes.put("ResendLoginWithOtpWebservice", this::loginWithOtp);
        routes.put("VerifyLoginWithOtpWebservice", this::verifyLoginWithOtp);
        routes.put("VerifyCodeWebservice", this::verifyCode);
        routes.put("VerifyUserWebservice", this::sendCode);
        routes.put("VerifyUserOTPWebservice", this::sendCode);
        routes.put("VerifyOTPWebservice", this::verifyOtp);
        routes.put("SendCodePasswordWebservice", this::forgotPassword);
        routes.put("ResetPasswordWebservice", this::resetPassword);
        routes.put("GuestSignupWebservice", this::guestSignup);
        routes.put("GuestOTPWebservice", this::guestOtp);
        routes.put("SignOutWebservice", this::logout);
        routes.put("CheckCustomerStatusWebservice", this::customerStatus);
        routes.put("ViewUserProfileWebservice", this::viewProfile);
        routes.put("UpdateUserProfileWebserviceNew", this::updateProfile);
        routes.put("ChangePasswordWebservice", this::changePassword);
        routes.put("GetAllAddressWebservice", this::addresses);
        routes.put("AddAddressWebservice", this::saveAddress);
        routes.put("GetCitiesWebservice", this::cities);
        routes.put("WalletTransction", this::wallet);
        routes.put("GetWalletAmount", this::walletAmount);
        routes.put("AddBankDeatils", this::saveBank);
        routes.put("DeleteBankDeatils", this::deleteBank);
        routes.put("SendBankRequest", this::bankRequest);
        routes.put("NotificationListWebservice", this::notifications);
        routes.put("UpdateNotificationWebservice", this::readNotification);
        routes.put("DeleteNotificationWebservice", this::deleteNotification);
    }

    // ------------------------------------------------------------------ answers

    /** data.user as GetLoginData.UserDetails reads it (plus extra_fields and virtual_account of the profile). */
    JsonObject userJson(Shop.Customer c) {
        JsonObject u = new JsonObject();
        JsonObject address = defaultAddress(c);
        u.addProperty("qes_app_user_id", c.id);
        u.addProperty("app_user_firstname", c.firstname);
        u.addProperty("app_user_lastname", c.lastname);
        u.addProperty("app_user_email", c.email);
        u.addProperty("app_user_company_name", c.companyName);
        u.addProperty("app_user_address1", Shop.str(address, "street"));
        u.addProperty("app_user_address2", Shop.str(address, "street1"));
        u.addProperty("app_user_city_id", Shop.str(address, "city"));
        u.addProperty("city_name", Shop.str(address, "city"));
        u.addProperty("app_user_state_name", Shop.str(address, "region"));
        u.addProperty("app_user_state_id", Shop.str(address, "region_id"));
        u.addProperty("app_user_country_id", Shop.str(address, "country_id"));
        u.addProperty("country_name", countryName(Shop.str(address, "country_id")));
        u.addProperty("app_user_zip_id", Shop.str(address, "postcode"));
        u.addProperty("app_user_mobileno", c.mobile);
        u.addProperty("app_user_contactno", c.mobile);
        u.addProperty("phone_code", c.phoneCode);
        u.addProperty("is_active", c.isActive);
        JsonObject country = country(Shop.str(address, "country_id"));
        u.addProperty("country_code_iso_2", Shop.str(country, "iso2_code"));
        u.addProperty("country_code_iso_3", Shop.str(country, "iso3_code"));
        u.addProperty("country_status", "1");
        u.addProperty("error_msg", "");
        u.addProperty("sales_representative", Shop.str(c.extra, "sales_representative"));
        u.addProperty("help_us_serve_id", Shop.str(c.extra, "help_us_serve_id"));
        u.addProperty("resale_id", Shop.str(c.extra, "resale_id"));
        u.addProperty("resale_certificate", Shop.str(c.extra, "resale_certificate"));
        u.addProperty("sales_representative_title", "");
        u.addProperty("help_us_title", "");
        u.addProperty("referral_code", c.referralCode == null ? "" : c.referralCode);
        u.addProperty("group_id", c.groupId);
        u.addProperty("location_id", "");
        JsonObject extra = c.extra.deepCopy();
        extra.addProperty("gender", c.gender == null ? "" : c.gender);
        extra.addProperty("birth_date", c.dob == null ? "" : c.dob);
        extra.addProperty("language", c.language == null ? "" : c.language);
        extra.addProperty("zip_code", Shop.str(address, "postcode"));
        extra.addProperty("telephone", c.mobile);
        u.add("extra_fields", extra);
        u.add("virtual_account", new JsonArray());
        return u;
    }

    /** A signed-in answer: data.status "1", msg, password_available, cart_items and data.user. */
    private JsonObject signedIn(Shop.Customer c, String msg) {
        JsonObject data = Shop.okData(msg);
        data.addProperty("password_available", c.password == null || c.password.isEmpty() ? "0" : "1");
        int count = 0;
        for (Shop.CartLine line : shop.cart(c.id)) {
            count += (int) line.qty;
        }
        data.addProperty("cart_items", String.valueOf(count));
        data.add("user", userJson(c));
        return Shop.wrap(data);
    }

    /** For the parsers that read status and msg at the top of the answer: the same values there and under "data". */
    private static JsonObject topLevel(JsonObject data) {
        JsonObject o = data.deepCopy();
        o.add("data", data);
        return o;
    }

    private static JsonObject topLevelFail(String msg) {
        JsonObject data = Shop.fail(msg).getAsJsonObject("data");
        return topLevel(data);
    }

    private JsonObject country(String id) {
        for (JsonElement e : shop.seed().getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("country_id").getAsString().equalsIgnoreCase(id) || c.get("iso2_code").getAsString().equalsIgnoreCase(id)) {
                return c;
            }
        }
        return new JsonObject();
    }

    private String countryName(String id) {
        return Shop.str(country(id), "name");
    }

    private static JsonObject defaultAddress(Shop.Customer c) {
        for (JsonObject a : c.addresses) {
            if ("1".equals(Shop.str(a, "is_default"))) {
                return a;
            }
        }
        return c.addresses.isEmpty() ? new JsonObject() : c.addresses.get(0);
    }

    /** Makes a code and "sends" it to the customer's email address and phone number. */
    private String sendCodeTo(Shop.Customer c) {
        return shop.newCode(c.email, c.mobile.isEmpty() ? "" : c.phoneCode + c.mobile, c.mobile);
    }

    /** The customer a login or a code is for: by email address, else by phone number. */
    private Shop.Customer byEmailOrPhone(String value) {
        Shop.Customer c = shop.customerByEmail(value);
        return c != null ? c : shop.customerByPhone(value);
    }

    /** Moves the cart and wishlist a guest filled before signing in to the account. */
    private void adoptGuest(String guestId, Shop.Customer c) {
        if (guestId == null || guestId.isEmpty() || !shop.isGuest(guestId)) {
            return;
        }
        List<Shop.CartLine> guestCart = shop.carts.remove(guestId);
        if (guestCart != null) {
            new CartApi(shop).merge(c.id, guestCart);
        }
        java.util.LinkedHashSet<String> guestWishlist = shop.wishlists.remove(guestId);
        if (guestWishlist != null) {
            shop.wishlist(c.id).addAll(guestWishlist);
        }
    }

    // ------------------------------------------------------------------ guest, sign-up, login

    /**
     * FetchGuestUserInfoService (device_id, device_token): data.status, qes_app_user_id,
     * is_active ("2": a guest) and group_id. The same device keeps its guest id.
     */
    private JsonElement guest(Req req) {
        String device = req.str("device_id");
        if (device.isEmpty()) {
            return Shop.fail("The device id is missing");
        }
        JsonObject data = Shop.okData("");
        data.addProperty("qes_app_user_id", guestId(device));
        data.addProperty("is_active", "2");
        data.addProperty("group_id", shop.appValue("guest_group_id"));
        return Shop.wrap(data);
    }

    private String guestId(String device) {
        String id = shop.guests.get(device);
        if (id == null) {
            id = "G" + shop.newId();
            shop.guests.put(device, id);
        }
        return id;
    }

    /**
     * Sign-up (NewLogin_Fourth: firstname, lastname, email, phone_code, mobileno, password, the
     * address and extra fields, userid of the guest; or the multipart form of PostParseGet with
     * first_name/last_name). The account waits for its code (is_active "0"), sent to the email
     * address and phone number; the answer carries data.user.
     */
    private JsonElement signup(Req req) {
        String email = req.str("email").toLowerCase();
        String first = req.any("firstname", "first_name");
        String last = req.any("lastname", "last_name");
        String password = req.str("password");
        String mobile = req.any("mobileno", "mobile", "telephone").replaceAll("[^0-9]", "");
        if (first.isEmpty()) {
            return Shop.fail(shop.text("firstnamemandatory"));
        }
        if (!email.matches(EMAIL)) {
            return Shop.fail("Please enter a valid email address");
        }
        if (password.length() < 6) {
            return Shop.fail("The password must have at least 6 characters");
        }
        if (shop.customerByEmail(email) != null) {
            return Shop.fail("An account with this email address already exists");
        }
        if (!mobile.isEmpty() && shop.customerByPhone(mobile) != null) {
            return Shop.fail("An account with this mobile number already exists");
        }
        Shop.Customer c = new Shop.Customer(shop.newId());
        c.firstname = first;
        c.lastname = last;
        c.email = email;
        c.password = password;
        c.phoneCode = req.str("phone_code").replace("+", "");
        c.mobile = mobile;
        c.groupId = shop.appValue("customer_group_id");
        c.gender = req.str("gender");
        c.dob = req.any("birth_date", "dob");
        c.language = req.str("language");
        c.companyName = req.any("compname", "company");
        c.referralCode = (first.replaceAll("[^A-Za-z]", "") + c.id).toUpperCase();
        c.isActive = "0";
        for (String k : new String[]{"customer_code", "is_customer", "district", "gst_name", "pancard", "resale_id",
                "aadhar_card", "is_credit", "resale_certificate", "fax", "business_type", "website",
                "telephone", "agent_name", "agent_number", "sales_representative", "tax_id"}) {
            if (req.has(k)) {
                c.extra.addProperty(k, req.str(k));
            }
        }
        keepBusinessCard(req, c);
        if (req.p.has("remarks")) {
            c.extra.add("remarks", req.p.get("remarks"));
        }
        String referrer = req.str("referral_code");
        if (!referrer.isEmpty()) {
            c.extra.addProperty("invited_by", referrer);
        }
        if (req.has("address1") || req.has("city")) {
            JsonObject a = new JsonObject();
            a.addProperty("address_id", "1" + c.id);
            a.addProperty("firstname", first);
            a.addProperty("lastname", last);
            a.addProperty("company", c.companyName);
            a.addProperty("street", req.str("address1"));
            a.addProperty("street1", req.str("address2"));
            a.addProperty("city", req.str("city"));
            a.addProperty("region", req.str("statename"));
            a.addProperty("region_id", req.any("stateid", "region_id"));
            a.addProperty("country_id", req.any("countryid", "country_id"));
            a.addProperty("postcode", req.str("postcode"));
            a.addProperty("telephone", mobile);
            a.addProperty("is_default", "1");
            c.addresses.add(a);
        }
        shop.customers.put(c.id, c);
        adoptGuest(req.str("userid"), c);
        sendCodeTo(c);
        return signedIn(c, "We have sent a verification code to " + c.email);
    }

    /**
     * FragmentLoginScreen (LoginUserInfo: email or mobile number, password, userid of the guest,
     * device_id): the signed-in answer; an account not verified yet gets a new code and is_active "0".
     */
    private JsonElement login(Req req) {
        String login = req.str("email");
        if (login.isEmpty()) {
            return Shop.fail(shop.text("emailmadatory"));
        }
        Shop.Customer c = byEmailOrPhone(login);
        if (c == null) {
            return Shop.fail("There is no account with this email address or mobile number");
        }
        if (c.password == null || c.password.isEmpty()) {
            JsonObject answer = Shop.fail("This account has no password yet: sign in with " + c.socialProvider + " or reset the password");
            answer.getAsJsonObject("data").addProperty("password_available", "0");
            return answer;
        }
        if (!c.password.equals(req.str("password"))) {
            return Shop.fail("The email address or the password is wrong");
        }
        if ("0".equals(c.isActive)) {
            sendCodeTo(c);
            return signedIn(c, "Please verify your account: we have sent a code to " + c.email);
        }
        c.sessions.add(req.str("device_id"));
        adoptGuest(req.str("userid"), c);
        return signedIn(c, "Welcome " + c.firstname);
    }

    /**
     * FetchSocialLoginInfoService (firstname, lastname, email, mobileno, provider, qes_app_id):
     * the account with that email address, or a new active one without a password.
     */
    private JsonElement socialLogin(Req req) {
        String email = req.str("email").toLowerCase();
        if (!email.matches(EMAIL)) {
            return Shop.fail("The social account gave no email address");
        }
        Shop.Customer c = shop.customerByEmail(email);
        if (c == null) {
            c = new Shop.Customer(shop.newId());
            c.firstname = req.str("firstname");
            c.lastname = req.str("lastname");
            c.email = email;
            c.password = "";
            c.phoneCode = "";
            c.mobile = req.str("mobileno").replaceAll("[^0-9]", "");
            c.groupId = shop.appValue("customer_group_id");
            c.referralCode = (c.firstname.replaceAll("[^A-Za-z]", "") + c.id).toUpperCase();
            c.socialProvider = req.str("provider");
            c.extra.addProperty("social_id", req.str("qes_app_id"));
            shop.customers.put(c.id, c);
        }
        c.isActive = "1";
        c.sessions.add(req.str("device_id"));
        JsonObject answer = signedIn(c, "Welcome " + c.firstname);
        answer.getAsJsonObject("data").addProperty("sms_country", "0");
        return answer;
    }

    /**
     * FetchUserLoginWithOtp / FetchResendVerificationLoginWithotpService (email or mobile number):
     * a code is sent to the account's email address and phone; status, msg, email and mobile at the
     * top of the answer (and under "data").
     */
    private JsonElement loginWithOtp(Req req) {
        String login = req.str("email");
        Shop.Customer c = byEmailOrPhone(login);
        if (c == null) {
            return topLevelFail("There is no account with this email address or mobile number");
        }
        sendCodeTo(c);
        JsonObject data = Shop.okData("We have sent a code to " + c.email + (c.mobile.isEmpty() ? "" : " and +" + c.phoneCode + " " + c.mobile));
        data.addProperty("email", c.email);
        data.addProperty("mobile", c.mobile);
        data.addProperty("phone_code", c.phoneCode);
        return topLevel(data);
    }

    /** FragmentVerificationWithOtp (VerifyLoginWithOtpInfo: email or mobile, code): the signed-in answer. */
    private JsonElement verifyLoginWithOtp(Req req) {
        Shop.Customer c = byEmailOrPhone(req.str("email"));
        if (c == null) {
            return Shop.fail("There is no account with this email address or mobile number");
        }
        if (!useCodeOf(c, req.str("code"))) {
            return Shop.fail(shop.text("entervalidcode"));
        }
        c.isActive = "1";
        c.sessions.add(req.str("device_id"));
        return signedIn(c, "Welcome " + c.firstname);
    }

    /** True when the code is the last one sent to the customer (by email or phone); it is used up. */
    private boolean useCodeOf(Shop.Customer c, String code) {
        boolean ok = shop.useCode(c.email, code);
        if (!c.mobile.isEmpty()) {
            ok |= shop.useCode(c.phoneCode + c.mobile, code);
            ok |= shop.useCode(c.mobile, code);
        }
        if (ok) {
            shop.forgetCodes(c.email, c.phoneCode + c.mobile, c.mobile);
        }
        return ok;
    }

    /**
     * VerifyCodeWebservice: is_forgot "1" (VerifyCodeForgotInfo) checks the forgot-password code
     * and allows the reset; a guest checkout (user_id, is_register) and a sign-up (userid) check the
     * account's code, activate it and sign it in.
     */
    private JsonElement verifyCode(Req req) {
        String code = req.str("code");
        Shop.Customer c = byEmailOrPhone(req.str("email"));
        if (c == null) {
            c = shop.customerOf(req, "userid", "user_id");
        }
        if (c == null) {
            return Shop.fail("There is no account with this email address or mobile number");
        }
        if (code.isEmpty()) {
            return Shop.fail(shop.text("entercode"));
        }
        if (!useCodeOf(c, code)) {
            return Shop.fail(shop.text("entervalidcode"));
        }
        if ("1".equals(req.str("is_forgot"))) {
            c.resetAllowed = true;
            return Shop.ok("The code is verified: choose a new password");
        }
        c.isActive = "1";
        c.sessions.add(req.str("device_id"));
        return signedIn(c, "Your account is verified");
    }

    /**
     * A new code for the customer (VerifyUserWebservice: resend of the sign-up code, the code of an
     * order; VerifyUserOTPWebservice: the code of cash on delivery, to mobileno/phone_code when
     * given). The answer carries the code in "otp" for the screens that compare it themselves.
     */
    private JsonElement sendCode(Req req) {
        Shop.Customer c = shop.customerOf(req);
        if (c == null) {
            return Shop.fail("There is no account with this email address");
        }
        String mobile = req.str("mobileno").replaceAll("[^0-9]", "");
        if (!mobile.isEmpty() && !mobile.equals(c.mobile)) {
            c.mobile = mobile;
            c.phoneCode = req.str("phone_code").replace("+", "").isEmpty() ? c.phoneCode : req.str("phone_code").replace("+", "");
        }
        String code = sendCodeTo(c);
        JsonObject data = Shop.okData("We have sent a code to " + c.email + (c.mobile.isEmpty() ? "" : " and +" + c.phoneCode + " " + c.mobile));
        data.addProperty("otp", code);
        data.addProperty("sms_country", c.mobile.isEmpty() ? "0" : "1");
        return Shop.wrap(data);
    }

    /** FetchCODOTPService (VerifyCODOTP: userid/email, mobileno, otp): the code of cash on delivery is right. */
    private JsonElement verifyOtp(Req req) {
        Shop.Customer c = shop.customerOf(req);
        if (c == null) {
            return Shop.fail("There is no account with this email address");
        }
        if (!useCodeOf(c, req.any("otp", "code"))) {
            return Shop.fail(shop.text("entervalidcode"));
        }
        c.codVerified = true;
        return Shop.ok("The code is verified");
    }

    /**
     * FetchForgotPasswordService (ForgotPasswordInfo: email or mobile number): a code for the
     * reset is sent; data.mobile and phone_code tell where.
     */
    private JsonElement forgotPassword(Req req) {
        Shop.Customer c = byEmailOrPhone(req.str("email"));
        if (c == null) {
            return Shop.fail("There is no account with this email address or mobile number");
        }
        sendCodeTo(c);
        JsonObject data = Shop.okData("We have sent a verification code to " + c.email);
        data.addProperty("password_available", c.password == null || c.password.isEmpty() ? "0" : "1");
        data.addProperty("sms_country", c.mobile.isEmpty() ? "0" : "1");
        data.addProperty("mobile", c.mobile);
        data.addProperty("phone_code", c.phoneCode);
        data.addProperty("email", c.email);
        return Shop.wrap(data);
    }

    /** FetchResetPasswordService (email, password, confirm_password), after the forgot-password code was verified. */
    private JsonElement resetPassword(Req req) {
        Shop.Customer c = byEmailOrPhone(req.str("email"));
        if (c == null) {
            return Shop.fail("There is no account with this email address or mobile number");
        }
        if (!c.resetAllowed) {
            return Shop.fail("Please verify the code we sent you first");
        }
        String password = req.str("password");
        if (password.length() < 6) {
            return Shop.fail("The password must have at least 6 characters");
        }
        if (req.has("confirm_password") && !password.equals(req.str("confirm_password"))) {
            return Shop.fail(shop.text("passwordnotmatch"));
        }
        c.password = password;
        c.resetAllowed = false;
        c.isActive = "1";
        return Shop.ok("Your password has been changed");
    }

    /**
     * FetchSignupGuestUserInfoService (GuestSignUpUserInfo: email, firstname, lastname,
     * telephone, user_id of the guest, address): an account for the checkout, active after its
     * code; data.details (qes_app_user_id, app_user_email, is_active).
     */
    private JsonElement guestSignup(Req req) {
        String email = req.str("email").toLowerCase();
        String mobile = req.any("telephone", "mobile").replaceAll("[^0-9]", "");
        if (!email.isEmpty() && !email.matches(EMAIL)) {
            return Shop.fail("Please enter a valid email address");
        }
        if (email.isEmpty() && mobile.isEmpty()) {
            return Shop.fail(shop.text("fillallmadatoryfields"));
        }
        Shop.Customer c = email.isEmpty() ? shop.customerByPhone(mobile) : shop.customerByEmail(email);
        if (c != null && "1".equals(c.isActive) && c.password != null && !c.password.isEmpty()) {
            return Shop.fail("An account with this email address already exists: please login");
        }
        if (c == null) {
            c = new Shop.Customer(shop.newId());
            c.password = "";
            c.groupId = shop.appValue("customer_group_id");
            c.referralCode = "";
            shop.customers.put(c.id, c);
        }
        c.firstname = req.str("firstname");
        c.lastname = req.str("lastname");
        c.email = email;
        c.phoneCode = req.str("phone_code").replace("+", "");
        c.mobile = mobile;
        c.companyName = req.str("company");
        c.isActive = "0";
        c.addresses.clear();
        JsonObject a = new JsonObject();
        a.addProperty("address_id", "1" + c.id);
        a.addProperty("firstname", c.firstname);
        a.addProperty("lastname", c.lastname);
        a.addProperty("company", c.companyName);
        a.addProperty("street", req.str("street"));
        a.addProperty("street1", req.str("street1"));
        a.addProperty("city", req.str("city"));
        a.addProperty("region", req.str("region"));
        a.addProperty("region_id", req.str("region_id"));
        a.addProperty("country_id", req.str("country_id"));
        a.addProperty("postcode", req.str("postcode"));
        a.addProperty("telephone", mobile);
        a.addProperty("is_default", "1");
        c.addresses.add(a);
        adoptGuest(req.str("user_id"), c);
        JsonObject data = Shop.okData("Your details are saved");
        JsonObject details = new JsonObject();
        details.addProperty("qes_app_user_id", c.id);
        details.addProperty("app_user_email", c.email);
        details.addProperty("is_active", c.isActive);
        data.add("details", details);
        return Shop.wrap(data);
    }

    /**
     * FetchGuestOTPInfoService (GuestOTPCodeInfo: email or mobile number): the code of the guest
     * checkout is sent; status, msg, email, mobile and details[] at the top of the answer.
     */
    private JsonElement guestOtp(Req req) {
        Shop.Customer c = byEmailOrPhone(req.str("email"));
        if (c == null) {
            JsonObject fail = topLevelFail("There is no account with this email address or mobile number");
            fail.add("details", new JsonArray());
            fail.addProperty("email", req.str("email"));
            fail.addProperty("mobile", "");
            return fail;
        }
        sendCodeTo(c);
        JsonObject data = Shop.okData("We have sent a code to " + (c.email.isEmpty() ? "+" + c.phoneCode + " " + c.mobile : c.email));
        data.addProperty("email", c.email);
        data.addProperty("mobile", c.mobile);
        JsonArray details = new JsonArray();
        JsonObject d = new JsonObject();
        d.addProperty("qes_app_user_id", c.id);
        d.addProperty("app_user_email", c.email);
        d.addProperty("app_user_mobileno", c.mobile);
        d.addProperty("is_active", c.isActive);
        details.add(d);
        data.add("details", details);
        return topLevel(data);
    }

    /**
     * FetchLogoutInfoService (device_id): the device's session ends; the answer gives the device's
     * guest user (qes_app_user_id, is_active "2", guest_login, group_id). PostParseGet.LogOut (userid) too.
     */
    private JsonElement logout(Req req) {
        String device = req.str("device_id");
        for (Shop.Customer c : shop.customers.values()) {
            if (c.sessions.remove(device) || c.id.equals(req.str("userid"))) {
                c.sessions.remove(device);
            }
        }
        JsonObject data = Shop.okData("You are logged out");
        data.addProperty("qes_app_user_id", device.isEmpty() ? "" : guestId(device));
        data.addProperty("is_active", "2");
        data.addProperty("guest_login", shop.setting("guest_login"));
        data.addProperty("group_id", shop.appValue("guest_group_id"));
        return Shop.wrap(data);
    }

    /** FetchCustomerCheckService (userid, email): status "1" while the account exists and is active. */
    private JsonElement customerStatus(Req req) {
        Shop.Customer c = shop.customerOf(req);
        if (c == null || !"1".equals(c.isActive)) {
            return Shop.fail("Your account is not active");
        }
        return Shop.ok("");
    }

    // ------------------------------------------------------------------ profile

    /** A sent business card (its content, base64) is kept as a file of the customer; the profile names it. */
    private static void keepBusinessCard(Req req, Shop.Customer c) {
        if (!req.str("business_card").isEmpty()) {
            byte[] file = Base64.getMimeDecoder().decode(req.str("business_card"));
            String name = "business-card-" + c.id + (new String(file, 0, Math.min(4, file.length), StandardCharsets.ISO_8859_1).equals("%PDF") ? ".pdf" : ".png");
            c.files.put(name, file);
            c.extra.addProperty("business_card", name);
        }
    }

    /** FetchViewProfileService (userid): data.user with extra_fields and virtual_account, password_available. */
    private JsonElement viewProfile(Req req) {
        Shop.Customer c = shop.customerOf(req);
        if (c == null) {
            return Shop.fail("There is no such account");
        }
        JsonObject answer = signedIn(c, "");
        answer.getAsJsonObject("data").addProperty("sms_country", c.mobile.isEmpty() ? "0" : "1");
        return answer;
    }

    /** FetchUpdateUserProfileService (UpdateUserProfileInfo): the profile and the default address change. */
    private JsonElement updateProfile(Req req) {
        Shop.Customer c = shop.customerOf(req);
        if (c == null) {
            return Shop.fail("There is no such account");
        }
        String first = req.str("firstname");
        if (first.isEmpty()) {
            return Shop.fail(shop.text("firstnamemandatory"));
        }
        String mobile = req.any("mobileno", "contactno").replaceAll("[^0-9]", "");
        if (!mobile.isEmpty()) {
            Shop.Customer other = shop.customerByPhone(mobile);
            if (other != null && other != c) {
                return Shop.fail("An account with this mobile number already exists");
            }
            c.mobile = mobile;
        }
        c.firstname = first;
        c.lastname = req.str("lastname");
        if (req.has("phone_code")) {
            c.phoneCode = req.str("phone_code").replace("+", "");
        }
        c.companyName = req.str("compname");
        c.gender = req.str("gender");
        c.dob = req.str("birth_date");
        if (req.has("language")) {
            c.language = req.str("language");
        }
        for (String k : new String[]{"resale_id", "gst_name", "district", "tax_id", "agent_name",
                "agent_number", "telephone", "fax", "business_type", "website"}) {
            if (req.p.has(k)) {
                c.extra.addProperty(k, req.str(k));
            }
        }
        keepBusinessCard(req, c);
        if (req.p.has("remarks")) {
            c.extra.add("remarks", req.p.get("remarks"));
        }
        if (req.has("address1") || req.has("city") || req.has("postcode")) {
            JsonObject a = defaultAddress(c);
            if (!a.has("address_id")) {
                a.addProperty("address_id", shop.newId());
                a.addProperty("is_default", "1");
                c.addresses.add(a);
            }
            a.addProperty("firstname", c.firstname);
            a.addProperty("lastname", c.lastname);
            a.addProperty("company", c.companyName);
            a.addProperty("street", req.str("address1"));
            a.addProperty("street1", req.str("address2"));
            a.addProperty("city", req.str("city"));
            a.addProperty("region", req.str("statename"));
            a.addProperty("region_id", req.str("stateid"));
            a.addProperty("country_id", req.str("countryid"));
            a.addProperty("postcode", req.any("postcode", "zipid"));
            a.addProperty("telephone", c.mobile);
        }
        if (req.files.containsKey("pic")) {
            c.extra.addProperty("profile_image", "profile-" + c.id + ".png");
        }
        return signedIn(c, "Your profile has been updated");
    }

    /** FetchChangePasswordService (userid/email, current_password, new_password[, confirm_password]). */
    private JsonElement changePassword(Req req) {
        Shop.Customer c = shop.customerOf(req);
        if (c == null) {
            return Shop.fail("There is no such account");
        }
        if (c.password != null && !c.password.isEmpty() && !c.password.equals(req.str("current_password"))) {
            return Shop.fail("The current password is wrong");
        }
        String password = req.str("new_password");
        if (password.length() < 6) {
            return Shop.fail("The password must have at least 6 characters");
        }
        if (req.has("confirm_password") && !password.equals(req.str("confirm_password"))) {
            return Shop.fail(shop.text("passwordnotmatch"));
        }
        c.password = password;
        return Shop.ok("Your password has been changed");
    }

    // ------------------------------------------------------------------ addresses

    /** An address as UserDetailsVO reads it (GetAllAddressService). */
    JsonObject addressJson(Shop.Customer c, JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("address_id", Shop.str(a, "address_id"));
        o.addProperty("raw_id", Shop.str(a, "address_id"));
        o.addProperty("qes_app_user_id", c.id);
        o.addProperty("app_user_firstname", Shop.str(a, "firstname"));
        o.addProperty("app_user_lastname", Shop.str(a, "lastname"));
        o.addProperty("app_user_email", c.email);
        o.addProperty("app_user_company_name", Shop.str(a, "company"));
        o.addProperty("app_user_address1", Shop.str(a, "street"));
        o.addProperty("app_user_address2", Shop.str(a, "street1"));
        o.addProperty("app_user_city_id", Shop.str(a, "city"));
        o.addProperty("city_name", Shop.str(a, "city"));
        o.addProperty("app_user_state_name", Shop.str(a, "region"));
        o.addProperty("app_user_state_id", Shop.str(a, "region_id"));
        o.addProperty("region_id", Shop.str(a, "region_id"));
        o.addProperty("app_user_country_id", Shop.str(a, "country_id"));
        o.addProperty("country_id", Shop.str(a, "country_id"));
        o.addProperty("country_code", Shop.str(country(Shop.str(a, "country_id")), "iso2_code"));
        o.addProperty("country_name", countryName(Shop.str(a, "country_id")));
        o.addProperty("app_user_zip_id", Shop.str(a, "postcode"));
        o.addProperty("app_user_mobileno", Shop.str(a, "telephone"));
        o.addProperty("app_user_contactno", Shop.str(a, "telephone"));
        o.addProperty("is_active", "1");
        o.addProperty("is_default", Shop.str(a, "is_default"));
        return o;
    }

    /** GetAllAddressService (userid, email): data.address[] of UserDetailsVO. */
    private JsonElement addresses(Req req) {
        Shop.Customer c = shop.customerOf(req);
        if (c == null) {
            return Shop.fail("Please login to see your addresses");
        }
        if (c.addresses.isEmpty()) {
            JsonObject fail = Shop.fail(shop.text("noaddressfound"));
            fail.getAsJsonObject("data").add("address", new JsonArray());
            return fail;
        }
        JsonObject data = Shop.okData("");
        JsonArray list = new JsonArray();
        for (JsonObject a : c.addresses) {
            list.add(addressJson(c, a));
        }
        data.add("address", list);
        return Shop.wrap(data);
    }

    /**
     * AddAddressWebservice, "type": "add" / "update" (EditAddressInfo: address_id, firstname,
     * lastname, street, street1, city, region, region_id, country_id, postcode, telephone, company,
     * is_default) or "delete" (DeleteAddressInfo: address_id). The default address can't be deleted.
     */
    private JsonElement saveAddress(Req req) {
        Shop.Customer c = shop.customerOf(req);
        if (c == null) {
            return Shop.fail("Please login to save an address");
        }
        String type = req.str("type");
        String id = req.str("address_id");
        JsonObject existing = null;
        for (JsonObject a : c.addresses) {
            if (Shop.str(a, "address_id").equals(id)) {
                existing = a;
            }
        }
        if ("delete".equalsIgnoreCase(type)) {
            if (existing == null) {
                return Shop.fail(shop.text("noaddressfound"));
            }
            if ("1".equals(Shop.str(existing, "is_default")) && c.addresses.size() > 1) {
                return Shop.fail(shop.text("cannotdeletedefaultaddress"));
            }
            c.addresses.remove(existing);
            return Shop.ok("The address has been deleted");
        }
        if (req.str("firstname").isEmpty() || req.str("street").isEmpty() || req.str("city").isEmpty()
                || req.str("country_id").isEmpty() || req.str("telephone").isEmpty()) {
            return Shop.fail(shop.text("fillallmadatoryfields"));
        }
        if ("update".equalsIgnoreCase(type) && existing == null) {
            return Shop.fail(shop.text("noaddressfound"));
        }
        JsonObject a = existing != null && "update".equalsIgnoreCase(type) ? existing : new JsonObject();
        if (!a.has("address_id")) {
            a.addProperty("address_id", shop.newId());
            c.addresses.add(a);
        }
        for (String k : new String[]{"firstname", "lastname", "company", "street", "street1", "city", "region",
                "region_id", "country_id", "postcode", "telephone"}) {
            a.addProperty(k, req.str(k));
        }
        boolean makeDefault = "1".equals(req.str("is_default")) || c.addresses.size() == 1;
        if (makeDefault) {
            for (JsonObject other : c.addresses) {
                other.addProperty("is_default", "0");
            }
        }
        a.addProperty("is_default", makeDefault ? "1" : Shop.str(a, "is_default").isEmpty() ? "0" : Shop.str(a, "is_default"));
        JsonObject data = Shop.okData("update".equalsIgnoreCase(type) ? "The address has been updated" : "The address has been added");
        data.addProperty("address_id", a.get("address_id").getAsString());
        return Shop.wrap(data);
    }

    /** CityService / GetCityData (countrycode, or region_id): data.detail[] of city_id, city_name. */
    private JsonElement cities(Req req) {
        String key = req.any("region_id", "countrycode", "country_id");
        JsonObject all = shop.seed().has("cities") ? shop.seed().getAsJsonObject("cities") : new JsonObject();
        if (!all.has(key)) {
            return Shop.fail("No cities for " + key);
        }
        JsonObject data = Shop.okData("");
        JsonArray list = new JsonArray();
        for (JsonElement e : all.getAsJsonArray(key)) {
            list.add(e.getAsJsonObject().deepCopy());
        }
        data.add("detail", list);
        return Shop.wrap(data);
    }

    // ------------------------------------------------------------------ wallet and bank details

    /**
     * FetchMyWalletInfoService (userid): data.wallet[] (wallet_id, w_amount, seller_id,
     * app_customer_id, last_updated_at), wallet_details[] (transaction_id, w_desc, credit, debit,
     * created_at), bank_details[] (bank_id, bank_name, bank_ifsc, bank_account_number), referral_code.
     */
    private JsonElement wallet(Req req) {
        Shop.Customer c = shop.customerOf(req);
        if (c == null) {
            return Shop.fail("Please login to see your wallet");
        }
        JsonObject data = Shop.okData("");
        JsonArray wallet = new JsonArray();
        JsonObject w = new JsonObject();
        w.addProperty("wallet_id", c.id);
        w.addProperty("w_amount", Catalog.money(c.wallet));
        w.addProperty("seller_id", req.sellerId());
        w.addProperty("app_customer_id", c.id);
        String updated = c.walletTransactions.isEmpty() ? "" : Shop.str(c.walletTransactions.get(c.walletTransactions.size() - 1), "created_at");
        w.addProperty("last_updated_at", updated);
        wallet.add(w);
        data.add("wallet", wallet);
        JsonArray details = new JsonArray();
        for (int i = c.walletTransactions.size() - 1; i >= 0; i--) {
            details.add(c.walletTransactions.get(i).deepCopy());
        }
        data.add("wallet_details", details);
        JsonArray banks = new JsonArray();
        for (JsonObject b : c.bankDetails) {
            banks.add(b.deepCopy());
        }
        data.add("bank_details", banks);
        data.addProperty("referral_code", c.referralCode == null ? "" : c.referralCode);
        return Shop.wrap(data);
    }

    /**
     * FetchWalletAmountInfoService (app_customer_id, grand_total, shipping_amount, wallet_amt):
     * how much of the wallet the order may use (wallet_amt_use): the balance, at most the total.
     */
    private JsonElement walletAmount(Req req) {
        Shop.Customer c = shop.customerOf(req, "app_customer_id", "userid");
        if (c == null) {
            return Shop.fail("Please login to use your wallet");
        }
        double total = req.dbl("grand_total", 0);
        double use = Math.min(c.wallet, Math.max(0, total));
        double asked = req.dbl("wallet_amt", -1);
        if (asked >= 0) {
            use = Math.min(use, asked);
        }
        JsonObject data = Shop.okData("");
        data.addProperty("wallet_amt_use", Catalog.money(use));
        return Shop.wrap(data);
    }

    /** AddBankInfoService / UpdateBankInfoService (type "add"/"update": bank_id, bank_name, bank_account_number, bank_ifsc). */
    private JsonElement saveBank(Req req) {
        Shop.Customer c = shop.customerOf(req);
        if (c == null) {
            return Shop.fail("Please login to save bank details");
        }
        String name = req.str("bank_name");
        String account = req.str("bank_account_number").replace(" ", "");
        String ifsc = req.str("bank_ifsc");
        if (name.isEmpty() || account.isEmpty() || ifsc.isEmpty()) {
            return Shop.fail(shop.text("fillallmadatoryfields"));
        }
        if (!account.matches("[0-9]{6,20}")) {
            return Shop.fail("Please enter a valid account number");
        }
        JsonObject bank = null;
        if ("update".equalsIgnoreCase(req.str("type")) || req.has("bank_id")) {
            for (JsonObject b : c.bankDetails) {
                if (Shop.str(b, "bank_id").equals(req.str("bank_id"))) {
                    bank = b;
                }
            }
            if (bank == null) {
                return Shop.fail("These bank details do not exist");
            }
        } else {
            bank = new JsonObject();
            bank.addProperty("bank_id", shop.newId());
            c.bankDetails.add(bank);
        }
        bank.addProperty("bank_name", name);
        bank.addProperty("bank_account_number", account);
        bank.addProperty("bank_ifsc", ifsc);
        return Shop.ok("Your bank details have been saved");
    }

    /** DeleteBankInfoService (userid, bank_id). */
    private JsonElement deleteBank(Req req) {
        Shop.Customer c = shop.customerOf(req);
        if (c == null) {
            return Shop.fail("Please login first");
        }
        for (Iterator<JsonObject> it = c.bankDetails.iterator(); it.hasNext(); ) {
            if (Shop.str(it.next(), "bank_id").equals(req.str("bank_id"))) {
                it.remove();
                return Shop.ok("Your bank details have been deleted");
            }
        }
        return Shop.fail("These bank details do not exist");
    }

    /**
     * SendBankRequestInfoService (userid, bank_id): a withdrawal of the wallet to that bank
     * account: the balance (at most the store's wallet_max_withdrawal) leaves the wallet.
     */
    private JsonElement bankRequest(Req req) {
        Shop.Customer c = shop.customerOf(req);
        if (c == null) {
            return Shop.fail("Please login first");
        }
        JsonObject bank = null;
        for (JsonObject b : c.bankDetails) {
            if (Shop.str(b, "bank_id").equals(req.str("bank_id"))) {
                bank = b;
            }
        }
        if (bank == null) {
            return Shop.fail("Please add your bank details first");
        }
        double max = shop.setting("wallet_max_withdrawal").isEmpty() ? c.wallet : Double.parseDouble(shop.setting("wallet_max_withdrawal"));
        double amount = Math.min(c.wallet, max);
        if (amount <= 0) {
            return Shop.fail("Your wallet is empty");
        }
        c.wallet -= amount;
        JsonObject t = new JsonObject();
        t.addProperty("transaction_id", shop.newId());
        t.addProperty("w_desc", "Withdrawal to " + bank.get("bank_name").getAsString());
        t.addProperty("credit", "0");
        t.addProperty("debit", Catalog.money(amount));
        t.addProperty("created_at", Shop.now());
        c.walletTransactions.add(t);
        return Shop.ok("Your request has been sent: " + Catalog.money(amount) + " will be paid to your bank account");
    }

    // ------------------------------------------------------------------ notifications

    /**
     * FetchNotificationListService / GetNotificationData (userid): data.detail[] of
     * notification_id, title, message, is_read, created_date, category_id, category_name,
     * productid, sku, theme_id, order_code, latest first.
     */
    private JsonElement notifications(Req req) {
        Shop.Customer c = shop.customerOf(req);
        if (c == null || c.notifications.isEmpty()) {
            JsonObject fail = Shop.fail(shop.text("nonotificationyet"));
            fail.getAsJsonObject("data").add("detail", new JsonArray());
            return fail;
        }
        JsonObject data = Shop.okData("");
        JsonArray list = new JsonArray();
        for (int i = c.notifications.size() - 1; i >= 0; i--) {
            list.add(c.notifications.get(i).deepCopy());
        }
        data.add("detail", list);
        return Shop.wrap(data);
    }

    private JsonObject notification(Shop.Customer c, String id) {
        for (JsonObject n : c.notifications) {
            if (Shop.str(n, "notification_id").equals(id)) {
                return n;
            }
        }
        return null;
    }

    /** UpdateNotificationStatus / FetchReadNotificationService (userid, notificationid): marked as read. */
    private JsonElement readNotification(Req req) {
        Shop.Customer c = shop.customerOf(req);
        String id = req.any("notificationid", "notification_id");
        JsonObject n = c == null ? null : notification(c, id);
        if (n == null) {
            return Shop.fail("This notification does not exist");
        }
        n.addProperty("is_read", "1");
        return Shop.ok("");
    }

    /** FetchDeleteNotificationService (userid, notificationid; "all" or "0" clears every one). */
    private JsonElement deleteNotification(Req req) {
        Shop.Customer c = shop.customerOf(req);
        if (c == null) {
            return Shop.fail("Please login first");
        }
        String id = req.any("notificationid", "notification_id");
        if (id.equalsIgnoreCase("all") || id.equals("0") || id.isEmpty()) {
            c.notifications.clear();
            return Shop.ok("All notifications have been deleted");
        }
        JsonObject n = notification(c, id);
        if (n == null) {
            return Shop.fail("This notification does not exist");
        }
        c.notifications.remove(n);
        return Shop.ok("The notification has been deleted");
    }

    /** Adds a notification for a customer (an order's status, a push message), as the store would send it. */
    static JsonObject notify(Shop shop, Shop.Customer c, String title, String message, String orderCode, String productId) {
        JsonObject n = new JsonObject();
        n.addProperty("notification_id", shop.newId());
        n.addProperty("title", title);
        n.addProperty("message", message);
        n.addProperty("is_read", "0");
        n.addProperty("created_date", Shop.now());
        n.addProperty("category_id", "");
        n.addProperty("category_name", "");
        JsonObject p = productId == null ? null : shop.products.get(productId);
        n.addProperty("productid", p == null ? "" : productId);
        n.addProperty("sku", p == null ? "" : p.get("sku").getAsString());
        n.addProperty("theme_id", "");
        n.addProperty("order_code", orderCode == null ? "" : orderCode);
        c.notifications.add(n);
        return n;
    }
}
