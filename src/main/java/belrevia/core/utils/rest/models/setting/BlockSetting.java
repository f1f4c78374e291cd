/*
 * A settings row comes either from Gson or from one of three app-side constructors; the getters
 * that take Resources handle both kinds by preferring server text and falling back to a resource
 * id.
 */
package belrevia.core.utils.rest.models.setting;

import android.content.res.Resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One row of a settings block. A row from the server has its texts; a row the app adds itself
 * names them by string resource (titleResId, valueResId) instead.
 */
@Parcel
public class BlockSetting {
    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("value")
    public String value;

    /**
     * Stored as 0 or 1 by the app; isChecked treats any other server value as unchecked.
     */
    @Expose
    @SerializedName("checked")
    public int checked;

    @Expose
    @SerializedName("order")
    public Integer order;

    /**
     * Not read from JSON; only setProcessing changes it.
     */
    public boolean processing;
    /**
     * 0 means no resource; Android never hands out 0 as a resource id.
     */
    public int titleResId;
    public int valueResId;

    public BlockSetting() {
    }

    /**
     * value stays null here, so getValue(resources) resolves valueResId while getValue() returns
     * null.
     */
    public BlockSetting(int titleResId, String name, String type, int valueResId, int order) {
        this.titleResId = titleResId;
        this.name = name;
        this.type = type;
        this.valueResId = valueResId;
        this.order = order;
    }

    public BlockSetting(int titleResId, String name, String type, String value, int order) {
        this.titleResId = titleResId;
        this.name = name;
        this.type = type;
        this.value = value;
        this.order = order;
    }

    /**
     * Has a literal title and no resource ids, so getTitle ignores resources for this row.
     */
    public BlockSetting(String title, String name, String type, boolean checked, int order) {
        this.title = title;
        this.name = name;
        this.type = type;
        this.checked = checked ? 1 : 0;
        this.order = order;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Server title first, then the resource; with neither, say title null and titleResId 0, it
     * returns an empty string.
     */
    public String getTitle(Resources resources) {
        if (title != null) return title;
        return titleResId != 0 ? resources.getString(titleResId) : "";
    }

    public String getValue() {
        return value;
    }

    /**
     * Same fallback as getTitle, over value and valueResId.
     */
    public String getValue(Resources resources) {
        if (value != null) return value;
        return valueResId != 0 ? resources.getString(valueResId) : "";
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked == 1;
    }

    public void setChecked(boolean checked) {
        this.checked = checked ? 1 : 0;
    }

    public Integer getOrder() {
        return order;
    }

    public boolean isProcessing() {
        return processing;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }
}
