/*
 * A described group of Coordinates, with a lookup by statistic name.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.util.List;

@Copyright
public class CoordinatesGroup {
	private String description;
	private List<Coordinates> coordList;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<Coordinates> getCoordinatesList() {
		return coordList;
	}
	
	/**
	 * Get the Coordinates in List by Coordinates statistic
	 * @param statisticName
	 * @return Coordinates
	 */
	public Coordinates getCoordinatesListByStatistic(String statisticName) {
		
		// Exact match on the statistic, and the first match wins; null is returned if none
		// matches. The list must be set and each entry's statistic must be non-null, otherwise the
		// scan throws a NullPointerException.
		for(Coordinates coordinates: coordList) {
			if(coordinates.getStatistic().equals(statisticName)) {
				return coordinates;
			}
		}
		
		return null;
	}

	public void setCoordinatesList(List<Coordinates> coordList) {
		this.coordList = coordList;
	}

}
