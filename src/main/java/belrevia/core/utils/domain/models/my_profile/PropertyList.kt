/*
 * Holds an entry with an id, a title, a value, a flag URL, an optional Car and nullable Int flags
 * in which only 1 counts as yes. JSON maps snake_case names onto the properties. The parcel
 * wrapper sets the same fields by their Kotlin names, so a renamed property must be renamed in
 * both places.
 */
package belrevia.core.utils.domain.models.my_profile

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belrevia.core.utils.domain.models.my_profile.automobile.Car
import org.parceler.Parcel

/**
 * Every parameter defaults to null, which yields the no-argument constructor that the parcel
 * reader calls before setting fields one by one.
 */
@Parcel
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class PropertyList(
    @SerializedName("id")
    @Json(name = "id")
    var id: Int? = null,

    @SerializedName("value")
    @Json(name = "value")
    var value: String? = null,

    @SerializedName("title")
    @Json(name = "title")
    var title: String? = null,

    @SerializedName("selected")
    @Json(name = "selected")
    var selected: Int? = null,

    @SerializedName("short_list")
    @Json(name = "short_list")
    var shortList: Int? = null,

    @SerializedName("highlight")
    @Json(name = "highlight")
    var highlight: Int? = null,

    @SerializedName("flag_url")
    @Json(name = "flag_url")
    var flagUrl: String? = null,

    var hidden: Boolean? = null,
    var extraObject: Car? = null,
) {

    constructor(hidden: Boolean): this() {
        this.hidden = hidden
    }

    /**
     * Shallow copy: extraObject ends up referring to the same Car, so changes to it show through
     * both instances.
     */
    constructor(item: PropertyList): this() {
        this.id = item.id
        this.value = item.value
        this.title = item.title
        this.selected = item.selected
        this.shortList = item.shortList
        this.highlight = item.highlight
        this.flagUrl = item.flagUrl
        this.hidden = item.hidden
        this.extraObject = item.extraObject
    }

    constructor(title: String): this() {
        this.title = title
    }

    constructor(title: String, selected: Int?): this() {
        this.title = title
        this.selected = selected
    }

    constructor(id: Int?, title: String?, value: String?, selected: Int?): this() {
        this.id = id
        this.title = title
        this.value = value
        this.selected = selected
    }

    /**
     * Only a stored 1 counts: null, 0 or 2 all give false.
     */
    fun inShortList(): Boolean {
        return shortList?.let { it == 1 } ?: false
    }

    fun isHighlight(): Boolean {
        return highlight?.let { it == 1 } ?: false
    }

    fun isSelected(): Boolean {
        return selected?.let { it == 1 } ?: false
    }

    /**
     * Stores 1 or 0, so isSelected afterwards returns the same Boolean.
     */
    fun setSelect(selected: Boolean){
        this.selected = if (selected) 1 else 0
    }
}
