package com.tordavik.carpool.models.lotMap;

/**
 * The "nearest_slot" of an available-slots reply. Nothing reads its fields, so it declares none;
 * Gson skips the keys it does not know.
 */
public class NearestSlot {
}
