/*
 * Maps ScreenshotExtraInfoEntity objects to a WCDB table with three text columns: filename is the
 * primary key, and package_name and page_url are each indexed. The static block builds the three
 * Field descriptors and the shared Binding, which holds the column definitions and index
 * statements. WCDB then calls bindField to write an object's values into a prepared statement and
 * extractObject to build an object from a result row. Both methods switch on the field ids 1 to 3
 * assigned in the static block, so changing an id means changing it in all three places.
 */
package io.github.fensalio.talsanex.database.entity;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.wcdb.core.PreparedStatement;
import com.tencent.wcdb.orm.Binding;
import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.orm.TableBinding;
import com.tencent.wcdb.winq.ColumnConstraint;
import com.tencent.wcdb.winq.ColumnDef;
import com.tencent.wcdb.winq.ColumnType;
import com.tencent.wcdb.winq.StatementCreateIndex;

public final class DBScreenshotExtraInfoEntity implements TableBinding<ScreenshotExtraInfoEntity> {

    /**
     * Singleton that serves as the binding for every Field. Static initializers run in textual
     * order, so it is assigned before the static block below reads it.
     */
    public static final DBScreenshotExtraInfoEntity INSTANCE = new DBScreenshotExtraInfoEntity();

    private static final Binding baseBinding;

    public static final Field<ScreenshotExtraInfoEntity> filename;
    public static final Field<ScreenshotExtraInfoEntity> packageName;
    public static final Field<ScreenshotExtraInfoEntity> pageUrl;

    private DBScreenshotExtraInfoEntity() {}

    @Override
    public boolean isAutoIncrement(ScreenshotExtraInfoEntity object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // Always false because the key is the text filename, not an integer row id, so
        // setLastInsertRowId below leaves the object untouched.
        return false;
    }

    @Override
    public void setLastInsertRowId(ScreenshotExtraInfoEntity object, long value) {
        Intrinsics.checkNotNullParameter(object, "object");
    }

    @Override
    public void bindField(ScreenshotExtraInfoEntity object, Field<ScreenshotExtraInfoEntity> field, int index, PreparedStatement preparedStatement) {
        Intrinsics.checkNotNullParameter(object, "object");
        Intrinsics.checkNotNullParameter(field, "field");
        Intrinsics.checkNotNullParameter(preparedStatement, "preparedStatement");
        // Binds the chosen field's value at the given parameter position; an id outside 1 to 3
        // binds nothing.
        switch (field.getFieldId()) {
            case 1 -> preparedStatement.bindText(object.getFilename(), index);
            case 2 -> preparedStatement.bindText(object.getPackageName(), index);
            case 3 -> preparedStatement.bindText(object.getPageUrl(), index);
            default -> {
            }
        }
    }

    @Override
    public <R extends ScreenshotExtraInfoEntity> R extractObject(Field<ScreenshotExtraInfoEntity>[] fields, PreparedStatement preparedStatement, Class<R> cls) throws IllegalAccessException, InstantiationException {
        Intrinsics.checkNotNullParameter(fields, "fields");
        Intrinsics.checkNotNullParameter(preparedStatement, "preparedStatement");
        Intrinsics.checkNotNullParameter(cls, "cls");
        // cls needs an accessible no-argument constructor; otherwise newInstance throws one of the
        // declared exceptions.
        ScreenshotExtraInfoEntity obj = cls.newInstance();
        // index is the result column and advances for every field, unknown ids included, so fields
        // must follow the order of the selected columns. With fields [pageUrl, filename], column 0
        // fills pageUrl and column 1 fills filename.
        int index = 0;
        for (Field<ScreenshotExtraInfoEntity> field : fields) {
            switch (field.getFieldId()) {
                case 1 -> obj.setFilename(preparedStatement.getText(index));
                case 2 -> obj.setPackageName(preparedStatement.getText(index));
                case 3 -> obj.setPageUrl(preparedStatement.getText(index));
                default -> {
                }
            }
            index++;
        }
        Intrinsics.checkNotNull(obj);
        return (R) obj;
    }

    public static final Field<ScreenshotExtraInfoEntity>[] allFields() {
        // Builds a new array on each call, in column order filename, packageName, pageUrl.
        return new Field[] {
                filename,
                packageName,
                pageUrl
        };
    }

    @Override
    public Field<ScreenshotExtraInfoEntity>[] allBindingFields() {
        return allFields();
    }

    @Override
    public Binding baseBinding() {
        return baseBinding;
    }

    @Override
    public Class<ScreenshotExtraInfoEntity> bindingType() {
        return ScreenshotExtraInfoEntity.class;
    }

    static {
        baseBinding = new Binding();
        DBScreenshotExtraInfoEntity object = DBScreenshotExtraInfoEntity.INSTANCE;
        // filename is the only field created with a true final flag, and it is also the only
        // column given a primary-key constraint.
        filename = new Field<>("filename", object, 1, false, true);
        packageName = new Field<>("package_name", object, 2, false, false);
        pageUrl = new Field<>("page_url", object, 3, false, false);

        ColumnDef filenameColumnDef = new ColumnDef(filename, ColumnType.Text);
        filenameColumnDef.constraint(new ColumnConstraint().primaryKey());
        filenameColumnDef.constraint(new ColumnConstraint().notNull());
        baseBinding.addColumnDef(filenameColumnDef);

        ColumnDef packageNameColumnDef = new ColumnDef(packageName, ColumnType.Text);
        packageNameColumnDef.constraint(new ColumnConstraint().notNull());
        baseBinding.addColumnDef(packageNameColumnDef);
        // Index statements are created with ifNotExist, so running them against a table that
        // already has these indexes does not fail.
        StatementCreateIndex packageNameIndex = new StatementCreateIndex().ifNotExist().indexedBy(packageName);
        baseBinding.addIndex("index_package_name", true, packageNameIndex);

        ColumnDef pageUrlColumnDef = new ColumnDef(pageUrl, ColumnType.Text);
        pageUrlColumnDef.constraint(new ColumnConstraint().notNull());
        baseBinding.addColumnDef(pageUrlColumnDef);
        StatementCreateIndex pageUrlIndex = new StatementCreateIndex().ifNotExist().indexedBy(pageUrl);
        baseBinding.addIndex("index_page_url", true, pageUrlIndex);
    }
}
