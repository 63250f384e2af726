/*
 * Record channel over one ORC location. Each call to getRecordIterator creates a new
 * OrcFileParser, so the splits are computed again for every iterator and separate iterators never
 * share a position.
 */
package com.qualara.ae.orcinput.component;

import com.qualara.ae.orcinput.ORCFileLocInfo;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

public class OrcReadRecordChannel implements RecordChannel
{

	final ORCFileLocInfo path;
	final DataModel dataModel;

	public OrcReadRecordChannel(ORCFileLocInfo path, DataModel dataModel)
	{
		this.path = path;
		this.dataModel = dataModel;
	}

	@Override
	public String getName()
	{
		return "OrcRead";
	}

	@Override
	public RecordIterator getRecordIterator()
	{
		final OrcFileParser parser = new OrcFileParser(path, dataModel);
		return new RecordIterator()
		{

			@Override
			public boolean hasNext()
			{
				return parser.hasNext();
			}

			@Override
			public Record next()
			{
				return parser.next();
			}

			// Progress counts splits, not records. With 4 splits and currentSplit at 1 it reports
			// 0.25, and it reaches 1.0 when currentSplit equals the total. With no splits it
			// reports 1 at once, which avoids dividing by zero.
			@Override
			public float getProgress()
			{
				int total = parser.getTotalSplit();
				if (total == 0)
					return 1f;
				return (float) parser.getCurrentSplit() / parser.getTotalSplit();
			}
		};
	}

	@Override
	public DataModel getDataModel()
	{
		return dataModel;
	}
}
