package belrevia.core.utils.rest.models.geo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A country, region or city of the geo dictionary. available is 0 for a place that cannot be
 * picked.
 */
public class GeoRegionItem {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("available")
    private int available = 1;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The title when the server sends no separate name.
     */
    public String getName() {
        return name != null ? name : title;
    }

    public String getType() {
        return type;
    }

    public int getAvailable() {
        return available;
    }
}
