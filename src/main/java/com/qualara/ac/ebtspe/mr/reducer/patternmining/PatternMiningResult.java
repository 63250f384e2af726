/*
 * Carries per-entity pattern match lists, inactive entity IDs and an observed time range out of a
 * reducer. Partial results are combined with merge and sent with writeObject/readObject.
 * readObject must consume fields in the order writeObject emits them: the entry count, then
 * key/list pairs, then the inactive IDs, minTime and maxTime.
 */
package com.qualara.ac.ebtspe.mr.reducer.patternmining;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.ebtspe.algorithm.PatternMatchInfo;
import com.qualara.ac.ebtspe.mr.reducer.ReducerResult;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatternMiningResult extends ReducerResult  {
	private Map<Integer,List<PatternMatchInfo>> patternMatchInfo = new HashMap<Integer,List<PatternMatchInfo>>();
	private List<Integer> inactiveEntityID = new ArrayList<Integer>();
	/**
	 * The defaults are extremes, so merging with an instance whose times were never set keeps the
	 * other range. For example, min 5 merged with the default MAX_VALUE stays 5.
	 */
	private double minTime = Double.MAX_VALUE;
	private double maxTime = -Double.MAX_VALUE;
	public PatternMiningResult( Map<Integer,List<PatternMatchInfo>> patternMatchInfo, List<Integer> inactiveEntityID) {
		this.patternMatchInfo = patternMatchInfo;
		this.inactiveEntityID = inactiveEntityID;
	}
	
	public PatternMiningResult() {
	}
	
	@Override
	public void merge( ReducerResult res ) {
		super.merge(res);
		PatternMiningResult r = (PatternMiningResult)res;
		// A duplicate entity key takes the incoming list rather than combining both. Inactive IDs
		// are appended, and duplicates are kept.
		patternMatchInfo.putAll( r.patternMatchInfo );
		inactiveEntityID.addAll( r.inactiveEntityID );
		// Keeps the smaller minimum and the larger maximum. For example, mins 3 and 7 give 3, and
		// maxes 3 and 7 give 7.
		minTime = (  ( minTime <= ((PatternMiningResult)res).getMinTime() ) ? minTime : ((PatternMiningResult)res).getMinTime() );
		maxTime = ( ( maxTime >= ((PatternMiningResult)res).getMaxTime() ) ? maxTime : ((PatternMiningResult)res).getMaxTime() );
	}
	
	public Map<Integer,List<PatternMatchInfo>> getPatternMatchInfo() {
		return patternMatchInfo;
	}
	
	public List<Integer> getInactiveEntityID() {
		return inactiveEntityID;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Each key is written before its list, in the map's iteration order, and the count comes
		// first so the reader knows how many pairs follow.
		int n = patternMatchInfo.size();
		dataOutput.writeInt( n );
		
		for ( int key : patternMatchInfo.keySet() ) {
			dataOutput.writeInt( key );
			ACSerializationUtils.writeObjectList( PatternMatchInfo.class, patternMatchInfo.get( key ), dataOutput );
		}
		
		ACSerializationUtils.writeIntList(inactiveEntityID, dataOutput);
		dataOutput.writeDouble(minTime);
		dataOutput.writeDouble(maxTime);		
	}
	
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		int n = dataInput.readInt();
		
		// Entries are put into the existing map, so reading into a fresh instance yields exactly
		// the entries that were written.
		for( int i = 0; i < n; ++i ) {
			int key = dataInput.readInt();
			List<PatternMatchInfo> m = ACSerializationUtils.readObjectArrayList( PatternMatchInfo.class, dataInput ) ;

			patternMatchInfo.put( key, m );
		}
			
		// Unlike the map, the inactive ID list is replaced outright.
		inactiveEntityID = ACSerializationUtils.readIntArrayList(dataInput);
		
		minTime = dataInput.readDouble();
		maxTime = dataInput.readDouble();
		return this;
	}
	
	@Override
	public String toString() {
		// The text shows only the match lists; inactive IDs and times are left out.
		StringBuilder sb = new StringBuilder( "PatternMiningResult" );
		for( int k : patternMatchInfo.keySet() ) {
			sb.append( "-k=" + k + ",");
			for( PatternMatchInfo info : patternMatchInfo.get( k ) ) {
				sb.append( info );
			}		
		}
		
		return sb.toString();
	}

	public void setMinTime(double minTime) {
		this.minTime = minTime;
	}

	public void setMaxTime(double maxTime) {
		this.maxTime = maxTime;
	}

	public double getMinTime() {
		return minTime;
	}

	public double getMaxTime() {
		return maxTime;
	}


}
