package com.qualara.ac.output.gsar.data.maplayer;

import java.util.List;
import java.util.Map;

/**
 * The objects of a rule (its whole rule, its antecedent or its differing consequent) on a map
 * layer: the ids of their geographic objects by geographic source, the ids of the events when the
 * rule has no scatter plots, and the events' scatter plot when it has.
 */
public class MapLayerObject {
	/**
	 * Geographic object ids, keyed by geographic source.
	 */
	private Map<String, List<Long>> geolist;
	private List<Long> eventId;
	private MapLayerEventScatterPlots eventplots;

	public Map<String, List<Long>> getGeolist() {
		return geolist;
	}
	public void setGeolist(Map<String, List<Long>> geolist) {
		this.geolist = geolist;
	}
	public List<Long> getEventId() {
		return eventId;
	}
	public void setEventId(List<Long> eventId) {
		this.eventId = eventId;
	}
	public MapLayerEventScatterPlots getEventplots() {
		return eventplots;
	}
	public void setEventplots(MapLayerEventScatterPlots eventplots) {
		this.eventplots = eventplots;
	}
	/**
	 * The number of event points the object puts on the map: the locations of its scatter plot when it has one, else
	 * its events.
	 */
	public int countPoint() {
		// A scatter plot with latitudes takes precedence over event ids, even when both are set.
		if (eventplots != null && eventplots.getLATs() != null) {
			return eventplots.getLATs().size();
		}
		// No scatter plot and no events gives 0.
		return eventId == null ? 0 : eventId.size();
	}
}
