package com.qualara.pes.util.io;

import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryFileObject;
import com.qualara.repository.client.application.RepositoryServerException;

import java.io.File;

/**
 * Collection of convenience methods for manipulating file names,
 * including the determination of which file separator is being
 * used in a file name.
 * 
 * In the very least, this class keeps track of whether to use a 
 * forward slash or backslash as a separator.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class FileUtil {

	public static final char BACK_SLASH_CHAR 	= '\\';
	public static final char FORWARD_SLASH_CHAR = '/';
	
	public static final String BACK_SLASH 	   = "\\";
	public static final String FORWARD_SLASH   = "/";
	
	protected FileUtil() {
		super();
	}
	
	/**
	 * Check to see if a directory prefix has been indicated. If 
	 * there is one, use that to determine the directory separator. 
	 * Otherwise, go with the default.
	 *  
	 *  @param pathname
	 *  	actual directory or pathname
	 *  @param defaultSeparator
	 *  	character returned when the pathname contains no separator
	 *  	or both kinds of separator.
	 */
	protected static char getDirectorySeparator(String pathname, char defaultSeparator) {
		
		// An empty pathname returns the default without scanning for separators.
		if (pathname.length() > 0){

			boolean fwdSlash  = pathname.indexOf(FORWARD_SLASH_CHAR) 	>= 0;
			boolean backSlash = pathname.indexOf(BACK_SLASH_CHAR) 		>= 0;
	
			// An ambiguous path, such as "a/b\\c" or "abc", falls back to the default.
			if ( (fwdSlash && backSlash) || (fwdSlash==false && backSlash==false) )  {
				return defaultSeparator;
			}
			if (fwdSlash){
				return FORWARD_SLASH_CHAR;
			}
			return BACK_SLASH_CHAR;
		}

		return defaultSeparator;
	}
	
	
	/**
	 * Check to see if a directory prefix has been indicated. If 
	 * there is one, use that to determine the directory separator. 
	 * Otherwise, go with the default.
	 *  
	 *  @param pathname
	 *  	actual directory or pathname
	 *  @param defaultSeparator
	 *  	separator returned when the pathname contains no separator
	 *  	or both kinds of separator.
	 */
	protected static String getDirectorySeparator(String pathname, String defaultSeparator) {
		
		if (pathname.length() > 0){
			
			boolean fwdSlash  = pathname.indexOf(FORWARD_SLASH) 	>= 0;
			boolean backSlash = pathname.indexOf(BACK_SLASH) 		>= 0;
	
			// If there are no slashes, or both forward and back
			// slash, it's assumed the default was passed in. 
			if ( (fwdSlash && backSlash) || (fwdSlash==false && backSlash==false) )  {
				return defaultSeparator;
			}
			if (fwdSlash){
				return FORWARD_SLASH;
			}
			return BACK_SLASH;
		}

		return defaultSeparator;
	}
	
	
	/**
	 * Create a full pathname from a directory, a file name and an
	 * optional extension.
	 * 
	 * The directorySeparator is placed between the directory and
	 * the file name.
	 * 
	 */
	protected static String createFileName(String directory, String fileName, String extension, String directorySeparator) {
		
		// Ensure a non-empty directory ends with the separator
		String dir = directory;
		// An empty directory stays empty, so no leading separator is added, e.g. ("", "a", "txt",
		// "/") gives "a.txt".
		dir = (dir.length() > 0 && !dir.endsWith(directorySeparator)) 
				? dir + directorySeparator
				: dir;
		
		if (extension != null){
			return dir + fileName + dotify(extension);
		}
		
		return dir + fileName;
	}
	
	/**
	 * Get the file name from a full name and path. Leading paths 
	 * before the last separator ('/', '\\') character are removed.
	 * After the removal of the paths, the file extension (string
	 * after the last period, '.' character) is removed.
	 * 
	 * Ex:
	 *   filename 			= /hello/goodbye.sav
	 *   @return goodbye
	 */
	public static String getBaseName(String filename) {
		filename = getBaseNameAndExtension(filename);
		
		int dotPosn = filename.lastIndexOf(".");
		
		// A dot at position 0 is not treated as an extension, so ".profile" is returned whole.
		if (dotPosn > 0) {
			return filename.substring(0, dotPosn);
		}
		
		return filename;
	}
	
	/**
	 * Gets the extension from a filename.
	 *
	 * @param fileName
	 * @return String the extension including the leading period
	 */
	public static String getExtension(String fileName) {
		return getExtension(fileName, true);
	}
	
	/**
	 * Get the extension from a file name at a specific
	 * directory. Determines whether a dot is included
	 * in the extension.
	 * 
	 * Ex:
	 *   filename 		= /hello/goodbye.sav
	 *   includeDot 	= true
	 *   @return .sav
	 *   
	 *   filename 		= /hello/goodbye.sav
	 *   includeDot 	= false
	 *   @return sav
	 *   
	 *  If there is no extension (indexOf(".") == -1) then an
	 *  empty string is returned.
	 */
	public static String getExtension(String filename, boolean includeDot) {
		String extension = "";
		filename = getBaseNameAndExtension(filename);
		
		int dotPosn = filename.lastIndexOf(".");
		
		// The extension must be after position 0. ".profile" gives "", and "a.b" gives ".b".
		if (includeDot  && dotPosn > 0) {
			return filename.substring(dotPosn);
		}
				
		// Without the dot, a trailing dot gives "" (e.g. "a." gives "") rather than an empty
		// substring taken after it.
		if (!includeDot && dotPosn > 0 && dotPosn+1 < filename.length()) {
			return filename.substring(dotPosn+1);
		}
		
		return extension;
	}
	
	/**
	 * Return just the file name, stripping away any directories.
	 */
	public static String getBaseNameAndExtension(String filename) {
		// Both separators are considered, whatever the platform. lastIndexOf gives -1 when the
		// separator is absent.
		int sepPosn = Math.max( filename.lastIndexOf('\\'), filename.lastIndexOf('/'));
	
		// This test always passes. When there is no separator, sepPosn is -1 and substring(0)
		// returns the whole name.
		if (sepPosn >= -1){
			return filename.substring(sepPosn+1);
		}
		return filename;
	}

	
	public static String getDirectoryName(String name){
	    int sepPosn = Math.max(name.lastIndexOf('\\'), name.lastIndexOf('/'));
	    
	    // A separator at index 0 does not split the name, so "/x" returns "/x" and "x" returns
	    // "x".
	    if (sepPosn > 0) {
	      return name.substring(0, sepPosn);
	    }
	    return name;
	  }
	
	/**
	 * Test whether the file name (without directories) contains a dot.
	 * 
	 * @param fileName
	 * @return boolean 
	 */
	  
	public static boolean hasExtension(String fileName)
	  {
	    String baseFileName = getBaseNameAndExtension(fileName);
	    boolean rc = false;
	    // Unlike getExtension, a leading dot counts here, so ".profile" has an extension.
	    if (baseFileName.indexOf('.') >= 0) {
	      rc = true;
	    }
	    return rc;
	  }
	  
	/**
	 * Include the dot if it's not already there.
	 * 
	 * @param extension
	 * @return the extension with a leading dot
	 */
	protected static String dotify(String extension){
		if (extension.startsWith(".")){
			return extension;
		}
		return "." + extension;
	}
	
	
	/**
	 * Add the associated extension to the file. If the file name already 
	 * has an extension, the new one is only added when addIfHasExtension
	 * is true. A trailing '*' is stripped from the extension.
	 */
	public static String addExtension(String filename, String extn, boolean addIfHasExtension){		
		boolean hasExtension = hasExtension(filename);
		
		// This is equivalent to hasExtension && !addIfHasExtension. Example: ("a.txt", "csv",
		// true) gives "a.txt.csv", and ("a.txt", "csv", false) gives "a.txt".
		if (hasExtension && !(hasExtension && addIfHasExtension)) {
			return filename;
		}
		
		// Only the last '*' is removed, e.g. "*.sav*" becomes "*.sav".
		if (extn.endsWith("*")){
			extn = extn.substring(0, extn.lastIndexOf("*")); 
		}
		return filename + dotify(extn);
	}
	
	
	
	/**
	  * Add an associated extension to outputFile if
	  * the outputFile does not have one.
	  * 
	  * @param name
	  * @param fileObj
	  */
	@Deprecated	  
	public static String addExtension(String name, RepositoryFileObject fileObj) {		
		String ext = getExtension(fileObj);
		return addExtension(name, ext, false);
	}		
	
	
	/**
	  * Add an associated extension to outputFile if
	  * the outputFile does not have one.
	  * 
	  * @param name
	  * @param fileObj
	  */
	public static String addExtension(String name, com.qualara.repository.client.application.jaxws.RepositoryFileObject fileObj) {		
		String ext = getExtension(fileObj);
		return addExtension(name, ext, false);
	}	

	
	/**
	 * Get the extension associated with the file object's base MIME type.
	 * @param fileObj The RepositoryFileObject.
	 * @return the extension, or an empty string if the lookup fails
	 */
	@Deprecated	 
	public static String getExtension(RepositoryFileObject fileObj){
		String rc = "";
		
		try {
			RepositoryFileType repositoryFileType;
			// If the MIME lookup throws a RepositoryServerException, the trace is printed and ""
			// is returned.
			repositoryFileType = RepositoryFileType.getRepositoryFileType( fileObj.getBaseMimeType() );
			rc = repositoryFileType.getExtension();
		}
		catch (RepositoryServerException ex) {
			ex.printStackTrace();
		}
		
		return rc;		
	 }
	
	/**
	 * Get the extension associated with the file object's base MIME type.
	 * @param fileObj The RepositoryFileObject.
	 * @return the extension, or an empty string if the lookup fails
	 */
	public static String getExtension(com.qualara.repository.client.application.jaxws.RepositoryFileObject fileObj){
		String rc = "";
		
		try {
			RepositoryFileType repositoryFileType;
			// If the MIME lookup throws a RepositoryServerException, the trace is printed and ""
			// is returned.
			repositoryFileType = RepositoryFileType.getRepositoryFileType( fileObj.getBaseMimeType() );
			rc = repositoryFileType.getExtension();
		}
		catch (RepositoryServerException ex) {
			ex.printStackTrace();
		}
		
		return rc;		
	 }
	
	
	/**
	 * Case-insensitive removal of an extension
	 */
	public static String removeExtension(String filename, String extensionToRemove){
		// Any matching suffix triggers the removal, but it is removeExtension that takes off the
		// text after the last dot, not extensionToRemove itself.
		if (filename.toLowerCase().endsWith(extensionToRemove.toLowerCase())){
			return removeExtension(filename);
		}
		return filename;
	}
	
	
	/**
	 * Remove any extension from the end of the filename.
	 * 
	 * Characters after the last period, '.', will be removed, 
	 * along with the period itself.
	 * 
	 * If no period is found, the same filename is returned.
	 */
	public static String removeExtension(String filename){
		int index = filename.lastIndexOf('.');
		if (index >= 1){ // a period at index 0 is the result of a hidden file name.
			// Ensure the dot isn't part of a directory name
			if (filename.lastIndexOf('/') > index){
				return filename;
			}
			if (filename.lastIndexOf('\\') > index){
				return filename;
			}
			
			return filename.substring(0, index);
		}
		
		return filename;
	}
	
	
	/**
	  * Create an unique file name from the fileName supplied.
	  */
	 public static String createUniqueFile(String basename, String directoryPath, String extn)
	 {
		 int MaxNum = 100;

		 // directoryPath is joined directly, so it must already end with a separator. extn must
		 // include its dot.
		 String fullpath = directoryPath + LocalFileUtil.cleanFileName(basename) + extn;
		 
		 File outputFile = new File(fullpath);
		 
		 if (outputFile.exists()){
			 for(int i=1; i < MaxNum; i++){
				 // Numbered candidates use the cleaned basename, e.g. "rep_1" +
				 // extn.
				 String name = LocalFileUtil.cleanFileName(basename) + "_" + i;
				 fullpath = directoryPath + name + extn;
				 
				 outputFile = new File(fullpath);
				 if (!outputFile.exists()){
					 return fullpath;
				 }
			 }
		 }
	    
	    // If the first name and every candidate from _1 to _99 exist, the path for _99 is returned
	    // even though that file exists.
	    return fullpath;
	 }
}
