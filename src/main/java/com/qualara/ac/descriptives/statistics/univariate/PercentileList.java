/*
 * Holds the Percentile results of a computation and finds them by percentage, with a 1e-14
 * tolerance. Callers pick out quartiles, requested percentages, or the exact and approximate
 * subsets, and can sort, deduplicate and join lists. removeRepeatedPercentiles and merge sort by
 * percentage themselves before or after their work.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.descriptives.i18n.Messages;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PercentileList extends ArrayList<Percentile> implements ACSerializable{
	private static final long serialVersionUID = -7164561443292299279L;
	public PercentileList() {
		this(99);
	}
	public PercentileList(int capacity) {
		super(capacity);
	}
	
    /**
     * An empty list counts as exact.
     */
    public boolean isExact() {
    	boolean exact = true;
    	for (Percentile percentile: this) {
    		if (!percentile.isExact()){
    			exact = false;
    			break;
    		}
    	}
    	return exact;
    }
    
    /**
     * Third quartile value minus first quartile value, for example 7.5 - 2.5 = 5.0; getQuartiles
     * throws when any of the three quartiles is absent.
     */
    public double getInterQuartRange() {
    	double range = MissingValue.getMissing();
    	final Tuple3<Percentile, Percentile, Percentile> tup3 = getQuartiles();
    	if (tup3.first != null && tup3.third != null) {
    		range = tup3.third.value - tup3.first.value;
    	}
    	return range;
    }
    
    public Tuple3<Percentile, Percentile, Percentile> getQuartiles() {
    	Percentile firstQuart = null, secondQuart = null, thirdQuart = null;
    	for (Percentile perct: this) {
    		// Percentages are fractions, so 0.25 is the first quartile; if several entries match,
    		// the last one wins.
    		if (Math.abs(perct.percentage - 0.25) < 1.0E-14) {
    			firstQuart = perct;
    		}
    		if (Math.abs(perct.percentage - 0.5) < 1.0E-14) {
    			secondQuart = perct;
    		}
    		if (Math.abs(perct.percentage - 0.75) < 1.0E-14) {
    			thirdQuart = perct;
    		}
    	}
    	if (firstQuart != null && secondQuart != null && thirdQuart != null) {
    		return new Tuple3<Percentile, Percentile, Percentile>(firstQuart, 
    				secondQuart, thirdQuart);
    	} else {
    		throw new ACException(Messages.QUARTILES_NOT_INCLUDED);
    	}
    }
    
    /**
     * The result follows the order of the requested percentages and takes the first match for
     * each; a request with no match leaves the sizes unequal and throws.
     */
    public PercentileList getPercentiles(List<Double> percentages) {
    	PercentileList result = new PercentileList();
    	for (Double percentage: percentages) {
    		for (Percentile perct: this) {
    			if (Math.abs(perct.percentage - percentage) < 1.0E-14) {
    				result.add(perct);
    				break;
    			}
    		}
    	}
		if (result.size() != percentages.size()) {
			throw new ACException(Messages.EXPECT_PERCENTILES_NOT_INCLUDED);
		}
    	return result;
    }

    public PercentileList getApprPercentiles() {
    	PercentileList apprList = new PercentileList();
    	for (Percentile perct: this) {
    		if (!perct.isExact()) {
    			apprList.add(perct);
    		}
    	}
    	return apprList;
    }
    
    public PercentileList getExactPercentiles() {
    	PercentileList exactList = new PercentileList();
    	for (Percentile perct: this) {
    		if (perct.isExact()) {
    			exactList.add(perct);
    		}
    	}
    	return exactList;
    }
    
    /**
     * Walks neighbours and folds each next percentile whose lower is at or below the current upper
     * into the current one, taking over its upper and removing it. For example, [1,3], [2,5],
     * [6,8] become [1,5], [6,8]. The index stays put after a fold so that a chain collapses into
     * one, and the kept Percentile objects are changed in place.
     */
    public void mergeOverlappedPercentiles() {
    	int i = 0;
    	while (i < this.size() - 1) {
    		Percentile curPerct = this.get(i);
    		Percentile nextPerct = this.get(i+1);
    		if (nextPerct.lower <= curPerct.upper) {
    			curPerct.upper = nextPerct.upper;
    			this.remove(i + 1);
    		} else {
    			i++;
    		}
    	}
    }
    
    public void removeRepeatedPercentiles() {
    	sort();
    	int i = 0;
    	while (i < this.size() - 1) {
    		Percentile curPerct = this.get(i);
    		Percentile nextPerct = this.get(i+1);
    		// After sorting, the gap is never negative, so this catches percentages equal within
    		// 1e-14 and keeps the first of them.
    		if (nextPerct.percentage - curPerct.percentage < 1.0E-14) {
    			this.remove(i + 1);
    		} else {
    			i++;
    		}
    	}
    }
    
    public void sort() {
    	Collections.sort(this, new Comparator<Percentile>() {
			@Override
			public int compare(Percentile o1, Percentile o2) {
				if (o1.percentage < o2.percentage) {
					return -1;
				} else if (o1.percentage > o2.percentage) {
					return 1;
				} else return 0;
			}
		});
    }
    
	/**
	 * Moves rather than copies: other is emptied, and the joined list is sorted again by
	 * percentage.
	 */
	public void merge(PercentileList other) {
		for (Percentile perct: other) {
			add(perct);
		}
		other.clear();
		sort();
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(this.size());
		for (Percentile pecert: this) {
			pecert.writeObject(dataOutput);
		}	
	}
	
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		int size = dataInput.readInt();
		// Appends to the existing contents, reading each entry into a new Percentile.
		for (int i=0; i<size; ++i) {
			Percentile perct = (Percentile) new Percentile().readObject(dataInput);
			add(perct);
		}
		return this;
	}

	@Override
	public String toString() {
		return "PercentileList [toString()=" + super.toString() + "]";
	}
}
