package com.qualara.ac.output.xmldata.statxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.statxml.common.Counts;
import com.qualara.ac.output.xmldata.statxml.common.Statistic;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.List;

/**
 * Summary counts of a predictive model, with fractional XML values truncated to Integer.
 */
@Copyright
public class PredictiveSummary {
	
	private Integer predictors;
	private Integer modelSize;
	private Integer totalFreq;
	private Integer totalCount;
	private Integer droppedCount;
	private Integer droppedFreq;
	
	/**
	 * Empty rather than null until set.
	 */
	private String algorithmName = "";

	private Counts counts;
	private List<Statistic> stats;
	
	
	/**
	 * Copies the predictors and modelSize statistics into their fields, truncating with intValue
	 * (7.9 becomes 7), then keeps the whole list. When a name repeats, the last one wins.
	 */
	public void setStatisticList(List<Statistic> stats) {
		for(Statistic s : stats) {
			if(s.getName().equals("predictors")) {
				setPredictors(s.getValue().intValue());
				continue;
			}
			if(s.getName().equals("modelSize")) {
				setModelSize(s.getValue().intValue());
			}
		}
		setStats(stats);
	}

	/**
	 * @return the predictors
	 */
	public Integer getPredictors() {
		return predictors;
	}

	/**
	 * @param predictors the predictors to set
	 */
	@Path(xpath="Counts/@predictors")
	public void setPredictors(Integer predictors) {
		this.predictors = predictors;
	}

	/**
	 * @return the modelSize
	 */
	public Integer getModelSize() {
		return modelSize;
	}

	/**
	 * @param modelSize the modelSize to set
	 */
	public void setModelSize(Integer modelSize) {
		this.modelSize = modelSize;
	}

	/**
	 * @return the totalFreq
	 */
	public Integer getTotalFreq() {
		return totalFreq;
	}

	/**
	 * @param totalFreq the totalFreq to set
	 */
	@Path(xpath="Counts/@totalFreq")
	public void setTotalFreq(double totalFreq) {
		// Narrowing cast: 12.9 becomes 12, and values outside the int range clamp to
		// Integer.MIN_VALUE or MAX_VALUE.
		this.totalFreq = (int) totalFreq;
	}

	/**
	 * @return the stats
	 */
	public List<Statistic> getStats() {
		return stats;
	}
	
	/**
	 * First exact name match, or null; the list must be set first.
	 */
	public Statistic getStatsByName(String name) {
		for(Statistic stat : stats) {
			if(stat.getName().equals(name)) {
				return stat;
			}
		}
		return null;
	}

	/**
	 * @param stats the stats to set
	 */
	public void setStats(List<Statistic> stats) {
		this.stats = stats;
	}

	/**
	 * @return the totalCount
	 */
	public Integer getTotalCount() {
		return totalCount;
	}

	/**
	 * @param totalCount the totalCount to set
	 */
	@Path(xpath="Counts/@totalCount")
	public void setTotalCount(double totalCount) {
		// Same truncation as setTotalFreq.
		this.totalCount = (int) totalCount;
	}

	/**
	 * @return the droppedCount
	 */
	public Integer getDroppedCount() {
		return droppedCount;
	}

	/**
	 * @param droppedCount the droppedCount to set
	 */
	@Path(xpath="Counts/@droppedCount")
	public void setDroppedCount(double droppedCount) {
		this.droppedCount = (int) droppedCount;
	}

	/**
	 * @return the droppedFreq
	 */
	public Integer getDroppedFreq() {
		return droppedFreq;
	}

	/**
	 * @param droppedFreq the droppedFreq to set
	 */
	@Path(xpath="Counts/@droppedFreq")
	public void setDroppedFreq(double droppedFreq) {
		this.droppedFreq = (int) droppedFreq;
	}

	/**
	 * @return the algorithmName
	 */
	public String getAlgorithmName() {
		return algorithmName;
	}

	/**
	 * @param algorithmName the algorithmName to set
	 */
	public void setAlgorithmName(String algorithmName) {
		this.algorithmName = algorithmName;
	}

	public Counts getCounts() {
		return counts;
	}

	public void setCounts(Counts counts) {
		this.counts = counts;
	}

}
