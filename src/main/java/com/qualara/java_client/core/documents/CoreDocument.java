package com.qualara.java_client.core.documents;

import java.io.File;

/**
 * The base of the client's documents: the file, the name, whether the document was modified and
 * whether closing it asks to save it, its password (kept mangled or clear), and the window (user
 * interface agent) that shows it.
 */
public abstract class CoreDocument implements ICoreDocument
{
    /** The file the document was opened from or saved to; null for none. */
    protected File mFileSpec;

    /**
     * Never null: setDocName maps null to "".
     */
    private String mDocName = "";
    private boolean mModified = false;
    private boolean mPromptToSave = true;
    private String mPassword;
    private boolean mPasswordMangled = false;
    private ICoreDocumentUIAgent mUIAgent;

    /** Resets the document's state: no file, not modified, no password. */
    protected void initialize()
    {
        // The name and UI agent are left as they are.
        mFileSpec = null;
        mModified = false;
        mPromptToSave = true;
        mPassword = null;
        mPasswordMangled = false;
    }

    public File getFileSpec()
    {
        return mFileSpec;
    }

    public String getDocName()
    {
        return mDocName;
    }

    public void setDocName(String docName)
    {
        mDocName = (docName == null) ? "" : docName;
    }

    /** Names the document after the file of a path. */
    public void setDocNameFromFilePath(String path)
    {
        // Only the last element of the path becomes the name; a null path gives "".
        setDocName(path == null ? "" : new File(path).getName());
    }

    public boolean getModifiedFlag()
    {
        return mModified;
    }

    public void setModifiedFlag(boolean modified)
    {
        mModified = modified;
    }

    /** Whether closing the modified document asks to save it. */
    public boolean getPromptToSaveFlag()
    {
        return mPromptToSave;
    }

    public void setPromptToSaveFlag(boolean prompt)
    {
        mPromptToSave = prompt;
    }

    /**
     * The document's password.
     * @param password  The password (null or empty for none).
     * @param mangled   Whether it is given mangled (as saved in files) rather than clear.
     */
    public void setPassword(String password, boolean mangled)
    {
        // Stored as given, with no conversion between mangled and clear; the flag tells readers
        // which form they hold.
        mPassword = password;
        mPasswordMangled = mangled;
    }

    public String getPassword()
    {
        return mPassword;
    }

    /** Whether the password is held mangled. */
    public boolean getPasswordMangled()
    {
        return mPasswordMangled;
    }

    public boolean isPasswordProtected()
    {
        // An empty password counts as none.
        return mPassword != null && mPassword.length() > 0;
    }

    /** The window that shows the document. */
    public void setUIAgent(ICoreDocumentUIAgent uiAgent)
    {
        mUIAgent = uiAgent;
    }

    public ICoreDocumentUIAgent getUIAgent()
    {
        return mUIAgent;
    }
}
