/*
 * Turns stored user preferences into engine SET commands, sends them through SyntaxMgr, and
 * manages the temporary directory that generated template files are written into. The no-argument
 * constructor runs the whole startup pass at once: it sends a locale command, writes viewer and
 * chart templates, then sends the stored server SET keys. The mask constructor does no work
 * itself; run later reloads only the options panels whose bits are in the mask and sends them as a
 * runtime SET. Each prepare method writes key/value pairs into the shared mSetPairs map, and
 * createCommandSetText turns that map into command text. A static flag records that a pass has
 * finished.
 */
package com.qualara.java_client.core.common.prefs;

import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.LicenseOption;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.core.license.LicenseManager;
import com.qualara.java_client.core.template.chart.ChartUserOptions;
import com.qualara.java_client.core.template.viewer.ViewerUserOptions;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.util.CharacterUtil;
import com.qualara.uitools.util.IOptionConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**-----------------------------------------------------------------------------
//                                                           
//   Component Prefrences Initialization                                                                     
-----------------------------------------------------------------------------**/
public class ExecStartupPreferences extends Thread implements ISetNames 
{		
	// Bit flags identifying the options panels whose settings are sent to the engine
	public static final int OPTIONS_PANEL_GENERAL                             =    1;
	public static final int OPTIONS_PANEL_DATA                                =    2;
	public static final int OPTIONS_PANEL_PIVOT_TABLES                        =    4;
	public static final int OPTIONS_PANEL_VIEWER                              =    8;
	public static final int OPTIONS_PANEL_CURRENCY                            =   32;
	public static final int OPTIONS_PANEL_CHARTS							  =   64;
	public static final int OPTIONS_PANEL_OUPUT_LABELS					      =   128;
	public static final int OPTIONS_PANEL_INTERACTIVE                         =   256;
	public static final int PAGEATTRIBUTES_PANEL_HEADERFOOTER                 =   512;
	public static final int PAGEATTRIBUTES_PANEL_OPTIONS                      =   1024;
	public static final int OPTIONS_PANEL_MULTIPLE_IMPUTATIONS                =   4096;
	/**
	 * 4608 is 4096 + 512, so the language test in loadDialogKeys passes only when both of those
	 * bits are set in the mask.
	 */
	public static final int OPTIONS_PANEL_LANGUAGE                            =   4608;
	/**
	 * Sets all 16 low bits, so every mask test in loadDialogKeys passes.
	 */
	public static final int OPTIONS_PANEL_MASK_ALL                            =   0xFFFF;

	/**
	 * Cached "options" node of the UI user preferences, filled lazily by getPrefsValue and
	 * getPrefsSubValue on first use.
	 */
	private Preferences 	 mOptionsPrefs                               = null;
	/**
	 * Bitwise OR of the panel constants; loadDialogKeys tests it to choose which prepare methods
	 * run.
	 */
	private int              mOptionsMask                                = 0;
	/**
	 * True only for the startup instance; it selects "_SET" over "SET" and lets all keys,
	 * underscore ones included, go into a single command.
	 */
	private boolean          mStartup                                    = false;
    /**
     * Shared accumulator of SET keyword to value; every prepare method writes here and
     * createCommandSetText and generateSyntax read it, and as a HashMap it keeps no insertion
     * order, so keys appear in the command in no fixed order.
     */
    private HashMap<String, String> mSetPairs                            = new HashMap<String, String>();
    /**
     * Static, so the flag is shared by every instance and turns true once any instance finishes a
     * pass.
     */
    private static boolean   mExecComplete                               = false;
    
//-----------------------------------------------
    public ExecStartupPreferences() 
//-----------------------------------------------
    {
        // The startup pass runs inside the constructor, on the caller's thread, not through run.
        mOptionsMask = 0xFFFF;
        mStartup = true;
    	// Holds the instance lock for the whole pass, the same lock run takes, so a startup pass
    	// and a runtime pass on the same object cannot overlap.
    	synchronized (this) 
        {
    		ComponentState.trace1("Starting exec preferences...", 3840);
            doStartupExecPrefs();
            ComponentState.trace1("Exec preferences completed", 3840);
    		setExecComplete(true);
        }
    }
	
//-----------------------------------------------
	public ExecStartupPreferences(int aOptionsMask)
//-----------------------------------------------
	{
        // Only stores the mask; nothing is loaded or sent until run is called.
        mOptionsMask = aOptionsMask;
        mStartup = false;
    }

//-------------------------------------------------------------
//-------------------------------------------------------------
    public static synchronized boolean isExecComplete()
//-------------------------------------------------------------
    {
    	// Static synchronized, so reader and writer lock the class object and a thread polling
    	// here sees the value the setter wrote.
    	return mExecComplete;
    }

//-------------------------------------------------------------
//-------------------------------------------------------------
    public static synchronized void setExecComplete(boolean aExecComplete)
//-------------------------------------------------------------
    {
    	mExecComplete = aExecComplete;
    }

//-----------------------------------------------
    public void run()
//-----------------------------------------------
    {
    	synchronized (this) 
        {
			// Runtime pass: reloads the masked panels and sends them as a SET command, then marks
			// completion.
			ComponentState.trace1("Starting exec preferences...", 3840);
			doExecPrefs();
			ComponentState.trace1("Exec preferences completed", 3840);
			setExecComplete(true);
        }
    }

//-----------------------------------------------
	
    public static String getTempDirectoryRootPath()
    {
		// Reads options/file_locations/temp_dir from the UI user preferences, falling back to the
		// JVM's java.io.tmpdir.
		Preferences prefs = PrefsMgr.getPrefsMgr().getUIUserPrefs();        
		Preferences fileLocationPrefs = prefs.node("options").node("file_locations");
		
		String tempDirectoryRootPath = fileLocationPrefs.get("temp_dir",System.getProperty("java.io.tmpdir"));
		// Guarantees a trailing separator so callers can append a name directly; for example,
		// "/tmp" becomes "/tmp/" and "/tmp/" is returned unchanged.
		if (!tempDirectoryRootPath.endsWith(File.separator))
		{
			tempDirectoryRootPath = tempDirectoryRootPath + File.separator;
		}
		return tempDirectoryRootPath;
		
    }
	
//-----------------------------------------------
    static private File sTempDir = new File("");
    /**
     * Creates the per-process temp directory once, records its path in PrefsMgr, and returns it.
     * While the remembered directory still exists, later calls return it without touching the
     * disk; if creation fails, the previous sTempDir value is returned.
     */
    public static File getTempDirectory()
    {
        File retVal;
        File tempDir;
        if (sTempDir.exists())
        {
            return sTempDir;
        }else
        {
            retVal = sTempDir;
        }
        // mkdir below creates only the last path element, so a root whose parent is missing cannot
        // be created and the method returns early.
        File tempRootDirectoryPath = new File(getTempDirectoryRootPath());
		
        if (!tempRootDirectoryPath.exists())
        {
            try
            {
                if (!tempRootDirectoryPath.mkdir())
                {
                    ComponentState.trace("Error creating temporary root directory:" + tempRootDirectoryPath.getAbsolutePath());
                    return retVal;
                } 
            } catch (java.lang.SecurityException se)
            {
                ComponentState.trace("No permission to create temporary root directory:" + tempRootDirectoryPath.getAbsolutePath());
                se.printStackTrace();
                return retVal;
            }
        }

        try
        {
            // The directory name ends in the process ID from PrefsMgr, so concurrent processes
            // sharing one root each get their own directory.
            tempDir = new File(getTempDirectoryRootPath() + File.separator +  "spss" + PrefsMgr.getProcessID());
            // Removes anything left under the same name, for example by an earlier process with
            // the same ID, so mkdir starts from an empty directory.
            deleteDirectory(tempDir);
            try
            {
				if (tempDir.mkdir()) //directory is created;
				{
					// File.deleteOnExit removes a directory at JVM exit only if it is empty by
					// then, so the template files written into it are also marked deleteOnExit.
					tempDir.deleteOnExit();
					String tempPath = tempDir.getCanonicalPath();
					// The stored temp path ends with a separator because prepareAppearanceSetPrefs
					// and prepareChartSetPrefs build file paths by appending a bare file name to
					// getTempPath().
					PrefsMgr.getPrefsMgr().setTempPath(tempPath + File.separator);
                    // sTempDir and retVal are updated only on a successful mkdir, which is what
                    // makes later calls take the early return.
                    sTempDir = tempDir;
                    retVal = sTempDir;
				}else
				{
					ComponentState.trace("Error creating SPSS temporary directory:" + tempDir.getAbsolutePath());
				}
			} catch (java.lang.SecurityException se)
			{
				ComponentState.trace("No permission to create SPSS temporary directory:" + tempDir.getAbsolutePath());
				se.printStackTrace();
			}
        } catch(java.io.IOException ie)
        {
                ComponentState.trace("Error creating SPSS temporary directory in:" + tempRootDirectoryPath.getAbsolutePath());
                ie.printStackTrace();
        }
        return retVal;
    }

    /**
     * Unlike getTempDirectory, the named directory is reused if present and never emptied or
     * marked for deletion. Returns null when the root or the directory cannot be created.
     */
    public static File createStaticTempDirectory(String dirName)
    {
        File retVal = null;
        File tempRootDirectoryPath = new File(getTempDirectoryRootPath());
		
        if (!tempRootDirectoryPath.exists())
        {
            try
            {
                if (!tempRootDirectoryPath.mkdir())
                {
                    ComponentState.trace("Error creating temporary root directory:" + tempRootDirectoryPath.getAbsolutePath());
                    return retVal;
                } 
            } catch (java.lang.SecurityException se)
            {
                ComponentState.trace("No permission to create temporary root directory:" + tempRootDirectoryPath.getAbsolutePath());
                se.printStackTrace();
                return retVal;
            }
        }

        try
        {
            File tempDir = new File(getTempDirectoryRootPath() + File.separator + dirName);
            retVal = tempDir;
            // An existing directory of that name is returned as is; only a missing one is created.
            if (!tempDir.exists())
            {
                try
                {
                    if (tempDir.mkdir())
                    {
                        retVal = tempDir;
                    }else
                    {
                        // A false result from mkdir means the directory was not created, so
                        // callers get null rather than a path that does not exist.
                        retVal = null;
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        } catch(Exception ie)
        {
                retVal = null;
                ie.printStackTrace();
        }
        return retVal;
    }
//-----------------------------------------------
     private void doStartupExecPrefs()
//-----------------------------------------------
    {
   		// Order matters: the locale command goes first and synchronously, then the generated
   		// templates and table keys are sent in a first _SET, and only after that the stored server
   		// keys.
   		try
    	{
   			sendLocaleCommand();
    		loadDynamicKeys();
            //synchronize of STATS SET with _SET keys
            sendSetCommand();
            //now reload the Set keys from the preferences
            mSetPairs.clear();
            // Seeded defaults; loadSetkeys overwrites them only when a stored key has exactly the
            // same spelling, since HashMap keys are case-sensitive.
            mSetPairs.put("WIDTH", "132");
            mSetPairs.put("Printback", IOptionConstants.VIEWER_PRINTBACK_ON);
            loadSetkeys();
            //now send to the engine with the pipe option
            if(!mSetPairs.isEmpty()){
		        // Runs synchronously in automated, run-syntax or production mode and through
		        // executeSyntax otherwise, matching sendSetCommand, so the OFF, send and ON steps
		        // use the same path.
		        if (CommandLine.isAutomated() || CommandLine.isRunSyntax() || CommandLine.isProduction())
		        {
					SyntaxMgr.getSyntaxMgr().executeSynchronousSyntax("_SET _PFile=OFF.\n");
		        }else
		        {
		       		SyntaxMgr.getSyntaxMgr().executeSyntax("_SET _PFile=OFF.\n");
		        }
	            // The stored keys are sent between _PFile=OFF and _PFile=ON, and each step goes
	            // through the same execution path.
	            sendSetCommand();
                //turn _PFile back on after sending
		        if (CommandLine.isAutomated() || CommandLine.isRunSyntax() || CommandLine.isProduction())
		        {
					SyntaxMgr.getSyntaxMgr().executeSynchronousSyntax("_SET _PFile=ON.\n");
		        }else
		        {
		       		SyntaxMgr.getSyntaxMgr().executeSyntax("_SET _PFile=ON.\n");
		        }
            }
		} catch (Exception e)
        {
        	// Any exception ends the pass without rethrowing; the caller still marks the pass
        	// complete.
        	e.printStackTrace();
        }
   }

//-----------------------------------------------
    private void doExecPrefs()
//-----------------------------------------------
    {
    	try
        {
    		// Loads only the panels selected by mOptionsMask; runtime instances have mStartup
    		// false, so sendSetCommand then emits a SET followed by a _SET of the underscore keys.
    		loadDialogKeys();  
	        //synchronize of STATS SET with _SET keys
	        sendSetCommand();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    
//-----------------------------------------------
    private void sendLocaleCommand()
//-----------------------------------------------
    {
    	// Always synchronous, whatever the command-line mode.
    	String command = getLocaleCommand();
        SyntaxMgr.getSyntaxMgr().executeSynchronousSyntax(command);
    }
    
//-----------------------------------------------
    private String getLocaleCommand()
//-----------------------------------------------
	{
		// Builds "_SET _PFile=ON LOCALE=<locale> UNICODE=<value> OLANG=<lang>.\n" from the core
		// server preferences, filling in defaults for missing keys and writing Unicode back when
		// it was absent.
		Preferences coreSetpreferences = PrefsMgr.getPrefsMgr().getCoreSetServerPrefs();
		StringBuilder localeCommand = new StringBuilder("_SET _PFile=ON LOCALE=");

		// Default locale comes from the system locale; on macOS it is mapped through localeToNLV
		// and its name is used instead.
		String defaultLocale = CharacterUtil.smartQuote(ComponentState.getSystemLocale().toString());
		if(OSInfo.getOSType() == OSInfo.OSType.MAC){
		     defaultLocale = CharacterUtil.smartQuote(ComponentState.localeToNLV(ComponentState.getSystemLocale()).getName());
		     }
		
		String localeKey = coreSetpreferences.get("Locale",defaultLocale);
		
		localeKey = CharacterUtil.unSmartQuote( localeKey );
		// Values with a hyphen or a space are double-quoted; for example, a stored en-US becomes
		// "en-US" in quotes.
		if (localeKey.contains("-"))
		{
			localeKey = "\"" + localeKey + "\"";
		}
		if (localeKey.contains(" "))
		{
			localeKey = "\"" + localeKey + "\"";
		}
		// Checked after quoting, so the first test matches the quoted form; for example, Chinese
		// (Simplified) is quoted at the space test and then replaced by the quoted Chinese-PRC.
		if (localeKey.equalsIgnoreCase("\"Chinese (Simplified)\"") || localeKey.equalsIgnoreCase("SChinese"))
		{
			localeKey="\"Chinese-PRC\"";
		}
		if (localeKey.equalsIgnoreCase("TChinese"))
		{
			localeKey="\"Chinese-Taiwan\"";
		}
		if (localeKey.equalsIgnoreCase("es_XL"))
		{
			localeKey="es_ES";
		}
		localeCommand.append(localeKey);
		
		// "zebra" is only a default that no stored value is expected to equal, used to detect that
		// the Unicode key is absent; an absent key is then stored as "On" in the preferences.
		String uniCodeValue = coreSetpreferences.get("Unicode", "zebra");
		if (uniCodeValue.equals("zebra"))
		{
			coreSetpreferences.put("Unicode", "On");
			ComponentState.setUnicodeServer(true);
		}
		
		String prefValue = coreSetpreferences.get("Unicode", "On");

		// Only "On" or "Yes" turns the Unicode server flag on; any other stored value, such as
		// "Off", turns it off.
		if (prefValue.equals("On") || prefValue.equals("Yes"))
		{
			ComponentState.setUnicodeServer(true);
		} 
		else	//Set is neither On nor Yes
		{
			ComponentState.setUnicodeServer(false);
		}
		// Appends the raw stored value, so "Yes" is sent as UNICODE=Yes and not converted to On.
		localeCommand.append(" UNICODE=").append(coreSetpreferences.get("Unicode", "On"));
		localeCommand.append(" OLANG=");
		// A null default tells an absent OLang key apart from a stored one; when absent, the name
		// of the NLV mapped from the OLang locale is used.
		String olang = coreSetpreferences.get("OLang", null);
		if (olang == null){
			String olangLocale = ComponentState.localeToNLV( ComponentState.getOLangLocale() ).getName();
			olang = olangLocale;
		}
		localeCommand.append( olang );
		localeCommand.append(".\n");

		return (localeCommand.toString());
	}

//-----------------------------------------------
    private void sendSetCommand()
//-----------------------------------------------
    {
    	//dont' execute if we are going to reactUI
    	if (!VersionInfo.IsApplicationReactUI())
    	{
            // Built from the current mSetPairs, so whatever the prepare methods last wrote is
            // sent.
            String commandText = createCommandSetText();
            // Synchronous execution in automated, run-syntax and production modes; otherwise the
            // command goes through executeSyntax.
            if (CommandLine.isAutomated() || CommandLine.isRunSyntax() || CommandLine.isProduction())
            {
                SyntaxMgr.getSyntaxMgr().executeSynchronousSyntax(commandText);
            }else
            {
                SyntaxMgr.getSyntaxMgr().executeSyntax(commandText);
            }
    	}

        return;
    }
    
//-----------------------------------------------
    public String generateSyntax()
//-----------------------------------------------
    {
        // Reloads the masked panels into mSetPairs before building, so the text reflects current
        // preferences, not the last command sent.
        loadDialogKeys();
            
        String aAlwaysUnderscore[] = ALWAYS_UNDERSCORE_ARRAY;
        List underscoreList =  Arrays.asList(aAlwaysUnderscore);
        
        // Yields one double-quoted string such as "SET TFit=Yes Small=0." with no trailing
        // newline; unlike createCommandSetText, it always uses SET and never appends the _SET of
        // underscore keys.
        StringBuilder commandText = new StringBuilder("\"SET");
        for(Map.Entry<String, String> entry : mSetPairs.entrySet())
        {
            // Outside startup, keys in ALWAYS_UNDERSCORE_ARRAY are left out of the string.
            if (mStartup || !underscoreList.contains(entry.getKey()))
            {
                commandText.append(" ").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        commandText.append(".\"");
        return commandText.toString();
    }

//-----------------------------------------------
    private String createCommandSetText()
//-----------------------------------------------
    {
    	// ALWAYS_UNDERSCORE_ARRAY comes from ISetNames and lists the keys the engine must receive
    	// through _SET.
    	String aAlwaysUnderscore[] = ALWAYS_UNDERSCORE_ARRAY;
    	List underscoreList =  Arrays.asList(aAlwaysUnderscore);
    	//for startup - send the _SET xxx command.
     	String setKeyWord = mStartup ? "_SET" : "SET";
    	
    	StringBuilder commandText = new StringBuilder(setKeyWord);
    	//first send either _SET or SET with the partial list.
    	for(Map.Entry<String, String> entry : mSetPairs.entrySet())
    	{
    		// At startup every key goes into one _SET. At runtime the keys in the underscore list
    		// are held back for the trailing _SET.
    		if (mStartup || !underscoreList.contains(entry.getKey()))
    		{
                commandText.append(" ").append(entry.getKey()).append("=").append(entry.getValue());
    		}
    	}
        // Each command ends with a period and newline so several commands can share one string.
        commandText.append(".\n");
        
        //lastly always send a _SET with all the underscore keys even on runtime.
        if (!mStartup)
        {
        	// For example, a runtime map {Small=0, LEADZERO=No} with neither key in the underscore
        	// list yields "SET Small=0 LEADZERO=No.\n_SET.\n"; the _SET line is appended even when
        	// no underscore key has a value.
        	commandText.append("_SET");
        	for(String s:ALWAYS_UNDERSCORE_ARRAY )
        	{
                // Keys absent from the map or with empty values are skipped so the engine never
                // receives a bare "KEY=".
                if((mSetPairs.get(s) != null) && (mSetPairs.get(s).length() > 0))
                {
            		commandText.append(" ").append(s).append("=").append(mSetPairs.get(s));
                }
        	}
            commandText.append(".\n");
        }
        return commandText.toString();
    }
            
//-----------------------------------------------
    private void loadSetkeys()
//-----------------------------------------------
    {
        // Copies every non-empty key of the core server preferences into mSetPairs, overwriting
        // entries with the same spelling.
        Preferences root = PrefsMgr.getPrefsMgr().getCoreSetServerPrefs();

        try{
            // keys() can throw BackingStoreException; it is caught below, and the pairs copied
            // before the failure stay in the map.
            for (String key: root.keys( )){
            	String value = root.get(key, "");
            	int len = value.length();
            	if (len > 0)
            		mSetPairs.put( key, value );
            }

            //Printback should be off for Student Version
	   	if(VersionInfo.isStudentVersion()){ 
	    		// Applied after the copy so a stored printback value cannot override the student
	    		// restriction.
	    		forcePrintbackOff(); 
	    	} 

            //remove non runtime changeable prefs from hashmap
            mSetPairs.remove("Locale");         //loaded in prepareLanguageSetPrefs
            mSetPairs.remove("Unicode");        //loaded in prepareLanguageSetPrefs
            mSetPairs.remove("OLang");          //loaded in prepareLanguageSetPrefs
            // Template and OutAppearance keys were already sent in the first startup _SET with
            // freshly generated paths, so stored copies are dropped here.
            mSetPairs.remove("CTemplate");
            mSetPairs.remove("_OTemplate");
            mSetPairs.remove("_DTemplate");
            mSetPairs.remove("_STemplate");
            mSetPairs.remove("OutAppearance");
        }catch(BackingStoreException e){
	    e.printStackTrace();
	    }	
	    
    }

    /**
     * Matches the key case-insensitively so a stored "PRINTBACK" is overwritten in place rather
     * than joined by a second entry; if no such key exists, "Printback" is added.
     */
    private void forcePrintbackOff(){
    	boolean printbackSet = false;
      	for(String key: mSetPairs.keySet()){
      		if(key.equalsIgnoreCase("printback")){ 
      			printbackSet = true;
      			mSetPairs.put(key,IOptionConstants.VIEWER_PRINTBACK_OFF);
      			// Stops at the first match, so if several spellings are present only one is
      			// changed.
      			break;
      		}
      	}
      	if(!printbackSet){
      		mSetPairs.put("Printback",IOptionConstants.VIEWER_PRINTBACK_OFF);
      	}
    }

//-----------------------------------------------
	private void loadDynamicKeys()
//-----------------------------------------------
	{
    	// Writes the viewer.xml and chart template files into the temp path and records their
    	// paths, then adds the table keys; used at startup only.
    	prepareAppearanceSetPrefs();
    	prepareChartSetPrefs();
    	prepareTablePrefs();
	}

//-----------------------------------------------
	private void loadDialogKeys()
//-----------------------------------------------
	{
    	//Only load the keys for the options panel that have been updated by the user.
    	//Start first with the "General" options panel.
    	if ((mOptionsMask & OPTIONS_PANEL_GENERAL) == OPTIONS_PANEL_GENERAL)
    	{
    		prepareGeneralSetPrefs();
    	}
    	
    	//Next do the "Language" options panel.
    	if ((mOptionsMask & OPTIONS_PANEL_LANGUAGE) == OPTIONS_PANEL_LANGUAGE)
    	{
    		prepareLanguageSetPrefs();
    	}
    	
    	//Next do the "Data" options panel.
    	if ((mOptionsMask & OPTIONS_PANEL_DATA) == OPTIONS_PANEL_DATA)
    	{
    		prepareDataSetPrefs();
    	}
    	
    	//Next do the "Outupt Labels" options panel.
    	if ((mOptionsMask & OPTIONS_PANEL_OUPUT_LABELS) == OPTIONS_PANEL_OUPUT_LABELS)
    	{
    		prepareOutputLabelsSetPrefs();
    	}
    	
    	//Next do the "Viewer" options panel and the page attributes panels.
    	if ((mOptionsMask & (OPTIONS_PANEL_VIEWER | PAGEATTRIBUTES_PANEL_HEADERFOOTER | PAGEATTRIBUTES_PANEL_OPTIONS)) != 0)
    	{
    		prepareViewerSetPrefs();
			// The appearance template is regenerated with the viewer panel so OutAppearance points
			// at a file reflecting the new viewer options.
			prepareAppearanceSetPrefs();    
    	}
    	
    	//Next do the "Currency" options panel.
    	if ((mOptionsMask & OPTIONS_PANEL_CURRENCY) == OPTIONS_PANEL_CURRENCY)
    	{
    		prepareCurrencySetPrefs();
    	}
    	
    	//Next do the "Table" options panel.
    	if ((mOptionsMask & OPTIONS_PANEL_PIVOT_TABLES) == OPTIONS_PANEL_PIVOT_TABLES)
    	{
    		prepareTablePrefs();
    	}
    	
    	//Next do the "Interactive" options panel.
    	if ((mOptionsMask & OPTIONS_PANEL_INTERACTIVE) == OPTIONS_PANEL_INTERACTIVE)
    	{
    		prepareInteractivePrefs();
    	}
    	
    	//Next do the "Charts" options panel.
    	if ((mOptionsMask & OPTIONS_PANEL_CHARTS) == OPTIONS_PANEL_CHARTS)
    	{
        	prepareChartSetPrefs();
    	}
    	
    	//Next do the "Multiple Imputations" options panel.
    	if ((mOptionsMask & OPTIONS_PANEL_MULTIPLE_IMPUTATIONS) == OPTIONS_PANEL_MULTIPLE_IMPUTATIONS)
    	{
    		prepareMultipleImputationsSetPrefs();
    	}
    }

//-----------------------------------------------
	private void prepareInteractivePrefs()
//-----------------------------------------------
	{
    	// "interactive" - "reading_pre_8_data_files"
    	String defaultValue = PrefDefaults.DEF_SCALE_MEASUREMENT_LEVEL + "";
		// Read from the "interactive" node into key "Scalemin"; because HashMap keys are
		// case-sensitive, this and the "SCALEMIN" entry from prepareDataSetPrefs are separate
		// entries and both are sent when both panels run.
		String value = getPrefsValue("interactive", "reading_pre_8_data_files", defaultValue);    	
    	mSetPairs.put("Scalemin", value);
	}

//-----------------------------------------------
	private void prepareTablePrefs()
//-----------------------------------------------
	{
    	String value;
		String defaultValue;
    	
        // "tables" - "adj_col_widths"
        defaultValue = PrefDefaults.DEF_COL_WIDTH_ADJUST;
		value = getPrefsValue("tables", "adj_col_widths", defaultValue);    	
    	// TFit takes the stored adj_col_widths text unchanged.
    	mSetPairs.put("TFit", value);
    	
        // "tables" - "table_look_path"
    	if (VersionInfo.IsApplicationReactUI())
    	{
    		//for react, always use the default table look
            String home = System.getProperty("application.home");
            // Under the React UI the stored look path is ignored and the default look under
            // application.home is used.
            value = home + File.separator + "Looks" + File.separator + "default.stt";
    	}
    	else
    	{
    		defaultValue = "None";
			value = getPrefsValue("tables", "table_look_path", defaultValue);
    	}

    	// Any path other than "None" is wrapped in single quotes unless it already starts with
    	// one; for example, /looks/a.stt becomes '/looks/a.stt'.
    	if (!value.equalsIgnoreCase("None") && value.charAt(0) != '\'')
		{
			value = "'" + value + "'";
		}
    	mSetPairs.put("TLook", value);
    	

        // "tables" - "display_pagination"
        defaultValue = "true";
		// display_pagination is read but not added to mSetPairs.
		value = getPrefsValue("tables", "display_pagination", defaultValue);
    	
    	// "tables" - "include_comment"
    	String include_comment = getPrefsValue("tables", "include_comment", "false");
    	
		if (include_comment.equalsIgnoreCase("true"))
		{	
	    	// "tables" - "comment_text"
	    	String text = getPrefsValue("tables", "comment_text", "None");
			// Real newlines become the two characters backslash and n, so the comment text stays
			// on one command line.
			text = text.replace("\n", "\\n");
	    	mSetPairs.put("SUMMARY", text);
		}else
		{
	    	// When include_comment is not "true", SUMMARY is set to None and any stored comment
	    	// text is ignored.
	    	mSetPairs.put("SUMMARY", "None");
		}

		// "tables" - "table_render"
    	value = getPrefsValue("tables", "table_render", "light");
    	// TABLERENDER defaults to "light" when no value is stored.
    	mSetPairs.put("TABLERENDER", value);
    }

//-----------------------------------------------
	private void prepareCurrencySetPrefs()
//-----------------------------------------------
	{
    	// "currency" - CC---
    	String[] prefsKeyArray = {"cca", "ccb", "ccc", "ccd", "cce"};
    	// Parallel to prefsKeyArray: index i reads node options/currency/<prefsKeyArray[i]> and
    	// writes SET key setKeyArray[i].
    	String[] setKeyArray =   {"CCA", "CCB", "CCC", "CCD", "CCE"};
		
    	int length = prefsKeyArray.length;
    	for (int i = 0; i < length; ++i)
    	{
    		String CC = "";
    		// Holds a char code in an int; it is cast back to char when the format string is
    		// joined.
    		int separator = 0;
    		String decimalSeparator = getPrefsSubValue("currency", prefsKeyArray[i], "decimal_separator", PrefDefaults.DEF_CURRENCY_SEPARATOR);
			// Only the second entry of CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES selects '.', and
			// every other stored value selects ','.
			if (decimalSeparator.equalsIgnoreCase(IOptionConstants.CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES[1]))
			{
				separator = '.';
    		}
			else
			{
				separator = ',';
			}
			
    		String prefix   = getPrefsSubValue("currency",	prefsKeyArray[i], "neg_val_prefix",	"-");
    		String grouping = getPrefsSubValue("currency",	prefsKeyArray[i], "all_val_prefix",	"");
    		String decimal  = getPrefsSubValue("currency",	prefsKeyArray[i], "all_val_suffix",	"");
    		String suffix   = getPrefsSubValue("currency",	prefsKeyArray[i], "neg_val_suffix",	" ");
            // Joins four parts with the chosen separator; with all defaults and ',' the raw string
            // is "-,,, " (minus, three commas, trailing space), which smartQuote then wraps.
            CC = CharacterUtil.smartQuote(prefix + (char)separator +
                                          grouping + (char)separator +
                                          decimal + (char)separator +
                                          suffix);
           	mSetPairs.put(setKeyArray[i],CC);
    	}
    }
    
//-----------------------------------------------
	private void prepareAppearanceSetPrefs()
//-----------------------------------------------
	{
		// Generates the viewer options XML, writes it as UTF-8 to viewer.xml in the temp path, and
		// points OutAppearance at it.
		ViewerUserOptions viewerUserOptions = new ViewerUserOptions();
		FileOutputStream otmpl = null;
		
		String viewerXML = "";
		try 
		{
			viewerXML = viewerUserOptions.generateOptionsTemplate();
			String viewerPath = PrefsMgr.getPrefsMgr().getTempPath() + "viewer.xml";

			File file = new File(viewerPath);
			file.deleteOnExit();
			// Opened with append false, so each call replaces the previous file instead of
			// extending it.
			otmpl = new FileOutputStream(file, false);

			// output the XML to the new options template
			otmpl.write(viewerXML.getBytes("UTF-8"));

			otmpl.close();			
			// Set only after the file is written and closed; on an IOException OutAppearance keeps
			// its earlier value.
			mSetPairs.put("OutAppearance", CharacterUtil.smartQuote(viewerPath));
			
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		
	}
	
//-----------------------------------------------
	private void prepareViewerSetPrefs()
//-----------------------------------------------
	{
    	String value;
		String defaultValue;
	    	
	    // load printback setting
    	
        // "viewer" - "printback"
        defaultValue = PrefDefaults.DEF_PRINTBACK;
		value = getPrefsValue("viewer", "printback", defaultValue);
		// Student versions always send the printback-off value whatever is stored.
		if(VersionInfo.isStudentVersion())
		{
			mSetPairs.put("Printback", IOptionConstants.VIEWER_PRINTBACK_OFF);
		} else
		{
			mSetPairs.put("Printback", value);
		}

		// Width and Length are set only when mStartup is true; a runtime viewer reload leaves them
		// as they were.
		if (mStartup == true)
		{
			String widthKey;
			String width;
			
			// "viewer" - "text_output_page_size_width"
			defaultValue = PrefDefaults.DEF_TEXT_OUTPUT_PAGE_SIZE_WIDTH;
			widthKey = getPrefsValue("viewer", "text_output_page_size_width", defaultValue);
			// The first preset of the width values maps to 80 and the second to 132; anything else
			// reads the custom width, defaulting to 80.
			if (widthKey.equalsIgnoreCase(IOptionConstants.VIEWER_TEXT_OUTPUT_PAGE_SIZE_WIDTH_VALUES[0]))
			{
				width = String.valueOf(80);
			}else if (widthKey.equalsIgnoreCase(IOptionConstants.VIEWER_TEXT_OUTPUT_PAGE_SIZE_WIDTH_VALUES[1]))
			{
				width = String.valueOf(132);
			}else
			{
				// "viewer" - "text_output_page_size_custom_width"
				defaultValue = String.valueOf(80);
				width = getPrefsValue("viewer", "text_output_page_size_custom_width", defaultValue);
			}
			mSetPairs.put("Width", width);
	    	
			
			String lengthKey;
			String length;
			
	    	// "viewer" - "text_output_page_size_length"
			defaultValue = PrefDefaults.DEF_TEXT_OUTPUT_PAGE_SIZE_LENGTH;
			lengthKey = getPrefsValue("viewer", "text_output_page_size_length", defaultValue);
			// The first preset of the length values maps to 39 and the second to None; anything
			// else reads the custom length, defaulting to 39.
			if (lengthKey.equalsIgnoreCase(IOptionConstants.VIEWER_TEXT_OUTPUT_PAGE_SIZE_LENGTH_VALUES[0]))
			{
				length = String.valueOf(39);
			}else if (lengthKey.equalsIgnoreCase(IOptionConstants.VIEWER_TEXT_OUTPUT_PAGE_SIZE_LENGTH_VALUES[1]))
			{
				length = "None";
			}else
			{
				// "viewer" - "text_output_page_size_custom_length"
				defaultValue = String.valueOf(39);
				length = getPrefsValue("viewer", "text_output_page_size_custom_length", defaultValue);
			}
	    	mSetPairs.put("Length", length);
	    }
    }

//-----------------------------------------------
	private void prepareOutputLabelsSetPrefs()
//-----------------------------------------------
	{
    	String value;
		String defaultValue;
    	
        // "output_labels" - "outline_labeling_variables"
    	defaultValue = PrefDefaults.DEF_OUTLINE_VARS;
    	value = getPrefsValue("output_labels", "outline_labeling_variables", defaultValue);
    	mSetPairs.put("OVars", value);
 
        // "output_labels" - "outline_labeling_variable_values"
    	defaultValue = PrefDefaults.DEF_OUTLINE_VALUES;
    	value = getPrefsValue("output_labels", "outline_labeling_variable_values", defaultValue);
    	mSetPairs.put("ONumbers", value);
    	
        // "output_labels" - "pivot_labeling_variables"
    	defaultValue = PrefDefaults.DEF_TABLE_VARS;
    	value = getPrefsValue("output_labels", "pivot_labeling_variables", defaultValue);
    	mSetPairs.put("TVars", value);

        // "output_labels" - "pivot_labeling_variable_values"
    	defaultValue = PrefDefaults.DEF_TABLE_VALUES;
    	value = getPrefsValue("output_labels", "pivot_labeling_variable_values", defaultValue);
    	mSetPairs.put("TNumbers", value);

    	// "output_labels" - "display_modelviewer"
    	defaultValue = PrefDefaults.DEF_VIEWER_DISPLAY_MODELVIEWER;
    	value = getPrefsValue("output_labels", "display_modelviewer", defaultValue);
    	// Only the first display-modelviewer value maps to the first set value; any other stored
    	// text, unknown ones included, maps to the second.
    	if (value.equalsIgnoreCase(IOptionConstants.VIEWER_DISPLAY_MODELVIEWER_VALUES[0]))
    	{
    		value = IOptionConstants.VIEWER_DISPLAY_MODELVIEWER_SETVALUES[0];
    	}else
    	{
    		value = IOptionConstants.VIEWER_DISPLAY_MODELVIEWER_SETVALUES[1];
    	}
    	mSetPairs.put("ODISPLAY", value);
    }
    
//-----------------------------------------------
	private void prepareDataSetPrefs()
//-----------------------------------------------
    {
    	String value;
		String defaultValue;
		
        // "data" - "century_range"
    	value = "";
    	defaultValue = "Automatic";
		value = getPrefsValue("data", "century_range", defaultValue);
    	String epoch = value;
    	// "Automatic" is sent as the Epoch itself; any other century_range choice sends the stored
    	// begin_year instead.
    	if (epoch.equalsIgnoreCase("Automatic")){
    		epoch = value;
    	}
    	else{
            // "data" - "begin_year"
        	defaultValue = PrefDefaults.DEF_CENTURY_RANGE_BEGIN;
    		value = getPrefsValue("data", "begin_year", defaultValue);
    		epoch = value;
    	}
    	mSetPairs.put("Epoch", epoch);

        // "data" - "random_number_gen"
    	defaultValue = PrefDefaults.DEF_RANDOM_NUMBER_GENERATOR;
    	value = getPrefsValue("data", "random_number_gen", defaultValue);
    	mSetPairs.put("RNG", value);
    	
        // "data" - "display_format_width"
        // "data" - "display_format_decimal"
    	defaultValue = "8";
    	String width = getPrefsValue("data", "display_format_width", defaultValue);
    	defaultValue = "2";
    	String decimal = getPrefsValue("data", "display_format_decimal", defaultValue);

		// Width and decimals are inserted as stored text; for example, 8 and 2 give "F8.2".
		String format = String.format("F%s.%s", width, decimal);
    	mSetPairs.put("Format", format);

        // "data" - "rnd_trunc_numeric_values_num_fuzz_bits"
    	defaultValue = "6";
    	value = getPrefsValue("data", "rnd_trunc_numeric_values_num_fuzz_bits", defaultValue);
    	mSetPairs.put("FUZZBITS", value);

    	// "data" - "reading_pre_8_data_files"
    	defaultValue = String.valueOf(PrefDefaults.DEF_SCALE_MEASUREMENT_LEVEL);
    	value = getPrefsValue("data", "reading_pre_8_data_files", defaultValue);
    	mSetPairs.put("SCALEMIN", value);

	}

//-----------------------------------------------
	private void prepareGeneralSetPrefs()
//-----------------------------------------------
    {
    	String value;
    	
        // "general" - "no_sci_notation"
    	value = getPrefsValue("general", "no_sci_notation", "false");
    	String small;
    	// Scientific-notation off, which is the default, gives Small=0.0001; any value other than
    	// "false" gives Small=0.
    	if (value.equalsIgnoreCase("false")){
    		small = "0.0001";
    	}
    	else{
    		small = "0";
    	}
    	mSetPairs.put("Small", small);
    	
    	value = getPrefsValue("general", "digit_grouping", "No");
    	mSetPairs.put("DIGITGROUPING", value);

    	value = getPrefsValue("general", "lead_zero", "No");
    	mSetPairs.put("LEADZERO", value);

    	Preferences prefs = PrefsMgr.getPrefsMgr().getCoreSetServerPrefs();
		// THREADS comes from the core server preferences, not from the options node, and defaults
		// to AUTO.
		value = prefs.get("THREADS", "AUTO"); 
		mSetPairs.put("THREADS", value);
		    	
	}

//-----------------------------------------------
	private void prepareLanguageSetPrefs()
//-----------------------------------------------
    {
    	String value;
    	
        // "general" - "language"
        value = getPrefsValue("general", "language", PrefDefaults.DEF_DEFAULT_OLANG);
    	mSetPairs.put("OLang", value);
    	
    	// "general" - "char_encoding"
    	value = getPrefsValue("general", "char_encoding", PrefDefaults.DEF_CHAR_ENCODING);
    	String character_output;
    	// Only an encoding of "unicode", case ignored, sends Unicode=Yes; any other encoding sends
    	// No.
    	if (value.equalsIgnoreCase("unicode"))
    	{
    		character_output = "Yes";
    	}else
    	{
    		character_output = "No";
    	}
    	mSetPairs.put("Unicode",character_output);
    	
    	
    	Preferences prefs = PrefsMgr.getPrefsMgr().getCoreSetServerPrefs();
    	// Defaults to OSLOCALE; smart quotes are removed first, then a value containing a hyphen
    	// is double-quoted, as in getLocaleCommand.
    	value = CharacterUtil.unSmartQuote( prefs.get("Locale", "OSLOCALE") );
		
		if (value.contains("-"))
		{
			value = "\"" + value + "\"";
		}
    	mSetPairs.put("Locale", value);
		
		// BASETEXTDIRECTION is read from the core server preferences and defaults to AUTOMATIC.
		value = prefs.get("BASETEXTDIRECTION", "AUTOMATIC");
		mSetPairs.put("BASETEXTDIRECTION", value);

	}

//-----------------------------------------------
	private void prepareChartSetPrefs()
//-----------------------------------------------
    {
	
		String configPath;
		String tempPath;
		String dtmpl;
		String otmpl;
		String stmpl;
		String value;
		String defaultValue;
		FileOutputStream otmpl_i = null;
		FileOutputStream dtmpl_i = null;

		ChartUserOptions chartOptions;
		
		try 
		{
			String home = System.getProperty("application.home");
			// The style template is a fixed file in the templates folder under application.home;
			// it is never written here, only referenced.
			stmpl = home + File.separatorChar + ChartUserOptions.getTemplatesFolderName() + File.separatorChar + "chart_style.sgt";

			chartOptions = new ChartUserOptions();
			
			tempPath = PrefsMgr.getPrefsMgr().getTempPath();
			otmpl = tempPath + "otmpl.tmp";

			File file = new File(otmpl);
			file.deleteOnExit();
			otmpl_i = new FileOutputStream(file, false);
			// Writes the options template to otmpl.tmp in the temp path, overwriting it; the file
			// is marked for deletion at JVM exit.
			chartOptions.createOptionsTemplate(otmpl_i);
			otmpl_i.close();

			dtmpl = tempPath + "dtmpl.tmp";
			file = new File(dtmpl);
			file.deleteOnExit();
			dtmpl_i = new FileOutputStream(file, false);
			
			// The default template is always written to dtmpl.tmp, even when a custom template
			// later replaces it in the SET pairs.
			chartOptions.createDefaultTemplate(dtmpl_i);

			dtmpl_i.close();

			// "chart" - "use_custom_template"
	    	defaultValue = PrefDefaults.CHART_USE_CUSTOM_TEMPLATE;
			value = getPrefsValue("charts", "use_custom_template", defaultValue);
	    	// Only the first use_custom_template value enables the custom path; it then becomes
	    	// CTemplate and _DTemplate is sent as None. Otherwise CTemplate is None.
	    	if (value.equalsIgnoreCase(IOptionConstants.CHART_USE_CUSTOM_TEMPLATE_VALUES[0]))
			{
	    		//	    		 "chart" - "custom_template_path"
		    	defaultValue = "None";
				configPath = getPrefsValue("charts", "custom_template_path", defaultValue);
				dtmpl = "None";
	    	}
			else
			{
	    		configPath = "None";
	    	}
	    	// Each path not equal to None and not starting with a single quote goes through
	    	// smartQuote before being stored.
	    	if (!configPath.equals("None") && configPath.charAt(0) != '\'')
			{
				configPath = CharacterUtil.smartQuote(configPath);
			}
	    	
			if (!otmpl.equals("None") && otmpl.charAt(0) != '\'')
			{
				otmpl = CharacterUtil.smartQuote(otmpl);
			}
			if (!dtmpl.equals("None") && dtmpl.charAt(0) != '\'')
			{
				dtmpl = CharacterUtil.smartQuote(dtmpl);
			}
			if (!stmpl.equals("None") && stmpl.charAt(0) != '\'')
			{
				stmpl = CharacterUtil.smartQuote(stmpl);
			}
			// The four keys are stored only if every file write succeeded; an IOException leaves
			// the previous values.
			mSetPairs.put("CTemplate", configPath);
			mSetPairs.put("_OTemplate", otmpl);
			mSetPairs.put("_DTemplate", dtmpl);
			mSetPairs.put("_STemplate", stmpl);
	    }				
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
    }

//-----------------------------------------------
	private void prepareMultipleImputationsSetPrefs()
//-----------------------------------------------
	{
		// The default is entry 6 of MI_OUTPUT_VALUES, or entry 8 when the Missing Values license
		// reports VALID; a stored preference overrides either.
		int defaultIndex = 6;
		LicenseManager licenseManager = LicenseManager.getLicenseManager();
		LicenseManager.Status currentStatus = licenseManager.getStatus(LicenseOption.MISSING_VALUES);
    	
		// the default output depends on the Missing Values license
		if ( currentStatus == LicenseManager.Status.VALID )
		{
			defaultIndex = 8;
    	}
    	
		String def = IOptionConstants.MI_OUTPUT_VALUES[defaultIndex];
		String value = getPrefsValue("multiple_imputations", "MIOUTPUT", def);
    	mSetPairs.put("MIOUTPUT", value);
		
	}


    //-----------------------------------------------
	private String getPrefsValue(String sec1, String sec2, String defaultValue)
	//-----------------------------------------------
	{
        // Looked up once per instance and reused by every later read.
        if (mOptionsPrefs == null){
            mOptionsPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options");
        }
        
        // Reads key sec2 in node options/sec1; for example, ("data", "random_number_gen", d) reads
        // options/data/random_number_gen and returns d when it is absent.
        return mOptionsPrefs.node(sec1).get(sec2, defaultValue);
	}

    //-----------------------------------------------
	private String getPrefsSubValue(String sec1, String sec2, String sec3, String defaultValue)
	//-----------------------------------------------
	{
        if (mOptionsPrefs == null){
            mOptionsPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options");
        }
        
        // One level deeper than getPrefsValue; for example, currency, cca, decimal_separator reads
        // options/currency/cca/decimal_separator.
        return mOptionsPrefs.node(sec1).node(sec2).get(sec3, defaultValue);
	}
    
	//Recursively deletes a file or directory
	public static void deleteDirectory(File temp){
		// A missing path is a no-op. Otherwise children are deleted depth-first before the entry
		// itself, since File.delete fails on a directory that is not empty.
		if(temp.exists()){
			if(temp.isDirectory()){
				File[] list = temp.listFiles();
				// listFiles returns null on an I/O error or when the path is not a readable
				// directory; the contents are then skipped and the delete below is still
				// attempted.
				if (list != null){
					 for (File temps : list){
						 //recursive delete  
					     deleteDirectory(temps);
					 }
				}			
			}
			// A failed delete is only traced; the method neither throws nor reports it, so callers
			// cannot tell that entries remain.
			if(!temp.delete()){
				ComponentState.trace ("Error deleting file or directory: " + temp.getPath());
			}
		}
	}
	
}
