/*
 * Joins a folder path and a file name through java.io.File.
 */
package com.melnodex.base.io;

import java.io.File;

public class PathUtils {
    public static String join(String dir, String name) {
        return new File(dir, name).getPath();
    }
}
