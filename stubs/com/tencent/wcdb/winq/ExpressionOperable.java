// Stand-in for WCDB's com.tencent.wcdb.winq.ExpressionOperable, written for this project: WCDB is
// served by no registry. Only the members the project calls.
package com.tencent.wcdb.winq;

import java.util.Collections;

/** A column that conditions, orderings and aggregates are built on. Values become parameters. */
public abstract class ExpressionOperable {

    protected final String description;

    protected ExpressionOperable(String description) {
        this.description = description;
    }

    public Expression eq(String value) {
        return new Expression(description + " = ?", Collections.singletonList(value));
    }

    public Expression eq(long value) {
        return new Expression(description + " = ?", Collections.singletonList(value));
    }

    /** SQLite stores booleans as 1 and 0. */
    public Expression eq(boolean value) {
        return eq(value ? 1L : 0L);
    }

    public Expression lt(long value) {
        return new Expression(description + " < ?", Collections.singletonList(value));
    }

    /** A full-text query on this column of a virtual table. */
    public Expression match(String query) {
        return new Expression(description + " MATCH ?", Collections.singletonList(query));
    }

    public Expression count() {
        return new Expression("COUNT(" + description + ")", Collections.emptyList());
    }

    public OrderingTerm order(Order order) {
        return new OrderingTerm(description + " " + order.name().toUpperCase());
    }
}
