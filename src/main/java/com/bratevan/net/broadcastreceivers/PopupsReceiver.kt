/*
 * Broadcast receiver that reads a popup type string from incoming intent extras and branches on
 * it.
 */
package com.bratevan.net.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PopupsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Returns early when either the intent or its extras are null.
        val bundle = intent?.extras ?: return
        val popupType = bundle.getString(POPUP_TYPE)

        when (popupType) {
            POPUP_TYPE -> {

            }
        }
    }

    companion object {
        const val POPUP_TYPE = "popup_type"
    }
}
