/*
 * Wraps a native image comparer loaded from the talsanex library, holding one native handle from
 * construction until close. compare copies the pixels of both bitmaps into byte arrays and passes
 * them, with their sizes, to the native side. Both methods lock on the instance, so close cannot
 * free the handle while a compare runs.
 */
package io.github.fensalio.talsanex.util;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public final class Dssim implements AutoCloseable {

    static {
        System.loadLibrary("talsanex");
    }

    public long nativeHandle;

    private native long nativeNew();

    private native void nativeFree(long handle);

    private native double nativeCompare(
            long handle,
            byte[] data1,
            int width1,
            int height1,
            byte[] data2,
            int width2,
            int height2
    );

    public Dssim() {
        this.nativeHandle = nativeNew();
    }

    public final double compare(Bitmap bitmap1, Bitmap bitmap2) {
        double result = 0.0;
        synchronized (this) {
            // After close the handle is zero, and compare returns 0.0 without calling native code.
            if (this.nativeHandle == 0L) {
                return result;
            }
            // Hardware bitmaps keep their pixels in graphics memory, which copyPixelsToBuffer
            // cannot read, so they are first copied to a software ARGB_8888 bitmap.
            if (bitmap1.getConfig() == Bitmap.Config.HARDWARE) {
                bitmap1 = bitmap1.copy(Bitmap.Config.ARGB_8888, false);
            }
            ByteBuffer buffer1 = ByteBuffer.allocate(bitmap1.getByteCount());
            bitmap1.copyPixelsToBuffer(buffer1);
            byte[] data1 = buffer1.array();

            if (bitmap2.getConfig() == Bitmap.Config.HARDWARE) {
                bitmap2 = bitmap2.copy(Bitmap.Config.ARGB_8888, false);
            }
            ByteBuffer buffer2 = ByteBuffer.allocate(bitmap2.getByteCount());
            bitmap2.copyPixelsToBuffer(buffer2);
            byte[] data2 = buffer2.array();
            result = this.nativeCompare(
                    this.nativeHandle,
                    data1, bitmap1.getWidth(), bitmap1.getHeight(),
                    data2, bitmap2.getWidth(), bitmap2.getHeight()
            );
            return result;
        }
    }

    @Override
    public void close() {
        synchronized (this) {
            // The zero check means a second close does nothing.
            if (this.nativeHandle != 0L) {
                this.nativeFree(this.nativeHandle);
                this.nativeHandle = 0L;
            }
        }
    }
}
