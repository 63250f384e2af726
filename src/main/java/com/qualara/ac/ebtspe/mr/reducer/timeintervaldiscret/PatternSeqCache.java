/*
 * Buffers one entity's encoded events. Each time the pending window reaches the forest's maximum
 * tree depth plus one, it hands that window to PatternForest.updateMatchInfo and moves the window
 * start forward by one. newEntity saves the finished entity's matches and empties the buffer, and
 * cache is called once per event in arrival order.
 */
package com.qualara.ac.ebtspe.mr.reducer.timeintervaldiscret;

import com.qualara.ac.ebtspe.algorithm.PatternForest;

public class PatternSeqCache {
	private final int size;
	private int first = 0;
	private int last = 0;
	private Tuple3Int[] cache = null;
	private final int maxPatternLength;
	
	private PatternForest patternForest = null;
	
	public PatternSeqCache( PatternForest patternForest ) {
		this.patternForest = patternForest;
		maxPatternLength = patternForest.getMaxTreeDepth() + 1; 
		// For example, a tree depth of 4 gives a window of 5 and 1000 + 500 = 1500 preallocated
		// tuples, which are reused and never reallocated.
		size = 1000 + 100*maxPatternLength;
		

		cache = new Tuple3Int[size];
		
		for( int i = 0; i < size; ++ i ) {
			cache[i] = new Tuple3Int(); 
		}
		
		// Passing -1 skips the save, so this call only resets the indices.
		newEntity( -1 );
	}

	public void newEntity( int prevID ) {
		if ( prevID != -1 ) {
			patternForest.saveMatchInfo( prevID );
		}
		
		first = 0;
		last = 0;
	}
	
	public void cache( int entityID, int eventType, int eventValue, int timeInterval ) {
		// Because match keeps the window shorter than maxPatternLength after each call, at most
		// maxPatternLength - 1 tuples are copied to the front here. This frees room without losing
		// pending events.
		if ( last == size ) {
			// buffer full: move the pending window to the front
			int i;
			for ( i = 0; i<(last - first); ++i ) {
				cache[i].eventType = cache[i+first].eventType;
				cache[i].eventValue = cache[i+first].eventValue;
				cache[i].timeInterval = cache[i+first].timeInterval;
			}
			first = 0;
			last = i;
		}
		cache[last].eventType = eventType;
		cache[last].eventValue = eventValue;
		cache[last].timeInterval = timeInterval;
		last++;
		
		match( entityID );
	}
	
	private void match( int entityID ) {
		// Only full windows are matched, so an entity with fewer events than maxPatternLength
		// produces no updateMatchInfo call. For example, with a window of 3, events e1, e2 and e3
		// match on [0,3), and then first becomes 1.
		if ( last - first == maxPatternLength  ) {
			patternForest.updateMatchInfo(entityID, cache, first, last );
			first++;
		}
	}
}
