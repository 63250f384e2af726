package com.qualara.ae.mapreduce.join.nonequi.job.mapside;

import com.qualara.ae.mapreduce.common.join.mapside.BinRecordsContainer;
import com.qualara.ae.mapreduce.join.nonequi.JoinJob;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

final class DataDecomposition
{
	// attributes set prior to being runnable.
	protected JobProperties properties;
	protected TaskContext jobContext;
	protected Map<String, DataModel> dataModels;
	/**
	 * Each element pairs a large-branch record with the small-branch container. The container from
	 * the first element is kept and rewound for every later large record.
	 */
	protected Iterator<Tuple2<BinRecord, BinRecordsContainer>> input;

	private BinRecordsContainer binRecordsContainer;
	private BinRecord binRecord;

	private String largeBranch;
	private String smallBranch;

	/**
	 * Prepare datastructures for the Join.
	 * 
	 * @param ctx Task context to use
	 * @param in Specifies input data
	 * @param dataModels DataModel of branches
	 * @throws IOException
	 */
	public DataDecomposition(TaskContext ctx,
			Iterator<Tuple2<BinRecord, BinRecordsContainer>> in, final Map<String, DataModel> dataModels)
			throws IOException {
		jobContext = ctx;
		properties = ctx.getJobProperties();
		this.input = in;
		this.largeBranch = properties.get(JoinJob.LARGE_BRANCH);
		this.dataModels = dataModels;

		// When the input is empty, binRecord, the container and smallBranch all stay null. In that
		// case both channels report no records.
		if (in.hasNext()) {
			final Tuple2<BinRecord, BinRecordsContainer> tuples = in.next();
			this.binRecord = tuples._1();
			this.binRecordsContainer = tuples._2();

			// smallBranch comes only from the first element's container. It is null if that
			// container is null.
			this.smallBranch = this.binRecordsContainer != null ? this.binRecordsContainer.getBranch() : null;
		}
	}
	
	/**
	 * Hasnext pull implementation to check for more records
	 * from the file, using the previous record location.
	 * @return true if a record of the larger branch is available
	 */
	private boolean largerHasNext()
	{
		// A non-null binRecord means the current record has not been consumed yet. So repeated
		// hasNext calls do not advance the input.
		if (binRecord != null) {
			return true;
		} else if (input.hasNext()) {
			// Only the large record of later elements is read, and their containers are ignored.
			binRecord = input.next()._1();
			// Rewinding restarts the small branch so that it can be scanned again against each new
			// large record. This would throw if the first container was null and a later element
			// arrives.
			binRecordsContainer.rewind();
		}

		return binRecord != null;
	}

	private boolean smallerHasNext() {
		return binRecordsContainer != null && binRecordsContainer.hasNext();
	}
	/**
	 * Provide the current record of the larger branch and release it,
	 * so the next call to largerHasNext fetches a new one.
	 */
	private Record largerNext()
	{
		// Must follow a true largerHasNext, otherwise binRecord is null. Clearing the record makes
		// the next hasNext fetch a new one.
		Record rec = binRecord.getRecord();
		binRecord = null;
		return rec;
	}

	private Record smallerNext() {
		return binRecordsContainer.next();
	}

	public String getLargeBranch() {
		return largeBranch;
	}

	public String getSmallBranch() {
		return smallBranch;
	}

	public String getShareDataPath() {
		return properties.get(JoinJob.SHARE_DATA);
	}

	/**
	 * Provide a record channel for the larger input branch.
	 * 
	 * @return a record channel
	 */
	public RecordChannel createLargerRecordChannel() {
		return new RecordChannel() {
			@Override
			public RecordIterator getRecordIterator()
			{
				return new RecordIterator() {
					public float getProgress() 
					{
						// Progress is binary: 0 while records remain and 1 once they are
						// exhausted. Calling it can pull the next large record.
						return largerHasNext() ? 0F : 1F;
					}
					
					@Override
					public Record next() 
					{
						return largerNext();
					}
					
					@Override
					public boolean hasNext() 
					{
						return largerHasNext();
					}
				};
			}
			
			@Override
			public String getName()
			{
				return largeBranch;
			}
			
			@Override
			public DataModel getDataModel()
			{
				return dataModels.get(largeBranch);
			}
		};
	}

	public RecordChannel createSmallerRecordChannel() {
		return new RecordChannel() {
			@Override
			public RecordIterator getRecordIterator() {
				return new RecordIterator() {
					public float getProgress() {
						return smallerHasNext() ? 0F : 1F;
					}

					@Override
					public Record next() {
						return smallerNext();
					}

					@Override
					public boolean hasNext() {
						return smallerHasNext();
					}
				};
			}

			@Override
			public String getName() {
				return smallBranch;
			}

			@Override
			public DataModel getDataModel() {
				return dataModels.get(smallBranch);
			}
		};
	}
}
