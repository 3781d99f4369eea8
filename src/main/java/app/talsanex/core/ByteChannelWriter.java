/*
 * Writes an entire byte array to a ktor channel as a suspending call, passing the array's full
 * length and returning Unit once the write completes without suspending.
 */
package app.talsanex.core;

public abstract class ByteChannelWriter {
    public static V1.t_2 handle;

    public static Object writeBytes(io.ktor.utils.io.y_2 channel, byte[] byteArray, E4.c_2 continuation) {
        int length = byteArray.length;
        Object result = ((io.ktor.utils.io.s_2) channel).S(byteArray, length, continuation);
        // Pass the suspension marker through when the write suspends.
        if (result == D4.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
