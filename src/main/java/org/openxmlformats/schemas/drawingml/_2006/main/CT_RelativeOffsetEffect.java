/*
 * Stores an offset as two int values, tx and ty, both defaulting to 0, each with a _has_ flag that
 * its setter raises and its delete method lowers. Because the default is 0, only hasTx and hasTy
 * tell an offset explicitly set to 0 from one never set. Deleting keeps the stored value, so
 * getTx() after setTx(250) and deleteTx() still returns 250.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_RelativeOffsetEffect implements java.io.Serializable
{

    private int _tx = 0;

    private boolean _has_tx;

    private int _ty = 0;

    private boolean _has_ty;

    public CT_RelativeOffsetEffect ( )
    {
        super();

    }

    public void deleteTx()
    {
        this._has_tx= false;
    }

    public void deleteTy()
    {
        this._has_ty= false;
    }

    public int getTx()
    {
        return this._tx;
    }

    public int getTy()
    {
        return this._ty;
    }

    public boolean hasTx()
    {
        return this._has_tx;
    }

    public boolean hasTy()
    {
        return this._has_ty;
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

    public void setTx(final int tx)
    {
        this._tx = tx;
        this._has_tx = true;
    }

    public void setTy(final int ty)
    {
        this._ty = ty;
        this._has_ty = true;
    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
