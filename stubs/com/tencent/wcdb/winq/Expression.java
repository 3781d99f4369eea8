// Stand-in for WCDB's com.tencent.wcdb.winq.Expression, written for this project: WCDB is served
// by no registry. Only the members the project calls.
package com.tencent.wcdb.winq;

import java.util.ArrayList;
import java.util.List;

/** SQL text with ? parameters and the values bound to them, in order. */
public final class Expression implements ResultColumnConvertible {

    private final String description;
    private final List<Object> arguments;

    Expression(String description, List<Object> arguments) {
        this.description = description;
        this.arguments = arguments;
    }

    public Expression and(Expression other) {
        List<Object> joined = new ArrayList<>(arguments);
        joined.addAll(other.arguments);
        return new Expression("(" + description + ") AND (" + other.description + ")", joined);
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public List<Object> getArguments() {
        return arguments;
    }
}
