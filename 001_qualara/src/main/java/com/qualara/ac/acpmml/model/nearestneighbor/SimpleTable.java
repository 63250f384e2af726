package com.qualara.ac.acpmml.model.nearestneighbor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Simple Inline Table类
 */
public class SimpleTable  implements Serializable {
	/** 表格字段名称 **/
	private List<String> names;
	/** 矩阵数据 **/
	private List<RowNode> rowList;
	/** 元素值 **/
	private Map<String, String> metaData;

	/**
	 * SimpleTable构造函数
	 */
	public SimpleTable()
	{
		// All three start empty, so getters return empty collections before anything is set.
		names = 	new ArrayList<String>();
		rowList = new ArrayList<RowNode>();
		metaData= new HashMap<String, String>();
	}


	/**
	 * <es: 设置SimpleTable数据名称/>
	 * <br> <en: Sets SimpleTable data names ./>
	 * @param names see
	 * {@link #names}
	 */
	public void setNames(List<String> names) {
		this.names = names;
	}

	/**
	 * <es: 获得SimpleTable数据名称/>
	 * <br> <en: Returns SimpleTable data names ./>
	 * @return List <String>
	 */
	public List<String>getNames(){
		return names;
	}

	/**
	 * <es: 添加SimpleTable一行数据/>
	 * <br> <en: Adds a row to the SimpleTable data values ./>
	 * @param row see
	 * {@link #rowList}
	 */
	public void setRowValues(RowNode row)
	{
		// Despite its name, this appends one row and does not replace the rows already there.
		this.rowList.add(row);
	}

	/**
	 * <es: 获取SimpleTable数据的值/>
	 * <br> <en: Get the SimpleTable data values ./>
	 * @return List <RowNode>
	 */
	public List<RowNode> getRowValues()
	{
		return rowList;
	}

	/**
	 * <es: SimpleTable 元数据/>
	 * <br> <en: Metadata in SimpleTable ./>
	 */
	public void setMetaData(String name, String value){
		// A repeated name overwrites the earlier value.
		metaData.put(name, value);
	}

	/**
	 * <es:获得SimpleTable 元数据/>
	 * <br> <en: Metadata in SimpleTable ./>
	 */
	public Map<String, String> getMetaData(){
		// This is the live map, not a copy.
		return metaData;
	}
}
