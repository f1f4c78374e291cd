// Stand-in for the Play services Instance ID (com.google.android.gms:play-services-iid), which no
// registry here serves: an id for this app installation, made once at random and kept in the app's
// preferences, so it stays the same until the app's data is cleared.
package com.google.android.gms.iid

import android.content.Context
import android.util.Base64
import java.security.SecureRandom

class InstanceID private constructor(private val context: Context) {

    val id: String
        get() = synchronized(InstanceID::class.java) {
            val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            preferences.getString(KEY_ID, null) ?: newId().also { preferences.edit().putString(KEY_ID, it).apply() }
        }

    private fun newId(): String {
        val bytes = ByteArray(8).also { SecureRandom().nextBytes(it) }
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    companion object {
        private const val PREFERENCES = "com.google.android.gms.iid"
        private const val KEY_ID = "instance_id"

        @JvmStatic
        fun getInstance(context: Context): InstanceID = InstanceID(context.applicationContext ?: context)
    }
}
