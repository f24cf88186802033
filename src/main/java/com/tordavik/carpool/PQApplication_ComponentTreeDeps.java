/*
 * Declares an empty final class with no fields or methods.
 */
package com.tordavik.carpool;

public final class PQApplication_ComponentTreeDeps {
}
