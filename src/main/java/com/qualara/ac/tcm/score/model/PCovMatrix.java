package com.qualara.ac.tcm.score.model;

import com.qualara.math.matrix.DenseSymMatrix;

import java.util.List;

/**
 * Covariance matrix of predictors included in the model
 * with the same orders of rows/columns (half storage)
 */
public class PCovMatrix {
	
	List<String>           rowColNameList = null;
	DenseSymMatrix            covariance = null;
	
	
	
	public PCovMatrix(List<String> filedNameList, int rowNum) {
		rowColNameList = filedNameList;
		covariance = new DenseSymMatrix(rowNum);
	}
	
	/**
	 * 
	 * @param row the value of row when initializing a row of the matrix
	 * @param values all values of a row at same time
	 */
	public void addOneRow(int row, double[] values) {
		for (int i = 0; i < values.length; i++) {
			covariance.setElem(row, row+i, values[i]);
		}		
	}
	
	/**
	 * 
	 * @return the co-variance matrix of the model but only half of
	 */
	public DenseSymMatrix getCovMatrix() {
		return covariance;
	}
	
	/**
	 * get field names with same order of co-variance matrix rows/columns
	 * 
	 * @return
	 */
	public List<String> getFiledNameList() {
		return rowColNameList;
	}

}
