// Stand-in for the shop's server: the data and in-memory state of the stub store backend.
package com.fendano.FIKSOS.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The shop: the catalogue, settings and texts of the seed, and everything that changes while the
 * app runs (customers and their sessions, one-time codes, carts, wishlists, addresses, orders,
 * returns, reviews, notifications, wallet, bank details, forms). The server calls it under its
 * own lock; tests read it through {@link StoreBackend#shop()}.
 */
public final class Shop {

    private final JsonObject seed;
    private String baseUrl = "http://127.0.0.1/";
    private final SecureRandom random = new SecureRandom();

    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, String> parentCategory = new HashMap<>();
    final Map<String, JsonObject> brands = new LinkedHashMap<>();
    final Map<String, JsonObject> attributes = new LinkedHashMap<>();
    final Map<String, JsonObject> stores = new LinkedHashMap<>();

    final Map<String, Customer> customers = new LinkedHashMap<>();
    /** Guest user id by device id. */
    final Map<String, String> guests = new HashMap<>();
    /** One-time codes by the email address or phone number they were sent to. */
    private final Map<String, String> codes = new HashMap<>();
    /** Cart lines by user id (a registered customer or a guest). */
    final Map<String, List<CartLine>> carts = new HashMap<>();
    /** Product ids in the wishlist, by user id. */
    final Map<String, LinkedHashSet<String>> wishlists = new HashMap<>();
    /** Product ids viewed, latest first, by user id. */
    final Map<String, List<String>> recentlyViewed = new HashMap<>();
    /** Product ids opened in details, by store, until the viewer's recently viewed request that follows (the details request names no customer). */
    final Map<String, List<String>> newViews = new HashMap<>();
    /** Reviews by product id. */
    final Map<String, List<JsonObject>> reviews = new HashMap<>();
    /** Orders in the order they were placed. */
    final List<Order> orders = new ArrayList<>();
    /** Return requests in the order they were made. */
    final List<JsonObject> returns = new ArrayList<>();
    /** Newsletter subscriptions (email addresses). */
    final LinkedHashSet<String> newsletter = new LinkedHashSet<>();
    /** Price-drop alerts: {userid, email, productid, price}. */
    final List<JsonObject> priceAlerts = new ArrayList<>();
    /** Forms sent by the app (feedback, contact us, inquiries, help-us), each with its endpoint name. */
    final List<JsonObject> forms = new ArrayList<>();

    private int nextId = 5000;

    Shop(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(p.get("id").getAsString(), p);
        }
        indexCategories(seed.getAsJsonArray("categories"), "");
        for (JsonElement e : seed.getAsJsonArray("brands")) {
            brands.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("attributes")) {
            attributes.put(e.getAsJsonObject().get("key").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            stores.put(e.getAsJsonObject().get("seller_id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            Customer c = new Customer(e.getAsJsonObject());
            customers.put(c.id, c);
        }
        if (seed.has("reviews")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("reviews").entrySet()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    list.add(r.getAsJsonObject().deepCopy());
                }
                reviews.put(e.getKey(), list);
            }
        }
    }

    private void indexCategories(JsonArray list, String parent) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            String id = c.get("id").getAsString();
            categories.put(id, c);
            parentCategory.put(id, parent);
            indexCategories(c.getAsJsonArray("children"), id);
        }
    }

    // ------------------------------------------------------------------ answers

    /** {"data": data}: the envelope of every answer. */
    static JsonObject wrap(JsonObject data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    /** A data object with status "1" and the message. */
    static JsonObject okData(String msg) {
        JsonObject d = new JsonObject();
        d.addProperty("status", "1");
        d.addProperty("msg", msg);
        return d;
    }

    static JsonObject ok(String msg) {
        return wrap(okData(msg));
    }

    /** {"data": {"status": "0", "msg": msg}}: a refused call. */
    static JsonObject fail(String msg) {
        JsonObject d = new JsonObject();
        d.addProperty("status", "0");
        d.addProperty("msg", msg);
        return wrap(d);
    }

    // ------------------------------------------------------------------ seed, settings, texts

    JsonObject seed() {
        return seed;
    }

    /** The store's settings, as the settings ("version") answer sends them; tests may change them. */
    public JsonObject settings() {
        return seed.getAsJsonObject("settings");
    }

    JsonObject app() {
        return seed.getAsJsonObject("app");
    }

    String appValue(String key) {
        JsonElement e = app().get(key);
        return e == null ? "" : e.getAsString();
    }

    String setting(String key) {
        JsonElement e = settings().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    String baseUrl() {
        return baseUrl;
    }

    /** Absolute address of a picture or file the seed names relative to the server. */
    String url(String relative) {
        if (relative == null || relative.isEmpty() || relative.startsWith("http")) {
            return relative == null ? "" : relative;
        }
        return baseUrl + relative;
    }

    /** The folder the version answer's "baseurl" names; NEW_CRM1_URL is made from it. */
    String apiBaseUrl() {
        return baseUrl + appValue("api_folder") + "/";
    }

    JsonObject store(String sellerId) {
        JsonObject s = stores.get(sellerId);
        return s != null ? s : stores.values().iterator().next();
    }

    JsonObject languageByFile(String file) {
        for (JsonElement e : seed.getAsJsonArray("languages")) {
            if (e.getAsJsonObject().get("file").getAsString().equalsIgnoreCase(file)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject languageByCode(String code) {
        for (JsonElement e : seed.getAsJsonArray("languages")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The language file: one key per text of the app (GetLanguageData.GetLanguage), the language's
     * own texts over those of the default language (a text not translated yet shows in English).
     */
    JsonObject languageFile(JsonObject language) {
        JsonObject texts = seed.getAsJsonObject("texts");
        JsonObject file = texts.getAsJsonObject(seed.get("default_language").getAsString()).deepCopy();
        JsonObject own = texts.getAsJsonObject(language.get("code").getAsString());
        if (own != null) {
            for (Map.Entry<String, JsonElement> e : own.entrySet()) {
                file.add(e.getKey(), e.getValue());
            }
        }
        return file;
    }

    /** A text of the default language file (for messages the app shows as they come). */
    String text(String key) {
        JsonObject texts = seed.getAsJsonObject("texts").getAsJsonObject(seed.get("default_language").getAsString());
        JsonElement e = texts.get(key);
        return e == null ? key : e.getAsString();
    }

    // ------------------------------------------------------------------ ids, time, codes

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Makes a new one-time code, "sends" it to each email address or phone number given and keeps it for each. */
    String newCode(String... targets) {
        int length = app().has("otp_length") ? app().get("otp_length").getAsInt() : 4;
        StringBuilder code = new StringBuilder();
        code.append(1 + random.nextInt(9));
        while (code.length() < length) {
            code.append(random.nextInt(10));
        }
        for (String target : targets) {
            if (target != null && !normalise(target).isEmpty()) {
                codes.put(normalise(target), code.toString());
            }
        }
        return code.toString();
    }

    /** Forgets the codes sent to these targets (once one of them was used). */
    void forgetCodes(String... targets) {
        for (String target : targets) {
            codes.remove(normalise(target));
        }
    }

    /** True (and the code used up) when the code is the last one sent to this target. */
    boolean useCode(String target, String code) {
        String expected = codes.get(normalise(target));
        if (expected != null && expected.equals(code == null ? "" : code.trim())) {
            codes.remove(normalise(target));
            return true;
        }
        return false;
    }

    /** The last code sent to this email address or phone number, still unused (null if none). */
    public String lastCode(String target) {
        return codes.get(normalise(target));
    }

    private static String normalise(String target) {
        String t = target == null ? "" : target.trim().toLowerCase(Locale.ROOT);
        if (!t.contains("@")) {
            t = t.replaceAll("[^0-9]", "");
        }
        return t;
    }

    // ------------------------------------------------------------------ customers

    public Customer customer(String idOrEmail) {
        Customer c = customers.get(idOrEmail);
        if (c != null) {
            return c;
        }
        return customerByEmail(idOrEmail);
    }

    Customer customerByEmail(String email) {
        for (Customer c : customers.values()) {
            if (c.email.equalsIgnoreCase(email == null ? "" : email.trim())) {
                return c;
            }
        }
        return null;
    }

    Customer customerByPhone(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return null;
        }
        for (Customer c : customers.values()) {
            if (!c.mobile.isEmpty() && (digits.equals(c.mobile) || digits.equals(c.phoneCode + c.mobile))) {
                return c;
            }
        }
        return null;
    }

    /** The customer a call is made for: by "userid" (or the given keys), else by "email". */
    Customer customerOf(Req req, String... idKeys) {
        for (String k : idKeys.length == 0 ? new String[]{"userid", "user_id", "qes_app_user_id", "customer_id"} : idKeys) {
            Customer c = customers.get(req.str(k));
            if (c != null) {
                return c;
            }
        }
        return customerByEmail(req.str("email"));
    }

    /** The user a cart or wishlist belongs to: a customer id, or a guest id, as the app sends it. */
    String userOf(Req req) {
        Customer c = customerOf(req);
        if (c != null) {
            return c.id;
        }
        return req.any("userid", "user_id", "qes_app_user_id", "customer_id", "app_customer_id");
    }

    boolean isGuest(String userId) {
        return guests.containsValue(userId);
    }

    public List<Customer> customers() {
        return new ArrayList<>(customers.values());
    }

    // ------------------------------------------------------------------ state tests read

    /** The cart of a user (customer id or guest id). */
    public List<CartLine> cart(String userId) {
        return carts.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    public LinkedHashSet<String> wishlist(String userId) {
        return wishlists.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    public List<Order> orders() {
        return new ArrayList<>(orders);
    }

    public List<JsonObject> returns() {
        return new ArrayList<>(returns);
    }

    public List<JsonObject> forms() {
        return new ArrayList<>(forms);
    }

    public List<String> newsletterSubscribers() {
        return new ArrayList<>(newsletter);
    }

    public List<JsonObject> priceAlerts() {
        return new ArrayList<>(priceAlerts);
    }

    /** The seed product with this id or SKU (its "stock" and the variants' change as orders are placed). */
    public JsonObject product(String idOrSku) {
        JsonObject p = products.get(idOrSku);
        if (p != null) {
            return p;
        }
        for (JsonObject q : products.values()) {
            if (q.get("sku").getAsString().equalsIgnoreCase(idOrSku)) {
                return q;
            }
            for (JsonElement v : q.getAsJsonArray("variants")) {
                JsonObject variant = v.getAsJsonObject();
                if (variant.get("sku").getAsString().equalsIgnoreCase(idOrSku)
                        || variant.get("child_id").getAsString().equals(idOrSku)) {
                    return q;
                }
            }
        }
        return null;
    }

    /** The variant of a configurable product by its child id or SKU (null if none). */
    static JsonObject variant(JsonObject product, String childIdOrSku) {
        if (product == null || childIdOrSku == null || childIdOrSku.isEmpty()) {
            return null;
        }
        for (JsonElement v : product.getAsJsonArray("variants")) {
            JsonObject variant = v.getAsJsonObject();
            if (variant.get("child_id").getAsString().equals(childIdOrSku)
                    || variant.get("sku").getAsString().equalsIgnoreCase(childIdOrSku)) {
                return variant;
            }
        }
        return null;
    }

    /** Changes the stock of a product (or of its variant when the child id is given). */
    public void setStock(String productId, String childId, int stock) {
        JsonObject p = products.get(productId);
        JsonObject v = variant(p, childId);
        (v != null ? v : p).addProperty("stock", stock);
    }

    // ------------------------------------------------------------------ state classes

    /** A customer account. The seed gives the first one; sign-ups add more. */
    public static final class Customer {
        public final String id;
        public String firstname;
        public String lastname;
        public String email;
        public String password;
        public String phoneCode;
        public String mobile;
        public String groupId;
        public String gender;
        public String dob;
        public String language;
        public String companyName = "";
        public String referralCode;
        /** "1" active, "0" waiting for the verification code. */
        public String isActive = "1";
        /** Set when a forgot-password code was verified: the next reset of the password is allowed. */
        public boolean resetAllowed;
        /** Set when the cash-on-delivery code was verified: the next cash-on-delivery order is allowed. */
        public boolean codVerified;
        /** Social network the account signed up with ("" for a password account). */
        public String socialProvider = "";
        public double wallet;
        public final JsonObject extra = new JsonObject();
        public final List<JsonObject> addresses = new ArrayList<>();
        public final List<JsonObject> bankDetails = new ArrayList<>();
        public final List<JsonObject> walletTransactions = new ArrayList<>();
        public final List<JsonObject> notifications = new ArrayList<>();
        /** Files the customer sent (the business card), by the name the store gave them. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** Device ids signed in with this account. */
        public final LinkedHashSet<String> sessions = new LinkedHashSet<>();

        Customer(String id) {
            this.id = id;
        }

        Customer(JsonObject seed) {
            this(seed.get("id").getAsString());
            firstname = str(seed, "firstname");
            lastname = str(seed, "lastname");
            email = str(seed, "email");
            password = str(seed, "password");
            phoneCode = str(seed, "phone_code");
            mobile = str(seed, "mobile");
            groupId = str(seed, "group_id");
            gender = str(seed, "gender");
            dob = str(seed, "dob");
            language = str(seed, "language");
            referralCode = str(seed, "referral_code");
            wallet = seed.has("wallet") ? seed.get("wallet").getAsDouble() : 0;
            for (JsonElement e : seed.getAsJsonArray("addresses")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject address = new JsonObject();
                address.addProperty("address_id", String.valueOf(addresses.size() + 1) + id);
                address.addProperty("firstname", str(a, "firstname"));
                address.addProperty("lastname", str(a, "lastname"));
                address.addProperty("company", str(a, "company"));
                address.addProperty("street", str(a, "address1"));
                address.addProperty("street1", str(a, "address2"));
                address.addProperty("city", str(a, "city"));
                address.addProperty("region", str(a, "state"));
                address.addProperty("region_id", str(a, "region_id"));
                address.addProperty("country_id", str(a, "country_id"));
                address.addProperty("postcode", str(a, "postcode"));
                address.addProperty("telephone", str(a, "telephone"));
                address.addProperty("is_default", "1".equals(str(a, "default_shipping")) ? "1" : "0");
                addresses.add(address);
            }
            if (seed.has("notifications")) {
                for (JsonElement e : seed.getAsJsonArray("notifications")) {
                    notifications.add(e.getAsJsonObject().deepCopy());
                }
            }
            if (seed.has("bank_details")) {
                for (JsonElement e : seed.getAsJsonArray("bank_details")) {
                    bankDetails.add(e.getAsJsonObject().deepCopy());
                }
            }
            if (seed.has("wallet_transactions")) {
                for (JsonElement e : seed.getAsJsonArray("wallet_transactions")) {
                    walletTransactions.add(e.getAsJsonObject().deepCopy());
                }
            }
        }

        public String name() {
            return (firstname + " " + lastname).trim();
        }
    }

    /** One line of a cart: a product (a variant of it, custom options) and its quantity. */
    public static final class CartLine {
        public final String itemId;
        public final String productId;
        /** Child id of the variant ("" for a simple product). */
        public final String childId;
        /** Chosen custom options: option id -> value (text, or option value ids separated by commas). */
        public final JsonObject options;
        public double qty;

        CartLine(String itemId, String productId, String childId, JsonObject options, double qty) {
            this.itemId = itemId;
            this.productId = productId;
            this.childId = childId == null ? "" : childId;
            this.options = options == null ? new JsonObject() : options;
            this.qty = qty;
        }
    }

    /** A placed order: its lines, totals, addresses, payment and status history. */
    public static final class Order {
        public final String id;
        public final String userId;
        public final JsonObject data;
        public String status;

        Order(String id, String userId, JsonObject data, String status) {
            this.id = id;
            this.userId = userId;
            this.data = data;
            this.status = status;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }
}
