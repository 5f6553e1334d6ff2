package com.mivalio

/**
 * The task filter chosen on FilterActivity: status codes (list and comma-joined), the date range
 * (yyyy-MM-dd) and the checked date preset (-1 none). filterApply is true while any is in force.
 */
object CommonData {
    var listSelectedStates: ArrayList<Int> = ArrayList()
    var filterTaskStatus: String = ""
    var filterStartDate: String = ""
    var filterEndDate: String = ""
    var selectedDateState: Int = -1
    var filterApply: Boolean = false
}
