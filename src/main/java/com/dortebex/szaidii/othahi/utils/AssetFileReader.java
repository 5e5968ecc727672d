/*
 * Reads a whole asset as UTF-8 text; the loaders call it on worker threads.
 */
package com.dortebex.szaidii.othahi.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class AssetFileReader {

    private AssetFileReader() {
    }

    /**
     * The whole asset is held in memory as one string. A missing or unreadable file becomes an
     * IllegalStateException naming the path, so callers need not handle a checked exception.
     */
    public static String readAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies up to 8 KB per read until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding only after all bytes are in keeps a multi-byte UTF-8 character whole even
            // when it straddles two reads.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read asset " + path, e);
        }
    }
}
