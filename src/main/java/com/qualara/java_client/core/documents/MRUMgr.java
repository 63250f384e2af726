package com.qualara.java_client.core.documents;

import com.qualara.shared.core_tools.format.CommonState;

import java.io.File;
import java.util.ArrayList;
import java.util.prefs.Preferences;

/**
 * The most recently used files: the data files and the other documents (output, syntax ...),
 * newest first, at most MAX_ENTRIES of each, and the last folder visited on the server. They are
 * kept in the user interface preferences (node mru); load() reads them after a logon and clear()
 * forgets them at a logoff.
 */
public class MRUMgr
{
    /** The most files of each list. */
    public static final int MAX_ENTRIES = 9;

    /**
     * Made once when the class loads, so every caller works on the same lists.
     */
    private static final MRUMgr sMRUMgr = new MRUMgr();

    private final ArrayList<String> mDataDocs = new ArrayList<String>();
    private final ArrayList<String> mOtherDocs = new ArrayList<String>();
    private String mServerLastDirectory = "";

    private MRUMgr()
    {
    }

    public static MRUMgr getMRUMgr()
    {
        return sMRUMgr;
    }

    private static Preferences getPrefs()
    {
        // Looked up on every call rather than kept, so reads and writes go to whatever node
        // CommonState gives at that moment.
        return CommonState.getUIUserPrefs().node("mru");
    }

    /** Reads the lists and the server folder from the preferences. */
    public synchronized void load()
    {
        Preferences prefs = getPrefs();
        read(prefs, "data", mDataDocs);
        read(prefs, "other", mOtherDocs);
        mServerLastDirectory = prefs.get("server_last_directory", "");
    }

    /** Forgets the lists and the server folder (the stored ones stay). */
    public synchronized void clear()
    {
        mDataDocs.clear();
        mOtherDocs.clear();
        mServerLastDirectory = "";
    }

    public synchronized void addDataDocumentPath(String path)
    {
        add(mDataDocs, path);
        write(getPrefs(), "data", mDataDocs);
    }

    public synchronized void addOtherDocumentPath(String path)
    {
        add(mOtherDocs, path);
        write(getPrefs(), "other", mOtherDocs);
    }

    public synchronized int getDataDocCount()
    {
        return mDataDocs.size();
    }

    public synchronized int getOtherDocCount()
    {
        return mOtherDocs.size();
    }

    /**
     * A data file of the list, newest first.
     * @param fullPath Whether to give the file's path rather than its name.
     */
    public synchronized String getDataDoc(int index, boolean fullPath)
    {
        return entry(mDataDocs, index, fullPath);
    }

    /**
     * Another document of the list, newest first.
     * @param fullPath Whether to give the file's path rather than its name.
     */
    public synchronized String getOtherDoc(int index, boolean fullPath)
    {
        return entry(mOtherDocs, index, fullPath);
    }

    public synchronized String getServerLastDirectoryVisited()
    {
        return mServerLastDirectory;
    }

    public synchronized void setServerLastDirectoryVisited(String directory)
    {
        // Null is stored as empty, since Preferences.put rejects a null value.
        mServerLastDirectory = (directory == null) ? "" : directory;
        getPrefs().put("server_last_directory", mServerLastDirectory);
    }

    private static String entry(ArrayList<String> list, int index, boolean fullPath)
    {
        String path = list.get(index);
        return fullPath ? path : new File(path).getName();
    }

    private static void add(ArrayList<String> list, String path)
    {
        // Null or empty paths are ignored, so they never take a slot.
        if (path == null || path.length() == 0)
            return;
        // Removing first keeps each file once: reopening the third entry moves it to the front
        // rather than adding it again.
        list.remove(path);
        list.add(0, path);
        // Drops the oldest entries. With 9 kept, a tenth new file pushes the last one out.
        while (list.size() > MAX_ENTRIES)
            list.remove(list.size() - 1);
    }

    private static void read(Preferences prefs, String key, ArrayList<String> list)
    {
        list.clear();
        // Keys run key0 to key8. The first missing key ends the list, since write() stores them
        // without gaps.
        for (int i = 0; i < MAX_ENTRIES; i++)
        {
            String path = prefs.get(key + i, null);
            if (path == null)
                break;
            list.add(path);
        }
    }

    private static void write(Preferences prefs, String key, ArrayList<String> list)
    {
        // Every slot up to MAX_ENTRIES is either written or removed, so keys left by a longer
        // earlier list do not come back at the next load.
        for (int i = 0; i < MAX_ENTRIES; i++)
        {
            if (i < list.size())
                prefs.put(key + i, list.get(i));
            else
                prefs.remove(key + i);
        }
    }
}
