/*
 * Applies system-bar insets to one view in a way chosen by the mode passed when the handler is
 * built. Mode 0 adds padding, and any other mode sets margins. Both paths return CONSUMED, so
 * child views receive no insets.
 */
package app.ai

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.core.AppInfoUtils

class WindowInsetsHandler(
    private val host: KeyboardExtensionsFragment,
    private val mode: Int
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {

        // Any mode other than 0 takes the margin branch, so 1 and -1 behave the same.
        when (mode) {
            0 -> {
                // Pad the view below the action bar and above the system bars
                val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                )

                val value = TypedValue()
                // A false result means the theme does not resolve this numeric attribute id, and
                // the 56dp fallback is used instead.
                val hasActionBar =
                    host.requireContext().theme.resolveAttribute(
                        2130968581,
                        value,
                        true
                    )

                val actionBarHeight =
                    if (hasActionBar) {
                        // Converts the packed dimension value stored in data into pixels using the
                        // current display metrics.
                        TypedValue.complexToDimensionPixelSize(
                            value.data,
                            host.requireContext().resources.displayMetrics
                        )
                    } else {
                        AppInfoUtils.dpToPx(
                            host.requireContext(),
                            56f
                        )
                    }

                // The top and bottom padding are replaced, not added to, each time insets arrive.
                // For example, an 84px bar plus a 24px status-bar inset gives 108px of top
                // padding.
                view.setPaddingRelative(
                    view.paddingStart,
                    actionBarHeight + insets.top,
                    view.paddingEnd,
                    insets.bottom
                )

                return WindowInsetsCompat.CONSUMED
            }

            else -> {
                // Keep a 16dp margin above the system bars and at the end
                val systemInsets =
                    windowInsets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                    )

                (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // The view's layout params must be MarginLayoutParams for this cast to
                    // succeed.
                    bottomMargin =
                        AppInfoUtils.dpToPx(
                            host.requireContext(),
                            16f
                        ) + systemInsets.bottom

                    marginEnd =
                        AppInfoUtils.dpToPx(
                            host.requireContext(),
                            16f
                        )

                    // Reassigning the params makes the view lay itself out again, so the new
                    // margins take effect.
                    view.layoutParams = this
                }

                return WindowInsetsCompat.CONSUMED
            }
        }
    }
}
