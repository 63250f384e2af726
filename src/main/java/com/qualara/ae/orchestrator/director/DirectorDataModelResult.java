package com.qualara.ae.orchestrator.director;

import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.path.Path;

import java.io.IOException;

/**
 * The data model passed in is ignored; only its location is kept and read when a channel is
 * created.
 */
public class DirectorDataModelResult extends DirectorRecordsResult
{

	public DirectorDataModelResult(DataModel dataModel, Path dataModelLocation)
	{
		// DataModel & Record-channel are "lazy-evaluated" at read-time
		super(null, dataModelLocation, null, null);
	}

	@Override
	public void close() throws IOException
	{
	}

	/** Returns a channel with no records that only carries the data model */
	@Override
	public RecordChannel asRecordChannel()
	{
		// The data model is read when the channel is created, not in the constructor
		return new RecordChannel() {
			// readDM runs once per channel, so every call to asRecordChannel reads the data model
			// again.
			DataModel dataModel = readDM();
			@Override
			public String getName() {
				// The channel name is always "0".
				return "0";
			}

			@Override
			public RecordIterator getRecordIterator() {
				return new RecordIterator() {

					public boolean hasNext() {
						// The iterator is always empty and reports full progress, so readers get
						// the data model without any records.
						return false;
					}

					@Override
					public Record next() {
						return null;
					}

					public float getProgress() {
						return (float) 1.0;
					}
				};
			}

			@Override
			public DataModel getDataModel() {
				return dataModel;
			}
		};
	}

	@Override
	public String toString() {
		return "DirectorDataModelResult [dataModelLocation=" + dataModelLocation + "]";
	}
	
}
