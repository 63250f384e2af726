package com.qualara.uitools.ui_builder;

import java.io.File;

/**
 * Where custom dialog specifications are deployed to.
 */
public class SpecificationWriter
{
	/**
	 * The folder custom dialogs are deployed to: the custom dialog folder of the user's application
	 * data, or its versioned (Python 3) sub-folder.
	 */
	public static String getDeploymentFolder(boolean useExVerPath)
	{
		String folder = SpecificationBuilder.getAppdataCustomDialogDirectory();
		if (useExVerPath)
		{
			folder += File.separator + SpecificationBuilder.EX_VERSION_FOLDER;
			// Made here because getAppdataCustomDialogDirectory makes only CustomDialogs itself,
			// not its python3 sub-folder.
			new File(folder).mkdirs();
		}
		return folder;
	}
}
