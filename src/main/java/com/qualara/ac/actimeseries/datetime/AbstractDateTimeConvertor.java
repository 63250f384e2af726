package com.qualara.ac.actimeseries.datetime;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.MissingValue;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * AbstractDateTimeConvertor
 *
 * Check whether or not it is valid to be trimmed or aggregated according to the converter settings
 */

public abstract class AbstractDateTimeConvertor implements DateTimeConvertor
{
 /** Logger */
 private final static Logger log = LogManager.getLogger( AbstractDateTimeConvertor.class );
 
 protected double start;
 protected double end;
 /** converter settings */
 protected ConvertorSettings settings;
 
 protected TimeFuns timeFuns;
 
 /**
  * aggregated timestamp number.
  */
 protected int numOfPoints;
 /**
  * The timestamps period, ie 7 for DAY frequency when input data only contains Monday to Friday (duration of one week).
  * This variable is decided by {@link #getPeriodFromSettings}.
  * 
  * For CYCLIC_PERIOD, period is the period of the last remaining cyclic range.
  * 
  * timestamps in same period are compared to get the abnormal statistics.
  * 
  */
 protected final int period;
 
 public AbstractDateTimeConvertor( double startTime, double endTime, ConvertorSettings settings )
 {
   super();
   this.numOfPoints = 0;
   this.timeFuns = new TimeFuns();
   
   // Missing start or end time is an internal error, since flooring and period need real bounds.
   if (MissingValue.isMissing(startTime) || MissingValue.isMissing(endTime))
   {
     throw new ACException( ACMessages.INTERNAL_ERROR );
   }
   
   // for WeekToWeek
   // NOTE: this must before floorTime
   if( settings.getIsWeekToWeek() )
   {
     // the week depends on start-time, not settings
     timeFuns.setTime( startTime );
     DayOfWeek startDoW = DayOfWeek.fromValue( timeFuns.getDayOfWeek() );
     timeFuns.setStartDayOfWeek( startDoW );
   }
   // for normal Week
   else if( settings.getTimeInterval() == TimeInterval.WEEK )
   {
     timeFuns.setStartDayOfWeek( settings.getStartDayOfWeek() );
   }
   
   if( log.isDebugEnabled() )
   {
     log.debug( "Original start time: " + timeFuns.time2String( startTime, settings.getTimeInterval() ) );
     log.debug( "Original end time: " + timeFuns.time2String( endTime, settings.getTimeInterval() ) );
   }
   
   start = timeFuns.floorTime(startTime, settings.getTimeInterval());
   end = timeFuns.floorTime(endTime, settings.getTimeInterval());
   
   if( log.isDebugEnabled() )
   {
     log.debug( "Floored start time: " + timeFuns.time2String( start, settings.getTimeInterval() ) );
     log.debug( "Floored end time: " + timeFuns.time2String( end, settings.getTimeInterval() ) );
   }
   
   this.settings = settings;
   
   //get period from datetime converter settings
   period = getPeriodFromSettings();
 }
 
 /*
  * (non-Javadoc)
  * @see com.qualara.ac.actimeseries.datetime.DateTimeConvertor#getNumOfPoints()
  */
 @Override
 public int getNumOfPoints()
 {
   return numOfPoints;
 }
 
 
 
 /*
  * (non-Javadoc)
  * @see com.qualara.ac.actimeseries.datetime.DateTimeConvertor#getPeriod()
  */
 @Override
 public int getPeriod()
 {
   return period;
 }

 /*
  * (non-Javadoc)
  * @see com.qualara.ac.actimeseries.datetime.DateTimeConvertor#isValid(double)
  */
 @Override
 public boolean isValid( double timeVal )
 {
   // Only a lower bound is checked; times after end still count as valid here.
   return (!MissingValue.isMissing(timeVal)) && (timeVal >= start);
 }
 
 /*
  * get period according to input TimeInterval and ConvertorSettings
  */
 private int getPeriodFromSettings()
 {
   TimeInterval interval = settings.getTimeInterval();
   int increments = settings.getIncrements();
   int result = 1;

   switch (interval)
   {
     case YEAR:
       result = 1;
       break;
     case QUARTER:
       result = 4;
       break;
     case MONTH:
       // Period applies only when increments divide 12; e.g. increments 3 gives 12/3 = 4, while
       // increments 5 leaves period 1.
       if (12%increments == 0)
       {
         result = 12 / increments;
       }
       break;
     case WEEK:
       result = 1;
       break;
     case DAY:
       if (increments == 1)
       {
         result = settings.getNumOfDaysPerWeek();
       }
       break;
     case HOUR:
       result = 1;
       // Sub-daily periods apply only when the data spans more than one calendar day and
       // increments divide the larger unit evenly.
       if (!isInOneDay() && (24 % increments)==0)
       {
         result = settings.getNumOfValidPointsPerDay();
       }
       break;
     case MINUTE:
       result = 1;
       if (!isInOneDay() && (60 % increments)==0)
       {
         switch (settings.getPeriodRule())
         {
           case OPT_0:
             result = 1; //do nothing;
             break;
           case OPT_1:
             result = 60 / increments;
             break;
           case OPT_2:
             // E.g. 8 hours per day with 15-minute increments gives 8*60/15 = 32.
             result = settings.getNumOfHoursPerDay() * 60 / increments;
             break;
           default:
             break;
         }
       }
       break;
     case SECOND:
       result = 1;
       if (!isInOneDay() && (60 % increments)==0)
       {
         switch (settings.getPeriodRule())
         {
           case OPT_0:
             result = 1; //do nothing;
             break;
           case OPT_1:
             result = 60 / increments;
             break;
           case OPT_2:
             // E.g. 10-second increments give 3600/10 = 360 points per hour.
             result = 3600 / increments;
             break;
           default:
             break;
         }
       }
       break;
     case CYCLIC_PERIOD:
       result = 1;
       int remainCyclics = settings.getRemainedCyclics();
       // Index remainCyclics-1 takes the last remaining range; with one or fewer, period stays 1.
       if (remainCyclics > 1)
       {
         // period of the last remaining cyclic range
         result = settings.getCyclicRangeList().get(remainCyclics-1).getPeriod();
       }
       break;

     default:
       break;
   }
   return result;
 }
 
 /**
  * Check whether date time is in same day
  */
 public boolean isInOneDay()
 {
   // Moves timeFuns's current time to start then end, so callers must not rely on its earlier
   // setting.
   timeFuns.setTime(start);
   int y1 = timeFuns.getYear();
   int m1 = timeFuns.getMonth();
   int d1 = timeFuns.getDayOfMonth();
   timeFuns.setTime(end);
   int y2 = timeFuns.getYear();
   int m2 = timeFuns.getMonth();
   int d2 = timeFuns.getDayOfMonth();
   if (y1 == y2 && m1 == m2 && d1 == d2)
   {
     return true;
   }
   else{
     return false;
   }
 }
 
 /*
  * (non-Javadoc)
  * @see com.qualara.ac.actimeseries.datetime.DateTimeConvertor#getConvertorSettings()
  */
 @Override
 public ConvertorSettings getConvertorSettings()
 {
   return settings;
 }
 
 /*
  * (non-Javadoc)
  * @see java.lang.Object#toString()
  */
 @Override
 public String toString()
 {
   return "AbstractDateTimeConvertor [start=" + start + ", end=" + end + ", settings="
     + ( settings != null ? settings : null ) + ", timeFuns=" + timeFuns + ", numOfPoints=" + numOfPoints + ", period="
     + period +  "]";
 }
}
