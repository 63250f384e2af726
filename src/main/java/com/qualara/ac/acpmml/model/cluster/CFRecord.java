/*
 * Holds one cluster's summary: case count, per-category counts nb with cached logarithms, and
 * per-variable means, variances and non-missing counts for continuous variables, plus non-missing
 * counts for categorical variables and category proportions. setNb fills the log caches, and
 * getProportions derives proportions lazily from nb and nCases. merge folds another record into
 * this one in place, pooling means and variances per variable and resetting tightness and zta to
 * -1 so they are recomputed. Arrays are held by reference, so anything passed in or read out is
 * shared with the record until clone copies it.
 */
package com.qualara.ac.acpmml.model.cluster;

/**
 * 聚类CF值相关信息
 */
public class CFRecord implements Cloneable {
	
	// 案例总数
	private long nCases = 0;
	
	// 模型中第一个分类变量类别，默认设为1
	private int firstCategory  = 1;
	// 类对应的紧致度，默认设为-1，表示紧致度未初始化
	private double tightness = -1;
	
	// 类里每个连续性属性变量均值
	private double[] mean = null;
	// 类里每个连续性属性变量方差
	private double[] variance = null;
	
	// 各类别的个案数
	private int[] nb = null;
	// 自然对数nb
	private double[] nbLog = null;
	//  ln(nb+1)
	private double[] nbAddLog = null;
	// 各类别所占比例，由nb和nCases计算
	private double[] proportions = null;
	
	// 分类属性变量每个类别的比例，按变量下标存在数组里
	private double[][] catProps = null;
	
	// 记录连续性和分类型属性中非missing值的个数
	private int[] cntOfNonContMissing;
	private int[] cntOfNonCatMissing;
	
	// zta值，初始化为-1表示未计算
	private double zta = -1;
	
	// 缺省构造函数
	public CFRecord() {}
	
	// 清空类所有的变量值
	public void clear() { 
		// Resets fields to the default-constructed state; zta and catProps are left as they are.
		nCases = 0;
		firstCategory  = 1;
		tightness = -1;
		nb = null;
		nbLog = null;
		nbAddLog = null;
		mean = null;
		variance = null;
		proportions = null;
		cntOfNonCatMissing = null;
		cntOfNonContMissing = null;
	}
	
	// 带参构造函数，nb是各类别个案数
	public CFRecord(long n, double []mns, double []vars, int []nbs) {
		// Arrays are stored as given, not copied; nbLog and nbAddLog stay null until setNb runs.
		nCases = n;
		mean = mns;
		variance = vars;
		nb = nbs;
	}
	
	// 带参构造函数，另带连续型和分类型属性的非missing值个数
	public CFRecord(long n, double []mns, double []vars, int []nbs, int[] cntMisContVal, int[] cntMisCatVal) {
		nCases = n;
		mean = mns;
		variance = vars;
		nb = nbs;
		cntOfNonContMissing = cntMisContVal;
		cntOfNonCatMissing = cntMisCatVal; 
	}
	
	public long getN() {
		return nCases;
	}
	
	public void setN(long n) {
		this.nCases = n;
	}
	
	public int getFirstCategory() {
		return firstCategory;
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
		return nb;
	}
	
	// 只设置nb，不计算对数值
	public void setCaseNb(int[] nb) {
		this.nb = nb;
	}
	
	/**
	 * When nb is null only the reference is replaced, and the previous nbLog and nbAddLog are
	 * kept.
	 */
	public void setNb(int[] nb) {
		this.nb = nb;
		// 新加入数，重新计算log值
		if (null != nb) {
			// Each entry gets ln(nb[i]) and ln(nb[i]+1), or 0 where the argument is not positive;
			// e.g. nb = {0, 3} gives nbLog {0, ln 3} and nbAddLog {0, ln 4}.
			nbLog = new double[nb.length];
			nbAddLog = new double[nb.length];
			for (int i = 0; i < nbLog.length; i++) {
				if (nb[i] > 0) {
					nbLog[i] = Math.log(nb[i]);
				}
				else {
					nbLog[i] = 0.0;
				}
			}
			for (int i = 0; i < nbAddLog.length; i++) {
				int temp = nb[i] + 1;
				if (temp > 0) {
					nbAddLog[i] = Math.log(temp);
				}
				else {
					nbAddLog[i] = 0.0;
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
	
	public double[] getMean() {
		return mean;
	}
	
	public void setMean(double []mean) {
		this.mean = mean;
	}
	
	public double[] getVariance() {
		return variance;
	}
	
	public void setVariance(double []variance) {
		this.variance = variance;
	}
	
	/**
	 * Computed on first call; stays null while nb is null or nCases is 0.
	 */
	public double[] getProportions() {
		if (null == proportions) {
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
	
	// 由nb和nCases计算各类别的比例
	public void createProportions() {
		// Each entry is nb[i]/nCases in floating point, e.g. nb {2, 3} with nCases 5 gives {0.4,
		// 0.6}; null nb or zero nCases leaves proportions unchanged.
		if (null != nb && 0 != nCases) {
			proportions = new double[nb.length];
			for (int i = 0; i < nb.length; i++) {
				proportions[i] = (double)nb[i]/ nCases;
			}
		}
	}
	
	// 返回指定分类型变量在这个类中各类别的比例，下标越界时返回null
	public double[] getProportionsOfCatVar(int index) {
		// Returns the stored inner array itself, so a caller's changes show up in this record.
		if (null != catProps && index < catProps.length) {
			return catProps[index];
		}
		else {
			return null;
		}
	}
	
	public void setCatProps(double[][] catProps) {
		this.catProps = catProps;
	}
	
	/**
	 * 合并两个类：累加个案数、nb和非missing值个数，更新连续型变量方差，
	 * 并重置紧致度和zta
	 * @param r 	要合并的类
	 */
	public void merge(CFRecord r) {
		nCases += r.getN();
		
		int[] rNb = r.getNb();
		// Counts are summed over this record's nb length, then setNb rebuilds the log caches;
		// proportions is cleared so the next read recomputes it with the new nCases.
		if (null != nb) {
			for (int i = 0; i < nb.length; i++) {
				nb[i] += rNb[i];
			}
			setNb(nb);
			proportions = null;
		}
		
		// 因为缺失值原因，每个属性变量的样本数不同，更新连续型记录
		// 新要合并的类中的连续性属性
		double []meansj = r.getMean();
		double []varsj = r.getVariance();
		int[] cntOfNonContMissingJ = r.getCntOfNonContMissing();
		
		// 当前的连续型记录
		double []meansc = mean;
		double []varsc = variance;
		int[] cntOfNonContMissingC = cntOfNonContMissing;
		
		// If any continuous array is missing on either side, means and variances stay unchanged.
		if (null == meansj || null == meansc || null == varsj || null == varsc || null == cntOfNonContMissingJ 
				|| null == cntOfNonContMissingC || meansj.length <= 0 || varsj.length <= 0) {
			// 无合并内容
		}
		else {
			// 逐个连续型变量
			for (int k = 0; k < meansj.length; k++) {
				// jn and cn are the counts from before this merge; the count arrays are summed
				// only after this loop.
				int jn = cntOfNonContMissingJ[k];
				int cn = cntOfNonContMissingC[k];
				
				int n = jn + cn; 
				
				double num = 0;
				// If the other record has no values for variable k, this record's mean and
				// variance are kept; if this one has none, the other's are taken.
				if(cntOfNonContMissingJ.length > 0 && cntOfNonContMissingJ[k] == 0) {
					// 当前变量missing 剔除
					num = varsc[k];
				}
				else if (cntOfNonContMissingC.length > 0 && cntOfNonContMissingC[k] == 0) {
					// 当前变量missing 剔除
					num = varsj[k];
					mean[k] = meansj[k];
				}
				else{
					// With cn = 2, mean 1, variance 1 and jn = 2, mean 3, variance 1: newSum = 8,
					// sums of squares 4 and 20, variance = (24 - 64/4)/4 = 2, mean = 2; variances
					// are treated as divided by the count.
					double newSum = (meansc[k] * cn) + (meansj[k] * jn); // 根据均值计算和
					double newSumSqua = newSum * newSum;  // 和的平方
				
					// (meansc*cn)^2/cn equals cn*meansc^2, so this is cn times (variance + mean
					// squared), the raw sum of squares.
					double SquSumC = (varsc[k] * cn) + ((meansc[k] * cn) * (meansc[k] * cn))/cn; // 当前类的平方和
					double newSquSum = SquSumC + varsj[k] * jn + meansj[k] * meansj[k] * jn;	 // 加上新类的平方和
					
					num = (newSquSum - newSumSqua/n);
					num = num/n;
					mean[k] = newSum / n;
				}
				variance[k] = num;
			}
			
		}
		
		// 合并连续型和分类型属性中非缺失值的数目
		int[] rCntOfContMissing = r.getCntOfNonContMissing();
		int[] rCntOfCatMissing = r.getCntOfNonCatMissing();
		if (null != cntOfNonContMissing && null != rCntOfContMissing) {
			for (int i = 0; i < cntOfNonContMissing.length; i++) {
				cntOfNonContMissing[i] += rCntOfContMissing[i];
			}
		}
		
		if (null != cntOfNonCatMissing && null != rCntOfCatMissing) {
			for (int i = 0; i < cntOfNonCatMissing.length; i++) {
				cntOfNonCatMissing[i] += rCntOfCatMissing[i];
			}
			
		}
		
		// 合并后需要重新计算这些值
		tightness = -1;
		zta = -1;
	}
	
	@Override
	public CFRecord clone(){
		try {
			// super.clone copies array references; the arrays below are then copied, while nbLog,
			// nbAddLog and catProps stay shared with this record.
			CFRecord result = (CFRecord)super.clone();
			if (mean!=null) {
				result.mean = mean.clone();
			}
			if (variance!=null) {
				result.variance = variance.clone();
			}
			if (proportions!=null) {
				result.proportions = proportions.clone();
			}
			if (nb!=null) {
				result.nb = nb.clone();
			}
			if (cntOfNonContMissing!=null) {
				result.cntOfNonContMissing = cntOfNonContMissing.clone();
			}
			if (cntOfNonCatMissing!=null) {
				result.cntOfNonCatMissing = cntOfNonCatMissing.clone();
			}
			
			return result;
		}
		catch (CloneNotSupportedException e) {
			// Not reached in practice, since the class implements Cloneable.
			return null;
		}
	}

}
