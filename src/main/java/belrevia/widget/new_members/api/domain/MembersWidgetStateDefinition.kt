/*
 * Glance state definition that keeps the new-members widget status in one DataStore file, read and
 * written through MembersWidgetStatusSerializer. Both getDataStore and getLocation ignore fileKey,
 * so every widget instance shares the same store and file.
 */
package belrevia.widget.new_members.api.domain

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition
import belrevia.widget.new_members.api.domain.models.MembersWidgetStatusSerializer
import belrevia.widget.new_members.api.domain.models.NewMembersWidgetStatus
import java.io.File

object MembersWidgetStateDefinition : GlanceStateDefinition<NewMembersWidgetStatus> {

    private const val dataStoreFileName = "membersWidgetDataStore"

    /**
     * The dataStore delegate keeps a single DataStore per process for this file name, and
     * getDataStore hands out that instance.
     */
    val Context.newMembersWidgetDataStore: DataStore<NewMembersWidgetStatus> by dataStore(
        dataStoreFileName,
        MembersWidgetStatusSerializer()
    )

    override suspend fun getDataStore(
        context: Context,
        fileKey: String
    ): DataStore<NewMembersWidgetStatus> {
        return context.newMembersWidgetDataStore
    }

    /**
     * Resolves the same path the delegate writes to, so Glance and DataStore point at one file.
     */
    override fun getLocation(context: Context, fileKey: String): File {
        return context.dataStoreFile(dataStoreFileName)
    }
}
