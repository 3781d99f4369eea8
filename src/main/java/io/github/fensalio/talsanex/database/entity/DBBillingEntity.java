/*
 * Describes to the WCDB ORM how BillingEntity objects map onto a table of seven non-null columns,
 * and moves values between those objects and prepared statements. The static Field constants carry
 * ids 1 to 7. Both bindField, which writes one object value into a statement parameter, and
 * extractObject, which fills a new object from a result row, switch on those ids. The static block
 * builds the column and index definitions once into the shared Binding that baseBinding returns.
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

public final class DBBillingEntity implements TableBinding<BillingEntity> {

    /**
     * INSTANCE is declared before every Field because each Field constructor receives it, and Java
     * runs static initializers in textual order. Moving it below them would hand the fields null.
     */
    public static final DBBillingEntity INSTANCE = new DBBillingEntity();

    /**
     * One Binding is shared by all callers. The static block fills it during class initialization,
     * before any method can return it.
     */
    private static final Binding baseBinding = new Binding();

    /**
     * Field id 1 here must match case 1 in both bindField and extractObject. Renumbering one side
     * without the other would read or write the wrong value.
     */
    public static final Field<BillingEntity> produceId =
            new Field<>("product_id", INSTANCE, 1, false, false);

    public static final Field<BillingEntity> orderId =
            new Field<>("order_id", INSTANCE, 2, false, false);

    public static final Field<BillingEntity> purchaseState =
            new Field<>("purchase_state", INSTANCE, 3, false, false);

    public static final Field<BillingEntity> purchaseTime =
            new Field<>("purchase_time", INSTANCE, 4, false, false);

    /**
     * The column type is Integer, but the value is bound with bindBool and read back with getBool.
     */
    public static final Field<BillingEntity> isAcknowledged =
            new Field<>("is_acknowledged", INSTANCE, 5, false, false);

    public static final Field<BillingEntity> originalJson =
            new Field<>("original_json", INSTANCE, 6, false, false);

    public static final Field<BillingEntity> timestamp =
            new Field<>("timestamp", INSTANCE, 7, false, false);

    static {
        // Every column gets NOT NULL, so an insert where a text getter returns null fails in the
        // database instead of storing an empty column.
        ColumnDef produceIdColumnDef = new ColumnDef(produceId, ColumnType.Text);
        produceIdColumnDef.constraint(new ColumnConstraint().notNull());
        baseBinding.addColumnDef(produceIdColumnDef);
        // The index is created only if it does not already exist, so running the setup again on an
        // existing database does not fail. product_id, order_id, purchase_time and timestamp get
        // such an index.
        baseBinding.addIndex(
                "index_product_id",
                true,
                new StatementCreateIndex().ifNotExist().indexedBy(produceId)
        );

        ColumnDef orderIdColumnDef = new ColumnDef(orderId, ColumnType.Text);
        orderIdColumnDef.constraint(new ColumnConstraint().notNull());
        baseBinding.addColumnDef(orderIdColumnDef);
        baseBinding.addIndex(
                "index_order_id",
                true,
                new StatementCreateIndex().ifNotExist().indexedBy(orderId)
        );

        ColumnDef purchaseStateColumnDef = new ColumnDef(purchaseState, ColumnType.Integer);
        purchaseStateColumnDef.constraint(new ColumnConstraint().notNull());
        baseBinding.addColumnDef(purchaseStateColumnDef);

        ColumnDef purchaseTimeColumnDef = new ColumnDef(purchaseTime, ColumnType.Integer);
        purchaseTimeColumnDef.constraint(new ColumnConstraint().notNull());
        baseBinding.addColumnDef(purchaseTimeColumnDef);
        baseBinding.addIndex(
                "index_purchase_time",
                true,
                new StatementCreateIndex().ifNotExist().indexedBy(purchaseTime)
        );

        ColumnDef isAcknowledgedColumnDef = new ColumnDef(isAcknowledged, ColumnType.Integer);
        isAcknowledgedColumnDef.constraint(new ColumnConstraint().notNull());
        baseBinding.addColumnDef(isAcknowledgedColumnDef);

        ColumnDef originalJsonColumnDef = new ColumnDef(originalJson, ColumnType.Text);
        originalJsonColumnDef.constraint(new ColumnConstraint().notNull());
        baseBinding.addColumnDef(originalJsonColumnDef);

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
     * No field is auto-incremented, so the ORM has no generated row id to copy back, and
     * setLastInsertRowId can stay empty.
     */
    @Override
    public boolean isAutoIncrement(BillingEntity object) {
        return false;
    }

    @Override
    public void setLastInsertRowId(BillingEntity object, long lastInsertRowId) {
        // Nothing to do
    }

    /**
     * Writes one field of object into the parameter at the caller-chosen index. For example,
     * orderId (id 2) at index 3 becomes bindText(object.getOrderId(), 3). An id outside 1 to 7
     * matches no case and leaves the parameter unbound.
     */
    @Override
    public void bindField(
            BillingEntity object,
            Field<BillingEntity> field,
            int index,
            PreparedStatement preparedStatement
    ) {
        switch (field.getFieldId()) {
            case 1:
                preparedStatement.bindText(object.getProduceId(), index);
                break;
            case 2:
                preparedStatement.bindText(object.getOrderId(), index);
                break;
            case 3:
                preparedStatement.bindInteger(object.getPurchaseState(), index);
                break;
            case 4:
                preparedStatement.bindInteger(object.getPurchaseTime(), index);
                break;
            case 5:
                preparedStatement.bindBool(object.isAcknowledged(), index);
                break;
            case 6:
                preparedStatement.bindText(object.getOriginalJson(), index);
                break;
            case 7:
                preparedStatement.bindInteger(object.getTimestamp(), index);
                break;
        }
    }

    /**
     * The result is created through the no-argument constructor of cls, and any
     * IllegalAccessException or InstantiationException propagates to the caller. Only the
     * requested fields are set; the others keep the object's defaults.
     */
    @Override
    public <R extends BillingEntity> R extractObject(
            Field<BillingEntity>[] fields,
            PreparedStatement preparedStatement,
            Class<R> cls
    ) throws IllegalAccessException, InstantiationException {
        BillingEntity object = cls.newInstance();
        // index is the column position in the result row. It advances once per requested field
        // even when no case matches, so the i-th entry of fields always reads column i. Example:
        // fields {orderId, timestamp} sets orderId from column 0 via getText and timestamp from
        // column 1 via getLong.
        int index = 0;
        for (Field<BillingEntity> field : fields) {
            switch (field.getFieldId()) {
                case 1:
                    object.setProduceId(preparedStatement.getText(index));
                    break;
                case 2:
                    object.setOrderId(preparedStatement.getText(index));
                    break;
                case 3:
                    object.setPurchaseState(preparedStatement.getInt(index));
                    break;
                case 4:
                    object.setPurchaseTime(preparedStatement.getLong(index));
                    break;
                case 5:
                    object.setAcknowledged(preparedStatement.getBool(index));
                    break;
                case 6:
                    object.setOriginalJson(preparedStatement.getText(index));
                    break;
                case 7:
                    object.setTimestamp(preparedStatement.getLong(index));
                    break;
            }
            index += 1;
        }
        // The unchecked cast holds because object was created from cls itself.
        return (R) object;
    }

    /**
     * The constructor is private, so INSTANCE stays the only instance.
     */
    private DBBillingEntity() {}

    /**
     * Builds a new array on every call, ordered by field id, so a caller may edit or reorder it
     * without affecting later calls or allBindingFields.
     */
    public static final Field<BillingEntity>[] allFields() {
        return new Field[]{
                produceId,
                orderId,
                purchaseState,
                purchaseTime,
                isAcknowledged,
                originalJson,
                timestamp
        };
    }

    @Override
    public Field<BillingEntity>[] allBindingFields() {
        return allFields();
    }

    @Override
    public Binding baseBinding() {
        return baseBinding;
    }

    @Override
    public Class<BillingEntity> bindingType() {
        return BillingEntity.class;
    }
}
