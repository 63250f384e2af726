package com.qualara.shared.export;

/**
 *    This class contains all of the export options that are common to both the
 *    vector and bitmap graphic formats.
 * 
 *    You do not need to work with this class directly
 *    instead use the subclasses.
*/
abstract public class GraphExportOptions implements IExportOptions
{
    /**
     * No field is initialised here, so each keeps its Java default (null, 0 or false) until a
     * subclass or caller sets it.
     */
    private ExportGraphicType mGraphType;
    /**
     * A percentage of the original graph size, so 100 keeps the size and 200 doubles it; the value
     * is stored without any range check.
     */
    private int mGraphImageSize;
    private boolean mGraphInvertColors;
    private ModelViewOptions mModelViewOption;

    // bmp exportOptions
    private boolean mBMPCompressImage;
    
    // png exportOptions
    private PNGColorDepth mPNGColorDepth;

    // tiff exportOptions
    private boolean mTIFFCompressImage;
    private TIFFColorSpace mTIFFColorSpace;

    /**
     * Stays null until setRootFilePath is called.
     */
    private String mRootFile;


    /**
     *    Sets the graph type to be exported.  
     *    <p>
     *
     *    @param type the type of the graph to be exported
     *            EG BMP, EMF, JPG, PNG,...etc
     */
    public void setGraphType(ExportGraphicType type)
    {
        mGraphType = type;
    }

    /**
     *    Gets the currently set graph type.
     *    <p>
     *
     *    @return mGraphType
     */
    public ExportGraphicType getGraphType()
    {
        return mGraphType;
    }


    /**
     *    Sets the image size of the graph.
     *    <p>
     *
     *    @param size the size of the graph to be exported. EG 100
     *                for 100% of original graph size. 200 for
     *                200%...etc
     */
    public void setGraphImageSize(int size)
    {
        mGraphImageSize = size;
    }


    /**
     *    Get the image size of the graph.
     *    <p>
     *
     *    @return the size of the graph
     */
    public int getGraphImageSize()
    {
        return mGraphImageSize;
    }
    

    /**
     *    Sets a flag for if the graphs colors should be inverted when it 
     *    is exported. So drawing with White on transparent background
     *    will draw with black on transparent instead.
     *    <p>
     *
     *    @param flag weather to invert the colors or not.
     */
    public void setGraphInvertColors(boolean flag)
    {
        mGraphInvertColors = flag;
    }

    /**
     *    Gets a flag for if the graph should have the colors
     *    inverted
     *    <p>
     *
     *    @return a flag for if the graph should have the colors
     *            inverted
     */
    public boolean isGraphInvertColors()
    {
        return mGraphInvertColors;
    }

    /**
     *    If the exported graphic should be compressed or not.
     *    <p>
     *
     *    @param flag value for if the image should be compressed or not
     */
    public void setBMPCompressImage(boolean flag)
    {
        mBMPCompressImage = flag;
    }

    /**
     *    Gets whether the BMP file should be compressed or not.
     *    <p>
     *
     *    @return a flag for if the image should be compressed
     */
    public boolean getBMPCompressImage()
    {
        return mBMPCompressImage;
    }

    /**
     *    Sets Color depth for PNG file format.
     *    <p>
     *
     *    @param colorDepth Color depth for PNG file format
     */
    public void setPNGColorDepth(PNGColorDepth colorDepth)
    {
        mPNGColorDepth = colorDepth;
    }

    /**
     *    Gets Color depth for PNG file format.
     *    <p>
     *
     *    @return Color depth for PNG file format
     */
    public PNGColorDepth getPNGColorDepth()
    {
        return mPNGColorDepth;
    }


    /**
     *    Sets if the exported TIFF file should be compressed or not.
     *    <p>
     *
     *    @param compress compression value
     */
    public void setTIFFCompressImage(boolean compress)
    {
        mTIFFCompressImage = compress;
    }

    /**
     *    Gets if the exported TIFF file should be compressed or not.
     *    <p>
     *
     *    @return if the exported TIFF file should be compressed or not.
     */
    public boolean getTIFFCompressImage()
    {
        return mTIFFCompressImage;
    }


    /**
     *    Sets the TIFF colorSpace, valid values are RGB and CMYK
     *    <p>
     *
     *    @param space the new colorSpace
     */
    public void setTIFFColorSpace(TIFFColorSpace space)
    {
        mTIFFColorSpace = space;
    }

    /**
     *    Gets the TIFF colorSpace currently being used.
     *    <p>
     *
     *    @return the current TIFF colorSpace, valid values are RGB and CMYK
     */
    public TIFFColorSpace getTIFFColorSpace()
    {
        return mTIFFColorSpace;
    }

    /**
     *    Sets which model view options to use when exporting.
     *    <p>
     *
     *    @param option the model view option.
     */
    public void setModelViewOption(ModelViewOptions option)
    {
        mModelViewOption = option;
    }

    /**
     *    Gets the model view options.
     *    <p>
     *
     *    @return the currently set model view option.
     */
    public ModelViewOptions getModelViewOption()
    {
        return mModelViewOption;
    }

    /**
     *    Sets the path to use as the root for when a filename with a
     *    relative path is used rather than the full path.
     *    <p>
     *
     *    @param root The root path
     */
    public void setRootFilePath(String root)
    {
        mRootFile = root;
    }

    /**
     * Returns the root path as stored, which may be null.
     */
    public String getRootFilePath()
    {
        return mRootFile;
    }
}
