package belrevia.feature.app_settings.api.domain

import belrevia.feature.app_settings.api.domain.models.SettingsBlock
import belrevia.feature.app_settings.api.domain.models.VerificationEmailType
import io.reactivex.Observable

interface AppSettingsDataSource {
    fun sendVerificationEmail(type: VerificationEmailType = VerificationEmailType.None): Observable<Any>

    fun setSetting(id: String, value: Boolean): Observable<Any>

    /**
     * Defaults declared here apply to every implementation; overrides cannot redeclare them, so
     * changing one changes all callers.
     */
    fun getSettingsBlock(blockId: SettingsBlock.BlockId, readCache: Boolean = true): Observable<Any>

    sealed class Setting(val id: String) {
        object SmartAssistantStatus : Setting("smart_assistant_status")
    }
}
