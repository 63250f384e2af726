/*
 * Parses and holds the time range used to select values: either auto-detection, or user start and
 * end times read from parameters. setConvertorSettings must be called before parseParameters,
 * because picking the parameter names and encoding cyclic lists both depend on it. For
 * non-standard intervals, each bound is an integer list with one entry per cyclic range, which the
 * encoder reduces to one numeric time.
 */
package com.qualara.ac.stemdp.stemdp.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.CyclicsEncoder;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.stemdp.stemdp.i18n.Messages;
import com.qualara.math.MissingValue;

import java.util.List;

public class ValuesSelectSettings
{
	private CyclicsEncoder cyclicEncoder;

	private ConvertorSettings convertorSettings;

	protected boolean isAutoDetectTimeRange = false;

	protected Long userStartTime = null;

	protected Long userEndTime = null;

	public ValuesSelectSettings()
	{

	}


	public void setConvertorSettings(ConvertorSettings convertorSettings)
	{
		// The encoder uses the same cyclic range list that getStartOrEndTime later checks list
		// sizes against.
		this.cyclicEncoder = new CyclicsEncoder(convertorSettings.getCyclicRangeList());
		this.convertorSettings = convertorSettings;
	}


	public void parseParameters(ParamParser parser)
	{
		this.isAutoDetectTimeRange = parser.getBool("autoCheckTimeRange");
		// With auto detection on, the user times keep their prior values, null unless set through
		// the setters.
		if (!isAutoDetectTimeRange)
		{
			this.userStartTime = getStartOrEndTime(parser, true);
			this.userEndTime = getStartOrEndTime(parser, false);

			// A bound is null when its parameter is absent or its list is empty; the order check
			// then does not apply.
			if (userStartTime != null && userEndTime != null && userStartTime > userEndTime)
				throw new ACException(Messages.INCORRECT_START_END_TIMES);
		}
	}


	private Long getStartOrEndTime(ParamParser parser, boolean isStartTime)
	{
		Long result = null;

		String timeParamName = null;
		if (isStartTime)
		{
			if (TimeInterval.isStdDateTime(convertorSettings.getTimeInterval()))
			{
				timeParamName = "startTime";
			}
			else
				timeParamName = "nonStdStartTime";
		}
		else
		{
			if (TimeInterval.isStdDateTime(convertorSettings.getTimeInterval()))
			{
				timeParamName = "endTime";
			}
			else
				timeParamName = "nonStdEndTime";
		}

		// Standard intervals read a real value truncated to long; non-standard ones read and
		// encode an integer list.
		if (TimeInterval.isStdDateTime(convertorSettings.getTimeInterval()))
		{
			if (parser.hasParam(timeParamName))
				result = parser.getDouble(timeParamName).longValue();
		}
		else
		{
			if (parser.hasParam(timeParamName))
			{
				List<Integer> startList = parser.getIntList(timeParamName);
				// A null or empty list leaves the result null rather than failing.
				if (startList != null && !startList.isEmpty())
				{
					// For example, two cyclic ranges require exactly two values.
					if (startList.size() != convertorSettings.getCyclicRangeList().size())
						throw new ACException(Messages.NOT_EQUAL_PARAMETER_SIZE, timeParamName,
								"cyclicFieldList");

					double dVal = cyclicEncoder.encode(toDoubleArray(startList));
					// The encoder returns a missing value for a combination it cannot encode.
					if (MissingValue.isMissing(dVal))
						throw new ACException(Messages.INVALID_CYCLIC_TIME, timeParamName);

					// The cast drops any fractional part of the encoded value.
					result = (long)dVal;
				}
			}
		}
		return result;
	}


	private double[] toDoubleArray(List<Integer> intList)
	{
		double[] result = new double[intList.size()];
		for (int i = 0; i < intList.size(); i++)
		{
			result[i] = (double)intList.get(i);
		}
		return result;
	}


	public Long getUserStartTime()
	{
		return userStartTime;
	}


	public Long getUserEndTime()
	{
		return userEndTime;
	}


	public boolean isAutoDetectTimeRange()
	{
		return isAutoDetectTimeRange;
	}


	/**
	 * The setters bypass the start-before-end check done in parseParameters.
	 */
	public void setUserStartTime(Long userStartTime)
	{
		this.userStartTime = userStartTime;
	}
	
	
	public void setUserEndTime(Long userEndTime)
	{
		this.userEndTime = userEndTime;
	}
}
