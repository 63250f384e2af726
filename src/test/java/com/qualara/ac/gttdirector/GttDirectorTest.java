package com.qualara.ac.gttdirector;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;

/**
 * The GTT director from the server's start: the ASL function gtt joins each person (the EDS stream) with the
 * nearest store (a GCDS stream) by a predicate lambda over both records, keeping one store each; a person with no
 * store near keeps its own fields. The director reads the reducers' data models, so the write names where they go.
 */
public class GttDirectorTest {

	@Test
	public void joinsEachRecordWithTheStoresItsPredicateMatches() throws Exception {
		ServerRun.dataSource("people", "ann,1\nbob,5\ncid,9\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='name' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='x' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		ServerRun.dataSource("stores", "north,0\nmiddle,6\n", "<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='store' measure='nominal' storage='string' role='input'/>"
				+ "<Field name='sx' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
		String uri = "project://public/gtt.csv";
		// near holds for a squared distance under 4, that is |x - sx| < 2: ann (1) with north (0),
		// bob (5) with middle (6), cid (9) with neither. maxItems 1 keeps at most one store.
		ServerRun.execute("val near = (a : Record {\"x\" : Int}) => (b : Record {\"sx\" : Int}) => (a.x - b.sx) * (a.x - b.sx) < 4\n"
				+ "val conf = { \"edsName\": \"people\", \"edsOutputFields\": [ \"name\", \"x\" ], \"gcds\": { \"stores\": { "
				+ "\"key\": \"sx\", \"attributes\": [ \"store\" ], \"predicates\": { \"p\": { \"id\": \"near\", \"maxItems\": 1 } } } } }\n"
				+ "gtt(conf, _, [ (\"people\", read({ \"dataSource\": \"people\" })), (\"stores\", read({ \"dataSource\": \"stores\" })) ], "
				+ "[ (\"near\", near) ], [])->write({ \"dataDestination\": \"" + uri + "\", \"dataModelDestination\": \"project://public/gtt.xml\" })");
		// A sorted set makes the assertion independent of the order the rows are written in.
		List<String> rows = new ArrayList<String>(new TreeSet<String>(Arrays.asList(Written.file(uri).split("\n"))));
		// Rows hold name, x, then the store's sx and store; cid matched no store, so both are
		// empty.
		assertEquals(Arrays.asList("ann,1,0,north", "bob,5,6,middle", "cid,9,,"), rows);
	}
}
