// Stand-in for the shop's server: the stub store backend that the FIKSOS app talks to in tests and runs.
package com.fendano.FIKSOS.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * A small HTTP server on 127.0.0.1 and a free port that answers every call of the app from the
 * seed data (fiksos-seed.json) and the state it keeps in memory ({@link Shop}).
 * <p>
 * Paths: the app appends each endpoint name (Tags.*Webservice, whose value is its own name) to
 * AllURL.NEW_CRM1_URL, so the last segment of the path names the endpoint, whatever folder comes
 * before it ("/api_1_0/GetAllCartWebservice"); the settings call is BASE_URL + "GetAppVersion";
 * the multipart calls of PostParseGet post to NEW_CRM1_URL itself with the endpoint in the field
 * "module". "/images/NAME.png" serves the pictures the seed names, "/lang/CODE.json" the language files.
 * <p>
 * Tests: {@code StoreBackend backend = StoreBackend.start(); System.setProperty("fiksos.base_url",
 * backend.baseUrl()); ... backend.lastCode("jane@example.com"); backend.stop();}
 * Start command: {@code java -cp <test classpath> com.fendano.FIKSOS.stubs.backend.StoreBackend [port]}.
 */
public final class StoreBackend {

    /** Name of the seed on the (test) classpath. */
    public static final String SEED_RESOURCE = "/fiksos-seed.json";

    private static final Pattern GET_INFO = Pattern.compile("getinfo(_\\d+)*\\.php");
    private static final Pattern ORDER = Pattern.compile("order(_\\d+)*\\.php");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Shop shop;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final List<Req> requests = Collections.synchronizedList(new ArrayList<>());

    /** One endpoint: answers a request with the JSON the app's parser for that call reads. */
    interface Endpoint {
        JsonElement answer(Req req);
    }

    private StoreBackend(JsonObject seed, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        shop = new Shop(seed);
        shop.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        new SettingsApi(shop).register(routes);
        new CatalogApi(shop).register(routes);
        new AccountApi(shop).register(routes);
        new CartApi(shop).register(routes);
        new OrderApi(shop).register(routes);
        new FormsApi(shop).register(routes);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "fiksos-stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server with the seed of the classpath (or stubs/backend/resources when run from the project). */
    public static StoreBackend start() {
        return start(loadSeed());
    }

    /** Starts a server with the given seed (for a test that needs other data). */
    public static StoreBackend start(JsonObject seed) {
        return start(seed, 0);
    }

    static StoreBackend start(JsonObject seed, int port) {
        try {
            return new StoreBackend(seed.deepCopy(), port);
        } catch (IOException e) {
            throw new IllegalStateException("The stub backend could not start", e);
        }
    }

    /** The seed as shipped, for a test that changes a copy of it before {@link #start(JsonObject)}. */
    public static JsonObject loadSeed() {
        try (InputStream in = StoreBackend.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader).getAsJsonObject();
                }
            }
            Path file = Paths.get("stubs", "backend", "resources", "fiksos-seed.json");
            return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("No seed " + SEED_RESOURCE, e);
        }
    }

    /** "http://127.0.0.1:PORT/": the value for the system property fiksos.base_url. */
    public String baseUrl() {
        return shop.baseUrl();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The data and state of the shop (customers, carts, orders, ...), for what a test can't see otherwise. */
    public Shop shop() {
        return shop;
    }

    /** The last one-time code the backend sent to this email address or phone number (null if none). */
    public String lastCode(String emailOrPhone) {
        synchronized (shop) {
            return shop.lastCode(emailOrPhone);
        }
    }

    /**
     * Adds an active customer with a password and a phone number but no address, as a verified
     * sign-up leaves it (a test's own account, e.g. one whose password the test changes).
     */
    public Shop.Customer addCustomer(String email, String password, String firstname, String lastname, String phoneCode, String mobile) {
        synchronized (shop) {
            Shop.Customer c = new Shop.Customer(shop.newId());
            c.email = email.toLowerCase();
            c.password = password;
            c.firstname = firstname;
            c.lastname = lastname;
            c.phoneCode = phoneCode;
            c.mobile = mobile;
            c.groupId = shop.appValue("customer_group_id");
            c.gender = "";
            c.dob = "";
            c.language = "";
            c.referralCode = (firstname.replaceAll("[^A-Za-z]", "") + c.id).toUpperCase();
            shop.customers.put(c.id, c);
            return c;
        }
    }

    /** Changes one setting of the settings ("version") answer, e.g. ("multi_store", "0"). */
    public void setting(String key, String value) {
        synchronized (shop) {
            shop.settings().addProperty(key, value);
        }
    }

    /** Changes one app value of the home answer (the seed's "app"), e.g. ("delivery_type", "3"): delivery or pickup. */
    public void appValue(String key, String value) {
        synchronized (shop) {
            shop.app().addProperty(key, value);
        }
    }

    /**
     * Moves an order (by its code, e.g. "FK5003") to a status, as the store does when it ships or
     * delivers it: "Processing", "Complete" (its items can then be returned) or "Canceled".
     * The customer gets a notification.
     */
    public void setOrderStatus(String orderCode, String status) {
        synchronized (shop) {
            for (Shop.Order o : shop.orders) {
                if (o.data.get("order_code").getAsString().equalsIgnoreCase(orderCode) || o.id.equals(orderCode)) {
                    OrderApi.setStatus(shop, o, status);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("No order " + orderCode);
    }

    /**
     * Adds an active customer account (as a verified sign-up would), so that a test has carts,
     * addresses and orders of its own: one default address in San Francisco, the mobile number
     * 555 and its id in 7 digits.
     */
    public Shop.Customer addCustomer(String firstname, String email, String password) {
        synchronized (shop) {
            Shop.Customer c = new Shop.Customer(shop.newId());
            c.firstname = firstname;
            c.lastname = "Tester";
            c.email = email.toLowerCase();
            c.password = password;
            c.phoneCode = "1";
            c.mobile = "555" + String.format("%07d", Integer.parseInt(c.id));
            c.groupId = shop.appValue("customer_group_id");
            c.gender = "";
            c.dob = "";
            c.language = "en";
            c.referralCode = (firstname.replaceAll("[^A-Za-z]", "") + c.id).toUpperCase();
            JsonObject a = new JsonObject();
            a.addProperty("address_id", "1" + c.id);
            a.addProperty("firstname", firstname);
            a.addProperty("lastname", c.lastname);
            a.addProperty("company", "");
            a.addProperty("street", "1 Test Street");
            a.addProperty("street1", "");
            a.addProperty("city", "San Francisco");
            a.addProperty("region", "California");
            a.addProperty("region_id", "1");
            a.addProperty("country_id", "US");
            a.addProperty("postcode", "94105");
            a.addProperty("telephone", c.mobile);
            a.addProperty("is_default", "1");
            c.addresses.add(a);
            shop.customers.put(c.id, c);
            return c;
        }
    }

    /** Sends a notification to a customer (by email address), as a push message of the store would. */
    public void notifyCustomer(String email, String title, String message, String productId) {
        synchronized (shop) {
            Shop.Customer c = shop.customerByEmail(email);
            if (c == null) {
                throw new IllegalArgumentException("No customer " + email);
            }
            AccountApi.notify(shop, c, title, message, "", productId);
        }
    }

    /** Adds a verified customer who can log in with this email address and password, as the store's admin would. */
    public void addCustomer(String email, String password, String firstname, String lastname) {
        addCustomer(email, password, firstname, lastname, "", "");
    }

    /** Names of the endpoints called so far, in order. */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** Parameters of the last call of this endpoint (null if it was not called). */
    public JsonObject lastRequest(String endpoint) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (endpoint.equals(requests.get(i).name)) {
                    return requests.get(i).p.deepCopy();
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
                if (!e.getValue().isEmpty()) {
                    headers.put(e.getKey(), e.getValue().get(0));
                }
            }
            String last = lastSegment(path);
            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", image(last));
                return;
            }
            if (last.equals("PublicIPAddressWebservice")) {
                // the address the caller is seen from (FetchPublicIPAddress)
                calls.add(last);
                send(exchange, 200, "text/plain", exchange.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(exchange.getRequestMethod(), path, query, headers,
                    exchange.getRequestHeaders().getFirst("Content-Type"), body);
            JsonElement answer;
            synchronized (shop) {
                if (last.endsWith(".json") && shop.languageByFile(last) != null) {
                    req.name = last;
                    answer = shop.languageFile(shop.languageByFile(last));
                } else {
                    req.name = path.startsWith("/pay/") ? "pay" : routeName(last, req);
                    Endpoint endpoint = routes.get(req.name);
                    if (endpoint == null) {
                        answer = Shop.fail("Unknown endpoint " + req.name);
                    } else {
                        answer = endpoint.answer(req);
                    }
                }
            }
            calls.add(req.name);
            requests.add(req);
            if (req.name.equals("pay")) {
                // the payment page is a page of a browser (FragmentPaymentWebview reads its body)
                send(exchange, 200, "text/html; charset=utf-8", paymentPage(answer).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JsonObject error = Shop.fail("Server error: " + e);
            send(exchange, 500, "application/json; charset=utf-8", error.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The endpoint a path names: its last segment, the versioned php scripts by their plain name, else the field "module". */
    private String routeName(String last, Req req) {
        if (GET_INFO.matcher(last).matches()) {
            return "getinfo.php";
        }
        if (ORDER.matcher(last).matches()) {
            return "order.php";
        }
        if (routes.containsKey(last)) {
            return last;
        }
        String module = req.str("module");
        if (!module.isEmpty()) {
            return module;
        }
        return last;
    }

    private static String lastSegment(String path) {
        String p = path;
        while (p.endsWith("/") && p.length() > 1) {
            p = p.substring(0, p.length() - 1);
        }
        int slash = p.lastIndexOf('/');
        return slash >= 0 ? p.substring(slash + 1) : p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The online payment page: the amount with a link to pay and one to cancel; the page each link
     * leads to has the answer's JSON as its body, which the app reads.
     */
    private static String paymentPage(JsonElement answer) {
        JsonObject data = answer.getAsJsonObject().getAsJsonObject("data");
        if (!"2".equals(Shop.str(data, "status"))) {
            return answer.toString();
        }
        return "<html><head><title>FIKSOS payment</title></head><body><h1>" + Shop.str(data, "msg") + "</h1>"
                + "<a id=\"pay\" href=\"" + Shop.str(data, "pay_url") + "\">Pay now</a> "
                + "<a id=\"cancel\" href=\"" + Shop.str(data, "cancel_url") + "\">Cancel the payment</a></body></html>";
    }

    /** A plain picture for an image name of the seed: a square in a colour taken from the name. */
    private static byte[] image(String name) throws IOException {
        BufferedImage picture = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int hash = name.hashCode();
        Color colour = new Color(80 + (hash & 0x7F), 80 + ((hash >> 8) & 0x7F), 80 + ((hash >> 16) & 0x7F));
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                picture.setRGB(x, y, (x < 4 || y < 4 || x > 91 || y > 91) ? Color.WHITE.getRGB() : colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    /** Runs the backend until the process is stopped; prints its base URL (pass it as -Dfiksos.base_url=...). */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StoreBackend backend = start(loadSeed(), port);
        System.out.println(backend.baseUrl());
        Thread.currentThread().join();
    }

}
