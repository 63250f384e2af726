/*
 * Holds the settings one document export reads: target type, pivot-table layer and wide-table
 * handling, plain-text borders and widths, Excel placement, PDF and PowerPoint flags, HTML output,
 * content exclusions and a list of web servers. Nearly every member is a plain setter or getter
 * over one field, so a value set is returned unchanged. A few fields start at non-default values,
 * which callers get unless they override them. Logic lives in four places: the layer decision, the
 * custom-title test and three readers that parse the single server string, which holds entries
 * split by ';' and fields split by ','.
 */
package com.qualara.shared.export;

import java.util.Arrays;
import java.util.Vector;

public class DocumentExportOptions implements IExportOptions {
	private ExportDocumentType mDocumentType;
	private PivotTableOptions mPivotTableOption;
	/**
	 * Starts at MVPrintSetting rather than null, so an unset model view option still names a
	 * defined choice.
	 */
	private ModelViewOptions mModelViewOption = ModelViewOptions.MVPrintSetting;
	private WideTablesOptions mWideTablesOption;
	private boolean mInteractiveLayer;
	private boolean mAddFootnotes;
	/**
	 * Break points are preserved unless a caller turns this off.
	 */
	private boolean mPreserveBreakPoints = true;
	private boolean mExportHTMLHeaders;
	private String mFileLocation;
	private String mAlternateLogoFilePath;
	private char mColTxtBorderCharacter;
	private char mRowTxtBorderCharacter;
	private int mTxtColumnWidth;
	private TextOptions mTextOption;
	private boolean mTextWidthAutofit;
	private boolean mInsertPageBreakBetweenTable;
	private boolean mPPTUseViewerOutlines;
	private boolean mPDFEmbedBookmarks;
	private boolean mPDFEmbedFonts;
	private String mExcelSheetname;
	private ExcelOperationOptions mExcelOperationOption;
	private ExcelLocationOptions mExcelLocationOption;
	private String mExcelStartingCellRef;
	private PageSetupExportOptions mPageSetup;
	private String mViewerDocName;
	/**
	 * HTML tables with style and image export are both on by default, while image maps stay off.
	 */
	private boolean mExportHtmlTableWithStyle = true;
	private boolean mExportImages = true;
	private boolean mExportImageMaps;
	private String mTableStyle;
	private String mJavaScriptFileName;
	private boolean mIsWebReport;
	/**
	 * "No" is the value meaning no custom title; hasCustomReportTitle treats it the same as null
	 * or empty.
	 */
	private String mCustomReportTitle = "No";
	private boolean mIsSpssFormat = true;
	/**
	 * All four exclusion flags start false, so text, logs, notes and warnings are all included by
	 * default.
	 */
	private boolean mIsTextExcluded = false,mIsLogsExcluded = false,mIsNotesExcluded = false,mIsWarningsExcluded = false;
	private boolean mIsRestyle = true;
	private boolean mIsPptExport = false;
	
	/**
	 * Starts empty rather than null, so the three server readers return an empty result until a
	 * string is set.
	 */
	private String mWebserverURLs = "";
	private boolean mIsCopy = false;

	public void setDocumentType(ExportDocumentType documentType) {
		mDocumentType = documentType;
	}
	
	public ExportDocumentType getDocumentType() {
		return mDocumentType;
	}
	
	public void setPivotTableOption(PivotTableOptions option) {
		mPivotTableOption = option;
	}
	
	public PivotTableOptions getPivotTableOption() {
		return mPivotTableOption;
	}
	
	public void setModelViewOption(ModelViewOptions option) {
		mModelViewOption = option;
	}
	
	public ModelViewOptions getModelViewOption() {
		return mModelViewOption;
	}

	public void setWideTablesOption(WideTablesOptions option) {
		mWideTablesOption = option;
	}
	
	public WideTablesOptions getWideTablesOption() {
		return mWideTablesOption;
	}

	/**
	 * The caller's flag decides only under PTUsePrintLayerSetting; PTExportAllLayers forces true,
	 * and any other option, null included, gives false. With the option null and flag true, the
	 * result is false.
	 */
	public boolean isExportAllLayers(boolean flag){
		boolean isExportAllLayers = false;

		if (mPivotTableOption == PivotTableOptions.PTUsePrintLayerSetting)
			isExportAllLayers = flag;
		else if(mPivotTableOption == PivotTableOptions.PTExportAllLayers){
			isExportAllLayers = true;
		}
		
		return isExportAllLayers;
	}
	
    public void setIncludeFootnotesAndCaptions(boolean val){
		mAddFootnotes = val;
	}
	
	public boolean isInteractiveLayer() {
        return mInteractiveLayer;
    }
    
	public void setInteractiveLayer(boolean interactiveLayer) {
        mInteractiveLayer = interactiveLayer;
    }
	
	public boolean isIncludeFootnotesAndCaptions() {
		return mAddFootnotes;
	}
	
	public boolean getExportHTMLHeaders() {
		return mExportHTMLHeaders;
	}

	public void setExportHTMLHeaders(boolean exportHTMLHeaders) {
		mExportHTMLHeaders=exportHTMLHeaders;
	}
	
	public void setColTxtBorderCharacter(char ch){
		mColTxtBorderCharacter = ch;
	}
	
	public char getColTxtBorderCharacter(){
		return mColTxtBorderCharacter;
	}
	
	public void setRowTxtBorderCharacter(char ch){
		mRowTxtBorderCharacter = ch;
	}
	
	public char getRowTxtBorderCharacter(){
		return mRowTxtBorderCharacter;
	}
	
	public void setTxtColumnWidth(int width){
		mTxtColumnWidth = width;
	}
	
	public int getTxtColumnWidth(){
		return mTxtColumnWidth;
	}
	
	public void setTextDocOption(TextOptions option) {
		mTextOption = option;
	}

	public TextOptions getTextDocOption() {
		return mTextOption;
	}
	
	public void setTextWidthAutofit(boolean textWidthAutofit){
		mTextWidthAutofit = textWidthAutofit;
	}
	
	public boolean isTextWidthAutofit(){
		return mTextWidthAutofit;
	}
	
	public void setPageBreakBetweenTable(boolean insertPageBreakBetweenTable){
		mInsertPageBreakBetweenTable = insertPageBreakBetweenTable;
	}
	
	/**
	 * Getter for the page-break flag, named without a get or is prefix.
	 */
	public boolean insertPageBreakBetweenTable(){
		return mInsertPageBreakBetweenTable;
	}

    /**
     * @param useViewerOutlines the PPTUseViewerOutlines to set
     */
    public void setPPTUseViewerOutlines(boolean useViewerOutlines) {
        mPPTUseViewerOutlines = useViewerOutlines;
    }

    /**
     * @return the PPTUseViewerOutlines
     */
    public boolean getPPTUseViewerOutlines() {
        return mPPTUseViewerOutlines;
    }
	
	public void setPDFEmbedBookmarks(boolean embedBookmarks) {
        mPDFEmbedBookmarks = embedBookmarks;
    }

    /**
     * Getter for the bookmark flag; embedFontsPDF below is its counterpart for fonts.
     */
    public boolean embedBookmarksPDF() {
        return mPDFEmbedBookmarks;
    }
    
    public void setPDFEmbedFonts(boolean embedFonts) {
        mPDFEmbedFonts = embedFonts;
    }

    public boolean embedFontsPDF() {
        return mPDFEmbedFonts;
    }

    public String getExcelSheetname() {
		return mExcelSheetname;
	}

	public void setExcelSheetname(String name) {
		mExcelSheetname = name;
	}

	public void setExcelOperationOption(ExcelOperationOptions option) {
		mExcelOperationOption = option;
	}

	public ExcelOperationOptions getExcelOperationOption() {
		return mExcelOperationOption;
	}
	
	public void setExcelLocationOption(ExcelLocationOptions option) {
		mExcelLocationOption = option;
	}

	public ExcelLocationOptions getExcelLocationOption() {
		return mExcelLocationOption;
	}

	public String getExcelStartingCellRef() {
		return mExcelStartingCellRef;
	}

	public void setExcelStartingCellRef(String mExcelStartingCellRef) {
		this.mExcelStartingCellRef = mExcelStartingCellRef;
	}

	public void setPageSetup(PageSetupExportOptions pageSetup) {
		mPageSetup = pageSetup;
	}
	
	public PageSetupExportOptions getPageSetup() {
		return mPageSetup;
	}
	
	public String getFileLocation() {
		return mFileLocation;
	}
	
	public void setFileLocation(String fileLocation) {
		mFileLocation = fileLocation;
	}
	
	public String getAlternateLogleFileLocation() {
		return mAlternateLogoFilePath;
	}
	
	public void setAlternateLogleFileLocation(String fileLocation) {
		mAlternateLogoFilePath = fileLocation;
	}

	public String getViewerDocName() {
		return mViewerDocName;
	}

	public void setViewerDocName(String mViewerDocName) {
		this.mViewerDocName = mViewerDocName;
	}
	
	public boolean isHtmlWithStyle() {
		return mExportHtmlTableWithStyle;
	}
	
	public void setHtmlWithStyle(boolean useHtmlTableWithStyle) {
		mExportHtmlTableWithStyle = useHtmlTableWithStyle;
	}

	public boolean isPreserveBreakPoints() {
		return mPreserveBreakPoints;
	}

	public void setPreserveBreakPoints(boolean mPreserverBreakPoints) {
		this.mPreserveBreakPoints = mPreserverBreakPoints;
	}

	public boolean isExportImageMaps() {
		return mExportImageMaps;
	}

	public void setExportImageMaps(boolean mExportImageMaps) {
		this.mExportImageMaps = mExportImageMaps;
	}

	public boolean isExportImages() {
		return mExportImages;
	}

	public void setExportImages(boolean mExportImages) {
		this.mExportImages = mExportImages;
	}

	public String getJavaScriptFileName() {
		return mJavaScriptFileName;
	}

	public void setJavaScriptFileName(String mJavaScriptFileName) {
		this.mJavaScriptFileName = mJavaScriptFileName;
	}

	public String getTableStyle() {
		return mTableStyle;
	}

	public void setTableStyle(String mTableStyle) {
		this.mTableStyle = mTableStyle;
	}

	public boolean isWebReport() {
		return mIsWebReport;
	}

	public void setIsWebReport(boolean isWebReport) {
		this.mIsWebReport = isWebReport;
	}

	public String getCustomReportTitle() {
		return mCustomReportTitle;
	}

	public void setCustomReportTitle(String customReportTitle) {
		this.mCustomReportTitle = customReportTitle;
	}

	/** Whether the report has a title of its own: one that is neither null, empty nor the default "No". */
	public boolean hasCustomReportTitle() {
		return mCustomReportTitle != null && mCustomReportTitle.length() > 0 && !"No".equals(mCustomReportTitle);
	}

	public boolean isSpssFormat() {
		return mIsSpssFormat;
	}

	public void setIsSpssFormat(boolean mIsRtf) {
		this.mIsSpssFormat = mIsRtf;
	}

	public boolean isTextExcluded() {
		return mIsTextExcluded;
	}

	public void setIsTextExcluded(boolean mIsText) {
		this.mIsTextExcluded = mIsText;
	}

	public boolean isLogsExcluded() {
		return mIsLogsExcluded;
	}

	public void setIsLogsExcluded(boolean mIsLogs) {
		this.mIsLogsExcluded = mIsLogs;
	}

	public boolean isNotesExcluded() {
		return mIsNotesExcluded;
	}

	public void setIsNotesExcluded(boolean mIsNotes) {
		this.mIsNotesExcluded = mIsNotes;
	}

	public boolean isWarningsExcluded() {
		return mIsWarningsExcluded;
	}

	public void setIsWarningsExcluded(boolean mIsWarnings) {
		this.mIsWarningsExcluded = mIsWarnings;
	}

	public boolean isRestyle() {
		return mIsRestyle;
	}

	public void setRestyle(boolean mIsRestyle) {
		this.mIsRestyle = mIsRestyle;
	}

	public boolean isPptExport() {
		return mIsPptExport;
	}

	public void setPptExport(boolean mIsPptExport) {
		this.mIsPptExport = mIsPptExport;
	}
	
	public void setWebServerURLs(String mWebserverURLs) {
		this.mWebserverURLs = mWebserverURLs;
	}

	public String getWebServerURLs() {
		return mWebserverURLs;
	}
	
	/**
	 * Each ';' entry becomes one inner Vector holding all of its ',' fields as strings, in order.
	 * For "true,a,b;false,c" the result is [[true,a,b],[false,c]]. String.split drops trailing
	 * empty fields, so "true,a," yields [true,a].
	 */
	public Vector<Vector> getVectorRepresentationForServers() {
		Vector completeServerVector = new Vector();
		// A null or empty string yields an empty outer Vector, never null.
		if(null != mWebserverURLs && mWebserverURLs.length() > 0) {
			String[] comaSeparatedServerNames = mWebserverURLs.split(";");
			for(String comaSeparatedServerName : comaSeparatedServerNames) {
				Vector serverDescVector = new Vector();
				String[] serverDesc = comaSeparatedServerName.split(",");
				serverDescVector.addAll(Arrays.asList(serverDesc));
				completeServerVector.add(serverDescVector);
			}
		}
		return completeServerVector;
	}
	
	/**
	 * Collects the third field of each entry, each followed by a comma. For
	 * "true,a,u1;false,b,u2;x" the result is "u1,u2,", with the last comma kept. Null or empty
	 * input gives "".
	 */
	public String getServerURLsForGrid(){
		StringBuilder sb = new StringBuilder();	
		if(null != mWebserverURLs && mWebserverURLs.length() > 0) {
			String[] comaSeparatedServerNames = mWebserverURLs.split(";");
			for(String comaSeparatedServerName : comaSeparatedServerNames) {
				String[] serverDesc = comaSeparatedServerName.split(",");
				// Entries with fewer than three fields add nothing and leave no empty slot between
				// commas.
				if(serverDesc.length > 2) {
					sb.append(serverDesc[2]);
					sb.append(',');
				}
			}
		}
		return sb.toString();
	}
	
	/**
	 * Keeps only entries whose first field equals "true" exactly, with case counted, and returns
	 * their second and third fields as a two-element Vector. For "true,n1,u1;false,n2,u2;true,n3"
	 * the result is [[n1,u1],[n3,""]].
	 */
	public Vector<Vector> getCheckedServerURLs() {
		Vector completeServerVector = new Vector();
		if(null != mWebserverURLs && mWebserverURLs.length() > 0) {
			String[] comaSeparatedServerNames = mWebserverURLs.split(";");
			for(String comaSeparatedServerName : comaSeparatedServerNames) {
				String[] serverDesc = comaSeparatedServerName.split(",");
				// In an entry whose first field is "true", a second or third field that is missing
				// is read as an empty string. Other entries are not read past field 0.
				if(serverDesc[0].equals("true")) {
					Vector serverDescVector = new Vector();
					// The loop runs for i = 1 and 2 only, so fields after the third are dropped
					// and every inner Vector has size two.
					for(int i=1; i<=2; i++) {
						serverDescVector.add(i < serverDesc.length ? serverDesc[i] : "");						
					}
					completeServerVector.add(serverDescVector);
				}
			}
		}
		return completeServerVector;
	}

	public boolean isCopy() {
		return mIsCopy;
	}

	/**
	 * Stores the copy flag; the class reads it nowhere else.
	 */
	public void setCopy(boolean mIsCopy) {
		this.mIsCopy = mIsCopy;
	}
}
