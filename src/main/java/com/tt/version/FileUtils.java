/*
 * Writes a byte array to a file in one go, replacing any earlier contents, and reports success as
 * a boolean.
 */
package com.tt.version;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件写入
 */
public class FileUtils {

    /**
     * Writes the whole file, making its folders first.
     */
    public static boolean writeFile(File file, byte[] data) {
        // The result of mkdirs is ignored; if the folders cannot be made, the open below throws
        // and false is returned.
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(data);
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
