// Stand-in for WCDB's com.tencent.wcdb.winq.ColumnDef, written for this project: WCDB is served
// by no registry. Only the members the project calls.
package com.tencent.wcdb.winq;

import java.util.ArrayList;
import java.util.List;

/** One column of a table declaration: its name, type and constraints. */
public final class ColumnDef {

    private final ExpressionOperable column;
    private final ColumnType type;
    private final List<ColumnConstraint> constraints = new ArrayList<>();

    public ColumnDef(ExpressionOperable column, ColumnType type) {
        this.column = column;
        this.type = type;
    }

    public ColumnDef constraint(ColumnConstraint constraint) {
        constraints.add(constraint);
        return this;
    }

    /** The column as CREATE TABLE declares it. */
    public String getDescription() {
        StringBuilder sql = new StringBuilder(column.description).append(' ').append(type.description);
        for (ColumnConstraint constraint : constraints) {
            sql.append(' ').append(constraint.description);
        }
        return sql.toString();
    }

    /** The column name alone, as a full-text table declares it. */
    public String getName() {
        return column.description;
    }

    public boolean isUnIndexed() {
        for (ColumnConstraint constraint : constraints) {
            if (ColumnConstraint.UNINDEXED.equals(constraint.description)) {
                return true;
            }
        }
        return false;
    }
}
