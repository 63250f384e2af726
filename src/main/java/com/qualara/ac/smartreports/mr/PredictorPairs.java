/*
 * Holds a list of predictor index pairs and a parallel list of level pairs, with a flag telling
 * whether pairs are in use, and writes them to and reads them from a binary stream. Both lists are
 * written and read only when the flag is set.
 */
package com.qualara.ac.smartreports.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.utilities.functional.Tuple2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

public class PredictorPairs implements ACSerializable {
	
	private static final long serialVersionUID = -7473718153483152604L;
	private boolean isUsed = false;
	private ArrayList<Tuple2<Integer,Integer>> predictorInds = new ArrayList<Tuple2<Integer,Integer>>();
	private ArrayList<Tuple2<Integer,Integer>> predictorLevels = new ArrayList<Tuple2<Integer,Integer>>();
	
	public PredictorPairs(boolean isUsed){
		this.isUsed = isUsed;
	
	}
	
	public PredictorPairs(){
		
	
	}
	
	/**
	 * Appends to both lists together, so position i in each describes the same pair.
	 */
	public void addPair(Tuple2<Integer,Integer> indPair, Tuple2<Integer,Integer> LevelPair){
		predictorInds.add(indPair);
		predictorLevels.add(LevelPair);
		
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		isUsed = dataInput.readBoolean();
		if (isUsed){
			int pairCount = dataInput.readInt();
			for (int i = 0; i < pairCount; i ++){
				int first = dataInput.readInt();
				int second = dataInput.readInt();
				predictorInds.add(new Tuple2<Integer,Integer>(first, second));
			
			}
			
			for (int i = 0; i < pairCount; i ++){
				int first = dataInput.readInt();
				int second = dataInput.readInt();
				predictorLevels.add(new Tuple2<Integer,Integer>(first, second));			
			}
		}
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeBoolean(isUsed);
		if (isUsed){
			// Only one count is written and it covers both lists, so the lists must be the same
			// size for readObject to read the stream back.
			dataOutput.writeInt(predictorInds.size());
			for (Tuple2<Integer,Integer> pair: predictorInds){
				dataOutput.writeInt(pair._1());
				dataOutput.writeInt(pair._2());
			}
			
			for (Tuple2<Integer,Integer> pair: predictorLevels){
				dataOutput.writeInt(pair._1());
				dataOutput.writeInt(pair._2());
			}
		}
		
	}

	public boolean isUsed() {
		return isUsed;
	}

	public ArrayList<Tuple2<Integer, Integer>> getPredictorInds() {
		return predictorInds;
	}

	public ArrayList<Tuple2<Integer, Integer>> getPredictorLevels() {
		return predictorLevels;
	}

}
