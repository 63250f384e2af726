/*
 * Holds one worker's finished-output flag and a list of output indexes.
 */
package com.qualara.ac.acpmml.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OutputManager implements
		Serializable {

	/**
	 * The flag is volatile because the pool clears it and the worker sets it from different
	 * threads. It starts true, so a new worker waits until signalled.
	 */
	protected volatile boolean hasFinishedOutput = true;
	protected List<Integer> outputIndexs = new ArrayList<Integer>();

	public boolean isHasFinishedOutput() {
		return hasFinishedOutput;
	}

	public void setHasFinishedOutput(boolean finish) {
		hasFinishedOutput = finish;
	}

	public List<Integer> getOutputIndexs()
	{
		return outputIndexs;
	}
}
