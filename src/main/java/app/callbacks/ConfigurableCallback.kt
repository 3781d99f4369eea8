/*
 * Holds one int, variant, that picks which behaviour each interface method runs; variant is the
 * only state. The insets listener turns the top system-bar inset into a top margin. apply either
 * reads each transport context that has at least one event from a SQLite database into a list, or
 * reports whether a cursor has any rows. c copies an animator's current value onto one view
 * property, a forwards a transition event to one listener method, and deleteFile deletes one file
 * and reports errors with the file's path.
 */
package app.callbacks

import A1.n_2
import I2.A_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.animation.ValueAnimator
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.Objects

/**
 * Several small callbacks in one class; [variant] selects what each method does.
 */
class ConfigurableCallback(@JvmField val variant: Int) :
    n_2, OnApplyWindowInsetsListener, A_2, z0.o_2 {

    /**
     * Runs the same way for every variant: the top systemBars inset replaces any existing top
     * margin, and returning CONSUMED stops the insets from reaching child views.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(7)
        val lp = v.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = systemBars.top
        v.layoutParams = lp
        return WindowInsetsCompat.CONSUMED
    }

    override fun apply(o: Any?): Any? {
        return when (variant) {
            0 -> {
                val database = o as SQLiteDatabase
                // The join with events and DISTINCT return each context that has at least one
                // event, and only once even when it has many events; the argument array is empty
                // because the SQL has no placeholders.
                val cursor = database.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf()
                )
                try {
                    val result = ArrayList<Any?>()
                    while (cursor.moveToNext()) {
                        val builder = t1.i.a()
                        builder.o(cursor.getString(1))
                        val priority = cursor.getInt(2)
                        builder.p(D1.a_2.b(priority))
                        val string = cursor.getString(3)
                        // A null extras column stays null; any other value is Base64-decoded with
                        // flags 0.
                        builder.m = if (string == null) null else Base64.decode(string, 0)
                        result.add(builder.c())
                    }
                    result
                } finally {
                    // Closing in finally releases the cursor even when a row fails, for example
                    // when Base64.decode rejects bad input.
                    cursor.close()
                }
            }
            else -> (o as Cursor).count > 0
        }
    }

    @Throws(IOException::class)
    fun deleteFile(o: Any?) {
        // A null argument throws NullPointerException with the message "file".
        val file = Objects.requireNonNull(o as File?, "file")!!
        val counters = try {
            D5.e_2.a(file.toPath(), D5.e_2.a, D5.f.OVERRIDE_READ_ONLY)
        } catch (e: IOException) {
            throw IOException("Cannot delete file: $file", e)
        }
        // When both counts from the call are below 1, nothing was removed, so the file is reported
        // as missing.
        if (counters.c.a < 1L && counters.b.a < 1L) {
            throw FileNotFoundException("File does not exist: $file")
        }
    }

    /**
     * animatedValue must be a Float or the cast throws; variant 7 sets both scale axes, and any
     * variant other than 5, 6 or 7 sets alpha.
     */
    override fun c(animator: ValueAnimator, view: View) {
        when (variant) {
            5 -> view.translationX = animator.animatedValue as Float
            6 -> view.translationY = animator.animatedValue as Float
            7 -> {
                val animatedValue = animator.animatedValue as Float
                view.scaleX = animatedValue
                view.scaleY = animatedValue
            }
            else -> view.alpha = animator.animatedValue as Float
        }
    }

    override fun a(listener: z0.n_2, transition: z0.p_2, reverse: Boolean) {
        when (variant) {
            9 -> listener.b(transition)
            10 -> listener.d(transition)
            11 -> listener.c(transition)
            12 -> listener.e()
            else -> listener.f()
        }
    }
}
