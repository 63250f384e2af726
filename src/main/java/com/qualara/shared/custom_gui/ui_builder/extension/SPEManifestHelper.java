package com.qualara.shared.custom_gui.ui_builder.extension;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

/**
 * Reads the manifest (META-INF/MANIFEST.MF) of an extension bundle (.spe): its name, summary and
 * version, the application versions it runs on, the plug-ins it needs, and the files it holds by
 * kind (code files, command specifications, custom dialogs, other files, translation catalogues).
 * Lists of files are separated by commas.
 */
public class SPEManifestHelper
{
	public static final String NAME = "Name";
	public static final String SUMMARY = "Summary";
	public static final String VERSION = "Version";
	public static final String PRODUCT_VERSION = "Product-Version";
	public static final String PRODUCT_VERSION_MAXIMUM = "Product-Version-Maximum";
	public static final String PYTHON_VERSION = "Python-Version";
	public static final String PLUGINS = "Plugins";
	public static final String R_PACKAGES = "R-Packages";
	public static final String CODE_FILES = "Code-Files";
	public static final String COMMAND_SPECS = "Command-Specs";
	public static final String DIALOG_SPECS = "Dialog-Specs";
	public static final String MISC_FILES = "Misc-Files";
	/**
	 * The manifest key is spelt "Catalogs"; the key string is what must match the bundle.
	 */
	public static final String TRANSLATION_CATALOGUES = "Translation-Catalogs";

	private final Attributes mAttributes;

	/**
	 * Reads the manifest of the bundle.
	 * @throws IOException where the file can't be read or holds no manifest.
	 */
	public SPEManifestHelper(File speFile) throws IOException
	{
		// JarInputStream finds the manifest only among the first entries of the archive. A bundle
		// whose manifest lies later is refused with the IOException below.
		JarInputStream jar = new JarInputStream(new FileInputStream(speFile));
		try
		{
			Manifest manifest = jar.getManifest();
			if (manifest == null)
				throw new IOException("No manifest in " + speFile.getPath());
			mAttributes = manifest.getMainAttributes();
		}
		finally
		{
			// Closing the jar stream also closes the FileInputStream it wraps.
			jar.close();
		}
	}

	private String get(String name)
	{
		String value = mAttributes.getValue(name);
		// Trimmed so that " 1.2 " reads as "1.2"; a missing key stays null.
		return (value == null) ? null : value.trim();
	}

	private Set<String> getSet(String name)
	{
		// Keeps manifest order and drops repeats and blanks: "a.py, b.py,,a.py" gives [a.py,
		// b.py].
		Set<String> set = new LinkedHashSet<String>();
		String value = get(name);
		if (value != null)
			for (String item : value.split(","))
				if (item.trim().length() > 0)
					set.add(item.trim());
		// Never null; an absent key gives an empty set.
		return set;
	}

	public String getBundleName()
	{
		return get(NAME);
	}

	public String getSummary()
	{
		return get(SUMMARY);
	}

	/** The bundle's own version (major.minor.patch); "0" where the manifest gives none. */
	public String getVersion()
	{
		String version = get(VERSION);
		// A blank value trims to "" and also gives "0".
		return (version == null || version.length() == 0) ? "0" : version;
	}

	/** The lowest application version the bundle runs on; "0" where the manifest gives none. */
	public String getProductVersion()
	{
		String version = get(PRODUCT_VERSION);
		return (version == null || version.length() == 0) ? "0" : version;
	}

	/** The highest application version the bundle runs on, or null. */
	public String getMaxStatsVersion()
	{
		return get(PRODUCT_VERSION_MAXIMUM);
	}

	/** The Python version the bundle's code needs ("3"), or null. */
	public String getPythonVersion()
	{
		return get(PYTHON_VERSION);
	}

	/** Whether the bundle needs the R plug-in. */
	public boolean isRPluginInstalled()
	{
		return containsPlugin("R");
	}

	/** Whether the bundle needs the Python plug-in. */
	public boolean isPythonPluginInstalled()
	{
		return containsPlugin("Python");
	}

	private boolean containsPlugin(String plugin)
	{
		// Matched without case, so "python" or "PYTHON" in Plugins counts.
		for (String p : getSet(PLUGINS))
			if (p.equalsIgnoreCase(plugin))
				return true;
		return false;
	}

	/** The R packages the bundle needs. */
	public Set<String> getRLocationSet()
	{
		return getSet(R_PACKAGES);
	}

	public Set<String> getCodeFilesSet()
	{
		return getSet(CODE_FILES);
	}

	public Set<String> getCommandSpecsSet()
	{
		return getSet(COMMAND_SPECS);
	}

	public Set<String> getDialogSpecsSet()
	{
		return getSet(DIALOG_SPECS);
	}

	public Set<String> getMiscFilesSet()
	{
		return getSet(MISC_FILES);
	}

	/** The folder of the bundle that holds its translation catalogues, or null. */
	public String getTranslationCataloguesPath()
	{
		return get(TRANSLATION_CATALOGUES);
	}
}
