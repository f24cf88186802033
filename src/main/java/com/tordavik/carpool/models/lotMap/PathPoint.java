package com.tordavik.carpool.models.lotMap;

import java.io.Serializable;

/**
 * One entry of the lot map's "path_points" and "exit_path_points". Nothing reads its fields, so it
 * declares none; Gson skips the keys it does not know.
 */
public class PathPoint implements Serializable {
}
