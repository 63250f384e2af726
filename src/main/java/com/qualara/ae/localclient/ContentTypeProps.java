/*
 * Holds a static map from file extension to content type, loaded from mimetype.properties in the
 * config.folder.path folder when the class initializes. Lookups fall back to the caller's default,
 * and override merges extra entries in.
 */
package com.qualara.ae.localclient;

import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Properties;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ContentTypeProps {
	private final static  Logger log = LogManager.getLogger(ContentTypeProps.class);
	
	private static Properties props=new Properties();
	static{
		load("mimetype.properties");
	}

	private ContentTypeProps() {
		super();
	}
	
	public static void load(String source){
		FileInputStream fis=null;
		try{
			// Once any entry exists, further loads are ignored, so a load after override or after
			// a first load changes nothing.
			if (!props.isEmpty())
				return;
			
			// Without the config folder property nothing is loaded, and every lookup returns its
			// default until override adds entries.
			if(System.getProperty("config.folder.path")!=null){
		  		File rootFolder = new File(System.getProperty("config.folder.path"));
		  		File propertyFile=new File(rootFolder,source);
		  		
		  		fis=new FileInputStream(propertyFile);
		  		props.load(fis);
			}
		}catch(IOException e){
			// Read errors are not rethrown; they are logged only when debug logging is on.
			if (!log.isEnabled(Level.DEBUG)) return;
			log.debug("ERROR", e);
		}
		finally{
			IOUtils.close(new Closeable[]{fis});
		}
	}
	
	public static Collection<Object> getExtensions(){
		// Returns the key view of the shared properties rather than a copy.
		return props.keySet();
	}
	
	public static void override(Properties properties) {
		props.putAll(properties);
	}
	
	public static String getContentType(String extension, String defaultValue ){
		String value= props.getProperty(extension);
		if (value==null)
			value=defaultValue;
		
		return value;
	}
}
