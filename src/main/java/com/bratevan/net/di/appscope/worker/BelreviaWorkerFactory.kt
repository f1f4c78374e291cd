/*
 * Combines the given worker factories into one WorkManager factory that tries them in argument
 * order.
 */
package com.bratevan.net.di.appscope.worker

import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkerFactory

class BelreviaWorkerFactory(
    vararg workerFactories: WorkerFactory
) : DelegatingWorkerFactory() {

    init {
        workerFactories.forEach {
            addFactory(it)
        }
    }

}
