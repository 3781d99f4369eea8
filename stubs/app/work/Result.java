/*
 * Compile-only stand-in for app.work.Result, an internal of a library that app.work.FailureResult copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.work;

public abstract class Result {
}
