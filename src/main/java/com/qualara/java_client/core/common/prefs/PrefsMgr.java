package com.qualara.java_client.core.common.prefs;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.template.viewer.ViewerUserOptions;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.export.IExportOptions;
import com.qualara.uitools.util.IOptionConstants;

import java.lang.management.ManagementFactory;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Vector;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * PrefsMgr
 * This class provides preference access & storage.
 *
 * A shared instance is obtained through getPrefsMgr().
 */
public class PrefsMgr
{
    /**
     * These path fields are static, so every PrefsMgr shares them. buildPrefsPaths rewrites all of
     * them together whenever a configuration setter runs.
     */
    private static String        sBaseNodeName;
    private static String        sBaseNodePath;
    private static String        sBaseCoreNodePath;
    private static String        sBaseUINodePath;
    private static String        sWorkNodePath;
    private static String        sWorkCoreNodePath;
    private static String        sWorkUINodePath;
    private static long            sDateTime;
    private static String        sUINodeName;
    private static String        sCoreNodeName;
    private static String        sMajorVersionStr;
    private static PrefsMgr        sPrefsMgr = null;
    private        String[] mDefaultVarViewColumns =
        { "name","type","width", "decimals","label","values","missing",
          "columns", "alignment", "measure",
          "role" };
    private        String mTempPath = "";
    private Preferences mOptionsPrefs = null;
    
    /**
     * When this is false, the work paths equal the base paths, so working and base reads go to the
     * same node.
     */
    private static boolean useWorkingPrefs = true;



    /**
     *  Static access method.
     *  Creates the shared instance and builds the preference paths on first call.
     *
     *  Note that this method does not enforce the order in which
     *  configuration methods are called. this mechanism is the responsibility of the
     *  calling object chain.
     *
     *  @return the single instance of the class.
     */
    public static PrefsMgr getPrefsMgr()
    {
        // There is no synchronization. Two threads making the first call at the same time could
        // each create an instance and each build the paths.
        if (sPrefsMgr == null)
        {
            sPrefsMgr = new PrefsMgr();
                // The node name, version and sub-node names must be set before buildPrefsPaths
                // runs, because it reads all of them.
                sBaseNodeName = "/com/ibm/SPSS/" + VersionInfo.getPreferencesRoot();
                sUINodeName = "ui";
                sCoreNodeName = "core";
                sMajorVersionStr = VersionInfo.getMajorMinorVersionString();
            buildPrefsPaths();
        }

        return sPrefsMgr;
    }

    /**
     *  Returns the UI node name
     *  @return String
     */
    public String getUINodeName() {
        return sUINodeName;
    }
    
    /**
     *  Configuration
     * @param uINodeName String - the UI node name to set.
     */
    public void setUINodeName(String uINodeName) {
        // A leading slash is stripped because the name is joined after "/". Leaving it would give
        // a "//" in the path, which Preferences rejects as a path name.
        if (uINodeName.startsWith("/")) {
            uINodeName = uINodeName.substring(1);
        }
        sUINodeName = uINodeName;
        // The paths are rebuilt so that later node lookups use the new name. Node objects fetched
        // before this still point at the old paths.
        buildPrefsPaths();
    }

    /**
     *  Returns the major version string
     *  @return String
     */
    public String getMajorVersionString() {
        return sMajorVersionStr;
    }

    /**
     *  Configuration
     * @param majorVersionStr - the major version string.
     */
    public void setMajorVersionStr(String majorVersionStr) {
        // The slash is stripped for the same reason as in setUINodeName; the version becomes one
        // path segment under the root.
        if (majorVersionStr.startsWith("/")) {
        	majorVersionStr = majorVersionStr.substring(1);
        }
        sMajorVersionStr = majorVersionStr;
        buildPrefsPaths();
    }

    /**
     *  Configuration method to set the date time stamp, used as the fallback
     *  process identifier when the process ID is not available.
     *  @param datetime - the time stamp to set.
     */
    public void setDateTime(long datetime) {
        // Only paths built after this call use the new value. Call it before anything that
        // rebuilds the paths, otherwise the work path may carry the old stamp (0 if never set).
        sDateTime = datetime;
    }

    /**
     * Access to the date time stamp.
     *
     * @return the long value of the date time stamp.
     */
    public long getDateTime() {
        return sDateTime;
    }

    /**
     *  Returns a Preferences object for the base path in the preferences hierarchy
     *  (without the process ID suffix).
     * @return Preferences object for the base node.
     */
    public Preferences getBaseUserPrefs()
    {
        return Preferences.userRoot().node(sBaseNodePath);
    }

    /**
     *  Returns a Preferences object for the working path in the preferences hierarchy
     *  (including the process ID suffix).
     * 
     *  If the current context has been specified as non-working nodes then just return the 
     *  base user prefs.
     * @return Preferences object for the working node.
     */
    public Preferences getWorkUserPrefs()
    {
    	// With working nodes turned off, callers of the work prefs share the base node.
    	if (!useWorkingPrefs) {
    		return getBaseUserPrefs();
    	}
        return Preferences.userRoot().node(sWorkNodePath);
    }

    /**
     *  Returns a Preferences object for the base path in the system part of the
     *  hierarchy.
     * @return Preferences object for the base system path node.
     */
    public Preferences getBaseSystemPrefs()
    {
        // Returns null on macOS Lion or later, so callers must check for null.
        if (!OSInfo.isMacOSXLionOrLater()) {
            return Preferences.systemRoot().node(sBaseNodePath);
        } else {
            return null;
        }
    }

    /**
     *  Returns the "set" node under the working core path.
     * @return Preferences object for the set node.
     */
    public Preferences getCoreSetServerPrefs()
    {
        // Unlike getWorkUserPrefs, this always uses the work core path. When working nodes are
        // off, that path equals the base core path.
        return Preferences.userRoot().node(sWorkCoreNodePath + "/" + "set");
    }

    /**
     *  Returns a Preferences object for the working path in the core part of the
     *  hierarchy.
     * @return Preferences object node matching the prefs path configuration path for working core.
     */
    public Preferences getCoreUserPrefs()
    {
        return Preferences.userRoot().node(sWorkCoreNodePath);
    }

    /**
     *  Returns a Preferences object for the stored core system path (if it exists).
     * @return Preferences object or null.
     */
    public Preferences getCoreSystemPrefs()
    {
        Preferences prefs = null;
        try {
            // Returns a node only if it already exists, so that reading system prefs never creates
            // one. Lion or later always gives null.
            if (!OSInfo.isMacOSXLionOrLater() && Preferences.systemRoot().nodeExists(sBaseCoreNodePath)) {
                prefs = Preferences.systemRoot().node(sBaseCoreNodePath);
            }
        }
        catch (BackingStoreException e) {
            // The lookup failure is only traced; the method then returns null.
            ComponentState.trace1("System preference not found: " + Preferences.systemRoot().absolutePath() + sBaseCoreNodePath, Integer.MAX_VALUE);
        }
        
        return prefs;
    }

    /**
     *  Returns a Preferences object for the working path in the user UI part of the
     *  hierarchy.
     * @return Preferences object for the working user node path.
     */
    public Preferences getUIUserPrefs()
    {
        return Preferences.userRoot().node(sWorkUINodePath);
    }

    /**
     *  Returns a Preferences object for the stored system UI path (if it exists).
     * @return Preferences object or null if not present.
     */
    public Preferences getUISystemPrefs()
    {
        Preferences prefs = null;
        try {
            if (!OSInfo.isMacOSXLionOrLater() && Preferences.systemRoot().nodeExists(sBaseUINodePath)) {
                prefs = Preferences.systemRoot().node(sBaseUINodePath);
            }
        }
        catch (BackingStoreException e) {
            ComponentState.trace1("System preference not found: " + Preferences.systemRoot().absolutePath() + sBaseUINodePath, Integer.MAX_VALUE);
        }
        
        return prefs;
    }

    /**
     * Returns a String that is the root of prefs
     * @return String representing the preference root.
     */
    public String getRootPrefsPath()
    {
        return sBaseNodeName;
    }

    /**
     * Returns a String that is the base path for the prefs node without process ID suffix.
     * @return String resolving to path to the base preferences node.
     */
    public String getBasePrefsPath()
    {
        return sBaseNodePath;
    }

    /**
     * Returns a String that is the path for the working prefs node.
     * @return String resolving to path to working prefs node.
     */
    public String getWorkPrefsPath()
    {
        return sWorkNodePath;
    }

    /**
     * Accessor
     * @return temp file directory
     */
    public String getTempPath() {
        // Fetching the temp directory is expected to set mTempPath through setTempPath. If it does
        // not, an empty string is returned.
        if (mTempPath.length() == 0) {
            ExecStartupPreferences.getTempDirectory();
        }
        return mTempPath;
    }
    
    /**
     * Configuration
     * @param path file system path to set as the temp path.
     */
    void setTempPath(final String path) {
        mTempPath = path;
    }

    public boolean getDialogBooleanPref(final String nodeName, final String key)
    {
        return getUIUserPrefs()
                .node("dialog_settings/" + nodeName)
                .getBoolean(key, false);

    }
    public String getOptionsPrefsValue(final String nodeName, final String key, final String defaultValue )
    {
        // The options node is cached on first use. It keeps the path that was current at that
        // time, even if the UI name or version changes later.
        if (mOptionsPrefs == null)
            mOptionsPrefs = getPrefsMgr().getUIUserPrefs().node("options");
        return mOptionsPrefs.node(nodeName).get(key, defaultValue);
    }
    public String getOptionsPrefsSubValue(final String nodeName, final String subNodeName, final String key, final String defaultValue )
    {
        if (mOptionsPrefs == null)
            mOptionsPrefs = getPrefsMgr().getUIUserPrefs().node("options");
        return mOptionsPrefs.node(nodeName).node(subNodeName).get(key, defaultValue);
    }   
    public boolean getOptionsPrefsValueBoolean(final String nodeName, final String key, final boolean defaultValue )
    {
        if (mOptionsPrefs == null)
            mOptionsPrefs = getPrefsMgr().getUIUserPrefs().node("options");
        return mOptionsPrefs.node(nodeName).getBoolean(key, defaultValue);
    }
    /**
     * Accessor
     *
     * @return Vector of default var view display columns.
     *
     */
    public Vector<String> getDefaultVarViewDisplayColumns() {
        Vector<String> disp = new Vector<>();
        Preferences defCols = this.getUIUserPrefs().node("doc_types")
                .node("dataeditor").node("var_view_display");

        // Only indices 0 up to the length of the default array minus 1 are read, so entries stored
        // past 11 columns are ignored. Missing or empty entries are skipped.
        for (int i = 0; i < mDefaultVarViewColumns.length; i++) {
            // Will return null if no preference is stored for this index
            String col = defCols.get(Integer.toString(i),
                    null);
            if (col != null && col.length() > 0)
                disp.add(col);

        }

        // If nothing is stored, the built-in column order is used.
        if (disp.size() == 0) { // nothing stored, use the internal defaults
            getInternalDefaultVarViewColumns(disp);
        }

        return disp;
    }
    /**
     * Configuration always stores in User prefs.
     * @param displayColumns
     */
    public void setDefaultVarViewDisplayColumns(final Vector<String> displayColumns) {
        // An empty vector is ignored, so the stored columns cannot be cleared through this method.
        if (displayColumns.size() == 0) {
            return;
        }
        Preferences defCols = this.getUIUserPrefs().node("doc_types")
                .node("dataeditor").node("var_view_display");
        try {
            // Old entries are removed first so that a shorter list does not leave stale higher
            // indices behind. If clearing fails, the new entries are still written over the old
            // ones.
            defCols.clear();
        } catch (BackingStoreException e) {
            e.printStackTrace();
        }
        int indx = 0;

        for (String columnName : displayColumns) {
            defCols.put(Integer.toString(indx++), columnName);
        }
    }

    public IExportOptions.WideTablesOptions getUserWideTableOptions() {
        // Get wide table token from backing store
        String wt = getUIUserPrefs().node("options")
                .node("tables").
                        get("wide_tables", PrefDefaults.DEF_WIDE_TABLES);

        // Look it up in the array of possible values and return the enum
        // matching.
        IExportOptions.WideTablesOptions  wideTables;
        // Values are matched by position in TABLES_COPY_WIDE_VALUES: 0 is Extend, 1 is Shrink, 2
        // is Wrap. Any other stored value falls back to Wrap.
        if(wt.equals(IOptionConstants.TABLES_COPY_WIDE_VALUES[0])){
            wideTables = IExportOptions.WideTablesOptions.WT_Extend;
        } else if(wt.equals(IOptionConstants.TABLES_COPY_WIDE_VALUES[1])){
            wideTables = IExportOptions.WideTablesOptions.WT_Shrink;
        }else if(wt.equals(IOptionConstants.TABLES_COPY_WIDE_VALUES[2])){
            wideTables = IExportOptions.WideTablesOptions.WT_Wrap;
        } else{
            // For safety, if all fails use the default option (WT_Wrap)
            wideTables = IExportOptions.WideTablesOptions.WT_Wrap;
        }

        return wideTables;
    }

    /**
     * Sets the default preferences from the resource strings.
     */
    public void resetPrefDefaults()
    {
        // These defaults are static fields. They must be reset after the UI language changes so
        // that the new resource strings take effect.
        PrefDefaults.DEF_DEFAULT_OLANG = CoreResUtil.getString("IDS_DEFAULT_OLANG");
        PrefDefaults.DEF_VIEWER_TITLE_FONT_FAMILY = CoreResUtil.getString("IDS_DEF_VIEWER_TITLE_FONT_FACE");
        PrefDefaults.DEF_VIEWER_PAGE_TITLE_FONT_FAMILY = CoreResUtil.getString("IDS_DEF_VIEWER_PAGE_TITLE_FONT_FACE");
        PrefDefaults.DEF_VIEWER_TEXT_OUTPUT_FONT_FAMILY = ViewerUserOptions.getFontNameForTextOutput();
        PrefDefaults.DEF_CHART_FONT = CoreResUtil.getString("IDS_DEFAULT_CHART_FONT");
        PrefDefaults.DEF_DE_FONT_FAMILY = CoreResUtil.getString("IDS_DEF_DE_FONT_FACE");
        PrefDefaults.DEF_SYNTAX_FONT_FAMILY = CoreResUtil.getString("IDS_DEF_SYNTAX_FONT_FACE");
        PrefDefaults.DEF_VIEWER_FONT_FAMILY = CoreResUtil.getString("IDS_DEF_VIEWER_FONT_FACE");
        PrefDefaults.DEF_MI_FONT_FAMILY = CoreResUtil.getString("IDS_DEF_MI_FONT_FACE");

    }

    /**
     * Return the UI language name from the user prefs, defaulting to the name
     * of the installed NLV tag.
     *
     * @return String - name of UI language.
     */
    public static String getILangName()
    {
        // If no ui_language is stored, the default is the name for the installed language tag.
        String ilang = ComponentState.nlvTagToName(VersionInfo.getNLVTag());
        return getPrefsMgr().getUIUserPrefs()
                .node("options").node("general").get("ui_language", ilang);
    }

    /**
     * Convenience method returns the language tag (language_TERRITORY) such as "en_US".
     *
     * @return String - tag for the UI language.
     */
    public static String getILangTag()
    {
        return ComponentState.nlvNameToTag(getILangName());
    }
	
    /**
     * Returns the process ID; if not available use the date time.
     * @return string representation of the process ID.
     */
    public static String getProcessID() {
        // The runtime name is usually "pid@host", for example "1234@box" gives "1234". This format
        // is not guaranteed.
        String[] pid = ManagementFactory.getRuntimeMXBean().getName()
                .split("@");

        // If there is no "@" or the part before it is empty, the date-time stamp is used instead.
        if (Array.getLength(pid) < 2
                || pid[0].isEmpty()) {
            return Long.toString(sDateTime);
        }
        String pidStr = null;

        try {
            // The value is parsed and printed back, so any part that is not numeric falls back to
            // the date-time stamp.
            pidStr = Long.toString(Long.parseLong(pid[0]));
            return pidStr;
        } catch (NumberFormatException nfe) {
            pidStr = Long.toString(sDateTime);  // fallback to datetime.
        }
        return pidStr;
    }

    /**
     * Convenience getter - whether the General page Lead zero preference is
     * Yes or No. Can be 'No' if never set previously by user.
     *
     * @return boolean - whether the Lead zero preference is on or off.
     */
    public static boolean getLeadZeroPreferenceValue() {
        // The comparison ignores case; any value other than "yes" counts as off.
        return getPrefsMgr()
                .getUIUserPrefs()
                .node("options")
                .node("general")
                .get("lead_zero", "No")
                .equalsIgnoreCase("Yes");
    }
    
    /**
     *  Configuration method the use of a working node.
     *
     *  @param useWorking - Boolean
     */
    public void setUseWorkingPrefs(Boolean useWorking) {
    	// The Boolean is unboxed here, so passing null throws an exception.
    	useWorkingPrefs = useWorking;
		buildPrefsPaths();
    }
    
    /**
     * 
     * @return a boolean which is the current setting for the use or not of working nodes.
     */
    public Boolean useWorkingPrefs() {
    	return useWorkingPrefs;
    }
    
    /**
     * Builds the node paths from the version string and process ID; the
     * configuration functions call it again to apply changes.
     */
    private static void buildPrefsPaths() {
        // This uses the static name and version, so getPrefsMgr must have set them first.
        // Otherwise the paths contain "null".
        StringBuffer basePathBuf = new StringBuffer(sBaseNodeName);
        basePathBuf.append("/");
        basePathBuf.append(sMajorVersionStr);
        sBaseNodePath = basePathBuf.toString();

        StringBuffer base = new StringBuffer(sBaseNodePath);
        base.append("/").append(sCoreNodeName);
        sBaseCoreNodePath = base.toString();

        base = new StringBuffer(sBaseNodePath);
        base.append("/").append(sUINodeName);
        sBaseUINodePath = base.toString();

        // The same buffer is reused, so the work path extends the base path, for example
        // ".../24.0" becomes ".../24.0 1234". sBaseNodePath was already copied out, so it does not
        // change.
        StringBuffer workPathBuf = basePathBuf;  // previous now the base.
        if (useWorkingPrefs) {
        	// Each process gets its own working node, because the process ID is joined to the path
        	// with a space.
        	workPathBuf.append(" ").append(getProcessID());
        }
        sWorkNodePath = workPathBuf.toString();

        base = new StringBuffer(sWorkNodePath);
        base.append("/").append(sCoreNodeName);
        sWorkCoreNodePath = base.toString();

        base = new StringBuffer(sWorkNodePath);
        base.append("/").append(sUINodeName);
        sWorkUINodePath = base.toString();		
	}

    /**
     *  Convenience method - fills the vector with the internal default columns.
     *
     * @param disp Return default columns in this vector.
     */
    private void getInternalDefaultVarViewColumns(Vector<String> disp) {
        disp.clear();
        disp.addAll(Arrays.asList(mDefaultVarViewColumns));
    }
 }
