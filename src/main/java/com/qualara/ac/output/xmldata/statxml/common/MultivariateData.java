package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Data items of several variables, with their grouped coordinates.
 */
@Copyright
public class MultivariateData extends AbstractVariateData {
	private List<CoordinatesGroup> coordinatesGroup;

	public List<CoordinatesGroup> getCoordinatesGroup() {
		return coordinatesGroup;
	}

	@Path(xpath = "CoordinatesGroup")
	public void setCoordinatesGroup(List<CoordinatesGroup> coordinatesGroup) {
		this.coordinatesGroup = coordinatesGroup;
	}

	/**
	 * The first coordinates group with the description, or null.
	 */
	public CoordinatesGroup getGroupedCoordinateByDescription(String description) {
		// description must not be null; groups whose own description is null are passed over, and
		// no groups gives null.
		if (coordinatesGroup != null) {
			for (CoordinatesGroup group : coordinatesGroup) {
				if (description.equals(group.getDescription())) {
					return group;
				}
			}
		}
		return null;
	}

	/**
	 * The coordinates of the group with the feature; an empty list when none have it.
	 */
	public List<Coordinates> getGroupedCoordinateByFeature(CoordinatesGroup group, String feature) {
		// A new list on each call, which the caller may change; a null group gives it empty, and
		// feature must not be null when there are coordinates.
		List<Coordinates> result = new ArrayList<Coordinates>();
		if (group != null && group.getCoordinatesList() != null) {
			for (Coordinates c : group.getCoordinatesList()) {
				if (feature.equals(c.getFeature())) {
					result.add(c);
				}
			}
		}
		return result;
	}
}
