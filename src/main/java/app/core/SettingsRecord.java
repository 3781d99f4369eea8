/*
 * Immutable snapshot of six values copied from a SnapshotBuilder; each value is cast on copy, so a
 * builder value of the wrong type throws ClassCastException, while null passes through.
 */
package app.core;

public final class SettingsRecord {
    public final SettingsStore store;
    public final SettingsMode mode;
    public final ItemType type;
    public final SettingsMeta meta;
    public final SettingsFlags flags;
    public final ConfigRecord cache;
    public SettingsRecord(SnapshotBuilder b) {
        this.store = (SettingsStore) b.store;
        this.mode = (SettingsMode) b.mode;
        this.type = (ItemType) b.type;
        this.meta = (SettingsMeta) b.meta;
        this.flags = (SettingsFlags) b.flags;
        this.cache = (ConfigRecord) b.cache;
    }
}
