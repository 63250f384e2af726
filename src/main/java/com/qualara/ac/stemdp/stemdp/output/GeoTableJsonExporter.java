package com.qualara.ac.stemdp.stemdp.output;

import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.json.JsonWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GeoTableJsonExporter
{
	/**
	 * The key holds the geoId value at index 0, then the region name values. The value holds the
	 * coordinates for that key.
	 */
	private Map<ArrayList<DataVal>, ArrayList<Double>> geoKeyMap;

	private boolean hasLayoutData = false;
	private List<String> coordinateFieldList;
	private List<String> regionNameFieldList;
	private String geoIdName;
	private DataModel layoutDataModel = null;
	private String layoutDataStream;

	/**
	 * Constructor
	 * 
	 * @param geoKeyMap
	 *            It maps the geoId value followed by the region name values
	 *            to a list of coordinate values
	 * @param layoutDataModel
	 *            The DataModel of the layoutInput Stream
	 * @param isSingleDataSource
	 *            If there is only one data source
	 */
	public GeoTableJsonExporter(Parameters params, Map<ArrayList<DataVal>, ArrayList<Double>> geoKeyMap,
			DataModel layoutDataModel, boolean isSingleDataSource)
	{
		this.geoKeyMap = geoKeyMap;
		this.layoutDataModel = layoutDataModel;

		StemdpParamParser paramParser = new StemdpParamParser(params);
		boolean isRegularDataBundle = paramParser.isRegularDataBundle();
		boolean hasLayoutForRegBundle = paramParser.getRegHasLayoutData();

		boolean isRegPointData = false;
		if (!isSingleDataSource) {
			this.layoutDataStream = paramParser.getLayoutDataStreamName();
			// An empty stream name counts the same as a missing one.
			if (layoutDataStream == null || layoutDataStream.equals("")) {
				//No layout data stream name, so the data is treated as point data.
				isRegPointData = true;
			}
			else {
				this.coordinateFieldList = paramParser.getNewCoordinatesFieldName();
			    // Only a list of exactly two names is used as given. Otherwise it is refilled with
			    // the latitude and longitude defaults. A list that is not null is cleared in
			    // place, so the parser's own list object is changed too.
			    if (this.coordinateFieldList == null || this.coordinateFieldList.size() != 2) {
				    //if two streams input and the coordinate field list is not two, decide the coordinate field list automatically
			    	if (coordinateFieldList != null) {	
				        coordinateFieldList.clear();
			    	} else {
			    		coordinateFieldList = new ArrayList<String>();
			    	}
				    coordinateFieldList.add("centroidOutputDataModelLatitude");
				    coordinateFieldList.add("centroidOutputDataModelLongitude");
			    }
			}
		}

		// Layout data is exported here only when the regular bundle has a layout. Any other case
		// always turns it on.
		if (isRegularDataBundle || isRegPointData) {
			if (hasLayoutForRegBundle) {
				//Deal with layout data for regular data bundle
				this.hasLayoutData = true;
				this.geoIdName = paramParser.getLayoutGeoIdFieldName();
				regionNameFieldList = paramParser.getLayoutRegionNameList();
				if (regionNameFieldList == null  || regionNameFieldList.size() == 0) {	
	//				Fall back to the layout geo key fields when no region names are set. 
					regionNameFieldList = paramParser.getLayoutGeoKeyList();
				}
			}
		}
		else
		{
			this.hasLayoutData = true;
			this.geoIdName = paramParser.getLayoutGeoIdFieldName();
			regionNameFieldList = paramParser.getLayoutRegionNameList();
			if (regionNameFieldList == null  || regionNameFieldList.size() == 0) {	
//				Fall back to the layout geo key fields when no region names are set. 
				regionNameFieldList = paramParser.getLayoutGeoKeyList();
			}
		}
	}

	/**
	 * Export the result geo nodes table information to json
	 * 
	 * @param writer
	 *            The JsonWriter instance
	 */
	public void export(JsonWriter writer)
	{
		writer.openObject();
		if (hasLayoutData)
		{
			writer.field("hasGeoKeys", true);
			writer.field("exportedGeoID", geoIdName);
			// Coordinate fields are set only when there are two streams with a layout stream name.
			// Otherwise this field is left out.
			if (regionNameFieldList != null) {
				writer.field("regionNames");
				writer.openArray();
				for (int i = 0; i < regionNameFieldList.size(); i++) {
					writer.value(regionNameFieldList.get(i));
				}
			    writer.closeArray();
			} 
			if (coordinateFieldList != null) {
				writer.field("coordinateFields");
				writer.openArray();
				for (int i = 0; i < coordinateFieldList.size(); i++) {
				    writer.value(coordinateFieldList.get(i));
				}
			    writer.closeArray();
			}
			writer.field("mapTable");
			writer.openArray();

			Set<Map.Entry<ArrayList<DataVal>, ArrayList<Double>>> mapSet = geoKeyMap.entrySet();
			Iterator<Map.Entry<ArrayList<DataVal>, ArrayList<Double>>> iter = mapSet.iterator();
			while (iter.hasNext())
			{
				Map.Entry<ArrayList<DataVal>, ArrayList<Double>> entry = iter.next();
				ArrayList<DataVal> key = entry.getKey();
				writer.openObject();
				writer.field("geoIdVal");
				writer.openArray();
				// Every key needs at least one element. An empty key throws
				// IndexOutOfBoundsException here.
				writer.value(key.get(0));
				writer.closeArray();
				writer.field("regionNameValue");
				writer.openArray();
				for (int i = 1; i < key.size(); i++) {
				    // Region values are written as strings from the underlying value. A null
				    // underlying value would throw NullPointerException.
				    writer.value(key.get(i).getUnderlyingValue().toString());
				}
			    writer.closeArray();
				writer.field("coorVal");
				ArrayList<Double> val = entry.getValue();
				writer.openArray();				
				for (int i = 0; i < val.size(); i++) {
					writer.value(val.get(i));
				}
			    writer.closeArray();
				writer.closeObject();
			}

			writer.closeArray();
		}
		else
		{
			writer.field("hasGeoKeys", false);
		}

		// The layout model's XML is written only when layout data is exported. A null model skips
		// this block.
		if (hasLayoutData && layoutDataModel != null)
		{
			writer.field("innerUsedInfo");
			writer.openObject();
			writer.field("inputDataModel", layoutDataModel.toXmlString());
			writer.closeObject();
		}

		writer.closeObject();
	}

}
