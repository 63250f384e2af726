/*
 * Edits a file browser's filters as table rows of description and extensions, read from the
 * browser's definition when opened and written back to it on OK.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.props_ui;

import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas.FileSystemBrowserObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;

import java.awt.Frame;

/** Edits the file filters of a file browser: each filter's description and the extensions it takes ("*.sav"). */
@SuppressWarnings("serial")
public class FileFilterDlg extends TableEditDlg {
    private final FileSystemBrowserObject mBrowser;

    public FileFilterDlg(Frame owner, FileSystemBrowserObject browser) {
        super(owner, BuilderResUtil.getString("IDS_FILE_FILTER"), new Object[] { BuilderResUtil.getString("IDS_FILE_FILTER"),
            BuilderResUtil.getString("IDS_VALUE") });
        mBrowser = browser;
        // Called after mBrowser is set, since load reads it.
        open();
    }

    @Override
    protected Object[] newRow(int index) {
        // A new row starts with an empty description and the pattern *.*.
        return new Object[] { "", "*.*" };
    }

    @Override
    protected void load() {
        for (String[] filter : mBrowser.getBrowserDef().getFileFilters()) {
            mModel.addRow(new Object[] { filter[0], filter[1] });
        }
    }

    @Override
    protected void store() {
        // The list is cleared and refilled in table order; a row whose trimmed extension text is
        // empty is dropped, while an empty description is kept.
        mBrowser.getBrowserDef().getFileFilters().clear();
        for (int row = 0; row < mModel.getRowCount(); row++) {
            if (text(row, 1).length() > 0) {
                mBrowser.getBrowserDef().getFileFilters().add(new String[] { text(row, 0), text(row, 1) });
            }
        }
    }
}
