package com.qualara.utilities.io;

import com.qualara.utilities.functional.Tuple2;

import java.io.File;

/** File helpers. */
public class FileUtils {

  private FileUtils() {
  }

  /** Deletes the folder (or file) and everything under it; true when it is gone. */
  public static boolean deleteFolder(File folder) {
    if (folder == null || !folder.exists()) {
      return true;
    }
    // listFiles gives null for a plain file or an unreadable folder; then only the delete below is
    // tried.
    final File[] children = folder.listFiles();
    if (children != null) {
      for (final File child : children) {
        // Results of the children are not checked; a child left behind makes the folder's own
        // delete fail, and false is returned.
        deleteFolder(child);
      }
    }
    return folder.delete();
  }

  /** The name split at its last '.': ("data", "csv") for "data.csv", ("data", "") for "data". */
  public static Tuple2<String, String> getNameAndExtension(String name) {
    if (name == null) {
      return new Tuple2<String, String>(null, "");
    }
    // A dot before the last separator is not an extension: "a.b/c" gives ("a.b/c", "").
    final int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
    final int dot = name.lastIndexOf('.');
    // Equal only when both are -1. A leading dot counts: ".bashrc" gives ("", "bashrc").
    if (dot <= slash) {
      return new Tuple2<String, String>(name, "");
    }
    return new Tuple2<String, String>(name.substring(0, dot), name.substring(dot + 1));
  }

  /** The path with '/' and '\' both turned into this platform's separator. */
  public static String fixFileSeparatorChar(String path) {
    if (path == null) {
      return null;
    }
    return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
  }
}
