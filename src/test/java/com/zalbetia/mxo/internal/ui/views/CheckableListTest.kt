/*
 * Builds a checkable list adapter with the SDK's builder DSL: a Row's header flag picks the header
 * or entry layout, and the test's selected and iconTapped variables record clicks. Checked state
 * is computed from selected when a row is bound, so the asserted checks follow selected.
 */
package com.zalbetia.mxo.internal.ui.views

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalbetia.mxo.internal.ui.R
import com.zalbetia.mxo.internal.ui.views.CheckableListAdapter.CheckableListItemType.ENTRY
import com.zalbetia.mxo.internal.ui.views.CheckableListAdapter.CheckableListItemType.HEADER
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The SDK's checkable list (as the capture-preferences screen builds it) shows, checks and taps its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckableListTest {

    /**
     * A data class, so rows compare by value, and Row("alpha") in an assertion equals the listed
     * row.
     */
    private data class Row(val name: String, val header: Boolean = false)

    @Test
    fun showsHeadersAndEntriesChecksTheTappedEntryAndTheIconTapOnlyReportsTheIcon() {
        val controller = Robolectric.buildActivity(Activity::class.java)
        /**
         * The theme is set on the activity before setup runs onCreate, so its views are created
         * under the SDK's dark theme.
         */
        controller.get().setTheme(R.style.ThunderheadThemeDark)
        val activity = controller.setup().get()
        var selected: Row? = null
        var iconTapped: Row? = null
        val adapter = checkableListAdapter<Row> {
            listItemType { if (it.header) HEADER else ENTRY }
            headerConfiguration { primaryText { it.name } }
            entryConfiguration {
                primaryText { it.name }
                isChecked { it == selected }
                onClick { selected = it }
                rightFontIcon { CheckableListViewHolder.Configuration.FontIcon(R.string.th_icon_symbolic, R.color.th_icon_symbolic) }
                onRightFontIconClick { iconTapped = it }
            }
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        adapter.submitList(listOf(Row("Preferences", header = true), Row("alpha"), Row("beta")))
        /**
         * Idles the main looper first, so the submitted list and any rebinding after a click are
         * laid out; the !! throws if the row is not laid out.
         */
        fun checkable(position: Int): TTFAppCompatRadioButton {
            shadowOf(Looper.getMainLooper()).idle()
            return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.th_view_checkable)
        }

        assertEquals("Preferences", checkable(0).text.toString())
        assertTrue(checkable(1).text.startsWith("alpha"))
        assertFalse(checkable(1).isChecked || checkable(2).isChecked)

        checkable(2).performClick()
        /**
         * Tapping beta and then alpha leaves only alpha checked, so the checks follow the one
         * selected row.
         */
        checkable(1).performClick()
        assertEquals(Row("alpha"), selected)
        assertTrue(checkable(1).isChecked)
        assertFalse(checkable(2).isChecked)

        val beta = checkable(2)
        assertTrue(beta.getDrawableWidth(FontIconPosition.RIGHT) > 0)
        val time = SystemClock.uptimeMillis()
        /**
         * One pixel inside the right padding edge, where the right font icon is drawn, since its
         * width is positive.
         */
        val x = beta.width - beta.paddingRight - 1f
        /**
         * Down and up at the same time and point make a tap on the icon.
         */
        beta.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 5f, 0))
        beta.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 5f, 0))
        assertEquals(Row("beta"), iconTapped)
        /**
         * selected is unchanged, so an icon tap does not count as a row click.
         */
        assertEquals(Row("alpha"), selected)
    }
}
