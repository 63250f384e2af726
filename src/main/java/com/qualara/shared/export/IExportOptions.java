package com.qualara.shared.export;

/**
 * Export options for the copy/export commands and the various implementations of ISpssExportable. 
 */
public interface IExportOptions
{
	/** The export was successful. */
	public static final short RESULT_SUCCESS                                        = 0;
	
	/** A general failure occured. */
	public static final short RESULT_ERR_GENERAL_FALURE                             = 1;
	
	/** The export request applies to an application window and there currently isn't one open. */
	public static final short RESULT_ERR_NO_OUTPUT_OPEN                             = 2;
	
	/** The export request applies to a named output window and no window with the specified name is open. */
	public static final short RESULT_ERR_NO_NAMED_OUTPUT_OPEN                        = 3;
	
	/** A .spv file was specified but the window contains nothing to export. */
	public static final short RESULT_ERR_VIEWER_EMPTY                               = 4;
	
	/** A .spv file was specified but the window contains only hidden objects. */
	public static final short RESULT_ERR_NO_VISIBLE_ITEMS                           = 5;
	
	/** Images could not be created for the exportable objects. */
	public static final short RESULT_ERR_NO_IMAGES                                  = 6;
	
	/** EMF format is not supported on the the local system. */
	public static final short RESULT_ERR_EMF_NOT_SUPPORTED                          = 7;
	
	/** PPT objects in the viewer document may be too large to be supported. */
	public static final short RESULT_ERR_PPT_NOT_SUPPORTED                          = 8;
	
	/** PPT is not installed on the local system. */
	public static final short RESULT_ERR_PPT_NOT_INSTALLED                          = 9;
	
	/** The specified file name is invalid. */
	public static final short RESULT_ERR_FILE_INVALID                               = 10;
	
	/** The specified export root is invalid. */
	public static final short RESULT_ERR_ROOT_INVALID                               = 11;
	
	/**
	 * When sheet names are automatically generated, the number of sheets included in the export has more digits than the specified maximum number.
	 */
	public static final short RESULT_WARN_XLS_MAX_SHEETNAME_CHARACTER_LIMIT_EXCEEDED  = 12;
	
	/** A sheet name contains invalid characters. */
	public static final short RESULT_WARN_XLS_SHEETNAME_INVALID                      = 13;
	
	/**
	 * Warnings from here down take negative codes, so callers can split failures from warnings by
	 * sign alone; the XLS sheet name warnings above are positive despite the WARN prefix, so a
	 * sign test treats them as errors.
	 */
	public static final short RESULT_WARN_XLS_MAX_COLUMNS_LIMIT_EXCEEDED        = -1;
	
	/**
	 * Negative like the other cell and column limit warnings; keep new warnings below zero and
	 * distinct so no value collides with an error code.
	 */
	public static final short RESULT_WARN_XLS_MAX_CELL_CHARACTER_LIMIT_EXCEEDED = -2;
	
	/**
	 * Row label wrapping warning for RTF output, negative so it falls in the warning range.
	 */
	public static final short RESULT_WARN_RTF_LONG_ROWLABEL_NO_WRAP             = -3;
	
	/**
	 * Kept separate from the XLS column warning because the two workbook formats have different
	 * column limits.
	 */
	public static final short RESULT_WARN_XLSX_MAX_COLUMNS_LIMIT_EXCEEDED       = -4;
	
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	public enum ExportDocumentType {
		/**
		 * Word processing output in RTF form; the factory creates its exporter with
		 * createRtfExporter.
		 */
		WordRTF,
		Excel,
		/**
		 * Excelx, Excelm and Excel differ only in workbook format; Excelm is the macro enabled
		 * one, as its own comment notes.
		 */
		Excelx,
		Excelm,      ///  m for macro
		HTML,
		PDF,
		PPT,
		Text,
		/** UNICODE */
		UTF8,
		/** UNICODE */
		UTF16,		
		/**
		 * Callers may compare against or switch on these names, so renaming or reordering needs a
		 * check of every such use.
		 */
		SPW,
		/**
		 * Marks that no document type is chosen.
		 */
		None,		
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	public enum ExportGraphicType
	{
		/**
		 * EMF output can fail on systems without support, reported as
		 * RESULT_ERR_EMF_NOT_SUPPORTED.
		 */
		BMP,
		EMF,
		EPS,
		JPG,
		PNG,
		TIF,
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Determines what table shells, designated shells, and  model viewer pages, trees and layers are exported 
	 */
	public enum ObjectToExport
	{
		/**
		* All: 		When exporting from Graphboard or Model Viewer, ALL corresponds to what prints. In a printer Pivot Table, 
		* ALL means Export all hidden pages or layers. In the outline, 
		* All means when a tree node is selected and all hidden table shells or designated table shells of this
		* node and all child nodes are exported. All hidden tables and charts or all designated tables and charts are exported under the selected node.
		*/
		All,  
		 
		/**
		 *  AllVisible:   When exporting from Graphboard or Model Viewer, "All Visible" means only export visible layers or pages based on print settings.
		 */
		AllVisible, 
		
		/**
		 * SelectedItems: When exporting from Graphboard or Model Viewer, it means exporting selected object ONLY.
		 */
		Selected,
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * The options the exporter uses when generating Excel documents 
	 */
	public enum ExcelOperationOptions 
	{ 
		/** Create a new workbook. */
		CreateWorkbook, 
		
		/** Create a new worksheet within the last used workbook. */
		CreateWorksheet, 
		
		/** Export tables into a worksheet that is already open in another application. */
		ModifyWorksheet, 
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * The options the exporter uses when generating Excel documents. 
	 */
	public enum ExcelLocationOptions 
	{ 
		/** The tables use up as many columns as needed. */
		AddColumns, 
		
		/** The tables use up as many rows as needed. */
		AddRows, 
		
		/** The tables built off a given cell address. */
		OverwriteAtCellRef, 
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * The units used to set the picture width in documents 
	 */
	public enum MeasurementUnits
	{ 
		/**
		 * Picture width units for documents; ImageSizeUnits holds a separate unit set for Excel,
		 * and the two are not interchangeable.
		 */
		Inches,
		Millimeters,
		Centimeters,
		PrintPoints;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * The options the exporter uses when generating Excel documents.  
	 */
	public enum ImageSizeUnits 
	{ 
		/**
		 * Unlike MeasurementUnits there is no millimeter entry here.
		 */
		Points,
		Inches,
		Centimeters;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Indicates if the image size is percentage or in physical size 
	 */
	public enum EPSImageSizeType 
	{ 
		/**
		 * Tells whether an EPS size value is a percentage or a physical length in some unit.
		 */
		Percentage,
		PhysicalSize;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Used during image Export.  
	 */
	public enum EPSFonts 
	{ 
		/** Used during image Export.   */
		UseFontRef,
		/** Used during image Export.   */
		UseCurve;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * The options the exporter uses to control export the total number of colors in the image. 
	 */
	public enum PNGColorDepth 
	{ 
		/** Used during image Export.  */
		Current,
		/** Used during image Export.   */
		BlackWhite,
		/** Used during image Export.   */
		Grays,
		/** Used during image Export.   */
		SixteenColors,
		/** Used during image Export.   */
		TwoFiftySixColors,
		/** Used during image Export.   */
		TrueColor24,
		/** Used during image Export.   */
		TrueColor36;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * The options the exporter uses to control the number of colors in the exported images. 
	 */
	public enum TIFFColorSpace
	{ 
		/** Used during image Export.  */
		RGB,
		/** Used during image Export.   */
		CMYK;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * The options the exporter uses to control the number of colors in the exported images. 
	 */
	public enum EMFColorSpace
	{ 
		/** Used during image Export.  */
		RGB,
		/** Used during image Export.   */
		CMYK;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	/** The text options the exporter uses when generating text documents. */
	public enum TextOptions 
	{ 
		/** Separate the columns with Tabs. */
		TxtUseTabs,
		/** Separate the columns with Spaces. */
		TxtUseSpaces;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * The options the exporter uses when generating text documents. 
	 */
	public enum WideTablesOptions 
	{ 
		/**
		 * Chooses how tables wider than the page are handled: wrapped, shrunk or extended.
		 */
		WT_Wrap,
		WT_Shrink,
		WT_Extend;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Options for exporting model viewer layer data. 
	 */
	public enum ModelViewOptions
	{ 
		/** The exported model viewer tree conforms to the printing option of the model viewer. */
		MVPrintSetting,
		/** All layers are exported. */
		MVExportAll,
		/** Only the active layers are exported. */
		MVExportVisible,
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Options for exporting pivot table layer data. 
	 */
	public enum PivotTableOptions 
	{ 
		/** The exported pivot table tree conforms to the printing option of the pivot table. */
		PTUsePrintLayerSetting, 
		
		/** All layers are exported. */
		PTExportAllLayers, 
		
		/** Only the active layers are exported. */
		PTExportVisibleLayer,
	}
}
