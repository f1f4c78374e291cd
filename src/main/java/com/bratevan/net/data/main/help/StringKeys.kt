/*
 * A closed set of singleton keys for the gendered help and inquiry title texts.
 */
package com.bratevan.net.data.main.help

sealed class StringKeys {
    object InquiryTitleTextKeyMale : StringKeys()
    object InquiryTitleTextKeyFemale : StringKeys()
    object QaTitleTextKeyMale : StringKeys()
    object QaTitleTextKeyFemale : StringKeys()
}
