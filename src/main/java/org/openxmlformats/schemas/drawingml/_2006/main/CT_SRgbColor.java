/*
 * Holds a colour as a byte array _val together with an ordered list of EG_ColorTransform entries.
 * The list is created empty in the constructor and is never replaced, so every list method works
 * on that one ArrayList to append, insert, replace, remove or export entries. Index-based get and
 * set check the range themselves, while add at an index and removeAt leave the check to ArrayList.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_SRgbColor implements java.io.Serializable
{

    /**
     * setVal stores, and getVal returns, the caller's array itself, so changing its bytes
     * afterwards changes this colour.
     */
    private byte[] _val;

    private java.util.List _EG_ColorTransformList;

    public CT_SRgbColor ( )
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
     * Valid positions run from 0 to size inclusive; ArrayList throws IndexOutOfBoundsException
     * beyond that, as for add(4, x) on a 3-entry list.
     */
    public void addEG_ColorTransform(final int index, final EG_ColorTransform vEG_ColorTransform)
        throws IndexOutOfBoundsException
    {
        this._EG_ColorTransformList.add(index, vEG_ColorTransform);
    }

    /**
     * Collections.enumeration wraps a live iterator, so changing the list while enumerating can
     * raise ConcurrentModificationException.
     */
    public java.util.Enumeration enumerateEG_ColorTransform()
    {
        return java.util.Collections.enumeration(this._EG_ColorTransformList);
    }

    public EG_ColorTransform getEG_ColorTransform(final int index)
        throws IndexOutOfBoundsException
    {
        // With 3 entries, index 3 fails with 'not in range [0..2]'; on an empty list any index
        // fails and the range reads [0..-1].
        if ((index < 0) || (index >= this._EG_ColorTransformList.size())) {
            throw new IndexOutOfBoundsException((("getEG_ColorTransform: Index value '"+ index) +"' not in range [0.."+ (this._EG_ColorTransformList.size()- 1)) +"]");
        }

        return (EG_ColorTransform) _EG_ColorTransformList.get(index);
    }

    /**
     * Returns a new array sized to the list; writing into the array does not change the list,
     * though the entries themselves are shared.
     */
    public EG_ColorTransform[] getEG_ColorTransform()
    {
        EG_ColorTransform[] array = new EG_ColorTransform[0];
        return (EG_ColorTransform[]) this._EG_ColorTransformList.toArray(array);
    }

    public int getEG_ColorTransformCount()
    {
        return this._EG_ColorTransformList.size();
    }

    public byte[] getVal()
    {
        return this._val;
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

    public java.util.Iterator iterateEG_ColorTransform()
    {
        return this._EG_ColorTransformList.iterator();
    }

    public void removeAllEG_ColorTransform()
    {
        this._EG_ColorTransformList.clear();
    }

    public boolean removeEG_ColorTransform(final EG_ColorTransform vEG_ColorTransform)
    {
        return this._EG_ColorTransformList.remove(vEG_ColorTransform);
    }

    public EG_ColorTransform removeEG_ColorTransformAt(final int index)
    {
        return (EG_ColorTransform) this._EG_ColorTransformList.remove(index);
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
     * Clears first, then copies in array order, so a null array empties the list before the
     * NullPointerException from reading its length.
     */
    public void setEG_ColorTransform(final EG_ColorTransform[] vEGColorTransformArray)
    {
        this._EG_ColorTransformList.clear();

        for (int i = 0; i < vEGColorTransformArray.length; i++) {
            this._EG_ColorTransformList.add(vEGColorTransformArray[ i]);
        }

    }

    public void setVal(final byte[] val)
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
