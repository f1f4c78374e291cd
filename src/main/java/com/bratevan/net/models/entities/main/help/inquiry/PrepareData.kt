/*
 * Groups inquiry subjects, a private phone-code table, and phone values.
 */
package com.bratevan.net.models.entities.main.help.inquiry

class PrepareData(
    val subjects: Subjects,
    private val countryPhoneCodes: CountryPhoneCodes,
    val countryPhoneCode: String,
    val phone: String
)
