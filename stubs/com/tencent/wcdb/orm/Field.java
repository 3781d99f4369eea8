// Stand-in for WCDB's com.tencent.wcdb.orm.Field, written for this project: WCDB is served by no
// registry. Only the members the project calls.
package com.tencent.wcdb.orm;

import com.tencent.wcdb.winq.ExpressionOperable;

/** One column of an entity's table. */
public final class Field<T> extends ExpressionOperable {

    private final TableBinding<T> binding;
    private final int fieldId;

    /**
     * Ignores isAutoIncrement and isPrimaryKey, unlike WCDB's Field.
     */
    public Field(String name, TableBinding<T> binding, int fieldId, boolean isAutoIncrement, boolean isPrimaryKey) {
        super(name);
        this.binding = binding;
        this.fieldId = fieldId;
    }

    public String getName() {
        return description;
    }

    public int getFieldId() {
        return fieldId;
    }

    public TableBinding<T> getTableBinding() {
        return binding;
    }
}
