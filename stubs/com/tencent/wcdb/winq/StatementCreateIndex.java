// Stand-in for WCDB's com.tencent.wcdb.winq.StatementCreateIndex, written for this project: WCDB
// is served by no registry. Only the members the project calls.
package com.tencent.wcdb.winq;

/** A CREATE INDEX statement whose index and table names are given when it is run. */
public final class StatementCreateIndex {

    private boolean ifNotExist;
    private String column;

    public StatementCreateIndex ifNotExist() {
        ifNotExist = true;
        return this;
    }

    public StatementCreateIndex indexedBy(ExpressionOperable column) {
        this.column = column.description;
        return this;
    }

    public String getDescription(String indexName, String tableName) {
        return "CREATE INDEX " + (ifNotExist ? "IF NOT EXISTS " : "") + indexName
                + " ON " + tableName + "(" + column + ")";
    }
}
