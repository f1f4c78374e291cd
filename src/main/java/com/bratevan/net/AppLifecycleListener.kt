/*
 * Receives lifecycle start and stop callbacks and passes each one to the default observer
 * behaviour without doing anything else.
 */
package com.bratevan.net

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

class AppLifecycleListener(
    globalNewsDataSource: GlobalNewsDataSource,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
