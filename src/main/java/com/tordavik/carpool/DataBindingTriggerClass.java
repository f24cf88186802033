/*
 * Declares an empty public class with no fields or methods.
 */
package com.tordavik.carpool;

public class DataBindingTriggerClass {
}
