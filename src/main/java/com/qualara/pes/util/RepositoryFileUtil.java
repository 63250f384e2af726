/*
 * Turns repository and local names into file names that are usable on Windows. Extensions come
 * from the registered RepositoryFileType for a file object's base MIME type. The clean methods
 * replace each character in ILLEGAL_WINDOWS_CHARS with '_', and createUniqueFile adds numeric
 * suffixes until it finds a path that does not exist.
 */
package com.qualara.pes.util;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryFileObject;
import com.qualara.repository.client.application.RepositoryServerException;

import java.io.File;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class RepositoryFileUtil
{
    public static final String ILLEGAL_WINDOWS_CHARS = "/\\:*?\"<>|";

    @Deprecated
    public static String getExtension(RepositoryFileObject fileObj) 
    	throws RepositoryServerException
	{
		RepositoryFileType repositoryFileType = RepositoryFileType.getRepositoryFileType(fileObj.getBaseMimeType());
		return repositoryFileType.getExtension();
	}
    
    public static String getExtension(com.qualara.repository.client.application.jaxws.RepositoryFileObject fileObj) 
    	throws RepositoryServerException
	{
		// An unregistered MIME type maps to OBJECT, so this returns ".str" rather than null.
		RepositoryFileType repositoryFileType = RepositoryFileType.getRepositoryFileType(fileObj.getBaseMimeType());
		return repositoryFileType.getExtension();
	}
    
    public static File cleanFileName(File originalFile)
    {
        // Cleans only the last path element; the parent directory is kept as given.
        char[] fileChars = originalFile.getName().toCharArray();
        RepositoryFileUtil.replaceInvalidFileChars(fileChars);
        return new File(originalFile.getParent(), new String(fileChars));
    }
    
    public static String cleanFileName(String originalName)
    {
        char[] fileChars = originalName.toCharArray();
        RepositoryFileUtil.replaceInvalidFileChars(fileChars);
        return new String(fileChars);
    }
    
    /**
     * Changes the array in place, so "a:b?.txt" becomes "a_b_.txt".
     */
    public static void replaceInvalidFileChars(char[] fileChars)
    {
        for (int i = 0; i < fileChars.length; i++)
        {
        	char aChar = fileChars[i];
            if (RepositoryFileUtil.ILLEGAL_WINDOWS_CHARS.indexOf(aChar) != -1)
            {
                fileChars[i] = '_';
            }
        }
    }
    
    public static String createUniqueFile(String basename, String directoryPath, String extn) 
    {
		int MaxNum = 100;
		
    	// The directory is joined by plain string concatenation, so directoryPath must already end
    	// with a separator, and extn must include its dot.
    	String fullpath = directoryPath + cleanFileName(basename) + extn;
		File outputFile = new File(fullpath);
		
		if (!outputFile.exists())
		{
			return fullpath;
		}
		
		

		// Tries the suffixes _1 through _99 in order. For "report", "/tmp/" and ".csv", it tries
		// "/tmp/report.csv" first and then "/tmp/report_1.csv".
		for (int i=1; i<MaxNum ; i++) 
		{
			String name = cleanFileName(basename) + "_" + i;
			fullpath = directoryPath + name + extn;
			
		    outputFile = new File(fullpath);

		    if (!outputFile.exists()) 
		    {
		    	return fullpath;
		    }
		}

		// Reached only when every candidate exists; it returns the last path tried, the one ending
		// in _99.
		return fullpath;
	}    
}
