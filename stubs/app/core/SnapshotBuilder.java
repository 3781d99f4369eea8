/*
 * Compile-only stand-in for app.core.SnapshotBuilder, an internal of a library that app.core.SettingsRecord copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.core;

public final class SnapshotBuilder {
    public Object store;
    public Object mode;
    public Object type;
    public Object meta;
    public Object flags;
    public Object cache;
}
