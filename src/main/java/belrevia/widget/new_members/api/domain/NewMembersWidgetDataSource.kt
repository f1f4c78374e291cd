package belrevia.widget.new_members.api.domain

import belrevia.widget.new_members.api.domain.models.NewMembersWidgetStatus

/**
 * The new members widget's data: the stored status it draws and the refresh from the backend.
 */
interface NewMembersWidgetDataSource {

    suspend fun updateNewMembersWidgetItems()

    suspend fun getWidgetDataFlow(): NewMembersWidgetStatus

    /**
     * The stored status, as the widgets draw it.
     */
    suspend fun fetchItems(): NewMembersWidgetStatus = getWidgetDataFlow()

    /**
     * Loads the members from the backend into the store.
     */
    suspend fun loadCachedItems() = updateNewMembersWidgetItems()
}
