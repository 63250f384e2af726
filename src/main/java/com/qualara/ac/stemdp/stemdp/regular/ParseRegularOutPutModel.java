/*
 * Builds the DataModel for output records made of geo keys, a generated integer time-index field
 * and chosen input fields, and attaches ranges or valid-value lists to them. With the index-list
 * constructor, createOutPutDataModel lays out the geo keys, then the time field with range
 * minValue..maxValue, then the other inputs. With the map constructor, updateDataModel keeps the
 * field order but replaces each mapped field's range or valid values from the map's values. The
 * two-argument constructor builds its model at once by appending the time field to every existing
 * field. In each case formats, groups, counts, summaries and graph builder are taken from the
 * input model, and getOutputDataModel stays null until a model is built.
 */
package com.qualara.ac.stemdp.stemdp.regular;

import com.qualara.ac.stemdp.stemdp.base.MutableBaseFieldContent;
import com.qualara.ac.stemdp.stemdp.base.MutableField;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Range;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.ValidValue;
import com.qualara.datamodel.ValidValues;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ParseRegularOutPutModel extends DataModel {

	private List<Integer> geoKeyList;
	private List<Integer> inputFieldsList;
	private String newTimeIndexFieldName;
	private DataModel outputDataModel;
	/**
	 * setRange reads these two fields, so insertMinMaxValue overwrites them before each call and
	 * the values from the last continuous field stay behind.
	 */
	private Number maxValue;
	private Number minValue;
	private DataModel inDataModel;
	/**
	 * Shared across fields: insertCategoryValue clears and refills it, and setCategoryValues then
	 * reads it.
	 */
	private List<ValidValue> validValues = new ArrayList<ValidValue>();
	private Fields fieldsList;
	private Map<String, ArrayList<DataVal>> mapInputFields;
	/**
	 * Filled by parseDataModel from the map keys; updateDataModel uses it to decide which fields
	 * get new ranges or values.
	 */
	private List<String> inputFieldsNameList = new LinkedList<String>();

	public ParseRegularOutPutModel(List<Integer> geoKeyList,
			List<Integer> inputFieldsList, Fields fieldsList,
			String newTimeIndexFieldName, long maxTimeIndex,
			DataModel inputDataModel) {
		this.geoKeyList = geoKeyList;
		this.inputFieldsList = inputFieldsList;
		this.newTimeIndexFieldName = newTimeIndexFieldName;
		this.fieldsList = fieldsList;
		this.maxValue = maxTimeIndex;
		// The time index always starts at 1, so a maxTimeIndex of 12 gives the new field the range
		// 1..12.
		this.minValue = 1;
		this.inDataModel = inputDataModel;
	}

	public ParseRegularOutPutModel(DataModel dataModel,
			Map<String, ArrayList<DataVal>> mapInputFields) {
		this.fieldsList = dataModel.getFields();
		this.mapInputFields = mapInputFields;
		this.inDataModel = dataModel;
		// The name list must be filled here, before updateDataModel runs, or no field would be
		// matched.
		parseDataModel();
	}

	public void setMaxMinValue(Number minValue, Number maxValue) {
		this.maxValue = maxValue;
		this.minValue = minValue;
	}

	/**
	 * Needs the index-list constructor, since it reads geoKeyList and inputFieldsList. For
	 * example, with geoKeyList [0,1] and inputFieldsList [1,3], the fields are 0, 1, the time
	 * field and then 3.
	 */
	public void createOutPutDataModel() {
		outputDataModel = new DataModel() {
			{
				this.fieldFormats = inDataModel.getFieldFormats();
				this.fieldGroups = inDataModel.getFieldGroups();
				this.recordCounts = inDataModel.getRecordCounts();
				this.dataSummaries = inDataModel.getDataSummaries();
				this.graphBuilder = inDataModel.getMetaGraphBuilder();
				this.fields = new Fields() {
					{

						for (int geoKeyValue : geoKeyList) {
							addField(fieldsList.getField(geoKeyValue));
						}
						Field field = new Field(newTimeIndexFieldName,
								Measure.CONTINUOUS, Storage.INT, Role.INPUT);
						addField(setRange(field));

						for (int i : inputFieldsList) {
							// An input index that is also a geo key is already in the model, so
							// adding it again would repeat the field.
							if (geoKeyList.contains(i))
								continue;
							Field inputField = fieldsList.getField(i);
							// Indices with no field in fieldsList are dropped, so the output can
							// have fewer inputs than inputFieldsList.
							if (inputField == null)
								continue;
							addField(inputField);
						}
					}
				};
			}
		};
	}

	public DataModel getOutputDataModel() {

		return this.outputDataModel;
	}

	/**
	 * Needs the map constructor. Fields whose names are not map keys are passed on as they are.
	 */
	public void updateDataModel() {
		outputDataModel = new DataModel() {
			{
				this.fieldFormats = inDataModel.getFieldFormats();
				this.fieldGroups = inDataModel.getFieldGroups();
				this.recordCounts = inDataModel.getRecordCounts();
				this.dataSummaries = inDataModel.getDataSummaries();
				this.graphBuilder = inDataModel.getMetaGraphBuilder();
				this.fields = new Fields() {
					{

						int fieldsCount = fieldsList.getNumberOfFields();
						for (int i = 0; i < fieldsCount; i++) {
							Field field = fieldsList.getField(i);
							if (!inputFieldsNameList.contains(field.getName())) {
								addField(field);
							} else {
								addField(setInputFieldsRange(field,
										field.getName()));
							}
						}
					}
				};
			}
		};
	}

	private void parseDataModel() {
		for (Map.Entry<String, ArrayList<DataVal>> entry : mapInputFields
				.entrySet()) {
			String fieldName = entry.getKey();
			inputFieldsNameList.add(fieldName);
		}
	}

	/**
	 * The appended time field gets no range here, and inDataModel and fieldsList are not set by
	 * this constructor.
	 */
	public ParseRegularOutPutModel(final DataModel dataModel,
			final String timeIndexField) {
		outputDataModel = new DataModel() {
			{
				this.fieldFormats = dataModel.getFieldFormats();
				this.fieldGroups = dataModel.getFieldGroups();
				this.recordCounts = dataModel.getRecordCounts();
				this.dataSummaries = dataModel.getDataSummaries();
				this.graphBuilder = dataModel.getMetaGraphBuilder();
				this.fields = new Fields() {
					{
						int fieldsCount = dataModel.getFields()
								.getNumberOfFields();
						for (int i = 0; i < fieldsCount; i++) {
							Field field = dataModel.getFields().getField(i);
							addField(field);

						}
						addField(new Field(timeIndexField,
								Measure.CONTINUOUS, Storage.INT, Role.INPUT));
					}
				};
			}
		};
	}

	private Field setInputFieldsRange(Field field, String key) {

		Measure measure = field.getMeasure();
		Field newField = field;
		// CONTINUOUS fields get a min/max range, and every other measure gets a list of category
		// values.
		switch (measure) {
		case CONTINUOUS:
			newField = insertMinMaxValue(field, key);
			break;
		default:
			newField = insertCategoryValue(field, key);
			break;
		}
		return newField;
	}

	private Field insertMinMaxValue(Field field, String key) {
		ArrayList<DataVal> list = new ArrayList<DataVal>();
		list = mapInputFields.get(key);
		if (list == null)
			return field;
		// The list holds the minimum at index 0 and the maximum at index 1. For an INT field,
		// "3.0" and "10.7" become the range 3..10, because the cast truncates.
		String valueMin = list.get(0).getUnderlyingValue().toString();
		String valueMax = list.get(1).getUnderlyingValue().toString();
		if (field.getStorage() == Storage.INT) {
			setMaxMinValue((int) (Double.parseDouble(valueMin)),
					(int) (Double.parseDouble(valueMax)));
		} else
			setMaxMinValue(Double.parseDouble(valueMin),
					Double.parseDouble(valueMax));
		return setRange(field);
	}

	private Field insertCategoryValue(Field field, String key) {
		ArrayList<DataVal> list = new ArrayList<DataVal>();
		list = mapInputFields.get(key);
		if (list == null)
			return field;
		// Sorts the map's own list in place, so the valid values come out in ascending order and
		// the caller's map sees that order too.
		Collections.sort(list);
		long count = list.size();
		validValues.clear();
		for (int i = 0; i < count; i++) {
			DataVal dt = list.get(i);
			ValidValue.Builder builder = new ValidValue.Builder();
			builder.setValue(dt.getUnderlyingValue().toString());
			ValidValue value = builder.build();
			validValues.add(value);
		}
		return setCategoryValues(field);
	}

	private Field setCategoryValues(Field field) {
		final ValidValues.Builder builder = new ValidValues.Builder();
		builder.setValidValues(validValues);
		ValidValues values = builder.build();
		// The base content is rebuilt with the new values and set on a MutableField made from the
		// given field, which is returned in its place.
		MutableBaseFieldContent mbfc = new MutableBaseFieldContent(
				field.getBaseFieldContent());
		mbfc.setValues(values);
		MutableField mField = new MutableField(field);
		mField.setBaseFieldContent(mbfc);
		return mField;
	}

	/**
	 * Uses the current minValue and maxValue, so callers must set them before calling.
	 */
	private MutableField setRange(Field regularField) {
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
