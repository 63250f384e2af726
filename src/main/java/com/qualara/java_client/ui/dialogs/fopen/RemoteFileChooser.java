package com.qualara.java_client.ui.dialogs.fopen;

import com.qualara.java_client.core.comp_util.IFileBrowseCallback;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * The client's file chooser: for opening a file or folder or saving a file, on this machine, or,
 * where a host program has set a file browse callback, through the host's own chooser (which
 * browses the server's files).
 */
public class RemoteFileChooser extends JFileChooser {
    private static final long serialVersionUID = 1L;

    /** What the chooser is for. */
    public enum ChooserType {
        OpenFile, OpenFolder, SaveFile
    }

    /** Which places the chooser offers: any (Generic), or any but the repository (GenericWithoutPES). */
    public enum ChooserOption {
        Generic, GenericWithoutPES
    }

    /**
     * Static, so one callback serves every chooser until it is set again; null means files are
     * chosen locally only.
     */
    private static IFileBrowseCallback sFileBrowseCallback = null;

    private final ChooserType mType;
    private final ChooserOption mOption;
    private final boolean mRemote;
    /** The folder to start in as given (a server's folder need not exist here). */
    private final String mStartFolder;
    private String mSelectedPath = null;

    public RemoteFileChooser(ChooserType type, ChooserOption option, String currentDirectory, boolean remote) {
        this(type, option, currentDirectory, remote, false);
    }

    /**
     * @param remote whether the files are the server's (chosen through the host's callback where
     *            one is set)
     * @param multiSelection whether several files may be chosen
     */
    public RemoteFileChooser(ChooserType type, ChooserOption option, String currentDirectory, boolean remote,
            boolean multiSelection) {
        super(currentDirectory);
        mType = type;
        mOption = option;
        mRemote = remote;
        // Kept as text for the host's chooser, which is given this string rather than a local
        // File.
        mStartFolder = currentDirectory;
        setMultiSelectionEnabled(multiSelection);
        // OpenFolder picks folders only; the other types pick files.
        setFileSelectionMode(type == ChooserType.OpenFolder ? DIRECTORIES_ONLY : FILES_ONLY);
        setDialogType(type == ChooserType.SaveFile ? SAVE_DIALOG : OPEN_DIALOG);
    }

    /** Lets a host program choose the files of the server with its own chooser. */
    public static void setFilebrowseCallback(IFileBrowseCallback callback) {
        sFileBrowseCallback = callback;
    }

    public static IFileBrowseCallback getFilebrowseCallback() {
        return sFileBrowseCallback;
    }

    /** Files may be saved in the host program (a host's file browse callback is set). */
    public static boolean enableSaveInModeler() {
        return sFileBrowseCallback != null;
    }

    public ChooserType getChooserType() {
        return mType;
    }

    public ChooserOption getChooserOption() {
        return mOption;
    }

    @Override
    public int showDialog(Component parent, String approveButtonText) {
        // Cleared so that a path from an earlier showing is not returned after a cancel or a local
        // choice.
        mSelectedPath = null;
        // Only remote choosers use the host's chooser, and only while a callback is set; otherwise
        // the Swing chooser opens.
        if (mRemote && sFileBrowseCallback != null) {
            FileFilter[] filters = getChoosableFileFilters();
            int result = sFileBrowseCallback.browseForServerFile(parent, getFileSelectionMode(), getDialogTitle(),
                    filters, mStartFolder, approveButtonText);
            if (result == APPROVE_OPTION) {
                mSelectedPath = sFileBrowseCallback.getSelectedFilePath();
                // Also set as the selected File so that getSelectedFile() agrees. The host gives
                // one path even when several files may be chosen.
                if (mSelectedPath != null) {
                    setSelectedFile(new File(mSelectedPath));
                }
            }
            return result;
        }
        return super.showDialog(parent, approveButtonText);
    }

    /** The path of the file chosen (the host's path where its chooser was used); null where none. */
    public String getSelectedFilePath() {
        // The host's path is returned as given, since new File() would turn its separators into
        // this machine's.
        if (mSelectedPath != null) {
            return mSelectedPath;
        }
        File f = getSelectedFile();
        return f == null ? null : f.getPath();
    }
}
