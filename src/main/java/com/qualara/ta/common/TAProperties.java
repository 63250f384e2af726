package com.qualara.ta.common;

import com.qualara.utilities.config.Config;

import java.io.File;

/**
 * Settings of the text analytics that the server runs locally.
 */
public class TAProperties {

	/**
	 * The folder that holds the text analytics repositories, one sub folder per session: the
	 * setting ta.repository.path, else ta/repository under the server's root folder. Its parent
	 * holds the working folders of the scoring runs. It is read once, when the class is first used,
	 * so after the server has loaded its settings.
	 */
	public static final String LOCAL_FINAL_REPOSITORY_PATH = Config.getString("ta.repository.path",
			new File(new File(Config.getString("root.folder.path", "."), "ta"), "repository").getAbsolutePath());

	/**
	 * No instances: the class only holds settings.
	 */
	private TAProperties() {
	}
}
