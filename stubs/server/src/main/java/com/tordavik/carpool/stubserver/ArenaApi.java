package com.tordavik.carpool.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordavik.carpool.stubserver.StubServer.Refusal;
import com.tordavik.carpool.stubserver.StubServer.Req;
import com.tordavik.carpool.stubserver.StubState.Arena;
import com.tordavik.carpool.stubserver.StubState.Slot;

import java.time.LocalDate;
import java.time.LocalTime;

/**
 * Part of the stub server (see StubServer): the rules of the arena endpoints (filters, lists,
 * availability, lot map). Called with the state's lock held.
 */
final class ArenaApi {

    /** Availability lists the day from FIRST to LAST in steps of STEP minutes. */
    private static final LocalTime FIRST = LocalTime.of(8, 0);
    private static final LocalTime LAST = LocalTime.of(20, 0);
    private static final int STEP = 15;

    private final StubState s;

    ArenaApi(StubState s) {
        this.s = s;
    }

    /** GET arena/filters?filter_by=country | filter_by=city&value=<country> */
    JsonElement filters(Req r) {
        String by = r.string("filter_by");
        String country = r.string("value");
        JsonArray out = new JsonArray();
        if ("country".equals(by)) {
            s.arenas.values().stream().map(a -> a.country).distinct().sorted().forEach(out::add);
        } else if ("city".equals(by)) {
            if (country == null) {
                throw new Refusal("value (the country) is required");
            }
            s.arenas.values().stream().filter(a -> a.country.equalsIgnoreCase(country))
                    .map(a -> a.city).distinct().sorted().forEach(out::add);
        } else {
            throw new Refusal("Unknown filter_by: " + by);
        }
        return out;
    }

    /** GET arena/list?city=&country= */
    JsonElement arenaList(Req r) {
        String city = r.string("city");
        String country = r.string("country");
        if (city == null || country == null) {
            throw new Refusal("city and country are required");
        }
        JsonArray out = new JsonArray();
        s.arenas.values().stream()
                .filter(a -> a.city.equalsIgnoreCase(city) && a.country.equalsIgnoreCase(country))
                .forEach(a -> out.add(arenaItem(a)));
        return out;
    }

    /** GET arena/list/global */
    JsonElement globalList() {
        JsonArray out = new JsonArray();
        s.arenas.values().forEach(a -> out.add(arenaItem(a)));
        return out;
    }

    private JsonObject arenaItem(Arena a) {
        JsonObject o = new JsonObject();
        o.addProperty("arena_id", a.id);
        o.addProperty("arena_name", a.name);
        o.addProperty("arena_address", a.address);
        o.addProperty("latitude", a.lat);
        o.addProperty("longitude", a.lng);
        o.addProperty("open_slots", s.freeAt(a, null, System.currentTimeMillis()));
        o.addProperty("pool_slots", a.slots.size());
        o.addProperty("total_slots", a.slots.size() + a.visitorSlots);
        o.addProperty("total_visitor_slots", a.visitorSlots);
        o.addProperty("fav", false);
        return o;
    }

    /** GET arena/{id}/available_slots_type: free spots per car size, per quarter hour, today and tomorrow. */
    JsonElement availableSlotsType(int arenaId) {
        Arena a = s.arena(arenaId);
        JsonObject o = new JsonObject();
        JsonArray days = new JsonArray();
        JsonArray times = new JsonArray();
        for (LocalTime t = FIRST; !t.isAfter(LAST); t = t.plusMinutes(STEP)) {
            times.add(t.toString());
        }
        String[] labels = {"Today", "Tomorrow"};
        for (int d = 0; d < labels.length; d++) {
            LocalDate day = LocalDate.now().plusDays(d);
            JsonObject counts = new JsonObject();
            for (LocalTime t = FIRST; !t.isAfter(LAST); t = t.plusMinutes(STEP)) {
                JsonObject free = new JsonObject();
                free.addProperty("small", s.freeAt(a, "small", StubState.epochMs(day, t)));
                free.addProperty("big", s.freeAt(a, "big", StubState.epochMs(day, t)));
                counts.add(t.toString(), free);
            }
            days.add(labels[d]);
            o.add(labels[d], counts);
        }
        o.add("day_ordered", days);
        o.add("ordered_list", times);
        return o;
    }

    /** GET arena/{id}/map: one level with the spots in rows of six. */
    JsonElement map(int arenaId) {
        Arena a = s.arena(arenaId);
        JsonArray slots = new JsonArray();
        for (int i = 0; i < a.slots.size(); i++) {
            Slot slot = a.slots.get(i);
            float x = 20 + (i % 6) * 60;
            float y = 20 + (i / 6) * 130;
            JsonObject o = new JsonObject();
            o.addProperty("slot_id", slot.id);
            o.addProperty("display_name", slot.name);
            o.add("bounds", points(x, y, x + 50, y, x + 50, y + 100, x, y + 100));
            o.addProperty("bluetooth_id", slot.bluetoothId);
            o.add("ble_point", points(x + 25, y + 50).get(0));
            slots.add(o);
        }
        float bottom = 20 + ((a.slots.size() + 5) / 6) * 130;
        JsonObject keyPoints = new JsonObject();
        keyPoints.add("entry_points", feature(1, "Entry", 0, bottom));
        keyPoints.add("exit_points", feature(2, "Exit", 320, bottom));
        keyPoints.add("feature_points", new JsonArray());
        keyPoints.add("path_boundary", new JsonArray());
        keyPoints.add("path_points", new JsonArray());
        keyPoints.add("exit_path_points", new JsonArray());
        keyPoints.add("slot_points", slots);
        JsonObject level = new JsonObject();
        level.addProperty("parking_level", 0);
        level.addProperty("title", a.name);
        level.addProperty("arena_hash", Integer.toHexString(a.name.hashCode()));
        level.addProperty("beacon_id", a.slots.isEmpty() ? null : a.slots.get(0).bluetoothId);
        level.addProperty("active_area", true);
        level.add("key_points", keyPoints);
        JsonArray out = new JsonArray();
        out.add(level);
        return out;
    }

    private static JsonArray points(float... xy) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < xy.length; i += 2) {
            JsonObject p = new JsonObject();
            p.addProperty("x", xy[i]);
            p.addProperty("y", xy[i + 1]);
            out.add(p);
        }
        return out;
    }

    private static JsonArray feature(int number, String name, float x, float y) {
        JsonObject o = new JsonObject();
        o.addProperty("feature_no", number);
        o.addProperty("img_angle", 0);
        o.addProperty("display_name", name);
        o.addProperty("name", name.toLowerCase());
        o.add("bounds", points(x, y, x + 40, y, x + 40, y + 40, x, y + 40));
        JsonArray out = new JsonArray();
        out.add(o);
        return out;
    }

    /** GET arena/{id}/available_slots?slot_type=<token>: the ids of the spots free now. */
    JsonElement availableSlots(Req r, int arenaId) {
        Arena a = s.arena(arenaId);
        long now = System.currentTimeMillis();
        JsonArray free = new JsonArray();
        a.slots.stream().filter(slot -> s.slotFree(slot, now)).forEach(slot -> free.add(slot.id));
        JsonObject o = new JsonObject();
        o.addProperty("token", r.string("slot_type"));
        o.add("available_slots", free);
        return o;
    }
}
