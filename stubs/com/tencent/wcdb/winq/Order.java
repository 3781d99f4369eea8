// Stand-in for WCDB's com.tencent.wcdb.winq.Order, written for this project: WCDB is served by no
// registry. Only the members the project calls.
package com.tencent.wcdb.winq;

/** Sort direction of an OrderingTerm. */
public enum Order {
    /**
     * Desc only; WCDB's Order also has Asc.
     */
    Desc
}
