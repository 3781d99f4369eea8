/*
 * Compile-only stand-in for model.CheckableItem: ClickHandler's default branch takes a checkable row's item, and nothing in the app creates one.
 * No job of the app runs this code.
 */
package model;

public final class CheckableItem {
}
