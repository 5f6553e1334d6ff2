/*
 * Shows a table of sub-task rows parsed from a task field's JSON, lets the user add and fill rows
 * in edit mode, and hands the updated field back to the caller. init reads the Item from saved
 * state or intent extras, getSubTasks parses it into subTasks, and setAdapter builds the header
 * list and binds the body rows to the RecyclerView. sendData checks mandatory cells, commits each
 * cell's pending value, and writes the whole table back as JSON into the Item's fleetData.
 * onActivityResult writes a picked address into a row's location cell. The handlers that touch
 * rows all read subTasks, so init must run before any click or result arrives.
 */
package com.mivalio.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.mivalio.R
import com.mivalio.adapter.SubTaskAdapter
import com.mivalio.databinding.ActivityCheckListBinding
import com.mivalio.models.subtask.Body
import com.mivalio.models.subtask.BodyList
import com.mivalio.models.subtask.Location
import com.mivalio.models.subtask.SubHead
import com.mivalio.models.subtask.TableData
import com.mivalio.models.userdata.Item
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils
import java.util.Locale

class SubTaskActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityCheckListBinding
    /**
     * Set in init; head holds the column definitions and body holds the rows, each row a list of
     * cells in the same order as head, so a cell's index in its row selects its column.
     */
    private lateinit var subTasks: TableData
    private var subTaskAdapter: SubTaskAdapter? = null
    /**
     * Carries the field in and out: fleetDataString or dataString is the source JSON, and
     * fleetData receives the saved table.
     */
    private var currentTaskCustomField: Item? = null
    /**
     * Read from the "is_edit_task" key; it decides whether the save and add buttons show and
     * whether a save finishes the screen.
     */
    private var isEditTask = false
    private val iBack = R.id.ibBack
    private var btnSave: AppCompatImageButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(savedInstanceState)
    }

    /**
     * The save button is the header_option view found in init, so clicks on it run the save.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == iBack) {
            performBackAction()
        } else if (id == R.id.header_option) {
            sendData()
        } else if (id == R.id.btnAddItem) {
            addMoreItem()
        }
    }

    /**
     * Builds one blank row with an editable cell per column; the cell id is the column index and
     * its head is the column label. For example, three columns give cells with ids 0, 1 and 2. It
     * throws when head is null.
     */
    private fun addMoreItem() {
        val body = subTasks.body
        val head = subTasks.head
        val bodyList = BodyList()
        for (index in head!!.indices) {
            val bodies = Body()
            bodies.id = index
            bodies.head = head[index].label
            bodies.setEditable(true)
            bodyList.add(bodies)
        }
        // An existing row list gets the new row appended and is kept; a null list is replaced by a
        // new list holding only this row.
        subTasks.body = body?.run {
            add(bodyList)
            body
        } ?: kotlin.run {
            val body = ArrayList<BodyList>()
            body.add(bodyList)
            body
        }
        // setAdapter rebuilds the header list and either creates the adapter or passes it the
        // grown body.
        setAdapter(subTasks)
    }

    /**
     * Removes the row at position, which must lie within body, then shows the list or the no-data
     * image depending on whether any rows remain.
     */
    fun deleteTableItem(position: Int) {
        subTasks.body!!.removeAt(position)
        if (!Utils.isEmpty(subTasks.body)) {
            binding.rvCheckList.visibility = View.VISIBLE
            binding.imgNoData.visibility = View.GONE
        } else {
            binding.rvCheckList.visibility = View.GONE
            binding.imgNoData.visibility = View.VISIBLE
        }
    }

    private fun init(savedInstanceState: Bundle?) {
        Log.e(SubTaskActivity::class.java.name, "init")
        // Saved state takes priority over the intent extras, so a recreated screen reparses the
        // Item it saved rather than the one it was started with.
        val bundle = savedInstanceState ?: intent.extras
        currentTaskCustomField = bundle!!.getSerializable(Item::class.java.name) as Item?
        subTasks = getSubTasks()
        isEditTask = bundle.getBoolean("is_edit_task")
        btnSave = findViewById(R.id.header_option)
        btnSave!!.setImageResource(R.drawable.ic_correct)
        binding.rvCheckList.layoutManager = LinearLayoutManager(this)
        // Button visibility is set before any rows are bound.
        toggleEditMode(isEditTask)
        // In edit mode an empty table gets one blank row to fill; outside edit mode an empty table
        // shows the no-data image instead.
        if (isEditTask) {
            if (Utils.isEmpty(subTasks.body)) {
                addMoreItem()
            } else {
                setAdapter(subTasks)
            }
        } else {
            setAdapter(subTasks)
        }
        binding.checkListHeader.tvHeading.text = currentTaskCustomField!!.displayName
        Utils.setOnClickListener(
            this,
            binding.checkListHeader.ibBack,
            btnSave,
            binding.btnAddItem
        )
    }

    /**
     * Leaves with RESULT_CANCELED and no data, so cell edits made on this screen are not returned.
     */
    fun performBackAction() {
        setResult(RESULT_CANCELED)
        Transition.exit(this)
    }

    override fun onBackPressed() {
        performBackAction()
    }

    /**
     * This method is used to set the adapter.
     */
    private fun setAdapter(subTasks: TableData?) {
        // Any exception while building the header or binding rows shows the parse-problem snackbar
        // instead of crashing the screen.
        try {
            if (subTasks?.head != null && subTasks.head!!.isNotEmpty()) {
                // One SubHead per column with its label, id and an empty value; it is rebuilt on
                // every call and replaces the previous list.
                val subHeadList: MutableList<SubHead> = ArrayList()
                for (i in subTasks.head!!.indices) {
                    val subHead = SubHead()
                    subHead.head = subTasks.head!![i].label
                    subHead.id = subTasks.head!![i].id
                    subHead.setVal("")
                    subHeadList.add(i, subHead)
                }
                subTasks.subHead = subHeadList
            }
            if (subTasks?.body != null && subTasks.body!!.isNotEmpty()) {
                // The adapter is created once with the head list and the edit flag; later calls
                // pass it only the current body.
                if (subTaskAdapter == null) {
                    subTaskAdapter =
                        SubTaskAdapter(this, subTasks.body!!, subTasks.head!!, isEditTask)
                    binding.rvCheckList.adapter = subTaskAdapter
                } else {
                    subTaskAdapter!!.notifyAdapter(subTasks.body!!)
                }
                binding.rvCheckList.visibility = View.VISIBLE
                binding.imgNoData.visibility = View.GONE
            } else {
                binding.rvCheckList.visibility = View.GONE
                binding.imgNoData.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val errorMessage = getString(R.string.parse_problem)
            Utils.snackBar(this, errorMessage, binding.rlParent, 0)
        }
    }

    /**
     * fleetDataString wins over dataString when both have data; either one is parsed by Gson as a
     * TableData, and when neither has data an empty TableData is returned. The !! throws if
     * parsing yields null.
     */
    fun getSubTasks(): TableData =
        if (Utils.hasData(currentTaskCustomField!!.fleetDataString)) {
            Log.e(
                SubTaskActivity::class.java.name,
                "CustomField getFleetDataString: " + currentTaskCustomField!!.fleetDataString
            )
            val gson = Gson()
            gson.fromJson(currentTaskCustomField!!.fleetDataString, TableData::class.java)!!
        } else if (Utils.hasData(currentTaskCustomField!!.dataString)) {
            Log.e(
                SubTaskActivity::class.java.name,
                "CustomField getDataString: " + currentTaskCustomField!!.dataString
            )
            val gson = Gson()
            gson.fromJson(currentTaskCustomField!!.dataString, TableData::class.java)!!
        } else {
            TableData()
        }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the Item and the edit flag are kept; the table is parsed again from the Item in init.
        outState.putSerializable(Item::class.java.name, currentTaskCustomField)
        outState.putBoolean("is_edit_task", isEditTask)
        super.onSaveInstanceState(outState)
    }

    private fun toggleEditMode(isEditing: Boolean) {
        Utils.hideSoftKeyboard(this)
        btnSave!!.visibility = if (isEditing) View.VISIBLE else View.GONE
        binding.btnAddItem.visibility = if (isEditing) View.VISIBLE else View.GONE
    }

    private fun sendData() {
        Utils.hideSoftKeyboard(this@SubTaskActivity)
        // A first pass checks every row before anything changes. A cell in a mandatory, editable
        // column is read from its pending updatedValue, or from its stored value when nothing is
        // pending. For example, a cell whose updatedValue is "" stops the save even if its stored
        // value is filled.
        for (bodies in subTasks.body!!) {
            for ((index, cell) in bodies.withIndex()) {
                val field = subTasks.head!![index]
                val requiredValue =
                    if (cell.updatedValue == null) cell.getVal("") else cell.updatedValue
                if (field.isMandatory && field.isEditable && requiredValue.isEmpty()) {
                    Utils.snackBar(this, getString(R.string.please_fill_all_mandatory_fields), binding.rlParent, 0)
                    return
                }
            }
        }
        // A second pass locks each cell and moves any pending updatedValue into its stored value.
        for (bodies in subTasks.body!!) {
            var flagTemp = true
            var itemPosition1 = 0
            for (pojoSubTask in bodies) {
                // Cells are locked as they are visited; mandatory cells were checked before this
                // loop, so no cell is locked or committed when the save stops.
                pojoSubTask.setEditable(false)
                val theInputValue = Utils.assign(pojoSubTask.updatedValue)
                val field = subTasks.head!![itemPosition1]
                var mandatory = false
                if (field.isMandatory && field.isEditable) {
                    mandatory = true
                }
                if (mandatory) {
                    val requiredValue =
                        if (pojoSubTask.updatedValue == null) pojoSubTask.getVal("") else pojoSubTask.updatedValue
                    flagTemp = requiredValue.isNotEmpty()
                    if (!flagTemp) {
                        val errorMessage =
                            getString(R.string.please_fill_all_mandatory_fields)
                        Utils.snackBar(this, errorMessage, binding.rlParent, 0)
                        return
                    } else if (pojoSubTask.updatedValue != null) {
                        // Clearing updatedValue after committing means a later save reads the
                        // stored value and does not commit the same input twice.
                        pojoSubTask.setVal(theInputValue)
                        pojoSubTask.updatedValue = null
                    }
                } else if (pojoSubTask.updatedValue != null) {
                    pojoSubTask.setVal(theInputValue)
                    pojoSubTask.updatedValue = null
                }
                // Any mandatory column, editable or not, whose stored value read with the column
                // type is empty gets a snackbar, but the save still continues. For example, the
                // label "vehicle_number" becomes "Vehicle number" followed by the is_required
                // string.
                if (subTasks.head!![itemPosition1].isMandatory) {
                    if (Utils.isEmpty(pojoSubTask.getVal(subTasks.head!![itemPosition1].type))) {
                        val inputTypeName =
                            subTasks.head!![itemPosition1].label.replace("_", " ")
                        var formattedInputTypeName = ""
                        formattedInputTypeName = formattedInputTypeName + inputTypeName.substring(
                            0,
                            1
                        ).uppercase(Locale.getDefault())
                        formattedInputTypeName =
                            (formattedInputTypeName + inputTypeName.substring(1).lowercase(Locale.getDefault()) + resources.getString(
                                R.string.is_required
                            ))
                        Utils.snackBar(this, "" + formattedInputTypeName)
                    }
                }
                itemPosition1++
            }
        }
        // The whole table, subHead included, is serialized into fleetData, so the returned Item
        // carries every committed value.
        currentTaskCustomField!!.fleetData = Gson().toJson(subTasks)
        val gson = Gson()
        Log.i("body", "==" + gson.toJson(subTasks.body))
        toggleEditMode(false)
        // In edit mode the Item goes back with RESULT_OK and the screen closes; otherwise the
        // screen stays and the list is redrawn with its cells now locked.
        if (isEditTask) {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putSerializable(Item::class.java.name, currentTaskCustomField)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            Transition.exit(this)
        } else {
            subTaskAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Stores the address picked for a table row in that row's location cell
     * and refreshes the row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var groupChildPos = 0
        var address: String? = ""
        var latitude = ""
        var longitude = ""
        if (resultCode == RESULT_OK) {
            // Only OK results for request code 547 are handled; any other result leaves the table
            // unchanged.
            if (requestCode == 547) {
                if (data != null && data.extras != null) {
                    val extras = data.extras
                    // The "position" extra is the row index in body; it defaults to 0 when
                    // missing.
                    groupChildPos = extras!!.getInt("position")
                    address = extras.getString("selected_address")
                    val latLng = extras.getParcelable<LatLng>("selected_latlng")!!
                    if (latLng != null) {
                        latitude = java.lang.Double.toString(latLng.latitude)
                        longitude = java.lang.Double.toString(latLng.longitude)
                    }
                    // Scans the row's columns and writes only into the first one whose head type
                    // is "location", ignoring case, then stops.
                    for (i in 0 until subTasks.body!![groupChildPos].size) {
                        if (subTasks.head!![i].type.equals(
                                "location",
                                ignoreCase = true
                            )
                        ) {
                            try {
                                val jsonObject = LinkedTreeMap<String, String>()
                                jsonObject["add"] = Utils.assign(address)
                                jsonObject["lat"] = latitude
                                jsonObject["lng"] = longitude
                                address = jsonObject["add"]
                                val latitude = jsonObject["lat"]
                                val longitude = jsonObject["lng"]
                                // The cell's value becomes the JSON of a Location built from the
                                // latitude, longitude and address, while its loc holds the plain
                                // address text.
                                val location = Location(latitude, longitude, address)
                                val finalValue = Gson().toJson(location)
                                subTasks.body!![groupChildPos][i].setVal(finalValue)
                                subTasks.body!![groupChildPos][i].setLoc(address)
                                break
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // Refreshes only the changed row; this runs whenever the request code matches, and
                // with row 0 when no extras came back.
                subTaskAdapter!!.updateAdapterItem(subTasks.body!!, groupChildPos)
            }
        }
    }

}
