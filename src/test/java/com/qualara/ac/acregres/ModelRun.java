package com.qualara.ac.acregres;

import com.qualara.ac.ServerRun;

import java.util.HashMap;
import java.util.Map;

/**
 * What the model-building component tests share: an analytic execution on the started server that reads a data
 * source into a component or director and exports the containers it writes (each under the name the component gives
 * it, such as PMML or StatXML), with their entries merged by key.
 */
public class ModelRun {

	private static int runs;

	/** Reads the data source into "module:id" with the settings (JSON) and gives the entries of the named outputs. */
	public static Map<String, String> fit(String dataSource, String module, String id, String settings,
			String... outputs) throws Exception {
		int run = ++runs;
		StringBuilder outCon = new StringBuilder();
		for (String output : outputs) {
			outCon.append(outCon.length() == 0 ? "" : ", ").append("{ \"export\": true, \"name\": \"").append(output)
					.append("\", \"uri\": \"").append(uri(output, run)).append("\" }");
		}
		ServerRun.execute("val readConf = { \"dataSource\" : \"" + dataSource + "\" }\n"
				+ "val conf = " + settings + "\n"
				+ "val outCon = [ " + outCon + " ]\n"
				+ "read(readConf)->" + module + ":" + id + "(conf, _, outCon)");
		Map<String, String> entries = new HashMap<String, String>();
		for (String output : outputs) {
			entries.putAll(ServerRun.entries(uri(output, run)));
		}
		return entries;
	}

	private static String uri(String output, int run) {
		return "project://public/" + output + run + ".zip";
	}
}
