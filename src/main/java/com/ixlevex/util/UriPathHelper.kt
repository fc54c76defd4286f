package com.ixlevex.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Turns a picked file's Uri into a path on disk: a file Uri gives its path, a media Uri the file
 * the media store keeps, and any other content Uri a copy in the cache dir. Null if none can be had.
 */
object UriPathHelper {

    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        val resolver = context.contentResolver
        try {
            resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column >= 0 && it.moveToFirst() && !it.isNull(column)) return it.getString(column)
            }
        } catch (e: Exception) {
            // Providers without a DATA column end up copied below.
        }
        val input = resolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, "picked_" + System.currentTimeMillis())
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.path
    }
}
