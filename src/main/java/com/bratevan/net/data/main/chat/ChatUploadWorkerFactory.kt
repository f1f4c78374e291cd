/*
 * Builds the chat image and voice upload workers for WorkManager, handing each the same API
 * service, message mapper and global news source given to the factory. Any other worker class name
 * gets null, so WorkManager falls back to its default way of creating workers. The companion
 * builds the ForegroundInfo used to run an upload as a foreground job. It must create the
 * notification channel first on Android O and later, because the notification refers to that
 * channel by id.
 */
package com.bratevan.net.data.main.chat

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import date123.me.dating.app.R

class ChatUploadWorkerFactory(
    private val chatApiService: ChatApiService,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val portionMessagesMapper: PortionMessagesMapper
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Matching on the fully qualified class name from ::class.java.name means renaming or
        // moving a worker class cannot break the match.
        return when (workerClassName) {
            ChatImageUploadWorker::class.java.name -> {
                ChatImageUploadWorker(appContext, workerParameters, chatApiService, portionMessagesMapper, globalNewsDataSource)
            }
            ChatVoiceUploadWorker::class.java.name -> {
                ChatVoiceUploadWorker(appContext, workerParameters, chatApiService, portionMessagesMapper, globalNewsDataSource)
            }


            else -> null
        }
    }

    companion object {

        @RequiresApi(Build.VERSION_CODES.O)
        private fun createForegroundChannel(context: Context) {
            val name = "Foreground Service Channel"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // The channel id must equal the one passed to NotificationCompat.Builder below;
            // creating a channel that already exists has no effect, so calling this on every
            // request is harmless.
            val channel = NotificationChannel("ForegroundServiceChannel", name, importance)

            val notificationManager: NotificationManager? = ContextCompat.getSystemService(context, NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }

        /**
         * The NewApi lint warning is suppressed because the channel call is guarded by the SDK
         * check on the next line.
         */
        @SuppressLint("NewApi")
        fun createForegroundInfo(context: Context) : ForegroundInfo {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createForegroundChannel(context)

            val notification: Notification = NotificationCompat.Builder(context, "ForegroundServiceChannel")
                .setContentTitle(context.getString(R.string.service_chat_image_title_notification_uploading))
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setOngoing(true)
                .setProgress(10, 10, true)
                .build()

            // Every ForegroundInfo built here uses the fixed notification id 1.
            return ForegroundInfo(1, notification)
        }
    }

}
