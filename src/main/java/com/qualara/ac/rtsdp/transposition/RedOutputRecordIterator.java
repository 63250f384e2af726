/*
 * Reduce-side step that merges adjacent chunk records with the same time offset and dimensions
 * into one CRBRecords. It then emits one flat record per time point through FMDRecordHelper. One
 * group of lookahead is kept: reading stops at the first chunk of the next group, which waits in
 * nextCRBRecords until the current group is used up. Merging goes through addMetricValues, so a
 * metric repeated within a group, or lists of different lengths, raise an error.
 */
package com.qualara.ac.rtsdp.transposition;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.rtsdp.base.RTSDPUtils;
import com.qualara.ac.rtsdp.settings.RTSDPSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

public class RedOutputRecordIterator implements RecordIterator {

    private RecordIterator rawIt;
    private CRBRecords curCRBRecords;
    private CRBRecords nextCRBRecords;
    private int numOfTimes = 0;
    private int curIndex = 0;
    private FMDRecordHelper fmdRecordHelper;
    private CRBRecordsParser crbRecordParser;
    
    public RedOutputRecordIterator(RecordIterator rawIt,  RTSDPSettings settings,
            VarList varList){
        this.rawIt = rawIt;
        this.fmdRecordHelper = new FMDRecordHelper(settings, varList);
        this.crbRecordParser = new CRBRecordsParser(settings.getNumOfDims());
        
        fetchNextRecords();
    }
    
    /**
     * numOfTimes stays -1 for a group with no accepted metric, so such a group yields nothing and
     * is skipped.
     */
    public boolean hasNext() {
        while (curCRBRecords!=null && curIndex>=numOfTimes && nextCRBRecords!=null) {
            fetchNextRecords();
        }
        return curCRBRecords!=null && 
            (curIndex<numOfTimes) ;
    }

    public Record next() {
        Record result = fmdRecordHelper
                .getFMDRecord(curCRBRecords, curIndex);
        curIndex++;
        // The next group is read as soon as the last point is taken, so curCRBRecords becomes null
        // at the end of input.
        if (curIndex>=numOfTimes) {
            fetchNextRecords();
        }
        return result;
    }

    public float getProgress() {
        return rawIt.getProgress();
    }
    
    private void fetchNextRecords() {
        curCRBRecords = nextCRBRecords;
        nextCRBRecords = null;
        curIndex = 0;
        numOfTimes = 0;
        while (rawIt.hasNext()) {
           Record record = (Record) rawIt.next();          
           CRBRecords crbRecords = crbRecordParser.parse(record);
           // The first parsed block of a group only supplies the key; its metrics are added by the
           // merge below like those of any later block.
           if (curCRBRecords == null) {
               //the first record of one group
               curCRBRecords = new CRBRecords(crbRecords.getDimValues(), 
                       crbRecords.getTimeIndexOffset());
           }           
           if (!metadataEquals(crbRecords, curCRBRecords)) {
               //a new group
               nextCRBRecords = new CRBRecords(crbRecords.getDimValues(), 
                       crbRecords.getTimeIndexOffset());
               nextCRBRecords.addMetricValues(crbRecords.getMetricValuesMap());
               break;
           }
           curCRBRecords.addMetricValues(crbRecords.getMetricValuesMap());
        }
        if (curCRBRecords != null) {
            numOfTimes = curCRBRecords.getNumOfTimes();
        }        
    }    
    
    private  boolean metadataEquals(CRBRecords r1,CRBRecords r2){
        boolean result =false;
        // Blocks match only when both time offset and dimensions are equal. Only consecutive
        // blocks are compared, so blocks with equal keys are merged only when they arrive
        // adjacent.
        if(r1.getTimeIndexOffset() == r2.getTimeIndexOffset()){
           result =  RTSDPUtils.dimEquals(r1.getDimValues(),  r2.getDimValues());
        }
        return result;
    }

}
