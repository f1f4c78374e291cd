/*
 * Holds a server response whose "manufacturers" JSON array Gson maps into Manufacturer objects,
 * alongside the fields inherited from MessageServerModel.
 */
package belrevia.core.utils.rest.models.my_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.my_profile.automobile.Manufacturer;
import belrevia.core.utils.rest.MessageServerModel;

import java.util.ArrayList;

public class ManufacturerModel extends MessageServerModel {

    @SerializedName("manufacturers")
    @Expose
    protected ArrayList<Manufacturer> manufacturers;

    /**
     * Returns the stored list itself, which stays null when the response has no "manufacturers"
     * key.
     */
    public ArrayList getManufacturers() {
        return manufacturers;
    }
}
