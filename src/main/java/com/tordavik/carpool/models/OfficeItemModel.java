package com.tordavik.carpool.models;

/**
 * One entry of arena/list/global. Nothing in the app reads its fields, so it declares none; Gson
 * skips the keys it does not know.
 */
public class OfficeItemModel {
}
