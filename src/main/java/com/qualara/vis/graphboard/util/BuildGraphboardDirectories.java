package com.qualara.vis.graphboard.util;

import java.io.File;

/**
 * The folders of the graphboard: the user's folder (the system property graphboard.dir, else
 * .graphboard in the user's home), holding the templates, maps and stylesheets folders.
 */
public class BuildGraphboardDirectories {

	public static File getUserDir() {
		// The property, when set, wins over the home folder, whether or not its folder exists.
		String dir = System.getProperty("graphboard.dir");
		return dir != null ? new File(dir) : new File(System.getProperty("user.home"), ".graphboard");
	}
}
