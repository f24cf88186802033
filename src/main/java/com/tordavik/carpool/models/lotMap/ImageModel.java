package com.tordavik.carpool.models.lotMap;

/**
 * Drawing state of an image on the lot map (a feature's icon or name, a slot's number). Built in
 * code, never parsed. Nothing reads its contents yet, so it has no members.
 */
public class ImageModel {
}
