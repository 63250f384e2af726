/*
 * Checks the join function end to end, and one map-side outer joiner directly. Two sources are
 * registered once before any test. The join helper runs a script over them, writes the result to a
 * project file, and reads one part of that file back as text. The part name shows which phase
 * wrote it: part-m for a map task, part-r for a reduce task. The last test skips the script: it
 * fills job properties by hand, feeds OuterJoiner one key and value through a stub task context,
 * and checks what the joiner yields.
 */
package com.qualara.ae.mapreduce.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.localfilesystem.impl.LocalFileSystemProvider;
import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.ae.mapreduce.common.join.mapside.JoinRecordsKey;
import com.qualara.ae.mapreduce.common.join.mapside.JoinRecordsValue;
import com.qualara.ae.mapreduce.join.job.mapside.joiners.OuterJoiner;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary.ArrayRecord;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Counter;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Collections;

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
		// Source a holds ids 1 to 3. Source b has only keys 3 and 1, out of id order, so id 2 has
		// no match.
		ServerRun.dataSource("a", "1,x\n2,y\n3,z\n", "<DataModel><Fields>"
				+ "<Field name='id' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='s' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		ServerRun.dataSource("b", "3,30\n1,10\n", "<DataModel><Fields>"
				+ "<Field name='key' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='v' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
	}

	/**
	 * The settings text is spliced in right after outputFields, so it must be empty or start with
	 * a comma. The output file is read as a directory of part files, and part names the one to
	 * return.
	 */
	private static String join(String settings, String output, String part) throws Exception {
		ServerRun.execute("val ra = { \"dataSource\": \"a\" }\nval rb = { \"dataSource\": \"b\" }\n"
				+ "join({ \"matchFields\": [ { \"a\": \"id\", \"b\": \"key\" } ], "
				+ "\"outputFields\": { \"a\": [ \"id\", \"s\" ], \"b\": [ \"v\" ] }" + settings + " })"
				+ "([ (\"a\", read(ra)), (\"b\", read(rb)) ])"
				+ "->write({ \"dataDestination\": \"project://public/" + output + ".csv\" })");
		// The stream is closed by try-with-resources once its bytes are decoded as UTF-8.
		try (InputStream in = ServerRun.start().getFileApi()
				.getFileContent(new Path("project://public/" + output + ".csv/" + part), null, null).getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void innerJoinOnMatchingField() throws Exception {
		// Only ids 1 and 3 occur in both sources, so id 2 drops out.
		assertEquals("1,x,10\n3,z,30\n", join("", "inner", "part-m-0"));
	}

	@Test
	public void leftOuterJoinKeepsRecordsWithoutMatch() throws Exception {
		// Naming a as the non-matching source keeps id 2, with an empty v.
		assertEquals("1,x,10\n2,y,\n3,z,30\n",
				join(", \"joinType\": \"outer\", \"nonMatchingSources\": [ \"a\" ]", "outer", "part-r-0"));
	}

	/** A map side full, then left, outer join on a task past the first: the unmatched record of the larger branch, split over the tasks, is its own to emit. */
	@Test
	public void mapSideOuterJoinsKeepLargerBranchRecordsOnEveryTask() throws Exception {
		// The provider is registered only if missing, so one already present is kept.
		ServiceRegistrar.get().registerServiceIfMissing(FileSystemProvider.class, new LocalFileSystemProvider());
		// The false pass runs a full outer join; the true pass adds a as the non-matching source,
		// making it a left join.
		for (boolean left : new boolean[] { false, true }) {
			JobProperties props = new JobProperties();
			if (left) {
				props.put("@nonMatchingSources-1", "a");
			}
			props.put("@largerBranch", "a");
			// Each pair is a branch name and its single integer field. Streams are numbered from
			// 1, so a is stream 1 and b is stream 2.
			String[][] streams = { { "a", "id" }, { "b", "v" } };
			for (int i = 0; i < streams.length; i++) {
				// Each branch gets a one-field data model in a temp file that is deleted at JVM
				// exit. The file's path goes under the branch's reducer key.
				File dm = File.createTempFile("branch-" + streams[i][0], ".xml");
				dm.deleteOnExit();
				Files.write(dm.toPath(), ("<DataModel><Fields><Field name='" + streams[i][1]
						+ "' measure='continuous' storage='integer' role='input'/></Fields></DataModel>").getBytes(StandardCharsets.UTF_8));
				props.put("@outputStream-" + (i + 1), streams[i][0]);
				props.put("input.reducer.branch.dm." + streams[i][0], dm.getAbsolutePath());
				props.put("@outputStreamFieldsOf-" + streams[i][0], 1);
				props.put("@outputField-1-" + streams[i][0], streams[i][1]);
			}
			// The key has a record key for a only, so no b record shares it.
			JoinRecordsKey key = new JoinRecordsKey();
			key.addRecordKey(new RecordKeyWritable(0, "a", "a"));
			Record unmatched = new ArrayRecord(new DataVal[] { new IntVal(2) });
			JoinRecordsValue value = new JoinRecordsValue().addRecordValue("a", new JoinBinRecord("a", new KeyedRecord("2", unmatched)));
			// The stub context reports task 1 of a mapper rather than task 0. It returns null for
			// counters and cache files.
			OuterJoiner joiner = new OuterJoiner(new TaskContext() {
				public JobProperties getJobProperties() { return props; }
				public void notifyMessage(String message, Throwable cause) { }
				public int getJobId() { return 0; }
				public int getTaskId() { return 1; }
				public boolean isMapper() { return true; }
				public Counter getCounter(String counterGroup, String counterName) { return null; }
				public Collection<String> getLocalCacheFiles() { return null; }
				public Collection<String> getLocalCacheArchives() { return null; }
			}, Collections.singletonList(new Tuple2<JoinRecordsKey, JoinRecordsValue>(key, value)).iterator());
			assertTrue((left ? "left" : "full") + ": the unmatched record is lost", joiner.hasNext());
			Record outer = joiner.next();
			// The id of a comes first, and the v field of b is null because nothing matched.
			assertEquals(2L, ((Number) outer.getField(0).getUnderlyingValue()).longValue());
			assertTrue(outer.getField(1).isNull());
		}
	}
}
