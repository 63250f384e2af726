/*
 * Builds a sequence of event nodes from a flat int array and keeps a confidence and a support
 * value with it. isMatch compares the tail of an input node list against the pattern's nodes
 * before its last one. compare orders patterns by the chosen score, highest first, then by length,
 * then node by node through Node.compare. The nodes list can be null, and length, getNode, isMatch
 * and serialization all handle that case.
 */
package com.qualara.ac.ebtspescore.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.ebtspescore.setting.CompareMethod;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Pattern implements ACSerializable{
	private int patternId = -1;
	private double confidence = Double.NaN;
	private double vsupport = Double.NaN;
	private List<Node> nodes = null;
	
	/**
	 * With hasEV the array is type, value, then triples of time, type, value, so its length must
	 * leave remainder 2 when divided by 3. For example, five ints give node0(one[0],one[1]) and
	 * node1(type one[3], value one[4], time one[2]). Without it the array is a type, then pairs of
	 * time and type with value -1, so its length must be odd. Any other array leaves every field
	 * at its default and nodes null.
	 */
	public Pattern(int ind, double con, double vs, int[] one, boolean hasEV) {
		
		if(hasEV){
			if (one != null && one.length > 0 && one.length % 3 == 2) {
				this.patternId = ind;
				this.confidence = con;
				this.vsupport = vs;
				this.nodes = new ArrayList<Node> ();
				nodes.add(new Node(one[0], one[1]));
				for (int i = 2; i < one.length; i = i + 3) {
					nodes.add(new Node(one[i+1], one[i+2], one[i]));
				}
			}
		}else{
			if (one != null && one.length > 0 && one.length % 2 == 1) {
				this.patternId = ind;
				this.confidence = con;
				this.vsupport = vs;
				this.nodes = new ArrayList<Node> ();
				nodes.add(new Node(one[0], -1));
				for (int i = 1; i < one.length; i = i + 2) {
					nodes.add(new Node(one[i+1], -1, one[i]));
				}
			}
			
		}
	}
	
	@Override
	
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(patternId);
		dataOutput.writeDouble(confidence);
		dataOutput.writeDouble(vsupport);
		// The flag lets a null node list survive a write and read; readObject checks it before
		// reading the list.
		dataOutput.writeBoolean(this.nodes != null);
		if(this.nodes != null){
			ACSerializationUtils.writeObjectList(Node.class, nodes, dataOutput);
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.patternId = dataInput.readInt();
		this.confidence = dataInput.readDouble();
		this.vsupport = dataInput.readDouble();
		if(dataInput.readBoolean()){
			this.nodes = ACSerializationUtils.readObjectArrayList(Node.class, dataInput);
		}
		
		return this;
	}
	public int getPatternId(){
		return patternId;
	}
	
	public double getVsupport(){
		return vsupport;
	}
	
	public double getConfidence(){
		return confidence;
	}
	
	public int length(){
		if(nodes!=null){
			return nodes.size();
		}else{
			return 0;
		}
	}
	
	/**
	 * Compares up to length-1 nodes. For a 4-node pattern and a 5-node input, compareL is 3, so
	 * pattern nodes 0..2 are matched against input nodes 2..4. An empty input gives two empty
	 * lists and so counts as a match.
	 */
	public boolean isMatch(List<Node> in){
	
		boolean res = false;
		if(nodes!=null&&in!=null){
			int inSize = in.size();
			int thisL = nodes.size();  // "this" size may have one node more than input.
			int compareL = inSize > thisL-1 ? thisL-1 : inSize;
			List<Node> tunkedNodes = getNodeToCompare(null, compareL);
			List<Node> tunkedIn = getNodeToCompare(in, compareL);
			if(isEqual(tunkedNodes, tunkedIn)){
				res = true;
			}
		}
		return res;
	}
	
	private boolean isEqual(List<Node> one, List<Node> two){
		boolean res = false;

		if(one==null||two==null||one.size() != two.size()){
			return res;
		}
		res = true;
		for(int i=0; i< one.size(); i++){
			boolean ignoreTime = false;
			if(i==0){ // the first node's time interval is not compared.
				ignoreTime = true;
			}
			if(!one.get(i).equal(two.get(i),ignoreTime)){
				res = false;
				break;
			}
		}
		
		return res;
	}
	
	private List<Node> getNodeToCompare(List<Node> in, int n){
		List<Node> res = new ArrayList<Node>();
		if(in==null){
			int num = nodes.size();
			// Takes the n nodes that end just before the pattern's last node; the last node is the
			// one left to predict.
			for(int i=num-1-n; i<num-1; i++){
				res.add(nodes.get(i));
			}
		}else{
			int num = in.size();
			// Takes the input's last n nodes.
			for(int i=num-n; i<num; i++){
				res.add(in.get(i));
			}
		}
		
		return res;
	}
	public String toString(){
		return "Pat{id="+patternId+", co="+confidence+", vs="+vsupport+", ns="+nodes+'}';
	}
	
	public Node getNode(int ind){
		Node res = null; 
		// Returns null when the index is past the end or nodes is null.
		if(nodes!=null && ind < nodes.size()){
			res = nodes.get(ind);
		}
		return res;
	}

	public int compare(Pattern other, CompareMethod method) {
		int res = 0;
		double val = (CompareMethod.CONFIDENCE.equals(method)? this.confidence : this.vsupport);
		double otherVal = (CompareMethod.CONFIDENCE.equals(method)? other.getConfidence() : other.getVsupport());
		// A higher score returns -1, so the best patterns sort first. A NaN score makes both tests
		// false and falls through to the length and node checks.
		if(val > otherVal){
			res = -1;
		}else if(val < otherVal){
			res = 1;
		}else{
			int len = this.length();
			// On equal scores the shorter pattern sorts first, and equal lengths are ordered by
			// the first differing node.
			if(len < other.length()){
				res = -1;
			}else if(len > other.length()){
				res = 1;
			}else{
				for(int i=0; i<len; i++){
					res = this.nodes.get(i).compare(other.getNode(i));
					if(res!=0){
						break;
					}
				}
			}
		}
		
		return res;
	}
}
