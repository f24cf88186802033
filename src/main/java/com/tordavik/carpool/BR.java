package com.tordavik.carpool;

/**
 * Ids of the data binding variables. 0 stands for all properties at once; each variable named in
 * a layout gets the next id, in name order.
 */
public class BR {
  public static final int _all = 0;

  /**
   * The SearchLocation bound to one row of layout_home_search_suggestion_item.
   */
  public static final int searchLocation = 1;
}
