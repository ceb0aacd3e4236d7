/*
 * Reads files back from the local cache rooted at resPath, the same root VersionWebClient writes
 * under.
 */
package com.tt.version;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 本地资源缓存，位于 resPath 下
 */
public class ResManager {

    /**
     * Paths are joined by plain concatenation, so "/data/res" plus "/a.png" gives
     * "/data/res/a.png".
     */
    public static String resPath;

    /**
     * The cached file's bytes, or an empty array when it is not cached.
     */
    public static byte[] getRes(String path) {
        File file = new File(resPath + path);
        // A folder or a missing file gives an empty array, the same result as an empty cached
        // file.
        if (!file.isFile()) {
            return new byte[0];
        }
        try {
            InputStream in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads 4096-byte chunks until read returns -1, so a file of any length is copied
            // whole.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }
}
