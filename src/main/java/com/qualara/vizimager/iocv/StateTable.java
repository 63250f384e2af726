/*
 * Holds a state machine's handlers in a hash table keyed by (state, token type) pairs. Adding the
 * same pair again replaces the earlier handler, and looking up a pair that was never added returns
 * null.
 */
package com.qualara.vizimager.iocv;

import java.util.Hashtable;

public class StateTable {

    private Hashtable<Pair, IStateFunctor> fTable;

    StateTable() {	
	fTable = new Hashtable<Pair, IStateFunctor>();
    }

    void addToken(int state, int token, IStateFunctor f) {

	Pair p = new Pair(state, token);
	fTable.put(p, f);
    }


    boolean isValid() {
	return true;
    }

    IStateFunctor getEntry(int state, int token) {
	Pair p = new Pair(state, token);
	return fTable.get(p);
    }

    // helper class

    public class Pair {	
	int fState, fToken;

	public Pair(int state, int token) {
	    fState = state;
	    fToken = token;
	}

	/**
	 * Pair (1, 4) hashes to 260. Pairs such as (0, 256) and (1, 0) share a hash, so equals is what
	 * tells them apart.
	 */
	public int hashCode() {
	    return fState*256 + fToken;
	}

	public boolean equals(Object pair) {
	    Pair p = (Pair)pair;
	    return (p.fState == fState && p.fToken == fToken);
	}
    }

}
