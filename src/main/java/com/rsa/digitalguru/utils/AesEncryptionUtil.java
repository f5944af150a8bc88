/*
 * Encrypts outgoing values and decrypts incoming text with one fixed AES key and IV from
 * IConstants. Both public helpers route through run(), and every failure is printed and turned
 * into empty text rather than thrown.
 */
package com.rsa.digitalguru.utils;

import android.util.Base64;

import com.rsa.digitalguru.common.IConstants;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128-CBC of the server protocol: every form value is sent encrypted and every reply body
 * comes back encrypted, both as Base64 text. A null value is taken as empty text, and a body that
 * does not decrypt gives empty text, which the callers' JSON parsing then refuses.
 */
public class AesEncryptionUtil {

    private static String run(int mode, byte[] input) throws Exception {
        // A new Cipher is created on every call, so concurrent callers share no cipher state.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key and IV are the UTF-8 bytes of the constants; a length AES does not accept makes
        // init throw, which the callers turn into empty text.
        cipher.init(mode, new SecretKeySpec(IConstants.AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IConstants.AES_IV.getBytes(StandardCharsets.UTF_8)));
        byte[] output = cipher.doFinal(input);
        // PKCS5 padding rounds up to 16-byte blocks: a 5-character ASCII value becomes 16 bytes,
        // sent as 24 Base64 characters with no line breaks.
        return mode == Cipher.ENCRYPT_MODE ? Base64.encodeToString(output, Base64.NO_WRAP)
                : new String(output, StandardCharsets.UTF_8);
    }

    public static String encrypt(String value) {
        try {
            return run(Cipher.ENCRYPT_MODE, (value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decrypt(String value) {
        if (value == null || value.trim().isEmpty()) return "";
        try {
            // Trimmed first so surrounding whitespace or a trailing newline in a reply does not
            // break Base64 decoding.
            return run(Cipher.DECRYPT_MODE, Base64.decode(value.trim(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
