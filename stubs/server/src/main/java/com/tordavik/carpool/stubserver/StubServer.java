package com.tordavik.carpool.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (ApiService.BASE_URL), which cannot be had here: a small working
 * replacement on the JDK's HTTP server with Gson, serving every endpoint of ApiService on the
 * loopback address. Replies are HTTP 200 with the app's wrapper, {"status":"SUCCESS","data":…} or
 * {"status":"FAILURE","error":{"reason":…}} (an unknown path gets the latter with 404). The rules
 * live in AccountApi, ArenaApi and BookingApi, the data in StubState (in memory, seeded from
 * stubs/server/data/stubserver).
 *
 * Tests start one in-process with start(0) and point the app at baseUrl(); the command line runs
 * main with the port as argument or -Dstubserver.port (default 8089).
 */
public final class StubServer {

    static final String USER_DEACTIVATED = "User deactivated";
    static final int DEFAULT_PORT = 8089;

    /** A request the rules refuse; the message is the reason the app receives. */
    static class Refusal extends RuntimeException {
        Refusal(String reason) {
            super(reason);
        }
    }

    /** No endpoint for this method and path; answered with HTTP 404 and the wrapper. */
    static final class NoRoute extends Refusal {
        NoRoute(String what) {
            super("No such endpoint: " + what);
        }
    }

    private final Gson gson = new Gson();
    private final StubState state = new StubState();
    private final AccountApi account = new AccountApi(state);
    private final ArenaApi arena = new ArenaApi(state);
    private final BookingApi booking = new BookingApi(state);
    private final ExecutorService executor;
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        executor = Executors.newFixedThreadPool(2, runnable -> {
            Thread t = new Thread(runnable, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with freshly seeded state on the port (0: any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app's Retrofit client, e.g. "http://127.0.0.1:8089/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public StubState state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("stubserver.port", DEFAULT_PORT);
        StubServer server = start(port);
        System.out.println("Stub server running at " + server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject reply = new JsonObject();
        try {
            Req req = Req.read(exchange);
            JsonElement data;
            synchronized (state) {
                state.expire(System.currentTimeMillis());
                refuseDeactivated(req);
                data = route(req);
            }
            reply.addProperty("status", "SUCCESS");
            reply.add("data", data);
        } catch (Refusal e) {
            code = e instanceof NoRoute ? 404 : 200;
            failure(reply, e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            e.printStackTrace();
            failure(reply, "Server error: " + e);
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void failure(JsonObject reply, String reason) {
        JsonObject error = new JsonObject();
        error.addProperty("reason", reason);
        reply.addProperty("status", "FAILURE");
        reply.add("error", error);
    }

    /** Any call naming a deactivated customer (query or body) is refused. */
    private void refuseDeactivated(Req req) {
        for (String key : new String[] {"customer_id", "initiated_by"}) {
            Integer id = req.integer(key);
            StubState.Customer c = id == null ? null : state.customers.get(id);
            if (c != null && c.deactivated) {
                throw new Refusal(USER_DEACTIVATED);
            }
        }
    }

    private JsonElement route(Req r) {
        String[] seg = r.path.split("/");
        if (seg.length == 3 && seg[0].equals("arena") && seg[1].matches("-?\\d+")) {
            int arenaId = Integer.parseInt(seg[1]);
            switch (r.method + " " + seg[2]) {
                case "GET available_slots_type":
                    return arena.availableSlotsType(arenaId);
                case "GET map":
                    return arena.map(arenaId);
                case "GET available_slots":
                    return arena.availableSlots(r, arenaId);
                default:
                    break;
            }
        }
        return switch (r.method + " " + r.path) {
            case "GET app_info" -> account.appInfo(r);
            case "PATCH device/attach" -> account.attachDevice(r);
            case "POST user/details" -> account.signUp(r);
            case "GET user/details" -> account.profile(r);
            case "PATCH user/details" -> account.updateProfile(r);
            case "GET user/details/wallet" -> account.wallet(r);
            case "PATCH user/details/wallet/initiate" -> account.initiate(r);
            case "PATCH user/details/wallet/confirm" -> account.confirm(r);
            case "POST user/feedback" -> account.feedback(r);
            case "GET address/current_location" -> account.currentLocation(r);
            case "GET address/autocomplete" -> account.autocomplete(r);
            case "GET arena/filters" -> arena.filters(r);
            case "GET arena/list" -> arena.arenaList(r);
            case "GET arena/list/global" -> arena.globalList();
            case "GET booking/info" -> booking.info(r);
            case "POST booking/advance" -> booking.advance(r);
            case "POST booking/pool" -> booking.startPool(r);
            case "GET booking/pool" -> booking.poolInfo(r);
            case "GET booking/list" -> booking.joinable(r);
            case "POST booking/pool/join" -> booking.join(r);
            case "POST booking/pool/accept" -> booking.accept(r);
            case "POST booking/pool/reject" -> booking.reject(r);
            case "POST booking/pool/cancel" -> booking.cancel(r);
            case "PATCH booking/pool/start" -> booking.start(r);
            case "PATCH booking/pool/complete" -> booking.complete(r);
            case "GET booking/pool/directions" -> booking.directions(r);
            default -> throw new NoRoute(r.method + " /" + r.path);
        };
    }

    /** One request: its query parameters and JSON body, read by name with ids coerced. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final JsonObject body;

        Req(String method, String path, Map<String, String> query, JsonObject body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        static Req read(HttpExchange exchange) throws IOException {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                            URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body;
            try {
                body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            } catch (JsonSyntaxException e) {
                throw new Refusal("Malformed JSON body");
            }
            if (!body.isJsonObject()) {
                throw new Refusal("The request body must be a JSON object");
            }
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            return new Req(exchange.getRequestMethod().toUpperCase(), path, query, body.getAsJsonObject());
        }

        /** The body's member object of that name (empty when absent), read the same way. */
        Req nested(String name) {
            JsonElement e = raw(name);
            if (e != null && !e.isJsonObject()) {
                throw new Refusal("Invalid " + name);
            }
            return wrap(e == null ? new JsonObject() : e.getAsJsonObject());
        }

        /** Another JSON object of this request, read the same way. */
        Req wrap(JsonObject object) {
            return new Req(method, path, Map.of(), object);
        }

        /** The body member, else the query parameter; null when absent or JSON null. */
        JsonElement raw(String name) {
            JsonElement e = body.get(name);
            if (e == null && query.containsKey(name)) {
                return new JsonPrimitive(query.get(name));
            }
            return e == null || e.isJsonNull() ? null : e;
        }

        String string(String name) {
            JsonElement e = raw(name);
            if (e == null) {
                return null;
            }
            if (!e.isJsonPrimitive()) {
                throw new Refusal("Invalid " + name);
            }
            return e.getAsString();
        }

        /** A number or a numeric string ("7", 7, 7.0); blank and "null" count as absent. */
        private BigDecimal number(String name) {
            String v = string(name);
            if (v == null || v.isBlank() || v.equals("null")) {
                return null;
            }
            try {
                return new BigDecimal(v.trim());
            } catch (NumberFormatException e) {
                throw new Refusal("Invalid " + name + ": " + v);
            }
        }

        Integer integer(String name) {
            BigDecimal n = number(name);
            try {
                return n == null ? null : n.intValueExact();
            } catch (ArithmeticException e) {
                throw new Refusal("Invalid " + name + ": " + n);
            }
        }

        Long longValue(String name) {
            BigDecimal n = number(name);
            return n == null ? null : n.longValue();
        }

        Double decimal(String name) {
            BigDecimal n = number(name);
            return n == null ? null : n.doubleValue();
        }
    }
}
