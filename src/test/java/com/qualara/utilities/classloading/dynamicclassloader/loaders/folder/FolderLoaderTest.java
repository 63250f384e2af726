/*
 * Writes a jar holding one text entry into a new folder under target. It opens a folder loader on
 * that folder by a relative path and reads the entry through the URL the loader returns.
 */
package com.qualara.utilities.classloading.dynamicclassloader.loaders.folder;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Test;

/**
 * A folder loader serves the resources of the jars in its folder.
 */
public class FolderLoaderTest {

    @Test
    public void resourceOfAJarInARelativeFolderOpens() throws Exception {
        // The folder is made inside target, relative to the working directory, so the loader can
        // be given the relative path target/ followed by the folder name.
        File dir = Files.createTempDirectory(new File("target").toPath(), "jars").toFile();
        File jar = new File(dir, "one.jar");
        // try-with-resources closes the jar before the loader reads it, so the jar's central
        // directory has been written by then.
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            out.putNextEntry(new JarEntry("note.txt"));
            out.write("hello".getBytes(StandardCharsets.UTF_8));
        }
        FolderLoader loader = new FolderLoader("target/" + dir.getName());
        try {
            // The resource is asked for by entry name alone, without naming the jar.
            URL url = loader.getResource("note.txt");
            try (InputStream in = url.openStream()) {
                assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } finally {
            loader.release();
            jar.delete();
            dir.delete();
        }
    }
}
