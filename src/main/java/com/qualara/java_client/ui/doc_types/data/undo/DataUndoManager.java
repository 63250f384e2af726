package com.qualara.java_client.ui.doc_types.data.undo;

import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.undo.SpssUndoManager;

/**
 * The undo history of a data window. While an operation writes a value that is not to be undone
 * (a case id), it takes undo locks that keep the change out of the history, and clears them when
 * done. The notification locks that a batch of case ids takes hold nothing back: nothing waits on them.
 */
public class DataUndoManager extends SpssUndoManager {
    private static final long serialVersionUID = 1L;

    private final SpssFrame mFrame;
    private int mUndoLocks = 0;

    public DataUndoManager(SpssFrame frame) {
        super(frame);
        mFrame = frame;
    }

    /** The window whose history it is. */
    public SpssFrame getSpssFrame() {
        return mFrame;
    }

    /**
     * Locks add up, but they are only ever cleared all at once, not one at a time.
     */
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

    /** Does nothing: no notification waits on these locks. */
    public void addNotificationLock(int count) {
    }

    /** Does nothing: no notification waits on these locks. */
    public void clearAllNotificationLocks() {
    }

    @Override
    public synchronized boolean addEdit(javax.swing.undo.UndoableEdit edit) {
        // While locked, the edit is refused with false, so it never enters the history. This check
        // and the add run under the same monitor as the lock methods.
        if (isUndoLocked()) {
            return false;
        }
        return super.addEdit(edit);
    }
}
