/*
 * Holds a Gson-mapped advertising payload: a settings block of status, timer and display values,
 * and a list of ad items. Each item carries banner and icon file names, texts, colours and
 * targeting fields. Every property is nullable and starts as null, so any key missing from the
 * JSON stays null and readers must handle that.
 */
package belrevia.core.network.api.domain.models.advertising

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdGroupNetwork {
    @SerializedName("settings")
    @Expose
    var settings: Settings? = null
    @SerializedName("list")
    @Expose
    var items: List<Item>? = null

    class Settings {
        @SerializedName("status")
        @Expose
        var status: String? = null
        @SerializedName("timer_countdown")
        var timerCountdown: Int? = null
        @SerializedName("display_type")
        @Expose
        var displayType: String? = null
        @SerializedName("display_type_value")
        @Expose
        var displayTypeValue: Int? = null
        @SerializedName("display_start_position")
        @Expose
        var displayStartPosition: Int? = null

        /**
         * An empty companion object still gives a Settings.Companion receiver, so extension
         * functions can be declared on it elsewhere.
         */
        companion object
    }

    class Item {
        @SerializedName("banner_filename")
        var bannerFilename: String? = null
        @SerializedName("banner_type")
        var bannerType: String? = null
        @SerializedName("banner_id")
        var id: Int? = null
        @SerializedName("icon_filename")
        var iconFilename: String? = null
        @SerializedName("icon_filename_animate")
        var iconFilenameAnimate: String? = null
        /**
         * Gson fills private fields by reflection, so url, campaignId, phone and the two
         * resolution strings are set from JSON but can only be read inside Item.
         */
        @SerializedName("url")
        private var url: String? = null
        @SerializedName("campaign_id")
        private var campaignId: Int? = null
        @SerializedName("title")
        var title: String? = null
        @SerializedName("description")
        var description: String? = null
        @SerializedName("btn_text")
        var btnText: String? = null
        @SerializedName("background_colors")
        var backgroundColors: List<Color>? = null
        @SerializedName("button_text_color")
        var buttonTextColor: Color? = null
        @SerializedName("button_background_colors")
        var buttonBackgroundColors: List<Color>? = null
        @SerializedName("title_search")
        var shortTitle: String? = null
        @SerializedName("phone")
        private var phone: String? = null
        @SerializedName("target")
        var target: String? = null
        @SerializedName("code")
        var code: String? = null
        @SerializedName("banner_resolution_dp")
        private var bannerResolutionDp: String? = null
        @SerializedName("banner_resolution_px")
        private var bannerResolutionPx: String? = null
        @SerializedName("probability")
        var probability: Int? = null
        @SerializedName("type")
        var type: String? = null
        @SerializedName("provider")
        var provider: String? = null

        companion object
    }

    class Color {
        @SerializedName("r")
        var r: Int? = null
        @SerializedName("g")
        var g: Int? = null
        @SerializedName("b")
        var b: Int? = null
    }
}
