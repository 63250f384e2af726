/*
 * Streams scored series as records, one per FieldID key. The map constructor walks a single map,
 * and the Traversable constructor walks each map it yields in turn. getNextRecord builds the
 * following record ahead of time, so hasNext only checks whether one is ready, and next returns it
 * and then advances. Each record's series ID comes from the FieldID's dimension and metric codes,
 * either as plain integer values or decoded through the output variables' encoders.
 */
package com.qualara.ac.tsc.score.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 模型预测输出结果迭代器
 * 除了某个指标的预测值,其他所有字段值通过seriesID获取.
 *
 */
public class ScoredSeriesRecordIterator implements RecordIterator, Progressable {
	private VarList outputVarList = null;

	private boolean isEncoded = true;
	
	private int[] dimMetricFieldIndex = null;
	
	private int valueFieldIndex = -1;
	
	/**
	 * 存储所有序列中某一个时刻的指标的数值.其他所有字段通过seriesID获取.
	 */
	private Map<FieldID, double[]> scoredVals = null;

	/**
	 * This is null when the iterator is built from a single map. Only when it is set can
	 * getNextRecord move on to later maps.
	 */
	Traversable<Map<FieldID, double[]>> scoredValsIter = null;
	private Iterator<FieldID> iter = null;
	
	private ScoredSeriesRecord curRecord = null;
	
	/**
	 * 
	 * @param isEncoded
	 * @param dimMetricFieldIndex 指标字段的索引.
	 * @param valueFieldIndex 当前的预测值字段的索引(多个预测值字段,当前只存储一个)
	 * @param outputVarList
	 * @param scoredValsIter 模型预测结果,按某一时点组织
	 *           未来预测值保存到该数据.只存储当前的某一个指标的预测值.
	 *           与{@link  ScoredSeriesRecord}保持同步
	 */
	public ScoredSeriesRecordIterator (final boolean isEncoded, final int[] dimMetricFieldIndex, final int valueFieldIndex, VarList outputVarList, Map<FieldID, double[]> scoredValsIter) {
		this.outputVarList = outputVarList;
		this.isEncoded = isEncoded;
		this.dimMetricFieldIndex = dimMetricFieldIndex;
		this.valueFieldIndex = valueFieldIndex;
		scoredVals = scoredValsIter;
		Set<FieldID> keySet = scoredValsIter.keySet();
		iter = keySet.iterator();
		// Prefetches the first record, so an empty map makes hasNext false at once.
		getNextRecord();		
	}
	
	
	public ScoredSeriesRecordIterator (final boolean isEncoded, final int[] dimMetricFieldIndex, final int valueFieldIndex, VarList outputVarList, 
			Traversable<Map<FieldID, double[]>> scoredValsIter) {
		this.outputVarList = outputVarList;
		this.isEncoded = isEncoded;
		this.dimMetricFieldIndex = dimMetricFieldIndex;
		this.valueFieldIndex = valueFieldIndex;
		this.scoredValsIter = scoredValsIter;
		// The Traversable must yield at least one map here, since next is called without checking
		// hasNext.
		scoredVals = scoredValsIter.next();
		Set<FieldID> keySet = scoredVals.keySet();
		iter = keySet.iterator();
		getNextRecord();
	}

	@Override
	public boolean hasNext() {
		return curRecord != null;
	}

	@Override
	public Record next() {
		// next does not check hasNext, so after the last record it returns null.
		ScoredSeriesRecord record = curRecord;
		getNextRecord();
		return record;
	}

	@Override
	public float getProgress() {
		// Progress is not tracked and is reported as 0.
		return 0;
	}
	
	
	private void getNextRecord() {
		curRecord = null;
		if (iter.hasNext()) {
			FieldID name = iter.next();
			double[] scoredValues = scoredVals.get(name);
			curRecord = new ScoredSeriesRecord(getSeriesID(name, outputVarList, dimMetricFieldIndex, isEncoded), dimMetricFieldIndex, scoredValues, valueFieldIndex);
		}
		
		// Once the current map is used up, the loop skips empty maps until it finds a key or the
		// Traversable runs out. For example, maps of sizes 2, 0 and 1 give two records from the
		// first map, none from the second, then one from the third.
		if(curRecord == null && scoredValsIter != null) {
			do{
				if(scoredValsIter.hasNext()){
					scoredVals = scoredValsIter.next();
					Set<FieldID> keySet = scoredVals.keySet();
					iter = keySet.iterator();
					if (iter.hasNext()) {
						FieldID name = iter.next();
						double[] scoredValues = scoredVals.get(name);
						curRecord = new ScoredSeriesRecord(getSeriesID(name, outputVarList, dimMetricFieldIndex, isEncoded), dimMetricFieldIndex, scoredValues, valueFieldIndex);
					}
				} else {
					break;
				}
			} while(curRecord == null);
		}
	}
	
	/**
	 * 根据FieldID中的维值和指标值生成序列ID
	 * @param name 
	 * @param varList
	 * @param dimMetricFieldIndex 维值字段和指标字段在数据中的索引
	 * @param isEncoded
	 * @return 
	 */
	private DataVal[] getSeriesID(FieldID name, VarList varList, int[] dimMetricFieldIndex, boolean isEncoded) {
		int[] dimMetricValue = name.getDimMetricValue();
		return getSeriesID(dimMetricValue ,varList, dimMetricFieldIndex, isEncoded);
	}

	/**
	 * 返回一个序列的维值和预测的指标的值，按维值字段和指标字段索引的顺序排列
	 * @param dimMetricValue 维值序列和指标值
	 * @param varList
	 * @param dimMetricFieldIndex
	 * @param isEncoded
	 * @return
	 */
	private static DataVal[] getSeriesID(int[] dimMetricValue, VarList varList, int[] dimMetricFieldIndex, boolean isEncoded) {
		// Each dimension or metric code needs a matching field index, so a length mismatch is
		// raised as an internal error.
		if (dimMetricFieldIndex.length != dimMetricValue.length) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		DataVal[] seriesID = new DataVal[dimMetricFieldIndex.length];
		for (int i=0; i < seriesID.length; i++) {
			Variable var = varList.getVar(dimMetricFieldIndex[i]);

			// Encoded output keeps the raw integer code as an Integer value. Otherwise the
			// variable's encoder decodes the code back to its original value.
			if(isEncoded) {
				seriesID[i] = VarListHelper.toDataVal(Integer.toString(dimMetricValue[i]), VariableStorage.Integer);
			} else {
				seriesID[i] = var.getEncoder().decode(dimMetricValue[i]);
			}
		}

		return seriesID;
	}

}
