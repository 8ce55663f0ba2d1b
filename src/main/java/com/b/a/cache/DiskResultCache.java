package com.b.a.cache;

import android.content.Context;

import com.request.core.Result;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import okio.ByteString;

/**
 * Keeps each result as a serialized file in the app's cache folder, named by the MD5 of its key.
 */
public class DiskResultCache implements ResultCache {
    private final File dir;

    public DiskResultCache(Context context) {
        dir = new File(context.getCacheDir(), "result_cache");
    }

    @Override
    public void put(String key, Result result) {
        dir.mkdirs();
        File file = fileFor(key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(result);
        } catch (IOException e) {
            // A result that cannot be written is simply not cached.
            file.delete();
        }
    }

    /**
     * Returns null when nothing is stored under the key or the file cannot be read.
     */
    @Override
    public Result get(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (Result) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Every put and get opens and closes its own file, so nothing stays open to release.
     */
    @Override
    public void release() {

    }

    private File fileFor(String key) {
        return new File(dir, ByteString.encodeUtf8(key).md5().hex());
    }
}
