/*
 * Turns a wrapped list of settings blocks into a wrapped list of settings categories, keeping the
 * wrapper's state as it is.
 */
package belrevia.feature.app_settings.impl.data

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.app_settings.api.domain.models.SettingsBlock
import belrevia.feature.app_settings.api.domain.models.SettingsCategory

/**
 * Мапит список настроек в список категорий
 */
private object SettingsBlockToCategoryMapper : (EntityWrapper<List<SettingsBlock>>) -> EntityWrapper<List<SettingsCategory>> {
    /**
     * Data is mapped only on Success; any other state keeps its state but carries null data, and a
     * Success with null data also stays null.
     */
    override fun invoke(it: EntityWrapper<List<SettingsBlock>>): EntityWrapper<List<SettingsCategory>> = EntityWrapper(
        state = it.state,
        data = when (it.state == EntityWrapper.State.Success) {
            // Gives one category per block, in the same order.
            true -> it.data?.map { block: SettingsBlock ->
                when (block.blockId) {
                    // This when has no else branch, so a new BlockId needs its own case here
                    // before the code compiles.
                    SettingsBlock.BlockId.ChangeEmail -> SettingsCategory.ChangeEmail
                    SettingsBlock.BlockId.PushNotifications -> SettingsCategory.PushNotifications
                    SettingsBlock.BlockId.InAppNotifications -> SettingsCategory.InAppNotifications
                    SettingsBlock.BlockId.MessagesFilter -> SettingsCategory.MessagesFilter
                    SettingsBlock.BlockId.EmailNotifications -> SettingsCategory.EmailNotifications
                }
            }

            else -> null
        }
    )
}
