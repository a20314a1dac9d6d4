/*
 * Encrypts text with AES in CBC mode with PKCS5 padding and returns the ciphertext as single-line
 * Base64. The constructor hashes the key string into the AES key and the IV string into the IV.
 * Each encrypt call then re-initialises the one Cipher with that key and IV, so equal input under
 * the same settings always gives equal output. encryptWithDefaults builds a new instance from the
 * Api settings on every call.
 */
package com.zalmevex.zanzan.util;

import android.util.Base64;

import com.zalmevex.zanzan.api.Api;

import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private Cipher cipher;
    private Key key;

    private IvParameterSpec iv;
    /**
     * Used as the IV when the constructor is given a null IV string.
     */
    private static final IvParameterSpec zeroIv = new IvParameterSpec(new byte[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0});

    private static byte[] digest(String algorithm, String utf8str) {
        try {
            return digest(algorithm, utf8str.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public static String encryptWithDefaults(String utf8str) {
        return (new AesCipher(Api.INSTANCE.getAesKey(),
                Api.INSTANCE.getAesBit(),
                Api.INSTANCE.getAesIv())).encrypt(utf8str);
    }

    private static byte[] digest(String algorithm, byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(bytes);
            return md.digest();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    private void initCipher() {
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }


    /**
     * A bit value of 256 hashes the key with SHA-256 into 32 bytes, giving AES-256; any other
     * value hashes it with MD5 into 16 bytes, giving AES-128. A non-null IV string is MD5-hashed,
     * which gives exactly the 16-byte block size.
     */
    public AesCipher(String keyStr, int bit, String iv) {
        if (bit==256)
            key = new SecretKeySpec(digest("SHA-256", keyStr), "AES");
        else
            key = new SecretKeySpec(digest("MD5", keyStr), "AES");
        if (iv==null)
            this.iv = this.zeroIv;
        else
            this.iv = new IvParameterSpec(digest("MD5", iv));
        initCipher();
    }

    public String encrypt(String utf8str) {
        try {
            return encrypt(utf8str.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public String encrypt(byte[] bytes) {
        try {
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            // PKCS5 padding always adds between 1 and 16 bytes. So 5 input bytes become 16 cipher
            // bytes and 24 Base64 characters, and 16 input bytes become 32 bytes and 44
            // characters.
            return new String(Base64.encode(cipher.doFinal(bytes), Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
