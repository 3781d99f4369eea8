/*
 * Holds a spec, priority and extras unpacked from a TripleBuilder's three slots; a slot of the
 * wrong type throws ClassCastException, while a null slot passes through.
 */
package app.core;

public final class ConfigRecord {
    public final ConfigSpec spec;
    public final Integer priority;
    public final RecordExtras extras;
    public ConfigRecord(TripleBuilder builder) {
        this.spec = (ConfigSpec) builder.first;
        this.priority = (Integer) builder.second;
        this.extras = (RecordExtras) builder.third;
    }
}
