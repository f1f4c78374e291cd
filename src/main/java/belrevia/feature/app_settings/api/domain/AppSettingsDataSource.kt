/*
 * Contract for requesting verification emails and reading or changing user settings; every call
 * returns an Observable of EntityWrapper, so results arrive asynchronously.
 */
package belrevia.feature.app_settings.api.domain

import belrevia.core.network.api.domain.models.core.EntityWrapper

import belrevia.feature.app_settings.api.domain.models.SettingsBlock
import belrevia.feature.app_settings.api.domain.models.VerificationEmailType
import io.reactivex.Observable

interface AppSettingsDataSource {
    /**
     * With no argument, the None type is requested.
     */
    fun sendVerificationEmail(type: VerificationEmailType = VerificationEmailType.None): Observable<EntityWrapper<String>>

    fun setSetting(id: String, value: Boolean): Observable<EntityWrapper<Boolean>>

    /**
     * readCache defaults to true, as in getSettings; the wrapped block is nullable, so a missing
     * block comes back as null.
     */
    fun getSettingsBlock(blockId: SettingsBlock.BlockId, readCache: Boolean = true): Observable<EntityWrapper<SettingsBlock?>>

    /**
     * Every settings block of MemberProfile/GetMySettings, from the cache when readCache allows.
     */
    fun getSettings(readCache: Boolean = true): Observable<EntityWrapper<List<SettingsBlock>>>

    sealed class Setting(val id: String) {
        object SmartAssistantStatus : Setting("smart_assistant_status")
    }
}
