/*
 * Maps ScreenshotEntity objects to a WCDB table declared as an FTS5 virtual table, so rows can be
 * found by full-text match. Five columns are defined, and all but text are marked unindexed. That
 * leaves text as the one column the full-text index covers, while filename, package name,
 * recognition value and timestamp are stored alongside it. bindField and extractObject move values
 * between objects and statements by switching on field ids 1 to 5, and the static block sets up
 * the shared Binding once.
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

public final class DBScreenshotEntity implements TableBinding<ScreenshotEntity> {

    /**
     * INSTANCE precedes the Field constants, which receive it during static initialization in
     * textual order.
     */
    public static final DBScreenshotEntity INSTANCE = new DBScreenshotEntity();

    private static final Binding baseBinding = new Binding();

    /**
     * filename is the key: its last flag is true, and the static block gives it the primaryKey
     * constraint.
     */
    public static final Field<ScreenshotEntity> filename =
            new Field<>("filename", INSTANCE, 1, false, true);

    public static final Field<ScreenshotEntity> packageName =
            new Field<>("package_name", INSTANCE, 2, false, false);

    public static final Field<ScreenshotEntity> textRecognition =
            new Field<>("text_recognition", INSTANCE, 3, false, false);

    public static final Field<ScreenshotEntity> text =
            new Field<>("text", INSTANCE, 4, false, false);

    public static final Field<ScreenshotEntity> timestamp =
            new Field<>("timestamp", INSTANCE, 5, false, false);

    static {
        ColumnDef filenameColumnDef = new ColumnDef(filename, ColumnType.Text);
        filenameColumnDef.constraint(new ColumnConstraint().primaryKey());
        filenameColumnDef.constraint(new ColumnConstraint().notNull());
        // In FTS5, an UNINDEXED column is stored and returned but not tokenized, so full-text
        // queries do not search filenames.
        filenameColumnDef.constraint(new ColumnConstraint().unIndex());
        baseBinding.addColumnDef(filenameColumnDef);

        ColumnDef packageNameColumnDef = new ColumnDef(packageName, ColumnType.Text);
        packageNameColumnDef.constraint(new ColumnConstraint().notNull());
        packageNameColumnDef.constraint(new ColumnConstraint().unIndex());
        baseBinding.addColumnDef(packageNameColumnDef);
        // The index on package_name is created only if missing, so the setup can run again on an
        // existing database.
        baseBinding.addIndex(
                "index_package_name",
                true,
                new StatementCreateIndex().ifNotExist().indexedBy(packageName));

        ColumnDef textRecognitionColumnDef = new ColumnDef(textRecognition, ColumnType.Text);
        textRecognitionColumnDef.constraint(new ColumnConstraint().notNull());
        textRecognitionColumnDef.constraint(new ColumnConstraint().unIndex());
        baseBinding.addColumnDef(textRecognitionColumnDef);
        baseBinding.addIndex(
                "index_text_recognition",
                true,
                new StatementCreateIndex().ifNotExist().indexedBy(textRecognition));

        // text is the only column without unIndex, so it alone is tokenized for full-text search.
        ColumnDef textColumnDef = new ColumnDef(text, ColumnType.Text);
        textColumnDef.constraint(new ColumnConstraint().notNull());
        baseBinding.addColumnDef(textColumnDef);

        ColumnDef timestampColumnDef = new ColumnDef(timestamp, ColumnType.Integer);
        timestampColumnDef.constraint(new ColumnConstraint().notNull());
        timestampColumnDef.constraint(new ColumnConstraint().unIndex());
        baseBinding.addColumnDef(timestampColumnDef);
        baseBinding.addIndex(
                "index_timestamp",
                true,
                new StatementCreateIndex().ifNotExist().indexedBy(timestamp));

        // Makes the table an fts5 virtual table instead of an ordinary one. The argument sets its
        // tokenizer to wcdb_verbatim, a tokenizer supplied by WCDB.
        baseBinding.configVirtualModule("fts5");
        baseBinding.configVirtualModuleArgument("tokenize = wcdb_verbatim");
    }

    /**
     * No auto-increment key: rows are identified by filename, so setLastInsertRowId has nothing to
     * record.
     */
    @Override
    public boolean isAutoIncrement(ScreenshotEntity object) {
        return false;
    }

    @Override
    public void setLastInsertRowId(ScreenshotEntity object, long lastInsertRowId) {
        // Nothing to do
    }

    /**
     * Binds by field id at the given parameter index. Every field goes through bindText except
     * timestamp (id 5), which uses bindInteger. An unknown id binds nothing.
     */
    @Override
    public void bindField(
            ScreenshotEntity object,
            Field<ScreenshotEntity> field,
            int index,
            PreparedStatement preparedStatement) {
        switch (field.getFieldId()) {
            case 1:
                preparedStatement.bindText(object.getFilename(), index);
                break;
            case 2:
                preparedStatement.bindText(object.getPackageName(), index);
                break;
            case 3:
                preparedStatement.bindText(object.getTextRecognition(), index);
                break;
            case 4:
                preparedStatement.bindText(object.getText(), index);
                break;
            case 5:
                preparedStatement.bindInteger(object.getTimestamp(), index);
                break;
        }
    }

    /**
     * Creates the result through cls's no-argument constructor, propagating reflection exceptions.
     * Unrequested fields stay at their defaults.
     */
    @Override
    public <R extends ScreenshotEntity> R extractObject(
            Field<ScreenshotEntity>[] fields,
            PreparedStatement preparedStatement,
            Class<R> cls) throws IllegalAccessException, InstantiationException {
        ScreenshotEntity object = cls.newInstance();
        // Advanced once per requested field whether or not its id matches, so field i always reads
        // result column i.
        int index = 0;
        for (Field<ScreenshotEntity> field : fields) {
            switch (field.getFieldId()) {
                case 1:
                    object.setFilename(preparedStatement.getText(index));
                    break;
                case 2:
                    object.setPackageName(preparedStatement.getText(index));
                    break;
                case 3:
                    object.setTextRecognition(preparedStatement.getText(index));
                    break;
                case 4:
                    object.setText(preparedStatement.getText(index));
                    break;
                case 5:
                    object.setTimestamp(preparedStatement.getLong(index));
                    break;
            }
            index += 1;
        }
        return (R) object;
    }

    private DBScreenshotEntity() {}

    /**
     * Returns a fresh array per call, ordered by field id.
     */
    public static final Field<ScreenshotEntity>[] allFields() {
        return new Field[]{
                filename,
                packageName,
                textRecognition,
                text,
                timestamp
        };
    }

    @Override
    public Field<ScreenshotEntity>[] allBindingFields() {
        return allFields();
    }

    @Override
    public Binding baseBinding() {
        return baseBinding;
    }

    @Override
    public Class<ScreenshotEntity> bindingType() {
        return ScreenshotEntity.class;
    }
}
