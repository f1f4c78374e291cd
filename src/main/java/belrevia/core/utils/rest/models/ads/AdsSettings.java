/*
 * Gson model of the display rules for an ads list, kept as public fields.
 */
package belrevia.core.utils.rest.models.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * When and how the ads of a list are shown.
 */
public class AdsSettings {
    @SerializedName("status")
    @Expose
    public String status;

    /**
     * The three counts are Integer, so keys the server leaves out read as null, not 0.
     */
    @SerializedName("timer_countdown")
    @Expose
    public Integer timerCountdown;

    @SerializedName("display_type")
    @Expose
    public String displayType;

    @SerializedName("display_type_value")
    @Expose
    public Integer displayTypeValue;

    @SerializedName("display_start_position")
    @Expose
    public Integer displayStartPosition;
}
