/*
 * Parcelable result model for a server or network reply: alert title and message, a numeric code
 * and status, and flags for error, user error and paging. Status checks compare against fixed
 * numbers, and setSuitableStatusByThrowable marks an error and chooses between two local status
 * constants by exception type. The @Parcel annotation pairs the class with EntityBase$$Parcelable,
 * which reads and writes these public fields directly.
 */
package belrevia.core.utils.domain.models;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Map;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class EntityBase {
    /**
     * These four local status values sit next to the raw numbers 100 and 102 that isSuccess and
     * isLogout check; any new value must not collide with them.
     */
    public static final int STATUS_NETWORK_ERROR = 665;
    public static final int STATUS_SERVICE_UNAVAILABLE_ERROR = 666;
    public static final int STATUS_SUCCESS = 667;
    public static final int STATUS_PLAY_MARKET_ERROR = 668;

    public String alertMessage;
    public String alertTitle;
    public int code;
    public boolean nextPage;
    public boolean error;
    public int status;
    public boolean userError;

    @ParcelConstructor
    public EntityBase() {
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Looks up the code in EntityStatusManager.statusCodes and falls back to 106 when the key is
     * absent; the cast assumes the map's values are Integers.
     */
    public int getSuitableStatus(String code) {
        return (EntityStatusManager.statusCodes.containsKey(code)) ? (Integer) EntityStatusManager.statusCodes.get(code) : 106;
    }

    public boolean isError() {
        return error;
    }

    public boolean isLogout() {
        return status == 102;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public boolean isSuccess() {
        return status == 100;
    }

    public boolean isUserError() {
        return userError;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Sets error to true and code to 106 every time. An UnknownHostException or ConnectException
     * gives status 665, and any other throwable gives 666; subclasses of the two network
     * exceptions also count as network errors.
     */
    public void setSuitableStatusByThrowable(Throwable throwable) {
        setError(true);
        setCode(106);

        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            setStatus(STATUS_NETWORK_ERROR);
        } else {
            setStatus(STATUS_SERVICE_UNAVAILABLE_ERROR);
        }
    }

    public void setUserError(boolean userError) {
        this.userError = userError;
    }

    /**
     * Leaves the text fields null and the flags false; Parceler builds instances with the
     * no-argument constructor instead.
     */
    public EntityBase(int status, int code) {
        this.status = status;
        this.code = code;
    }

    public EntityBase(int status) {
        this.status = status;
    }
}
