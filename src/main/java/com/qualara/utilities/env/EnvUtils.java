package com.qualara.utilities.env;

import com.qualara.utilities.functional.Tuple2;

import java.io.File;

/** Environment helpers. */
public class EnvUtils {

  private EnvUtils() {
  }

  /** The name of the variable through which this platform finds shared libraries. */
  public static String libraryPathVariable() {
    // Defaults to "", so a missing os.name falls through to LD_LIBRARY_PATH. Lower case, so "Mac
    // OS X" matches "mac".
    final String os = System.getProperty("os.name", "").toLowerCase();
    if (os.startsWith("windows")) {
      return "PATH";
    } else if (os.startsWith("mac")) {
      return "DYLD_LIBRARY_PATH";
    }
    return "LD_LIBRARY_PATH";
  }

  /**
   * The library path variable (name, value) with folder put in front of its current value; null
   * when folder is null or empty.
   */
  public static Tuple2<String, String> resolvePath(String folder) {
    if (folder == null || folder.isEmpty()) {
      return null;
    }
    final String name = libraryPathVariable();
    // Only reads this process's environment; the caller decides where to set the result.
    final String current = System.getenv(name);
    // On Linux, folder "/opt/lib" with current "/usr/lib" gives "/opt/lib:/usr/lib". An empty
    // current gives just "/opt/lib".
    final String value =
        current == null || current.isEmpty() ? folder : folder + File.pathSeparator + current;
    return new Tuple2<String, String>(name, value);
  }
}
