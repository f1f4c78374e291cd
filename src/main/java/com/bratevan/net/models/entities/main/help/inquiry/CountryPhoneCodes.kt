/*
 * Wraps an untyped list, with a nested entry whose four string fields are private.
 */
package com.bratevan.net.models.entities.main.help.inquiry

class CountryPhoneCodes(
    private val list: List<*>
) {
    class CountryPhoneCode(
        private val code: String,
        private val name: String,
        private val phoneCode: String,
        private val flagUrl: String
    )
}
