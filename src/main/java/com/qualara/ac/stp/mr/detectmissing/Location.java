package com.qualara.ac.stp.mr.detectmissing;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acstem.i18n.ACStemMessages;
import com.qualara.ac.acstem.mr.detectmissing.CatMode;
import com.qualara.ac.acstem.mr.detectmissing.ContMean;
import com.qualara.ac.acstem.mr.detectmissing.MeanOrMode;
import com.qualara.ac.stp.base.STPUtils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * A class to represent a location in a Detecting Missing data algorithm
 *
 */
public class Location implements ACSerializable, Mergeable<Location>{
    private static final long serialVersionUID = 1272674599419277090L;
    private LinkedList<Span> validTimes = new LinkedList<Span>();
    private LinkedList<Span> invalidTimes = new LinkedList<Span>();
    private List<Integer> invalidTimesQ	= new ArrayList<Integer>();
    private List<Integer> invalidTimesQZ = new ArrayList<Integer>();
    private List<MeanOrMode> means = new ArrayList<MeanOrMode>();
    private Span timeIndexRange;
    boolean hasDuplicatedTime = false;
    boolean isTargetConst = true;
    private int nMerged = 1;
    public Location(){}
    /**
     * constructor with initial means
     */
    public Location(List<MeanOrMode> means){
        this.means = means;
    }
    /**
     * Gets whether this store has duplicated input time variables
     * @return boolean
     */
    public boolean isHasDuplicatedTime() {
        return hasDuplicatedTime;
    }
    /**
     * Get valid times
     */
    public LinkedList<Span> getValidTimes(){
        return validTimes;
    }
    /**
     * Get Invalid times
     */
    public LinkedList<Span> getInvalidTimes(){
        return invalidTimes;
    }
    public Span getTimeIndexRange(){
        return timeIndexRange;
    }
    /**
     * Parse a new record
     */
    public void parseRecord(int time, int[] indexesOfFields, double[] record){
        //do nothing if there are duplicated time
        if(hasDuplicatedTime) return;
        Span t = new Span(time);
        if(STPUtils.hasMissingValue(record, indexesOfFields)){//invalid time
            hasDuplicatedTime = insertSpanToList(invalidTimes, t);
        }else{
            hasDuplicatedTime = insertSpanToList(validTimes, t);
        }
        //update means if there are no duplicated time
        if(!hasDuplicatedTime){
            for(int i=0; i< indexesOfFields.length; i++){
                means.get(i).updateValue(record[indexesOfFields[i]]);
            }
        }
        //update isTargetConst if target is not missing
        if(isTargetConst){
            double y = record[indexesOfFields[indexesOfFields.length-1]];
            if(!MissingValue.isMissing(y)){
                if(Double.compare(y, means.get(indexesOfFields.length-1).getValue())!=0){
                    isTargetConst = false;
                }
            }
        }
    }
    /**
     * Insert spans in timesSource to timesDest, if need to clone each span in timesSource, set boolean needClone
     * @param timesDest
     * @param timesSource
     * @param needClone
     * @return boolean: whether there are duplicated time in spans
     */
    private boolean insertSpansToDestList(LinkedList<Span> timesDest, LinkedList<Span> timesSource, boolean needClone){
    	//stop at the first duplicated time
    	if(needClone){
    		for(Span t:timesSource){
    		    if(insertSpanToList(timesDest, t.clone())) return true;
    		}
    	}else{
    		for(Span t:timesSource){
    		    if(insertSpanToList(timesDest, t)) return true;
    		}
    	}
    	return false;
    }
    /**
     * insert a span into the list times,
     * if there are duplicated time indexes in the span with existing spans, return true
     */
    private boolean insertSpanToList(LinkedList<Span> times, Span time){
        boolean isDuplicatedTime = false;
        if(times.size()==0){//empty list, just add the time
            times.add(time);
            return isDuplicatedTime; //no duplicated time that has been handled before
        }
        //have already sorted time, can use binary search
        int index = Collections.binarySearch(times, time);
        if(index >= 0){
            isDuplicatedTime = true; //find duplicated time
        }else{
            // Decodes the binarySearch insertion point; for example, -3 becomes position 2.
            int insertPos = -index-1;
            if(insertPos==0){
                if(time.hasIntersectionWithLargeOne(times.get(insertPos)))
                    isDuplicatedTime = true;
                else if(!times.get(insertPos).mergeSmall(time))
                    times.add(insertPos, time);
            }else{
                Span prev = times.get(-index-2);
                Span next = null;
                //check duplicated
                if(time.hasIntersectionWithSmallOne(prev)){
                    isDuplicatedTime = true;
                }else{
                    if(insertPos < times.size())
                        next = times.get(insertPos);
                    if(time.hasIntersectionWithLargeOne(next))
                        isDuplicatedTime = true;
                }
                //insert time to appropriate position
                if(!isDuplicatedTime){
                    if(!prev.mergeLarge(time)){
                        if(next!=null){
                            if(!next.mergeSmall(time))
                                times.add(insertPos, time);
                        }else{
                            times.add(time);
                        }
                    }else{
                        //if two times can be merged into one, then merge prev and next too
                        if(next!=null && prev.mergeLarge(next))
                            times.remove(insertPos);
                    }
                }
            }
        }
        return isDuplicatedTime;
    }

	@Override
	public int getNMerged() {
		return nMerged;
	}
	@Override
	public void merge(Location result) {
		// Counted even when merging is skipped because of duplicated times.
		nMerged++;
		//do nothing if there are duplicated time
        if(hasDuplicatedTime){
            return;
        }
        //Merge two LinkedList<Span>, check duplicated time and merge if possible
        hasDuplicatedTime = result.hasDuplicatedTime;
        //merge validTimes
        boolean needClone = false;
        if(insertSpansToDestList(validTimes, result.validTimes, needClone) 
        		|| insertSpansToDestList(invalidTimes, result.invalidTimes, needClone)){
            hasDuplicatedTime = true;
        }
      //merge means
        for(int i=0; i<means.size(); i++){
            means.get(i).merge(result.means.get(i));
        }
        //merge target const boolean
        isTargetConst = isTargetConst && result.isTargetConst;
	}
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		//boolean hasDuplicatedTime field
        dataOutput.writeBoolean(hasDuplicatedTime);
        //LinkedList<Span> validTimes field
        dataOutput.writeInt(validTimes.size());
        for(Span t:validTimes){
            t.writeObject(dataOutput);
        }
        //LinkedList<Span> invalidTimes field
        dataOutput.writeInt(invalidTimes.size());
        for(Span t:invalidTimes){
            t.writeObject(dataOutput);
        }
        //List<MeanOrMode> means field
        dataOutput.writeInt(means.size());
        for(int i=0; i<means.size(); i++){
        	// Tag 0 marks a ContMean and 1 anything else; readObject rebuilds every non-zero tag
        	// as a CatMode.
        	int lab = means.get(i) instanceof ContMean ? 0:1;
        	dataOutput.writeInt(lab);
        	((ACSerializable)means.get(i)).writeObject(dataOutput);
        }
        //List<Integer> invalidTimesQ field
        dataOutput.writeInt(invalidTimesQ.size());
        for(int t:invalidTimesQ){
            dataOutput.writeInt(t);
        }
        //List<Integer> invalidTimesQZ field
        dataOutput.writeInt(invalidTimesQZ.size());
        for(int t:invalidTimesQZ){
            dataOutput.writeInt(t);
        }
        //boolean isTargetConst field
        dataOutput.writeBoolean(isTargetConst);
    }
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		validTimes = new LinkedList<Span>();
	    invalidTimes = new LinkedList<Span>();
	    invalidTimesQ = new ArrayList<Integer>();
	    invalidTimesQZ = new ArrayList<Integer>();
	    means = new ArrayList<MeanOrMode>();
	    //boolean hasDuplicatedTime field
	    hasDuplicatedTime = dataInput.readBoolean();
	    //LinkedList<Span> validTimes field
	    int validSize = dataInput.readInt();
	    for(int i=0; i<validSize; i++){
	        Span object = new Span();
	        object.readObject(dataInput);
	        validTimes.add(object);
	    }
	    //LinkedList<Span> invalidTimes field
	    int invalidSize = dataInput.readInt();
	    for(int i=0; i<invalidSize; i++){
	        Span object = new Span();
	        object.readObject(dataInput);
	        invalidTimes.add(object);
	    }
	    //List<MeanOrMode> means field
	    int meanSize = dataInput.readInt();
	    for(int i=0; i<meanSize; i++){
	        int lab = dataInput.readInt();
	        if(lab==0){
	            ContMean mean = new ContMean();
	            mean.readObject(dataInput);
	            means.add(mean);
	        }else{
	            CatMode mode = new CatMode();
	            mode.readObject(dataInput);
	            means.add(mode);
	        }
	    }
	    //List<Integer> invalidTimesQ field
        int qSize = dataInput.readInt();
        for(int i=0; i<qSize; i++){
            invalidTimesQ.add(dataInput.readInt());
        }
        //List<Integer> invalidTimesQZ field
        int qzSize = dataInput.readInt();
        for(int i=0; i<qzSize; i++){
            invalidTimesQZ.add(dataInput.readInt());
        }
        //boolean isTargetConst field
        isTargetConst = dataInput.readBoolean();
		return this;
	}
	/**
	 * check condition 1 of result and do missing value processing to the result
	 */
	public boolean checkCondition1AndHandleMissing(int arLag){
		// merge valid and invalid times
        boolean needClone = true;
        LinkedList<Span> allTimes = new LinkedList<Span>();
        if(insertSpansToDestList(allTimes, validTimes, needClone)
                || insertSpansToDestList(allTimes, invalidTimes, needClone)){
            //a time in both valid and invalid times is a duplicated time
            throw new ACException(ACStemMessages.ALG_DUPLICATED_LOCATIONTIME);
        }
        int size = allTimes.size();
        //check condition 1
        if(size==1){
            //check more than 2+arp
            timeIndexRange = allTimes.get(0);
            boolean cond1 = false;
            for(Span t:validTimes){
                if(t.count()>=arLag+2){
                    cond1 = true;
                    break;
                }
            }
            //handle missing value
            //1. collect invalid times into Q
            invalidTimesQ=new ArrayList<Integer>();
            for(Span t:invalidTimes){
            	invalidTimesQ.addAll(t.toList());
            }
            //2. create list of Q+Z, remove missing data and time before Q+Arp
            invalidTimesQZ = createQZListByQ(arLag, timeIndexRange, invalidTimesQ);
            //3. means are only kept when there are invalid times
            if(invalidTimesQ.size()==0) means.clear();
            return cond1;
        }else if(size==0){
            return false;
        }else{
            throw new ACException(ACStemMessages.ALG_MISSING_LOCATIONTIME);
        }
	}
	/**
	 * get list of invalid times
	 */
	public List<Integer> getInvalidTimesQ(){
		return invalidTimesQ;
	}
	/**
	 * get list of invalid times that require Arp
	 */
	public List<Integer> getInvalidTimesQZ(){
		return invalidTimesQZ;
	}
	private List<Integer> createQZListByQ(int arLag, Span timeIndexRange,
			List<Integer> listQ) {
		// Each invalid time t adds [max(t, small+arLag), min(t+arLag, large)]; for example, with
		// arLag 2, range [0,10] and t=1, it adds 2..3.
		List<Integer> ret = new ArrayList<Integer>();
		int minStart = arLag + timeIndexRange.getSmall();
		for(Integer t:listQ){
			//adjust t, min = minStart
			int start = t>minStart ? t:minStart;
			int end = t + arLag;
			end = end>timeIndexRange.getLarge()?timeIndexRange.getLarge():end;
			//add [start, end] to return value
			for(int i=start; i<=end; i++){
				//do not add to list again if exists
				if(Collections.binarySearch(ret, i)<0)
					ret.add(i);
			}
		}
		return ret;
	}
	/**
	 * calculate an upper bound of the number of L2 for this Location
	 */
	public int calculateL2Numbers(int arLag) {
		int ret=0;
		for(Span t:validTimes){
			//number of windows of length arLag+2 in the span
			int count = t.count() - arLag - 2;
			if(count>=0)
				ret += count + 1;
		}
		return ret;
	}
	/**
	 * calculate number of same L2 with other Span
	 */
	private int calculateSameL2NumberWithOther(int arLag, Span other) {
		int ret = 0;
		//optimize by compare other is larger than valid times, or less than valid times
		if(other.getLarge()<=validTimes.getFirst().getSmall()){
			//other is less than all valid times, L2 = 0
			return ret;
		}
		if(other.getSmall()>=validTimes.getLast().getLarge()){
			//other is larger than all valid times, L2 = 0
			return ret;
		}
		for(Span t:validTimes){
			//valid times with fewer than arLag+2 elements never count
			if(t.count()<arLag+2) continue;
			// Shared windows of length arLag+2 in the overlap; a result of exactly -arLag-2 means
			// there is no overlap.
			int numOfL2 = other.commonCount(t) - arLag - 2;
			if(numOfL2>=0){
				ret += numOfL2 + 1;
			}else if(numOfL2==-arLag-2){
				//if other is less than current valid time, no more valid time to check, just break
				if(other.getLarge()<t.getSmall()) break;
			}
		}
		return ret;
	}
	/**
	 * check condition 2, if the Location satisfy the condition 2 with other Location
	 */
	public boolean checkCondition2(int arLag, Location other) {
	    boolean ret = false;
	    int numOfL2Total = 0;
        for(Span t:other.validTimes){
            //valid times with fewer than arLag+2 elements never count
            if(t.count()<arLag+2) continue;
            numOfL2Total += calculateSameL2NumberWithOther(arLag, t);
            // Stops early once two shared windows are found, which is enough for condition 2.
            if(numOfL2Total>=2) {
                ret = true;
                break;
            }
        }
        return ret;
    }
	public List<MeanOrMode> getMeans() {
		return means;
	}

}
