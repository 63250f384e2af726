/*
 * Turns the data set's notices into updates of one DataView. Dictionary notices (variables
 * inserted, modified, deleted or moved, variable sets, end of dictionary edits) rebuild both
 * tables through structure(). Data notices (row count, data modified, replace, imputation display)
 * redraw the cells through data(). Weight, filter, split file and pending transformation notices
 * pass a flag to the window. Most of the work is queued with SwingUtilities.invokeLater, so the
 * table models fire on the event thread whichever thread sends the notice. Close and undo reset
 * run at once, and several notices do nothing.
 */
package com.qualara.java_client.ui.doc_types.data;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.server.messages.DataEditorMsg.CellValue;
import com.qualara.java_client.core.documents.data.dictionary.ExtensionType;
import com.qualara.java_client.core.documents.data.dictionary.IDatasetViewObserver;

import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Tells a data window's view of the changes of its data set: the dictionary and the data are shown
 * again, the window's status bar follows the filter, weight, split file and pending
 * transformations.
 */
public class DatasetViewObserver implements IDatasetViewObserver {
    private final DataView mView;

    public DatasetViewObserver(DataView view) {
        mView = view;
    }

    /**
     * Queues DataView.refreshStructure, which fires a structure change on the grid model so its
     * columns are built again, and a data change on the variable view.
     */
    private void structure() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                mView.refreshStructure();
            }
        });
    }

    /**
     * Queues DataView.refreshData: the grid's cells are read again, but its columns stay as they
     * are.
     */
    private void data() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                mView.refreshData();
            }
        });
    }

    /**
     * Not queued. notifyCloseDataSetImpl finds the source through the view's data set id, removes
     * its observer, empties both models and then clears the id.
     */
    public void notifyCloseDataSet(LocallyUniqueId dataSetId) {
        mView.notifyCloseDataSetImpl(dataSetId);
    }

    /**
     * Does nothing. The rebuild comes from notifyEndOfDictionaryMods and from the single-variable
     * notices.
     */
    public void notifyStartOfDictionaryMods() {
    }

    public void notifyEndOfDictionaryMods() {
        structure();
    }

    public void notifyVariableInserted(int index, ORIGINATOR_ID originator) {
        structure();
    }

    public void notifyVariablesInserted(Vector<Integer> indices, ORIGINATOR_ID originator) {
        structure();
    }

    public void notifyVariableModified(ORIGINATOR_ID originator, int index) {
        structure();
    }

    public void notifyDatasetAttributesModified(ExtensionType attributeType) {
    }

    public void notifyVariablesDeleted(int index, int quantity, int refIndex, ORIGINATOR_ID originator) {
        structure();
    }

    public void notifyVariablesMoved(int fromIndex, int toIndex, int where) {
        structure();
    }

    public void notifyRowCountEstablished(ORIGINATOR_ID originator) {
        data();
    }

    /**
     * Runs on the calling thread and empties the window's undo history, so earlier edits can't be
     * undone.
     */
    public void notifyResetUndo() {
        mView.getUndoManager().discardAllEdits();
    }

    /**
     * A negative index means no weight variable. For example, 3 shows weighting on, and -1 shows
     * it off.
     */
    public void notifyWeightVar(final int index) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                mView.getFrame().updateWeightStatus(index >= 0);
            }
        });
    }

    public void notifyFilterVar(final int index) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                mView.getFrame().updateFilterStatus(index >= 0);
            }
        });
    }

    public void notifyTrendsInfo() {
    }

    public void notifySplitFile(final boolean isSplit) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                mView.getFrame().updateSplitFileStatus(isSplit);
            }
        });
    }

    public void notifyDataModified(ORIGINATOR_ID originator) {
        data();
    }

    /** A search found the value: its cell is selected. */
    public void notifyCellValueFound(final int varIndex, final long caseNum, String value) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                mView.doSelectCells(varIndex, varIndex, (int) caseNum, (int) caseNum);
            }
        });
    }

    public void notifyStopFind(boolean searchSuccessful) {
    }

    /**
     * The results aren't read; the whole grid is redrawn instead.
     */
    public void notifyReplaceResult(Vector<CellValue> results) {
        data();
    }

    public void notifyVariableSetsChange(Vector<String> names) {
        structure();
    }

    public void notifyImputationInfo() {
    }

    public void notifyImputationDisplayChange() {
        data();
    }

    public void setDirtyFlag(boolean dirty) {
    }

    public void notifyPendingTransformation(LocallyUniqueId dataSetId, final boolean isTransformed) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                mView.getFrame().updatePendingTransformation(isTransformed);
            }
        });
    }

    public void notifyFileName(String fileName, boolean modified) {
    }
}
