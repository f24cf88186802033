package com.tordavik.carpool.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tordavik.carpool.stubserver.StubServer.Refusal;
import com.tordavik.carpool.stubserver.StubServer.Req;
import com.tordavik.carpool.stubserver.StubState.Booking;
import com.tordavik.carpool.stubserver.StubState.Customer;
import com.tordavik.carpool.stubserver.StubState.Member;
import com.tordavik.carpool.stubserver.StubState.Place;
import com.tordavik.carpool.stubserver.StubState.Transaction;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * Part of the stub server (see StubServer): the rules of the app, customer, wallet, feedback and
 * address endpoints. Called with the state's lock held.
 */
final class AccountApi {

    /** Kilograms of CO2 a car kept off the road for a day saves. */
    private static final int CO2_KG_PER_CAR = 4;
    private static final int AUTOCOMPLETE_LIMIT = 10;

    private final StubState s;

    AccountApi(StubState s) {
        this.s = s;
    }

    /** GET app_info?os=android */
    JsonElement appInfo(Req r) {
        String os = r.string("os");
        if (!"android".equals(os)) {
            throw new Refusal("Unsupported os: " + os);
        }
        JsonObject version = new JsonObject();
        version.addProperty("versionCode", s.storeVersionCode);
        version.addProperty("versionName", s.storeVersionName);
        JsonObject o = new JsonObject();
        o.add("play_store_version", version);
        o.addProperty("is_force_update_needed",
                s.updateMandatory && s.storeVersionCode > StubState.APP_VERSION_CODE);
        return o;
    }

    /** PATCH device/attach {customer_id, fcm_token, device_os} */
    JsonElement attachDevice(Req r) {
        Customer c = s.customer(r.integer("customer_id"));
        String token = r.string("fcm_token");
        if (token == null || token.isBlank()) {
            throw new Refusal("fcm_token is required");
        }
        c.fcmToken = token;
        return new JsonPrimitive("Device attached");
    }

    /** POST user/details {first_name, unique_id}: a new customer, or the known one for its unique_id. */
    JsonElement signUp(Req r) {
        String name = trim(r.string("first_name"));
        String uniqueId = trim(r.string("unique_id")).toUpperCase(Locale.ROOT);
        if (name.isEmpty() || uniqueId.isEmpty()) {
            throw new Refusal("first_name and unique_id are required");
        }
        Customer c = s.customers.values().stream()
                .filter(known -> known.uniqueId.equalsIgnoreCase(uniqueId)).findFirst().orElse(null);
        if (c == null) {
            c = new Customer();
            c.id = s.nextCustomerId++;
            c.firstName = name;
            c.uniqueId = uniqueId;
            s.customers.put(c.id, c);
        } else if (c.deactivated) {
            throw new Refusal(StubServer.USER_DEACTIVATED);
        }
        JsonObject o = new JsonObject();
        o.addProperty("customer_id", c.id);
        return o;
    }

    /** GET user/details?customer_id= : the profile with the customer's carpool totals. */
    JsonElement profile(Req r) {
        Customer c = s.customer(r.integer("customer_id"));
        Set<Integer> coPassengers = new TreeSet<>();
        int carsKeptOff = 0;
        for (Booking b : s.bookings.values()) {
            List<Integer> party = new ArrayList<>();
            party.add(b.creatorId);
            b.riders().forEach(m -> party.add(m.customerId));
            if (!StubState.COMPLETED.equals(b.status) || !party.contains(c.id)) {
                continue;
            }
            party.stream().filter(id -> id != c.id).forEach(coPassengers::add);
            // Every rider of the trip left a car at home.
            carsKeptOff += party.size() - 1;
        }
        double rewards = s.transactions.stream().filter(t -> t.payee == c.id)
                .mapToDouble(t -> t.amount).sum();
        JsonObject o = new JsonObject();
        o.addProperty("customer_id", c.id);
        o.addProperty("first_name", c.firstName);
        o.addProperty("unique_id", c.uniqueId);
        o.addProperty("partner_id", c.partnerId);
        o.addProperty("co_passengers", coPassengers.size());
        o.addProperty("vehicles_prevented", carsKeptOff);
        o.addProperty("co2_emission", carsKeptOff * CO2_KG_PER_CAR);
        o.addProperty("total_rewards", (int) Math.round(rewards));
        return o;
    }

    /** PATCH user/details {first_name, unique_id, customer_id}: renames the customer. */
    JsonElement updateProfile(Req r) {
        Customer c = s.customer(r.integer("customer_id"));
        String name = trim(r.string("first_name"));
        if (name.isEmpty()) {
            throw new Refusal("first_name is required");
        }
        c.firstName = name;
        return new JsonPrimitive("Profile updated");
    }

    /** GET user/details/wallet?customer_id= : the customer's side of every unsettled transaction. */
    JsonElement wallet(Req r) {
        Customer c = s.customer(r.integer("customer_id"));
        JsonArray rows = new JsonArray();
        for (Transaction t : s.transactions) {
            if (t.confirmedTime == null && (t.payer == c.id || t.payee == c.id)) {
                rows.add(row(t, t.payer == c.id));
            }
        }
        return rows;
    }

    private JsonObject row(Transaction t, boolean payerSide) {
        int self = payerSide ? t.payer : t.payee;
        int other = payerSide ? t.payee : t.payer;
        JsonObject o = new JsonObject();
        o.addProperty("transaction_id", t.id);
        o.addProperty("customer_id", self);
        o.addProperty("payable_customer", other);
        o.addProperty("customer_name", s.nameOf(other));
        o.addProperty("payable_amount", t.amount);
        o.addProperty("transaction_type", payerSide ? "pay" : "receive");
        o.addProperty("settlement_status", payerSide ? t.payerStatus : t.payeeStatus);
        o.addProperty("initiated_time", t.initiatedTime);
        o.addProperty("confirmed_time", t.confirmedTime);
        return o;
    }

    /** PATCH user/details/wallet/initiate {initiated_by, transaction_id}: asks the other side to settle. */
    JsonElement initiate(Req r) {
        Customer c = s.customer(r.integer("initiated_by"));
        Transaction t = transaction(r.integer("transaction_id"), c);
        boolean payer = t.payer == c.id;
        if (!"pending".equals(payer ? t.payerStatus : t.payeeStatus)) {
            throw new Refusal("A reset of this balance is already under way");
        }
        t.payerStatus = payer ? "passive" : "initiated";
        t.payeeStatus = payer ? "initiated" : "passive";
        t.initiatedTime = System.currentTimeMillis();
        return new JsonPrimitive("Reset requested");
    }

    /** PATCH user/details/wallet/confirm {initiated_by, transaction_id}: the other side agrees; settled. */
    JsonElement confirm(Req r) {
        Customer c = s.customer(r.integer("initiated_by"));
        Transaction t = transaction(r.integer("transaction_id"), c);
        if (!"initiated".equals(t.payer == c.id ? t.payerStatus : t.payeeStatus)) {
            throw new Refusal("There is no reset of this balance to confirm");
        }
        t.payerStatus = "settled";
        t.payeeStatus = "settled";
        t.confirmedTime = System.currentTimeMillis();
        return new JsonPrimitive("Balance reset to zero");
    }

    private Transaction transaction(Integer id, Customer c) {
        return s.transactions.stream()
                .filter(t -> id != null && t.id == id && (t.payer == c.id || t.payee == c.id))
                .findFirst().orElseThrow(() -> new Refusal("Unknown transaction " + id));
    }

    /** POST user/feedback: stores it, marks riders rated absent as no_show, clears the pending feedback. */
    JsonElement feedback(Req r) {
        Customer c = s.customer(r.integer("customer_id"));
        Integer bookingId = r.integer("booking_id");
        Booking b = bookingId == null || bookingId <= 0 ? null : s.booking(bookingId);
        if (b != null && b.member(c.id) == null) {
            throw new Refusal("You were not part of this trip");
        }
        if (b != null && !StubState.COMPLETED.equals(b.status)) {
            throw new Refusal("Feedback can be given once the trip is completed");
        }
        Double rating = r.decimal("trip_rating");
        if (rating != null && (rating < 0 || rating > 5)) {
            throw new Refusal("trip_rating must be between 0 and 5");
        }
        JsonObject stored = r.body.deepCopy();
        stored.addProperty("customer_id", c.id);
        stored.addProperty("booking_id", bookingId);
        s.feedback.add(stored);
        JsonElement ratings = stored.get("traveller_rating");
        if (b != null && ratings != null && ratings.isJsonArray()) {
            for (JsonElement e : ratings.getAsJsonArray()) {
                Req rated = r.wrap(e.isJsonObject() ? e.getAsJsonObject() : new JsonObject());
                Integer traveller = rated.integer("customer_id");
                Member m = traveller == null ? null : b.member(traveller);
                if (m != null && m.rides() && "false".equals(rated.string("participation"))) {
                    // A rider who did not come owes nothing for the trip.
                    m.status = StubState.NO_SHOW;
                    s.transactions.removeIf(t -> t.bookingId == b.id && t.payer == m.customerId
                            && t.confirmedTime == null);
                }
            }
        }
        c.lastCompletedBooking = null;
        return new JsonPrimitive("Thank you for your feedback");
    }

    /** GET address/current_location?latitude=&longitude= : the nearest gazetteer place. */
    JsonElement currentLocation(Req r) {
        Double lat = r.decimal("latitude");
        Double lng = r.decimal("longitude");
        if (lat == null || lng == null) {
            throw new Refusal("latitude and longitude are required");
        }
        return place(s.nearestPlace(lat, lng));
    }

    /** GET address/autocomplete?keyword=&latitude=&longitude= : matching places, nearest first. */
    JsonElement autocomplete(Req r) {
        String keyword = trim(r.string("keyword")).toLowerCase(Locale.ROOT);
        double lat = r.decimal("latitude") == null ? 0 : r.decimal("latitude");
        double lng = r.decimal("longitude") == null ? 0 : r.decimal("longitude");
        JsonArray out = new JsonArray();
        if (keyword.isEmpty()) {
            return out;
        }
        s.places.stream()
                .filter(p -> p.description().toLowerCase(Locale.ROOT).contains(keyword)
                        || p.address().toLowerCase(Locale.ROOT).contains(keyword))
                .sorted(Comparator.comparingDouble(p -> StubState.distanceM(lat, lng, p.lat(), p.lng())))
                .limit(AUTOCOMPLETE_LIMIT)
                .forEach(p -> out.add(place(p)));
        return out;
    }

    private static JsonObject place(Place p) {
        JsonObject o = new JsonObject();
        o.addProperty("address", p.address());
        o.addProperty("description", p.description());
        o.addProperty("place_id", p.placeId());
        return o;
    }

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }
}
