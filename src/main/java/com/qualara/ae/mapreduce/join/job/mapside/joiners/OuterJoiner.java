/*
 * Extends the inner join so that each call to join also tracks, for each non-matching source,
 * which record positions (taken from that source's key) matched and which did not. Once the input
 * is consumed, getOuters turns each position that never matched into an output record. That record
 * carries the source's own fields and typed nulls for every other output field. An empty
 * non-matching source list is filled with every output stream, giving a full outer join. release
 * clears the collected state.
 */
package com.qualara.ae.mapreduce.join.job.mapside.joiners;

import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.ae.mapreduce.common.join.mapside.JoinRecordsKey;
import com.qualara.ae.mapreduce.common.join.mapside.JoinRecordsValue;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class OuterJoiner extends InnerJoiner{
	private static final Logger log = LogManager.getLogger(OuterJoiner.class);
	protected Map<String,int[]>matchFields=new LinkedHashMap<>();
	/**
	 * Maps each source to record positions and their unmatched records; a null value marks a
	 * position that has matched at least once.
	 */
	private Map<String,Map<Integer,Record>> outhers=new HashMap<>();
	private String largeSet;
	

	public OuterJoiner(TaskContext jobContext, Iterator<Tuple2<JoinRecordsKey, JoinRecordsValue>> input) throws IOException {
		super(jobContext, input);
		// No non-matching sources means a full outer join.
		if(nonMatchingSources!=null&&nonMatchingSources.size()==0)
		{
			if(log.isEnabled(Level.DEBUG))
				log.debug("We have a full outer join...");
			// Every output stream then becomes a non-matching source, so unmatched rows from all
			// of them are emitted.
			if(outputStreamOrder!=null)
				nonMatchingSources.addAll(outputStreamOrder);
		}
		// Unmatched rows are collected on every task from the larger branch, which the tasks
		// split, and on task zero alone from every other branch.
		largeSet=properties.get("@largerBranch");
	}
	
	@Override
	public Collection<Record> getOuters() {
		List<Record> outerRecords=new ArrayList<>();
		if(nonMatchingSources!=null)
		{
			for(String source:nonMatchingSources)
			{
				// A source with no entry had no records collected on this task, for example a
				// smaller branch on a task other than zero.
				Map<Integer,Record> nonMatched=outhers.get(source);
				if(nonMatched!=null)
					outerRecords.addAll(makeOuterRecords(source,nonMatched.values()));
				else if(log.isEnabled(Level.DEBUG))
					log.debug(source+" do not have outers this split");
			}
		}
		return outerRecords;
	}
	
	/**
	 * Null values, which are matched positions, are skipped; each remaining record is wrapped so
	 * that only fields belonging to streamName come from it.
	 */
	private Collection<Record> makeOuterRecords(String streamName, Collection<Record> values)
	{
		List<Record> outerRecords=new ArrayList<>();
		for(final Record unmatched:values)
		{
			if(unmatched!=null)
			{
				Record outRec=new Record()
				{			
					@Override
					public DataVal getField(int pos) {
						// Fields are matched by source name, so an output field from any other
						// stream reads as null.
						if(streamName.equals(outputFieldPositions.get(pos)._1()))
							return unmatched.getField(outputFieldPositions.get(pos)._2());
						else
						{
							Storage storage=outputFieldPositions.get(pos)._3();
							switch(storage)
							{
							case INT:
								return IntVal.makeNull();
							case REAL:
								return RealVal.makeNull();
							case STRING:
								return StringVal.makeNull();
							case DATE:
								return DateVal.makeNull();
							case TIME:
								return TimeVal.makeNull();
							case TIMESTAMP:
								return TimestampVal.makeNull();
							// BYTES and unlisted storage types fall through to a string null.
							case BYTES:						
							}
							return StringVal.makeNull();
						}							
					}		
					
					@Override
					public int getNumFields() {
						return outputFieldPositions.size();
					}
				};		
				outerRecords.add(outRec);
			}
		}
		return outerRecords;
	}
	
	@Override
	public Record join(Map<String,JoinBinRecord> records)
	{
		// A null inner record means this key did not match across the sources.
		Record innerRecord=super.join(records);
		if(nonMatchingSources!=null)
		for(String source:nonMatchingSources){
			if(source.equals(largeSet)||jobContext.getTaskId()==0)
			{
				JoinBinRecord binRec=records.get(source);
				if(binRec!=null)
				{
					// The casts require the bin record to hold a KeyedRecord and this source's key
					// to be a RecordKeyWritable.
					KeyedRecord unmatchedRecord=(KeyedRecord) binRec.getRecord();
					if(unmatchedRecord!=null)
					{
						Map<Integer,Record> others=outhers.get(source);
						if(others==null)
						{
							others=new HashMap<>();
							outhers.put(source, others);
						}
						// Order matters. Position 7, seen unmatched and later matched, ends as
						// null. Once null, it is never replaced, so a later unmatched sighting is
						// ignored. A position seen unmatched twice keeps its first record.
						int recordPosition=((RecordKeyWritable) recordKey.getKeys().get(source)).getPosition();
						// a matched record is marked with null so it is never emitted as an outer
						if(innerRecord!=null)
							others.put(recordPosition, null);
						else if(!others.containsKey(recordPosition))
							others.put(recordPosition, unmatchedRecord.getRecord());
					}
					else
						if(log.isEnabled(Level.ERROR))
							log.error("No full outer join would be allowed");
				}					
			}
		}
		return innerRecord;
	}
	
	@Override
	public void release() {
		super.release();
		// Drops the collected outers, so getOuters must be called before release to emit them.
		outhers.clear();
	};

}
