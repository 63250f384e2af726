/*
 * A node of a pattern tree holding an event type, an event value and the time interval from its
 * parent, plus a vertical support count. grow creates one candidate child per single pattern and
 * keeps only candidates whose chain back to the root matches the chain of some active leaf in any
 * tree. Support is counted with updateVerticalSupport, turned into a fraction by calVerSupConf,
 * and confidence divides that fraction by the parent's. Before serialization, setAllNodeToInActive
 * and setAllAncestorToActive decide which branches writeObject writes, and readObject rebuilds the
 * parent links.
 */
package com.qualara.ac.ebtspe.algorithm;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The node contains the information of pattern and pattern discovery status.
 */
public class Pattern implements ACSerializable{

	public static final int EV_INVALID_VALUE = -1;
	public static final int TI_INVALID_VALUE = -1; 
	
	//The hash id, make it easy to identify the pattern
	private int id = -1;
	private int nodeID = -1;
	private int eventType = EV_INVALID_VALUE;
	private int eventValue = EV_INVALID_VALUE;
	private int timeInterval = TI_INVALID_VALUE;
	/**
	 * Set to false once a node has grown, even when no child survived, and also when the node is
	 * removed from its tree.
	 */
	private boolean isActiveLeaf = true;//Indicate leaf node is active or not.
	
	private List<Pattern> child = null;
	private Pattern parent = null;
	
	/**
	 * Read only by writeObject. Children whose flag is false are left out of the stream.
	 */
	private boolean activeBranch = true;
	
	private double verticalSupport = 0;
	
	public Pattern(){
	}
	
	public Pattern(int nodeID, int type, int value, int time){
		this(null, nodeID, type, value, time);
	}
	
	private Pattern(Pattern parent, int nodeID, int type, int value, int time){
		this.parent = parent;
		this.nodeID = nodeID;
		this.eventType = type;
		this.eventValue = value;
		this.timeInterval = time;
	}
	
	public boolean isMatch(int type, int value, int time){
		boolean ret = false;
		if(type == eventType && value == eventValue){
			// A root's time interval is ignored because roots do not follow any earlier event.
			if(!isRoot()){
				ret = time == timeInterval;
			}
			else{
				ret = true;
			}
		}
		return ret;
	}
	
	public void calVerSupConf(int numberOfEntity){
		// Turns the raw count into a fraction. For example, 3 matches over 10 entities gives 0.3.
		// It must be called only once per node, because a second call divides again.
		this.verticalSupport = verticalSupport / numberOfEntity;
	}
	
	public Pattern removeFromTree(){
		this.isActiveLeaf = false;
		if(!isRoot()){
			parent.removeChild(nodeID);
		}
		// Returns null for a root.
		return parent;
	}
	
	public void grow(NodeIDGenerator nodeIDGen, List<Collection<Pattern>> allActiveLeaf, List<Pattern> singlePatterns){
		isActiveLeaf = false;
		List<Pattern> tmp = new ArrayList<Pattern>();
		for(Pattern sp : singlePatterns){
			// A node ID is used up even when the candidate is then rejected, so the kept children
			// can have gaps between their IDs.
			Pattern c = new Pattern(this, nodeIDGen.nextID(), sp.eventType, sp.eventValue, sp.getTimeInterval());
			if(isFrequencyPattern(c, allActiveLeaf)){
				tmp.add(c);
			}
		}
		// When no candidate is kept, child stays null and hasChild reports false.
		if(tmp.size() > 0){
			child = tmp;
		}
	}
	
	public boolean isActiveLeaf(){
		return isActiveLeaf;
	}
	
	public boolean isRoot(){
		return parent == null;
	}
	
	public int getID() {
		return id;
	}

	public void setID(int id) {
		this.id = id;
	}

	public int getNodeID(){
		return nodeID;
	}
	
	public int getEventType() {
		return eventType;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	public int getEventValue() {
		return eventValue;
	}

	public int getTimeInterval() {
		return timeInterval;
	}

	public void setTimeInterval(int timeInterval) {
		this.timeInterval = timeInterval;
	}

	/**
	 * Compares only the three pattern attributes. IDs, support and parents are ignored.
	 */
	public boolean isETEVTIEquals(Pattern other){
		boolean ret = true;
		if(eventType != other.eventType
				|| eventValue != other.eventValue || timeInterval != other.timeInterval){
			ret = false;
		}
		return ret;
	}
	
	public Pattern getParent(){
		return parent;
	}
	
	public List<Pattern> getChild(){
		return child;
	}

	public boolean hasChild(){
		return child != null && child.size() > 0;
	}
	
	private void removeChild(int childID){
		Pattern find = null;
		// If several children share the ID, the last one found is removed. If none matches,
		// remove(null) leaves the list unchanged.
		for(Pattern c : child){
			if(c.nodeID == childID){
				find = c;
			}
		}
		child.remove(find);
	}

	/**
	 * The count will plus one.
	 */
	public void updateVerticalSupport(){
		verticalSupport++;
	}
	
	public double getVerticalSupport() {
		return verticalSupport;
	}
	
	public double getConfidence(){
		double confidence = 1;
		if(!isRoot()){
			// Uses double division. For example, 0.3 / 0.6 gives 0.5, and a parent support of zero
			// gives NaN or Infinity instead of an exception.
			confidence = verticalSupport / parent.getVerticalSupport();
		}
		return confidence;
	}
	
	public void setAllNodeToInActive(){
		activeBranch = false;
		if(hasChild()){
			for(Pattern c : child){
				c.setAllNodeToInActive();
			}
		}
	}
	
	public void setAllAncestorToActive(){
		activeBranch = true;
		if(!isRoot()){
			parent.setAllAncestorToActive();
		}
	}
	
	private boolean isFrequencyPattern(Pattern candidate, List<Collection<Pattern>> allActiveLeaf){
		for(Collection<Pattern> cp : allActiveLeaf){
			for(Pattern active : cp){
				if(isFrequencyPattern(candidate, active)){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Walks the candidate and the active leaf upward in step. It succeeds when the active chain
	 * reaches its root with every type, value and time interval matching, so the candidate's
	 * suffix must already be an active pattern.
	 */
	private boolean isFrequencyPattern(Pattern candidate, Pattern active){
		if (candidate.eventType == active.eventType
				&& candidate.eventValue == active.eventValue) {
			if (active.isRoot()) {
				return true;
			} else if (candidate.timeInterval == active.timeInterval) {
				return isFrequencyPattern(candidate.parent, active.parent);
			}
		}
		return false;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The field order here must match readObject. id, verticalSupport and activeBranch are not
		// written, so they return to their defaults after a round trip.
		dataOutput.writeInt(nodeID);
		dataOutput.writeInt(eventType);
		dataOutput.writeInt(eventValue);
		dataOutput.writeInt(timeInterval);
		dataOutput.writeBoolean(isActiveLeaf);
		List<Pattern> tmp = null;
		if(hasChild()){
    		tmp = new ArrayList<Pattern>();
			for(Pattern c : child){
				if(c.activeBranch){
					tmp.add(c);
				}
			}
		}
		ACSerializationUtils.writeObjectList(Pattern.class, tmp, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		nodeID = dataInput.readInt();
		eventType = dataInput.readInt();
		eventValue = dataInput.readInt();
		timeInterval = dataInput.readInt();
		isActiveLeaf = dataInput.readBoolean();
		// Parent links are not stored in the stream, so each child read back is pointed at this
		// node again.
		child = ACSerializationUtils.readObjectArrayList(Pattern.class, dataInput);
		if(hasChild()){
			for(Pattern c : child){
				c.parent = this;
			}
		}
		return this;
	}
	
	@Override
	public String toString(){
		StringBuilder str = new StringBuilder("Pattern[id=" + id + ", ti=" + timeInterval + ", et=" + eventType 
				+ ", ev=" + eventValue  + ", vs=" + verticalSupport + ", conf=" + getConfidence() + ",nID=" + nodeID + "]");
		if(!isRoot()){
			str.append("[parent id=" + parent.id + ", nID=" + parent.nodeID +"]");
		}
		int[] ch = new int[0];
		if(hasChild()){
			int s = child.size();
			ch = new int[s];
			int i = 0;
			for(Pattern c : child){
				ch[i++] = c.getNodeID();
			}
		}
		if(ch.length > 0){
			str.append(", child=" + Arrays.toString(ch));
		}
		
		return str.toString(); 
	}
}
