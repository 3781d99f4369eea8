/*
 * Builds user content by letting a caller-supplied block fill a p1.g_2 builder, then taking its a
 * field and its parts list.
 */
package app.core;

import java.util.ArrayList;

public abstract class PairFactory {
    public static final p1.h_2 createUserContent(String content, kotlin.jvm.functions.Function1 block) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "init");
        p1.g_2 builder = new p1.g_2();
        builder.a = "user";
        ArrayList parts = new ArrayList();
        builder.b = parts;
        builder.a = content;
        block.invoke(builder);
        // Uses the original parts list, so elements the block adds to builder.b count, but
        // replacing builder.b does not.
        return new p1.h_2(builder.a, parts);
    }
}
