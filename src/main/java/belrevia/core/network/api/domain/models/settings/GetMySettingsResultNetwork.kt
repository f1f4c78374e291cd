/*
 * Gson model of the settings answer: a list of blocks, each a titled group of settings identified
 * by blockId.
 */
package belrevia.core.network.api.domain.models.settings

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The member's settings blocks, in the server's order.
 */
class GetMySettingsResultNetwork : StatusResponseNetwork() {
    /**
     * Declared val with a null initializer; Gson still fills it by reflection, since it sets the
     * backing field directly.
     */
    @SerializedName("settings")
    @Expose
    val settings: List<SettingsBlockNetwork>? = null

    class SettingsBlockNetwork {
        @SerializedName("block_id")
        @Expose
        val blockId: String? = null

        @SerializedName("block_title")
        @Expose
        val blockTitle: String? = null

        @SerializedName("block_settings")
        @Expose
        val blockSettings: List<SettingNetwork>? = null
    }

    /**
     * type is "switch", "text", "button" or "url"; checked is 1 for a switch that is on.
     */
    class SettingNetwork {
        @SerializedName("name")
        @Expose
        val name: String? = null

        @SerializedName("title")
        @Expose
        val title: String? = null

        @SerializedName("type")
        @Expose
        val type: String? = null

        /**
         * value is text for every setting type; for a switch, checked carries the on state.
         */
        @SerializedName("value")
        @Expose
        val value: String? = null

        /**
         * An Int rather than a Boolean, so compare it with 1.
         */
        @SerializedName("checked")
        @Expose
        val checked: Int? = null
    }
}
