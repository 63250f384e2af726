/*
 * Holds the settings for data consolidation: a consolidation function, three optional boolean
 * flags for left labels, top labels and link, and a DataRefs reference, each read and written
 * through plain accessors. For each flag, a has method reports whether it was set, apart from its
 * value. validate hands the whole object to Castor's Validator, and isValid turns a
 * ValidationException into false.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_DataConsolidateFunction;

public abstract class CT_DataConsolidate implements java.io.Serializable
{
    /**
     * The function starts as the "sum" constant both here and in the constructor; unlike the
     * booleans it has no presence flag, so only null can mark it as missing.
     */
    private ST_DataConsolidateFunction _function = ST_DataConsolidateFunction.valueOf("sum");
    private boolean _leftLabels = false;
    /**
     * Each _has_ flag is raised only by its setter and lowered only by its delete method; deleting
     * leaves the value itself untouched, so getLeftLabels and isLeftLabels keep returning it.
     */
    private boolean _has_leftLabels;
    private boolean _topLabels = false;
    private boolean _has_topLabels;
    private boolean _link = false;
    private boolean _has_link;
    private DataRefs _dataRefs;

    public CT_DataConsolidate()
    {
        super();
        setFunction(ST_DataConsolidateFunction.valueOf("sum"));
    }

    public void deleteLeftLabels()
    {
        _has_leftLabels = false;
    }

    public void deleteLink()
    {
        _has_link = false;
    }

    public void deleteTopLabels()
    {
        _has_topLabels = false;
    }

    public DataRefs getDataRefs()
    {
        return this._dataRefs;
    }
    
    public ST_DataConsolidateFunction getFunction()
    {
        return this._function;
    }
    
    /**
     * getLeftLabels and isLeftLabels read the same field, and the same pairing holds for link and
     * topLabels.
     */
    public boolean getLeftLabels()
    {
        return this._leftLabels;
    }
    
    public boolean getLink()
    {
        return this._link;
    }
    
    public boolean getTopLabels()
    {
        return this._topLabels;
    }
    
    public boolean hasLeftLabels()
    {
        return this._has_leftLabels;
    }
    
    public boolean hasLink()
    {
        return this._has_link;
    }
    
    public boolean hasTopLabels()
    {
        return this._has_topLabels;
    }
    
    public boolean isLeftLabels()
    {
        return this._leftLabels;
    }
    
    public boolean isLink()
    {
        return this._link;
    }
    
    public boolean isTopLabels()
    {
        return this._topLabels;
    }
    
    public boolean isValid()
    {
        try
        {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex)
        {
            return false;
        }
        return true;
    }
    
    public void setDataRefs(DataRefs dataRefs)
    {
        this._dataRefs = dataRefs;
    }
    
    public void setFunction(ST_DataConsolidateFunction function)
    {
        this._function = function;
    }
    
    public void setLeftLabels(boolean leftLabels)
    {
        this._leftLabels = leftLabels;
        this._has_leftLabels = true;
    }
    
    public void setLink(boolean link)
    {
        this._link = link;
        this._has_link = true;
    }
    
    public void setTopLabels(boolean topLabels)
    {
        this._topLabels = topLabels;
        this._has_topLabels = true;
    }
    
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
    
}
