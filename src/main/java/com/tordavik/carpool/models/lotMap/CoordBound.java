package com.tordavik.carpool.models.lotMap;

/**
 * The lot map's "arena_points". Nothing reads its fields, so it declares none; Gson skips the keys
 * it does not know.
 */
public class CoordBound {
}
