// Stand-in for the shop's server: one request to the stub store backend, with every parameter it carries.
package com.fendano.FIKSOS.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A request as the app sends it, in one of its three forms:
 * <ul>
 * <li>HttpConnector.getJSONObject: POST of {"data": {...}} (JSON; the checkout's is {"data": [{...}]}) with the
 * headers authkey and seller_id,</li>
 * <li>HttpConnector.getMethodForAllData: GET with a query string,</li>
 * <li>PostParseGet.postHttpURL: POST of multipart form fields (a field "pic" is a file).</li>
 * </ul>
 * All parameters end up in {@link #p}: the query string first, then the fields of the body
 * (the object under "data" when the body is wrapped so), then the form fields.
 */
final class Req {

    final String method;
    final String path;
    /** The endpoint name: the last segment of the path, or the form field "module". */
    String name;
    final Map<String, String> headers = new HashMap<>();
    final JsonObject p = new JsonObject();
    /** Uploaded files by field name. */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The body as it came, for the log. */
    String rawBody = "";

    Req(String method, String path, String query, Map<String, String> headers, String contentType, byte[] body) {
        this.method = method;
        this.path = path;
        for (Map.Entry<String, String> e : headers.entrySet()) {
            this.headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
        }
        if (query != null) {
            parseForm(query);
        }
        if (body != null && body.length > 0) {
            String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
            if (ct.startsWith("multipart/")) {
                parseMultipart(contentType, body);
                rawBody = p.toString();
            } else {
                rawBody = new String(body, StandardCharsets.UTF_8);
                String trimmed = rawBody.trim();
                if (trimmed.startsWith("{")) {
                    JsonObject json = JsonParser.parseString(trimmed).getAsJsonObject();
                    JsonObject data = json;
                    if (json.has("data") && json.get("data").isJsonObject()) {
                        data = json.getAsJsonObject("data");
                    } else if (json.has("data") && json.get("data").isJsonArray() && json.getAsJsonArray("data").size() > 0
                            && json.getAsJsonArray("data").get(0).isJsonObject()) {
                        // the checkout sends {"data": [order]} (PaymentRequestVO)
                        data = json.getAsJsonArray("data").get(0).getAsJsonObject();
                    }
                    for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                        p.add(e.getKey(), e.getValue());
                    }
                } else if (ct.startsWith("application/x-www-form-urlencoded") || trimmed.contains("=")) {
                    parseForm(trimmed);
                }
            }
        }
    }

    /** The parameter as text; "" when absent or null. Arrays and objects come as their JSON text. */
    String str(String key) {
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive()) {
            return e.getAsString().trim();
        }
        return e.toString();
    }

    /** The first non-empty one of the parameters. */
    String any(String... keys) {
        for (String k : keys) {
            String v = str(k);
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    boolean has(String key) {
        return !str(key).isEmpty();
    }

    int intOf(String key, int def) {
        try {
            return (int) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double dbl(String key, double def) {
        try {
            return Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A parameter that is a JSON array, sent either as an array or as its text. */
    JsonArray array(String key) {
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull()) {
            return new JsonArray();
        }
        if (e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        String s = e.getAsString().trim();
        if (s.startsWith("[")) {
            return JsonParser.parseString(s).getAsJsonArray();
        }
        JsonArray single = new JsonArray();
        if (!s.isEmpty()) {
            single.add(s);
        }
        return single;
    }

    /** A parameter that is a JSON object, sent either as an object or as its text. */
    JsonObject object(String key) {
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull()) {
            return new JsonObject();
        }
        if (e.isJsonObject()) {
            return e.getAsJsonObject();
        }
        String s = e.getAsString().trim();
        if (s.startsWith("{")) {
            return JsonParser.parseString(s).getAsJsonObject();
        }
        return new JsonObject();
    }

    String header(String name) {
        String v = headers.get(name.toLowerCase(Locale.ROOT));
        return v == null ? "" : v;
    }

    /** The store the app talks to: header seller_id (or seller-id), else the parameters. */
    String sellerId() {
        String s = header("seller_id");
        if (s.isEmpty()) {
            s = header("seller-id");
        }
        if (s.isEmpty()) {
            s = any("seller_id", "supplierid", "supplier_id");
        }
        return s;
    }

    private void parseForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!k.isEmpty()) {
                p.add(k, new JsonPrimitive(v));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void parseMultipart(String contentType, byte[] body) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            String t = part.trim();
            if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = t.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String partHeaders = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF before the next delimiter
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(body, contentStart, Math.max(0, contentEnd - contentStart));
            String fieldName = null;
            boolean isFile = false;
            for (String line : partHeaders.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) {
                    for (String attr : line.split(";")) {
                        String a = attr.trim();
                        if (a.startsWith("name=")) {
                            fieldName = a.substring(5).replace("\"", "");
                        } else if (a.startsWith("filename=")) {
                            isFile = true;
                        }
                    }
                }
            }
            if (fieldName != null) {
                if (isFile) {
                    files.put(fieldName, content.toByteArray());
                    p.addProperty(fieldName, fieldName + ".upload");
                } else {
                    p.addProperty(fieldName, new String(content.toByteArray(), StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
