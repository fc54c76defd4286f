package com.ixlevex.util

import android.graphics.Bitmap
import android.webkit.MimeTypeMap
import java.io.ByteArrayOutputStream

/**
 * local img path는 server image path의 파일 이름에 s_를 접두사로 붙임.
 */
fun toLocalPath(path: String):String {
    if (path.startsWith("file://")) return path

    var res = ""
    // "a/b/c.jpg" becomes "a/b/s_c.jpg". A trailing slash is dropped first, so "a/b/" becomes
    // "a/s_b".
    val parts = Regex("/").split(path, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
    parts.forEachIndexed  { index, it ->
        if ((parts.size - 1) > index) {
            res += it + "/"
        } else {
            res += "s_" + it
        }
    }
    return res
}

fun bitmapToJpegBytes(bitmap: Bitmap): ByteArray {
    // 압축을 위한 OutPutStream 생성
    return ByteArrayOutputStream().let {
        // JPEG, 품질 100 으로 압축
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)

        // 압축 시킨 OutPutStream 을 ByteArray 로 변환
        it.toByteArray()
    }
}

fun getMimeType(url: String): String? {
    var type: String? = null
    val extension = MimeTypeMap.getFileExtensionFromUrl(url)
    if (extension != null) {
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
    return type
}

fun isGifUrl(url: String):Boolean {
    if (url.length > 3) {
        // Only the last three characters are compared, ignoring case, so "x.gif?v=1" is not
        // matched.
        val extension = url.substring(url.length - 3)
        if (extension.equals("gif", ignoreCase = true)) {
            return true
        }
    }
    return false
}
