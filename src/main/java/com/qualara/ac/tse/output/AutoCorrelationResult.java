/*
 * Holds the result of one autocorrelation or partial autocorrelation computation: the correlation
 * type, the maximum lag, the per-lag values, their standard errors with the method that produced
 * them, and confidence bounds. The setters store the given arrays by reference, and the getters
 * hand back those same arrays. The exception is setConfInterval, which reshapes two parallel bound
 * arrays into a list with one {lower, upper} pair per index.
 */
package com.qualara.ac.tse.output;

import com.qualara.ac.tse.settings.StdErrorMethod;
import com.qualara.ac.tse.settings.TypeOfCorrelation;

import java.util.ArrayList;
import java.util.List;

/**
 * 自相关结果
 */
public class AutoCorrelationResult {
	/**
	 * correlation type
	 */
	private TypeOfCorrelation typeOfCorrelation;
	/**
	 * 最大lag
	 */
	private int maxLag;
	/**
	 * ACF/PCF 值
	 */
	private double[] values;
	/**
	 * 标准误差
	 */
	private double[] stdError;
	/**
	 * 标准误差计算方法
	 */
	private StdErrorMethod stdErrorMethod;
	/**
	 * 置信区间
	 */
	private List<double[]> confInterval;

	public void setTypeOfCorrelation(TypeOfCorrelation type) {
		typeOfCorrelation = type;
	}
	
	public void setMaxLag(int lag) {
		maxLag = lag;
	}
	
	public void setValues(double[] values){
        this.values = values;
    }
	
	public void setStdError(double[] error){
        this.stdError = error;
    }
	
	public void setStdErrorMethod(StdErrorMethod method){
        this.stdErrorMethod = method;
    }
	
	/**
	 * Builds pair i as {lower[i], upper[i]}, so lower must be at least as long as upper. If either
	 * array is null, the call returns and leaves any earlier list unchanged. Example: upper {0.2,
	 * 0.3} and lower {-0.2, -0.3} give [[-0.2, 0.2], [-0.3, 0.3]].
	 */
	public void setConfInterval(double[] upper, double[] lower){
        if(upper == null || lower == null){
            return;
        }
        this.confInterval = new ArrayList<double[]>();
        for(int i=0; i<upper.length; i++){
            double[] statsPair = new double[2];
            statsPair[0] = lower[i];
            statsPair[1] = upper[i];
            this.confInterval.add(statsPair);
        }
    }

	public TypeOfCorrelation getTypeOfCorrelation() {
		return typeOfCorrelation;
	}
	
	public int getMaxLag(){
        return maxLag;
    }
    
    public double[] getValues(){
        return values;
    }
    
    public double[] getStdError(){
        return stdError;
    }
    
    public StdErrorMethod getStdErrorMethod(){
        return stdErrorMethod;
    }
    
    public List<double[]> getConfInterval(){
        return confInterval;
    }
}
