package com.qualara.java_client.core.documents.data.dictionary;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.documents.data.cache.IDataCache;
import com.qualara.java_client.core.documents.data.case_filter.ICaseFilter;
import com.qualara.java_client.core.resources.CoreResUtil;

import java.util.Map;
import java.util.Vector;

/**
 * A data set as the client holds it: its id, name and file, its variables (found, made and
 * inserted), its cases through its cache, filters and splits, its sets and attributes, its state
 * (modified, pending and temporary transformations, encoding) and the views that observe it.
 */
public interface ISpssDataSrc
{
    /** The kinds of sets read from the data set's extensions. */
    enum VarSetsType { kVariableSet, kMultipleResponseSets }

    /** Gives back the index of a variable made. */
    class ReturnIndex
    {
        /**
         * -1 until a variable's index is set, so a caller can tell when no index was given back.
         */
        private int mIndex = -1;

        public int getIndex()
        {
            return mIndex;
        }

        public void setIndex(int index)
        {
            mIndex = index;
        }
    }

    /** The name of the variable set of all the data set's variables. */
    String ALLVARIABLES = CoreResUtil.getString("IDS_VSETS_ALLVARIABLES");

    /** The name of the variable set of the variables made since the data set was read. */
    String NEWVARIABLES = CoreResUtil.getString("IDS_VSETS_NEWVARIABLES");

    LocallyUniqueId getDataSetId();

    String getDatasetName();

    void setDatasetName(String name);

    String getFileSpec();

    /** The number of variables. */
    int columnCount();

    /** The number of cases. */
    long rowCount();

    /** The value the back end uses as system-missing for this data set. */
    double getSystemMissing();

    /**
     * Indexes run from 0 to columnCount() - 1.
     */
    ISpssVariable getVariable(int index);

    /** The index of the variable of that id; negative where there is none. */
    int findVarIndex(LocallyUniqueId id);

    /** The index of the variable of that name; negative where there is none. */
    int findVarIndex(String name);

    /**
     * Makes a variable, numeric (type 0) or a string of the width given; its index is given back
     * through the index where one is passed.
     */
    ISpssVariable makeVariable(int numType, ReturnIndex newIndex);

    /**
     * Makes a variable like the spec. Its index comes back through newIndex where one is passed.
     */
    ISpssVariable makeVariable(ISpssVariable varSpec, ReturnIndex newIndex);

    /**
     * Puts the variable at the index given; the variables from that place on move one place up.
     */
    ISpssVariable insertVariable(int index, ISpssVariable varSpec);

    /**
     * May be null. CaseIterator and ColumnDataProvider check for that and give null values instead
     * of reading.
     */
    IDataCache getCacheMgr();

    int currentCaseSequenceNumber();

    ICaseFilter getCaseFilter();

    /**
     * Case indexes are longs, counted from 0 like rowCount's cases.
     */
    boolean isCaseFiltered(long caseIndex);

    int getNSplitVars();

    int getSplitVarIndex(int index);

    Vector<ISpssVariable> getMRVariables();

    Map<String, IVariableSet> getMultiResponseVariableMap();

    boolean isVariableInCurrentSet(ISpssVariable var);

    boolean isVariableInCurrentSet(int varIndex);

    IDatasourceAttributes getAttributes();

    void setAttributes(IDatasourceAttributes attributes);

    ITrendsInfo getTrendsInfo();

    boolean isModified();

    void setModified(boolean modified);

    boolean hasPendingTransformation();

    void setPendingTransformation(boolean pending);

    void setTempTransformation(boolean temporary);

    String getLastEncodingSetting();

    void setlastEncodingSetting(String encodingSetting);

    void addObserver(IDatasetViewObserver observer);

    void removeObserver(IDatasetViewObserver observer);

    /** Tells the observers that the data set's case count is known (the data window does once it has it). */
    void notifyRowCountEstablished(ORIGINATOR_ID originator);
}
