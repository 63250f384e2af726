// Stand-in for com.ibm.spss.textanalytics.utils.FileUtils (the maker's text analytics utilities: file copying and deleting).
package com.ibm.spss.textanalytics.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {

    /** Copies a directory and everything under it. */
    public static void copyDirectory(File from, File to) throws IOException {
        if (!from.isDirectory()) {
            throw new IOException("not a directory: " + from);
        }
        if (!to.isDirectory() && !to.mkdirs()) {
            throw new IOException("cannot create " + to);
        }
        File[] children = from.listFiles();
        if (children == null) {
            throw new IOException("cannot list " + from);
        }
        for (File f : children) {
            File target = new File(to, f.getName());
            if (f.isDirectory()) {
                copyDirectory(f, target);
            } else {
                Files.copy(f.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Deletes a file or directory (with recursive, all it holds); true when it is gone. */
    public static boolean deletePath(String path, boolean recursive) {
        return delete(new File(path), recursive);
    }

    private static boolean delete(File f, boolean recursive) {
        if (recursive && f.isDirectory()) {
            File[] children = f.listFiles();
            if (children != null) {
                for (File c : children) {
                    delete(c, true);
                }
            }
        }
        return f.delete() || !f.exists();
    }
}
