package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * <p>
 * Cell Formulas
 * </p>
 */

public abstract class CT_CellFormula
implements java.io.Serializable
{

    /**
     * The formula text defaults to an empty string rather than null. The constructor sets it
     * again.
     */
    private java.lang.String _content = "";



    /**
     * Every boolean attribute has a _has_ companion. A false value alone cannot tell "unset" apart
     * from "set to false".
     */
    private boolean _aca;

    private boolean _has_aca;

    private boolean _bx;

    private boolean _has_bx;

    private boolean _ca;

    private boolean _has_ca;

    private boolean _dt2D;

    private boolean _has_dt2D;

    private boolean _dtr;

    private boolean _has_dtr;

    private boolean _del1;

    private boolean _has_del1;

    private boolean _del2;

    private boolean _has_del2;

    /**
     * r1, r2 and ref have no presence flag. Null means absent.
     */
    private java.lang.String _r1;

    private java.lang.String _r2;

    private java.lang.String _ref;

    /**
     * A shared formula index has a presence flag, so 0 is a real index and not the same as unset.
     */
    private long _si;

    private boolean _has_si;

    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellFormulaType _t;


    public CT_CellFormula() {
        super();
        // This re-assigns the same empty string as the initializer. It goes through the setter, so
        // an override of setContent is called during construction.
        setContent("");
        // By default the type is "normal". A valueOf failure on that name would make construction
        // fail.
        setT(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellFormulaType.valueOf("normal"));
    }


    public void deleteAca()
    {
        // Only the presence flag is reset. _aca keeps its last value.
        this._has_aca= false;
    }

    public void deleteBx()
    {
        this._has_bx= false;
    }

    public void deleteCa()
    {
        this._has_ca= false;
    }

    public void deleteDel1()
    {
        this._has_del1= false;
    }

    public void deleteDel2()
    {
        this._has_del2= false;
    }

    public void deleteDt2D()
    {
        this._has_dt2D= false;
    }

    public void deleteDtr()
    {
        this._has_dtr= false;
    }

    public void deleteSi()
    {
        // After deleteSi(), getSi() still returns the old index. Check hasSi() first.
        this._has_si= false;
    }

    /**
     * Returns the value of field 'aca'.
     */

    public boolean getAca(
    )
    {
        return this._aca;
    }

    /**
     * Returns the value of field 'bx'.
     */

    public boolean getBx(
    )
    {
        return this._bx;
    }

    /**
     * Returns the value of field 'ca'. The field 'ca' has the
     * following description: Calculate Cell
     */

    public boolean getCa(
    )
    {
        return this._ca;
    }

    /**
     * Returns the value of field 'content'. The field 'content'
     * has the following description: internal storage for field :
     * _content
     */

    public java.lang.String getContent(
    )
    {
        // This can return null if setContent(null) was called. Nothing stops it.
        return this._content;
    }

    /**
     * Returns the value of field 'del1'. The field 'del1' has the
     * following description: 2D Data Table Deleted
     */

    public boolean getDel1(
    )
    {
        return this._del1;
    }

    /**
     * Returns the value of field 'del2'. The field 'del2' has the
     * following description: 2D Data Table Deleted
     */

    public boolean getDel2(
    )
    {
        return this._del2;
    }

    /**
     * Returns the value of field 'dt2D'. The field 'dt2D' has the
     * following description: 2D Data Table
     */

    public boolean getDt2D(
    )
    {
        return this._dt2D;
    }

    /**
     * Returns the value of field 'dtr'. The field 'dtr' has the
     * following description: Data Table Row
     */

    public boolean getDtr(
    )
    {
        return this._dtr;
    }

    /**
     * Returns the value of field 'r1'. The field 'r1' has the
     * following description: 2D Data Table Input Cell 1
     */

    public java.lang.String getR1(
    )
    {
        return this._r1;
    }

    /**
     * Returns the value of field 'r2'. The field 'r2' has the
     * following description: 2D Data Table Input Cell 2
     */

    public java.lang.String getR2(
    )
    {
        return this._r2;
    }

    /**
     * Returns the value of field 'ref'.
     */

    public java.lang.String getRef(
    )
    {
        return this._ref;
    }

    /**
     * Returns the value of field 'si'. The field 'si' has the
     * following description: Shared Formula Index
     */

    public long getSi(
    )
    {
        return this._si;
    }

    /**
     * Returns the value of field 't'. The field 't' has the
     * following description: Formula Type
     */

    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellFormulaType getT(
    )
    {
        return this._t;
    }

    public boolean hasAca(
    )
    {
        return this._has_aca;
    }

    public boolean hasBx(
    )
    {
        return this._has_bx;
    }

    public boolean hasCa(
    )
    {
        return this._has_ca;
    }

    public boolean hasDel1(
    )
    {
        return this._has_del1;
    }

    public boolean hasDel2(
    )
    {
        return this._has_del2;
    }

    public boolean hasDt2D(
    )
    {
        return this._has_dt2D;
    }

    public boolean hasDtr(
    )
    {
        return this._has_dtr;
    }

    public boolean hasSi(
    )
    {
        return this._has_si;
    }

    /**
     * Returns the value of field 'aca'.
     */

    public boolean isAca(
    )
    {
        return this._aca;
    }

    /**
     * Returns the value of field 'bx'.
     */

    public boolean isBx(
    )
    {
        return this._bx;
    }

    /**
     * Returns the value of field 'ca'. The field 'ca' has the
     * following description: Calculate Cell
     */

    public boolean isCa(
    )
    {
        return this._ca;
    }

    /**
     * Returns the value of field 'del1'. The field 'del1' has the
     * following description: 2D Data Table Deleted
     */

    public boolean isDel1(
    )
    {
        return this._del1;
    }

    /**
     * Returns the value of field 'del2'. The field 'del2' has the
     * following description: 2D Data Table Deleted
     */

    public boolean isDel2(
    )
    {
        return this._del2;
    }

    /**
     * Returns the value of field 'dt2D'. The field 'dt2D' has the
     * following description: 2D Data Table
     */

    public boolean isDt2D(
    )
    {
        return this._dt2D;
    }

    /**
     * Returns the value of field 'dtr'. The field 'dtr' has the
     * following description: Data Table Row
     */

    public boolean isDtr(
    )
    {
        return this._dtr;
    }

    public boolean isValid(
    )
    {
        try {
            // Validation errors are swallowed, and only the boolean result is kept.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Sets the value of field 'aca'.
     *
     * @param aca
     * the value of field 'aca'.
     */

    public void setAca(
            final boolean aca
    )
    {
        this._aca = aca;

        this._has_aca= true;

    }

    /**
     * Sets the value of field 'bx'.
     *
     * @param bx
     * the value of field 'bx'.
     */

    public void setBx(
            final boolean bx
    )
    {
        this._bx = bx;

        this._has_bx= true;

    }

    /**
     * Sets the value of field 'ca'. The field 'ca' has the
     * following description: Calculate Cell
     *
     * @param ca
     * the value of field 'ca'.
     */

    public void setCa(
            final boolean ca
    )
    {
        this._ca = ca;

        this._has_ca= true;

    }

    /**
     * Sets the value of field 'content'. The field 'content' has
     * the following description: internal storage for field :
     * _content
     *
     * @param content
     * the value of field 'content'.
     */

    public void setContent(
            final java.lang.String content
    )
    {
        // Null is accepted and overwrites the empty default.
        this._content = content;
    }

    /**
     * Sets the value of field 'del1'. The field 'del1' has the
     * following description: 2D Data Table Deleted
     *
     * @param del1
     * the value of field 'del1'.
     */

    public void setDel1(
            final boolean del1
    )
    {
        this._del1 = del1;

        this._has_del1= true;

    }

    /**
     * Sets the value of field 'del2'. The field 'del2' has the
     * following description: 2D Data Table Deleted
     *
     * @param del2
     * the value of field 'del2'.
     */

    public void setDel2(
            final boolean del2
    )
    {
        this._del2 = del2;

        this._has_del2= true;

    }

    /**
     * Sets the value of field 'dt2D'. The field 'dt2D' has the
     * following description: 2D Data Table
     *
     * @param dt2D
     * the value of field 'dt2D'.
     */

    public void setDt2D(
            final boolean dt2D
    )
    {
        this._dt2D = dt2D;

        this._has_dt2D= true;

    }

    /**
     * Sets the value of field 'dtr'. The field 'dtr' has the
     * following description: Data Table Row
     *
     * @param dtr
     * the value of field 'dtr'.
     */

    public void setDtr(
            final boolean dtr
    )
    {
        this._dtr = dtr;

        this._has_dtr= true;

    }

    /**
     * Sets the value of field 'r1'. The field 'r1' has the
     * following description: 2D Data Table Input Cell 1
     *
     * @param r1
     * the value of field 'r1'.
     */

    public void setR1(
            final java.lang.String r1
    )
    {
        this._r1 = r1;
    }

    /**
     * Sets the value of field 'r2'. The field 'r2' has the
     * following description: 2D Data Table Input Cell 2
     *
     * @param r2
     * the value of field 'r2'.
     */

    public void setR2(
            final java.lang.String r2
    )
    {
        this._r2 = r2;
    }

    /**
     * Sets the value of field 'ref'.
     *
     * @param ref
     * the value of field 'ref'.
     */

    public void setRef(
            final java.lang.String ref
    )
    {
        // ref is stored as an unparsed string. No syntax check is made here.
        this._ref = ref;
    }

    /**
     * Sets the value of field 'si'. The field 'si' has the
     * following description: Shared Formula Index
     *
     * @param si
     * the value of field 'si'.
     */

    public void setSi(
            final long si
    )
    {
        this._si = si;

        // The flag is set for any value, including 0 and negative numbers.
        this._has_si= true;

    }

    /**
     * Sets the value of field 't'. The field 't' has the following
     * description: Formula Type
     *
     * @param t
     * the value of field 't'.
     */

    public void setT(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellFormulaType t
    )
    {
        // Null is accepted, which clears the "normal" default.
        this._t = t;
    }

    public void validate(
    )
            throws org.exolab.castor.xml.ValidationException
    {
        // This uses Castor's runtime descriptors, so the concrete subclass decides which rules are
        // applied.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
