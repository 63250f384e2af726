/*
 * Describes a colour by a system colour value, an optional byte array holding the last colour and
 * an ordered list of colour transforms. The transforms sit in one raw ArrayList made in the
 * constructor, and every add, get, set, remove, enumerate and iterate method works on it, so list
 * order stays exactly as inserted. Indexed get and set check bounds themselves and throw with the
 * valid range in the message; add at an index and removeAt leave checking to ArrayList. validate
 * passes the whole object to a Castor Validator.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_SystemColor implements java.io.Serializable
{
    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_SystemColorVal _val;

    private byte[] _lastClr;

    private java.util.List _EG_ColorTransformList;

    public CT_SystemColor()
    {
        super();
        // The list is created here and never reassigned, so it is never null, and every list
        // method below relies on that.
        this._EG_ColorTransformList = new java.util.ArrayList();
    }

    public void addEG_ColorTransform(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform vEG_ColorTransform)
            throws java.lang.IndexOutOfBoundsException
    {
        this._EG_ColorTransformList.add(vEG_ColorTransform);
    }

    public void addEG_ColorTransform(int index, org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform vEG_ColorTransform)
            throws java.lang.IndexOutOfBoundsException
    {
        // Inserts before the element now at index and shifts later ones right. An index equal to
        // the count appends, and any index outside 0 to count throws from ArrayList.
        this._EG_ColorTransformList.add(index, vEG_ColorTransform);
    }

    public java.util.Enumeration enumerateEG_ColorTransform()
    {
        return java.util.Collections.enumeration(this._EG_ColorTransformList);
    }

    public org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform getEG_ColorTransform(int index)
            throws java.lang.IndexOutOfBoundsException
    {
        // With three transforms, index 3 fails and the message reads not in range [0..2].
        if ((index < 0) || (index >= this._EG_ColorTransformList.size())) {
            throw new IndexOutOfBoundsException("getEG_ColorTransform: Index value '" + index + "' not in range [0.." + (this._EG_ColorTransformList.size() - 1) + "]");
        }
        return (org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) _EG_ColorTransformList.get(index);
    }

    public org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform[] getEG_ColorTransform()
    {
        // Returns a new array sized to the list, so edits to the array leave the list untouched;
        // the elements are the same transform objects that the list holds.
        org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform[] array = new org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform[0];
        return (org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform[]) this._EG_ColorTransformList.toArray(array);
    }

    public int getEG_ColorTransformCount()
    {
        return this._EG_ColorTransformList.size();
    }

    public byte[] getLastClr()
    {
        // The stored array itself is returned, not a copy, so changes made by the caller change
        // this object's value.
        return this._lastClr;
    }

    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_SystemColorVal getVal()
    {
        return this._val;
    }

    public boolean isValid()
    {
        try
        {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex)
        {
            return false;
        }
        return true;
    }

    public java.util.Iterator iterateEG_ColorTransform()
    {
        return this._EG_ColorTransformList.iterator();
    }

    public void removeAllEG_ColorTransform()
    {
        this._EG_ColorTransformList.clear();
    }

    public boolean removeEG_ColorTransform(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform vEG_ColorTransform)
    {
        return this._EG_ColorTransformList.remove(vEG_ColorTransform);
    }

    public org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform removeEG_ColorTransformAt(int index)
    {
        return (org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) _EG_ColorTransformList.remove(index);
    }

    public void setEG_ColorTransform(int index, org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform vEG_ColorTransform)
            throws java.lang.IndexOutOfBoundsException
    {
        if ((index < 0) || (index >= this._EG_ColorTransformList.size())) {
            throw new IndexOutOfBoundsException("setEG_ColorTransform: Index value '" + index + "' not in range [0.." + (this._EG_ColorTransformList.size() - 1) + "]");
        }
        this._EG_ColorTransformList.set(index, vEG_ColorTransform);
    }

    public void setEG_ColorTransform(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform[] vEG_ColorTransformArray)
    {
        // The list is emptied before the array is read, so a null argument throws after the old
        // transforms are already gone.
        this._EG_ColorTransformList.clear();

        for (int i = 0; i < vEG_ColorTransformArray.length; i++) {
            this._EG_ColorTransformList.add(vEG_ColorTransformArray[i]);
        }
    }

    public void setLastClr(byte[] lastClr)
    {
        // Keeps the caller's array itself, so later changes to that array show up here.
        this._lastClr = lastClr;
    }

    public void setVal(org.openxmlformats.schemas.drawingml._2006.main.types.ST_SystemColorVal val)
    {
        this._val = val;
    }

    public void validate()
            throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
