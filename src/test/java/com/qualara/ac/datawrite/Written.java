package com.qualara.ac.datawrite;

import static org.junit.Assert.assertNotEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.meta.ExecutionInfoImpl;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.meta.FolderContent;
import com.qualara.ae.client.meta.ResourceType;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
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

	/** Runs the program to its end, checks that it did not complete and gives the code of its status. */
	public static String failure(String program) throws Exception {
		ExecutionStatus status = ServerRun.start().getAnalyticApi().submitExecution(
				new ExecutionInfoImpl(program, "public", "job", Locale.ENGLISH, true), null);
		String id = status.getExecutionId();
		// Sleeps before the first status read and repeats until the status is no longer in
		// progress; there is no upper bound on the wait.
		do {
			Thread.sleep(100);
			status = ServerRun.start().getAnalyticApi().getExecutionStatus(id);
		} while (status.getStatusCode().getCode().equals(ApplicationCode.ANALYTIC_EXECUTION_IN_PROGRESS.getCode()));
		// Any code other than completed passes, including the failure the caller expects. The
		// status message shows if the run completed.
		assertNotEquals(status.getMessage(), ApplicationCode.ANALYTIC_EXECUTION_COMPLETED.getCode(), status.getStatusCode().getCode());
		return status.getStatusCode().getCode();
	}

	/** The text of a file of the project, or of the part files of a folder (as the map-reduce shell writes). */
	public static String file(String uri) throws Exception {
		FileApi files = ServerRun.start().getFileApi();
		Path path = new Path(uri);
		boolean folder = false;
		// Lists the parent folder, the uri up to and including its last slash, to learn whether
		// the name is a folder or a file.
		for (FolderContent entry : files.getFolderContent(new Path(uri.substring(0, uri.lastIndexOf('/') + 1)))) {
			// With |= a match anywhere in the listing sets folder, whatever entries follow.
			folder |= entry.getName().equals(path.getName()) && entry.getResourceType() == ResourceType.folder;
		}
		if (folder) {
			// Part names are joined in string order, so part-r-0 comes before part-r-1, but
			// part-r-10 sorts before part-r-2.
			TreeSet<String> parts = new TreeSet<String>();
			for (FolderContent part : files.getFolderContent(path)) {
				parts.add(part.getName());
			}
			StringBuilder text = new StringBuilder();
			for (String part : parts) {
				// Recurses, so a nested folder is flattened in the same way.
				text.append(file(uri + "/" + part));
			}
			return text.toString();
		}
		try (InputStream in = files.getFileContent(path, null, null).getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
