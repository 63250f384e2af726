package com.qualara.java_client.ui.doc_types.data.undo;

import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.undo.SpssUndoManager;

/**
 * The undo history of a data window. While an operation makes many changes (a paste, a batch of
 * case ids) it takes locks: undo locks keep its single changes out of the history, notification
 * locks keep the view from being told of each one; the operation clears them when done.
 */
public class DataUndoManager extends SpssUndoManager {
    private static final long serialVersionUID = 1L;

    private final SpssFrame mFrame;
    private int mUndoLocks = 0;
    private int mNotificationLocks = 0;

    public DataUndoManager(SpssFrame frame) {
        super(frame);
        mFrame = frame;
    }

    /** The window whose history it is. */
    public SpssFrame getSpssFrame() {
        return mFrame;
    }

    public synchronized void addUndoLock(int count) {
        mUndoLocks += count;
    }

    public synchronized void clearAllUndoLocks() {
        mUndoLocks = 0;
    }

    /** Whether changes are kept out of the history now. */
    public synchronized boolean isUndoLocked() {
        return mUndoLocks > 0;
    }

    public synchronized void addNotificationLock(int count) {
        mNotificationLocks += count;
    }

    public synchronized void clearAllNotificationLocks() {
        mNotificationLocks = 0;
    }

    /** Whether the view is not told of single changes now. */
    public synchronized boolean isNotificationLocked() {
        return mNotificationLocks > 0;
    }

    @Override
    public synchronized boolean addEdit(javax.swing.undo.UndoableEdit edit) {
        if (isUndoLocked()) {
            return false;
        }
        return super.addEdit(edit);
    }
}
