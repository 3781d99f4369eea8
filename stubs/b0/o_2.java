/*
 * Compile-only stand-in for b0.o_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package b0;

/** emoji2's ProcessorSm state machine. */
public class o_2 {
    public int a;
    public r_2 c;
    public r_2 d;
    public int e;
    public int f;

    public o_2(r_2 root, boolean useEmojiAsDefaultStyle, int[] emojiAsDefaultStyleExceptions) {
        this.c = root;
    }

    public void a() {
    }

    public boolean b() {
        return false;
    }
}
