/*
 * Describes one cluster of a clustering model: its id, name, size, distance figures and place in a
 * CF tree leaf, plus the CFRecord holding its summary statistics. The per-variable readers look up
 * means, variances and category proportions in that record by the variable's position.
 */
package com.qualara.ac.acpmml.model.cluster;

import com.qualara.ac.acbase.tuple.IIPair;

import java.io.Serializable;

/**
 * 
 * @Description: 聚类类别中心
 */
public class ClusterStats implements Serializable {
	//保存每类的特征向量、紧密度等信息
	private CFRecord cfrecord = null;
    //该聚类的id
	private String id = null;
	//该聚类的名称
    private String name = null;
    //该聚类的数量
    private int size = 0;
    //聚类的平均距离
    private double meanClusterDistance;
    //距离阈值
    private double distanceThreshold = -1;

	//聚类在CF Tree叶节点中的位置
    private IIPair position = null;


    public ClusterStats() {

    }

    public ClusterStats(String pid, String pname, int psize) {
        this.id = pid;
        this.name = pname;
        this.size = psize;
    }
    
    public CFRecord getCfrecord() {
    	return cfrecord;
    }
    
    public void setCfrecord(CFRecord cfrecord) {
    	this.cfrecord = cfrecord;
    }
    
    /**
     * 获取聚类id
     */
    public String getId() {
        return this.id;
    }
    /**
     * 设置聚类id
     */
    public void setId(String id) {
        this.id = id;
    }
    
    /**
     * 获取聚类名称
     */
    public String getName() {
        return this.name;
    }
    /**
     * 设置聚类名称
     */
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * 获取聚类大小
     */
    public int getSize() {
        return this.size;
    }
    /**
     * 设置聚类大小
     */
    public void setSize(int size) {
        this.size = size;
    }

    public double getMeanClusterDistance() {
        return meanClusterDistance;
    }

    public void setMeanClusterDistance(double meanClusterDistance) {
        this.meanClusterDistance = meanClusterDistance;
    }

    public double getDistanceThreshold() {
        return distanceThreshold;
    }

    public void setDistanceThreshold(double distanceThreshold) {
        this.distanceThreshold = distanceThreshold;
    }

    public IIPair getPosition() {
        return this.position;
    }
    public void setPosition(IIPair position) {
        this.position = position;
    }
    
    //获取连续变量index处的mean
    public double getMeanOfContVar(int index) {
    	double value = 0;
    	// Requires a CFRecord to be set; returns 0 when the record has no means or the index is
    	// past their end.
    	double[] mean = getCfrecord().getMean();
    	if (null != mean && index < mean.length) {
    		value = mean[index];
    	}
    	return value;
    }
    
    //获取连续变量index处的Variance，按(N-1)/N缩放
    public double getVarianceOfContVar(int index) {
    	double value = 0;
    	double[] variance = getCfrecord().getVariance();
    	if (null != variance && index < variance.length) {
    		// The stored variance is scaled by (N - 1) / N using the record's case count, e.g.
    		// variance 2 with N = 4 gives 1.5. Returns 0 when no variance array is set or the
    		// index is past its end.
    		value = variance[index] * ((getCfrecord().getN() - 1.0) / getCfrecord().getN());
    	}
    	return value;
    }
    
    //获取离散变量index处的比例
    public double[] getProportionsOfCatVar(int index) {
    	// Unlike the mean and variance readers, this one accepts a missing CFRecord and returns
    	// null.
    	if( null != cfrecord ) {
    		return cfrecord.getProportionsOfCatVar(index);
    	}
    	return null;
    }
}
