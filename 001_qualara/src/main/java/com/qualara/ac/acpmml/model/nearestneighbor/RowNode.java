package com.qualara.ac.acpmml.model.nearestneighbor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <es: 每一行数据/>
 * <br> <en: The calculation class that related to the  rowValue of whole table process./>
 *
 */
public class RowNode implements Serializable {
	/** 每一行数据 **/
	private ArrayList<String> rowList; // rowValue

	/** <es: 构造函数/>
	 * <br> <en: constrction function/>
	 * */
	public RowNode()
	{
		// Starts empty so getRowValue never returns null unless null is passed to setRowValue.
		rowList = new ArrayList<String>();
	}

	/**
	 * <es: 设置行数据/>
	 * <br> <en: Sets the row Value ./>
	 */
	public void setRowValue(ArrayList<String> rowList){
		// The caller's list is kept as-is, not copied.
		this.rowList = rowList;
	}

	/**
	 * <es:  获得行数据/>
	 * <br> <en: Returns the row Value ./>
	 */
	public List<String> getRowValue(){
		return rowList;
	}
}
