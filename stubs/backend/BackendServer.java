/*
 * Stand-in for the taxi backend that the app talks to (the real server can't be had here).
 * A small HTTP server on 127.0.0.1 that keeps its state in memory and does the work of the
 * app's 24 REST calls: phone codes and tokens, users, service-area settings, reverse geocoding
 * and autocomplete over the address table in addresses.json, estimates from the straight-line
 * distance, bookings whose status moves on as time passes, bookmarks, discounts and time zones.
 * Run: java -cp <classes> backend.BackendServer [port]   (default port 8089, or -Dbackend.port)
 */
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** The statuses a booking passes through, in order, as the app knows them. */
    static final String[] STATUSES = {"New", "Dispatching", "CarAssigned", "CarOnTheWay", "CarAtPickup", "PassengerOnBoard", "Done"};
    static final int PAGE_SIZE = 10;

    private final JsonObject config;
    private final JsonArray addresses;
    private final long statusStepMillis;
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    final Map<String, String> pendingCodes = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, Booking> bookings = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> bookmarks = new HashMap<>();
    private final Map<String, List<Integer>> activatedDiscounts = new HashMap<>();
    private final Map<String, List<Integer>> usedDiscounts = new HashMap<>();
    private int nextBookingId = 1001;
    private int nextBookmarkId = 1;

    /** One booking and the moment its status clock started. */
    static final class Booking {
        JsonObject json;
        String owner;
        long startedAt;
        boolean cancelled;
    }

    public BackendServer(long statusStepMillis) {
        this.config = JsonParser.parseString(resource("config.json")).getAsJsonObject();
        this.addresses = JsonParser.parseString(resource("addresses.json")).getAsJsonArray();
        this.statusStepMillis = statusStepMillis;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8089);
        BackendServer backend = new BackendServer(Long.getLong("backend.statusStepMillis", 15000L));
        backend.start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + backend.port() + "/");
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The code that the last auth/register sent to this number, as the SMS would carry it. */
    public String lastCode(String phoneNumber) {
        return pendingCodes.get(phoneNumber);
    }

    private static String resource(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("backend resource missing: " + name, e);
        }
    }

    /** A failed call: the HTTP status and the app's error body {title, detail}. */
    static final class Failure extends Exception {
        final int status;
        final String title;

        Failure(int status, String title, String detail) {
            super(detail);
            this.status = status;
            this.title = title;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            synchronized (this) {
                body = route(exchange);
            }
        } catch (Failure f) {
            status = f.status;
            JsonObject error = new JsonObject();
            error.addProperty("title", f.title);
            error.addProperty("detail", f.getMessage());
            body = error;
        } catch (RuntimeException e) {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("title", "Bad request");
            error.addProperty("detail", String.valueOf(e.getMessage()));
            body = error;
        }
        byte[] bytes = new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(body).getBytes(StandardCharsets.UTF_8);
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(HttpExchange exchange) throws Failure, IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject request = readBody(exchange);
        String[] parts = path.split("/");

        switch (path) {
            case "auth/register":
                return register(exchange, request);
            case "auth/code":
                return code(request);
            case "auth/refresh":
                return refresh(request);
            default:
                break;
        }
        String phone = authorise(exchange);
        if (path.equals("user")) {
            return user(method, phone, request);
        } else if (path.equals("settings")) {
            return instanceFor(null);
        } else if (path.equals("settings/instances")) {
            return config.getAsJsonArray("instances");
        } else if (path.equals("location/reverse")) {
            return reverse(request.get("latitude").getAsDouble(), request.get("longitude").getAsDouble());
        } else if (path.equals("location/autocomplete")) {
            return autocomplete(query.getOrDefault("search", ""));
        } else if (parts.length == 4 && path.startsWith("location/autocomplete/result/")) {
            return placeResult(parts[3]);
        } else if (path.equals("bookings/estimate")) {
            return estimate(request);
        } else if (path.equals("bookings") && method.equals("POST")) {
            return createBooking(phone, request, null);
        } else if (parts.length == 3 && parts[0].equals("bookings") && parts[1].equals("page")) {
            return page(phone, Integer.parseInt(parts[2]));
        } else if (parts.length == 3 && parts[0].equals("bookings") && parts[2].equals("review")) {
            return review(booking(phone, parts[1]), request);
        } else if (parts.length == 2 && parts[0].equals("bookings")) {
            Booking booking = booking(phone, parts[1]);
            switch (method) {
                case "GET":
                    return view(booking);
                case "PUT":
                    return updateBooking(phone, booking, request);
                case "DELETE":
                    return cancel(booking);
                default:
                    break;
            }
        } else if (path.equals("bookmarklocations")) {
            return method.equals("POST") ? addBookmark(phone, request) : bookmarksOf(phone);
        } else if (parts.length == 2 && parts[0].equals("bookmarklocations") && method.equals("DELETE")) {
            return deleteBookmark(phone, parts[1]);
        } else if (path.equals("discounts")) {
            return discounts(phone, query.get("movitInstanceId"));
        } else if (path.equals("discounts/code")) {
            return discountByCode(phone, request);
        } else if (path.equals("timezone")) {
            return timezone(query.get("dateTime"));
        }
        throw new Failure(404, "Not found", method + " " + path + " is not a call this server knows");
    }

    // ---- auth ----

    private JsonElement register(HttpExchange exchange, JsonObject request) throws Failure {
        String validation = exchange.getRequestHeaders().getFirst("X-Validation-Id");
        if (validation == null || validation.isEmpty()) {
            throw new Failure(401, "Verification failed", "The app could not be verified");
        }
        String phone = string(request, "phoneNumber");
        if (phone == null || !phone.matches("\\+?[0-9]{7,15}")) {
            throw new Failure(400, "Invalid phone number", "Check the phone number and try again");
        }
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        pendingCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": your code is " + code);
        return new JsonObject();
    }

    private JsonElement code(JsonObject request) throws Failure {
        String phone = string(request, "phoneNumber");
        String code = string(request, "code");
        if (phone == null || code == null || !code.equals(pendingCodes.get(phone))) {
            throw new Failure(400, "Invalid code", "The code is wrong or has expired");
        }
        pendingCodes.remove(phone);
        users.computeIfAbsent(phone, p -> {
            JsonObject user = new JsonObject();
            user.addProperty("name", "");
            user.addProperty("email", "");
            user.addProperty("phoneNumber", p);
            return user;
        });
        return tokens(phone);
    }

    private JsonElement refresh(JsonObject request) throws Failure {
        String phone = refreshTokens.remove(String.valueOf(string(request, "refreshToken")));
        if (phone == null || !users.containsKey(phone)) {
            throw new Failure(401, "Session expired", "Please log in again");
        }
        return tokens(phone);
    }

    private JsonObject tokens(String phone) {
        long exp = Instant.now().getEpochSecond() + 3600;
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String access = encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(("{\"sub\":\"" + phone + "\",\"exp\":" + exp + "}").getBytes(StandardCharsets.UTF_8))
                + "." + UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, phone);
        refreshTokens.put(refresh, phone);
        JsonObject result = new JsonObject();
        result.addProperty("accessToken", access);
        result.addProperty("refreshToken", refresh);
        return result;
    }

    private String authorise(HttpExchange exchange) throws Failure {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String phone = header != null && header.startsWith("Bearer ") ? accessTokens.get(header.substring(7)) : null;
        if (phone == null || !users.containsKey(phone)) {
            throw new Failure(401, "Unauthorized", "A valid access token is needed");
        }
        return phone;
    }

    private JsonElement user(String method, String phone, JsonObject request) {
        if (method.equals("DELETE")) {
            users.remove(phone);
            accessTokens.values().removeIf(phone::equals);
            refreshTokens.values().removeIf(phone::equals);
            bookmarks.remove(phone);
            return new JsonObject();
        }
        JsonObject user = users.get(phone);
        if (method.equals("PUT")) {
            for (String key : new String[]{"name", "email"}) {
                if (request.has(key) && !request.get(key).isJsonNull()) {
                    user.addProperty(key, request.get(key).getAsString());
                }
            }
        }
        return user;
    }

    // ---- places ----

    private JsonObject instanceFor(String id) throws Failure {
        for (JsonElement e : config.getAsJsonArray("instances")) {
            if (id == null || id.equals(e.getAsJsonObject().get("movitInstanceId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(404, "Unknown service area", "No service area " + id);
    }

    /** The service area whose circle holds the point, or null outside all of them. */
    private JsonObject areaAt(double lat, double lng) {
        for (JsonElement e : config.getAsJsonArray("instances")) {
            JsonObject area = e.getAsJsonObject();
            JsonObject c = area.getAsJsonObject("center");
            if (distanceKm(lat, lng, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble()) <= area.get("radiusKm").getAsDouble()) {
                return area;
            }
        }
        return null;
    }

    private JsonObject nearest(double lat, double lng) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : addresses) {
            JsonObject a = e.getAsJsonObject();
            double km = distanceKm(lat, lng, a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble());
            if (km < bestKm) {
                bestKm = km;
                best = a;
            }
        }
        return best;
    }

    /** The nearest known address; a point far from all of them is answered as an unnamed place at that point, in its service area or none. */
    private JsonObject reverse(double lat, double lng) {
        JsonObject near = nearest(lat, lng);
        if (distanceKm(lat, lng, near.get("latitude").getAsDouble(), near.get("longitude").getAsDouble()) <= 50) {
            return addressJson(near);
        }
        JsonObject point = new JsonObject();
        point.addProperty("latitude", lat);
        point.addProperty("longitude", lng);
        JsonObject area = areaAt(lat, lng);
        point.add("movitInstanceId", area == null ? JsonNull.INSTANCE : area.get("movitInstanceId"));
        return point;
    }

    private JsonObject place(String placeId) throws Failure {
        for (JsonElement e : addresses) {
            if (e.getAsJsonObject().get("placeId").getAsString().equals(placeId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(404, "Unknown place", "No place " + placeId);
    }

    /** An address as the app reads it: the table's row without its placeId, with the country added. */
    static JsonObject addressJson(JsonObject row) {
        JsonObject a = row.deepCopy();
        a.remove("placeId");
        a.addProperty("country", "Finland");
        a.addProperty("countryCode", "FI");
        return a;
    }

    /** Addresses whose "place street number city" holds the search text, read without its commas and doubled spaces. */
    private JsonArray autocomplete(String search) {
        String needle = search.replace(',', ' ').trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
        JsonArray result = new JsonArray();
        if (needle.isEmpty()) {
            return result;
        }
        for (JsonElement e : addresses) {
            JsonObject a = e.getAsJsonObject();
            boolean numbered = !a.get("streetNumber").isJsonNull();
            String placeId = a.get("placeId").getAsString();
            String street = text(a, "street") + (numbered ? " " + text(a, "streetNumber") : "");
            String haystack = (text(a, "place") + " " + street + " " + text(a, "city")).toLowerCase(Locale.ROOT);
            // a street without a house number is listed at the number that the search names, as "placeId-number"
            Matcher number = Pattern.compile(Pattern.quote(text(a, "street").toLowerCase(Locale.ROOT)) + " (\\d+[a-z]?)(?: "
                    + Pattern.quote(text(a, "city").toLowerCase(Locale.ROOT)) + ")?").matcher(needle);
            if (!numbered && number.matches()) {
                placeId += "-" + number.group(1);
                street += " " + number.group(1);
            } else if (!haystack.contains(needle)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("placeId", placeId);
            item.addProperty("mainText", a.get("place").isJsonNull() ? street : text(a, "place"));
            item.addProperty("secondaryText", a.get("place").isJsonNull() ? text(a, "city") : street + ", " + text(a, "city"));
            result.add(item);
        }
        return result;
    }

    /** An autocomplete result: the row of its place id, at the house number that a "placeId-number" id adds. */
    private JsonObject placeResult(String placeId) throws Failure {
        String[] id = placeId.split("-", 2);
        JsonObject address = addressJson(place(id[0]));
        if (id.length == 2) {
            address.addProperty("streetNumber", id[1]);
        }
        return address;
    }

    // ---- estimates and bookings ----

    private JsonObject estimate(JsonObject request) throws Failure {
        JsonObject pickup = request.getAsJsonObject("pickup");
        double lat = pickup.get("latitude").getAsDouble();
        double lng = pickup.get("longitude").getAsDouble();
        JsonObject area = areaAt(lat, lng);
        JsonObject pricing = config.getAsJsonObject("pricing");
        JsonObject result = new JsonObject();
        result.addProperty("atOperationArea", area != null);
        String vehicleType = string(request, "vehicleType");
        boolean available = area != null && hasType(area, vehicleType == null ? "Any" : vehicleType);
        result.addProperty("available", available);
        result.add("movitInstanceId", area == null ? JsonNull.INSTANCE : area.get("movitInstanceId"));
        result.addProperty("eta", available ? iso(Instant.now().plusSeconds(60L * pricing.get("etaMinutes").getAsInt())) : null);
        JsonObject destination = request.has("destination") && request.get("destination").isJsonObject() ? request.getAsJsonObject("destination") : null;
        if (destination != null && area != null) {
            double dLat = destination.get("latitude").getAsDouble();
            double dLng = destination.get("longitude").getAsDouble();
            double km = distanceKm(lat, lng, dLat, dLng);
            int minutes = (int) Math.max(1, Math.round(km / pricing.get("speedKmh").getAsDouble() * 60));
            double price = pricing.get("start").getAsDouble() + km * pricing.get("perKm").getAsDouble() + minutes * pricing.get("perMinute").getAsDouble();
            result.addProperty("tripDurationInMinutes", minutes);
            result.addProperty("price", Math.round(price * 100) / 100.0);
            if (areaAt(dLat, dLng) == area) {
                // the routing service covers one area: a trip out of it gets no route, only the estimate
                result.addProperty("tripGeometry", encodePolyline(new double[][]{{lat, lng}, {dLat, dLng}}));
            }
        }
        return result;
    }

    private static boolean hasType(JsonObject area, String vehicleType) {
        for (JsonElement e : area.getAsJsonArray("vehicleTypes")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(vehicleType)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject createBooking(String phone, JsonObject request, String originalId) throws Failure {
        JsonObject pickup = request.getAsJsonObject("pickup");
        if (pickup == null) {
            throw new Failure(400, "Pickup missing", "A booking needs a pickup address");
        }
        JsonObject area = areaAt(pickup.get("latitude").getAsDouble(), pickup.get("longitude").getAsDouble());
        if (area == null) {
            throw new Failure(422, "Outside the service area", "The pickup address is outside the service area");
        }
        Booking booking = new Booking();
        booking.owner = phone;
        booking.startedAt = System.currentTimeMillis();
        JsonObject json = request.deepCopy();
        json.remove("pushNotificationToken");
        json.addProperty("id", String.valueOf(nextBookingId++));
        json.add("movitInstanceId", area.get("movitInstanceId"));
        json.addProperty("createdAt", iso(Instant.now()));
        if (!json.has("vehicleType") || json.get("vehicleType").isJsonNull()) {
            json.addProperty("vehicleType", "Any");
        }
        if (originalId != null) {
            json.addProperty("originalBookingId", originalId);
        }
        if (json.has("discountId") && !json.get("discountId").isJsonNull()) {
            int discountId = json.get("discountId").getAsInt();
            usedDiscounts.computeIfAbsent(phone, p -> new ArrayList<>()).add(discountId);
            json.add("campaign", campaignJson(phone, discount(discountId)));
        }
        JsonObject estimate = estimate(request);
        json.add("price", estimate.get("price"));
        booking.json = json;
        bookings.put(json.get("id").getAsString(), booking);
        return view(booking);
    }

    private JsonObject updateBooking(String phone, Booking booking, JsonObject request) throws Failure {
        int step = step(booking);
        if (booking.cancelled || step >= 3) {
            throw new Failure(409, "Cannot edit", "The booking can no longer be changed");
        }
        booking.cancelled = true;
        return createBooking(phone, request, booking.json.get("id").getAsString());
    }

    private JsonObject cancel(Booking booking) throws Failure {
        if (!booking.cancelled && step(booking) >= 5) {
            throw new Failure(409, "Cannot cancel", "The trip has already started");
        }
        booking.cancelled = true;
        return view(booking);
    }

    private JsonObject review(Booking booking, JsonObject request) throws Failure {
        if (booking.cancelled || step(booking) < STATUSES.length - 1) {
            throw new Failure(409, "Cannot rate", "Only a finished trip can be rated");
        }
        JsonObject ratings = new JsonObject();
        for (String key : new String[]{"driverStars", "experienceStars", "comment"}) {
            ratings.add(key, request.has(key) ? request.get(key) : JsonNull.INSTANCE);
        }
        booking.json.add("ratings", ratings);
        return new JsonObject();
    }

    private Booking booking(String phone, String id) throws Failure {
        Booking booking = bookings.get(id);
        if (booking == null || !booking.owner.equals(phone)) {
            throw new Failure(404, "Booking not found", "No booking " + id);
        }
        return booking;
    }

    /** How far along its statuses a booking is; a booking for later waits as New until 15 minutes before. */
    private int step(Booking booking) {
        long start = booking.startedAt;
        String pickupTime = string(booking.json, "pickupTime");
        if (pickupTime != null) {
            try {
                start = Math.max(start, Instant.parse(pickupTime).toEpochMilli() - 15 * 60_000L);
            } catch (DateTimeParseException ignored) {
                // an unreadable time counts as now
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        return (int) Math.max(0, Math.min(STATUSES.length - 1, elapsed / statusStepMillis));
    }

    /** The booking as the app reads it, with its status, etas and car as of now. */
    private JsonObject view(Booking booking) {
        JsonObject json = booking.json.deepCopy();
        int step = step(booking);
        json.addProperty("status", booking.cancelled ? "Cancelled" : STATUSES[step]);
        JsonObject pickup = json.getAsJsonObject("pickup");
        double pLat = pickup.get("latitude").getAsDouble();
        double pLng = pickup.get("longitude").getAsDouble();
        long now = System.currentTimeMillis();
        if (!booking.cancelled && step >= 2) {
            // the car starts 0.02 degrees north of the pickup and drives to it in two steps; a
            // finished trip keeps the car that drove it
            double progress = Math.min(1.0, (step - 2 + (now - booking.startedAt) % statusStepMillis / (double) statusStepMillis) / 2.0);
            double cLat = step >= 4 ? pLat : pLat + 0.02 * (1 - progress);
            double cLng = pLng;
            JsonObject car = new JsonObject();
            car.addProperty("make", "Toyota");
            car.addProperty("model", "Prius");
            car.addProperty("licensePlate", "TXI-" + json.get("id").getAsString());
            car.addProperty("phone", "+358401234567");
            car.addProperty("latitude", cLat);
            car.addProperty("longitude", cLng);
            car.addProperty("address", step >= 4 ? text(pickup, "street") + " " + text(pickup, "streetNumber") : "On the way");
            json.add("car", car);
            if (step < STATUSES.length - 1) {
                json.addProperty("pickupEta", iso(Instant.ofEpochMilli(now + Math.max(0, 4 - step) * statusStepMillis)));
            }
        }
        if (!booking.cancelled && json.has("destination") && json.get("destination").isJsonObject() && step < STATUSES.length - 1) {
            json.addProperty("destinationEta", iso(Instant.ofEpochMilli(now + (STATUSES.length - 1 - step) * statusStepMillis)));
        }
        return json;
    }

    private JsonObject page(String phone, int page) {
        List<JsonObject> mine = new ArrayList<>();
        for (Booking booking : bookings.values()) {
            if (booking.owner.equals(phone)) {
                mine.add(0, view(booking));
            }
        }
        int pageCount = Math.max(1, (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            items.add(mine.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("pageCount", pageCount);
        result.add("items", items);
        return result;
    }

    // ---- bookmarks ----

    private JsonArray bookmarksOf(String phone) {
        JsonArray result = new JsonArray();
        bookmarks.getOrDefault(phone, List.of()).forEach(result::add);
        return result;
    }

    private JsonObject addBookmark(String phone, JsonObject request) throws Failure {
        String type = string(request, "bookmarkLocationType");
        if (type == null || !request.has("latitude") || !request.has("longitude")) {
            throw new Failure(400, "Incomplete favourite", "A favourite needs a type and a location");
        }
        List<JsonObject> mine = bookmarks.computeIfAbsent(phone, p -> new ArrayList<>());
        if (type.equals("Home") || type.equals("Work")) {
            mine.removeIf(b -> type.equals(string(b, "bookmarkLocationType")));
        }
        JsonObject bookmark = request.deepCopy();
        bookmark.addProperty("id", nextBookmarkId++);
        bookmark.addProperty("timesUsedInBooking", 0);
        bookmark.add("lastUsedInBooking", JsonNull.INSTANCE);
        bookmark.addProperty("createdAt", iso(Instant.now()));
        mine.add(bookmark);
        return bookmark;
    }

    private JsonObject deleteBookmark(String phone, String id) throws Failure {
        if (!bookmarks.getOrDefault(phone, new ArrayList<>()).removeIf(b -> b.get("id").getAsString().equals(id))) {
            throw new Failure(404, "Favourite not found", "No favourite " + id);
        }
        return new JsonObject();
    }

    // ---- discounts and time ----

    private JsonObject discount(int id) throws Failure {
        for (JsonElement e : config.getAsJsonArray("discounts")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(404, "Unknown campaign", "No campaign " + id);
    }

    private JsonObject campaignJson(String phone, JsonObject discount) {
        JsonObject c = discount.deepCopy();
        boolean used = usedDiscounts.getOrDefault(phone, List.of()).contains(c.get("id").getAsInt());
        c.addProperty("usageLimitReached", used);
        return c;
    }

    private JsonArray discounts(String phone, String instanceId) {
        JsonArray result = new JsonArray();
        List<Integer> activated = activatedDiscounts.getOrDefault(phone, List.of());
        for (JsonElement e : config.getAsJsonArray("discounts")) {
            JsonObject d = e.getAsJsonObject();
            boolean inArea = instanceId == null || instanceId.equals(d.get("movitInstanceId").getAsString());
            if (inArea && (d.get("code").isJsonNull() || activated.contains(d.get("id").getAsInt()))) {
                result.add(campaignJson(phone, d));
            }
        }
        return result;
    }

    private JsonObject discountByCode(String phone, JsonObject request) throws Failure {
        String code = string(request, "code");
        String instanceId = string(request, "movitInstanceId");
        for (JsonElement e : config.getAsJsonArray("discounts")) {
            JsonObject d = e.getAsJsonObject();
            boolean inArea = instanceId == null || instanceId.equals(d.get("movitInstanceId").getAsString());
            if (inArea && code != null && !d.get("code").isJsonNull() && d.get("code").getAsString().equalsIgnoreCase(code.trim())) {
                // a used code still answers with its campaign, marked usageLimitReached, as the app checks that
                activatedDiscounts.computeIfAbsent(phone, p -> new ArrayList<>()).add(d.get("id").getAsInt());
                return campaignJson(phone, d);
            }
        }
        throw new Failure(404, "Unknown code", "No campaign has this code");
    }

    private JsonObject timezone(String dateTime) throws Failure {
        Instant at = dateTime == null ? Instant.now() : Instant.parse(dateTime);
        ZoneId zone = ZoneId.of(instanceFor(null).get("timeZoneId").getAsString());
        JsonObject result = new JsonObject();
        result.addProperty("utcOffset", zone.getRules().getOffset(at).getTotalSeconds() / 60);
        return result;
    }

    // ---- helpers ----

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    result.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return result;
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    /** Times as the app reads them: ISO UTC to the second. */
    static String iso(Instant instant) {
        return instant.truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static String text(JsonObject json, String key) {
        String value = string(json, key);
        return value == null ? "" : value;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Google's encoded polyline format, which the app decodes from tripGeometry. */
    static String encodePolyline(double[][] points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
