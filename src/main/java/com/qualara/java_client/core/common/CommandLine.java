package com.qualara.java_client.core.common;

import com.qualara.java_client.core.documents.DocType;
import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.script.engine.IScriptLanguage;
import com.qualara.java_client.core.script.engine.IScriptLanguageMgr;
import com.qualara.java_client.core.script.engine.ScriptLanguageMgr;
import com.qualara.shared.core_tools.system.OSInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import javax.swing.UIManager;

public class CommandLine
{
	// ------------------------------------------------------------------------------
	// ***************** Members *****************
	// ------------------------------------------------------------------------------

	// Array of filenames specified on the command line
	private static LinkedHashMap<String,DocType>			sFilenames			= new LinkedHashMap<>();
	private static HashMap<String,String>                   sFilePasswords      = new HashMap<>();

	// Hold the switches specified on the command line
	private static LinkedHashMap<CommandLineKeyword, CommandLineSwitch> sSwitches = new LinkedHashMap<>();

	// User preference showing the welcome dialog
	private static boolean                                  mShowWelcomeDialog	= true;

	// ------------------------------------------------------------------------------
	// ***************** Getters *****************
	// ------------------------------------------------------------------------------

	/**
	 * Get the list of filenames parsed from the command line.
	 * 
	 * @return the LinkedHashMap of filenames
	 */
	static public LinkedHashMap<String,DocType> getFilenames()
	{
	    // A copy is returned, so callers cannot change the parsed filenames.
	    LinkedHashMap<String,DocType> result = new LinkedHashMap<>(sFilenames);
		return result;
	}

	/**
	 * Get the list of filenames and corresponding passwords parsed from the command line.
	 * NOTE: Removal has no effect on CommandLine.getFilenames
	 *
	 * @return the HashMap of filename to password values
	 */
	static public HashMap<String,String> getFilenamesToPasswords()
	{
		// A copy is returned; use removeFilenamesToPasswordsKey to change the stored passwords.
		return new HashMap<>(sFilePasswords);
	}

	/**
	 * Remove the mapping for the filename key and return the value in the map.
	 * See HashMap.remove()
	 * @param filename the filename whose password mapping is removed
	 * @return the removed password, or null if there was none
	 */
	static public String removeFilenamesToPasswordsKey(String filename)
	{
		return sFilePasswords.remove(filename);
	}

	/**
	 * See if the filenames LinkedHashMap is empty or not.
	 * 
	 * @return true if the LinkedHashMap is not empty, otherwise false
	 */
	static public boolean hasFilenames()
	{
		return !sFilenames.isEmpty();
	}

	/**
	 * Set the user preference for showing the welcome dialog.
	 * 
	 * @param showWelcomeDialog true if welcome dialog should be shown, otherwise false
	 */
	static public void setShowWelcomeDialog(boolean showWelcomeDialog)
	{
		mShowWelcomeDialog = showWelcomeDialog;
	}

	/**
	 * Get the user preference for showing the welcome dialog.
	 * 
	 * @return true if welcome dialog should be shown, otherwise false
	 */
	static public boolean getShowWelcomeDialog()
	{
		return mShowWelcomeDialog;
	}

	/**
	 * Get the command line switch for the given keyword.
	 * 
	 * @param keyword
	 * @return an CommandLineSwitch for the specified keyword.
	 */
	static public CommandLineSwitch getSwitch(CommandLineKeyword keyword)
	{
		return sSwitches.get(keyword);
	}

	/**
	 * Return true if the command line specified Automated mode ("-a").
	 * 
	 * @return true if Automated, otherwise false
	 */
	static public boolean isAutomated()
	{
	    // Like most getters here, this assumes initializeCommandLine has already run; before that
	    // the lookup returns null.
	    return sSwitches.get(CommandLineKeyword.AUTOMATED).isSet();
	}

	/**
	 * Return true if the command line specified Silent mode ("-silent").
	 * 
	 * @return true if Silent, otherwise false
	 */
	static public boolean isSilent()
	{
	    return sSwitches.get(CommandLineKeyword.SILENT).isSet();
	}

	/**
	 * Return true if the command line specified unconnected mode ("-unconnected").
	 * 
	 * @return true if unconnected mode, otherwise false
	 */
	static public boolean isUnconnected()
	{
	    return sSwitches.get(CommandLineKeyword.UNCONNECTED).isSet();
	}

	/**
	 * Set the command line state to run unconnected
	 * @param run
	 */
	static public void setUnconnected(boolean run)
	{
		CommandLineSwitch cls = sSwitches.get(CommandLineKeyword.UNCONNECTED);
		cls.set(run);
		sSwitches.put(CommandLineKeyword.UNCONNECTED, cls);
	}

	/**
	 * Return true if this instance of the Core was launched by an external
	 * caller program, for instance Clementine.
	 */
	static public boolean isExternalCaller()
	{
	    CommandLineSwitch externalSwitch = sSwitches.get(CommandLineKeyword.EXTERNAL);
		return (externalSwitch != null && externalSwitch.isSet());
	}

	/**
	 * Same as isExternalCaller.
	 */
	static public boolean isClementineCaller(){
		return isExternalCaller();
	}
	
	/**
	 * Set the command line state to run in external mode
	 * @param external
	 */
	static public void setExternalCaller(boolean external)
	{
		CommandLineSwitch cls = sSwitches.get(CommandLineKeyword.EXTERNAL);
		cls.set(external);
		sSwitches.put(CommandLineKeyword.EXTERNAL, cls);
	}
	
	/*
	 * get the java server port number
	 */
	static public int getJavaServerPortNumber() {
	 
		int port = -1;
		 
		 // An empty, missing or non-numeric value gives -1.
		 String strParam = sSwitches.get(CommandLineKeyword.JAVASERVERPORT).getParameters()[0];
		 if( (strParam != null) && (strParam.length() != 0) ) {
			try {
				port = Integer.parseInt(strParam);
			}
			catch(NumberFormatException e) {}
		 }
		 
		return port;
	} //getJavaServerPortNumber
	
	/*
	 * get the reactserverport number
	 */
	static public int getReactServerPortNumber() {
	 
		int port = -1;
		 
		 String strParam = sSwitches.get(CommandLineKeyword.REACTSERVERPORT).getParameters()[0];
		 if( (strParam != null) && (strParam.length() != 0) ) {
			try {
				port = Integer.parseInt(strParam);
			}
			catch(NumberFormatException e) {}
		 }
		 
		return port;
	} //getReactServerPortNumber

    /*
     * get the ui process ID number
     */
    static public int getReactUIPID() {

        int pid = -1;

         String strParam = sSwitches.get(CommandLineKeyword.REACT_UI_PID).getParameters()[0];
         if( (strParam != null) && (strParam.length() != 0) ) {
            try {
                pid = Integer.parseInt(strParam);
            }
            catch(NumberFormatException e) {}
         }

        return pid;
    } //getReactUIPID
    
	/*
	 * Return true if the server to be launched is a Jetty Server
	 */
	static public boolean isJettyServer() {
		return sSwitches.get(CommandLineKeyword.JETTYSERVER).isSet();
	}
	
	/**
	 * Return true if command line has "-help" (or "-h" or "-?").
	 */
	static public boolean isHelp() {
		return sSwitches.get(CommandLineKeyword.HELP).isSet()
				|| sSwitches.get(CommandLineKeyword.H).isSet()
				|| sSwitches.get(CommandLineKeyword.QUESTIONMARK).isSet();
	}

    /**
	 * Check if the specified filename corresponds to a recognized
	 * script language.
     */
    static private boolean isScriptFile(String filename)
    {
        IScriptLanguage psl = null;

		/* Get the suffix, everything after the extension separator "." */
 		int iSpot = filename.lastIndexOf('.');
		if ( iSpot != -1 )
		{
			String extention = filename.substring(iSpot).trim();
			// The extension includes the dot, so it needs a length above 1 to contain any
			// characters after it; only that remainder is passed to the language lookup.
			if (!extention.equals("") && extention.length() > 1)
			{
				/* Get the language for the extension and check if exists */
				IScriptLanguageMgr psm = ScriptLanguageMgr.getInstance();
				psl = psm.getLanguageByExtention(extention.substring(1));
			}
		}

		return (psl != null);
    }

	/**
	 * Return true if the command line specified "-NoLogo".
	 * 
	 * @return true if NoLogo, otherwise false
	 */
	static public boolean isNoLogo()
	{
	    return sSwitches.get(CommandLineKeyword.NOLOGO).isSet();
	}

	static public boolean isPassword()
	{
		return sSwitches.get(CommandLineKeyword.PASSWORD).isSet();
	}

	static public boolean isProduction()
	{
        if ( sSwitches == null ) return false;

		CommandLineSwitch prod_switch = sSwitches.get(CommandLineKeyword.PRODUCTION);
		CommandLineSwitch reactui_prod_switch = sSwitches.get(CommandLineKeyword.REACTUIPRODUCTION);
		boolean prod_set = (prod_switch != null) ? prod_switch.isSet() : false;
		boolean reactui_prod_set = (reactui_prod_switch != null) ? reactui_prod_switch.isSet() : false;

		//if either production or reactUIProduction is set
		return (prod_set || reactui_prod_set);
	}

	static public boolean isReactUIProduction() {
		if(sSwitches == null) return false;

		CommandLineSwitch cSwitch = sSwitches.get(CommandLineKeyword.REACTUIPRODUCTION);
		return (cSwitch != null) ? cSwitch.isSet() : false;
	}

    static public boolean promptForSymbols()
    {
        CommandLineSwitch prod_switch = sSwitches.get(CommandLineKeyword.PRODUCTION);
        CommandLineSwitch reactui_prod_switch = sSwitches.get(CommandLineKeyword.REACTUIPRODUCTION);

        // Production is checked first, so its value decides when both production switches are set.
        if(prod_switch.isSet()) {
        	return prod_switch.getParameters()[0].equals("prompt");
        }

        if(reactui_prod_switch.isSet()) {
        	return reactui_prod_switch.getParameters()[0].equals("prompt");
        }

        return false;
    }

	static public boolean isBackground()
	{
	    return sSwitches.get(CommandLineKeyword.BACKGROUND).isSet();
	}

	static public boolean isUnicodeOn()
	{
		boolean bResult = false;

		CommandLineSwitch prod_switch = sSwitches.get(CommandLineKeyword.PRODUCTION);
    	CommandLineSwitch reactui_prod_switch = sSwitches.get(CommandLineKeyword.REACTUIPRODUCTION);

    	//if either production or reactUIProduction is set
		if(prod_switch.isSet() || reactui_prod_switch.isSet())
		{
			if(sSwitches.get(CommandLineKeyword.UNICODE).isSet())
			{
				//values stored here are either "on" or "off"
				String unicodeNewSetting = sSwitches.get(CommandLineKeyword.UNICODE).getParameters()[0];
				if (unicodeNewSetting != null)
					bResult = (unicodeNewSetting.equalsIgnoreCase("on")) ? true : (unicodeNewSetting.equalsIgnoreCase("off")) ? false : false;
			}
		}

		return bResult;
	}

	static public LinkedHashMap<String, String> getSymbols()
	{
		LinkedHashMap<String, String> symbols = new LinkedHashMap<>();
		CommandLineSwitch cmdLineSwitch = sSwitches.get(CommandLineKeyword.SYMBOL);
		if (cmdLineSwitch.isSet())
		{
			String[] params = cmdLineSwitch.getParameters();
			// Reads values in pairs; the parameters come from parseSymbolValues and always have
			// even length.
			for (int i = 0; i < params.length; i += 2)
			{
				symbols.put(params[i], params[i + 1]);
			}
		}
		return symbols;
	}

	static public boolean isRunSyntax()
	{
		return sSwitches.get(CommandLineKeyword.RUNSYNTAX).isSet();
	}

	/**
	 * Return the port number specified on the command line, otherwise return -1.
	 * The port number corresponds to an implied argument with the "Automated" switch.
	 * For example "application -a 10000"
	 * 
	 * @return the port number or -1
	 */
	static public int getTalkBackPort()
	{
		int port = -1;
		
		// Slot 0 exists because AUTOMATED was created with a single-value array; it stays null
		// when no port follows -a.
		String tb_port = sSwitches.get(CommandLineKeyword.AUTOMATED).getParameters()[0];
		if (tb_port != null && tb_port.length() != 0)
		{
			try
			{
				port = Integer.parseInt(tb_port);
			}
			catch (NumberFormatException e)
			{
			}
		}
		return port;
	}

	/**
	 * Return the look and feel class/string to apply.
	 * 
	 * @return the name of the look and feel class
	 */
	static public String getLookAndFeel()
	{
		String laf = "CobaltLookAndFeel";
		if(OSInfo.getOSType() == OSInfo.OSType.MAC)
		{
			laf = "com.apple.laf.AquaLookAndFeel";
		}
		// With no -look switch the slot is null and the platform default is kept: Aqua on a Mac,
		// Cobalt elsewhere. "platform" maps to the system look and feel.
		String cmd_laf = sSwitches.get(CommandLineKeyword.LOOK).getParameters()[0];
		if(cmd_laf != null)
		{
			if(cmd_laf.equals("cobalt"))
			{
				laf = "CobaltLookAndFeel";
			}
			else if(cmd_laf.equals("plastic"))
			{
				laf = "SpssPlasticXPLookAndFeel";
			}
			else
			{
				laf = UIManager.getSystemLookAndFeelClassName();
			}
		}
		return laf;
	}

	static public boolean hasLookAndFeel()
	{
		// Return true if the user specified a look and feel on the command line
		return(sSwitches.get(CommandLineKeyword.LOOK).getParameters()[0] != null);
	}

	static public boolean isDownload()
	{
		return sSwitches.get(CommandLineKeyword.DOWNLOAD).isSet();
	}

	@Deprecated
	static public boolean isStatssrv()
	{
		return sSwitches.get(CommandLineKeyword.STATSSRV).isSet();
	}

	@Deprecated
	static public boolean isSourse()
	{
		return sSwitches.get(CommandLineKeyword.SOURCE).isSet();
	}

	static public boolean isServer()
	{
		return sSwitches.get(CommandLineKeyword.SERVER).isSet();
	}

	static public boolean isSingleSeat()
	{
		return sSwitches.get(CommandLineKeyword.SINGLESEAT).isSet();
	}

	static public boolean isSwitchServer()
	{
		return sSwitches.get(CommandLineKeyword.SWITCHSERVER).isSet();
	}

		static public boolean isUser()
	{
		return sSwitches.get(CommandLineKeyword.USER).isSet();
	}

	static public boolean isBad()
	{
		return sSwitches.get(CommandLineKeyword.BAD).isSet();
	}
	
	// ------------------------------------------------------------------------------
	// ***************** Methods *****************
	// ------------------------------------------------------------------------------

	/**
	 * Initialize the CommandLine, parsing the string array of arguments.
	 * 
	 * @param args array of strings with each element an argument.
	 */
	synchronized static public void initializeCommandLine(String[] args)
	{
		sFilenames.clear();
		sFilePasswords.clear();
		sSwitches.clear();

		// Every keyword gets a switch, so later lookups by keyword return a non-null switch once
		// initialization has run. Switches that take a value get one null slot, which the getters
		// read as "not supplied".
		for(CommandLineKeyword ck : CommandLineKeyword.values())
		{
			if( (ck == CommandLineKeyword.SERVER) || (ck == CommandLineKeyword.USER) || (ck == CommandLineKeyword.PASSWORD)
			    || (ck == CommandLineKeyword.AUTOMATED) || (ck == CommandLineKeyword.LOOK) || (ck == CommandLineKeyword.PRODUCTION)
			    || (ck == CommandLineKeyword.UNICODE) || (ck == CommandLineKeyword.CODEPAGESYNTAXFILES) || (ck == CommandLineKeyword.DOWNLOAD)
				|| (ck == CommandLineKeyword.JAVASERVERPORT) || (ck == CommandLineKeyword.REACTSERVERPORT) || (ck == CommandLineKeyword.REACT_UI_PID)
			    || (ck == CommandLineKeyword.REACTUIPRODUCTION) ) {
				//switches with values/args
				sSwitches.put(ck,  new CommandLineSwitch(ck, new String[1], false));
			}
			else {
				//switches without values/args
				sSwitches.put(ck,  new CommandLineSwitch(ck, new String[0], false));
			}
		}

		parseArguments(args);
		// Must run after parsing because it reads and resets the flags that parsing set.
		setPrecedence();
	}

	synchronized static public boolean isInitialized()
	{
		// sSwitches is only filled by initializeCommandLine, so an empty map means it has not run.
		return (sSwitches.size() > 0);
	}

	/**
	 * Check the filename and its extension to determine what type of document it is.
	 * The docs LinkedHashMap key should be the filename and the value should be the type of document (DeDoc, SyntaxDoc, etc...)
	 * 
	 * @param filename
	 * @param docs map that receives the filename and its document type
	 */
	static public void parseFilename(String filename, LinkedHashMap<String, DocType> docs)
	{
		String extention = "";
		/* Get the suffix, everything after the extension separator "." */
		int iSpot = filename.lastIndexOf('.');
		// A leading dot, as in ".sav", gives no extension because iSpot must be greater than 0, so
		// such a name becomes NO_DOC unless the script check matches it.
		if (iSpot > 0)
			extention = filename.substring(iSpot).trim().toLowerCase(ComponentState.getSystemLocale());
		
		if(extention.equals(".sav") || 
		   extention.equals(".por") || 
		   extention.equals(".xls") ||
		   extention.equals(".xlsx")||
		   extention.equals(".xlsm")||
		   extention.equals(".slk") || 
		   extention.equals(".dbf") ||
		   extention.equals(".wks") || 
		   extention.equals(".wk1") || 
		   extention.equals(".wk3") || 
		   extention.equals(".sas7bdat") || 
           extention.equals(".sd7") || 
           extention.equals(".sd2") || 
           extention.equals(".ssd01") || 
		   extention.equals(".xpt") || 
           extention.equals(".dta") || 
           extention.equals(".txt") || 
           extention.equals(".dat") || 
           extention.equals(".csv") || 
           extention.equals(".zsav") || 
           extention.equals(".ods") )
		{
			docs.put(filename, DocType.DE_DOC);
		}
		else if(extention.equals(".spv"))
		{
			docs.put(filename, DocType.OUTPUT_DOC);
		}
		else if( ((extention.equals(".sps")) || (extention.equals(".spsx"))) && VersionInfo.allowSyntax() )
		{
			docs.put(filename, DocType.SYNTAX_DOC);
		}
		else if(extention.equals(".spj") && VersionInfo.allowProductionMode())
		{
			docs.put(filename, DocType.PRODUCTION_DOC);
		}
		else if ( isScriptFile(filename) && VersionInfo.allowScripting() )
		{
			docs.put(filename, DocType.SCRIPT_DOC);
		}
		else if( (extention.equals(".spd") || (extention.equals(".spe"))) && VersionInfo.allowDialogBuilder() )
		{
			docs.put(filename, DocType.UI_BUILDER_DOC);
		}
		else if(extention.equals(".spo"))
		{
			docs.put(filename, DocType.SPO_DOC);
		}
		else
			docs.put(filename, DocType.NO_DOC);
	}

	private static void parseArguments(String[] args)
	{
	    boolean nextArgIsFile = false;
		for (int i = 0; i < args.length; ++i)
		{
			// Skip "-psn" arguments
			if (args[i].startsWith("-psn")) continue;
			CommandLineSwitch cls = parseSwitch(args[i]);
			if (cls == null)
			{
				int n = sFilenames.size();
				parseFilename(args[i], sFilenames);
				// If a filename was added to the filenames LinkedHashMap then the next argument could be an extra argument of a password
				if ((sFilenames.size() > n) && (sFilenames.get(args[i]) == DocType.DE_DOC || 
						                        sFilenames.get(args[i]) == DocType.OUTPUT_DOC || 
						                        sFilenames.get(args[i]) == DocType.SYNTAX_DOC))
				{
					nextArgIsFile = true;
				}
			}
			else if(cls.getKeyword() == CommandLineKeyword.FILEPASSWORD)
			{
				if(nextArgIsFile)
				{
					nextArgIsFile = false;
					if (i+1 < args.length)
					{
						// The password belongs to the argument just before the password switch,
						// which the previous iteration recorded as a data, output or syntax file;
						// the switch's own value is consumed by pre-incrementing i.
						sFilePasswords.put(args[i-1], args[++i]);
					}
				}
				else
				{
					//Don't actually do anything, just consume parameter (so not confused as filename!)
					if (i+1 < args.length)
					{
						++i;
					}
				}
			}
			else
			{
			    nextArgIsFile = false;
				if (cls.getKeyword() == CommandLineKeyword.BAD)
				{
					String[] params = cls.getParameters();
					params[0] = args[i];
					cls.setParameters(params);
				}
				else if(cls.getKeyword() == CommandLineKeyword.LOOK)
				{
				    nextArgIsFile = false;
					String[] params = cls.getParameters();
					if ((i+1 < args.length))
					{
						++i;
						// Aliases are normalised to the three values getLookAndFeel understands:
						// "cobalt", "plastic" and "platform"; unknown values and a missing value
						// fall back to "cobalt".
						if ((args[i].equalsIgnoreCase("standard")) || (args[i].equalsIgnoreCase("cobalt")))
						{
							params[0] = "cobalt";
						}
						else if ((args[i].equalsIgnoreCase("classic")) || (args[i].equalsIgnoreCase("plastic")))
						{
							params[0] = "plastic";
						}
						else if ((args[i].equalsIgnoreCase("platform")) || (args[i].equalsIgnoreCase("windows")) || 
								 (args[i].equalsIgnoreCase("macintosh")) || (args[i].equalsIgnoreCase("linux")))
						{
							params[0] = "platform";
						}
						else
						{
							params[0] = "cobalt";
						}
					}
					else
					{
						params[0] = "cobalt";
					}
					cls.setParameters(params);
				}
				else if(cls.getKeyword() == CommandLineKeyword.UNICODE)
				{
				    nextArgIsFile = false;
					String[] params = cls.getParameters();
					if(i+1 < args.length)
					{
						++i;
						// Any value other than "on", compared without case, is stored as "off"; a
						// trailing -unicode with no value means "on".
						params[0] = (args[i].equalsIgnoreCase("on")) ? "on" : "off";
					}
					else
					{
						params[0] = "on";
					}
					cls.setParameters(params);
				}
				else if(cls.getKeyword() == CommandLineKeyword.PRODUCTION
						|| cls.getKeyword() == CommandLineKeyword.REACTUIPRODUCTION)
				{
					nextArgIsFile = false;
					String[] params = cls.getParameters();
					// The next argument is consumed only if it is exactly "silent" or "prompt";
					// anything else stays for normal parsing, and the mode defaults to "prompt".
					if(i+1 < args.length && (args[i + 1].equals("silent") || args[i + 1].equals("prompt")))
					{
						params[0] = args[++i];
					}
					else
					{
						params[0] = "prompt";
					}
					cls.setParameters(params);
				}
				else if(cls.getKeyword() == CommandLineKeyword.SYMBOL)
				{
					nextArgIsFile = false;
					// parseSymbolValues returns how many arguments it consumed, so i skips past
					// them; the loop's ++i then moves to the next unconsumed argument.
					i += parseSymbolValues(args, i + 1);
				}
				else if(cls.getKeyword() == CommandLineKeyword.SOURCE)
				{
					nextArgIsFile = false;
					// parseSourceValues consumes every remaining argument, so nothing after the
					// source switch is parsed as a switch or filename.
					i += parseSourceValues(args, i + 1);
				}
				else if(cls.getKeyword() == CommandLineKeyword.EXTERNAL)
				{
					nextArgIsFile = false;
					//The EXTERNAL switch has no param values for us.
				}
				else
				{
					nextArgIsFile = false;
					String[] params = cls.getParameters();
					// Copies up to params.length following arguments, advancing i for each, so a
					// one-value switch consumes exactly the next argument whatever it looks like,
					// including another switch.
					for (int j = 0; i+1 < args.length && j < params.length; ++i, ++j)
					{
						params[j] = args[i+1];
					}
					cls.setParameters(params);
				}
			}
		}
	}

	// ------------------------------------------------------------------------------
	// ***************** Helpers *****************
	// ------------------------------------------------------------------------------

	private static CommandLineSwitch parseSwitch(String str)
	{
		OSInfo.OSType ost = OSInfo.getOSType();
		String prefix = "";
		String arg = "";

		if (str.startsWith("--"))
		{
			arg = str.substring(2);
			prefix = "--";
		}
		else if (str.startsWith("-"))
		{
			arg = str.substring(1);
			prefix = "-";
		}
		// Dont allow BAD switch as /T IS VALID
		else if (ost == OSInfo.OSType.WIN && str.startsWith("/"))
		{
			prefix = "/";
			arg = str.substring(1);
		}

		if (arg.length() != 0)
		{
			for (CommandLineSwitch cls : sSwitches.values())
			{
				CommandLineKeyword clk = cls.getKeyword();
				// The first keyword that matches wins, in the insertion order of sSwitches, which
				// follows CommandLineKeyword.values().
				if (clk.compare(arg))
				{
					// Security Gating
					if ((clk == CommandLineKeyword.RUNSYNTAX) && (!VersionInfo.allowSyntax())) {
						break;
					}
					if ((clk == CommandLineKeyword.AUTOMATED) && (!VersionInfo.allowScripting())) {
						break;
					}
					if (((clk == CommandLineKeyword.PRODUCTION) ||
						 (clk == CommandLineKeyword.SYMBOL) ||
					     (clk == CommandLineKeyword.REACTUIPRODUCTION)) && !VersionInfo.allowProductionMode()) {
						break;
					}
					if (((clk == CommandLineKeyword.PASSWORD)
							|| (clk == CommandLineKeyword.SERVER)
							|| (clk == CommandLineKeyword.SWITCHSERVER)
							|| (clk == CommandLineKeyword.SINGLESEAT)
							|| (clk == CommandLineKeyword.USER))
							&& (!VersionInfo.allowProductionMode()))
					{
						break;
					}
					cls.set(true);
					return cls;
				}
			}

			// On Windows an unrecognized "/" argument is not reported as BAD; returning null lets
			// the caller treat it as a filename.
			if (prefix.equals("/"))
			{
				return null;
			}

			// Unrecognized switch: return 'bad' switch and save arg in its parameters
			CommandLineSwitch cls = sSwitches.get(CommandLineKeyword.BAD);
			String[] params = cls.getParameters();
			ArrayList<String> lparms = new ArrayList<String>(Arrays.asList(params));
			lparms.add(arg);
			// toArray reuses params only when it is large enough; because the list is one longer,
			// a new array is returned, so the unrecognized argument is appended after the existing
			// BAD parameters.
			params = lparms.toArray(params);
			cls.setParameters(params);
			cls.set(true);
			return cls;
		}
		return null;
	}

	private static int parseSymbolValues(String[] args, int c)
	{
		LinkedHashMap<String, String> symbols = new LinkedHashMap<String, String>();
		int i = c;
		// Reads "@name value" pairs until an argument lacks the "@" prefix. A final name with no
		// value maps to "", and a repeated name keeps its first position but takes its last value.
		while (i < args.length && args[i].startsWith("@"))
		{
			String symbolName = args[i++].substring(1);
			String symbolValue = "";
			if (i < args.length)
			{
				symbolValue = args[i++];
			}
			symbols.put(symbolName, symbolValue);
		}
		
		int inc = 0;
		// Flattened as name, value, name, value..., so the array length is always even; getSymbols
		// relies on this when it reads params[i + 1].
		String[] params = new String[symbols.size() * 2];
		for (Map.Entry<String, String> entry : symbols.entrySet())
		{
			params[inc++] = entry.getKey();
			params[inc++] = entry.getValue();
		}

		CommandLineSwitch cmdLineSwitch = sSwitches.get(CommandLineKeyword.SYMBOL);
		cmdLineSwitch.setParameters(params);
		// The count of consumed arguments, for example 4 for "@a 1 @b 2", and 0 if the next
		// argument does not start with "@".
		return i - c;
	}
	
	private static int parseSourceValues(String[] args, int c)
	{
		// Duplicate source values are dropped, and the first occurrence keeps its order.
		LinkedHashSet<String> source = new LinkedHashSet<String>();
		int i = c;
		while (i < args.length)
		{
			source.add(args[i++]);
		}

		int inc = 0;
		String[] params = new String[source.size()];
		for (String entry : source)
		{
			params[inc++] = entry;
		}
		
		CommandLineSwitch cmdLineSwitch = sSwitches.get(CommandLineKeyword.SOURCE);
		cmdLineSwitch.setParameters(params);
		return i - c;
	}

	private static void setPrecedence()
	{
		CommandLineSwitch prodcls = sSwitches.get(CommandLineKeyword.PRODUCTION);
		CommandLineSwitch autocls = sSwitches.get(CommandLineKeyword.AUTOMATED);
		CommandLineSwitch reactuiprodcls = sSwitches.get(CommandLineKeyword.REACTUIPRODUCTION);

		// Production, react UI production and automated modes always suppress the logo.
		if(prodcls.isSet() || autocls.isSet() || reactuiprodcls.isSet())
		{
			sSwitches.get(CommandLineKeyword.NOLOGO).set(true);
		}
		
		// Production modes override switches that conflict with them; those switches are cleared
		// and the user is warned once, however many were cleared.
		if(prodcls.isSet() || reactuiprodcls.isSet())
		{
			boolean modified = false;
			CommandLineSwitch cls = sSwitches.get(CommandLineKeyword.RUNSYNTAX);
			if (cls.isSet())
			{
				modified = true;
				cls.set(false);
			}
			if ((cls = sSwitches.get(CommandLineKeyword.SINGLESEAT)).isSet())
			{
			    modified = true;
			    cls.set(false);
			}
			if ((cls = sSwitches.get(CommandLineKeyword.SWITCHSERVER)).isSet())
			{
			    modified = true;
			    cls.set(false);
			}
			// Automated is cleared here, after the NoLogo step above has already used it, so
			// NoLogo stays set.
			if ((cls = sSwitches.get(CommandLineKeyword.AUTOMATED)).isSet())
            {
                modified = true;
                cls.set(false);
            }

			// Display a warning message to the user
			if(modified)
			{
				String resString = CoreResUtil.getString("ERR_PRODUCTION_SWITCH_WARNING");
			    ErrorDispatcher.getErrorDispatcher().dispatchError(resString, null);
			    ComponentState.trace1(resString, 3840);

			}
		}

		CommandLineSwitch bgcls = sSwitches.get(CommandLineKeyword.BACKGROUND);
		if (bgcls.isSet())
		{
			// Warn user and reset -background if not in Production mode
		    if(!prodcls.isSet() && !reactuiprodcls.isSet())
		    {
		    	bgcls.set(false);
				String resString = CoreResUtil.getString("ERR_BACKGROUND_REQUIRES_PRODUCTION");
			    ErrorDispatcher.getErrorDispatcher().dispatchError(resString, null);
		    	ComponentState.trace1(resString, 3840);
		    }

		 // Warn user and reset -background if not in Server mode
		    if (!sSwitches.get(CommandLineKeyword.SERVER).isSet())
		    {
		    	bgcls.set(false);
				String resString = CoreResUtil.getString("ERR_BACKGROUND_REQUIRES_SERVER");
			    ErrorDispatcher.getErrorDispatcher().dispatchError(resString, null);
		    	ComponentState.trace1(resString, 3840);
		    }
		}
	}
}
