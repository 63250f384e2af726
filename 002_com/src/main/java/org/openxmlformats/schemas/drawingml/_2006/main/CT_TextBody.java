/*
 * Holds a text body: a body-properties object, a list-style object and an ordered list of
 * paragraph entries of type P. The paragraphs live in one raw ArrayList made in the constructor.
 * Every add, get, set, remove, enumerate and iterate method works on that same list, so paragraphs
 * come back in the order they were inserted. Indexed getP and setP check bounds themselves and
 * throw with a message naming the valid range, while addP at an index and removePAt leave checking
 * to ArrayList.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_TextBody implements java.io.Serializable
{
    private org.openxmlformats.schemas.drawingml._2006.main.BodyPr _bodyPr;

    private org.openxmlformats.schemas.drawingml._2006.main.LstStyle _lstStyle;

    private java.util.List _pList;

    public CT_TextBody()
    {
        super();
        this._pList = new java.util.ArrayList();
    }

    public void addP(org.openxmlformats.schemas.drawingml._2006.main.P vP)
            throws java.lang.IndexOutOfBoundsException
    {
        this._pList.add(vP);
    }

    public void addP(int index, org.openxmlformats.schemas.drawingml._2006.main.P vP)
            throws java.lang.IndexOutOfBoundsException
    {
        this._pList.add(index, vP);
    }

    public java.util.Enumeration enumerateP()
    {
        return java.util.Collections.enumeration(this._pList);
    }

    public org.openxmlformats.schemas.drawingml._2006.main.BodyPr getBodyPr()
    {
        return this._bodyPr;
    }

    public org.openxmlformats.schemas.drawingml._2006.main.LstStyle getLstStyle()
    {
        return this._lstStyle;
    }

    public org.openxmlformats.schemas.drawingml._2006.main.P getP(int index)
            throws java.lang.IndexOutOfBoundsException
    {
        // For an empty list the message shows the range as [0..-1], because size minus one is -1.
        if ((index < 0) || (index >= this._pList.size())) {
            throw new IndexOutOfBoundsException("getP: Index value '" + index + "' not in range [0.." + (this._pList.size() - 1) + "]");
        }
        return (org.openxmlformats.schemas.drawingml._2006.main.P) _pList.get(index);
    }

    public org.openxmlformats.schemas.drawingml._2006.main.P[] getP()
    {
        // The zero-length array only fixes the element type; toArray allocates a new array of the
        // list's size. The caller gets a snapshot, and changes to that array do not reach the
        // list.
        org.openxmlformats.schemas.drawingml._2006.main.P[] array = new org.openxmlformats.schemas.drawingml._2006.main.P[0];
        return (org.openxmlformats.schemas.drawingml._2006.main.P[]) this._pList.toArray(array);
    }

    public int getPCount()
    {
        return this._pList.size();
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

    /**
     * The iterator runs over the live internal list; changing the list through this class during
     * iteration makes its next use throw ConcurrentModificationException.
     */
    public java.util.Iterator iterateP()
    {
        return this._pList.iterator();
    }

    public void removeAllP()
    {
        this._pList.clear();
    }

    public boolean removeP(org.openxmlformats.schemas.drawingml._2006.main.P vP)
    {
        return this._pList.remove(vP);
    }

    /**
     * Has no bounds check of its own, so an index out of range throws from ArrayList.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.P removePAt(int index)
    {
        return (org.openxmlformats.schemas.drawingml._2006.main.P) _pList.remove(index);
    }

    public void setBodyPr(org.openxmlformats.schemas.drawingml._2006.main.BodyPr bodyPr)
    {
        this._bodyPr = bodyPr;
    }

    public void setLstStyle(org.openxmlformats.schemas.drawingml._2006.main.LstStyle lstStyle)
    {
        this._lstStyle = lstStyle;
    }

    public void setP(int index, org.openxmlformats.schemas.drawingml._2006.main.P vP)
            throws java.lang.IndexOutOfBoundsException
    {
        if ((index < 0) || (index >= this._pList.size())) {
            throw new IndexOutOfBoundsException("setP: Index value '" + index + "' not in range [0.." + (this._pList.size() - 1) + "]");
        }
        this._pList.set(index, vP);
    }

    public void setP(org.openxmlformats.schemas.drawingml._2006.main.P[] vPArray)
    {
        // Replaces the whole list. The list is cleared first and then filled in array order, so a
        // null array throws NullPointerException after the old paragraphs are already gone.
        this._pList.clear();

        for (int i = 0; i < vPArray.length; i++) {
            this._pList.add(vPArray[i]);
        }
    }

    public void validate()
            throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
