// Stand-in for WCDB's com.tencent.wcdb.winq.ColumnConstraint, written for this project: WCDB is
// served by no registry. Only the members the project calls.
package com.tencent.wcdb.winq;

/** One column constraint of a table declaration. */
public final class ColumnConstraint {

    static final String UNINDEXED = "UNINDEXED";

    String description;

    public ColumnConstraint primaryKey() {
        description = "PRIMARY KEY";
        return this;
    }

    public ColumnConstraint notNull() {
        description = "NOT NULL";
        return this;
    }

    /** Full-text tables only: the column is stored but not searched. */
    public ColumnConstraint unIndex() {
        description = UNINDEXED;
        return this;
    }
}
