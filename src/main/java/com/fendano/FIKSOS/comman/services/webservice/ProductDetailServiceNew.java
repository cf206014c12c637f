/*
 * Fetches a page of product listing or search results from the web service, optionally reuses a
 * stored copy of an earlier reply, and turns the JSON into a ServerResponseVO whose data is a
 * SearchVO. getCategoryProduct and getCategoryProductBarcode first record a non-empty keyword as a
 * recent search, then call sendRequest and pass the reply to parseCategoryProductListNew.
 * Exceptions inside their try blocks yield a new, empty ServerResponseVO rather than propagating.
 * The parser reads price bounds, paging, sort choices and filter facets from data.details, then
 * builds one ProductDetailVO per item_list entry, including its images, tags, categories,
 * attribute options, custom options and package variants. Parsing an item's attributes rewrites
 * the static PARAM_COLOR, PARAM_SIZES and GET_KEY, and the package step that follows reads
 * PARAM_COLOR and PARAM_SIZES, so these values are shared by every instance and carry over between
 * items and calls.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.util.Log;

import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetCategoryProductInfoNew;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.AttributeVO;
import com.fendano.FIKSOS.vos.CustomOptionVO;
import com.fendano.FIKSOS.vos.FilterSubTypeVO;
import com.fendano.FIKSOS.vos.FilterTypeVO;
import com.fendano.FIKSOS.vos.OptionVO;
import com.fendano.FIKSOS.vos.PackageVO;
import com.fendano.FIKSOS.vos.ProductCategoryVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ProductTagVO;
import com.fendano.FIKSOS.vos.ResponseVO;
import com.fendano.FIKSOS.vos.SearchVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.SortTypeVO;
import com.fendano.FIKSOS.vos.SubAttributeVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only instance state is AttributeLength. Parse results live in the returned objects and in
 * the mutable static key fields declared below.
 */
public class ProductDetailServiceNew {

	/**
	 * Rewritten while an item's attribute_label entries are walked. After a parse it holds the key
	 * of the last attribute label reached. Because it is public and static, every instance and any
	 * other class sees the same value.
	 */
	public static String GET_KEY = "";

	/**
	 * JSON keys read from the service reply. Several constants share the same key text (uniqueid,
	 * image, child_id, config_combination), so changing one of them does not change its twins.
	 */
	public static final String PARAM_UNIQUE_ID = "uniqueid";
	public static final String PARAM_PRODUCT_NAME = "product_name";
	public static final String PARAM_TOTAL_RATING = "total_rating";
	public static final String PARAM_AVG_RATING = "average_rating";
	public static final String PARAM_PRODUCT_IMAGES_URL = "imageurl";
	public static final String PARAM_PRODUCT_IMAGES = "product_image";
	public static final String PARAM_SPECIAL_PRICE = "specialprice";
	public static final String PARAM_PRICE = "price";
	public static final String PARAM_MAX_PRICE = "max_price";
	public static final String PARAM_MIN_PRICE = "min_price";
	public static final String PARAM_ITEM_LIST = "item_list";
	public static final String PARAM_DATA = "data";
	public static final String PARAM_MSG = "msg";
	public static final String PARAM_STATUS = "status";
	public static final String PARAM_IS_IN_WISHLIST = "is_in_wishlist";
	public static final String PARAM_DISCOUNT = "discount";
	public static final String PARAM_CATEGORY = "category";
	public static final String PARAM_ID = "id";
	public static final String PARAM_NAME = "name";
	public static final String PARAM_SKU = "sku";
	public static final String PARAM_UPC = "upc";
	public static final String PARAM_TAX_RATE = "tax_rate";

	public static final String PARAM_CASH_ON_DELIVERY = "cash_on_delivery";
	public static final String PARAM_TITLE = "title";
	public static final String PARAM_OTHER_ITEMS = "other_items";
	public static final String PARAM_DETAILS = "details";
	public static final String PARAM_PAGE_COUNT = "page_count";
	public static final String PARAM_TOTAL_COUNT = "total_count";
	public static final String PARAM_INDEX = "index";
	public static final String PARAM_IS_REQUIRED = "is_required";
	public static final String PARAM_OPTION = "option";
	public static final String PARAM_SORT_TYPE_NAME = "type_name";
	public static final String PARAM_SORT_TYPE_ID = "type_id";
	public static final String PARAM_SORT_TYPE = "sort_type";
	public static final String PARAM_ATTRIBUTES = "attributes";
	public static final String PARAM_LABLE = "label";
	public static final String PARAM_CODE = "code";
	public static final String PARAM_SWATCH = "swatch";
	public static final String PARAM_VALUES = "values";
	public static final String PARAM_VALUE = "value";
	public static final String PARAM_OPTION_ID = "option_id";
	public static final String PARAM_OPTION_NAME = "option_name";
	public static final String PARAM_PRODUCT_COUNT = "product_count";
	public static final String PARAM_COLOR_CODE = "color_code";
	public static final String PARAM_OUT_OF_STOCK = "custom_attribute_stock";
	public static final String PARAM_TYPE_ID = "typeid";
	public static final String PARAM_PRODUCT_ID = "productid";
	public static final String PARAM_PRODUCT_SMALL_IMAGE = "image";
	public static final String PARAM_RESTOCK_DATE = "restock_date";
	/**
	 * Number of attribute_label entries of the item being parsed, which decides how many keys are
	 * assigned to PARAM_COLOR and PARAM_SIZES. It is written only when an item has at least one
	 * label, so after parsing it keeps the count of the last such item.
	 */
	private int AttributeLength = 0;

	/**
	 * Mutable and static: they start as "Sizes" and "Color", but each parsed item with attributes
	 * reassigns them to its real attribute keys, and package parsing reads the colour and size
	 * codes under them. An item without attributes therefore reads its packages with whatever keys
	 * the previous item or call left behind.
	 */
	public static String PARAM_SIZES = "Sizes";
	public static String PARAM_COLOR = "Color";
	/**
	 * Keys whose string values are copied into each package as its piece-calculation, MRP and WSP
	 * display values.
	 */
	public static final String PARAM_ONE_PIECE_CALCULATION = "ois_special_code_1";
	public static final String PARAM_ONE_MRP_PRICE = "ois_special_code_2";
	public static final String PARAM_TWO_WSP_PRICE = "ois_special_code_3";
	public static final String PARAM_CUSTOM_OPTIONS = "custom_option";

	public static final String PARAM_PACK_TYPE = "type";
	public static final String PARAM_PACK_PRICE = "pack_price";
	public static final String PARAM_PACK_QTY = "pack_qty";
	public static final String PARAM_PACK_ATTRIBUTE_ID = "attribute_id";
	public static final String PARAM_PACK_ID = "purchasetypeid";

	// Package
	public static final String PARAM_PACKAGE_DETAILS = "package_details";

	public static final String PARAM_PACKAGE_UNIQUEID = "uniqueid";
	public static final String PARAM_PACKAGE_CHILDID = "child_id";
	/**
	 * Same key text as the starting value of PARAM_COLOR, but final. The package parser stores the
	 * attribute colour under this key only when has() finds it.
	 */
	public static final String PARAM_PACKAGE_COLORID = "Color";
	public static final String PARAM_PACKAGE_CONFIGCOMBI = "config_combination";
	public static final String PARAM_PACKAGE_CONFIGATT1 = "config_attribute1";
	public static final String PARAM_PACKAGE_DIMENSION = "dimensions";
	public static final String PARAM_PACKAGE_WEIGHT = "weight";
	public static final String PARAM_PACKAGE_CUBE = "cube";

	public static final String PARAM_PRODUCT_TAG = "product_tags";
	public static final String PARAM_PRODUCT_DESCRIPTION = "shortdescription";
	public static final String PARAM_MINIMUM_QTY = "minimum_quantity";
	public static final String PARAM_MAXIMUM_QTY = "maximum_quantity";
	public static final String PARAM_EXPIRY_DATE = "expiration_date";

	public static final String PARAM_PRODUCT_DETAILS = "product_details";
	public static final String PARAM_QTY_INCREMENT = "qty_increment";
	public static final String PARAM_CURRENCY = "currency";

	public static final String PARAM_CATEGORY_NAME = "category_name";
	public static final String PARAM_CATEGORY_ID = "category_id";
	public static final String PARAM_IMAGE = "image";
	public static final String PARAM_SRP = "srp";
	public static final String PARAM_PSTOCK = "pstock";
	public static final String PARAM_CHILDID = "child_id";
	public static final String PARAM_HOME_TYPE = "product_home_type";
	public static final String PARAM_STOCK_STATUS = "stock_status";
	public static final String PARAM_PRODUCT_PICKUPONLY = "product_pickuponly";
	public static final String PARAM_PICKUP_COD = "pickup_cod";
	public static final String PARAM_PRODUCT_CONFIG_COMBINATION = "config_combination";
	public static final String PARAM_PRODUCT_CONFIG_ATTRIBUTE1 = "config_attribute1";
	public static final String PARAM_PRODUCT_CONFIG_ATTRIBUTE2 = "config_attribute2";
	public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";
	public static final String PARAM_OFFER = "offer";

	/**
	 * Wraps the fourteen arguments, in the same order, in a GetCategoryProductInfoNew and lets
	 * RequestFactory produce the final request object. No value is checked or trimmed here, so
	 * nulls and empty strings pass straight through.
	 */
	public JSONObject generateRequestJson(String cat_id,
										  String keyword_data, String min_price, String max_price,
										  String attributeValue, String color_code, String size_code,
										  String page_number, String sort_type, String group_id,
										  String type, String category_slug, String store_id,
										  String location_id) {

		GetCategoryProductInfoNew infoVO = new GetCategoryProductInfoNew(cat_id,
				keyword_data, min_price, max_price, attributeValue,
				color_code, size_code, page_number, sort_type, group_id,
				type, category_slug, store_id, location_id);

		RequestFactory requestFactory = new RequestFactory();

		JSONObject jsonObject = requestFactory.getFinalRequestObject(infoVO);
		return jsonObject;
	}

	/**
	 * Requests the caller's url as given and parses the reply. The request JSON is built but is
	 * never passed to the connector by sendRequest, so every filter must already be encoded in
	 * url.
	 */
	public ServerResponseVO getCategoryProductBarcode(Context context, String url, String cat_id,
													  String keyword_data, String min_price, String max_price,
													  String attributeValue, String color_code, String size_code,
													  String page_number, String sort_type, String group_id,
													  String type, String category_slug, String store_id,
													  String location_id, boolean istoSaveRecentSearch) {

		ServerResponseVO responseVO = null;

		// A keyword is stored only when it is non-empty and istoSaveRecentSearch is true, keyed by
		// Tags.SUPPLIER_ID. This happens before the request, so the search is saved even when the
		// request later fails.
		if (keyword_data != null && !keyword_data.equalsIgnoreCase("") && istoSaveRecentSearch == true) {
			new DBService().insertSimpleSearchParams(context, keyword_data, Tags.SUPPLIER_ID);
		}

		try {
			JSONObject jsonObject = generateRequestJson(cat_id, keyword_data, min_price, max_price,
					attributeValue, color_code, size_code, page_number, sort_type,
					group_id, type, category_slug, store_id, location_id);

			Utility.debugger("jvs getCategoryProduct filter...." + url);
			JSONObject response = sendRequest(url, jsonObject, context);
			responseVO = parseCategoryProductListNew(context, response);

			Utility.debugger("jvs getCategoryProduct response....."
					+ response.toString());
		} catch (Exception e) {
			e.printStackTrace();
			// A fresh, unfilled ServerResponseVO replaces the result, so this method returns a
			// non-null object whenever it returns normally.
			responseVO = new ServerResponseVO();
		} finally {
		}
		return responseVO;
	}

	/**
	 * Loads one listing page, either from the network or from the copy stored under responseVO's
	 * response id. The address actually fetched is built here from AllURL.NEW_CRM1_URL, the stored
	 * group id and Tags.LOCATIONWITHID. responseVO must be non-null whenever a network fetch
	 * happens, because the raw reply is written into it and saved. If it is null, that write
	 * throws and the catch returns an empty result.
	 */
	public ServerResponseVO getCategoryProduct(ResponseVO responseVO, Context context, String url, String cat_id,
											   String keyword_data, String min_price, String max_price,
											   String filter, String color_code, String size_code,
											   String page_number, String sort_type, String requestGroupId,
											   String type, String category_slug, String store_id,
											   String location_id,
											   boolean istoSaveRecentSearch, boolean isFirstTime) {

		DBService mDbService = new DBService();
		// Same recent-search rule as in getCategoryProductBarcode, also applied before any fetch.
		if (keyword_data != null && !keyword_data.equalsIgnoreCase("") && istoSaveRecentSearch == true) {
			mDbService.insertSimpleSearchParams(context, keyword_data, Tags.SUPPLIER_ID);
		}

		// filter must not be null: it is dereferenced before the try, so a null throws out of this
		// method. A non-empty filter gains a leading '&' and becomes extra query parameters. For
		// example, filter "color=12" produces "...&category_slug=&color=12&location_id=...", which
		// leaves category_slug empty.
		String slugFilter = filter.equalsIgnoreCase("") ? "" : "&" + filter;

		// The group id comes from the private preferences file Tags.TAG_GROUP_ID_WITH_GET_METHOD
		// and defaults to "" when nothing was stored. This value, not requestGroupId, goes into
		// both the URL and the request JSON.
		String group_id = context.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD, Context.MODE_PRIVATE).getString(Tags.GROUP_ID_GET_METHOD, "");
		// Values are concatenated as they are, with no encoding at this point, and the whole
		// string then passes through CommonClass.URL_AllURL. location_id in the query comes from
		// Tags.LOCATIONWITHID, not from the location_id argument.
		String url1 = AllURL.NEW_CRM1_URL + Tags.NewGETProductSearchWebservice + "?seller_id=" + Tags.SUPPLIER_ID + "&group_id=" + group_id + "&q=" + keyword_data + "&min_price=" + min_price + "&max_price=" + max_price + "&page_number=" + page_number + "&type=" + type + "&sort_type=" + sort_type + "&categoryid=" + cat_id + "&category_slug=" + slugFilter + "&location_id=" + Tags.LOCATIONWITHID;
		url1 = CommonClass.URL_AllURL(url1);


		ServerResponseVO responseVO1 = null;
		Utility.debugger("jvs getCategoryProduct URL..." + url1);

		Utility.debugger("jvs getCategoryProduct Filter Attribute..." + filter);

		// Built outside the try, so any exception while building the request JSON propagates to
		// the caller instead of becoming an empty result.
		JSONObject jsonObject = generateRequestJson(cat_id, keyword_data, min_price, max_price,
				filter, color_code, size_code, page_number, sort_type,
				group_id, type, category_slug, store_id, location_id);

		try {
			// isFirstTime always fetches from the network and overwrites the stored copy with the
			// fresh reply, so the stored response tracks the latest first-time load.
			if(isFirstTime) {
				Utility.debugger("jvs getCategoryProduct url...." + url1);
				JSONObject response = sendRequest(url1, jsonObject, context);
				responseVO1 = parseCategoryProductListNew(context, response);
				responseVO.setResponse(response.toString());
				mDbService.setListResponseInDB(context, responseVO);
				Utility.debugger("jvs getCategoryProduct response....." + response.toString());
			} else {
				JSONObject jsonObject1;
				ResponseVO responseVO1FromDB = null;

				// Later calls reuse the stored reply for responseVO's id when one exists. With no
				// responseVO or no stored row, the code falls back to fetching and storing,
				// exactly like the first-time path.
				if(responseVO != null) {
					responseVO1FromDB = mDbService.getResponseListFromDB(context, responseVO.getResponseId());
				}

				if (responseVO1FromDB != null) {
					// The stored text is parsed back with JSONObject. A corrupt stored copy throws
					// JSONException and ends in the catch with an empty result; it does not
					// trigger a refetch.
					jsonObject1 = new JSONObject(responseVO1FromDB.getResponse());

					responseVO1 = parseCategoryProductListNew(context, jsonObject1);
				} else {

					JSONObject response = sendRequest(url1, jsonObject, context);
					responseVO1 = parseCategoryProductListNew(context, response);
					responseVO.setResponse(response.toString());
					mDbService.setListResponseInDB(context, responseVO);
					Utility.debugger("jvs getCategoryProduct responseelse....." + response.toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			responseVO1 = new ServerResponseVO();
		} finally {
		}
		return responseVO1;
	}

	/**
	 * Expects {data:{status, msg, details:{max_price, min_price, page_count, total_count,
	 * sort_type, attributes, item_list}}}. status and msg are copied first, and status 0 returns
	 * at once with no data. A missing data, details, status, msg or item_list ends in the outer
	 * catch. In every case a non-null result is returned carrying whatever was set so far; data is
	 * set only when the whole page was walked.
	 */
	public ServerResponseVO parseCategoryProductListNew(Context context,
														JSONObject response) {

		ProductDetailVO listVO = new ProductDetailVO();
		ArrayList<ProductDetailVO> mlist = new ArrayList<ProductDetailVO>();
		ServerResponseVO responseVO = new ServerResponseVO();
		// The three attribute structures are replaced for every item, so at any moment they
		// describe only the current item's attributes, which the package step of that same item
		// reads.
		HashMap<String, HashMap<String, SubAttributeVO>> fullMap = new HashMap<>(0);
		ArrayList<AttributeVO> attributeList = new ArrayList<>(0);
		HashMap<String, ArrayList<SubAttributeVO>> attributeHashMap = new HashMap<>(0);

		try {
			JSONObject itemObject = response.getJSONObject(PARAM_DATA);
			// getInt accepts a number or a numeric string. A missing or non-numeric status throws
			// into the outer catch before msg is read.
			int status = itemObject.getInt(PARAM_STATUS);
			responseVO.setStatus(String.valueOf(status));
			String msg = itemObject.getString(PARAM_MSG);
			responseVO.setMsg(msg);

			// Status 0 stops here: the result carries status "0" and the server message but no
			// SearchVO.
			if (status == 0) {
				ProductDetailVO productVO = new ProductDetailVO();
				productVO.setStatus(false);
				productVO.setMsg(itemObject.getString(PARAM_MSG));
				return responseVO;
			}

			SearchVO searchVO = new SearchVO();
			ProductDetailVO detailVO = new ProductDetailVO();
			detailVO.setStatus(true);

			JSONObject detailObj = itemObject.getJSONObject(PARAM_DETAILS);
			// Each summary field has its own try, so a missing or non-numeric value falls back to
			// 0.0, "" or 0 without affecting the others.
			try {
				searchVO.setMaxPrice(detailObj.getDouble(PARAM_MAX_PRICE));
			} catch (Exception e) {
				searchVO.setMaxPrice(0.0);
				e.printStackTrace();
			}
			try {
				searchVO.setPageCount(detailObj.getString(PARAM_PAGE_COUNT));
			} catch (Exception e) {
				searchVO.setPageCount("");
				e.printStackTrace();
			}
			try {
				searchVO.setMinPrice(detailObj.getDouble(PARAM_MIN_PRICE));
			} catch (Exception e) {
				searchVO.setMinPrice(0.0);
				e.printStackTrace();
			}
			try {
				searchVO.setTotalCount(detailObj.getInt(PARAM_TOTAL_COUNT));
			} catch (Exception e) {
				searchVO.setTotalCount(0);
				e.printStackTrace();
			}

			// When sort_type is missing, no sort list is set on the SearchVO. A bad entry loses
			// only its id or name; the SortTypeVO is still added.
			try {
				ArrayList<SortTypeVO> sort_typeVOs = new ArrayList<>(0);
				JSONArray sortJsonArray = detailObj.getJSONArray(PARAM_SORT_TYPE);
				for (int j = 0; j < sortJsonArray.length(); j++) {
					JSONObject subJsonObject = sortJsonArray.getJSONObject(j);
					Utility.debugger("jvs attribute  object "
							+ subJsonObject.toString());
					SortTypeVO sortTypeVO = new SortTypeVO();

					try {
						sortTypeVO.setType_id(subJsonObject
								.getString(PARAM_SORT_TYPE_ID));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						sortTypeVO.setType_name(subJsonObject
								.getString(PARAM_SORT_TYPE_NAME));
					} catch (Exception e) {
						e.printStackTrace();
					}
					sort_typeVOs.add(sortTypeVO);

				}
				searchVO.setSortTypeVOS(sort_typeVOs);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Each attributes entry becomes a FilterTypeVO that is added even when its label, code
			// or values are missing. swatch, product_count and color_code are optional and read
			// only when present. If values is absent, the facet keeps no option list.
			try {
				ArrayList<FilterTypeVO> filterVOs = new ArrayList<>(0);
				JSONArray attributesJsonArray = detailObj
						.getJSONArray(PARAM_ATTRIBUTES);
				for (int i = 0; i < attributesJsonArray.length(); i++) {
					JSONObject jsonObject = attributesJsonArray.getJSONObject(i);
					Utility.debugger("jvs attribute  object "
							+ jsonObject.toString());
					FilterTypeVO filterTypeVO = new FilterTypeVO();
					ArrayList<FilterSubTypeVO> filterSubTypeVOS = new ArrayList<>(0);
					try {
						filterTypeVO.setTitle(jsonObject.getString(PARAM_LABLE));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						filterTypeVO.setCode(jsonObject.getString(PARAM_CODE));
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						if (jsonObject.has("swatch")) {
							filterTypeVO.setSwatches(jsonObject.getString("swatch"));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {

						JSONArray valuesJsonArray = jsonObject.getJSONArray(PARAM_VALUES);
						for (int j = 0; j < valuesJsonArray.length(); j++) {

							JSONObject object = valuesJsonArray.getJSONObject(j);
							FilterSubTypeVO typeVO = new FilterSubTypeVO();
							try {
								typeVO.setOptionID(object.getString(PARAM_OPTION_ID));
							} catch (Exception e) {
								e.printStackTrace();
							}
							try {
								typeVO.setOptionName(object
										.getString(PARAM_OPTION_NAME));
							} catch (Exception e) {
								e.printStackTrace();
							}
							try {
								if (object.has(PARAM_PRODUCT_COUNT)) {
									typeVO.setProductCount(object
											.getInt(PARAM_PRODUCT_COUNT));
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							try {
								if (object.has(PARAM_COLOR_CODE)) {
									typeVO.setColorcode(object
											.getString(PARAM_COLOR_CODE));
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							filterSubTypeVOS.add(typeVO);
						}
						filterTypeVO.setFilterSubTypeVOs(filterSubTypeVOS);
					} catch (Exception e) {
						e.printStackTrace();
					}

					filterVOs.add(filterTypeVO);

				}
				searchVO.setFilterTypeVOs(filterVOs);
			} catch (Exception e) {
				e.printStackTrace();

			}

			// One set for the whole page that gathers every item's categories. Duplicates are
			// removed only as far as ProductCategoryVO's equals and hashCode allow.
			HashSet<ProductCategoryVO> categoryVOS = new HashSet<>(0);

			// item_list is required: if it is absent or not an array, the outer catch returns the
			// result without data, even though the summary fields were already parsed.
			JSONArray listArray = detailObj
					.getJSONArray(PARAM_ITEM_LIST);

			for (int i = 0; i < listArray.length(); i++) {
				ProductDetailVO detailVOList = new ProductDetailVO();
				// A non-object entry in item_list throws past all the per-field guards into the
				// outer catch, which drops the data for the entire page.
				JSONObject jsonObject = listArray.getJSONObject(i);

				try {
					detailVOList.setProduct_name(jsonObject
							.getString(PARAM_NAME));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					// A missing qty_increment defaults to "1", so the quantity step is never left
					// empty.
					if (jsonObject.has("qty_increment"))
						detailVOList.setQtyIncrement(jsonObject.getString("qty_increment"));
					else
						detailVOList.setQtyIncrement("1");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					detailVOList.setAvg_rating(jsonObject
							.getString(PARAM_AVG_RATING));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					detailVOList.setTotal_rating(jsonObject
							.getString(PARAM_TOTAL_RATING));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					detailVOList.setIs_in_wishlist(jsonObject
							.getString(PARAM_IS_IN_WISHLIST));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The same image key fills both the small image and the main image.
				try {
					detailVOList.setSmallImageUrl(jsonObject
							.getString(PARAM_IMAGE));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					detailVOList.setImageMain(jsonObject.getString(PARAM_IMAGE));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					detailVOList.setMinimumQty(jsonObject
							.getString(PARAM_MINIMUM_QTY));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					detailVOList.setMaximumQty(jsonObject
							.getString(PARAM_MAXIMUM_QTY));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					detailVOList
							.setProductdetailtype(jsonObject
									.getString(PARAM_PRODUCT_DETAIL_TYPE));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					detailVOList.setProductHomeType(jsonObject
							.getString(PARAM_HOME_TYPE));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					detailVOList.setPrd_OutofStock(jsonObject
							.getString(PARAM_OUT_OF_STOCK));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					detailVOList.setProductPickuponly(jsonObject
							.getString(PARAM_PRODUCT_PICKUPONLY));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					detailVOList.setPickupCod(jsonObject
							.getString(PARAM_PICKUP_COD));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					detailVOList.setSku(jsonObject.getString(PARAM_SKU));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					detailVOList.setSrp(jsonObject
							.getDouble(PARAM_SRP));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					Log.v("log_tag", "Product Details Service New 1 - "+jsonObject.getString("special_code1"));
					detailVOList.setStr_SpecialCode1(jsonObject.getString("special_code1"));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					detailVOList.setTypeId(jsonObject.getString("typeid"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					detailVOList.setProductId(jsonObject.getString("productid"));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					detailVOList.setMagentoId(jsonObject.getString("productid"));
				} catch (Exception e) {

				}

				try {
					detailVOList.setCashondelivery(jsonObject
							.getString("cash_on_delivery"));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					detailVOList.setUpcNumber(jsonObject
							.getString(PARAM_UPC));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					if (jsonObject.has("shortdescription"))
						detailVOList.setDescription(jsonObject.getString("shortdescription"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					detailVOList.setMain_title(jsonObject.getString("main_title"));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					JSONArray product_image_array = jsonObject
							.getJSONArray(PARAM_PRODUCT_IMAGES);
					ArrayList<String> list = new ArrayList<>(0);
					for (int k = 0; k < product_image_array.length(); k++) {
						String image_url = product_image_array.getString(k);
						list.add(image_url);
					}

					detailVOList.setImageUrls(list);
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					detailVOList.setStockStatus(jsonObject
							.getString("stock_status"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {

					// When Tags.TAG_PRICE_DISPLAY_ANOTHER_USER is set, a non-empty price string
					// makes custom_highest_price the each price. Otherwise price is used directly.
					// A missing or non-numeric value leaves the each price unset.
					if (Tags.TAG_PRICE_DISPLAY_ANOTHER_USER) {

						if (jsonObject.getString(PARAM_PRICE).equalsIgnoreCase(""))
							detailVOList.setEachPrice(jsonObject.getDouble(PARAM_PRICE));
						else
							detailVOList.setEachPrice(jsonObject.getDouble("custom_highest_price"));


					} else {

						detailVOList.setEachPrice(jsonObject.getDouble(PARAM_PRICE));
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					detailVOList.setDiscount(jsonObject
							.getDouble("discount"));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					// When their keys are absent, tax_rate defaults to "0" and both dates default
					// to "", so a missing key never leaves these fields unset.
					if (jsonObject.has("tax_rate"))
						detailVOList.setTaxRate(jsonObject
								.getString("tax_rate"));
					else
						detailVOList.setTaxRate("0");

				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					if (jsonObject.has("expiration_date"))
						detailVOList.setExpiration_date(jsonObject.getString(PARAM_EXPIRY_DATE));
					else
						detailVOList.setExpiration_date("");

				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					if (jsonObject.has("restock_date"))
						detailVOList.setRestock_date(jsonObject.getString(PARAM_RESTOCK_DATE));
					else
						detailVOList.setRestock_date("");

				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					// An empty specialprice string means no special price and becomes 0.0. A
					// missing key throws and leaves the field unset.
					if (!jsonObject.getString("specialprice").equalsIgnoreCase("")) {
						detailVOList.setSpecialPrice(jsonObject.getDouble(PARAM_SPECIAL_PRICE));
					} else {
						detailVOList.setSpecialPrice(0.0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					if (jsonObject.has(PARAM_PRODUCT_DETAILS)) {
						// The nested product_details object is kept only as its JSON text.
						detailVOList.setProductDetailsJson(jsonObject.getJSONObject(PARAM_PRODUCT_DETAILS).toString());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					// Tags are set only when the array is non-empty. The per-tag reads are not
					// individually guarded, so an entry missing title or color_code aborts the
					// loop and no tag list is set for this item.
					JSONArray tagsJSONArray = jsonObject.getJSONArray(PARAM_PRODUCT_TAG);
					ArrayList<ProductTagVO> productTagVOS = new ArrayList<>(0);
					if (tagsJSONArray.length() != 0) {
						for (int j = 0; j < tagsJSONArray.length(); j++) {
							JSONObject jsonObject1 = tagsJSONArray.getJSONObject(j);
							ProductTagVO tagVO = new ProductTagVO();
							tagVO.setTitle(jsonObject1.getString(PARAM_TITLE));
							tagVO.setColor_code(jsonObject1.getString(PARAM_COLOR_CODE));
							productTagVOS.add(tagVO);
						}
						detailVOList.setProductTagVOS(productTagVOS);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					// Category entries with an empty id are skipped. Kept entries go both to this
					// item's own list and to the page-wide set.
					if (jsonObject.has(PARAM_CATEGORY)) {
						JSONArray jsonArray = jsonObject.getJSONArray(PARAM_CATEGORY);
						ArrayList<ProductCategoryVO> categoryList = new ArrayList<>(0);
						for (int j = 0; j < jsonArray.length(); j++) {
							JSONObject jsonObject1 = jsonArray.getJSONObject(j);
							ProductCategoryVO vo = new ProductCategoryVO();
							if (jsonObject1.getString(PARAM_ID) != null && !jsonObject1.getString(PARAM_ID).equalsIgnoreCase("")) {
								vo.setCategotyId(jsonObject1.getString(PARAM_ID));
								vo.setCategoryName(jsonObject1.getString(PARAM_NAME));
								categoryList.add(vo);
								categoryVOS.add(vo);
							}
						}
						detailVOList.setCategoryVOs(categoryList);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					detailVOList.setItemJson(jsonObject.toString());
					// Every item is handed the page-wide set, which later items in the loop keep
					// adding to.
					detailVOList.setProductCategoryVOs(categoryVOS);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					// These are reset before attribute_label is read. If the key is missing, the
					// read below throws and they stay empty, so this item's packages get empty
					// attribute maps instead of the previous item's.
					attributeList = new ArrayList<>();
					attributeHashMap = new HashMap<>();
					fullMap = new HashMap<>();
					JSONArray jsonArray = jsonObject.getJSONArray("attribute_label");
					detailVOList.setLabelArray(jsonArray);
					// attribute_options is required only when at least one label exists. If it, or
					// the option list for any label, is missing, the remaining labels are skipped.
					// Labels already added stay in attributeList, and the package step still uses
					// them.
					if (jsonArray != null) {
						if (jsonArray.length() > 0) {
							JSONObject attributeJSONOject = jsonObject.getJSONObject("attribute_options");
							detailVOList.setAttributeLableJSON(jsonArray.toString());
							detailVOList.setAttributeOptionJSON(attributeJSONOject.toString());
							Log.v("log_tag", "Here we defined Length "+jsonArray.length());
							AttributeLength = jsonArray.length();
							String keyString = "";
							String keyString1 = "";
							// true when the configured display order decides which key is colour and which is size
							boolean isReverse = false;
							for (int k = 0; k < jsonArray.length(); k++) {
								AttributeVO attributeVO = new AttributeVO();
								attributeVO.setId(jsonArray.getJSONObject(k)
										.getString("id"));
								attributeVO.setTitle(jsonArray.getJSONObject(k).getString("title"));
								attributeVO.setKey(jsonArray.getJSONObject(k).getString("key"));

								// One label puts its key in keyString. With two or more labels and
								// neither display setting configured, entry 0 goes to PARAM_COLOR
								// and entry 1 to PARAM_SIZES straight away. Otherwise entries 0
								// and 1 are captured for the comparison after the loop. Entries
								// past the second never become colour or size keys.
								if(AttributeLength < 2)
								{
									if(AttributeLength == 1)
									{
										keyString = jsonArray.getJSONObject(0).getString("key");
										Log.v("log_tag", "Attribute list 5 Here "+keyString);
										isReverse = true;
									}
								}
								else if(Tags.FirstDisplayInDetailsPage.equalsIgnoreCase("") && Tags.SecondDisplayInDetailsPage.equalsIgnoreCase(""))
								{
									if(k == 0)
									{
										PARAM_COLOR = jsonArray.getJSONObject(0).getString("key");
										keyString = jsonArray.getJSONObject(0).getString("key");
										Log.v("log_tag", "Attribute list 1 Here "+jsonArray.getJSONObject(0).getString("key"));
									}
									else if(k == 1)
									{
										PARAM_SIZES = jsonArray.getJSONObject(1).getString("key");
										keyString1 = jsonArray.getJSONObject(1).getString("key");
										Log.v("log_tag", "Attribute list 2 Here "+jsonArray.getJSONObject(1).getString("key"));
									}
									isReverse = false;
								}
								else
								{
									keyString = jsonArray.getJSONObject(0).getString("key");
									keyString1 = jsonArray.getJSONObject(1).getString("key");
									Log.v("log_tag", "Attribute list 3 Here "+keyString);
									Log.v("log_tag", "Attribute list 4 Here "+keyString1);
									isReverse = true;
								}

								// After the loop this holds the key of the last label reached.
								GET_KEY = jsonArray.getJSONObject(k).getString("key");
								// Options are looked up in attribute_options under the label's own
								// key. Each becomes a SubAttributeVO tagged with that parent key
								// and is kept both in an ordered list and in an id map. A repeated
								// option id keeps both list entries, but the map holds only the
								// later one.
								JSONArray optionArray = attributeJSONOject.getJSONArray(attributeVO.getKey());
								ArrayList<SubAttributeVO> subAttributeVOListList = new ArrayList<>(0);
								HashMap<String, SubAttributeVO> subAttributeMap1 = new HashMap<>(0);
								for (int d = 0; d < optionArray.length(); d++) {
									SubAttributeVO attributeVO1 = new SubAttributeVO();
									attributeVO1.setId(optionArray.getJSONObject(d).getString("id"));
									attributeVO1.setTitle(optionArray.getJSONObject(d).getString("title"));
									attributeVO1.setParent_key(attributeVO.getKey());
									subAttributeVOListList.add(attributeVO1);

									subAttributeMap1.put(attributeVO1.getId(), attributeVO1);
								}
								fullMap.put(attributeVO.getKey(), subAttributeMap1);
								attributeHashMap.put(attributeVO.getKey(), subAttributeVOListList);
								attributeList.add(attributeVO);
							}
								boolean isDifferent = false;
								// With two keys and a configured order, the matching is
								// case-insensitive. If entry 0 matches FirstDisplayInDetailsPage
								// and entry 1 matches SecondDisplayInDetailsPage, they keep their
								// order. If they match the other way round,
								// MultiAttributeProductService.flipHideOptionsForReversedAttributes
								// is called and the roles swap. Any other combination keeps entry
								// 0 as colour and entry 1 as size. For example, keys [size, color]
								// with First "color" and Second "size" give PARAM_COLOR "color"
								// and PARAM_SIZES "size".
								if(AttributeLength >= 2)
								{
									if(isReverse)
									{
										if(keyString.equalsIgnoreCase(Tags.FirstDisplayInDetailsPage))
										{
											if(keyString1.equalsIgnoreCase(Tags.SecondDisplayInDetailsPage))
											{
												isDifferent = true;
												PARAM_COLOR = keyString;
												PARAM_SIZES = keyString1;
											}


										}
										if(!isDifferent)
										{
											if(keyString.equalsIgnoreCase(Tags.SecondDisplayInDetailsPage) && keyString1.equalsIgnoreCase(Tags.FirstDisplayInDetailsPage))
											{
												MultiAttributeProductService.flipHideOptionsForReversedAttributes();
												PARAM_COLOR = keyString1;
												PARAM_SIZES = keyString;
											}
											else
											{
												PARAM_COLOR = keyString;
												PARAM_SIZES = keyString1;
											}
										}

									}
									else
									{
										PARAM_COLOR = keyString;
										PARAM_SIZES = keyString1;
									}
								}
								else if(AttributeLength == 1)
								{
									PARAM_COLOR = keyString;
								}


								// Reached only when every label's options were read. After an
								// earlier failure the item carries no attribute maps, even though
								// attributeList is partly filled.
								detailVOList.setSubAttributesMap(fullMap);
								detailVOList.setAttributeList(attributeList);
								detailVOList.setSubAttributeVOHashMap(attributeHashMap);

						}
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				try {
					// Each custom option is added to the list before its choices are read. An
					// option without a usable option array is therefore still kept, just without
					// choices.
					JSONArray optionJSONArray = jsonObject.getJSONArray(PARAM_CUSTOM_OPTIONS);
					ArrayList<CustomOptionVO> customOptionVOS = new ArrayList<>(0);
					for (int k = 0; k < optionJSONArray.length(); k++) {
						JSONObject subCustomOption = optionJSONArray.getJSONObject(k);
						CustomOptionVO customOptionVO = new CustomOptionVO();
						try {
							customOptionVO.setId(subCustomOption.getString("id"));
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							if (subCustomOption.has("index"))
								customOptionVO.setIndex(subCustomOption.getString("index"));
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							customOptionVO.setIs_required(subCustomOption.getString("is_required"));
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							customOptionVO.setName(subCustomOption.getString("name"));
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							customOptionVO.setType(subCustomOption.getString("type"));
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							customOptionVO.setPrice(subCustomOption.getDouble("price"));
						} catch (Exception e) {
							e.printStackTrace();
						}

						ArrayList<OptionVO> optionVOS = new ArrayList<>(0);
						customOptionVOS.add(customOptionVO);
						try {
							JSONArray optionArray = subCustomOption.getJSONArray("option");
							for (int l = 0; l < optionArray.length(); l++) {
								JSONObject subOptionJsonObject = optionArray.getJSONObject(l);
								OptionVO optionVO = new OptionVO();
								try {
									optionVO.setValue(subOptionJsonObject.getString("value"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									optionVO.setName(subOptionJsonObject.getString("name"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									optionVO.setType(subOptionJsonObject.getString("type"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									optionVO.setPrice(subOptionJsonObject.getDouble("price"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									optionVO.setpStock(subOptionJsonObject.getString("pstock"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									// Every parsed choice starts unselected.
									optionVO.setBln_Selection(false);
								} catch (Exception e) {
									e.printStackTrace();
								}
								optionVOS.add(optionVO);

							}
							customOptionVO.setmOptionVOs(optionVOS);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					detailVOList.setCustomOptionList(customOptionVOS);
				} catch (Exception e) {
					e.printStackTrace();
				}

					// Each package_details entry becomes a PackageVO. Its fields are read
					// independently, so a missing key leaves only that field at its default. A
					// missing package_details array leaves the item without a package list.
					try
					{
					ArrayList<PackageVO> arrayList1 = new ArrayList<PackageVO>(0);
					JSONArray optionJSONArray = jsonObject.getJSONArray(PARAM_PACKAGE_DETAILS);
					for(int d= 0;d<optionJSONArray.length();d++)
					{
						PackageVO vo = new PackageVO();
						try
						{
						// The entry's full JSON text is kept alongside the parsed fields.
						vo.setPackageDetialJSON(optionJSONArray.getJSONObject(d).toString());
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setConfig(optionJSONArray.getJSONObject(d).getString(PARAM_PACKAGE_CONFIGCOMBI));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setPurchaseTypeId(optionJSONArray.getJSONObject(d).getString("purchasetypeid"));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setSku(optionJSONArray.getJSONObject(d).getString("sku"));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setPrice(optionJSONArray.getJSONObject(d).getDouble("price"));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setSpecialPrice(optionJSONArray.getJSONObject(d).getDouble("specialprice"));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							// child_id fills the unique ID here and the child ID fields further
							// down. The package's own uniqueid goes to the sub-product id.
							vo.setUniqueID(optionJSONArray.getJSONObject(d).getString(PARAM_PACKAGE_CHILDID));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setChildID(optionJSONArray.getJSONObject(d).getString(PARAM_PACKAGE_CHILDID));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setAttributeId(optionJSONArray.getJSONObject(d).getString(PARAM_PACKAGE_CONFIGATT1));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							if (optionJSONArray.getJSONObject(d).has(PARAM_PACKAGE_COLORID))
								vo.setAttributeColor(optionJSONArray.getJSONObject(d).getString(PARAM_PACKAGE_COLORID));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setAttributeString(optionJSONArray.getJSONObject(d).getString(PARAM_PACKAGE_CONFIGCOMBI));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							// An empty specialprice string is set to 0.0, overriding the earlier
							// direct read, which throws on an empty string.
							if (optionJSONArray.getJSONObject(d).getString(PARAM_SPECIAL_PRICE).equalsIgnoreCase(""))
								vo.setSpecialPrice(0.0);
							else
								vo.setSpecialPrice(optionJSONArray.getJSONObject(d).getDouble(PARAM_SPECIAL_PRICE));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							if (optionJSONArray.getJSONObject(d).has(PARAM_PACKAGE_WEIGHT))
								vo.setWeight(optionJSONArray.getJSONObject(d).getString(PARAM_PACKAGE_WEIGHT));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setStr_ChildID(optionJSONArray.getJSONObject(d).getString("child_id"));

						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							// These three values start at 0 for every newly parsed package.
							vo.setPlusMinus(0);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setPieceCalculation(0);

						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setNormalPiece(0);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							// An empty discount becomes 0.0, while a missing key leaves it unset.
							// group_price further down follows the same rule.
							if (!optionJSONArray.getJSONObject(d).getString("discount").equalsIgnoreCase(""))
								vo.setDiscount(optionJSONArray.getJSONObject(d).getDouble("discount"));
							else
								vo.setDiscount(0.0);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setMinimumQuantity(optionJSONArray.getJSONObject(d).getDouble("minimum_quantity"));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setIncrementQuantity(optionJSONArray.getJSONObject(d).getDouble("qty_increment"));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							// maximum_quantity is stored twice, once as an int and once as its raw
							// string.
							vo.setMaximumQuantity(optionJSONArray.getJSONObject(d).getInt(PARAM_MAXIMUM_QTY));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setMaximumQty(optionJSONArray.getJSONObject(d).getString(PARAM_MAXIMUM_QTY));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setAvailableStock(optionJSONArray.getJSONObject(d).getInt("available_stock"));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setSubProductId(optionJSONArray.getJSONObject(d).getString("uniqueid"));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}

						try
						{
							if (optionJSONArray.getJSONObject(d).has(PARAM_PACKAGE_DIMENSION))
								vo.setDimensions(optionJSONArray.getJSONObject(d).getString(PARAM_PACKAGE_DIMENSION));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							if (optionJSONArray.getJSONObject(d).has(PARAM_PACKAGE_CUBE))
								vo.setCube(optionJSONArray.getJSONObject(d).getString(PARAM_PACKAGE_CUBE));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							JSONArray imageArray = optionJSONArray.getJSONObject(d).getJSONArray(PARAM_PRODUCT_IMAGES_URL);
							ArrayList<String> listVOS = new ArrayList<>(0);
							for(int d1 = 0;d1<imageArray.length();d1++)
							{
								listVOS.add(imageArray.getString(d1));
							}
							vo.setImageUrls(listVOS);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setStockStatus(optionJSONArray.getJSONObject(d).getInt("stock_status"));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							// price fills both the package's price and its package price.
							vo.setPackagePrice(optionJSONArray.getJSONObject(d).getDouble(PARAM_PRICE));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							if (optionJSONArray.getJSONObject(d).getString(PARAM_SPECIAL_PRICE).equalsIgnoreCase(""))
								vo.setSpecialPrice(0.0);
							else
								vo.setSpecialPrice(optionJSONArray.getJSONObject(d).getDouble(PARAM_SPECIAL_PRICE));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							// Each attribute key overwrites size in turn, so the value under the
							// last key wins. For example, with keys [color, size], size ends as
							// the entry's size value. A missing key stops the loop and keeps the
							// last value read.
							for(int d12 = 0;d12<attributeList.size();d12++)
							{
								vo.setSize(optionJSONArray.getJSONObject(d).getString(attributeList.get(d12).getKey()));
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setConfigAttribute1(optionJSONArray.getJSONObject(d).getString(PARAM_PACKAGE_CONFIGATT1));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setConfigCombiNation(optionJSONArray.getJSONObject(d).getString(PARAM_PACKAGE_CONFIGCOMBI));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setDisplayPieceCalculation(optionJSONArray.getJSONObject(d).getString(PARAM_ONE_PIECE_CALCULATION));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setOneMRPPrice(optionJSONArray.getJSONObject(d).getString(PARAM_ONE_MRP_PRICE));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setTwoWSPPrice(optionJSONArray.getJSONObject(d).getString(PARAM_TWO_WSP_PRICE));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setConfigAttribute2(optionJSONArray.getJSONObject(d).getString(PARAM_PRODUCT_CONFIG_ATTRIBUTE2));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}

						try
						{
							// Colour and size codes are read under the keys chosen in the
							// attribute step, which is why attributes must be parsed before
							// packages. For an item without attributes, the keys left by the
							// previous item or call apply.
							vo.setColorCode(optionJSONArray.getJSONObject(d).getString(PARAM_COLOR));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setSizeCode(optionJSONArray.getJSONObject(d).getString(PARAM_SIZES));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							// The item's attribute label and option JSON strings are copied into
							// each package. When the item had no attribute labels, these are
							// whatever the item's defaults are.
							vo.setJSONLabel(detailVOList.getAttributeLableJSON());
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try
						{
							vo.setJSONOptions(detailVOList.getAttributeOptionJSON());

						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						try {
							if (!optionJSONArray.getJSONObject(d).getString("group_price").equalsIgnoreCase(""))
								vo.setGroupPrice(optionJSONArray.getJSONObject(d).getDouble("group_price"));
							else
								vo.setGroupPrice(0.0);
						} catch (Exception e) {
							e.printStackTrace();
						}

						try {
							Log.v("log_tag", "Here Product Listing Service New "+detailVOList.getProductId());
							// Each package carries its parent item's product id.
							vo.setProductId(detailVOList.getProductId());
						} catch (Exception e) {
							e.printStackTrace();
						}
						HashMap<String, SubAttributeVO> subAttributeVOHashMap = new HashMap<>(0);

						// For each of the item's attributes, the package's value under that key is
						// resolved to an option title through fullMap. If the key is missing, or
						// the id is not among the item's options so the lookup yields null, that
						// attribute is absent from the map. For example, a package with color "12"
						// maps color to the option whose id is "12".
						for (int k = 0; k < attributeList.size(); k++) {
							try {
								SubAttributeVO subAttributeVO = new SubAttributeVO();
								subAttributeVO.setParent_key(attributeList.get(k).getKey());
								subAttributeVO.setId(optionJSONArray.getJSONObject(d).getString(attributeList.get(k).getKey()));
								subAttributeVO.setTitle(fullMap.get(attributeList.get(k).getKey()).get(subAttributeVO.getId()).getTitle());
								subAttributeVOHashMap.put(attributeList.get(k).getKey(), subAttributeVO);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						vo.setAttributeMap(subAttributeVOHashMap);
						arrayList1.add(vo);
					}
					detailVOList.setPackageList(arrayList1);
				}catch (Exception e) {
					e.printStackTrace();
				}
				finally {
				}
				// Every item is added, even when most of its fields failed to parse.
				mlist.add(detailVOList);
			}
			searchVO.setProductDetailVOs(mlist);
			searchVO.setProductCategoryVOs(categoryVOS);
			responseVO.setData(searchVO);
		} catch (Exception e) {

			// The result keeps any status and msg set before the failure but carries no data.
			e.printStackTrace();

			ProductDetailVO productVO = new ProductDetailVO();
			productVO.setStatus(false);
			productVO.setMsg("exception");

		} finally {
		}
		return responseVO;
	}


	/**
	 * Only url and the flag false are handed to HttpConnector.getMethodForAllData; param and
	 * context do not reach the connector. Whatever the server needs must therefore already be in
	 * the URL.
	 */
	public JSONObject sendRequest(String url, JSONObject param, Context context) throws Exception {

		new ArrayList<>(0);
		try {
			JSONObject jObject = HttpConnector.getMethodForAllData(url, false);
			Utility.debugger("jvs Url product listing ---" + url);
			return jObject;
		} catch (MalformedURLException e) {
			// Each branch logs only the exception type and rethrows the same exception, so callers
			// decide how to recover.
			Utility.debugger("MalformedURLException");
			e.printStackTrace();
			throw e;
		} catch (SocketTimeoutException e) {
			Utility.debugger("SocketTimeoutException");
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			Utility.debugger("IOException");
			e.printStackTrace();
			throw e;
		} catch (JSONException e) {
			Utility.debugger("JSONException");
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			Utility.debugger("Exception");
			e.printStackTrace();
			throw e;
		} finally {
		}
	}

	/**
	 * Callback type with a single method that receives an untyped object.
	 */
	public interface UpdateUI {
		void setData(Object obj);

	}
}
