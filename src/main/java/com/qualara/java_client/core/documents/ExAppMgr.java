package com.qualara.java_client.core.documents;

/**
 * The application manager of a caller that embeds the client (the extension bundle installer,
 * the output and user interface adapters of ex_access): it puts itself in place of the running
 * one while the caller works and restores that one afterwards, and can start the core alone,
 * without the user interface.
 */
public class ExAppMgr extends AppMgr
{
    private AppMgr mReplaced = null;
    private boolean mInPlace = false;

    /**
     * Puts this manager in place of the running one.
     */
    public synchronized void replaceAppMgr()
    {
        // A second replace is ignored, so mReplaced keeps the manager that ran before, never this
        // one.
        if (mInPlace)
            return;
        mReplaced = setAppMgr(this);
        mInPlace = true;
    }

    /**
     * Puts back the manager this one replaced.
     */
    public synchronized void restoreAppMgr()
    {
        if (!mInPlace)
            return;
        // Puts back the manager that was in place at replace time, whatever is in place now.
        setAppMgr(mReplaced);
        mReplaced = null;
        mInPlace = false;
    }
}
