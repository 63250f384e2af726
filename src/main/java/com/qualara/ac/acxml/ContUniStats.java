package com.qualara.ac.acxml;

import com.qualara.ac.acmetadata.VarList;

import java.util.ArrayList;

/**
 * Univariate Statistics for continuous fields
 *
 */
public class ContUniStats {
	private ArrayList<String> fieldNames = new ArrayList<String>();
	private ArrayList<Double> fieldMeans = new ArrayList<Double>();
	private ArrayList<Double> fieldStdDevs = new ArrayList<Double>();
	private ArrayList<Double> fieldMinimums = new ArrayList<Double>();
	private ArrayList<Double> fieldMaximums = new ArrayList<Double>();
	
	/**
	 * @return the fieldNames
	 */
	public ArrayList<String> getFieldNames() {
		return fieldNames;
	}
	
	/**
	 * @param fields
	 * @param varList
	 */
	public void setFieldNames(int[] fields, VarList varList)
	{
		ArrayList<String> fieldNames=new ArrayList<String>();
		for(int i=0;i<fields.length;i++)
		{
			String fieldName=varList.getVar(fields[i]).getName();
			fieldNames.add(fieldName);
		}
		// The whole list is replaced, never appended to.
		this.fieldNames=fieldNames;
	}
	/**
	 * @return the fieldMeans
	 */
	public ArrayList<Double> getFieldMeans() {
		return fieldMeans;
	}

	/**
	 * @param fieldMeans the fieldMeans to set
	 */
	public void setFieldMeans(ArrayList<Double> fieldMeans) {
		this.fieldMeans = fieldMeans;
	}

	/**
	 * @return the fieldStdDevs
	 */
	public ArrayList<Double> getFieldStdDevs() {
		return fieldStdDevs;
	}

	/**
	 * @param fieldStdDevs the fieldStdDevs to set
	 */
	public void setFieldStdDevs(ArrayList<Double> fieldStdDevs) {
		this.fieldStdDevs = fieldStdDevs;
	}

	/**
	 * @return the fieldMinimums
	 */
	public ArrayList<Double> getFieldMinimums() {
		return fieldMinimums;
	}

	/**
	 * @param fieldMinimums the fieldMinimums to set
	 */
	public void setFieldMinimums(ArrayList<Double> fieldMinimums) {
		this.fieldMinimums = fieldMinimums;
	}

	/**
	 * @return the fieldMaximums
	 */
	public ArrayList<Double> getFieldMaximums() {
		return fieldMaximums;
	}

	/**
	 * @param fieldMaximums the fieldMaximums to set
	 */
	public void setFieldMaximums(ArrayList<Double> fieldMaximums) {
		this.fieldMaximums = fieldMaximums;
	}

	@Override
	public String toString() {
		return "ContUniStats [fieldNames=" + fieldNames + ", fieldMeans="
				+ fieldMeans + ", fieldStdDevs=" + fieldStdDevs
				+ ", fieldMinimums=" + fieldMinimums + ", fieldMaximums="
				+ fieldMaximums + "]";
	}
	
}
