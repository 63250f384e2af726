/*
 * Builds a date-time convertor from the JSON output that the time series data preparation step
 * writes. The three createConvertor overloads form a chain: container channel to JSONObject, to
 * JsonParser, to the builder. The JsonParser overload reads the start and end times and an
 * optional period offset from the inner-used-info node. It reads the output interval and its
 * settings from output.dateTimeConvertor. It fills a ConvertorSettings.Builder case by case for
 * each interval, then hands the built settings and times to DateTimeConvertorFactory.create.
 */
package com.qualara.ac.actimeseries.datetime;

import static com.qualara.ac.actimeseries.TSDPOutputConstants.*;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.json.JsonParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.utilities.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * Helper class to extract datetime convertor parameters from specific JSON
 * produced by TSDP.
 */
public class ConvertorHelper
{
  /**
   * Create date time converter from input data container. This function is for
   * other algorithms.
   * 
   * @param inputContainer
   *          Input data container to be visited
   * @return Date time converter.
   */
  public static DateTimeConvertor createConvertor(ContainerChannel inputContainer)
  {
    JSONObject result = null;
    
    // Only the first container the iterator yields is read; any later ones are ignored.
    ContainerIterator it = inputContainer.getContainerIterator();
    ReadableContainer container = null;
    if (it.hasNext())
    {
      container = (ReadableContainer) it.next();
    }
    
    if (container != null)
    {
      // The container must be opened before getEntry; the finally block closes it whether the read
      // succeeds or throws.
      container.open();
      try
      {
        // A container without the output JSON entry fails with the same message as a missing
        // container.
        ContainerReadEntry entry = container.getEntry( TSDP_OUTPUT_JSON );
        if ( entry == null )
        {
          throw new ACException( ACMessages.JSON_NOT_EXISTING );
        }
        InputStream inputStream = entry.getData();
        try
        {
          result = JSONObject.parse( inputStream );
        }
        catch ( IOException e )
        {
          // Parse failures are rethrown as ACException carrying the cause, so callers handle one
          // exception type.
          throw new ACException( e, ACMessages.JSON_NOT_EXISTING );
        }
      }
      finally
      {
        IOUtils.close( container );
      }
      
      // Parsing happens after the container is closed, using the JSONObject already built from the
      // stream.
      return createConvertor( result );
    }
    else
    {
      throw new ACException( ACMessages.JSON_NOT_EXISTING );
    }
  }

  /**
   * Create converter
   * @param tsdpOutputs outputs in JSON
   * @return converter
   */
  public static DateTimeConvertor createConvertor(JSONObject tsdpOutputs)
  {
    JsonParser jsonParser = new JsonParser( tsdpOutputs );

    return createConvertor(jsonParser);
  }

  /**
   * Create TimeSeriesDateTimeConvertor
   * 
   * @param jsonParser
   *          the TSDPOutput JSON wrapped with JsonParser.
   * 
   * @return TimeSeriesDateTimeConvertor
   */
  public static DateTimeConvertor createConvertor( JsonParser jsonParser )
  {
    JsonParser convertorParser = jsonParser.getJsonParser( TSDP_OUTPUT ).getJsonParser( TSDP_DATETIMECONVERTOR );
    JsonParser innerInfo = jsonParser.getJsonParser( TSDP_INNER_USED_INFO );
    double startTime = innerInfo.getDouble( TSDP_STARTTIME );
    double endTime = innerInfo.getDouble( TSDP_ENDTIME );
    
    // default value is Integer.MIN_VALUE
    int periodMin = Integer.MIN_VALUE;
    // Without an offset, periodMin stays Integer.MIN_VALUE. It is used only by CYCLIC_PERIOD with
    // an empty period list, as the lower bound of its single range.
    if( innerInfo.hasElement( TSDP_INNER_PERIOD_OFFSET ) )
    {
      periodMin = innerInfo.getInt( TSDP_INNER_PERIOD_OFFSET );
    }

    // input interval, used to set start day of week for week to week
    TimeInterval inputInterval = null;
    // A null inputInterval stays null, and the WEEK case then sets no start day.
    if( jsonParser.getJsonParser( TSDP_SETTINGS ).getString( "inputInterval" ) == null )
    {
      // for Type_Cyclic
    }
    else
    {
      inputInterval = TimeInterval.valueOf( jsonParser.getJsonParser( TSDP_SETTINGS ).getString( "inputInterval" ) );
    }
    ConvertorSettings.Builder builder = new ConvertorSettings.Builder();
    // Enum valueOf throws IllegalArgumentException if the JSON holds a name that is not a
    // TimeInterval constant.
    TimeInterval interval = TimeInterval.valueOf( convertorParser.getString( TSDP_OUTPUT_TIMEINTERVAL ) );
    builder.setTimeInterval( interval );
    JsonParser settingsParser = convertorParser.getJsonParser( TSDP_OUTPUT_CONVERTOR_SETTINGS );

    // YEAR and MONTH set only increments; QUARTER and other unlisted intervals fall to default and
    // keep only the time interval.
    switch( interval )
    {
    case YEAR:
      builder.setIncrements( settingsParser.getInt( TSDP_INCREMENTS ) );
      break;
    case MONTH:
      builder.setIncrements( settingsParser.getInt( TSDP_INCREMENTS ) );
      break;
    case WEEK:
      // week to week: start day of week comes from start time
      if( inputInterval == TimeInterval.WEEK )
      {
        // Week-to-week input takes its start day from the weekday of startTime, not from the
        // stored settings.
        TimeFuns timeFuns = new TimeFuns();
        timeFuns.setTime( startTime );
        DayOfWeek startDoW = DayOfWeek.fromValue( timeFuns.getDayOfWeek() );
        builder.setStartDayOfWeek( startDoW );
      }
      else if( inputInterval == null )
      {
        // do nothing
      }
      else
      // has start DOW only when applicable
      {
        // This start day comes from the top-level settings node, while DAY, HOUR, MINUTE and
        // SECOND read it from the convertor settings node.
        String dow = jsonParser.getJsonParser( TSDP_SETTINGS ).getString( TSDP_START_DAY_OF_WEEK );
        DayOfWeek startDayOfWeek = DayOfWeek.valueOf( dow );
        builder.setStartDayOfWeek( startDayOfWeek );
      }
      break;
    case DAY:
      builder.setIncrements( settingsParser.getInt( TSDP_INCREMENTS ) );
      builder.setNumOfDaysPerWeek( settingsParser.getInt( TSDP_DAYS_PER_WEEK ) );
      DayOfWeek startDayOfWeek = DayOfWeek.valueOf( settingsParser.getString( TSDP_START_DAY_OF_WEEK ) );
      builder.setStartDayOfWeek( startDayOfWeek );
      break;
    case HOUR:
      builder.setIncrements( settingsParser.getInt( TSDP_INCREMENTS ) );
      builder.setNumOfDaysPerWeek( settingsParser.getInt( TSDP_DAYS_PER_WEEK ) );
      // This reuses the startDayOfWeek variable declared in the DAY case, since all cases share
      // one switch scope.
      startDayOfWeek = DayOfWeek.valueOf( settingsParser.getString( TSDP_START_DAY_OF_WEEK ) );
      builder.setStartDayOfWeek( startDayOfWeek );
      builder.setNumOfValidPointsPerDay( settingsParser.getInt( TSDP_NUM_OF_VALID_POINTS_PER_DAY ) );
      builder.setStartHourOfDay( settingsParser.getInt( TSDP_START_HOUR_OF_DAY ) );
      break;
    case MINUTE:
      builder.setIncrements( settingsParser.getInt( TSDP_INCREMENTS ) );
      builder.setNumOfDaysPerWeek( settingsParser.getInt( TSDP_DAYS_PER_WEEK ) );
      startDayOfWeek = DayOfWeek.valueOf( settingsParser.getString( TSDP_START_DAY_OF_WEEK ) );
      builder.setStartDayOfWeek( startDayOfWeek );
      // MINUTE and SECOND set hours per day where HOUR sets valid points per day instead.
      builder.setNumOfHoursPerDay( settingsParser.getInt( TSDP_NUM_OF_HOURS_PER_DAY ) );
      builder.setStartHourOfDay( settingsParser.getInt( TSDP_START_HOUR_OF_DAY ) );
      break;
    case SECOND:
      builder.setIncrements( settingsParser.getInt( TSDP_INCREMENTS ) );
      builder.setNumOfDaysPerWeek( settingsParser.getInt( TSDP_DAYS_PER_WEEK ) );
      startDayOfWeek = DayOfWeek.valueOf( settingsParser.getString( TSDP_START_DAY_OF_WEEK ) );
      builder.setStartDayOfWeek( startDayOfWeek );
      builder.setNumOfHoursPerDay( settingsParser.getInt( TSDP_NUM_OF_HOURS_PER_DAY ) );
      builder.setStartHourOfDay( settingsParser.getInt( TSDP_START_HOUR_OF_DAY ) );
      break;
    case CYCLIC_PERIOD:
      int increments = settingsParser.getInt( TSDP_INCREMENTS );
      builder.setIncrements( increments );
      builder.setAggreLevel( settingsParser.getInt( TSDP_AGGRE_LEVEL ) );

      List<Integer> cycPeriodList = settingsParser.getIntList( TSDP_CYCLIC_PERIOD_LIST );
      List<Integer> cycOffsetList = settingsParser.getIntList( TSDP_CYCLIC_OFFSET_LIST );
      // Capacity is one leading range plus one range per listed period.
      List<CyclicValidRange> rangeList = new ArrayList<CyclicValidRange>( cycPeriodList.size() + 1 );
      if( cycPeriodList.isEmpty() )
      {
        // With no periods, one range covers periodMin up to Integer.MAX_VALUE at the given
        // increments; with no offset in the JSON that is the full int span.
        rangeList.add( new CyclicValidRange( periodMin, Integer.MAX_VALUE, increments ) );
      }
      else
      {
        // count 1 for all that pass to Stem (cycleAnalysis)
        rangeList.add( new CyclicValidRange() );
      }

      for( int i = 0; i < cycPeriodList.size(); i++ )
      {
        // The offset list must have at least as many entries as the period list, because both are
        // read at index i.
        int offset = cycOffsetList.get( i );
        int period = cycPeriodList.get( i );
        CyclicValidRange range = new CyclicValidRange();
        // Only the last range uses the configured increments; earlier ranges use 1. Example:
        // periods [7, 24], offsets [0, 3], increments 2 give a default range, then (0, 7, 1), then
        // (3, 24, 2).
        if( i == cycPeriodList.size() - 1 )
        {
          range.setOffsetPeriod( offset, period, increments );
        }
        else
        {
          range.setOffsetPeriod( offset, period, 1 );
        }
        rangeList.add( range );
      }
      builder.setCyclicRangeList( rangeList );
      break;
    default:
      break;
    }
    // The raw start and end times are passed unchanged; the factory receives the fully built
    // settings.
    return DateTimeConvertorFactory.create( startTime, endTime, builder.getSettings() );
  }

}
