// Stand-in for com.pasw.ui.swing.common.SimpleFileFilter (the maker's extension framework: a file chooser filter by file suffix).
package com.pasw.ui.swing.common;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts directories and the files whose names end in one of the suffixes (without the dot).
 */
public class SimpleFileFilter extends FileFilter {

    private final String description;
    private final String[] suffixes;

    public SimpleFileFilter(String description, String... suffixes) {
        this.description = description;
        this.suffixes = suffixes.clone();
    }

    public String[] getSuffixes() {
        return suffixes.clone();
    }

    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }
        String name = f.getName().toLowerCase();
        for (String s : suffixes) {
            if (name.endsWith("." + s.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    public String getDescription() {
        return description;
    }
}
