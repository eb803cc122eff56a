package com.talrodor.shoppingguide.network;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/** Builds the signed request parameters the API wants (app_key, timestamp and an MD5 sign). */
public final class ParamUtils {

    private static final String APP_KEY = "762337";
    private static final String APP_SECRET = "sg-762337-secret";

    private ParamUtils() {
    }

    /**
     * A parameter value as the API wants it: null gives "", anything else is trimmed (Retrofit
     * does the URL encoding).
     */
    public static String encode(String value) {
        // Example: " a b " becomes "a b"; inner spaces stay.
        return value == null ? "" : value.trim();
    }

    /**
     * Copies the params as strings and adds app_key, timestamp (epoch seconds) and sign: the MD5
     * (lowercase hex) of the params sorted by key, joined as k=v with &, followed by the secret.
     */
    public static Map<String, String> signParams(Map<String, ?> params, Context context) {
        // TreeMap keeps the keys sorted, which is the order the sign text needs.
        TreeMap<String, String> signed = new TreeMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Null keys are dropped because TreeMap would throw on them.
                if (entry.getKey() != null) {
                    Object value = entry.getValue();
                    // A null value becomes "" and still enters the sign text as "k=".
                    signed.put(entry.getKey(), value == null ? "" : String.valueOf(value));
                }
            }
        }
        // Drops any caller-supplied sign so it can't feed into its own hash.
        signed.remove("sign");
        // Added after the copy, so callers can't override app_key or timestamp.
        signed.put("app_key", APP_KEY);
        signed.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));

        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            // Values are joined raw, not URL-encoded. {r=ddq/rounds} gives
            // "app_key=…&r=ddq/rounds&timestamp=…".
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // APP_SECRET is appended with no '&' before it.
        text.append(APP_SECRET);
        signed.put("sign", md5(text.toString()));
        return signed;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Two hex digits per byte, high nibble first. Masking drops the sign bits, so byte
                // -1 gives "ff".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must support MD5 and UTF-8, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
