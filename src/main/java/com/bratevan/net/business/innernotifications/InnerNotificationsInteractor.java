/*
 * Loads inner notifications and turns them into new-event counter updates and per-item refetches.
 * loadNotifications runs the repository request on the io scheduler. On success it first stamps
 * the user's show-notifications setting on the entity, then, for each item that is not typing or
 * undefined, starts a by-id refetch with delayed retries and a separate async counter update. Both
 * side jobs have their own subscriptions and are not tied to the returned Single. The read-marking
 * methods only publish news objects to the global news source.
 */
package com.bratevan.net.business.innernotifications;

import android.util.Log;

import com.bratevan.net.data.chat.ChatImageUrlFactory;
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource;
import com.bratevan.net.models.entities.innernotifications.InnerNotificationsEntity;
import com.bratevan.net.models.entities.innernotifications.LikeData;
import com.bratevan.net.models.entities.innernotifications.LikesViewedData;
import com.bratevan.net.models.entities.innernotifications.LongPollingItemType;
import com.bratevan.net.models.entities.innernotifications.NotificationData;
import com.bratevan.net.repositories.innernotifications.InnerNotificationsRepository;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.PrivateApplicationSettingsRepository;
import belrevia.core.utils.rest.NetworkBase;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.ReadAllNewMessagesNews;
import belrevia.feature.app_events.api.news.ReadNewMessagesFromUserNews;
import belrevia.feature.app_events.api.news.UnreadUserMessagesNews;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class InnerNotificationsInteractor {
    private static final String TAG = InnerNotificationsInteractor.class.getSimpleName();

    private MyProfileDataSource myProfileDataSource;

    private InnerNotificationsRepository repository;

    private GlobalNewsDataSource globalNewsDataSource;

    private NewEventsCounterDataStore newEventsCounterDataStore;

    private PrivateApplicationSettingsRepository settingsRepository;

    private RemoteDebugDataSource remoteDebugDataSource;

    private ChatImageUrlFactory chatImageUrlFactory;

    private SchedulersProvider schedulersProvider;

    public InnerNotificationsInteractor(MyProfileDataSource myProfileDataSource,
                                        ChatImageUrlFactory chatImageUrlFactory,
                                        InnerNotificationsRepository repository,
                                        NewEventsCounterDataStore newEventsCounterDataStore,
                                        PrivateApplicationSettingsRepository settingsRepository,
                                        GlobalNewsDataSource globalNewsDataSource,
                                        RemoteDebugDataSource remoteDebugDataSource,
                                        SchedulersProvider schedulersProvider) {
        this.myProfileDataSource = myProfileDataSource;
        this.chatImageUrlFactory = chatImageUrlFactory;
        this.repository = repository;
        this.newEventsCounterDataStore = newEventsCounterDataStore;
        this.settingsRepository = settingsRepository;
        this.globalNewsDataSource = globalNewsDataSource;
        this.remoteDebugDataSource = remoteDebugDataSource;
        this.schedulersProvider = schedulersProvider;
    }

    public ChatImageUrlFactory getChatImageUrlFactory() {
        return chatImageUrlFactory;
    }

    /**
     * Processing runs in doOnSuccess, so counters and refetches start before the subscriber
     * receives the entity. A load error is logged and still passed downstream.
     */
    public Single<InnerNotificationsEntity> loadNotifications() {
        return repository.getNotifications()
                .doOnSuccess(this::processNotifications)
                .doOnError(InnerNotificationsInteractor::logLoadError)
                .subscribeOn(schedulersProvider.io());
    }

    /**
     * Reads the id from the profile that the data source returns at call time.
     */
    public int getOwnerId() {
        return myProfileDataSource.getMyProfile()
                .getId();
    }

    private void processNotifications(InnerNotificationsEntity entity) {
        boolean showNotifications = settingsRepository.getShowNotifications();
        entity.setShowNotifications(showNotifications);

        // Every item in the list is checked, and skipped items cause neither a refetch nor a
        // counter change.
        List<NotificationData> dataList = entity.getData();
        for (NotificationData data : dataList) {
            final LongPollingItemType type = data.getType();
            // START_TYPING, STOP_TYPING and UNDEFINED are excluded. Any other type gets both
            // calls, even a type that applyNotification has no case for; that call then changes
            // nothing.
            final boolean needApplyEventUpdate = type != LongPollingItemType.START_TYPING
                    && type != LongPollingItemType.STOP_TYPING
                    && type != LongPollingItemType.UNDEFINED;

            if (needApplyEventUpdate) {
                fetchNotificationsById(data.getId());
                applyNotificationAsync(type, data);
            }
        }
    }

    private static void logLoadError(Throwable throwable) {
        Log.e(TAG, "getData throwable");
        throwable.printStackTrace();
    }

    public void markAllNewMessagesRead() {
        globalNewsDataSource.sendNews(new ReadAllNewMessagesNews());
    }

    public void markNewMessagesFromUserRead(int recipientId) {
        globalNewsDataSource.sendNews(new ReadNewMessagesFromUserNews(recipientId));
    }

    public void markUnreadUserMessagesRead(int senderId, int count) {
        globalNewsDataSource.sendNews(new UnreadUserMessagesNews(senderId, count));
    }

    /**
     * A new RetryWithDelay is created for each call, so the retry count belongs to this request.
     * With 3 retries and 2000 ms, failures one to three each wait 2 s before resubscribing, and a
     * fourth failure ends in printStackTrace. That gives at most four attempts with about 6 s of
     * waiting. Successful results are ignored.
     */
    public void fetchNotificationsById(int id) {
        repository.fetchNotificationsById(id)
                .toObservable()
                .retryWhen(new RetryWithDelay(3, 2000))
                .subscribeOn(schedulersProvider.io())
                .subscribe(InnerNotificationsInteractor::handleNetworkResult, Throwable::printStackTrace);
    }

    /**
     * Prefixes the message with the owner id, for example "Owner(42)|text" for profile id 42, and
     * tags it with this class name.
     */
    public void sendRemoteDebugLog(String logMessage) {
        remoteDebugDataSource.sendLog("Owner(" + myProfileDataSource.getMyProfile()
                .getId() + ")|" + logMessage, TAG);
    }

    /**
     * Wraps the synchronous counter update in a Single so it runs on the io scheduler instead of
     * the caller's thread. Its result is never observed.
     */
    private void applyNotificationAsync(LongPollingItemType type, NotificationData data) {
        Single
                .<Boolean>create(emitter -> applyNotification(type, data, emitter))
                .subscribeOn(schedulersProvider.io())
                .subscribe();
    }

    /**
     * Each case reads the counts from the payload that matches the type and passes them to the
     * counter store. A type and its viewed counterpart feed the same counter method. The matching
     * payload getter must return non-null.
     */
    private void applyNotification(LongPollingItemType type, NotificationData data, SingleEmitter<Boolean> emitter) {
        switch (type) {
            case MESSAGE: {
                int id = data.getMessageData()
                        .getNewMessagesCount();
                newEventsCounterDataStore.updateMessages(id);
                break;
            }
            case NEW_MESSAGES_VIEWED: {
                int id = data.getNewMessagesViewedData()
                        .getNewMessagesCount();
                newEventsCounterDataStore.updateMessages(id);
                break;
            }
            case ALL_NEW_MESSAGES_VIEWED: {
                int count = data.getAllNewMessagesViewedData()
                        .getNewMessagesCount();
                newEventsCounterDataStore.updateMessages(count);
                break;
            }
            case GIFT: {
                int count = data.getGiftData()
                        .getNewGiftsCount();
                newEventsCounterDataStore.updateGifts(count);
                break;
            }
            case NEW_GIFTS_VIEWED: {
                int count = data.getNewGiftsViewedData()
                        .getNewGiftsCount();
                newEventsCounterDataStore.updateGifts(count);
                break;
            }
            case VISIT: {
                int count = data.getVisitData()
                        .getNewVisitsCount();
                newEventsCounterDataStore.updateVisits(count);
                break;
            }
            case NEW_VISIT_VIEWED: {
                int count = data.getNewVisitViewedData()
                        .getNewVisitsCount();
                newEventsCounterDataStore.updateVisits(count);
                break;
            }
            case LIKE: {
                LikeData likeData = data.getLikeData();

                int newLikesCount = likeData.getNewLikesCount();
                int newLikeUsers = likeData.getNewLikeUsersCount();
                int newAdmiresCount = likeData.getNewAdmiresCount();

                newEventsCounterDataStore.updateLikes(newLikesCount, newLikeUsers, newAdmiresCount);
                break;
            }
            case NEW_LIKES_VIEWED: {
                LikesViewedData viewedData = data.getLikesViewedData();

                int newLikesCount = viewedData.getNewLikesCount();
                int newLikeUsers = viewedData.getNewLikeUsersCount();
                int newAdmiresCount = viewedData.getNewAdmiresCount();

                newEventsCounterDataStore.updateLikes(newLikesCount, newLikeUsers, newAdmiresCount);
                break;
            }
        }
        // Reached for every type, matched or not, so the Single always completes with true.
        emitter.onSuccess(true);
    }

    private static void handleNetworkResult(NetworkBase entity) {
    }

    /**
     * Retry handler for retryWhen. While retries remain, each error from the source is mapped to a
     * delay timer; once they run out, it is mapped to that same error, which ends the stream.
     * retryCount is never reset, so one instance serves one subscription.
     */
    public class RetryWithDelay implements io.reactivex.functions.Function<Observable<? extends Throwable>, Observable<?>> {
        private final int maxRetries;
        private final int delayMillis;
        private int retryCount;

        public RetryWithDelay(int maxRetries, int delayMillis) {
            this.maxRetries = maxRetries;
            this.delayMillis = delayMillis;
            this.retryCount = 0;
        }

        @Override
        public Observable<?> apply(final Observable<? extends Throwable> attempts) {
            return attempts
                    .flatMap((Function<Throwable, Observable<?>>) throwable -> {
                        // The counter is incremented before the check. With maxRetries 3 it
                        // reaches 1, 2 and 3 on the first three errors, which retry, and 4 on the
                        // fourth, which fails.
                        if (++retryCount <= maxRetries) {
                            return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
                        }

                        return Observable.error(throwable);
                    });
        }
    }
}
