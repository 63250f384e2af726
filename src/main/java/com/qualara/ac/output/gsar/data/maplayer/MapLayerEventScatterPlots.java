package com.qualara.ac.output.gsar.data.maplayer;

import java.util.List;

/**
 * The events of a rule's map layer as a scatter plot: the latitude and longitude of each event
 * location and how often it occurs.
 */
public class MapLayerEventScatterPlots {
	/**
	 * countPoint() counts the locations by this list alone.
	 */
	private List<Double> LATs;
	private List<Double> LONGs;
	/**
	 * How often each location occurs.
	 */
	private List<Double> freqs;

	public List<Double> getLATs() {
		return LATs;
	}
	public void setLATs(List<Double> LATs) {
		this.LATs = LATs;
	}
	public List<Double> getLONGs() {
		return LONGs;
	}
	public void setLONGs(List<Double> LONGs) {
		this.LONGs = LONGs;
	}
	public List<Double> getFreqs() {
		return freqs;
	}
	public void setFreqs(List<Double> freqs) {
		this.freqs = freqs;
	}
}
