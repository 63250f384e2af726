/*
 * Normalises the configured root folder path into one absolute, forward-slash form and writes it
 * back into Config only when the value changed. The raw value comes from Config, or from
 * ConfigDefaults when the configured value is empty. It then passes through three steps in a fixed
 * order: backslash replacement, file URL resolution, and anchoring of paths that don't start with
 * a slash. The boolean result tells the caller whether Config was reloaded.
 */
package com.qualara.ae.helpers;

import com.qualara.utilities.config.Config;
import com.qualara.utilities.config.ConfigDefaults;
import com.qualara.utilities.path.Path;

import java.util.Properties;

public class ConfigHelper {
    public static boolean updateRootFolderPath() {
        boolean modified = false;
        
        String rootPath = Config.getString("root.folder.path", "");
        if (rootPath.isEmpty()) {
            rootPath = ConfigDefaults.getPropertyValue("root.folder.path");
        }
        
        // Backslashes are turned into slashes before the later prefix checks run, so those checks
        // only see forward slashes: "C:\data" becomes "C:/data".
        if (rootPath.indexOf('\\') > -1) {
            rootPath = rootPath.replace('\\', '/');
            modified = true;
        }

        if (rootPath.startsWith("file://")) {
            rootPath = new Path(rootPath).asAbsolute().asString();
            modified = true;
        }

        // A drive-letter path is not resolved against user.dir; it only gains a leading slash, so
        // "C:/data" ends as "/C:/data".
        if (!rootPath.startsWith("/")) {
            if (!isWindowsAbsolutePath(rootPath)) {
                Path root = new Path("file", System.getProperty("user.dir"));
                rootPath = root.appendPart(rootPath).asAbsolute().asString();
            }

            if (isWindowsAbsolutePath(rootPath)) {
                rootPath = "/" + rootPath;
            }

            modified = true;
        }
        
        if (modified) {
            Properties p = new Properties();
            p.put("root.folder.path", rootPath);
            Config.load(p);
        }
        
        return modified;
    }
    
    /**
     * Needs at least three characters, so a bare "C:" is not treated as a drive path.
     */
    private static boolean isWindowsAbsolutePath(String filePath) {
        return (filePath.length() > 2 && Character.isLetter(filePath.charAt(0)) && filePath.charAt(1) == ':');
    }
}
