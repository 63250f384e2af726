/*
 * Holds a colour as three int components, r, g and b, plus an ordered list of EG_ColorTransform
 * entries. Each component starts at 0 with a _has_ flag raised by its setter and lowered by its
 * delete method, so hasR, hasG and hasB tell whether a value was given. The transform list is
 * created empty in the constructor and kept for the object's life, and every list method edits
 * that single ArrayList.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_ScRgbColor implements java.io.Serializable
{

    /**
     * Components have no initializer, so an unset component reads as Java's default 0.
     */
    private int _r;

    private boolean _has_r;

    private int _g;

    private boolean _has_g;

    private int _b;

    private boolean _has_b;

    private java.util.List _EG_ColorTransformList;

    public CT_ScRgbColor ( )
    {
        super();
        this._EG_ColorTransformList = new java.util.ArrayList();

    }

    public void addEG_ColorTransform(final EG_ColorTransform vEG_ColorTransform)
        throws IndexOutOfBoundsException
    {
        this._EG_ColorTransformList.add(vEG_ColorTransform);
    }

    /**
     * The position may range from 0 to the current size; inserting at size appends, and anything
     * outside that throws IndexOutOfBoundsException from ArrayList.
     */
    public void addEG_ColorTransform(final int index, final EG_ColorTransform vEG_ColorTransform)
        throws IndexOutOfBoundsException
    {
        this._EG_ColorTransformList.add(index, vEG_ColorTransform);
    }

    public void deleteB()
    {
        this._has_b= false;
    }

    public void deleteG()
    {
        this._has_g= false;
    }

    /**
     * Keeps the stored value: after setR(500) and deleteR(), getR() returns 500 while hasR() is
     * false.
     */
    public void deleteR()
    {
        this._has_r= false;
    }

    public java.util.Enumeration enumerateEG_ColorTransform()
    {
        return java.util.Collections.enumeration(this._EG_ColorTransformList);
    }

    public int getB()
    {
        return this._b;
    }

    public EG_ColorTransform getEG_ColorTransform(final int index)
        throws IndexOutOfBoundsException
    {
        // Rejects negative and too-large indexes before reading; with two entries, index 2 fails
        // with the message 'not in range [0..1]'.
        if ((index < 0) || (index >= this._EG_ColorTransformList.size())) {
            throw new IndexOutOfBoundsException((("getEG_ColorTransform: Index value '"+ index) +"' not in range [0.."+ (this._EG_ColorTransformList.size()- 1)) +"]");
        }

        return (EG_ColorTransform) _EG_ColorTransformList.get(index);
    }

    public EG_ColorTransform[] getEG_ColorTransform()
    {
        EG_ColorTransform[] array = new EG_ColorTransform[0];
        return (EG_ColorTransform[]) this._EG_ColorTransformList.toArray(array);
    }

    public int getEG_ColorTransformCount()
    {
        return this._EG_ColorTransformList.size();
    }

    public int getG()
    {
        return this._g;
    }

    public int getR()
    {
        return this._r;
    }

    public boolean hasB()
    {
        return this._has_b;
    }

    public boolean hasG()
    {
        return this._has_g;
    }

    public boolean hasR()
    {
        return this._has_r;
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
     * Returns the list's own iterator, so its remove() deletes from this colour's transforms.
     */
    public java.util.Iterator iterateEG_ColorTransform()
    {
        return this._EG_ColorTransformList.iterator();
    }

    public void removeAllEG_ColorTransform()
    {
        this._EG_ColorTransformList.clear();
    }

    /**
     * Removes only the first entry equal to the argument and reports whether one was found; later
     * duplicates stay.
     */
    public boolean removeEG_ColorTransform(final EG_ColorTransform vEG_ColorTransform)
    {
        return this._EG_ColorTransformList.remove(vEG_ColorTransform);
    }

    /**
     * Has no range check of its own; ArrayList throws IndexOutOfBoundsException for a bad index,
     * and later entries shift down by one.
     */
    public EG_ColorTransform removeEG_ColorTransformAt(final int index)
    {
        return (EG_ColorTransform) this._EG_ColorTransformList.remove(index);
    }

    public void setB(final int b)
    {
        this._b = b;
        this._has_b = true;
    }

    public void setEG_ColorTransform(final int index, final EG_ColorTransform vEG_ColorTransform)
        throws IndexOutOfBoundsException
    {
        if ((index < 0) || (index >= this._EG_ColorTransformList.size())) {
            throw new IndexOutOfBoundsException((("setEG_ColorTransform: Index value '"+ index) +"' not in range [0.."+ (this._EG_ColorTransformList.size()- 1)) +"]");
        }

        this._EG_ColorTransformList.set(index, vEG_ColorTransform);
    }

    /**
     * Replaces the whole list in array order. The list is cleared before the array is read, so a
     * null argument leaves it empty and then fails.
     */
    public void setEG_ColorTransform(final EG_ColorTransform[] vEGColorTransformArray)
    {
        this._EG_ColorTransformList.clear();

        for (int i = 0; i < vEGColorTransformArray.length; i++) {
            this._EG_ColorTransformList.add(vEGColorTransformArray[ i]);
        }

    }

    public void setG(final int g)
    {
        this._g = g;
        this._has_g = true;
    }

    public void setR(final int r)
    {
        this._r = r;
        this._has_r = true;
    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
