/*
 * Bundles unrelated helpers that share three untyped slots, primary, secondary and tertiary, which
 * each constructor or setter fills and each method casts to the type it expects. The groups are
 * network status checks on a ConnectivityManager, key-driven deletion of spans in an Editable, the
 * setters and build step of a t1.i builder, RecyclerView and WindowInsetsController helpers, and
 * tag queries and inserts on a WorkDatabase. Further groups are emoji sequence matching over a
 * code-point trie, a chat prompt guarded by a Semaphore, and widget measurement helpers. Within
 * one instance the order matters: setBackendName and setPriority must run before build, and
 * processEmojiSequence calls needsEmojiSpan on the same instance to filter its matches.
 */
package app.worker;

import X1.v0_2;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.util.SparseArray;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import q0.WorkDatabase;

import b0.u_2;


import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;


import p1.z_2;

import kotlin.Unit;

import Q0.b_2;
import Q0.i;
import Q0.q;

public final class WorkHelper implements P2.a_2, e1.e_2, v1.b_2 {
    public static WorkHelper sInstance;
    /**
     * The meaning of these three slots depends on how the instance was built, and a method called
     * on an instance built for another purpose fails with ClassCastException at its first cast.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public WorkHelper() {
    }

    /**
     * The arguments land out of parameter order: the fragment goes to primary, the frame to
     * secondary and the adapter to tertiary.
     */
    public WorkHelper(final F0.f adapter, final androidx.fragment.app.Fragment fragment, final FrameLayout frameLayout) {
        super();
        this.tertiary = adapter;
        this.primary = fragment;
        this.secondary = frameLayout;
    }

    /**
     * Choreographer.getInstance returns the choreographer of the calling thread, so this
     * constructor must run on a thread that has a Looper.
     */
    public WorkHelper(final B3.a_2 primary) {
        this.primary = primary;
        this.secondary = Choreographer.getInstance();
        this.tertiary = new a0.a_2(this);
    }

    public WorkHelper(final WindowInsetsController primary, final B3.a_2 secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public WorkHelper(final Object primary, final Object secondary, final Object tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Decides online as soon as one qualifying network is found. The changed network counts only
     * when available is true, and any other network counts when it reports capability 12. For
     * example, Wi-Fi is lost while mobile data reports 12, so the loop reaches mobile data and
     * online is still true.
     */
    public static final void updateNetworkStatus(final WorkHelper helper, final Network network, final boolean available) {
        final Network[] allNetworks = ((ConnectivityManager) helper.primary).getAllNetworks();
        boolean online = false;
        for (final Network other : allNetworks) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(other, network)) {
                // The changed network itself counts only while it is available
                if (!available) {
                    continue;
                }
            } else {
                final NetworkCapabilities networkCapabilities = ((ConnectivityManager) helper.primary).getNetworkCapabilities(other);
                // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET
                if (networkCapabilities == null || !networkCapabilities.hasCapability(12)) {
                    continue;
                }
            }
            online = true;
            break;
        }
        // The online flag is written, and b() is called, while holding the monitor of the
        // secondary object.
        final k1.i callbacks = (k1.i) helper.secondary;
        synchronized (callbacks) {
            final V0.k_2 owner = (V0.k_2) callbacks.l.get();
            Unit result;
            if (owner != null) {
                final R3.d_2 logger = owner.e;
                if (logger != null) {
                    logger.g("NetworkObserver", 4, online ? "ONLINE" : "OFFLINE", null);
                }
                callbacks.p = online;
                result = Unit.INSTANCE;
            }
            else {
                result = null;
            }
            // With no owner there is nothing to log or update, so the helper falls back to b() on
            // the same object.
            if (result == null) {
                callbacks.b();
            }
        }
    }

    /**
     * Deletes a whole b0.v_2 span with one key press. If any modifier is held, the cursor is
     * missing or a range is selected, the method returns false and leaves the text unchanged.
     */
    public static boolean deleteSpanAtCursor(final Editable editable, final KeyEvent keyEvent, final boolean forwardDelete) {
        if (!KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            return false;
        }
        final int selectionStart = Selection.getSelectionStart(editable);
        final int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        final b0.v_2[] spans = editable.getSpans(selectionStart, selectionEnd, b0.v_2.class);
        if (spans != null && spans.length > 0) {
            for (int length = spans.length, index = 0; index < length; ++index) {
                final b0.v_2 span = spans[index];
                final int spanStart = editable.getSpanStart(span);
                final int spanEnd = editable.getSpanEnd(span);
                // Backspace removes a span whose end is at the cursor, forward delete one whose
                // start is at the cursor, and either key removes a span the cursor is strictly
                // inside. For example, with a span at 5..9, backspace at 9 deletes 5..9, while
                // backspace at 5 matches nothing and returns false.
                if ((forwardDelete && spanStart == selectionStart) || (!forwardDelete && spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd)) {
                    editable.delete(spanStart, spanEnd);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Registers the encoder in the primary map and drops the type from the secondary map, so a
     * type stays in at most one of the two maps. It returns this so calls can be chained.
     */
    @Override
    public P2.a_2 a(final Class type, final O2.d_2 encoder) {
        ((HashMap) this.primary).put(type, encoder);
        ((HashMap) this.secondary).remove(type);
        return this;
    }

    /**
     * Collects the name of every missing required property before failing. With both unset the
     * message reads "Missing required properties: backendName priority". The byte array in
     * secondary is not checked and may be null.
     */
    public t1.i build() {
        String str = "";
        if (this.primary == null) {
            str = " backendName";
        }
        if (this.tertiary == null) {
            str += " priority";
        }
        if (str.isEmpty()) {
            return new t1.i((String) this.primary, (byte[]) this.secondary, (q1.c_2) this.tertiary);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    /**
     * Reuses the Rect in tertiary instead of allocating one per call. The height includes item
     * decorations and margins, and 0 is returned when the list has no children.
     */
    public int getFirstChildHeight() {
        final RecyclerView recyclerView = (RecyclerView) this.primary;
        if (recyclerView.getChildCount() == 0) {
            return 0;
        }
        final View child = recyclerView.getChildAt(0);
        final Rect rect = (Rect) this.tertiary;
        recyclerView.getDecoratedBoundsWithMargins(child, rect);
        return rect.height();
    }

    /**
     * Returns true on the first network reporting capability 12, and false when there are no
     * networks at all.
     */
    @Override
    public boolean f() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) this.primary;
        final Network[] allNetworks = connectivityManager.getAllNetworks();
        for (int length = allNetworks.length, index = 0; index < length; ++index) {
            final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(allNetworks[index]);
            // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                return true;
            }
        }
        return false;
    }

    /**
     * DISTINCT removes duplicate tags, and a NULL column value is still added as a null entry.
     */
    public ArrayList getTagsForWorkSpec(final String workSpecId) {
        final q0.j_2 query = q0.j_2.b(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (workSpecId == null) {
            query.bindNull(1);
        }
        else {
            query.n(1, workSpecId);
        }
        final WorkDatabase workDatabase = (WorkDatabase) this.primary;
        workDatabase.b();
        final Cursor cursor = workDatabase.n(query, null);
        // The finally block closes the cursor and calls query.c() even when reading a row throws.
        try {
            final ArrayList tags = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String string;
                if (cursor.isNull(0)) {
                    string = null;
                }
                else {
                    string = cursor.getString(0);
                }
                tags.add(string);
            }
            return tags;
        }
        finally {
            cursor.close();
            query.c();
        }
    }

    @Override
    public Object get() {
        final Context context = (Context) ((x4.a_2) this.primary).get();
        final C1.b_2 firstSource = (C1.b_2) ((x4.a_2) this.secondary).get();
        return new u1.d_2(context, firstSource, (C1.b_2) ((x4.a_2) this.tertiary).get());
    }

    /**
     * Returns the manager only when it is a LinearLayoutManager with orientation 1, which is
     * LinearLayoutManager.VERTICAL; subclasses such as GridLayoutManager also pass the instanceof
     * check.
     */
    public LinearLayoutManager getLinearLayoutManager() {
        final RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.primary).getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (linearLayoutManager.getOrientation() != 1) {
            return null;
        }
        return linearLayoutManager;
    }

    /**
     * The low two bits of metadata.c cache the outcome. A value of 0 means unchecked; the check
     * then writes 2 when I.d_2.a returns true and 1 otherwise, always keeping bit 0x4. For
     * example, c = 0x4 with a true result becomes 0x6 and returns true; with a false result it
     * becomes 0x5 and returns false.
     */
    public boolean needsEmojiSpan(final CharSequence charSequence, final int start, final int end, final u_2 metadata) {
        if ((metadata.c & 0x3) == 0x0) {
            final b0.g_2 glyphChecker = (b0.g_2) this.tertiary;
            final A4.e_2 table = metadata.c();
            final int offset = table.a(8);
            if (offset != 0) {
                ((ByteBuffer) table.o).getShort(offset + table.l);
            }
            final b0.c_2 defaultChecker = (b0.c_2) glyphChecker;
            // Each thread reuses its own StringBuilder, which is reset to length 0 before the
            // range start..end is copied into it.
            final ThreadLocal builders = b0.c_2.b;
            if (builders.get() == null) {
                builders.set(new StringBuilder());
            }
            final StringBuilder sb = (StringBuilder) builders.get();
            sb.setLength(0);
            for (int index = start; index < end; ++index) {
                sb.append(charSequence.charAt(index));
            }
            final TextPaint paint = defaultChecker.a;
            final String string = sb.toString();
            final int level = I.e_2.a;
            final boolean hasGlyph = I.d_2.a(paint, string);
            final int flags = metadata.c;
            metadata.c = (hasGlyph ? (flags & 0x4 | 0x2) : (flags & 0x4 | 0x1));
        }
        return (metadata.c & 0x3) == 0x2;
    }

    /**
     * Each tag is written inside its own c()/p()/k() bracket. p() is reached only after j returns,
     * and k() runs in finally even when j throws. An empty set writes nothing.
     */
    public void insertTags(final String workSpecId, final Set tags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tags, "tags");
        for (final String tagName : (Set<String>) tags) {
            final q tag = new q(tagName, workSpecId);
            final WorkDatabase workDatabase = (WorkDatabase) this.primary;
            workDatabase.b();
            workDatabase.c();
            try {
                ((b_2) this.secondary).j(tag);
                workDatabase.p();
            }
            finally {
                workDatabase.k();
            }
        }
    }

    /**
     * A mask of 0 means setSystemBarsAppearance changes nothing. The result is whether bit 0x8,
     * APPEARANCE_LIGHT_STATUS_BARS, is currently set.
     */
    public boolean updateSystemBarsAppearance() {
        final WindowInsetsController windowInsetsController = (WindowInsetsController) this.primary;
        windowInsetsController.setSystemBarsAppearance(0, 0);
        return (windowInsetsController.getSystemBarsAppearance() & 0x8) != 0x0;
    }

    /**
     * Fills the shared measure object in secondary with the widget's behaviors, current sizes and
     * mode, and resets i to false so only the measurer can set it. After the measurer runs, the
     * results e, f, h and g are copied back to the widget.
     */
    public boolean measureChild(final int mode, final B.f measurer, final y.d_2 widget) {
        final int[] behaviors = widget.p0;
        final int horizontal = behaviors[0];
        final z.b_2 measure = (z.b_2) this.secondary;
        measure.a = horizontal;
        measure.b = behaviors[1];
        measure.c = widget.q();
        measure.d = widget.k();
        measure.i = false;
        measure.j = mode;
        final boolean horizontalMatch = measure.a == 3;
        final boolean verticalMatch = measure.b == 3;
        final boolean horizontalRatio = horizontalMatch && widget.W > 0.0f;
        final boolean verticalRatio = verticalMatch && widget.W > 0.0f;
        final int[] t = widget.t;
        // A dimension with behavior 3, a positive W and a t entry of 4 is switched to behavior 1
        // before measuring.
        if (horizontalRatio && t[0] == 4) {
            measure.a = 1;
        }
        if (verticalRatio && t[1] == 4) {
            measure.b = 1;
        }
        measurer.b(widget, measure);
        widget.O(measure.e);
        widget.L(measure.f);
        widget.E = measure.h;
        widget.I(measure.g);
        // Clearing j keeps a stale mode from leaking into the next use of the shared measure
        // object.
        measure.j = 0;
        return measure.i;
    }

    /**
     * Walks a code-point trie from the root held by secondary, reporting each completed match to
     * callback.d until end, maxEmojiCount or a false return from d stops the loop. The result is
     * callback.b().
     */
    public Object processEmojiSequence(final CharSequence charSequence, int position, final int end, final int maxEmojiCount, final boolean replaceAll, final b0.n_2 callback) {
        final b0.o_2 state = new b0.o_2((b0.r_2) ((i) this.secondary).n, false, null);
        int codePoint = Character.codePointAt(charSequence, position);
        int emojiCount = 0;
        boolean keepGoing = true;
        int segmentStart = position;
        while (position < end && emojiCount < maxEmojiCount && keepGoing) {
            final SparseArray children = state.c.a;
            final b0.r_2 node;
            if (children == null) {
                node = null;
            }
            else {
                node = (b0.r_2) children.get(codePoint);
            }
            // 1: restart after the segment start, 2: consume the code point, 3: an emoji ends here
            final int action;
            if (state.a != 2) {
                if (node == null) {
                    state.a();
                    action = 1;
                }
                else {
                    state.a = 2;
                    state.c = node;
                    state.f = 1;
                    action = 2;
                }
            }
            else if (node != null) {
                state.c = node;
                ++state.f;
                action = 2;
            }
            else if (codePoint == 65038) {
                state.a();
                action = 1;
            }
            else if (codePoint != 65039) {
                final b0.r_2 current = state.c;
                if (current.b != null) {
                    // A match of a single code point is accepted only when state.b() agrees;
                    // longer matches are accepted whenever the current node carries metadata.
                    if (state.f == 1) {
                        if (!state.b()) {
                            state.a();
                            action = 1;
                        }
                        else {
                            state.d = state.c;
                            state.a();
                            action = 3;
                        }
                    }
                    else {
                        state.d = current;
                        state.a();
                        action = 3;
                    }
                }
                else {
                    state.a();
                    action = 1;
                }
            }
            else {
                action = 2;
            }
            state.e = codePoint;
            // Action 2 advances one code point and keeps segmentStart. Action 3 ends the match
            // before the current code point, which then begins the next segment. Action 1 restarts
            // one code point after segmentStart; for example, an unmatched "a" at 0 moves both
            // position and segmentStart to 1.
            if (action != 1) {
                if (action == 2) {
                    position = Character.charCount(codePoint) + position;
                    if (position < end) {
                        codePoint = Character.codePointAt(charSequence, position);
                    }
                    continue;
                }
                if (action != 3) {
                    continue;
                }
                // Only matches passing this filter are counted toward maxEmojiCount, and a false
                // return from callback.d stops the scan.
                if (replaceAll || !this.needsEmojiSpan(charSequence, segmentStart, position, state.d.b)) {
                    keepGoing = callback.d(charSequence, segmentStart, position, state.d.b);
                    ++emojiCount;
                }
            }
            else {
                position = Character.charCount(Character.codePointAt(charSequence, segmentStart)) + segmentStart;
                if (position < end) {
                    codePoint = Character.codePointAt(charSequence, position);
                }
            }
            segmentStart = position;
        }
        // Handles a match still open when the text runs out, applying the same acceptance, count
        // and filter rules as inside the loop.
        if (state.a == 2 && state.c.b != null && (state.f > 1 || state.b()) && emojiCount < maxEmojiCount && keepGoing
                && (replaceAll || !this.needsEmojiSpan(charSequence, segmentStart, position, state.c.b))) {
            callback.d(charSequence, segmentStart, position, state.c.b);
        }
        return callback.b();
    }

    /**
     * Builds a user message and sends the saved history plus that message to primary.c. The
     * response stream is wrapped so that text and two lists are filled as items arrive, and the
     * completion step receives this helper and the message.
     */
    public Y4.o_2 sendChatPrompt(final String prompt) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prompt, "prompt");
        final p1.h_2 message = v0_2.a("user", new o1.c_2(prompt, 0));
        if (kotlin.collections.ArraysKt.contains(new String[] { "user", "function" }, message.a)) {
            // tryAcquire does not block, so a second prompt sent while the permit is held fails at
            // once with z_2.
            if (!((Semaphore) this.tertiary).tryAcquire()) {
                throw new z_2("This chat instance currently has an ongoing request, please wait for it to complete before sending more messages", null, 0);
            }
            final ArrayList list = new ArrayList<>(2);
            // toArray takes a snapshot, so later changes to the history list do not change this
            // request's messages.
            final Object[] history = ((List) this.secondary).toArray(new p1.h_2[0]);
            if (history != null && history.length > 0) {
                list.ensureCapacity(list.size() + history.length);
                Collections.addAll(list, history);
            }
            list.add(message);
            final p1.h_2[] messages = (p1.h_2[]) list.toArray(new p1.h_2[list.size()]);
            final Y4.q responses = ((o1.g_2) this.primary).c(messages);
            final LinkedList firstItems = new LinkedList<>();
            final LinkedList secondItems = new LinkedList<>();
            final StringBuilder text = new StringBuilder();
            final o1.a_2 collector = new o1.a_2(text, firstItems, secondItems, null);
            final Y4.q mapped = new Y4.q(responses, collector, 1);
            final o1.b_2 onCompletion = new o1.b_2(this, message, firstItems, secondItems, text, null);
            return new Y4.o_2(mapped, onCompletion);
        }
        throw new z_2("Chat prompts should come from the 'user' or 'function' role.", null, 0);
    }

    /**
     * Both setters reject null at once, so build only ever sees non-null values set through them.
     */
    public void setBackendName(final String primary) {
        if (primary != null) {
            this.primary = primary;
            return;
        }
        throw new NullPointerException("Null backendName");
    }

    public void setPriority(final q1.c_2 tertiary) {
        if (tertiary != null) {
            this.tertiary = tertiary;
            return;
        }
        throw new NullPointerException("Null priority");
    }

    public void setSystemBarsBehavior2() {
        ((WindowInsetsController) this.primary).setSystemBarsBehavior(1);
    }

    /**
     * Zeroes b0 and c0 while O and L apply the new sizes, then restores them with negative values
     * clamped to 0; for example, a saved b0 of -5 comes back as 0. The level goes to t0 on the
     * tertiary widget, not on layout, before U() runs.
     */
    public void applyLayoutBounds(final y.e_2 layout, final int level, final int firstSize, final int secondSize) {
        final int savedB0 = layout.b0;
        final int savedC0 = layout.c0;
        layout.b0 = 0;
        layout.c0 = 0;
        layout.O(firstSize);
        layout.L(secondSize);
        if (savedB0 < 0) {
            layout.b0 = 0;
        }
        else {
            layout.b0 = savedB0;
        }
        if (savedC0 < 0) {
            layout.c0 = 0;
        }
        else {
            layout.c0 = savedC0;
        }
        final y.e_2 target = (y.e_2) this.tertiary;
        target.t0 = level;
        target.U();
    }

    /**
     * Rebuilds the list in primary from scratch with the children having behavior 3 in either
     * dimension, then sets s0.b on the layout.
     */
    public void collectWrapContentChildren(final y.e_2 layout) {
        final ArrayList children = (ArrayList) this.primary;
        children.clear();
        for (int size = layout.q0.size(), index = 0; index < size; ++index) {
            final y.d_2 widget = (y.d_2) layout.q0.get(index);
            final int[] behaviors = widget.p0;
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                children.add(widget);
            }
        }
        layout.s0.b = true;
    }

    /**
     * The object in tertiary must be the callback that was registered, because ConnectivityManager
     * rejects an unregistered callback with IllegalArgumentException.
     */
    @Override
    public void shutdown() {
        ((ConnectivityManager) this.primary).unregisterNetworkCallback((O0.h_2) this.tertiary);
    }
}
