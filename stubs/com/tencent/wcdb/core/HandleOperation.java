// Stand-in for WCDB's com.tencent.wcdb.core.HandleOperation, written for this project: WCDB is
// served by no registry. Only the members the project calls.
package com.tencent.wcdb.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

import com.tencent.wcdb.base.Value;
import com.tencent.wcdb.winq.StatementSelect;

import java.util.List;

/** Statements run on the android.database.sqlite database of getDatabase(). */
public abstract class HandleOperation {

    /** The database that statements run on: a holder of a Database can stand for it. */
    public abstract Database getDatabase();

    /** The first column of the first row, or null when there is no row. */
    public Value getValueFromStatement(StatementSelect statement) {
        try (Cursor cursor = query(statement.getDescription(), statement.getArguments())) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new Value(switch (cursor.getType(0)) {
                case Cursor.FIELD_TYPE_NULL -> null;
                case Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(0);
                case Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(0);
                default -> cursor.getString(0);
            });
        }
    }

    /**
     * Runs sql with arguments bound by type (rawQuery would bind them all as text, which compares
     * unequal to integers in columns without affinity, such as those of a full-text table).
     */
    Cursor query(String sql, List<Object> arguments) {
        // Statements run on the platform's SQLite here, whereas WCDB runs them on its own bundled
        // SQLite.
        return getDatabase().sqliteDatabase.rawQueryWithFactory((database, driver, editTable, query) -> {
            bind(new PreparedStatement(query), arguments);
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }

    /** Binds arguments, which are strings or longs, to parameters 1, 2, ... in order. */
    static void bind(PreparedStatement statement, List<Object> arguments) {
        for (int i = 0; i < arguments.size(); i++) {
            Object argument = arguments.get(i);
            if (argument instanceof Long) {
                statement.bindInteger((Long) argument, i + 1);
            } else {
                statement.bindText((String) argument, i + 1);
            }
        }
    }
}
