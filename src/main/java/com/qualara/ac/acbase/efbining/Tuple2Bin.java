/*
 * Pairs a ScaBin with an Integer and orders pairs by the bin's lower bound, then upper bound, then
 * weight, so that lists of these pairs can be sorted.
 */
package com.qualara.ac.acbase.efbining;

import com.qualara.ac.acbase.tuple.Tuple2;

/**
 * Class which extends Tuple2<ScaBin, Integer> and implements the Comparable for sort method.
 *
 */
class Tuple2Bin extends Tuple2<ScaBin, Integer> implements Comparable<Tuple2Bin>{
	
	Tuple2Bin(){
		this(null, -1);
	}
	
	Tuple2Bin(ScaBin bin, Integer i) {
		super(bin, i);
	}

	@Override
	public int compareTo(Tuple2Bin o) {
		// The Integer in second never affects the order, so two pairs with equal bins compare as
		// 0.
		int result = Double.compare(this.first.lower, o.first.lower);
		if(result == 0){
			result = Double.compare(this.first.upper, o.first.upper);
		}
		if(result == 0){
			result = Double.compare(this.first.weight, o.first.weight);
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}
}
