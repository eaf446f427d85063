/*
 * Encrypts a request string with a fixed key and returns it as single-line Base64.
 */
package com.aldelia.logic.utils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import android.util.Base64;

/**
 * Encrypts the request text that RequestManager posts as the form field "param": DES/ECB/PKCS5Padding
 * over the UTF-8 bytes, Base64 (no line breaks) out. The courier backend decrypts with the same key.
 */
public class DesEncryptor {

    private static final String KEY = "kdlogic8";
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(Charset.forName("UTF-8")), "DES"));
        // PKCS5 pads to whole 8-byte blocks: 5 bytes encrypt to 8 and give 12 Base64 characters,
        // while exactly 8 bytes gain a full padding block and give 24. ECB with a fixed key maps
        // equal text to equal output.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
    }
}
