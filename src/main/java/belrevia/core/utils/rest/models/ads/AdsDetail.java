/*
 * Gson model of one banner, read field by field from the ads reply; every field is public and is
 * either boxed or a String.
 */
package belrevia.core.utils.rest.models.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One banner of an ads list.
 */
public class AdsDetail {
    /**
     * An Integer, so a missing banner_id stays null instead of 0.
     */
    @SerializedName("banner_id")
    @Expose
    public Integer bannerId;

    @SerializedName("banner_type")
    @Expose
    public String bannerType;

    @SerializedName("banner_filename")
    @Expose
    public String bannerFilename;

    @SerializedName("url")
    @Expose
    public String url;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("description")
    @Expose
    public String description;
}
