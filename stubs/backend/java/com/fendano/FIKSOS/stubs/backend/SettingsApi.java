// Stand-in for the shop's server: settings, languages, currencies, countries and social links of the stub store backend.
package com.fendano.FIKSOS.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The calls the app makes while it starts: the settings ("version") answer of
 * FetchVersionInfoService, the language file, currencies (FetchCurrencyService), countries
 * (FetchCountryService / PostParseGet.GetCountry), states (FetchStateService), zones (ZoneService)
 * and the social links and about pages (FetchSocialURLIntentService, FetchLeftAboutPageService,
 * GetAboutPageService).
 */
final class SettingsApi {

    private final Shop shop;

    SettingsApi(Shop shop) {
        this.shop = shop;
    }

    void register(Map<String, StoreBackend.Endpoint> routes) {
        routes.put("GetAppVersion", this::version);
        routes.put("GetLanguageWebservice", this::language);
        routes.put("GetAllCurrenicesWebservice", this::currencies);
        routes.put("GetAllCountriesWebservice", this::countries);
        routes.put("GetStatesWebservice", this::states);
        routes.put("getZoneAlmanaData", this::zones);
        routes.put("SocialURLWebservice", this::social);
    }

    /**
     * FetchVersionInfoService: data.status/msg, data.details (version_id, app_theme, seller_id,
     * device_type, device_version, baseurl, update_status, update_message, created_at), then every
     * setting at data level, the stores ("store", read when multi_store is "1"), the splash images
     * and the languages. "baseurl" names this server, so NEW_CRM1_URL points here as well.
     */
    private JsonElement version(Req req) {
        String sellerId = req.sellerId().isEmpty() ? req.str("supplierid") : req.sellerId();
        JsonObject store = shop.store(sellerId);
        JsonObject data = Shop.okData("");
        JsonObject details = new JsonObject();
        details.addProperty("version_id", shop.appValue("version_id"));
        details.addProperty("app_theme", shop.appValue("app_theme"));
        details.addProperty("seller_id", store.get("seller_id").getAsString());
        details.addProperty("device_type", shop.appValue("device_type"));
        details.addProperty("device_version", shop.appValue("device_version"));
        details.addProperty("baseurl", shop.apiBaseUrl());
        details.addProperty("update_status", shop.appValue("update_status"));
        details.addProperty("update_message", shop.appValue("update_message"));
        details.addProperty("created_at", shop.appValue("created_at"));
        data.add("details", details);
        data.addProperty("stable_version", shop.appValue("stable_version"));
        for (Map.Entry<String, JsonElement> e : shop.settings().entrySet()) {
            data.add(e.getKey(), e.getValue().deepCopy());
        }
        // the home popup page is served here too
        if (!shop.setting("webstore_url").isEmpty()) {
            data.addProperty("webstore_url", shop.url(shop.apiBaseUrl().substring(shop.baseUrl().length()) + shop.setting("webstore_url")));
        }
        data.addProperty("store_name", store.get("store_name").getAsString());
        data.addProperty("store_email", Shop.str(store, "store_email"));
        data.addProperty("store_phone", Shop.str(store, "store_phone"));
        JsonArray stores = new JsonArray();
        for (JsonObject s : shop.stores.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("seller_id", s.get("seller_id").getAsString());
            o.addProperty("store_name", s.get("store_name").getAsString());
            o.addProperty("country_code", s.get("country_code").getAsString());
            o.addProperty("auth_key", s.get("auth_key").getAsString());
            o.addProperty("default_store", s.get("default_store").getAsString());
            stores.add(o);
        }
        data.add("store", stores);
        JsonArray splash = new JsonArray();
        for (JsonElement e : shop.seed().getAsJsonArray("splash_images")) {
            splash.add(shop.url(e.getAsString()));
        }
        data.add("splash_images", splash);
        data.add("languages", languages());
        return Shop.wrap(data);
    }

    /** The languages the store offers: code, name, file, the file's address and when it last changed. */
    private JsonArray languages() {
        JsonArray list = new JsonArray();
        for (JsonElement e : shop.seed().getAsJsonArray("languages")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("code", l.get("code").getAsString());
            o.addProperty("name", l.get("name").getAsString());
            o.addProperty("file", l.get("file").getAsString());
            o.addProperty("url", shop.baseUrl() + "lang/" + l.get("file").getAsString());
            o.addProperty("updated_at", l.get("updated_at").getAsString());
            list.add(o);
        }
        return list;
    }

    /**
     * ActivitySplashScreen / FragmentSettings (GetLanguageInfo: language_code, date): status "1",
     * the texts of the language in "details" (one key per text of GetLanguageData.GetLanguage),
     * when they last changed, and the store's languages.
     */
    private JsonElement language(Req req) {
        String code = req.any("language_code", "lang", "code");
        JsonObject language = shop.languageByCode(code.isEmpty() ? shop.seed().get("default_language").getAsString() : code);
        if (language == null) {
            return Shop.fail("Language " + code + " is not available");
        }
        JsonObject data = Shop.okData("");
        data.addProperty("language_code", language.get("code").getAsString());
        data.addProperty("updated_at", language.get("updated_at").getAsString());
        data.add("details", shop.languageFile(language));
        data.add("languages", languages());
        return Shop.wrap(data);
    }

    /** FetchCurrencyService: data.details[] of currency, currency_name, currency_rate, currency_symbol, base_currency, iso2_code. */
    private JsonElement currencies(Req req) {
        JsonObject data = Shop.okData("");
        JsonArray list = new JsonArray();
        for (JsonElement e : shop.seed().getAsJsonArray("currencies")) {
            list.add(e.getAsJsonObject().deepCopy());
        }
        data.add("details", list);
        return Shop.wrap(data);
    }

    /** FetchCountryService / GetCountryData: data.detail[] of country_id, iso2_code, iso3_code, name, phone_number_length. */
    private JsonElement countries(Req req) {
        JsonObject data = Shop.okData("");
        JsonArray list = new JsonArray();
        for (JsonElement e : shop.seed().getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"country_id", "iso2_code", "iso3_code", "name", "phone_code", "phone_number_length"}) {
                o.addProperty(k, Shop.str(c, k));
            }
            list.add(o);
        }
        data.add("detail", list);
        return Shop.wrap(data);
    }

    /** FetchStateService / GetStateData: data.detail[] of region_id, code, name for "countrycode". */
    private JsonElement states(Req req) {
        String country = req.any("countrycode", "country_code", "country_id");
        JsonObject all = shop.seed().getAsJsonObject("states");
        if (!all.has(country)) {
            return Shop.fail("No states for country " + country);
        }
        JsonObject data = Shop.okData("");
        JsonArray list = new JsonArray();
        for (JsonElement e : all.getAsJsonArray(country)) {
            list.add(e.getAsJsonObject().deepCopy());
        }
        data.add("detail", list);
        return Shop.wrap(data);
    }

    /** ZoneService / GetZoneData: data.detail[] of zone_id, zone_name, city_id, country_id, status for a city. */
    private JsonElement zones(Req req) {
        String city = req.any("city_id", "city", "region_id");
        JsonObject data = Shop.okData("");
        JsonArray list = new JsonArray();
        JsonObject zones = shop.seed().has("zones") ? shop.seed().getAsJsonObject("zones") : new JsonObject();
        if (zones.has(city)) {
            for (JsonElement e : zones.getAsJsonArray(city)) {
                list.add(e.getAsJsonObject().deepCopy());
            }
        }
        if (list.size() == 0) {
            return Shop.fail("No zones for " + city);
        }
        data.add("detail", list);
        return Shop.wrap(data);
    }

    /**
     * SocialURLWebservice, read by three parsers: status, about_page, is_brand_available,
     * is_manufacture_available, pages[] (page_name, page_content, external_url, slug),
     * categories[] (category_id, name, cat_icon, theme_id: the category home pages of the drawer) and info (facebook_url, twitter_url, ...).
     */
    private JsonElement social(Req req) {
        String sellerId = req.sellerId();
        Catalog catalog = new Catalog(shop);
        JsonObject data = Shop.okData("");
        JsonArray pages = new JsonArray();
        int n = 1;
        for (JsonElement e : shop.seed().getAsJsonArray("about_pages")) {
            JsonObject page = e.getAsJsonObject().deepCopy();
            page.addProperty("slug", "page-" + n++);
            pages.add(page);
        }
        data.addProperty("about_page", pages.size() > 0 ? "1" : "0");
        boolean brand = false;
        boolean manufacturer = false;
        for (JsonObject b : shop.brands.values()) {
            boolean sold = false;
            for (JsonObject p : catalog.productsOf(sellerId)) {
                if (Shop.str(p, "brand").equals(b.get("id").getAsString())) {
                    sold = true;
                }
            }
            if (sold && "manufacturer".equals(Shop.str(b, "type"))) {
                manufacturer = true;
            } else if (sold) {
                brand = true;
            }
        }
        data.addProperty("is_brand_available", brand ? "1" : "0");
        data.addProperty("is_manufacture_available", manufacturer ? "1" : "0");
        data.add("pages", pages);
        JsonArray categories = new JsonArray();
        for (JsonElement e : shop.seed().getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("category_id", c.get("id").getAsString());
            o.addProperty("name", c.get("name").getAsString());
            o.addProperty("cat_icon", shop.url(Shop.str(c, "icon")));
            o.addProperty("theme_id", c.get("id").getAsString());
            categories.add(o);
        }
        data.add("categories", categories);
        data.add("info", shop.seed().getAsJsonObject("social").deepCopy());
        return Shop.wrap(data);
    }
}
