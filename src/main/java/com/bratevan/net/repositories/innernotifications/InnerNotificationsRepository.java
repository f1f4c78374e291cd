/*
 * Wraps two API services and one mapper without holding state of its own. `getNotifications` runs
 * one poll and maps its answer into an entity. `fetchNotificationsById` sends the confirmation for
 * one received item by its id.
 */
package com.bratevan.net.repositories.innernotifications;

import com.bratevan.net.data.innernotification.ConfirmLongPollingApiService;
import com.bratevan.net.data.innernotification.LongPollingApiService;
import com.bratevan.net.models.entities.innernotifications.InnerNotificationsEntity;
import com.bratevan.net.models.mappers.innernotifications.InnerNotificationsMapper;

import belrevia.core.utils.rest.NetworkBase;
import io.reactivex.Single;

/**
 * The long-polling channel of the member: one poll at a time, and the confirmation of each item.
 */
public class InnerNotificationsRepository {

    private final LongPollingApiService longPollingApiService;
    private final ConfirmLongPollingApiService confirmLongPollingApiService;
    private final InnerNotificationsMapper mapper;

    public InnerNotificationsRepository(LongPollingApiService longPollingApiService,
                                        ConfirmLongPollingApiService confirmLongPollingApiService,
                                        InnerNotificationsMapper mapper) {
        this.longPollingApiService = longPollingApiService;
        this.confirmLongPollingApiService = confirmLongPollingApiService;
        this.mapper = mapper;
    }

    public Single<InnerNotificationsEntity> getNotifications() {
        // The mapper runs once, on a successful answer; a failed request reaches the subscriber as
        // an error without mapping.
        return longPollingApiService.getNotifications().map(mapper::toEntity);
    }

    public Single<NetworkBase> fetchNotificationsById(int id) {
        // Every id is sent with the same fixed strings `"Member"` and `"ConfirmLongPolling"`; only
        // the id varies. The raw `NetworkBase` reply is returned unmapped.
        return confirmLongPollingApiService.fetchNotificationsById("Member", "ConfirmLongPolling", id);
    }
}
