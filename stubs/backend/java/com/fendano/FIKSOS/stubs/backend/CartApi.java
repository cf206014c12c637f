// Stand-in for the shop's server: carts and wishlists of the stub store backend.
package com.fendano.FIKSOS.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Carts (GetAllCartService, AddCartService / AddCartServiceNew with the lines of
 * ProductDetailVO / StoreProduct.generateCartJson, UpdateCartService, FetchUpdateCartService_BottomSheet,
 * FragmentCart's delete) and wishlists (GetAllWishlistService, AddWishlistService,
 * DeleteWishlistService), kept per user: a customer id or a guest id. Stock, minimum and
 * maximum quantities, variants and required custom options are checked as a shop checks them.
 */
final class CartApi {

    private final Shop shop;
    private final Catalog catalog;

    CartApi(Shop shop) {
        this.shop = shop;
        this.catalog = new Catalog(shop);
    }

    void register(Map<String, StoreBackend.Endpoint> routes) {
        routes.put("GetAllCartWebservice", this::cart);
        routes.put("AddCartWebservice", this::add);
        routes.put("UpdateCartWebservice", this::update);
        routes.put("UpdateSingle_Product", this::updateSingle);
        routes.put("DeleteCartWebservice", this::delete);
        routes.put("GetWishlistWebservice", this::wishlist);
        routes.put("AddWishlistWebservice", this::addWishlist);
        routes.put("DeleteWishlistWebservice", this::deleteWishlist);
    }

    // ------------------------------------------------------------------ cart lines

    /** Units a line may hold: the stock of its variant (or product), at most the product's maximum quantity. */
    private int available(JsonObject p, Shop.CartLine line) {
        JsonObject v = Shop.variant(p, line.childId);
        return Math.max(0, (v != null ? v : p).get("stock").getAsInt());
    }

    /** Unit price of a line: its variant's (or product's) price, plus its custom options. */
    double unitPrice(Shop.CartLine line) {
        JsonObject p = shop.products.get(line.productId);
        JsonObject v = Shop.variant(p, line.childId);
        return Catalog.unitPrice(v != null ? v : p) + catalog.optionsPrice(p, line.options);
    }

    /** The cart line as GetAllCartService.parseAllCartData reads it, with its own status and message. */
    JsonObject lineJson(Shop.CartLine line) {
        JsonObject p = shop.products.get(line.productId);
        JsonObject v = Shop.variant(p, line.childId);
        JsonObject priced = v != null ? v : p;
        int stock = available(p, line);
        int min = p.get("min_qty").getAsInt();
        int max = p.get("max_qty").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("itemid", line.itemId);
        o.addProperty("productid", line.productId);
        o.addProperty("uniqueid", v != null ? line.childId : line.productId);
        o.addProperty("sku", priced.get("sku").getAsString());
        o.addProperty("upc", Shop.str(p, "upc"));
        o.addProperty("name", p.get("name").getAsString());
        JsonArray images = v != null && v.has("images") ? v.getAsJsonArray("images") : p.getAsJsonArray("images");
        o.addProperty("image", images.size() > 0 ? shop.url(images.get(0).getAsString()) : "");
        o.addProperty("typeid", Catalog.configurable(p) ? "configurable" : "simple");
        o.addProperty("product_detail_type", Catalog.type(p));
        o.addProperty("product_home_type", Catalog.type(p));
        JsonArray attributes = new JsonArray();
        if (v != null) {
            for (JsonElement a : p.getAsJsonArray("attributes")) {
                JsonObject attribute = shop.attributes.get(a.getAsString());
                JsonObject ao = new JsonObject();
                ao.addProperty("attribute_id", attribute.get("id").getAsString());
                ao.addProperty("value", Shop.str(v, a.getAsString()));
                ao.addProperty("label", attribute.get("title").getAsString());
                ao.addProperty("title", catalog.optionTitle(a.getAsString(), Shop.str(v, a.getAsString())));
                attributes.add(ao);
            }
        }
        o.add("attributes", attributes);
        o.addProperty("attribute_string", v != null ? catalog.variantTitle(p, v).replace(" / ", " - ") : catalog.optionsText(p, line.options));
        o.addProperty("option_string", catalog.optionsText(p, line.options));
        o.addProperty("price", Catalog.money(Catalog.price(priced)));
        o.addProperty("specialprice", Catalog.special(priced) > 0 ? Catalog.money(Catalog.special(priced)) : "");
        o.addProperty("discount", String.valueOf(Catalog.discount(priced)));
        o.addProperty("tax_rate", Shop.str(p, "tax_rate"));
        o.addProperty("custom_option_price", Catalog.money(catalog.optionsPrice(p, line.options)));
        o.addProperty("srp", Catalog.money(Catalog.price(priced)));
        o.addProperty("var_ois_special_code_1", "0");
        o.addProperty("minimum_quantity", String.valueOf(min));
        o.addProperty("maximum_quantity", String.valueOf(max));
        o.addProperty("qty_increment", p.get("qty_increment").getAsString());
        o.addProperty("available_stock", String.valueOf(stock));
        o.addProperty("custom_attribute_stock", stock > 0 ? "1" : "0");
        o.addProperty("product_pickuponly", "0");
        o.addProperty("pickup_cod", "0");
        o.addProperty("qty", line.qty);
        String msg = "";
        String status = "1";
        if (!catalog.soldBy(p, currentSeller)) {
            status = "0";
            msg = "This product is not sold by this store";
        } else if (stock <= 0) {
            status = "0";
            msg = shop.text("sorryproductoutofstock");
        } else if (line.qty > stock) {
            status = "0";
            msg = "Only " + stock + " left in stock";
        } else if (line.qty > max) {
            status = "0";
            msg = shop.text("strmaximumorder").replace("%1$s", String.valueOf(max));
        } else if (line.qty < min) {
            status = "0";
            msg = shop.text("strminimumordervalue").replace("%1$s", String.valueOf(min));
        }
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        JsonObject qtyInfo = new JsonObject();
        qtyInfo.addProperty("product_min_qty", String.valueOf(min));
        qtyInfo.addProperty("product_max_qty", String.valueOf(Math.min(max, stock)));
        qtyInfo.addProperty("product_cart_qty", String.valueOf((int) line.qty));
        qtyInfo.addProperty("max_qty_error", line.qty > Math.min(max, stock) ? msg : "");
        qtyInfo.addProperty("min_qty_error", line.qty < min ? msg : "");
        o.addProperty("product_qty_info", qtyInfo.toString());
        return o;
    }

    /** The seller of the call being answered (the cart shows which lines that store sells). */
    private String currentSeller = "";

    /** The user's cart as GetAllCartService reads it: status "1" with products[], or "0" when empty. */
    JsonObject cartAnswer(String userId) {
        List<Shop.CartLine> lines = shop.cart(userId);
        if (lines.isEmpty()) {
            JsonObject answer = Shop.fail("Your cart is empty");
            answer.getAsJsonObject("data").add("products", new JsonArray());
            return answer;
        }
        JsonObject data = Shop.okData("");
        JsonArray products = new JsonArray();
        int errors = 0;
        for (Shop.CartLine line : lines) {
            JsonObject o = lineJson(line);
            if (!"1".equals(o.get("status").getAsString())) {
                errors++;
            }
            products.add(o);
        }
        data.add("products", products);
        data.addProperty("errorCnt", String.valueOf(errors));
        data.addProperty("generalErrorCnt", String.valueOf(errors));
        data.addProperty("cart_moq_error", errors > 0 ? "Please check the quantities of your cart" : "");
        // the calling code of the store's country: FragmentPaymentFinal compares it with the customer's phone_code
        data.addProperty("seller_country_code", callingCode(Shop.str(shop.store(currentSeller), "country_code")));
        data.addProperty("price_round_off", "0");
        data.addProperty("is_pending_for_approval", "0");
        data.addProperty("pending_for_approval_msg", "");
        data.add("coupons", OrderApi.coupons(shop));
        return Shop.wrap(data);
    }

    private String callingCode(String countryId) {
        for (JsonElement e : shop.seed().getAsJsonArray("countries")) {
            if (Shop.str(e.getAsJsonObject(), "country_id").equalsIgnoreCase(countryId)) {
                return Shop.str(e.getAsJsonObject(), "phone_code");
            }
        }
        return "";
    }

    /** GetAllCartService (userid, email). */
    private JsonElement cart(Req req) {
        currentSeller = req.sellerId();
        String userId = shop.userOf(req);
        if (userId.isEmpty()) {
            return Shop.fail("Please login first");
        }
        return cartAnswer(userId);
    }

    /**
     * Reads the custom options of a request line: custom_option [{attribute_id, value}] and attributeid_string
     * (the chosen option values, "6021,6022", each under the product's custom option that holds it) -> {option id: value(s)}.
     */
    private static JsonObject options(JsonObject p, JsonObject item) {
        JsonObject chosen = new JsonObject();
        JsonElement e = item.get("custom_option");
        JsonArray list = new JsonArray();
        if (e != null && e.isJsonArray()) {
            list = e.getAsJsonArray();
        } else if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) {
            list = com.google.gson.JsonParser.parseString(e.getAsString()).getAsJsonArray();
        }
        for (JsonElement oe : list) {
            if (!oe.isJsonObject()) {
                continue;
            }
            JsonObject o = oe.getAsJsonObject();
            String id = Shop.str(o, "attribute_id");
            String value = Shop.str(o, "value").trim();
            if (id.isEmpty() || value.isEmpty()) {
                continue;
            }
            String before = Shop.str(chosen, id);
            chosen.addProperty(id, before.isEmpty() ? value : before + "," + value);
        }
        for (String value : Shop.str(item, "attributeid_string").split(",")) {
            for (JsonElement ce : p.getAsJsonArray("custom_options")) {
                String id = ce.getAsJsonObject().get("id").getAsString();
                String before = Shop.str(chosen, id);
                for (JsonElement oe : ce.getAsJsonObject().getAsJsonArray("options")) {
                    if (oe.getAsJsonObject().get("value").getAsString().equals(value.trim())
                            && !("," + before + ",").contains("," + value.trim() + ",")) {
                        chosen.addProperty(id, before.isEmpty() ? value.trim() : before + "," + value.trim());
                    }
                }
            }
        }
        return chosen;
    }

    /** The variant a request line names: child_id, else uniqueid, else its SKU. */
    private static String childOf(JsonObject p, JsonObject item) {
        for (String k : new String[]{"child_id", "uniqueid", "unique_id", "sku"}) {
            JsonObject v = Shop.variant(p, Shop.str(item, k));
            if (v != null) {
                return v.get("child_id").getAsString();
            }
        }
        return "";
    }

    private Shop.CartLine find(String userId, String productId, String childId, JsonObject options) {
        for (Shop.CartLine line : shop.cart(userId)) {
            if (line.productId.equals(productId) && line.childId.equals(childId) && line.options.equals(options)) {
                return line;
            }
        }
        return null;
    }

    /** Why a quantity can't be bought ("" when it can). */
    private String check(JsonObject p, String childId, JsonObject options, double qty) {
        if (Catalog.configurable(p) && childId.isEmpty()) {
            return shop.text("selectproductoption");
        }
        for (JsonElement e : p.getAsJsonArray("custom_options")) {
            JsonObject c = e.getAsJsonObject();
            if ("1".equals(c.get("is_required").getAsString()) && Shop.str(options, c.get("id").getAsString()).isEmpty()) {
                return shop.text("selectproductoption") + ": " + c.get("name").getAsString();
            }
            String chosen = Shop.str(options, c.get("id").getAsString());
            for (JsonElement oe : c.getAsJsonArray("options")) {
                JsonObject o = oe.getAsJsonObject();
                for (String value : chosen.split(",")) {
                    if (o.get("value").getAsString().equals(value.trim()) && o.get("stock").getAsInt() <= 0) {
                        return o.get("name").getAsString() + ": " + shop.text("outofstock");
                    }
                }
            }
        }
        JsonObject v = Shop.variant(p, childId);
        int stock = Math.max(0, (v != null ? v : p).get("stock").getAsInt());
        if (stock <= 0) {
            return shop.text("sorryproductoutofstock");
        }
        if (qty <= 0) {
            return "Please choose a quantity";
        }
        if (qty > stock) {
            return "Only " + stock + " left in stock";
        }
        if (qty > p.get("max_qty").getAsInt()) {
            return shop.text("strmaximumorder").replace("%1$s", p.get("max_qty").getAsString());
        }
        if (qty < p.get("min_qty").getAsInt()) {
            return shop.text("strminimumordervalue").replace("%1$s", p.get("min_qty").getAsString());
        }
        return "";
    }

    private int lineCount(String userId) {
        return shop.cart(userId).size();
    }

    private static double qtyOf(JsonObject item) {
        try {
            return Double.parseDouble(Shop.str(item, "qty"));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * AddCartService / AddCartServiceNew (products[] of generateCartJson: productid, child_id or
     * uniqueid, qty, custom_option[], attributeid_string): each line is added; a line already in the cart is refused
     * with "Product already added" and its quantity (current_pro_count), as BotomSheet_Dialog expects.
     * data.cart_count is the number of lines.
     */
    private JsonElement add(Req req) {
        currentSeller = req.sellerId();
        String userId = shop.userOf(req);
        if (userId.isEmpty()) {
            return Shop.fail("Please login first");
        }
        JsonArray items = req.array("products");
        if (items.size() == 0) {
            return Shop.fail("No product to add");
        }
        String lastCount = "NoProduct";
        for (JsonElement ie : items) {
            JsonObject item = ie.getAsJsonObject();
            JsonObject p = shop.product(Shop.str(item, "productid").isEmpty() ? Shop.str(item, "sku") : Shop.str(item, "productid"));
            if (p == null || !catalog.soldBy(p, currentSeller)) {
                return Shop.fail("This product is not available");
            }
            String productId = p.get("id").getAsString();
            String childId = childOf(p, item);
            JsonObject options = options(p, item);
            double qty = qtyOf(item);
            Shop.CartLine existing = find(userId, productId, childId, options);
            if (existing != null) {
                JsonObject answer = Shop.fail("Product already added");
                answer.getAsJsonObject("data").addProperty("current_pro_count", String.valueOf((int) existing.qty));
                answer.getAsJsonObject("data").addProperty("cart_count", String.valueOf(lineCount(userId)));
                return answer;
            }
            String problem = check(p, childId, options, qty);
            if (!problem.isEmpty()) {
                return Shop.fail(problem);
            }
            shop.cart(userId).add(new Shop.CartLine(shop.newId(), productId, childId, options, qty));
            lastCount = String.valueOf((int) qty);
        }
        JsonObject data = Shop.okData("The product has been added to your cart");
        data.addProperty("current_pro_count", lastCount);
        data.addProperty("cart_count", String.valueOf(lineCount(userId)));
        return Shop.wrap(data);
    }

    /** Adds lines to a cart, adding up the quantities of a line that is already there (a guest's cart after login). */
    void merge(String userId, List<Shop.CartLine> lines) {
        for (Shop.CartLine line : lines) {
            Shop.CartLine existing = find(userId, line.productId, line.childId, line.options);
            if (existing != null) {
                existing.qty += line.qty;
            } else {
                shop.cart(userId).add(line);
            }
        }
    }

    /**
     * UpdateCartService (products[] of productid, itemid, qty): each line gets its new quantity;
     * 0 removes it. The answer is the cart.
     */
    private JsonElement update(Req req) {
        currentSeller = req.sellerId();
        String userId = shop.userOf(req);
        for (JsonElement ie : req.array("products")) {
            JsonObject item = ie.getAsJsonObject();
            Shop.CartLine line = null;
            for (Shop.CartLine l : shop.cart(userId)) {
                if (l.itemId.equals(Shop.str(item, "itemid"))
                        || Shop.str(item, "itemid").isEmpty() && l.productId.equals(Shop.str(item, "productid"))) {
                    line = l;
                }
            }
            if (line == null) {
                return Shop.fail("This product is not in your cart");
            }
            double qty = qtyOf(item);
            if (qty <= 0) {
                shop.cart(userId).remove(line);
                continue;
            }
            String problem = check(shop.products.get(line.productId), line.childId, line.options, qty);
            if (!problem.isEmpty()) {
                return Shop.fail(problem);
            }
            line.qty = qty;
        }
        JsonObject answer = cartAnswer(userId);
        JsonObject data = answer.getAsJsonObject("data");
        data.addProperty("status", "1");
        data.addProperty("msg", shop.cart(userId).isEmpty() ? "Your cart is empty" : "Your cart has been updated");
        data.addProperty("cart_count", String.valueOf(lineCount(userId)));
        return answer;
    }

    /**
     * FetchUpdateCartService_BottomSheet (productid, unique_id, qty, attribute_id, userid): the
     * quantity of the product's line (of that variant) becomes qty; 0 removes it.
     */
    private JsonElement updateSingle(Req req) {
        currentSeller = req.sellerId();
        String userId = shop.userOf(req);
        JsonObject p = shop.product(req.str("productid"));
        if (p == null) {
            return Shop.fail("This product is not available");
        }
        String unique = req.any("unique_id", "uniqueid", "child_id");
        JsonObject v = Shop.variant(p, unique);
        String childId = v == null ? "" : v.get("child_id").getAsString();
        Shop.CartLine line = null;
        for (Shop.CartLine l : shop.cart(userId)) {
            if (l.productId.equals(p.get("id").getAsString()) && l.childId.equals(childId)) {
                line = l;
            }
        }
        if (line == null) {
            return Shop.fail("This product is not in your cart");
        }
        double qty = req.dbl("qty", 1);
        if (qty <= 0) {
            shop.cart(userId).remove(line);
        } else {
            String problem = check(p, childId, line.options, qty);
            if (!problem.isEmpty()) {
                return Shop.fail(problem);
            }
            line.qty = qty;
        }
        JsonObject data = Shop.okData("Your cart has been updated");
        data.addProperty("current_pro_count", String.valueOf((int) Math.max(0, qty)));
        data.addProperty("cart_count", String.valueOf(lineCount(userId)));
        return Shop.wrap(data);
    }

    /**
     * FragmentCart's delete (DeleteCartInfo: productid, itemid, userid, all_products[] of lines
     * with itemid): the lines leave the cart; "all_products" with every line empties it.
     */
    private JsonElement delete(Req req) {
        String userId = shop.userOf(req);
        List<Shop.CartLine> lines = shop.cart(userId);
        int before = lines.size();
        String itemId = req.str("itemid");
        String productId = req.str("productid");
        JsonArray all = req.array("all_products");
        for (Iterator<Shop.CartLine> it = lines.iterator(); it.hasNext(); ) {
            Shop.CartLine line = it.next();
            boolean remove = !itemId.isEmpty() ? line.itemId.equals(itemId) : !productId.isEmpty() && line.productId.equals(productId);
            for (JsonElement e : all) {
                String id = e.isJsonObject() ? Shop.str(e.getAsJsonObject(), "itemid") : e.getAsString();
                if (line.itemId.equals(id)) {
                    remove = true;
                }
            }
            if (remove) {
                it.remove();
            }
        }
        if (lines.size() == before) {
            return Shop.fail("This product is not in your cart");
        }
        JsonObject data = Shop.okData("The product has been removed from your cart");
        data.addProperty("cart_count", String.valueOf(lines.size()));
        return Shop.wrap(data);
    }

    // ------------------------------------------------------------------ wishlist

    /** GetAllWishlistService (userid, email): data.products[] of sku, upc, name, image, productid, product_detail_type. */
    private JsonElement wishlist(Req req) {
        String userId = shop.userOf(req);
        JsonArray products = new JsonArray();
        for (String id : shop.wishlist(userId)) {
            JsonObject p = shop.products.get(id);
            if (p == null || !catalog.soldBy(p, req.sellerId())) {
                continue;
            }
            JsonObject o = catalog.json(p, userId);
            o.addProperty("seller_id", req.sellerId());
            o.addProperty("isAvailable", Catalog.stock(p) > 0 ? "1" : "0");
            products.add(o);
        }
        if (products.size() == 0) {
            JsonObject fail = Shop.fail(shop.text("noproductinwishlist"));
            fail.getAsJsonObject("data").add("products", products);
            return fail;
        }
        JsonObject data = Shop.okData("");
        data.add("products", products);
        return Shop.wrap(data);
    }

    /** AddWishlistService (MultipleAddToWishlistVO: products[] of productid or sku, userid, email). */
    private JsonElement addWishlist(Req req) {
        String userId = shop.userOf(req);
        if (userId.isEmpty()) {
            return Shop.fail("Please login first");
        }
        JsonArray items = req.array("products");
        if (items.size() == 0 && req.has("productid")) {
            JsonObject one = new JsonObject();
            one.addProperty("productid", req.str("productid"));
            items.add(one);
        }
        int added = 0;
        for (JsonElement ie : items) {
            JsonObject item = ie.getAsJsonObject();
            JsonObject p = shop.product(Shop.str(item, "productid").isEmpty() ? Shop.str(item, "sku") : Shop.str(item, "productid"));
            if (p == null) {
                return Shop.fail("This product is not available");
            }
            if (shop.wishlist(userId).add(p.get("id").getAsString())) {
                added++;
            }
        }
        if (added == 0) {
            return Shop.fail("The product is already in your wishlist");
        }
        JsonObject data = Shop.okData(shop.text("productaddedwishlist"));
        data.addProperty("wishlist_count", String.valueOf(shop.wishlist(userId).size()));
        return Shop.wrap(data);
    }

    /** DeleteWishlistService (DeleteWishlistInfo: productid, userid, email). */
    private JsonElement deleteWishlist(Req req) {
        String userId = shop.userOf(req);
        JsonObject p = shop.product(req.any("productid", "sku"));
        if (p == null || !shop.wishlist(userId).remove(p.get("id").getAsString())) {
            return Shop.fail("This product is not in your wishlist");
        }
        JsonObject data = Shop.okData("The product has been removed from your wishlist");
        data.addProperty("wishlist_count", String.valueOf(shop.wishlist(userId).size()));
        return Shop.wrap(data);
    }
}
