// Stand-in for com.ibm.spss.textanalytics.utils.ZipUtils (the maker's text analytics utilities: unzipping).
package com.ibm.spss.textanalytics.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    /** Unzips an archive into a directory; entries that would land outside it are refused. */
    public static void doUnzip(String zipFile, String targetDir) throws IOException {
        File target = new File(targetDir).getCanonicalFile();
        InputStream in = new FileInputStream(zipFile);
        try {
            ZipInputStream zip = new ZipInputStream(in);
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                File out = new File(target, e.getName()).getCanonicalFile();
                if (!out.toPath().startsWith(target.toPath())) {
                    throw new IOException("zip entry outside the target: " + e.getName());
                }
                if (e.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    Files.copy(zip, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } finally {
            in.close();
        }
    }
}
