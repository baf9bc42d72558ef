/*
 * Reads a whole asset into memory in 4096-byte chunks and decodes it as UTF-8. getJson is static,
 * so the singleton returned by get() holds no state that the call uses.
 */
package com.dorrito.gz.util;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file of the app's assets as text.
 */
public class JsonGetUtil {

    private static final String TAG = "JsonGetUtil";
    private static final JsonGetUtil INSTANCE = new JsonGetUtil();

    private JsonGetUtil() {
    }

    public static JsonGetUtil get() {
        return INSTANCE;
    }

    /**
     * The asset's whole text (UTF-8), or "" when it cannot be read.
     */
    public static String getJson(Context context, String fileName) {
        // try-with-resources closes the stream on success and on failure alike.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding only after all bytes are collected keeps a multi-byte character that is
            // split across two reads intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "cannot read asset " + fileName, e);
            return "";
        }
    }
}
