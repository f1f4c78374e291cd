package com.bratevan.net.data.units

/**
 * Height and weight as shown to the member, in the units chosen. feet is already formatted as
 * feet and inches.
 */
interface UnitsStringDataSource {
    fun centimeters(centimeters: Int): String

    fun feet(feet: String): String

    fun centimetersAndFeet(centimeters: Int, feet: String): String

    fun kilograms(kilograms: Int): String

    fun pounds(pounds: Int): String

    fun kilogramsAndPounds(kilograms: Int, pounds: Int): String
}
