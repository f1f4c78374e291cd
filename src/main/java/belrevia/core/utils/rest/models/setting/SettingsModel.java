/*
 * Holds the list of Setting groups that a server response carries under "settings", parsed by
 * Gson.
 */
package belrevia.core.utils.rest.models.setting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.rest.MessageServerModel;

import java.util.List;

public class SettingsModel extends MessageServerModel {

    @SerializedName("settings")
    @Expose
    private List<Setting> settings;

    /**
     * Raw List return: elements must be cast to Setting by callers.
     */
    public List getSettings() {
        return settings;
    }
}
