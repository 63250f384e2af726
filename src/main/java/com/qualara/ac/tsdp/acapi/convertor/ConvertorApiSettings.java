/*
 * Turns the component parameters and the input series' date-time convertor into an inclusive index
 * window from startIndex to endIndex. parseAndValidateParams must run before any getter is used.
 * It builds the convertor from the input container and reads the window either as times or as
 * offsets from the newest observation. It then optionally extends the end and checks both bounds
 * against the data. Cyclic (non-standard) times are first encoded into one double with
 * CyclicsEncoder so they can be mapped to indices like standard times.
 */
package com.qualara.ac.tsdp.acapi.convertor;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.actimeseries.datetime.ConvertorHelper;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.CyclicValidRange;
import com.qualara.ac.actimeseries.datetime.CyclicsEncoder;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.tsdp.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.math.MissingValue;

import java.util.List;

public class ConvertorApiSettings {

  protected DateTimeConvertor dateTimeConvertor;
  protected ConvertorSettings convertorSettings;
  protected CyclicsEncoder cyclicEncoder;
  /**
   * These defaults are always overwritten by parseAndValidateParams.
   */
  protected boolean expandEndTime = false;
  protected int numOfExpandedTimes = 1;
  protected int startIndex;
  protected int endIndex;

  public void parseAndValidateParams(final Parameters params, ContainerChannel inputContainer) {
    // The settings of this convertor decide whether times are standard or cyclic, which drives
    // both parameter naming and the search step.
    dateTimeConvertor = ConvertorHelper.createConvertor(inputContainer);
    convertorSettings = dateTimeConvertor.getConvertorSettings();
    cyclicEncoder = new CyclicsEncoder(convertorSettings.getCyclicRangeList());
    final ParamParser parser = ParamParser.getParser(params);
    // Enum.valueOf throws IllegalArgumentException for a name that is not an ApiType.
    final ApiType apiType = ApiType.valueOf(parser.getString(ConvertorApiConstants.API_TYPE));
    final int maxNumOfFutureTimes = parser.getInt(ConvertorApiConstants.MAX_NUM_OF_FUTURE_TIMES);
    this.expandEndTime = parser.getBool(ConvertorApiConstants.EXPAND_END_TIME);
    this.numOfExpandedTimes = parser.getInt(ConvertorApiConstants.NUM_OF_EXPANDED_TIMES);

    switch (apiType) {
      case TIME: {
        // For TIME, both times are required, and start may equal end but not exceed it.
        final Double userStartTime = getStartOrEndTime(parser, true);
        if (userStartTime == null) {
          throw new ACException(Messages.START_TIME_REQUIRED);
        }

        final Double userEndTime = getStartOrEndTime(parser, false);
        if (userEndTime == null) {
          throw new ACException(Messages.END_TIME_REQUIRED);
        }

        if (userStartTime > userEndTime) {
          throw new ACException(Messages.INCORRECT_START_END_TIMES);
        }

        startIndex = dateTimeConvertor.mapTime2Index(userStartTime);
        // A result of -1 means the time is not on a series point, so the search steps forward
        // toward the end time. If it still finds nothing, the startIndex < 0 check below rejects
        // the request.
        if (startIndex == -1) {
          //find first new date time after start time
          startIndex = findIndexOfNearestTime(userStartTime, userEndTime, true);
        }
        endIndex = dateTimeConvertor.mapTime2Index(userEndTime);
        // The end time is searched backward, toward the start time.
        if (endIndex == -1) {
          //find first old date time before end time
          endIndex = findIndexOfNearestTime(userEndTime, userStartTime, false);
        }
      }
      break;
      case NEWEST: {
        final int startTimePoints = parser.getInt(ConvertorApiConstants.START_INDEX);
        final int endTimePoints = parser.getInt(ConvertorApiConstants.END_INDEX);
        if (startTimePoints > endTimePoints) {
          throw new ACException(Messages.INCORRECT_START_END_TIMES);
        }

        // In NEWEST mode the values are offsets from the last observation, at index numOfPoints -
        // 1. For example, with 10 points, start -2 and end 3 give indices 7 to 12.
        startIndex = dateTimeConvertor.getNumOfPoints() - 1 + startTimePoints;
        endIndex = dateTimeConvertor.getNumOfPoints() - 1 + endTimePoints;
      }
      break;
    }

    if (startIndex < 0) {
      throw new ACException(Messages.START_TIME_BEFORE_FIRST_OBSERVATION);
    }

    // For example, endIndex 12 with numOfExpandedTimes 2 becomes 14; the limit check below applies
    // after this expansion.
    if (expandEndTime) {
      endIndex += numOfExpandedTimes;
    }

    // The highest allowed index is numOfPoints - 1 + maxNumOfFutureTimes, so with 10 points and
    // the default of 100 that is 109.
    if (endIndex > dateTimeConvertor.getNumOfPoints() - 1 + maxNumOfFutureTimes) {
      throw new ACException(Messages.END_TIME_FAR_AFTER_OBSERVATION);
    }
  }

  public boolean isExpandEndTime() {
    return expandEndTime;
  }

  public int getNumOfExpandedTimes() {
    return numOfExpandedTimes;
  }

  public int getStartIndex() {
    return startIndex;
  }

  public int getEndIndex() {
    return endIndex;
  }

  public DateTimeConvertor getDateTimeConvertor() {
    return dateTimeConvertor;
  }

  public ConvertorSettings getConvertorSettings() {
    return convertorSettings;
  }

  /**
   * The parameter name depends on whether the interval is standard. The method returns null when
   * the parameter is absent, or when a cyclic list is empty, and the caller turns that into a
   * "required" error.
   */
  private Double getStartOrEndTime(final ParamParser parser, final boolean isStartTime) {
    Double result = null;
    String timeParamName = null;
    if (isStartTime) {
      if (TimeInterval.isStdDateTime(convertorSettings.getTimeInterval())) {
        timeParamName = "stdStartTime";
      } else {
        timeParamName = "nonStdStartTime";
      }
    } else {
      if (TimeInterval.isStdDateTime(convertorSettings.getTimeInterval())) {
        timeParamName = "stdEndTime";
      } else {
        timeParamName = "nonStdEndTime";
      }
    }

    if (TimeInterval.isStdDateTime(convertorSettings.getTimeInterval())) {
      if (parser.hasParam(timeParamName)) {
        result = parser.getDouble(timeParamName);
      }
    } else {
      if (parser.hasParam(timeParamName)) {
        final List<Integer> startList = parser.getIntList(timeParamName);
        if (startList != null && !startList.isEmpty()) {
          // One value is expected per cycle above the aggregation level; for example, 4 cycles
          // with aggregation level 1 need exactly 3 values.
          final int remainedCycs = convertorSettings.getCyclicRangeList().size() - convertorSettings.getAggreLevel();
          if (startList.size() != remainedCycs) {
            throw new ACException("Wrong format of none standard time", Messages.WRONG_SIZE_Of_CYCLIC_PERIOD);
          }
          // The encoder signals an impossible combination of cyclic values with a missing value.
          final double dVal = cyclicEncoder.encode(toDoubleArray(startList));
          if (MissingValue.isMissing(dVal)) {
            throw new ACException(Messages.INVALID_CYCLIC_TIME);
          }
          result = dVal;
        }
      }
    }
    return result;
  }

  private double[] toDoubleArray(List<Integer> intList) {
    // The user values fill the leading slots, and every remaining slot gets that cycle's minimum.
    // For example, with 4 cycles and 3 values given, slot 3 holds the fourth cycle's minimum.
    final int totalCycs = convertorSettings.getCyclicRangeList().size();
    final int remainedCycs = intList.size();
    final double[] result = new double[totalCycs];
    for (int i = 0; i < totalCycs; i++) {
      if (i < remainedCycs) {
        result[i] = intList.get(i);
      } else {
        // when user does not specify values for seasonal cycles of levels greater than aggregation level,
        // we use cyclic_min of these cycles as a part of input for encode
        result[i] = ((CyclicValidRange) convertorSettings.getCyclicRangeList().get(i)).getMin();
      }
    }
    return result;
  }

  /**
   * Steps from time toward referTime by one interval unit in seconds (86400 for DAY, 3600 for
   * HOUR, 60 for MINUTE, and 1 otherwise) until mapTime2Index finds a point. It returns -1 if
   * referTime is reached or passed first, and also returns -1 without any step if time is already
   * at or beyond referTime.
   */
  private int findIndexOfNearestTime(Double time, Double referTime, boolean isForward) {
    Long deltaTime = 1L;
    int index = -1;
    final TimeInterval interval = convertorSettings.getTimeInterval();
    if (interval.equals(TimeInterval.DAY) || interval.equals(TimeInterval.HOUR)
            || interval.equals(TimeInterval.MINUTE) || interval.equals(TimeInterval.SECOND)) {
      switch (interval) {
        case DAY:
          deltaTime = 24L * 60 * 60;
          break;
        case HOUR:
          deltaTime = 60L * 60;
          break;
        case MINUTE:
          deltaTime = 60L;
          break;
        default:
          break;
      }
    }
    if (isForward) {
      while (index == -1 && time < referTime) {
        time += deltaTime;
        index = dateTimeConvertor.mapTime2Index(time);
      }
    } else {
      while (index == -1 && time > referTime) {
        time -= deltaTime;
        index = dateTimeConvertor.mapTime2Index(time);
      }
    }
    return index;
  }
}
