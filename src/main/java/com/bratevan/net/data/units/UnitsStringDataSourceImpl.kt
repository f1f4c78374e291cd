/*
 * Fills shared join templates from ContextHolder with the numbers and the unit names. The unit
 * names are read from resources through getters at every use, so they follow the current language.
 */
package com.bratevan.net.data.units

import com.bratevan.net.ContextHolder
import date123.me.dating.app.R

class UnitsStringDataSourceImpl(private val contextHolder: ContextHolder) : UnitsStringDataSource {

    private val centimetersUnit get() = contextHolder.getString(R.string.common_units_centimeters)

    private val kilogramsUnit get() = contextHolder.getString(R.string.common_units_kilograms)

    private val poundsUnit get() = contextHolder.getString(R.string.common_units_pounds)

    override fun centimeters(centimeters: Int): String =
        contextHolder.getFormattedString(R.string.join_integer_string_space, centimeters, centimetersUnit)

    /**
     * Returned unchanged, with no unit added.
     */
    override fun feet(feet: String): String = feet

    /**
     * The feet text goes first, then the centimeters and their unit; the argument order must match
     * the template.
     */
    override fun centimetersAndFeet(centimeters: Int, feet: String): String =
        contextHolder.getFormattedString(R.string.join_str_space_int_str_round_brackets, feet, centimeters, centimetersUnit)

    override fun kilograms(kilograms: Int): String =
        contextHolder.getFormattedString(R.string.join_integer_string_space, kilograms, kilogramsUnit)

    override fun pounds(pounds: Int): String =
        contextHolder.getFormattedString(R.string.join_integer_string_space, pounds, poundsUnit)

    /**
     * Pounds and their unit come first and kilograms second, so swapping the arguments would put
     * the units out of place.
     */
    override fun kilogramsAndPounds(kilograms: Int, pounds: Int): String =
        contextHolder.getFormattedString(R.string.join_int_str_space_int_str_round_brackets, pounds, poundsUnit, kilograms, kilogramsUnit)
}
