package com.qualara.ac.acpmml.model.nearestneighbor;

import java.io.Serializable;

/**
 *  <es: 知识背景类/>
 * <br> <en: Knowledge background category./>
 */
public class KNNTrainingInstances  implements Serializable{

	/** 所有字段是否变换 */
	private boolean isTransFormed;

	/** 字段数量 */
	private int fieldCount;

	/** 记录数量 */
	private int recordCount;

	/** 知识背景字段数据 */
	private KNNInstanceFields instFields;

	/** 训练数据 */
	private KNNInlineTable trainData;

	/** 构造函数 */
	public KNNTrainingInstances(){
		// An empty holder: counts are zero and the field set and table stay null until their
		// setters are called.
		isTransFormed = false;
		fieldCount = 0;
		recordCount = 0;
		instFields  = null;
		trainData  = null;
	}

	/**
	 * <es: 设置是否转换所有字段/>
	 * <br> <en: Sets if all fields are transformed./>
	 * @param isTransFormed see {@code isTransFormed}
	 */
	public void setTransFormed(boolean isTransFormed) {
		this.isTransFormed = isTransFormed;
	}

	/***
	 * <es: 获得是否转换所有字段/>
	 * <br> <en: Returns if all fields are transformed./>
	 * @return boolean
	 */
	public boolean getTransFormed(){
		return this.isTransFormed;
	}


	/**
	 * <es: 设置字段数据/>
	 * <br> <en: Sets fieldcount ./>
	 * @param fieldCount see {@code fieldCount}
	 */
	public void setFieldCount(int fieldCount) {
		// The count is stored as given and is not checked against the inline table.
		this.fieldCount = fieldCount;
	}

	/**
	 * <es: 返回字段数量/>
	 * <br> <en: Returns the fieldCount ./>
	 * @return int
	 */
	public int getFieldCount(){
		return fieldCount;
	}

	/**
	 * <es: 设置记录数/>
	 * <br> <en: Sets recordCount ./>
	 * @param recordCount see {@code recordCount}
	 */
	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	/**
	 * <es: 返回记录数/>
	 * <br> <en: Returns recordCount ./>
	 * @return int
	 */
	public int getRecordCount(){
		return recordCount;
	}

	/**
	 * <es: 设置导出的变量集合/>
	 * <br> <en: Sets instFields ./>
	 * @param instFields see {@code instFields}
	 */
	public void setInstanceFields(KNNInstanceFields instFields) {
		this.instFields = instFields;
	}

	/**
	 * <es: 返回所有导出的变量的集合/>
	 * <br> <en: Returns instFields ./>
	 * @return KNNInstanceFields
	 */
	public  KNNInstanceFields  getInstanceFields(){
		return instFields;
	}

	/**
	 * <es: 设置模型的训练数据/>
	 * <br> <en: Sets trainData ./>
	 * @param trainData see {@code trainData}
	 */
	public void setInlineTable(KNNInlineTable trainData) {
		// The table is kept by reference; the record count is not updated from it.
		this.trainData = trainData;
	}

	/**
	 * <es: 返回所有记录的知识背景的数据/>
	 * <br> <en: Returns trainData ./>
	 * @return KNNInlineTable
	 */
	public  KNNInlineTable  getInlineTable(){
		return trainData;
	}

}
