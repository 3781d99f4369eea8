/*
 * Compile-only stand-in for parcels.ParcelableBase, an internal of a library that app.core.ParcelableLabel copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package parcels;

public abstract class ParcelableBase extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
}
