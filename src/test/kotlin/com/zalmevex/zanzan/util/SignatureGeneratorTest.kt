package com.zalmevex.zanzan.util

import android.util.Base64
import app.config.AppConfig
import com.zalmevex.zanzan.api.Api
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignatureGeneratorTest {

    @After
    fun resetOffset() {
        AppConfig.serverTimeOffset = 0
    }

    private fun digest(algorithm: String, text: String) =
        MessageDigest.getInstance(algorithm).digest(text.toByteArray(Charsets.UTF_8))

    /** Decrypts as the server would, with the settings the native library reads. */
    private fun decrypt(sign: String): String {
        // For AES-256 the key is the SHA-256 of the key string, otherwise its MD5 (16 bytes,
        // AES-128); the IV is always the MD5 of the IV string.
        val key = digest(if (Api.getAesBit() == 256) "SHA-256" else "MD5", Api.getAesKey())
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(digest("MD5", Api.getAesIv())))
        return String(cipher.doFinal(Base64.decode(sign, Base64.NO_WRAP)), Charsets.UTF_8)
    }

    @Test
    fun signDecryptsToTheDigestOfTheSortedHeadersAndParameters() {
        // A 60 s server offset shifts the timestamp, and the window allows 5 s for the run.
        AppConfig.serverTimeOffset = 60_000
        val before = System.currentTimeMillis()
        val headers = mutableMapOf("version" to "1", "did" to "a b", "access-token" to "tok")
        val parameters = mapOf("phone" to "13800000000", "code" to "12&34")

        // The plaintext has the form digest||timestamp||random.
        val parts = decrypt(SignatureGenerator.generateSign(headers, parameters)).split("||")

        assertEquals(3, parts.size)
        val timestamp = parts[1].toLong()
        val random = parts[2].toInt()
        assertTrue(timestamp - before in 60_000..65_000)
        assertTrue(random in 100000..999999)
        // Keys are sorted, names and values are upper-cased and URL-encoded (space becomes +, &
        // becomes %26), and pairs are joined by &; headers come first, then parameters, then
        // timestamp and random with no separator.
        val canonical = "ACCESS-TOKEN=TOK&DID=A+B&VERSION=1" + "CODE=12%2634&PHONE=13800000000" + timestamp + random
        // The expected value is the upper-case hex of the MD5.
        val expected = digest("MD5", canonical).joinToString("") { String.format("%02X", it) }
        assertEquals(expected, parts[0])
    }

    @Test
    fun emptyParametersSignTheHeadersAlone() {
        // With no parameters, nothing comes between the headers and the timestamp.
        val parts = decrypt(SignatureGenerator.generateSign(mapOf("os" to "15"), emptyMap())).split("||")
        val expected = digest("MD5", "OS=15" + parts[1] + parts[2]).joinToString("") { String.format("%02X", it) }
        assertEquals(expected, parts[0])
    }
}
