// Stand-in for WCDB's com.tencent.wcdb.winq.OrderingTerm, written for this project: WCDB is served
// by no registry. Only the members the project calls.
package com.tencent.wcdb.winq;

/** One ORDER BY term. */
public final class OrderingTerm {

    private final String description;

    OrderingTerm(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
