/*
 * Runs ReduceFunc, Mapper and NoSkipMapper over a partition of one key-value pair. Job properties
 * are passed through Held, a Broadcast that just returns its value, so no Spark context is
 * involved. The mapper class is named in the properties and instantiated by the function under
 * test. assertFails drains the output and walks the cause chain to find the task's own
 * IOException. UserMap records the user from UserScope in the static seen, and
 * pushMappingRunsAsUser reads it afterwards.
 */
package com.qualara.ae.spark.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.spark.jobs.join.NoSkipMapper;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.Map;
import com.qualara.mapreduce.task.PollMap;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.thread.ThreadScope;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;

import org.apache.hadoop.conf.Configuration;
import org.apache.spark.broadcast.Broadcast;
import org.junit.Test;

import scala.Tuple2;
import scala.reflect.ClassTag$;

/**
 * The partition functions over one partition of one record, with the task failing or looking at
 * its user.
 */
public class SparkFunctionsTest {

	/** A broadcast that only holds its value, as a task reads it. */
	static class Held<T> extends Broadcast<T> {
		/**
		 * Broadcast is serializable, so its subclass declares a serial version.
		 */
		private static final long serialVersionUID = 1L;
		private final T value;

		Held(T value) {
			// Id 0 and a ClassTag of Object satisfy Broadcast's constructor.
			super(0L, ClassTag$.MODULE$.apply(Object.class));
			this.value = value;
		}

		@Override
		public T getValue() {
			// Returns the value given at construction.
			return value;
		}

		@Override
		public void doUnpersist(boolean blocking) {
		}

		@Override
		public void doDestroy(boolean blocking) {
		}
	}

	/**
	 * Has no fields: it writes and reads nothing and compares equal to every key, which is enough
	 * to carry a pair through.
	 */
	static class Key implements Binary {
		public void writeFields(DataOutput out) {
		}

		public void readFields(DataInput in) {
		}

		public int compareTo(Binary o) {
			return 0;
		}
	}

	/**
	 * A single shared instance, so assertFails can find it by identity anywhere in a cause chain.
	 */
	static final IOException FAILURE = new IOException("task failed");

	/** A poll mapper that fails before giving any output. */
	public static class FailingPollMap implements PollMap<Binary, Binary, Binary, Binary> {
		public void init(TaskContext context) {
		}

		public void release() {
		}

		public void map(Iterator<com.qualara.utilities.functional.Tuple2<Binary, Binary>> input, Emitter<Binary, Binary> output) {
			// The IOException is wrapped as a cause, so only a walk down the cause chain can find
			// it.
			throw new IllegalStateException("task failed", FAILURE);
		}
	}

	/**
	 * Both UserMap tests write this field with the same user u1, so the order the tests run in
	 * does not change what pushMappingRunsAsUser reads.
	 */
	static User seen;

	/** A push mapper that notes the user it maps for. */
	public static class UserMap implements Map<Binary, Binary, Binary, Binary> {
		public void init(TaskContext context) {
		}

		public void release() {
		}

		public void map(Binary key, Binary value, Emitter<Binary, Binary> output) {
			// Reads the user that the function set for the running task.
			seen = UserScope.get().getValue();
			// Passes the pair on unchanged, so one input pair gives one output pair.
			output.emit(key, value);
		}
	}

	/**
	 * The single pair has the key (0, Key) and a Key as its value.
	 */
	private static Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> onePair() {
		return Collections.singletonList(new Tuple2<Tuple2<Integer, Binary>, Binary>(
				new Tuple2<Integer, Binary>(0, new Key()), new Key())).iterator();
	}

	/**
	 * Sets the mapper class, user u1 and consumer c1. ReduceFunc gets an empty class name.
	 */
	private static Broadcast<JobProperties> props(String mapClass) {
		JobProperties props = new JobProperties();
		props.put("ae.map.class", mapClass);
		props.put("ae.user.name", "u1");
		props.put("ae.consumer", "c1");
		return new Held<JobProperties>(props);
	}

	/**
	 * The failure may surface only while the output is drained, so hasNext and next are called
	 * inside the try.
	 */
	private static void assertFails(Iterator<Tuple2<Binary, Binary>> out) {
		try {
			while (out.hasNext()) {
				out.next();
			}
			// fail throws an AssertionError, which is not a RuntimeException and so escapes the
			// catch below.
			fail("the task's failure is not raised");
		} catch (RuntimeException e) {
			Throwable cause = e;
			// Stops at FAILURE or at the end of the chain. A null result then fails the
			// assertSame.
			while (cause != null && cause != FAILURE) {
				cause = cause.getCause();
			}
			assertSame(FAILURE, cause);
		}
	}

	@Test
	public void reducerFailureIsRaised() throws Exception {
		// An anonymous subclass that replaces only the reduce step, so that step always fails.
		ReduceFunc<Binary> reduce = new ReduceFunc<Binary>(props(""), null) {
			private static final long serialVersionUID = 1L;
			{
				// An instance initializer gives the function a Configuration that loads no default
				// resources.
				hadoopConfig = new Configuration(false);
			}

			@Override
			protected ThreadScope.ScopeEx2<Void, IOException, InterruptedException> getReduceExec(
					Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> input, Emitter<Binary, Binary> emitter) {
				// ScopeEx2 allows IOException, so FAILURE can be thrown as it is.
				return () -> {
					throw FAILURE;
				};
			}
		};
		assertFails(reduce.call(onePair()));
	}

	@Test
	public void pollMapperFailureIsRaised() throws Exception {
		// The poll mapper throws before it emits anything.
		assertFails(new Mapper(props(FailingPollMap.class.getName()), null).call(onePair()));
	}

	@Test
	public void pushMappingRunsAsUser() throws Exception {
		Iterator<Tuple2<Binary, Binary>> out = new Mapper(props(UserMap.class.getName()), null).call(onePair());
		// Pulling the first pair is what runs the map and sets seen.
		out.next();
		assertNotNull("mapped with no user", seen);
		assertEquals("u1", seen.getName());
		// One pair in gives one pair out.
		assertFalse(out.hasNext());
	}

	@Test
	public void noSkipPushMapperMapsThePartition() throws Exception {
		// NoSkipMapper must still map the partition and emit its one pair.
		Iterator<Tuple2<Binary, Binary>> out = new NoSkipMapper(props(UserMap.class.getName()), null).call(onePair());
		assertTrue("the partition gives no output", out.hasNext());
		out.next();
		assertFalse(out.hasNext());
	}
}
