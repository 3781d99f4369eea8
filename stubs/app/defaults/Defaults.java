/*
 * Compile-only stand-in for app.defaults.Defaults, an internal of a library that app.emoji.EmojiInitializer copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.defaults;

import app.metering.MeteringConfig;
import app.printing.PrintRegistry;

public final class Defaults {
    public static MeteringConfig meteringConfig;
    public static PrintRegistry printRegistry;
}
