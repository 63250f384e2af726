/*
 * Holds one cluster's label, its feature-mean center, its representative series records and a set
 * of series ID strings. It measures how far a record lies from the center or from the nearest
 * representative. Every distance uses the final distanceMeasure field, which is fixed to
 * EUCLIDEAN, and is passed to Distance.getDistance. seriesIDSet mirrors the IDs in
 * seriesRecordList so containSeriesID can look them up quickly, and only addRepresentSeries and
 * readObject keep the two in step. Serialization writes the label, records, means and string ID
 * set in that order, and readObject reads them back in that same order.
 */
package com.qualara.ac.tse.cluster;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.tse.base.RepSeriesRecord;
import com.qualara.ac.tse.settings.DistMeasureMethod;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClusterRespresentSeries implements ACSerializable{

	private static final long serialVersionUID = -2500639092834446081L;

	// 簇的标签
	String clusterLabel;
	
	
	// 每个簇的代表序列
	List<RepSeriesRecord> seriesRecordList = new ArrayList<RepSeriesRecord>(2);
	
	// 每个簇所有代表序列的ID
	Set<SeriesID> seriesIDSet = new HashSet<SeriesID>(2);
	/**
	 * Only this set and the label, records and means are serialized; seriesIDSet is not written,
	 * and readObject rebuilds it from the restored records.
	 */
	Set<String> allSeriesIDSet =  new HashSet<String>(2);
	
	// 簇的特征均值
	double[] featMeans;	
	
	// 选择何种距离度量
	final DistMeasureMethod distanceMeasure = DistMeasureMethod.EUCLIDEAN;

	
	public ClusterRespresentSeries(){
	}
	
	public ClusterRespresentSeries(DistMeasureMethod distMeasure, String clusterLabel, double[] featMeans){
		this.clusterLabel = clusterLabel;
		// The array is kept by reference, not copied, so later writes to the caller's array move
		// this cluster's center.
		this.featMeans = featMeans;
	}
	
	public ClusterRespresentSeries(DistMeasureMethod distMeasure, String clusterLabel, double[] featMeans, Set<String> allSeriesID){
		this.clusterLabel = clusterLabel;
		this.featMeans = featMeans;
		// The caller's set is stored by reference, so a later readObject on this object clears and
		// refills that same set; if the set is null, readObject replaces it.
		this.allSeriesIDSet = allSeriesID;
	}
		
	// 获取当前序列与簇中心（特征均值）的距离
	public double  getDistWithCenter(RepSeriesRecord record){
		
		// featMeans must be set first, by the three- or four-argument constructor or by
		// readObject, because the no-argument constructor leaves it null.
		double result = Distance.getDistance(featMeans, record.getFeatures(), distanceMeasure);
	
		return result;
	}
	
	/**
	 * 
	 * 计算代表序列与簇中各代表序列的最短距离
	 * @param record		当前序列
	 * @return
	 */
	public double getMinDistWithRepresents(RepSeriesRecord record){
		// Starting at positive infinity means an empty representative list returns infinity;
		// otherwise the smallest distance wins, e.g. distances 3.0 and 1.5 give 1.5.
		double result = Double.POSITIVE_INFINITY;
		
		for (RepSeriesRecord represent : seriesRecordList) {
			double dist = Distance.getDistance(represent.getFeatures(), record.getFeatures(), distanceMeasure);
			if(dist < result)
				result = dist;
		}
		
		return result;
	}
	
	
	/**
	 * 向簇中添加代表序列
	 * @param record
	 */
	public void addRepresentSeries(RepSeriesRecord record){
		
		// A duplicate is kept twice in the list but only once in the set, so adding the same
		// series twice makes getNumOfRepresentSeries return 2 while the set holds one ID.
		seriesRecordList.add(record);
		seriesIDSet.add(record.getSeriesID());
	}
	
	/**
	 * 根据序列ID判断当前序列是否为簇中的代表序列
	 * @param seriesID
	 * @return boolean
	 */
	public boolean containSeriesID(SeriesID seriesID){
		return seriesIDSet.contains(seriesID);
	}
	
	/**
	 * 序列化实现函数
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		
     ACSerializationUtils.writeString(clusterLabel, dataOutput);
		
		ACSerializationUtils.writeObjectList(RepSeriesRecord.class, seriesRecordList, dataOutput);
		
		ACSerializationUtils.writeDoubleArray(featMeans, dataOutput);
		
		// The set is copied into a list because writeStringList takes a list; the written order
		// follows HashSet iteration and carries no meaning.
		List<String> allSeries = new ArrayList<>();
		allSeries.addAll(allSeriesIDSet);
		ACSerializationUtils.writeStringList(allSeries, dataOutput);
	}

	/**
	 * 反序列化实现函数
	 */
	@Override
	public ClusterRespresentSeries readObject(DataInput dataInput)
			throws IOException {
		
		clusterLabel = ACSerializationUtils.readString(dataInput);
		
		seriesRecordList = ACSerializationUtils.readObjectArrayList(RepSeriesRecord.class, dataInput);
		// seriesIDSet is not in the stream, so it is cleared and refilled from the restored
		// records to keep containSeriesID consistent with them.
		seriesIDSet.clear();
		for (RepSeriesRecord record : seriesRecordList)
			seriesIDSet.add(record.getSeriesID());
		
		featMeans = ACSerializationUtils.readDoubleArray(dataInput);

		List<String> allSeries = ACSerializationUtils.readStringArrayList(dataInput);
		// This handles a null set given to the four-argument constructor; otherwise the existing
		// set object is emptied and reused.
		if(allSeriesIDSet == null)
			allSeriesIDSet = new HashSet<String>();
		else
			allSeriesIDSet.clear();
			
		allSeriesIDSet.addAll(allSeries);
		return this;
	}


	public String getClusterLabel() {
		return clusterLabel;
	}


	public List<RepSeriesRecord> getSeriesRecordList() {
		// This returns the live list, so records added through it bypass seriesIDSet and
		// containSeriesID will not find them.
		return seriesRecordList;
	}


	public double[] getFeatMeans() {
		return featMeans;
	}


	public DistMeasureMethod getDistanceMeasure() {
		return distanceMeasure;
	}

	public int getNumOfRepresentSeries(){	
		return seriesRecordList.size();
	}

	public Set<String> getAllSeriesIDSet() {
		return allSeriesIDSet;
	}
	
}
