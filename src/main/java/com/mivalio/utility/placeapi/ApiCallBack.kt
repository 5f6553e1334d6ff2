package com.mivalio.utility.placeapi

/**
 * Result of a maps lookup: the data, or the error message.
 */
interface ApiCallBack<T> {
    fun onDataObtained(data: T)

    fun onFailure(error: String)
}
