// Stand-in for WCDB's com.tencent.wcdb.winq.StatementSelect, written for this project: WCDB is
// served by no registry. Only the members the project calls.
package com.tencent.wcdb.winq;

import java.util.ArrayList;
import java.util.List;

/** SELECT columns FROM table. */
public final class StatementSelect {

    private final List<String> columns = new ArrayList<>();
    private final List<Object> arguments = new ArrayList<>();
    private String tableName;

    public StatementSelect select(ResultColumnConvertible... resultColumns) {
        for (ResultColumnConvertible column : resultColumns) {
            columns.add(column.getDescription());
            arguments.addAll(column.getArguments());
        }
        return this;
    }

    public StatementSelect from(String tableName) {
        this.tableName = tableName;
        return this;
    }

    public String getDescription() {
        return "SELECT " + String.join(", ", columns) + " FROM " + tableName;
    }

    public List<Object> getArguments() {
        return arguments;
    }
}
