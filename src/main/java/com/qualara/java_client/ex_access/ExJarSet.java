package com.qualara.java_client.ex_access;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.comp_util.FileLocationsUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * The set of jars an external caller needs to reach the client: the jars of the client's lib
 * folder under its home and of the common folder beside it. Loaded once, they become the
 * thread's context class loader (with the caller's loader as parent), so that the client's
 * classes looked up by name are found.
 */
public class ExJarSet {

    private static boolean sInitialized = false;

    private ExJarSet() {
    }

    /** The folder of the files the client shares with the other products installed with it. */
    public static String getCommonFilePath() {
        return FileLocationsUtil.getCommonDirectoryPath();
    }

    /**
     * Loads the jar set, once.
     */
    public static synchronized void initializeJarSet() {
        if (sInitialized) {
            return;
        }
        // Set before anything is loaded, so a failed or empty scan is not tried again on later
        // calls.
        sInitialized = true;

        List<URL> urls = new ArrayList<URL>();
        String home = VersionInfo.getStatisticsHome();
        if (home != null) {
            addJars(new File(home, "lib"), urls);
        }
        addJars(new File(getCommonFilePath()), urls);
        // With no jars found, the context class loader is left unchanged.
        if (urls.isEmpty()) {
            return;
        }
        // Only the calling thread's context loader changes. Other threads do not see the jars.
        ClassLoader parent = Thread.currentThread().getContextClassLoader();
        if (parent == null) {
            parent = ClassLoader.getSystemClassLoader();
        }
        Thread.currentThread().setContextClassLoader(new URLClassLoader(urls.toArray(new URL[urls.size()]), parent));
    }

    private static void addJars(File folder, List<URL> urls) {
        // listFiles gives null for a missing or unreadable folder, which is then skipped.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Matched case-insensitively, so "X.JAR" counts too. Jars are added in the order
            // listFiles returns them, which is not sorted.
            if (f.isFile() && f.getName().toLowerCase().endsWith(".jar")) {
                try {
                    urls.add(f.toURI().toURL());
                } catch (MalformedURLException e) {
                    // a file's URI always makes a URL
                }
            }
        }
    }
}
