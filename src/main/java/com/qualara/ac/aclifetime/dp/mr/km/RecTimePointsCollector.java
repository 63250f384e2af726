/*
 * Gathers, across subjects, the distinct time points of recurrent records, plus each subject's
 * accumulated weight and two index values derived from it, all exposed through getters.
 * updateTimePoint takes one subject's record list at a time and fills the sorted point set and the
 * three subject-keyed maps. merge combines partial collectors, and writeObject/readObject carry
 * the same state field by field in a fixed order. Once the over-limit flag is set, further updates
 * are no-ops and merges add no data.
 */
package com.qualara.ac.aclifetime.dp.mr.km;

import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.RecurrentDataStatus;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * KM纪录的时间点 
 */
public class RecTimePointsCollector implements TimePointsCollector {

	// 纵坐标方向的累计点（其个数受失败点个数限制）
	private TreeSet<Double> yValue = new TreeSet<Double>();
	// 累积权重
	private Map<DataVal, Double> accumulatedWeight = new HashMap<DataVal, Double>();
	 // 满足累计
	private Map<DataVal, Double> satisfingIndexMap = new HashMap< DataVal, Double>();

	/**
	 * Per-subject value derived from satisfingIndexMap: an index of 1 stays 1, 2 or more is
	 * reduced by 1, and -1 (no index found) stays -1.
	 */
	private Map<DataVal, Double> satisfingIndexStarMap = new HashMap< DataVal, Double>();

	/**
	 * Once true, updateTimePoint returns at once and merge adds no data; it is written and read
	 * with the rest of the state.
	 */
	private boolean isOverLimitation = false;
	private DPSettings settings = new DPSettings();

	/**
	 * Cap used only by merge; it stays 0 with the no-argument constructor unless readObject
	 * restores it.
	 */
	private int maxRecurrentTimePoints = 0;


	private static final long serialVersionUID = 1L;

	public RecTimePointsCollector() {

	}

	public RecTimePointsCollector(DPSettings dpSettings) {
		settings = dpSettings;
		maxRecurrentTimePoints = settings.getMaxNumRecurrentTimePoints();
	}

	@Override
	public void updateTimePoint(DataVal subjectID, RecurrentDataStatus status,
			List<double[]> recordList) {
		if (isOverLimitation)
			return;

		// Running sum of begin values in the single-field case, so the point set receives 0, T1,
		// T1+T2, and so on; e.g. values 2 and 3 add 0, 2 and 5.
		double preValue = 0;		
		double cWeight = 0;
		List<Double> recurrentTj = new ArrayList<Double>();
		for (double[] record : recordList) {
			
			// 对于非递归数据，将点直接加入；对于递归数据，将区间内的点加入
			double beginTime = record[settings.getBeginFieldIndex()];

			// 非递归数据 
 			if (settings
					.getEndFieldIndex() == -1)
				yValue.add(preValue);

			// 非递归数据 
			if (settings.getEndFieldIndex() == -1) {
				  
				cWeight += beginTime;
				recurrentTj.add(beginTime);
				preValue += beginTime;
				yValue.add(preValue);
			} else {
				// 递归数据
				double endTime = record[settings.getEndFieldIndex()];
				
				// 计算TJ 和 CWEIGHT
				double tji = endTime - beginTime;
				// With an end field, each record's weight is its interval length, and both
				// endpoints become points instead of a running sum.
				cWeight += tji;
				recurrentTj.add(tji);
				
				yValue.add(beginTime);
				yValue.add(endTime);
			}
			
		}
		
		
		// 保存累计权重 
		
		accumulatedWeight.put(subjectID, cWeight);
		
		// 计算指定累计权重 和指定累计权重的星号   根据 累计t、累计权重 的最小值、最大值三者的关系 
		double satisfiedIndex=-1;			/// 指定累计权重的索引号 
		double satisfiedIndexStart=-1;	// 指定累计权重的星号
		
		double temValue = 0;
		// Finds the first position i+1 where the sum of the first i+1 weights is below the total
		// but adding the next weight reaches it. For weights 2, 3, 5 (total 10), i=0 gives 2 and
		// 5, which fails; i=1 gives 5 and 10, so the index is 2 and its star value is 1. With
		// fewer than two records the loop does not run and both stay -1.
		for( int i=0; i<recurrentTj.size()-1 	; i++)
		{
			// 判断累计的权重是否满足条件
			temValue+= recurrentTj.get(i);
			if( temValue < cWeight &&  temValue+recurrentTj.get(i+1) >= cWeight )
			{
				satisfiedIndex = i+1;
				break;
			}		
		}
		
		satisfingIndexMap.put( subjectID, satisfiedIndex);
		
		// satisfiedIndexStart  指定累计权重的星号 = 满足累计权重下标  ->  星号 
		
		if(1.0==satisfiedIndex )
		{
			satisfiedIndexStart = 1.0;
		}else if( 	satisfiedIndex >= 2.0  	)
		{
			// 下标减 1
			satisfiedIndexStart = satisfiedIndex - 1.0 ; 
		}
		satisfingIndexStarMap.put( subjectID, satisfiedIndexStart );		
		
		
		 

		
		// 累计点个数达到失败点个数上限时，设置超出限制
		if (yValue.size() >= settings.getMaxNumFailureTimePoints())
			isOverLimitation = true;
	}

	/**
	 * This interval-status overload does nothing here; all updates arrive through the recurrent
	 * overload.
	 */
	@Override
	public void updateTimePoint(StatusType status, double beginTime,
			double endTime, double frequency) {
		// not run
	}

	@Override
	public int getNMerged() {
		return 0;
	}
 
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// 参数
		dataOutput.writeInt(maxRecurrentTimePoints);
		// Field order here must match readObject exactly; settings itself is not written.
		dataOutput.writeBoolean(isOverLimitation);

		// y 方向累计点
		DPUtils.writeDoubleTreeSet(yValue, dataOutput);

		// 累计权重
		DPUtils.writeDataValDoubleMap(accumulatedWeight, dataOutput);
		
		//指定累计权重
		DPUtils.writeDataValDoubleMap(satisfingIndexMap, dataOutput);
		
		// 指定累计权重星号
		DPUtils.writeDataValDoubleMap(satisfingIndexStarMap, dataOutput);
		 
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// 参数
		maxRecurrentTimePoints = dataInput.readInt();
		isOverLimitation = dataInput.readBoolean();
		

		// 累计点
		yValue = DPUtils.readDoubleTreeSet(dataInput);

		// 累计权重
		accumulatedWeight = DPUtils.readDataValDoubleMap(dataInput);

		// 指定累计权重
		satisfingIndexMap = DPUtils.readDataValDoubleMap(dataInput);
		
		// 指定累计权重星号
		satisfingIndexStarMap = DPUtils.readDataValDoubleMap( dataInput );
		
		 

		return this;
	}

	@Override
	public void merge(TimePointsCollector other) {
		// The cast requires other to be this same class; any other collector type throws
		// ClassCastException.
		RecTimePointsCollector timePointsCollector = (RecTimePointsCollector) other;
		if( timePointsCollector.isOverLimitation() )
			isOverLimitation = true;
		
		// Data is combined only while neither side is over the limit. The size check below runs
		// either way, and it uses maxRecurrentTimePoints, not the failure-point cap that
		// updateTimePoint checks.
		if (!isOverLimitation) {
	 
			Map<DataVal, Double>  tempDataVal=null;
			//累计纵坐标列表
			yValue.addAll(timePointsCollector.yValue);
			
			//累计权重
			tempDataVal = timePointsCollector.accumulatedWeight;
			accumulatedWeight = DPUtils.mergeDataValMap(accumulatedWeight, tempDataVal);
			
			
			//指定累计权重
			tempDataVal = timePointsCollector.satisfingIndexMap;
			satisfingIndexMap = DPUtils.mergeDataValMap(satisfingIndexMap, tempDataVal);
		 
			
			//指定累计权重星号
			tempDataVal = timePointsCollector.satisfingIndexStarMap;
			satisfingIndexStarMap = DPUtils.mergeDataValMap(satisfingIndexStarMap, tempDataVal);
		 
		}

		// 设置和递归时间点个数相关的limitation
		if ( yValue.size()> maxRecurrentTimePoints )
			isOverLimitation = true;

	}

	@Override
	public RecTimePointsCollector clone() {
		RecTimePointsCollector obj = null;
		// Returns an empty collector sharing the same settings; collected points and maps are not
		// copied.
		obj = new RecTimePointsCollector(settings);
		return obj;
	}

	@Override
	public String getInstanceClassName() {
		return RecTimePointsCollector.class.getName();
	}

	//纵坐标 =  T1, T1+T2, T1+T2+T3等
	public double[] getRecurrentTimePoint() {
		// Array built from the sorted point set.
		return DPUtils.treeSetToArray(yValue);
	}

	// 累计权重
	public Map<DataVal, Double> getCWeight() {
		// These getters return the live maps, so changes by callers affect this collector.
		return accumulatedWeight;
	}
	
	public Map<DataVal, Double> getSpecifiedIndex() {
		return satisfingIndexMap;
	}
	
	public Map<DataVal, Double> getSpecifiedIndexStar() {
		return satisfingIndexStarMap;
	}

	@Override
	public void calculator() {
		// empty

	}

	public boolean isOverLimitation() {
		return isOverLimitation;
	}

	public void setOverLimitation(boolean isOverLimitation) {
		this.isOverLimitation = isOverLimitation;
	}

}
