/*
 * Builds the support form data from the server answer. Subject and country code lists are wrapped
 * in their holder types, and a missing list becomes an empty one, so the form always gets non-null
 * lists.
 */
package com.bratevan.net.models.mappers.main.help.inquiry

import com.bratevan.net.models.entities.main.help.inquiry.CountryPhoneCodes
import com.bratevan.net.models.entities.main.help.inquiry.PrepareData
import com.bratevan.net.models.entities.main.help.inquiry.Subjects
import com.bratevan.net.models.network.main.help.newinquire.PrepareMsgToSupportDataNetwork

/**
 * Subjects without an id or title are dropped; missing texts become "".
 */
class PrepareMsgToSupportMapper : (PrepareMsgToSupportDataNetwork) -> PrepareData {
    override fun invoke(network: PrepareMsgToSupportDataNetwork) = PrepareData(
        subjects = Subjects(
            network.subjects.orEmpty().mapNotNull { subject ->
                val id = subject.id
                // Copied to locals so the null check below smart-casts both to non-null for the
                // Subject constructor.
                val title = subject.title
                // For example, {id: 3, title: null} gives null here, and mapNotNull leaves it out.
                if (id != null && title != null) Subjects.Subject(id, title) else null
            }
        ),
        countryPhoneCodes = CountryPhoneCodes(
            network.countryPhoneCodes.orEmpty().map { code ->
                CountryPhoneCodes.CountryPhoneCode(
                    code.code ?: "",
                    code.name ?: "",
                    code.phoneCode ?: "",
                    code.flagUrl ?: ""
                )
            }
        ),
        countryPhoneCode = network.countryPhoneCode ?: "",
        phone = network.phone ?: ""
    )
}
