/*
 * Provides a record channel that carries a data model but no records, for runs that need a schema
 * without data. Its iterator reports no elements, returns null from next and always reports zero
 * progress.
 */
package com.qualara.ae.orchestrator.shell.local;

import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

public class EmptyDMChannel implements RecordChannel {
	private DataModel dm;

	public EmptyDMChannel(DataModel dm) {
		this.dm = dm;
	}

	@Override
	public DataModel getDataModel() {
		return dm;
	}

	@Override
	public String getName() {
		// The channel name is the class's fully qualified name, so every instance has the same
		// name.
		return EmptyDMChannel.class.getName();
	}

	@Override
	public RecordIterator getRecordIterator() {
		return new RecordIterator() {

			@Override
			public boolean hasNext() {
				return false;
			}

			@Override
			public Record next() {
				return null;
			}

			@Override
			public float getProgress() {
				return 0;
			}
		};
	}

}
