// Stand-in for WCDB's com.tencent.wcdb.core.Database, written for this project: WCDB is served by
// no registry. Only the members the project calls, on android.database.sqlite.
package com.tencent.wcdb.core;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.wcdb.orm.TableBinding;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** One database file, opened (and created with its folder if missing) on construction. */
public final class Database extends HandleORMOperation {

    final SQLiteDatabase sqliteDatabase;
    /** Tokenizer names that tables declare, mapped to the SQLite tokenizers that stand for them. */
    private final Map<String, String> tokenizers = new HashMap<>();

    public Database(String path) {
        File parent = new File(path).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        sqliteDatabase = SQLiteDatabase.openOrCreateDatabase(path, null);
    }

    @Override
    public Database getDatabase() {
        return this;
    }

    /** Creates the table and its indexes unless they exist. */
    public <T> void createTable(String tableName, TableBinding<T> binding) {
        for (String sql : binding.baseBinding().getCreateTableStatements(tableName)) {
            sqliteDatabase.execSQL(sql);
        }
    }

    /**
     * Makes a tokenizer available to createVirtualTable. wcdb_verbatim is WCDB's own native
     * tokenizer, which this SQLite lacks; FTS4's built-in unicode61 stands for it: it splits on
     * Unicode spaces and punctuation and ignores case, but keeps a run of CJK characters as one
     * token. A name not added here reaches SQLite as it is, which rejects it.
     */
    public void addTokenizer(String tokenizer) {
        // WCDB also accepts its other built-in tokenizer names, such as wcdb_pinyin, which throw
        // here.
        if (!"wcdb_verbatim".equals(tokenizer)) {
            throw new IllegalArgumentException("Unknown tokenizer: " + tokenizer);
        }
        tokenizers.put(tokenizer, "unicode61");
    }

    /** Creates the full-text table unless it exists; see Binding.getCreateVirtualTableStatement. */
    public <T> void createVirtualTable(String tableName, TableBinding<T> binding) {
        sqliteDatabase.execSQL(binding.baseBinding().getCreateVirtualTableStatement(tableName, tokenizers));
    }
}
