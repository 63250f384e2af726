/*
 * Holds the settings of a reflection effect: twelve numeric attributes, an alignment and a
 * rotWithShape switch. Each numeric field and rotWithShape starts at a default from its
 * initializer and is paired with a _has_ flag that stays false until its setter runs. The delete
 * methods lower the flag only and leave the value in place. Getters therefore always return a
 * value, and the matching has method is the only way to tell an explicit value from a default. The
 * alignment has no flag and is assigned twice on construction.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_ReflectionEffect implements java.io.Serializable
{

    /**
     * blurRad and dist are the only long attributes; the other ten numeric ones are int, and each
     * setter takes the matching width.
     */
    private long _blurRad = 0L;

    private boolean _has_blurRad;

    /**
     * Defaults differ per field: stA, endPos, sx and sy start at 100000, fadeDir at 5400000 and
     * the rest at 0. Each default is what the getter returns while its flag is still false.
     */
    private int _stA = 100000;

    private boolean _has_stA;

    private int _stPos = 0;

    private boolean _has_stPos;

    private int _endA = 0;

    private boolean _has_endA;

    private int _endPos = 100000;

    private boolean _has_endPos;

    private long _dist = 0L;

    private boolean _has_dist;

    private int _dir = 0;

    private boolean _has_dir;

    private int _fadeDir = 5400000;

    private boolean _has_fadeDir;

    private int _sx = 100000;

    private boolean _has_sx;

    private int _sy = 100000;

    private boolean _has_sy;

    private int _kx = 0;

    private boolean _has_kx;

    private int _ky = 0;

    private boolean _has_ky;

    /**
     * The alignment is looked up from ST_RectAlignment by the string "b" here and again in the
     * constructor. With no presence flag, setAlgn(null) is the only way to clear it, and getAlgn
     * then returns null.
     */
    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_RectAlignment _algn = org.openxmlformats.schemas.drawingml._2006.main.types.ST_RectAlignment.valueOf("b");

    /**
     * Defaults to true; getRotWithShape and isRotWithShape both read this same field.
     */
    private boolean _rotWithShape = true;

    private boolean _has_rotWithShape;

    public CT_ReflectionEffect ( )
    {
        super();
        // Repeats the field initializer through the setter, leaving _algn at the same value, so
        // the lookup runs twice per construction.
        setAlgn( org.openxmlformats.schemas.drawingml._2006.main.types.ST_RectAlignment.valueOf("b"));

    }

    /**
     * Lowers only the flag: after setBlurRad(6350) and deleteBlurRad(), hasBlurRad() is false, yet
     * getBlurRad() still returns 6350 rather than the initial 0.
     */
    public void deleteBlurRad()
    {
        this._has_blurRad= false;
    }

    public void deleteDir()
    {
        this._has_dir= false;
    }

    public void deleteDist()
    {
        this._has_dist= false;
    }

    public void deleteEndA()
    {
        this._has_endA= false;
    }

    public void deleteEndPos()
    {
        this._has_endPos= false;
    }

    public void deleteFadeDir()
    {
        this._has_fadeDir= false;
    }

    public void deleteKx()
    {
        this._has_kx= false;
    }

    public void deleteKy()
    {
        this._has_ky= false;
    }

    /**
     * After deleteRotWithShape(), hasRotWithShape() is false, but a value set earlier, such as
     * false, still comes back from both boolean getters.
     */
    public void deleteRotWithShape()
    {
        this._has_rotWithShape= false;
    }

    public void deleteStA()
    {
        this._has_stA= false;
    }

    public void deleteStPos()
    {
        this._has_stPos= false;
    }

    public void deleteSx()
    {
        this._has_sx= false;
    }

    public void deleteSy()
    {
        this._has_sy= false;
    }

    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_RectAlignment getAlgn()
    {
        return this._algn;
    }

    public long getBlurRad()
    {
        return this._blurRad;
    }

    public int getDir()
    {
        return this._dir;
    }

    public long getDist()
    {
        return this._dist;
    }

    public int getEndA()
    {
        return this._endA;
    }

    public int getEndPos()
    {
        return this._endPos;
    }

    public int getFadeDir()
    {
        return this._fadeDir;
    }

    public int getKx()
    {
        return this._kx;
    }

    public int getKy()
    {
        return this._ky;
    }

    public boolean getRotWithShape()
    {
        return this._rotWithShape;
    }

    public int getStA()
    {
        return this._stA;
    }

    public int getStPos()
    {
        return this._stPos;
    }

    public int getSx()
    {
        return this._sx;
    }

    public int getSy()
    {
        return this._sy;
    }

    public boolean hasBlurRad()
    {
        return this._has_blurRad;
    }

    public boolean hasDir()
    {
        return this._has_dir;
    }

    public boolean hasDist()
    {
        return this._has_dist;
    }

    public boolean hasEndA()
    {
        return this._has_endA;
    }

    public boolean hasEndPos()
    {
        return this._has_endPos;
    }

    public boolean hasFadeDir()
    {
        return this._has_fadeDir;
    }

    public boolean hasKx()
    {
        return this._has_kx;
    }

    public boolean hasKy()
    {
        return this._has_ky;
    }

    public boolean hasRotWithShape()
    {
        return this._has_rotWithShape;
    }

    public boolean hasStA()
    {
        return this._has_stA;
    }

    public boolean hasStPos()
    {
        return this._has_stPos;
    }

    public boolean hasSx()
    {
        return this._has_sx;
    }

    public boolean hasSy()
    {
        return this._has_sy;
    }

    public boolean isRotWithShape()
    {
        return this._rotWithShape;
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
     * Stores the reference without raising any flag, unlike every other setter in this class.
     */
    public void setAlgn(final org.openxmlformats.schemas.drawingml._2006.main.types.ST_RectAlignment algn)
    {
        this._algn = algn;
    }

    public void setBlurRad(final long blurRad)
    {
        this._blurRad = blurRad;
        this._has_blurRad = true;
    }

    public void setDir(final int dir)
    {
        this._dir = dir;
        this._has_dir = true;
    }

    public void setDist(final long dist)
    {
        this._dist = dist;
        this._has_dist = true;
    }

    public void setEndA(final int endA)
    {
        this._endA = endA;
        this._has_endA = true;
    }

    public void setEndPos(final int endPos)
    {
        this._endPos = endPos;
        this._has_endPos = true;
    }

    public void setFadeDir(final int fadeDir)
    {
        this._fadeDir = fadeDir;
        this._has_fadeDir = true;
    }

    public void setKx(final int kx)
    {
        this._kx = kx;
        this._has_kx = true;
    }

    public void setKy(final int ky)
    {
        this._ky = ky;
        this._has_ky = true;
    }

    /**
     * Raises the flag even when the value equals the default, so setRotWithShape(true) makes
     * hasRotWithShape() report true.
     */
    public void setRotWithShape(final boolean rotWithShape)
    {
        this._rotWithShape = rotWithShape;
        this._has_rotWithShape = true;
    }

    public void setStA(final int stA)
    {
        this._stA = stA;
        this._has_stA = true;
    }

    public void setStPos(final int stPos)
    {
        this._stPos = stPos;
        this._has_stPos = true;
    }

    public void setSx(final int sx)
    {
        this._sx = sx;
        this._has_sx = true;
    }

    public void setSy(final int sy)
    {
        this._sy = sy;
        this._has_sy = true;
    }

    /**
     * Each call builds a new Castor Validator for this object; isValid wraps this method and
     * reports false on a ValidationException.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
