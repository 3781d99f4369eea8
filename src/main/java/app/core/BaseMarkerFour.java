/*
 * Declares an empty abstract class that adds no fields or methods.
 */
package app.core;

public abstract class BaseMarkerFour {
}
