package com.melnodex.video.mgr;

import java.io.File;

import org.cocos2dx.javascript.App;

public class DirManager {
    /**
     * The folder of the app's own storage for the given number, made when missing.
     */
    public static String getDir(int id) {
        // For id 3 the folder is dir3 under the files dir; id -1 gives dir-1.
        File dir = new File(App.getContext().getFilesDir(), "dir" + id);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
