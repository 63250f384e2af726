/*
 * Builds one registry of the component's input settings once, when the class is loaded, and hands
 * it out through getSupportedParameters. Each registry entry has a name, a default, and where
 * given the allowed choices or numeric bounds. The static block calls addInputSettingParams, which
 * registers general bundle settings and then delegates to helpers. The helpers cover the regular,
 * point occurrence and layout data structures, the newFields structure and the temporal settings.
 * After that it registers the coordinate type, missing-record handling and the occurrence time
 * range. All helpers only append to the shared generator, so calling order is registration order.
 */
package com.qualara.ac.stemdp.stemdp.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.ac.actimeseries.datetime.DayOfWeek;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

/**
 * Defines all supported parameters. All the supported
 * parameters are eagerly initialized once at the time when this class is loaded
 * into memory.
 */
public class SupportedParameters
{
	/**
	 * Shared generator that every add call writes into; since all adders are private and reached
	 * only from the static block, nothing is added after class initialization.
	 */
	private static final ExpectParamGenerator supportParams = new ExpectParamGenerator();

	/**
	 * Runs once at class initialization, so the generator is filled before any caller can reach
	 * getSupportedParameters.
	 */
	static
	{
		// add all input/output setting parameters
		addInputSettingParams();
	}

	public static Parameters getSupportedParameters()
	{
		return supportParams.getParameters();
	}

	private static void addInputSettingParams()
	{
		// general input
		supportParams.addStringParam("dataBundleType", DataBundleType.UNKNOWN.toString(),
				DataBundleType.allStringValues());
		// Defaults to false, so a regular bundle is treated as having no layout unless set.
		supportParams.addBoolParam("hasLayoutForRegDataBundle", false);

		// regular data bundle with data schema definition
		addRegularData();

		// point occurrence data bundle with data schema definition
		addPointOccData();

		// regular data bundle with layout definition
		addLayoutData();

		addNewFields();

		// non-geo specific input
		addTemporalConfig();

		// Defaults to the two-dimensional type; choices come from CoordinateType.allStringValues.
		supportParams.addStringParam("coordinateType", CoordinateType.TWO_D.toString(), CoordinateType
				.allStringValues());

		supportParams.addBoolParam("isHandleMissRecs", true);

		// time range for occurrences
		supportParams.addLongParam("actStartTime", 0L);
		// Both occurrence bounds default to 0.
		supportParams.addLongParam("actEndTime", 0L);
	}


	private static void addRegularData()
	{
		supportParams.addExpectParam(getRegRegularDataParam());

	}

	private static ExpectParam getRegRegularDataParam()
	{
		// Struct of eight members, all defaulting to an empty string or to a list whose elements
		// are empty-string string expectations.
		ExpectParam param = new ExpectParam("regularData", new ExpectStructParam(new Parameter[] {
				new ExpectParam("dataStream", new ExpectStringParam("")),
				new ExpectParam("areaField", new ExpectStringParam("")),
				new ExpectParam("targetField", new ExpectStringParam("")),
				new ExpectParam("coordinatesFieldList", new ExpectListParam(new ExpectStringParam(""))),
				new ExpectParam("geoKeyList", new ExpectListParam(new ExpectStringParam(""))),
				new ExpectParam("timeField", new ExpectStringParam("")),
				new ExpectParam("inputFieldList", new ExpectListParam(new ExpectStringParam(""))),
				new ExpectParam("cyclicFieldList", new ExpectListParam(new ExpectStringParam("")))
		}));

		return param;
	}

	private static void addLayoutData()
	{
		supportParams.addExpectParam(getRegLayoutDataParam());
	}

	private static ExpectParam getRegLayoutDataParam()
	{
		// Separate struct from regularData although it reuses the dataStream, geoKeyList and
		// areaField member names.
		ExpectParam param = new ExpectParam("layoutData", new ExpectStructParam(new Parameter[] {
				new ExpectParam("dataStream", new ExpectStringParam("")),
				new ExpectParam("geoKeyList", new ExpectListParam(new ExpectStringParam(""))),
				new ExpectParam("polygonField", new ExpectStringParam("")),
				new ExpectParam("exportedGeoID", new ExpectStringParam("")),
				new ExpectParam("centroidField", new ExpectStringParam("")),
				new ExpectParam("areaField", new ExpectStringParam(""))
		}));

		return param;
	}

	private static void addPointOccData()
	{
		supportParams.addExpectParam(getPtPointOccDataParam());
	}

	private static ExpectParam getPtPointOccDataParam()
	{
		// intensityMeasure is limited to two choices and defaults to KED; bandWidth defaults to -1
		// with no bounds; bandWidthUnit defaults to meters among four units.
		ExpectParam param = new ExpectParam("pointOccData", new ExpectStructParam(new Parameter[] {
				new ExpectParam("dataStream", new ExpectStringParam("")),
				new ExpectParam("coordinatesField", new ExpectStringParam("")),
				new ExpectParam("timeField", new ExpectStringParam("")),
				new ExpectParam("cyclicFieldList", new ExpectListParam(new ExpectStringParam(""))),
				new ExpectParam("intensityMeasure", new ExpectStringParam(
						ParameterNames.INTENSITYMEASURE_ENUM_KED,
						new String[] { ParameterNames.INTENSITYMEASURE_ENUM_KED,
								ParameterNames.INTENSITYMEASURE_ENUM_COUNT })),
				new ExpectParam("bandWidth", new ExpectRealParam(-1d)),
				new ExpectParam("bandWidthPercent", new ExpectRealParam(100/30d) {
					{
						// Default is 100/30, about 3.333; the flag names indicate the range
						// excludes 0 and includes 100.
						minValue = 0.0;
						maxValue = 100.0;
						greaterThanOrEquals = false;
						lessThanOrEquals = true;
					}
				}),
				new ExpectParam("bandWidthUnit", new ExpectStringParam(
						ParameterNames.BAND_WIDTH_UNIT_METER,
						new String[] { ParameterNames.BAND_WIDTH_UNIT_FEET,
								ParameterNames.BAND_WIDTH_UNIT_METER,
								ParameterNames.BAND_WIDTH_UNIT_MILE,
								ParameterNames.BAND_WIDTH_UNIT_DEGREE	})),
				new ExpectParam("frequencyWeightField", new ExpectStringParam(""))
		}));

		return param;
	}

	private static void addNewFields()
	{
		// The trailing comma in the array initializer is legal Java and adds no element.
		ExpectParam param = new ExpectParam("newFields", new ExpectStructParam(new Parameter[] {
				new ExpectParam("targetField", new ExpectStringParam("")),
				new ExpectParam("timeIndexField", new ExpectStringParam("")),
				new ExpectParam("areaField", new ExpectStringParam("")),
				new ExpectParam("coordinatesFieldList", new ExpectListParam(new ExpectStringParam(""))),
		}));
		supportParams.addExpectParam(param);
	}

	private static void addTemporalConfig()
	{
		// general time related setting parameters
		supportParams.addBoolParam("autoCheckTimeRange", false);
		// Defaults to UNKNOWN, with choices limited to TimeInterval.inputStringValues.
		supportParams.addStringParam("inputInterval", TimeInterval.UNKNOWN.toString(), TimeInterval.inputStringValues());
		// Real-valued rather than long; ValuesSelectSettings reads it with getDouble and converts
		// with longValue. Defaults to Long.MIN_VALUE, with inclusive bounds spanning the whole
		// long range.
		supportParams.addExpectParam(new ExpectParam("startTime", new ExpectRealParam((double)Long.MIN_VALUE){
			{
				minValue = (double)Long.MIN_VALUE;
				maxValue = (double)Long.MAX_VALUE;
				greaterThanOrEquals = true;
				lessThanOrEquals = true;
			}
		}));
		// Defaults to Long.MAX_VALUE, so together with startTime the unset range covers every long
		// value.
		supportParams.addExpectParam(new ExpectParam("endTime", new ExpectRealParam((double)Long.MAX_VALUE){
			{
				minValue = (double)Long.MIN_VALUE;
				maxValue = (double)Long.MAX_VALUE;
				greaterThanOrEquals = true;
				lessThanOrEquals = true;
			}
		}));
		// Default 7, allowed 1 to 7; numOfHoursPerDay and numOfValidPointsPerDay likewise allow 1
		// to 24.
		supportParams.addIntParam("numOfDaysPerWeek", 7, 1, 7);
		supportParams.addStringParam("startDayOfWeek", DayOfWeek.SUNDAY.toString(),
				DayOfWeek.allStringValues());
		supportParams.addIntParam("numOfHoursPerDay", 24, 1, 24);
		supportParams.addIntParam("numOfValidPointsPerDay", 24, 1, 24);
		// Hours are zero-based here: 0 to 23, default 0.
		supportParams.addIntParam("startHourOfDay", 0, 0, 23);

		// non-std dt related parameters
		supportParams.addExpectParam(new ExpectParam("nonStdStartTime", new ExpectListParam(
				new ExpectIntParam((Long)null)), true));
		supportParams.addExpectParam(new ExpectParam("nonStdEndTime", new ExpectListParam(
				new ExpectIntParam((Long)null)), true));
		// Periods must be at least 1 and offsets at least 0; both lists cap elements at
		// 2147483647, the largest int.
		supportParams.addExpectParam(new ExpectParam("cycPeriodList",
				new ExpectListParam(new ExpectIntParam(){
					{
						minValue = 1L;
						maxValue = 2147483647L;
					}
				}), true));
		supportParams.addExpectParam(new ExpectParam("cycOffsetList",
				new ExpectListParam(new ExpectIntParam(){
					{
						minValue = 0L;
						maxValue = 2147483647L;
					}
				}), true));

		// Default 1 with no bounds given.
		supportParams.addIntParam("timeIncrement", 1);
		supportParams.addBoolParam("checkInputFieldsRange", true);
	}
}
