package com.tordavik.carpool.models.lotMap;

import java.io.Serializable;

/**
 * The lot map's "arena_points". Nothing reads its fields, so it declares none; Gson skips the keys
 * it does not know.
 */
public class CoordBound implements Serializable {
}
