package com.qualara.ac.datawrite;

import com.qualara.ac.ServerRun;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * What the record-giving component jobs share: the program reads a data source into a step of ASL and writes the
 * records it gives to a CSV file of the project, which is read back as text.
 */
public class Written {

	/** Runs read(dataSource)->STEP->write(...) with the settings given as "conf" and gives the written CSV text. */
	public static String records(String dataSource, String settings, String step, String name) throws Exception {
		String uri = "project://public/" + name + ".csv";
		ServerRun.execute("val readConf = { \"dataSource\" : \"" + dataSource + "\" }\n"
				+ "val conf = " + settings + "\n"
				+ "read(readConf)->" + step + "->write({ \"dataDestination\": \"" + uri + "\" })");
		return file(uri);
	}

	/** The text of a file of the project. */
	public static String file(String uri) throws Exception {
		try (InputStream in = ServerRun.start().getFileApi().getFileContent(new Path(uri), null, null).getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
