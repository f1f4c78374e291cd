package com.bratevan.net.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * A work that does nothing. While one is pending far ahead, WorkManager keeps its reschedule
 * receiver enabled; without any pending work it disables the receiver, and the system then sends
 * the app's widgets an update each time it enables it again.
 */
public class PendingWorkDirtyHackByGoogle extends Worker {

    public PendingWorkDirtyHackByGoogle(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }
}
