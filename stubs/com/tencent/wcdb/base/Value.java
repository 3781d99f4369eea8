// Stand-in for WCDB's com.tencent.wcdb.base.Value, written for this project: WCDB is served by no
// registry. Only the members the project calls.
package com.tencent.wcdb.base;

/** One value read from a result row. */
public final class Value {

    private final Object value;

    public Value(Object value) {
        this.value = value;
    }

    /** NULL reads as 0, as in SQLite. */
    public int getInt() {
        if (value == null) {
            return 0;
        }
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
    }
}
