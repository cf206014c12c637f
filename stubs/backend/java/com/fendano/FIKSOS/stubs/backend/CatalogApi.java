// Stand-in for the shop's server: categories, home pages, listings, search, product details, brands and reviews of the stub store backend.
package com.fendano.FIKSOS.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The catalogue calls: categories (GetCategoriesService), home pages (StoreHomePageServiceNewTheme_copy,
 * StoreHomePageService, StoreHomePageServiceRecentlyViewed), listing and search with filter, sort and
 * pages (ProductDetailServiceNew), type-ahead search (FetchIntelligentSearchResult), product details
 * (MultiAttributeProductService), related items (RelatedProductDetailService), brands, reviews,
 * price-drop alerts and the pincode check.
 */
final class CatalogApi {

    /** Sort types offered by the listing, in this order. */
    private static final String[][] SORTS = {
            {"1", "Price: low to high"}, {"2", "Price: high to low"}, {"3", "Name: A to Z"},
            {"4", "Name: Z to A"}, {"5", "Newest first"}};

    private final Shop shop;
    private final Catalog catalog;

    CatalogApi(Shop shop) {
        this.shop = shop;
        this.catalog = new Catalog(shop);
    }

    void register(Map<String, StoreBackend.Endpoint> routes) {
        routes.put("GetCategoryWebservice", this::categories);
        routes.put("NewGETHomeScreenWebservice", this::home);
        routes.put("NewGETNewHomePagewebservice", this::categoryHome);
        routes.put("NewHomeScreenWebservice", this::homeSections);
        routes.put("GetHomeCountWebservice", this::recentlyViewed);
        routes.put("NewGETProductSearchWebservice", this::listing);
        routes.put("GetCategoryProductSearchWebservice", this::listing);
        routes.put("IntelligentSearchWebservice", this::typeAhead);
        routes.put("NewGETProductDetailsWebservice", this::details);
        routes.put("ProductDetailsWebservice", this::details);
        routes.put("NewGETProductRelatedsWebservice", this::related);
        routes.put("GetBrandsWebservice", this::brands);
        routes.put("GetReviewWebservice", this::reviews);
        routes.put("AddReviewWebservice", this::addReview);
        routes.put("createCustomerAlertWebservice", this::priceAlert);
        routes.put("PincodeCheckerWebservice", this::pincode);
    }

    // ------------------------------------------------------------------ categories

    /**
     * GetCategoriesService: data.status "1" with details[] (category_id, is_active, name, level,
     * cat_icon, theme_id, children[]), or "2" when the app's copy (last_updated_time) is current.
     * A category has no "type" (ProfileHolder opens a brand list for an entry with one) and theme_id
     * "0", the parser's value for no theme page.
     */
    private JsonElement categories(Req req) {
        String since = req.str("last_updated_time");
        String updated = shop.seed().get("catalog_updated_at").getAsString();
        if (!since.isEmpty() && since.compareTo(updated) >= 0) {
            JsonObject data = Shop.okData("");
            data.addProperty("status", "2");
            return Shop.wrap(data);
        }
        String sellerId = req.sellerId();
        JsonArray tree = categoryTree(shop.seed().getAsJsonArray("categories"), 1, sellerId);
        if (tree.size() == 0) {
            return Shop.fail(shop.text("nodatafound"));
        }
        JsonObject data = Shop.okData("");
        data.add("details", tree);
        return Shop.wrap(data);
    }

    /** The categories (with their children) that hold at least one product of the store. */
    private JsonArray categoryTree(JsonArray list, int level, String sellerId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            String id = c.get("id").getAsString();
            boolean used = false;
            for (JsonObject p : catalog.productsOf(sellerId)) {
                if (catalog.inCategory(p, id)) {
                    used = true;
                    break;
                }
            }
            if (!used) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("category_id", id);
            o.addProperty("is_active", "1");
            o.addProperty("name", c.get("name").getAsString());
            o.addProperty("level", level);
            o.addProperty("cat_icon", shop.url(Shop.str(c, "icon")));
            o.addProperty("theme_id", "0");
            o.add("children", categoryTree(c.getAsJsonArray("children"), level + 1, sellerId));
            out.add(o);
        }
        return out;
    }

    // ------------------------------------------------------------------ home pages

    /** The store-wide values every home answer carries (app type, currency, payment methods, links...). */
    private JsonObject homeData(String sellerId) {
        JsonObject data = Shop.okData("");
        JsonObject store = shop.store(sellerId);
        for (String k : new String[]{"app_type", "view_type", "image_size_large", "image_scale", "add_button_show",
                "call_for_price", "inquiry_form", "return_system", "delivery_type", "zipcode_check",
                "android_app_link", "ios_app_link", "share_url"}) {
            data.addProperty(k, shop.appValue(k));
        }
        data.addProperty("platform", shop.setting("platform"));
        data.addProperty("wishlist_price", shop.setting("wishlist_price"));
        data.addProperty("cart_url", shop.apiBaseUrl());
        String currency = Shop.str(store, "currency");
        data.addProperty("currency", currency);
        for (JsonElement c : shop.seed().getAsJsonArray("currencies")) {
            if (c.getAsJsonObject().get("currency").getAsString().equals(currency)) {
                data.addProperty("currency_symbol", c.getAsJsonObject().get("currency_symbol").getAsString());
            }
        }
        data.add("payment_methods", OrderApi.paymentMethods(shop));
        return data;
    }

    /** StoreHomePageServiceNewTheme_copy (GET seller_id, group_id): data.details[] of the home sections. */
    private JsonElement home(Req req) {
        String sellerId = req.sellerId();
        JsonObject data = homeData(sellerId);
        data.add("details", sections(shop.seed().getAsJsonArray("home"), sellerId, ""));
        return Shop.wrap(data);
    }

    /**
     * The home page of a category (drawer entries and banners with a theme): its sub-categories as
     * tiles and its products (newest first), for category_id / theme_id.
     */
    private JsonElement categoryHome(Req req) {
        String id = req.any("category_id", "theme_id");
        JsonObject category = shop.categories.get(id);
        if (category == null) {
            return Shop.fail(shop.text("nodatafound"));
        }
        JsonArray list = new JsonArray();
        JsonObject tiles = new JsonObject();
        tiles.addProperty("index", 1);
        tiles.addProperty("title", category.get("name").getAsString());
        tiles.addProperty("view_type", "small");
        JsonArray items = new JsonArray();
        for (JsonElement c : category.getAsJsonArray("children")) {
            JsonObject item = new JsonObject();
            item.addProperty("name", c.getAsJsonObject().get("name").getAsString());
            item.addProperty("image", Shop.str(c.getAsJsonObject(), "icon"));
            item.addProperty("category_id", c.getAsJsonObject().get("id").getAsString());
            items.add(item);
        }
        tiles.add("items", items);
        if (items.size() > 0) {
            list.add(tiles);
        }
        JsonObject products = new JsonObject();
        products.addProperty("index", 2);
        products.addProperty("title", category.get("name").getAsString());
        products.addProperty("view_type", "products_vertical");
        products.addProperty("source", "newest");
        products.addProperty("category_id", id);
        products.addProperty("limit", 20);
        list.add(products);
        JsonObject data = homeData(req.sellerId());
        data.add("details", sections(list, req.sellerId(), ""));
        return Shop.wrap(data);
    }

    /**
     * The sections of a home page from their description in the seed: banners and tiles ("items"),
     * product sliders ("product_ids", or "source": "newest" limited to "limit", in "category_id").
     */
    private JsonArray sections(JsonArray seedSections, String sellerId, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seedSections) {
            JsonObject s = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("index", s.get("index").getAsInt());
            o.addProperty("title", s.get("title").getAsString());
            o.addProperty("view_type", s.get("view_type").getAsString());
            o.addProperty("theme_id", "");
            o.addProperty("category_id", Shop.str(s, "category_id"));
            JsonArray items = new JsonArray();
            if (s.has("items")) {
                for (JsonElement ie : s.getAsJsonArray("items")) {
                    JsonObject i = ie.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("name", Shop.str(i, "name"));
                    item.addProperty("image", shop.url(Shop.str(i, "image")));
                    item.addProperty("smallimageurl", shop.url(Shop.str(i, "image")));
                    item.addProperty("category_id", Shop.str(i, "category_id"));
                    item.addProperty("productid", Shop.str(i, "product_id"));
                    item.addProperty("brand_id", Shop.str(i, "brand_id"));
                    item.addProperty("external_url", Shop.str(i, "external_url"));
                    item.addProperty("theme_id", "");
                    JsonObject p = shop.products.get(Shop.str(i, "product_id"));
                    item.addProperty("sku", p == null ? "" : p.get("sku").getAsString());
                    item.addProperty("product_detail_type", p == null ? "" : Catalog.type(p));
                    item.addProperty("price", "");
                    items.add(item);
                }
            } else if (!"recently_viewed".equals(s.get("view_type").getAsString())) {
                for (JsonObject p : sectionProducts(s, sellerId)) {
                    items.add(catalog.json(p, userId));
                }
            }
            if (items.size() == 0 && !"recently_viewed".equals(s.get("view_type").getAsString())) {
                continue;
            }
            o.add("item_list", items);
            out.add(o);
        }
        return out;
    }

    private List<JsonObject> sectionProducts(JsonObject s, String sellerId) {
        List<JsonObject> list = new ArrayList<>();
        if (s.has("product_ids")) {
            for (JsonElement id : s.getAsJsonArray("product_ids")) {
                JsonObject p = shop.products.get(id.getAsString());
                if (p != null && catalog.soldBy(p, sellerId)) {
                    list.add(p);
                }
            }
            return list;
        }
        String category = Shop.str(s, "category_id");
        for (JsonObject p : catalog.productsOf(sellerId)) {
            if (category.isEmpty() || catalog.inCategory(p, category)) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparing((JsonObject p) -> Shop.str(p, "created")).reversed());
        int limit = s.has("limit") ? s.get("limit").getAsInt() : list.size();
        return new ArrayList<>(list.subList(0, Math.min(limit, list.size())));
    }

    /**
     * StoreHomePageService (POST userid, seller_id, email, group_id): the same sections keyed by
     * name in data.details ({"section_1": [section], ...}) and the SKUs in the user's cart (sku_arr).
     */
    private JsonElement homeSections(Req req) {
        String sellerId = req.sellerId();
        String userId = shop.userOf(req);
        JsonObject data = homeData(sellerId);
        JsonObject details = new JsonObject();
        for (JsonElement e : sections(shop.seed().getAsJsonArray("home"), sellerId, userId)) {
            JsonArray one = new JsonArray();
            one.add(e);
            details.add("section_" + e.getAsJsonObject().get("index").getAsInt(), one);
        }
        data.add("details", details);
        JsonArray skus = new JsonArray();
        for (Shop.CartLine line : shop.cart(userId)) {
            JsonObject p = shop.products.get(line.productId);
            if (p != null) {
                skus.add(p.get("sku").getAsString());
            }
        }
        data.add("sku_arr", skus);
        return Shop.wrap(data);
    }

    /**
     * StoreHomePageServiceRecentlyViewed (GetHomeCountWebservice, userid/email): the products last
     * opened in details (item_list, latest first), the user's group and the counts of the badges.
     */
    private JsonElement recentlyViewed(Req req) {
        String userId = shop.userOf(req);
        JsonObject data = Shop.okData("");
        Shop.Customer c = shop.customer(userId);
        data.addProperty("group_id", c != null ? c.groupId : shop.appValue("guest_group_id"));
        data.addProperty("view_type", shop.appValue("view_type"));
        JsonArray items = new JsonArray();
        List<String> viewed = shop.recentlyViewed.computeIfAbsent(userId, k -> new ArrayList<>());
        for (String id : shop.newViews.getOrDefault(req.sellerId(), new ArrayList<>())) {
            viewed.remove(id);
            viewed.add(0, id);
        }
        shop.newViews.remove(req.sellerId());
        while (viewed.size() > 10) {
            viewed.remove(viewed.size() - 1);
        }
        for (String id : viewed) {
            JsonObject p = shop.products.get(id);
            if (p != null) {
                items.add(catalog.json(p, userId));
            }
        }
        data.add("item_list", items);
        int cartCount = 0;
        for (Shop.CartLine line : shop.cart(userId)) {
            cartCount += (int) line.qty;
        }
        data.addProperty("cart_count", String.valueOf(cartCount));
        data.addProperty("wishlist_count", String.valueOf(shop.wishlist(userId).size()));
        int unread = 0;
        if (c != null) {
            for (JsonObject n : c.notifications) {
                if (!"1".equals(Shop.str(n, "is_read"))) {
                    unread++;
                }
            }
        }
        data.addProperty("notification_count", String.valueOf(unread));
        return Shop.wrap(data);
    }

    // ------------------------------------------------------------------ listing and search

    /**
     * ProductDetailServiceNew (GET seller_id, q, min_price, max_price, page_number, type,
     * sort_type, categoryid, then one parameter per filtered attribute, e.g. color=1,2):
     * data.details with min_price/max_price of the result before the price filter, page_count,
     * total_count, sort_type[], attributes[] (label, code, swatch, values[] of option_id,
     * option_name, product_count, color_code) and item_list[] of one page.
     */
    private JsonElement listing(Req req) {
        String sellerId = req.sellerId();
        String userId = shop.userOf(req);
        String type = req.str("type");
        String id = req.any("categoryid", "category_id");
        String q = req.str("q").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : catalog.productsOf(sellerId)) {
            if (!id.isEmpty()) {
                if ("brands".equalsIgnoreCase(type) || "manufacturer".equalsIgnoreCase(type)) {
                    if (!Shop.str(p, "brand").equals(id)) {
                        continue;
                    }
                } else if (!catalog.inCategory(p, id)) {
                    continue;
                }
            }
            if (!q.isEmpty() && !matches(p, q)) {
                continue;
            }
            found.add(p);
        }
        // attribute filters: a parameter named after an attribute with the chosen option ids
        Map<String, Set<String>> filters = new HashMap<>();
        for (String key : shop.attributes.keySet()) {
            String chosen = req.str(key);
            if (chosen.isEmpty()) {
                chosen = req.object("attributes").has(key) ? joined(req.object("attributes").get(key)) : "";
            }
            if (!chosen.isEmpty()) {
                filters.put(key, new LinkedHashSet<>(List.of(chosen.replace("[", "").replace("]", "").replace("\"", "").split("\\s*,\\s*"))));
            }
        }
        double min = Double.MAX_VALUE;
        double max = 0;
        for (JsonObject p : found) {
            min = Math.min(min, Catalog.listPrice(p));
            max = Math.max(max, Catalog.listPrice(p));
        }
        if (found.isEmpty()) {
            min = 0;
        }
        JsonArray attributeFilters = attributeFilters(found);
        double from = req.dbl("min_price", -1);
        double to = req.dbl("max_price", -1);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject p : found) {
            double price = Catalog.listPrice(p);
            if (from >= 0 && price < from || to > 0 && price > to) {
                continue;
            }
            if (!filters.isEmpty() && !hasOptions(p, filters)) {
                continue;
            }
            result.add(p);
        }
        sort(result, req.str("sort_type"));
        if (result.isEmpty()) {
            return Shop.fail(q.isEmpty() ? shop.text("nodatafound") : shop.text("nosearchresult"));
        }
        int pageSize = shop.app().get("page_size").getAsInt();
        int pages = (result.size() + pageSize - 1) / pageSize;
        int page = Math.max(1, req.intOf("page_number", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(result.size(), page * pageSize); i++) {
            items.add(catalog.json(result.get(i), userId));
        }
        JsonObject details = new JsonObject();
        details.addProperty("min_price", min);
        details.addProperty("max_price", max);
        details.addProperty("page_count", String.valueOf(pages));
        details.addProperty("total_count", result.size());
        JsonArray sorts = new JsonArray();
        for (String[] s : SORTS) {
            JsonObject o = new JsonObject();
            o.addProperty("type_id", s[0]);
            o.addProperty("type_name", s[1]);
            sorts.add(o);
        }
        details.add("sort_type", sorts);
        details.add("attributes", attributeFilters);
        details.add("item_list", items);
        JsonObject data = Shop.okData("");
        data.add("details", details);
        return Shop.wrap(data);
    }

    private static String joined(JsonElement e) {
        if (e.isJsonArray()) {
            StringBuilder sb = new StringBuilder();
            for (JsonElement x : e.getAsJsonArray()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(x.getAsString());
            }
            return sb.toString();
        }
        return e.getAsString();
    }

    /** Search by name, SKU (of the product or a variant), short description, category or brand name. */
    private boolean matches(JsonObject p, String q) {
        if (p.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)
                || p.get("sku").getAsString().toLowerCase(Locale.ROOT).contains(q)
                || Shop.str(p, "short_description").toLowerCase(Locale.ROOT).contains(q)
                || catalog.brandName(p).toLowerCase(Locale.ROOT).contains(q)) {
            return true;
        }
        for (JsonElement v : p.getAsJsonArray("variants")) {
            if (v.getAsJsonObject().get("sku").getAsString().toLowerCase(Locale.ROOT).equals(q)) {
                return true;
            }
        }
        for (JsonElement c : p.getAsJsonArray("categories")) {
            JsonObject cat = shop.categories.get(c.getAsString());
            if (cat != null && cat.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)) {
                return true;
            }
        }
        return false;
    }

    /** A product passes the filters when one of its variants has a chosen option of every filtered attribute. */
    private boolean hasOptions(JsonObject p, Map<String, Set<String>> filters) {
        if (!Catalog.configurable(p)) {
            return false;
        }
        for (JsonElement ve : p.getAsJsonArray("variants")) {
            JsonObject v = ve.getAsJsonObject();
            boolean all = true;
            for (Map.Entry<String, Set<String>> f : filters.entrySet()) {
                if (!f.getValue().contains(Shop.str(v, f.getKey()))) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** The attributes of the found products with, per option, how many products have it. */
    private JsonArray attributeFilters(List<JsonObject> found) {
        JsonArray out = new JsonArray();
        for (JsonObject attribute : shop.attributes.values()) {
            String key = attribute.get("key").getAsString();
            JsonArray values = new JsonArray();
            for (JsonElement oe : attribute.getAsJsonArray("options")) {
                JsonObject option = oe.getAsJsonObject();
                int count = 0;
                for (JsonObject p : found) {
                    Map<String, Set<String>> one = new HashMap<>();
                    one.put(key, Set.of(option.get("id").getAsString()));
                    if (hasOptions(p, one)) {
                        count++;
                    }
                }
                if (count > 0) {
                    JsonObject v = new JsonObject();
                    v.addProperty("option_id", option.get("id").getAsString());
                    v.addProperty("option_name", option.get("title").getAsString());
                    v.addProperty("product_count", count);
                    if (option.has("color_code")) {
                        v.addProperty("color_code", option.get("color_code").getAsString());
                    }
                    values.add(v);
                }
            }
            if (values.size() > 0) {
                JsonObject a = new JsonObject();
                a.addProperty("label", attribute.get("title").getAsString());
                a.addProperty("code", key);
                a.addProperty("swatch", attribute.get("swatch").getAsString());
                a.add("values", values);
                out.add(a);
            }
        }
        return out;
    }

    private static void sort(List<JsonObject> list, String sortType) {
        switch (sortType) {
            case "1":
                list.sort(Comparator.comparingDouble(Catalog::listPrice));
                break;
            case "2":
                list.sort(Comparator.comparingDouble(Catalog::listPrice).reversed());
                break;
            case "3":
                list.sort(Comparator.comparing(p -> p.get("name").getAsString().toLowerCase(Locale.ROOT)));
                break;
            case "4":
                list.sort(Comparator.comparing((JsonObject p) -> p.get("name").getAsString().toLowerCase(Locale.ROOT)).reversed());
                break;
            case "5":
                list.sort(Comparator.comparing((JsonObject p) -> Shop.str(p, "created")).reversed());
                break;
            default:
                break;
        }
    }

    /** FetchIntelligentSearchResult (q): data.details[] of sku, name, productid, product_detail_type. */
    private JsonElement typeAhead(Req req) {
        String q = req.str("q").toLowerCase(Locale.ROOT);
        if (q.isEmpty()) {
            return Shop.fail(shop.text("nosearchresult"));
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : catalog.productsOf(req.sellerId())) {
            if (matches(p, q)) {
                JsonObject o = new JsonObject();
                o.addProperty("sku", p.get("sku").getAsString());
                o.addProperty("name", p.get("name").getAsString());
                o.addProperty("productid", p.get("id").getAsString());
                o.addProperty("product_detail_type", Catalog.type(p));
                list.add(o);
            }
        }
        if (list.size() == 0) {
            return Shop.fail(shop.text("nosearchresult"));
        }
        JsonObject data = Shop.okData("");
        data.add("details", list);
        return Shop.wrap(data);
    }

    // ------------------------------------------------------------------ details

    /**
     * MultiAttributeProductService (GET seller_id, group_id, productid): data.details, the product
     * with its packages (variants), attributes and custom options. Opening it counts as a view
     * (recently viewed).
     */
    private JsonElement details(Req req) {
        String id = req.any("productid", "product_id", "sku");
        JsonObject p = shop.product(id);
        if (p == null || !catalog.soldBy(p, req.sellerId())) {
            return Shop.fail("This product is not available");
        }
        shop.newViews.computeIfAbsent(req.sellerId(), k -> new ArrayList<>()).add(p.get("id").getAsString());
        JsonObject data = Shop.okData("");
        data.add("details", catalog.json(p, shop.userOf(req)));
        return Shop.wrap(data);
    }

    /**
     * RelatedProductDetailService (GET productid): data.details.related_items[] of sections
     * (category_id, index, title, item_list[]): the product's related items, then other products of its category.
     */
    private JsonElement related(Req req) {
        JsonObject p = shop.product(req.any("productid", "product_id"));
        if (p == null) {
            return Shop.fail("This product is not available");
        }
        String sellerId = req.sellerId();
        String userId = shop.userOf(req);
        JsonArray sections = new JsonArray();
        JsonArray related = new JsonArray();
        for (JsonElement r : p.getAsJsonArray("related")) {
            JsonObject q = shop.products.get(r.getAsString());
            if (q != null && catalog.soldBy(q, sellerId)) {
                related.add(catalog.json(q, userId));
            }
        }
        JsonArray categories = p.getAsJsonArray("categories");
        String category = categories.size() > 0 ? categories.get(categories.size() - 1).getAsString() : "";
        if (related.size() > 0) {
            sections.add(section(1, "Related items", category, related));
        }
        JsonArray same = new JsonArray();
        for (JsonObject q : catalog.productsOf(sellerId)) {
            if (q != p && !category.isEmpty() && catalog.inCategory(q, category)) {
                same.add(catalog.json(q, userId));
            }
        }
        if (same.size() > 0) {
            sections.add(section(2, "More from " + shop.categories.get(category).get("name").getAsString(), category, same));
        }
        if (sections.size() == 0) {
            return Shop.fail(shop.text("nodatafound"));
        }
        JsonObject details = new JsonObject();
        details.add("related_items", sections);
        JsonObject data = Shop.okData("");
        data.add("details", details);
        return Shop.wrap(data);
    }

    private static JsonObject section(int index, String title, String category, JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("category_id", category);
        o.addProperty("index", index);
        o.addProperty("title", title);
        o.add("item_list", items);
        return o;
    }

    // ------------------------------------------------------------------ brands

    /**
     * BrandResultNew (GetBrandInfo: type "1"/"brand" or "2"/"manufacturer", categoryid): data.brands[]
     * of brand_id, brand_name, brand_image (BrandVO) that have products in the store (and category).
     */
    private JsonElement brands(Req req) {
        String wanted = req.any("type", "brand_type");
        boolean manufacturers = "2".equals(wanted) || "manufacturer".equalsIgnoreCase(wanted) || "manufacturers".equalsIgnoreCase(wanted);
        String category = req.any("categoryid", "category_id");
        JsonArray list = new JsonArray();
        for (JsonObject b : shop.brands.values()) {
            if (!wanted.isEmpty() && manufacturers != "manufacturer".equals(Shop.str(b, "type"))) {
                continue;
            }
            int count = 0;
            for (JsonObject p : catalog.productsOf(req.sellerId())) {
                if (Shop.str(p, "brand").equals(b.get("id").getAsString())
                        && (category.isEmpty() || catalog.inCategory(p, category))) {
                    count++;
                }
            }
            if (count == 0) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("brand_id", b.get("id").getAsString());
            o.addProperty("brand_name", b.get("name").getAsString());
            o.addProperty("brand_image", shop.url(Shop.str(b, "image")));
            list.add(o);
        }
        JsonObject data = list.size() == 0 ? Shop.fail(shop.text("nodatafound")).getAsJsonObject("data") : Shop.okData("");
        data.add("brands", list);
        return Shop.wrap(data);
    }

    // ------------------------------------------------------------------ reviews, alerts, pincode

    /**
     * GetReviewsService (GetReviewInfo: product_id): data.reviews[] of name, rating,
     * review_title, review_description, created_at (GetReviewVO), latest first, and the average.
     */
    private JsonElement reviews(Req req) {
        JsonObject p = shop.product(req.any("product_id", "productid"));
        if (p == null) {
            return Shop.fail("This product is not available");
        }
        String productId = p.get("id").getAsString();
        List<JsonObject> list = shop.reviews.getOrDefault(productId, new ArrayList<>());
        JsonArray reviews = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            reviews.add(list.get(i).deepCopy());
        }
        JsonObject data = reviews.size() == 0 ? Shop.fail(shop.text("nodatafound")).getAsJsonObject("data") : Shop.okData("");
        data.addProperty("average_rating", String.valueOf(catalog.averageRating(productId)));
        data.addProperty("total_rating", String.valueOf(list.size()));
        data.add("reviews", reviews);
        return Shop.wrap(data);
    }

    /**
     * AddReviewService (AddReviewInfo: customer_id, product_id, rt_star 1-5, summary, review, name,
     * email): the review is kept and counts in the product's rating.
     */
    private JsonElement addReview(Req req) {
        JsonObject p = shop.product(req.any("product_id", "productid"));
        if (p == null) {
            return Shop.fail("This product is not available");
        }
        double rating = req.dbl("rt_star", req.dbl("rating", 0));
        if (rating < 1 || rating > 5) {
            return Shop.fail("Please give a rating from 1 to 5");
        }
        String text = req.any("review", "comment");
        if (text.isEmpty()) {
            return Shop.fail(shop.text("pleaseentermessage"));
        }
        Shop.Customer c = shop.customerOf(req, "customer_id", "userid");
        JsonObject review = new JsonObject();
        review.addProperty("name", !req.str("name").isEmpty() ? req.str("name") : c != null ? c.name() : "");
        review.addProperty("rating", String.valueOf((int) rating));
        review.addProperty("review_title", req.any("summary", "title"));
        review.addProperty("review_description", text);
        review.addProperty("created_at", Shop.now());
        shop.reviews.computeIfAbsent(p.get("id").getAsString(), k -> new ArrayList<>()).add(review);
        return Shop.ok("Thank you for your review");
    }

    /**
     * FetchPriceDropService (createCustomerAlertWebservice, PriceDropInfo: customer_email,
     * alert_type_id "1" price drop / "2" back in stock, customer_id, product_id, product_sku,
     * product_price): an alert kept for the product and the email address.
     */
    private JsonElement priceAlert(Req req) {
        String email = req.any("customer_email", "email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Shop.fail("Please enter a valid email address");
        }
        JsonObject p = shop.product(req.any("product_id", "productid", "product_sku", "sku"));
        if (p == null) {
            return Shop.fail("This product is not available");
        }
        String type = req.any("alert_type_id", "type");
        for (JsonObject a : shop.priceAlerts) {
            if (a.get("email").getAsString().equalsIgnoreCase(email) && a.get("productid").getAsString().equals(p.get("id").getAsString())
                    && a.get("type").getAsString().equals(type)) {
                return Shop.fail("You are already subscribed to this alert");
            }
        }
        JsonObject alert = new JsonObject();
        alert.addProperty("email", email);
        alert.addProperty("productid", p.get("id").getAsString());
        alert.addProperty("sku", req.any("product_sku", "sku"));
        alert.addProperty("type", type);
        alert.addProperty("userid", req.any("customer_id", "userid"));
        alert.addProperty("price", req.any("product_price").isEmpty() ? String.valueOf(Catalog.listPrice(p)) : req.str("product_price"));
        shop.priceAlerts.add(alert);
        return Shop.ok("2".equals(type) ? "You will be notified by email when the product is back in stock"
                : "You will be notified by email when the price drops");
    }

    /**
     * FetchCODInfoService (PincodeCheckerWebservice, zipcode): status "1" when the store delivers
     * to the zip code (its message tells whether cash on delivery is possible there), "0" when it
     * does not deliver there.
     */
    private JsonElement pincode(Req req) {
        String zip = req.any("zipcode", "pincode", "postcode").replace(" ", "").toUpperCase(Locale.ROOT);
        if (zip.isEmpty()) {
            return Shop.fail(shop.text("enterzipcode"));
        }
        if (!startsWithAny(zip, "delivery_zipcodes")) {
            return Shop.fail("Sorry, we do not deliver to " + zip + " yet");
        }
        return Shop.ok(startsWithAny(zip, "cod_zipcodes") ? shop.text("cashondeliveryavialable") : shop.text("cashondeliverynotavailalbe"));
    }

    private boolean startsWithAny(String zip, String seedKey) {
        if (!shop.seed().has(seedKey)) {
            return false;
        }
        for (JsonElement z : shop.seed().getAsJsonArray(seedKey)) {
            if (zip.startsWith(z.getAsString().toUpperCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
