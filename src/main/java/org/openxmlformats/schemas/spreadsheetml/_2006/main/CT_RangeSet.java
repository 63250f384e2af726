/*
 * Holds one range set made of four long index values, each with a presence flag, and four string
 * attributes (ref, name, sheet, id) whose only absent state is null. Setters store the value and,
 * for the longs, also raise the flag. The delete methods lower only the flag. validate passes the
 * object to a Castor Validator, and isValid turns that check's ValidationException into false.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public abstract class CT_RangeSet 
implements java.io.Serializable 
{
  
    /**
     * Starts at 0 with hasI1 false, so a 0 from getI1 alone cannot tell an explicit zero from an
     * unset value; check hasI1 as well.
     */
    private long _i1;
    private boolean _has_i1;
    private long _i2;
    private boolean _has_i2;
    private long _i3;
    private boolean _has_i3;
    private long _i4;
    private boolean _has_i4;
    /**
     * The string fields have no delete method, so passing null to their setter is the only way to
     * clear them.
     */
    private java.lang.String _ref;
    private java.lang.String _name;
    private java.lang.String _sheet;
    private java.lang.String _id;
  
  
      public CT_RangeSet() {
          super();
      }
  

    /**
     * Lowers the flag only: after setI1(7) and then deleteI1(), hasI1 is false but getI1 still
     * returns 7.
     */
    public void deleteI1()
    {
        this._has_i1= false;
    }

    public void deleteI2()
    {
        this._has_i2= false;
    }

    public void deleteI3()
    {
        this._has_i3= false;
    }

    public void deleteI4()
    {
        this._has_i4= false;
    }

    public long getI1()
    {
        return this._i1;
    }

    public long getI2()
    {
        return this._i2;
    }

    public long getI3()
    {
        return this._i3;
    }

    public long getI4()
    {
        return this._i4;
    }

    public java.lang.String getId()
    {
        return this._id;
    }

    public java.lang.String getName()
    {
        return this._name;
    }

    public java.lang.String getRef()
    {
        return this._ref;
    }

    public java.lang.String getSheet()
    {
        return this._sheet;
    }

    public boolean hasI1()
    {
        return this._has_i1;
    }

    public boolean hasI2()
    {
        return this._has_i2;
    }

    public boolean hasI3()
    {
        return this._has_i3;
    }

    public boolean hasI4()
    {
        return this._has_i4;
    }

    public boolean isValid()
    {
        try {
            // Only a ValidationException maps to false; other exceptions from validate are not
            // caught.
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void setI1(final long i1)
    {
        this._i1 = i1;
        this._has_i1 = true;
    }

    public void setI2(final long i2)
    {
        this._i2 = i2;
        this._has_i2 = true;
    }

    public void setI3(final long i3)
    {
        this._i3 = i3;
        this._has_i3 = true;
    }

    public void setI4(final long i4)
    {
        this._i4 = i4;
        this._has_i4 = true;
    }

    public void setId(final java.lang.String id)
    {
        this._id = id;
    }

    public void setName(final java.lang.String name)
    {
        this._name = name;
    }

    public void setRef(final java.lang.String ref)
    {
        this._ref = ref;
    }

    public void setSheet(final java.lang.String sheet)
    {
        this._sheet = sheet;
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
        // A new Validator is created on each call, and its verdict reaches the caller only as a
        // thrown exception or a normal return.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
  
}
