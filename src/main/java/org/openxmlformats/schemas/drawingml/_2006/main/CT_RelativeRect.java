/*
 * Stores four int edges, l, t, r and b, each starting at 0 with a _has_ flag raised by its setter
 * and lowered by its delete method. The edges are independent: no setter compares one with
 * another, so values such as l=60000 with r=70000 are kept as given. validate hands the object to
 * Castor's Validator, and isValid reports its outcome.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_RelativeRect implements java.io.Serializable
{

    private int _l = 0;

    private boolean _has_l;

    private int _t = 0;

    private boolean _has_t;

    private int _r = 0;

    private boolean _has_r;

    private int _b = 0;

    private boolean _has_b;

    public CT_RelativeRect ( )
    {
        super();

    }

    /**
     * Only the flag changes: after setB(20000) and deleteB(), getB() still returns 20000 while
     * hasB() is false.
     */
    public void deleteB()
    {
        this._has_b= false;
    }

    public void deleteL()
    {
        this._has_l= false;
    }

    public void deleteR()
    {
        this._has_r= false;
    }

    public void deleteT()
    {
        this._has_t= false;
    }

    public int getB()
    {
        return this._b;
    }

    public int getL()
    {
        return this._l;
    }

    public int getR()
    {
        return this._r;
    }

    public int getT()
    {
        return this._t;
    }

    public boolean hasB()
    {
        return this._has_b;
    }

    public boolean hasL()
    {
        return this._has_l;
    }

    public boolean hasR()
    {
        return this._has_r;
    }

    public boolean hasT()
    {
        return this._has_t;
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

    /**
     * Setting 0 still raises the flag, so setB(0) makes hasB() true although getB() returns the
     * same 0 as before.
     */
    public void setB(final int b)
    {
        this._b = b;
        this._has_b = true;
    }

    public void setL(final int l)
    {
        this._l = l;
        this._has_l = true;
    }

    public void setR(final int r)
    {
        this._r = r;
        this._has_r = true;
    }

    public void setT(final int t)
    {
        this._t = t;
        this._has_t = true;
    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
