-- Schema of the app's local database Qesdemo_v5.sqlite (read by DBService).
-- The prebuilt file beside it is made from this one:
--   sqlite3 src/main/assets/Qesdemo_v5.sqlite < src/main/assets/Qesdemo_v5.sql
-- DataBaseHelper copies that file on the first start and runs these statements itself when
-- the database has to be created or brought up to date (every CREATE is IF NOT EXISTS).
-- Statements end with ";" at the end of a line; "--" lines are comments.

PRAGMA user_version = 5;

-- Locale of the database, as Android keeps it in every database it opens.
CREATE TABLE IF NOT EXISTS android_metadata (locale TEXT);
INSERT INTO android_metadata (locale) SELECT 'en_US' WHERE NOT EXISTS (SELECT 1 FROM android_metadata);

-- Lines of the cart of the user, per store (supplier).
CREATE TABLE IF NOT EXISTS cart_mst (
    raw_id INTEGER PRIMARY KEY AUTOINCREMENT,
    user_id TEXT NOT NULL DEFAULT '',
    supplier_id TEXT NOT NULL DEFAULT '',
    product_id TEXT NOT NULL DEFAULT '',
    magento_id TEXT NOT NULL DEFAULT '',
    sku TEXT NOT NULL DEFAULT '',
    name TEXT NOT NULL DEFAULT '',
    image TEXT NOT NULL DEFAULT '',
    option_string TEXT NOT NULL DEFAULT '',
    product_home_type TEXT NOT NULL DEFAULT '',
    product_detail_type TEXT NOT NULL DEFAULT '',
    item_id TEXT NOT NULL DEFAULT '',
    qty REAL NOT NULL DEFAULT 1,
    price REAL NOT NULL DEFAULT 0,
    special_price REAL NOT NULL DEFAULT 0
);
CREATE INDEX IF NOT EXISTS cart_mst_supplier ON cart_mst (supplier_id, user_id);

-- Wishlist ("order list") of the user.
CREATE TABLE IF NOT EXISTS orderlist_mst (
    raw_id INTEGER PRIMARY KEY AUTOINCREMENT,
    user_id TEXT NOT NULL DEFAULT '',
    supplier_id TEXT NOT NULL DEFAULT '',
    seller_id TEXT NOT NULL DEFAULT '',
    product_id TEXT NOT NULL DEFAULT '',
    sku TEXT NOT NULL DEFAULT '',
    name TEXT NOT NULL DEFAULT '',
    image TEXT NOT NULL DEFAULT '',
    upc TEXT NOT NULL DEFAULT '',
    product_detail_type TEXT NOT NULL DEFAULT '',
    is_available INTEGER NOT NULL DEFAULT 1
);

-- Saved delivery addresses of the user (address_id is the backend's id).
CREATE TABLE IF NOT EXISTS address_mst (
    raw_id INTEGER PRIMARY KEY AUTOINCREMENT,
    address_id TEXT NOT NULL DEFAULT '',
    qes_app_user_id TEXT NOT NULL DEFAULT '',
    app_user_firstname TEXT NOT NULL DEFAULT '',
    app_user_lastname TEXT NOT NULL DEFAULT '',
    app_user_email TEXT NOT NULL DEFAULT '',
    app_user_company_name TEXT NOT NULL DEFAULT '',
    app_user_address1 TEXT NOT NULL DEFAULT '',
    app_user_address2 TEXT NOT NULL DEFAULT '',
    app_user_city_id TEXT NOT NULL DEFAULT '',
    city_name TEXT NOT NULL DEFAULT '',
    app_user_state_id TEXT NOT NULL DEFAULT '',
    app_user_state_name TEXT NOT NULL DEFAULT '',
    region_id TEXT NOT NULL DEFAULT '',
    app_user_country_id TEXT NOT NULL DEFAULT '',
    country_id TEXT NOT NULL DEFAULT '',
    country_code TEXT NOT NULL DEFAULT '',
    country_name TEXT NOT NULL DEFAULT '',
    app_user_zip_id TEXT NOT NULL DEFAULT '',
    app_user_mobileno TEXT NOT NULL DEFAULT '',
    app_user_contactno TEXT NOT NULL DEFAULT '',
    is_active TEXT NOT NULL DEFAULT '',
    is_default TEXT NOT NULL DEFAULT ''
);

-- Pickup points (store addresses) offered for "pickup" orders.
CREATE TABLE IF NOT EXISTS storeaddress_mst (
    raw_id INTEGER PRIMARY KEY AUTOINCREMENT,
    pickup_id TEXT NOT NULL DEFAULT '',
    store_name TEXT NOT NULL DEFAULT '',
    street TEXT NOT NULL DEFAULT '',
    city TEXT NOT NULL DEFAULT '',
    region_id TEXT NOT NULL DEFAULT '',
    region_name TEXT NOT NULL DEFAULT '',
    country_id TEXT NOT NULL DEFAULT '',
    country_name TEXT NOT NULL DEFAULT '',
    telephone TEXT NOT NULL DEFAULT '',
    postcode TEXT NOT NULL DEFAULT '',
    email TEXT NOT NULL DEFAULT '',
    lattitude TEXT NOT NULL DEFAULT '',
    longitude TEXT NOT NULL DEFAULT ''
);

-- Payment methods of a store: shipping_code '0' holds the store's methods, other codes
-- the methods of one shipping method; param_json is {"payment_methods":[...]}.
CREATE TABLE IF NOT EXISTS paymenttype_mst (
    supplier_id TEXT NOT NULL DEFAULT '',
    shipping_code TEXT NOT NULL DEFAULT '0',
    param_json TEXT NOT NULL DEFAULT '',
    PRIMARY KEY (supplier_id, shipping_code)
);

-- Currencies offered by the store.
CREATE TABLE IF NOT EXISTS currency_mst (
    currency TEXT PRIMARY KEY,
    currency_name TEXT NOT NULL DEFAULT '',
    currency_rate TEXT NOT NULL DEFAULT '',
    currency_symbol TEXT NOT NULL DEFAULT '',
    base_currency TEXT NOT NULL DEFAULT '',
    iso2_code TEXT NOT NULL DEFAULT ''
);

-- Countries with their dialling codes (from assets/phone.json).
CREATE TABLE IF NOT EXISTS phonecode_mst (
    id TEXT PRIMARY KEY,
    code TEXT NOT NULL DEFAULT '',
    code3 TEXT NOT NULL DEFAULT '',
    name TEXT NOT NULL DEFAULT '',
    phone_code TEXT NOT NULL DEFAULT ''
);

-- Recent searches: a typed word (product_id '') or a product opened from the search.
CREATE TABLE IF NOT EXISTS searchparam_mst (
    raw_id INTEGER PRIMARY KEY AUTOINCREMENT,
    param TEXT NOT NULL DEFAULT '',
    supplier_id TEXT NOT NULL DEFAULT '',
    product_id TEXT NOT NULL DEFAULT '',
    sku TEXT NOT NULL DEFAULT '',
    created_at INTEGER NOT NULL DEFAULT 0
);

-- Coupons of the cart of a store: param_json is {"coupons":[...]}.
CREATE TABLE IF NOT EXISTS coupan_mst (
    supplier_id TEXT PRIMARY KEY,
    param_json TEXT NOT NULL DEFAULT ''
);

-- Categories shown as home pages in the drawer: param_json is {"categories":[...]}.
CREATE TABLE IF NOT EXISTS homecategory_mst (
    supplier_id TEXT PRIMARY KEY,
    param_json TEXT NOT NULL DEFAULT ''
);

-- Cached answers of the backend, by response id: home page and product details (kept for
-- the running process), category tree (kept until the backend sends a newer one),
-- product lists (kept for the running process).
CREATE TABLE IF NOT EXISTS response_mst (
    response_id TEXT PRIMARY KEY,
    page_id TEXT NOT NULL DEFAULT '',
    request_params TEXT NOT NULL DEFAULT '',
    response TEXT NOT NULL DEFAULT '',
    created_at INTEGER NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS responsehome_mst (
    response_id TEXT PRIMARY KEY,
    page_id TEXT NOT NULL DEFAULT '',
    request_params TEXT NOT NULL DEFAULT '',
    response TEXT NOT NULL DEFAULT '',
    created_at INTEGER NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS responselist_mst (
    response_id TEXT PRIMARY KEY,
    page_id TEXT NOT NULL DEFAULT '',
    request_params TEXT NOT NULL DEFAULT '',
    response TEXT NOT NULL DEFAULT '',
    created_at INTEGER NOT NULL DEFAULT 0
);

-- Notifications of the user, newest first by created_date.
CREATE TABLE IF NOT EXISTS notification_mst (
    notification_id TEXT PRIMARY KEY,
    title TEXT NOT NULL DEFAULT '',
    message TEXT NOT NULL DEFAULT '',
    is_read TEXT NOT NULL DEFAULT '0',
    created_date TEXT NOT NULL DEFAULT '',
    category_id TEXT NOT NULL DEFAULT '',
    category_name TEXT NOT NULL DEFAULT '',
    productid TEXT NOT NULL DEFAULT '',
    sku TEXT NOT NULL DEFAULT '',
    theme_id TEXT NOT NULL DEFAULT '',
    order_code TEXT NOT NULL DEFAULT ''
);
