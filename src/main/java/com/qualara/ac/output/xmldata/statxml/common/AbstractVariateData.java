/*
 * Base for data descriptions that carry a label, counts, record info, named statistics and a list
 * of coordinates. Statistics arrive as a list and are flattened into a name-to-value map, so
 * getStatistic is a map lookup. Each coordinate finder builds a probe Coordinates with only the
 * wanted attributes set. It then passes the probe to findAll together with the number of
 * attributes that must match.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Ignored;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Copyright
public abstract class AbstractVariateData {
	private String description;
	private String label;
	private Counts counts;
	private RecordInfo recordInfo;
	private Map<String, Double> statistics = new HashMap<String, Double>();
	private List<Coordinates> coordinatesList;

	public Double getStatistic(String name) {
		return statistics.get(name);
	}

	public Double getStatistic(StatisticName e) {
		// Looks up the enum constant's name, so the statistic's name in the data must spell it
		// exactly.
		return getStatistic(e.name());
	}

	@Ignored
	public List<String> getStatisticNameList() {
		// Copies the keys into a new list, so callers may change it. The order comes from the
		// HashMap and isn't fixed.
		List<String> all = new ArrayList<String>();
		all.addAll(statistics.keySet());
		return all;
	}

	public String getDescription() {
		return description;
	}

	public Counts getCounts() {
		return counts;
	}

	public String getLabel() {
		return label;
	}

	public RecordInfo getRecordInfo() {
		return recordInfo;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setCounts(Counts counts) {
		this.counts = counts;
	}

	@Path(xpath = "Label/@label")
	public void setLabel(String label) {
		this.label = label;
	}

	public void setRecordInfo(RecordInfo recordInfo) {
		this.recordInfo = recordInfo;
	}

	public void setStatisticList(List<Statistic> stats) {
		// A null or empty list leaves the map as it was. Otherwise entries are added on top of
		// earlier ones, and a repeated name keeps its last value.
		if (null == stats || stats.size() == 0) {
			return;
		}
		for (Statistic s : stats) {
			statistics.put(s.getName(), s.getValue());
		}
	}

	public Map<String, Double> getStatisticMap() {
		// Returns the live map, so changes made by the caller show up in getStatistic.
		return statistics;
	}

	public List<Coordinates> getCoordinatesList() {
		return coordinatesList;
	}

	public void setCoordinatesList(List<Coordinates> coordinatesList) {
		this.coordinatesList = coordinatesList;
	}

	public Coordinates getCoordinatesByField(String field) {
		Coordinates check = new Coordinates();
		check.setField(field);
		// Only the field is set on the probe, so a score of 1 means the field matched. The first
		// such entry is returned, or null if there is none.
		List<Coordinates> findAll = findAll(coordinatesList, check, 1);
		return findAll.size() > 0 ? findAll.get(0) : null;
	}

	public Coordinates getCoordsByFeatureStatistic(String feature,
			StatisticName statistic) {
		Coordinates check = new Coordinates();
		check.setFeature(feature);
		check.setStatistic(statistic.name());
		// Both feature and statistic must match. A candidate with the right feature but a
		// different statistic scores 1 and is dropped.
		List<Coordinates> findAll = findAll(coordinatesList, check, 2);
		return findAll.size() > 0 ? findAll.get(0) : null;
	}

	public List<Coordinates> getCoordinateByFeature(String feature) {
		Coordinates check = new Coordinates();
		check.setFeature(feature);
		List<Coordinates> findAll = findAll(coordinatesList, check, 1);
		return findAll;
	}

	/**
	 * Returns the coordinates whose number of matching feature, field and
	 * statistic values equals the given score.
	 */
	public List<Coordinates> findAll(List<Coordinates> coordinatesList,
			Coordinates coordinates, Integer score) {
		List<Coordinates> subCoordinatesList = new ArrayList<Coordinates>();
		// A null or empty list gives an empty result, never null.
		if (coordinatesList == null || coordinatesList.size() == 0) {
			return subCoordinatesList;
		}
		for (Coordinates testCoordinates : coordinatesList) {
			// Each non-null attribute of the candidate that equals the probe's adds one, and a
			// probe attribute left null matches nothing. Example: probe field x against a
			// candidate with field x and feature y scores 1.
			Integer testScore = 0;
			if (testCoordinates.getFeature() != null
					&& testCoordinates.getFeature().equals(
							coordinates.getFeature()))
				testScore++;
			if (testCoordinates.getField() != null
					&& testCoordinates.getField().equals(coordinates.getField()))
				testScore++;
			if (testCoordinates.getStatistic() != null
					&& testCoordinates.getStatistic().equals(
							coordinates.getStatistic())) {
				testScore++;
			}
			// The score must equal the wanted number exactly, not merely reach it.
			if (testScore.equals(score))
				subCoordinatesList.add(testCoordinates);
		}
		return subCoordinatesList;
	}
}
