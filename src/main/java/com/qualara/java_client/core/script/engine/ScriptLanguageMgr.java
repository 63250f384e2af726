package com.qualara.java_client.core.script.engine;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.comp_util.OSCheck;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.script.ScriptingFrameworkException;
import com.qualara.java_client.core.script.ScriptingInitStatus;
import com.qualara.java_client.core.script.ScriptingUtil;
import com.qualara.java_client.core.script.res.ScriptingErrorCodes;
import com.qualara.java_client.core.script.res.ScriptingResBundle;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.util.IniHandler;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * 
 * This class manages, creates and presents {@link IScriptLanguage} objects.
 * 
 * The setup parameters for all the scripting languages are read from the clientscriptingcfg.ini file
 * in the application home directory. Each section of that file, other than the SCRIPT_LANGUAGES_SECTION_KEY
 * and VERSION_SECTION_KEY sections, configures one language, the section name being the language name.
 * The name of the default language is persisted in the scripting user preferences.
 * When a language setup is loaded, the editor, interpreter, initialize engine, stop engine and execute script
 * function names and their parameters are also set.
*/
public class ScriptLanguageMgr implements IScriptLanguageMgr
{    
	/** 
	 * The list of languages will be hashed by their names. 
	 * This is based on the assumption that no two languages can have the same name.
	 */
	
	/**
	 * Initial capacity of the Hashtable.
	 */
	protected static final int DEFAULT_LANG_COUNT = 3;
	
	/** 
	 * The section in the languages .ini file listing the languages supported by Scripting Manager.
	 */
	protected static final String SCRIPT_LANGUAGES_SECTION_KEY  = "SUPPORTED_LANG";  
	/**
	 * Key for the list of supported language names.
	 */
	protected static final String SCRIPT_LANGUAGES_KEY = "LANGUAGES";  //Key of the section defining the languages

	/**
	 * Key for the default language name.
	 */
	protected static final String DEFAULT_LANGUAGE_KEY = "DEFAULT_LANG"; //Holds name of the default scripting language.


	/**
	 * Key for the path of the editor program.
	 */
	protected static final String EDITOR_PATH_KEY = "EDITOR_PATH";  

	/**
	 * Command line arguments used to launch editor program.
	 */
	protected static final String EDITOR_ARGS_KEY = "EDITOR_ARGS";  

	/**
	 * Key for the interpreter path of the scripting language.
	 */
	protected static final String INTERPRETER_PATH_KEY = "INTERPRETER_PATH";  

	/**
	 * Extra command line arguments used to launch the interpreter.
	 */
	protected static final String INTERPRETER_ARGS_KEY  = "INTERPRETER_ARGS";  

	/**
	* Key for the file extensions associated with the editor/interpreter.
	*/
	protected static final String ASSOCIATED_EXTENSIONS_KEY  = "FILE_EXTS";  

	/**
	* A blank default string used in initialization.
	*/
	protected static final String BLANK_DEFAULT_STRING  = "";  

	/**
	 * A constant for Library name.
	 */
	protected static final String LIB_NAME = "LIB_NAME";

   /**
     * A constant for init function name to communicate with the embedded server engine.
     */
    protected static final String INIT_FUNCTION_NAME = "INIT_EMBEDDED_X";  
    
    /**
     * A constant for execute function name to communicate with the embedded server engine.
     */
    protected static final String EXECUTE_FUNCTION_NAME = "EXECUTE_X";
    
    /**
     * A constant for the extended execute function name.
     */
    protected static final String EXECUTE_EX_FUNCTION_NAME = "EXECUTE_EX";  

    /**
     * A constant for stop function name to communicate with the embedded server engine.
     */
    protected static final String STOP_FUNCTION_NAME = "STOP_EMBEDDED_X";  
    
    protected static final String PRE_ACTION = "PRO_LOGUE";
    
    protected static final String POST_ACTION = "EPI_LOGUE";
    
    protected static final String VERSION_SECTION_KEY = "VERSION";
	
	/**
	 * Hashtable for the language store. The key is the name of the language.
	 */
	private Hashtable<String,IScriptLanguage> mLangStore;
	
	/**
	 * Holds the default scripting language.
	 */
	private IScriptLanguage mDefaultLanguage;
	
    /**
     * Holds the configuration file name for scripting language configurations
     */
    private static final String LANG_CONF_SOURCE = "clientscriptingcfg.ini";

	/**
	 * Holds IniHandler instance used as a backing store for Script Language Manager configurations
	 */
	private static IniHandler sBackingStore = null; 

	/**
	 * Holds US-ASCII encoding
	 */
	private static  Charset sCharset = Charset.forName("US-ASCII");
	
	/**
	 * Name of the selected Python version, e.g. Python2 or Python3
	 */
	private String mSelectedPythonVersion = "";
	
    /**
     * Method to get instance of ScriptLanguageMgr.
     * 
     * @return instance of the IScriptLanguageMgr
     */
    public static IScriptLanguageMgr getInstance()
   {
        return (ScriptLanguageMgrHolder.SCRIPT_LANGUAGE_MGR);
    }

    /* (non-Javadoc)
     * @see IScriptLanguageMgr#addLanguage(IScriptLanguage)
     */
    public void addLanguage(IScriptLanguage lang)
    {
                    
    }
 
    /* (non-Javadoc)
     * @see IScriptLanguageMgr#getAllLanguages()
     */
    public Vector<IScriptLanguage> getAllLanguages()
    {
	   	   	   
		final Vector<IScriptLanguage> langs=new Vector<IScriptLanguage>();

		boolean isPythonPresent = false;
		
		//Bring Python to the front of the list 
		for(String key: mLangStore.keySet())
			{
				// Python2 is always placed at index 0. Python3 goes to index 1 if Python2 came
				// earlier in the key order, otherwise to index 0. Any other language is appended,
				// so the rest keep hashtable iteration order.
				if(key.equals("Python2"))
				{
					langs.add(0, mLangStore.get(key));
					isPythonPresent = true;
				}
				else if(key.equals("Python3"))
				{
					// If Python3 is seen first and Python2 later, Python2 is inserted ahead of it,
					// so Python2 still ends up first.
					int index = 0;
					if(isPythonPresent)
						index = 1;
					langs.add(index, mLangStore.get(key));
				}
				else
					langs.add(mLangStore.get(key));
			}
		return langs;
				
	}

    /* (non-Javadoc)
     * @see IScriptLanguageMgr#getDefaultLanguage()
     */
    public IScriptLanguage getDefaultLanguage()
    {
        return (IScriptLanguage)mDefaultLanguage;
        }
    
    /* (non-Javadoc)
     * @see IScriptLanguageMgr#getLanguageByExtention(java.lang.String)
     */
    public IScriptLanguage getLanguageByExtention(String extn)
    {
        if(extn == null)
        {
            return null;
        }
        Collection<IScriptLanguage> langSet = this.mLangStore.values();
        for(IScriptLanguage lang:langSet)
        {
            String[] exts = lang.getFileExtensions();
            // Every stored language is expected to return a non-null extension array; each is
            // loaded with at least a blank extension string.
            for(String exten:exts)
            {
                if(exten.equalsIgnoreCase(extn))
				{
                	String langName =lang.getLanguageName();                    	
                	// Only Basic or the selected Python version can match. An extension shared by
                	// Python2 and Python3 therefore resolves to whichever one is selected, and
                	// while no version is selected only Basic can match.
                	if(langName.equalsIgnoreCase("Basic") || langName.equalsIgnoreCase(mSelectedPythonVersion))
					{
						return lang;
					}
				}
            }
        } 
        return null;  
    }
    
    /* (non-Javadoc)
     * @see IScriptLanguageMgr#getLanguageByName(java.lang.String)
     */
    public IScriptLanguage getLanguageByName(String name)
    {
        if (name == null)
        {
            return null;
        }
        else
        {
            // The lookup is exact and case-sensitive, unlike the case-insensitive default matching
            // used at load time.
            return (IScriptLanguage) this.mLangStore.get(name);
        }
    }
    
    /* (non-Javadoc)
     * @see IScriptLanguageMgr#setDefaultLanguage(java.lang.String)
     */
    public void setDefaultLanguage(String lang)
    {              
          // A null or whitespace-only name clears the default. An unknown name also leaves the
          // default null, because the lookup finds nothing.
          if (lang == null || lang.trim().equals(BLANK_DEFAULT_STRING))
          {
              mDefaultLanguage = null;
          }
          else
          {
              mDefaultLanguage = (IScriptLanguage)this.mLangStore.get(lang);
          }
      // The stored preference is rewritten even when the default is cleared, which removes any
      // previously saved name.
      try
      {
          writeDefaultLangToPrefs();
      }
      catch (ScriptingFrameworkException sfe)
      {
          ComponentState.trace1("Failed to set the default language in persistent store.", 32768);
          ComponentState.trace1("Exception : " + sfe ,32768);
      }
    }
    
    /* (non-Javadoc)
     * @see IScriptLanguageMgr#removeLanguage(java.lang.String)
     */
    public void removeLanguage(String name)
    {
        //Do nothing...
    }

    /* (non-Javadoc)
     * @see IScriptLanguageMgr#clearAllLanguageSettings()
     */
    public void clearAllLanguageSettings()
    {
        //Do nothing...
    }
    
    public boolean isPythonScriptInstalled()
    { 
   		IniHandler langHandler = null;
   		// If the "application.home" property is unset, the buffer starts with "null" and the file
   		// is looked for under that name.
   		final StringBuffer LangConfigFile = new StringBuffer(System.getProperty("application.home"));
   		LangConfigFile.append(File.separatorChar).append(LANG_CONF_SOURCE);
   		final File langConfigFileLoc = new File(LangConfigFile.toString());
   		if(langConfigFileLoc.exists())
   		{
   			langHandler = IniHandler.loadIniFile(LangConfigFile.toString(), true, "UTF-8");
   			HashMap<String, IniHandler.KeyValuePair> python2 = langHandler.getPrivateProfileSection("Python2");
   			HashMap<String, IniHandler.KeyValuePair> python3 = langHandler.getPrivateProfileSection("Python3");
   			// Returns true only when both Python sections exist in the file; one of them alone is
   			// not enough.
   			if(python2 != null && python3 != null)
   				return true;
   		}    
		return false;
    	
    }

	public void setSelectedPythonVersion(String selectedLibrary) {
		// A null or empty value selects Python2. A value already starting with "python", ignoring
		// case, is kept as given; any other value is prefixed, so "3" becomes "Python3".
		if(selectedLibrary != null && selectedLibrary.length() > 0)
		{
			if(selectedLibrary.toLowerCase().startsWith("python"))
				this.mSelectedPythonVersion = selectedLibrary;
			else
				this.mSelectedPythonVersion = "Python" + selectedLibrary;
		}
		else
		{
			this.mSelectedPythonVersion = "Python2";
		}
	}
	
	public String getSelectedPythonVersion()
    {
        return this.mSelectedPythonVersion;
    }
     
    private String readDefaultLangFromPrefs()
    {
        //Start at the User Root
        Preferences prefsRoot = ScriptingUtil.getScriptingUserPrefs();
        
        Preferences prefsNode = prefsRoot.node("languages");
        
        String defaultLang = prefsNode.get("default_language","");
        
        if (defaultLang.equals(""))
            ComponentState.trace1("Default language not found in prefs.", 32768);
        
        return defaultLang;
    }
    
    private void writeDefaultLangToPrefs() throws ScriptingFrameworkException
    {
        //Start at the User Root
        Preferences prefsRoot = ScriptingUtil.getScriptingUserPrefs();
        
        Preferences prefsNode = prefsRoot.node("languages");
        
        try
        {
            // The whole node is removed and then recreated, so any other keys kept under
            // "languages" are dropped on every write.
            prefsNode.removeNode();
        }
        catch (BackingStoreException e)
        {
            ComponentState.trace1("Failed to clear languages configurations from prefs.", 32768);
            ComponentState.trace1("BackingStoreException thrown Message = " + e.getMessage(), 32768);
            
            ResourceBundle rb = CoreResUtil.getBundle(ScriptingResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
            int errCode = ScriptingErrorCodes.ERR_SFW_NoDefaultLanguageSpecified.getIntValue();
            String errMsg = CoreResUtil.getString(rb,ScriptingErrorCodes.ERR_SFW_NoDefaultLanguageSpecified.toString());
            throw new ScriptingFrameworkException(errCode, errMsg);
        }
        
        prefsNode = prefsRoot.node("languages");
        
        // When no default is set the node stays empty after removal, which makes the next read
        // return "" and trace that no default was found.
        if (mDefaultLanguage != null)
        {
            prefsNode.put("default_language", mDefaultLanguage.getLanguageName());
        }
        else
        {
            ComponentState.trace1("No language set as the default language.", 32768);
            ComponentState.trace1("Not saving default language in prefs.", 32768);
        }
    }


    /**
     * Private Constructor Creates a new instance of ScriptLanguageMgr.
     */
    
    private ScriptLanguageMgr()
    {   
    	ComponentState.trace1("Creating the Script Language Manager.", 32768);
        mLangStore = new Hashtable<String,IScriptLanguage>(DEFAULT_LANG_COUNT);
        mDefaultLanguage = null;
        try
        {    
        	String defaultLang = readDefaultLangFromPrefs();
        
        	loadAllLanguageSettings(defaultLang); 
        	
        	//The default language is set in the prefs only when it is changed. So, if it
        	// is not written into prefs when set as the default, then we get the correct  
        	// language set as the default but the incorrect language name is read from prefs
        	// because it is not yet updated. So, in such cases (where we automatically set 
        	// the first language as the default), it is important to write the default language 
        	// into the prefs.
        	
        	if (mDefaultLanguage != null  &&  !mDefaultLanguage.getLanguageName().equals(defaultLang))
        	{
        		writeDefaultLangToPrefs();
        	}

        }
        catch (ScriptingFrameworkException afe)
        {
        	// A configuration failure is recorded in the shared init status rather than thrown, so
        	// the singleton is still created, possibly with an empty language store and no
        	// default.
        	ScriptingInitStatus scrSFEInitStatus = (ScriptingInitStatus) ScriptingInitStatus.getScriptingInitStatus();
        	scrSFEInitStatus.setScriptLangConfigFailed(true);
        	scrSFEInitStatus.setScriptLangConfigErrorCode(afe.getErrorCode());
        	scrSFEInitStatus.setScriptLangConfigErrorMessage(afe.getMessage());
        }
        catch (Throwable th)
        {
            ResourceBundle rb = CoreResUtil.getBundle(ScriptingResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
            int errCode = ScriptingErrorCodes.ERR_SFW_AutoscriptsConfigFailed.getIntValue();
            String errMsg = CoreResUtil.getString(rb,ScriptingErrorCodes.ERR_SFW_AutoscriptsConfigFailed.toString());
            
        	ScriptingInitStatus scrSFEInitStatus = (ScriptingInitStatus) ScriptingInitStatus.getScriptingInitStatus();
        	scrSFEInitStatus.setScriptLangConfigFailed(true);
        	scrSFEInitStatus.setScriptLangConfigErrorCode(errCode);
        	scrSFEInitStatus.setScriptLangConfigErrorMessage(errMsg);
        }
        
    }

    /**
     * Loads a language's settings (into a {@link IScriptLanguage} object) from the languages .ini file.
     * 
     * @param sectionName Name of the section containing the language settings.
     * @return The loaded language settings as a {@link IScriptLanguage} object
     */
    private IScriptLanguage loadLanguageSettings(String sectionName)
    {        
        IScriptLanguage loadedLang = new ScriptLanguage(sectionName);
        String editorFilePathVal;
        String interpreterFilePathVal;
        String editorArgVal;
        HashMap<String, IniHandler.KeyValuePair> keyValueMap =	sBackingStore.getPrivateProfileSection(sectionName);

        // An absent section still yields a language object with only its name set; none of the
        // other settings are applied.
        if(keyValueMap != null) {

	        	//Load the Lib Name
	            IniHandler.KeyValuePair data = keyValueMap.get(LIB_NAME);
	            if(data == null)
	            {
	                loadedLang.setLibName(BLANK_DEFAULT_STRING) ;
	            }
	            else
	            {   
	                loadedLang.setLibName(data.getKeyValue());
	            }
	            
	            // Any section whose name contains "python", ignoring case, takes its paths from
	            // the installed Python rather than from the file. Only an exact "Python2" match
	            // uses version 2; every other Python section uses version 3.
	            if(sectionName.toLowerCase().contains("python"))
	            {
	            	//Python paths come from the installed Python of the matching version, not from the .ini file.
	            	String pythonPath = null;
	            	String executableExp = null;
	            	if(sectionName.equalsIgnoreCase("Python2"))
	            	{
	            		pythonPath = PythonUtil.getPythonPath(PythonUtil.PythonVersionEnum.Python2);
	            		executableExp = PythonUtil.getSupportPythonString("python", PythonUtil.PythonVersionEnum.Python2);
	            	}
	            	else
	            	{
	            		pythonPath = PythonUtil.getPythonPath(PythonUtil.PythonVersionEnum.Python3);
	            		executableExp = PythonUtil.getSupportPythonString("python", PythonUtil.PythonVersionEnum.Python3);
	            	}
	            	String installedPath = pythonPath;
	            	String pythonDllPath = pythonPath;
	            	
	            	// With no installed Python found, the editor path, editor arguments and
	            	// interpreter path are all set to blank.
	            	if(pythonPath == null)
	            	{
	            		loadedLang.setEditorFilePath(BLANK_DEFAULT_STRING) ;
	            	}
	            	else
	            	{
	            		if(OSCheck.getOSType() == OSInfo.OSType.WIN)
	            		{
	            			// On Windows the editor uses pythonw.exe, while the interpreter below
	            			// uses python.exe in the same folder.
	            			if(pythonPath.endsWith("\\"))
	            				pythonPath += "pythonw.exe";
	            			else
	            				pythonPath += "\\pythonw.exe";
	            		}
	            		else
	            		{
	            			if(pythonPath.endsWith("/"))
	            				pythonPath += "bin/"+executableExp;
	            			else
	            				pythonPath += "/bin/"+executableExp;
	            		}
	                    loadedLang.setEditorFilePath(pythonPath);
	            	}
	            	
	            	if(installedPath == null)
	                {
	                	loadedLang.setEditorArguments(BLANK_DEFAULT_STRING);
	                }
	                else
	                {
	                	if(OSCheck.getOSType() == OSInfo.OSType.WIN)
	            		{
	                		if(installedPath.endsWith("\\"))
		                		installedPath += "Lib\\idlelib\\idle.pyw";
		                	else
		                		installedPath += "\\Lib\\idlelib\\idle.pyw";
	            		}
	                	else
	                	{
	                		// The editor arguments point to IDLE. For example, with an install of
	                		// "/usr" and "python3.x" as the support string, this gives
	                		// "/usr/lib/python3.x/idlelib/idle.pyw".
	                		if(installedPath.endsWith("/"))
	                			installedPath += "lib/"+executableExp+"/idlelib/idle.pyw";
		                	else
		                		installedPath += "/lib/"+executableExp+"/idlelib/idle.pyw";
	                	}
	                    loadedLang.setEditorArguments(installedPath);
	                }
	            	
	            	if(pythonDllPath == null)
	            	{
	            		loadedLang.setInterpreterFilePath(BLANK_DEFAULT_STRING) ;
	            	}
	            	else
	            	{
	            		if(OSCheck.getOSType() == OSInfo.OSType.WIN)
	            		{
	            			if(pythonDllPath.endsWith("\\"))
	            				pythonDllPath += "python.exe";
	            			else
	            				pythonDllPath += "\\python.exe";
	            		}
	            		else
	            		{
	            			if(pythonDllPath.endsWith("/"))
	            				pythonDllPath += "bin/"+executableExp;
	            			else
	            				pythonDllPath += "/bin/"+executableExp;
	            		}
	                    loadedLang.setInterpreterFilePath(pythonDllPath);
	            	}
	            }else 
	            {
	            	//Load the Editor File Path. 
		            data = keyValueMap.get(EDITOR_PATH_KEY);
		            if(data == null)
		            {
		                loadedLang.setEditorFilePath(BLANK_DEFAULT_STRING) ;
		            }
		            else
		            {
		            	editorFilePathVal = data.getKeyValue();
		            	
		                loadedLang.setEditorFilePath(editorFilePathVal);
		            }
		            
		            //Load the editor Args.
		            data = keyValueMap.get(EDITOR_ARGS_KEY);
		            if(data == null)
		            {
		                loadedLang.setEditorArguments(BLANK_DEFAULT_STRING);
		            }
		            else
		            {
		            	editorArgVal = data.getKeyValue();
		            	
		                loadedLang.setEditorArguments(editorArgVal);
		            }
		            
		            //Load the Interpreter File Path.
		            data = keyValueMap.get(INTERPRETER_PATH_KEY);
		            if(data == null)
		            {
		                loadedLang.setInterpreterFilePath(BLANK_DEFAULT_STRING) ;
		            }
		            else
		            {
		            	interpreterFilePathVal = data.getKeyValue();
		            	
		                loadedLang.setInterpreterFilePath(interpreterFilePathVal);
		            }
	            }
	            //Load the interpreter Args.
	            data = keyValueMap.get(INTERPRETER_ARGS_KEY);
	            if(data == null)
	            {
	               loadedLang.setInterpreterArguments(BLANK_DEFAULT_STRING);
	            }
	            else
	            {
	                loadedLang.setInterpreterArguments(data.getKeyValue());
	            }
	            
	            data = keyValueMap.get(ASSOCIATED_EXTENSIONS_KEY);
	            if(data == null)
	            {
	                loadedLang.setFileExtensions(BLANK_DEFAULT_STRING);
	            }
	            else
	            {
	                loadedLang.setFileExtensions(data.getKeyValue());
	              
	            }
	
	            data = keyValueMap.get(INIT_FUNCTION_NAME);
	            if(data == null)
	            {
	                loadedLang.setInitXFunctionName(BLANK_DEFAULT_STRING);
	            }
	            else
	            {
	                loadedLang.setInitXFunctionName(data.getKeyValue());
	            }
	            
	            data = keyValueMap.get(EXECUTE_FUNCTION_NAME);
	            if(data == null)
	            {
	                loadedLang.setExecuteXFunctionName(BLANK_DEFAULT_STRING);
	            }
	            else
	            {
	                loadedLang.setExecuteXFunctionName(data.getKeyValue());
	            }
	            
	            data = keyValueMap.get(EXECUTE_EX_FUNCTION_NAME);
	            if(data == null)
	            {
	                loadedLang.setExecuteEXFunctionName(BLANK_DEFAULT_STRING);
	            }
	            else
	            {
	                loadedLang.setExecuteEXFunctionName(data.getKeyValue());
	            }
	            data = keyValueMap.get(STOP_FUNCTION_NAME);
	            if(data == null)
	            {
	                loadedLang.setStopXFunctionName(BLANK_DEFAULT_STRING);
	            }
	            else
	            {
	                loadedLang.setStopXFunctionName(data.getKeyValue());
	            }
	            
	            data = keyValueMap.get(PRE_ACTION);
	            if(data == null)
		            loadedLang.setPreAction(BLANK_DEFAULT_STRING);
	            else
	            	loadedLang.setPreAction(data.getKeyValue());
	            
	            data = keyValueMap.get(POST_ACTION);
	            if(data == null)
		            loadedLang.setPostAction(BLANK_DEFAULT_STRING);
	            else
	            	loadedLang.setPostAction(data.getKeyValue());
        }
        return loadedLang;
    }

  
    private void loadConfigFile()
    {
        // The loaded file is cached in a static field and never reloaded. If the file is missing,
        // nothing is cached, so the next call tries to load it again.
        if (sBackingStore != null)
        {
            //Already loaded
            return;
        }
    	
    	//Use the application home location, to build the config file location
    	final StringBuffer LangConfigFile = new StringBuffer(System.getProperty("application.home"));
    	LangConfigFile.append(File.separatorChar).append(LANG_CONF_SOURCE);
    	final File langConfigFileLoc = new File(LangConfigFile.toString());
    	
    	if(langConfigFileLoc.exists())
        {
            // The file is read as UTF-8 with the same call used by isPythonScriptInstalled.
            sBackingStore = IniHandler.loadIniFile(LangConfigFile.toString(), true, "UTF-8");
        }
    }

	/**
	 * Loads all scripting language settings from the scripting languages .ini file.
	 * The scripting language is loaded based on the set default scripting language
	 * @param defaultLang
	 *        Contains the default language name
	 */
    private void loadAllLanguageSettings(String defaultLang) throws ScriptingFrameworkException
    {
        loadConfigFile();
        
        if (sBackingStore == null)
        {
            ResourceBundle rb = CoreResUtil.getBundle(ScriptingResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
            int errCode = ScriptingErrorCodes.ERR_SFW_ConfFileNotFound.getIntValue();
            String errMsg = CoreResUtil.getString(rb,ScriptingErrorCodes.ERR_SFW_ConfFileNotFound.toString());
            throw new ScriptingFrameworkException(errCode, errMsg);
        }
                
        LinkedList<String> linkedLangNameList = sBackingStore.getPrivateProfileSectionNames();
        
        // The section list is edited in place, so the removals must come before the emptiness
        // check and the array copy.
        linkedLangNameList.remove(ScriptLanguageMgr.SCRIPT_LANGUAGES_SECTION_KEY);
        linkedLangNameList.remove(ScriptLanguageMgr.VERSION_SECTION_KEY);
        
        // The two section headers are removed before this check, so a file holding only those
        // sections counts as having no languages configured.
        if (linkedLangNameList == null || linkedLangNameList.isEmpty() || linkedLangNameList.getFirst().trim().equals(BLANK_DEFAULT_STRING))
        {
        	ResourceBundle rb = CoreResUtil.getBundle(ScriptingResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
            int errCode = ScriptingErrorCodes.ERR_SFW_NoLanguageConfigured.getIntValue();
            String errMsg = CoreResUtil.getString(rb,ScriptingErrorCodes.ERR_SFW_NoLanguageConfigured.toString());
            throw new ScriptingFrameworkException(errCode, errMsg);
        }
        
        String firstLangName = null;
        
        String[] langNameList = linkedLangNameList.toArray(new String[0]);
        
        IScriptLanguage tempLang = null;
        
        for (int i = 0; i < langNameList.length; i++)
        {
        	if (langNameList[i].trim().equals(BLANK_DEFAULT_STRING))
        	{
        		continue;
        	}
        	
            // Blank names were already skipped above, so this branch is not reached for them; a
            // null entry would fail earlier, at the first trim.
            if(langNameList[i] == null || langNameList[i].trim().equals(BLANK_DEFAULT_STRING))
            {
                ResourceBundle rb = CoreResUtil.getBundle(ScriptingResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
                int errCode = ScriptingErrorCodes.ERR_AFW_InvalidLanguageName.getIntValue();
                String errMsg = CoreResUtil.getString(rb,ScriptingErrorCodes.ERR_AFW_InvalidLanguageName.toString());
                throw new ScriptingFrameworkException(errCode, errMsg);
            }
            else
            {
                //Create the IScriptLanguage object representing the Scripting Language information.
                tempLang = loadLanguageSettings(langNameList[i].trim());
                //Store the IScriptLanguage in the hashtable using language name as the key.
                mLangStore.put(tempLang.getLanguageName(), tempLang);
                ComponentState.trace1("Language config added to language store. LangName = " + tempLang.getLanguageName(), 32768);
                
                // Only index 0 sets the fallback name; if the first section name is blank the loop
                // skips it and no fallback is recorded, even when later languages load.
                if (i == 0)
                {
                    //This is used to set the first configured language as the default language
                    //if no language is specifically set as the default language.
                    
                    firstLangName = tempLang.getLanguageName();
                }
                
                // The match ignores case and surrounding spaces, so a stored default of "python3 "
                // selects a section named "Python3". When several sections match, the last one
                // wins.
                if (defaultLang.trim().equalsIgnoreCase(langNameList[i].trim()))
                {
                    mDefaultLanguage = tempLang;
                    ComponentState.trace1("Default Language set. LangName = " + tempLang.getLanguageName(), 32768);
                }
            }
        }


        //If a default language has not been set. Set the first configured language as the default
        if (mDefaultLanguage == null)
        {
        	//Without a first configured language, report a missing or an invalid default language.
        	
        	if (firstLangName == null)
        	{
        		// Reached only when no fallback name exists; an empty stored default reports a
        		// missing default, any other value reports an invalid one.
        		if (defaultLang.equals(BLANK_DEFAULT_STRING))
        		{
                	ResourceBundle rb = CoreResUtil.getBundle(ScriptingResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
                    int errCode = ScriptingErrorCodes.ERR_SFW_NoDefaultLanguageSpecified.getIntValue();
                    String errMsg = CoreResUtil.getString(rb,ScriptingErrorCodes.ERR_SFW_NoDefaultLanguageSpecified.toString());
                    throw new ScriptingFrameworkException(errCode, errMsg);
        		}
        		else
        		{
                	ResourceBundle rb = CoreResUtil.getBundle(ScriptingResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
                    int errCode = ScriptingErrorCodes.ERR_SFW_InvalidDefaultLanguage.getIntValue();
                    String errMsg = CoreResUtil.getString(rb,ScriptingErrorCodes.ERR_SFW_InvalidDefaultLanguage.toString());
                    throw new ScriptingFrameworkException(errCode, errMsg);
        		}
        	}
        	
        	// The fallback is looked up by the name the loaded language reports, which is the same
        	// key used when it was stored.
        	mDefaultLanguage = (IScriptLanguage)this.mLangStore.get(firstLangName);
            ComponentState.trace1("First language name is " + firstLangName, 32768);
            ComponentState.trace1("Default Language set to first configured language. LangName = " + mDefaultLanguage.getLanguageName(), 32768);
        }
        
        return;
    }

	/** Private static class to implement the Singleton GoF pattern */
	private static class ScriptLanguageMgrHolder {
		/**
		 * The holder class is loaded on the first call to getInstance, so the constructor runs
		 * once, lazily, under the JVM class-initialization lock.
		 */
		static IScriptLanguageMgr SCRIPT_LANGUAGE_MGR = new ScriptLanguageMgr();
	}

	
}
