/*
 * Translates UI strings from a Translation cached in Prefs under "strings_cache", which
 * saveStrings writes and getString reads back on every lookup.
 */
package com.mivalio.appdata

import android.content.Context
import android.util.Log
import com.mivalio.models.allLanguages.Translation
import com.mivalio.utility.Prefs
import com.mivalio.utility.Utils
import kotlin.jvm.JvmStatic

object Restring {

    // Returns the cached translation for the resource, falling back to the bundled string
    @JvmStatic
    fun getString(context: Context?, stringResId: Int): String {
        if (context == null) {
            return ""
        }
        return try {
            // The entry name of the resource id is the key into the cached messages map.
            val resourceName = context.resources.getResourceEntryName(stringResId)
            val strings = getStrings(context)
            var translatedString = strings?.get(resourceName) ?: ""
            // A null cache, a missing key or an empty translation all fall back to the bundled
            // string.
            if (Utils.isEmpty(translatedString)) {
                translatedString = context.getString(stringResId)
            }
            translatedString
        } catch (e: Exception) {
            Log.e(Restring::class.simpleName, "Error: " + e.message)
            ""
        }
    }

    @JvmStatic
    fun saveStrings(context: Context, translation: Translation) {
        Prefs.with(context).save("strings_cache", translation)
    }

    /**
     * The cache is read again on each call and gives null when nothing has been saved.
     */
    private fun getStrings(context: Context): Map<String, String>? {
        val translation = Prefs.with(context).getObject("strings_cache", Translation::class.java)
        return if (translation != null) translation.messages else null
    }

}
