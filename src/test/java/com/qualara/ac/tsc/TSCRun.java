package com.qualara.ac.tsc;

import com.qualara.ac.ServerRun;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * What the time-series model tests share: a daily series (days since the epoch, value) in a data source, prepared by
 * the TSDP component from the server's start, its records written to a binary file that a second data source reads
 * and its output document exported to project://public/NAME_tsdp.zip, as the model directors read them.
 */
public class TSCRun {

	/** Prepares the series and gives the name of the data source of the prepared records. */
	public static String prepare(String name, double[] values) throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			// One point a day from day 17000 since the epoch, as the date storage holds dates.
			csv.append(17000 + i).append(',').append(values[i]).append('\n');
		}
		ServerRun.dataSource(name, csv.toString(), "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='t' measure='continuous' storage='date' role='input'/>"
				+ "<Field name='v' measure='continuous' storage='real' role='input'/>"
				+ "</Fields></DataModel>");
		// TSDP's output document is exported to container(name), and its records are written to
		// NAME_p.asbf with their data model.
		ServerRun.execute("val readConf = { \"dataSource\" : \"" + name + "\" }\n"
				+ "val prep = { \"dateTimeField\": \"t\", \"metricFieldList\": [\"v\"], \"inputInterval\": \"DAY\", \"outputInterval\": \"DAY\" }\n"
				+ "val prepCon = [ { \"export\": true, \"name\": \"JSON\", \"uri\": \"" + container(name) + "\" } ]\n"
				+ "read(readConf)->tsdp:tsdp_(prep, _, prepCon)" + write(name + "_p"));
		// The prepared records are read back through a second data source, NAME_p.
		return binarySource(name + "_p");
	}

	/** Writes the records to project://public/NAME.asbf and its data model beside it. */
	public static String write(String name) {
		// Gives a flow step that starts with "->", to be appended to a program.
		return "->write({ \"dataDestination\": \"project://public/" + name + ".asbf\", \"type\": \"asbf\","
				+ " \"dataModelDestination\": \"project://public/" + name + ".xml\" })";
	}

	/** A data source named NAME over what write(NAME) wrote. */
	public static String binarySource(String name) throws Exception {
		ApiStub api = ServerRun.start();
		String model;
		// The data model that write() put beside the records becomes the new data source's model.
		try (InputStream in = api.getFileApi().getFileContent(new Path("project://public/" + name + ".xml"), null, null)
				.getInputStream()) {
			model = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		DataSourceApi sources = api.getDataSourceApi();
		DataSourceInfo info = new DataSourceInfo(name, DataSourceType.file);
		info.setDataSourceFiles(Collections.singletonList(new PathInfo("project://public/" + name + ".asbf")
				.withInputSpecification("{\"parser\": {\"name\": \"asbf\", \"config\": {}}}")));
		sources.createDataSource(info);
		sources.setDataModelXML(name, model);
		return name;
	}

	/** Where the TSDP output document of the series is exported. */
	public static String container(String name) {
		return "project://public/" + name + "_tsdp.zip";
	}

	/**
	 * Reads the prepared series into the director "tsc:DIRECTOR" with the given settings (JSON), its statistics
	 * (StatXML) exported to project://public/NAME_stat.zip; gives its records (the series' fitted values and
	 * forecasts) as JSON.
	 */
	public static String model(String name, String director, String settings) throws Exception {
		// The TSDP document is passed as an input container without export. The director's records
		// are written to NAME_out for reading back.
		ServerRun.execute("val conf = " + settings + "\n"
				+ "val inCon = [ { \"export\": false, \"name\": \"JSON\", \"uri\": \"" + container(name) + "\" } ]\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"StatXML\", \"uri\": \"project://public/" + name + "_stat.zip\" } ]\n"
				+ "read({ \"dataSource\" : \"" + name + "_p\" })->tsc:" + director + "(conf, inCon, outCon)" + write(name + "_out"));
		try (InputStream in = ServerRun.start().getDataSourceApi().getJsonRecords(binarySource(name + "_out"),
				new Page(0, 10), false)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The values of the one series in the records model() gives: fitted values, then forecasts (NaN: none). */
	public static double[] values(String records) {
		// Takes the text between the last '[' and the first ']', so the records must hold one flat
		// array of values. For example, "[1.0, null, 3.0]" gives 1.0, NaN, 3.0. An empty array
		// fails in parseDouble.
		String flat = records.replaceAll("\\s", "");
		String[] parts = flat.substring(flat.lastIndexOf('[') + 1, flat.indexOf(']')).split(",");
		double[] values = new double[parts.length];
		for (int i = 0; i < parts.length; i++) {
			values[i] = parts[i].equals("null") ? Double.NaN : Double.parseDouble(parts[i]);
		}
		return values;
	}
}
