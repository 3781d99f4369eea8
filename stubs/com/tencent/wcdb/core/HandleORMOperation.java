// Stand-in for WCDB's com.tencent.wcdb.core.HandleORMOperation, written for this project: WCDB is
// served by no registry. Only the members the project calls.
package com.tencent.wcdb.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.orm.TableBinding;
import com.tencent.wcdb.winq.Expression;
import com.tencent.wcdb.winq.OrderingTerm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Entity reads and writes: the TableBinding of the fields maps rows to objects and back. */
public abstract class HandleORMOperation extends HandleOperation {

    /**
     * Unlike WCDB, these methods declare no WCDBException, and SQLite errors arrive as the
     * unchecked android.database.SQLException.
     */
    public <T> void insertOrReplaceObject(T object, Field<T>[] fields, String tableName) {
        String sql = "INSERT OR REPLACE INTO " + tableName + "(" + columns(fields) + ") VALUES("
                + String.join(", ", Collections.nCopies(fields.length, "?")) + ")";
        TableBinding<T> binding = fields[0].getTableBinding();
        try (SQLiteStatement statement = getDatabase().sqliteDatabase.compileStatement(sql)) {
            PreparedStatement preparedStatement = new PreparedStatement(statement);
            for (int i = 0; i < fields.length; i++) {
                binding.bindField(object, fields[i], i + 1, preparedStatement);
            }
            statement.executeInsert();
        }
    }

    /** condition may be null for every row. Returns null when no row matches. */
    public <T> T getFirstObject(Field<T>[] fields, String tableName, Expression condition) {
        return getFirstObject(fields, tableName, condition, null);
    }

    public <T> T getFirstObject(Field<T>[] fields, String tableName, Expression condition, OrderingTerm order) {
        List<T> objects = getAllObjects(fields, tableName, condition, order, 1);
        return objects.isEmpty() ? null : objects.get(0);
    }

    /** condition and order may be null. */
    public <T> List<T> getAllObjects(Field<T>[] fields, String tableName, Expression condition, OrderingTerm order) {
        // SQLite reads a negative limit as none.
        return getAllObjects(fields, tableName, condition, order, -1);
    }

    public <T> List<T> getAllObjects(
            Field<T>[] fields, String tableName, Expression condition, OrderingTerm order, long limit) {
        StringBuilder sql = new StringBuilder("SELECT ").append(columns(fields)).append(" FROM ").append(tableName);
        List<Object> arguments = new ArrayList<>();
        if (condition != null) {
            sql.append(" WHERE ").append(condition.getDescription());
            arguments.addAll(condition.getArguments());
        }
        if (order != null) {
            sql.append(" ORDER BY ").append(order.getDescription());
        }
        sql.append(" LIMIT ?");
        arguments.add(limit);
        TableBinding<T> binding = fields[0].getTableBinding();
        List<T> objects = new ArrayList<>();
        try (Cursor cursor = query(sql.toString(), arguments)) {
            PreparedStatement row = new PreparedStatement(cursor);
            while (cursor.moveToNext()) {
                objects.add(binding.extractObject(fields, row, binding.bindingType()));
            }
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalStateException("Cannot create " + binding.bindingType(), e);
        }
        return objects;
    }

    public void deleteObjects(String tableName, Expression condition) {
        try (SQLiteStatement statement =
                getDatabase().sqliteDatabase.compileStatement("DELETE FROM " + tableName + " WHERE " + condition.getDescription())) {
            bind(new PreparedStatement(statement), condition.getArguments());
            statement.executeUpdateDelete();
        }
    }

    private static String columns(Field<?>[] fields) {
        List<String> names = new ArrayList<>();
        for (Field<?> field : fields) {
            names.add(field.getName());
        }
        return String.join(", ", names);
    }
}
