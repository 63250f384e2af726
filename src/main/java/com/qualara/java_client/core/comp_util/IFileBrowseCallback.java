package com.qualara.java_client.core.comp_util;

import java.awt.Component;

import javax.swing.filechooser.FileFilter;

/**
 * Lets the user choose a file on the server through a chooser the caller provides.
 */
public interface IFileBrowseCallback
{
    /**
     * Shows the chooser.
     *
     * @return JFileChooser.APPROVE_OPTION when the user chose a file, which
     *         getSelectedFilePath then gives.
     */
    int browseForServerFile(Component parent, int fileSelectionMode, String dialogTitle,
            FileFilter[] filters, String curFolderPath, String approveButtonText);

    /** The path of the file last chosen. */
    String getSelectedFilePath();

    /** Whether the file name may be used. */
    boolean validateFilePath(Component parent, String filename);
}
