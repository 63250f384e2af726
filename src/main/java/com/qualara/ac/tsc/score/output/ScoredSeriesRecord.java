/*
 * Exposes one scored series as a record. The value field returns all forecast points as a list of
 * reals, with missing doubles turned into null reals. Every other field is found among the series
 * ID values by its position in dimMetricFieldIndex.
 */
package com.qualara.ac.tsc.score.output;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 模型预测输出结果数据记录
 */
public class ScoredSeriesRecord implements Record {
	
	/**
	 * 序列ID,是一个序列维值的数组,与原数据序列相同.
	 */
	private DataVal[] seriesID;
	
	/**
	 * 指标字段的索引.在"getField(int fieldIndex)"中如果不是获取指标字段的值,需要通过seriesID获取序列ID的维值
	 * 需要本类和创建本类实例的地方是同步的.
	 */
	private int[] dimMetricFieldIndex = null;
	
	/**
	 * 序列的数值.这里预测值是个 ListVal.是某个序列某个指标在多个数据点上的预测值,
	 * 与原数据序列数值相同.
	 */
	private ListVal seriesVals = null;
	
	/**
	 * 序列数值的索引，需要这个类和创建这个类实例的地方是同步的
	 */
	private int valueIndex = -1;
	
	/**
	 * 
	 * @param seriesID 存储对应的序列ID
	 * @param dimMetricFieldIndex 存储指标所对应的数据字段
	 * @param ScoredSeriesData 存储指标在各数据点间的数值
	 * @param valueIndex
	 */
	public ScoredSeriesRecord(DataVal[] seriesID, int[] dimMetricFieldIndex, double[] ScoredSeriesData, int valueIndex) {

		this.seriesID = seriesID;
		this.dimMetricFieldIndex = dimMetricFieldIndex;
		
		int valLen = ScoredSeriesData.length;
		List<DataVal> values = new ArrayList<DataVal>();
		for(int i = 0; i < valLen; ++i) {
			// A missing point becomes a null RealVal so the list keeps one element per point. For
			// example, {1.5, missing, 2.0} gives three elements, with the middle one null.
			if (MissingValue.isMissing(ScoredSeriesData[i])) {
				RealVal dataVa = RealVal.makeNull();
				values.add(dataVa);
			} else {
				values.add(new RealVal(ScoredSeriesData[i]));
			}

		}
		seriesVals = new ListVal(DataVal.DataType.REAL,values);
		
		this.valueIndex = valueIndex;
	}
	

	@Override
	public DataVal getField(int fieldIndex) {
		if(fieldIndex == valueIndex) {
			return seriesVals;
		}
		
		int i;
		// The empty loop stops at the first position holding fieldIndex. fieldIndex must appear in
		// dimMetricFieldIndex, because seriesID has the same length and is read at that position.
		for (i=0; i< dimMetricFieldIndex.length && dimMetricFieldIndex[i] != fieldIndex; i++);
		return seriesID[i];
	}

	@Override
	public int getNumFields() {
		// The one extra field is the value list.
		return 1 + seriesID.length;
	}

}
