/*
 * Encrypts strings with AES under the key in KEY and returns the ciphertext as Base64 text, and
 * reverses that. Only the Base64 pair is public, and each call builds its own key spec and cipher,
 * so no cipher state is shared between calls.
 */
package com.sollazo.beibei.api.encryption

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object AES256 {

    // 32字节的AES秘钥
    private val KEY = ByteArray(32)

    private fun generateSecretKey(): SecretKey {
        // 以AES算法用秘钥字节数组生成安全秘钥
        return SecretKeySpec(KEY, "AES")
    }

    private fun newCipher(): Cipher {
        // 创建一个BC提供的AES算法、ECB运算模式、PKCS7填充的加密对象
        return Cipher.getInstance("AES/ECB/PKCS7Padding", "BC")
    }

    private fun encrypt(data: ByteArray): ByteArray {
        // 使用AES算法加密传入的字节数组，并返回加密后的字节数组
        val secretKey = generateSecretKey()
        return newCipher().run {
            init(Cipher.ENCRYPT_MODE,secretKey)
            doFinal(data)
        }
    }

    private fun decrypt(data: ByteArray): ByteArray {
        // 使用AES算法解密传入的字节数组，并返回解密后的字节数组
        val secretKey = generateSecretKey()
        return newCipher().run {
            init(Cipher.DECRYPT_MODE,secretKey)
            doFinal(data)
        }
    }

    fun encryptBase64(data: String):String {
        // Base64.DEFAULT wraps the output into lines, and the decode in decryptBase64 accepts
        // those line breaks.
        return Base64.encodeToString(encrypt(data.toByteArray()), Base64.DEFAULT)
    }

    fun decryptBase64(data: String):String {
        return String(decrypt(Base64.decode(data, Base64.DEFAULT)), Charsets.UTF_8)
    }
}
