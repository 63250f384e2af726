package com.qualara.java_client.core.documents.data;

/**
 * Listens to a data document (its window): told when it is saved, closed and when its data set
 * is renamed.
 */
public interface IDataDocListener
{
    /** The document was saved under the name given. */
    void notifySaveDocument(String name);

    void notifyCloseDocument();

    /** The data set was renamed; the old name is given. */
    void notifyDatasetNameChange(String oldName);
}
