// Stand-in for WCDB's com.tencent.wcdb.winq.ResultColumnConvertible, written for this project:
// WCDB is served by no registry. Only the members the project calls.
package com.tencent.wcdb.winq;

import java.util.List;

/** Something a SELECT can return: SQL text and the values bound to its parameters. */
public interface ResultColumnConvertible {

    String getDescription();

    List<Object> getArguments();
}
