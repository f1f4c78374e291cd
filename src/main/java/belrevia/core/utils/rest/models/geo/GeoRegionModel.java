/*
 * Gson response model for geographic lookups. It fills four lists of GeoRegionItem from the
 * "countries", "regions", "cities" and "geo_list" keys, together with whatever MessageServerModel
 * declares.
 */
package belrevia.core.utils.rest.models.geo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.rest.MessageServerModel;

import java.util.List;

public class GeoRegionModel extends MessageServerModel {

    @Expose
    @SerializedName("countries")
    private List<GeoRegionItem> countries;

    @Expose
    @SerializedName("regions")
    private List<GeoRegionItem> regions;

    @Expose
    @SerializedName("cities")
    private List<GeoRegionItem> cities;

    @Expose
    @SerializedName("geo_list")
    private List<GeoRegionItem> geoList;

    /**
     * The getters return a raw List, so callers cast elements to GeoRegionItem themselves.
     */
    public List getCities() {
        return cities;
    }

    public List getCountries() {
        return countries;
    }

    public List getGeoList() {
        return geoList;
    }

    public List getRegions() {
        return regions;
    }
}
