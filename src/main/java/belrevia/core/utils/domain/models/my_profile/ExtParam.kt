package belrevia.core.utils.domain.models.my_profile

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.parceler.Parcel

/**
 * Дополнительные параметры
 * Информация о человеке, которую можно посмотреть профиле
 */
@JsonClass(generateAdapter = true)
@Parcel
class ExtParam(
    @SerializedName("property_id")
    @Json(name = "property_id")
    var propertyId: String? = null,

    @SerializedName("title")
    @Json(name = "title")
    var title: String? = null,

    @SerializedName("type")
    @Json(name = "type")
    var type: String? = null,

    /**
     * Максимальное количество элементов в propertyList, если тип property - multiple
     */
    @SerializedName("maxselected")
    @Json(name = "maxselected")
    var maxSelected: Int? = null,

    /**
     * Лист предустановленных значений
     */
    @SerializedName("native_list")
    @Json(name = "native_list")
    val nativeList: List<NativeList>? = null,

    /**
     * Лист значений параметра, которые мы видим на экране и/или которые проставил сюда юзер
     */
    @SerializedName("property_list")
    @Json(name = "property_list")
    var propertyList: List<PropertyList>? = null
) {

    var hidden: Boolean = false

    var highlight: Int? = null

    var maxDateTime: Long = 0

    var icon: Int? = null

    var handle: Boolean = false

    var singleProperty = false

    /**
     * Текстовое значение свойства для отображения на клиенте
     */
    var value: String? = null

    /**
     * Значение свойства для отправления на сервер
     * Требуется отправлять его в виде стринги
     */
    var valueToServer: String? = null

    var hashTag = false

    /**
     * Конструктор для single
     *
     * @param propertyId - [String]
     * @param value - [String]
     * @param valueToServer - [String]
     */
    constructor(propertyId: String?, value: String?, valueToServer: String?) : this() {
        this.propertyId = propertyId
        this.value = value
        this.valueToServer = valueToServer
        // PROPERTY_TYPE_SINGLE is a plain value type, not the "single" of a select, so valuesToList
        // and valuesToMap send valueToServer.
        type = PROPERTY_TYPE_SINGLE
        singleProperty = true
    }

    /**
     * Конструктор для single свойств
     *
     * @param title - [String]
     * @param propertyId - [String]
     * @param type - [String]
     * @param value - [String]
     * @param handle - [Boolean]
     */
    constructor(
        title: String,
        propertyId: String?,
        type: String?,
        value: String?,
        handle: Boolean
    ) : this() {
        singleProperty = true
        this.title = title
        this.propertyId = propertyId
        this.type = type
        this.value = value
        this.handle = handle
    }

    /**
     * Конструктор для single свойств
     *
     * @param singleProperty - [Boolean]
     * @param title - [String]
     * @param propertyId - [String]
     * @param type - [String]
     * @param value - [String]
     * @param handle - [Boolean]
     */
    constructor(
        singleProperty: Boolean,
        title: String,
        propertyId: String?,
        type: String?,
        value: String?,
        handle: Boolean
    ) : this() {
        this.singleProperty = singleProperty
        this.title = title
        this.propertyId = propertyId
        this.type = type
        this.value = value
        this.handle = handle
    }

    /**
     * Конструктор для single свойств
     *
     * @param title - [String]
     * @param propertyId - [String]
     * @param type - [String]
     * @param value - [String]
     * @param valueToServer - [String]
     * @param handle - [Boolean]
     */
    constructor(
        title: String,
        propertyId: String?,
        type: String?,
        value: String?,
        valueToServer: String?,
        handle: Boolean
    ) : this() {
        singleProperty = true
        this.title = title
        this.propertyId = propertyId
        this.type = type
        this.value = value
        this.valueToServer = valueToServer
        this.handle = handle
    }

    /**
     * Конструктор для Проперти типа list
     */
    constructor(
        title: String, propertyList: List<PropertyList>, propertyId: String?,
        type: String?
    ) : this() {
        this.title = title
        this.propertyList = propertyList
        this.propertyId = propertyId
        this.type = type
        // singleProperty stays false, so equalsSelected compares the first item's selection rather
        // than value.
        handle = true
    }

    /**
     * Конструктор для копирования элемента клиентского класса ExtParam
     *
     * @param extParam - [ExtParam]
     */
    constructor(extParam: ExtParam) : this() {
        propertyId = extParam.propertyId
        title = extParam.title
        type = extParam.type
        maxSelected = extParam.maxSelected
        icon = extParam.icon
        handle = extParam.handle
        singleProperty = extParam.singleProperty
        value = extParam.value
        valueToServer = extParam.valueToServer
        hashTag = extParam.hashTag
        dateTime = extParam.dateTime
        // propertyList is deep-copied item by item, and the copy always gets a non-null list,
        // empty when the source had none. nativeList, maxDateTime, hidden and highlight
        // are not copied. If dateTime is -1, the date is re-parsed from the copied list on
        // demand.
        val newPropertyList = ArrayList<PropertyList>()
        if (extParam.propertyList != null) {
            for (p in extParam.propertyList!!) {
                newPropertyList.add(PropertyList(p))
            }
        }
        propertyList = newPropertyList
    }

    @JvmField
    var dateTime: Long = -1

    /**
     * Возвращает дату в миллисекундах, либо текущее время, если дата не задана
     */
    fun getDateTime(): Long {
        if (dateTime == -1L) {
            convertAndFillDateFields()
        }
        // The current time is returned but never stored. Each call without a date gives a new
        // value, and dateTime stays -1.
        return if (dateTime != -1L) {
            dateTime
        } else {
            Date().time
        }
    }

    /**
     * Устанавливает дату и заполняет поля value (формат для отображения на клиенте)
     * и valueToServer (формат для сервера)
     */
    fun setDateTime(dateTime: Long) {
        this.dateTime = dateTime
        convertAndFillDateFields()
    }

    val date: String
        get() {
            if (dateTime == -1L) {
                convertAndFillDateFields()
            }
            // Once dateTime is set, value is returned as stored; it is only recomputed from the -1
            // state. An empty string means there is no date.
            return value ?: ""
        }

    /**
     * Сбрасывает дату и список значений, после чего пересчитывает поля даты
     */
    fun clearDateTime() {
        // The list is cleared before recomputing. Otherwise the old date would be parsed back from
        // propertyList[0] and restored.
        dateTime = -1
        propertyList = null
        value = null
        valueToServer = null
        convertAndFillDateFields()
    }

    fun convertAndFillDateFields() {
        // The formats are built per call because a SimpleDateFormat keeps mutable state and cannot
        // be shared across threads. They are lenient by default, so "1990-13-01" parses as January
        // 1991 instead of failing.
        val format = SimpleDateFormat(FORMAT_DATE_SERVER, Locale.getDefault())
        val formatView = SimpleDateFormat(FORMAT_DATE_CLIENT, Locale.getDefault())
        var tmpDate: Date
        var date: String? = null
        var dateValue: String? = null
        // A dateTime of -1 means no date is set. The date is then parsed from the first
        // propertyList value in FORMAT_DATE_SERVER: "1990-05-07" gives local midnight of that day,
        // value "07.05.1990" and valueToServer "1990-05-07".
        if (dateTime == -1L) {
            try {
                if (isExistPropertyList) {
                    tmpDate = format.parse(propertyList?.get(0)?.value)
                    dateTime = tmpDate.time
                    dateValue = formatView.format(tmpDate)
                    date = format.format(tmpDate)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            tmpDate = Date(dateTime)
            dateValue = formatView.format(tmpDate)
            date = format.format(tmpDate)
        }
        // Both fields are overwritten only when a date was found. With no list or a failed parse,
        // value and valueToServer keep their current contents.
        if (date != null) {
            valueToServer = date
            value = dateValue
        }
    }

    val isExistPropertyList: Boolean
        get() = propertyList != null && propertyList!!.isNotEmpty()

    /**
     * Суть метода в сравнении, если два отобранных поля ExtParam'а имеют одно состояние - true
     *
     * @param o - ExtParam, с которым сравнивается текущий
     */
    fun equalsSelected(o: ExtParam): Boolean {
        // Kotlin's String?.equals treats two null ids as equal.
        if (propertyId.equals(o.propertyId, ignoreCase = false).not()) {
            return false
        }
        // Only this instance's singleProperty picks the branch; o's flag is ignored.
        if (singleProperty) {
            if (value == null && o.value == null) {
                return true
            } else if (value == null) return false
            return value.equals(o.value, ignoreCase = false)
        } else {
            // Only the selection state of the first item of each list is compared. Two
            // null-or-empty lists match; an empty list and a non-empty one do not.
            var x: PropertyList? = null
            if ((propertyList?.size ?: 0) >= 0) {
                x = if (propertyList != null && propertyList!!.isNotEmpty()) propertyList!![0] else null
                val propertyList = if (o.propertyList != null && o.propertyList!!.isNotEmpty()) o.propertyList!![0] else null
                return if (x == null && propertyList == null) {
                    true
                } else if (x != null && propertyList != null) {
                    x.isSelected() == propertyList.isSelected()
                } else {
                    false
                }
            }
            return true
        }
    }

    val isSelected: Boolean
        /**
         * Определяет, есть ли существующие выбранные значения в поле
         *
         */
        get() = propertyList?.any { it.isSelected() } == true

    val singleSelectedValue: PropertyList?
        /**
         * Возвращает первое выбранное значение листа
         */
        get() {
            // Returns the first selected item in list order, or null when the list is null or
            // nothing is selected.
            if (propertyList == null) {
                return null
            }
            for (p in propertyList!!) {
                if (p.isSelected()) {
                    return p
                }
            }
            return null
        }

    /**
     * Joins the selected titles in list order with ", ", e.g. "A, C". A date param uses the
     * display date instead, which may trigger parsing. An empty result falls back to
     * noSelectedText.
     */
    fun selectedValuesToString(noSelectedText: String): String {
        var selected = ""
        if (PROPERTY_TYPE_DATE == type) {
            selected = date
        } else if (propertyList != null) {
            for (p in propertyList!!) {
                if (p.isSelected()) {
                    val separator = if (selected.isNotEmpty()) ", " else ""
                    selected += separator + p.title
                }
            }
        }
        return if (selected.isNotEmpty()) {
            selected
        } else {
            noSelectedText
        }
    }

    /**
     *  Убрать все выбранные значения с поля
     */
    fun unSelectAllProperties() {
        propertyList?.forEach { v -> v.setSelect(false) }
    }

    /**
     * Возвращает массив из id всех выбранных значений,
     * либо значение для сервера, если тип не single и не multiple
     *
     * @return - Array<String>
     */
    fun valuesToList(): Array<String> {
        val output = ArrayList<String>()
        // Without propertyId the result is empty, as it is in valuesToMap.
        if (propertyId != null) {
            if (type == PROPERTY_TYPE_SELECT_SINGLE || type == PROPERTY_TYPE_SELECT_MULTIPLE) {
                if (propertyList != null) {
                    for (propertyList in propertyList!!) {
                        if (propertyList.isSelected() && propertyList.id != null) {
                            output.add(propertyList.id.toString())
                        }
                    }
                }
            } else {
                if (valueToServer != null) {
                    output.add(valueToServer!!)
                }
            }
        }
        return output.toTypedArray()
    }

    /**
     * Формирует мапу для всех дополнительных параметров из параметров выбранных в списке
     *
     * @return - HashMap
     */
    fun valuesToMap(): Map<String, String> {
        val output = HashMap<String, String>()
        // Не заполняем если у нас нет не обязательного ключа
        if (propertyId == null) return output
        if (type == PROPERTY_TYPE_SELECT_SINGLE || type == PROPERTY_TYPE_SELECT_MULTIPLE) {
            // Заполняем параметры выбранными значениями
            if (propertyList != null) {
                var index = 0
                for (propertyList in propertyList!!) {
                    if (propertyList.isSelected() && propertyList.id != null) {
                        if (type.equals(PROPERTY_TYPE_SELECT_MULTIPLE, ignoreCase = false)) {
                            // For multiple, keys are indexed only over selected items that have an
                            // id, so there are no gaps. With propertyId "langs" and ids 3 and 7
                            // selected, the result is {"langs[0]"="3", "langs[1]"="7"}.
                            output[propertyId + "[" + index++ + "]"] = propertyList.id.toString()
                        } else {
                            // For a single select, every selected item writes the same key, so if
                            // several are selected the last one in list order wins.
                            output[propertyId!!] = propertyList.id.toString()
                        }
                    }
                }
            }
        } else {
            if (valueToServer != null) {
                output[propertyId!!] = valueToServer!!
            }
        }
        // The param always gets an entry. With nothing to send, multiple yields {"langs[]"="0"}
        // and every other type yields {"langs"="0"}, including a date or text param whose
        // valueToServer is null.
        if (output.isEmpty()) {
            if (type.equals(PROPERTY_TYPE_SELECT_MULTIPLE, ignoreCase = false)) {
                output[propertyId + "[]"] = "0"
            } else {
                output[propertyId!!] = "0"
            }
        }
        return output
    }

    companion object {
        /**
         * Создает single свойство
         *
         * @param title - [String]
         * @param propertyId - [String]
         * @return([ExtParam])
         */
        fun createSingle(title: String, propertyId: String): ExtParam {
            // type is a plain value type, so valuesToMap sends valueToServer. With none set the
            // server gets propertyId="0".
            val p = ExtParam()
            p.title = title
            p.propertyId = propertyId
            p.singleProperty = true
            p.handle = true
            p.type = PROPERTY_TYPE_SINGLE
            return p
        }

        const val PROPERTY_HEIGHT_MAX_VALUE = 220
        const val PROPERTY_HEIGHT_MIN_VALUE = 140
        const val PROPERTY_WEIGHT_MAX_VALUE = 200
        const val PROPERTY_WEIGHT_MIN_VALUE = 30

        /**
         * It`s just a "—" unicode char
         */
        const val PROPERTY_EMPTY_CHAR = "—"

        const val PROPERTY_NAME = "name"

        const val PROPERTY_GENDER = "gender"

        /**
         * Поле города в ExtParam
         */
        const val PROPERTY_GEO_CITY = "geo_city"

        /**
         * Поле страны рождения в ExtParam
         */
        const val PROPERTY_COUNTRY_BORN = "country_born"

        const val PROPERTY_ABOUT_YOURSELF = "about_yourself"

        /**
         * Ключ для даты рождения
         */
        const val PROPERTY_BIRTHDAY = "dob"

        /**
         * Default height for male
         */
        const val PROPERTY_HEIGHT_DEFAULT_VALUE_MALE = 175

        /**
         * Default height for female
         */
        const val PROPERTY_HEIGHT_DEFAULT_VALUE_FEMALE = 160

        const val PROPERTY_WEIGHT = "weight"

        /**
         * Default weight for male
         */
        const val PROPERTY_WEIGHT_DEFAULT_VALUE_MALE = 80

        /**
         * Default weight for female
         */
        const val PROPERTY_WEIGHT_DEFAULT_VALUE_FEMALE = 60

        /**
         * ExtParam.type
         */
        const val PROPERTY_TYPE_SINGLE = "text"

        /**
         * ExtParam.type
         */
        const val PROPERTY_TYPE_SELECT_SINGLE = "single"

        /**
         * ExtParam.type
         */
        const val PROPERTY_TYPE_SELECT_MULTIPLE = "multiple"

        /**
         * ExtParam.type
         */
        const val PROPERTY_TYPE_MULTILINE_TEXT = "multiline_text"

        /**
         * ExtParam.type
         */
        const val PROPERTY_TYPE_NUMBER_TEXT = "number_text"

        /**
         * ExtParam.type
         */
        const val PROPERTY_TYPE_DATE = "date"


        /**
         * ExtParam.type
         */
        const val PROPERTY_TYPE_MULTIPLE = "multiple"

        /**
         * Same rule as isSelected, applied to any list; null gives false.
         */
        fun hasSelected(propertyList: List<PropertyList>?): Boolean {
            return propertyList?.any { it.isSelected() } == true
        }

        /**
         * Server format, e.g. "1990-05-07", used for valueToServer and for parsing propertyList.
         */
        const val FORMAT_DATE_SERVER = "yyyy-MM-dd"
        /**
         * Display format, e.g. "07.05.1990", used for value.
         */
        const val FORMAT_DATE_CLIENT = "dd.MM.yyyy"
    }
}
