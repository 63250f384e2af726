package com.qualara.java_client.core.documents;

import com.qualara.java_client.core.common.prefs.PrefsMgr;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.apache.log4j.Logger;

/**
 * Sets up the user preferences of this run of the client. With working preferences, the run
 * works on a node of its own (the saved user preferences copied into it at the start), so that
 * two clients running at once do not write over each other; at the end of the run the working
 * node is written back to the saved preferences and removed. Without them the run works on the
 * saved preferences directly.
 */
public class UpdateUserPrefs
{
    private static final Logger sLogger = Logger.getLogger(UpdateUserPrefs.class);

    /**
     * @param useUserPrefs Whether the run works on a working node of its own.
     */
    public UpdateUserPrefs(Boolean useUserPrefs)
    {
        PrefsMgr prefsMgr = PrefsMgr.getPrefsMgr();
        // Set before the early return, so PrefsMgr knows which node to hand out either way.
        prefsMgr.setUseWorkingPrefs(useUserPrefs);
        if (!useUserPrefs)
            return;

        final Preferences base = prefsMgr.getBaseUserPrefs();
        final Preferences work = prefsMgr.getWorkUserPrefs();
        try
        {
            // Seeds the working node with the saved values. A failure is only logged, and the run
            // goes on with whatever the working node holds.
            copy(base, work);
            work.flush();
        }
        catch (BackingStoreException e)
        {
            sLogger.error("The user preferences could not be read: " + e.getMessage());
        }

        // The write-back runs when the JVM shuts down, so changes made anywhere in the run are
        // saved once.
        Runtime.getRuntime().addShutdownHook(new Thread("UpdateUserPrefs")
        {
            public void run()
            {
                try
                {
                    // A node removed already gives false here, and nothing is written back.
                    if (!work.nodeExists(""))
                        return;
                    copy(work, base);
                    base.flush();
                    // Removed only after the saved node has flushed, so a failed flush leaves the
                    // working copy in place.
                    work.removeNode();
                    // Flushing the parent is what makes the removal persist.
                    work.parent().flush();
                }
                catch (BackingStoreException e)
                {
                    sLogger.error("The user preferences could not be saved: " + e.getMessage());
                }
                catch (IllegalStateException e)
                {
                    // the working node was removed already
                }
            }
        });
    }

    /** Copies the keys and child nodes of one node into another. */
    private static void copy(Preferences from, Preferences to) throws BackingStoreException
    {
        // Values are copied as strings. Keys found only in the target are kept, not deleted.
        for (String key : from.keys())
            to.put(key, from.get(key, ""));
        for (String child : from.childrenNames())
            copy(from.node(child), to.node(child));
    }
}
