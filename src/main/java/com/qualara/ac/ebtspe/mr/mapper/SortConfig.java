/*
 * Holds the sort and projection plan: constant-key flag, primary and secondary role keys, output
 * indexes and validation indexes.
 */
package com.qualara.ac.ebtspe.mr.mapper;

public class SortConfig {
	private boolean isKey1Const = false;
	private int[] sortKey1 = null;
	private int[] sortKey2 = null;
	private int[] outVarIndex = null;
	private int[] checkVarIndex = null;

	
	/**
	 * The arrays are stored without copying, and null means the part is unused.
	 */
	public SortConfig(boolean isKey1Const, int[] sortKey1, int[] sortKey2,
			int[] outVarIndex, int[]checkVarIndex) {
		this.isKey1Const = isKey1Const;
		this.sortKey1 = sortKey1;
		this.sortKey2 = sortKey2;
		this.outVarIndex = outVarIndex;
		this.checkVarIndex = checkVarIndex;
	}
	
	public boolean isKey1Const() {
		return isKey1Const;
	}
	public int[] getSortKey1() {
		return sortKey1;
	}
	public int[] getSortKey2() {
		return sortKey2;
	}
	public int[] getOutVarIndex() {
		return outVarIndex;
	}
	public int[] getCheckVarIndex() {
		return checkVarIndex;
	}
}
