package com.qualara.java_client.ui;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.DocType;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.Dialog;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Keeps the client's open document windows: the order they were opened in, the last one activated,
 * and the designated window of each document type (the one output, syntax and procedures go to).
 */
public class SpssFrameMgr {

    /** How far a new window is put below and to the right of the last active one. */
    private static final int NEW_FRAME_OFFSET = 20;

    private static SpssFrameMgr sInstance = null;

    /**
     * Guarded by this manager's monitor. Loops that call into the windows iterate the copy from
     * getOpenDocuments, so a window closing during the loop does not disturb them.
     */
    private final List<SpssFrame> mFrames = new ArrayList<SpssFrame>();
    /**
     * At most one window per document type. removeDocument drops a closed window from here too.
     */
    private final Map<DocType, SpssFrame> mDesignated = new HashMap<DocType, SpssFrame>();
    private SpssFrame mLastActive = null;
    private boolean mModifyOutputDialogActive = false;

    public static synchronized SpssFrameMgr getSpssFrameMgr() {
        if (sInstance == null) {
            sInstance = new SpssFrameMgr();
        }
        return sInstance;
    }

    private SpssFrameMgr() {
    }

    /**
     * Callers hold the lock. Adding a window twice does nothing, and the first window of a type
     * becomes its designated one unless another already is.
     */
    private void add(SpssFrame frame) {
        if (frame != null && !mFrames.contains(frame)) {
            mFrames.add(frame);
            if (!mDesignated.containsKey(frame.docType())) {
                mDesignated.put(frame.docType(), frame);
            }
        }
    }

    /** The open windows, in the order they were opened. */
    public synchronized SpssFrame[] getOpenDocuments() {
        return mFrames.toArray(new SpssFrame[mFrames.size()]);
    }

    /** How many windows of the type are open. */
    public synchronized int openDocumentCount(DocType type) {
        int count = 0;
        for (SpssFrame frame : mFrames) {
            if (frame.docType() == type) {
                count++;
            }
        }
        return count;
    }

    /** The window last activated; the last one opened where it has closed; null with none open. */
    public synchronized SpssFrame getLastActiveFrame() {
        if (mLastActive != null && mFrames.contains(mLastActive)) {
            return mLastActive;
        }
        // Falls back to the most recently opened window. For example, with windows opened A, B, C
        // and the active B closed, C is returned.
        return mFrames.isEmpty() ? null : mFrames.get(mFrames.size() - 1);
    }

    public synchronized void setActivatedFrame(SpssFrame frame) {
        // a window that closed while it was being activated (its data set gone) stays closed
        if (!frame.isDisplayable()) {
            return;
        }
        add(frame);
        // Activation also registers a window not yet known, so a window is kept from its first
        // activation on.
        mLastActive = frame;
    }

    /** Brings the last active window to the front again (after a dialog closed over it). */
    public void reactivateCurrentFrame() {
        // Not synchronized: getLastActiveFrame takes the lock itself, and the window calls run
        // without it.
        SpssFrame frame = getLastActiveFrame();
        if (frame != null) {
            frame.toFront();
            frame.requestFocus();
        }
    }

    /** Places a new window a step below and right of the last active one, and keeps it. */
    public synchronized void positionNewFrame(SpssFrame frame) {
        SpssFrame last = getLastActiveFrame();
        // A window is never offset from itself or from a hidden window. For example, a last window
        // at (100, 50) puts the new one at (120, 70).
        if (last != null && last != frame && last.isShowing()) {
            Point p = last.getLocation();
            frame.setLocation(p.x + NEW_FRAME_OFFSET, p.y + NEW_FRAME_OFFSET);
        }
        add(frame);
    }

    /** Makes the window the designated one of its document type. */
    public synchronized void designateWindow(SpssFrame frame) {
        add(frame);
        // Put after add, so this overrides whatever designation add may have made for a new
        // window.
        mDesignated.put(frame.docType(), frame);
    }

    public synchronized boolean isDesignated(SpssFrame frame) {
        // Compared by identity: a different window of the same type is not designated.
        return frame != null && mDesignated.get(frame.docType()) == frame;
    }

    /** The designated window of the type; null where none of the type is open. */
    public synchronized SpssFrame getDesignatedWindow(DocType type) {
        return mDesignated.get(type);
    }

    /** The designated window of the type (as getDesignatedWindow). */
    public SpssFrame getDesignatedFrame(DocType type) {
        return getDesignatedWindow(type);
    }

    /**
     * Forgets a closed window; where it was designated, the last opened window of its type becomes
     * the designated one.
     */
    public synchronized void removeDocument(SpssFrame frame) {
        mFrames.remove(frame);
        if (mLastActive == frame) {
            mLastActive = null;
        }
        // The successor is the latest-opened remaining window of the same type. For example, with
        // syntax windows S1, S2, S3 and S3 designated and closed, S2 takes over. With none left,
        // the type has no designated window.
        if (mDesignated.get(frame.docType()) == frame) {
            mDesignated.remove(frame.docType());
            for (int i = mFrames.size() - 1; i >= 0; i--) {
                if (mFrames.get(i).docType() == frame.docType()) {
                    mDesignated.put(frame.docType(), mFrames.get(i));
                    break;
                }
            }
        }
    }

    /** Refreshes the toolbars of the syntax windows (the data sets they can run on changed). */
    public void updateSyntaxWindows() {
        for (SpssFrame frame : getOpenDocuments()) {
            if (frame.docType() == DocType.SYNTAX_DOC) {
                frame.updateToolbarEnableStatus();
            }
        }
    }

    /**
     * Shows whether the data set has transformations pending in its data windows and in the
     * windows of other types (which show the state of the active data set).
     */
    public void updatePendingTransformation(LocallyUniqueId datasetId, boolean pending) {
        for (SpssFrame frame : getOpenDocuments()) {
            if (frame instanceof DataFrame) {
                // A null datasetId updates no data window, but it still updates every window of
                // the other types.
                if (datasetId != null && datasetId.equals(((DataFrame) frame).getDatasetId())) {
                    frame.updatePendingTransformation(pending);
                }
            } else {
                frame.updatePendingTransformation(pending);
            }
        }
    }

    /** Closes the data windows whose data set the back end no longer holds (not one that has none yet). */
    public void removedDisconnectedDataFrames() {
        for (SpssFrame frame : getOpenDocuments()) {
            if (frame instanceof DataFrame) {
                LocallyUniqueId id = ((DataFrame) frame).getDatasetId();
                // A data window with no data set id yet has nothing to lose and is kept.
                if (id != null && DataMgr.getDataMgr().getDataSource(id) == null) {
                    // its document closed with the data set: the window goes as one that shows none
                    frame.doDocumentClose();
                    frame.setVisible(false);
                    frame.dispose();
                }
            }
        }
    }

    /** Whether a modal dialog is showing. */
    public boolean anyModalDialogsRunning() {
        for (Window w : Window.getWindows()) {
            // Looks at every window of the JVM, not only the ones this manager keeps.
            if (w instanceof Dialog && w.isShowing() && ((Dialog) w).isModal()) {
                return true;
            }
        }
        return false;
    }

    public boolean isModifyOutputDialogActive() {
        return mModifyOutputDialogActive;
    }

    public void setModifyOutputDialogActive(boolean active) {
        mModifyOutputDialogActive = active;
    }

    /** Adds one item per open window ("1 title", "2 title" ...) that brings the window to the front. */
    public void addDocumentMenuItems(JMenu menu) {
        SpssFrame[] frames = getOpenDocuments();
        for (int i = 0; i < frames.length; i++) {
            // Numbered from 1 in opening order, as in addDocumentMenuItemsToMenuTable, so the two
            // lists match while no window opens or closes between the calls.
            JMenuItem item = new JMenuItem(new WindowAction(frames[i], i + 1));
            menu.add(item);
        }
    }

    /** Lists the window items (as addDocumentMenuItems makes them) under menuString in the table. */
    public void addDocumentMenuItemsToMenuTable(Vector<String> table, String menuString) {
        SpssFrame[] frames = getOpenDocuments();
        for (int i = 0; i < frames.length; i++) {
            // For example, menuString "Window" and a second window titled "Output1" give "Window>2
            // Output1".
            table.add(menuString + ">" + (i + 1) + " " + frames[i].getTitle());
        }
    }

    /** The Window menu's item of one open window. */
    private static class WindowAction extends SpssAction {
        private static final long serialVersionUID = 1L;
        private final SpssFrame mFrame;

        WindowAction(SpssFrame frame, int number) {
            super("window_document");
            mFrame = frame;
            putValue(NAME, number + " " + frame.getTitle());
        }

        public void actionPerformed(ActionEvent e) {
            // Clears only the iconified bit, so a window that was also maximized comes back
            // maximized: ICONIFIED|MAXIMIZED_BOTH becomes MAXIMIZED_BOTH.
            if ((mFrame.getExtendedState() & SpssFrame.ICONIFIED) != 0) {
                mFrame.setExtendedState(mFrame.getExtendedState() & ~SpssFrame.ICONIFIED);
            }
            mFrame.toFront();
            mFrame.requestFocus();
        }
    }
}
