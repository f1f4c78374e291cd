package belrevia.core.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Rx schedulers: work runs on io (io, background, getIoScheduler), results come back on the
 * main thread (ui, scheduler, getMainThreadScheduler).
 */
open class SchedulersProvider {
    open fun io(): Scheduler = Schedulers.io()
    fun background(): Scheduler = io()
    fun getIoScheduler(): Scheduler = io()

    open fun ui(): Scheduler = AndroidSchedulers.mainThread()
    fun scheduler(): Scheduler = ui()
    fun getMainThreadScheduler(): Scheduler = ui()
}
