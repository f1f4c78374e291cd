/*
 * Loads the user's settings from the network as a list of blocks, keeps the last successful result
 * in memory, serves single blocks from it, saves boolean switches and sends verification emails.
 * Each network call wraps its response with ResponseToWrapperHandler, and onErrorReturn turns
 * errors into wrapped values, so these Observables emit a result instead of failing. The cache is
 * state shared by the methods: getSettings fills it, setSetting changes switch values inside it,
 * and getSettingsBlock reads it through getSettings. Until getSettings has succeeded once,
 * readCache has no effect.
 */
package belrevia.feature.app_settings.impl.data

import belrevia.core.network.api.SettingsApiService
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.app_settings.api.domain.models.SettingsBlock
import belrevia.feature.app_settings.api.domain.models.VerificationEmailType
import belrevia.feature.app_settings.impl.models.SettingsBlockMapper

import io.reactivex.Observable

/**
 * ДатаСорс хранит кеш всех настроек, которые приходят из сети одним запросом
 *
 * Вытаскивает настройки из сети
 */
class AppSettingsDataSourceImpl(
    private val settingsApiService: SettingsApiService
) : AppSettingsDataSource {

    /**
     * Last successful getSettings result, null until one arrives; setSetting changes Switch
     * objects inside it in place.
     */
    private var cachedSettings: EntityWrapper<List<SettingsBlock>>? = null

    override fun sendVerificationEmail(type: VerificationEmailType): Observable<EntityWrapper<String>> {
        // None sends a null type to the service.
        val typeNetwork = when (type) {
            VerificationEmailType.Current -> "current"
            VerificationEmailType.New -> "new"
            VerificationEmailType.None -> null
        }
        // A response without an email gives an empty string as data.
        return settingsApiService.taskSendVerificationEmail(type = typeNetwork)
            .map { answer ->
                @Suppress("UNCHECKED_CAST")
                (ResponseToWrapperHandler().fromResponseWith(answer) { answer.email ?: "" } as EntityWrapper<String>)
            }
            .onErrorReturn { ResponseToWrapperHandler().fromThrowable(it) }
    }

    /**
     * The flag is sent as 1 or 0 under the setting id, so setSetting("x", true) sends {"x": 1}.
     */
    override fun setSetting(id: String, value: Boolean): Observable<EntityWrapper<Boolean>> =
        settingsApiService.taskSaveSettings(params = hashMapOf(id to if (value) 1 else 0))
            .map { answer ->
                @Suppress("UNCHECKED_CAST")
                val result = ResponseToWrapperHandler().fromResponse(answer, true) as EntityWrapper<Boolean>
                // A failed save leaves the cache untouched, and with no cache nothing is changed;
                // a matching id is searched in every block, and settings that are not Switch are
                // skipped.
                if (result.state == EntityWrapper.State.Success) {
                    // если успешно отправили на сервер, то обновляем локальное значение того же свича
                    cachedSettings?.data?.forEach { settingsBlock ->
                        settingsBlock.settings.find { it.id == id }?.type?.let { type ->
                            if (type is SettingsBlock.Setting.Type.Switch) {
                                type.isChecked = value
                            }
                        }
                    }
                }
                result
            }
            .onErrorReturn { ResponseToWrapperHandler().fromThrowable(it) }

    /**
     * Функция считывает все настройки из сети, хранит и отдает блок по блок.
     */
    override fun getSettingsBlock(
        blockId: SettingsBlock.BlockId,
        readCache: Boolean
    ): Observable<EntityWrapper<SettingsBlock?>> =
        getSettings(readCache).map { wrapper ->
            when {
                wrapper.state.isSuccess -> {
                    // Takes the first block whose id matches.
                    val data = wrapper.data?.find { it.blockId == blockId }
                    if (data != null) {
                        EntityWrapper(state = wrapper.state, data = data)
                    } else {
                        // A missing block is reported as NoResult with no data, not as an error.
                        EntityWrapper(state = EntityWrapper.State.NoResult())
                    }
                }

                else -> EntityWrapper(state = wrapper.state)
            }
        }

    /**
     * Получающее все настройки из сети
     */
    override fun getSettings(
        readCache: Boolean
    ): Observable<EntityWrapper<List<SettingsBlock>>> {
        val loadedSettings = this.cachedSettings
        // Cached data is returned only when the caller allows it and something is cached;
        // otherwise the network is queried again.
        return if (loadedSettings != null && readCache) {
            Observable.just(loadedSettings)
        } else {
            settingsApiService.taskGetMySettings()
                .map { answer ->
                    @Suppress("UNCHECKED_CAST")
                    (ResponseToWrapperHandler().fromResponse(
                        response = answer,
                        data = answer.settings?.mapNotNull { s -> SettingsBlockMapper().invoke(s) }
                    ) as EntityWrapper<List<SettingsBlock>>).also {
                        // Only a Success is stored, so a failed reload keeps the previous cache.
                        if (it.state == EntityWrapper.State.Success) {
                            this.cachedSettings = it
                        }
                    }
                }
                .onErrorReturn { ResponseToWrapperHandler().fromThrowable(it) }
        }
    }
}
