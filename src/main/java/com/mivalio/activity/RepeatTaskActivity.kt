/*
 * Lets the user define how a task repeats and returns the result to the caller as a
 * RepeatTaskModel. The user picks a mode from a string array, selects weekdays, and sets an end
 * either on a date or after a count of occurrences. onCreate builds the screen in a fixed order:
 * labels and defaults, click listeners, checked-change and text listeners, prefill from an
 * incoming model, then a regenerated summary. Weekday selection is held in each day view's tag as
 * the yes_text or no_text string, and several methods read or write those tags by child index.
 * Most edits call setSummary so the summary text follows the fields, and saving checks
 * connectivity, validates, then finishes with RESULT_OK.
 */
package com.mivalio.activity

import android.app.Activity
import android.app.DatePickerDialog.OnDateSetListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.mivalio.R
import com.mivalio.appdata.Restring.getString
import com.mivalio.databinding.ActivityRepeatTaskBinding
import com.mivalio.dialog.AlertDialog
import com.mivalio.dialog.CommonDialogWithList
import com.mivalio.fragment.picker.DatePickerFragment
import com.mivalio.models.repeatTask.RepeatTaskModel
import com.mivalio.plugin.MaterialEditText
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Font.bind
import com.mivalio.utility.Utils.capitaliseWords
import com.mivalio.utility.Utils.hideSoftKeyboard
import com.mivalio.utility.Utils.internetCheck
import com.mivalio.utility.Utils.preventMultipleClicks
import com.mivalio.utility.Utils.setOnClickListener
import com.mivalio.utility.ValidateClass
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Acts as its own click listener for the back button, mode field, seven day views, date field and
 * save button, and as the date listener for DatePickerFragment. It keeps the chosen end date in
 * endsOnDate, set to the last second of a day, and the caller's start time in startDate.
 * repeatTaskModel holds the incoming model first and the built one on save.
 */
class RepeatTaskActivity : BaseActivity(), View.OnClickListener, OnDateSetListener {
    /**
     * The Endson date.
     */
    private var endsOnDate: Date? = null
    /**
     * The Repeat task model.
     */
    private var repeatTaskModel: RepeatTaskModel? = null
    /**
     * The Repeat mode list.
     */
    private lateinit var repeatModeList: Array<String>
    /**
     * The Validate class.
     */
    private lateinit var validateClass: ValidateClass
    /**
     * The binding.
     */
    private lateinit var binding: ActivityRepeatTaskBinding
    /**
     * The start date.
     */private var startDate: Long = System.currentTimeMillis()

    /**
     * on create activity method
     * @param savedInstanceState Last saved instance if there is any
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRepeatTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setView must run first, because it fills repeatModeList and validateClass, which later
        // steps and the listeners read.
        setView()
        setListeners()
        // Listeners are attached before setData, so checking a radio button from the model fires
        // them, enabling the matching field and disabling the other.
        setFilters()
        setData()
        // Rebuilds the summary from the current fields, so any summary text that setData copied
        // from the model is replaced by the generated one.
        setSummary()
    }

    /**
     * convert xml to view
     */
    private fun setView() {
        validateClass = ValidateClass(this)
        // Later code compares the mode text with entries 1 and 3 of this array, so it is expected
        // to hold at least four entries.
        repeatModeList = resources.getStringArray(R.array.repeat_task_mode)
        val context: Context = this
        binding.repeatTaskHeader.tvHeading.text = capitaliseWords(getString(context, R.string.repeat_this_task))
        binding.etRepeatMode.setHint(getString(context, R.string.repeats))
        binding.etRepeatMode.setFloatingLabelText(getString(context, R.string.repeats_caps))
        // Defaults to the entry at index 1, the only mode for which the weekday row is used.
        binding.etRepeatMode.setText(repeatModeList[1])
        binding.onDays.text = getString(context, R.string.on_days)
        binding.rbEndsOn.text = getString(context, R.string.ends_on)
        // Checked before setFilters attaches listeners, so nothing fires here; setListeners sets
        // the field enabled states by hand instead.
        binding.rbEndsOn.isChecked = true
        binding.rbEndsAfter.text = getString(context, R.string.ends_after)
        binding.tvOccurence.text = getString(context, R.string.occurences)
        binding.etSummary.setFloatingLabelText(getString(context, R.string.summary_caps))
        binding.btnSaveRepetition.text = getString(context, R.string.save_repetition)
        val calendar = Calendar.getInstance()
        // Tomorrow becomes the default end date; add rolls over month and year, so the last day of
        // a month moves to day 1 of the next.
        calendar!!.add(Calendar.DATE, 1)
        // Kotlin's indexed set calls Calendar.set(year, month, date, 23, 59, 59), moving the time
        // to the final second of that day while the milliseconds keep their current value.
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE], 23, 59] = 59
        binding.etSummary.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.black,
                null
            )
        )
        // Calendar.MONTH is zero-based, hence the +1; the parts are not zero-padded, so the ninth
        // day of the third month shows as 9/3/ followed by the year.
        val date = calendar[Calendar.DATE].toString() + "/" + (calendar[Calendar.MONTH] + 1) + "/" + calendar[Calendar.YEAR]
        binding.etEndsOnDate.setText(date)
        // Keeps the Date next to the display text; the date picker preselects it and addRepeatTask
        // stores it.
        endsOnDate = calendar.time
    }


    /**
     * Set click listeners to buttons
     */
    private fun setListeners() {
        // Every view here routes to onClick, which dispatches by view id.
        val view_list = arrayOf<View>(
            binding.etRepeatMode,
            binding.tvSunday,binding.tvMonday,binding.tvTuesday,
            binding.tvWednesday,binding.tvThursday,
            binding.tvFriday,binding.tvSaturday,
            binding.etEndsOnDate,binding.btnSaveRepetition,
            binding.repeatTaskHeader.ibBack
        )
        setOnClickListener(this, *view_list)
        // Matches the defaults from setView: ends-on is checked, so its date field starts enabled
        // and the occurrence field starts disabled.
        setEnableEditText(binding.etEndsOnDate, true)
        setEnableEditText(binding.etEndsAfterOccurence, false)
    }

    /**
     * Method to set field enable/disable according to the radio button selected
     * @param metView   MaterialEditText view
     * @param isEnable  true/false
     */
    private fun setEnableEditText(metView: MaterialEditText, isEnable: Boolean) {
        metView.isEnabled = isEnable
        metView.setMetHintTextColor(
            ResourcesCompat.getColor(
                resources,
                if (isEnable) R.color.black else R.color.light_black,
                null
            )
        )
        // Only the occurrence field has a companion label, tvOccurence, whose color follows the
        // field's enabled state.
        if (metView === binding.etEndsAfterOccurence) {
            binding.tvOccurence.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    if (isEnable) R.color.black else R.color.light_black,
                    null
                )
            )
        }
    }

    /**
     * Set filters to fields for whose data required
     */
    private fun setFilters() {
        // The two radio buttons are kept exclusive by hand: checking one unchecks the other, which
        // fires the other's listener with false and disables its field. Every change also
        // refreshes the summary.
        binding.rbEndsOn.setOnCheckedChangeListener { _: CompoundButton?, isCheck: Boolean ->
            if (isCheck) {
                binding.rbEndsAfter.isChecked = false
            }
            setEnableEditText(binding.etEndsOnDate, isCheck)
            setSummary()
        }
        binding.rbEndsAfter.setOnCheckedChangeListener { _: CompoundButton?, isCheck: Boolean ->
            if (isCheck) {
                binding.rbEndsOn.isChecked = false
            }
            setEnableEditText(binding.etEndsAfterOccurence, isCheck)
            setSummary()
        }
        binding.etEndsAfterOccurence.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // While the count is empty, the label after the field is hidden and the hint shows
                // the occurrences text. Once a count is typed, the hint is cleared and the label
                // appears, so the word is shown only once.
                binding.tvOccurence.visibility = if (s.toString().isEmpty()) View.GONE else View
                    .VISIBLE
                binding.etEndsAfterOccurence.setHint(if (s.toString().isEmpty()) getString(this@RepeatTaskActivity,
                    R.string.occurences) else "")
                setSummary()
            }
        })
    }

    /**
     * Set data if there is an edit/update task
     */
    private fun setData() {
        // The model under "repeat_task_model" is optional; without it the defaults from setView
        // remain.
        val bundle = intent.extras
        repeatTaskModel = bundle?.getParcelable("repeat_task_model")
        // Falls back to the current time when the caller passes none; the value is never shown and
        // is only copied into the saved model.
        startDate = intent.getLongExtra("repeat_task_start_date", System.currentTimeMillis())
        if (repeatTaskModel != null) {
            binding.etRepeatMode.setText(repeatTaskModel!!.repeatTaskMode)
            // The weekday row is shown only when the mode text equals entry 1 of the array.
            if (binding.etRepeatMode.text.toString() == repeatModeList[1]) {
                binding.llWeeklyDaysLayout.visibility = View.VISIBLE
                val weekDays = repeatTaskModel!!.repeatTaskWeekDays
                // The model's weekday list is read by the same index as the day views, one entry
                // per child in layout order, so it needs at least as many entries as there are
                // children.
                val weekDaysList: List<*> = ArrayList<Any?>(weekDays)
                var i = 0
                val count: Int = binding.llWeeklyDaysLayoutChild.childCount
                while (i < count) {
                    // An entry equal to 1 marks the day selected: tag yes_text, primary color,
                    // selected background and Font.bind with 0. Anything else, including null or
                    // 0, gets the unselected look with Font.bind 3, the same pairs
                    // setWeeklyDaysClick uses.
                    if (weekDaysList[i] != null && weekDaysList[i] == 1) {
                        binding.llWeeklyDaysLayoutChild.getChildAt(i)
                            .setTag(getString(this, R.string.yes_text))
                        (binding.llWeeklyDaysLayoutChild.getChildAt(i) as TextView).setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.colorPrimary,
                                null
                            )
                        )
                        binding.llWeeklyDaysLayoutChild.getChildAt(i)
                            .setBackground(
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.drawable_weekly_days_selected_bg,
                                    null
                                )
                            )
                        bind(
                            this, 0,
                            binding.llWeeklyDaysLayoutChild.getChildAt(i) as TextView
                        )
                    } else {
                        binding.llWeeklyDaysLayoutChild.getChildAt(i)
                            .setTag(getString(this, R.string.no_text))
                        (binding.llWeeklyDaysLayoutChild.getChildAt(i) as TextView).setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.black,
                                null
                            )
                        )
                        binding.llWeeklyDaysLayoutChild.getChildAt(i)
                            .setBackground(
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.drawable_weekly_days_bg,
                                    null
                                )
                            )
                        bind(
                            this, 3,
                            binding.llWeeklyDaysLayoutChild.getChildAt(i) as TextView
                        )
                    }
                    i++
                }
            } else {
                binding.llWeeklyDaysLayout.visibility = View.GONE
            }
            // Checking either button fires its listener from setFilters, which unchecks the other
            // one and enables the matching field.
            if (repeatTaskModel!!.isEndsOn) {
                binding.rbEndsOn.isChecked = true
                binding.etEndsOnDate.setText(repeatTaskModel!!.endsOnDateString)
                // The model's Date replaces the tomorrow default, so the picker opens on it.
                endsOnDate = repeatTaskModel!!.endsOnDate
            }
            if (repeatTaskModel!!.isEndsAfter) {
                binding.rbEndsAfter.isChecked = true
                // Setting this text fires the text watcher, which shows the occurrence label and
                // refreshes the summary.
                binding.etEndsAfterOccurence
                    .setText(repeatTaskModel!!.endsAfterOccurances.toString())
            }
            // This text is shown only briefly, because onCreate's final setSummary overwrites it.
            binding.etSummary.setText(repeatTaskModel!!.summary)
        }
    }

    /**
     * on date set picker open method, gives a date to edit text after selection
     * @param view        date picker view
     * @param year        on which date to be selected
     * @param monthOfYear on which month date to be selected
     * @param dayOfMonth  date
     */
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val now = Calendar.getInstance()
        val c = Calendar.getInstance()
        // The chosen day is set to 23:59:59, so picking today is still after now unless now is
        // that last second; for example, choosing today at noon gives a time about twelve hours
        // ahead and is accepted.
        c!![year, monthOfYear, dayOfMonth, 23, 59] = 59
        if (c.time == now.time || c.time.after(now.time)) {
            endsOnDate = c.time
        } else {
            // A past day shows an alert whose button reopens the picker, and endsOnDate and the
            // field keep their previous values.
            AlertDialog.Builder(this)
                .message(getString(this, R.string.invalid_selected_date))
                .button(getString(this, R.string.ok_text))
                .listener { _, _ -> openDatePicker() }
                .build()
                .show()
            return
        }
        // endsOnDate is already updated above even when this check fails; only the field text and
        // summary depend on the picker view being shown.
        if (view.isShown) {
            val date = c[Calendar.DATE].toString() + "/" + (c[Calendar.MONTH] + 1) + "/" + c[Calendar.YEAR]
            binding.etEndsOnDate.setText(date)
            setSummary()
        }
    }

    /**
     * on activity click
     * @param view view clicked or tapped
     */
    override fun onClick(view: View?) {
        // Every branch except the day views first calls preventMultipleClicks and returns when it
        // reports false, so rapid repeat taps are dropped. Day taps toggle on every tap.
        when (view?.id) {
            R.id.ibBack -> {
                if (!preventMultipleClicks()) {
                    return
                }
                onBackPressed()
            }
            R.id.etRepeatMode -> {
                if (!preventMultipleClicks()) {
                    return
                }
                val repeatModeOptions: ArrayList<String> = ArrayList(
                    listOf(*repeatModeList)
                )
                CommonDialogWithList
                    .with(this)
                    .show(getString(this, R.string.set_repeat_mode),
                        repeatModeOptions) { pos: Int, item: String? ->
                        binding.etRepeatMode.setText(item)
                        item?.let {
                            binding.llWeeklyDaysLayout.visibility =
                                if (it == repeatModeList[1]) View
                                    .VISIBLE else View.GONE
                        }
                        setSummary()
                    }
            }
            R.id.tvSunday, R.id.tvMonday, R.id.tvTuesday, R.id.tvWednesday, R.id.tvThursday, R.id.tvFriday, R.id.tvSaturday ->
                setWeeklyDaysClick(view!!.id)
            R.id.etEndsOnDate -> {
                if (!preventMultipleClicks()) {
                    return
                }
                openDatePicker()
            }
            R.id.btnSaveRepetition -> {
                if (!preventMultipleClicks()) {
                    return
                }
                // Connectivity is checked before validation, so an offline user sees only the
                // connection alert, even when fields are invalid.
                if (internetCheck(this)) {
                    if (validateRepeatTask()) {
                        addRepeatTask()
                    }
                } else {
                    AlertDialog.Builder(this)
                        .message(getString(this, R.string.not_connected_to_internet_text))
                        .build()
                        .show()
                }
            }
        }
    }

    /**
     * Add repeat task data to repeat task object
     */
    private fun addRepeatTask() {
        // Builds a 1 or 0 flag per day view in child order. Other modes store all zeros, so the
        // list length equals the child count either way.
        val weekDaysList: MutableList<Int> = ArrayList()
        if (binding.etRepeatMode.text.toString() == repeatModeList[1]) {
            for (i in 0 until binding.llWeeklyDaysLayoutChild.childCount) {
                if (binding.llWeeklyDaysLayoutChild.getChildAt(i).tag ==
                    getString(R.string.yes_text)) {
                    weekDaysList.add(1)
                } else {
                    weekDaysList.add(0)
                }
            }
        } else {
            for (i in 0 until binding.llWeeklyDaysLayoutChild.childCount) {
                weekDaysList.add(0)
            }
        }
        val startDate = startDate
        val repeatTaskMode = binding.etRepeatMode.text.toString()
        val isEndsOn = binding.rbEndsOn.isChecked
        val isEndsAfter = binding.rbEndsAfter.isChecked
        val endsOnDateString = binding.etEndsOnDate.text.toString()
        val endsOnDate = endsOnDate
        // Parsed only when ends-after is checked; on that path validateRepeatTask has already
        // rejected an empty value. Otherwise 0 is stored.
        val endsAfterOccurance = if (binding.rbEndsAfter.isChecked) binding.etEndsAfterOccurence.text
            .toString().toInt() else 0
        val summary = binding.etSummary.text.toString()
        // The ends-on string and date are stored even when ends-after is chosen; the two flags
        // tell which one applies.
        repeatTaskModel = RepeatTaskModel(startDate, repeatTaskMode, weekDaysList,
            isEndsOn, isEndsAfter, endsOnDateString, endsOnDate,
            endsAfterOccurance, summary)
        val intent = Intent()
        // The result goes back under "repeat_task_detail", a different key from the incoming
        // "repeat_task_model".
        intent.putExtra("repeat_task_detail", repeatTaskModel)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Open date Picker
     */
    private fun openDatePicker() {
        // The back button only supplies a view whose window is used to hide the keyboard.
        hideSoftKeyboard(this, binding.repeatTaskHeader.ibBack)
        val datePickerFragment = DatePickerFragment()
        datePickerFragment.setListener(this)
        // A minimum of now matches the check in onDateSet, which rejects earlier days.
        datePickerFragment.setMinDate(System.currentTimeMillis())
        // The picker opens on the current end date when one is set.
        if (endsOnDate != null) {
            datePickerFragment.setDate(endsOnDate)
        }
        datePickerFragment.show(supportFragmentManager, TAG)
    }

    /**
     * Validate repeat task
     * @return true/false
     */
    private fun validateRepeatTask(): Boolean {
        // Checks run in a fixed order and stop at the first failure, each showing its own message:
        // empty mode, no weekday in the index 1 mode, missing end date, missing count, count under
        // 2, and count over 2 for the index 3 mode.
        if (validateClass.genericEmpty(binding.etRepeatMode, getString(R.string.PleaseEnterRepeatMode))) {
            return false
        }
        // Counts the day views tagged yes_text; zero selected days fails for this mode only.
        if (binding.etRepeatMode.text.toString() == repeatModeList[1]) {
            var count = 0
            for (i in 0 until binding.llWeeklyDaysLayoutChild.childCount) {
                if (binding.llWeeklyDaysLayoutChild.getChildAt(i).tag ==
                    getString(R.string.yes_text)) {
                    count++
                }
            }
            if (count == 0) {
                AlertDialog.Builder(this)
                    .message(getString(this, R.string.PleaseSelectAtleastOneWeekDay))
                    .build()
                    .show()
                return false
            }
        }
        if (binding.rbEndsOn.isChecked) {
            if (binding.etEndsOnDate.text.toString().isEmpty()) {
                AlertDialog.Builder(this)
                    .message(getString(this, R.string.PleaseEnterEndsOnDate))
                    .build()
                    .show()
                return false
            }
        }
        if (binding.rbEndsAfter.isChecked) {
            if (binding.etEndsAfterOccurence
                    .text
                    .toString().isEmpty()) {
                AlertDialog.Builder(this)
                    .message(getString(this, R.string.PleaseEnterEndsAfterOccurance))
                    .build()
                    .show()
                return false
            }
        }
        if (binding.rbEndsAfter.isChecked) {
            // For example, a count of 1 fails here, while 2 passes.
            if (binding.etEndsAfterOccurence.text.toString().toInt() < 2) {
                AlertDialog.Builder(this)
                    .message(getString(this, R.string.EndsAfterOccuranceMinimum2))
                    .build()
                    .show()
                return false
            }
        }
        // Together with the minimum above, the mode at index 3 with ends-after accepts only a
        // count of exactly 2; for example, 3 is rejected here.
        if (binding.etRepeatMode.text.toString() == repeatModeList[3]) {
            if (binding.rbEndsAfter.isChecked) {
                if (binding.etEndsAfterOccurence.text.toString().toInt() > 2) {
                    AlertDialog.Builder(this)
                        .message(getString(this, R.string.max_repeat_rule_for_a_year))
                        .build()
                        .show()
                    return false
                }
            }
        }
        return true
    }

    /**
     * Weekly days click
     * @param tvWeeklyDayId the tv weekly day id
     */
    private fun setWeeklyDaysClick(tvWeeklyDayId: Int) {
        val tv = findViewById<View>(tvWeeklyDayId) as TextView
        // The tag flips between no_text and yes_text; any tag other than no_text is treated as
        // selected and is turned off.
        if (tv.tag.toString() == getString(R.string.no_text)) {
            tv.tag = getString(this, R.string.yes_text)
            tv.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.colorPrimary,
                    null
                )
            )
            tv.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.drawable_weekly_days_selected_bg, null
            )
            bind(this, 0, tv)
        } else {
            tv.tag = getString(this, R.string.no_text)
            tv.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.black,
                    null
                )
            )
            tv.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.drawable_weekly_days_bg, null
            )
            bind(this, 3, tv)
        }
        setSummary()
    }

    /**
     * Set summary
     */
    private fun setSummary() {
        // The summary starts with the mode text; an empty mode returns early and leaves the
        // previous summary untouched.
        val builder = StringBuilder(binding.etRepeatMode.text.toString())
        if (binding.etRepeatMode.text.toString().isEmpty()) {
            return
        }
        if (binding.etRepeatMode.text.toString() == repeatModeList[1]) {
            val weekDaysList: MutableList<String> =
                ArrayList()
            for (i in 0 until binding.llWeeklyDaysLayoutChild.childCount) {
                if (binding.llWeeklyDaysLayoutChild.getChildAt(i).tag ==
                    getString(R.string.yes_text)) {
                    // Child index maps to day names from 0 for Sunday to 6 for Saturday, so the
                    // layout order of the day views must follow that sequence.
                    when (i) {
                        0 -> weekDaysList.add(getString(this, R.string.sunday))
                        1 -> weekDaysList.add(getString(this, R.string.monday))
                        2 -> weekDaysList.add(getString(this, R.string.tuesday))
                        3 -> weekDaysList.add(getString(this, R.string.wednesday))
                        4 -> weekDaysList.add(getString(this, R.string.thursday))
                        5 -> weekDaysList.add(getString(this, R.string.friday))
                        6 -> weekDaysList.add(getString(this, R.string.saturday))
                    }
                }
            }
            // All seven selected collapses to the on_all_days text, and none selected adds only a
            // log line. Otherwise names are joined: indices 0 and 3 append the on text, then
            // Sunday and Wednesday separated by a comma, with no comma after the last.
            if (weekDaysList.size == 7) {
                builder.append(" ").append(getString(this, R.string.on_all_days))
            } else if (weekDaysList.size == 0) {
                Log.v(TAG, "" + weekDaysList.size)
            } else {
                builder.append(" ").append(getString(this, R.string.on_text))
                for (i in weekDaysList.indices) {
                    builder.append(" ").append(weekDaysList[i])
                        .append(if (i == weekDaysList.size - 1) "" else ", ")
                }
            }
        }
        // Only the checked end option with non-empty text is appended, as the till text plus
        // either the date text or the count and the occurrence label. With neither, the summary
        // ends after the mode or days.
        if (binding.rbEndsOn.isChecked && binding.etEndsOnDate.text.toString().isNotEmpty()) {
            builder.append(" ").append(getString(this, R.string.till)).append(" ")
            builder.append(binding.etEndsOnDate.text.toString())
        } else if (binding.rbEndsAfter.isChecked && binding.etEndsAfterOccurence
                .text
                .toString().isNotEmpty()) {
            builder.append(" ").append(getString(this, R.string.till)).append(" ")
            builder.append(binding.etEndsAfterOccurence.text.toString()).append(" ")
            builder.append(binding.tvOccurence.text.toString())
        }
        binding.etSummary.setText(builder.toString())
    }

}
