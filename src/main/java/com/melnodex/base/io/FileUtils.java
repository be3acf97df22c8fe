package com.melnodex.base.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtils {
    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static boolean delete(String path) {
        return new File(path).delete();
    }

    /**
     * The file's text, or null when it is absent or cannot be read.
     */
    public static String readFile(String path) {
        try {
            // Text is decoded with the platform's default charset. A missing file also throws
            // IOException and so gives null.
            return new String(Files.readAllBytes(new File(path).toPath()));
        } catch (IOException e) {
            return null;
        }
    }
}
