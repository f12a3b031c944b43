/*
 * Encrypts strings to lowercase hex AES/CBC/PKCS5Padding ciphertext and decrypts them back, using
 * a key and IV read from AppConfig.appSettings when the companion first loads. encrypt and decrypt
 * reject empty input, hand off to private workers that build a new Cipher on every call, and turn
 * any exception into null, so callers only ever get a string or null.
 */
package com.telrobex.langya.util

import android.text.TextUtils
import com.telrobex.langya.common.AppConfig
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@Suppress("unused")
class CryptoUtil {

    companion object AesCodec {

        /**
         * Both values are read once at companion initialization. The IV's UTF-8 bytes must be 16
         * long for CBC, or cipher.init throws and the caller receives null.
         */
        private val ivParameterSpec = AppConfig.appSettings.getIv()
        private val key = AppConfig.appSettings.getKey()

        @JvmStatic
        fun decrypt(securityPhone: String?): String? = try {
            if (TextUtils.isEmpty(securityPhone)) null else decryptWithKey(securityPhone, key)
        } catch (e: Exception) { null }

        @JvmStatic
        fun encrypt(phone: String?): String? = try {
            if (TextUtils.isEmpty(phone)) null else encryptWithKey(phone!!, key)
        } catch (e: Exception) { null }

        private fun encryptWithKey(value: String, key: String?): String? {
            if (key == null) return null
            if (key.length != 16) return null
            val secretKey = SecretKeySpec(key.toByteArray(charset = Charsets.UTF_8), "AES") //AES加密数据块长度为128bit（16Byte），密钥长度则可以是128bit、192bit、256bit中的任意一个。
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val ivBytes = ivParameterSpec.toByteArray(charset = Charsets.UTF_8)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(ivBytes))
            val encryptedBytes: ByteArray = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
            // PKCS5 padding fills whole 16-byte blocks, so an 11-byte input becomes 16 bytes and
            // 32 hex characters; lowercase undoes the uppercase from bytesToHex.
            return bytesToHex(encryptedBytes).lowercase()
        }

        private fun decryptWithKey(value: String?, key: String?): String? {
            if (key == null) return null
            return try {
                if (key.length != 16) return null
                val secretKey = SecretKeySpec(key.toByteArray(Charset.forName("ASCII")), "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val ivBytes = ivParameterSpec.toByteArray(charset = Charsets.UTF_8)
                cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(ivBytes))
                // Hex digits of either case parse, and a non-hex character throws, which yields
                // null.
                val encryptedBytes = hexToBytes(value)
                String(cipher.doFinal(encryptedBytes), Charsets.UTF_8)
            } catch (e: Exception) { null }
        }

        //bytes转换成hex
        private fun bytesToHex(bytes: ByteArray): String {
            var hexResult = ""
                for (index in bytes.indices) {
                    // Masking with 0xFF makes negative bytes positive, so -3 becomes 253, which
                    // gives fd; a single digit such as 5 is padded to 05.
                    val hex = (bytes[index].toInt() and 0xFF).toString(16)
                    hexResult += if (hex.length == 1) "0$hex" else hex
                }
            return hexResult.uppercase()
        }

        //hex转换成bytes
        private fun hexToBytes(value: String?): ByteArray? {
            if (value == null) return null
            val length = value.length
            if (length % 2 == 1) return null
            val b = ByteArray(length / 2)
            for (index in b.indices) {
                val helperIndex = index * 2
                // Each pair becomes one byte: ff parses to 255, which toByte stores as -1.
                b[index] = value.substring(helperIndex, helperIndex + 2).toInt(16).toByte()
            }
            return b
        }
    }
}
