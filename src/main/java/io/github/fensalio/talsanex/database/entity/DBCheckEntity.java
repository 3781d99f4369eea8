/*
 * Maps CheckEntity objects to a two-column WCDB table keyed by package_name, with a non-null
 * integer timestamp that also gets an index. bindField and extractObject translate between object
 * and statement by switching on field ids 1 and 2. The static block fills the shared baseBinding
 * with the column and index definitions once.
 */
package io.github.fensalio.talsanex.database.entity;

import com.tencent.wcdb.core.PreparedStatement;
import com.tencent.wcdb.orm.Binding;
import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.orm.TableBinding;
import com.tencent.wcdb.winq.ColumnConstraint;
import com.tencent.wcdb.winq.ColumnDef;
import com.tencent.wcdb.winq.ColumnType;
import com.tencent.wcdb.winq.StatementCreateIndex;

public final class DBCheckEntity implements TableBinding<CheckEntity> {

    /**
     * INSTANCE must come before the two Field constants, which take it as their binding during
     * static initialization.
     */
    public static final DBCheckEntity INSTANCE = new DBCheckEntity();

    private static final Binding baseBinding = new Binding();

    /**
     * The last constructor argument is true only here, matching the primaryKey constraint added to
     * this column in the static block.
     */
    public static final Field<CheckEntity> packageName =
            new Field<>("package_name", INSTANCE, 1, false, true);

    public static final Field<CheckEntity> timestamp =
            new Field<>("timestamp", INSTANCE, 2, false, false);

    static {
        ColumnDef packageNameColumnDef = new ColumnDef(packageName, ColumnType.Text);
        // Primary key plus NOT NULL means the table holds at most one row per package name, and no
        // row without one.
        packageNameColumnDef.constraint(new ColumnConstraint().primaryKey());
        packageNameColumnDef.constraint(new ColumnConstraint().notNull());
        baseBinding.addColumnDef(packageNameColumnDef);

        ColumnDef timestampColumnDef = new ColumnDef(timestamp, ColumnType.Integer);
        timestampColumnDef.constraint(new ColumnConstraint().notNull());
        baseBinding.addColumnDef(timestampColumnDef);
        baseBinding.addIndex(
                "index_timestamp",
                true,
                new StatementCreateIndex().ifNotExist().indexedBy(timestamp)
        );
    }

    /**
     * There is no auto-increment key, so the setLastInsertRowId hook that follows an insert has
     * nothing to store.
     */
    @Override
    public boolean isAutoIncrement(CheckEntity object) {
        return false;
    }

    @Override
    public void setLastInsertRowId(CheckEntity object, long lastInsertRowId) {
        // Nothing to do
    }

    /**
     * Binds the getter value for the given field id at parameter index. Ids other than 1 and 2
     * bind nothing.
     */
    @Override
    public void bindField(
            CheckEntity object,
            Field<CheckEntity> field,
            int index,
            PreparedStatement preparedStatement
    ) {
        switch (field.getFieldId()) {
            case 1:
                preparedStatement.bindText(object.getPackageName(), index);
                break;
            case 2:
                preparedStatement.bindInteger(object.getTimestamp(), index);
                break;
        }
    }

    @Override
    public <R extends CheckEntity> R extractObject(
            Field<CheckEntity>[] fields,
            PreparedStatement preparedStatement,
            Class<R> cls
    ) throws IllegalAccessException, InstantiationException {
        CheckEntity object = cls.newInstance();
        // Position in the result row, advanced for every requested field, so field i reads column
        // i even when its id is unknown.
        int index = 0;
        for (Field<CheckEntity> field : fields) {
            switch (field.getFieldId()) {
                case 1:
                    object.setPackageName(preparedStatement.getText(index));
                    break;
                case 2:
                    object.setTimestamp(preparedStatement.getLong(index));
                    break;
            }
            index += 1;
        }
        return (R) object;
    }

    private DBCheckEntity() {}

    /**
     * Returns a fresh array on each call, ordered by field id.
     */
    public static final Field<CheckEntity>[] allFields() {
        return new Field[]{
                packageName,
                timestamp
        };
    }

    @Override
    public Field<CheckEntity>[] allBindingFields() {
        return allFields();
    }

    @Override
    public Binding baseBinding() {
        return baseBinding;
    }

    @Override
    public Class<CheckEntity> bindingType() {
        return CheckEntity.class;
    }
}
