package com.qualara.ac.gttdirector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Ignore;
import org.junit.Test;

/**
 * The GTT director from the server's start: the ASL function gtt joins each person (the EDS stream) with the
 * nearest store (a GCDS stream) by a predicate lambda over both records, keeping one store each; a person with no
 * store near keeps its own fields.
 */
public class GttDirectorTest {

	@Ignore("needs the non-equi join shell (module mapreducenonequijoin) in the server's start, the ASL function gtt"
			+ " (loaded only when the components folder holds a module folder), the reducer's statistics over fields with no"
			+ " base field content, and the reducer results' data model back in postAnalyze")
	@Test
	public void joinsEachRecordWithTheStoresItsPredicateMatches() throws Exception {
		ServerRun.dataSource("people", "ann,1\nbob,5\ncid,9\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='name' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='x' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		ServerRun.dataSource("stores", "north,0\nmiddle,6\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='store' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='sx' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		String uri = "project://public/gtt.csv";
		ServerRun.execute("val near = (a : Record {\"x\" : Int}) => (b : Record {\"sx\" : Int}) => (a.x - b.sx) * (a.x - b.sx) < 4\n"
				+ "val conf = { \"edsName\": \"people\", \"edsOutputFields\": [ \"name\", \"x\" ], \"gcds\": { \"stores\": { "
				+ "\"key\": \"sx\", \"attributes\": [ \"store\" ], \"predicates\": { \"p\": { \"id\": \"near\", \"maxItems\": 1 } } } } }\n"
				+ "gtt(conf, _, [ (\"people\", read({ \"dataSource\": \"people\" })), (\"stores\", read({ \"dataSource\": \"stores\" })) ], "
				+ "[ (\"near\", near) ], [])->write({ \"dataDestination\": \"" + uri + "\" })");
		List<String> rows = new ArrayList<String>(new TreeSet<String>(Arrays.asList(Written.file(uri).split("\n"))));
		assertEquals(3, rows.size());
		assertTrue(rows.get(0), rows.get(0).startsWith("ann,1,north"));
		assertTrue(rows.get(1), rows.get(1).startsWith("bob,5,middle"));
		assertTrue(rows.get(2), rows.get(2).matches("cid,9,?"));
	}
}
