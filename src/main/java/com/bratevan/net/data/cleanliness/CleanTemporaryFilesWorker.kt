/*
 * A background WorkManager job that deletes old recorded audio files from the app's external music
 * directory. createWork reads the directory path first, then wraps the scan in a Single that runs
 * on the IO scheduler. The scan lists files whose names match the audio pattern and deletes each
 * writable one last modified more than 48 hours ago. It reports success once the scan ends, even
 * if the path is null, listing fails, or a single file's step throws.
 */
package com.bratevan.net.data.cleanliness

import android.content.Context
import android.os.Environment
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date

class CleanTemporaryFilesWorker(
        private val context: Context,
        workerParameters: WorkerParameters
) : RxWorker(context, workerParameters) {

    private fun isAudioFile(file: File, name: String): Boolean {
        // The unescaped dot matches any character, and (.+) needs at least one. So "ar_x.m4a"
        // matches but "ar_.m4a" does not.
        return name.matches("ar_(.+).m4a".toRegex())
    }

    private fun deleteOldAudioFiles(path: String?, emitter: SingleEmitter<Result>) {
        path?.let { path ->
            val file = File(path)
            val files = file.listFiles { f: File, name: String ->
                isAudioFile(f, name)
            }

            files?.let { files ->
                for (f in files) {
                    // Exceptions are caught per file, so one failure does not stop the loop.
                    try {
                        // Older than 48 hours
                        val livedTooLong = (f.lastModified() < (Date().time - 172800000))
                        val fileName = f.name
                        if (f.canWrite() && livedTooLong) {
                            f.delete()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }
        emitter.onSuccess(Result.success())
    }

    override fun createWork(): Single<Result> {
        // The path is resolved on the calling thread, before the Single runs.
        val path = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath
        return Single.create<Result> {
            deleteOldAudioFiles(path, it)
        }.subscribeOn(Schedulers.io())
    }
}
