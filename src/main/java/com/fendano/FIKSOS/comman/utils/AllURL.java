package com.fendano.FIKSOS.comman.utils;

/**
 * Addresses of the store backend.
 * <p>
 * The app first asks BASE_URL + GET_API_VERSION for its settings (FetchVersionInfoService).
 * The answer's "baseurl" and "stable_version" then give NEW_CRM1_URL (VersionCall), to which
 * every endpoint name (Tags.*Webservice) is appended, and the versioned names of the cart
 * "get info" and "order" scripts (GET_INFO_METHOD_VERSION, ORDER_METHOD_VERSION).
 * <p>
 * BASE_URL comes from the system property "fiksos.base_url" so that runs and tests can point
 * the app at another server; VersionCall replaces it by its fallback addresses when the first
 * one does not answer.
 */
public class AllURL {

    /** The shop's own backend address (ends with "/"). */
    public static String BASE_URL = System.getProperty("fiksos.base_url", "https://api.fiksos.example/");

    /** Path of the settings ("version") answer under BASE_URL; its query string is added by FetchVersionInfoService. */
    public static final String GET_API_VERSION = "GetAppVersion";
    /** Settings path as callers pass it next to BASE_URL. */
    public static final String API_VERSION = GET_API_VERSION;
    /** Full settings address as MainActivity passes it. */
    public static String GET_VERSION_URL = BASE_URL + GET_API_VERSION;

    /** Base of every endpoint, "baseurl" of the settings answer with the stable version; set by VersionCall. */
    public static String NEW_CRM1_URL = BASE_URL;

    /** Script answering the totals of the cart (taxes, shipping, payment methods), appended to the cart url. */
    public static final String GET_INFO_METHOD = "getinfo.php";
    /** Same answer on a Magento backend, appended to NEW_CRM1_URL. */
    public static final String GET_INFO_METHOD_MAGENTO = "GetInfoMagento";
    /** GET_INFO_METHOD for the backend's stable version, e.g. "getinfo_1_0.php" (VersionCall). */
    public static String GET_INFO_METHOD_VERSION = GET_INFO_METHOD;

    /** Script placing an order. */
    public static final String ORDER_METHOD = "order.php";
    /** ORDER_METHOD for the backend's stable version, e.g. "order_1_0.php" (VersionCall). */
    public static String ORDER_METHOD_VERSION = ORDER_METHOD;

    /** Payment of an order with the chosen payment method, appended to NEW_CRM1_URL. */
    public static final String PAYMENT_METHOD_URL = "PaymentMethodWebservice";
}
