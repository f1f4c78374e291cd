package belrevia.core.utils.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope every legacy answer carries next to its payload. RxUtils reads alertCode before the
 * body reaches the caller. The fields are public because the Parceler wrappers of the subclasses
 * read and write them directly.
 */
public class MessageServerModel {
    public static final String ALERT_CODE_SUCCESS = "success";
    public static final String ERROR_LEVEL_USER = "user";

    @Expose
    @SerializedName("alert_code")
    public String alertCode;

    @Expose
    @SerializedName("alert_title")
    public String alertTitle;

    @Expose
    @SerializedName("alert_message")
    public String alertMessage;

    @Expose
    @SerializedName("error_level")
    public String errorLevel;

    @Expose
    @SerializedName("next_page")
    public boolean nextPage;

    public String getAlertCode() {
        return alertCode;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public String getErrorLevel() {
        return errorLevel;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public boolean isSuccess() {
        return ALERT_CODE_SUCCESS.equals(alertCode);
    }

    /**
     * A user-level error carries a message meant to be shown as it is.
     */
    public boolean errorLevelIsUser() {
        return ERROR_LEVEL_USER.equals(errorLevel);
    }
}
