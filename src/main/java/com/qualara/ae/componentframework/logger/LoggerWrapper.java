package com.qualara.ae.componentframework.logger;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoggerWrapper {
  
	private static Logger log = LogManager.getLogger("ComponentFramework");
	
	/**
	 *  Used to log debug messages in according to log4j level
	 *  @param msg message to be logged
	 */
	 
	public static void debug(String msg) {
		if (log.isEnabled(Level.DEBUG)) {
		   log.debug(msg);
		}
	}
	
	/**
     *  Used to log info messages in according to log4j level
     *  @param msg message to be logged
     */

    public static void info(String msg) {
        if (log.isEnabled(Level.INFO)) {
           log.info(msg);
        }
    }
    
    /**
     * Used to log applicative warning messages
     * @param msg message to be logged
     */
    public static void warn(String msg) {
        if (log.isEnabled(Level.WARN)) {
            log.warn(msg);
        }
    }
    
    /**
     *  Used to log applicative error messages
     *  @param msg message to be logged
     */
    public static void error(String msg) {
		if (log.isEnabled(Level.ERROR)) {
			log.error(msg);
		}		
	}
    
    /**
     * Fallback used when the logger reports no level, so native logging then emits debug output.
     */
    private static int DEBUG_LEVEL = Level.DEBUG.intLevel();
    public static void initialize() {
        
        Level level = log.getLevel();
        
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Logging initialization level: " + level);
        }
        
        // Passes the integer level to native code; lower values are more severe, matching the
        // order of Level.intLevel.
        LoggerWrapper.initialize((level != null) ? level.intLevel() : DEBUG_LEVEL);
    }
    
    /**
     * Used to release logger memory
     */
    public static native void release();
    
    /**
     * Used to initialize the native logging with a specific log4j level
     * @param intLevel log4j integer level
     */
	protected static native void initialize(int intLevel);
}
