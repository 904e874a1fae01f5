/*
 * Keeps one instance per process, created by the first get call and rooted at an "ACache" folder
 * in the context's cache directory. Each entry is a file whose first line is the expiry time in
 * milliseconds, or -1 for none, followed by the value. A read checks that line before returning
 * the rest. The synchronized methods keep writes, reads and deletions from overlapping within the
 * process. I/O failures are swallowed, so a failed put loses the value silently and a failed read
 * returns null.
 */
package com.torravel.health.domain.other.cache;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Key/value text cache on disk (one file per key under the app's cache directory), each entry
 * with an optional lifetime in seconds; an expired entry reads as null and is deleted.
 */
public class ACache {

    /**
     * Created once and kept for the life of the process, so a Context passed to later get calls
     * has no effect.
     */
    private static ACache instance;

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) {
            instance = new ACache(new File(context.getCacheDir(), "ACache"));
        }
        return instance;
    }

    private File file(String key) {
        // The file name is the key's hashCode and its length; for example, key "ab" becomes
        // "3105_2". Any key text can therefore serve as a file name.
        return new File(dir, String.valueOf(key.hashCode()) + "_" + key.length());
    }

    public void put(String key, String value) {
        put(key, value, -1);
    }

    /**
     * @param saveTime lifetime in seconds; negative keeps the entry until removed
     */
    public synchronized void put(String key, String value, int saveTime) {
        if (value == null) {
            remove(key);
            return;
        }
        // The multiplication is done in long, so large lifetimes do not overflow int. For example,
        // saveTime 60 stores now + 60000, and saveTime 0 expires as soon as the clock moves past
        // now.
        long expiry = saveTime < 0 ? -1 : System.currentTimeMillis() + saveTime * 1000L;
        try {
            Files.write(file(key).toPath(), (expiry + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    public void put(String key, JsonObject value, int saveTime) {
        put(key, value == null ? null : value.toString(), saveTime);
    }

    public synchronized String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            int nl = text.indexOf('\n');
            long expiry = Long.parseLong(text.substring(0, nl));
            // Only a time strictly after the expiry counts as expired, and -1 never expires. A
            // file missing the header line, or with a non-numeric one, reaches the catch and reads
            // as null.
            if (expiry >= 0 && System.currentTimeMillis() > expiry) {
                f.delete();
                return null;
            }
            return text.substring(nl + 1);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public JsonObject getAsJSONObject(String key) {
        String s = getAsString(key);
        // Text that is not a JSON object makes this throw instead of returning null.
        return s == null ? null : JsonParser.parseString(s).getAsJsonObject();
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }
}
