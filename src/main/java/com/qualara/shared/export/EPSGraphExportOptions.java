package com.qualara.shared.export;

/**
 * EPS export options: the image is sized either by a percentage of the original graph or by a
 * physical width in points, may carry a TIFF preview, and writes fonts as references or curves.
 */
public class EPSGraphExportOptions extends GraphExportOptions
{
    /**
     *    How the size of the exported image is given.
     */
    public enum EPSImageSizeType
    {
        Percentage,
        PhysicalSize;
    }

    /**
     *    How the fonts of the graph are written.
     */
    public enum EPSFonts
    {
        UseFontRef,
        UseCurve;
    }

    private EPSImageSizeType mImageSizeType;
    private ImageSizeUnits mSizeUnits;
    private int mSizePercentage;
    private int mWidthPoints;
    private boolean mIncludeTIFFImage;
    private EPSFonts mEPSFonts;

    /**
    *    Creates a new instance of a EPSGraphExportOptions.
    *    <p>
    *    Automatically calls setDefaults on the newly creates instance.
    *    
    *    @see #setDefaults
    */
    public EPSGraphExportOptions()
    {
        // The type is set here, not in setDefaults, so resetting the defaults keeps EPS.
        this.setGraphType(ExportGraphicType.EPS);
        setDefaults();
    }
    
    /**
     *     Set whatever Class specific defaults over the set of defaults from the 
     *     superclasses: 100 percent of the original size, with a TIFF preview and font references.
     */
    public void setDefaults()
    {
        mImageSizeType = EPSImageSizeType.Percentage;
        // The width is stored in points whatever this says. Changing the units converts no stored
        // value.
        mSizeUnits = ImageSizeUnits.Inches;
        mSizePercentage = 100;
        // 0 means no width has been given; it sits beside the Percentage default.
        mWidthPoints = 0;
        mIncludeTIFFImage = true;
        mEPSFonts = EPSFonts.UseFontRef;
    }

    public void setImageSizeType(EPSImageSizeType type)
    {
        mImageSizeType = type;
    }

    public EPSImageSizeType getImageSizeType()
    {
        return mImageSizeType;
    }

    /**
     *    Sets the units the physical width was given in.
     */
    public void setSizeUnits(ImageSizeUnits units)
    {
        mSizeUnits = units;
    }

    public ImageSizeUnits getSizeUnits()
    {
        return mSizeUnits;
    }

    /**
     *    Sets the size as a percentage of the original graph, used with EPSImageSizeType.Percentage.
     */
    public void setSizePercentage(int percent)
    {
        // Not range-checked: 100 is the original size and 50 half of it.
        mSizePercentage = percent;
    }

    public int getSizePercentage()
    {
        return mSizePercentage;
    }

    /**
     *    Sets the width in points, used with EPSImageSizeType.PhysicalSize.
     */
    public void setWidthPoints(int points)
    {
        mWidthPoints = points;
    }

    public int getWidthPoints()
    {
        return mWidthPoints;
    }

    public void setIncludeTIFFIamge(boolean flag)
    {
        mIncludeTIFFImage = flag;
    }

    public boolean getIncludeTIFFIamge()
    {
        return mIncludeTIFFImage;
    }

    public void setEPSFonts(EPSFonts fonts)
    {
        mEPSFonts = fonts;
    }

    public EPSFonts getEPSFonts()
    {
        return mEPSFonts;
    }
}
