package com.qualara.java_client.core.common;

import com.qualara.analytics_laf.RegisterUserFont;
import com.qualara.java_client.core.common.prefs.ExecStartupPreferences;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.AppMgr;
import com.qualara.java_client.core.documents.IAppMgr;
import com.qualara.java_client.core.documents.ISpssUIAgent;
import com.qualara.java_client.core.documents.UpdateUserPrefs;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.script.ScriptingUtil;
import com.qualara.shared.core_tools.format.CommonState;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.graphboard.Graphboard;
import com.qualara.vis.graphboard.template.TemplateBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Properties;

// The "main" class for the IBM SPSS Statistics product "client" application.
// This class starts the system (by calling the AppMgr (Application Manager)  
//	for document handling.
//

public class Driver
{
	// ---  copyright()
	static String copyright()
	{
		return "\n" +
				"\nLicensed Materials - Property of IBM\n" +
				"IBM SPSS Products: Statistics Common\n" +
				"(C) Copyright IBM Corp. 1989, 2013.\n" +
				"US Government Users Restricted Rights - Use, duplication or\n" +
				"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +
				"\n";
	}

	// --- main()
    public static void main( String args[] )
    {
    	try
    	{
	        // parse the command line
	        CommandLine.initializeCommandLine( args );
	        
			Boolean useUserPrefs = true;
			if (OSInfo.getOSType() == OSInfo.OSType.MAC)
			{
				// On macOS user preferences are used only for an external caller or a production
				// run; on every other OS they are always used.
				if (CommandLine.isExternalCaller() || CommandLine.isProduction())
					useUserPrefs = true;
				else
					useUserPrefs = false;
			}

			// initialize the UpdateUserPrefs
	        UpdateUserPrefs userPrefs = new UpdateUserPrefs( useUserPrefs ); 

			// The system locale is recorded before anything reads locale-dependent state, so later
			// code can tell the OS locale from the interface language.
			ComponentState.setSystemLocale(Locale.getDefault());
			ComponentState.setILangLocale(ComponentState.getILangLocale());	

			// this call initializes the temp folder for use.
			ExecStartupPreferences.getTempDirectory();
	
		// initializes log4j for the alerts system
			InitializeLog4J();
	
			// register the core error handler
			AppMgr.getAppMgr().registerCoreErrorHandler( true );
    		
    		// ---  control the command line data.  The client halts here if '-help' is set.
    		if ( CommandLine.isHelp() )
    		{
    			// extract the help from the resource file and show it
    			displayCommandLineParamHelp();
    			// Help mode prints the parameter text and exits with 0 before the UI agent is
    			// created or the client is run.
    			System.exit( 0 );
    		}

    		// inform the format package to be able to access user prefs
    		CommonState.setUIUserPrefs( PrefsMgr.getPrefsMgr().getUIUserPrefs() );
    		CommonState.setCallback(new StateCallback());

    		ISpssUIAgent uiAgent = null;
                       
    		// The UI class is loaded by reflection so the core has no compile-time dependency on
    		// it; if it is missing, startup continues headless with no UI agent.
    		try  // create the UI a get us hooked up
            {
            	// reference to the UI compent to handle all UI (menus and commands)
            	uiAgent = (ISpssUIAgent)
            		Class.forName( "com.qualara.java_client.ui.SpssMgr" ).getDeclaredMethod( "getInstance", (Class[])null ).
				invoke( null, (Object[])null );
            	AppMgr.getAppMgr().setUIAgent( uiAgent );
            }
            catch ( ClassNotFoundException cnf )
            {
            	// No UI agent is just a fact of life when being run headless.
            	ComponentState.trace1( "UI Agent Class could not be loaded.", 1 );
            }
            catch(Exception iae)
            {
            	ComponentState.trace1( "Error occurred in UI Agent Creation.", 1 );
            }


            // Installer registerFont process.
            RegisterUserFont.registerFont();



    		// runClient returns only once startup has finished; any status other than NO_ERROR
    		// ends the process with that status's own error code.
    		IAppMgr.ExitStatus startupStatus = AppMgr.getAppMgr().runClient();

			//Before we even start executing scripts we want to set the status.
			if( startupStatus == IAppMgr.ExitStatus.NO_ERROR ) {
				// The scripting status must be set before any script runs, because scripts may
				// check whether startup succeeded.
				ScriptingUtil.setJCStartupStatus( ScriptingUtil.JCStartupStatus.STARTED );			
			} 
			else {
				ScriptingUtil.setJCStartupStatus( ScriptingUtil.JCStartupStatus.FAILED );
				// exit client when startup fails
				System.exit( startupStatus.getErrorCode() );
			}

 			// low-priority thread to warm up the graph components
 			PrintWarmUpThread runner = new PrintWarmUpThread();
 			// Minimum priority keeps the graph warm-up from competing with startup and user work;
 			// it runs in parallel with manageReconnect.
 			runner.setPriority( Thread.MIN_PRIORITY  );
 			runner.start();
 			
			AppMgr.getAppMgr().manageReconnect();
    	}
    	catch ( Exception e )
    	{
    		e.printStackTrace();
    		// Any exception thrown during startup ends the process with JC_STARTUP_FAILED, so a
    		// caller sees a nonzero code instead of a hung client.
    		System.exit( IAppMgr.ExitStatus.JC_STARTUP_FAILED.getErrorCode() );
    	}
		
   }

    /**
     * Initialize log4j.  Alert Manager expects root logger to exist and expects a valid 
     * CustomLog appender.
     */
    private static void InitializeLog4J() {
    	Properties log4jProperties = new Properties();
    	// Logging is OFF unless the log4j.debug system property is set, but the CustomLog appender
    	// is always defined because the Alert Manager expects it.
    	if(System.getProperty("log4j.debug") == null)
    		log4jProperties.setProperty("log4j.rootLogger", "OFF, CustomLog");
    	else
    		log4jProperties.setProperty("log4j.rootLogger", "DEBUG, CustomLog");
    	log4jProperties.setProperty("log4j.appender.CustomLog", "org.apache.log4j.ConsoleAppender");
    	log4jProperties.setProperty("log4j.appender.CustomLog.layout", "org.apache.log4j.PatternLayout");
    	
        try { 
        	// log4j is configured by reflection so that startup does not fail if log4j is absent
        	// from the classpath; failures only print a stack trace.
        	Method configureMtd = Class.forName("org.apache.log4j.PropertyConfigurator").
        	        getDeclaredMethod("configure", 
        	                new Class[]{Properties.class});
        	configureMtd.invoke(null, new Object[]{log4jProperties});
        } catch (ClassNotFoundException ex) { 
            ex.printStackTrace(); 
        } catch (NoSuchMethodException e) {
        	e.printStackTrace();
		} catch (Exception e) {
        	e.printStackTrace();
		}		
	}

	// --- displayCommandLineParamHelp
	private static void displayCommandLineParamHelp()
	{
		try
		{
			String applicationPath = System.getProperty( "application.home" );
			String lang = CoreResUtil.getLocale().getLanguage();
			String country = CoreResUtil.getLocale().getCountry();
			// The help file is looked up per language, for example
			// lang/fr_FR/CmdLineParamHelp.txt, or lang/fr when the locale has no country.
			if ( !country.equals("") )
				lang += "_" + country;
			
			String helpFileName = applicationPath + File.separatorChar + "lang" + File.separatorChar + lang 
					+ File.separatorChar + "CmdLineParamHelp.txt";
 
			FileInputStream fis = new FileInputStream( helpFileName );
			// The help file is read as big-endian UTF-16; a file in any other encoding would print
			// garbled text.
			InputStreamReader fr = new InputStreamReader( fis, "UnicodeBig" );
			BufferedReader br = new BufferedReader( fr );
			String line = br.readLine();
			while ( line != null )
			{
				System.out.println( line );
				line = br.readLine();
			}
			br.close();
			fr.close();
			fis.close();
		}
		catch ( FileNotFoundException fnf )
		{
			// A missing or unreadable help file is only traced, so -help still exits with code 0.
			ComponentState.trace1( fnf.getMessage(), 15);
		}
		catch ( IOException io )
		{
			ComponentState.trace1( io.getMessage(), 15);
		}
	}

	/**
	 * Builds a TemplateBuilder once and then discards it, so the graph classes and templates are
	 * loaded before the first real chart is drawn.
	 */
	static class PrintWarmUpThread extends Thread {
		public void run() {
			// warming up the graph
			Graphboard warmupGraph = new Graphboard(); 
	       	try {
				@SuppressWarnings("unused")
				TemplateBuilder builder = new TemplateBuilder( 
						warmupGraph.getTemplateDirectory(),
						warmupGraph.getMapDirectory(),
						warmupGraph.getCredentials(),
						warmupGraph.getCredentialHelper(),
						Locale.getDefault() );
			} catch ( VisualizationException e ) {
				e.printStackTrace();
			}			
		}
	}
}
