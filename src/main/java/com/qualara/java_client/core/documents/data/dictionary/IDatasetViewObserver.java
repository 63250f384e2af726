/*
 * Declares the callbacks a view of one dataset implements; ISpssDataSrc registers views of this
 * type through addObserver and removeObserver, and its own notifyRowCountEstablished has the same
 * signature as the one here.
 */
package com.qualara.java_client.core.documents.data.dictionary;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.server.messages.DataEditorMsg.CellValue;

import java.util.Vector;

/**
 * A view of a dataset (the data editor's windows): the data source tells its observers of each
 * change of its dictionary, its data and its state.
 */
public interface IDatasetViewObserver
{
    void notifyCloseDataSet(LocallyUniqueId dataSetId);

    void notifyStartOfDictionaryMods();

    void notifyEndOfDictionaryMods();

    void notifyVariableInserted(int index, ORIGINATOR_ID originator);

    void notifyVariablesInserted(Vector<Integer> indices, ORIGINATOR_ID originator);

    /**
     * The originator comes first here but last in notifyVariableInserted, so keep argument order
     * in mind when calling either.
     */
    void notifyVariableModified(ORIGINATOR_ID originator, int index);

    void notifyDatasetAttributesModified(ExtensionType attributeType);

    void notifyVariablesDeleted(int index, int quantity, int refIndex, ORIGINATOR_ID originator);

    void notifyVariablesMoved(int fromIndex, int toIndex, int where);

    void notifyRowCountEstablished(ORIGINATOR_ID originator);

    void notifyResetUndo();

    void notifyWeightVar(int index);

    void notifyFilterVar(int index);

    void notifyTrendsInfo();

    void notifySplitFile(boolean isSplit);

    void notifyDataModified(ORIGINATOR_ID originator);

    /**
     * A case number is a long and a variable index an int, as in ISpssDataSrc's rowCount and
     * columnCount.
     */
    void notifyCellValueFound(int varIndex, long caseNum, String value);

    void notifyStopFind(boolean searchSuccessful);

    /**
     * The results are the server's data editor message cell values.
     */
    void notifyReplaceResult(Vector<CellValue> results);

    void notifyVariableSetsChange(Vector<String> names);

    void notifyImputationInfo();

    void notifyImputationDisplayChange();

    void setDirtyFlag(boolean dirty);

    /**
     * Like notifyCloseDataSet, this is told which dataset it concerns.
     */
    void notifyPendingTransformation(LocallyUniqueId dataSetId, boolean isTransformed);

    void notifyFileName(String fileName, boolean modified);
}
