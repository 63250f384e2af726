package com.qualara.ac.sparkml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;
import com.qualara.ac.sparkml.i18n.Messages;
import com.qualara.ae.client.meta.FolderContent;
import com.qualara.ae.client.meta.ResourceType;
import com.qualara.ae.sparkmlshell.encoder.Encoder;
import com.qualara.ae.sparkmlshell.rt.func.KeyValue2Row;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.RecordBinary.ArrayRecord;
import com.qualara.datarecord.StringVal;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.utilities.path.Path;

import java.io.StringReader;

import javax.json.Json;
import javax.json.JsonObject;

import org.apache.spark.ml.linalg.Vector;
import org.junit.Test;

import scala.Tuple2;

/**
 * Spark ML components from the server's start: the server prefers Spark (its runner and the Spark ML shell on a
 * local master, in process), a data source of the test's records is read into sparkml:buildmodel, whose model the
 * shell saves in the "model" container and describes in the "json" one, and into sparkml:applymodel, which scores
 * the records with that model.
 */
public class SparkMLTest {

	/** A data source of the records y = 2x + 1, x = 1 to 6, on the server that prefers Spark. */
	private static void line(String name) throws Exception {
		ServerRun.setting("preferred.mapreduce", "spark");
		ServerRun.dataSource(name, "1,3\n2,5\n3,7\n4,9\n5,11\n6,13\n",
				"<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='x' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
	}

	/** The estimator's params are set on it (no intercept, at most 20 iterations). */
	@Test
	public void linearRegressionWithoutInterceptFitsTheLine() throws Exception {
		String name = "line";
		line(name);
		String uri = "project://public/" + name + ".zip";
		ServerRun.execute("val readConf = { \"dataSource\" : \"" + name + "\" }\n"
				+ "val conf = { \"estimator\": \"linearregression\", \"features\": [\"x\"], \"label\": \"y\", "
				+ "\"params\": { \"fitIntercept\": false, \"maxIter\": 20 } }\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"model\", \"uri\": \"" + uri + "\" }, "
				+ "{ \"export\": true, \"name\": \"json\", \"uri\": \"project://public/" + name + "-json.zip\" } ]\n"
				+ "read(readConf)->sparkml:buildmodel(conf, _, outCon)");
		// the model's description (its data as JSON): without an intercept, the slope through the origin is
		// sum(xy) / sum(xx) = 203 / 91
		JsonObject model = Json.createReader(new StringReader(
				ServerRun.entries("project://public/line-json.zip").get("model.json"))).readObject();
		assertEquals(203.0 / 91, model.getJsonObject("coefficients").getJsonArray("values").getJsonNumber(0).doubleValue(), 1e-6);
		assertEquals(0.0, model.getJsonNumber("intercept").doubleValue(), 0);
	}

	/**
	 * The lines y = 2x + 1 (c = a) and y = 2x + 11 (c = b): the nominal c is encoded (its categories found by a first
	 * pass of descriptives) for the model, which scores each record with its y.
	 */
	@Test
	public void appliedModelScoresEachRecord() throws Exception {
		ServerRun.setting("preferred.mapreduce", "spark");
		ServerRun.dataSource("lines", "1,a,3\n2,b,15\n3,a,7\n4,b,19\n5,a,11\n6,b,23\n",
				"<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='x' measure='continuous' storage='real' role='input'/>"
				+ "<Field name='c' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
		String model = "project://public/lines.zip";
		String out = "project://public/scores.csv";
		ServerRun.execute("val conf = { \"estimator\": \"linearregression\", \"features\": [\"x\", \"c\"], \"label\": \"y\" }\n"
				+ "read({ \"dataSource\" : \"lines\" })->sparkml:buildmodel(conf, _, "
				+ "[ { \"export\": true, \"name\": \"model\", \"uri\": \"" + model + "\" } ])");
		ServerRun.execute("val inCon = [ { \"name\": \"model\", \"uri\": \"" + model + "\" } ]\n"
				+ "read({ \"dataSource\" : \"lines\" })->sparkml:applymodel({ \"estimator\": \"linearregression\", "
				+ "\"features\": [\"x\", \"c\"] }, inCon, _)->write({ \"dataDestination\": \"" + out + "\" })");
		// the write reads only the scored records: no piece of the input folder fails to parse into an empty part
		for (FolderContent entry : ServerRun.start().getFileApi().getFolderContent(new Path("project://public/"))) {
			if (entry.getName().equals("scores.csv") && entry.getResourceType() == ResourceType.folder) {
				for (FolderContent part : ServerRun.start().getFileApi().getFolderContent(new Path(out))) {
					assertNotEquals(part.getName(), "", Written.file(out + "/" + part.getName()));
				}
			}
		}
		// x, c, y and the prediction
		String[] lines = Written.file(out).split("\n");
		assertEquals(6, lines.length);
		for (String line : lines) {
			String[] values = line.split(",");
			assertEquals(Double.parseDouble(values[2]), Double.parseDouble(values[3]), 1e-6);
		}
	}

	/** An estimator that the shell's mappings don't name is refused when the program is compiled. */
	@Test
	public void estimatorWithoutMappingIsRefused() throws Exception {
		line("unknown");
		assertEquals(Messages.UNSUPPORTED_ESTIMATOR.getCode(), Written.failure("val outCon = [ { \"name\": \"model\", \"uri\": \"project://public/u.zip\" } ]\n"
				+ "read({ \"dataSource\" : \"unknown\" })->sparkml:buildmodel({ \"estimator\": \"gbt\", \"features\": [\"x\"] }, _, outCon)"));
	}

	/** Missing values keep their place in the features vector (a number as NaN, a category as no category). */
	@Test
	public void missingValuesKeepTheirFeaturePositions() throws Exception {
		Vector features = (Vector) new KeyValue2Row(new int[] {}, new int[] { 0, 1, 2 },
				new Encoder[] { null, new Encoder(1, new String[] { "a", "b" }, false), null })
				.call(new Tuple2<Binary, Binary>(null, new BinRecord(new ArrayRecord(
						new DataVal[] { RealVal.makeNull(), StringVal.makeNull(), new RealVal(2) })))).get(0);
		assertEquals(4, features.size());
		assertEquals(0.0, features.apply(1) + features.apply(2), 0);
		assertEquals(2.0, features.apply(3), 0);
	}
}
