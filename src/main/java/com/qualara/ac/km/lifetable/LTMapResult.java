/*
 * Partial life-table result: censored and uncensored counts keyed by an IIPair and a time, per-bin
 * interval counts as triples, and a LifeTimeBaseSummary for each IIPair, all built up by mappers
 * and combined through merge. merge requires equal timeIndex values and builds a SliceTranslator
 * from both sides' index-to-value maps. Each merge step uses that translator to rekey the other
 * side's entries into this side's index space before adding them. While the count maps are
 * combined, the number of distinct keys is tracked; once it passes maxTestPoints on adding a new
 * key, hasTest is switched off, the maps are cleared, and interval counts stop being merged.
 * writeObject and readObject share one field order: writing takes the index maps from
 * sliceManager, and reading passes keys through sliceManager when one is set.
 */
package com.qualara.ac.km.lifetable;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseSummary;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.slice.SliceTranslator;
import com.qualara.ac.km.slice.StratumGroupManager;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LTMapResult extends LifeTimeBaseSummary  implements Mergeable<LTMapResult> {
    /** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** log */
    private static final Logger log = LogManager.getLogger(LTMapResult.class);
	
    // time index of this result; merged results must share it
    private int timeIndex = -1;

    // if the total number of time points goes beyond this, I no longer 
    // compute TEST
    private int maxTestPoints = 0;
    
    
    /**
     * Sets the limit that mergeDDDMap checks; with the default of zero, the first new key added
     * during a merge into a non-null map switches TEST off.
     */
    public void setMaxTestPoints(int maxTestPoints) {
		this.maxTestPoints = maxTestPoints;
	}

	/**
	 * Key count for the mergeDDDMap call in progress. Each call overwrites it from the size of its
	 * left map, so the censored and uncensored maps are checked against the limit one at a time,
	 * not as a sum. It is not serialized.
	 */
	private int totalTimePoints = 0;
    
    // number of merged results
    private int nMerged = 1;
    
    // signal that TEST statistics are being computed
    private boolean hasTest = true;
    
    /**
     * Leaves sliceManager null, so readObject keeps keys exactly as read.
     */
    public LTMapResult () {}
    
    /**
     * Count per (IIPair, time) key; on merge, the IIPair part is rekeyed through a SliceTranslator
     * while the time stays unchanged.
     */
    private Map<Tuple2<IIPair, Double>, Double> censoredCounts = new HashMap<Tuple2<IIPair, Double>, Double>();
    
    private Map<Tuple2<IIPair, Double>, Double> uncensoredCounts = new HashMap<Tuple2<IIPair, Double>, Double>();
    
    /**
     * Null until it is set or read. An empty map and null are both written as length zero, and
     * reading length zero leaves the field null.
     */
    private Map<IIPair, LifeTimeBaseSummary> summary = null; 
    
    /**
     * One map per bin, with bins matched by list position; toString labels each Tuple3 as its
     * censored, uncensored and truncated counts.
     */
    private ArrayList<Map<IIPair, Tuple3<Double, Double, Double>>> intervalCounts = 
    									new ArrayList<Map<IIPair, Tuple3<Double, Double, Double>>>(); 

    
    // this is for getting the stratum and group values back for the id's
    private Map<Integer, ArrayList<DataVal>> index2Stratum = new HashMap<Integer, ArrayList<DataVal>>();
    /**
     * Filled by readObject from the maps written out of a sliceManager; merge reads both sides'
     * maps to build its translator.
     */
    private Map<Integer, ArrayList<DataVal>> index2Group = new HashMap<Integer, ArrayList<DataVal>>();
    
    /**
     * Provides the index maps for writeObject and the key replacement for the read helpers; it is
     * null after the no-argument constructor.
     */
    StratumGroupManager sliceManager = null;
    
	public LTMapResult(StratumGroupManager sliceManager, int maxTestPoints) {
        this.sliceManager = sliceManager;
        this.maxTestPoints = maxTestPoints;
    }
    
    @Override
    public void writeObject(final DataOutput dataOutput) throws IOException {
        super.writeObject(dataOutput);
        // After the base fields, the order is hasTest, timeIndex, maxTestPoints, the two index
        // maps, the two count maps, interval counts and then summary. nMerged is not written, so a
        // result that is read back starts at 1.
        dataOutput.writeBoolean(hasTest);
        dataOutput.writeInt(timeIndex);
        dataOutput.writeInt(maxTestPoints);
        // The written index maps come from sliceManager, not from this object's index2Stratum and
        // index2Group fields, so they reflect the manager's ids.
        Utils.writeIndexMap(this.sliceManager.getIndex2Stratum(), dataOutput);
        Utils.writeIndexMap(this.sliceManager.getIndex2Group(), dataOutput);
        writeDDDMap(this.censoredCounts, dataOutput);
        writeDDDMap(this.uncensoredCounts, dataOutput);
        writeIntervalCounts(dataOutput);
        writeSummary(dataOutput);
    }

    private void writeIntervalCounts (DataOutput dataOutput) throws IOException {
        // Layout: the number of bins, then for each bin its entry count, and for each entry the
        // key followed by three doubles.
        dataOutput.writeInt(this.intervalCounts.size());
        for (int i=0; i < this.intervalCounts.size(); i++) {
        	dataOutput.writeInt(this.intervalCounts.get(i).size());
        	for (Map.Entry<IIPair, Tuple3<Double, Double, Double>> entry : this.intervalCounts.get(i).entrySet()) {
        		Utils.writeIIPair(entry.getKey(), dataOutput);
        		dataOutput.writeDouble(entry.getValue().first);
        		dataOutput.writeDouble(entry.getValue().second);
        		dataOutput.writeDouble(entry.getValue().third);
        	}
        }
    }
    
    private void writeSummary (DataOutput dataOutput) throws IOException {
    	if (this.summary == null) {
    		dataOutput.writeInt(0);
    	}
    	else {
            dataOutput.writeInt(this.summary.size());
            for (Map.Entry<IIPair, LifeTimeBaseSummary> entry : this.summary.entrySet()) {
                Utils.writeIIPair(entry.getKey(), dataOutput);
                // Each summary writes its own fields inline, so readSummary must rebuild them
                // through a fresh LifeTimeBaseSummary in the same order.
                entry.getValue().writeObject(dataOutput);
            }
    	}
    }    
    
    private void writeDDDMap(final Map<Tuple2<IIPair, Double>, Double> counts, final DataOutput dataOutput) throws IOException {
        // A null map is written as length zero, exactly like an empty one.
        if (counts == null)
            dataOutput.writeInt(0);
        
        else {
            dataOutput.writeInt(counts.size());
            for (Map.Entry<Tuple2<IIPair, Double>, Double> entry : counts.entrySet()) {
                // Each entry is written as the IIPair, then the time, then the count; readDDDMap
                // reads them back in that order.
                Utils.writeIIPair(entry.getKey().first, dataOutput);
                dataOutput.writeDouble(entry.getKey().second);
                dataOutput.writeDouble(entry.getValue());
            }
        }
    }
    
    @Override
    public Object readObject(final DataInput dataInput) throws IOException {
        super.readObject(dataInput);
        this.hasTest = dataInput.readBoolean();
        this.timeIndex = dataInput.readInt();
        this.maxTestPoints = dataInput.readInt();
        this.index2Stratum = Utils.readIndexMap(dataInput);
        this.index2Group = Utils.readIndexMap(dataInput);
        // A length of zero skips readDDDMap, leaving the map already in the field, which for a
        // fresh object is the initial empty HashMap.
        int len = dataInput.readInt();
        if (len > 0)
            this.censoredCounts = readDDDMap(dataInput, len);
        len = dataInput.readInt();
        if (len > 0)
            this.uncensoredCounts = readDDDMap(dataInput, len);
        readIntervalCounts(dataInput);
        readSummary(dataInput);
        
        return this;
    }

    private void readIntervalCounts (DataInput dataInput) throws IOException {
        int len = dataInput.readInt();
        // The list is replaced, so any bins present before the read are dropped; every bin that is
        // read gets its own HashMap, even when it has no entries.
        this.intervalCounts = new ArrayList<Map<IIPair, Tuple3<Double, Double, Double>>>(len);
        for (int i=0; i < len; i++) {
        	Map<IIPair, Tuple3<Double, Double, Double>> oneMap = new HashMap<IIPair, Tuple3<Double, Double, Double>>();
        	this.intervalCounts.add(oneMap);
        	
            int len2 = dataInput.readInt();
            for (int j=0; j < len2; j++) {
            	IIPair key = Utils.readIIPair(dataInput);
                // When a slice manager is set, each key read is passed through its replace method
                // before use; otherwise the key is kept as read.
                if (this.sliceManager != null)
                    key = this.sliceManager.replace(key);
                Double c1 = new Double(dataInput.readDouble());
                Double c2 = new Double(dataInput.readDouble());
                Double c3 = new Double(dataInput.readDouble());
                oneMap.put(key, new Tuple3<Double, Double, Double>(c1, c2, c3));
            }
        }
    }
    
    private void readSummary (DataInput dataInput) throws IOException {
        int len = dataInput.readInt();
        if (len != 0) {
        	this.summary = new HashMap<IIPair, LifeTimeBaseSummary>();

            for (int i=0; i<len; i++) {
                IIPair key = Utils.readIIPair(dataInput);
                if (this.sliceManager != null)
                    key = this.sliceManager.replace(key);
                // The map stores whatever readObject returns from the fresh instance, cast to
                // LifeTimeBaseSummary.
                LifeTimeBaseSummary value = new LifeTimeBaseSummary();
                value = (LifeTimeBaseSummary)(value.readObject(dataInput));
                summary.put(key, value);
            }
        }
    }

    
    private Map<Tuple2<IIPair, Double>, Double> readDDDMap(final DataInput dataInput, final int len) throws IOException {
        Map<Tuple2<IIPair, Double>, Double> result = new HashMap<Tuple2<IIPair, Double>, Double>();
        
        for (int i=0; i<len; i++) {
            IIPair key = Utils.readIIPair(dataInput);
            if (this.sliceManager != null)
                key = this.sliceManager.replace(key);
            // Time is read before count, mirroring writeDDDMap.
            Double time = new Double(dataInput.readDouble());
            Double count = new Double(dataInput.readDouble());
            
            Tuple2<IIPair, Double> pair = new Tuple2<IIPair, Double>(key, time);
            result.put(pair, count);
        }

        return result;
    }
    
    /**
     * @return the timeIndex
     */
    public int getTimeIndex() {
        return this.timeIndex;
    }
    
    /**
     * @param timeIndex the timeIndex to set
     */
    public void setTimeIndex(final int timeIndex) {
        this.timeIndex = timeIndex;
    }
    
    /**
     * @return the censoredCounts
     */
    public Map<Tuple2<IIPair, Double>, Double> getCensoredCounts() {
        return this.censoredCounts;
    }
    
    /**
     * @param censoredCounts the censoredCounts to set
     */
    public void setCensoredCounts(final Map<Tuple2<IIPair, Double>, Double> censoredCounts) {
        this.censoredCounts = censoredCounts;
    }
    
    /**
     * @return the uncensoredCounts
     */

    public Map<Tuple2<IIPair, Double>, Double> getUncensoredCounts() {
        return this.uncensoredCounts;
    }
    
    /**
     * @param uncensoredCounts the uncensoredCounts to set
     */
    public void setUncensoredCounts(final Map<Tuple2<IIPair, Double>, Double> uncensoredCounts) {
        this.uncensoredCounts = uncensoredCounts;
    }
    
    

 
	/**
	 * @return the intervalCounts
	 */
	public ArrayList<Map<IIPair, Tuple3<Double, Double, Double>>> getIntervalCounts() {
		return intervalCounts;
	}

	/**
	 * @param intervalCounts the intervalCounts to set
	 */
	public void setIntervalCounts(
			ArrayList<Map<IIPair, Tuple3<Double, Double, Double>>> intervalCounts) {
		this.intervalCounts = intervalCounts;
	}


	/**
     * In order to maintain one-to-one mapping between the new id and stratumList, 
     * the left map is extended with the entries of right that it lacks,
     * and translateMap records how the indexes of right map to those of left.
     * @param left
     * @param right
     * @param translateMap
     * @return true whenever left and right have the same data under different indexes
     */
 
    boolean mergeIndexMap(Map<Integer, ArrayList<DataVal>> left, Map<Integer, ArrayList<DataVal>> right, Map<Integer, Integer> translateMap) {
    	boolean isDifferent = false;
 
    	if (right != null) {

	        // The inverted map lets each right value list be looked up by content, using list
	        // equality, instead of by index.
	        Map<ArrayList<DataVal>,Integer> swapped = DPUtils.swapKeyAndValue(left);
	        
	        for(Entry<Integer, ArrayList<DataVal>> entry: right.entrySet()) {
	            
	            // Example: left {0:[a]} and right {0:[b], 1:[a]}. [b] is not in left, so left
	            // gains 1:[b] and 0→1 is recorded. [a] is found at 0 but sits under right's 1, so
	            // 1→0 is recorded and the method returns true.
	            Integer index = swapped.get(entry.getValue());
	            
	            // if found
	            if (index != null) {
	                
	                if (entry.getKey() != index) {
	                    isDifferent = true;
	                    translateMap.put(entry.getKey(), index);
	                }
	            } else {            
	                // New ids are handed out as left.size(), which requires left's keys to run
	                // from 0 to size-1 with no gaps; appending does not set isDifferent.
	                index = left.size();
	                left.put(index, entry.getValue());
	                swapped.put(entry.getValue(), index);
	                translateMap.put(entry.getKey(), index);
	            }
	        }
    	}
        return isDifferent;        
    }

    
    private Map<Tuple2<IIPair, Double>, Double> mergeDDDMap(
    					Map<Tuple2<IIPair, Double>, Double> left, 
    					Map<Tuple2<IIPair, Double>, Double> right, SliceTranslator translator) {
        
    	// Returns left itself when both maps exist, right when left is null, and null when the
    	// TEST limit is passed. Right keys are translated before lookup so that both maps share
    	// left's index space.
    	if (right != null) {        	
	        if (left == null) {
	        	this.totalTimePoints = right.size();
	            return right;
	        }
	        
	        else if (left != null)
	        	this.totalTimePoints = left.size();
	        
	        // Example with a limit of 6 and 6 left keys: a right entry whose key already exists
	        // only adds its count. The first new key raises the count to 7, which is over 6, so
	        // hasTest turns false and both maps are emptied.
	        for (Map.Entry<Tuple2<IIPair, Double>, Double> entry : right.entrySet()) {            
	            Tuple2<IIPair, Double> oldKey = entry.getKey();
	            Tuple2<IIPair, Double> newKey = new Tuple2<IIPair, Double>(translator.translateIIPair(oldKey.first), oldKey.second);
	                
	            Double value = left.get(newKey);
	            // not there, so put it in
	            if (value == null) {
	                left.put(newKey, entry.getValue());
	                this.totalTimePoints++;
	                if (totalTimePoints > this.maxTestPoints) {
	                	// don't compute the TEST for this case
	                	this.hasTest = false;
	                	// Clearing happens in place, which empties the caller's own count maps,
	                	// since merge passes its fields directly.
	                	left.clear();
	                	right.clear();
	                	return null;
	                }
	            }
	            else
	                left.put(newKey, new Double(value.doubleValue() + entry.getValue().doubleValue()));
	        }
	        
    	} else {
    		// With no right map, only left's size is recorded and nothing is added.
    		if (left != null)
    			this.totalTimePoints = left.size();
    	}
    
    	
        return left;
    }
    
    // merges the interval counts of right into left, bin by bin
    private List<Map<IIPair, Tuple3<Double, Double, Double>>> mergeIntervalCounts(
    							List<Map<IIPair, Tuple3<Double, Double, Double>>> left,
				    			List<Map<IIPair, Tuple3<Double, Double, Double>>> right, SliceTranslator translator) {
        
    	// The bins line up by index, and left is padded with empty bins when it has fewer than right.
    	for (int i=0; i < right.size(); i++) {
    		
    		// Empty or missing right bins are skipped before any padding, so left grows only up to
    		// the last right bin that has entries.
    		Map<IIPair, Tuple3<Double, Double, Double>> map = right.get(i);
    		
    		if (map == null || map.isEmpty()) continue;
    		
    		while (left.size() <= i) left.add(null);
    		Map<IIPair, Tuple3<Double, Double, Double>> thisMap = left.get(i);
	        // When left has no map for a bin, a new map is put into the list and the entries
	        // below go into it.
	        if (thisMap == null) {
	        	thisMap = new HashMap<IIPair, Tuple3<Double, Double, Double>>();
	        	left.set(i, thisMap);
	        } 
	        for (Map.Entry<IIPair, Tuple3<Double, Double, Double>> entry : map.entrySet()) {            
	            IIPair oldKey = entry.getKey();
	            // The key is moved into this side's index space first so that equal groups land on
	            // the same entry.
	            IIPair newKey = translator.translateIIPair(oldKey);
	                
	            Tuple3<Double, Double, Double> thisValue = thisMap.get(newKey);
	            // not there, so put it in
	            if (thisValue == null) {
	            	// A missing key stores right's Tuple3 object itself, so a later merge into
	            	// this key also changes the tuple still held by right.
	            	thisMap.put(newKey, entry.getValue());
	            }
	            else {
	            	// An existing triple is added to field by field in place; for example (1,2,0)
	            	// plus (3,0,1) gives (4,2,1).
	            	thisValue.first = thisValue.first + entry.getValue().first;
	            	thisValue.second = thisValue.second + entry.getValue().second;
	            	thisValue.third = thisValue.third + entry.getValue().third;
	            }
	        }
    	}
        
        
        return left;
    }
    
    private Map<IIPair, LifeTimeBaseSummary> mergeSummary(
									Map<IIPair, LifeTimeBaseSummary> left, 
									Map<IIPair, LifeTimeBaseSummary> right,
									SliceTranslator translator) {
    	
    	if (right != null) {
	        if (left == null) {
	            return right;
	        }
	        
	        for (Map.Entry<IIPair, LifeTimeBaseSummary> entry : right.entrySet()) {            
	            IIPair oldKey = entry.getKey();
	            IIPair newKey = translator.translateIIPair(oldKey);
	                
	            // A key missing on the left gets a new summary that merges right's in, so this
	            // branch never shares right's summary object; existing summaries merge in place.
	            LifeTimeBaseSummary value = left.get(newKey);
	                
	            if (value == null) {
	                value = new LifeTimeBaseSummary();
	                value.merge(entry.getValue());
	                left.put(newKey, value);
	            }
	            else
	                value.merge(entry.getValue());
	        }
    	}
        
        return left;
    }
    
    @Override
    public void merge(final LTMapResult other) {
        super.merge(other);
        
        // This check runs after super.merge, so the base fields are already combined by the time
        // the exception is thrown.
        if (this.timeIndex != other.timeIndex) {
        	log.error("Error: merging mapper results with different timeIndex");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        
        // nMerged adds up how many results were folded into this one, since each result starts at
        // 1.
        this.nMerged += other.nMerged;
        // The translator maps the other side's stratum and group indexes onto this side's, and
        // every merge step below uses it to rekey.
        SliceTranslator translator = SliceTranslator.merge(this.index2Stratum, this.index2Group, other.index2Stratum, other.index2Group);
        
        // Reset before the two count-map merges, each of which sets it again from its own left
        // map.
        this.totalTimePoints = 0;
        this.mergeDDDMap(this.censoredCounts, other.censoredCounts, translator);
        this.mergeDDDMap(this.uncensoredCounts, other.uncensoredCounts, translator);
        
        // if any mapper nodes signals no TEST, we don't do it
        if (other.hasTest == false)
        	this.hasTest =false;
        
        // Interval counts are merged only while TEST is on, so once either side has turned it off,
        // the bins keep their current contents.
        if (hasTest) {
            this.mergeIntervalCounts(this.intervalCounts, other.intervalCounts, translator);
        	
        }
        
        // A null summary on this side takes the other result's summary.
        this.summary = this.mergeSummary(this.summary, other.summary, translator);

    }

    @Override
    public int getNMerged() {
        return this.nMerged;
    }
    
    @Override
    public String toString() {
    	   // The unweighted totals come from base-class fields; each count entry and each bin
    	   // entry is printed on a line of its own.
    	   String result = "LTMapResult: timeIndex=" + this.timeIndex + ", totalUnwCensored="+unwCensored+", totalUnwUnCensored="+unwUncensored+"\nCensored counts:\n";
           
           for (Map.Entry<Tuple2<IIPair, Double>, Double> entry : this.censoredCounts.entrySet()) {
               result += "Key: group=" + entry.getKey().first.toString() 
                       + ", time=" + entry.getKey().second + ", count="
                       + entry.getValue() + "\n";
           }

           result += "UncensoredCounts:\n";
           for (Map.Entry<Tuple2<IIPair, Double>, Double> entry : this.uncensoredCounts.entrySet()) {
               result += "Key: group=" + entry.getKey().first.toString() 
                       + ", time=" + entry.getKey().second + ", count="
                       + entry.getValue() + "\n";
           }

           
           result = result + "Interval total Counts:\n";
           for (int i=0; i < this.intervalCounts.size(); i++) {
        	   Map<IIPair, Tuple3<Double, Double, Double>> intCntsMap = this.intervalCounts.get(i);
        	   
        	   result = result + "Bin " + i + ": ";
        	   Iterator<Entry<IIPair, Tuple3<Double, Double, Double>>> iter = (Iterator<Entry<IIPair, Tuple3<Double, Double, Double>>>) intCntsMap.entrySet().iterator();
        	   
        	   while (iter.hasNext()) {
        		   Entry<IIPair, Tuple3<Double, Double, Double>> pair = iter.next();
        		   result = result + "group=" + pair.getKey().toString() 
                       + ", censored=" + pair.getValue().first + ", uncensored="
                       + pair.getValue().second + ", truncated="
                       + pair.getValue().third + "\n";
        	   }
        	   
           }
    	
    	
           return result;
    }

	public Map<IIPair, LifeTimeBaseSummary> getSummary() {
		return summary;
	}

	public void setSummary(Map<IIPair, LifeTimeBaseSummary> summary) {
		this.summary = summary;
	}

	/**
	 * False once any merge has passed maxTestPoints or has taken in a result that lacked TEST.
	 */
	public boolean hasTest() {
		return hasTest;
	}

	public void setTest(boolean hasTest) {
		this.hasTest = hasTest;
	}

	public Map<Integer, ArrayList<DataVal>> getIndex2Stratum() {
		return index2Stratum;
	}

	public void setIndex2Stratum(Map<Integer, ArrayList<DataVal>> index2Stratum) {
		this.index2Stratum = index2Stratum;
	}

	public Map<Integer, ArrayList<DataVal>> getIndex2Group() {
		return index2Group;
	}

	public void setIndex2Group(Map<Integer, ArrayList<DataVal>> index2Group) {
		this.index2Group = index2Group;
	}
	

}
