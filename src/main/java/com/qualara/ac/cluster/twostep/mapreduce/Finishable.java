package com.qualara.ac.cluster.twostep.mapreduce;

/**
 * A map-reduce result that does its work once all its input is merged: the reducer and the finalizer call finish
 * before they hand the result on.
 */
public interface Finishable {

	/**
	 * @return whether the work was done.
	 */
	boolean finish();
}
