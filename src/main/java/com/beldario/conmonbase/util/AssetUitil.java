/*
 * Copies the asset into memory through a 4 KB buffer and decodes the bytes as UTF-8 only at the
 * end, so a character split across two reads still decodes whole.
 */
package com.beldario.conmonbase.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a bundled asset file as UTF-8 text.
 */
public class AssetUitil {

    public static String getStringFormAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing or unreadable asset yields null.
            return null;
        }
    }
}
