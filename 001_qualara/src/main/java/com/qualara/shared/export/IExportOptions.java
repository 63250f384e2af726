package com.qualara.shared.export;

/**
 *    This interface contains all of the export options that are common to more 
 *    than one of the file formats that are used.
 * 
 *    You do not need to implement this class directly
 *    instead use an implementing class such as {@link GraphExportOptions}
 *    (depending on which option you need at the time)
 * 
 *    This interface contains all of the constants for most of the options that
 *    are available in the export options.
*/
public interface IExportOptions
{
    //***************************************************************************
    //************************** IExportHandler Return Values *******************
    //***************************************************************************

    /** Export operation was successful */
    public static final short RESULT_SUCCESS                                = 0;

    //------------------------ Errors returned by the export handler ----------


    /** A General Error occurred */
    public static final short RESULT_ERR_GENERAL_FALURE                     = 1;

    /** There is no outputDocument currently in the viewer */
    public static final short RESULT_ERR_NO_OUTPUT_OPEN                     = 2;

    /** The named output is not open */
    public static final short RESULT_ERR_NO_NAMED_OUTPUT_OPEN               = 3;

    /** The viewer contains no objects */
    public static final short RESULT_ERR_VIEWER_EMPTY                       = 4;

    /** The viewer contains no visible objects */
    public static final short RESULT_ERR_NO_VISIBLE_ITEMS                   = 5;
    
    /** The viewer has no images to export */
    public static final short RESULT_ERR_NO_IMAGES                          = 6;

    /** Image format not currently supported in the Export Handler */
    public static final short RESULT_ERR_EMF_NOT_SUPPORTED                  = 7;

    /** Powerpoint format not currently supported in the Export Handler */
    public static final short RESULT_ERR_PPT_NOT_SUPPORTED                  = 8;

    /** The requested format requires powerpoint to be installed */
    public static final short RESULT_ERR_PPT_NOT_INSTALLED                  = 9;

    /** The file specified isn't valid */
    public static final short RESULT_ERR_FILE_INVALID                       = 10;

    /** The root specified isn't valid */
    public static final short RESULT_ERR_ROOT_INVALID                       = 11;

    
    //------------------------ Warnings returned by the export handler -------
    /** 
     * This warning is triggered if the Specified Sheet name is longer than 
     * 31 chars and is truncated.
     */
    public static final short RESULT_WARN_XLS_MAX_SHEETNAME_CHARACTER_LIMIT_EXCEEDED = 12;

    /** This warning is triggered if the Specified Sheetname is Invalid */
    public static final short RESULT_WARN_XLS_SHEETNAME_INVALID             = 13;

    /**
     *    This warning is triggered if the size of the dataset is greater than
     *    the maximum number of columns (255) minus the rowlabels.
     */
    public static final short RESULT_WARN_XLS_MAX_COLUMNS_LIMIT_EXCEEDED         = -1;

    /**
     *    This warning is triggered if the text of a cell exceeds the
     *    maximum number of characters allowed in a cell.
     */
    public static final short RESULT_WARN_XLS_MAX_CELL_CHARACTER_LIMIT_EXCEEDED  = -2;

    /**
     *    This warning is triggered if a long row label could not be
     *    wrapped in the RTF export.
     */
    public static final short RESULT_WARN_RTF_LONG_ROWLABEL_NO_WRAP        = -3;

    /**
    *    This warning is triggered if the size of the dataset is greater than
    *    the maximum number of columns (16384) minus the rowlabels.
    */
   public static final short RESULT_WARN_XLSX_MAX_COLUMNS_LIMIT_EXCEEDED   = -4;
    

    //***************************************************************************
    //************************** IExportOptions Constants ***********************
    //***************************************************************************

    /**
     *    The document type to export values
    */
    public enum ExportDocumentType
    {
        /** Export to a word (rtf) document */
        WordRTF, 
        /** Export as an excel spreadsheet */
        Excel, 
        /** Export as an excel xlsx workbook */
        Excelx, 
        /** Export as a macro-enabled excel workbook */
        Excelm, 
        /** Export as a HTML file */
        HTML, 
        /** Export to a PDF Document */
        PDF, 
        /** Export to a microsoft PowerPoint document */
        PPT, 
        /** Export as text */
        Text,
        /** Double byte character set UTF-8 text export */
        UTF8,
        /** Double byte character set UTF-16 text export */
        UTF16,
        /** Export as a SPW file */
        SPW,
        /** No document type */
        None
        
        
    }

    /**
     *    The type of image to export the graph as
    */
    public enum ExportGraphicType
    {
        /**
         * The order of the constants fixes their ordinal values, so inserting a constant in the
         * middle changes the ordinal of every constant after it.
         */
        BMP, EMF, EPS, JPG, PNG, TIF, SVG
    }

    /**
     *    What object(s) in the viewer to export
    */
    public enum ObjectToExport
    {
        All, 			 	// everything in the viewer
        AllVisible,          	// expanded objects in the viewer
        Selected	  		// selected objects in the viewer
    }

    /** 
     *    Pivot Table layer options
    */
    public enum PivotTableOptions
    {
        PTUsePrintLayerSetting, //			 Use the print layer settings
        PTExportAllLayers, //			 Export all layers
        PTExportVisibleLayer//		 Export only the visible layer
    }

    /**
     *    What model view options to use when exporting.
    */
    public enum ModelViewOptions
    {
        MVPrintSetting, //			 Use the model view print setting
        MVExportAll, //			 Export all model Views
        MVExportVisible//		 Export only the visible model View
    }

    /**
     *    Options for dealing with split tables when using text format
    */
    public enum WideTablesOptions
    {
        WT_Wrap, //		 	 All of the columns are printed on the same 
                //		 	 line, and the label column is wrapped as 
                //			 required.  
                //
        //			 (Note: In this format it may be hard to 
                //			 match the values with the row label.)
        WT_Shrink, //            When columns are shrunk to fit, all columns fit on the same page, 
        //          character for character.
        //
        //          To fit correctly, the column contents wrap, 
        //          and this option may, therefore, result in tables that 
        //          are not easy to read.
        //
        WT_Extend // 		 The table is shown in a single page, on one extended-width line. 
                //			 (Note: This option could result in very long lines depending 
                //			 on the number of columns and width specified.)
    }

    /**
     *    Text options, Use Tabs or Use Spaces
    */
    public enum TextOptions
    {
        TxtUseTabs, TxtUseSpaces
    }

    /**
     *    Options for the various Microsoft Excel formats
    */
    public enum ExcelOperationOptions
    {
        CreateWorkbook, 
        CreateWorksheet, 
        ModifyWorksheet
    }

    /**
     *    Options for placing content in microsoft excel.
    */
    public enum ExcelLocationOptions
    {
        AddColumns, // 	 Write objects to the selected workbook, 
                //			 adding a new column to the selected worksheet.
        //		 
                //		 Select this option to combine several sets of output objects 
                //		 or charts exported from IBM SPSS Statistics into the same worksheet.
                //		 

        AddRows, //			 Write objects to the selected workbook, 
                //			 adding a new row to the selected worksheet.

        OverwriteAtCellRef // Replace any existing contents.
    }

    /**
     *    The measurement units to use for graph sizing.
    */
    public enum MeasurementUnits
    {
        Inches, Millimeters, Centimeters, PrintPoints
    }

    /**
     * Has no millimetres and uses Points where MeasurementUnits uses PrintPoints, so the two enums
     * do not map one to one by name or by ordinal.
     */
    public enum ImageSizeUnits
    {
        Points, Inches, Centimeters
    }

    /**
     * Percentage matches the percentage size used by setGraphImageSize, and PhysicalSize gives the
     * size in measurement units instead.
     */
    public enum EPSImageSizeType
    {
        Percentage, PhysicalSize
    }

    /**
     * Chooses whether EPS text keeps a reference to its font or is converted into curves.
     */
    public enum EPSFonts
    {
        UseFontRef, UseCurve
    }

    /**
     * The constants run from Current, which keeps the present depth, up through increasing colour
     * depths to TrueColor36.
     */
    public enum PNGColorDepth
    {
        Current, BlackWhite, Grays, SixteenColors,
        TwoFiftySixColors, TrueColor24, TrueColor36
    }

    /**
     * Declared separately from EMFColorSpace although both hold RGB and CMYK, so a value of one
     * cannot be passed where the other is expected.
     */
    public enum TIFFColorSpace
    {
        RGB, CMYK
    }

    /**
     * Same constants as TIFFColorSpace but a distinct type.
     */
    public enum EMFColorSpace
    {
        RGB, CMYK
    }
}
