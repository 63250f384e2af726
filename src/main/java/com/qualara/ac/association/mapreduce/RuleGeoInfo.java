/*
 * Gathers, for one rule id and one part of that rule, either the ids of matching events or a
 * binned scatter plot of them, plus sets of ids for each geo-context data source keyed by an
 * integer. Partial results for the same rule and part are combined with merge, which unions the id
 * sets or merges the scatter plot and adds up nMerged. writeObject and readObject carry the part
 * name, rule id, merge count and two tagged sections in a fixed order, so a change to one must be
 * matched in the other.
 */
package com.qualara.ac.association.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmath.output.ScatterPlotData;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/* RulePart
 * RULE - Rule
 * ANTECEDENT - Antecedent
 * CONSEQUENT - Consequent
 * CONSRULEDIFF - Transactions that satisfy the consequent of the rule but not the entire rule
 */
public class RuleGeoInfo implements ACSerializable, Mergeable<RuleGeoInfo >
{
	private static final long serialVersionUID = 8878435817337991426L;

    public static enum RulePart { RULE, ANTECEDENT, CONSEQUENT, CONSRULEDIFF }

    /**
     * Stays -1 until setRuleID is called; merge requires equal ids.
     */
    private int ruleID;
    private RulePart rulePart;
    private HashSet<Long> eventIds;
    /**
     * Geo-context data source key mapped to the ids seen for it.
     */
    private HashMap<Integer, HashSet<Long> > geoContextIds;
    ScatterPlotData eventScatter;
    /**
     * Number of partial results folded into this one. Each new instance counts as 1 and merge adds
     * the other's count, so merging a 2 into a 3 gives 5.
     */
    private int nMerged;
    
    /**
     * Id mode: empty id sets and no scatter plot.
     */
    public RuleGeoInfo()
    {
    	ruleID = -1;
    	eventIds = null;
    	geoContextIds = null;
    	eventScatter = null;
    	nMerged = 1;
    	
    	geoContextIds = new HashMap<Integer, HashSet<Long> >();
    	eventIds = new HashSet<Long>();
    }
    
    /**
     * Scatter mode: eventIds stays null, so writeObject and merge take their scatter branches.
     */
    public RuleGeoInfo(double xMin, double xMax, double yMin, double yMax, int nBinsX, int nBinsY)
    {
    	ruleID = -1;
    	eventIds = null;
    	geoContextIds = null;
    	eventScatter = null;
    	nMerged = 1;

    	geoContextIds = new HashMap<Integer, HashSet<Long> >();
    	eventScatter = new ScatterPlotData(nBinsX, nBinsY, xMin, yMin, xMax, yMax, true);
    }

    public int getRuleID() 
    {
        return ruleID;
    }

    public void setRuleID(int ruleID) {
        this.ruleID = ruleID;
    }

    public RulePart getRulePart() {
        return rulePart;
    }

    public void setRulePart(RulePart rulePart) {
        this.rulePart = rulePart;
    }

    public HashSet<Long> getEventIds() {
        return eventIds;
    }

    public void setEventIds(HashSet<Long> eventIds) {
        this.eventIds = eventIds;
    }

    public HashMap<Integer, HashSet<Long> > getGeoContextIds() {
        return geoContextIds;
    }

    public void setGeoContextIds(HashMap<Integer, HashSet<Long> > geoContextIds) {
        this.geoContextIds = geoContextIds;
    }

    public ScatterPlotData getEventScatter() {
		return eventScatter;
	}

	public void setEventScatter(ScatterPlotData eventScatter) {
		this.eventScatter = eventScatter;
	}

	public String toString(){
    	String result="RuleGeoInfo: ruleID ="+ruleID +", " + rulePart +"\n";
    	if (eventIds != null){
    		result = result+"EventIds: ";
    		for (Long i : eventIds){
    			result +=i.intValue()+" ";
    		}
    	}
    	result +="\n";
    	for (Map.Entry<Integer, HashSet<Long> > gco : geoContextIds.entrySet()){
    		result = result+"Geo-context data source "+ gco.getKey()+":\n";
    		result = result+gco.getValue().toString();
    	}	
    	return result;
    }
    
	@Override
	public int getNMerged()
	{
		return nMerged;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException
	{
		// The part is written as its name's length followed by each char, e.g. RULE as 4 and then
		// four chars.
		String strRulePart = rulePart.toString();
		char[] charsRulePart = strRulePart.toCharArray();
		dataOutput.writeInt(charsRulePart.length);
		for (int i = 0; i < charsRulePart.length; i++){
			dataOutput.writeChar(charsRulePart[i]);
		}

        dataOutput.writeInt(ruleID);
		dataOutput.writeInt(nMerged);
		
		// Tag 1 carries a non-empty id set, tag 2 the scatter plot and tag 0 neither. Ids win when
		// both exist, and an empty id set falls through to the scatter plot or to tag 0.
		if (eventIds!= null && eventIds.size() > 0){
			dataOutput.writeInt(1);
			
			dataOutput.writeInt(eventIds.size());
			for (Long number: eventIds){
				dataOutput.writeLong(number);
			}
		}
		else if (eventScatter != null){
			dataOutput.writeInt(2);			
			eventScatter.writeObject(dataOutput);
		}
		else {
			dataOutput.writeInt(0);
		}		
		
		// Tag 3 is followed by the number of sources, then each source's key, id count and ids;
		// tag 0 stands for a null map.
		if (geoContextIds!= null){
			dataOutput.writeInt(3);			
			dataOutput.writeInt(geoContextIds.size());
			for (Map.Entry<Integer, HashSet<Long> > entry: geoContextIds.entrySet()){
				dataOutput.writeInt(entry.getKey());
				dataOutput.writeInt(entry.getValue().size());

				for (Long num : entry.getValue())
				{
					dataOutput.writeLong(num);
				}
			}
		}
		else {
			dataOutput.writeInt(0);			
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException
	{
		int len = dataInput.readInt();
		char[] charsRulePart = new char[len];
		for (int i=0; i<len; i++){
			charsRulePart[i]=dataInput.readChar();
		}
		String ss = new String(charsRulePart);		 
		// A name that is not a RulePart constant makes valueOf throw IllegalArgumentException.
		rulePart = RulePart.valueOf(ss);
		
		ruleID = dataInput.readInt();
		nMerged = dataInput.readInt();
		
		// With tag 0 the event fields keep what they held before, such as the empty set from the
		// no-arg constructor.
		int temp = dataInput.readInt();
		if (temp == 1)
		{
			temp = dataInput.readInt();
			eventIds = new HashSet<Long>();
			int i;
			for (i=0;i<temp;i++){
				long num =dataInput.readLong();
				eventIds.add(new Long(num));				
			}
			
		}
		else if (temp == 2){
			eventScatter = new ScatterPlotData();
			eventScatter.readObject(dataInput);
		}

		// Any tag other than 3 leaves geoContextIds unchanged.
		temp = dataInput.readInt();
		if (temp == 3)
		{
			temp = dataInput.readInt();
			geoContextIds = new HashMap<Integer, HashSet<Long> >();
			for (int i = 0; i < temp; i ++){
				int key = dataInput.readInt();
				int nVals =  dataInput.readInt();
				HashSet<Long> ids = new HashSet<Long>();
				for (int j = 0; j < nVals; j++){
					long num =dataInput.readLong();
					ids.add(new Long(num));
				}
				geoContextIds.put(new Integer(key), ids);
			}			
		}
		
		return this;
	}

	@Override
	public void merge(RuleGeoInfo other)
	{
		// Only results for the same rule id and part can be merged; anything else throws an
		// internal-error ACException.
		if (ruleID == other.ruleID && rulePart == other.rulePart)
		{
			// A scatter plot on this side takes precedence; the id sets are unioned only when
			// there is no scatter plot here.
			if (eventScatter != null){			
				eventScatter.merge(other.eventScatter);
			}
			else if (eventIds != null){
				eventIds.addAll(other.eventIds);
			}

			for (Map.Entry<Integer, HashSet<Long> > gco : other.geoContextIds.entrySet())
			{				
				HashSet<Long> gcos = geoContextIds.get(gco.getKey());
				// A source missing here takes the other's set object itself, so both instances
				// then share it and later adds here change that set too.
				if (gcos == null){
					geoContextIds.put(gco.getKey(), gco.getValue());
				}
				else {
					gcos.addAll(gco.getValue());					
				}		
			}
			nMerged += other.nMerged;
		}
		else
		{
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}

	/**
	 * Creates the set on the first id for a source; a repeated id is ignored by the set.
	 */
	public void addGeoContextId(Integer idVar, Long idValue ) {
		HashSet<Long> gcos = geoContextIds.get(idVar);
		if (gcos == null){
			HashSet<Long> values = new HashSet<Long>();
			values.add(idValue);
			geoContextIds.put(idVar, values);
		}
		else {
			gcos.add(idValue);
		}
	}

	public void sortData() {
		// Does nothing in id mode.
		if (eventScatter != null)
		{
			eventScatter.sortVariateData();
		}
		
	}

}
