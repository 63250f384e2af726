package com.qualara.shared.core_tools.system;

public class OSInfo {
  public enum OSType {
    UNKNOWN,
    WIN,
    MAC,
    LINUX,
    AIX,
    HPUX,
    SOLARIS
  }

  /**
   * Cached after the first lookup, since the os.name property is read only once.
   */
  private static OSType sOSType = null;

  public static OSType getOSType() {
    if (sOSType == null) {
      String osName = System.getProperty("os.name", "Windows").toLowerCase();
      // The "win" substring test runs first, so any name containing "win" maps to WIN, before the
      // prefix checks.
      if (osName.indexOf("win") >= 0) {
        sOSType = OSType.WIN;
      } else if (osName.startsWith("mac os x")) {
        sOSType = OSType.MAC;
      } else if (osName.startsWith("linux")) {
        sOSType = OSType.LINUX;
      } else if (osName.startsWith("aix")) {
        sOSType = OSType.AIX;
      } else if (osName.startsWith("hp-ux")) {
        sOSType = OSType.HPUX;
      } else if (osName.startsWith("sunos")) {
        sOSType = OSType.SOLARIS;
      } else {
        sOSType = OSType.UNKNOWN;

        assert (false);
      }
    }

    return sOSType;
  }

  public static boolean isMacOSXLeopardOrLater() {
    boolean macOsXLeopardOrLater = false;

    if (getOSType() == OSType.MAC) {
      String version = System.getProperty("os.version", "");
      int lastDotIndex = version.lastIndexOf(".");
      // for Mac OS X 10.10 and newer, we need to throw away the update number
      // (e.g. turn "10.10.4" into just "10.10")
      if (lastDotIndex != version.indexOf(".")) {
        version = version.substring(0, lastDotIndex);
        lastDotIndex = version.lastIndexOf(
            ".");  // now the 'minor' extension would be the last dot
      }

      // Counts the digits after the last dot: "10.5" gives 4 - 2 - 1 = 1, and "10.12" gives 5 - 2
      // - 1 = 2.
      int afterDotLastLength = version.length() - lastDotIndex - 1;
      // it's Mac OS-X 10.5 (Leopard) or later if the major version is 10 and
      // the single-digit minor version is 5 or higher
      if (afterDotLastLength == 1 && Double.valueOf(version) >= 10.5) {
        macOsXLeopardOrLater = true;
      }
      // for versions 10.10+ we're going to evaluate string versions
      if (afterDotLastLength > 1) {
        int differ = version.compareTo("10.10");
        if (version.compareTo("10.10") >= 0) {
          macOsXLeopardOrLater = true;
        }
      }
    }

    return macOsXLeopardOrLater;
  }

  public static boolean isMacOSXLionOrLater() {
    boolean macOsXLionOrLater = false;

    if (getOSType() == OSType.MAC) {
      String version = System.getProperty("os.version", "");
      int lastDotIndex = version.lastIndexOf(".");
      // for Mac OS X 10.10 and newer, we need to throw away the update number
      // (e.g. turn "10.10.4" into just "10.10")
      if (lastDotIndex != version.indexOf(".")) {
        version = version.substring(0, lastDotIndex);
        lastDotIndex = version.lastIndexOf(
            ".");  // now the 'minor' extension would be the last dot
      }

      int afterDotLastLength = version.length() - lastDotIndex - 1;
      // it's Mac OS X 10.7 (Lion) if the major version is 10 and
      // the minor version is 7 and higher
      if (Double.valueOf(version) >= 10.7) {
        macOsXLionOrLater = true;
      }
      // two-digit minor versions (10.10+) don't compare correctly as numbers
      if (afterDotLastLength > 1 && version.compareTo("10.10") >= 0) {
        macOsXLionOrLater = true;
      }
    }

    return macOsXLionOrLater;
  }

  public static boolean isWindowsVista() {
    String osName = System.getProperty("os.name", "Windows").toLowerCase();
    // Requires "vista" after index 0, so a name that starts with "vista" does not match.
    return osName.indexOf("win") >= 0 && osName.indexOf("vista") > 0;
  }

  public static boolean isWindows7() {
    String osName = System.getProperty("os.name", "Windows").toLowerCase();
    return osName.equals("windows 7");
  }

  public static boolean isWindowsXP() {
    String osName = System.getProperty("os.name", "Windows").toLowerCase();
    return osName.indexOf("win") >= 0 && osName.indexOf("xp") > 0;
  }

  public static boolean isX64() {
    String osArch = System.getProperty("os.arch", "x86").toLowerCase();
    // This is true only on Windows, for any architecture other than x86.
    return getOSType() == OSType.WIN && !osArch.equals("x86");
  }

  public static boolean is64Bit() {
    return System.getProperty("sun.arch.data.model", "32").equals("64");
  }
}
