package com.qualara.uitools.winutils;

/**
 * Windows folders the client keeps shared files in.
 */
public class WindowsPathFinder
{
	private static WindowsPathFinder sInstance = null;

	public static synchronized WindowsPathFinder getWindowsPathFinder()
	{
		if (sInstance == null)
			sInstance = new WindowsPathFinder();
		return sInstance;
	}

	/**
	 * The folder of application data shared by all users (ProgramData); null where the system
	 * names none.
	 */
	public String getCommonApplicationPath()
	{
		String path = System.getenv("ProgramData");
		// ALLUSERSPROFILE is used where ProgramData is not set; with both missing the result is
		// null.
		if (path == null)
			path = System.getenv("ALLUSERSPROFILE");
		return path;
	}
}
