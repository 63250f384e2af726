/*
 * Holds the settings of a grouping range as plain fields with getters and setters, plus a
 * validate/isValid pair that passes the whole object to a Castor Validator. Numeric and boolean
 * settings pair a value with a _has_ flag. Each setter stores the value and raises the flag, each
 * delete method lowers only the flag, and each getter returns the value whatever the flag says.
 * The date settings and the grouping kind carry no flag, so null is their only absent state. The
 * class is abstract, so it is used only through subclasses.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public abstract class CT_RangePr 
implements java.io.Serializable 
{
  
    /**
     * Defaults to true, so getAutoStart and isAutoStart report true while hasAutoStart is still
     * false; callers that must tell an explicit value from the default should check hasAutoStart
     * first.
     */
    private boolean _autoStart = true;
    private boolean _has_autoStart;
    private boolean _autoEnd = true;
    private boolean _has_autoEnd;
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_GroupBy _groupBy = org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_GroupBy.valueOf("range");
    private double _startNum;
    private boolean _has_startNum;
    private double _endNum;
    private boolean _has_endNum;
    private java.util.Date _startDate;
    private java.util.Date _endDate;
    /**
     * Defaults to 1.0 with hasGroupInterval false; after setGroupInterval(5.0) and then
     * deleteGroupInterval(), getGroupInterval still returns 5.0 while hasGroupInterval is false.
     */
    private double _groupInterval = (double) 1.0;

    private boolean _has_groupInterval;
  
  
      public CT_RangePr() {
          super();
          // Assigns the same "range" default that the field initializer already set, but through
          // the setter, so a subclass that overrides setGroupBy sees this call during
          // construction.
          this.setGroupBy(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_GroupBy.valueOf("range"));
      }

  
    /**
     * Clears only the presence flag; the stored value stays and is still returned by getAutoEnd
     * and isAutoEnd.
     */
    public void deleteAutoEnd()
    {
        this._has_autoEnd= false;
    }

    public void deleteAutoStart()
    {
        this._has_autoStart= false;
    }

    public void deleteEndNum()
    {
        this._has_endNum= false;
    }

    public void deleteGroupInterval()
    {
        this._has_groupInterval= false;
    }

    public void deleteStartNum()
    {
        this._has_startNum= false;
    }

    public boolean getAutoEnd()
    {
        return this._autoEnd;
    }

    public boolean getAutoStart()
    {
        return this._autoStart;
    }

    public java.util.Date getEndDate()
    {
        return this._endDate;
    }

    public double getEndNum()
    {
        return this._endNum;
    }

    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_GroupBy getGroupBy()
    {
        return this._groupBy;
    }

    public double getGroupInterval()
    {
        return this._groupInterval;
    }

    public java.util.Date getStartDate()
    {
        return this._startDate;
    }

    public double getStartNum()
    {
        return this._startNum;
    }

    public boolean hasAutoEnd()
    {
        return this._has_autoEnd;
    }

    public boolean hasAutoStart()
    {
        return this._has_autoStart;
    }

    public boolean hasEndNum()
    {
        return this._has_endNum;
    }

    public boolean hasGroupInterval()
    {
        return this._has_groupInterval;
    }

    public boolean hasStartNum()
    {
        return this._has_startNum;
    }

    public boolean isAutoEnd()
    {
        // Reads the same field as getAutoEnd; both names return _autoEnd.
        return this._autoEnd;
    }

    public boolean isAutoStart()
    {
        return this._autoStart;
    }

    public boolean isValid()
    {
        try {
            // Any ValidationException from validate becomes false here; other exceptions propagate
            // to the caller.
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void setAutoEnd(final boolean autoEnd)
    {
        this._autoEnd = autoEnd;
        this._has_autoEnd = true;
    }

    public void setAutoStart(final boolean autoStart)
    {
        this._autoStart = autoStart;
        this._has_autoStart = true;
    }

    public void setEndDate(final java.util.Date endDate)
    {
        this._endDate = endDate;
    }

    public void setEndNum(final double endNum)
    {
        this._endNum = endNum;
        this._has_endNum = true;
    }

    public void setGroupBy(final org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_GroupBy groupBy)
    {
        this._groupBy = groupBy;
    }

    public void setGroupInterval(final double groupInterval)
    {
        this._groupInterval = groupInterval;
        this._has_groupInterval = true;
    }

    public void setStartDate(final java.util.Date startDate)
    {
        this._startDate = startDate;
    }

    public void setStartNum(final double startNum)
    {
        this._startNum = startNum;
        this._has_startNum = true;
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this object
     * is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is built on each call, so no validation state is carried from one call
        // to the next.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
  
}
