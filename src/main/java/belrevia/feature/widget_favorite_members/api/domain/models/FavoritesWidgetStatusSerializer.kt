/*
 * Lets androidx DataStore persist a FavoritesWidgetStatus as UTF-8 JSON text. readFrom decodes the
 * whole stream and returns defaultValue when decoding throws SerializationException.
 */
package belrevia.feature.widget_favorite_members.api.domain.models

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class FavoritesWidgetStatusSerializer : Serializer<FavoritesWidgetStatus> {
    /**
     * DataStore uses this ServiceError with an empty message when nothing has been stored yet, and
     * readFrom returns it for unreadable content.
     */
    override val defaultValue: FavoritesWidgetStatus
        get() = FavoritesWidgetStatus.ServiceError("")

    override suspend fun writeTo(
        t: FavoritesWidgetStatus,
        output: OutputStream
    ) {
        output.use {
            it.write(
                Json.encodeToString(FavoritesWidgetStatus.serializer(), t).encodeToByteArray()
            )
        }
    }

    override suspend fun readFrom(input: InputStream): FavoritesWidgetStatus {
        val data = input.readBytes().decodeToString()
        return try {
            Json.decodeFromString(FavoritesWidgetStatus.serializer(), data)
        } catch (ex: SerializationException) {
            defaultValue
        }
    }

}
