/*
 * Gson and Parceler model of one entry in the phone code list, with public fields and plain
 * getters.
 */
package belrevia.core.utils.rest.models.phoneverify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A country in the phone code picker. selected is 1 for the country the server suggests.
 */
@Parcel
public class CountryPhoneCode {
    @Expose
    @SerializedName("code")
    public String code;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("phone_code")
    public String phoneCode;

    @Expose
    @SerializedName("flag_url")
    public String flagUrl;

    /**
     * Stays an int: getSelected returns it unchanged, so callers must compare it with 1
     * themselves, and a missing key reads 0.
     */
    @Expose
    @SerializedName("selected")
    public int selected;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public int getSelected() {
        return selected;
    }
}
