/*
 * Holds the country phone codes a server response lists under "country_phone_codes", parsed by
 * Gson.
 */
package belrevia.core.utils.rest.models.phoneverify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.rest.MessageServerModel;

import java.util.List;

public class CountryPhoneCodesModel extends MessageServerModel {
    @SerializedName("country_phone_codes")
    @Expose
    private List<CountryPhoneCode> countryPhoneCodes;

    /**
     * Raw List return: callers must cast each element to CountryPhoneCode.
     */
    public List getCountryPhoneCodes() {
        return countryPhoneCodes;
    }
}
