package com.qualara.ae.orchestrator.engine.realtime;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;

import java.util.Collections;

import org.junit.Test;

public class RealtimeRecordIteratorTest {

	/**
	 * The timeout turns a hang into a failure. The hang is a consumer waiting for a batch that was
	 * already fed.
	 */
	@Test(timeout = 2000)
	public void readsABatchFedWhenTheLastOneIsUsedUp() {
		final RealtimeRecordIterator it = new RealtimeRecordIterator();
		final Record first = new RecordBinary.ArrayRecord(new DataVal[0]);
		final Record second = new RecordBinary.ArrayRecord(new DataVal[0]);
		final boolean[] fed = { false };
		// The producer feeds the next batch as soon as it learns that the first one was used up,
		// before the consumer starts to wait.
		it.feed(Collections.singletonList(first).iterator(), () -> {
			// Feeds only once; the second batch has no callback.
			if (!fed[0]) {
				fed[0] = true;
				it.feed(Collections.singletonList(second).iterator(), null);
			}
		});

		assertTrue(it.hasNext());
		assertSame(first, it.next());
		// This hasNext uses up the first batch, so the callback feeds the second before the
		// consumer waits.
		assertTrue(it.hasNext());
		assertSame(second, it.next());
	}

}
