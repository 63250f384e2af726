package com.qualara.ae.mapreduce.union;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The ASL union function, from the server's start: its director's union plan runs through the
 * union shell as a map-only job on Hadoop's local runner, whose mapper of each branch writes that
 * branch's records.
 */
public class UnionShellTest {

	/**
	 * Both branches share this model, so the union gets the same fields from each.
	 */
	private static final String MODEL = "<DataModel><Fields>"
			+ "<Field name='id' measure='continuous' storage='integer' role='input'/>"
			+ "<Field name='s' measure='nominal' storage='string' role='input'/></Fields></DataModel>";

	@Test
	public void recordsOfBothBranches() throws Exception {
		ServerRun.dataSource("a", "1,x\n2,y\n", MODEL);
		ServerRun.dataSource("c", "3,z\n", MODEL);
		ServerRun.execute("val ra = { \"dataSource\": \"a\" }\nval rc = { \"dataSource\": \"c\" }\n"
				+ "union({})([ (\"a\", read(ra)), (\"c\", read(rc)) ])"
				+ "->write({ \"dataDestination\": \"project://public/both.csv\" })");
		// Each branch's mapper writes its own part in list order: a's records go to part-m-0 and
		// c's to part-m-1.
		assertEquals("1,x\n2,y\n", part("part-m-0"));
		assertEquals("3,z\n", part("part-m-1"));
	}

	private static String part(String name) throws Exception {
		try (InputStream in = ServerRun.start().getFileApi()
				.getFileContent(new Path("project://public/both.csv/" + name), null, null).getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
