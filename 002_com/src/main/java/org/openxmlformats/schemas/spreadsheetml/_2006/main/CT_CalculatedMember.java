/*
 * Holds one calculated member: name, MDX text, member name, hierarchy and parent strings, a solve
 * order and a set flag, and an extension list. The two primitives each carry a _has_ flag that
 * their setters raise and their delete methods lower, while the strings and the extension list use
 * null for absent. validate hands the object to Castor's validator, and isValid wraps it as a
 * boolean.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Declared abstract with no constructor, so a new subclass instance starts with both flags false,
 * _solveOrder 0 and _set false.
 */
public abstract class CT_CalculatedMember implements java.io.Serializable
{

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Name
     */
    private java.lang.String _name;

    /**
     * MDX formula
     */
    private java.lang.String _mdx;

    /**
     * Member Name
     */
    private java.lang.String _memberName;

    /**
     * Hierarchy
     */
    private java.lang.String _hierarchy;

    /**
     * Parent Hierarchy
     */
    private java.lang.String _parent;

    /**
     * Solve Order
     */
    private int _solveOrder = 0;

    /**
     * keeps track of state for field: _solveOrder
     */
    private boolean _has_solveOrder;

    /**
     * Set
     */
    private boolean _set = false;

    /**
     * keeps track of state for field: _set
     */
    private boolean _has_set;

    /**
     * Extension List
     */
    private ExtLst _extLst;


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteSet()
    {
        // Clears only the flag, so getSet and isSet keep returning the stored value.
        this._has_set= false;
    }

    public void deleteSolveOrder()
    {
        // After this, getSolveOrder still returns the last stored order.
        this._has_solveOrder= false;
    }

    public ExtLst getExtLst()
    {
        return this._extLst;
    }

    public java.lang.String getHierarchy()
    {
        return this._hierarchy;
    }

    public java.lang.String getMdx()
    {
        return this._mdx;
    }

    public java.lang.String getMemberName()
    {
        return this._memberName;
    }

    public java.lang.String getName()
    {
        return this._name;
    }

    public java.lang.String getParent()
    {
        // Returns null when no parent was set, since string fields have no presence flag.
        return this._parent;
    }

    public boolean getSet()
    {
        return this._set;
    }

    public int getSolveOrder()
    {
        // Reads 0 from the initializer before setSolveOrder runs, while hasSolveOrder() is false.
        // Only the flag separates that default from an explicit setSolveOrder(0).
        return this._solveOrder;
    }

    public boolean hasSet()
    {
        return this._has_set;
    }

    public boolean hasSolveOrder()
    {
        return this._has_solveOrder;
    }

    /**
     * Reads the same field as getSet, so the two always agree.
     */
    public boolean isSet()
    {
        return this._set;
    }

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        try {
            // A ValidationException becomes false; any other exception reaches the caller.
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    public void setExtLst(
            ExtLst extLst) {
        // Keeps the passed reference itself, so later changes to that ExtLst are visible through
        // getExtLst.
        this._extLst = extLst;
    }

    public void setHierarchy(
            java.lang.String hierarchy) {
        this._hierarchy = hierarchy;
    }

    public void setMdx(
            java.lang.String mdx) {
        this._mdx = mdx;
    }

    public void setMemberName(
            java.lang.String memberName) {
        this._memberName = memberName;
    }

    public void setName(
            java.lang.String name) {
        this._name = name;
    }

    public void setParent(
            java.lang.String parent) {
        this._parent = parent;
    }

    public void setSet(
            boolean set) {
        this._set = set;
        // setSet(false) still marks the value present, unlike deleteSet.
        this._has_set = true;
    }

    public void setSolveOrder(
            int solveOrder) {
        this._solveOrder = solveOrder;
        // Negative and zero orders are stored and flagged alike, since no range is checked here.
        this._has_solveOrder = true;
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
