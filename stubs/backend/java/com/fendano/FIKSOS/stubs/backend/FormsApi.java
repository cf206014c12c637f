// Stand-in for the shop's server: newsletter, contact, feedback and inquiry forms of the stub store backend.
package com.fendano.FIKSOS.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The forms: newsletter (FetchNewsletterInfoService), contact us (FetchContactInfoService), the
 * feedback form and its answers (FeedbackFormService, FetchFeedbackSubmit), product inquiries
 * (FetchSubmitFormService), the help-us / sales-representative lists (SalesRespHelpUsServe) and
 * the home popup (FetchWebPopUpInfoService). What is sent is kept ({@link Shop#forms()}).
 */
final class FormsApi {

    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    private final Shop shop;

    FormsApi(Shop shop) {
        this.shop = shop;
    }

    void register(Map<String, StoreBackend.Endpoint> routes) {
        routes.put("subscribeForNewsWebservice", this::newsletter);
        routes.put("ContactUsWebservice", this::contactUs);
        routes.put("GetFeedbackForm", this::feedbackForm);
        routes.put("SellerInquirySubmit", this::feedback);
        routes.put("SubmitFormInquiryWebservice", this::inquiry);
        routes.put("HelpUsSalesRepresentativeWebservice", this::helpUs);
        routes.put("WebPopupWebservice", this::popup);
    }

    private JsonObject keep(Req req, String... keys) {
        JsonObject form = new JsonObject();
        form.addProperty("form", req.name);
        form.addProperty("created_at", Shop.now());
        for (String k : keys) {
            form.addProperty(k, req.str(k));
        }
        shop.forms.add(form);
        return form;
    }

    /** FetchNewsletterInfoService (email): a subscription; a malformed or subscribed address is refused. */
    private JsonElement newsletter(Req req) {
        String email = req.str("email").toLowerCase();
        if (email.isEmpty()) {
            return Shop.fail(shop.text("emailmadatory"));
        }
        if (!email.matches(EMAIL)) {
            return Shop.fail("Please enter a valid email address");
        }
        if (!shop.newsletter.add(email)) {
            return Shop.fail("This email address is already subscribed");
        }
        return Shop.ok("Thank you for subscribing to our newsletter");
    }

    /**
     * FetchContactInfoService (name, email, message, userid, attached files; from FragmentFeedback also
     * the feedback form's keys with the chosen rating or the text typed): a message to the store.
     */
    private JsonElement contactUs(Req req) {
        if (req.str("name").isEmpty()) {
            return Shop.fail(shop.text("namemadatory"));
        }
        if (!req.str("email").matches(EMAIL)) {
            return Shop.fail("Please enter a valid email address");
        }
        if (req.any("message", "details").isEmpty()) {
            return Shop.fail(shop.text("pleaseentermessage"));
        }
        JsonObject form = keep(req, "name", "email", "message", "subject", "userid");
        form.addProperty("files", req.files.size());
        for (JsonElement e : shop.seed().getAsJsonArray("feedback_form")) {
            String key = e.getAsJsonObject().get("key").getAsString();
            if (req.has(key)) {
                form.addProperty(key, req.str(key));
            }
        }
        return Shop.ok("Thank you, we will get back to you soon");
    }

    /** FeedbackFormService: data.fields[] of field_name, key and options[] (image_url, value) of the seed's form. */
    private JsonElement feedbackForm(Req req) {
        JsonObject data = Shop.okData("");
        JsonArray fields = new JsonArray();
        for (JsonElement e : shop.seed().getAsJsonArray("feedback_form")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            if (f.has("options")) {
                for (JsonElement o : f.getAsJsonArray("options")) {
                    JsonObject option = o.getAsJsonObject();
                    option.addProperty("image_url", shop.url(Shop.str(option, "image_url")));
                }
            }
            fields.add(f);
        }
        data.add("fields", fields);
        return Shop.wrap(data);
    }

    /** FetchFeedbackSubmit (name, userid, email, mobile, message, customer_rating and the form's keys). */
    private JsonElement feedback(Req req) {
        if (req.any("customer_rating", "rating").isEmpty() && req.str("message").isEmpty()) {
            return Shop.fail(shop.text("fillallmadatoryfields"));
        }
        JsonObject form = keep(req, "name", "userid", "email", "mobile", "message", "customer_rating");
        for (JsonElement e : shop.seed().getAsJsonArray("feedback_form")) {
            String key = e.getAsJsonObject().get("key").getAsString();
            form.addProperty(key, req.str(key));
        }
        return Shop.ok(shop.text("thankyou"));
    }

    /** FetchSubmitFormService (firstname, lastname, email, city, telephone, message, userid, product_id, sku, product_name). */
    private JsonElement inquiry(Req req) {
        if (req.str("firstname").isEmpty()) {
            return Shop.fail(shop.text("firstnamemandatory"));
        }
        if (!req.str("email").matches(EMAIL)) {
            return Shop.fail("Please enter a valid email address");
        }
        if (req.str("message").isEmpty()) {
            return Shop.fail(shop.text("pleaseentermessage"));
        }
        keep(req, "firstname", "lastname", "email", "city", "telephone", "message", "userid", "product_id", "sku", "product_name");
        return Shop.ok("Thank you for your inquiry: we will contact you soon");
    }

    /**
     * SalesRespHelpUsServe (enable_sales_representative, enable_help_us_serve): data.sales_representative[]
     * (id, name) and help_us_serve[] (help_us_id, title) of the seed.
     */
    private JsonElement helpUs(Req req) {
        JsonObject data = Shop.okData("");
        data.add("sales_representative", shop.seed().getAsJsonArray("sales_representatives").deepCopy());
        data.add("help_us_serve", shop.seed().getAsJsonArray("help_us_serve").deepCopy());
        return Shop.wrap(data);
    }

    /** FetchWebPopUpInfoService (page_id, seller_id): data.pages[] of page_content, the home popup. */
    private JsonElement popup(Req req) {
        if (!shop.seed().has("web_popup")) {
            return Shop.fail(shop.text("nodataavailable"));
        }
        JsonObject data = Shop.okData("");
        JsonArray pages = new JsonArray();
        JsonObject page = new JsonObject();
        page.addProperty("page_content", shop.seed().get("web_popup").getAsString());
        pages.add(page);
        data.add("pages", pages);
        return Shop.wrap(data);
    }
}
