/*
 * Reads time-series settings and output from the TSDP container in extract, caches the derived
 * values in fields, and generate renders them through a template into a pivot-table JSON leaf.
 * extract must run before generate, because the template reads this object through its getters.
 * The cyclic flag set in extract decides both which branch fills the fields and which template
 * getVM picks. The cycle, offset, starting-point and ending-point maps are created only on the
 * cyclic branch, and the start/end time points and increment text only on the standard one.
 */
package com.qualara.ac.outputcommon.timeseries.output;

import com.ibm.json.java.JSONArray;
import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.tree.LeafJson;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.ac.output.common.ResourceLoader;
import com.qualara.ac.outputdeprecated.common.data.TimeFormat;
import com.qualara.ac.output.common.data.vm.CompositeText;
import com.qualara.ac.outputdeprecated.common.data.vm.NumericText;
import com.qualara.ac.outputdeprecated.common.data.vm.StringText;
import com.qualara.ac.output.common.data.vm.VMTextHelper;
import com.qualara.ac.outputdeprecated.common.data.vm.VMTextList;
import com.qualara.ac.outputdeprecated.common.data.vm.VariableText;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.outputcommon.data.CommonOutputLocalizationProcessor;
import com.qualara.ac.outputcommon.data.ContainerType;
import com.qualara.ac.outputcommon.timeseries.data.DPTimeHelper;
import com.qualara.ac.outputcommon.timeseries.data.TSDPNonStdTimeInnerOutput;
import com.qualara.ac.outputcommon.timeseries.data.TSDPOutput;
import com.qualara.ac.outputcommon.timeseries.data.TSDPSettings;
import com.qualara.ac.outputcommon.timeseries.data.TSDPStdTimeInnerOutput;
import com.qualara.ac.outputdeprecated.common.data.FirstDayOfWeek;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getCycle, getOffset, getStartingPoint and getEndingPoint read maps that exist only after a
 * cyclic extract; on the standard path they throw NullPointerException.
 */
public class TemporalInformation implements GeneratorBase {

	private String timeStampField;

	protected boolean isCyclicTimePeriod;

	/**
	 * Stays NaN in cyclic mode and when the standard time variable is empty, as does endTimePoint.
	 */
	private double startTimePoint = Double.NaN;

	private double endTimePoint = Double.NaN;

	private String interval;

	private String increment;

	private Integer incrementValue;

	/**
	 * Cyclic mode stores the value count of the first cyclic field; standard mode stores the size
	 * of the time variable list.
	 */
	private int numOfUnique;

	private int daysPerWeek;

	private String beginningOfWeek;

	private int hoursPerDay;

	private int beginningOfHour;

	private int numOfValidPointsPerDay;

	private String dateTimePattern;

	/**
	 * The defaults here and for timeZone hold only until generate overwrites them from the output
	 * settings.
	 */
	private String locale = "en_US";
	
	private String timeZone = "GMT";

	private String timeFormat = "HH:mm:ss";

	private String dateFormat = "yyyy-MM-dd";

	private String timestampFormat = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Configured cyclic fields that appear in the time variable, kept in configured order; index 0
	 * is the base field whose range is observed rather than computed.
	 */
	private List<String> cyclicField;

	/**
	 * The base field maps to null here and in offset, since it has no period.
	 */
	private Map<String, Integer> cycle;

	private Map<String, Integer> offset;

	private Map<String, Integer> startingPoint;

	private Map<String, Integer> endingPoint;

	private VMTextList timepointsRepresents;

	private VMTextList startingPointRepresents;

	@Override
	public Boolean extract(String outputWidgetName, OutputSettingBase outputSettings, InputContainer inputContainer)
			throws OutputMessageException {

		// With no TSDP container this returns false and leaves every field untouched.
		TSDPOutput tsdpOutput = (TSDPOutput) inputContainer.getContainerWhithoutException(ContainerType.TSDP);
		if (tsdpOutput == null)
			return false;
		TSDPSettings tsdpSettings = tsdpOutput.getSettings();
		timeStampField = new VariableText(tsdpSettings.getDateTimeField()).toString();

		// valueOf throws IllegalArgumentException for an unknown name; a known constant other than
		// date, time or timestamp yields a null pattern.
		dateTimePattern = getDateTimeFormat(TimeFormat.valueOf(tsdpOutput.getOutput().getTimeFormat()));

		interval = tsdpOutput.getOutput().getDateTimeConvertor().getOutputTimeInterval();

		String outputInterval = tsdpSettings.getOutputInterval();
		// A null output interval counts as non-cyclic instead of throwing.
		isCyclicTimePeriod = outputInterval == null ? false : outputInterval.equals("CYCLIC_PERIOD");

		incrementValue = tsdpSettings.getIncrements();

		if (isCyclicTimePeriod) {
			// The cast assumes a cyclic setting always comes with the non-standard output type;
			// otherwise it throws ClassCastException.
			TSDPNonStdTimeInnerOutput tsdpNonStdTimeOutput = (TSDPNonStdTimeInnerOutput) tsdpOutput.getOutput();

			cycle = new HashMap<String, Integer>();
			offset = new HashMap<String, Integer>();
			startingPoint = new HashMap<String, Integer>();
			endingPoint = new HashMap<String, Integer>();

			List<Integer> offsetList = tsdpNonStdTimeOutput.getDateTimeConvertor().getOutputConvertorSettings()
					.getCycOffsetList();
			cyclicField = new ArrayList<String>();
			List<String> orgCyclicField = tsdpSettings.getCyclicFieldList();
			for (int i = 0; i < orgCyclicField.size(); i++) {
				if (tsdpNonStdTimeOutput.getTimeVariable().containsKey(orgCyclicField.get(i))) {
					cyclicField.add(orgCyclicField.get(i));
				}
			}
			timepointsRepresents = DPTimeHelper.generateRepresents(cyclicField);
			for (int i = 0; i < cyclicField.size(); i++) {

				String fieldName = cyclicField.get(i);
				// The base field's range is the min and max of its observed values, e.g. values
				// [3, 1, 5] give start 1, end 5 and numOfUnique 3. The values must be Long or
				// Double, because toInteger returns null for other types and the comparison then
				// fails when unboxing.
				if (i == 0) {
					cycle.put(fieldName, null);
					offset.put(fieldName, null);
					JSONArray array = (JSONArray) tsdpNonStdTimeOutput.getTimeVariable().get(cyclicField.get(0));
					Integer start = toInteger(array.get(0));
					Integer end = toInteger(array.get(0));
					for (int j = 1; j < array.size(); j++) {
						if (start > toInteger(array.get(j)))
							start = toInteger(array.get(j));
						if (end < toInteger(array.get(j)))
							end = toInteger(array.get(j));
					}
					startingPoint.put(fieldName, start);
					endingPoint.put(fieldName, end);
					numOfUnique = array.size();
				} else {

					// Periods are indexed by position in the filtered list minus one, so period k
					// belongs to cyclicField k+1; incrementValue must be non-null here because it
					// is unboxed below.
					Integer cyc = (Integer) tsdpSettings.getCycPeriodList().get(i - 1);
					Integer start = 1;
					// Without configured offsets, each non-base field starts at 1.
					if (offsetList != null && !offsetList.isEmpty()) {
						start = offsetList.get(i - 1);
					}
					// The last of cyc points spaced by the increment, e.g. start 1, cyc 7,
					// increment 2 gives 1 + 6*2 = 13.
					Integer end = start + ((cyc - 1) * incrementValue);

					cycle.put(fieldName, cyc);
					offset.put(fieldName, start);
					startingPoint.put(fieldName, start);
					endingPoint.put(fieldName, end);
				}
			}

			// Follows cyclicField order, so the first entry is the base field's observed minimum.
			List<Integer> startOffsetList = new ArrayList<Integer>(cyclicField.size());
			for (int i = 0; i < cyclicField.size(); i++) {
				startOffsetList.add(startingPoint.get(cyclicField.get(i)));
			}
			startingPointRepresents = DPTimeHelper.generateRepresents(startOffsetList);

		} else {
			TSDPStdTimeInnerOutput stdTimeOutput = (TSDPStdTimeInnerOutput) tsdpOutput.getOutput();
			// Start and end are taken from the first and last list entries without a min/max scan,
			// so they rely on the list's order.
			numOfUnique = stdTimeOutput.getTimeVariable().size();
			if (numOfUnique > 0) {
				startTimePoint = (double) stdTimeOutput.getTimeVariable().get(0);
				endTimePoint = (double) stdTimeOutput.getTimeVariable().get(numOfUnique - 1);
				//时间显示的时候，不管输入格式是什么，都只显示为时间格式
				if (tsdpOutput.getOutput().getTimeFormat().equalsIgnoreCase("date")) {
					// Multiplying by 86400 (seconds per day) turns, for example, 2 into 172800.
					startTimePoint = startTimePoint * 24 * 3600;
					endTimePoint = endTimePoint * 24 * 3600;
				}
			}

			// Builds text such as "15 " followed by the translatable interval name; on the cyclic
			// branch increment stays null.
			CompositeText incrementText = new CompositeText();
			incrementText.addchildrens(new NumericText(incrementValue));
			incrementText.addchildrens(new StringText(" "));
			incrementText.addchildrens(new StringText(VMTextHelper.addTranslateProcessor(interval)));
			increment = incrementText.toString();
		}
		daysPerWeek = tsdpSettings.getNumOfDaysPerWeek();
		// fromString maps the configured day to a FirstDayOfWeek constant, and its value is
		// wrapped for translation in the template.
		beginningOfWeek = VMTextHelper
				.addTranslateProcessor(FirstDayOfWeek.fromString(tsdpSettings.getStartDayOfWeek()).getValue());
		hoursPerDay = tsdpSettings.getNumOfHoursPerDay();
		beginningOfHour = tsdpSettings.getStartHourOfDay();

		numOfValidPointsPerDay = tsdpSettings.getNumOfValidPointsPerDay();
		return true;
	}

	public Boolean validate() {
		return true;
	}

	@Override
	public NodeBase generate(OutputSettingBase outputSettings) {
		// These must be set before the localization processor is built, since it is created from
		// the current locale.
		this.setLocale(outputSettings.getClientLocale());
		this.setTimeZone(outputSettings.getTimeZone());
		LocalizationProcessorBase localizationProcessor = new CommonOutputLocalizationProcessor(locale);
		OutputJsonGenerator generator = new OutputJsonGenerator(localizationProcessor, new ResourceLoader());
		// The template is resolved under a fixed classpath folder, and this object is passed as
		// the data the template reads.
		String json = generator.Generator("com/qualara/ac/outputcommon/timeseries/vm/" + getVM(), this);
		return new LeafJson("TemporalInformation", LeafJson.JSON_TYPE.pivotTable, "TemporalInformation", json, null);
	}

	/**
	 * intValue truncates toward zero, so 3.9 becomes 3, and a Long outside int range wraps; any
	 * other type, including Integer, yields null.
	 */
	private Integer toInteger(Object object) {
		if (object instanceof Long) {
			return ((Long) object).intValue();
		} else if (object instanceof Double) {
			return ((Double) object).intValue();
		} else {
			return null;
		}

	}

	/**
	 * Passing null throws NullPointerException on unboxing into the primitive field.
	 */
	public void setIsCyclicTimePeriod(Boolean isCyclicTimePeriod) {
		this.isCyclicTimePeriod = isCyclicTimePeriod;
	}

	public void setDateTimePattern(String dateTimePattern) {
		this.dateTimePattern = dateTimePattern;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public String getTimeStampField() {
		return timeStampField;
	}

	public double getStartTimePoint() {
		return startTimePoint;
	}

	public double getEndTimePoint() {
		return endTimePoint;
	}

	public String getInterval() {
		return interval;
	}

	public int getNumOfUnique() {
		return numOfUnique;
	}

	public int getDaysPerWeek() {
		return daysPerWeek;
	}

	public String getBeginningOfWeek() {
		return beginningOfWeek;
	}

	public int getHoursPerDay() {
		return hoursPerDay;
	}

	public int getBeginningOfHour() {
		return beginningOfHour;
	}

	public List<String> getCyclicField() {
		return cyclicField;
	}

	public Integer getCycle(String field) {
		return cycle.get(field);
	}

	public Integer getOffset(String field) {
		return offset.get(field);
	}

	public Integer getStartingPoint(String field) {
		return startingPoint.get(field);
	}

	public Integer getEndingPoint(String field) {
		return endingPoint.get(field);
	}

	/**
	 * Labels run from size-1 down to 1, so three cyclic fields give ["2", "1"]; the base field
	 * gets no label, and a single field yields an empty list.
	 */
	public List<String> getCycleLabelList() {
		if (getCyclicField().isEmpty())
			return Collections.emptyList();
		List<String> temp = new ArrayList<String>();
		for (Integer i = getCyclicField().size() - 1; i >= 1; ) {
			temp.add(i.toString());
			i--;
		}
		return temp;
	}

	public String getIncrements() {
		return increment;
	}

	public Integer getIncrementValue() {
		return incrementValue;
	}

	public VMTextList getTimepointsRepresents() {
		return timepointsRepresents;
	}

	public VMTextList getStartingPointRepresents() {
		return startingPointRepresents;
	}

	public String getDateTimePattern() {
		return dateTimePattern;
	}

	/**
	 * Maps the date, time and timestamp constants to the format fields above; any other constant
	 * gives null.
	 */
	public String getDateTimeFormat(TimeFormat timeFormat) {
		if (timeFormat.equals(TimeFormat.date))
			return dateFormat;
		else if (timeFormat.equals(TimeFormat.time))
			return this.timeFormat;
		else if (timeFormat.equals(TimeFormat.timestamp))
			return timestampFormat;
		else
			return null;
	}

	public String getLocale() {
		return locale;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public int getNumOfValidPointsPerDay() {
		return numOfValidPointsPerDay;
	}

	/**
	 * The flag comes from extract or setIsCyclicTimePeriod, so calling that setter after extract
	 * changes the template without rebuilding the cyclic fields it expects.
	 */
	protected String getVM() {
		if (isCyclicTimePeriod)
			return "TemporalInformation_Cycle.vm";
		else
			return "TemporalInformation.vm";
	}

}
