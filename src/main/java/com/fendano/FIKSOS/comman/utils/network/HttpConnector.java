/*
 * Static helpers that call a remote URL, attach an authkey header and a seller id header, and hand
 * back the response body as a JSONObject or as plain text. The seller id header is named
 * "seller_id" when Tags.bln_App_Live_OR_S3Test is true and "seller-id" when it is false.
 * getJSONObject posts a JSON payload through Apache HttpClient. getMethodForAllData sends a GET
 * through either HttpClient or HttpURLConnection, and getMethodStringOnly sends a GET through
 * HttpURLConnection without parsing. Each one logs the elapsed time through Utility.debugger, and
 * every caught exception is logged and then rethrown unchanged.
 */
package com.fendano.FIKSOS.comman.utils.network;

import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpConnector {

	// ######################################## ALL JSON method ###################################################################
	/**
	 * JSON connector
	 */
	public static JSONObject getJSONObject(String url, JSONObject payload)
			throws Exception {
		// Stays null, and is returned as null, only when execute yields no response object; parse
		// failures throw instead.
		JSONObject jObject = null;
		long startTime = System.currentTimeMillis();
		// http client
		HttpClient httpClient = new DefaultHttpClient();
		// Only the connection-establishment phase is bounded here, to 10000 ms; no read timeout is
		// set on this client.
		HttpConnectionParams.setConnectionTimeout(
				httpClient.getParams(), 10000 /* 10 seconds */);

		try {
			HttpPost httpPost = new HttpPost(url);

			httpPost.setHeader("authkey", Tags.AUTHKEY);
			// The same header-name switch appears in all four request paths, so the header name is
			// decided per request from the current flag value.
			if (Tags.bln_App_Live_OR_S3Test) {
				httpPost.setHeader("seller_id", Tags.SUPPLIER_ID);
			} else {
				httpPost.setHeader("seller-id", Tags.SUPPLIER_ID);
			}
			// A null payload makes toString throw a NullPointerException, which the final catch
			// logs and rethrows.
			StringEntity se = new StringEntity(payload.toString(), "UTF-8");
			se.setContentType(new BasicHeader("Content-Type",
					"application/json"));
			httpPost.setEntity(se);

			HttpResponse httpResponse = httpClient.execute(httpPost);

			if (null != httpResponse) {
				// The whole body is read as a string and parsed without checking the HTTP status,
				// so an error page that is not a JSON object ends in a JSONException.
				String responseStr = EntityUtils.toString(httpResponse
						.getEntity());
				jObject = new JSONObject(responseStr);
				
				long endTime = System.currentTimeMillis();
                // This holds milliseconds despite its name; TimeUnit then truncates to whole
                // seconds, so 2999 ms is logged as 2.
                long timeInSeconds = endTime - startTime;
                
                 Utility.debugger("Android time in seconds>>>"+TimeUnit.MILLISECONDS.toSeconds(timeInSeconds));
			}
			
		} catch (final MalformedURLException ex) {
			Utility.debugger("Android getJSONObject2 MalformedURLException message..."
					+ ex.toString());
			// SocketTimeoutException extends IOException, so its catch must come before the
			// IOException catch, or that catch would take it and the timeout-specific logging
			// would be lost.
			throw ex;
		} catch (final java.net.SocketTimeoutException ex) {
			Utility.debugger("Android getJSONObject2 SocketTimeoutException message..."
					+ ex.getMessage());
			Utility.debugger("Android getJSONObject2 SocketTimeoutException string..."
					+ ex.toString());
			throw ex;
		} catch (final IOException ex) {
			Utility.debugger("Android getJSONObject2 IOException message..."
					+ ex.toString());
			throw ex;
		} catch (final JSONException ex) {
			Utility.debugger("Android getJSONObject2 JSONException message..."
					+ ex.toString());
			throw ex;
		} catch (final Exception ex) {
			Utility.debugger("Android getJSONObject2 Exception message..."
					+ ex.toString());
			throw ex;
		}
		return jObject;
	}

		/**
	 * JSON connector
	 */
	public static JSONObject getMethodForAllData(String url,boolean useHttpClient)
			throws Exception {
		JSONObject jObject = null;
		BufferedReader reader = null;
		// When true, the request goes through HttpClient with a 10 s connect limit; otherwise it
		// goes through HttpURLConnection with 15 s connect and read limits.
		if(useHttpClient){
			HttpClient httpClient = null;
			long startTime = System.currentTimeMillis();
		try {
		
			// http client
			httpClient = new DefaultHttpClient();
			// A new client is built on every call, so no connection or setting carries over
			// between calls.
			HttpConnectionParams.setConnectionTimeout(
					httpClient.getParams(), 10000 /* 10 seconds */);
			
			HttpGet httpGet = new HttpGet(url);

			httpGet.setHeader("authkey", Tags.AUTHKEY);
			if (Tags.bln_App_Live_OR_S3Test) {
				httpGet.setHeader("seller_id", Tags.SUPPLIER_ID);
			} else {
				httpGet.setHeader("seller-id", Tags.SUPPLIER_ID);
			}
		
			HttpResponse httpResponse = httpClient.execute(httpGet);

			if (null != httpResponse) {
				String responseStr = EntityUtils.toString(httpResponse
						.getEntity());
				jObject = new JSONObject(responseStr);
				long endTime = System.currentTimeMillis();
                long timeInSeconds = endTime - startTime;
                
                 Utility.debugger("Android time in seconds>>>"+TimeUnit.MILLISECONDS.toSeconds(timeInSeconds));
			}
			
		} catch (final MalformedURLException ex) {
			Utility.debugger("Android getJSONObject2 MalformedURLException message..."
					+ ex.toString());
			throw ex;
		} catch (final java.net.SocketTimeoutException ex) {
			Utility.debugger("Android getJSONObject2 SocketTimeoutException message..."
					+ ex.getMessage());
			Utility.debugger("Android getJSONObject2 SocketTimeoutException string..."
					+ ex.toString());
			throw ex;
		} catch (final IOException ex) {
			Utility.debugger("Android getJSONObject2 GET IOException message..."
					+ ex.toString());
			throw ex;
		} catch (final JSONException ex) {
			Utility.debugger("Android getJSONObject2 JSONException message..."
					+ ex.toString());
			throw ex;
		} catch (final Exception ex) {
			Utility.debugger("Android getJSONObject2 Exception message..."
					+ ex.toString());
			throw ex;
		}
		}else{
		
		String content;
		long startTime = System.currentTimeMillis();
		try {
			
			HttpURLConnection connection = (HttpURLConnection) new URL(url)
					.openConnection();
			connection.setRequestMethod("GET");
	        // Both timeouts are in milliseconds, so a stalled read or connect fails with
	        // SocketTimeoutException after 15 seconds.
	        connection.setReadTimeout(15000);
	        connection.setConnectTimeout(15000);
			connection.setRequestProperty("authkey", Tags.AUTHKEY);
			if (Tags.bln_App_Live_OR_S3Test) {
				connection.setRequestProperty("seller_id", Tags.SUPPLIER_ID);
			} else {
				connection.setRequestProperty("seller-id", Tags.SUPPLIER_ID);
			}
			connection.connect();
			
			// Read the input stream into a String
		InputStream inputStream = connection.getInputStream();
		// No charset is given, so the body is decoded with the platform default charset, not with
		// any charset the server declares.
		InputStreamReader in = new InputStreamReader(inputStream);
		reader = new BufferedReader(in);
		StringBuilder buffer = new StringBuilder();

		// readLine strips line terminators, so a multi-line body is joined into one line; JSON
		// tolerates this, but whitespace inside string values that spanned lines would change.
		for (;;) {
			String line = reader.readLine();
			if (line == null) {
				break;
			}
			buffer.append(line);
		}
		// Closing here and again in the finally block is harmless, because closing a
		// BufferedReader twice has no further effect.
		reader.close();
		in.close();
		content = buffer.toString();
			if (null != content) {
				// An empty body yields "", which the JSONObject constructor rejects with a
				// JSONException.
				jObject = new JSONObject(content);
				long endTime = System.currentTimeMillis();
                long timeInSeconds = endTime - startTime;
                
                 Utility.debugger("Android time in seconds>>>"+TimeUnit.MILLISECONDS.toSeconds(timeInSeconds));
			}
			
		} catch (final MalformedURLException ex) {
			Utility.debugger("Android getJSONObject2 MalformedURLException message..."
					+ ex.toString());
			throw ex;
		} catch (final java.net.SocketTimeoutException ex) {
			Utility.debugger("Android getJSONObject2 SocketTimeoutException message..."
					+ ex.getMessage());
			Utility.debugger("Android getJSONObject2 SocketTimeoutException string..."
					+ ex.toString());
			throw ex;
		} catch (final IOException ex) {
			Utility.debugger("Android getJSONObject2 GET IOException message..."
					+ ex.toString());
			throw ex;
		} catch (final JSONException ex) {
			Utility.debugger("Android getJSONObject2 JSONException message..."
					+ ex.toString());
			throw ex;
		} catch (final Exception ex) {
			Utility.debugger("Android getJSONObject2 Exception message..."
					+ ex.toString());
			throw ex;
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
	}
		return jObject;
	}

		/**
		 * Sends the same authenticated GET as the non-HttpClient branch of getMethodForAllData and
		 * returns the raw body text, with lines joined without separators. An empty body gives "",
		 * and failures are rethrown rather than returned as null.
		 */
		public static String getMethodStringOnly(String url)
			throws Exception {
		
		BufferedReader reader = null;
		String content = null;		
		long startTime = System.currentTimeMillis();
		try {
			
			HttpURLConnection connection = (HttpURLConnection) new URL(url)
					.openConnection();
			connection.setRequestMethod("GET");
	        connection.setReadTimeout(15000);
	        connection.setConnectTimeout(15000);
			connection.setRequestProperty("authkey", Tags.AUTHKEY);
			if (Tags.bln_App_Live_OR_S3Test) {
				connection.setRequestProperty("seller_id", Tags.SUPPLIER_ID);
			} else {
				connection.setRequestProperty("seller-id", Tags.SUPPLIER_ID);
			}
			connection.connect();
			
			// Read the input stream into a String
		InputStream inputStream = connection.getInputStream();
		InputStreamReader in = new InputStreamReader(inputStream);
		reader = new BufferedReader(in);
		StringBuilder buffer = new StringBuilder();

		for (;;) {
			String line = reader.readLine();
			if (line == null) {
				break;
			}
			buffer.append(line);
		}
		reader.close();
		in.close();
			// The elapsed-time log below always runs, because the string built here is never null.
			content = buffer.toString();
			if (null != content) {
				long endTime = System.currentTimeMillis();
                long timeInSeconds = endTime - startTime;
                
                 Utility.debugger("Android time in seconds>>>"+TimeUnit.MILLISECONDS.toSeconds(timeInSeconds));
			}
			
		} catch (final MalformedURLException ex) {
			Utility.debugger("Android getJSONObject2 MalformedURLException message..."
					+ ex.toString());
			throw ex;
		} catch (final java.net.SocketTimeoutException ex) {
			Utility.debugger("Android getJSONObject2 SocketTimeoutException message..."
					+ ex.getMessage());
			Utility.debugger("Android getJSONObject2 SocketTimeoutException string..."
					+ ex.toString());
			throw ex;
		} catch (final IOException ex) {
			Utility.debugger("Android getJSONObject2 GET IOException message..."
					+ ex.toString());
			throw ex;
		}  catch (final Exception ex) {
			Utility.debugger("Android getJSONObject2 Exception message..."
					+ ex.toString());
			throw ex;
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
	
		return content;		
	}
}
