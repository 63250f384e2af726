/*
 * Holds the optional year, month, day, hour, minute and second of a date group item plus a
 * date-time grouping value, and checks itself through Castor's Validator. Each numeric field is
 * paired with a presence flag. A setter stores the value and raises the flag, a delete method
 * lowers only the flag, and the has methods report it. Callers should test hasX before getX,
 * because getX returns the stored number whether or not it is marked present.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_DateTimeGrouping;

public abstract class CT_DateGroupItem
implements Serializable
{
  /**
   * Each int defaults to 0 and its _has_ partner to false, so getYear returns 0 for an item whose
   * year was never set; only hasYear tells the two cases apart.
   */
  private int _year;
  private boolean _has_year;
  private int _month;
  private boolean _has_month;
  private int _day;
  private boolean _has_day;
  private int _hour;
  private boolean _has_hour;
  private int _minute;
  private boolean _has_minute;
  private int _second;
  private boolean _has_second;
  /**
   * Unlike the numeric fields it has no presence flag, so it stays null until setDateTimeGrouping
   * is called.
   */
  private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_DateTimeGrouping _dateTimeGrouping;
  
  public CT_DateGroupItem() {}
  
  /**
   * Clears presence only: after setDay(15) then deleteDay(), getDay still returns 15 while hasDay
   * returns false.
   */
  public void deleteDay()
  {
    _has_day = false;
  }
  
  public void deleteHour()
  {
    _has_hour = false;
  }
  
  public void deleteMinute()
  {
    _has_minute = false;
  }
  
  public void deleteMonth()
  {
    _has_month = false;
  }
  
  public void deleteSecond()
  {
    _has_second = false;
  }
  
  public void deleteYear()
  {
    _has_year = false;
  }
  
  public ST_DateTimeGrouping getDateTimeGrouping()
  {
    return _dateTimeGrouping;
  }
  
  public int getDay()
  {
    return _day;
  }
  
  public int getHour()
  {
    return _hour;
  }
  
  public int getMinute()
  {
    return _minute;
  }
  
  public int getMonth()
  {
    return _month;
  }
  
  public int getSecond()
  {
    return _second;
  }
  
  public int getYear()
  {
    return _year;
  }
  
  public boolean hasDay()
  {
    return _has_day;
  }
  
  public boolean hasHour()
  {
    return _has_hour;
  }
  
  public boolean hasMinute()
  {
    return _has_minute;
  }
  
  public boolean hasMonth()
  {
    return _has_month;
  }
  
  public boolean hasSecond()
  {
    return _has_second;
  }
  
  public boolean hasYear()
  {
    return _has_year;
  }
  
  /**
   * Reports the outcome of validate as a boolean, turning a ValidationException into false instead
   * of letting it propagate.
   */
  public boolean isValid()
  {
    try
    {
      validate();
    }
    catch (ValidationException vex)
    {
      return false;
    }
    return true;
  }
  
  public void setDateTimeGrouping(ST_DateTimeGrouping dateTimeGrouping)
  {
    _dateTimeGrouping = dateTimeGrouping;
  }
  
  public void setDay(int day)
  {
    _day = day;
    _has_day = true;
  }
  
  public void setHour(int hour)
  {
    _hour = hour;
    _has_hour = true;
  }
  
  public void setMinute(int minute)
  {
    _minute = minute;
    _has_minute = true;
  }
  
  public void setMonth(int month)
  {
    _month = month;
    _has_month = true;
  }
  
  public void setSecond(int second)
  {
    _second = second;
    _has_second = true;
  }
  
  public void setYear(int year)
  {
    _year = year;
    _has_year = true;
  }
  
  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate(this);
  }
}
