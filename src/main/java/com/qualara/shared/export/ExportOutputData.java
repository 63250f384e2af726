/*
 * Builds the text of an OUTPUT EXPORT command from export settings held in mutable fields that
 * callers fill through the accessors. generateSyntax writes a comment line, the command header and
 * the CONTENTS subcommand, then branches on mExportDocument. In document mode it reads layer and
 * model-view choices from the document options and calls getDocumentSyntax, which picks one format
 * helper; in graphics mode it reads model views from the graph options and goes straight to
 * getGraphicSyntax. Helpers either append to a StringBuffer passed in or return a fresh one, and
 * HTML and text exports also append an image format and a graphics subcommand. The options object
 * for the chosen mode must be set before generateSyntax runs, while getWebReportSyntax is static
 * and works only from the options it is given.
 */
package com.qualara.shared.export;

import static com.qualara.uitools.util.CharacterUtil.smartQuote;

import com.qualara.shared.export.EPSGraphExportOptions.EPSFonts;
import com.qualara.shared.export.EPSGraphExportOptions.EPSImageSizeType;
import com.qualara.shared.export.IExportOptions.ExcelLocationOptions;
import com.qualara.shared.export.IExportOptions.ExcelOperationOptions;
import com.qualara.shared.export.IExportOptions.ExportDocumentType;
import com.qualara.shared.export.IExportOptions.ExportGraphicType;
import com.qualara.shared.export.IExportOptions.ImageSizeUnits;
import com.qualara.shared.export.IExportOptions.MeasurementUnits;
import com.qualara.shared.export.IExportOptions.ModelViewOptions;
import com.qualara.shared.export.IExportOptions.ObjectToExport;
import com.qualara.shared.export.IExportOptions.PNGColorDepth;
import com.qualara.shared.export.IExportOptions.PivotTableOptions;
import com.qualara.shared.export.IExportOptions.TextOptions;
import com.qualara.shared.export.IExportOptions.WideTablesOptions;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.UnitType;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

/**
 * Holds the export options and builds an OUTPUT EXPORT syntax command
 * from them.
 *
 */
public class ExportOutputData
{
    /**
     * Newline plus two spaces starts each subcommand on its own line; mIndent5 continues a
     * subcommand's keywords on a further line, five spaces in.
     */
    private static final String mIndent2 = "\n  ";
    private static final String mIndent5 = "\n     ";

    /**
     * Written after NAME= as given, without quoting, and left out of the command when null or
     * empty.
     */
    private String mViewerDocName;
    /**
     * Read only in document mode; generateSyntax dereferences it there without a null check, so it
     * must be set before a document export is generated.
     */
    private DocumentExportOptions mDocOption = null;
    /**
     * Drives a graphics-only export and, in document mode, the image settings added to HTML and
     * text exports; getGraphicSyntax treats null as no graphics, but getImageformatSyntax and
     * graphics mode dereference it directly.
     */
    private GraphExportOptions mGraphOption = null;
    /**
     * Selects the branch in generateSyntax: true writes LAYERS, MODELVIEWS and a document
     * subcommand from mDocOption, false writes MODELVIEWS and only a graphics subcommand from
     * mGraphOption.
     */
    private boolean mExportDocument;
    /**
     * Passed through smartQuote as DOCUMENTFILE in document mode or as IMAGEROOT in graphics mode;
     * it starts as the empty string rather than null.
     */
    private String mFileSpec = "";
    /**
     * Only All produces EXPORT=ALL; any other value, null included, produces VISIBLE.
     */
    private ObjectToExport mContents;

    /**
     * Generates the OUTPUT EXPORT syntax.
     *
     * @param commandName text written as a comment line before the command
     * @return the generated syntax
     */
    public String generateSyntax(String commandName) {
         StringBuffer unparsedSyntax = new StringBuffer();
        // For example, command name Export Output, viewer name Doc1 and contents All give the
        // lines "* Export Output." then "OUTPUT EXPORT  NAME=Doc1" then "  /CONTENTS  EXPORT=ALL".
        unparsedSyntax.append("* ").append(commandName).append(".");
        unparsedSyntax.append("\nOUTPUT EXPORT");
        if(mViewerDocName != null && mViewerDocName.length() > 0) {
             unparsedSyntax.append("  NAME=").append(mViewerDocName);
        }

        unparsedSyntax.append("\n  /CONTENTS  EXPORT=");
        if (mContents == ObjectToExport.All) {
             unparsedSyntax.append("ALL");
        } else {
             unparsedSyntax.append("VISIBLE");
        }

        if (mExportDocument) {
            // LAYERS appears only for documents; a web report forces ALL for both LAYERS and
            // MODELVIEWS whatever the stored choices, and any choice other than the all or visible
            // constants, null included, falls through to PRINTSETTING.
            unparsedSyntax.append("  LAYERS=");
            PivotTableOptions pivotLayer = mDocOption.getPivotTableOption();
            if (mDocOption.isWebReport() ||
                (pivotLayer == PivotTableOptions.PTExportAllLayers))
            {
                unparsedSyntax.append("ALL");
            } else if (pivotLayer == PivotTableOptions.PTExportVisibleLayer) {
                unparsedSyntax.append("VISIBLE");
            } else {
                unparsedSyntax.append("PRINTSETTING");
            }

            unparsedSyntax.append("  MODELVIEWS=");
            ModelViewOptions modelVLayer = mDocOption.getModelViewOption();
            if (mDocOption.isWebReport() ||
                (modelVLayer == ModelViewOptions.MVExportAll))
            {
                unparsedSyntax.append("ALL");
            } else if (modelVLayer == ModelViewOptions.MVExportVisible) {
                unparsedSyntax.append("VISIBLE");
            } else {
                unparsedSyntax.append("PRINTSETTING");
            }

            // The document subcommand comes after both keywords; it begins with its own newline,
            // so it starts a new line of the command.
            unparsedSyntax.append(getDocumentSyntax());
        } else {
            // Graphics-only exports write no LAYERS keyword and take model views from the graph
            // options, so the web-report override does not apply here.
            unparsedSyntax.append("  MODELVIEWS=");
            ModelViewOptions modelVLayer = mGraphOption.getModelViewOption();
            if (modelVLayer == ModelViewOptions.MVExportAll) {
                unparsedSyntax.append("ALL");
            } else if (modelVLayer == ModelViewOptions.MVExportVisible) {
                unparsedSyntax.append("VISIBLE");
            } else {
                unparsedSyntax.append("PRINTSETTING");
            }

            // In this mode getGraphicSyntax puts IMAGEROOT, built from mFileSpec, before the
            // format keywords.
            unparsedSyntax.append(getGraphicSyntax());
        }

        // The period terminates the command and the newline ends its last line.
        unparsedSyntax.append(".\n");
        return unparsedSyntax.toString();
    }

    /**
     * Creates syntax for a document-type export.
     *
     * @return syntax for a document-type export
     */
    private StringBuffer getDocumentSyntax() {
        StringBuffer subCmd = new StringBuffer();
        // Each document type maps to at most one branch below; a type not tested here, or null,
        // leaves the buffer empty so no format subcommand is written.
        ExportDocumentType docType = mDocOption.getDocumentType();
        // Built once and handed to every helper, so each format writes the same quoted
        // DOCUMENTFILE keyword straight after its subcommand name.
        String fileSpec = "  DOCUMENTFILE=" + quoteString(mFileSpec);

        // HTML is split by isWebReport: plain HTML writes its options here, while a web report is
        // delegated to the static REPORT builder.
        if (docType == ExportDocumentType.HTML && !mDocOption.isWebReport()) {
            subCmd.append(mIndent2 + "/HTML").append(fileSpec);
            subCmd.append(mIndent5 + "NOTESCAPTIONS=");
            if (mDocOption.isIncludeFootnotesAndCaptions()) {
                subCmd.append("YES");
            } else {
                subCmd.append("NO");
            }
            subCmd.append(" INTERACTLAYERS=" +
                (mDocOption.isInteractiveLayer() ? "YES" : "NO") +
                " STYLING=");
            if (mDocOption.isHtmlWithStyle()) {
                subCmd.append("YES");
            } else {
                subCmd.append("NO");
            }
            subCmd.append("  ");
            // Plain HTML needs mGraphOption set, because getImageformatSyntax reads its graph type
            // with no null check; the graphics subcommand then follows as its own slash
            // subcommand.
            subCmd.append(getImageformatSyntax());
            subCmd.append(getGraphicSyntax());
        } else if (docType == ExportDocumentType.HTML && mDocOption.isWebReport()) {
            subCmd.append(getWebReportSyntax(mDocOption, fileSpec));
        } else if (docType == ExportDocumentType.PDF) {
            subCmd.append(mIndent2 + "/PDF").append(fileSpec);
            subCmd.append(mIndent5 + "EMBEDBOOKMARKS=");
            // PDF writes no image settings; only the bookmark and font embedding flags follow
            // DOCUMENTFILE.
            if (mDocOption.embedBookmarksPDF()) {
                subCmd.append("YES");
            } else {
                subCmd.append("NO");
            }
            subCmd.append("  EMBEDFONTS=");
            if (mDocOption.embedFontsPDF()) {
                subCmd.append("YES");
            } else {
                subCmd.append("NO");
            }
        } else if (docType == ExportDocumentType.Text
                   || docType == ExportDocumentType.UTF8
                   || docType == ExportDocumentType.UTF16) {
            // The three text types share one /TEXT subcommand and differ only in the ENCODING
            // value.
            addTextSyntax(subCmd, fileSpec, docType);
        } else if (docType == ExportDocumentType.Excel
                   || docType == ExportDocumentType.Excelx
                   || docType == ExportDocumentType.Excelm) {
            // The three spreadsheet types share one helper and differ only in the subcommand name
            // it writes.
            addExcelSyntax(subCmd, fileSpec, docType);
        } else if (docType == ExportDocumentType.WordRTF) {
            addWordRtfSyntax(subCmd, fileSpec);
        } else if (docType == ExportDocumentType.PPT) {
            addPptSyntax(subCmd, fileSpec);
        }
        return subCmd;
    }

    /**
     * Creates syntax for a web report-type export.
     *
     * @param docOption a reference to an object that contains the
     * options needed to generate export syntax
     * @param fileSpec the DOCUMENTFILE keyword with the quoted file name
     * @return syntax for a web report-type export
     */
    public static String getWebReportSyntax(DocumentExportOptions docOption,
                                            String fileSpec)
   {
        StringBuffer subCmd = new StringBuffer();
        // The caller supplies fileSpec already quoted, since this static method cannot read
        // mFileSpec.
        subCmd.append(mIndent2 + "/REPORT").append(fileSpec);
        subCmd.append(mIndent5 + "TITLE=");
        String customTitle = docOption.getCustomReportTitle();
        // The literal title No marks that the file name is used as the title; any other value is
        // quoted and written. getCustomReportTitle must not return null, since equals is called on
        // its result.
        if (customTitle.equals("No")) {
            subCmd.append("FILENAME");
        } else {
            subCmd.append(smartQuote(docOption.getCustomReportTitle()));
        }
        subCmd.append(" FORMAT=");
        // isSpssFormat chooses HTML and also enables the URL list below; otherwise MHT is written
        // and no URLs are added.
        subCmd.append(docOption.isSpssFormat() ? "HTML" : "MHT");

        // Only TEXTS is appended without a leading space, so excluding texts and notes gives
        // EXCLUDE=TEXTS NOTES; EXCLUDE is written only when at least one flag is set.
        StringBuilder excludeListSB = new StringBuilder();
        if (docOption.isTextExcluded()) {
            excludeListSB.append("TEXTS");
        }
        if (docOption.isLogsExcluded()) {
            excludeListSB.append(" LOGS");
        }
        if (docOption.isNotesExcluded()) {
            excludeListSB.append(" NOTES");
        }
        if (docOption.isWarningsExcluded()) {
            excludeListSB.append(" WARNINGS");
        }
        if (excludeListSB.length() > 0) {
            subCmd.append(" EXCLUDE=");
            subCmd.append(excludeListSB.toString());
        }

        // RESTYLE is written on every report, after the optional EXCLUDE list.
        subCmd.append(" RESTYLE=").append(
                docOption.isRestyle() ? "YES" : "NO");
        if (docOption.isSpssFormat()) {
            // Each element must be a Vector whose first two entries are Strings; the casts throw
            // ClassCastException for any other type.
            Vector ids = docOption.getCheckedServerURLs();
            StringBuilder sb = new StringBuilder();
            sb.append("(");
            for (int i = 0; i < ids.size(); i++) {
                Vector id = (Vector)ids.get(i);
                sb.append(smartQuote((String)id.get(0)));
                sb.append(",");
                sb.append(smartQuote((String)id.get(1)));
                // Semicolons go only between pairs, giving the shape (first,second;first,second)
                // with each item passed through smartQuote.
                if (i < ids.size() - 1) {
                    sb.append(";");
                }
            }
            sb.append(")");
            // The buffer always holds the two parentheses, so a length above 2 means at least one
            // pair was added; an empty list writes no URL keyword.
            if (sb.length() > 2) {
                subCmd.append(" URL=");
                subCmd.append(sb.toString());
            }
        }

        return subCmd.toString();
    }

    /**
     * Adds text-type export syntax to the existing syntax.
     *
     * @param subCmd reference to the existing syntax
     * @param fileSpec the DOCUMENTFILE keyword with the quoted file name
     * @param docType export type
     */
    private void addTextSyntax(StringBuffer subCmd,
                               String fileSpec,
                               ExportDocumentType docType)
    {
        subCmd.append(mIndent2 + "/TEXT").append(fileSpec);
        subCmd.append(mIndent5 + "ENCODING=");
        // Only Text, UTF8 and UTF16 are routed here, so the final else stands for UTF16.
        if (docType == ExportDocumentType.Text) {
            subCmd.append("LOCALE");
        } else if (docType == ExportDocumentType.UTF8) {
            subCmd.append("UTF8");
        } else {
            subCmd.append("UTF16");
        }

        subCmd.append("  NOTESCAPTIONS=");
        if (mDocOption.isIncludeFootnotesAndCaptions()) {
            subCmd.append("YES");
        } else {
            subCmd.append("NO");
        }

        subCmd.append("  SEPARATOR=");
        // Tab-separated text needs no column layout, so COLUMNWIDTH and the border characters are
        // written only for space-separated output.
        if (mDocOption.getTextDocOption() == TextOptions.TxtUseTabs) {
            subCmd.append("TAB");
        } else {
            subCmd.append("SPACE");
            subCmd.append(mIndent5 + "COLUMNWIDTH=");
            if (mDocOption.isTextWidthAutofit()) {
                subCmd.append("AUTOFIT");
            } else {
                // A fixed width is written as a plain integer, for example COLUMNWIDTH=12.
                subCmd.append(Integer.toString(mDocOption.getTxtColumnWidth()));
            }

            subCmd.append("  ROWBORDER=");
            // Each border character is turned into a one-character string and quoted before it is
            // written.
            subCmd.append(quoteChar(mDocOption.getRowTxtBorderCharacter()));
            subCmd.append("  COLUMNBORDER=");
            subCmd.append(quoteChar(mDocOption.getColTxtBorderCharacter()));
        }

        // Image settings go on their own continuation line; as with plain HTML, this requires
        // mGraphOption to be set.
        subCmd.append(mIndent5);
        subCmd.append(getImageformatSyntax());
        subCmd.append(getGraphicSyntax());
    }

    /**
     * Adds Excel export syntax to the existing syntax.
     *
     * @param subCmd reference to the existing syntax
     * @param fileSpec the DOCUMENTFILE keyword with the quoted file name
     * @param docType export type
     */
    private void addExcelSyntax(StringBuffer subCmd,
                                String fileSpec,
                                ExportDocumentType docType)
    {
        subCmd.append(mIndent2);
        // Excelx and Excelm pick XLSX and XLSM; Excel, the only other type routed here, falls
        // through to XLS.
        if (docType == ExportDocumentType.Excelx) {
            subCmd.append("/XLSX");
        } else if (docType == ExportDocumentType.Excelm) {
            subCmd.append("/XLSM");
        } else {
            subCmd.append("/XLS");
        }
        subCmd.append(fileSpec);

        subCmd.append(mIndent5 + "OPERATION=");
        ExcelOperationOptions exOpOption = mDocOption.getExcelOperationOption();
        // Any operation other than the two sheet operations, null included, writes CREATEFILE.
        if (exOpOption == ExcelOperationOptions.CreateWorksheet) {
            subCmd.append("CREATESHEET");
        } else if (exOpOption == ExcelOperationOptions.ModifyWorksheet) {
            subCmd.append("MODIFYSHEET");
        } else {
            subCmd.append("CREATEFILE");
        }

        String sheet = mDocOption.getExcelSheetname();
        // An empty sheet name leaves SHEET out entirely; length is called without a null check, so
        // the options must return a string.
        if (sheet.length() > 0) {
            subCmd.append("  SHEET=");
            subCmd.append(quoteString(sheet));
        }

        subCmd.append(mIndent5 + "LOCATION=");
        ExcelLocationOptions exOption = mDocOption.getExcelLocationOption();
        // Appending after the last column or row needs no cell reference; every other choice
        // writes STARTCELL with the quoted reference from the options.
        if (exOption == ExcelLocationOptions.AddColumns) {
            subCmd.append("LASTCOLUMN");
        } else if (exOption == ExcelLocationOptions.AddRows) {
            subCmd.append("LASTROW");
        } else {
            subCmd.append("STARTCELL(");
            subCmd.append(quoteString(mDocOption.getExcelStartingCellRef()));
            subCmd.append(")");
        }

        subCmd.append("  NOTESCAPTIONS=");
        if (mDocOption.isIncludeFootnotesAndCaptions()) {
            subCmd.append("YES");
        } else {
            subCmd.append("NO");
        }
    }

    /**
     * Adds Word/RTF export syntax to the existing syntax.
     *
     * @param subCmd reference to the existing syntax
     * @param fileSpec the DOCUMENTFILE keyword with the quoted file name
     */
    private void addWordRtfSyntax(StringBuffer subCmd, String fileSpec) {
        subCmd.append(mIndent2);
        subCmd.append("/DOC");
        subCmd.append(fileSpec);
        // Unlike PPT, Word also writes PAGEBREAKS, and it passes true so the page block uses
        // PAGESIZE.
        subCmd.append(mIndent5 + "NOTESCAPTIONS=");
        if (mDocOption.isIncludeFootnotesAndCaptions()) {
            subCmd.append("YES");
        } else {
            subCmd.append("NO");
        }

        subCmd.append("  WIDETABLES=");
        WideTablesOptions wtOption = mDocOption.getWideTablesOption();
        // Anything other than wrap or shrink, null included, writes ASIS; the PPT helper uses the
        // same mapping.
        if (wtOption == WideTablesOptions.WT_Wrap) {
            subCmd.append("WRAP");
        } else if (wtOption == WideTablesOptions.WT_Shrink) {
            subCmd.append("SHRINK");
        } else {
            subCmd.append("ASIS");
        }

        subCmd.append(" PAGEBREAKS=");
        if (mDocOption.isPreserveBreakPoints()) {
            subCmd.append("YES");
        } else {
            subCmd.append("NO");
        }

        addPageSetupSyntax(subCmd, true);
    }

    /**
     * Adds ppt export syntax to the existing syntax.
     *
     * @param subCmd reference to the existing syntax
     * @param fileSpec the DOCUMENTFILE keyword with the quoted file name
     */
    private void addPptSyntax(StringBuffer subCmd, String fileSpec) {
        subCmd.append(mIndent2);
        subCmd.append("/PPT");
        subCmd.append(fileSpec);
        subCmd.append(mIndent5 + "NOTESCAPTIONS=");
        if (mDocOption.isIncludeFootnotesAndCaptions()) {
            subCmd.append("YES");
        } else {
            subCmd.append("NO");
        }

        subCmd.append("  SLIDETITLES=");
        if (mDocOption.getPPTUseViewerOutlines()) {
            subCmd.append("YES");
        } else {
            subCmd.append("NO");
        }

        subCmd.append("  WIDETABLES=");
        WideTablesOptions wtOption = mDocOption.getWideTablesOption();
        if (wtOption == WideTablesOptions.WT_Wrap) {
            subCmd.append("WRAP");
        } else if (wtOption == WideTablesOptions.WT_Shrink) {
            subCmd.append("SHRINK");
        } else {
            subCmd.append("ASIS");
        }

        // Passing false switches the size keyword to SLIDESIZE; margins are written the same way
        // as for Word.
        addPageSetupSyntax(subCmd, false);
    }

    /**
     * Adds export syntax related to page layout to the existing syntax.
     *
     * @param subCmd reference to the existing syntax
     * @param isWord export using Word/rtf
     */
    private void addPageSetupSyntax(StringBuffer subCmd, boolean isWord) {
        PageSetupExportOptions pageSetup = mDocOption.getPageSetup();
        String units;
        // Inches selects INCHES and any other unit MM; units carries the opening parenthesis, so
        // each value appends only its closing one.
        if (pageSetup.getUnits() == MeasurementUnits.Inches) {
            units = "INCHES(";
        } else {
            units = "MM(";
        }

        subCmd.append(mIndent5);
        if (isWord) {
            subCmd.append("PAGESIZE=");
        } else {
            subCmd.append("SLIDESIZE=");
        }
        subCmd.append(units);
        // Double.toString keeps the .0 of whole numbers, so an 8.5 by 11 inch page gives
        // PAGESIZE=INCHES(8.5, 11.0).
        subCmd.append(Double.toString(pageSetup.getWidth())).append(", ");
        subCmd.append(Double.toString(pageSetup.getHeight())).append(")");
        subCmd.append("  TOPMARGIN=").append(units);
        subCmd.append(Double.toString(pageSetup.getTopMargin())).append(")");
        subCmd.append("  BOTTOMMARGIN=").append(units);
        subCmd.append(Double.toString(pageSetup.getBottomMargin())).append(")");
        // Left and right margins go on a second continuation line after top and bottom.
        subCmd.append(mIndent5);
        subCmd.append("LEFTMARGIN=").append(units);
        subCmd.append(Double.toString(pageSetup.getLeftMargin())).append(")");
        subCmd.append("  RIGHTMARGIN=").append(units);
        subCmd.append(Double.toString(pageSetup.getRightMargin())).append(")");
    }

    /**
     * Creates syntax to export graphics.
     *
     * @return the export syntax
     */
    private StringBuffer getGraphicSyntax() {
        StringBuffer subCmd = new StringBuffer();
        // Only generateSyntax, plain HTML and text exports call this; a null graph option yields
        // no graphics subcommand.
        if (mGraphOption == null) {
            return subCmd;
        }
        ExportGraphicType graphType = mGraphOption.getGraphType();

        String common = "  ";
        // Document exports name their file with DOCUMENTFILE, so only graphics mode adds IMAGEROOT
        // from mFileSpec and moves the size keyword to a continuation line.
        if (!mExportDocument) {
            common = "  IMAGEROOT=" + quoteString(mFileSpec) + mIndent5;
        }

        if (graphType == ExportGraphicType.BMP) {
            subCmd.append(mIndent2).append("/BMP");
            subCmd.append(common);
            subCmd.append("PERCENTSIZE=");
            // getGraphImageSize is appended as returned, as the value of PERCENTSIZE.
            subCmd.append(mGraphOption.getGraphImageSize());
            subCmd.append("  COMPRESS=");
            if (mGraphOption.getBMPCompressImage()) {
                subCmd.append("YES");
            } else {
                subCmd.append("NO");
            }
        } else if (graphType == ExportGraphicType.EMF) {
            subCmd.append(mIndent2).append("/EMF");
            subCmd.append(common);
            subCmd.append("PERCENTSIZE=");
            subCmd.append(mGraphOption.getGraphImageSize());
        } else if (graphType == ExportGraphicType.EPS) {
            subCmd.append(mIndent2).append("/EPS");
            subCmd.append(common);
            // An EPS graph type requires the options object to be an EPSGraphExportOptions; the
            // cast throws otherwise.
            EPSGraphExportOptions epsOpt = (EPSGraphExportOptions)mGraphOption;
            subCmd.append("WIDTH=");
            // Percentage sizing writes PERCENT(n); any other size type reads the stored width in
            // points and converts it to the chosen unit.
            if (epsOpt.getImageSizeType() == EPSImageSizeType.Percentage) {
                subCmd.append("PERCENT(");
                subCmd.append(epsOpt.getSizePercentage()).append(")");
            } else {
                // The number format caps converted sizes at two decimals, e.g. 144 points
                // gives INCHES(2) and 100 points gives CENTIMETERS(3.53). The decimal separator
                // is always a point and no grouping separator is written.
                NumberFormat numFormat = NumberFormat.getNumberInstance(Locale.US);
                numFormat.setGroupingUsed(false);
                numFormat.setMaximumFractionDigits(2);
                ImageSizeUnits units = epsOpt.getSizeUnits();
                // The width is held in points; the points branch below writes it unconverted as an
                // integer.
                int length = epsOpt.getWidthPoints();
                if (units == ImageSizeUnits.Centimeters) {
                    subCmd.append("CENTIMETERS(");
                    Length len = new Length(length, UnitType.PT);
                    double convertedLength = len.getValueInUnits(UnitType.CM,
                                                                 length);
                    subCmd.append(numFormat.format(convertedLength));
                    subCmd.append(")");
                } else if (units == ImageSizeUnits.Inches) {
                    subCmd.append("INCHES(");
                    Length len = new Length(length, UnitType.PT);
                    double convertedLength = len.getValueInUnits(UnitType.IN,
                                                                 length);
                    subCmd.append(numFormat.format(convertedLength));
                    subCmd.append(")");
                } else {
                    subCmd.append("POINTS(");
                    subCmd.append(length).append(")");
                }
            }

            subCmd.append("  PREVIEW=");
            if (epsOpt.getIncludeTIFFIamge()) {
                subCmd.append("YES");
            } else {
                subCmd.append("NO");
            }

            subCmd.append("  FONTHANDLING=");
            if (epsOpt.getEPSFonts() == EPSFonts.UseCurve) {
                subCmd.append("CURVES");
            } else {
                subCmd.append("REFERENCES");
            }
        } else if (graphType == ExportGraphicType.JPG) {
            subCmd.append(mIndent2).append("/JPG");
            subCmd.append(common);
            subCmd.append("PERCENTSIZE=");
            subCmd.append(mGraphOption.getGraphImageSize());
            subCmd.append("  GRAYSCALE=");
            // As with EPS, a JPG graph type requires the JPGGraphExportOptions subtype for this
            // cast.
            if (((JPGGraphExportOptions)mGraphOption).isJPEGConvertToGrayscale())
            {
                subCmd.append("YES");
            } else {
                subCmd.append("NO");
            }
        } else if (graphType == ExportGraphicType.PNG) {
            subCmd.append(mIndent2).append("/PNG");
            subCmd.append(common);
            subCmd.append("PERCENTSIZE=");
            subCmd.append(mGraphOption.getGraphImageSize());
            subCmd.append("  DEPTH=");
            PNGColorDepth colorDepth = mGraphOption.getPNGColorDepth();
            if (colorDepth == PNGColorDepth.Current) {
                subCmd.append("SCREEN");
            } else if (colorDepth == PNGColorDepth.BlackWhite) {
                subCmd.append("BLACKWHITE");
            } else if (colorDepth == PNGColorDepth.Grays) {
                subCmd.append("GRAYS256");
            } else if (colorDepth == PNGColorDepth.SixteenColors) {
                subCmd.append("COLORS16");
            } else if (colorDepth == PNGColorDepth.TwoFiftySixColors) {
                subCmd.append("COLORS256");
            } else if (colorDepth == PNGColorDepth.TrueColor24) {
                subCmd.append("TRUE24BIT");
            } else if (colorDepth == PNGColorDepth.TrueColor36) {
                subCmd.append("TRUE32BIT");
            }
        } else if (graphType == ExportGraphicType.TIF) {
            // TIF, like EMF, has no option beyond PERCENTSIZE; a graph type not matched above
            // returns the empty buffer.
            subCmd.append(mIndent2).append("/TIF");
            subCmd.append(common);
            subCmd.append("PERCENTSIZE=");
            subCmd.append(mGraphOption.getGraphImageSize());
        }
        return subCmd;
    }

    /**
     * Creates syntax for the image format.
     *
     * @return the image format syntax
     */
    private StringBuffer getImageformatSyntax() {
        StringBuffer subCmd = new StringBuffer();
        subCmd.append("IMAGEFORMAT=");
        // Reads mGraphOption without a null check, unlike getGraphicSyntax, so document-mode
        // callers need graph options set.
        ExportGraphicType graphType = mGraphOption.getGraphType();
        // A null graph type falls back to JPG, the same keyword written for an explicit JPG type.
        if (graphType == null ||
            graphType == ExportGraphicType.JPG)
         {
            subCmd.append("JPG");
        } else if (graphType == ExportGraphicType.BMP) {
            subCmd.append("BMP");
        } else if (graphType == ExportGraphicType.EMF) {
            subCmd.append("EMF");
        } else if (graphType == ExportGraphicType.EPS) {
            subCmd.append("EPS");
        } else if (graphType == ExportGraphicType.PNG) {
            subCmd.append("PNG");
        } else if (graphType == ExportGraphicType.TIF) {
            subCmd.append("TIF");
        }
        return subCmd;
    }

    /**
     * Adds quotes to a character.
     *
     * @param aChar character to quote
     * @return quoted character
     */
    private String quoteChar(char aChar) {
        // String concatenation turns the char into a one-character String that smartQuote accepts.
        String s = "" + aChar;
        return smartQuote(s);
    }

    /**
     * Quotes a string
     *
     * @param text string to be quoted
     * @return quoted string
     */
    private String quoteString(String text) {
        // File names, sheet names and cell references are all quoted through this one call to
        // smartQuote.
        return smartQuote(text);
    }

    public String getViewerDocName() {
        return mViewerDocName;
    }

    public void setViewerDocName(String viewerDocName) {
        mViewerDocName = viewerDocName;
    }

    public DocumentExportOptions getDocOption() {
        return mDocOption;
    }

    public void setDocOption(DocumentExportOptions docOption) {
        mDocOption = docOption;
    }

    public GraphExportOptions getGraphOption() {
        return mGraphOption;
    }

    public void setGraphOption(GraphExportOptions graphOption) {
        mGraphOption = graphOption;
    }

    public boolean isExportDocument() {
        return mExportDocument;
    }

    /**
     * Set this together with the matching options object, since generateSyntax dereferences
     * mDocOption or mGraphOption depending on this flag.
     */
    public void setExportDocument(boolean exportDocument) {
        mExportDocument = exportDocument;
    }

    public String getFileSpec() {
        return mFileSpec;
    }

    public void setFileSpec(String fileSpec) {
        // Stored unquoted; quoting happens only when the spec is written as DOCUMENTFILE or
        // IMAGEROOT.
        mFileSpec = fileSpec;
    }

    public ObjectToExport getContents() {
        return mContents;
    }

    public void setContents(ObjectToExport contents) {
        mContents = contents;
    }

}
