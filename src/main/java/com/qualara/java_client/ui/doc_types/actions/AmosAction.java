/*
 * Adds a menu action that, on Windows only, finds an external executable through the registry,
 * saves the active dataset to a temporary .sav file and launches the executable on that file. The
 * registry scan runs lazily inside showMenu and fills static fields shared by every instance.
 * Until showMenu has run once, the presence flag stays false and actionPerformed does nothing.
 * actionPerformed checks for data and then starts a new thread that runs run(). That thread saves
 * the dataset, copying it back from the server on a remote connection, and starts the process with
 * its output streams drained to the console.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.comp_util.OSCheck;
import com.qualara.java_client.core.comp_util.UtilityProxy;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.ui.doc_types.doc_util.DocUtil;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.core_tools.utils.ConsumeStream;
import com.qualara.uitools.util.PASWFileUtil;
import com.qualara.uitools.winutils.WindowsRegistryReader;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class AmosAction  extends SpssAction implements Runnable {
	public AmosAction() {
		super("analyze_amos");
		configureAction(false);
	}

	/**
	 * Decides whether the menu item appears: true only when the scan found the executable, in
	 * which case the name comes from resources or a fixed English fallback.
	 */
	public boolean showMenu() {
	    if (!sInitialized) {
	        initialize();
	    }

	    if (sAmosPresent) {
	        String name = ResUtil.getString(mActionId);
	        if (name == null) {
	            name = "IBM SPSS Amos...";
	        }
	        putValue(NAME, name);
		}

        return sAmosPresent;
	}
	
    public void actionPerformed(ActionEvent e) {
        if (!sAmosPresent) {
            return;
        }
        if (!DocUtil.checkForData(getActionId())) {
            return;
        }
        
        // Saving waits synchronously on syntax execution and a possible server copy, so this work
        // runs off the event thread.
        Thread amosThread = new Thread(this, "AmosAction.actionPerformed");
        amosThread.start();
    }
    
    public void run() {
        // A null result means the save failed somewhere, and nothing is launched.
        String dataFile = saveCurrentDataset();
        if (dataFile == null) {
            return;
        }
        
        Vector<String> cmdLine = new Vector<String>();
        cmdLine.add("\"" + sAmosPath + "\"");
        
        cmdLine.add("-ddat");
        cmdLine.add("-spss");
        cmdLine.add("\"" + dataFile + "\"");
        
        ProcessBuilder pb = new ProcessBuilder();
        pb.command(cmdLine);
        
        try {
            Process p = pb.start();
            // Each stream is drained on its own thread so the child never stalls on a full pipe;
            // its output is echoed to this process's console.
            new ConsumeStream(p.getInputStream(), System.out).start();
            new ConsumeStream(p.getErrorStream(), System.err).start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns the absolute path of a local temporary .sav file, or null if creating the file,
     * getting a server file name, running the SAVE syntax or copying back fails. On a remote
     * connection the syntax writes to the server temporary name and the result is copied into the
     * local file. Otherwise the syntax writes straight to the local path.
     */
    private String saveCurrentDataset() {
        String destFileName;
        String localFileName;
        String prefsDirName = PrefsMgr.getPrefsMgr().getTempPath();
        
        try {
            File localFile = PASWFileUtil.createTempFile("StatisticsData", ".sav",
                    new File(prefsDirName));
            localFileName = localFile.getAbsolutePath();
            destFileName = localFileName;
            // The file stays in place for the launched program and is removed only when this JVM
            // exits.
            localFile.deleteOnExit();
        } catch (IOException e1) {
            e1.printStackTrace();
            return(null);
        }
        
        boolean isRemote = DataServerProxy.getDataProxy().isRemoteConnection();
        if (isRemote) {
            destFileName = UtilityProxy.getUtilProxy().getServerTemporaryFileName();
        }
        
        if (destFileName == null || destFileName.length() == 0) {
            return null;
        }
            
        // /UNSELECTED DELETE leaves out cases excluded by the current filter, so only the selected
        // cases reach the external program.
        String command = String.format("SAVE OUTFILE \"%s\"\n"
                + "  /UNSELECTED DELETE.\nEXECUTE.\n", destFileName);
        
        if (!SyntaxMgr.getSyntaxMgr().executeSynchronousSyntax(command, 100000L)) {
            return null;
        }
        
        if (isRemote) {
            if (!UtilityProxy.getUtilProxy().copyServerFile(destFileName,
                    localFileName, false)) {
                return null;
            }
        }
        return localFileName;
    }
	
    /**
     * Shared by all instances; sInitialized keeps the registry scan to one run per class load,
     * even when nothing was found.
     */
    private static boolean sInitialized = false;
	private static boolean sAmosPresent = false;
	private static String sAmosPath = null;
	private void initialize() {
	    // Set first, so a non-Windows or failed lookup is never retried.
	    sInitialized = true;

	    final String amosRegistryKey = "SOFTWARE\\Amos";
	    final String amosPathKey = "ClientPath";
	    
	    // For a non-Windows OS or an external caller the method returns with sAmosPresent false,
	    // which hides the menu item and makes the action a no-op.
	    if (OSInfo.OSType.WIN != OSCheck.getOSType() ||
	            CommandLine.isExternalCaller()) {
	        return;
	    }
	    
	    // Tries versions from newest to oldest, 25 down to 11. For example, 24 reads
	    // "SOFTWARE\Amos\24.0\Locale Manager", and on 64-bit Windows an empty result falls back to
	    // the Wow6432Node view. The loop stops at the first version whose folder really contains
	    // the executable.
	    for (int reg_version = 25; reg_version > 10; reg_version--) {
	        String regPath = String.format("%s\\%s.0\\Locale Manager", amosRegistryKey, reg_version);
	        String amosPath = WindowsRegistryReader.getWindowsRegistryReader().readWinRegistry("HKLM",
	                regPath, amosPathKey);
	        if (amosPath == null || amosPath.length() == 0) {
	            if (OSInfo.isX64()) {
	                regPath = String.format("SOFTWARE\\Wow6432Node\\Amos\\%s.0\\Locale Manager",
	                        reg_version);
	                amosPath = WindowsRegistryReader.getWindowsRegistryReader().readWinRegistry("HKLM",
	                        regPath, amosPathKey);
	            }
	        }

	        if (amosPath != null && amosPath.length() > 0) {
	            // A registry path without a trailing separator gets one, so the executable name is
	            // appended as a child of that folder.
	            if (!amosPath.endsWith(File.separator)) {
	                amosPath += File.separator;
	            }
	            sAmosPath = amosPath + "AmosGraphicsCLI.exe";
	            sAmosPresent = new File(sAmosPath).exists();
	            if (sAmosPresent) {
	                break;
	            }
	        }
	    }
	}
}
