/*
 * Converts the widget status to and from UTF-8 JSON for DataStore, using the generated kotlinx
 * serializer of NewMembersWidgetStatus. Content that cannot be decoded falls back to a
 * ServiceError default instead of failing the read.
 */
package belrevia.widget.new_members.api.domain.models

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class MembersWidgetStatusSerializer : Serializer<NewMembersWidgetStatus> {
    /**
     * DataStore uses this when the file does not exist yet, and readFrom returns it for bad
     * content; each get builds a new instance.
     */
    override val defaultValue: NewMembersWidgetStatus
        get() = NewMembersWidgetStatus.ServiceError("")

    override suspend fun readFrom(input: InputStream): NewMembersWidgetStatus {
        // Only SerializationException is caught, so malformed JSON yields defaultValue while
        // stream I/O errors still reach DataStore.
        return try {
            Json.decodeFromString(
                deserializer = NewMembersWidgetStatus.serializer(),
                string = input.readBytes().decodeToString()
            )
        } catch (e: SerializationException) {
            defaultValue
        }
    }

    override suspend fun writeTo(t: NewMembersWidgetStatus, output: OutputStream) {
        val bytes = Json.encodeToString(
            NewMembersWidgetStatus.serializer(),
            t
        ).encodeToByteArray()
        output.use {
            it.write(bytes)
        }
    }
}
