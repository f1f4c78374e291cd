package com.bratevan.net.data.main.chat

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream

/**
 * The body of a media message upload: the file at path, streamed in chunks. After each chunk
 * onProgress gets the message id and the percentage written so far.
 */
class UploadRequestBody(
    private val id: Int,
    private val path: String,
    private val onProgress: (id: Int, percentage: Int) -> Unit
) : RequestBody() {

    private val file = File(path)

    override fun contentType(): MediaType? = "application/octet-stream".toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val length = contentLength()
        val buffer = ByteArray(BUFFER_SIZE)
        var uploaded = 0L
        var lastPercentage = -1
        FileInputStream(file).use { input ->
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                sink.write(buffer, 0, read)
                uploaded += read
                val percentage = if (length > 0) (uploaded * 100 / length).toInt() else 100
                // Reported only when it changes, so a large file does not flood the listener.
                if (percentage != lastPercentage) {
                    lastPercentage = percentage
                    onProgress(id, percentage)
                }
            }
        }
    }

    private companion object {
        private const val BUFFER_SIZE = 8192
    }
}
