package com.bratevan.net.business;

import belrevia.core.utils.domain.models.EntityBase;

import java.net.ConnectException;
import java.net.UnknownHostException;

public abstract class BaseInteractor {

    protected EntityBase applyErrorStatus(EntityBase entity, Throwable throwable, int code) {

        entity.setCode(code);

        if (throwable instanceof UnknownHostException
                || throwable instanceof ConnectException) {

            // no internet connection
            entity.setStatus(665);

        } else {

            // unhandled error
            entity.setStatus(666);
        }

        return entity;
    }
}
