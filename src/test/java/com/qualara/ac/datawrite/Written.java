package com.qualara.ac.datawrite;

import com.qualara.ac.ServerRun;
import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.meta.FolderContent;
import com.qualara.ae.client.meta.ResourceType;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.TreeSet;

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

	/** The text of a file of the project, or of the part files of a folder (as the map-reduce shell writes). */
	public static String file(String uri) throws Exception {
		FileApi files = ServerRun.start().getFileApi();
		Path path = new Path(uri);
		boolean folder = false;
		for (FolderContent entry : files.getFolderContent(new Path(uri.substring(0, uri.lastIndexOf('/') + 1)))) {
			folder |= entry.getName().equals(path.getName()) && entry.getResourceType() == ResourceType.folder;
		}
		if (folder) {
			TreeSet<String> parts = new TreeSet<String>();
			for (FolderContent part : files.getFolderContent(path)) {
				parts.add(part.getName());
			}
			StringBuilder text = new StringBuilder();
			for (String part : parts) {
				text.append(file(uri + "/" + part));
			}
			return text.toString();
		}
		try (InputStream in = files.getFileContent(path, null, null).getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
