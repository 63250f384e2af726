package com.qualara.ae.mapreduce.join;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The ASL join function, from the server's start: its director's join plan runs through the join
 * shell as a reduce-side map-reduce job on Hadoop's local runner (outer joins always join on the
 * reduce side); the records of a with no match in b keep empty fields of b.
 */
public class JoinShellTest {

	@Test
	public void leftOuterJoinOnMatchingField() throws Exception {
		ServerRun.dataSource("a", "1,x\n2,y\n3,z\n", "<DataModel><Fields>"
				+ "<Field name='id' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='s' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		ServerRun.dataSource("b", "3,30\n1,10\n", "<DataModel><Fields>"
				+ "<Field name='key' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='v' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		ServerRun.execute("val ra = { \"dataSource\": \"a\" }\nval rb = { \"dataSource\": \"b\" }\n"
				+ "join({ \"matchFields\": [ { \"a\": \"id\", \"b\": \"key\" } ], "
				+ "\"outputFields\": { \"a\": [ \"id\", \"s\" ], \"b\": [ \"v\" ] }, "
				+ "\"joinType\": \"outer\", \"nonMatchingSources\": [ \"a\" ] })"
				+ "([ (\"a\", read(ra)), (\"b\", read(rb)) ])"
				+ "->write({ \"dataDestination\": \"project://public/joined.csv\" })");
		try (InputStream in = ServerRun.start().getFileApi()
				.getFileContent(new Path("project://public/joined.csv/part-r-0"), null, null).getInputStream()) {
			assertEquals("1,x,10\n2,y,\n3,z,30\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}
}
