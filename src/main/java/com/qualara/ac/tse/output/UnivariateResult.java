package com.qualara.ac.tse.output;

import java.util.List;

/**
 * Results of univariate analysis
 *  - include all of results.
 */
public class UnivariateResult {
	/**
	 * result of automatic time series exploration.
	 */
	private AutoTSExplorationResult autoTSEResult = null;
	/**
	 * result of unit root test.
	 */
	private UnitRootTestResult unitRootTestResult = null;
	/**
	 * results of auto-correlation.
	 */
	private List<AutoCorrelationResult> autoCorrelationResult = null;
	
	/**
	 * Set result of automatic time series exploration.
	 * @param autoTSEResult result of automatic time series exploration
	 */
	public void setAutoTSEResult(AutoTSExplorationResult autoTSEResult)
	{
		// The reference is stored as given; null means the section is left out on export.
		this.autoTSEResult = autoTSEResult;
	}
	/**
	 * Get result of automatic time series exploration.
	 * @return result of automatic time series exploration
	 */
	public AutoTSExplorationResult getAutoTSEResult()
	{
		return this.autoTSEResult;
	}
	/**
	 * Set result of unit root test.
	 * @param unitRootTestResult result of unit root test.
	 */
	public void setUnitRootTestResult(UnitRootTestResult unitRootTestResult)
	{
		this.unitRootTestResult = unitRootTestResult;
	}
	/**
	 * Get result of unit root test
	 * @return result of unit root test.
	 */
	public UnitRootTestResult getUnitRootTestResult()
	{
		return this.unitRootTestResult;
	}
	
	/**
	 * Set results of auto-correlation.
	 * @param autoCorrelationResult results of auto-correlation.
	 */
	public void setAutoCorrelationResult(List<AutoCorrelationResult> autoCorrelationResult)
	{
		// The list is stored by reference, so later changes by the caller show up in the export.
		this.autoCorrelationResult = autoCorrelationResult;
	}
	/**
	 * Get results of auto-correlation.
	 * @return results of auto-correlation.
	 */
	public List<AutoCorrelationResult> getAutoCorrelationResult()
	{
		return this.autoCorrelationResult;
	}
}
