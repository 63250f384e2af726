/*
 * Performs one-time, process-wide setup of the native component framework under a lock. It unpacks
 * the framework archive when needed, resolves absolute folders from the registered PathService,
 * loads the shared library, starts logging and hands the extension and temp folders plus this
 * class's loader to native code. The static getters expose the stored folders and application
 * mapping, which stay null until initialize has run. Any failure is logged and rethrown as a
 * ComponentFrameworkException.
 */
package com.qualara.ae.componentframework.wrapper.impl;

import com.qualara.ae.componentframework.CFMessages;
import com.qualara.ae.componentframework.exception.ComponentFrameworkException;
import com.qualara.ae.componentframework.logger.LoggerWrapper;
import com.qualara.ae.componentframework.pack.CFUnpacker;
import com.qualara.ae.pathservice.PathService;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.File;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ComponentFrameworkHostingApplication {
    private static final Logger log = LogManager.getLogger(ComponentFrameworkHostingApplication.class);
    
    private static String tempFolder;
    				  
    private static String configFolder;
    
    private static String extFolder;
    
    private static String libFolder;
    
    private static String appFolder;
    
    private static Map<String, String> applications;
    
	/**
	 * Set only after every step has succeeded, and read and written only while lockInitial is
	 * held, so a failed attempt is retried by the next call.
	 */
	private static boolean isInitialized = false;

	private static final ReentrantLock lockInitial = new ReentrantLock();

    public static void initialize() {
        try {
			// The whole check-and-initialize sequence runs under this lock, so two threads cannot
			// both see isInitialized false and load the library twice.
			lockInitial.lock();
			if (!isInitialized) {
				PathService ps = (PathService)ServiceRegistrar.get().getService(PathService.class);

				CFUnpacker unpacker = new CFUnpacker(ps.getComponentFrameworkArchivePath(), ps.getComponentFrameworkSharedLibariesPath(), ps.getComponentFrameworkRootPath());
				// Unpacking runs only when the unpacker reports the archive as not yet unpacked.
				if (!unpacker.alreadyUnpacked())
					unpacker.unpack();
				
				Path libPath = ps.getComponentFrameworkSharedLibariesPath();
				Path extPath = ps.getComponentFrameworkComponentsPath();
	        	Path tmpPath = ps.getComponentFrameworkTempPath();
	        	Path appPath = ps.getComponentFrameworkAppPath();
	        	Map<String, String> applications = ps.getComponentFrameworkAppMapping();
	        	
	        	tempFolder = new File(tmpPath.asString()).getAbsolutePath();
	        	extFolder = new File( extPath.asString()).getAbsolutePath();
	            // When PathService gives no shared-library path, libFolder stays null.
	            libFolder = (libPath != null )?new File( libPath.asString()).getAbsolutePath():null;
	        	if (log.isEnabled(Level.DEBUG))
	        		log.debug("Initialize host with ExtFolder: " + extFolder);
	            if (log.isEnabled(Level.DEBUG))
	                log.debug("Initialize host with LibFolder: " + libFolder);
	            if (log.isEnabled(Level.DEBUG))
	                log.debug("Initialize host with TmpFolder: " + tempFolder);
	            final Map<String, String> env = System.getenv();
	            String ldLibPath = env.get("LD_LIBRARY_PATH");
	            String javaLibPath = System.getProperty("java.library.path");
	            final File directory = new File(".");
	            if (log.isEnabled(Level.DEBUG))
	                log.debug("Current directory: " + directory.getAbsolutePath());
	            
	            if (log.isEnabled(Level.DEBUG))
	                log.debug("LD_LIBRARY_PATH: " + ldLibPath);
	            
	            if (log.isEnabled(Level.DEBUG))
	                log.debug("java.library.path: " + javaLibPath);
	            new File(tempFolder).mkdir();
	            System.setProperty("config.lib.path", libFolder);
	            // The native initialize call below is bound from this library, so the load must
	            // come first; otherwise that call raises UnsatisfiedLinkError, which is caught
	            // below.
	            LibraryLoader.loadComponentFrameworkLibrary(libFolder);
	            LoggerWrapper.initialize();
	            if (log.isEnabled(Level.DEBUG))
	            	log.debug("ComponentFrameworkHostingApplication classloader: "+ComponentFrameworkHostingApplication.class.getClassLoader());
	            initialize( 
	            		extFolder, 
	            		tempFolder, ComponentFrameworkHostingApplication.class.getClassLoader());
	            
	            // appFolder is set only for a non-empty app path and otherwise keeps its previous
	            // value, null on the first run.
	            if (  appPath.asString()!=null && !appPath.asString().isEmpty())
	            	appFolder = new File(appPath.asString()).getAbsolutePath();
	        	// The local variable shadows the static field, so the class name is needed to
	        	// assign the field.
	        	ComponentFrameworkHostingApplication.applications = applications;
	            isInitialized = true;
	        }
        }catch (SecurityException secEx) {
            if (log.isEnabled(Level.ERROR))
                log.error("Fail to load component framework library.", secEx);
            // Every branch rethrows with the same FAIL_TO_LOAD_WRAPPER message and keeps the
            // cause; the Throwable branch also rewraps exceptions thrown inside the try itself.
            throw new ComponentFrameworkException(new LocMsg(CFMessages.FAIL_TO_LOAD_WRAPPER, new Object[0]), secEx);
        }catch (UnsatisfiedLinkError usfErr) {
            if (log.isEnabled(Level.ERROR))
                log.error("Fail to load component framework library. Reason: ", usfErr);
            throw new ComponentFrameworkException(new LocMsg(CFMessages.FAIL_TO_LOAD_WRAPPER, new Object[0]), usfErr);
        }catch (Throwable thr) {
            if (log.isEnabled(Level.ERROR))
                log.error("Unknown failure on library loading", thr);
            throw new ComponentFrameworkException(new LocMsg(CFMessages.FAIL_TO_LOAD_WRAPPER, new Object[0]), thr);
        }finally {
			lockInitial.unlock();
        }
    }

    public static String getTempFolder() {
        return tempFolder;
    }

    public static String getExtFolder() {
        return extFolder;
    }

 
	public static String getAppFolder() {
		return appFolder;
	}
	
	public static Map<String, String> getApplications() {
		return applications;
	}

	/**
	 * Bound from the library loaded by LibraryLoader; calling it before that load raises
	 * UnsatisfiedLinkError.
	 */
	protected static native void initialize(String extFolder, String tempFolder,ClassLoader classLoader);

}
