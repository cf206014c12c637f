/*
 * Each database access opens a fresh SqliteDB through openDB, works on its database field and
 * closes it in a finally block, so no connection outlives a call; a null from openDB makes the
 * caller return its empty value at once. Multi-row writes run inside one transaction, so an
 * exception before setTransactionSuccessful rolls the table back to its earlier rows. Every cart
 * write goes through saveCartLine, which finds the line by store, user, sku and option string and
 * merges or replaces its quantity. Payment methods, coupons and home categories are kept as raw
 * JSON per store and parsed into VO lists on each read.
 */
package com.fendano.FIKSOS.comman.db.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetNotificationData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetPhoneCodeData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.vos.CoupanCode;
import com.fendano.FIKSOS.vos.CoupanVO;
import com.fendano.FIKSOS.vos.HomeCategoryTypeVO;
import com.fendano.FIKSOS.vos.HomeCategoryVO;
import com.fendano.FIKSOS.vos.PaymentTypeVO;
import com.fendano.FIKSOS.vos.PaymentVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ProductVO;
import com.fendano.FIKSOS.vos.ResponseVO;
import com.fendano.FIKSOS.vos.SearchParamVO;
import com.fendano.FIKSOS.vos.StoreAddressVO;
import com.fendano.FIKSOS.vos.StoreProduct;
import com.fendano.FIKSOS.vos.UserDetailsVO;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Local data of the app in its SQLite database (see Qesdemo_v5.sql in the assets): the cart and
 * the wishlist as the backend last gave them (for badges and "in cart" / "in wishlist" marks),
 * saved addresses, pickup points, payment methods and coupons of the store, currencies, phone
 * codes, recent searches, the home page categories of the drawer, notifications and cached
 * answers of the backend.
 * <p>
 * Methods without a store argument work on the current store ({@link Tags#SUPPLIER_ID}).
 * A failing database is logged and reads then give empty results, so the screens keep working
 * from the backend's answers.
 */
public class DBService {

    /**
     * Log tag used by logError for every caught failure.
     */
    private static final String TAG = "DBService";

    /**
     * Each name must match a table of the database SqliteDB opens, and the column names used below
     * must match that table's columns.
     */
    private static final String TABLE_CART = "cart_mst";
    private static final String TABLE_ORDER_LIST = "orderlist_mst";
    private static final String TABLE_ADDRESS = "address_mst";
    private static final String TABLE_STORE_ADDRESS = "storeaddress_mst";
    private static final String TABLE_PAYMENT_TYPE = "paymenttype_mst";
    private static final String TABLE_CURRENCY = "currency_mst";
    private static final String TABLE_PHONE_CODE = "phonecode_mst";
    private static final String TABLE_SEARCH_PARAM = "searchparam_mst";
    private static final String TABLE_COUPAN = "coupan_mst";
    private static final String TABLE_HOME_CATEGORY = "homecategory_mst";
    private static final String TABLE_RESPONSE = "response_mst";
    private static final String TABLE_RESPONSE_HOME = "responsehome_mst";
    private static final String TABLE_RESPONSE_LIST = "responselist_mst";
    private static final String TABLE_NOTIFICATION = "notification_mst";

    /** Shipping code under which the store's own payment methods are kept. */
    private static final String STORE_PAYMENT_CODE = "0";

    /** Keys of the saved JSON of payment methods, coupons and home categories. */
    private static final String PARAM_PAYMENT_METHODS = "payment_methods";
    private static final String PARAM_COUPONS = "coupons";
    private static final String PARAM_CATEGORIES = "categories";

    /**
     * Holds no state, so instances are interchangeable and can be made wherever a caller needs
     * one.
     */
    public DBService() {
    }

    // ================================================================== cart

    /**
     * @return number of lines in the cart of the user in the store
     */
    public int getTotalCartCount(Context context, String supplierId, String userId) {
        // Counts lines, not units: a line with qty 5 and another with qty 1 give 2. Arguments go
        // through nz because Android's SQLite rejects null bind arguments.
        return count(context, TABLE_CART, "supplier_id = ? AND user_id = ?", new String[]{nz(supplierId), nz(userId)});
    }

    /**
     * @return skus of the products in the cart of the store
     */
    public ArrayList<String> getAllCartProductSku(Context context, String supplierId) {
        // DISTINCT because one sku can sit in several lines (other option strings or other users);
        // lines with an empty sku are left out.
        return column(context, "SELECT DISTINCT sku FROM " + TABLE_CART + " WHERE supplier_id = ? AND sku <> ''", new String[]{nz(supplierId)});
    }

    /**
     * Tells whether the product, with these options, is in the cart of the user: same sku (or
     * same parent product for a variant), same option string and, when both are known, same
     * product type.
     */
    public boolean isProductAvailableInCart(Context context, String magentoId, String sku, String supplierId,
                                            String optionString, String userId, String productHomeType) {
        // Match rule: equal sku, or an equal second id when the stored one is not empty (a null
        // argument becomes "" and so matches nothing there); the option string must be equal; the
        // type test passes when either side is "", which is why productHomeType is bound twice. A
        // stored type "" with an asked type "simple" still matches.
        return count(context, TABLE_CART,
                "supplier_id = ? AND user_id = ? AND (sku = ? OR (magento_id <> '' AND magento_id = ?)) AND option_string = ?"
                        + " AND (product_home_type = '' OR ? = '' OR product_home_type = ?)",
                new String[]{nz(supplierId), nz(userId), nz(sku), nz(magentoId), nz(optionString),
                        nz(productHomeType), nz(productHomeType)}) > 0;
    }

    /**
     * Adds a product of the details page (or of a list) to the cart of the user, or adds its
     * quantity to the line already there.
     *
     * @param productDetailVO the product with its chosen quantity and options
     * @param mStringOption   option string of the chosen options; the product's own option
     *                        string wins when it has one (list pages pass the user id here)
     */
    public void addOrUpdateSingleItemToCartDetail(Context context, ProductDetailVO productDetailVO, String mStringOption) {
        // The product's own uid wins when not empty; otherwise the logged-in user's id is looked
        // up, which is "" when nobody is logged in.
        String userId = nz(productDetailVO.getUid()).length() > 0 ? productDetailVO.getUid() : getCurrentUserId(context);
        String option;
        // Only null falls through: an empty option string on the product is kept as "". When
        // mStringOption equals the user id it becomes "", so a user id passed there is not stored
        // as an option.
        if (productDetailVO.getOptionstring() != null) {
            option = productDetailVO.getOptionstring();
        } else {
            option = nz(mStringOption).equals(userId) ? "" : nz(mStringOption);
        }
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        // A product without a store id is filed under the current store.
        values.put("supplier_id", or(productDetailVO.getSupplierId(), Tags.SUPPLIER_ID));
        values.put("product_id", nz(productDetailVO.getProductId()));
        values.put("magento_id", nz(productDetailVO.getMagentoId()));
        values.put("sku", nz(productDetailVO.getSku()));
        values.put("name", nz(productDetailVO.getProduct_name()));
        values.put("image", nz(productDetailVO.getImage()));
        values.put("option_string", option);
        values.put("product_home_type", nz(productDetailVO.getProductHomeType()));
        values.put("product_detail_type", nz(productDetailVO.getProductdetailtype()));
        values.put("item_id", nz(productDetailVO.getItemId()));
        // A quantity of 0 or less is taken as 1, so each add puts at least one unit in the cart.
        values.put("qty", productDetailVO.getSelectedQuantity() > 0 ? productDetailVO.getSelectedQuantity() : 1);
        values.put("price", productDetailVO.getEachPrice());
        values.put("special_price", productDetailVO.getSpecialPrice());
        // true adds onto an existing line: a line with qty 2 plus this qty 1 becomes 3.
        saveCartLine(context, values, true);
    }

    /**
     * Adds a product of the home page to the cart of the user, or adds its quantity to the line
     * already there.
     */
    public void addOrUpdateSingleItemToCartHomeScreen(Context context, StoreProduct storeProduct, String userId) {
        ContentValues values = new ContentValues();
        values.put("user_id", nz(userId));
        values.put("supplier_id", Tags.SUPPLIER_ID);
        values.put("product_id", nz(storeProduct.getProduct_id()));
        // Falls back to the product id, so the second-id test of isProductAvailableInCart has a
        // value to match for home products.
        values.put("magento_id", or(storeProduct.getMagentoId(), storeProduct.getProduct_id()));
        values.put("sku", nz(storeProduct.getSku()));
        values.put("name", nz(storeProduct.getName()));
        values.put("image", nz(storeProduct.getImgUrl()));
        // Home products carry no options, so isProductAvailableInCart must be asked with "" to
        // find them.
        values.put("option_string", "");
        values.put("product_home_type", nz(storeProduct.getProductHomeType()));
        values.put("product_detail_type", nz(storeProduct.getProductDetailType()));
        values.put("item_id", "");
        values.put("qty", storeProduct.getSelectedQuantity() > 0 ? storeProduct.getSelectedQuantity() : 1);
        values.put("price", storeProduct.getPrice());
        values.put("special_price", toDouble(storeProduct.getSpecialprice()));
        saveCartLine(context, values, true);
    }

    /**
     * Saves the cart lines as the backend gave them (each line keeps the backend's quantity).
     */
    public void addOrUpdateMultipleItemToCart(Context context, ArrayList<ProductDetailVO> productDetailVOS) {
        // Nothing to save: returns before the database is opened.
        if (productDetailVOS == null || productDetailVOS.isEmpty()) {
            return;
        }
        // Looked up lazily, at most once per call, and only when some line comes without a uid.
        String currentUserId = null;
        SqliteDB db = openDB(context);
        if (db == null) {
            return;
        }
        // One transaction for all lines: if any line throws, none of them is kept.
        try {
            db.database.beginTransaction();
            try {
                for (ProductDetailVO vo : productDetailVOS) {
                    // Lines without a sku are skipped, since sku is part of the key saveCartLine
                    // matches on.
                    if (vo == null || nz(vo.getSku()).length() == 0) {
                        continue;
                    }
                    String userId = vo.getUid();
                    if (nz(userId).length() == 0) {
                        if (currentUserId == null) {
                            currentUserId = getCurrentUserId(context);
                        }
                        userId = currentUserId;
                    }
                    ContentValues values = new ContentValues();
                    values.put("user_id", userId);
                    values.put("supplier_id", or(vo.getSupplierId(), Tags.SUPPLIER_ID));
                    values.put("product_id", nz(vo.getProductId()));
                    values.put("magento_id", nz(vo.getMagentoId()));
                    values.put("sku", vo.getSku());
                    values.put("name", nz(vo.getProduct_name()));
                    values.put("image", nz(vo.getImage()));
                    values.put("option_string", nz(vo.getOptionstring()));
                    values.put("product_home_type", nz(vo.getProductHomeType()));
                    values.put("product_detail_type", nz(vo.getProductdetailtype()));
                    values.put("item_id", nz(vo.getItemId()));
                    // No minimum here: the backend's quantity is stored as given, and saveCartLine
                    // with false replaces rather than adds, so syncing the same list twice does
                    // not double it.
                    values.put("qty", vo.getSelectedQuantity());
                    values.put("price", vo.getEachPrice());
                    values.put("special_price", vo.getSpecialPrice());
                    // The open-database overload keeps every line inside this transaction.
                    saveCartLine(db.database, values, false);
                }
                db.database.setTransactionSuccessful();
            } finally {
                db.database.endTransaction();
            }
        } catch (RuntimeException e) {
            // Reached after endTransaction in the inner finally has already rolled the lines back.
            logError("addOrUpdateMultipleItemToCart", e);
        } finally {
            db.close();
        }
    }

    /** Empties the cart of the user in the store. */
    public void deleteAllCartItem(Context context, String userId, String supplierId) {
        // Null ids become "", which only removes lines stored with empty ids.
        delete(context, TABLE_CART, "user_id = ? AND supplier_id = ?", new String[]{nz(userId), nz(supplierId)});
    }

    // ================================================================== wishlist ("order list")

    /**
     * Replaces the wishlist of the current store by the backend's list.
     */
    public void insertAllWishlist(Context context, ArrayList<GetOrderData.ProductList> productLists, String userId) {
        SqliteDB db = openDB(context);
        if (db == null) {
            return;
        }
        try {
            db.database.beginTransaction();
            try {
                // Clears the current store's rows, of every user, then inserts inside the same
                // transaction, so a failing insert brings the old wishlist back.
                db.database.delete(TABLE_ORDER_LIST, "supplier_id = ?", new String[]{Tags.SUPPLIER_ID});
                if (productLists != null) {
                    for (GetOrderData.ProductList product : productLists) {
                        if (product == null) {
                            continue;
                        }
                        ContentValues values = new ContentValues();
                        values.put("user_id", nz(userId));
                        // Each entry keeps its own store id when it has one, else the current
                        // store.
                        values.put("supplier_id", or(product.getSupplier_id(), Tags.SUPPLIER_ID));
                        values.put("seller_id", nz(product.getSeller_id()));
                        values.put("product_id", nz(product.getProduct_id()));
                        values.put("sku", nz(product.getSku()));
                        values.put("name", nz(product.getName()));
                        values.put("image", nz(product.getImage()));
                        values.put("upc", nz(product.getUpc()));
                        values.put("product_detail_type", nz(product.getProduct_detail_type()));
                        // Stored as 1/0; getProductFromOrderList reads 1 back as available.
                        values.put("is_available", product.isAvailable() ? 1 : 0);
                        // Plain insert: a product listed twice by the backend gives two rows,
                        // which DISTINCT in getAllOrderItemProductId folds together.
                        db.database.insert(TABLE_ORDER_LIST, null, values);
                    }
                }
                db.database.setTransactionSuccessful();
            } finally {
                db.database.endTransaction();
            }
        } catch (RuntimeException e) {
            logError("insertAllWishlist", e);
        } finally {
            db.close();
        }
    }

    /**
     * Adds a product just added to the wishlist on the backend (once per product).
     */
    public void insertSingleOrderItem(Context context, ProductVO productVO, String userId) {
        // Resolved once, so the saved row and its lookup key use the same store id.
        String supplierId = or(productVO.getSupplier_id(), Tags.SUPPLIER_ID);
        ContentValues values = new ContentValues();
        values.put("user_id", nz(userId));
        values.put("supplier_id", supplierId);
        values.put("seller_id", nz(productVO.getSeller_id()));
        values.put("product_id", nz(productVO.getProduct_id()));
        values.put("sku", nz(productVO.getSku()));
        values.put("name", nz(productVO.getName()));
        values.put("image", nz(productVO.getImage()));
        values.put("upc", nz(productVO.getUpc()));
        values.put("product_detail_type", nz(productVO.getProductdetailtype()));
        values.put("is_available", productVO.isAvailable() ? 1 : 0);
        SqliteDB db = openDB(context);
        if (db == null) {
            return;
        }
        try {
            // Product id is the key when present, else sku; id "" with sku "A1" gives "supplier_id
            // = ? AND sku = ?" with args {store, "A1"}. Updating first and inserting only when no
            // row changed is what keeps one row per key.
            String where = "supplier_id = ? AND " + (nz(productVO.getProduct_id()).length() > 0 ? "product_id = ?" : "sku = ?");
            String[] args = {supplierId, nz(productVO.getProduct_id()).length() > 0 ? productVO.getProduct_id() : nz(productVO.getSku())};
            if (db.database.update(TABLE_ORDER_LIST, values, where, args) == 0) {
                db.database.insert(TABLE_ORDER_LIST, null, values);
            }
        } catch (RuntimeException e) {
            logError("insertSingleOrderItem", e);
        } finally {
            db.close();
        }
    }

    /** Removes a product just removed from the wishlist on the backend. */
    public void deleteSingleOrderItem(Context context, ProductVO productVO) {
        // Same key choice as insertSingleOrderItem, so a row saved there is found here.
        String supplierId = or(productVO.getSupplier_id(), Tags.SUPPLIER_ID);
        if (nz(productVO.getProduct_id()).length() > 0) {
            delete(context, TABLE_ORDER_LIST, "supplier_id = ? AND product_id = ?", new String[]{supplierId, productVO.getProduct_id()});
        } else {
            delete(context, TABLE_ORDER_LIST, "supplier_id = ? AND sku = ?", new String[]{supplierId, nz(productVO.getSku())});
        }
    }

    /** Removes a product of the wishlist (by product id, else by sku). */
    public void deleteSingleItem(Context context, GetOrderData.ProductList product) {
        // Same key rule, taking the store and ids from a backend wishlist entry.
        String supplierId = or(product.getSupplier_id(), Tags.SUPPLIER_ID);
        if (nz(product.getProduct_id()).length() > 0) {
            delete(context, TABLE_ORDER_LIST, "supplier_id = ? AND product_id = ?", new String[]{supplierId, product.getProduct_id()});
        } else {
            delete(context, TABLE_ORDER_LIST, "supplier_id = ? AND sku = ?", new String[]{supplierId, nz(product.getSku())});
        }
    }

    /** Empties the wishlist of the current store. */
    public void deleteAllWishlistItem(Context context) {
        delete(context, TABLE_ORDER_LIST, "supplier_id = ?", new String[]{Tags.SUPPLIER_ID});
    }

    /**
     * @return number of products in the wishlist of the current store
     */
    public int getWishListCount(Context context) {
        // Counts rows, so duplicate rows of one product count more than once.
        return count(context, TABLE_ORDER_LIST, "supplier_id = ?", new String[]{Tags.SUPPLIER_ID});
    }

    /**
     * @return ids of the products in the wishlist of the store
     */
    public ArrayList<String> getAllOrderItemProductId(Context context, String supplierId) {
        // Rows without a product id are left out; DISTINCT folds rows saved twice.
        return column(context, "SELECT DISTINCT product_id FROM " + TABLE_ORDER_LIST + " WHERE supplier_id = ? AND product_id <> ''",
                new String[]{nz(supplierId)});
    }

    /**
     * @return the product of the wishlist of the current store with this sku, or null when the
     * product is not in the wishlist
     */
    public ProductVO getProductFromOrderList(Context context, String sku) {
        ProductVO productVO = null;
        SqliteDB db = openDB(context);
        if (db == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            // Earliest matching row by raw_id with limit 1, so duplicates still give a single
            // product.
            cursor = db.database.query(TABLE_ORDER_LIST, null, "supplier_id = ? AND sku = ?",
                    new String[]{Tags.SUPPLIER_ID, nz(sku)}, null, null, "raw_id", "1");
            // No row leaves productVO null.
            if (cursor.moveToFirst()) {
                productVO = new ProductVO();
                productVO.setProduct_id(str(cursor, "product_id"));
                productVO.setSku(str(cursor, "sku"));
                productVO.setName(str(cursor, "name"));
                productVO.setImage(str(cursor, "image"));
                productVO.setUpc(str(cursor, "upc"));
                productVO.setSupplier_id(str(cursor, "supplier_id"));
                productVO.setProductdetailtype(str(cursor, "product_detail_type"));
                // is_available read back from its 1/0 form.
                productVO.setIsAvailable(cursor.getInt(cursor.getColumnIndexOrThrow("is_available")) == 1);
            }
        } catch (RuntimeException e) {
            logError("getProductFromOrderList", e);
        } finally {
            closeCursor(cursor);
            db.close();
        }
        // Null both when no row matches and when the query failed.
        return productVO;
    }

    /**
     * Gives the local cart and wishlist to the user who just logged in (they were filled while
     * browsing as a guest).
     */
    public void replaceCartAndWishlistItem(Context context, String userId) {
        SqliteDB db = openDB(context);
        if (db == null) {
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("user_id", nz(userId));
            db.database.beginTransaction();
            try {
                // Every row whose user_id differs, in every store, is moved to this user; rows
                // already theirs stay as they are. Both updates share one transaction, so the cart
                // and wishlist move together or not at all.
                db.database.update(TABLE_CART, values, "user_id <> ?", new String[]{nz(userId)});
                db.database.update(TABLE_ORDER_LIST, values, "user_id <> ?", new String[]{nz(userId)});
                db.database.setTransactionSuccessful();
            } finally {
                db.database.endTransaction();
            }
        } catch (RuntimeException e) {
            logError("replaceCartAndWishlistItem", e);
        } finally {
            db.close();
        }
    }

    /** Forgets the addresses, the cart and the wishlist (the user logged out). */
    public void deleteAllAdressCartAndWishlistItem(Context context) {
        SqliteDB db = openDB(context);
        if (db == null) {
            return;
        }
        try {
            db.database.beginTransaction();
            try {
                // No where clause: rows of every store and user go, in one transaction.
                db.database.delete(TABLE_ADDRESS, null, null);
                db.database.delete(TABLE_CART, null, null);
                db.database.delete(TABLE_ORDER_LIST, null, null);
                db.database.setTransactionSuccessful();
            } finally {
                db.database.endTransaction();
            }
        } catch (RuntimeException e) {
            logError("deleteAllAdressCartAndWishlistItem", e);
        } finally {
            db.close();
        }
    }

    // ================================================================== addresses

    /** Replaces the saved addresses by the backend's list (the selected one stays, else the default one is selected). */
    public void insertAllAddress(Context context, ArrayList<UserDetailsVO> userDetailsVOS) {
        SqliteDB db = openDB(context);
        if (db == null) {
            return;
        }
        try {
            db.database.beginTransaction();
            try {
                // All addresses are dropped first; the inserts share the transaction, so a failure
                // keeps the old set.
                db.database.delete(TABLE_ADDRESS, null, null);
                if (userDetailsVOS != null) {
                    for (UserDetailsVO vo : userDetailsVOS) {
                        if (vo == null) {
                            continue;
                        }
                        ContentValues values = new ContentValues();
                        values.put("address_id", nz(vo.getAddress_id()));
                        values.put("qes_app_user_id", nz(vo.getQes_app_user_id()));
                        values.put("app_user_firstname", nz(vo.getApp_user_firstname()));
                        values.put("app_user_lastname", nz(vo.getApp_user_lastname()));
                        values.put("app_user_email", nz(vo.getApp_user_email()));
                        values.put("app_user_company_name", nz(vo.getApp_user_company_name()));
                        values.put("app_user_address1", nz(vo.getApp_user_address1()));
                        values.put("app_user_address2", nz(vo.getApp_user_address2()));
                        values.put("app_user_city_id", nz(vo.getApp_user_city_id()));
                        values.put("city_name", nz(vo.getCity_name()));
                        values.put("app_user_state_id", nz(vo.getApp_user_state_id()));
                        values.put("app_user_state_name", nz(vo.getApp_user_state_name()));
                        values.put("region_id", nz(vo.getRegion_id()));
                        values.put("app_user_country_id", nz(vo.getApp_user_country_id()));
                        values.put("country_id", nz(vo.getCountry_id()));
                        values.put("country_code", nz(vo.getCountry_code()));
                        values.put("country_name", nz(vo.getCountry_name()));
                        values.put("app_user_zip_id", nz(vo.getApp_user_zip_id()));
                        values.put("app_user_mobileno", nz(vo.getApp_user_mobileno()));
                        values.put("app_user_contactno", nz(vo.getApp_user_contactno()));
                        // Kept as text; addresses() orders on is_default = '1', so a "1" from the
                        // backend marks the default.
                        values.put("is_active", nz(vo.getIs_active()));
                        values.put("is_default", nz(vo.getIs_default()));
                        db.database.insert(TABLE_ADDRESS, null, values);
                    }
                }
                db.database.setTransactionSuccessful();
            } finally {
                db.database.endTransaction();
            }
        } catch (RuntimeException e) {
            logError("insertAllAddress", e);
        } finally {
            db.close();
        }
        // the checkout's address is the default one until the customer chooses another
        android.content.SharedPreferences selected = context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, 0);
        // Runs after the database is closed, whether or not the insert succeeded. The stored
        // choice (0 when none) is checked against the new rows; when it is not among them
        // getAddressRawId's id is stored instead, so a removed choice 42 becomes the default
        // address 17, or 0 when no address is left. commit() writes at once.
        if (getSavedSingleAddressData(context, selected.getInt(Tags.USER_FIRST_NAME, 0)).isEmpty()) {
            selected.edit().putInt(Tags.USER_FIRST_NAME, getAddressRawId(context)).commit();
        }
    }

    /**
     * @return the saved addresses, the default one first
     */
    public ArrayList<UserDetailsVO> getAddressData(Context context) {
        // No filter: every address, the default first, then in insertion order.
        return addresses(context, null, null);
    }

    /**
     * @param addressId id of the chosen address (0: none chosen yet)
     * @param flag      1: when that address is not saved, give the default (else the first)
     *                  address instead
     * @return the chosen address, in a list of at most one
     */
    public ArrayList<UserDetailsVO> getSingleAddressData(Context context, int addressId, int flag) {
        ArrayList<UserDetailsVO> list = getSavedSingleAddressData(context, addressId);
        // Only flag 1 falls back: addressId 0 matches nothing, and with flag 1 the first of
        // getAddressData, the default when one is set, is returned instead. Any other flag gives
        // an empty list.
        if (list.isEmpty() && flag == 1) {
            ArrayList<UserDetailsVO> all = getAddressData(context);
            if (!all.isEmpty()) {
                list.add(all.get(0));
            }
        }
        return list;
    }

    /**
     * @param addressId id of the chosen address
     * @return that address, in a list of at most one
     */
    public ArrayList<UserDetailsVO> getSavedSingleAddressData(Context context, int addressId) {
        // The int is compared as text, so a stored id matches only in its plain decimal form ("7",
        // not "07").
        return addresses(context, "address_id = ?", new String[]{String.valueOf(addressId)});
    }

    /**
     * @return id of a saved address (the default one first), 0 when none is left
     */
    public int getAddressRawId(Context context) {
        ArrayList<UserDetailsVO> all = getAddressData(context);
        // Walks the default-first list and returns the first id that parses; non-numeric ids are
        // logged and skipped, so ids "x1", "15" give 15.
        for (UserDetailsVO vo : all) {
            try {
                return Integer.parseInt(vo.getAddress_id());
            } catch (NumberFormatException e) {
                Utility.debugger("jvs address id not numeric..." + vo.getAddress_id());
            }
        }
        return 0;
    }

    /**
     * Forgets a saved address.
     *
     * @return number of addresses removed (1 when it was saved)
     */
    public int deleteSingleAddress(Context context, String addressId) {
        // Every row with that id is removed; the count comes straight from SQLite, and 0 also
        // means the delete failed.
        return delete(context, TABLE_ADDRESS, "address_id = ?", new String[]{nz(addressId)});
    }

    /**
     * @return the pickup points of the store
     */
    public ArrayList<StoreAddressVO> getStoreAddressData(Context context) {
        return storeAddresses(context, null, null);
    }

    /**
     * @param pickupId id of the chosen pickup point
     * @return that pickup point, in a list of at most one
     */
    public ArrayList<StoreAddressVO> getStoreSingleAddressData(Context context, int pickupId) {
        // pickup_id is compared as text with the int's decimal form.
        return storeAddresses(context, "pickup_id = ?", new String[]{String.valueOf(pickupId)});
    }

    /**
     * Keeps the pickup points of the store (replacing those kept before).
     */
    public void insertStoreAddress(Context context, ArrayList<StoreAddressVO> storeAddressVOS) {
        SqliteDB db = openDB(context);
        if (db == null) {
            return;
        }
        try {
            db.database.beginTransaction();
            try {
                // Old points are dropped inside the transaction; a null list throws in the loop,
                // is caught below and rolled back, so the old points stay.
                db.database.delete(TABLE_STORE_ADDRESS, null, null);
                for (StoreAddressVO vo : storeAddressVOS) {
                    ContentValues values = new ContentValues();
                    values.put("pickup_id", nz(vo.getPickup_id()));
                    values.put("store_name", nz(vo.getStore_name()));
                    values.put("street", nz(vo.getStreet()));
                    values.put("city", nz(vo.getCity()));
                    values.put("region_id", nz(vo.getRegion_id()));
                    values.put("region_name", nz(vo.getRegion_name()));
                    values.put("country_id", nz(vo.getCountry_id()));
                    values.put("country_name", nz(vo.getCountry_name()));
                    values.put("telephone", nz(vo.getTelephone()));
                    values.put("postcode", nz(vo.getPostcode()));
                    values.put("email", nz(vo.getEmail()));
                    values.put("lattitude", nz(vo.getLattitude()));
                    values.put("longitude", nz(vo.getLongitude()));
                    db.database.insert(TABLE_STORE_ADDRESS, null, values);
                }
                db.database.setTransactionSuccessful();
            } finally {
                db.database.endTransaction();
            }
        } catch (RuntimeException e) {
            logError("insertStoreAddress", e);
        } finally {
            db.close();
        }
    }

    // ================================================================== payment methods and coupons

    /**
     * Saves payment methods of the store.
     *
     * @param paymentVO    store id and the JSON {"payment_methods": [...]}
     * @param shippingCode "0" for the store's methods, else the code of the shipping method
     *                     they belong to
     * @param isNewSet     true: these are the store's methods of a new answer, the methods saved
     *                     before for the store (and its shipping methods) are dropped
     */
    public void insertPaymentTypes(Context context, PaymentVO paymentVO, String shippingCode, boolean isNewSet) {
        // The VO's store id wins; without one the current store is used.
        String supplierId = or(paymentVO.getSupplierID(), Tags.SUPPLIER_ID);
        SqliteDB db = openDB(context);
        if (db == null) {
            return;
        }
        try {
            db.database.beginTransaction();
            try {
                // A new set drops every row of the store, for every shipping code, in the same
                // transaction as the insert.
                if (isNewSet) {
                    db.database.delete(TABLE_PAYMENT_TYPE, "supplier_id = ?", new String[]{supplierId});
                }
                // One row per call: store id, shipping code and the raw JSON.
                ContentValues values = new ContentValues();
                values.put("supplier_id", supplierId);
                // A null or empty code is stored as "0", the store's own methods.
                values.put("shipping_code", or(shippingCode, STORE_PAYMENT_CODE));
                values.put("param_json", nz(paymentVO.getParamJSON()));
                // CONFLICT_REPLACE: a row clashing on a unique constraint of the table is
                // replaced; without a clash this is a plain insert.
                db.database.insertWithOnConflict(TABLE_PAYMENT_TYPE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                db.database.setTransactionSuccessful();
            } finally {
                db.database.endTransaction();
            }
        } catch (RuntimeException e) {
            logError("insertPaymentTypes", e);
        } finally {
            db.close();
        }
    }

    /** Forgets all saved payment methods. */
    public void removePaymentTypes(Context context) {
        delete(context, TABLE_PAYMENT_TYPE, null, null);
    }

    /**
     * @param shippingCode code of the chosen shipping method, "0" for the store's methods
     * @return the payment methods of that shipping method (the store's ones when it has none of
     * its own), or null when none are saved
     */
    public PaymentVO getPaymentTypes(Context context, String supplierId, String shippingCode) {
        // The shipping method's own row is looked for first.
        String json = queryString(context, "SELECT param_json FROM " + TABLE_PAYMENT_TYPE + " WHERE supplier_id = ? AND shipping_code = ?",
                new String[]{nz(supplierId), or(shippingCode, STORE_PAYMENT_CODE)});
        // Fallback to the store's row: a shipping code with no row of its own gets the methods
        // saved under "0". With code "0" both queries are the same.
        if (json == null) {
            json = queryString(context, "SELECT param_json FROM " + TABLE_PAYMENT_TYPE + " WHERE supplier_id = ? AND shipping_code = ?",
                    new String[]{nz(supplierId), STORE_PAYMENT_CODE});
        }
        if (json == null) {
            return null;
        }
        // A VO is returned even when the JSON then fails to parse; only a missing row gives null.
        PaymentVO paymentVO = new PaymentVO();
        paymentVO.setSupplierID(nz(supplierId));
        paymentVO.setParamJSON(json);
        ArrayList<PaymentTypeVO> paymentTypeVOS = new ArrayList<>();
        try {
            // A missing or non-array key gives null here and an empty list below; unreadable JSON
            // is logged and also ends in an empty list, while the raw JSON stays on the VO.
            JSONArray methods = new JSONObject(json).optJSONArray(PARAM_PAYMENT_METHODS);
            if (methods != null) {
                for (int i = 0; i < methods.length(); i++) {
                    JSONObject method = methods.optJSONObject(i);
                    if (method == null) {
                        continue;
                    }
                    PaymentTypeVO paymentTypeVO = new PaymentTypeVO();
                    // label falls back to title, value to code, each then to "".
                    paymentTypeVO.setPaymentLbl(method.optString("label", method.optString("title", "")));
                    paymentTypeVO.setPaymentValue(method.optString("value", method.optString("code", "")));
                    paymentTypeVO.setPopup(method.optString("popup", ""));
                    paymentTypeVO.setPrice(method.optString("price", ""));
                    paymentTypeVO.setOtp(method.optString("otp", ""));
                    paymentTypeVOS.add(paymentTypeVO);
                }
            }
        } catch (Exception e) {
            logError("getPaymentTypes", e);
        }
        paymentVO.setPaymentTypeVOs(paymentTypeVOS);
        return paymentVO;
    }

    /**
     * Saves the coupons of the cart of a store (JSON {"coupons": [...]}).
     */
    public void insertCoupans(Context context, CoupanCode coupanCode) {
        ContentValues values = new ContentValues();
        values.put("supplier_id", or(coupanCode.getSupplierID(), Tags.SUPPLIER_ID));
        values.put("param_json", nz(coupanCode.getParamJSON()));
        // One row per store through replace(), with the JSON kept as text.
        replace(context, TABLE_COUPAN, values);
    }

    /**
     * @return the coupons of the cart of the store (codes and the hidden code to apply), or
     * null when none are saved
     */
    public CoupanCode getCoupanCodes(Context context, String supplierId) {
        String json = queryString(context, "SELECT param_json FROM " + TABLE_COUPAN + " WHERE supplier_id = ?", new String[]{nz(supplierId)});
        if (json == null) {
            return null;
        }
        // As with payment methods, a VO comes back even when the JSON does not parse.
        CoupanCode coupanCode = new CoupanCode();
        coupanCode.setSupplierID(nz(supplierId));
        coupanCode.setParamJSON(json);
        ArrayList<CoupanVO> coupanVOS = new ArrayList<>();
        try {
            JSONArray coupons = new JSONObject(json).optJSONArray(PARAM_COUPONS);
            if (coupons != null) {
                for (int i = 0; i < coupons.length(); i++) {
                    CoupanVO coupanVO = new CoupanVO();
                    JSONObject coupon = coupons.optJSONObject(i);
                    // Entries may be objects or plain strings: {"coupon_code": "A",
                    // "hidden_coupon_code": "B"} gives A and B, while a bare "SAVE10" gives code
                    // SAVE10 with an empty hidden code.
                    if (coupon != null) {
                        coupanVO.setCoupon_code(coupon.optString("coupon_code", ""));
                        coupanVO.setHidden_coupon_code(coupon.optString("hidden_coupon_code", ""));
                    } else {
                        coupanVO.setCoupon_code(coupons.optString(i, ""));
                        coupanVO.setHidden_coupon_code("");
                    }
                    coupanVOS.add(coupanVO);
                }
            }
        } catch (Exception e) {
            logError("getCoupanCodes", e);
        }
        coupanCode.setPaymentTypeVOs(coupanVOS);
        return coupanCode;
    }

    // ================================================================== currencies and phone codes

    /**
     * Replaces the currencies of the store (maps with currency, currency_name, currency_rate,
     * currency_symbol, base_currency, iso2_code).
     */
    public void insertCurrencyNew(Context context, ArrayList<HashMap<String, String>> currencies) {
        // Keys missing from a map are stored as "", and keys not listed are dropped.
        replaceAll(context, TABLE_CURRENCY, currencies,
                new String[]{"currency", "currency_name", "currency_rate", "currency_symbol", "base_currency", "iso2_code"});
    }

    /**
     * Replaces the countries with their dialling codes (maps with id, code, code3, name, phone_code).
     */
    public void insertPhoneCode(Context context, ArrayList<HashMap<String, String>> phoneCodes) {
        replaceAll(context, TABLE_PHONE_CODE, phoneCodes, new String[]{"id", "code", "code3", "name", "phone_code"});
    }

    /**
     * @return the countries with their dialling codes
     */
    public ArrayList<GetPhoneCodeData.PhonecodeDetail> getPhonecodes(Context context) {
        // An empty list, not null, on open failure or error.
        ArrayList<GetPhoneCodeData.PhonecodeDetail> list = new ArrayList<>();
        SqliteDB db = openDB(context);
        if (db == null) {
            return list;
        }
        Cursor cursor = null;
        try {
            // CAST makes the id order numeric, so "10" comes after "9" rather than before it as
            // text order would put it; name orders rows with equal ids.
            cursor = db.database.rawQuery("SELECT code, name, phone_code FROM " + TABLE_PHONE_CODE
                    + " ORDER BY CAST(id AS INTEGER), name", null);
            while (cursor.moveToNext()) {
                GetPhoneCodeData.PhonecodeDetail detail = new GetPhoneCodeData.PhonecodeDetail();
                detail.setCode(str(cursor, "code"));
                detail.setName(str(cursor, "name"));
                detail.setPhone_code(str(cursor, "phone_code"));
                list.add(detail);
            }
        } catch (RuntimeException e) {
            logError("getPhonecodes", e);
        } finally {
            closeCursor(cursor);
            db.close();
        }
        return list;
    }

    // ================================================================== recent searches

    /**
     * Saves a search: the typed word and, when the user opened a product from it, that product.
     * A word is kept once per store (its latest use).
     */
    public void insertSearchParams(Context context, String param, String supplierId, String productId, String sku) {
        // Blank words are ignored before the database is opened.
        if (nz(param).trim().length() == 0) {
            return;
        }
        SqliteDB db = openDB(context);
        if (db == null) {
            return;
        }
        try {
            db.database.beginTransaction();
            try {
                // Delete then insert in one transaction keeps one row per trimmed word and store,
                // carrying the latest product and time; " shoes " and "shoes" are the same entry.
                db.database.delete(TABLE_SEARCH_PARAM, "param = ? AND supplier_id = ?", new String[]{param.trim(), nz(supplierId)});
                ContentValues values = new ContentValues();
                values.put("param", param.trim());
                values.put("supplier_id", nz(supplierId));
                values.put("product_id", nz(productId));
                values.put("sku", nz(sku));
                // Milliseconds since the epoch; getSearchItemNames sorts on it.
                values.put("created_at", System.currentTimeMillis());
                db.database.insert(TABLE_SEARCH_PARAM, null, values);
                db.database.setTransactionSuccessful();
            } finally {
                db.database.endTransaction();
            }
        } catch (RuntimeException e) {
            logError("insertSearchParams", e);
        } finally {
            db.close();
        }
    }

    /** Saves a searched word (no product opened). */
    public void insertSimpleSearchParams(Context context, String param, String supplierId) {
        // Empty product id and sku mark a search that opened no product.
        insertSearchParams(context, param, supplierId, "", "");
    }

    /**
     * @return the recent searches of the store, the latest first
     */
    public ArrayList<SearchParamVO> getSearchItemNames(Context context, String supplierId) {
        ArrayList<SearchParamVO> list = new ArrayList<>();
        SqliteDB db = openDB(context);
        if (db == null) {
            return list;
        }
        Cursor cursor = null;
        try {
            // raw_id DESC orders rows saved in the same millisecond, the newest first.
            cursor = db.database.query(TABLE_SEARCH_PARAM, new String[]{"param", "product_id", "sku"}, "supplier_id = ?",
                    new String[]{nz(supplierId)}, null, null, "created_at DESC, raw_id DESC");
            while (cursor.moveToNext()) {
                SearchParamVO searchParamVO = new SearchParamVO();
                searchParamVO.setParam(str(cursor, "param"));
                searchParamVO.setProductId(str(cursor, "product_id"));
                searchParamVO.setSku(str(cursor, "sku"));
                list.add(searchParamVO);
            }
        } catch (RuntimeException e) {
            logError("getSearchItemNames", e);
        } finally {
            closeCursor(cursor);
            db.close();
        }
        return list;
    }

    /**
     * Forgets a recent search of the current store.
     *
     * @return 1 when it was removed, else 0
     */
    public int deleteSingleSearchItem(Context context, String param) {
        // Trimmed like insertSearchParams so the stored word matches; only the current store's row
        // goes, and any count above 0 becomes 1.
        int deleted = delete(context, TABLE_SEARCH_PARAM, "param = ? AND supplier_id = ?", new String[]{nz(param).trim(), Tags.SUPPLIER_ID});
        return deleted > 0 ? 1 : 0;
    }

    /** Forgets the recent searches of the current store. */
    public void removeAll(Context context) {
        delete(context, TABLE_SEARCH_PARAM, "supplier_id = ?", new String[]{Tags.SUPPLIER_ID});
    }

    // ================================================================== home categories and notifications

    /**
     * Saves the categories shown as home pages in the drawer (JSON {"categories": [...]}).
     */
    public void insertHomeCategories(Context context, HomeCategoryVO homeCategoryVO) {
        ContentValues values = new ContentValues();
        // One row per store through replace().
        values.put("supplier_id", or(homeCategoryVO.getSupplierID(), Tags.SUPPLIER_ID));
        values.put("param_json", nz(homeCategoryVO.getParamJSON()));
        replace(context, TABLE_HOME_CATEGORY, values);
    }

    /**
     * @return the home page categories of the store (category_id, name, cat_icon, theme_id of
     * each), or null when none are saved
     */
    public HomeCategoryVO getHomeCategories(Context context, String supplierId) {
        String json = queryString(context, "SELECT param_json FROM " + TABLE_HOME_CATEGORY + " WHERE supplier_id = ?", new String[]{nz(supplierId)});
        if (json == null) {
            return null;
        }
        HomeCategoryVO homeCategoryVO = new HomeCategoryVO();
        homeCategoryVO.setSupplierID(nz(supplierId));
        homeCategoryVO.setParamJSON(json);
        ArrayList<HomeCategoryTypeVO> list = new ArrayList<>();
        try {
            // Same parsing as the other JSON reads: a missing array gives an empty list,
            // non-object entries are skipped, a parse error is logged.
            JSONArray categories = new JSONObject(json).optJSONArray(PARAM_CATEGORIES);
            if (categories != null) {
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = categories.optJSONObject(i);
                    if (category == null) {
                        continue;
                    }
                    HomeCategoryTypeVO typeVO = new HomeCategoryTypeVO();
                    typeVO.setCategoryId(category.optString("category_id", ""));
                    typeVO.setCategoryName(category.optString("name", ""));
                    typeVO.setCategoryIcon(category.optString("cat_icon", ""));
                    typeVO.setThemeID(category.optString("theme_id", ""));
                    list.add(typeVO);
                }
            }
        } catch (Exception e) {
            logError("getHomeCategories", e);
        }
        homeCategoryVO.setHomeCategoryTypeVOs(list);
        return homeCategoryVO;
    }

    /**
     * @return the saved notifications, the newest first
     */
    public ArrayList<GetNotificationData.NotificationDetail> getNotificationData(Context context) {
        ArrayList<GetNotificationData.NotificationDetail> list = new ArrayList<>();
        SqliteDB db = openDB(context);
        if (db == null) {
            return list;
        }
        Cursor cursor = null;
        try {
            // Rows come by created_date descending as stored, with rowid settling ties, the latest
            // saved first.
            cursor = db.database.query(TABLE_NOTIFICATION, null, null, null, null, null, "created_date DESC, rowid DESC");
            while (cursor.moveToNext()) {
                GetNotificationData.NotificationDetail detail = new GetNotificationData.NotificationDetail();
                detail.setNotification_id(str(cursor, "notification_id"));
                detail.setTitle(str(cursor, "title"));
                detail.setMessage(str(cursor, "message"));
                detail.setIs_read(str(cursor, "is_read"));
                detail.setCreated_date(str(cursor, "created_date"));
                detail.setCategory_id(str(cursor, "category_id"));
                detail.setCategory_name(str(cursor, "category_name"));
                detail.setProductid(str(cursor, "productid"));
                detail.setSku(str(cursor, "sku"));
                detail.setTheme_id(str(cursor, "theme_id"));
                detail.setOrder_code(str(cursor, "order_code"));
                list.add(detail);
            }
        } catch (RuntimeException e) {
            logError("getNotificationData", e);
        } finally {
            closeCursor(cursor);
            db.close();
        }
        return list;
    }

    // ================================================================== cached answers

    /** Keeps an answer (home page, product details) for the running process. */
    public void setResponseInDB(Context context, ResponseVO responseVO) {
        // The three kinds share saveResponse and readResponse and differ only in table.
        saveResponse(context, TABLE_RESPONSE, responseVO);
    }

    /** @return the kept answer with this id, or null */
    public ResponseVO getResponseFromDB(Context context, String responseId) {
        return readResponse(context, TABLE_RESPONSE, responseId);
    }

    /** Keeps the category tree until the backend sends a newer one. */
    public void setResponseInDB_Home(Context context, ResponseVO responseVO) {
        saveResponse(context, TABLE_RESPONSE_HOME, responseVO);
    }

    /** @return the kept category answer with this id, or null */
    public ResponseVO getResponseFromDB_Home(Context context, String responseId) {
        return readResponse(context, TABLE_RESPONSE_HOME, responseId);
    }

    /** Keeps a product list answer for the running process. */
    public void setListResponseInDB(Context context, ResponseVO responseVO) {
        saveResponse(context, TABLE_RESPONSE_LIST, responseVO);
    }

    /** @return the kept product list answer with this id, or null */
    public ResponseVO getResponseListFromDB(Context context, String responseId) {
        return readResponse(context, TABLE_RESPONSE_LIST, responseId);
    }

    /** Drops the answers kept for the previous process (home page, details, product lists). */
    public void deleteDetails_ListData(Context context) {
        SqliteDB db = openDB(context);
        if (db == null) {
            return;
        }
        try {
            // Only the details and list tables are cleared; responsehome_mst is left, so the
            // category tree carries over to the next run.
            db.database.delete(TABLE_RESPONSE, null, null);
            db.database.delete(TABLE_RESPONSE_LIST, null, null);
        } catch (RuntimeException e) {
            logError("deleteDetails_ListData", e);
        } finally {
            db.close();
        }
    }

    // ================================================================== helpers

    private void saveResponse(Context context, String table, ResponseVO responseVO) {
        // Nothing is saved without an id or with a null answer; an empty answer "" is still saved.
        if (responseVO == null || nz(responseVO.getResponseId()).length() == 0 || responseVO.getResponse() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("response_id", responseVO.getResponseId());
        values.put("page_id", nz(responseVO.getPageId()));
        values.put("request_params", nz(responseVO.getRequestParams()));
        values.put("response", responseVO.getResponse());
        // created_at is written but readResponse does not read it, so a kept answer does not
        // expire by age.
        values.put("created_at", System.currentTimeMillis());
        replace(context, table, values);
    }

    private ResponseVO readResponse(Context context, String table, String responseId) {
        if (nz(responseId).length() == 0) {
            return null;
        }
        ResponseVO responseVO = null;
        SqliteDB db = openDB(context);
        if (db == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            // First row with the id; columns are read with str, so NULL values come back as "".
            cursor = db.database.query(table, null, "response_id = ?", new String[]{responseId}, null, null, null);
            if (cursor.moveToFirst()) {
                responseVO = new ResponseVO();
                responseVO.setResponseId(str(cursor, "response_id"));
                responseVO.setPageId(str(cursor, "page_id"));
                responseVO.setRequestParams(str(cursor, "request_params"));
                responseVO.setResponse(str(cursor, "response"));
            }
        } catch (RuntimeException e) {
            logError("readResponse " + table, e);
        } finally {
            closeCursor(cursor);
            db.close();
        }
        return responseVO;
    }

    /**
     * Saves a cart line: when the user already has the product with the same options in the
     * store, its quantity is added (addQuantity) or replaced, else the line is inserted.
     */
    private void saveCartLine(Context context, ContentValues values, boolean addQuantity) {
        SqliteDB db = openDB(context);
        if (db == null) {
            return;
        }
        try {
            saveCartLine(db.database, values, addQuantity);
        } catch (RuntimeException e) {
            logError("saveCartLine", e);
        } finally {
            db.close();
        }
    }

    private void saveCartLine(SQLiteDatabase database, ContentValues values, boolean addQuantity) {
        // The key is store, user, sku and option string; product id and type play no part, so two
        // products with one sku and the same options share a line.
        String where = "supplier_id = ? AND user_id = ? AND sku = ? AND option_string = ?";
        String[] args = {values.getAsString("supplier_id"), values.getAsString("user_id"),
                values.getAsString("sku"), values.getAsString("option_string")};
        Cursor cursor = null;
        // No catch here: an exception reaches the caller, which logs it, or in the batch case
        // rolls the whole transaction back.
        try {
            // The oldest matching line by raw_id is the one changed.
            cursor = database.query(TABLE_CART, new String[]{"raw_id", "qty"}, where, args, null, null, "raw_id", "1");
            if (cursor.moveToFirst()) {
                long rawId = cursor.getLong(0);
                if (addQuantity) {
                    // Existing quantity plus the new one, as a double: 2 in the cart plus 1 added
                    // stores 3.0.
                    values.put("qty", cursor.getDouble(1) + values.getAsDouble("qty"));
                }
                // The whole row is overwritten with the new values, so name, price and image
                // follow the latest add.
                database.update(TABLE_CART, values, "raw_id = ?", new String[]{String.valueOf(rawId)});
            } else {
                database.insert(TABLE_CART, null, values);
            }
        } finally {
            closeCursor(cursor);
        }
    }

    private ArrayList<UserDetailsVO> addresses(Context context, String where, String[] args) {
        ArrayList<UserDetailsVO> list = new ArrayList<>();
        SqliteDB db = openDB(context);
        if (db == null) {
            return list;
        }
        Cursor cursor = null;
        try {
            // Default address first (is_default '1'), then insertion order by raw_id.
            cursor = db.database.query(TABLE_ADDRESS, null, where, args, null, null,
                    "CASE WHEN is_default = '1' THEN 0 ELSE 1 END, raw_id");
            while (cursor.moveToNext()) {
                UserDetailsVO vo = new UserDetailsVO();
                // raw_id is read as an int; the other columns through str.
                vo.setRaw_id(cursor.getInt(cursor.getColumnIndexOrThrow("raw_id")));
                vo.setAddress_id(str(cursor, "address_id"));
                vo.setQes_app_user_id(str(cursor, "qes_app_user_id"));
                vo.setApp_user_firstname(str(cursor, "app_user_firstname"));
                vo.setApp_user_lastname(str(cursor, "app_user_lastname"));
                vo.setApp_user_email(str(cursor, "app_user_email"));
                vo.setApp_user_company_name(str(cursor, "app_user_company_name"));
                vo.setApp_user_address1(str(cursor, "app_user_address1"));
                vo.setApp_user_address2(str(cursor, "app_user_address2"));
                vo.setApp_user_city_id(str(cursor, "app_user_city_id"));
                vo.setCity_name(str(cursor, "city_name"));
                vo.setApp_user_state_id(str(cursor, "app_user_state_id"));
                vo.setApp_user_state_name(str(cursor, "app_user_state_name"));
                vo.setRegion_id(str(cursor, "region_id"));
                vo.setApp_user_country_id(str(cursor, "app_user_country_id"));
                vo.setCountry_id(str(cursor, "country_id"));
                vo.setCountry_code(str(cursor, "country_code"));
                vo.setCountry_name(str(cursor, "country_name"));
                vo.setApp_user_zip_id(str(cursor, "app_user_zip_id"));
                vo.setApp_user_mobileno(str(cursor, "app_user_mobileno"));
                vo.setApp_user_contactno(str(cursor, "app_user_contactno"));
                vo.setIs_active(str(cursor, "is_active"));
                vo.setIs_default(str(cursor, "is_default"));
                list.add(vo);
            }
        } catch (RuntimeException e) {
            logError("addresses", e);
        } finally {
            closeCursor(cursor);
            db.close();
        }
        return list;
    }

    /**
     * Pickup points come back in saved order by raw_id, with no default-first ordering as for
     * addresses.
     */
    private ArrayList<StoreAddressVO> storeAddresses(Context context, String where, String[] args) {
        ArrayList<StoreAddressVO> list = new ArrayList<>();
        SqliteDB db = openDB(context);
        if (db == null) {
            return list;
        }
        Cursor cursor = null;
        try {
            cursor = db.database.query(TABLE_STORE_ADDRESS, null, where, args, null, null, "raw_id");
            while (cursor.moveToNext()) {
                StoreAddressVO vo = new StoreAddressVO();
                vo.setPickup_id(str(cursor, "pickup_id"));
                vo.setStore_name(str(cursor, "store_name"));
                vo.setStreet(str(cursor, "street"));
                vo.setCity(str(cursor, "city"));
                vo.setRegion_id(str(cursor, "region_id"));
                vo.setRegion_name(str(cursor, "region_name"));
                vo.setCountry_id(str(cursor, "country_id"));
                vo.setCountry_name(str(cursor, "country_name"));
                vo.setTelephone(str(cursor, "telephone"));
                vo.setPostcode(str(cursor, "postcode"));
                vo.setEmail(str(cursor, "email"));
                vo.setLattitude(str(cursor, "lattitude"));
                vo.setLongitude(str(cursor, "longitude"));
                list.add(vo);
            }
        } catch (RuntimeException e) {
            logError("storeAddresses", e);
        } finally {
            closeCursor(cursor);
            db.close();
        }
        return list;
    }

    /** Replaces the rows of a table by the given maps (only the given columns are kept). */
    private void replaceAll(Context context, String table, List<HashMap<String, String>> rows, String[] columns) {
        SqliteDB db = openDB(context);
        if (db == null) {
            return;
        }
        try {
            db.database.beginTransaction();
            try {
                // The whole table is cleared; the inserts share the transaction, so a failure
                // keeps the old rows.
                db.database.delete(table, null, null);
                if (rows != null) {
                    for (HashMap<String, String> row : rows) {
                        if (row == null) {
                            continue;
                        }
                        ContentValues values = new ContentValues();
                        for (String column : columns) {
                            values.put(column, nz(row.get(column)));
                        }
                        // CONFLICT_REPLACE lets a later map replace an earlier one that clashes on
                        // a unique constraint of the table.
                        db.database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                }
                db.database.setTransactionSuccessful();
            } finally {
                db.database.endTransaction();
            }
        } catch (RuntimeException e) {
            logError("replaceAll " + table, e);
        } finally {
            db.close();
        }
    }

    /**
     * Single-row write with CONFLICT_REPLACE, outside any transaction; a failure is logged and
     * nothing is stored.
     */
    private void replace(Context context, String table, ContentValues values) {
        SqliteDB db = openDB(context);
        if (db == null) {
            return;
        }
        try {
            db.database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (RuntimeException e) {
            logError("replace " + table, e);
        } finally {
            db.close();
        }
    }

    /**
     * 0 on open failure or error as well, so a caller cannot tell a failure from nothing matched.
     */
    private int delete(Context context, String table, String where, String[] args) {
        SqliteDB db = openDB(context);
        if (db == null) {
            return 0;
        }
        try {
            return db.database.delete(table, where, args);
        } catch (RuntimeException e) {
            logError("delete " + table, e);
            return 0;
        } finally {
            db.close();
        }
    }

    /**
     * where is pasted into the SQL text and must not be null; values go through args.
     */
    private int count(Context context, String table, String where, String[] args) {
        SqliteDB db = openDB(context);
        if (db == null) {
            return 0;
        }
        Cursor cursor = null;
        try {
            cursor = db.database.rawQuery("SELECT COUNT(*) FROM " + table + " WHERE " + where, args);
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (RuntimeException e) {
            logError("count " + table, e);
            return 0;
        } finally {
            closeCursor(cursor);
            db.close();
        }
    }

    /**
     * Returns the first column of every row; used for the sku and product id lists.
     */
    private ArrayList<String> column(Context context, String sql, String[] args) {
        ArrayList<String> list = new ArrayList<>();
        SqliteDB db = openDB(context);
        if (db == null) {
            return list;
        }
        Cursor cursor = null;
        try {
            cursor = db.database.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                // A NULL value is listed as "".
                list.add(cursor.isNull(0) ? "" : cursor.getString(0));
            }
        } catch (RuntimeException e) {
            logError("column", e);
        } finally {
            closeCursor(cursor);
            db.close();
        }
        return list;
    }

    /** @return the first column of the first row, or null when there is none */
    private String queryString(Context context, String sql, String[] args) {
        SqliteDB db = openDB(context);
        if (db == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = db.database.rawQuery(sql, args);
            // A NULL value also gives null, the same as no row, which the JSON readers take as
            // nothing saved.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            logError("queryString", e);
            return null;
        } finally {
            closeCursor(cursor);
            db.close();
        }
    }

    /**
     * A new SqliteDB per call; when open throws, the error is logged and null tells the caller to
     * return its empty value.
     */
    private SqliteDB openDB(Context context) {
        SqliteDB db = new SqliteDB(context);
        try {
            db.open();
            return db;
        } catch (RuntimeException e) {
            logError("open", e);
            return null;
        }
    }

    /** Id of the logged-in user (or of the guest user), "" when nobody is logged in. */
    private String getCurrentUserId(Context context) {
        try {
            // Reads the saved login through PostParseGet; a missing login, data or user at any
            // level ends in "".
            GetLoginData loginData = new PostParseGet(context).getUserDataObj(context);
            if (loginData != null && loginData.getData() != null && loginData.getData().getUser() != null) {
                return nz(loginData.getData().getUser().getQes_app_user_id());
            }
        } catch (RuntimeException e) {
            logError("getCurrentUserId", e);
        }
        return "";
    }

    private static String str(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException for an unknown column, a
        // RuntimeException that the callers' catch logs.
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? "" : cursor.getString(index);
    }

    /**
     * Accepts null and an already closed cursor, so every finally can call it whatever happened
     * before.
     */
    private static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    private static String nz(String value) {
        // Maps null to "", so values passed through it are stored as "" rather than NULL and are
        // valid bind arguments.
        return value == null ? "" : value;
    }

    /** @return value, or fallback when value is null or empty */
    private static String or(String value, String fallback) {
        // Empty counts as missing: or("", "5") gives "5", and or(null, null) gives "".
        return value == null || value.length() == 0 ? nz(fallback) : value;
    }

    private static double toDouble(String value) {
        try {
            // " 12.5 " gives 12.5; blank, null or "abc" give 0.
            return value == null || value.trim().length() == 0 ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void logError(String where, Exception e) {
        // Only the exception's toString is logged, without a stack trace.
        Log.e(TAG, where + ": " + e);
    }
}
