// Stand-in for WCDB's com.tencent.wcdb.orm.TableBinding, written for this project: WCDB is served
// by no registry. Only the members the project calls.
package com.tencent.wcdb.orm;

import com.tencent.wcdb.core.PreparedStatement;

/** Maps an entity class to its table: the generated DB*Entity classes implement it. */
public interface TableBinding<T> {

    boolean isAutoIncrement(T object);

    void setLastInsertRowId(T object, long lastInsertRowId);

    /** Binds the value of field to parameter index (from 1) of preparedStatement. */
    void bindField(T object, Field<T> field, int index, PreparedStatement preparedStatement);

    /** Reads column i (from 0) of the current row into fields[i] of a new cls. */
    <R extends T> R extractObject(Field<T>[] fields, PreparedStatement preparedStatement, Class<R> cls)
            throws IllegalAccessException, InstantiationException;

    Field<T>[] allBindingFields();

    Binding baseBinding();

    Class<T> bindingType();
}
