/*
 * Turns Retrofit Calls into RxJava 1 Observables and also provides scheduler helpers. Both
 * wrappers first check that the application has a non-empty country code, unless force is set, and
 * otherwise return an AuthorizationException error at once. The checked variant runs a fresh clone
 * of the call on each subscription, reacts to server alert codes and HTTP failures with a
 * service-unavailable screen and an error event, and through retryWhen waits for the shared
 * eventBus before running again. The hidden variant only passes back the body or an error, with no
 * screen, event or retry.
 */
package belrevia.core.utils.helpers;

import android.content.Context;
import android.content.Intent;

import belrevia.core.utils.InteropLegacyApplication;
import belrevia.core.utils.R;
import belrevia.core.utils.domain.models.DeepLinkingDataModel;
import belrevia.core.utils.domain.models.NotificationDataModel;
import belrevia.core.utils.presentation.common.ServiceTemporarilyUnavailableActivity;
import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.UpdateCoordinatesModel;
import belrevia.core.utils.rest.exceptions.AuthorizationException;
import belrevia.core.utils.rest.exceptions.ServiceTemporarilyUnavailableException;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class RxUtils {

    /**
     * A single bus shared by every retrying wrapper: each value emitted on it resubscribes every
     * observable currently held back by a ServiceTemporarilyUnavailableException.
     */
    private static final PublishSubject eventBus = PublishSubject.create();

    /**
     * activeCall holds at most one element, the clone being executed, so cancelActiveCall can reach it.
     * Cloning is needed because a Retrofit Call can execute only once.
     */
    private static void wrapRetrofitCallRetry(Context context, ArrayList activeCall, Call retrofitCall, InteropLegacyApplication application, Subscriber subscriber) {
        context.getApplicationContext().getResources();
        try {
            // Keeps at most one element, replaced on each retry, so the unsubscribe hook cancels
            // the newest clone.
            if (activeCall.isEmpty()) {
                activeCall.add(retrofitCall.clone());
            } else {
                activeCall.set(0, retrofitCall.clone());
            }
            // execute blocks the current thread, which is why wrapRetrofitCallChecked subscribes
            // on Schedulers.io.
            Response response = ((Call)activeCall.get(0)).execute();
            if (response.isSuccessful()) {

                // Only MessageServerModel bodies are checked for alert codes; other body types go
                // straight to onNext.
                if (response.body() instanceof MessageServerModel) {
                    MessageServerModel body = (MessageServerModel)response.body();
                    NotificationDataModel notificationData = application.getNotificationData();
                    DeepLinkingDataModel deepLinkingData = application.getDeepLinkingData();
                    String alertCode = body.getAlertCode();
                    // A null alert code makes the switch throw NullPointerException, which the
                    // last catch passes to onError. Codes not listed below fall through to onNext
                    // like a normal success.
                    switch (alertCode) {
                        case "success":
                            if (notificationData != null) application.setNotificationData(null);
                            if (deepLinkingData != null) application.setDeepLinkingData(null);
                            break;

                        // The screen is queued for the next resume, and the error's type makes
                        // handleErrors hold the stream until the event bus emits.
                        case "service_temporarily_unavailable":
                            application.runAfterResume(ctx -> {
                                ServiceTemporarilyUnavailableActivity.start(application.getCurrentActivity(),
                                        R.string.service_unavailable_title, R.string.service_unavailable_message, Intent.FLAG_ACTIVITY_NEW_TASK);
                                return Unit.INSTANCE;
                            });

                            subscriber.onError(new ServiceTemporarilyUnavailableException());
                            return;
                        // The login flag is saved and the subscriber is unsubscribed before
                        // onError; the plain Throwable is not retried by handleErrors, so the
                        // stream ends.
                        case "undefined_member":
                            application.setSaveLogin(true);
                            subscriber.unsubscribe();
                            subscriber.onError(new Throwable("CODE_UNDEFINED_MEMBER"));
                            return;
                    }
                }

                // The body is delivered and the stream completed before recordCoordinatesUpdate
                // runs, so that update happens after subscribers have been told of success.
                subscriber.onNext(response.body());
                subscriber.onCompleted();
                recordCoordinatesUpdate(application, response.body());
            } else {
                // For a non-2xx reply, the form parameters of the request that ran are read back
                // and the status code and message are added for the error event.
                Map params = RestHelper.getRequestBodyParams(((Call)activeCall.get(0)).request());

                params.put("StatusCode", response.code());
                params.put("Message", response.message());
                if (response.errorBody() != null) {
                    params.put("Data", response.errorBody().string());
                }
                // The launch count is added only when it is positive.
                if (application.getLaunchCount() > 0) {
                    params.put("UserId", application.getLaunchCount());
                }
                // After reporting, the call is treated like an unavailable service: a screen is
                // queued and the retry path is entered.
                OutsideEventsHelper.sendEvent(context, "system-error", params);

                application.runAfterResume(ctx -> {
                    ServiceTemporarilyUnavailableActivity.start(application.getCurrentActivity(),
                            R.string.service_unavailable_title, R.string.service_unavailable_message, Intent.FLAG_ACTIVITY_NEW_TASK);
                    return Unit.INSTANCE;
                });

                subscriber.onError(new ServiceTemporarilyUnavailableException(response.message()));
                return;
            }
        } catch (ConnectException | UnknownHostException e) {
            // Connection failures show the same screen with title 0 and the connection-error
            // message, and are wrapped in ServiceTemporarilyUnavailableException so they are
            // retried when the event bus emits.
            application.runAfterResume(ctx -> {
                ServiceTemporarilyUnavailableActivity.start(application.getCurrentActivity(),
                        0, R.string.connection_error_message, Intent.FLAG_ACTIVITY_NEW_TASK);
                return Unit.INSTANCE;
            });

            subscriber.onError(new ServiceTemporarilyUnavailableException(e));
            return;
        } catch (Throwable e) {
            e.printStackTrace();
            subscriber.onError(e);
            return;
        }
    }

    private static void recordCoordinatesUpdate(InteropLegacyApplication application, Object body) {
        if (body instanceof UpdateCoordinatesModel) application.setLastActiveTime(new Date().getTime());
    }

    // Cancels the stored call only if it has neither run nor been cancelled yet
    private static void cancelActiveCall(ArrayList activeCall) {
        if ((activeCall.size() > 0) && (!((Call)activeCall.get(0)).isCanceled()) && (!((Call)activeCall.get(0)).isExecuted())) {
            ((Call)activeCall.get(0)).cancel();
            activeCall.clear();
        }
    }

    /**
     * retryWhen gives a stream of errors. A service-unavailable error is mapped to the event bus,
     * so each bus emission triggers a resubscribe; any other error is re-emitted and ends the
     * observable.
     */
    private static Observable handleErrors(Observable resultObservable) {
        return resultObservable.flatMap(throwable -> {
            if (throwable instanceof ServiceTemporarilyUnavailableException) {
                return eventBus.asObservable();
            } else {
                return Observable.error((Throwable) throwable);
            }
        });
    }

    public static PublishSubject getEventBus() {
        return eventBus;
    }

    /**
     * Typical use puts blocking work on Schedulers.io and delivers results on the Android main
     * thread.
     */
    public static Observable applyDefaultSchedulers(Observable observableToTransform) {
        return applySchedulers(observableToTransform, Schedulers.io());
    }

    public static Observable applySchedulers(Observable observableToTransform, Scheduler scheduler) {
        return observableToTransform
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable wrapRetrofitCall(Context context, Call retrofitCall) {
        return wrapRetrofitCallChecked(context, retrofitCall, false);
    }

    /**
     * Example: with country code "" and force false, the subscriber gets
     * AuthorizationException("wrapRetrofitCall") and no request is made; with force true the check
     * is skipped.
     */
    public static Observable wrapRetrofitCallChecked(Context context, Call retrofitCall, boolean force) {
        InteropLegacyApplication application = (InteropLegacyApplication)context.getApplicationContext();
        // One list per returned Observable, shared by every subscription and retry of it, so
        // unsubscribe can reach the clone currently running.
        ArrayList activeCall = new ArrayList<>();
        if (force || ((application.getCountryCode() != null) && (!application.getCountryCode().isEmpty()))) {
            // Emissions are moved to the main thread, and the blocking execute runs on
            // Schedulers.io.
            return Observable.create((subscriber) -> wrapRetrofitCallRetry(context, activeCall, retrofitCall, application, subscriber))
                    .doOnUnsubscribe(() -> cancelActiveCall(activeCall))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .retryWhen((observable) -> handleErrors(observable));
        } else {
            return Observable.error(new AuthorizationException("wrapRetrofitCall"));
        }
    }

    /**
     * Each subscription puts its clone at index 0, so the list grows and its first element is
     * always the newest call.
     */
    private static void wrapRetrofitCallNoRetry(List activeCalls, Call retrofitCall, InteropLegacyApplication application, Subscriber subscriber) {
        try {
            activeCalls.add(0, retrofitCall.clone());
            Response response = ((Call)activeCalls.get(0)).execute();
            if (response.isSuccessful()) {
                subscriber.onNext(response.body());
                subscriber.onCompleted();
                recordCoordinatesUpdate(application, response.body());
            } else {
                // Non-2xx replies give a generic Throwable without the status code; nothing is
                // reported and no screen is queued.
                subscriber.onError(new Throwable("Answer code is'nt in the range [200..300)"));
            }
        } catch (Throwable e) {
            subscriber.onError(e);
        }
    }

    /**
     * Cancels only the newest call, whatever its state, then drops every stored call.
     */
    private static void cancelCalls(List activeCalls) {
        if (activeCalls.size() > 0) {
            ((Call)activeCalls.get(0)).cancel();
            activeCalls.clear();
        }
    }

    public static Observable wrapRetrofitCallHidden(Context context, Call retrofitCall) {
        return wrapRetrofitCallHiddenChecked(context, retrofitCall, false);
    }

    /**
     * No schedulers are applied, so the blocking execute runs on the subscribing thread unless the
     * caller adds them, for example with applyDefaultSchedulers.
     */
    public static Observable wrapRetrofitCallHiddenChecked(Context context, Call retrofitCall, boolean force) {
        InteropLegacyApplication application = (InteropLegacyApplication)context.getApplicationContext();
        List activeCalls = new ArrayList<>();
        if (force || ((application.getCountryCode() != null) && (!application.getCountryCode().isEmpty()))) {
            return Observable.create((subscriber) -> wrapRetrofitCallNoRetry(activeCalls, retrofitCall, application, subscriber))
                    .doOnUnsubscribe(() -> cancelCalls(activeCalls));
        } else {
            return Observable.error(new AuthorizationException("wrapRetrofitCallHide"));
        }
    }

}
