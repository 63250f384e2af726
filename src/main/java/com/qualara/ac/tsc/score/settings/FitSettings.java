/*
 * Declares boolean getter and setter pairs for three fit options, which TSScoreSettings ORs in
 * isFitRequired.
 */
package com.qualara.ac.tsc.score.settings;

public interface FitSettings {
	public boolean isFit() ;

	public void setFit(boolean isFit);

	public boolean isFitInterval();

	public void setFitInterval(boolean isFitInterval);

	public boolean isFitResidual() ;

	public void setFitResidual(boolean isFitResidual) ;
}
