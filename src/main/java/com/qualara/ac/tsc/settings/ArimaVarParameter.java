/*
 * Order settings for one variable: non-seasonal, seasonal and an optional second seasonal set of
 * orders, plus a function type and a delay. equals and hashCode compare all five fields by value,
 * and clone copies the arrays so that the copy does not share them.
 */
package com.qualara.ac.tsc.settings;

import com.qualara.ac.tsc.model.BFSharedConst;

import java.util.Arrays;

public class ArimaVarParameter implements Cloneable {
	/**
	 * Length of the order arrays made by the no-argument constructor; the other constructors take
	 * arrays of any length as given.
	 */
	public static final int NUMBEROFORDERS = 3;
	private int[] noSeasonOrders = null;
	private int[] seasonOrders = null;
	/**
	 * Null means there is no second season; ComplexField.isDoubleSeasonal tests exactly this.
	 */
	private int[] secondSeasonOrders = null;
	private BFSharedConst.TSFunctionType funcType = BFSharedConst.TSFunctionType.kNone;
	private int delay = 0;

	/**
	 * Both main order arrays start as three zeros, and the second season stays null.
	 */
	public ArimaVarParameter() {
		this.noSeasonOrders = new int[NUMBEROFORDERS];
		this.seasonOrders = new int[NUMBEROFORDERS];
		Arrays.fill(this.noSeasonOrders, 0);
		Arrays.fill(this.seasonOrders, 0);
	}

	public ArimaVarParameter(int[] noSeasonOrders, int[] seasonOrders,
			BFSharedConst.TSFunctionType funType, int delay) {
		this(noSeasonOrders, seasonOrders, null, funType, delay);
	}

	/**
	 * Arrays are stored by reference, so later changes the caller makes to them show through here.
	 */
	public ArimaVarParameter(int[] noSeasonOrders, int[] seasonOrders,
			int[] secondSeasonOrders, BFSharedConst.TSFunctionType funType, int delay) {
		this.noSeasonOrders = noSeasonOrders;
		this.seasonOrders = seasonOrders;
		this.secondSeasonOrders = secondSeasonOrders;
		this.funcType = funType;
		this.delay = delay;
	}

	/**
	 * @return the noSeasonOrders
	 */
	public int[] getNoSeasonOrders() {
		return noSeasonOrders;
	}

	/**
	 * @param noSeasonOrders
	 *            the noSeasonOrders to set
	 */
	public void setNoSeasonOrders(int[] noSeasonOrders) {
		this.noSeasonOrders = noSeasonOrders;
	}

	/**
	 * @return the seasonOrders
	 */
	public int[] getSeasonOrders() {
		return seasonOrders;
	}

	/**
	 * @param seasonOrders
	 *            the seasonOrders to set
	 */
	public void setSeasonOrders(int[] seasonOrders) {
		this.seasonOrders = seasonOrders;
	}

	public int[] getSecondSeasonOrders() {
		return secondSeasonOrders;
	}

	public void setSecondSeasonOrders(int[] secondSeasonOrders) {
		this.secondSeasonOrders = secondSeasonOrders;
	}

	/**
	 * @return the funcType
	 */
	public BFSharedConst.TSFunctionType getFuncType() {
		return funcType;
	}

	/**
	 * @param funcType
	 *            the funcType to set
	 */
	public void setFuncType(BFSharedConst.TSFunctionType funcType) {
		this.funcType = funcType;
	}

	/**
	 * @return the delay
	 */
	public int getDelay() {
		return delay;
	}

	/**
	 * @param delay
	 *            the delay to set
	 */
	public void setDelay(int delay) {
		this.delay = delay;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public ArimaVarParameter clone(){
		// super.clone copies fields shallowly, so each non-null array is cloned again. funcType is
		// an enum constant and is shared safely. The catch cannot fire because the class
		// implements Cloneable, which leaves the trailing null unreachable in practice.
		try {
			ArimaVarParameter result = (ArimaVarParameter) super.clone();
			if (noSeasonOrders != null) {
				result.noSeasonOrders = noSeasonOrders.clone();
			}
			if (seasonOrders != null) {
				result.seasonOrders = seasonOrders.clone();
			}
			if (secondSeasonOrders != null) {
				result.secondSeasonOrders = secondSeasonOrders.clone();
			}
			return result;
		} catch (CloneNotSupportedException e) {
		}
	
		return null;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Uses the same fields as equals, so equal objects get equal hashes; Arrays.hashCode gives
		// 0 for a null array.
		final int prime = 31;
		int result = 1;
		result = prime * result + delay;
		result = prime * result + ((funcType == null) ? 0 : funcType.hashCode());
		result = prime * result + Arrays.hashCode(noSeasonOrders);
		result = prime * result + Arrays.hashCode(seasonOrders);
		result = prime * result + Arrays.hashCode(secondSeasonOrders);
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass instance never equals a base instance.
		if (getClass() != obj.getClass())
			return false;
		ArimaVarParameter other = (ArimaVarParameter) obj;
		if (delay != other.delay)
			return false;
		if (funcType == null) {
			if (other.funcType != null)
				return false;
		} else if (!funcType.equals(other.funcType))
			return false;
		// Element-wise comparison; two null arrays count as equal.
		if (!Arrays.equals(noSeasonOrders, other.noSeasonOrders))
			return false;
		if (!Arrays.equals(seasonOrders, other.seasonOrders))
			return false;
		if (!Arrays.equals(secondSeasonOrders, other.secondSeasonOrders))
			return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ArimaVarParameter [delay=" + delay + ", funcType=" + funcType
				+ ", noSeasonOrders=" + Arrays.toString(noSeasonOrders)
				+ ", seasonOrders=" + Arrays.toString(seasonOrders)
				+ ", secondSeasonOrders=" + Arrays.toString(secondSeasonOrders)
				+ "]";
	}

}
