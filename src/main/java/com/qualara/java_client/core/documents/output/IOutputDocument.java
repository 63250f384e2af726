package com.qualara.java_client.core.documents.output;

import com.qualara.java_client.core.documents.ICoreDocument;
import com.qualara.java_client.core.documents.ICoreDocumentUIAgent;
import com.qualara.java_client.core.documents.output.header.HeaderItem;
import com.qualara.java_client.core.documents.output.header.RootItem;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.GraphExportOptions;
import com.qualara.shared.export.IExportOptions.ObjectToExport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * An output document (viewer) as the output manager, the exporters, printing and production jobs
 * see it: its name and file, its items and procedures, its password, lock and state, its export, and how it is
 * opened, saved and closed.
 */
public interface IOutputDocument extends ICoreDocument
{
    /** The kind of file the document is kept in: a viewer file or a web report. */
    enum OutputDocType { VIEWER_SPV, WEB_SPW }

    /** Whether a password is given as typed or mangled (or not said). */
    enum EncryptPW { UNSPECIFIED, CLEAR, MANGLED }

    /** Whether the document is locked against editing (or not said). */
    enum Lock { UNSPECIFIED, ON, OFF }

    /** Whether the document's window opens minimized (or not said). */
    enum Minimized { UNSPECIFIED, ON, OFF }

    /** Whether models are stored with the document. */
    enum StoreModel { NO, YES }

    /** The name the document is known by in syntax. */
    String getOutputDocumentName();

    void setDocName(String docName);

    /**
     * Items are counted and indexed with long values, unlike the int child counts of the tree.
     */
    long getItemCount();

    IOutputItem getItemAtIndex(long index);

    /** The number of children of an item in the document's tree. */
    int getChildNodeCount(IOutputItem item);

    /**
     * The item at a path of child indexes from the root, level by level (null where an index is
     * past the children).
     */
    IOutputItem getNodeByBFS(List<Integer> idList);

    /**
     * The item at a preorder position (the root is 0), searched from an item at the position
     * given.
     */
    IOutputItem getNodeByDFS(IOutputItem item, int current, int position);

    /** The root of the document's tree. */
    RootItem getRootItem();

    /**
     * Adds a procedure's items under their heading to the document.
     *
     * @param autoscript Whether the procedure's autoscripts run.
     */
    boolean addProcedure(HeaderItem head, boolean autoscript);

    /** Modifies the items the selection picks, by each of the specifications. */
    boolean modifyOutput(IModifySpecification selection, ArrayList<IModifySpecification> specifications);

    OutputManager getOutputManager();

    IPageSetupInfo getPageSetupInfo();

    /** Appends text to the document's log. */
    void notifyOutputLog(String contents);

    /**
     * The password comes with a flag saying whether it is mangled, as EncryptPW tells typed from
     * mangled.
     */
    String getPassword();

    boolean getPasswordMangled();

    /**
     * Sets the password and its mangled flag together, so the two agree.
     */
    void setPassword(String password, boolean passwordMangled);

    /**
     * lock() reads the lock setting; lock(Lock) changes it.
     */
    Lock lock();

    void lock(Lock lock);

    void setMinimized(Minimized minimized);

    void setStoreModel(StoreModel storeModel);

    void setAllowSpvPivoting(boolean allow);

    /**
     * The modified flag and the prompt-to-save flag are set separately.
     */
    void setModifiedFlag(boolean modified);

    void setPromptToSaveFlag(boolean prompt);

    void setVersionCheckListener(IVersionCheckListener listener);

    ICoreDocumentUIAgent getUIAgent();

    /**
     * Opens from the file itself, with no other file standing for it.
     */
    boolean openDocument(File fileSpec);

    /**
     * Opens the document from a file, which the viewer is told is the other file given (a
     * decrypted or repository copy stands for its original).
     */
    boolean openDocument(File fileSpec, File originalFileSpec);

    void closeDocument();

    /** The document's export settings. */
    DocumentExportOptions getExportOption();

    /**
     * The overload below adds whether the export runs in the background.
     */
    void export(DocumentExportOptions exportOptions, GraphExportOptions chartOptions, String path,
            ObjectToExport objects);

    /** Exports, in the background (with a progress window) or not. */
    void export(DocumentExportOptions exportOptions, GraphExportOptions chartOptions, String path,
            ObjectToExport objects, boolean background);
}
