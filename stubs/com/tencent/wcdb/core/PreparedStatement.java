// Stand-in for WCDB's com.tencent.wcdb.core.PreparedStatement, written for this project: WCDB is
// served by no registry. Only the members the project calls.
package com.tencent.wcdb.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteProgram;

/**
 * What a TableBinding reads and writes through: the parameters of a compiled statement (bind*,
 * numbered from 1) or the current row of a query (get*, columns numbered from 0).
 */
public final class PreparedStatement {

    private final SQLiteProgram program;
    private final Cursor cursor;

    PreparedStatement(SQLiteProgram program) {
        this.program = program;
        this.cursor = null;
    }

    PreparedStatement(Cursor cursor) {
        this.program = null;
        this.cursor = cursor;
    }

    public void bindText(String value, int index) {
        if (value == null) {
            program.bindNull(index);
        } else {
            program.bindString(index, value);
        }
    }

    public void bindInteger(long value, int index) {
        program.bindLong(index, value);
    }

    public void bindBool(boolean value, int index) {
        bindInteger(value ? 1 : 0, index);
    }

    public String getText(int index) {
        return cursor.getString(index);
    }

    public int getInt(int index) {
        return cursor.getInt(index);
    }

    public long getLong(int index) {
        return cursor.getLong(index);
    }

    public boolean getBool(int index) {
        return cursor.getLong(index) != 0;
    }
}
