/*
 * Validates the records of one recurrent unit, each a double[] whose columns are found by index,
 * and reports the outcome as a RecurrentDataStatus. Column positions come either from DPSettings
 * or from a fixed default layout, and two flags decide whether the end time and interval columns
 * are read at all. verifyRecurrentDataStatus sorts the caller's list in place and checks each
 * record against the last valid one. It then runs a status-sequence check for NPDF or a
 * predictor-consistency check for PRM. The previous record's begin, end and interval sit in
 * fields, so one instance carries that state from call to call.
 */
package com.qualara.ac.aclifetime.dp.mr.recurrent;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.aclifetime.dp.enums.ComponentType;
import com.qualara.ac.aclifetime.dp.enums.IntervalTreatment;
import com.qualara.ac.aclifetime.dp.enums.RecurrentDataStatus;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.math.MissingValue;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RecurrentDataChecker {
    
    private ComponentType componentType = ComponentType.NPDF;
    private IntervalTreatment intervalTreatment = IntervalTreatment.DISCARDCONFLICTRECORD;
    private boolean isDefinedIntervalField = false;
    private boolean isDefinedEndTimePoint = false;
    
    /**
     * Begin, end and interval of the last valid record, overwritten by each comparison in
     * checkRecurrentRecord; a column whose index is -1 keeps whatever value an earlier call left.
     */
    private double preBeginTime = Double.NaN, preEndTime = Double.NaN, preInterval = Double.NaN;
    
    private DPSettings settings;
    /**
     * Column positions in each record; -1 means the column is absent, and for truncation and
     * status the read is then skipped.
     */
    private int beginIndex = -1;
    private int endIndex = -1;
    private int intervalIndex= -1;
    private int truncationIndex = -1;
    private int statusIndex = -1;
    /**
     * Columns whose values must stay constant within a PRM unit; null skips that check, as in the
     * default layout.
     */
    private int[] predictorFieldIndexes;
    
    
    /**
     * Uses the fixed default layout; since no index is -1 there, the two flags alone decide
     * whether end and interval columns are read.
     */
    public RecurrentDataChecker(ComponentType componentType,IntervalTreatment intervalTreatment,boolean isDefinedIntervalField,boolean isDefinedEndTimePoint){
        this.componentType = componentType;
        this.intervalTreatment = intervalTreatment;
        this.isDefinedIntervalField = isDefinedIntervalField;
        this.isDefinedEndTimePoint = isDefinedEndTimePoint;
        updateFieldsIndexWithDefault();
    }
    
    /**
     * Each flag is true when settings give its column an index other than -1; settings must be
     * stored before updateFieldsIndex reads from it.
     */
    public RecurrentDataChecker(DPSettings settings){
        componentType = settings.getComponentType();
        intervalTreatment = settings.getIntervalConflictTreatment();
        isDefinedIntervalField = settings.getIntervalFieldIndex()!=-1;
        isDefinedEndTimePoint = settings.getEndFieldIndex()!=-1;
        this.settings = settings;
        predictorFieldIndexes = this.settings.getPredictorFieldIndexes(); 
        updateFieldsIndex();
    }
    
    
    /**
     * Default layout: begin 0, end 1, interval 2, status 3, truncation 4, and no predictor
     * columns.
     */
    private void  updateFieldsIndexWithDefault(){
        beginIndex = 0;
        endIndex = 1;
        intervalIndex = 2;
        statusIndex = 3;
        truncationIndex = 4;
        predictorFieldIndexes = null;
    }
    
    private void updateFieldsIndex(){
        beginIndex = settings.getBeginFieldIndex();
        endIndex = settings.getEndFieldIndex();
        statusIndex = settings.getStatusFieldIndex();
        intervalIndex = settings.getIntervalFieldIndex();
        truncationIndex = settings.getTruncationFieldIndex();
    }
    
    /**
     * Returns INVALID for a null or empty list; otherwise the first failing check decides the
     * result, and for PRM a NONCONSECUTIVE result is remembered rather than returned at once, so
     * the predictor check still runs.
     */
    public RecurrentDataStatus verifyRecurrentDataStatus(List<double[]> recordList){
        if(recordList==null||recordList.size()==0)
            return RecurrentDataStatus.INVALID;
                
        // Sorting reorders the caller's list and must come first, because each record is compared
        // only with its predecessor.
        sortRecorrentRecords(recordList);
        
        //Check point 1: Check duplicate and overlapping records in recurrent record list
        RecurrentDataStatus recurrentDataStatus = null;
        RecurrentDataStatus prmRecurrentDataStatus = null;
        double[] preRecord = null;
        // preRecord advances only on VALID records, so a PRM record found NONCONSECUTIVE is
        // skipped and the next record is compared with the last valid one.
        for(int i=0;i<recordList.size();i++){
            double[] currentRecord = recordList.get(i);
            recurrentDataStatus = checkRecurrentRecord(currentRecord,preRecord);
            if(recurrentDataStatus!=RecurrentDataStatus.VALID){
                if(componentType==ComponentType.PRM&&recurrentDataStatus==RecurrentDataStatus.NONCONSECUTIVE){
                    prmRecurrentDataStatus = recurrentDataStatus;
                }else{
                    return recurrentDataStatus;
                }
            }else {
                preRecord = currentRecord;
            }
        }
                        
        
        //Check point 2: Check status sequence for NPDF component in recurrent record list
        if(componentType==ComponentType.NPDF){
            boolean isCorrectStatus = checkRecurrentStatus(recordList);
            if(!isCorrectStatus)
                return RecurrentDataStatus.INVALIDSTATUS;
        }
        
        //Check point 3: Check predictor values for PRM component in recurrent record list
        if(componentType==ComponentType.PRM){
            boolean isCorrect = verifyPredictorValues(recordList);
            if(!isCorrect)
                return RecurrentDataStatus.INVALID;
            // Every non-VALID status other than NONCONSECUTIVE has already returned, so PRM yields
            // NONCONSECUTIVE if any record had it, else VALID.
            if(prmRecurrentDataStatus!=null&&prmRecurrentDataStatus==RecurrentDataStatus.NONCONSECUTIVE)
                recurrentDataStatus = prmRecurrentDataStatus;
            return recurrentDataStatus;
        }
        
        return  RecurrentDataStatus.VALID;
    }
    
    
    /**
     * With an end time, or with no interval column, the records are ordered by begin time,
     * otherwise by interval value; Collections.sort is stable, so ties keep their input order.
     */
    private void sortRecorrentRecords(List<double[]> recordList){
        if(isDefinedEndTimePoint||intervalIndex==-1){
            Comparator<double[]> comparator = new Comparator<double[]>(){
                @Override
                public int  compare(double[] left, double[] right) {
                    double left_first = left[beginIndex];
                    double right_first = right[beginIndex];
                    if (left_first < right_first) {
                        return -1;
                    } else if (left_first > right_first) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            };
            
            Collections.sort(recordList, comparator);
        }else{            
            Comparator<double[]> comparator = new Comparator<double[]>(){
                @Override
                public int compare(double[] left, double[] right) {
                    if(left[intervalIndex]!=right[intervalIndex]){
                        return (int)(left[intervalIndex] - right[intervalIndex]);
                    }else{
                        return 0;
                    }
                }
            };
            
            Collections.sort(recordList, comparator);
        }
    }
    
   
    /**
     * Every record must be Failure except the last, which may also be RightCensored; e.g. Failure,
     * Failure, RightCensored passes, while Failure, RightCensored, Failure or any other status
     * fails. An empty list passes, and the list is expected to be sorted already.
     */
    public boolean checkRecurrentStatus(List<double[]> recordList){
        StatusType statusType = StatusType.None;
        boolean isAllUnCensor = true;
        boolean isLastRightCensor = true;        
        for(int index=0;index<recordList.size();index++){
            double[] tupleValues = recordList.get(index);
            statusType = StatusType.fromInt((int)tupleValues[statusIndex]);
            if(statusType!=StatusType.Failure){
                if(statusType==StatusType.RightCensored){
                    if(index!=recordList.size()-1){
                        isLastRightCensor = false;
                        isAllUnCensor = false;
                        break;
                    }
                }else{
                    isLastRightCensor = false;
                    isAllUnCensor = false;
                    break;
                }
                
            }            
        }
        
        if(!isAllUnCensor&&!isLastRightCensor)
            return false;
        
        return true;
    }
    
        
    /**
     * Each predictor column must carry one non-missing value across the unit: missing entries are
     * skipped, and a value that differs from the kept one fails, so 3, missing, 3 passes while 3,
     * 4 fails.
     */
    private boolean verifyPredictorValues(List<double[]> recordList){
        if(recordList==null||recordList.isEmpty())
            return false;
        
        if(predictorFieldIndexes==null)
            return true;
        
        int[] predictorIndexes = predictorFieldIndexes;
        
        if(predictorIndexes!=null&&predictorIndexes.length>0){
            // One kept value per predictor column, seeded with NaN until a non-missing value
            // replaces it.
            double[] preVals = ArrayUtils.newArray(Double.NaN, predictorIndexes.length);
            Iterator<double[]> iter = recordList.iterator();
            while(iter.hasNext()){
                double[] currentVals = iter.next();
                for(int i=0;i<predictorIndexes.length;i++){
                    int index = predictorIndexes[i];
                    double currentData = currentVals[index];
                    if(!MissingValue.isMissing(currentData)){
                        double preValue = preVals[i];
                        if(preValue != currentData){
                            if(!MissingValue.isMissing(preValue)){
                                return false;
                            }else{
                                preVals[i] = currentData;
                            }
                        }
                    }
                }
            }
            
            // A column that stayed missing in every record still fails the unit.
            for(int i=0;i<preVals.length;i++)
                if(MissingValue.isMissing(preVals[i]))
                    return false;
        }
      
        return true;
    }
    
    /**
     * Checks one record on its own, then, when preRecord is non-null, against the preceding valid
     * record, returning the first problem found or VALID. A column that is off or indexed -1 keeps
     * its default: NaN for end and interval, 0 for truncation and status.
     */
    private RecurrentDataStatus checkRecurrentRecord(double[] correntRecord,double[] preRecord){        
        double beginTime = correntRecord[beginIndex];
        double endTime = Double.NaN;
        double interval = Double.NaN;
        double truncation = 0;
        double status = 0;
        
        if(isDefinedEndTimePoint)
            endTime = correntRecord[endIndex];
        
        if(isDefinedIntervalField)
            interval = correntRecord[intervalIndex];
        
        if(truncationIndex!=-1)
            truncation = correntRecord[truncationIndex];
        
        if(statusIndex!=-1)
            status = correntRecord[statusIndex];

        // With an end column, begin and end must be present, non-negative, and end strictly after
        // begin, so begin 5 with end 5 fails; without one, begin must be positive.
        if(isDefinedEndTimePoint){
            if(MissingValue.isMissing(beginTime)||beginTime<0)
                return RecurrentDataStatus.INVALID;
            else if(MissingValue.isMissing(endTime)||endTime<0)
                return RecurrentDataStatus.INVALID;
            else if(Double.compare(0,beginTime)==0&&Double.compare(0, endTime)==0)
                return RecurrentDataStatus.INVALID;
            else if(endTime<=beginTime)
                return RecurrentDataStatus.INVALID;
        }else{
            if(MissingValue.isMissing(beginTime)||beginTime<=0)
                return RecurrentDataStatus.INVALID;
        }
        
        // Truncation applies only without an end column: when present it must lie in [0, begin),
        // so begin 10 with truncation 10 fails.
        if(isDefinedEndTimePoint == false){
            if(!MissingValue.isMissing(truncation)&&(truncation>=beginTime||truncation < 0)){
                return RecurrentDataStatus.INVALID;
            }
        }
        
        // Status is cast to int before lookup; only Failure and RightCensored are accepted.
        StatusType statusType = StatusType.fromInt((int)status);
        if(statusType != StatusType.Failure&&statusType != StatusType.RightCensored){
                return RecurrentDataStatus.INVALIDSTATUS;
        }
        
        
        // First record: a missing or non-positive interval fails under DISCARDCONFLICTRECORD, and
        // without an interval column a PRM unit must begin at 0.
        if(preRecord==null){
            if(isDefinedIntervalField){
                if(MissingValue.isMissing(interval)||interval<=0){
                    if(intervalTreatment == IntervalTreatment.DISCOVER){
                        interval = 1;
                    }else if(intervalTreatment == IntervalTreatment.DISCARDCONFLICTRECORD){
                        return RecurrentDataStatus.INVALID;
                    }
                }
            }else{
                // Begin must be positive when there is no end column, so this passes only when an
                // end column is defined.
                if(componentType == ComponentType.PRM){
                    if(beginTime != 0)
                        return RecurrentDataStatus.INVALID;
                }
                
                if(isDefinedEndTimePoint){
                    interval = 1;
                }
            }
        }else{
            if(beginIndex!=-1)
                preBeginTime = preRecord[beginIndex];
            if(endIndex!=-1)
                preEndTime = preRecord[endIndex];
            if(intervalIndex!=-1)
                preInterval = preRecord[intervalIndex];
            
            boolean isDuplicateRecord = false;
           
            // Under DISCARDCONFLICTRECORD, equal intervals count as a duplicate outright; under
            // other treatments, with an end column, the begin times must also match.
            if(isDefinedIntervalField){
                if(interval== preInterval){
                    if(intervalTreatment == IntervalTreatment.DISCARDCONFLICTRECORD){
                        isDuplicateRecord =true;
                    }else{                        
                        if(isDefinedEndTimePoint){
                            if(preBeginTime == beginTime){
                                isDuplicateRecord = true;
                            }
                        }else{
                            isDuplicateRecord = true;
                        }
                    }
                }
            }else{
                // Without an interval column, duplicates are found by equal begin times, and only
                // when an end column exists.
                if(isDefinedEndTimePoint){
                    if(preBeginTime == beginTime)
                        isDuplicateRecord = true;
                }
            }
            
            if(isDuplicateRecord)
                return RecurrentDataStatus.DUPLICATE;
            
            // A record that starts before the previous end overlaps, e.g. previous 0 to 5 with
            // begin 3; for PRM the begin must equal the previous end, so begin 7 gives
            // NONCONSECUTIVE.
            if(isDefinedEndTimePoint){
                boolean isOverlapRecord = false;
                if(beginTime >=endTime)
                    isOverlapRecord = true;
                if(beginTime<preEndTime)
                    isOverlapRecord = true;
                
                if(isOverlapRecord){
                    return RecurrentDataStatus.OVERLAP;
                }else if(componentType == ComponentType.PRM){
                   if(beginTime != preEndTime)
                       return RecurrentDataStatus.NONCONSECUTIVE;
                }
            }
            

            
            // An interval that is missing, non-positive or below the previous one is
            // NONCONFORMANCE under DISCARDCONFLICTRECORD; e.g. previous 3 with current 2 fails,
            // while current 3 was already caught as a duplicate.
            if(isDefinedIntervalField){
                boolean isConflict = false;
                if(MissingValue.isMissing(interval)||interval<=0){
                   isConflict = true;
                }else{
                    if(interval<preInterval){
                        isConflict = true;
                    }else{
                        isConflict = false;
                    }              
                }
                
                if(isConflict){
                    if(intervalTreatment == IntervalTreatment.DISCOVER){
                        interval = preInterval+1;
                    }else if(intervalTreatment == IntervalTreatment.DISCARDCONFLICTRECORD){
                        return RecurrentDataStatus.NONCONFORMANCE;
                    }
                }
            }else{
                if(isDefinedEndTimePoint)
                    interval += 1;
            }
            
            
        }
        
        return RecurrentDataStatus.VALID;
    }
}
