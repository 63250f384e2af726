/*
 * Binds one ArimaVarParameter to a list of variables. getParameters returns that shared object for
 * any variable in the list and null for any other.
 */
package com.qualara.ac.tsc.settings;

import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.model.BFSharedConst;

import java.util.ArrayList;
import java.util.List;

public class ArimaVarsParameter 
{
	private List<FieldID> varList = null;
	/**
	 * Starts as a fresh default so the field-by-field constructors can set values on it.
	 */
	private ArimaVarParameter parameter = new ArimaVarParameter();
	
	public ArimaVarsParameter(List<FieldID> vars, ArimaVarParameter para)
	{
		this.varList = vars;
		this.parameter = para;
	}
	
	public ArimaVarsParameter(List<FieldID> vars, 
			int[] noSeasonOrders,
			int[] seasonOrders, 
			BFSharedConst.TSFunctionType funcType, 
			int delay)
	{
		this.varList = vars;
		this.parameter.setNoSeasonOrders(noSeasonOrders);
		this.parameter.setSeasonOrders(seasonOrders);
		this.parameter.setFuncType(funcType);
		this.parameter.setDelay(delay);
	}

	/**
	 * Only the order settings are stored. varList stays null here, so getParameters returns null
	 * for any variable.
	 */
	public ArimaVarsParameter(FieldID target, 
			FieldID predictor,
			int[] noSeasonOrders, 
			int[] seasonOrders, 
			BFSharedConst.TSFunctionType funcType,
			int delay) 
	{
		this.parameter.setNoSeasonOrders(noSeasonOrders);
		this.parameter.setSeasonOrders(seasonOrders);
		this.parameter.setFuncType(funcType);
		this.parameter.setDelay(delay);
	}

	/**
	 * deep copy
	 * @param other
	 */
	public ArimaVarsParameter(ArimaVarsParameter other) {
		// Copies the list but not the FieldID objects in it; a null varList in other makes the
		// ArrayList constructor throw NullPointerException. The parameter is cloned so the copy's
		// arrays are independent.
		this.varList = new ArrayList<>(other.getVarList());
		this.parameter = null != other.getArimaVarParameter()
				? other.getArimaVarParameter().clone() : null;
	}

	/**
	 * @return the varList
	 */
	public List<FieldID> getVarList() {
		return varList;
	}
	/**
	 * @return the parameter
	 */
	public ArimaVarParameter getArimaVarParameter() {
		return parameter;
	}

	/**
	 * Every listed variable gets the same instance, so changing it affects all of them.
	 */
	public ArimaVarParameter getParameters(FieldID var)
	{
		if (null != varList 
				&& varList.contains(var))
		{
			return this.parameter;
		}
		return null;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ArimaVarsParameter [varList=" + varList + ", parameter="
				+ parameter + "]";
	}
	
}
