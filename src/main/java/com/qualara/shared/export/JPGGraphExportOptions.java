package com.qualara.shared.export;

/**
 * JPG export options: the GraphExportOptions settings plus a grayscale conversion flag.
 */
public class JPGGraphExportOptions extends GraphExportOptions
{
    private boolean mJPEGConvertToGrayscale;

    /**
    *    Creates a new instance of a JPGGraphExportOptions.
    *    <p>
    *    Automatically calls setDefaults on the newly creates instance.
    *    
    *    @see #setDefaults
    */
    public JPGGraphExportOptions()
    {
        this.setGraphType(ExportGraphicType.JPG);
        setDefaults();
    }
    
    /**
     *     Set whatever Class specific defaults over the set of defaults from the 
     *     superclasses
     */
    public void setDefaults()
    {
        // setDefaults also clears a grayscale flag set earlier.
        mJPEGConvertToGrayscale = false;
    }

    /**
     *    Sets whether the image is converted to grayscale when it is exported.
     *
     *    @param flag true to convert to grayscale
     */
    public void setJPEGConvertToGrayscale(boolean flag)
    {
        mJPEGConvertToGrayscale = flag;
    }

    public boolean isJPEGConvertToGrayscale()
    {
        return mJPEGConvertToGrayscale;
    }
}
