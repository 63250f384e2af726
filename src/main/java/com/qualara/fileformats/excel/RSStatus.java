package com.qualara.fileformats.excel;

/**
 * This interface class specifies Report Service constants that are available.
 */
public interface RSStatus {
	/**
	 * Placeholder param name for physical location of file.
	 */
	public static final String TEMPFILE_FILE_PATH = "TEMPFILE_FILE_PATH";
	/**
	 * Placeholder param name for http virtual location of file.
	 */
	public static final String TEMPFILE_HTTP_PATH = "TEMPFILE_HTTP_PATH";

	/**
	 * Placeholder param name for Report Service WEB Path (ReportServlet) for
	 * displaying URLs inside HTML Tables
	 */
	public static final String REPORT_SERVICE_WEB_PATH = "REPORT_SERVICE_WEB_PATH";

	// Values for boolean constants
	/**
	 * When input param value is "true".
	 */
	public static final String TRUE_VAL = "1";
	/**
	 * When input param value is "false".
	 */
	public static final String FALSE_VAL = "0";

	/**
	 * "HTML" output format.
	 */
	public static final String FMT_HTML = "HTML";
	/**
	 * "PDFAmyuni" output format.
	 */
	public static final String FMT_PDFAMYUNI = "PDFAmyuni";
	/**
	 * "BIFF4" output format.
	 */
	public static final String FMT_EXCEL_BIFF4 = "BIFF4";
	/**
	 * "BIFF8" output format.
	 */
	public static final String FMT_EXCEL_BIFF8 = "BIFF8";
	/**
	 * "BIFFX" output format.
	 */
	public static final String FMT_EXCEL_BIFFX = "BIFFX";
	/**
	 * "CSV" output format.
	 */
	public static final String FMT_CSV = "CSV";
	/**
	 * "TEXT" output format.
	 */
	public static final String FMT_TEXT = "TEXT";
	/**
	 * "TXT" output format.
	 */
	public static final String FMT_TXT = "TXT";
	/**
	 * "MHT" output format.
	 */
	public static final String FMT_MHT = "MHT";
	/**
	 * "XML" output format.
	 */
	public static final String FMT_XML = "XML";
	/**
	 * "WK3" output format.
	 */
	public static final String FMT_LOTUS_WK3 = "WK3";
	/**
	 * "WK4" output format.
	 */
	public static final String FMT_LOTUS_WK4 = "WK4";
	/**
	 * "DBASE4" output format.
	 */
	public static final String FMT_DBASE4 = "DBASE4";
	/**
	 * "FIXED" output format.
	 */
	public static final String FMT_FIXED = "FIXED";

	/**
	 * "file.type" Param name for output file/format type.
	 */
	public static final String FILE_TYPE = "file.type";
	/**
	 * "APPLY_EDIT_MASKS" Param name - Applies edit masks to output?
	 */
	public static final String APPLY_EDIT_MASKS = "APPLY_EDIT_MASKS";
	/**
	 * "INCLUDE_SUMMARY_TEXT" Param name - Whether or not to output summary text.
	 */
	public static final String INCLUDE_SUMMARY_TEXT = "INCLUDE_SUMMARY_TEXT";
	/**
	 * "OUTPUT_DETAILS_ONLY" Param name - Whether to output only document details.
	 */
	public static final String OUTPUT_DETAILS_ONLY = "OUTPUT_DETAILS_ONLY";
	/**
	 * "SAVE_HEADINGS" Param name
	 */
	public static final String SAVE_HEADINGS = "SAVE_HEADINGS";
	/**
	 * "INCLUDE_HTML_HEADER" Param name - Whether to output HTML header.
	 */
	public static final String INCLUDE_HTML_HEADER = "INCLUDE_HTML_HEADER";
	/**
	 * "INCLUDE_XML_HEADER" Param name - Whether to output XML header.
	 */
	public static final String INCLUDE_XML_HEADER = "INCLUDE_XML_HEADER";
	/**
	 * "INCLUDE_XML_PROPERTIES" Param name - Whether to output XML Properties.
	 */
	public static final String INCLUDE_XML_PROPERTIES = "INCLUDE_XML_PROPERTIES";
	/**
	 * "INCLUDE_HIDDEN_SECTIONS" Param name - Whether to output hidden sections.
	 */
	public static final String INCLUDE_HIDDEN_SECTIONS = "INCLUDE_HIDDEN_SECTIONS";
	/**
	 * "BOOKMARK_BREAK_LEVEL" Param name - The XML outline mark level to use.
	 */
	public static final String BOOKMARK_BREAK_LEVEL = "BOOKMARK_BREAK_LEVEL";
	/**
	 * "FORMATTING_TEMPLATE" Param name - Specifies path of FormattingTemplate to
	 * output formatting elements from during output.
	 */
	public static final String FORMATTING_TEMPLATE = "FORMATTING_TEMPLATE";
	/**
	 * "INCLUDE_RFOID_SUPPORT" Param name - Whether to output RFO Object Identifier.
	 */
	public static final String INCLUDE_RFOID_SUPPORT = "INCLUDE_RFOID_SUPPORT";
	/**
	 * "INCLUDE_GETVALUE_SUPPORT" Param name
	 */
	public static final String INCLUDE_GETVALUE_SUPPORT = "INCLUDE_GETVALUE_SUPPORT";
	/**
	 * "ADDITIONAL_DATA_ATTRIBUTES" Param name
	 */
	public static final String ADDITIONAL_DATA_ATTRIBUTES = "ADDITIONAL_DATA_ATTRIBUTES";
	/**
	 * "USE_DRAFT_DATA" Param name - Specifies that the CDC draft source table must
	 * be use for the CDC report.
	 */
	public static final String USE_DRAFT_DATA = "USE_DRAFT_DATA";
	/**
	 * "PRINT_PROPERTIES" Param name - Referencing Report Service documentation.
	 */
	public static final String PRINT_PROPERTIES = "PRINT_PROPERTIES";
	/**
	 * "CHARACTER_SET" Param name - Referencing Report Service documentation.
	 */
	public static final String CHARACTER_SET = "CHARACTER_SET";
	/**
	 * "ROW_DELIMITER" Param name - Referencing Report Service documentation.
	 */
	public static final String ROW_DELIMITER = "ROW_DELIMITER";
	/**
	 * "FIELD_DELIMITER" Param name - Referencing Report Service documentation.
	 */
	public static final String FIELD_DELIMITER = "FIELD_DELIMITER";
	/**
	 * "DEVICE_DPI" Param name - Referencing Report Service documentation
	 */
	public static final String DEVICE_DPI = "DEVICE_DPI";

	/**
	 * Add messages(Exceptions) to the message list.
	 * 
	 * @param thrown Exception instance
	 */
	public void addMessages(Exception thrown);

	/**
	 * Gets the count of messages from last operation.
	 * 
	 * @return int Count
	 */
	public int getMessageCount();

	/**
	 * Get the message at the specified index.
	 * 
	 * @return String Return message
	 */
	public String getMessageText(int index);

	/**
	 * Clears the internal message list, called when another operation is started.
	 */
	public void clearMessages();
}
