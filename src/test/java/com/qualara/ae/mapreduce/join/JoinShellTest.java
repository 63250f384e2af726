package com.qualara.ae.mapreduce.join;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ASL join function, from the server's start: its director's join plan runs through the join
 * shell as a map-reduce job on Hadoop's local runner, map side when the inner join's branches are
 * small (its mapper writes the joined records), reduce side for outer joins (its reducer does).
 */
public class JoinShellTest {

	@BeforeClass
	public static void sources() throws Exception {
		ServerRun.dataSource("a", "1,x\n2,y\n3,z\n", "<DataModel><Fields>"
				+ "<Field name='id' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='s' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		// b lists its keys out of order and has no key 2, so id 2 of a has no match.
		ServerRun.dataSource("b", "3,30\n1,10\n", "<DataModel><Fields>"
				+ "<Field name='key' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='v' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
	}

	/**
	 * The settings are appended inside the join's config object, so a non-empty one must start
	 * with a comma.
	 */
	private static String join(String settings, String output, String part) throws Exception {
		ServerRun.execute("val ra = { \"dataSource\": \"a\" }\nval rb = { \"dataSource\": \"b\" }\n"
				+ "join({ \"matchFields\": [ { \"a\": \"id\", \"b\": \"key\" } ], "
				+ "\"outputFields\": { \"a\": [ \"id\", \"s\" ], \"b\": [ \"v\" ] }" + settings + " })"
				+ "([ (\"a\", read(ra)), (\"b\", read(rb)) ])"
				+ "->write({ \"dataDestination\": \"project://public/" + output + ".csv\" })");
		try (InputStream in = ServerRun.start().getFileApi()
				.getFileContent(new Path("project://public/" + output + ".csv/" + part), null, null).getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void innerJoinOnMatchingField() throws Exception {
		// Only ids 1 and 3 match, so the row for 2 is dropped. This inner join runs map side, so
		// its mapper's part holds the output.
		assertEquals("1,x,10\n3,z,30\n", join("", "inner", "part-m-0"));
	}

	@Test
	public void leftOuterJoinKeepsRecordsWithoutMatch() throws Exception {
		// With a as the non-matching source, 2,y is kept with an empty v. The outer join runs
		// reduce side, so the reducer's part is read.
		assertEquals("1,x,10\n2,y,\n3,z,30\n",
				join(", \"joinType\": \"outer\", \"nonMatchingSources\": [ \"a\" ]", "outer", "part-r-0"));
	}
}
