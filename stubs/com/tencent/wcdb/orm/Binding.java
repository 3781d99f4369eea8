// Stand-in for WCDB's com.tencent.wcdb.orm.Binding, written for this project: WCDB is served by no
// registry. Only the members the project calls.
package com.tencent.wcdb.orm;

import com.tencent.wcdb.winq.ColumnDef;
import com.tencent.wcdb.winq.StatementCreateIndex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The declaration of an entity's table: columns, indexes and, for a virtual table, its module. */
public final class Binding {

    private final List<ColumnDef> columnDefs = new ArrayList<>();
    private final List<Index> indexes = new ArrayList<>();
    private String virtualModule;
    private final List<String> virtualModuleArguments = new ArrayList<>();

    public void addColumnDef(ColumnDef columnDef) {
        columnDefs.add(columnDef);
    }

    /** The index is named indexName, or the table name followed by indexName unless isFullName. */
    public void addIndex(String indexName, boolean isFullName, StatementCreateIndex statement) {
        indexes.add(new Index(indexName, isFullName, statement));
    }

    public void configVirtualModule(String module) {
        virtualModule = module;
    }

    public void configVirtualModuleArgument(String argument) {
        virtualModuleArguments.add(argument);
    }

    /** CREATE TABLE and CREATE INDEX statements for a normal table. */
    public List<String> getCreateTableStatements(String tableName) {
        List<String> columns = new ArrayList<>();
        for (ColumnDef columnDef : columnDefs) {
            columns.add(columnDef.getDescription());
        }
        List<String> statements = new ArrayList<>();
        statements.add("CREATE TABLE IF NOT EXISTS " + tableName + "(" + String.join(", ", columns) + ")");
        for (Index index : indexes) {
            String name = index.isFullName() ? index.name() : tableName + index.name();
            statements.add(index.statement().getDescription(name, tableName));
        }
        return statements;
    }

    /**
     * CREATE VIRTUAL TABLE for a full-text table. The SQLite of Android and Robolectric has FTS4 but
     * no FTS5, so fts5 becomes fts4: columns are declared by name alone, unIndex columns become
     * notindexed= options, and each tokenizer name is looked up in tokenizers. No index is made: a
     * virtual table can have none.
     */
    public String getCreateVirtualTableStatement(String tableName, Map<String, String> tokenizers) {
        List<String> arguments = new ArrayList<>();
        for (ColumnDef columnDef : columnDefs) {
            arguments.add(columnDef.getName());
        }
        boolean fts4 = "fts5".equalsIgnoreCase(virtualModule);
        if (fts4) {
            for (ColumnDef columnDef : columnDefs) {
                if (columnDef.isUnIndexed()) {
                    arguments.add("notindexed=" + columnDef.getName());
                }
            }
        }
        for (String argument : virtualModuleArguments) {
            String[] option = argument.split("=", 2);
            if (option.length == 2 && option[0].trim().equalsIgnoreCase("tokenize")) {
                String tokenizer = option[1].trim();
                arguments.add("tokenize=" + tokenizers.getOrDefault(tokenizer, tokenizer));
            } else {
                arguments.add(argument);
            }
        }
        return "CREATE VIRTUAL TABLE IF NOT EXISTS " + tableName + " USING " + (fts4 ? "fts4" : virtualModule)
                + "(" + String.join(", ", arguments) + ")";
    }

    private record Index(String name, boolean isFullName, StatementCreateIndex statement) {}
}
