// Stand-in for the shop's server: the products of the stub store backend as the app's parsers read them.
package com.fendano.FIKSOS.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Prices, stock and the JSON of a product. One product object carries every key that one of the
 * app's product parsers reads (home: StoreHomePageServiceNewTheme_copy, listing: ProductDetailServiceNew,
 * details: MultiAttributeProductService, related: RelatedProductDetailService), so that every
 * screen reads the same product the same way.
 */
final class Catalog {

    private final Shop shop;

    Catalog(Shop shop) {
        this.shop = shop;
    }

    // ------------------------------------------------------------------ prices and stock

    static double price(JsonObject o) {
        return o.get("price").getAsDouble();
    }

    /** The special (sale) price, 0 when there is none. */
    static double special(JsonObject o) {
        JsonElement e = o.get("special_price");
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
            return 0;
        }
        double s = e.getAsDouble();
        return s > 0 && s < price(o) ? s : 0;
    }

    /** What one unit costs: the special price when there is one, else the price. */
    static double unitPrice(JsonObject o) {
        double s = special(o);
        return s > 0 ? s : price(o);
    }

    /** Percentage saved by the special price, rounded. */
    static double discount(JsonObject o) {
        double s = special(o);
        return s > 0 ? Math.round((price(o) - s) * 100 / price(o)) : 0;
    }

    static String type(JsonObject p) {
        return p.get("type").getAsString();
    }

    static boolean configurable(JsonObject p) {
        return "configurable".equals(type(p));
    }

    /** Units on hand: of the product, or of all its variants for a configurable one. */
    static int stock(JsonObject p) {
        if (configurable(p)) {
            int sum = 0;
            for (JsonElement v : p.getAsJsonArray("variants")) {
                sum += Math.max(0, v.getAsJsonObject().get("stock").getAsInt());
            }
            return sum;
        }
        return Math.max(0, p.get("stock").getAsInt());
    }

    /** The price a listing shows, sorts and filters by: the product's own unit price. */
    static double listPrice(JsonObject p) {
        return unitPrice(p);
    }

    static double highestPrice(JsonObject p) {
        double max = price(p);
        for (JsonElement v : p.getAsJsonArray("variants")) {
            max = Math.max(max, price(v.getAsJsonObject()));
        }
        return max;
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** A product is sold by a store when its "stores" list names it. */
    boolean soldBy(JsonObject p, String sellerId) {
        if (sellerId == null || sellerId.isEmpty() || !p.has("stores")) {
            return true;
        }
        for (JsonElement s : p.getAsJsonArray("stores")) {
            if (s.getAsString().equals(sellerId)) {
                return true;
            }
        }
        return false;
    }

    List<JsonObject> productsOf(String sellerId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : shop.products.values()) {
            if (soldBy(p, sellerId)) {
                list.add(p);
            }
        }
        return list;
    }

    /** True when the product is in the category or in one of its sub-categories. */
    boolean inCategory(JsonObject p, String categoryId) {
        for (JsonElement c : p.getAsJsonArray("categories")) {
            String id = c.getAsString();
            while (id != null && !id.isEmpty()) {
                if (id.equals(categoryId)) {
                    return true;
                }
                id = shop.parentCategory.get(id);
            }
        }
        return false;
    }

    String brandName(JsonObject p) {
        JsonObject b = shop.brands.get(Shop.str(p, "brand"));
        return b == null ? "" : b.get("name").getAsString();
    }

    /** Title of an option of an attribute ("color", "1") -> "Red". */
    String optionTitle(String attributeKey, String optionId) {
        JsonObject a = shop.attributes.get(attributeKey);
        if (a != null) {
            for (JsonElement o : a.getAsJsonArray("options")) {
                if (o.getAsJsonObject().get("id").getAsString().equals(optionId)) {
                    return o.getAsJsonObject().get("title").getAsString();
                }
            }
        }
        return "";
    }

    /** "Red / S": the titles of a variant's attribute options. */
    String variantTitle(JsonObject p, JsonObject variant) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement a : p.has("attributes") ? p.getAsJsonArray("attributes") : new JsonArray()) {
            String key = a.getAsString();
            if (sb.length() > 0) {
                sb.append(" / ");
            }
            sb.append(optionTitle(key, Shop.str(variant, key)));
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ ratings

    double averageRating(String productId) {
        List<JsonObject> list = shop.reviews.get(productId);
        if (list == null || list.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (JsonObject r : list) {
            sum += Double.parseDouble(Shop.str(r, "rating"));
        }
        return Math.round(sum * 10 / list.size()) / 10.0;
    }

    int reviewCount(String productId) {
        List<JsonObject> list = shop.reviews.get(productId);
        return list == null ? 0 : list.size();
    }

    // ------------------------------------------------------------------ JSON

    /** The product as every product parser of the app reads it, for this user (wishlist flag). */
    JsonObject json(JsonObject p, String userId) {
        String id = p.get("id").getAsString();
        JsonObject o = new JsonObject();
        String type = type(p);
        int stock = stock(p);
        JsonArray images = new JsonArray();
        for (JsonElement i : p.getAsJsonArray("images")) {
            images.add(shop.url(i.getAsString()));
        }
        String image = images.size() > 0 ? images.get(0).getAsString() : "";
        o.addProperty("productid", id);
        o.addProperty("id", id);
        o.addProperty("name", p.get("name").getAsString());
        o.addProperty("main_title", p.get("name").getAsString());
        o.addProperty("sku", p.get("sku").getAsString());
        o.addProperty("upc", Shop.str(p, "upc"));
        o.addProperty("typeid", "configurable".equals(type) ? "configurable" : "simple");
        o.addProperty("product_detail_type", type);
        o.addProperty("product_home_type", type);
        o.addProperty("image", image);
        o.addProperty("smallimageurl", image);
        o.add("product_image", images);
        o.addProperty("price", price(p));
        o.addProperty("specialprice", special(p) > 0 ? money(special(p)) : "");
        o.addProperty("discount", discount(p));
        o.addProperty("group_price", "");
        o.addProperty("custom_highest_price", highestPrice(p));
        o.addProperty("srp", price(p));
        o.addProperty("tax_rate", Shop.str(p, "tax_rate"));
        o.addProperty("available_stock", stock);
        o.addProperty("stock_status", stock > 0 ? "1" : "0");
        o.addProperty("custom_attribute_stock", stock > 0 ? "1" : "0");
        o.addProperty("minimum_quantity", p.get("min_qty").getAsString());
        o.addProperty("maximum_quantity", p.get("max_qty").getAsString());
        o.addProperty("qty_increment", p.get("qty_increment").getAsString());
        o.addProperty("is_in_wishlist", userId != null && shop.wishlist(userId).contains(id) ? "1" : "0");
        o.addProperty("average_rating", String.valueOf(averageRating(id)));
        o.addProperty("total_rating", String.valueOf(reviewCount(id)));
        o.addProperty("total_reviews", String.valueOf(reviewCount(id)));
        o.addProperty("shortdescription", Shop.str(p, "short_description"));
        o.addProperty("description", Shop.str(p, "description"));
        o.addProperty("url", shop.appValue("share_url") + id);
        o.addProperty("product_weight", Shop.str(p, "weight"));
        o.addProperty("product_pickuponly", "0");
        o.addProperty("pickup_cod", "0");
        o.addProperty("pickuponly_msg", "");
        o.addProperty("cash_on_delivery", Shop.str(p, "cash_on_delivery"));
        o.addProperty("oneclick_checkout", shop.setting("quickcheckout"));
        o.addProperty("product_returnable", Shop.str(p, "returnable"));
        o.addProperty("product_return_days", Shop.str(p, "return_days"));
        o.addProperty("return_days", Shop.str(p, "return_days"));
        o.addProperty("special_code1", "");
        o.addProperty("expiration_date", "");
        o.addProperty("restock_date", stock > 0 ? "" : Shop.str(p, "restock_date"));
        o.addProperty("brand_id", Shop.str(p, "brand"));
        o.addProperty("theme_id", "");
        o.addProperty("external_url", "");
        JsonArray categories = new JsonArray();
        for (JsonElement c : p.getAsJsonArray("categories")) {
            JsonObject cat = shop.categories.get(c.getAsString());
            JsonObject co = new JsonObject();
            co.addProperty("id", c.getAsString());
            co.addProperty("name", cat == null ? "" : cat.get("name").getAsString());
            categories.add(co);
        }
        o.add("category", categories);
        JsonArray tags = new JsonArray();
        for (JsonElement t : p.getAsJsonArray("tags")) {
            tags.add(t.getAsJsonObject().deepCopy());
        }
        o.add("product_tags", tags);
        JsonObject details = new JsonObject();
        details.addProperty("Brand", brandName(p));
        details.addProperty("Weight", Shop.str(p, "weight") + " kg");
        details.addProperty("SKU", p.get("sku").getAsString());
        o.add("product_details", details);
        JsonArray videos = new JsonArray();
        for (JsonElement v : p.getAsJsonArray("videos")) {
            JsonObject video = new JsonObject();
            video.addProperty("play_url", v.getAsString());
            videos.add(video);
        }
        o.add("product_videos", videos);
        JsonArray forms = new JsonArray();
        if (p.has("form_url")) {
            for (JsonElement f : p.getAsJsonArray("form_url")) {
                JsonObject form = f.getAsJsonObject().deepCopy();
                form.addProperty("url", shop.url(Shop.str(form, "url")));
                forms.add(form);
            }
        }
        o.add("form_url", forms);
        addAttributes(p, o);
        o.add("custom_option", customOptions(p));
        return o;
    }

    /** attribute_label, attribute_options and package_details (one package per variant). */
    private void addAttributes(JsonObject p, JsonObject o) {
        JsonArray labels = new JsonArray();
        JsonObject options = new JsonObject();
        JsonArray packages = new JsonArray();
        if (configurable(p)) {
            List<String> keys = new ArrayList<>();
            for (JsonElement a : p.getAsJsonArray("attributes")) {
                keys.add(a.getAsString());
            }
            for (String key : keys) {
                JsonObject attribute = shop.attributes.get(key);
                JsonObject label = new JsonObject();
                label.addProperty("id", attribute.get("id").getAsString());
                label.addProperty("title", attribute.get("title").getAsString());
                label.addProperty("key", key);
                labels.add(label);
                JsonArray used = new JsonArray();
                for (JsonElement opt : attribute.getAsJsonArray("options")) {
                    String optId = opt.getAsJsonObject().get("id").getAsString();
                    for (JsonElement v : p.getAsJsonArray("variants")) {
                        if (optId.equals(Shop.str(v.getAsJsonObject(), key))) {
                            used.add(opt.getAsJsonObject().deepCopy());
                            break;
                        }
                    }
                }
                options.add(key, used);
            }
            for (JsonElement e : p.getAsJsonArray("variants")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject pack = new JsonObject();
                int stock = Math.max(0, v.get("stock").getAsInt());
                String childId = v.get("child_id").getAsString();
                StringBuilder combination = new StringBuilder();
                for (String key : keys) {
                    if (combination.length() > 0) {
                        combination.append(",");
                    }
                    combination.append(key).append(":").append(Shop.str(v, key));
                    pack.addProperty(key, Shop.str(v, key));
                }
                pack.addProperty("config_combination", combination.toString());
                pack.addProperty("config_attribute1", keys.size() > 0 ? Shop.str(v, keys.get(0)) : "");
                pack.addProperty("config_attribute2", keys.size() > 1 ? Shop.str(v, keys.get(1)) : "");
                pack.addProperty("purchasetypeid", childId);
                pack.addProperty("child_id", childId);
                pack.addProperty("uniqueid", childId);
                pack.addProperty("sku", v.get("sku").getAsString());
                pack.addProperty("type", variantTitle(p, v));
                pack.addProperty("price", price(v));
                pack.addProperty("specialprice", special(v) > 0 ? money(special(v)) : "");
                pack.addProperty("discount", String.valueOf(discount(v)));
                pack.addProperty("group_price", "");
                pack.addProperty("available_stock", stock);
                pack.addProperty("stock_status", stock > 0 ? 1 : 0);
                pack.addProperty("minimum_quantity", p.get("min_qty").getAsInt());
                pack.addProperty("qty_increment", p.get("qty_increment").getAsInt());
                pack.addProperty("maximum_quantity", p.get("max_qty").getAsInt());
                pack.addProperty("weight", Shop.str(p, "weight"));
                pack.addProperty("dimensions", "");
                pack.addProperty("cube", "");
                pack.addProperty("description", Shop.str(p, "description"));
                JsonArray images = new JsonArray();
                for (JsonElement i : v.has("images") ? v.getAsJsonArray("images") : p.getAsJsonArray("images")) {
                    images.add(shop.url(i.getAsString()));
                }
                pack.add("imageurl", images);
                pack.addProperty("ois_special_code_1", "");
                pack.addProperty("ois_special_code_2", "");
                pack.addProperty("ois_special_code_3", "");
                packages.add(pack);
            }
        }
        o.add("attribute_label", labels);
        o.add("attribute_options", options);
        o.add("package_details", packages);
    }

    private JsonArray customOptions(JsonObject p) {
        JsonArray list = new JsonArray();
        int index = 0;
        for (JsonElement e : p.getAsJsonArray("custom_options")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject co = new JsonObject();
            co.addProperty("id", c.get("id").getAsString());
            co.addProperty("index", String.valueOf(index++));
            co.addProperty("is_required", c.get("is_required").getAsString());
            co.addProperty("name", c.get("name").getAsString());
            co.addProperty("type", c.get("type").getAsString());
            co.addProperty("price", c.get("price").getAsDouble());
            JsonArray values = new JsonArray();
            for (JsonElement oe : c.getAsJsonArray("options")) {
                JsonObject opt = oe.getAsJsonObject();
                JsonObject ov = new JsonObject();
                ov.addProperty("value", opt.get("value").getAsString());
                ov.addProperty("name", opt.get("name").getAsString());
                ov.addProperty("type", c.get("type").getAsString());
                ov.addProperty("price", opt.get("price").getAsDouble());
                ov.addProperty("pstock", opt.get("stock").getAsString());
                values.add(ov);
            }
            co.add("option", values);
            list.add(co);
        }
        return list;
    }

    /** Extra price of the chosen custom options of a cart line (text options cost their price when filled). */
    double optionsPrice(JsonObject p, JsonObject chosen) {
        double extra = 0;
        if (chosen == null) {
            return 0;
        }
        for (JsonElement e : p.getAsJsonArray("custom_options")) {
            JsonObject c = e.getAsJsonObject();
            String value = Shop.str(chosen, c.get("id").getAsString());
            if (value.isEmpty()) {
                continue;
            }
            String type = c.get("type").getAsString();
            if (type.equals("textfield") || type.equals("textarea")) {
                extra += c.get("price").getAsDouble();
            } else {
                for (String v : value.split(",")) {
                    for (JsonElement oe : c.getAsJsonArray("options")) {
                        if (oe.getAsJsonObject().get("value").getAsString().equals(v.trim())) {
                            extra += oe.getAsJsonObject().get("price").getAsDouble();
                        }
                    }
                }
            }
        }
        return extra;
    }

    /** "Embroidered text: Hello, Cap colour: Navy": the chosen custom options as the cart shows them. */
    String optionsText(JsonObject p, JsonObject chosen) {
        StringBuilder sb = new StringBuilder();
        if (chosen == null) {
            return "";
        }
        for (JsonElement e : p.getAsJsonArray("custom_options")) {
            JsonObject c = e.getAsJsonObject();
            String value = Shop.str(chosen, c.get("id").getAsString());
            if (value.isEmpty()) {
                continue;
            }
            String shown = value;
            if (c.getAsJsonArray("options").size() > 0) {
                StringBuilder names = new StringBuilder();
                for (String v : value.split(",")) {
                    for (JsonElement oe : c.getAsJsonArray("options")) {
                        if (oe.getAsJsonObject().get("value").getAsString().equals(v.trim())) {
                            if (names.length() > 0) {
                                names.append(", ");
                            }
                            names.append(oe.getAsJsonObject().get("name").getAsString());
                        }
                    }
                }
                shown = names.toString();
            }
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(c.get("name").getAsString()).append(": ").append(shown);
        }
        return sb.toString();
    }
}
