/*
 * Holds one event as a type, a value and a time interval, and writes and reads them as three ints
 * in a fixed order. It offers an equality test that can skip the time, and an ordering that sorts
 * by time, then type, then value.
 */
package com.qualara.ac.ebtspescore.base;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class Node implements ACSerializable {

	private int eventType = -1;
	private int eventValue = -1;
	/**
	 * Stays -1 when the two-argument constructor is used, which the pattern builder does for a
	 * pattern's first node.
	 */
	private int timeInterval = -1;

	public Node(int type, int value, int time) {
		this.eventType = type;
		this.eventValue = value;
		this.timeInterval = time;
	}
	
	public Node(int type, int value) {
		this.eventType = type;
		this.eventValue = value;
	}

	@Override
	
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The write order type, value, time must match readObject, since the stream carries no
		// field tags.
		dataOutput.writeInt(eventType);
		dataOutput.writeInt(eventValue);
		dataOutput.writeInt(timeInterval);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.eventType = dataInput.readInt();
		this.eventValue = dataInput.readInt();
		this.timeInterval = dataInput.readInt();
		return this;
	}

	public boolean equal(Node other){
		return equal(other, false);
	}
	
	/**
	 * Checks type first, then value, and checks time only when ignoreTime is false, so two nodes
	 * differing only in time are equal with ignoreTime set.
	 */
	public boolean equal(Node other, boolean ignoreTime){
		boolean result = true;
		if(this.eventType != other.getEventType()){
			result = false;
		}
		if(result && this.eventValue != other.getEventValue()){
			result = false;
		}
		if(!ignoreTime && result && this.timeInterval != other.getTimeInterval()){
			result = false;
		}
		
		return result;
	}
	
	public int getEventType(){
		return eventType;
	}
	
	public int getEventValue(){
		return eventValue;
	}
	
	public int getTimeInterval(){
		return timeInterval;
	}

	/**
	 * Returns -1, 0 or 1 by time interval first, then type, then value, so 0 means all three
	 * fields match.
	 */
	public int compare(Node other) {
		int res = 0;
		if(this.timeInterval < other.getTimeInterval()){
			res = -1;
		}else if(this.timeInterval > other.getTimeInterval()){
			res = 1;
		}else if(this.eventType < other.getEventType()){
			res = -1;
		}else if(this.eventType > other.getEventType()){
			res = 1;
		}else if(this.eventValue < other.getEventValue()){
			res = -1;
		}else if(this.eventValue > other.getEventValue()){
			res = 1;
		}
		return res;
	}
	

	public String toString(){
		return "N{et="+eventType+", ev="+eventValue+", ti="+timeInterval+'}';
	}

}
