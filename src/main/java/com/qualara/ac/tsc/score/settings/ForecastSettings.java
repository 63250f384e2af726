/*
 * Declares accessors for the forecast options; TSScoreSettings implements them and ORs isForecast,
 * isForecastInterval and isOutputOthers in isForecastRequired.
 */
package com.qualara.ac.tsc.score.settings;

public interface ForecastSettings {
	public boolean isForecast();
	public void setForecast(boolean isForecast);

	public boolean isForecastInterval() ;
	public void setForecastInterval(boolean isForecastInterval);

	public int getForecastSpan();
	public void setForecastSpan(int forecastSpan);

	/**
	 * @return the hasfutures
	 */
	public boolean hasfutures();

	/**
	 * @param hasfutures the hasfutures to set
	 */
	public void setHasfutures(boolean hasfutures);
	/**
	 * Interface methods are implicitly public, so this one is public even without the modifier.
	 */
	void setOutputOthers(boolean isOutputOthers);
	public boolean isOutputOthers();
	
	public boolean isAutoForecastByPredictor();
	public void setAutoForecastByPredictor(boolean isAutoForecastByPredictor);
}
