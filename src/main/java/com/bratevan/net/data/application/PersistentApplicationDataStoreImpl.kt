/*
 * Stores a timestamp, a height and an enabled flag as separate preference keys, reading and
 * writing one key per call.
 */
package com.bratevan.net.data.application

import com.bratevan.net.utils.prefs.PersistentDataPreferences_

class PersistentApplicationDataStoreImpl(private val persistentDataPreferences: PersistentDataPreferences_) : PersistentApplicationDataStore {

  override fun getTimestamp(): Long {
    // A timestamp never stored reads as 0L.
    return persistentDataPreferences.timestamp().getOr(0L).toLong()
  }

  override fun setTimestamp(timestamp: Long) {
    persistentDataPreferences.timestamp().put(timestamp)
  }

  override fun setHeight(height: Int) {
    persistentDataPreferences.height().put(height)
  }

  override fun getHeight(): Int {
    // No default is passed here, unlike getTimestamp.
    return persistentDataPreferences.height().get()
  }

  override fun setEnabledFlag(enabled: Boolean) {
    persistentDataPreferences.enabledFlag().put(enabled)
  }
}
