/*
 * Base class that gives interactors one way to record a failure as an error status on an entity.
 */
package com.bratevan.net.business;

import belrevia.core.utils.domain.models.EntityBase;

import java.net.ConnectException;
import java.net.UnknownHostException;

public abstract class BaseInteractor {

    /**
     * Always sets the code first. UnknownHostException and ConnectException map to the network
     * error status, and any other throwable, null included, maps to service unavailable. The same
     * entity is returned.
     */
    protected EntityBase applyErrorStatus(EntityBase entity, Throwable throwable, int code) {

        entity.setCode(code);

        if (throwable instanceof UnknownHostException
                || throwable instanceof ConnectException) {

            // no internet connection
            entity.setStatus(EntityBase.STATUS_NETWORK_ERROR);

        } else {

            // unhandled error
            entity.setStatus(EntityBase.STATUS_SERVICE_UNAVAILABLE_ERROR);
        }

        return entity;
    }
}
