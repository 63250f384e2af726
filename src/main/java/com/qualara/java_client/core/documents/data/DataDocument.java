package com.qualara.java_client.core.documents.data;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.fopen.RefFile;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.comp_util.PES_Repository;
import com.qualara.java_client.core.comp_util.PassEncrypt;
import com.qualara.java_client.core.comp_util.PesFile;
import com.qualara.java_client.core.documents.AppMgr;
import com.qualara.java_client.core.documents.CoreDocument;
import com.qualara.java_client.core.documents.MRUMgr;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.core.resources.CoreResUtil;

import java.io.File;
import java.util.Vector;

/**
 * Data Document gateway to the DataSrc.
 *
 */
public class DataDocument extends CoreDocument implements IDataDocument {

    protected static int sDatasetCounter = 0;
    protected ISpssDataSrc mDataSrc = null;
    private Vector<IDataDocListener> mDocListeners = new Vector<IDataDocListener>();

    public DataDocument(ISpssDataSrc dataSrc) {
        mDataSrc = dataSrc;
        setDocNameFromFilePath(mDataSrc.getFileSpec());
    }

    public static String getNextFreeDatasetName() {
        return getNextFreeDatasetName(false);
    }

    /**
     * Generate a free dataset name.
     */
    public static String getNextFreeDatasetName(boolean getNonWarningName) {

        String nextFree = "";

        // Get setting for 'Only 1 dataset allowed'
        boolean onlyOneDataset = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("general")
                .getBoolean("only_one_dataset", false);

        // When only one dataset is allowed, the single fixed name is reused unless the caller asks
        // for a unique name anyway.
        if (!onlyOneDataset || getNonWarningName) // Generate an unique name
        {
            boolean foundFree = true;
            // The count is read once before the loop; a source added while the loop runs is not
            // checked.
            int dataSetCnt = DataMgr.getDataMgr().dataSourceCount();

            // Each pass consumes a counter value even when the name is rejected, so the numbers
            // handed out can skip; the loop ends only when no open data source holds the name.
            do {
                foundFree = true;
                nextFree = CoreResUtil.getDataSetName() + incrementCounter();

                for (int i = 0; i < dataSetCnt; i++) {
                    // Names are compared case-insensitively, so a name differing only in case from
                    // an existing dataset is treated as taken and the next counter value is tried.
                    if (DataMgr.getDataMgr().getDataSource(i).getDatasetName().equalsIgnoreCase(nextFree)) {
                        foundFree = false;
                        break;
                    }
                }
            } while (foundFree == false);
        } else // Only one dataset allowed, so (re)use the same name
        {
            nextFree = CoreResUtil.getSingleDataSetName();
        }

        return nextFree;
    }

    /**
     * Executes a DATASET NAME command to the front-end with the next available
     * dataset name.
     */
    public static void runSetDatasetName(boolean createDuplicateDataset) {
        // ensure we're connected (for Syntax)
        SyntaxMgr syntaxMgr = SyntaxMgr.getSyntaxMgr();
        // Nothing is sent when there is no connection, and the caller gets no signal of that.
        if (syntaxMgr.isConnected() == true) {
            StringBuffer szSyntax = new StringBuffer();
            // Unless a duplicate dataset is wanted, the command is prefixed with an underscore;
            // otherwise the plain DATASET NAME command is sent.
            if (createDuplicateDataset == false) {
                szSyntax.append("_");
            }
            szSyntax.append("DATASET NAME ")
                .append(getNextFreeDatasetName())
                .append(" WINDOW=FRONT.\n");
            syntaxMgr.executeSyntax(szSyntax.toString(), false);
        }
    }

    public static void runSetDatasetName() {
        runSetDatasetName(true);
    }

    public static void pasteSetDatasetName() {
        String nextFree = getNextFreeDatasetName();
        String szSyntax = "DATASET NAME " + nextFree + " WINDOW=FRONT.\n";
        SyntaxMgr.getSyntaxMgr().pasteSyntax(szSyntax);
    }

    /**
     * Executes NEW FILE and sets the new dataset name.
     */
    public static boolean newFrameViaSyntax() {
        // ensure we're connected (for Syntax)
        SyntaxMgr syntaxMgr = SyntaxMgr.getSyntaxMgr();
        // The dataset name is set only after NEW FILE succeeds, so a failed NEW FILE leaves the
        // current name untouched.
        if ((syntaxMgr.isConnected() == true)
                && (syntaxMgr.executeSyntax("NEW FILE.\n") == true)) {

            // set the datasetname
            runSetDatasetName();
            return true;
        }

        return false;
    }

    @Override
    public boolean openDocument(File inFile) {
        boolean bSuccess = false;
        // A null or unreadable file returns false without any syntax being run.
        if ((inFile != null) && (inFile.canRead() == true)) {
            // quotes inside the quoted path are doubled
            String szSyntax = "GET FILE='" + inFile.getPath().replace("'", "''") + "'.\n";
            bSuccess = SyntaxMgr.getSyntaxMgr().executeSyntax(szSyntax);
        }

        return bSuccess;
    }

    @Override
    public boolean openDocument(File inFile, File displayFileSpec) {
        return openDocument(inFile);
    }

    @Override
    public boolean saveDocument(File inFile, boolean saveAs) {
        // return false if inFile is null
        if (inFile == null) {
            return false;
        }

        String dataSetName = mDataSrc.getDatasetName();

        // Create the option object to be used to generate a save syntax
        StringBuffer szSaveSyntax = new StringBuffer("DATASET ACTIVATE " + dataSetName + ".\n");
        SaveOptions saveOptions = new SaveOptions();
        saveOptions.setFileNamePath(inFile.getPath());

        // setting save type option
        if (inFile.getAbsolutePath().toLowerCase().endsWith(".zsav")) {
            saveOptions.setSaveTypeOption(CoreResUtil.getString("IDS_SAVE_ZSAV_FILE_FILTER"));
        } else {
            saveOptions.setSaveTypeOption(CoreResUtil.getString("IDS_SAVE_SAV_FILE_FILTER"));
        }

        // Create password syntax if password is set
        String szPassword = getPassword();
        boolean passwordSet = true;
        // A null or empty password means no encryption: the stored password becomes empty and
        // passwordSet is false.
        if ((szPassword != null) && (szPassword.length() > 0)) {

            // A password that is already mangled is passed through as it is, so it is never
            // encrypted twice.
            if (getPasswordMangled() == false) {
                byte[] pwBytes = szPassword.getBytes();
                PassEncrypt passEncrypt = new PassEncrypt();

                // The second argument names the quote characters that must not appear in the
                // result, which keeps the encrypted text usable inside quoted syntax.
                pwBytes = passEncrypt.encryptPrintableString(pwBytes, "'\"");
                szPassword = new String(pwBytes);
            }

            saveOptions.setEncryptFilePassword(szPassword, passwordSet);
        } else {
            szPassword = "";
            passwordSet = false;
        }

        // get the full save syntax
        szSaveSyntax.append(SaveSyntaxGenerator.getSaveSyntax(saveOptions));

        return saveDocument(
                inFile, szSaveSyntax.toString(), saveAs, true, szPassword, passwordSet);
    }

    /**
     * Executes a save syntax or paste a save syntax to the new file
     *
     * @param inFile the new file path to save to
     * @param inSyntax the full DATASET ACTIVATE/SAVE syntax
     * @param saveAs true where we just paste the syntax
     * @param updatePref true where the document state is updated after a successful save
     * @param password the password to store on the document
     * @param passwordSet true where a password is set
     * @return true where the save is successful
     */
    public boolean saveDocument(File inFile, String inSyntax, boolean saveAs, boolean updatePref, String password, boolean passwordSet) {

        // return false on a null inFile
        if (inFile == null) {
            return false;
        }

        boolean bSuccess = false;
        // Save As only pastes the syntax; nothing is executed, so the document state below is left
        // unchanged.
        if (saveAs == true) {
            bSuccess = (SyntaxMgr.getSyntaxMgr().pasteSyntax(inSyntax));
        } else {
            String notifyBlockingSaveDoneSyntax = SyntaxMgr.getSyntaxMgr().wrapSyntaxForPaste(inSyntax);
            bSuccess = SyntaxMgr.getSyntaxMgr().executeSyntax(notifyBlockingSaveDoneSyntax);
            // When the session is closing, the save may still be running on the processor, so this
            // waits before returning.
            if (bSuccess && AppMgr.getAppMgr().isSessionClosing()) {
                try {
                    synchronized (this) {
                        int waitCount = 0;
                        do {
                            // The wait is polled every half second for at most 40 passes, about 20
                            // seconds, and stops early once the processor is no longer busy. It
                            // runs at least once even if the processor is already idle.
                            wait(500); // 1/2 of a second.

                        } while (++waitCount < 40 && ComponentState.getProcessorBusy()); // but wait no more than 20 seconds
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // Name, password, MRU list, modified flag and listeners are updated only after a
        // successful executed save, and only when updatePref is set.
        if (bSuccess && (saveAs == false) && updatePref) {
            // Update document path & name.
            setDocNameFromFilePath(inFile.getName());

            // Update password information
            setPassword(password, passwordSet);

            //Update MRU list with the new file path
            //remember the full string, not a short name
            String szPath = inFile.getAbsolutePath();
            PesFile pesF = PES_Repository.getPesFile(szPath);
            if (pesF != null) {
                // A repository file is remembered by its URI rather than by its local path.
                szPath = pesF.getUri(); //remember its url
            }
            
            MRUMgr.getMRUMgr().addDataDocumentPath(szPath);

            //Reset the document modified flag
            setModifiedFlag(false);

            //Notify the listeners
            for (IDataDocListener l : mDocListeners) {
                l.notifySaveDocument(inFile.getPath());
            }
        }

        return bSuccess;
    }

    @Override
    public void closeDocument() {
        // Notify a close document.
        for (IDataDocListener l : mDocListeners) {
            l.notifyCloseDocument();
        }

        // Listeners are told about the close before they are dropped, and the data source is
        // cleared afterwards, so a listener can still read the document during the notification.
        mDocListeners.clear();
        mDataSrc = null;

        initialize();
    }

    @Override
    public boolean getModifiedFlag() {
        // With no data source, as after closing, the flag kept by the base document is used
        // instead.
        if (mDataSrc != null) {
            return mDataSrc.isModified();
        } else {
            return super.getModifiedFlag();
        }
    }

    @Override
    public void setModifiedFlag(boolean inModified) {
        super.setModifiedFlag(inModified);

        // The flag is kept on both the document and the data source so that either getter path
        // gives the same answer.
        if (mDataSrc != null) {
            mDataSrc.setModified(inModified);
        }
    }

    @Override
    public boolean isDocumentEmpty() {
        return (mDataSrc == null) || (mDataSrc.columnCount() == 0);
    }

    @Override
    public int columnCount() {
        // These delegates assume an open data source and throw after closeDocument.
        return mDataSrc.columnCount();
    }

    @Override
    public long rowCount() {
        return mDataSrc.rowCount();
    }

    /**
     * File has just been saved, update the UI.
     */
    @Override
    public void notifyFileSpecChange(String inFileSpec) {
        setDocNameFromFilePath(inFileSpec);
    }

    @Override
    public String getDatasetName() {
        return mDataSrc.getDatasetName();
    }

    @Override
    public void setDatasetName(String datasetName) {
        // Listeners are notified only when the name actually changes. A null argument throws here.
        if (datasetName.equals(getDatasetName()) == false) {
            mDataSrc.setDatasetName(datasetName);
            // Notify the listeners
            for (IDataDocListener l : mDocListeners) {
                l.notifyDatasetNameChange(datasetName);
            }
        }
    }

    @Override
    public void setLastEncodingSetting(String lastEncodingSetting) {
        mDataSrc.setlastEncodingSetting(lastEncodingSetting);
    }

    @Override
    public String getlastEncodingSetting() {
        return mDataSrc.getLastEncodingSetting();
    }

    @Override
    public LocallyUniqueId getDatasetId() {
        if (mDataSrc == null) {
            // After close, a fresh id is returned instead of null, so two calls never return equal
            // ids.
            return new LocallyUniqueId();
        } else {
            return mDataSrc.getDataSetId();
        }
    }

    @Override
    public File getFileSpec() {
        String fileSpec = mDataSrc.getFileSpec();
        // A null or empty file spec means the data was never saved to a file.
        if ((fileSpec == null) || (fileSpec.length() == 0)) {
            return null;
        } else {
            return new RefFile(fileSpec);
        }
    }

    @Override
    public void addDocListener(IDataDocListener listener) {
        // A listener is added only once, so it is never notified twice for the same event.
        if (mDocListeners.indexOf(listener) < 0) {
            mDocListeners.add(listener);
        }
    }

    @Override
    public void removeDocListener(IDataDocListener listener) {
        mDocListeners.remove(listener);
    }

    @Override
    public ISpssVariable getVariable(int inIndex) {
        return mDataSrc.getVariable(inIndex);
    }

    @Override
    public OBS getCellValue(long inRow, int inColumn) {
        return mDataSrc.getCacheMgr().getCellValue(inRow, inColumn);
    }

    /**
     * Get associated DataSrc
     *
     * @return - DataSrc
     */
    @Override
    public ISpssDataSrc getDataSrc() {
        return mDataSrc;
    }

    @Override
    public void releaseMemory() {
        if (mDataSrc != null) {
            mDataSrc.getCacheMgr().clearCache();
        }
    }

    @Override
    protected void initialize() {
        super.initialize();
    }

    /**
     * Synchronized so that two callers never receive the same counter value; the value returned is
     * the one before the increment, so the first name ends in 0.
     */
    private synchronized static int incrementCounter() {
        return sDatasetCounter++;
    }

}
