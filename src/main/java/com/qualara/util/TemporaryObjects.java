package com.qualara.util;

import java.io.File;

public class TemporaryObjects
{

	/**
	 * The regex and char give the same 0x1F separator, one for splitting strings and one for
	 * building them.
	 */
	public static String TEMP_FILE_DELIMITER_REGEX = "\\x1F";
	public static char   TEMP_FILE_DELIMITER_CHAR  = 0x1F;

	// Singular instance
	private static TemporaryObjects fInstance = null;

	// Storage for the unique identifier for this instance
	private final String fUniqueIdentifier;

	// A flag to indicate whether the temporary directory has been
	// user supplied.
	private boolean fUserSpecified;

	// A user specified temp directory
	private String fUserSpecifiedTempDirectory;


	/**
	 * There can only be one!
	 */
	protected TemporaryObjects()
	{
		// Create a unique identifier for this java instance
		fUniqueIdentifier =  UUID.createUUID();
		
		// No user preference until set.
		fUserSpecified = false;
		
		// Storage for user provided temp directory
		fUserSpecifiedTempDirectory = null;
	}


	/**
	 * Getter for the singular instance of this class.
	 */
	public static TemporaryObjects getInstance()
	{
		// Ensure a global singular instance of the Temporary
		// Objects class is created.
		if (fInstance == null)
		{
			// This lazy creation is not synchronized, so two threads calling at once could each
			// build an instance with a different identifier.
			fInstance = new TemporaryObjects();
		}

		return fInstance;
	}

	/**
	 * Sets the temporary directory chosen by the user; null clears
	 * the user choice.
	 *
	 * @param pTempDir The desired location of the temporary directory.
	 */
	public void setUserSpecifiedTempDirectory(String pTempDir)
	{

		// A null argument clears the choice, so later calls go back to the system temp directory.
		if (pTempDir == null)
		{
			fUserSpecifiedTempDirectory = null;
			fUserSpecified = false;
		}
		else
		{
			fUserSpecifiedTempDirectory = pTempDir;
			fUserSpecified = true;
		}
	}


	/**
	 * Way to get the temporary directory for this instance of the java engine
	 * on the current platform.
	 *
	 * @return The temporary directory on the system.
	 */
	public String getTemporaryDirectory()
	{
		// A user choice is returned unchanged, without the unique identifier appended.
		if ( (fUserSpecified) && (fUserSpecifiedTempDirectory != null) )
		{
			return fUserSpecifiedTempDirectory;
		}

		// Example: a tmpdir of "/tmp" gives "/tmp/" plus the identifier, so each JVM gets its own
		// subdirectory.
		String szJavaTempDir = System.getProperty("java.io.tmpdir");

		// Verify that we get a string back
		if (szJavaTempDir != null)
		{
			// Ensure that the java temp directory ends in a separator
			if ( (!szJavaTempDir.endsWith(File.separator)) )
			{
				szJavaTempDir += File.separator;
			}
		}
		else  // no system temp directory, use a relative path
		{
			// With no system property the result is just the identifier, relative to the working
			// directory.
			szJavaTempDir = "";
		}

		// Append the unique identifier for this instance
		return szJavaTempDir + fUniqueIdentifier;
	}

}
