/*
 * Gson maps the ads response here, reading the entry list from "list" and the settings from
 * "settings".
 */
package belrevia.core.utils.rest.models.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdsList {

    @SerializedName("list")
    @Expose
    private List<AdsDetail> adDetailsList;

    @SerializedName("settings")
    @Expose
    public AdsSettings adsSettings;


}
