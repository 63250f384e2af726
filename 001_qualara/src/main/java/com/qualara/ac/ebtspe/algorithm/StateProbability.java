/*
 * Counts how often each numbered state occurs and how often one state follows another for the same
 * entity ID, for use in probability estimates. update() keeps each entity's last state in
 * prevIDState and, on every record after that entity's first, counts a transition from that state
 * to the new one. merge() adds two instances' counts into a new object. The calc methods then turn
 * the counts for a contiguous range of states into probabilities.
 */
package com.qualara.ac.ebtspe.algorithm;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class StateProbability implements Serializable
{
	/**
	 * Transition counts indexed as [current state][previous state], so rows are destinations and
	 * columns are sources.
	 */
	private double[][] transProbMatrix;
	/**
	 * Raw occurrence count per state; it is divided by recordCount only when a probability is
	 * asked for.
	 */
	private double[] marginalProb;
	private int recordCount;
	/**
	 * Last state seen per entity ID, so the next record of that entity can be paired with it.
	 */
	private Map<Integer, Integer> prevIDState;
	
	public StateProbability(int numberOfState)
	{
		recordCount = 0;
		prevIDState = new HashMap<Integer,Integer>();
		transProbMatrix = new double[numberOfState][numberOfState];
		marginalProb = new double[numberOfState];
	}
	
	/**
	 * Example with 3 states: update(7,0) then update(7,2) leaves marginalProb [1,0,1], recordCount
	 * 2 and transProbMatrix[2][0] = 1.
	 */
	public void update(int entityID, int state)
	{
		if (prevIDState.containsKey(entityID))
		{
			int prevState = prevIDState.get(entityID);
			transProbMatrix[state][prevState]++;
		}
				
		recordCount++;
		marginalProb[state]++;
		
		prevIDState.put(entityID, state);
	}
	
	public StateProbability merge(StateProbability other)
	{
		if (this.marginalProb.length != other.marginalProb.length)
		{
			throw new ACException("this.marginalProb.length != other.marginalProb.length", ACMessages.INTERNAL_ERROR);
		}
		int numberOfState = this.marginalProb.length;
		StateProbability merged = new StateProbability(numberOfState);
		
		merged.recordCount = this.recordCount + other.recordCount;
		merged.transProbMatrix = new double[numberOfState][numberOfState];
		merged.marginalProb = new double[numberOfState];
		for (int i=0; i<numberOfState; i++)
		{
			merged.marginalProb[i] = this.marginalProb[i] + other.marginalProb[i];
			for (int j=0; j<numberOfState; j++)
			{
				merged.transProbMatrix[i][j] = this.transProbMatrix[i][j] + other.transProbMatrix[i][j];
			}
		}
		
		// Entity IDs present in both inputs keep the other instance's last state, because it is
		// put second. Only counts are summed, so no transition is added between the two inputs'
		// records.
		merged.prevIDState.putAll(this.prevIDState);
		merged.prevIDState.putAll(other.prevIDState);
		
		return merged;
	}
	
	/**
	 * In an instance built only by update(), this is true only when some entity has at least two
	 * records, i.e. at least one transition was counted.
	 */
	public boolean isValid()
	{
		return recordCount > prevIDState.size();
	}
	
	/**
	 * Range is inclusive. Example: counts [1,0,1] with recordCount 2 and range 1..2 gives (0+1)/2
	 * = 0.5.
	 */
	public double calcMergedMarginalProb(int from, int to)
	{
		double prob = 0;
		for (int i=from; i<=to; i++)
		{
			prob += marginalProb[i];
		}
		return prob / recordCount;
	}
	
	/**
	 * Share of records in states from..to whose transition also came from a state in that range:
	 * the block sum of the matrix over the block's marginal counts. A zero result is replaced by
	 * 1/recordCount, so the result never falls to exactly zero.
	 */
	public double calcMergedSelfTransProb(int from, int to)
	{
		double x = 0;
		double y = 0;
		for (int row=from; row<=to; row++)
		{
			for (int col=from; col<=to; col++)
			{
				x += transProbMatrix[row][col];
			}
			y += marginalProb[row];
		}
	
		double prob = x / y;
		if (prob == 0)
		{
			prob = 1d / recordCount;
		}
		
		return prob;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("StateProbability [transProbMatrix=[");
		for (double[] v : transProbMatrix)
			sb.append(Arrays.toString(v));
		sb.append("], marginalProb=" + Arrays.toString(marginalProb)
				+ ", recordCount=" + recordCount + "]");
		return sb.toString();
	}
	
	
}
