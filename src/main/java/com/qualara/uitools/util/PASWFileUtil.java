package com.qualara.uitools.util;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of the client: temporary files in a given folder and whether a folder takes new
 * files.
 */
public class PASWFileUtil
{
	/**
	 * Makes a new, empty file with a unique name of prefix and suffix in dir (the system's
	 * temporary folder where dir is null), making dir first where it is missing.
	 */
	public static File createTempFile(String prefix, String suffix, File dir) throws IOException
	{
		// dir is made only where it is missing; a path that exists as a plain file fails here,
		// since mkdirs returns false.
		if (dir != null && !dir.isDirectory() && !dir.mkdirs())
			throw new IOException("Cannot make the folder " + dir.getPath());
		return File.createTempFile(prefix, suffix, dir);
	}

	/**
	 * Whether new files can be written in dir: a file is made there and removed again, since the
	 * folder's permission bits don't tell it on every platform.
	 */
	public static boolean isWritable(File dir)
	{
		// A null or missing folder counts as not writable.
		if (dir == null || !dir.isDirectory())
			return false;
		try
		{
			File probe = File.createTempFile("spss", ".tmp", dir);
			probe.delete();
			return true;
		}
		catch (IOException | SecurityException e)
		{
			return false;
		}
	}
}
