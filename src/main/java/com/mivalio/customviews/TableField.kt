/*
 * Builds and drives one labelled row of a task's table form, editing a Body value according to its
 * Head definition. The view is inflated once at construction; render fills it for a given body and
 * head and returns it, choosing a free-text editor, a status spinner, a comma-separated dropdown,
 * a phone field or a location field from the head's type. The same instance is the text watcher
 * and click listener for the row, so edits flow straight back into the body through setVal and
 * updatedValue. Taps on location and phone rows open navigation, an address picker or the dialer
 * depending on whether the task is being edited. render must run before any callback fires,
 * because every callback dereferences body and bodyHead with !!.
 */
package com.mivalio.customviews

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.mivalio.R
import com.mivalio.activity.GetAddress
import com.mivalio.activity.SubTaskActivity
import com.mivalio.appdata.Constants
import com.mivalio.appdata.Restring
import com.mivalio.location.LocationUtils
import com.mivalio.models.subtask.Body
import com.mivalio.models.subtask.Head
import com.mivalio.models.subtask.Location
import com.mivalio.models.userdata.Item
import com.mivalio.models.userdata.UserData
import com.mivalio.plugin.MaterialEditText
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils
import java.util.Locale

class TableField(private val activity: SubTaskActivity, private val context: Context) : Item.Listener,
    View.OnClickListener, TextWatcher {
    /**
     * Copies the editor's full text into the body after each change. Location rows are skipped
     * because the editor shows the readable body.loc while the body keeps the location that
     * onClick parses as JSON; in edit mode the watcher is attached before render calls
     * setText(body.loc), so without this check that call would overwrite the stored location.
     */
    override fun afterTextChanged(s: Editable) {
        if (!Utils.assign(bodyHead!!.type).equals("location", true))
            body!!.setVal(tvTableValue.text.toString())
    }

    override fun onTextChanged(
        userInput: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Mirrors in-progress input into updatedValue, with the same location exclusion as
        // afterTextChanged.
        if (!Utils.assign(bodyHead!!.type).equals("location", true))
            body!!.updatedValue = userInput.toString()

    }


    /**
     * Inflated with no parent, once per instance; render reuses and returns this same view, so one
     * TableField backs exactly one row.
     */
    private val view: View = LayoutInflater.from(context).inflate(R.layout.layout_table_field, null)
    private val tvTableLabel: TextView = view.findViewById(R.id.tvTableLabel)
    private val llCustomTableField: LinearLayout = view.findViewById(R.id.llCustomTableField)
    private val tvTableValue: MaterialEditText = view.findViewById(R.id.tvTableValue)
    private val imgTableFieldType: ImageView = view.findViewById(R.id.imgTableFieldType)
    private val rlTableFieldParent:RelativeLayout = view.findViewById(R.id.rlTableFieldParent)
    private val vEditableLine:View=view.findViewById(R.id.vEditableLine)
    private val spTableField: AppCompatSpinner = view.findViewById(R.id.spTableField)
    /**
     * Read-only text for status indexes 0, 1 and 2 in render; the code reads at most index 2.
     */
    private val statusTypes: Array<String> =
        context.resources.getStringArray(R.array.status_type)
    private var body: Body? = null
    private var bodyHead: Head? = null
    private var userData: UserData? = null
    private var event: Constants.ActionEvent? = null
    /**
     * Last known position, read once in init and used to seed the address picker in edit mode; it
     * stays null when LocationUtils has none, and the bundle then omits coordinates.
     */
    private var latlng: LatLng? = null
    private var isEditTask=false
    private lateinit var materialEditText: MaterialEditText
    private var lastData: String? = null
    private val TAG=this::class.java.simpleName
    private val spTableFieldDropDown: Spinner =view.findViewById(R.id.spTableFieldDropDown)

    init {
        spTableField.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // Stores the selected position number, not its label, as the status value.
                body!!.setVal(i)
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        llCustomTableField.isClickable = false
        // llCustomTableField is made non-clickable here, but render later gives it this listener
        // as well.
        Utils.setOnClickListener(this, rlTableFieldParent,imgTableFieldType)
        latlng = LocationUtils.getLastLatLng(context)
    }

    override fun getView(): Any {
        return this
    }

    fun getActivity(): SubTaskActivity {
        return activity
    }

    /**
     * Binds the row to instance and bodyHead and configures every widget for the head's type and
     * for edit or read-only mode. The label, value and spinners are filled first; enablement, the
     * text watcher and the type-specific layout are applied afterwards.
     */
    fun render(
        instance: Body,
        bodyHead: Head,
        mIsEditTask: Boolean
    ): View {
        // Fields are editable only when mIsEditTask is true, otherwise they are read-only

        body = instance
        this.bodyHead = bodyHead
        isEditTask=mIsEditTask
        // Mandatory fields get a red asterisk, as HTML, only while editing.
        var label = if(isEditTask){
            if (bodyHead.isMandatory) bodyHead.label + " <font color=\"red\">*</font>" else bodyHead.label
        }else {
            bodyHead.label
        }

        label = label!!.replace("_", " ")
        // For example, "due_date" becomes "Due date". An empty label would make substring(0, 1)
        // throw.
        label = label.substring(0,1).toUpperCase(Locale.getDefault()).plus(label.substring(1))
        tvTableLabel.text = Utils.fromHtml(label)

        if (bodyHead.type.equals("status", ignoreCase = true)) {
            if (!Utils.isEmpty(
                    body!!.getVal(
                        bodyHead.type
                    )
                )
            ) {
                // Status values are parsed through Double, so "2.0" gives index 2, and any value
                // above 1 also selects entry 2. Non-numeric text leaves index 0.
                var index = 0
                try {
                    index = body!!.getVal(bodyHead.type)!!.toDouble().toInt()
                } catch (e: Exception) {
                }
                if (index == 0)
                    if(isEditTask) spTableField.setSelection(0)
                    else tvTableValue.setText(statusTypes[0])
                else if (index == 1)
                    if(isEditTask) spTableField.setSelection(1)
                    else tvTableValue.setText(statusTypes[1])
                else
                    if(isEditTask) spTableField.setSelection(2)
                    else tvTableValue.setText(statusTypes[2])
            } else if(isEditTask) spTableField.setSelection(0) else tvTableValue.setText(statusTypes[0])
        } else if(bodyHead.type.equals("dropdown",true)){
            // For example, input "High, Low ,Mid" becomes [High, Low, Mid]. After the placeholder
            // is inserted, the list is [placeholder, High, Low, Mid].
            val dropdownValues: ArrayList<String> =
                ArrayList(bodyHead.input!!.split(",").map { it.trim() })
            spTableFieldDropDown.visibility = View.VISIBLE
            spTableFieldDropDown.isEnabled = isEditTask
            spTableField.visibility = View.GONE
            // Position 0 is the "select option" placeholder
            dropdownValues.add(0, Restring.getString(activity, R.string.select_option))
            val arrayAdapter =
                ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, dropdownValues)
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spTableFieldDropDown.adapter = arrayAdapter
            spTableFieldDropDown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Choosing the placeholder clears the value rather than storing its text.
                    if (position > 0) body!!.setVal(dropdownValues[position])
                    else body!!.setVal("")
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
            // A stored "Low" selects position 2. A value missing from the list gives indexOf -1,
            // which maxOf lifts to the placeholder at 0.
            spTableFieldDropDown.setSelection(maxOf(0, dropdownValues.indexOf(body!!.getVal(bodyHead.type))))
        }
        else tvTableValue.setText(body!!.getVal(bodyHead.type))


        // The row starts disabled. Only read-only phone rows and location rows with a value
        // re-enable it below.
        rlTableFieldParent.isEnabled=false
        // Location text is never typed; it changes only through the GetAddress screen opened from
        // onClick.
        if(Utils.assign(bodyHead.type).equals("location",true)) tvTableValue.isEnabled=false
        else   tvTableValue.isEnabled=isEditTask
        llCustomTableField.setOnClickListener(this)


        if(isEditTask){
            tvTableValue.addTextChangedListener(this)
            tvTableValue.hint=getHint(bodyHead.type)
            tvTableValue.setHideUnderline(false)
            tvTableValue.setMetHintTextColor(ContextCompat.getColor(context, R.color.separator_color))
        } else{
            tvTableValue.setHideUnderline(true)
            tvTableValue.setTextColor(Color.BLACK)
        }

        // Resets to the text layout before the type switch. The status and dropdown branches then
        // hide the editor, so this must come first.
        tvTableValue.visibility = View.VISIBLE
        spTableField.visibility = View.GONE
        when (Utils.assign(bodyHead.type)) {
            "phone" -> {
                tvTableValue.inputType = InputType.TYPE_CLASS_PHONE
                imgTableFieldType.visibility = View.VISIBLE
                imgTableFieldType.setImageResource(R.drawable.ic_table_phone)
                if(isEditTask){
                    if(instance.isEditable ) tvTableValue.isEnabled = true
                    tvTableValue.addTextChangedListener(this)
                    rlTableFieldParent.isEnabled=false
                }else rlTableFieldParent.isEnabled=true

            }
            "location" -> {
                imgTableFieldType.visibility = View.VISIBLE
                imgTableFieldType.setImageResource (R.drawable.directions)
                // An empty location leaves the row disabled and the text as filled above.
                if (body!!.getVal("location").isNotEmpty()) {
                    try {
                        if(isEditTask){
                            if(instance.isEditable ) {
                                tvTableValue.isFocusable=false
                                tvTableValue.isClickable=false
                                rlTableFieldParent.isEnabled=true
                                rlTableFieldParent.isClickable=true
                            }
                        }else rlTableFieldParent.isEnabled=true
                        // If reading body.loc throws, the text is cleared instead of failing the
                        // render.
                        tvTableValue.setText(body!!.loc);
                    } catch (e: Exception) {
                        tvTableValue.setText("");
                        e.printStackTrace();
                    }
                    tvTableValue.setTextColor(Color.BLACK)
                }
            }
            "status" -> {
                if(isEditTask){
                    imgTableFieldType.visibility = View.GONE
                    tvTableValue.visibility = View.GONE
                    spTableField.visibility = View.VISIBLE
                }
            }
            "dropdown" -> {
                imgTableFieldType.visibility = View.GONE
                tvTableValue.visibility = View.GONE
                spTableField.visibility = View.GONE
                spTableFieldDropDown.visibility = View.VISIBLE
            }
            "number" -> {
                // The decimal flag allows fractional input such as 3.5.
                tvTableValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                tvTableValue.setSingleLine(false)
            }
            else -> {
                imgTableFieldType.visibility = View.GONE
            }
        }
        return view
    }

    private fun enableControls(enable: Boolean) {
        tvTableValue.isEnabled = enable;
    }

    /**
     * Handles taps on the row, its parent layout and the type icon. Only location and phone rows
     * react, and the type match here is case-sensitive.
     */
    override fun onClick(view: View) {

        when (view.id) {
            R.id.llCustomTableField,R.id.rlTableFieldParent, R.id.imgTableFieldType -> {
                when (bodyHead!!.type) {

                    "location" -> {
                        val bundle = Bundle()
                        if (!isEditTask) {
                            try {
                                val gson = Gson()
                                // Read-only mode parses the stored location JSON and hands its
                                // latLng to the navigation app. A malformed value only prints a
                                // stack trace.
                                val location = gson.fromJson<Location>(body!!.getVal("location"), Location::class.java)
                                Utils.openNavigationApp(getActivity(), location.latLng);
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }else{
                            // Edit mode passes the last known coordinates when available, the
                            // shown address, this body's position and the edit flag, then starts
                            // GetAddress for a result with request code 547.
                            if (latlng != null) {
                                bundle.putDouble("latitude", latlng!!.latitude)
                                bundle.putDouble("longitude", latlng!!.longitude)
                            }
                            bundle.putString("address", Utils.get(tvTableValue))
                            bundle.putInt("position", body!!.position)
                            bundle.putBoolean("is_edit_task", isEditTask)
                            Transition.transitForResult(
                                    context as Activity,
                                    GetAddress::class.java,
                                    547,
                                    bundle
                            )
                        }
                    }
                    "phone" -> if (!isEditTask) {
                        // Read-only phone rows open the dialer with the body's value.
                        Utils.openCallDialer(
                            activity,
                            body!!.getVal("")
                        )
                    }
                }
            }

        }
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    private fun getHint(type: String): String {
        // For example, type "number" gives the add_text string, then " number ", then the
        // here_text string.
        return activity.getString(R.string.add_text) + " " + type + " " + activity.getString(R.string.here_text)
    }

}
