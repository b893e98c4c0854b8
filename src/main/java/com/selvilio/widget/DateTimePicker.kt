/*
 * Combines a date picker and a 24-hour time picker as two tabs of one TabHost, both editing a
 * single Calendar. The children of the inflated layout are moved into this view before setup() and
 * addTab, because those calls look up the tab views among this view's own children. Each picker's
 * listener writes its fields into calendar and then calls showValues, so the two tab titles always
 * show the current date and time. The timeInMillis setter pushes a value into both pickers and is
 * also run once at the end of init to show the starting time.
 */
package com.selvilio.widget

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TabHost
import android.widget.TextView
import com.selvilio.core.R
import com.selvilio.core.databinding.DateTimePickerBinding
import java.util.Calendar

/**
 * A date tab and a 24-hour time tab. The children of the date_time_picker layout (itself a TabHost)
 * move into this TabHost, where setup() finds their tabs and tabcontent. Each tab's title shows
 * its picked value. Seconds are dropped.
 */
class DateTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabHost(context, attrs) {
    /**
     * Inflated without a parent; binding.root only supplies the children that init moves into this
     * view, while binding keeps references to them.
     */
    private val binding = DateTimePickerBinding.inflate(LayoutInflater.from(context))
    /**
     * The one holder of the picked value, in the default time zone; both picker listeners and the
     * timeInMillis setter change it in place.
     */
    private val calendar = Calendar.getInstance()

    /**
     * After a set, seconds and milliseconds are zero: 10:15:42.500 reads back as 10:15:00.000.
     */
    var timeInMillis: Long
        get() = calendar.timeInMillis
        set(value) {
            calendar.timeInMillis = value
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            // The pickers' listeners write back into calendar, so read the fields first.
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            // updateDate can fire the date listener, which only sets the year, month and day and
            // refreshes the titles.
            binding.datePicker.updateDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
            binding.timePicker.hour = hour
            binding.timePicker.minute = minute
            // Setting hour fires the time listener with the picker's previous minute, so calendar
            // can briefly hold a stale minute; these two lines restore the values read above.
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            // Also covers the case where neither picker changed and no listener fired.
            showValues()
        }

    init {
        val content = binding.root
        // Always index 0: each removal shifts the next child to the front. A child must leave its
        // old parent before addView accepts it.
        while (content.childCount > 0) {
            val child = content.getChildAt(0)
            content.removeViewAt(0)
            addView(child)
        }
        // Must follow the move, since setup() looks for the tab widget and tab content among this
        // view's children.
        setup()
        // Indicators start empty; showValues fills titles by index, 0 for this date tab and 1 for
        // the time tab.
        addTab(newTabSpec(TAB_DATE).setIndicator("").setContent(R.id.datePicker))
        addTab(newTabSpec(TAB_TIME).setIndicator("").setContent(R.id.timePicker))
        binding.timePicker.setIs24HourView(true)
        // The listener keeps the hour and minute, because calendar.set(year, month, day) changes
        // only those three fields.
        binding.datePicker.init(
            calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
        ) { _, year, month, day ->
            calendar.set(year, month, day)
            showValues()
        }
        binding.timePicker.setOnTimeChangedListener { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            showValues()
        }
        // Runs the setter on the current time, so seconds are dropped and the titles are filled
        // once both listeners exist.
        timeInMillis = calendar.timeInMillis
    }

    private fun showValues() {
        showTitle(0, DateFormat.getMediumDateFormat(context).format(calendar.time))
        showTitle(1, DateFormat.format("HH:mm", calendar))
    }

    private fun showTitle(index: Int, text: CharSequence) {
        // Does nothing when the tab or its title view is missing.
        binding.tabs.getChildTabViewAt(index)?.findViewById<TextView>(android.R.id.title)?.text = text
    }

    private companion object {
        const val TAB_DATE = "date"
        const val TAB_TIME = "time"
    }
}
