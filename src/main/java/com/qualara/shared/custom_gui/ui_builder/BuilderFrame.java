package com.qualara.shared.custom_gui.ui_builder;

import java.io.File;
import java.io.IOException;

import javax.swing.JFrame;

/**
 * The custom dialog builder's window. Its static helpers name the extension of a custom dialog
 * package and give files their canonical form.
 */
public class BuilderFrame extends JFrame
{
	private static final long serialVersionUID = 1L;

	/**
	 * The id of the extension a custom dialog package (.cfe) installs: the package's file name
	 * without its suffix.
	 */
	public static String getExtensionId(File packageFile)
	{
		String name = packageFile.getName();
		int dot = name.lastIndexOf('.');
		// dot > 0 keeps a name that only begins with a dot, such as ".cfe", whole; "a.b.cfe" gives
		// "a.b".
		return (dot > 0) ? name.substring(0, dot) : name;
	}

	/** The canonical form of a file, or the file itself where it has none. */
	public static File getCanonicalFileIfNotCanonical(File file)
	{
		if (file == null)
			return null;
		try
		{
			File canonical = file.getCanonicalFile();
			// The same object comes back when it is already canonical.
			return canonical.equals(file) ? file : canonical;
		}
		catch (IOException e)
		{
			// Where the canonical form can't be found, the file is used as given.
			return file;
		}
	}
}
