package com.qualara.uitools.winutils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import com.qualara.shared.core_tools.system.OSInfo;

/**
 * Reads the Windows registry through the system's reg command. On other systems, and where a key
 * or value is missing, it reads nothing (null).
 */
public class WindowsRegistryReader
{
	private static WindowsRegistryReader sInstance = null;

	public static synchronized WindowsRegistryReader getWindowsRegistryReader()
	{
		if (sInstance == null)
			sInstance = new WindowsRegistryReader();
		return sInstance;
	}

	/**
	 * The data of the value valueName of the key root\path (root as HKLM or HKEY_LOCAL_MACHINE);
	 * null where there is none.
	 */
	public String readWinRegistry(String root, String path, String valueName)
	{
		List<String> lines = query(root + "\\" + path, "/v", valueName);
		if (lines == null)
			return null;
		for (String line : lines)
		{
			// reg lists a value as name, type and data separated by runs of white space. A limit
			// of 3 keeps single spaces inside the data, so "Path    REG_SZ    C:\a b" gives "C:\a
			// b".
			String[] parts = line.trim().split("\\s{2,}|\\t", 3);
			if (parts.length == 3 && parts[0].equalsIgnoreCase(valueName))
				return parts[2];
		}
		return null;
	}

	/**
	 * The full names of the key root\path and of its sub keys, as the reg command lists them; null
	 * where the key is missing.
	 */
	public String[] readSubKeysWinRegistry(String root, String path)
	{
		List<String> lines = query(root + "\\" + path);
		if (lines == null)
			return null;
		List<String> keys = new ArrayList<String>();
		for (String line : lines)
		{
			// Only key lines begin with HKEY_, since value lines are indented, so values are
			// skipped.
			if (line.startsWith("HKEY_"))
				keys.add(line.trim());
		}
		return keys.toArray(new String[keys.size()]);
	}

	private List<String> query(String... arguments)
	{
		if (OSInfo.getOSType() != OSInfo.OSType.WIN)
			return null;
		List<String> command = new ArrayList<String>();
		command.add("reg");
		command.add("query");
		for (String argument : arguments)
			command.add(argument);
		try
		{
			// Errors are merged into the output, so a failure's text is read and then dropped by
			// the exit code check.
			Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
			List<String> lines = new ArrayList<String>();
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			try
			{
				String line;
				while ((line = reader.readLine()) != null)
					lines.add(line);
			}
			finally
			{
				reader.close();
			}
			return process.waitFor() == 0 ? lines : null;
		}
		catch (IOException e)
		{
			return null;
		}
		catch (InterruptedException e)
		{
			// Restores the interrupt flag for the caller.
			Thread.currentThread().interrupt();
			return null;
		}
	}
}
