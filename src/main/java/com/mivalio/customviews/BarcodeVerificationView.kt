package com.mivalio.customviews

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mivalio.R
import com.mivalio.adapter.BarcodeVerificationFieldsAdapter
import com.mivalio.models.BarcodeVerificationFieldItem
import com.mivalio.models.userdata.Item

/**
 * A BarcodeVerification custom field: a list of barcode name/value pairs (its fleet data, a JSON
 * list), edited and deleted in BarcodeVerificationFieldsAdapter's rows; "add" appends an empty
 * pair. Every change is written back as JSON into fleetData and data.
 */
class BarcodeVerificationView(private val activity: Activity) : Item.Listener {
    private val view: View = LayoutInflater.from(activity).inflate(R.layout.layout_barcode_verification, null)
    private val fields = ArrayList<BarcodeVerificationFieldItem>()
    private lateinit var item: Item
    private lateinit var adapter: BarcodeVerificationFieldsAdapter

    fun render(item: Item): View {
        this.item = item
        item.listener = this
        view.findViewById<TextView>(R.id.tvLabel).text = fieldLabel(item)
        val saved: ArrayList<BarcodeVerificationFieldItem>? = try {
            Gson().fromJson(item.fleetDataString, object : TypeToken<ArrayList<BarcodeVerificationFieldItem>>() {}.type)
        } catch (e: Exception) {
            null
        }
        saved?.forEach { fields.add(it.apply { name = name ?: ""; value = value ?: "" }) }
        adapter = BarcodeVerificationFieldsAdapter(this, fields, item.isReadOnly)
        val list = view.findViewById<RecyclerView>(R.id.rvBarcodeVerification)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        val add = view.findViewById<TextView>(R.id.tvAddBarcodeVerificationField)
        add.visibility = if (item.isReadOnly) View.GONE else View.VISIBLE
        add.setOnClickListener {
            fields.add(BarcodeVerificationFieldItem().apply { name = ""; value = "" })
            adapter.notifyDataSetChanged()
            performSaveAction()
        }
        return view
    }

    fun performSaveAction() {
        val json = if (fields.isEmpty()) "" else Gson().toJson(fields)
        item.fleetData = json
        item.data = json
    }

    fun removeBarcodeField(position: Int) {
        if (position !in fields.indices) return
        fields.removeAt(position)
        // Every row's listeners hold the position of their bind, so all rows are bound again.
        adapter.notifyDataSetChanged()
        performSaveAction()
    }

    override fun getView(): Any = this
}
