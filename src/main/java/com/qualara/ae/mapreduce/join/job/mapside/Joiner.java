/*
 * Base iterator that turns keyed groups of join records into joined Records. hasNext pulls each
 * (key, value) tuple from input, hands its per-source record map to the subclass's join, and
 * yields the first non-null result. Once input is exhausted it serves the subclass's getOuters
 * collection. The result is buffered in currentRecord, and recordVisited keeps repeated hasNext
 * calls from advancing past an unread record. readOutputFields fills the stream data models, field
 * lists and merged joinedDataModel from job properties, and getOutputFiledInfo reads those maps to
 * build per-field position entries, so it must run after them.
 */
package com.qualara.ae.mapreduce.join.job.mapside;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.ae.mapreduce.common.join.mapside.JoinRecordsKey;
import com.qualara.ae.mapreduce.common.join.mapside.JoinRecordsValue;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.utils.DMMergeUtils;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public abstract class Joiner implements Iterator<Record> {
    private static final Logger log = Logger.getLogger(Joiner.class);//NOSONAR
   
    protected JobProperties properties; 
    protected TaskContext jobContext;
	protected Map<String, DataModel> dataModels = new LinkedHashMap<String,DataModel>(3);
	protected Map<String, Collection<String>> outputFields = new LinkedHashMap<String,Collection<String>>(3);
	protected List<String> outputStreamOrder = new ArrayList<String>();
	/**
	 * Merged model built by readOutputFields and null until it runs; JoinMapper reads it as the
	 * post-join input model.
	 */
	protected DataModel joinedDataModel;
	protected Iterator<Tuple2<JoinRecordsKey, JoinRecordsValue>> input;
	private Record currentRecord;
	/**
	 * True when there is no unread buffered record, so hasNext must advance; the constructor
	 * starts it as true.
	 */
	private boolean recordVisited;
    protected HashSet<String> nonMatchingSources;
    /**
     * Key of the tuple last handed to join, kept for subclasses.
     */
    protected JoinRecordsKey recordKey; 
    /**
     * Created once input is exhausted. If getOuters returns null, it stays null and getOuters is
     * asked again on the next hasNext.
     */
    private Iterator<Record> outerRecords;
	/**
	 * One entry per output field: stream name, the field's position in that stream's data model,
	 * and its storage.
	 */
	protected List<Tuple3<String, Integer, Storage>> outputFieldPositions = new ArrayList<Tuple3<String, Integer, Storage>>();
	
	public Joiner(TaskContext jobContext, Iterator<Tuple2<JoinRecordsKey, JoinRecordsValue>> input) {
		recordVisited = true;
		this.jobContext = jobContext;
		properties = jobContext.getJobProperties();
		this.input = input;
        nonMatchingSources = getnonMatchingSources(properties);
	}
	

	/**
	 * Join the records found in the map for the current key, allowing the child class to implement the specific join.
	 * This method is called from hasNext; a null result means the records produce no joined record.
	 * @param records record to be merged
	 */
	public abstract Record join(Map<String,JoinBinRecord> records);
	
	/**
	 * Returns outer records completely separate from matches.
	 */
	public abstract Collection<Record> getOuters();
	
	@Override
	public boolean hasNext() {
		// Repeated hasNext calls before next return the same answer without consuming more input.
		if(!recordVisited)
            return currentRecord != null;
		/*
		 *  join the records of each key until a joined record is found, then fall back to the outer records
		 */
		 while(input.hasNext()) {
		        Tuple2<JoinRecordsKey, JoinRecordsValue> tuple = input.next();
		        Map<String,JoinBinRecord> records = tuple._2().getValues();
		        recordKey = tuple._1();
		        
		        Record joinedRecord = join(records);
		        if(joinedRecord != null) {
		            currentRecord = joinedRecord;
		            recordVisited = false;
		            return true;
		        }
		    }
		 if(outerRecords==null) {
			 Collection<Record> outers = getOuters();
			 if(outers!=null) {
				 if(log.isEnabledFor(Level.DEBUG))
					 log.debug("Outer records: "+outers.size());
				 outerRecords = outers.iterator();
			 }
		 }
		 if(outerRecords!=null && outerRecords.hasNext()) {
			 currentRecord = outerRecords.next();
			 recordVisited = false;
			 return true;
		 }
		 // Clearing the buffer makes a next after a false hasNext return null.
		 currentRecord = null;
		 return false;
	}


	@Override
	public Record next() {
        // next does not advance on its own; calling it twice without hasNext in between returns
        // the same record both times.
        recordVisited = true;
        return currentRecord;
	}


	@Override
	public void remove() {
        // Only logs; no exception is thrown and nothing is removed.
        if(log.isEnabledFor(Level.ERROR))
        	log.error("Remove from map side join iterator is not supported");
	}
	
	protected void getOutputFiledInfo() {
		// Cleared first so that repeated calls rebuild the list rather than append to it.
		outputFieldPositions.clear();
		 for(String streamName: outputFields.keySet()) {
			 @SuppressWarnings("unchecked")
			 List<String> fields = (List<String>)outputFields.get(streamName);
			 DataModel dm = dataModels.get(streamName);
			 for(String fieldName: fields) {
				 int pos = dm.getFields().getFieldPos(fieldName);
				 Storage storage =dm.getFields().getField(pos).getStorage();
				 outputFieldPositions.add(new Tuple3<String, Integer, Storage>(streamName,pos,storage));
			 }
		 }
	}

    /**
     * Read the output fields of each data model. Fields are used in order to construct the Join Binary record and retain the values
     * @throws IOException
     */
	protected void readOutputFields(JobProperties jobProperties) throws IOException {
		 boolean hasOutputs = true;
		 int streamCount = 0;
		 List<Field> dmOutputFields = new ArrayList<Field>();
		 FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
		 		
         // Streams are numbered from 1, and the scan stops at the first missing number. With only
         // "@outputStream-1" and "@outputStream-3" set, just stream 1 is read.
         while(hasOutputs) { // check if there is an output stream
             ++streamCount;
             String outStreamOrdered = jobProperties.get("@outputStream-"+streamCount);
             if(outStreamOrdered!=null) {
            	 outputStreamOrder.add(outStreamOrdered);
            	 String streamDMPath = jobProperties.get("input.reducer.branch.dm." + outStreamOrdered);

            	 if(streamDMPath==null) {
            		 if(log.isEnabledFor(Level.ERROR))
            			 log.error("Invalid reducer input DataModel for branch " + outStreamOrdered);

            		 // Streams read before the failing one stay in the maps when this is thrown.
            		 throw new IOException("Invalid reducer input DataModel for branch " + outStreamOrdered);
            	 }
            	 DataModel dm = PropertyUtils.readFileDataModel(jobProperties, "input.reducer.branch.dm." + outStreamOrdered, fs);

            	 if(log.isEnabledFor(Level.DEBUG))
            		 log.debug("outStreamOrdered: "+outStreamOrdered);
            	 
            	 if(log.isEnabledFor(Level.DEBUG))
            		 log.debug("DM: : "+dm.toXmlString());

                 dataModels.put(outStreamOrdered, dm);
                 // Integer.valueOf throws NumberFormatException when the count property is missing
                 // or not a number.
                 int items = Integer.valueOf(jobProperties.get("@outputStreamFieldsOf-"+outStreamOrdered));
                 List<String> fields = new ArrayList<String>();
                 for(int i=0;i<items;i++) {
                     // Field indices are 1-based, and missing entries are skipped, so the list can
                     // be shorter than the declared count.
                     String field = jobProperties.get("@outputField-" + (i+1) + "-"+outStreamOrdered);
                     if(field!=null) {
                    	 fields.add(field);
                         Field outputDMField = dm.getFields().getField(field);
                         dmOutputFields.add(outputDMField); 
                     }
                 }
                 outputFields.put(outStreamOrdered, fields);
             } else
                 hasOutputs = false;
         }

		 // Builds the merged output model from the field lists and data models of every stream
		 // read above.
		 joinedDataModel = DMMergeUtils.getOutputDataModel(outputFields, dataModels);
		
         if(log.isEnabledFor(Level.DEBUG))
        	 log.debug("Reducer DM: " +joinedDataModel.toXmlString());

	}
	
	/**
	 * Stringify record for logging's purpose
	 */
	protected String stringify(Record rec) {
		StringBuilder sb = new StringBuilder();
		for(int i=0; i< rec.getNumFields();i++) {
			// Each field is preceded by a comma, so the result starts with one; a record with no
			// fields gives an empty string.
			sb.append(","+rec.getField(i).toString());
		}

		return sb.toString();
	}

	/**
	 * Collect the sources listed in the "@nonMatchingSources-" job properties.
	 */
	private HashSet<String> getnonMatchingSources(JobProperties jobProperties) {
        HashSet<String> sources = new HashSet<String>();
		 Iterator<Pair<String, String>> props = jobProperties.iterator();
		 while(props.hasNext()) {
			 Pair<String, String> prop = props.next();
			 // The key suffix after the prefix is ignored and only values are kept, and the set
			 // collapses duplicate source names.
			 if(prop.getKey().startsWith("@nonMatchingSources-")) {
				 sources.add(prop.getValue());
			 }
		 }
		return sources;
	}
	
	
    public void release() {
    	// Only the maps and the stream order are cleared; joinedDataModel and outputFieldPositions
    	// keep their contents.
    	dataModels.clear();
    	outputFields.clear();
    	outputStreamOrder.clear();
    }

}
