/*
 * Exposes one method that builds its cipher on each call, so an instance holds no cipher state and
 * the key field is only a value for callers to pass in.
 */
package com.rsa.digitalguru.Encrypt;

import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Disguises the names of downloaded content and thumbnail files. The name is encrypted with
 * AES-128-CBC under a fixed key and IV and returned as one-line URL-safe Base64 (no "/", so it
 * can stand in a file name). The same name always gives the same result: callers re-encrypt a
 * name to find the file they saved earlier.
 */
public class ContentEncryption {

    /** Fixed 16-character key that callers pass back to encrypt(). */
    public final String key = "RobiContentKey16";

    /** Fixed IV, so the output stays deterministic. */
    private static final String IV = "RobiContentIv_16";

    public String encrypt(String plain, String key) throws IOException, NoSuchAlgorithmException,
            InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException,
            BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key must be 16, 24 or 32 bytes in UTF-8, or init throws InvalidKeyException.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(IV.getBytes("UTF-8")));
        // PKCS5 pads to whole 16-byte blocks: a 10-byte name becomes 16 bytes and a 16-byte name
        // becomes 32, since a full extra block is added.
        byte[] output = cipher.doFinal(plain.getBytes("UTF-8"));
        // Padding "=" is kept, so 16 bytes encode to 24 characters; NO_WRAP keeps the result on
        // one line.
        return Base64.encodeToString(output, Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
