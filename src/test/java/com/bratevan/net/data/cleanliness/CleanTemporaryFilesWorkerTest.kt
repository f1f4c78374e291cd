/*
 * Runs the cleaning worker on a hand-built WorkerParameters and checks which files survive, then
 * checks that WorkManager already holds one unique work entry for it. Every executor in the
 * parameters runs tasks inline on the calling thread, so createWork finishes without a background
 * scheduler. Updaters the worker must not touch are proxies that fail on any call.
 */
package com.bratevan.net.data.cleanliness

import android.content.Context
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.io.File
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start enqueues the cleaning once; recorded voice files older than two days are deleted, newer ones and other files stay. */
@RunWith(RobolectricTestRunner::class)
class CleanTemporaryFilesWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun onlyOldRecordingsAreDeleted() {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)!!.apply { mkdirs() }
        // This is 72 hours in milliseconds, 72 × 3,600,000 = 259,200,000, one day past the two-day
        // age in the class comment.
        val threeDaysAgo = System.currentTimeMillis() - 72 * 3_600_000L
        val oldRecording = File(dir, "ar_1.m4a").apply { writeText("a"); setLastModified(threeDaysAgo) }
        val newRecording = File(dir, "ar_2.m4a").apply { writeText("b") }
        // This file is as old as the deleted one but its name lacks the ar_ prefix, and the
        // assertion expects it to stay.
        val oldOther = File(dir, "song.m4a").apply { writeText("c"); setLastModified(threeDaysAgo) }
        // Runs each task on the calling thread, so the worker and WorkManager's task executor both
        // work inline.
        val direct = Executor { it.run() }
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct, Dispatchers.Unconfined,
            WorkManagerTaskExecutor(direct), object : WorkerFactory() {
                // Returns null because this run never asks the factory to create a worker.
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
            }, unused(), unused(),
        )

        // blockingGet waits for the worker's single result before the files are checked.
        val result = CleanTemporaryFilesWorker(context, params).createWork().blockingGet()

        assertEquals(ListenableWorker.Result.success(), result)
        // Only the old recording must be gone: false for it, true for the new recording and the
        // other old file.
        assertEquals(listOf(false, true, true), listOf(oldRecording, newRecording, oldOther).map { it.exists() })
    }

    @Test
    fun theCleaningIsEnqueuedWhenTheAppStarts() {
        // The test enqueues nothing itself; the unique work name is the worker's class name, so
        // any entry found here comes from the application Robolectric set up before the test.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork(CleanTemporaryFilesWorker::class.java.name).get()

        // listOf(true) needs exactly one entry carrying the class name as a tag; no entry or a
        // second entry fails it.
        assertEquals(listOf(true), work.map { CleanTemporaryFilesWorker::class.java.name in it.tags })
    }

    /**
     * A proxy of interface T whose every call throws, used for the two updaters the worker must
     * not reach.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not used") } as T
}
