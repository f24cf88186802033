package com.tordavik.carpool.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tordavik.carpool.stubserver.StubServer.Refusal;
import com.tordavik.carpool.stubserver.StubServer.Req;
import com.tordavik.carpool.stubserver.StubState.Arena;
import com.tordavik.carpool.stubserver.StubState.Booking;
import com.tordavik.carpool.stubserver.StubState.Customer;
import com.tordavik.carpool.stubserver.StubState.Member;
import com.tordavik.carpool.stubserver.StubState.Place;
import com.tordavik.carpool.stubserver.StubState.Slot;
import com.tordavik.carpool.stubserver.StubState.Transaction;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static com.tordavik.carpool.stubserver.StubState.CANCELED;
import static com.tordavik.carpool.stubserver.StubState.COMPLETED;
import static com.tordavik.carpool.stubserver.StubState.CONFIRMED;
import static com.tordavik.carpool.stubserver.StubState.ONGOING;

/**
 * Part of the stub server (see StubServer): the rules of the booking and pool endpoints. A booking
 * reserves one spot of its car size and is also a carpool whose creator drives. Called with the
 * state's lock held.
 */
final class BookingApi {

    static final String POOL_CANCELLED =
            "Unfortunately, this trip has been cancelled!! Please create/join a different pool";
    static final String BLOCKED = "Booking is blocked for your account. Please contact your admin.";
    /** Seats a pool offers besides the driver's. */
    private static final int SEATS = 3;
    /** A ride giver's QR code is accepted this long after it was drawn. */
    private static final long QR_VALID_MS = 60_000;
    /** An arrival this much in the past is still accepted (the app rounds up to the quarter hour). */
    private static final long LATE_MS = 15 * 60_000;
    /** A rider owes the giver points per km from pickup to arena, and at least MIN_POINTS. */
    private static final double POINTS_PER_KM = 2;
    private static final double MIN_POINTS = 10;

    private final StubState s;

    BookingApi(StubState s) {
        this.s = s;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    /** GET booking/info?arena_id=&customer_id= : the dashboard. */
    JsonElement info(Req r) {
        Arena a = s.arena(r.integer("arena_id"));
        Integer customerId = r.integer("customer_id");
        JsonObject o = new JsonObject();
        o.addProperty("available_slots", s.freeAt(a, null, now()));
        if (customerId == null || customerId <= 0) {
            o.addProperty("blocked_status", false);
            return o;
        }
        Customer c = s.customer(customerId);
        List<Booking> mine = s.activeBookingsOf(c.id);
        if (!mine.isEmpty()) {
            o.add("booking_details", details(mine.get(0)));
        }
        if (mine.size() > 1) {
            o.add("other_bookings", details(mine.get(1)));
        }
        o.addProperty("last_completed_booking", c.lastCompletedBooking);
        o.addProperty("blocked_status", c.blocked);
        o.addProperty("block_msg", c.blocked ? BLOCKED : null);
        o.addProperty("car_type", c.carType);
        return o;
    }

    private JsonObject details(Booking b) {
        JsonObject o = new JsonObject();
        o.addProperty("booking_id", b.id);
        o.addProperty("arena_id", String.valueOf(b.arena.id));
        o.addProperty("arena_name", b.arena.name);
        o.addProperty("customer_id", String.valueOf(b.creatorId));
        o.addProperty("slot_id", b.slot.id);
        o.addProperty("slot_name", b.slot.name);
        o.addProperty("bluetooth_id", b.slot.bluetoothId);
        o.addProperty("status", b.status);
        o.addProperty("token", b.token);
        o.addProperty("car_type", b.carType);
        o.addProperty("latitude", b.arena.lat);
        o.addProperty("longitude", b.arena.lng);
        o.addProperty("start_date_time", b.start);
        o.addProperty("address", b.address);
        o.addProperty("place_id", b.placeId);
        return o;
    }

    /** POST booking/advance: a confirmed booking with its spot. */
    JsonElement advance(Req r) {
        return details(create(r));
    }

    /** POST booking/pool: the same booking, answered with its pool. */
    JsonElement startPool(Req r) {
        return poolInfo(create(r));
    }

    private Booking create(Req r) {
        Customer c = s.customer(r.integer("customer_id"));
        if (c.blocked) {
            throw new Refusal(BLOCKED);
        }
        Arena a = s.arena(r.integer("arena_id"));
        Long start = r.longValue("start_date_time");
        if (start == null) {
            throw new Refusal("start_date_time is required");
        }
        long windowEnd = StubState.epochMs(LocalDate.now().plusDays(3), LocalTime.MIDNIGHT);
        if (start < now() - LATE_MS || start >= windowEnd) {
            throw new Refusal(
                    "Please choose an arrival time from now until the end of the day after tomorrow");
        }
        String size = r.string("car_type") == null ? c.carType : r.string("car_type");
        if (!"small".equals(size) && !"big".equals(size)) {
            throw new Refusal("Unknown car_type: " + size);
        }
        if (s.activeBookingsOf(c.id).size() >= 2) {
            throw new Refusal("You already have two bookings");
        }
        // A spot of the size that is free at arrival; one that stays free for the whole hold first.
        List<Slot> free = a.slots.stream()
                .filter(slot -> slot.size.equals(size) && s.slotFree(slot, start)).toList();
        if (free.isEmpty()) {
            throw new Refusal("No spot for a " + size + " car is free at " + a.name + " at that time");
        }
        Slot slot = free.stream()
                .filter(f -> s.bookings.values().stream()
                        .noneMatch(b -> b.slot == f && b.overlaps(start, start + StubState.HOLD_MS)))
                .findFirst().orElse(free.get(0));
        Booking b = new Booking();
        b.id = s.nextBookingId++;
        b.creatorId = c.id;
        b.arena = a;
        b.slot = slot;
        b.start = start;
        b.carType = size;
        b.address = r.string("address");
        b.placeId = r.string("place_id");
        b.status = CONFIRMED;
        b.token = UUID.randomUUID().toString();
        b.members.add(new Member(c.id, "created", b.address, b.placeId));
        s.bookings.put(b.id, b);
        c.carType = size;
        return b;
    }

    private JsonObject poolInfo(Booking b) {
        JsonObject o = new JsonObject();
        o.addProperty("booking_id", b.id);
        o.addProperty("arena_id", b.arena.id);
        o.addProperty("arena_name", b.arena.name);
        o.addProperty("arenaName", b.arena.name);
        o.addProperty("start_date_time", b.start);
        o.addProperty("startDateTime", b.start);
        o.addProperty("address", b.address);
        o.addProperty("status", b.status);
        JsonArray customers = new JsonArray();
        for (Member m : b.members) {
            JsonObject c = new JsonObject();
            c.addProperty("customer_id", m.customerId);
            c.addProperty("customerId", m.customerId);
            c.addProperty("first_name", s.nameOf(m.customerId));
            c.addProperty("firstName", s.nameOf(m.customerId));
            c.addProperty("status", m.status);
            customers.add(c);
        }
        o.add("customers", customers);
        return o;
    }

    /** The pool as a member sees it; members of a pool its creator cancelled get POOL_CANCELLED. */
    private Booking poolOf(Req r, Customer c) {
        Booking b = s.booking(r.integer("booking_id"));
        if (b.member(c.id) == null) {
            throw new Refusal("You are not part of this pool");
        }
        if (CANCELED.equals(b.status) && b.creatorId != c.id) {
            throw new Refusal(POOL_CANCELLED);
        }
        return b;
    }

    /** GET booking/pool?customer_id=&booking_id= */
    JsonElement poolInfo(Req r) {
        return poolInfo(poolOf(r, s.customer(r.integer("customer_id"))));
    }

    private static int seatsLeft(Booking b) {
        return SEATS - b.riders().size();
    }

    /** GET booking/list?arena_id=&customer_id= : upcoming pools of others at the arena with seats left. */
    JsonElement joinable(Req r) {
        Customer c = s.customer(r.integer("customer_id"));
        Arena a = s.arena(r.integer("arena_id"));
        JsonArray out = new JsonArray();
        s.bookings.values().stream()
                .filter(b -> b.arena == a && CONFIRMED.equals(b.status) && b.member(c.id) == null
                        && seatsLeft(b) > 0)
                .sorted(Comparator.comparingLong(b -> b.start))
                .forEach(b -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("booking_id", b.id);
                    o.addProperty("arena_id", a.id);
                    o.addProperty("arena_name", a.name);
                    o.addProperty("available_slots", seatsLeft(b));
                    o.addProperty("ride_giver", s.nameOf(b.creatorId));
                    o.addProperty("status", b.status);
                    o.addProperty("start_date_time", b.start);
                    out.add(o);
                });
        return out;
    }

    /** Seats the rider, unless the pool is theirs, over or full. */
    private Member seat(Booking b, Customer rider) {
        if (b.creatorId == rider.id) {
            throw new Refusal("This is your own pool");
        }
        if (CANCELED.equals(b.status)) {
            throw new Refusal(POOL_CANCELLED);
        }
        if (!b.active()) {
            throw new Refusal("This trip is already over");
        }
        Member m = b.member(rider.id);
        if ((m == null || !m.rides()) && seatsLeft(b) <= 0) {
            throw new Refusal("This pool is full");
        }
        if (m == null) {
            m = new Member(rider.id, "accepted", null, null);
            b.members.add(m);
        }
        return m;
    }

    /** POST booking/pool/join: the rider scanned the giver's QR code and is in the car. */
    JsonElement join(Req r) {
        Customer c = s.customer(r.integer("customer_id"));
        Req giver = r.nested("ride_giver");
        Integer bookingId = giver.integer("booking_id");
        Booking b = s.booking(bookingId != null ? bookingId : r.integer("booking_id"));
        Long createdOn = giver.longValue("created_on");
        if (createdOn == null || now() - createdOn > QR_VALID_MS) {
            throw new Refusal("This QR code has expired. Please scan it again");
        }
        seat(b, c).status = "joined";
        return poolInfo(b);
    }

    /** POST booking/pool/accept {customer_id, booking_id, address, place_id}: the rider's pickup. */
    JsonElement accept(Req r) {
        Customer c = s.customer(r.integer("customer_id"));
        Booking b = s.booking(r.integer("booking_id"));
        Member m = seat(b, c);
        if (!"joined".equals(m.status)) {
            m.status = "accepted";
        }
        if (r.string("address") != null) {
            m.address = r.string("address");
            m.placeId = r.string("place_id");
        }
        return poolInfo(b);
    }

    /** POST booking/pool/reject {customer_id, booking_id} */
    JsonElement reject(Req r) {
        Customer c = s.customer(r.integer("customer_id"));
        Booking b = poolOf(r, c);
        if (b.creatorId == c.id) {
            throw new Refusal("This is your own pool. Cancel it instead");
        }
        b.member(c.id).status = "rejected";
        return poolInfo(b);
    }

    /** POST booking/pool/cancel: the creator cancels the booking (freeing the spot); a rider leaves. */
    JsonElement cancel(Req r) {
        Customer c = s.customer(r.integer("customer_id"));
        Booking b = poolOf(r, c);
        if (b.creatorId == c.id) {
            if (!CONFIRMED.equals(b.status)) {
                throw new Refusal("Only a confirmed booking can be cancelled; this one is " + b.status);
            }
            b.status = CANCELED;
        } else {
            b.members.remove(b.member(c.id));
        }
        return poolInfo(b);
    }

    /** PATCH booking/pool/start {customer_id (may be a string), booking_id, bluetooth_id}: check-in. */
    JsonElement start(Req r) {
        Customer c = s.customer(r.integer("customer_id"));
        Booking b = s.booking(r.integer("booking_id"));
        if (b.creatorId != c.id) {
            throw new Refusal("This booking is not yours");
        }
        if (!CONFIRMED.equals(b.status)) {
            throw new Refusal("Only a confirmed booking can be checked in; this one is " + b.status);
        }
        String beacon = r.string("bluetooth_id");
        if (beacon != null && b.slot.bluetoothId != null && !beacon.equalsIgnoreCase(b.slot.bluetoothId)) {
            throw new Refusal("You are not at spot " + b.slot.name);
        }
        b.status = ONGOING;
        b.startedAt = now();
        return details(b);
    }

    /** PATCH booking/pool/complete {customer_id, booking_id}: checkout; the riders owe the giver. */
    JsonElement complete(Req r) {
        Customer c = s.customer(r.integer("customer_id"));
        Booking b = s.booking(r.integer("booking_id"));
        if (b.creatorId != c.id) {
            throw new Refusal("This booking is not yours");
        }
        if (!ONGOING.equals(b.status)) {
            throw new Refusal("Only a parked booking can be checked out; this one is " + b.status);
        }
        b.status = COMPLETED;
        c.lastCompletedBooking = b.id;
        for (Member m : b.riders()) {
            Customer rider = s.customers.get(m.customerId);
            if (rider != null) {
                rider.lastCompletedBooking = b.id;
            }
            Place pickup = m.placeId == null ? null : s.placeById(m.placeId);
            double km = pickup == null ? 0
                    : StubState.distanceM(pickup.lat(), pickup.lng(), b.arena.lat, b.arena.lng) / 1000;
            Transaction t = new Transaction();
            t.id = s.nextTransactionId++;
            t.bookingId = b.id;
            t.payer = m.customerId;
            t.payee = c.id;
            t.amount = Math.round(Math.max(MIN_POINTS, km * POINTS_PER_KM) * 10) / 10.0;
            s.transactions.add(t);
        }
        return new JsonPrimitive("Checked out of booking " + b.id);
    }

    /**
     * GET booking/pool/directions, either ?customer_id=&booking_id= (the giver's pickup, the
     * riders' pickups nearest next, the arena) or ?arena_id=&booking_id=-1&latitude=&longitude=
     * (the given position, the arena); with the encoded straight-line route through the stops.
     */
    JsonElement directions(Req r) {
        Integer bookingId = r.integer("booking_id");
        List<JsonObject> stops = new ArrayList<>();
        Arena a;
        if (bookingId == null || bookingId <= 0) {
            a = s.arena(r.integer("arena_id"));
            Double lat = r.decimal("latitude");
            Double lng = r.decimal("longitude");
            if (lat == null || lng == null) {
                throw new Refusal("latitude and longitude are required");
            }
            stops.add(stop(lat, lng, "You"));
        } else {
            Booking b = poolOf(r, s.customer(r.integer("customer_id")));
            a = b.arena;
            Place from = b.placeId == null ? null : s.placeById(b.placeId);
            double lat = from == null ? a.lat : from.lat();
            double lng = from == null ? a.lng : from.lng();
            stops.add(stop(lat, lng, s.nameOf(b.creatorId)));
            List<Member> left = new ArrayList<>(b.riders());
            left.removeIf(m -> m.placeId == null || s.placeById(m.placeId) == null);
            while (!left.isEmpty()) {
                final double fromLat = lat, fromLng = lng;
                Member next = left.stream().min(Comparator.comparingDouble(m -> StubState.distanceM(
                        fromLat, fromLng, s.placeById(m.placeId).lat(), s.placeById(m.placeId).lng()))).get();
                left.remove(next);
                lat = s.placeById(next.placeId).lat();
                lng = s.placeById(next.placeId).lng();
                stops.add(stop(lat, lng, s.nameOf(next.customerId)));
            }
        }
        stops.add(stop(a.lat, a.lng, a.name));
        List<double[]> line = new ArrayList<>();
        JsonArray ordered = new JsonArray();
        for (JsonObject stop : stops) {
            line.add(new double[] {stop.get("latitude").getAsDouble(), stop.get("longitude").getAsDouble()});
            ordered.add(stop);
        }
        JsonObject o = new JsonObject();
        o.addProperty("points", StubState.encodePolyline(line));
        o.add("ordered_location", ordered);
        return o;
    }

    private static JsonObject stop(double lat, double lng, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("latitude", lat);
        o.addProperty("longitude", lng);
        o.addProperty("name", name);
        return o;
    }
}
