package com.qualara.java_client.core.documents.data;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.ICoreDocument;
import com.qualara.java_client.core.documents.ICoreDocumentUIAgent;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.OBS;

import java.io.File;

/**
 * A data document (a data set open in the client) as its window, the output and the syntax
 * manager see it: its data set's id and name, its variables, its flags and its listeners.
 */
public interface IDataDocument extends ICoreDocument
{
    /**
     * Opens the data file under its own name; the overload below shows it under another file.
     */
    boolean openDocument(File fileSpec);

    /** Opens the data file, shown under the other file given (the file it stands for). */
    boolean openDocument(File fileSpec, File displayFileSpec);

    void closeDocument();

    /** The document's file was renamed to the path given. */
    void notifyFileSpecChange(String fileSpec);

    /** The data set the document shows. */
    ISpssDataSrc getDataSrc();

    /**
     * The id DataMgr finds the document by; clearAllDocuments hands it to destroyClientDataSet.
     */
    LocallyUniqueId getDatasetId();

    String getDatasetName();

    void setDatasetName(String datasetName);

    /** The encoding the data was last read or saved in. */
    String getlastEncodingSetting();

    void setLastEncodingSetting(String lastEncodingSetting);

    /** Whether the data set has no variables. */
    boolean isDocumentEmpty();

    /** The number of variables. */
    int columnCount();

    /** The number of cases. */
    long rowCount();

    /**
     * index counts from 0 among the columnCount() variables.
     */
    ISpssVariable getVariable(int index);

    /** The value of a case (row) of a variable (column). */
    OBS getCellValue(long row, int column);

    /** Clears the cached data. */
    void releaseMemory();

    /**
     * DataMgr.onDatasetModified sets this whenever the data source's modified flag changes.
     */
    void setModifiedFlag(boolean modified);

    boolean getPromptToSaveFlag();

    void setPromptToSaveFlag(boolean prompt);

    /**
     * The window the document asks for what only the interface can do, such as printing.
     */
    void setUIAgent(ICoreDocumentUIAgent uiAgent);

    void addDocListener(IDataDocListener listener);

    void removeDocListener(IDataDocListener listener);
}
