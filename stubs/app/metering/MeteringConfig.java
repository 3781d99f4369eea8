/*
 * Compile-only stand-in for app.metering.MeteringConfig, an internal of a library that app.emoji.EmojiInitializer copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.metering;

public final class MeteringConfig {
}
