// Stand-in for play-services-iid's InstanceID (not served): an id made once and kept in the
// app's preferences.
package com.google.android.gms.iid

import android.content.Context
import java.util.UUID

class InstanceID private constructor(context: Context) {

    private val preferences = context.getSharedPreferences("instance_id", Context.MODE_PRIVATE)

    val id: String
        get() = preferences.getString(KEY_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_ID, it).apply() }

    companion object {
        private const val KEY_ID = "id"

        @JvmStatic
        fun getInstance(context: Context): InstanceID = InstanceID(context.applicationContext ?: context)
    }
}
