/*
 * Builds a device token by joining the device id and the current millisecond time with a colon. It
 * encrypts that with AES-CBC under a key hashed from two config values and returns it as Base64
 * with the random IV in front.
 */
package com.ixlevex.util

import android.annotation.SuppressLint
import android.util.Base64
import com.blankj.utilcode.util.PhoneUtils
import com.ixlevex.AppConfig
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@SuppressLint("MissingPermission")
fun createDeviceToken(): String {
    // The AES key is the MD5 digest of this string, so changing either config value changes the
    // key for every later token.
    val keyString = AppConfig.keySalt + AppConfig.htmlVersion

    val token = PhoneUtils.getDeviceId() + ":" + System.currentTimeMillis().toString()

    val key: ByteArray
    try {
        val md5 = MessageDigest.getInstance("MD5")
        md5.update(keyString.toByteArray())
        key = md5.digest()
    } catch (e: NoSuchAlgorithmException ) {
        e.printStackTrace()
        return ""
    }

    // An encryption failure is logged and yields an empty result, just as a missing MD5 provider
    // does, so callers never see an exception.
    try {
        return encryptAes(token, key)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return ""
}

private fun encryptAes(token: String, key: ByteArray): String {
    // An MD5 digest is exactly 16 bytes, so this range keeps the whole digest as an AES-128 key.
    val sk = key.copyOfRange(0, 16)
    val c: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    val sk_spec = SecretKeySpec(sk, "AES")
    val iv = ByteArray(16)
    // A fresh random IV per call means the same token text encrypts to different output each time.
    SecureRandom().nextBytes(iv)
    c.init(Cipher.ENCRYPT_MODE, sk_spec, IvParameterSpec(iv))

    val enc = c.doFinal(token.toByteArray())

    // Layout is 16 IV bytes then ciphertext; a 20-byte token pads to 32 bytes, giving 48 bytes
    // before Base64.
    val final = iv + enc

    return Base64.encodeToString(final, Base64.NO_WRAP)
}
