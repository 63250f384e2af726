package com.qualara.ae.pyspark.deploy;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Python search path of PySpark jobs, resolved with no Spark context to be had (no master
 * configured).
 */
public class PythonResolverTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void pathStartsWithTheConfigScripts() throws Exception {
		File config = tmp.newFolder();
		File scripts = new File(config, "scripts");
		scripts.mkdir();
		String was = System.setProperty("config.folder.path", config.getPath());
		try {
			assertTrue(PythonResolver.get().getPythonPath().startsWith(scripts.getAbsolutePath() + File.pathSeparator));
		} finally {
			if (was == null) {
				System.clearProperty("config.folder.path");
			} else {
				System.setProperty("config.folder.path", was);
			}
		}
	}
}
