/*
 * Reduces records of a recurrent-event job in one of two passes, chosen by the MapReduceJob value.
 * The RECURRENT pass folds each subject's records into per-time-point arrays over a shared time
 * grid. The RECURRENT2 pass computes per-subject phi terms and turns their sum into variances.
 * initReducer must run first: it parses the settings, opens the record iterator and builds the
 * RecurCommon helper from the shared data of the earlier step. The framework then calls hasNext,
 * which runs the whole pass over the iterator and stores one result, and next, which returns it.
 * sortRecord splits the input into runs of records with equal subject id, carrying the first
 * record of the following run in curRecord between calls.
 */
package com.qualara.ac.km.recurrent;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.status.DefinedStatus;
import com.qualara.ac.aclifetime.slice.TraversableReducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.km.enums.MapReduceJob;
import com.qualara.ac.km.settings.SettingParser;
import com.qualara.ac.km.settings.Settings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;

import java.io.DataInput;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RecurReducer implements TraversableReducer {
    private static final Logger log = LogManager.getLogger(RecurReducer.class);
    private Settings settings = new Settings();
    /**
     * Set to false once a pass has stored its result, so the next hasNext call returns false;
     * reset sets it back to true. Because it starts true, the first RECURRENT pass emits a result
     * even when no subject group was read.
     */
    boolean hasResult = true;
    boolean isFirst = false;
    RecordIterator iterator = null;
    RecordChannel dataChannel = null;
    Tuple2<String, ACSerializable> result = null;
    private Map<String, ACSerializable> redResults = new HashMap<>();
    private int truncationIndex;
    private int subIdIndex;
    private int beginIndex;
    private int endIndex;
    private int intervalIndex;
    private boolean isDurTime = false;
    /**
     * Lookahead record: the first record of the next subject, read while finishing the previous
     * group and handed to the next sortRecord call.
     */
    private Record curRecord = null;
    /**
     * Built from the field settings before initReducer parses into them; initReducer replaces it
     * with an instance built from the shared data when that data is present.
     */
    private RecurCommon comm = new RecurCommon(settings);
    /**
     * Cleared at the start of each sortRecord call and set again only if the iterator yielded a
     * record, so it ends the callers' subject loops once the input is used up.
     */
    private boolean hasNextSubID = true;
    /**
     * Subject id of the group being collected, compared with each incoming record to find where
     * the group ends.
     */
    private DataVal preSubId = null;
    private MapReduceJob jobType;
    private RecurResult recurResult = null;
    
    private int statusIndex = -1;
    protected Encoder statusEncoder = null;
    protected DefinedStatus definedStatus = null;
    
    /**
     * Takes the field indices from the given settings; initReducer reads them again from the
     * settings it parses, and those are the values the passes use.
     */
    public RecurReducer(Settings settings, MapReduceJob mrJob) {
        subIdIndex = settings.getSubjectFieldIndex();
        beginIndex = settings.getBeginFieldIndex();
        endIndex = settings.getEndFieldIndex();
        intervalIndex = settings.getIntervalFieldIndex();
        truncationIndex = settings.getTruncationFieldIndex();
        jobType = mrJob;
    }
    
    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData, RecordChannel dataChannel) {
    	log.debug("--------------------Run into recurrent reducer ------------------");
        SettingParser.parse(settings, parameters, varList);
        this.dataChannel = dataChannel ;
        iterator = dataChannel.getRecordIterator();
        truncationIndex = settings.getTruncationFieldIndex();
        subIdIndex = settings.getSubjectFieldIndex();
        beginIndex = settings.getBeginFieldIndex();
        endIndex = settings.getEndFieldIndex();
        intervalIndex = settings.getIntervalFieldIndex();
        definedStatus = settings.getDefinedStatus();
        statusIndex = settings.getStatusFieldIndex();
        if(statusIndex >= 0) {
        	statusEncoder = varList.getVar(statusIndex).getEncoder();
        	if(statusEncoder == null) { // default
            	statusEncoder = new CategoricalEncoder();
            }
        }
        // A begin field without an end field marks duration-style input.
        if (beginIndex != -1 && endIndex == -1) {
            isDurTime = true;
        }
        
        // RECURRENT reads DPSharedData and RECURRENT2 reads a RecurResult from the prior pass.
        // With null shared data, comm keeps its default, and for RECURRENT2 recurResult stays
        // null, so secondWorkRound returns false.
        if(jobType == MapReduceJob.RECURRENT) {
            if(sharedData != null) {
                DPSharedData dpSharedData = ACSerializationUtils.readObjectDirect(DPSharedData.class, sharedData);
                comm = new RecurCommon(settings, dpSharedData);
            }
        } else if(jobType == MapReduceJob.RECURRENT2) {
            if(sharedData != null) {
                try {
                    recurResult = new RecurResult();
                    recurResult = (RecurResult) recurResult.readObject(sharedData);
                    comm = new RecurCommon(settings, recurResult);
                } catch (IOException e) {
                    log.debug(e.getMessage());
                    recurResult = null;
                }
            }            
        }
    }
    
    /**
     * Runs the same pass as hasNext but discards whether a result was stored.
     */
    public void mergeMapperResults(RecordIterator iterator) {
        if(jobType == MapReduceJob.RECURRENT) {
            firstWrokRound(iterator);
        } else if(jobType == MapReduceJob.RECURRENT2) {
            secondWorkRound(iterator);
        }
    }
    
    /**
     * Needs the RecurResult read in initReducer. nSubjects is the number of entries in its C map,
     * which VarianceEstimation uses as per-subject weights, not the number of groups this reducer
     * sees.
     */
    private boolean secondWorkRound(RecordIterator iterator) {
        log.debug("--------------------Run into recurrent secondWorkRound ------------------");
        if(recurResult != null && hasResult) {
            int nSubjects = recurResult.getCValue().size();
            VarianceEstimation ve = new VarianceEstimation(settings, nSubjects, recurResult, comm);
            double []all_phis = null;
            while(hasNextSubID() ) {
                Iterator<Record> sortedIter = sortRecord(iterator);
                if( sortedIter == null )
                    break;
                // per subject
                double []phis = ve.calcPhi(sortedIter);
                if(phis.length > 0) {
                    // The sum array takes the length of the first non-empty phi array; empty phi
                    // arrays are skipped.
                    if(all_phis == null) {
                        all_phis = new double[phis.length];
                    }
                    merge(all_phis, phis);
                }
            }
            
            // Each element is S squared times the summed phi, divided by nSubjects; see
            // calcVariance.
            double[] vars = VarianceEstimation.calcVariance(nSubjects, all_phis, recurResult.getSValue());
            RecurReduceResult res = new RecurReduceResult();
            res.setVariance(vars);
            res.setsValue( recurResult.getSValue() );
            result = new Tuple2<String, ACSerializable> ("", res);
            hasResult = false;
            return true;
        }
        return false;
    }
    
    /**
     * Adds source into target element by element and leaves target unchanged if either array is
     * empty; source must be at least as long as target.
     */
    public void merge(double[] target, double[] source) {
        if(target.length == 0 || source.length == 0)
            return;  
        for(int index=0; index<target.length; index++) {
            double valTarget = target[index];
            double valSource = source[index];          
            target[index] = (valTarget + valSource);
        }
    }
    
    /**
     * Without weights the result is always 1.0. With weights, a weight already found is kept;
     * otherwise it is looked up in cValue by subject id, falling back to 1.0 when absent. The
     * caller passes back the previous result, so the lookup happens only for the first record that
     * has a subject id.
     */
    private Double getWeight(Double weight , final Map<DataVal, Double> cValue, final DataVal subId) {
        if (!settings.getWeightSpecified()) {
            weight = 1.0;
        } else {
            if(weight == null)  {
                weight = cValue.get(subId);
                if(weight == null) {
                    weight = 1.0;
                }
            }
        }
        return weight;
    }
    
    /**
     * Adds 1 at every grid point y with tEnd <= y, scanning from the last point down and stopping
     * at the first smaller one, so yValue must be ascending. Example: yValue [1, 2, 3] and tEnd 2
     * add 1 at indices 2 and 1, then index 0 stops the scan.
     */
    private void updateFValue(double[] fValue, Double tEnd) {
        double[] yValue = comm.getYValue();
        int timeCount = yValue.length;
        for(int index = timeCount - 1; index >=0; index--) {
            double y = yValue[index];
            if(!(tEnd <= y)) {
                break;
            } 
            fValue[index] += 1d;
        }
    }
    
    /**
     * Returns false without a result if comm or its time grid is missing. For each subject group
     * it builds the A, R, D and F arrays, adds R and D into comm's totals and adds the group's
     * weighted F/A ratio to totalFValue. The stored result carries comm's D and R totals together
     * with the summed F.
     */
    private boolean firstWrokRound(RecordIterator iterator) {
        if(comm == null) {
            return false;
        }
        double[] yValue = comm.getYValue();
        if( yValue == null)    {
            return false;
        }
        int timeCount = yValue.length;
        double[] totalFValue = new double[timeCount];
        Map<DataVal, Double> cValue = comm.getCValue();
        Map<DataVal, Double> mValue = comm.getMValue();
        long total = 0;
        while(hasNextSubID) { 
            Iterator<Record> sortedIter = sortRecord(iterator);
            if(sortedIter == null)
                break;
            hasResult = true;
            
            double[] aValue = new double[timeCount];
            double[] fValue = new double[timeCount];
            double[] rValue = new double[timeCount];
            double[] dValue = new double[timeCount];
            DataVal subId = null;
            // Stays null until the first record with a subject id, then holds that subject's
            // weight for the rest of the group.
            Double weight = null; //c
            double tStart = 0d;
            double tEnd = 0d;
            long count = 0;
            while (sortedIter.hasNext()) {
                Record record = sortedIter.next();
                subId = record.getField(subIdIndex);
                if(subId == null)
                    continue;
                weight = getWeight(weight, cValue, subId);
                
                // extractTimes receives the previous record's begin and end times; both restart at
                // zero for each subject.
                Tuple2<Double, Double> times = comm.extractTimes(record, tStart, tEnd);
                tStart = times.first;
                tEnd = times.second;
                comm.calcStatValue(subId, tStart, tEnd, aValue, rValue, dValue, weight);
                
                updateFValue(fValue, tEnd);
                count ++;
            }
            
            // R and D are folded into comm's running totals with the subject's A array only after
            // all of its records are processed.
            comm.updateTotalRValue(rValue, aValue);
            comm.updateTotalDValue(dValue, aValue);
            
            Double m = mValue.get(subId);
            //sum of F Value
            VarianceEstimation.calcSubjectFValue(totalFValue, fValue, aValue, yValue, m, weight);
            log.debug("-------FirstJob---Current subject is : " + subId.toString() + "; Count = " + count + "-------");
            total += count;
        }
        log.debug("current reducer count : " + total);
            
        // hasResult is true here if any group was read, or if this is the first call since
        // construction or reset. Storing the result clears it, so the following hasNext returns
        // false.
        if (hasResult) {
            RecurReduceResult res = new RecurReduceResult();
            res.setSubjectId(new StringVal(""));
            res.setdValue(comm.getdValue());
            res.setrValue(comm.getrValue());
            res.setfValue(totalFValue);
            result = new Tuple2<String, ACSerializable> ("", res);
            hasResult = false;
            return true;
        }
        return false;
    }

    public Map<String, ACSerializable> getReduceResults() {
        return redResults;
    }

    /**
     * Assumes records of one subject arrive consecutively; a subject id seen again after another
     * subject starts a new group. Returns the next group sorted by time, or null when nothing is
     * left. Example for ids A, A, B: the first call returns both A records and keeps B in
     * curRecord; the second call returns B alone and clears hasNextSubID, which ends the caller's
     * loop.
     */
    public Iterator<Record> sortRecord(RecordIterator iterator) {
        final List<Record> newRecords = new LinkedList<Record>();
        boolean isFirstRecord = true;
        hasNextSubID = false;
        // When it is end of split; preSubId shall not be reset
        if (curRecord != null) {
            // The lookahead record opens the group and keeps preSubId, so the first-record branch
            // below is skipped.
            newRecords.add(curRecord);
            isFirstRecord = false;
        }
        while (iterator.hasNext()) {
            hasNextSubID = true;
            Record record = (Record) iterator.next();
            DataVal subId = record.getField(subIdIndex);
            if (isFirstRecord) {
                preSubId = subId;
                isFirstRecord = false;
            }
            // preSubId is set on the first record of a fresh call; a null subject id matches only
            // another null subject id.
            if ((preSubId == null || subId == null) ? preSubId != subId : preSubId.compareTo(subId) != 0) {
                // A different id ends the group; the record becomes the lookahead and preSubId
                // moves to it for the next call.
                preSubId = subId;
                curRecord = record;
                break;
            }
            newRecords.add(record);
            curRecord = null;
        }
        // No record left
        if (hasNextSubID == false) {
            // When no record was read from the iterator, only a carried lookahead record can be in
            // the list, so it is returned unsorted.
            if (newRecords.size() > 0)
                return newRecords.iterator();
            else
                return null;
        }
        // Only one record and no need to sort records.
        if (newRecords.size() == 1) {
            return newRecords.iterator();
        }
        // Sorts ascending by the begin field when an end field is configured, otherwise by the
        // interval field. Equal times keep their input order because Collections.sort is stable.
        Collections.sort(newRecords, new Comparator<Record>() {
            public int compare(Record rec1, Record rec2) {
                if (rec1 == rec2)
                    return 0;
                double time1 = 0d, time2 = 0d;
                if (endIndex != -1) {
                    time1 = RecurCommon.getDataVal(rec1.getField(beginIndex));
                    time2 = RecurCommon.getDataVal(rec2.getField(beginIndex));
                } else {
                    time1 = RecurCommon.getDataVal(rec1.getField(intervalIndex));
                    time2 = RecurCommon.getDataVal(rec2.getField(intervalIndex));
                }
                double subVal = time1 - time2;
                if (subVal == 0d)
                    return 0;
                return subVal > 0 ? 1 : -1;
            }
        });
        return newRecords.iterator();
    }

    public boolean hasNextSubID() {
        return hasNextSubID;
    }
    
    /**
     * Selects which pass hasNext and mergeMapperResults run; any other value makes hasNext return
     * false.
     */
    public MapReduceJob getShareDataFlag() {
        return jobType;
    }
    
    public void setShareDataFlag(MapReduceJob flag) {
        jobType = flag;
    } 

	/**
	 * Runs the whole pass for the current job type over the iterator in one call and stores the
	 * outcome for next.
	 */
	@Override
	public boolean hasNext() {
		isFirst = false;
        if(jobType == MapReduceJob.RECURRENT) {
            return firstWrokRound(iterator);
        } else if(jobType == MapReduceJob.RECURRENT2) {
            return secondWorkRound(iterator);
        }
        return false;
	}

	/**
	 * Returns the result stored by the last pass; the same object is returned until another pass
	 * replaces it.
	 */
	@Override
	public Tuple2<String, ACSerializable> next() {
		return result;
	}

	/**
	 * Reopens the channel's iterator and re-arms hasResult and hasNextSubID so another pass can
	 * run; curRecord and preSubId keep their values.
	 */
	@Override
	public void reset() {
		hasResult = true;
		hasNextSubID = true;
		iterator = dataChannel.getRecordIterator();
	}

}
