package com.qualara.ac.stemdp.stemdp.centroid;

import com.qualara.ac.stemdp.stemdp.base.MutableBaseFieldContent;
import com.qualara.ac.stemdp.stemdp.base.MutableField;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.ac.stemdp.stemdp.settings.StemdpSettings;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Range;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is for creating output data model based on input data model.
 * 
 * It has two main usage:
 * 
 * 1. For map model, its output data model includes ID field + geographical
 * key field(s) + region name field(s) + x field + y field (+ area field).
 * 
 * 2. For output data model, its x field + y field (+ area field)
 * get new range information.
 * */
public class CentroidDataModel extends DataModel {
	/**
	 * Read only in the output-model constructor path; the map-model path leaves it empty.
	 */
	private Map<String, Double> rangeMap = new HashMap<String, Double>();
	private Fields fieldsList;
	private StemdpParamParser paramParser;
	private StemdpSettings settings;
	private Integer wkid;
	/**
	 * wkidStr becomes each new coordinate field's display label; a null wkid gives an empty label.
	 */
	private String newAreaName = "", wkidStr = "";
	private int geoId;

	/**
	 * Create the instance for map data model
	 */
	public CentroidDataModel(StemdpSettings settings, String newAreaFieldName,
			Integer wkid, DataModel dataModel, int geoId) {
		this.settings = settings;
		this.newAreaName = newAreaFieldName;
		this.wkid = wkid;
		this.geoId = geoId;
		fieldsList = dataModel.getFields();
	}

	/**
	 * Create the instance for output data model
	 */
	public CentroidDataModel(DataModel dataModel,
							 Map<String, Double> rangeMap,
			StemdpParamParser stemdpParamParser) {
		fieldsList = dataModel.getFields();
		this.rangeMap = rangeMap;
		this.paramParser = stemdpParamParser;
	}

	/**
	 * Create map model's fields.
	 */
	public void createCentroidMapModel() {
		// Field order must match CentroIdRecord: ID, geo keys, region names, x, y, then area.
		fields = new Fields() {
			{
				if (wkid == null) {
					wkidStr = "";
				} else {
					wkidStr = wkid.toString();
				}

				List<String> coordinates = settings
						.getNewCoordinatesFieldNameList();

				// Any list not holding exactly two names is replaced by the two default names; a
				// non-null settings list is cleared and refilled in place.
				if (coordinates == null || coordinates.size() != 2) {
					if (coordinates != null) {
						coordinates.clear();
					} else {
						coordinates = new ArrayList<String>();
					}
					// New field coordinates in output point layer for
					// longitude.
					// Field name: centroidOutputDataModelLatitude
					coordinates.add("centroidOutputDataModelLatitude");
					// New field coordinates in output point layer for
					// latitude.
					// Field name: centroidOutputDataModelLongitude
					coordinates.add("centroidOutputDataModelLongitude");
				}

				List<String> keyList = new ArrayList<String>();
				List<String> regionNameList = new ArrayList<String>();
				keyList = settings.getLayoutGeoKeyList();
				regionNameList = settings.getLayoutRegionNameList();
				// Region names already among the geo keys are removed so no field is added twice;
				// this edits the list returned by settings.
				if (regionNameList != null && regionNameList.size() > 0) {
					for (String key : keyList) {
						if (regionNameList.contains(key)) {
							regionNameList.remove(key);
						}
					}
				}
				
				Field geoIdField = fieldsList.getField(geoId);
				String geoIdName = geoIdField.getName();
				// add ID field if there is no ID field in GeoKey List
				if (!keyList.contains(geoIdName)) {
					addField(geoIdField);
				}
				
				for (String key : keyList) {
					Field field = fieldsList.getField(key);
					// Key names with no matching input field are skipped rather than failing.
					if (field != null) {
						addField(field);
					}
				}

				if (regionNameList != null && regionNameList.size() > 0) {
					for (String key : regionNameList) {
						Field field = fieldsList.getField(key);
						if (field != null) {
							addField(field);
						}
					}
				}

				for (final String coord : coordinates) {
					Field newField = new Field() {
						{
							name = coord;
							measure = Measure.CONTINUOUS;
							storage = Storage.REAL;
							role = Role.INPUT;
							displayLabel = wkidStr;
						}
					};
						addField(newField);
				}
			
				// Uses the input's area field when one has that name, otherwise a new continuous
				// real input field.
				if (newAreaName != null && !newAreaName.equals("")) {
					Field areaField = fieldsList.getField(newAreaName);
					if (areaField == null) {
						areaField = new Field(newAreaName,
								Measure.CONTINUOUS, Storage.REAL, Role.INPUT);
					}
					addField(areaField);
				}
			}
		};
	}

	/**
	 * Create centroid output data model
	 */
	public void createCentroidOutPutDataModel() {
		// Keeps every input field in order, swapping only x, y and area for copies that carry the
		// merged ranges.
		fields = new Fields() {
			{
				int fieldsCount = fieldsList.getNumberOfFields();
				String newXCoordName = "", newYCoordName = "";

				List<String> coordinates = paramParser
						.getNewCoordinatesFieldName();
				// Falls back to the same default coordinate names as the map model, so output
				// field names match.
				if (coordinates != null && coordinates.size() == 2) {
					newXCoordName = coordinates.get(0);
					newYCoordName = coordinates.get(1);
				} else {
					// New field coordinates in output point layer for
					// longitude.
					// Field name: centroidOutputDataModelLatitude
					newXCoordName = "centroidOutputDataModelLatitude";
					// New field coordinates in output point layer for
					// latitude.
					// Field name: centroidOutputDataModelLongitude
					newYCoordName = "centroidOutputDataModelLongitude";
				}
				String areaName = paramParser.getNewAreaFieldName();

				for (int i = 0; i < fieldsCount; i++) {
					Field field = fieldsList.getField(i);
					String fieldName = field.getName();
					// Matched by name; x is checked first, so a field whose name matches x and
					// area gets the x range.
					if (fieldName.equals(newXCoordName)) {
						// add X field with range information
						addField(setRange(field, rangeMap.get("minXVal"),
								rangeMap.get("maxXVal")));
					} else if (fieldName.equals(newYCoordName)) {
						// add Y field with range information
						addField(setRange(field, rangeMap.get("minYVal"),
								rangeMap.get("maxYVal")));
					} else if (fieldName.equals(areaName)) {
						// add area field with range information
						addField(setRange(field, rangeMap.get("minAreaVal"),
								rangeMap.get("maxAreaVal")));
					} else {
						addField(field);
					}
				}
			}
		};
	}

	/**
	 * Update the regular field's range information. Return mutable field.
	 */
	private MutableField setRange(Field regularField, double minValue,
			double maxValue) {
		Range.Builder builder = new Range.Builder();
		builder.setMaxValue(maxValue);
		builder.setMinValue(minValue);
		Range range = builder.build();

		MutableBaseFieldContent mbfc = new MutableBaseFieldContent(
				regularField.getBaseFieldContent());
		mbfc.setRange(range);

		MutableField mField = new MutableField(regularField);
		mField.setBaseFieldContent(mbfc);
		return mField;
	}
}
