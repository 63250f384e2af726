/*
 * Exposes a RecordChannel as a component-framework RecordIterator whose records are translated one
 * at a time by AFRecordToCFRecord. The iterator takes a record iterator from the channel when it
 * is built and forwards hasNext and getProgress to it. On rewind it asks the channel for a new
 * one.
 */
package com.qualara.ac.afcfbridge.translators.records;

import com.qualara.ac.afcfbridge.exception.TranslationException;
import com.qualara.ac.afcfbridge.i18n.Messages;
import com.qualara.ac.afcfbridge.translators.AFCFTranslator;
import com.qualara.ae.componentframework.analytic.Record;
import com.qualara.ae.componentframework.analytic.RecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.i18n.LocMsg;

public class RecordChannelToRecordIterator implements AFCFTranslator<RecordChannel, RecordIterator> {

	@Override
	public RecordIterator translate(RecordChannel in, Object... args)
			throws TranslationException {
		return new ProgressableRecordIterator(in);
	}


	private static class ProgressableRecordIterator implements RecordIterator, Progressable {

		private final RecordChannel in;
		/**
		 * One translator instance is reused for every record, and each translate call returns a
		 * separate view.
		 */
		private final AFRecordToCFRecord recordTranslator = new AFRecordToCFRecord();
		private com.qualara.analyticframework.api.pull.RecordIterator recIter = null;
		/**
		 * Records whether next has run since construction or the last rewind, so rewinding an
		 * untouched iterator keeps the current one.
		 */
		private boolean wasIterated = false;

		public ProgressableRecordIterator(RecordChannel in) {
			this.in = in;
			this.recIter = in.getRecordIterator();
		}

		@Override
		public boolean hasNext() {
			return recIter.hasNext();
		}

		@Override
		public Record next() {
			wasIterated = true;
			// The translated record reads the source record on demand rather than copying its
			// values.
			return recordTranslator.translate(recIter.next(), new Object[]{});
		}

		@Override
		public void remove() {
			throw new TranslationException(new LocMsg(Messages.UNSUPPORTED_OPERATION, new Object[]{}));
		}

		@Override
		public void rewind() {
			if (wasIterated) {
				// Rewinding relies on getRecordIterator handing back an iterator that starts again
				// from the first record.
				recIter = in.getRecordIterator();
				wasIterated = false;
			}
		}

		@Override
		public float getProgress() {
			return recIter.getProgress();
		}
	}
}
