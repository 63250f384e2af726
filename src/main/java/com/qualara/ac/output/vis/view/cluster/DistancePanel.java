/*
 * Builds the data for a grid of panels, one per cluster, where each panel places the clusters
 * around a central one by angle and by distance from it. processData must call processFields
 * before processRows. processFields fixes the grid's columnSize and rowSize from the cluster
 * category count and draws one random angle per cluster into degrees, and processRows reads all
 * three. Cluster statistics come from the first template data set and pairwise distances from the
 * second, looked up by getDistance. Each generated row carries twelve values that match, in order,
 * the twelve fields built by processFields.
 */
package com.qualara.ac.output.vis.view.cluster;

import com.ibm.json.java.JSONArray;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;
import com.ibm.vis.interaction.SceneItem;
import com.qualara.output.spec.generated.TemplateDataSpec;
import com.qualara.output.spec.generated.TemplateFieldSpec;
import com.qualara.output.vis.common.dataprovider.OutPutDataProviderField;
import com.qualara.output.vis.common.nativeImpl.ViewHelper;
import com.qualara.output.vis.common.view.ViewDataDriver;
import com.qualara.output.vis.common.view.ViewInteractivityResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DistancePanel extends ViewDataDriver
{
	private List<List<Number>> rows;
	private List<OutPutDataProviderField> fields;	
	/**
	 * Grid shape, recomputed by processFields; while rowSize is still 0, processRows produces no
	 * rows.
	 */
	private int columnSize = 3;
	private int rowSize = 0;
	/**
	 * Angle in degrees for each cluster position, keyed by data position and filled by
	 * initClustersPosition.
	 */
	private HashMap<Integer, Double> degrees;
	
	public List<List<Number>> getRows(){
		return rows;
	}
	
	public List<OutPutDataProviderField> getFields(){
		return fields;
	}
	
	public void processData(String sourceID, Object param) {
		processFields();
		processRows();
	}
	
	private void processFields() {
		TemplateDataSpec data = templateDataArray[0];
		TemplateFieldSpec[] dataFields = data.fields;
		
		List<OutPutDataProviderField> tempFields = new ArrayList<OutPutDataProviderField>();
		List<String> clusterCategories = getFieldCatAsStringList(dataModelProvider, dataFields[0], 0);
		
		OutPutDataProviderField fCluster = new OutPutDataProviderField("cluster");
		fCluster.setLabel(dataFields[0].name);
		fCluster.setCategories(clusterCategories.toArray(new String[0]));		
		tempFields.add(fCluster);
		
		OutPutDataProviderField fGoodness = new OutPutDataProviderField("goodness");
		// Labels use the data columns out of order (goodness 2, importance 3, records 1,
		// recordsPercent 4), matching the column that generateRow reads for each value.
		fGoodness.setLabel(dataFields[2].name);
		fGoodness.setNumericPattern("#.##");
		fGoodness.setScientificPattern("0.00E0");		
		tempFields.add(fGoodness);
		
		OutPutDataProviderField fImportance = new OutPutDataProviderField("importance");
		fImportance.setLabel(dataFields[3].name);
		fImportance.setNumericPattern("#.##");
		fImportance.setScientificPattern("0.00E0");		
		tempFields.add(fImportance);
		
		OutPutDataProviderField fDegree = new OutPutDataProviderField("degree");
		fDegree.setMin(0);
		fDegree.setMax(360);		
		tempFields.add(fDegree);
		
		OutPutDataProviderField fDistance = new OutPutDataProviderField("distance");
		fDistance.setNumericPattern("#.##");
		fDistance.setScientificPattern("0.00E0");		
		tempFields.add(fDistance);
		
		OutPutDataProviderField fRecords = new OutPutDataProviderField("records");
		fRecords.setLabel(dataFields[1].name);
		fRecords.setNumericPattern("#");
		fRecords.setScientificPattern("0E0");
		tempFields.add(fRecords);
		
		OutPutDataProviderField fRecordsPercent = new OutPutDataProviderField("recordsPercent");
		fRecordsPercent.setLabel(dataFields[4].name);
		fRecordsPercent.setNumericPattern("#.#");		
		tempFields.add(fRecordsPercent);
		
		// Holds 1 for the central cluster of a panel and 0 for every other cluster.
		OutPutDataProviderField fSize = new OutPutDataProviderField("size");		
		tempFields.add(fSize);
		
		// from and to hold the data positions of the central and the current cluster, read against
		// the same category list as cluster.
		OutPutDataProviderField fFrom = new OutPutDataProviderField("from");
		fFrom.setCategories(clusterCategories.toArray(new String[0]));
		tempFields.add(fFrom);
		
		OutPutDataProviderField fTo = new OutPutDataProviderField("to");
		fTo.setCategories(clusterCategories.toArray(new String[0]));
		tempFields.add(fTo);
		
		int clusterSize = clusterCategories.size();
		final int cluster1 = 1;
		final int cluster2 = 2;
		final int cluster4 = 4;
		// One, two or four clusters use two columns and any other count uses three, e.g. 4
		// clusters give a 2 by 2 grid and 5 clusters give 3 columns.
		if(clusterSize == cluster1 || clusterSize == cluster2 || clusterSize == cluster4) {
			columnSize = 2;
		}else {
			columnSize = 3;
		}
		
		// Ceiling division: 5 clusters over 3 columns give 5 / 3 = 1, and since 5 > 3 the row
		// count rises to 2. With no clusters, columnSize stays 3 and rowSize 0.
		rowSize = clusterSize / columnSize;
		if(clusterSize > rowSize * columnSize) {
			rowSize++;
		}
		
		initClustersPosition(clusterSize);
		
		// The row and column facets get empty-string categories whose counts equal rowSize and
		// columnSize.
		List<String> rowFacetCategories = new ArrayList<String>();
		List<String> columnFacetCategories = new ArrayList<String>();
		for(int i = 0; i < rowSize; i++) {
			rowFacetCategories.add("");
		}
		for(int i = 0; i < columnSize; i++) {
			columnFacetCategories.add("");
		}
		
		OutPutDataProviderField fRow = new OutPutDataProviderField("row");
		fRow.setCategories(rowFacetCategories.toArray(new String[0]));
		tempFields.add(fRow);
		
		OutPutDataProviderField fColumn = new OutPutDataProviderField("column");
		fColumn.setCategories(columnFacetCategories.toArray(new String[0]));
		tempFields.add(fColumn);
		
		fields = tempFields;
	}
	
	private void processRows() {
		TemplateDataSpec data = templateDataArray[0];
		JSONArray dataValues = (JSONArray)data.values;
		List<List<Number>> dataRows = new ArrayList<List<Number>>();
		
		int valueSize = BasicFactory.getJSONArraySize(dataValues);
		if(valueSize > 0) {
			
			// Values are column-ordered, so the length of the first column is the number of
			// clusters in the data.
			int dataSize = BasicFactory.getJSONArraySize((JSONArray)BasicFactory.getArrayItem(dataValues, 0));
			boolean bHaveCluster = true;
			int clusterCount = dataSize;
			int centralClusterIndex = 0;
			
			//handle two clusters specially
			final int cluster2 = 2;
			// With two clusters only one panel is built: clusterCount starts at 1, so the grid
			// walk stops after its first cell.
			if(clusterCount == cluster2) {
				clusterCount--;
			}
			
			// Each grid cell is the panel of the cluster at position centralClusterIndex; cells
			// are filled row by row, and the walk ends once clusterCount reaches zero.
			for(int rowIndex = 0; rowIndex < rowSize && bHaveCluster; rowIndex++) {
				for(int columnIndex = 0; columnIndex < columnSize; columnIndex++) {
					// The central cluster is generated first, at angle 0 and distance 0.
					double degree = 0;
					// After cluster i the angle moves to degrees[i], so cluster j is placed at
					// degrees[j-1], and position 0 wraps to the last angle. With angles d0, d1, d2
					// for three clusters, panel 0 gives cluster 1 d0 and cluster 2 d1, and panel 1
					// gives cluster 2 d1 and cluster 0 d2, so a cluster keeps one angle in every
					// panel it is not central in.
					for(int i = centralClusterIndex; i < dataSize; i++) {
						//generate rows
						generateRow(dataRows, dataValues, centralClusterIndex, i, rowIndex, columnIndex, degree);
						
						// The bound check matters when the data has more rows than there are
						// cluster categories; HashMap.get would return null, and unboxing that to
						// double throws a NullPointerException.
						if(i < degrees.size()) {
							degree = degrees.get(i);
						}
					}
					
					// Wraps around to the positions before the central one, so each panel visits
					// every data position once.
					for(int i = 0; i < centralClusterIndex; i++) {
						//generate rows
						generateRow(dataRows, dataValues, centralClusterIndex, i, rowIndex, columnIndex, degree);
						
						if(i < degrees.size()) {
							degree = degrees.get(i);
						}
					}
					
					centralClusterIndex++;
					clusterCount--;
					
					if(clusterCount == 0) {
						bHaveCluster = false;
						break;
					}
				}
			}
		}
		
		rows = dataRows;
	}
	
	/**
	 * Splits the circle into equal sectors and draws one angle inside each. The offset is computed
	 * by integer division before it widens to double, so 7 clusters give sectors of 51 degrees
	 * ending at 357; with no clusters the map stays empty.
	 */
	private void initClustersPosition(int clusterSize) {
		degrees = new HashMap<Integer, Double>();
		double degreeOffset = 0;
		if(clusterSize > 0) {
			degreeOffset = 360 / clusterSize;
		}
		
		for(int i = 0; i < clusterSize; i++) {
			double degree = ViewHelper.getRandomNumber(i * degreeOffset, (i+1) * degreeOffset);
			degrees.put(i, degree);
		}
	}
	
	/**
	 * Builds the row for the cluster at currentIndex in the panel centred on focusedClusterIndex.
	 * The two clusters are compared by their values in column 0, not by position. A cluster with
	 * no entry in the distance data gets -1 from getDistance and is left out of the panel.
	 */
	private void generateRow(List<List<Number>> dataRows, JSONArray dataValues, int focusedClusterIndex, int currentIndex, int row, int column, double degree) {
		List<Number> dataRow = new ArrayList<Number>();
		
		int foucedClusterIndexVal = parseObjectAsInt(getObjectFrom2DArray(dataValues, 0, focusedClusterIndex));
		int currentClusterIndexVal = parseObjectAsInt(getObjectFrom2DArray(dataValues, 0, currentIndex));
		
		double distance = -1;
		if(currentClusterIndexVal == foucedClusterIndexVal) {
			distance = 0;
		}else {
			//get distance according to foucedClusterIndexVal and currentClusterIndexVal
			distance = getDistance(foucedClusterIndexVal, currentClusterIndexVal);
		}
		
		if(distance >= 0) {
			dataRow.add(currentClusterIndexVal);
			dataRow.add(parseObjectAsDouble(getObjectFrom2DArray(dataValues, 2, currentIndex)));
			dataRow.add(parseObjectAsDouble(getObjectFrom2DArray(dataValues, 3, currentIndex)));
			dataRow.add(degree);
			if(currentClusterIndexVal == foucedClusterIndexVal) {
				dataRow.add(0);
			}else {
				dataRow.add(getDistance(foucedClusterIndexVal, currentClusterIndexVal));
			}
			dataRow.add(parseObjectAsDouble(getObjectFrom2DArray(dataValues, 1, currentIndex)));
			// The record share becomes a percentage, e.g. 0.125 is stored as 12.5.
			dataRow.add(parseObjectAsDouble(getObjectFrom2DArray(dataValues, 4, currentIndex)) * 100);
			if(currentClusterIndexVal == foucedClusterIndexVal) {
				dataRow.add(1);
			}else {
				dataRow.add(0);
			}
			
			dataRow.add(focusedClusterIndex);
			dataRow.add(currentIndex);
			dataRow.add(row);
			dataRow.add(column);
			dataRows.add(dataRow);
		}
	}
	
	/**
	 * Scans the second template data set, whose columns are two cluster values and their distance,
	 * and takes the first row whose pair matches in either order. One entry such as (1, 3, 0.42)
	 * therefore answers both getDistance(1, 3) and getDistance(3, 1). Returns -1 when no row
	 * matches.
	 */
	private double  getDistance(Integer from, Integer to) {
		double distance = -1;
		
		TemplateDataSpec distanceData = templateDataArray[1];
		JSONArray distanceValues = (JSONArray)distanceData.values;

		int dataSize = BasicFactory.getJSONArraySize((JSONArray)BasicFactory.getArrayItem(distanceValues, 0));
		if(dataSize > 0) {
			for(int i = 0; i < dataSize; i++) {
				int cluster1 = parseObjectAsInt(getObjectFrom2DArray(distanceValues, 0, i));
				int cluster2 = parseObjectAsInt(getObjectFrom2DArray(distanceValues, 1, i));
				
				if((cluster1 == from && cluster2 == to) || (cluster1 == to && cluster2 == from)) {
					distance = parseObjectAsDouble(getObjectFrom2DArray(distanceValues, 2, i));
					
					break;
				}
			}
		}
		
		return distance;
	}
	
	/**
	 * No interaction data is produced; this always returns null.
	 */
	public ViewInteractivityResult getEventRawData(String event, SceneItem[] items)
	{
		return null;
	}
}
