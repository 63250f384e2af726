/*
 * Stores a ratio as two long values, n and d, each with a _has_ flag raised by its setter and
 * lowered by its delete method. Both values start at 0 with their flags false. Values are kept
 * exactly as given, and the class computes nothing from them.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_Ratio implements java.io.Serializable
{

    private long _n;

    private boolean _has_n;

    private long _d;

    private boolean _has_d;

    public CT_Ratio ( )
    {
        super();

    }

    /**
     * Clears only the presence flag; getD() keeps returning the last value that was set.
     */
    public void deleteD()
    {
        this._has_d= false;
    }

    public void deleteN()
    {
        this._has_n= false;
    }

    public long getD()
    {
        return this._d;
    }

    public long getN()
    {
        return this._n;
    }

    public boolean hasD()
    {
        return this._has_d;
    }

    public boolean hasN()
    {
        return this._has_n;
    }

    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void setD(final long d)
    {
        this._d = d;
        this._has_d = true;
    }

    public void setN(final long n)
    {
        this._n = n;
        this._has_n = true;
    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
