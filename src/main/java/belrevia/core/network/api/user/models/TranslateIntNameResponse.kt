package belrevia.core.network.api.user.models

import belrevia.core.network.api.common.NetworkBase
import com.squareup.moshi.Json

/**
 * The member's name written in the target language ("deu", "heb", ...).
 */
class TranslateIntNameResponse(
    @Json(name = "name_lang") val nameLang: String? = null,
    @Json(name = "target_lang") val targetLang: String? = null
) : NetworkBase()
