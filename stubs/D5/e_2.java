/*
 * Compile-only stand-in for D5.e_2, an internal of a library that app.callbacks.ConfigurableCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package D5;

public final class e_2 {
    public static final Object a = new Object();

    public static Counters a(java.nio.file.Path path, Object linkOptions, Object deleteOption) throws java.io.IOException {
        Counters counters = new Counters();
        if (java.nio.file.Files.deleteIfExists(path)) {
            counters.c.a = 1;
        }
        return counters;
    }

    public static final class Counter {
        public long a;
    }

    public static final class Counters {
        public final Counter b = new Counter();
        public final Counter c = new Counter();
    }
}
