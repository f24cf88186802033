package com.tordavik.carpool.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend data (part of the stub server, see StubServer): the state of one
 * running server, held in memory. Arenas with their spots, customers and a small gazetteer are
 * seeded from the JSON files in stubs/server/data/stubserver; bookings, wallet rows and feedback
 * start empty and live as long as the server. The public methods let tests read and adjust the
 * state; they hold the same lock as the request handlers.
 */
public final class StubState {

    /** The versionCode of the app build; app_info asks for an update only above it. */
    static final int APP_VERSION_CODE = 37;
    /** A confirmed booking holds its spot for a working day from the arrival time. */
    static final long HOLD_MS = 9L * 60 * 60 * 1000;
    static final String CONFIRMED = "confirmed";
    static final String ONGOING = "ongoing";
    static final String COMPLETED = "completed";
    static final String CANCELED = "canceled";
    static final String NO_SHOW = "no_show";

    static final class Arena {
        int id;
        String name, address, city, country;
        double lat, lng;
        int visitorSlots;
        final List<Slot> slots = new ArrayList<>();
    }

    static final class Slot {
        int id;
        String name, size, bluetoothId;
    }

    static final class Customer {
        int id;
        String firstName, uniqueId, carType = "small", fcmToken;
        Integer partnerId, lastCompletedBooking;
        boolean deactivated, blocked;
    }

    /** A pool member: the creator ("created") or a rider ("accepted", "joined", "rejected", "no_show"). */
    static final class Member {
        final int customerId;
        String status, address, placeId;

        Member(int customerId, String status, String address, String placeId) {
            this.customerId = customerId;
            this.status = status;
            this.address = address;
            this.placeId = placeId;
        }

        boolean rides() {
            return "accepted".equals(status) || "joined".equals(status);
        }
    }

    /** A reserved spot, which is also a carpool whose creator drives. */
    static final class Booking {
        int id, creatorId;
        Arena arena;
        Slot slot;
        long start;
        Long startedAt;
        String carType, address, placeId, status, token;
        final List<Member> members = new ArrayList<>();

        boolean active() {
            return CONFIRMED.equals(status) || ONGOING.equals(status);
        }

        /** An ongoing booking holds its spot from check-in (or arrival) until checkout. */
        long holdFrom() {
            return startedAt == null ? start : Math.min(start, startedAt);
        }

        long holdUntil() {
            return ONGOING.equals(status) ? Long.MAX_VALUE : start + HOLD_MS;
        }

        boolean holds(long t) {
            return active() && holdFrom() <= t && t < holdUntil();
        }

        boolean overlaps(long from, long until) {
            return active() && holdFrom() < until && from < holdUntil();
        }

        Member member(int customerId) {
            return members.stream().filter(m -> m.customerId == customerId).findFirst().orElse(null);
        }

        List<Member> riders() {
            return members.stream().filter(Member::rides).toList();
        }
    }

    /** What a rider owes the giver for one trip; each side settles through its own status. */
    static final class Transaction {
        int id, bookingId, payer, payee;
        double amount;
        String payerStatus = "pending", payeeStatus = "pending";
        Long initiatedTime, confirmedTime;
    }

    record Place(String placeId, String description, String address, double lat, double lng) {}

    final Map<Integer, Arena> arenas = new LinkedHashMap<>();
    final Map<Integer, Customer> customers = new LinkedHashMap<>();
    final Map<Integer, Booking> bookings = new LinkedHashMap<>();
    final List<Transaction> transactions = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<Place> places = new ArrayList<>();
    int storeVersionCode = APP_VERSION_CODE;
    String storeVersionName = "1.0.47";
    boolean updateMandatory;
    int nextCustomerId = 1, nextBookingId = 1, nextTransactionId = 1;

    StubState() {
        for (JsonElement e : load("arenas.json")) {
            JsonObject o = e.getAsJsonObject();
            Arena a = new Arena();
            a.id = o.get("arena_id").getAsInt();
            a.name = o.get("arena_name").getAsString();
            a.address = o.get("arena_address").getAsString();
            a.city = o.get("city").getAsString();
            a.country = o.get("country").getAsString();
            a.lat = o.get("latitude").getAsDouble();
            a.lng = o.get("longitude").getAsDouble();
            a.visitorSlots = o.get("visitor_slots").getAsInt();
            if (o.has("slots")) {
                for (JsonElement se : o.getAsJsonArray("slots")) {
                    JsonObject so = se.getAsJsonObject();
                    addSlot(a, so.get("slot_id").getAsInt(), so.get("slot_name").getAsString(),
                            so.get("size").getAsString(), so.get("bluetooth_id").getAsString());
                }
            } else {
                // An open lot: a number of spots per car size, without names or beacons.
                for (Map.Entry<String, JsonElement> c : o.getAsJsonObject("open_capacity").entrySet()) {
                    for (int i = 0; i < c.getValue().getAsInt(); i++) {
                        addSlot(a, a.id * 100 + a.slots.size() + 1, null, c.getKey(), null);
                    }
                }
            }
            arenas.put(a.id, a);
        }
        for (JsonElement e : load("customers.json")) {
            JsonObject o = e.getAsJsonObject();
            Customer c = new Customer();
            c.id = o.get("customer_id").getAsInt();
            c.firstName = o.get("first_name").getAsString();
            c.uniqueId = o.get("unique_id").getAsString();
            c.carType = o.get("car_type").getAsString();
            c.partnerId = o.has("partner_id") ? o.get("partner_id").getAsInt() : null;
            c.deactivated = o.has("deactivated") && o.get("deactivated").getAsBoolean();
            c.blocked = o.has("blocked") && o.get("blocked").getAsBoolean();
            customers.put(c.id, c);
            nextCustomerId = Math.max(nextCustomerId, c.id + 1);
        }
        for (JsonElement e : load("places.json")) {
            JsonObject o = e.getAsJsonObject();
            places.add(new Place(o.get("place_id").getAsString(), o.get("description").getAsString(),
                    o.get("address").getAsString(), o.get("lat").getAsDouble(), o.get("lng").getAsDouble()));
        }
    }

    private static void addSlot(Arena a, int id, String name, String size, String bluetoothId) {
        Slot s = new Slot();
        s.id = id;
        s.name = name;
        s.size = size;
        s.bluetoothId = bluetoothId;
        a.slots.add(s);
    }

    /** Reads a seed file from the class path (/stubserver/NAME), else from stubs/server/data. */
    private static JsonArray load(String name) {
        try {
            InputStream in = StubState.class.getResourceAsStream("/stubserver/" + name);
            if (in == null) {
                in = Files.newInputStream(Path.of("stubs/server/data/stubserver", name));
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonArray();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Stub server seed file missing: " + name, e);
        }
    }

    // ---- for tests ----

    /** The build the store offers; app_info asks for an update when it is mandatory and newer than 37. */
    public synchronized void setStoreVersion(int versionCode, String versionName, boolean mandatory) {
        storeVersionCode = versionCode;
        storeVersionName = versionName;
        updateMandatory = mandatory;
    }

    /** The booking's status ("confirmed", "ongoing", "completed", "canceled"), or null when unknown. */
    public synchronized String bookingStatus(int bookingId) {
        Booking b = bookings.get(bookingId);
        return b == null ? null : b.status;
    }

    /** Copies of the feedback bodies stored for a booking, oldest first. */
    public synchronized List<JsonObject> feedback(int bookingId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : feedback) {
            JsonElement id = f.get("booking_id");
            if (id != null && id.isJsonPrimitive() && id.getAsInt() == bookingId) {
                out.add(f.deepCopy());
            }
        }
        return out;
    }

    /** Marks a customer deactivated: every later call for this customer fails with "User deactivated". */
    public synchronized void deactivate(int customerId) {
        Customer c = customers.get(customerId);
        if (c == null) {
            throw new IllegalArgumentException("Unknown customer " + customerId);
        }
        c.deactivated = true;
    }

    /** The push token device/attach stored for the customer, or null. */
    public synchronized String fcmToken(int customerId) {
        Customer c = customers.get(customerId);
        return c == null ? null : c.fcmToken;
    }

    // ---- lookups and rules shared by the handlers ----

    /** A confirmed booking nobody checked in by the end of its hold becomes a no-show. */
    void expire(long now) {
        for (Booking b : bookings.values()) {
            if (CONFIRMED.equals(b.status) && now >= b.start + HOLD_MS) {
                b.status = NO_SHOW;
            }
        }
    }

    Customer customer(Integer id) {
        if (id == null || id <= 0) {
            throw new StubServer.Refusal("Please sign up first");
        }
        Customer c = customers.get(id);
        if (c == null) {
            throw new StubServer.Refusal("Unknown customer " + id);
        }
        if (c.deactivated) {
            throw new StubServer.Refusal(StubServer.USER_DEACTIVATED);
        }
        return c;
    }

    Arena arena(Integer id) {
        Arena a = id == null ? null : arenas.get(id);
        if (a == null) {
            throw new StubServer.Refusal("Unknown arena " + id);
        }
        return a;
    }

    Booking booking(Integer id) {
        Booking b = id == null ? null : bookings.get(id);
        if (b == null) {
            throw new StubServer.Refusal("Unknown booking " + id);
        }
        return b;
    }

    String nameOf(int customerId) {
        Customer c = customers.get(customerId);
        return c == null ? "" : c.firstName;
    }

    /** Spots of a size (null: any) at the arena less the bookings of that size holding a spot at t. */
    int freeAt(Arena a, String size, long t) {
        long capacity = a.slots.stream().filter(s -> size == null || s.size.equals(size)).count();
        long held = bookings.values().stream()
                .filter(b -> b.arena == a && (size == null || b.slot.size.equals(size)) && b.holds(t))
                .count();
        return (int) Math.max(0, capacity - held);
    }

    boolean slotFree(Slot slot, long t) {
        return bookings.values().stream().noneMatch(b -> b.slot == slot && b.holds(t));
    }

    static long epochMs(LocalDate day, LocalTime time) {
        return day.atTime(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The customer's own ongoing and confirmed bookings: the ongoing one first, then by arrival. */
    List<Booking> activeBookingsOf(int customerId) {
        return bookings.values().stream().filter(b -> b.creatorId == customerId && b.active())
                .sorted(Comparator.comparing((Booking b) -> !ONGOING.equals(b.status))
                        .thenComparingLong(b -> b.start))
                .toList();
    }

    Place placeById(String placeId) {
        return places.stream().filter(p -> p.placeId().equals(placeId)).findFirst().orElse(null);
    }

    Place nearestPlace(double lat, double lng) {
        return places.stream()
                .min(Comparator.comparingDouble(p -> distanceM(lat, lng, p.lat(), p.lng()))).orElse(null);
    }

    /** Great-circle distance in metres. */
    static double distanceM(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    /** Google's encoded polyline format: zig-zag deltas of 1e-5 degrees in 5-bit groups plus 63. */
    static String encodePolyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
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

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
