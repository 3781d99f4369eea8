// Stand-in for WCDB's com.tencent.wcdb.winq.ColumnType, written for this project: WCDB is served
// by no registry. Only the members the project calls.
package com.tencent.wcdb.winq;

/** SQLite column types. */
public enum ColumnType {
    /**
     * Only INTEGER and TEXT; WCDB also has Float and BLOB.
     */
    Integer("INTEGER"),
    Text("TEXT");

    final String description;

    ColumnType(String description) {
        this.description = description;
    }
}
