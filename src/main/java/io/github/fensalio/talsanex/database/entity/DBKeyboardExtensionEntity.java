/*
 * Maps KeyboardExtensionEntity objects to a WCDB table keyed by a text id, with non-null emoji,
 * name and prompt text columns and an indexed integer timestamp. The static Field constants number
 * the columns 1 to 5. Those numbers drive both bindField, which puts one object value into a
 * statement parameter, and extractObject, which builds an object from a result row. All column and
 * index definitions live in one static Binding, filled once during class initialization.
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

public final class DBKeyboardExtensionEntity implements TableBinding<KeyboardExtensionEntity> {

    /**
     * INSTANCE is declared ahead of the Field constants because each one passes it to its
     * constructor, and static fields initialize top to bottom.
     */
    public static final DBKeyboardExtensionEntity INSTANCE = new DBKeyboardExtensionEntity();

    private static final Binding baseBinding = new Binding();

    /**
     * id is the only field whose last flag is true, matching the primaryKey constraint it gets in
     * the static block.
     */
    public static final Field<KeyboardExtensionEntity> id =
            new Field<>("id", INSTANCE, 1, false, true);

    public static final Field<KeyboardExtensionEntity> emoji =
            new Field<>("emoji", INSTANCE, 2, false, false);

    public static final Field<KeyboardExtensionEntity> name =
            new Field<>("name", INSTANCE, 3, false, false);

    public static final Field<KeyboardExtensionEntity> prompt =
            new Field<>("prompt", INSTANCE, 4, false, false);

    public static final Field<KeyboardExtensionEntity> timestamp =
            new Field<>("timestamp", INSTANCE, 5, false, false);

    static {
        // The key is a text column whose value comes from the object. Nothing here generates it,
        // and isAutoIncrement returns false.
        ColumnDef idColumnDef = new ColumnDef(id, ColumnType.Text);
        idColumnDef.constraint(new ColumnConstraint().primaryKey());
        idColumnDef.constraint(new ColumnConstraint().notNull());
        baseBinding.addColumnDef(idColumnDef);

        // NOT NULL on emoji, name and prompt means an object holding null in any of them fails to
        // insert.
        ColumnDef emojiColumnDef = new ColumnDef(emoji, ColumnType.Text);
        emojiColumnDef.constraint(new ColumnConstraint().notNull());
        baseBinding.addColumnDef(emojiColumnDef);

        ColumnDef nameColumnDef = new ColumnDef(name, ColumnType.Text);
        nameColumnDef.constraint(new ColumnConstraint().notNull());
        baseBinding.addColumnDef(nameColumnDef);

        ColumnDef promptColumnDef = new ColumnDef(prompt, ColumnType.Text);
        promptColumnDef.constraint(new ColumnConstraint().notNull());
        baseBinding.addColumnDef(promptColumnDef);

        ColumnDef timestampColumnDef = new ColumnDef(timestamp, ColumnType.Integer);
        timestampColumnDef.constraint(new ColumnConstraint().notNull());
        baseBinding.addColumnDef(timestampColumnDef);
        // This index is created only when missing, so the setup can run again on an existing
        // database.
        baseBinding.addIndex(
                "index_timestamp",
                true,
                new StatementCreateIndex().ifNotExist().indexedBy(timestamp));
    }

    /**
     * Always false, because rows are identified by the caller-supplied text id.
     */
    @Override
    public boolean isAutoIncrement(KeyboardExtensionEntity object) {
        return false;
    }

    /**
     * Left empty because the key comes from the object, not from SQLite's row id.
     */
    @Override
    public void setLastInsertRowId(KeyboardExtensionEntity object, long lastInsertRowId) {
        // Nothing to do
    }

    /**
     * Example: prompt (id 4) at parameter 2 becomes bindText(object.getPrompt(), 2). timestamp is
     * the only field bound with bindInteger. An unknown id binds nothing.
     */
    @Override
    public void bindField(
            KeyboardExtensionEntity object,
            Field<KeyboardExtensionEntity> field,
            int index,
            PreparedStatement preparedStatement) {
        switch (field.getFieldId()) {
            case 1:
                preparedStatement.bindText(object.getId(), index);
                break;
            case 2:
                preparedStatement.bindText(object.getEmoji(), index);
                break;
            case 3:
                preparedStatement.bindText(object.getName(), index);
                break;
            case 4:
                preparedStatement.bindText(object.getPrompt(), index);
                break;
            case 5:
                preparedStatement.bindInteger(object.getTimestamp(), index);
                break;
        }
    }

    /**
     * Instantiates cls through its no-argument constructor and lets reflection exceptions
     * propagate. Fields not listed in fields keep the object's defaults.
     */
    @Override
    public <R extends KeyboardExtensionEntity> R extractObject(
            Field<KeyboardExtensionEntity>[] fields,
            PreparedStatement preparedStatement,
            Class<R> cls) throws IllegalAccessException, InstantiationException {
        KeyboardExtensionEntity object = cls.newInstance();
        // Counts result columns in step with fields, including entries whose id matches no case.
        // This keeps the second requested field on column 1, the third on column 2, and so on.
        int index = 0;
        for (Field<KeyboardExtensionEntity> field : fields) {
            switch (field.getFieldId()) {
                case 1:
                    object.setId(preparedStatement.getText(index));
                    break;
                case 2:
                    object.setEmoji(preparedStatement.getText(index));
                    break;
                case 3:
                    object.setName(preparedStatement.getText(index));
                    break;
                case 4:
                    object.setPrompt(preparedStatement.getText(index));
                    break;
                case 5:
                    object.setTimestamp(preparedStatement.getLong(index));
                    break;
            }
            index += 1;
        }
        // Safe to cast, since object was created from cls.
        return (R) object;
    }

    private DBKeyboardExtensionEntity() {}

    /**
     * Returns a new array each call, listed in field id order 1 to 5.
     */
    public static final Field<KeyboardExtensionEntity>[] allFields() {
        return new Field[]{
                id,
                emoji,
                name,
                prompt,
                timestamp
        };
    }

    @Override
    public Field<KeyboardExtensionEntity>[] allBindingFields() {
        return allFields();
    }

    @Override
    public Binding baseBinding() {
        return baseBinding;
    }

    @Override
    public Class<KeyboardExtensionEntity> bindingType() {
        return KeyboardExtensionEntity.class;
    }
}
