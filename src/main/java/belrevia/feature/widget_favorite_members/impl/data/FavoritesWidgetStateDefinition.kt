/*
 * Supplies Glance widgets with a FavoritesWidgetStatus held in one DataStore file. Both overrides
 * ignore fileKey, so every widget instance shares a single state stored in
 * "favoritesWidgetDataStore".
 */
package belrevia.feature.widget_favorite_members.impl.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition
import belrevia.feature.widget_favorite_members.api.domain.models.FavoritesWidgetStatus
import belrevia.feature.widget_favorite_members.api.domain.models.FavoritesWidgetStatusSerializer
import java.io.File

internal object FavoritesWidgetStateDefinition : GlanceStateDefinition<FavoritesWidgetStatus> {

    /**
     * The dataStore delegate yields a single DataStore instance for this file within the process,
     * which is what getDataStore hands back.
     */
    val Context.favoritesWidgetDataStore: DataStore<FavoritesWidgetStatus>
            by dataStore(
                fileName = "favoritesWidgetDataStore",
                serializer = FavoritesWidgetStatusSerializer()
            )

    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<FavoritesWidgetStatus> =
        context.favoritesWidgetDataStore

    override fun getLocation(context: Context, fileKey: String): File =
        context.dataStoreFile("favoritesWidgetDataStore")
}
