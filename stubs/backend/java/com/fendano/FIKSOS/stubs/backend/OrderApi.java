// Stand-in for the shop's server: checkout, orders, payments, delivery slots and returns of the stub store backend.
package com.fendano.FIKSOS.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The checkout and after: the cart totals (UploadCart.uploadCartPhase1 on the versioned
 * "getinfo" script: shipping methods, coupon, tax, wallet, payment methods), placing an order
 * (UploadCart.uploadCartNewPaymentMethod on PaymentMethodWebservice and RepayOrder), the online
 * payment page and its verification (FetchPaymentVerify), delivery slots (GetAllDeliverySlot),
 * orders (FetchMyOrderService, FetchGetOrderDetailService, FetchCancelOrderService,
 * FetchReOrderService, FetchPendingOrderService) and returns (reasons, request, list, details,
 * messages, cancel). Orders take the stock, the wallet amount used and the coupon; cancelling
 * gives them back.
 */
final class OrderApi {

    static final String PENDING = "Pending";
    static final String PENDING_PAYMENT = "Pending Payment";
    static final String PROCESSING = "Processing";
    static final String COMPLETE = "Complete";
    static final String CANCELED = "Canceled";

    private final Shop shop;
    private final Catalog catalog;
    private final CartApi carts;

    OrderApi(Shop shop) {
        this.shop = shop;
        this.catalog = new Catalog(shop);
        this.carts = new CartApi(shop);
    }

    void register(Map<String, StoreBackend.Endpoint> routes) {
        routes.put("getinfo.php", this::totals);
        routes.put("GetInfoMagento", this::totals);
        routes.put("PaymentMethodWebservice", this::placeOrder);
        routes.put("RepayOrder", this::repay);
        routes.put("FetchVerifyPayment", this::verifyPayment);
        routes.put("GetAllShippingDeliverySlot", this::deliverySlots);
        routes.put("PickupAddressWebservice", this::pickupPoints);
        routes.put("GetAllOrdersWebservice", this::orders);
        routes.put("GetOrdersDetailWebservice", this::orderDetails);
        routes.put("CancelOrderWebservice", this::cancelOrder);
        routes.put("ReOrderWebservice", this::reorder);
        routes.put("GetPendingOrderDetails", this::pendingOrder);
        routes.put("OrderReasonWebservice", this::reasons);
        routes.put("AddOrderReturnWebservice", this::addReturn);
        routes.put("ReturnListWebservice", this::returnList);
        routes.put("ReturnDetailWebservice", this::returnDetails);
        routes.put("CancelReturnWebservice", this::cancelReturn);
        routes.put("AddReturnWebservice", this::returnMessage);
        routes.put("pay", this::paymentPage);
    }

    // ------------------------------------------------------------------ seed lists

    /** The payment methods as DBService.insertPaymentTypes keeps them: label, value, popup, price, otp. */
    static JsonArray paymentMethods(Shop shop) {
        JsonArray list = new JsonArray();
        if (shop.seed().has("payment_methods")) {
            for (JsonElement e : shop.seed().getAsJsonArray("payment_methods")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.remove("online");
                list.add(m);
            }
        }
        return list;
    }

    /** The coupons the cart offers: coupon_code, coupon_name, coupon_description (and hidden_coupon_code). */
    static JsonArray coupons(Shop shop) {
        JsonArray list = new JsonArray();
        if (shop.seed().has("coupons")) {
            for (JsonElement e : shop.seed().getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if ("1".equals(Shop.str(c, "hidden"))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("coupon_code", c.get("code").getAsString());
                o.addProperty("hidden_coupon_code", "");
                o.addProperty("coupon_name", c.get("name").getAsString());
                o.addProperty("coupon_description", c.get("description").getAsString());
                list.add(o);
            }
        }
        return list;
    }

    private JsonObject coupon(String code) {
        if (code == null || code.isEmpty() || !shop.seed().has("coupons")) {
            return null;
        }
        for (JsonElement e : shop.seed().getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject paymentMethod(String value) {
        for (JsonElement e : shop.seed().getAsJsonArray("payment_methods")) {
            if (e.getAsJsonObject().get("value").getAsString().equalsIgnoreCase(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject shippingMethod(String code) {
        for (JsonElement e : shop.seed().getAsJsonArray("shipping_methods")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static double shippingPrice(JsonObject method, double subtotal) {
        double free = method.has("free_above") ? method.get("free_above").getAsDouble() : -1;
        return free >= 0 && subtotal >= free ? 0 : method.get("price").getAsDouble();
    }

    private String currencySymbol(String currency) {
        for (JsonElement c : shop.seed().getAsJsonArray("currencies")) {
            if (c.getAsJsonObject().get("currency").getAsString().equalsIgnoreCase(currency)) {
                return c.getAsJsonObject().get("currency_symbol").getAsString();
            }
        }
        return "";
    }

    // ------------------------------------------------------------------ the lines of a checkout

    /**
     * The lines a checkout request names (products[] of productid, attributes [{attribute_id,
     * value}], qty): each is matched with the user's cart line of that product and variant (which
     * holds the custom options); a product not in the cart becomes a new line of the request.
     */
    private List<Shop.CartLine> linesOf(Req req, String userId) {
        List<Shop.CartLine> lines = new ArrayList<>();
        JsonArray products = req.array("products");
        if (products.size() == 0) {
            for (Shop.CartLine line : shop.cart(userId)) {
                lines.add(line);
            }
            return lines;
        }
        for (JsonElement e : products) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = shop.product(Shop.str(item, "productid"));
            if (p == null) {
                continue;
            }
            String childId = variantOf(p, item);
            double qty;
            try {
                qty = Double.parseDouble(Shop.str(item, "qty"));
            } catch (NumberFormatException ex) {
                qty = 1;
            }
            Shop.CartLine match = null;
            for (Shop.CartLine line : shop.cart(userId)) {
                if (line.productId.equals(p.get("id").getAsString()) && (childId.isEmpty() || line.childId.equals(childId))) {
                    match = line;
                }
            }
            if (match != null) {
                lines.add(new Shop.CartLine(match.itemId, match.productId, match.childId, match.options, qty));
            } else {
                lines.add(new Shop.CartLine(shop.newId(), p.get("id").getAsString(), childId, new JsonObject(), qty));
            }
        }
        return lines;
    }

    /** The variant whose options are the request's attributes [{attribute_id, value}]. */
    private String variantOf(JsonObject p, JsonObject item) {
        if (!Catalog.configurable(p)) {
            return "";
        }
        JsonObject direct = Shop.variant(p, Shop.str(item, "child_id"));
        if (direct != null) {
            return direct.get("child_id").getAsString();
        }
        JsonArray attributes = item.has("attributes") && item.get("attributes").isJsonArray() ? item.getAsJsonArray("attributes") : new JsonArray();
        for (JsonElement ve : p.getAsJsonArray("variants")) {
            JsonObject v = ve.getAsJsonObject();
            boolean all = attributes.size() > 0;
            for (JsonElement ae : attributes) {
                JsonObject a = ae.getAsJsonObject();
                String key = null;
                for (JsonObject attribute : shop.attributes.values()) {
                    if (attribute.get("id").getAsString().equals(Shop.str(a, "attribute_id"))) {
                        key = attribute.get("key").getAsString();
                    }
                }
                if (key == null || !Shop.str(v, key).equals(Shop.str(a, "value"))) {
                    all = false;
                }
            }
            if (all) {
                return v.get("child_id").getAsString();
            }
        }
        return "";
    }

    /** Why a line can't be ordered ("" when it can). */
    private String restriction(Shop.CartLine line) {
        JsonObject p = shop.products.get(line.productId);
        if (Catalog.configurable(p) && line.childId.isEmpty()) {
            return shop.text("selectproductoption");
        }
        JsonObject v = Shop.variant(p, line.childId);
        int stock = Math.max(0, (v != null ? v : p).get("stock").getAsInt());
        if (stock <= 0) {
            return shop.text("sorryproductoutofstock");
        }
        if (line.qty > stock) {
            return "Only " + stock + " left in stock";
        }
        if (line.qty > p.get("max_qty").getAsInt()) {
            return shop.text("strmaximumorder").replace("%1$s", p.get("max_qty").getAsString());
        }
        if (line.qty < p.get("min_qty").getAsInt()) {
            return shop.text("strminimumordervalue").replace("%1$s", p.get("min_qty").getAsString());
        }
        return "";
    }

    /** The money of a checkout: subtotal, savings, tax, coupon discount and the coupon's verdict. */
    private final class Totals {
        double subtotal;
        double youSave;
        double tax;
        double discount;
        String couponStatus = "";
        String couponMsg = "";
        int errors;
        JsonArray products = new JsonArray();

        Totals(List<Shop.CartLine> lines, String couponCode) {
            for (Shop.CartLine line : lines) {
                JsonObject p = shop.products.get(line.productId);
                JsonObject v = Shop.variant(p, line.childId);
                JsonObject priced = v != null ? v : p;
                double unit = carts.unitPrice(line);
                subtotal += unit * line.qty;
                if (Catalog.special(priced) > 0) {
                    youSave += (Catalog.price(priced) - Catalog.special(priced)) * line.qty;
                }
                tax += unit * line.qty * parse(Shop.str(p, "tax_rate")) / 100;
                String restrict = restriction(line);
                if (!restrict.isEmpty()) {
                    errors++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("product_name", p.get("name").getAsString());
                o.addProperty("product_id", line.productId);
                o.addProperty("quantity", line.qty);
                o.addProperty("sku", priced.get("sku").getAsString());
                o.addProperty("restrict_msg", restrict);
                o.addProperty("var_ois_special_code_1", "");
                products.add(o);
            }
            JsonObject c = coupon(couponCode);
            if (couponCode != null && !couponCode.trim().isEmpty()) {
                if (c == null) {
                    couponStatus = "0";
                    couponMsg = "The coupon code " + couponCode + " is not valid";
                } else if (subtotal < (c.has("min_subtotal") ? c.get("min_subtotal").getAsDouble() : 0)) {
                    couponStatus = "0";
                    couponMsg = "This coupon needs an order of at least " + Catalog.money(c.get("min_subtotal").getAsDouble());
                } else {
                    double value = c.get("value").getAsDouble();
                    discount = "percent".equals(Shop.str(c, "type")) ? subtotal * value / 100 : Math.min(value, subtotal);
                    discount = Math.round(discount * 100) / 100.0;
                    couponStatus = "1";
                    couponMsg = "The coupon " + c.get("code").getAsString() + " has been applied";
                }
            }
            tax = Math.round(tax * 100) / 100.0;
        }
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ totals and order

    /**
     * UploadCart.uploadCartPhase1 ({"data": [order]} with userid, products[], coupon_code,
     * delivery_type): subtotal, tax, discount, you_save, coupon_status/coupon_msg, coupon_list[],
     * shipping[] (code, title, price, enable_delivery_slot), tax_rate of shipping, wallet_amt,
     * payment_methods[], cart_products[] (restrict_msg when a line can't be bought) and errorCnt.
     */
    private JsonElement totals(Req req) {
        String userId = shop.userOf(req);
        List<Shop.CartLine> lines = linesOf(req, userId);
        if (lines.isEmpty()) {
            return Shop.fail("Your cart is empty");
        }
        Totals t = new Totals(lines, req.str("coupon_code"));
        JsonObject data = Shop.okData("");
        data.addProperty("subtotal", t.subtotal);
        data.addProperty("tax", t.tax);
        data.addProperty("discount", t.discount);
        data.addProperty("you_save", t.youSave);
        data.addProperty("coupon_status", t.couponStatus);
        data.addProperty("coupon_msg", t.couponMsg);
        data.add("coupon_list", coupons(shop));
        JsonArray shipping = new JsonArray();
        boolean pickup = "pickup".equalsIgnoreCase(req.str("delivery_type")) || "2".equals(req.str("delivery_type"));
        for (JsonElement e : pickup ? new JsonArray() : shop.seed().getAsJsonArray("shipping_methods")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("code", m.get("code").getAsString());
            o.addProperty("title", m.get("title").getAsString());
            o.addProperty("price", shippingPrice(m, t.subtotal));
            o.addProperty("enable_delivery_slot", Shop.str(m, "enable_delivery_slot"));
            shipping.add(o);
        }
        if (pickup) {
            // collected at the store: no shipping
            JsonObject o = new JsonObject();
            o.addProperty("code", "pickup");
            o.addProperty("title", "Store pickup");
            o.addProperty("price", 0.0);
            o.addProperty("enable_delivery_slot", "0");
            shipping.add(o);
        }
        data.add("shipping", shipping);
        data.addProperty("tax_rate", shop.appValue("shipping_tax_rate"));
        JsonObject free = null;
        for (JsonElement e : pickup ? new JsonArray() : shop.seed().getAsJsonArray("shipping_methods")) {
            if (e.getAsJsonObject().has("free_above")) {
                free = e.getAsJsonObject();
            }
        }
        if (free != null && t.subtotal < free.get("free_above").getAsDouble()) {
            double missing = free.get("free_above").getAsDouble() - t.subtotal;
            data.addProperty("shipping_msg", "Add " + Catalog.money(missing) + " more for free " + free.get("title").getAsString());
            data.addProperty("shipping_msg_amt", Catalog.money(missing));
        } else {
            data.addProperty("shipping_msg", "");
        }
        Shop.Customer c = shop.customer(userId);
        data.addProperty("wallet_amt", c == null ? "0.00" : Catalog.money(c.wallet));
        data.add("payment_methods", paymentMethods(shop));
        data.add("cart_products", t.products);
        data.addProperty("errorCnt", String.valueOf(t.errors));
        data.addProperty("cart_moq_error", t.errors > 0 ? "Some products of your cart can't be ordered as they are" : "");
        data.addProperty("totalPieces", String.valueOf(lines.size()));
        data.addProperty("pickup_check", "0");
        return Shop.wrap(data);
    }

    /** The store's pickup points (PickupAddressService of FragmentCart: seller_id, email): data.details[]. */
    private JsonElement pickupPoints(Req req) {
        JsonObject data = Shop.okData("");
        data.add("details", shop.seed().has("pickup_points") ? shop.seed().getAsJsonArray("pickup_points").deepCopy() : new JsonArray());
        return Shop.wrap(data);
    }

    /**
     * UploadCart.uploadCartNewPaymentMethod on PaymentMethodWebservice ({"data": [order]} of
     * PaymentRequestVO: userid, email, products[], shipping_address[], billing_address[],
     * shipping_method, payment_method, coupon_code, wallet_amt_use, delivery_slot, delivery_time,
     * order_note, currency): the server computes the totals itself, checks stock and that the
     * cash-on-delivery code was verified (VerifyOTPWebservice) when the method asks for one, takes the stock, the wallet amount and the cart lines, and answers
     * order_number, or details {url, order_id} of the payment page for an online method.
     */
    private JsonElement placeOrder(Req req) {
        Shop.Customer c = shop.customerOf(req);
        if (c == null) {
            return Shop.fail("Please login to place the order");
        }
        List<Shop.CartLine> lines = linesOf(req, c.id);
        if (lines.isEmpty()) {
            return Shop.fail("Your cart is empty");
        }
        for (Shop.CartLine line : lines) {
            String restrict = restriction(line);
            if (!restrict.isEmpty()) {
                return Shop.fail(shop.products.get(line.productId).get("name").getAsString() + ": " + restrict);
            }
        }
        JsonObject payment = paymentMethod(req.str("payment_method"));
        if (payment == null) {
            return Shop.fail(shop.text("selectpaymentmethod"));
        }
        boolean pickup = "pickup".equalsIgnoreCase(req.str("delivery_type")) || "2".equals(req.str("delivery_type"));
        JsonArray shippingAddress = req.array("shipping_address");
        if (!pickup && shippingAddress.size() == 0) {
            return Shop.fail(shop.text("please_select_delivery"));
        }
        JsonObject shipping = shippingMethod(req.str("shipping_method"));
        if (!pickup && shipping == null) {
            return Shop.fail("Please choose a shipping method");
        }
        if ("1".equals(Shop.str(payment, "otp")) && !c.codVerified) {
            return Shop.fail(shop.text("pleaseenterotp"));
        }
        Totals t = new Totals(lines, req.str("coupon_code"));
        if ("0".equals(t.couponStatus)) {
            return Shop.fail(t.couponMsg);
        }
        double shippingAmount = pickup ? 0 : shippingPrice(shipping, t.subtotal);
        double codFee = parse(Shop.str(payment, "price"));
        double total = t.subtotal - t.discount + t.tax + shippingAmount + codFee;
        double walletUse = Math.min(Math.min(parse(req.str("wallet_amt_use")), c.wallet), total);
        walletUse = Math.max(0, Math.round(walletUse * 100) / 100.0);
        total = Math.round((total - walletUse) * 100) / 100.0;

        String id = shop.newId();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("order_code", "FK" + id);
        o.addProperty("userid", c.id);
        o.addProperty("customer_email", c.email);
        o.addProperty("customer_firstname", c.firstname);
        o.addProperty("customer_lastname", c.lastname);
        o.addProperty("seller_id", req.sellerId());
        String currency = req.str("currency").isEmpty() ? Shop.str(shop.store(req.sellerId()), "currency") : req.str("currency");
        o.addProperty("currency", currency);
        o.addProperty("currency_symbol", currencySymbol(currency));
        o.addProperty("created_at", Shop.now());
        o.addProperty("updated_date", Shop.now());
        o.addProperty("subtotal", Catalog.money(t.subtotal));
        o.addProperty("shipping", Catalog.money(shippingAmount));
        o.addProperty("tax", Catalog.money(t.tax));
        o.addProperty("discount", Catalog.money(t.discount));
        o.addProperty("cod_price", Catalog.money(codFee));
        o.addProperty("wallet_amt", Catalog.money(walletUse));
        o.addProperty("grand_total", Catalog.money(total));
        o.addProperty("coupon_code", "1".equals(t.couponStatus) ? req.str("coupon_code") : "");
        o.addProperty("payment_method", payment.get("label").getAsString());
        o.addProperty("payment_code", payment.get("value").getAsString());
        boolean online = "1".equals(Shop.str(payment, "online"));
        o.addProperty("payment_status", online ? "Pending" : ("1".equals(Shop.str(payment, "prepaid")) ? "Paid" : "Pending"));
        o.addProperty("shipping_method", pickup ? "Pickup" : shipping.get("title").getAsString());
        o.addProperty("delivery_type", pickup ? "pickup" : "delivery");
        o.addProperty("delivery_slot", req.str("delivery_slot"));
        o.addProperty("delivery_time", req.str("delivery_time"));
        o.addProperty("order_note", req.str("order_note"));
        o.add("shipping_address", shippingAddress.size() > 0 ? shippingAddress.get(0).deepCopy() : new JsonObject());
        JsonArray billing = req.array("billing_address");
        o.add("billing_address", billing.size() > 0 ? billing.get(0).deepCopy() : new JsonObject());
        JsonArray items = new JsonArray();
        for (Shop.CartLine line : lines) {
            JsonObject p = shop.products.get(line.productId);
            JsonObject v = Shop.variant(p, line.childId);
            JsonObject priced = v != null ? v : p;
            JsonObject item = new JsonObject();
            item.addProperty("item_id", shop.newId());
            item.addProperty("productid", line.productId);
            item.addProperty("child_id", line.childId);
            item.add("options", line.options.deepCopy());
            item.addProperty("name", p.get("name").getAsString());
            item.addProperty("sku", priced.get("sku").getAsString());
            JsonArray images = v != null && v.has("images") ? v.getAsJsonArray("images") : p.getAsJsonArray("images");
            item.addProperty("image", images.size() > 0 ? shop.url(images.get(0).getAsString()) : "");
            item.addProperty("qty", String.valueOf((int) line.qty));
            item.addProperty("price", Catalog.money(Catalog.unitPrice(priced)));
            item.addProperty("custom_option_price", Catalog.money(catalog.optionsPrice(p, line.options)));
            item.addProperty("attribute_string", v != null ? catalog.variantTitle(p, v).replace(" / ", " - ") : catalog.optionsText(p, line.options));
            item.addProperty("returned", 0);
            items.add(item);
            // the stock leaves the shop
            priced.addProperty("stock", priced.get("stock").getAsInt() - (int) line.qty);
        }
        o.add("items", items);
        if ("1".equals(Shop.str(payment, "otp"))) {
            c.codVerified = false;
        }
        c.wallet -= walletUse;
        if (walletUse > 0) {
            walletEntry(c, "Used for order FK" + id, 0, walletUse);
        }
        // the ordered lines leave the cart
        for (Shop.CartLine line : lines) {
            shop.cart(c.id).removeIf(l -> l.itemId.equals(line.itemId)
                    || l.productId.equals(line.productId) && l.childId.equals(line.childId));
        }
        Shop.Order order = new Shop.Order(id, c.id, o, online ? PENDING_PAYMENT : PENDING);
        shop.orders.add(order);
        AccountApi.notify(shop, c, "Order placed", "Your order FK" + id + " has been placed.", "FK" + id, null);
        if (online) {
            JsonObject data = Shop.okData("Please complete the payment");
            JsonObject details = new JsonObject();
            details.addProperty("order_id", o.get("order_code").getAsString());
            details.addProperty("url", shop.baseUrl() + "pay/" + o.get("order_code").getAsString());
            data.add("details", details);
            return Shop.wrap(data);
        }
        JsonObject data = Shop.okData("Order Placed Successfully");
        data.addProperty("order_number", o.get("order_code").getAsString());
        return Shop.wrap(data);
    }

    private void walletEntry(Shop.Customer c, String text, double credit, double debit) {
        JsonObject t = new JsonObject();
        t.addProperty("transaction_id", shop.newId());
        t.addProperty("w_desc", text);
        t.addProperty("credit", credit == 0 ? "0" : Catalog.money(credit));
        t.addProperty("debit", Catalog.money(debit));
        t.addProperty("created_at", Shop.now());
        c.walletTransactions.add(t);
    }

    Shop.Order order(String idOrCode) {
        for (Shop.Order o : shop.orders) {
            if (o.id.equals(idOrCode) || o.data.get("order_code").getAsString().equalsIgnoreCase(idOrCode)) {
                return o;
            }
        }
        return null;
    }

    /** RepayOrder ({"data": [{order_id / order_number, payment_method}]}): a new payment page for an unpaid order. */
    private JsonElement repay(Req req) {
        Shop.Order o = order(req.any("order_id", "order_number", "order_code", "orderid"));
        if (o == null) {
            return Shop.fail("This order does not exist");
        }
        if (!PENDING_PAYMENT.equals(o.status)) {
            return Shop.fail("This order needs no payment");
        }
        JsonObject data = Shop.okData("Please complete the payment");
        JsonObject details = new JsonObject();
        details.addProperty("order_id", o.data.get("order_code").getAsString());
        details.addProperty("url", shop.baseUrl() + "pay/" + o.data.get("order_code").getAsString());
        data.add("details", details);
        return Shop.wrap(data);
    }

    /**
     * The online payment page (GET /pay/ORDER): it shows what to pay; /pay/ORDER?result=success
     * (or cancel) ends the payment and answers the JSON FragmentPaymentWebview reads from the page
     * ({"data": {status, msg, order_number}}).
     */
    private JsonElement paymentPage(Req req) {
        String[] parts = req.path.split("/");
        String code = parts.length > 0 ? parts[parts.length - 1] : "";
        if ("pay".equals(code)) {
            code = req.str("order");
        }
        Shop.Order o = order(code);
        if (o == null) {
            return Shop.fail("This order does not exist");
        }
        String result = req.str("result");
        if (result.isEmpty()) {
            JsonObject data = Shop.okData("Pay " + o.data.get("currency_symbol").getAsString() + o.data.get("grand_total").getAsString()
                    + " for order " + o.data.get("order_code").getAsString());
            data.addProperty("status", "2");
            data.addProperty("pay_url", shop.baseUrl() + "pay/" + o.data.get("order_code").getAsString() + "?result=success");
            data.addProperty("cancel_url", shop.baseUrl() + "pay/" + o.data.get("order_code").getAsString() + "?result=cancel");
            return Shop.wrap(data);
        }
        if ("success".equalsIgnoreCase(result) && PENDING_PAYMENT.equals(o.status)) {
            paid(o, "PAY" + shop.newId());
            JsonObject data = Shop.okData("Order Placed Successfully");
            data.addProperty("order_number", o.data.get("order_code").getAsString());
            return Shop.wrap(data);
        }
        if (PENDING_PAYMENT.equals(o.status)) {
            cancel(o, "Payment cancelled");
        }
        JsonObject fail = Shop.fail("Transaction has been declined");
        fail.getAsJsonObject("data").addProperty("order_number", o.data.get("order_code").getAsString());
        return fail;
    }

    private void paid(Shop.Order o, String reference) {
        o.status = PROCESSING;
        o.data.addProperty("payment_status", "Paid");
        o.data.addProperty("payment_reference", reference);
        o.data.addProperty("updated_date", Shop.now());
    }

    /**
     * FetchPaymentVerify (order_id, payment reference): data.status "1" with order_number and
     * order_status once the order is paid (a reference given marks it paid); "0" while it is not.
     */
    private JsonElement verifyPayment(Req req) {
        Shop.Order o = order(req.any("order_id", "ol_order_number", "order_number"));
        if (o == null) {
            return Shop.fail("This order does not exist");
        }
        String reference = req.any("payment_reference_id", "reference_id", "payment_id");
        if (PENDING_PAYMENT.equals(o.status) && !reference.isEmpty()) {
            paid(o, reference);
        }
        if (PENDING_PAYMENT.equals(o.status) || CANCELED.equals(o.status)) {
            JsonObject fail = Shop.fail("The payment of this order is not complete");
            fail.getAsJsonObject("data").addProperty("order_number", o.data.get("order_code").getAsString());
            fail.getAsJsonObject("data").addProperty("order_status", o.status);
            return fail;
        }
        JsonObject data = Shop.okData("Order Placed Successfully");
        data.addProperty("order_number", o.data.get("order_code").getAsString());
        data.addProperty("order_status", o.status);
        return Shop.wrap(data);
    }

    /**
     * GetAllDeliverySlot (shipping_code): data.date_time_selection and delivery_slots[] (day_name,
     * day_value, display_value, time_slots[]) for the next days the store delivers on.
     */
    private JsonElement deliverySlots(Req req) {
        JsonObject method = shippingMethod(req.str("shipping_code"));
        if (method == null || !"1".equals(Shop.str(method, "enable_delivery_slot"))) {
            return Shop.fail("This shipping method has no delivery slots");
        }
        JsonObject config = shop.seed().getAsJsonObject("delivery_slots");
        int days = config.get("days").getAsInt();
        JsonArray closed = config.getAsJsonArray("closed_days");
        Calendar day = Calendar.getInstance();
        JsonArray slots = new JsonArray();
        SimpleDateFormat name = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        SimpleDateFormat value = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat display = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        while (slots.size() < days) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            String dayName = name.format(day.getTime());
            boolean isClosed = false;
            for (JsonElement c : closed) {
                if (c.getAsString().equalsIgnoreCase(dayName)) {
                    isClosed = true;
                }
            }
            if (isClosed) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("day_name", dayName);
            o.addProperty("day_value", value.format(day.getTime()));
            o.addProperty("display_value", display.format(day.getTime()));
            o.add("time_slots", config.getAsJsonArray("time_slots").deepCopy());
            slots.add(o);
        }
        JsonObject data = Shop.okData("");
        data.addProperty("date_time_selection", config.get("date_time_selection").getAsString());
        data.add("delivery_slots", slots);
        return Shop.wrap(data);
    }

    // ------------------------------------------------------------------ orders

    private JsonArray statuses() {
        JsonArray list = new JsonArray();
        for (String s : new String[]{PENDING, PENDING_PAYMENT, PROCESSING, COMPLETE, CANCELED}) {
            list.add(s);
        }
        return list;
    }

    /** An order as GetOrderDetailsData.OrderDetails reads it. */
    private JsonObject orderJson(Shop.Order o, boolean withItems) {
        JsonObject d = o.data;
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("order_code", d.get("order_code").getAsString());
        j.addProperty("status", o.status);
        j.addProperty("updated_date", d.get("updated_date").getAsString());
        j.addProperty("created_at", d.get("created_at").getAsString());
        for (String k : new String[]{"currency_symbol", "subtotal", "shipping", "tax", "discount", "cod_price", "wallet_amt",
                "grand_total", "coupon_code", "payment_status", "delivery_slot", "delivery_time", "payment_method",
                "shipping_method", "delivery_type"}) {
            j.addProperty(k, Shop.str(d, k));
        }
        j.addProperty("payment_repay", PENDING_PAYMENT.equals(o.status) ? "1" : "0");
        JsonArray items = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String k : new String[]{"item_id", "name", "sku", "image", "qty", "price", "custom_option_price", "attribute_string"}) {
                item.addProperty(k, Shop.str(i, k));
            }
            item.addProperty("productid", Shop.str(i, "productid"));
            item.addProperty("product_return", returnable(o, i) ? "1" : "0");
            items.add(item);
        }
        if (withItems || items.size() > 0) {
            j.add("item_list", items);
        }
        return j;
    }

    /** An item can be returned while the order is complete, within the product's return days, and not all returned. */
    private boolean returnable(Shop.Order o, JsonObject item) {
        if (!COMPLETE.equals(o.status)) {
            return false;
        }
        JsonObject p = shop.products.get(Shop.str(item, "productid"));
        if (p == null || !"1".equals(Shop.str(p, "returnable"))) {
            return false;
        }
        return item.get("returned").getAsInt() < Integer.parseInt(Shop.str(item, "qty"));
    }

    /** FetchMyOrderService / GetOrderDetailsData (userid): data.detail[] latest first and order_status[]. */
    private JsonElement orders(Req req) {
        Shop.Customer c = shop.customerOf(req);
        if (c == null) {
            return Shop.fail("Please login to see your orders");
        }
        JsonArray list = new JsonArray();
        for (int i = shop.orders.size() - 1; i >= 0; i--) {
            Shop.Order o = shop.orders.get(i);
            if (o.userId.equals(c.id)) {
                list.add(orderJson(o, true));
            }
        }
        JsonObject data = list.size() == 0 ? Shop.fail(shop.text("noorderstodisplay")).getAsJsonObject("data") : Shop.okData("");
        data.add("detail", list);
        data.add("order_status", statuses());
        return Shop.wrap(data);
    }

    private Shop.Order ownOrder(Req req) {
        Shop.Order o = order(req.any("order_id", "orderid", "order_code", "order_number"));
        if (o == null) {
            return null;
        }
        Shop.Customer c = shop.customerOf(req);
        return c == null || c.id.equals(o.userId) ? o : null;
    }

    /** FetchGetOrderDetailService (userid, order_id): data.detail[] with the one order and its item_list. */
    private JsonElement orderDetails(Req req) {
        Shop.Order o = ownOrder(req);
        if (o == null) {
            return Shop.fail("This order does not exist");
        }
        JsonObject data = Shop.okData("");
        JsonArray list = new JsonArray();
        list.add(orderJson(o, true));
        data.add("detail", list);
        data.add("order_status", statuses());
        return Shop.wrap(data);
    }

    private void cancel(Shop.Order o, String comment) {
        o.status = CANCELED;
        o.data.addProperty("updated_date", Shop.now());
        o.data.addProperty("cancel_comment", comment);
        for (JsonElement e : o.data.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject p = shop.products.get(Shop.str(i, "productid"));
            JsonObject v = Shop.variant(p, Shop.str(i, "child_id"));
            JsonObject stocked = v != null ? v : p;
            stocked.addProperty("stock", stocked.get("stock").getAsInt() + Integer.parseInt(Shop.str(i, "qty")));
        }
        Shop.Customer c = shop.customer(o.userId);
        if (c != null) {
            double back = parse(Shop.str(o.data, "wallet_amt"));
            if ("Paid".equals(Shop.str(o.data, "payment_status"))) {
                back += parse(Shop.str(o.data, "grand_total"));
                o.data.addProperty("payment_status", "Refunded");
            }
            if (back > 0) {
                c.wallet += back;
                walletEntry(c, "Refund of order " + o.data.get("order_code").getAsString(), back, 0);
            }
            AccountApi.notify(shop, c, "Order canceled", "Your order " + o.data.get("order_code").getAsString() + " has been canceled.",
                    o.data.get("order_code").getAsString(), null);
        }
    }

    /**
     * FetchCancelOrderService (order_id / order_code, userid, password, comment; the settings may require a
     * comment): an order not shipped yet is canceled with the customer's password, its stock and wallet amount given back.
     */
    private JsonElement cancelOrder(Req req) {
        Shop.Order o = ownOrder(req);
        if (o == null) {
            return Shop.fail("This order does not exist");
        }
        if (!PENDING.equals(o.status) && !PENDING_PAYMENT.equals(o.status) && !PROCESSING.equals(o.status)) {
            return Shop.fail("This order can't be canceled any more");
        }
        Shop.Customer c = shop.customer(o.userId);
        if (c != null && c.password != null && !c.password.isEmpty() && !c.password.equals(req.str("password"))) {
            return Shop.fail("The password is wrong");
        }
        String comment = req.any("comment", "cancellation_note");
        if ("1".equals(shop.setting("order_cancel_comment")) && comment.isEmpty() && req.p.has("comment")) {
            return Shop.fail("Please tell us why you cancel the order");
        }
        cancel(o, comment);
        JsonObject data = Shop.okData("Your order has been canceled");
        data.add("detail", new JsonArray());
        return Shop.wrap(data);
    }

    /** FetchReOrderService (orderid, userid): the order's items go back to the cart (what is in stock). */
    private JsonElement reorder(Req req) {
        Shop.Order o = ownOrder(req);
        if (o == null) {
            return Shop.fail("This order does not exist");
        }
        int added = 0;
        List<String> missing = new ArrayList<>();
        for (JsonElement e : o.data.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject p = shop.products.get(Shop.str(i, "productid"));
            Shop.CartLine line = new Shop.CartLine(shop.newId(), Shop.str(i, "productid"), Shop.str(i, "child_id"),
                    i.getAsJsonObject("options").deepCopy(), Double.parseDouble(Shop.str(i, "qty")));
            if (p == null || !restriction(line).isEmpty()) {
                missing.add(Shop.str(i, "name"));
                continue;
            }
            List<Shop.CartLine> one = new ArrayList<>();
            one.add(line);
            carts.merge(o.userId, one);
            added++;
        }
        if (added == 0) {
            return Shop.fail("The products of this order are not available any more");
        }
        JsonObject data = Shop.okData(missing.isEmpty() ? "The products have been added to your cart"
                : "The products have been added to your cart, except " + String.join(", ", missing));
        data.add("detail", new JsonArray());
        data.addProperty("cart_count", String.valueOf(shop.cart(o.userId).size()));
        return Shop.wrap(data);
    }

    /**
     * FetchPendingOrderService (order_id, email, userid): data.details[] of the order waiting for
     * its payment, with delivery_address, item_list and the seller's payment methods.
     */
    private JsonElement pendingOrder(Req req) {
        Shop.Order o = ownOrder(req);
        if (o == null) {
            return Shop.fail("This order does not exist");
        }
        JsonObject d = o.data;
        JsonObject j = new JsonObject();
        j.addProperty("order_code", d.get("order_code").getAsString());
        j.addProperty("updated_date", d.get("updated_date").getAsString());
        j.addProperty("customer_firstname", d.get("customer_firstname").getAsString());
        j.addProperty("customer_lastname", d.get("customer_lastname").getAsString());
        j.addProperty("customer_email", d.get("customer_email").getAsString());
        j.addProperty("status", o.status);
        j.addProperty("payment_method", d.get("payment_method").getAsString());
        j.addProperty("payment_status", d.get("payment_status").getAsString());
        for (String k : new String[]{"grand_total", "subtotal", "shipping", "tax", "discount", "wallet_amt", "delivery_type", "shipping_method"}) {
            j.addProperty(k, Shop.str(d, k));
        }
        j.addProperty("store_currency", d.get("currency").getAsString());
        JsonObject a = d.getAsJsonObject("shipping_address");
        JsonObject address = new JsonObject();
        address.addProperty("ship_fullname", (Shop.str(a, "firstname") + " " + Shop.str(a, "lastname")).trim());
        address.addProperty("ship_address", Shop.str(a, "street"));
        address.addProperty("ship_country", Shop.str(a, "country_id"));
        address.addProperty("ship_state", Shop.str(a, "region"));
        address.addProperty("ship_city", Shop.str(a, "city"));
        address.addProperty("ship_zipcode", Shop.str(a, "postcode"));
        address.addProperty("ship_phone", Shop.str(a, "telephone"));
        j.add("delivery_address", address);
        JsonArray items = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("product_id", Shop.str(i, "productid"));
            item.addProperty("name", Shop.str(i, "name"));
            item.addProperty("sku", Shop.str(i, "sku"));
            item.addProperty("image", Shop.str(i, "image"));
            item.addProperty("price", Shop.str(i, "price"));
            item.addProperty("qty", Shop.str(i, "qty"));
            item.addProperty("product_type", Catalog.type(shop.products.get(Shop.str(i, "productid"))));
            item.addProperty("attribute_string", Shop.str(i, "attribute_string"));
            items.add(item);
        }
        j.add("item_list", items);
        j.add("seller_payment_methods", paymentMethods(shop));
        JsonObject data = Shop.okData("");
        JsonArray details = new JsonArray();
        details.add(j);
        data.add("details", details);
        return Shop.wrap(data);
    }

    // ------------------------------------------------------------------ returns

    /** FetchReasonDetailService / GetReasonData: data.status, policy, reason[] of reason_id, return_reason. */
    private JsonElement reasons(Req req) {
        JsonObject data = Shop.okData("");
        data.addProperty("policy", shop.seed().get("return_policy").getAsString());
        JsonArray list = new JsonArray();
        for (JsonElement e : shop.seed().getAsJsonArray("return_reasons")) {
            list.add(e.getAsJsonObject().deepCopy());
        }
        data.add("reason", list);
        return Shop.wrap(data);
    }

    private JsonObject returnRequest(String id) {
        for (JsonObject r : shop.returns) {
            if (r.get("return_id").getAsString().equals(id)) {
                return r;
            }
        }
        return null;
    }

    /**
     * FetchAddReturnInfoService (order_id, item_id, qty, reason_id, userid, email,
     * customer_consignment_number, additional_info, package_condition, delivery_status,
     * resolution_type, images[]): a return of a returnable item.
     */
    private JsonElement addReturn(Req req) {
        Shop.Order o = ownOrder(req);
        if (o == null) {
            return Shop.fail("This order does not exist");
        }
        JsonObject item = null;
        for (JsonElement e : o.data.getAsJsonArray("items")) {
            if (Shop.str(e.getAsJsonObject(), "item_id").equals(req.str("item_id"))
                    || Shop.str(e.getAsJsonObject(), "productid").equals(req.str("item_id"))) {
                item = e.getAsJsonObject();
            }
        }
        if (item == null) {
            return Shop.fail("This item is not in the order");
        }
        if (!returnable(o, item)) {
            return Shop.fail(shop.text("returnreasonnotavilable"));
        }
        int qty = Math.max(1, req.intOf("qty", 1));
        int left = Integer.parseInt(Shop.str(item, "qty")) - item.get("returned").getAsInt();
        if (qty > left) {
            return Shop.fail("You can return at most " + left);
        }
        JsonObject reason = null;
        for (JsonElement e : shop.seed().getAsJsonArray("return_reasons")) {
            if (e.getAsJsonObject().get("reason_id").getAsString().equals(req.str("reason_id"))) {
                reason = e.getAsJsonObject();
            }
        }
        if (reason == null) {
            return Shop.fail(shop.text("selectreasonmandatory"));
        }
        item.addProperty("returned", item.get("returned").getAsInt() + qty);
        JsonObject r = new JsonObject();
        r.addProperty("return_id", shop.newId());
        r.addProperty("order_id", o.data.get("order_code").getAsString());
        r.addProperty("userid", o.userId);
        r.addProperty("item_id", Shop.str(item, "item_id"));
        r.addProperty("product_id", Shop.str(item, "productid"));
        r.addProperty("product_name", Shop.str(item, "name"));
        r.addProperty("product_sku", Shop.str(item, "sku"));
        r.addProperty("product_image", Shop.str(item, "image"));
        r.addProperty("product_price", Shop.str(item, "price"));
        r.addProperty("product_qty", String.valueOf(qty));
        r.addProperty("reason_name", reason.get("return_reason").getAsString());
        r.addProperty("status", PENDING);
        r.addProperty("request_date", Shop.now());
        r.addProperty("package_condition", req.str("package_condition"));
        r.addProperty("resolution_type", req.str("resolution_type"));
        r.addProperty("additional_info", req.str("additional_info"));
        r.addProperty("admin_consignment_number", "");
        r.addProperty("customer_consignment_number", req.str("customer_consignment_number"));
        r.addProperty("delivery_status", req.str("delivery_status"));
        r.addProperty("currency_symbol", o.data.get("currency_symbol").getAsString());
        JsonArray images = new JsonArray();
        for (JsonElement e : req.array("images")) {
            JsonObject image = new JsonObject();
            image.addProperty("img_url", e.isJsonObject() ? Shop.str(e.getAsJsonObject(), "img_url") : e.getAsString());
            images.add(image);
        }
        r.add("images", images);
        r.add("comments", new JsonArray());
        shop.returns.add(r);
        JsonObject data = Shop.okData("Your return request has been sent");
        data.addProperty("return_id", r.get("return_id").getAsString());
        return Shop.wrap(data);
    }

    /** FragmentReturnsList (userid/email): data.detail[] of return_id, order_id, product_id, product_name, request_date, status. */
    private JsonElement returnList(Req req) {
        Shop.Customer c = shop.customerOf(req);
        if (c == null) {
            return Shop.fail("Please login to see your returns");
        }
        JsonArray list = new JsonArray();
        for (int i = shop.returns.size() - 1; i >= 0; i--) {
            JsonObject r = shop.returns.get(i);
            if (r.get("userid").getAsString().equals(c.id)) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"return_id", "order_id", "product_id", "product_name", "request_date", "status"}) {
                    o.addProperty(k, Shop.str(r, k));
                }
                list.add(o);
            }
        }
        if (list.size() == 0) {
            JsonObject fail = Shop.fail(shop.text("nodatafound"));
            fail.getAsJsonObject("data").add("detail", list);
            return fail;
        }
        JsonObject data = Shop.okData("");
        data.add("detail", list);
        return Shop.wrap(data);
    }

    /** FetchReturnDetailService / GetReturnDetailsData (return_id, order_id): data.detail with products, images and comments. */
    private JsonElement returnDetails(Req req) {
        JsonObject r = returnRequest(req.str("return_id"));
        if (r == null) {
            for (JsonObject x : shop.returns) {
                if (x.get("order_id").getAsString().equals(req.str("order_id"))
                        && (req.str("product_id").isEmpty() || x.get("product_id").getAsString().equals(req.str("product_id")))) {
                    r = x;
                }
            }
        }
        if (r == null) {
            return Shop.fail("This return does not exist");
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"return_id", "order_id", "status", "request_date", "package_condition", "resolution_type",
                "additional_info", "admin_consignment_number", "customer_consignment_number", "delivery_status", "currency_symbol"}) {
            d.addProperty(k, Shop.str(r, k));
        }
        JsonArray products = new JsonArray();
        JsonObject p = new JsonObject();
        for (String k : new String[]{"product_name", "product_sku", "product_image", "product_price", "product_qty", "reason_name"}) {
            p.addProperty(k, Shop.str(r, k));
        }
        products.add(p);
        d.add("products", products);
        d.add("images", r.getAsJsonArray("images").deepCopy());
        d.add("comments", r.getAsJsonArray("comments").deepCopy());
        JsonObject data = Shop.okData("");
        data.add("detail", d);
        return Shop.wrap(data);
    }

    /** FetchCancelReturnService (return_id, email): a return not handled yet is canceled. */
    private JsonElement cancelReturn(Req req) {
        JsonObject r = returnRequest(req.str("return_id"));
        if (r == null) {
            return Shop.fail("This return does not exist");
        }
        if (!PENDING.equals(r.get("status").getAsString())) {
            return Shop.fail("This return can't be canceled any more");
        }
        r.addProperty("status", CANCELED);
        Shop.Order o = order(r.get("order_id").getAsString());
        if (o != null) {
            for (JsonElement e : o.data.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (Shop.str(item, "item_id").equals(Shop.str(r, "item_id"))) {
                    item.addProperty("returned", item.get("returned").getAsInt() - Integer.parseInt(Shop.str(r, "product_qty")));
                }
            }
        }
        return Shop.ok("Your return has been canceled");
    }

    /**
     * FetchReturnMessageService (return_id, userid, comment, reopen, customer_consignment_number):
     * a message on the return (reopen "1" reopens a closed one); data.rstatus and comments[].
     */
    private JsonElement returnMessage(Req req) {
        JsonObject r = returnRequest(req.str("return_id"));
        if (r == null) {
            return Shop.fail("This return does not exist");
        }
        String comment = req.str("comment");
        if (comment.isEmpty()) {
            return Shop.fail(shop.text("pleaseentermessage"));
        }
        if ("1".equals(req.str("reopen")) && !PENDING.equals(r.get("status").getAsString())) {
            r.addProperty("status", PENDING);
        }
        if (req.has("customer_consignment_number")) {
            r.addProperty("customer_consignment_number", req.str("customer_consignment_number"));
        }
        Shop.Customer c = shop.customerOf(req);
        JsonObject m = new JsonObject();
        m.addProperty("comment", comment);
        m.addProperty("date", Shop.now());
        m.addProperty("msg_name", c != null ? c.name() : "");
        r.getAsJsonArray("comments").add(m);
        JsonObject data = Shop.okData("Your message has been sent");
        data.addProperty("rstatus", r.get("status").getAsString());
        data.add("comments", r.getAsJsonArray("comments").deepCopy());
        return Shop.wrap(data);
    }

    // ------------------------------------------------------------------ for tests

    /** Moves an order on (e.g. to "Complete", as the store does when it is delivered). */
    static void setStatus(Shop shop, Shop.Order o, String status) {
        o.status = status;
        o.data.addProperty("updated_date", Shop.now());
        Shop.Customer c = shop.customer(o.userId);
        if (c != null) {
            AccountApi.notify(shop, c, "Order " + status.toLowerCase(Locale.ROOT),
                    "Your order " + o.data.get("order_code").getAsString() + " is " + status.toLowerCase(Locale.ROOT) + ".",
                    o.data.get("order_code").getAsString(), null);
        }
    }
}
