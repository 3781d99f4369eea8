/*
 * Holds a key, an enabled flag and options taken from a TripleBuilder, with value equality and
 * hashing built over those three fields.
 */
package app.core;

import common.ObjectUtils;

import java.util.Arrays;

public final class ConfigSpec {
    public final ConfigKey key;
    public final Boolean enabled;
    public final ConfigOptions options;
    public ConfigSpec(TripleBuilder builder) {
        this.key = (ConfigKey) builder.first;
        this.enabled = (Boolean) builder.second;
        this.options = (ConfigOptions) builder.third;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof ConfigSpec)) {
            return false;
        }

        ConfigSpec other_config = (ConfigSpec) other;
        // Equality compares key, enabled and options through ObjectUtils.equal; the two
        // null-to-null comparisons read no field of either object.
        return ObjectUtils.equal(this.key, other_config.key) &&
                ObjectUtils.equal(null, null) &&
                ObjectUtils.equal(this.enabled, other_config.enabled) &&
                ObjectUtils.equal(null, null) &&
                ObjectUtils.equal(this.options, other_config.options);
    }

    @Override
    public final int hashCode() {
        // The second and fourth slots are always null.
        return Arrays.hashCode(new Object[]{this.key, null, this.enabled, null, this.options});
    }
}
