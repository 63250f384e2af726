/*
 * Holds the running summary of one group of cases in a clustering feature tree. It keeps a case
 * count, per-category counts with cached logs and proportions for categorical data, and
 * per-variable means, variances and non-missing counts for continuous data. Two records combine
 * through merge, which adds the counts, pools means and variances weighted by the non-missing
 * counts, and sets tightness and zta back to -1. Array fields are held by reference, so merge
 * changes the arrays the record was built with; clone gives a copy with its own count, mean and
 * variance arrays.
 */
package com.qualara.ac.acpmml.model.cluster;

import java.io.Serializable;

/**
 * @Title: CFRecord.java
 * @Package com.qualara.ac.acpmml.model.cluster
 * @Description: CF tree节点
 */
public class CFRecord implements Cloneable, Serializable {
    
    //样本数量
    private long nCases = 0;
    
    //首个类别的序号
    private int firstCategory = 1;
    
    //当前节点的紧密度（若为叶节点指的是当前分类的cohesion，若为非叶节点指的是已分类数据的紧密度，理解为所有cohesion的综合）
    private double tightness = -1.0;
    
    //当前节点的特征向量
    private int[] nb = null;
    /**
     * nbLog[i] is log(nb[i]) and nbAddLog[i] is log(nb[i] + 1); only setNb fills them (merge calls
     * setNb), so they are null after either constructor.
     */
    private double[] nbLog = null;
	private double[] nbAddLog = null;
    private double[] mean = null;
    private double[] variance = null;

    //离散变量比例数组集合
    private double[] proportions = null;
    //各离散变量的类别比例
    private double[][] catProps = null; 
    
	//各连续变量非缺失值的个数
	private int[] cntOfNonContMissing;
    //各离散变量非缺失值的个数
    private int[] cntOfNonCatMissing;

	/**
	 * Like tightness, -1 marks a value not yet computed, and merge puts it back to -1.
	 */
	private double zta = -1.0;


    public CFRecord() {

    }

    /**
     * Returns the record to its freshly built state for reuse; catProps and zta are not touched
     * here and keep their values.
     */
    public void clear() {
        nCases = 0;
        firstCategory = 1;
        tightness = -1.0;
        nb = null;
        nbLog = null;
		nbAddLog = null;
        mean = null;
        variance = null;
        proportions = null;
        cntOfNonCatMissing = null;
        cntOfNonContMissing = null;
    }

    /**
     * Keeps the given arrays by reference and assigns nb directly, so nbLog and nbAddLog stay null
     * until setNb runs. The non-missing counts stay null, which makes merge skip pooling of means
     * and variances.
     */
    public CFRecord(long n, double[] mns, double[] vars, int[] nb) {
        this.nCases = n;
        this.mean = mns;
        this.variance = vars;
        this.nb = nb;
    }
    
    /**
     * Also takes the per-variable non-missing counts, which merge needs on both records before it
     * pools means and variances.
     */
    public CFRecord(long n, double[] mns, double[] vars, int[] nb, int[] cntOfNonContMissing, int[] cntOfNonCatMissing) {
        this.nCases = n;
        this.mean = mns;
        this.variance = vars;
        this.nb = nb;
        this.cntOfNonContMissing = cntOfNonContMissing;
        this.cntOfNonCatMissing = cntOfNonCatMissing;
    }

    /**
     * 获取样本数量
     */
    public long getN() {
        return this.nCases;
    }

    public void setN(long n) {
        this.nCases = n;
    }

    public int getFirstCategory() {
        return this.firstCategory;
    }

    public void setFirstCategory(int firstCategory) {
        this.firstCategory = firstCategory;
    }

    public double getTightness() {
        return tightness;
    }

    public void setTightness(double tightness) {
        this.tightness = tightness;
    }

    public int[] getNb() {
        return this.nb;
    }
    
    /**
     * Replaces nb without recomputing nbLog and nbAddLog, so those keep whatever values an earlier
     * setNb gave them.
     */
    public void setCaseNb(int[] nb) {
    	this.nb = nb;
    }

    //设置nb并预先计算log(nb)与log(nb + 1)
    public void setNb(int[] nb) {
        // A zero count gets 0 in nbLog rather than log(0), and its nbAddLog entry is log(1) = 0.
        // Example: nb {3, 0} gives nbLog {ln 3, 0} and nbAddLog {ln 4, 0}. A null nb leaves both
        // log arrays unchanged.
        this.nb = nb;
        if (null != nb) {
        	this.nbLog = new double[nb.length];
        	this.nbAddLog = new double[nb.length];
            for (int i = 0; i < this.nbLog.length; i++) {
    			if (nb[i] > 0) {
                    this.nbLog[i] = Math.log(nb[i]);
                } else {
                    this.nbLog[i] = 0;
                }
    		}
            for (int i = 0; i < this.nbAddLog.length; i++) {
    			int temp = nb[i] + 1;
    			if (temp > 0) {
                    this.nbAddLog[i] = Math.log(temp);
                } else {
                    this.nbAddLog[i] = 0;
                }
    		}
        }
    }

    public double[] getNbLog() {
		return nbLog;
	}

	public double[] getNbAddLog() {
		return nbAddLog;
	}

    /**
     * 连续变量特征向量，理解为每个变量的平均值
     * @return
     */
    public double[] getMean() {
        return mean;
    }
    
    public void setMean(double[] mean) {
    	this.mean = mean;
    }

    /**
     * 连续变量特征向量，包含每个连续变量的方差
     * 数组存储以连续变量在数组中出现的先后顺序排列
     * @return
     */
    public double[] getVariance() {
        return variance;
    }

    public void setVariance(double[] variance) {
        this.variance = variance;
    }

    /**
     * Proportions are built lazily on first read and then cached, so they stay stale if nb or
     * nCases change afterwards; merge resets them when nb is present.
     */
    public double[] getProportions() {
        if ( null == proportions) {
            createProportions();
        }
        return proportions;
    }

    public void setProportions(double[] proportions) {
        this.proportions = proportions;
    }
    
    public int[] getCntOfNonCatMissing() {
        return cntOfNonCatMissing;
    }

    public void setCntOfNonCatMissing(int[] cntOfNonCatMissing) {
        this.cntOfNonCatMissing = cntOfNonCatMissing;
    }
    
    public void setCntOfNonContMissing(int[] cntOfNonContMissing) {
        this.cntOfNonContMissing = cntOfNonContMissing;
    }

    public int[] getCntOfNonContMissing() {
        return cntOfNonContMissing;
    }
    
    public void setNonContMissing(int[] cntOfNonContMissing) {
        this.cntOfNonContMissing = cntOfNonContMissing;
    }

    public double getZta() {
		return zta;
	}

	public void setZta(double zta) {
		this.zta = zta;
	}

	//根据nb与样本数量计算各类别比例
    public void createProportions() {
        // Each proportion is a category count over the total case count, e.g. nb {3, 1} with
        // nCases 4 gives {0.75, 0.25}. With a null nb or zero cases nothing is built, so
        // getProportions keeps returning null.
        if (null != nb && 0 != nCases) {
                proportions = new double[nb.length];
                for (int i = 0; i < nb.length; i++) {
                    proportions[i] = nb[i] / (double) nCases;
                }
        }
    }
    
    public double[] getProportionsOfCatVar(int index) {
        // Returns null when no category proportions were set or the index is past the end of them.
        if (null != catProps && index < catProps.length) {
            return catProps[index];
        }
        return null;
    }
    
    public void setCatProps(double[][] catProps) {
        this.catProps = catProps;
    }

    //和新CFRecord合并，更新各项数据
    public void merge(CFRecord r) {
        // The case count grows first. The category counts of r are then added element by element,
        // so r's nb must be at least as long as this record's nb.
        nCases += r.getN();
        //分类变量更新nb
        int[] rNb = r.getNb();
        if(null != nb) {
            for (int i = 0; i < nb.length; i++) {
                nb[i] += rNb[i];
            }
            // setNb recomputes both log arrays from the summed counts, and clearing proportions
            // makes the next getProportions divide by the new case count.
            setNb(nb);
            proportions = null;
        }
        //连续变量更新variance
        double[] meansj = r.getMean();
        double[] varsj = r.getVariance();
        int[] cntOfNonContMissingJ = r.getCntOfNonContMissing();
        double[] meansc = mean;
        double[] varsc = variance;
        int[] cntOfNonContMissingC = cntOfNonContMissing;
        // Pooling runs only when both records have means, variances and non-missing counts;
        // otherwise this record's means and variances are left as they were.
        if(null != meansj && null != meansc
        && null != varsj  && null != varsc
        && null != cntOfNonContMissingJ && null != cntOfNonContMissingC
        && meansj.length > 0 && varsj.length > 0) {
            for (int k = 0; k < meansj.length; k++) {
                int jn = cntOfNonContMissingJ[k];
                int cn = cntOfNonContMissingC[k];
                int n = jn + cn;
                double newVariance;
                // A variable with no non-missing values in r keeps this record's mean and
                // variance; one with none here takes r's mean and variance unchanged.
                if(cntOfNonContMissingJ.length > 0 && cntOfNonContMissingJ[k] == 0){
                    newVariance = varsc[k];
                }else if(cntOfNonContMissingC.length > 0 && cntOfNonContMissingC[k] == 0){
                    newVariance = varsj[k];
                    mean[k] = meansj[k];
                }else{
                    // Both sums are rebuilt from the means and non-missing counts, with var*count
                    // + mean^2*count as each side's sum of squares. Example: here mean 2, var 1,
                    // count 2, and in r mean 4, var 1, count 2. That gives newSum 12 and squares
                    // 10 + 2 + 32 = 44, with n 4, so the variance is (44 - 144/4) / 4 = 2 and the
                    // mean is 3.
                    double newSum = meansc[k] * cn + meansj[k] * jn;
                    double newSumSqua = newSum * newSum;
                    double SquSumC = varsc[k] * cn + (meansc[k] * cn) * (meansc[k] * cn) / cn;
                    double newSquSum = SquSumC + varsj[k] * jn + meansj[k] * meansj[k] * jn;
                    // The result replaces variance in place, and the mean becomes the pooled mean.
                    newVariance = (newSquSum - newSumSqua / n) / n;
                    mean[k] = newSum / n;
                }
                variance[k] = newVariance;
            }
        }
        //更新非缺失值个数
        int[] rCntOfContMissing = r.getCntOfNonContMissing();
        // The non-missing counts are added only after the pooling loop, because that loop uses
        // each side's counts from before the merge as weights.
        int[] rCntOfCatMissing = r.getCntOfNonCatMissing();
        if(null != cntOfNonContMissing && null != rCntOfContMissing) {
            for (int i = 0; i < cntOfNonContMissing.length; i++) {
                cntOfNonContMissing[i] += rCntOfContMissing[i];
            }
        }
        if(null != cntOfNonCatMissing && null != rCntOfCatMissing) {
            for (int i = 0; i < cntOfNonCatMissing.length; i++) {
                cntOfNonCatMissing[i] += rCntOfCatMissing[i];
            }
        }
        //重置紧密度，待重新计算
        this.tightness = -1.0;
        this.zta = -1.0;
    }
    
    @Override
	public CFRecord clone() {
		// The copy gets its own mean, variance, proportions, nb and non-missing count arrays, so
		// merging into it leaves this record unchanged. The nbLog, nbAddLog and catProps arrays
		// are shared with the original.
		try {
			CFRecord result = (CFRecord) super.clone();
			if(mean != null) {
				result.mean = mean.clone();
			}
			if(variance != null) {
				result.variance = variance.clone();
			}
			if(proportions != null) {
				result.proportions = proportions.clone();
			}
			if(nb != null) {
				result.nb = nb.clone();
			}
			if(cntOfNonContMissing != null) {
				result.cntOfNonContMissing = cntOfNonContMissing.clone();
			}
			if(cntOfNonCatMissing != null) {
				result.cntOfNonCatMissing = cntOfNonCatMissing.clone();
			}
			return result;
		} catch (CloneNotSupportedException e) {
			// Not expected to run, because the class implements Cloneable; callers would get null.
			return null;
		}
	}
}
