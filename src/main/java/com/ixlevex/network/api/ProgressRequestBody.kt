package com.ixlevex.network.api

import java.io.File
import java.io.FileInputStream
import java.net.URLConnection
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Streams a file as a request body and reports, as the bytes are written, how much of it has
 * gone out. The media type is guessed from the file name.
 */
class ProgressRequestBody(
    private val file: File,
    private val listener: UploadProgressListener
) : RequestBody() {

    interface UploadProgressListener {
        /**
         * Called each time the written share of the file reaches a new whole percent, 0 to 100.
         */
        fun onProgress(percent: Int)
    }

    override fun contentType(): MediaType? =
        (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = file.length()
        val buffer = ByteArray(BUFFER_SIZE)
        var written = 0L
        var reported = -1
        FileInputStream(file).use { input ->
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                sink.write(buffer, 0, read)
                written += read
                val percent = if (total > 0) (written * 100 / total).toInt() else 100
                if (percent != reported) {
                    reported = percent
                    listener.onProgress(percent)
                }
            }
        }
        if (reported == -1) listener.onProgress(100)
    }

    companion object {
        private const val BUFFER_SIZE = 8192
    }
}
