/*
 * Binding starts one RxJava chain that requests notifications over and over on the io scheduler,
 * and unbinding or destruction disposes it. The shared polling field lets startPolling skip a
 * second start while a chain is live. Each answer goes through handle, which turns every item into
 * news or an interactor call and, for items carrying an in-app notification, queues showBanner on
 * the main-thread handler. That handler and the banner field are shared with stopPolling, which
 * drops queued banner work and takes down the banner on screen.
 */
package com.bratevan.net.presentation.innernotifications

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.business.innernotifications.InnerNotificationsInteractor
import com.bratevan.net.data.common.globalnews.NewGuestNews
import com.bratevan.net.data.common.globalnews.ReceivedMessageNews
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.impl.presentation.Event
import com.bratevan.net.models.entities.innernotifications.InnerNotification
import com.bratevan.net.models.entities.innernotifications.InnerNotificationType
import com.bratevan.net.models.entities.innernotifications.InnerNotificationsEntity
import com.bratevan.net.models.entities.innernotifications.LongPollingItemType
import com.bratevan.net.models.entities.innernotifications.NotificationData
import com.bratevan.net.models.mappers.main.chat.OldMessageMapper
import com.bratevan.net.presentation.main.chat.ChatFragment
import belrevia.core.utils.SchedulersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ReceivedGiftNews
import belrevia.feature.app_events.api.news.ReceivedLikeNews
import belrevia.feature.app_events.api.news.UserReadMessagesNews
import belrevia.feature.app_events.api.news.UserTypingMessageNews
import date123.me.dating.app.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.androidannotations.annotations.EService

/**
 * Keeps the long-poll of inner notifications running while the main screen is bound to it: each
 * answer is handed to the interactor, which updates the counters, and the next request starts at
 * once. A failed request is retried after a pause. Each event is published as news to the screens
 * that show it, and one that carries an in-app notification shows it as a banner on the main
 * screen while notifications are on; a tap on the banner opens its screen.
 */
@EService
open class InnerNotificationService : Service() {

    /**
     * Set in onCreate through the inner notifications component; startPolling and publishNews read
     * it, so it has to be set before the first bind.
     */
    @Inject
    lateinit var interactor: InnerNotificationsInteractor

    @Inject
    lateinit var globalNewsDataSource: GlobalNewsDataSource

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    /**
     * Carries no methods of its own: a client binds only to keep polling going, and polling stops
     * once every client has unbound.
     */
    private val binder = Binder()
    /**
     * The live polling subscription, or null after stopPolling; startPolling checks it so a second
     * bind does not start a second chain.
     */
    private var polling: Disposable? = null
    /**
     * Runs banner work on the main thread, because handle is called on an io thread; stopPolling
     * clears everything queued on it.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * The banner now on screen, kept so a new banner or stopPolling can detach it.
     */
    private var banner: TextView? = null

    override fun onCreate() {
        super.onCreate()
        // A service's onCreate runs before its onBind, so the injected fields are ready when
        // startPolling uses them.
        BrateVanApplication.getInstance().getInnerNotificationsComponent().inject(this)
    }

    override fun onBind(intent: Intent?): IBinder {
        startPolling()
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        stopPolling()
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        stopPolling()
        super.onDestroy()
    }

    private fun startPolling() {
        // Returns only when a subscription exists and is not disposed: for null, null == false is
        // false, and for a disposed one, true == false is false, so both cases go on to start a
        // new chain.
        if (polling?.isDisposed == false) return
        // defer calls loadNotifications afresh on every subscription, and repeat subscribes again
        // as soon as one answer completes, so requests follow each other with no gap. retryWhen
        // answers each error with a timer of RETRY_DELAY_SECONDS and then subscribes again, so a
        // failure pauses the loop rather than ending it. subscribeOn puts both the requests and
        // handle on the io scheduler.
        polling = Observable.defer { interactor.loadNotifications().toObservable() }
            .repeat()
            .retryWhen { errors -> errors.flatMap { Observable.timer(RETRY_DELAY_SECONDS, TimeUnit.SECONDS) } }
            .subscribeOn(schedulersProvider.io())
            .subscribe(::handle) { it.printStackTrace() }
    }

    private fun handle(entity: InnerNotificationsEntity) {
        // An empty data list publishes nothing and shows nothing.
        for (data in entity.data) {
            publishNews(data)
            // Both the answer-wide switch and the item's own flag have to be set; news is
            // published for every item either way.
            if (entity.isShowNotifications && data.isHasInnerNotification) {
                // Views may only be touched on the main thread, so showBanner is queued there; a
                // queued call is dropped if stopPolling runs first.
                main.post { showBanner(data.innerNotification) }
            }
        }
    }

    private fun publishNews(data: NotificationData) {
        // Message, read, typing, like, gift and visit events become news for listening screens.
        // The two viewed events go to the interactor instead, and any type not listed is ignored.
        when (data.type) {
            LongPollingItemType.MESSAGE -> {
                val messageData = data.messageData
                // The message is mapped with the owner's id and the chat image URL factory; when
                // the mapping yields null data, no news is sent.
                OldMessageMapper(interactor.ownerId, interactor.chatImageUrlFactory)(messageData.message).data?.let {
                    // The event does not tell the dialog's total, only its unread count.
                    globalNewsDataSource.sendNews(ReceivedMessageNews(messageData.senderId, it, 0, messageData.unreadCount))
                }
            }
            LongPollingItemType.MESSAGES_READ -> globalNewsDataSource.sendNews(UserReadMessagesNews(data.messagesReadData.memberId))
            LongPollingItemType.NEW_MESSAGES_VIEWED -> interactor.markNewMessagesFromUserRead(data.messagesViewedData.memberId)
            LongPollingItemType.ALL_NEW_MESSAGES_VIEWED -> interactor.markAllNewMessagesRead()
            LongPollingItemType.START_TYPING ->
                globalNewsDataSource.sendNews(UserTypingMessageNews(data.typingData.memberId, UserTypingMessageNews.Action.Start))
            LongPollingItemType.STOP_TYPING ->
                globalNewsDataSource.sendNews(UserTypingMessageNews(data.typingData.memberId, UserTypingMessageNews.Action.Stop))
            LongPollingItemType.LIKE -> globalNewsDataSource.sendNews(ReceivedLikeNews)
            LongPollingItemType.GIFT -> globalNewsDataSource.sendNews(ReceivedGiftNews)
            LongPollingItemType.VISIT -> globalNewsDataSource.sendNews(NewGuestNews())
            else -> Unit
        }
    }

    /**
     * Shows the notification's text across the top of the main screen for a few seconds; a new one
     * replaces it. Nothing is shown over another screen, nor for a message from the member whose
     * chat is open.
     */
    private fun showBanner(notification: InnerNotification) {
        val activity = BrateVanApplication.getInstance().getCurrentActivity() as? AppActivity ?: return
        // When the current fragment reference is missing, cleared or not a chat, chat is null and
        // the message check below lets the banner through.
        val chat = activity.getCurrentFragmentReference()?.get() as? ChatFragment
        if (notification.type == InnerNotificationType.MESSAGE && chat != null && chat.getChatMemberId() == notification.memberId) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The previous banner is detached from whatever parent holds it, even when that is an
        // earlier activity's content view.
        banner?.let { (it.parent as? ViewGroup)?.removeView(it) }
        // 16 dp converted to pixels for this display; at a density of 2.0 that gives 32 px on each
        // side.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val view = TextView(activity).apply {
            text = notification.text
            setTextColor(ContextCompat.getColor(activity, R.color.white))
            setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            setPadding(padding, padding, padding, padding)
            // A tap removes the banner at once and passes the notification as an
            // InnerNotificationHandle event to the activity's event store.
            setOnClickListener {
                content.removeView(this)
                activity.eventsStore.accept(Event.InnerNotificationHandle(notification))
            }
        }
        // Added last to the content view, so it is drawn above the screen, full width, as tall as
        // its text and pinned to the top.
        content.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        banner = view
        // The timer removes this very view rather than the current banner, so an older banner's
        // timer cannot take down a newer one; removing a view that is already gone changes
        // nothing.
        main.postDelayed({ content.removeView(view) }, BANNER_MILLIS)
    }

    private fun stopPolling() {
        // Called from both onUnbind and onDestroy; the null checks make a second call harmless.
        polling?.dispose()
        polling = null
        // Drops queued showBanner calls and pending removal timers, which is why the banner on
        // screen is removed here directly.
        main.removeCallbacksAndMessages(null)
        banner?.let { (it.parent as? ViewGroup)?.removeView(it) }
        banner = null
    }

    companion object {
        /**
         * Seconds to wait after a failed request before polling again.
         */
        private const val RETRY_DELAY_SECONDS = 5L
        /**
         * How long a banner stays up unless it is tapped or replaced.
         */
        private const val BANNER_MILLIS = 4_000L
    }
}
