/*
 * Turns Firebase data pushes into system notifications and reports new push tokens to the backend
 * and to AppsFlyer. An incoming message's string map is parsed into a NotificationDataModel and
 * filtered; a push that passes then goes through two image loads in a row. setDataSubscriber
 * fetches the big picture, buildNotification builds the notification and fetches the large icon,
 * and displayNotification posts it. The drawables from the two loads are kept in two maps keyed by
 * pushId, because each Coil callback arrives later on its own. displayNotification empties both
 * maps once the notification is posted.
 */
package com.bratevan.net.services.firebase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.bratevan.net.ActivityLifecycleProcessing
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.business.pushnotifications.PushNotificationsInteractor
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.main.chat.ChatFragment

import belrevia.core.utils.domain.models.NotificationDataModel
import belrevia.core.utils.helpers.RxUtils
import belrevia.core.utils.rest.RestService

import date123.me.dating.app.R

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import me.leolin.shortcutbadger.ShortcutBadger

import org.parceler.Parcels

import rx.schedulers.Schedulers

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Platform tag sent to the backend together with each new push token.
     */
    private val platform = "firebase"

    /**
     * Filled in by onCreate through the push notifications component; onNewToken reads it, so it
     * must be injected before a token arrives.
     */
    @Inject
    lateinit var pushNotificationsInteractor: PushNotificationsInteractor

    /**
     * Large icon drawables keyed by pushId, filled by the icon load in buildNotification and read
     * and removed in displayNotification.
     */
    private val largeIcons: HashMap<Int?, Drawable?> = HashMap()
    /**
     * Big picture drawables keyed by pushId, filled by setDataSubscriber's load and read in
     * buildNotification; displayNotification removes them.
     */
    private val bigPictures: HashMap<Int?, Drawable?> = HashMap()

    override fun onCreate() {
        super.onCreate()
        // If the application instance or its component is null, no injection happens here.
        BrateVanApplication.getInstance()?.getPushNotificationsComponent()?.inject(this)
    }

    override fun onDestroy() {
        // Releases the component that onCreate injected from, before the service itself is torn
        // down.
        BrateVanApplication.getInstance()?.clearPushNotificationsComponent()
        super.onDestroy()
    }

    /**
     * Only the data map is handled; a message with an empty data map produces no notification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.isNotEmpty()) {
            val dataModel: NotificationDataModel = parseDataModel(remoteMessage.data)

            // Both flags of the parsed model must be true, or the push is dropped.
            if (!dataModel.isOwn) return
            if (!dataModel.isCorrect) return

            // A chat push is dropped when the top activity is an AppActivity whose current
            // fragment is a ChatFragment with the same member as initMemberId. For example, with
            // chat 7 open, a message whose initMemberId is 7 shows nothing, while one from member
            // 8 goes on.
            if (dataModel.pushType == "message") {
                val activities = ActivityLifecycleProcessing.getActivities()
                if (!ActivityLifecycleProcessing.isDead() && !ActivityLifecycleProcessing.isBackground() && activities != null && activities.size > 0) {
                    if (activities[activities.size - 1] is AppActivity) {
                        val activity = (activities[activities.size - 1]) as AppActivity
                        if (activity.getCurrentFragmentReference() != null) {
                            if (activity.getCurrentFragmentReference()!!.get() is ChatFragment) {
                                val fragment = activity.getCurrentFragmentReference()?.get() as ChatFragment?
                                if (fragment != null) {
                                    val foregroundChatId = fragment.getChatMemberId()
                                    if (dataModel.initMemberId != null) {
                                        if (foregroundChatId == dataModel.initMemberId) {
                                            return // don't display notification if chat is in foreground
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (dataModel.testRndString != null) {
                // A non-chat test push is shown only when its testRndString contains the value
                // stored in persistent preferences.
                if (dataModel.testRndString?.contains(BrateVanApplication.getPersistentDataPreferences().testRndString().get()) == false) return
            }

            // Ordinary pushes are shown only while the app is in the background or dead; test
            // pushes are shown in any state.
            if (ActivityLifecycleProcessing.isBackgroundOrDead() || dataModel.testRndString != null) {
                setDataSubscriber(dataModel)
            }

        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each error increments attempts and is passed on after a 30 second delay, which
        // resubscribes. The sixth error is rethrown, so after five retries, about 150 seconds of
        // waiting, the failure reaches printStackTrace.
        pushNotificationsInteractor.sendPushNotificationsToken(token, platform).observeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen { errors ->
                    var attempts = 0
                    errors.map { e -> if (++attempts > 5) throw e else e }.delay(30, TimeUnit.SECONDS)
                }
                .subscribe({}, Throwable::printStackTrace)
        // Passes the same token to AppsFlyer, independently of whether the backend call succeeds.
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

    /**
     * Every FCM data value arrives as a string, so this rebuilds a JSON object that Gson can bind
     * to typed fields. Keys of String fields keep the raw text. Other values are parsed as JSON,
     * so "42" becomes the number 42 and "true" a boolean. A value that fails to parse is kept as a
     * plain string.
     */
    private fun parseDataModel(map: Map<String, String>): NotificationDataModel {
        val jsonObject = JsonObject()
        val parser = JsonParser()
        for (entry in map)
            try {
                if (isStringField(entry.key)) jsonObject.addProperty(entry.key, entry.value)
                else jsonObject.add(entry.key, parser.parse(entry.value))
            } catch (e: Exception) {
                jsonObject.addProperty(entry.key, entry.value)
            }
        return Gson().fromJson(jsonObject, NotificationDataModel::class.java)
    }

    /**
     * Matches a key against each declared field's SerializedName value, or against the field name
     * when there is no annotation, and counts only fields whose type is exactly String.
     */
    private fun isStringField(key: String): Boolean =
            NotificationDataModel::class.java.declaredFields.any {
                (it.getAnnotation(SerializedName::class.java)?.value ?: it.name) == key && it.type == String::class.java
            }

    /**
     * First stage of the display chain. Both the error and the success callback continue to
     * rebuildNotification, so a failed picture load still yields a notification, just without the
     * picture.
     */
    fun setDataSubscriber(dataModel: NotificationDataModel) {
        //create target request for bigPicture
        Log.e("MyFirebaseMessageService", "setDataSubscriber")
        val requestBuilder = ImageRequest.Builder(applicationContext)
        requestBuilder.data(dataModel.bigPicture)
        requestBuilder.listener(object : ImageRequest.Listener {
            override fun onError(request: ImageRequest, result: ErrorResult) {
                super.onError(request, result)
                //display notification without bigPicture
                Log.e("MyFirebaseMessageService", "onError")
                rebuildNotification(this@MyFirebaseMessagingService, dataModel)
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                super.onSuccess(request, result)
                Log.e("MyFirebaseMessageService", "onSuccess")
                // The picture is only cached when there is a pushId to key it by; otherwise
                // buildNotification falls back to the text style.
                if (dataModel.pushId != null) {
                    bigPictures.put(dataModel.pushId, result.drawable)
                }
                rebuildNotification(this@MyFirebaseMessagingService, dataModel)
            }
        })

        val request = requestBuilder.build()
        val imageLoader = Coil.imageLoader(applicationContext)
        imageLoader.enqueue(request)
    }

    private fun buildNotification(notificationDataModel: NotificationDataModel?) {
        // Stays empty when pushType matches none of the cases below.
        var channelId = ""
        val application = BrateVanApplication.getPersistentDataPreferences()
        val packageName = this.packageName

        // Builds an android.resource URI for either the chosen sound or the silent clip, depending
        // on the sound preference.
        val audioUri = "android.resource://" + packageName + "/" + if (application.notificationSound().get()) R.raw.arfa else R.raw.silence

        // Maps each push type to its channel id; "demo" shares the service reminders channel, and
        // the four photo review types share one channel.
        when (notificationDataModel?.pushType) {
            "message" -> channelId = "1000_NEW_MESSAGES"
            "like" -> channelId = "1002_NEW_LIKES"
            "like_match" -> channelId = "1003_MUTUAL_LIKES"
            "visit" -> channelId = "1004_NEW_VISITS"
            "gift" -> channelId = "1005_NEW_GIFTS"
            "birthday_gift" -> channelId = "1006_BIRTHDAY_GIFTS"
            "chatted_once" -> channelId = "1008_RECENT_CHATS"
            "unread_messages" -> channelId = "1001_UNREAD_MESSAGES"
            "favorites_update" -> channelId = "1007_FAVORITE_USERS"
            "possible_matches" -> channelId = "1010_POSSIBLE_MATCHES"
            "service_reminder" -> channelId = "1013_SERVICE_REMINDERS"
            "demo" -> channelId = "1013_SERVICE_REMINDERS"
            "finish_registration" -> channelId = "1014_REGISTRATION_REMINDERS"
            "ad_offer" -> channelId = "1016_ADS"
            "promo_offer" -> channelId = "1015_PROMO_OFFERS"
            "photo_declined",
            "photo_accepted",
            "photos_declined",
            "photos_accepted" -> channelId = "1012_PHOTO_REVIEW"
            "match_agent" -> channelId = "1009_NEW_PROFILES"
        }

        val notificationBuilder =
                NotificationCompat.Builder(this, channelId)

        // The picture style is used only when setDataSubscriber cached a drawable for this pushId;
        // otherwise the body is shown as expandable text.
        if (bigPictures[notificationDataModel?.pushId] != null) {
            Log.e("MyFirebaseMessageService", "buildNotification BigPictureStyle")
            val drawable = bigPictures[notificationDataModel?.pushId]!!
            val bitmap = drawable.toBitmap()
            notificationBuilder.setStyle(NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .setSummaryText(notificationDataModel?.body)
                    .setBigContentTitle(notificationDataModel?.title))
        } else {
            Log.e("MyFirebaseMessageService", "buildNotification BigTextStyle")
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle()
                    .bigText(notificationDataModel?.body)
                    .setBigContentTitle(notificationDataModel?.title))
        }

        notificationBuilder.setSmallIcon(R.drawable.ic_status_bar_logo)
                .setContentTitle(notificationDataModel?.title)
                .setContentText(notificationDataModel?.body)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_SOCIAL)
                .setSound(Uri.parse(audioUri))
                .setColor(ContextCompat.getColor(this, R.color.notification_icon_color))


        // The priority preference chooses between maximum and default priority.
        if (application.notificationPriority().get()) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
        } else {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        }
        var contentIntent: PendingIntent
        // Non-test pushes get a request code taken from the low 28 bits of the current time, so it
        // is at most 268435455 and fits a positive Int. This lets notifications built at different
        // moments keep separate one-shot PendingIntents. No content intent is set when pushType is
        // null.
        if (notificationDataModel?.testRndString == null) {
            val uniqueInt = (System.currentTimeMillis() and 0xfffffffL).toInt()
            if (notificationDataModel?.pushType != null) {
                val pushId = notificationDataModel.pushId
                // For finish_registration pushes, the pushId is stored as the guest push id, and
                // the click is reported while the notification is being built.
                if ("finish_registration" == notificationDataModel?.pushType)
                    pushId?.let { application.guestPushId().put(it) }


                if (notificationDataModel?.pushType == "finish_registration")
                    saveGuestPushClick(pushId)

                // The tapped notification opens AppActivity with the model wrapped by Parceler
                // under "notification_data"; CLEAR_TOP brings an existing instance forward.
                val notificationIntent = Intent(applicationContext, AppActivity::class.java)
                        .putExtra("notification_data", Parcels.wrap(notificationDataModel))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                contentIntent = PendingIntent.getActivity(this, uniqueInt,
                        notificationIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
                notificationBuilder.setContentIntent(contentIntent)
            }
        } else {
            val notificationIntent = Intent(applicationContext, AppActivity::class.java)
                    .putExtra("notification_data", Parcels.wrap(notificationDataModel))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Test pushes share request code 0 with FLAG_UPDATE_CURRENT, so each new test push
            // replaces the extras of the previous pending intent.
            contentIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            notificationBuilder.setContentIntent(contentIntent)
        }
        // The pattern is a delay of 0 ms followed by 500 ms of vibration; the disabled case uses a
        // zero-length vibration.
        if (application.notificationVibrate().get())
            notificationBuilder.setVibrate(longArrayOf(0, 500))
        else
            notificationBuilder.setVibrate(longArrayOf(0, 0))

        Log.e("MyFirebaseMessageService", "buildNotification icon request")
        //create target request for largeIcon
        var requestBuilder = ImageRequest.Builder(applicationContext)
        requestBuilder.data(notificationDataModel?.icon)
        requestBuilder.listener(object : ImageRequest.Listener {
            override fun onError(request: ImageRequest, result: ErrorResult) {
                super.onError(request, result)
                //display notification without largeIcon
                Log.e("MyFirebaseMessageService", "buildNotification icon onError")
                displayNotification(notificationBuilder, notificationDataModel)
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                super.onSuccess(request, result)
                Log.e("MyFirebaseMessageService", "buildNotification icon onSuccess")
                // The drawable is cached under pushId for displayNotification to scale and attach.
                if(notificationDataModel?.pushId != null) largeIcons.put(notificationDataModel.pushId!!, result.drawable)
                displayNotification(notificationBuilder, notificationDataModel)
            }
        })

        val request = requestBuilder.build()

        val imageLoader = Coil.imageLoader(applicationContext)
        imageLoader.enqueue(request)
    }

    /**
     * Posts the notification using pushId as its id, so a later push with the same pushId replaces
     * the earlier one. Afterwards it drops both cached drawables and may update the launcher
     * badge.
     */
    private fun displayNotification(notificationBuilder: NotificationCompat.Builder, notificationDataModel: NotificationDataModel?) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        val bitmapHeight = resources.getDimension(android.R.dimen.notification_large_icon_height)
        val bitmapWidth = resources.getDimension(android.R.dimen.notification_large_icon_width)
        Log.e("MyFirebaseMessageService", "displayNotification")
        if(notificationDataModel?.pushId != null){
            if(largeIcons[notificationDataModel.pushId] != null){
                val drawable = largeIcons[notificationDataModel.pushId]!!
                val bitmap = drawable.toBitmap(bitmapWidth.toInt(), bitmapHeight.toInt())
                Log.e("MyFirebaseMessageService", "displayNotification setLargeIcon")
                notificationBuilder.setLargeIcon(bitmap)
            }
        }
        // Nothing is posted unless a NotificationManager is available and pushId is non-null.
        if(notificationManager != null && notificationDataModel?.pushId != null) notificationManager.notify(notificationDataModel.pushId!!, notificationBuilder.build())
        // Both cache entries are cleared even when nothing was posted, so drawables do not pile up
        // across pushes.
        bigPictures.remove(notificationDataModel?.pushId)
        largeIcons.remove(notificationDataModel?.pushId)
        val sid = BrateVanApplication.getUserData()?.memberId

        // The badge count is applied only when the push targets the currently stored user's
        // memberId and carries a badge value.
        if (notificationDataModel?.memberId != null)
            if (sid == notificationDataModel.memberId && notificationDataModel.badge != null)
                ShortcutBadger.applyCount(this, notificationDataModel.badge!!)
    }


    /**
     * A null id does nothing; otherwise the click is sent on the io scheduler and retried up to 5
     * times before the error is printed.
     */
    private fun saveGuestPushClick(pushNoteId: Int?) {
        pushNoteId?.let { id ->
            RestService.getInstance(applicationContext).run {
                RxUtils.wrapRetrofitCallHiddenChecked(applicationContext, saveGuestPushClick(id), true)
                        .subscribeOn(Schedulers.io()).retry(5)
                        .subscribe({},
                                { error -> (error as Throwable).printStackTrace() }
                        )
            }
        }
    }

    /**
     * Static entry point used by setDataSubscriber's image callbacks to reach the private
     * buildNotification.
     */
    companion object {
        @JvmStatic
        fun rebuildNotification(myFirebaseMessageService: MyFirebaseMessagingService, dataModel: NotificationDataModel?) {
            myFirebaseMessageService.buildNotification(dataModel)
        }
    }
}
