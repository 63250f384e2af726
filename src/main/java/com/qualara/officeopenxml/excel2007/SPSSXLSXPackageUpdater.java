package com.qualara.officeopenxml.excel2007;

import com.qualara.util.XMLEncoding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.openxmlformats.schemas._package._2006.relationships.Relationship;
import org.openxmlformats.schemas._package._2006.relationships.Relationships;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Sheet;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Workbook;

/**
 * The parts of an XLSX package unpacked into a directory that SPSSExcel2007Updater needs: the
 * sheet IDs and worksheet part names from the workbook and its relationships, and the date,
 * time and date-time cell styles added to the style sheet.
 */
public class SPSSXLSXPackageUpdater {

    /**
     * Part names relative to tempDir. They are joined by plain concatenation, which is why tempDir
     * must end with a separator.
     */
    private static final String WORKBOOK_FILE = "xl/workbook.xml";
    private static final String WORKBOOK_RELS_FILE = "xl/_rels/workbook.xml.rels";
    private static final String STYLES_FILE = "xl/styles.xml";
    private static final String CELLXFS_START_TAG = "<cellXfs";
    private static final String CELLXFS_END_TAG = "</cellXfs>";

    /**
     * Built-in number formats of the date, time and date-time styles, in the order
     * getDataTimeStyle takes them (the ones SPSSExcel2007Writer gives these types).
     */
    private static final int[] DATETIME_NUMFMT_IDS = {15, 19, 22};

    private final String tempDir;
    /**
     * Empty rather than null, so the look-ups below find nothing when the constructor fails to
     * read the parts.
     */
    private Sheet[] sheets = new Sheet[0];
    private Relationship[] relationships = new Relationship[0];
    /**
     * Index i holds the cell style index for DATETIME_NUMFMT_IDS[i]. Every entry is 0 until
     * addDateTimeStyle has run.
     */
    private final long[] dateTimeStyles = new long[DATETIME_NUMFMT_IDS.length];

    /**
     * Reads the workbook and its relationships; failures are printed and leave no sheets.
     *
     * @param tempDir the directory the package is unpacked into, ending with a separator
     */
    public SPSSXLSXPackageUpdater(String tempDir) {
        this.tempDir = tempDir;
        try {
            String doc = readPart(WORKBOOK_FILE);
            // Remove the extLst element before unmarshalling, as XLXSWorkbook does
            int loc = doc.lastIndexOf("<extLst>");
            // Only the last extLst is cut, from its start tag through the end of its end tag.
            if (loc > -1) {
                doc = doc.substring(0, loc) + doc.substring(doc.lastIndexOf("</extLst>") + "</extLst>".length());
            }
            Workbook workbook = (Workbook) Workbook.unmarshal(new StringReader(doc));
            this.sheets = workbook.getSheets().getSheet();
            // Read after the workbook. If this fails, the sheets are kept but the relationships
            // stay empty, and getWorksheetFileName then returns null.
            Relationships rels = (Relationships) Relationships.unmarshal(new StringReader(readPart(WORKBOOK_RELS_FILE)));
            this.relationships = rels.getRelationship();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (MarshalException e) {
            e.printStackTrace();
        } catch (ValidationException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param sheetIndex 0-based position of the sheet in the workbook
     * @return the sheet's ID, or -1 if the workbook has no sheet at that position
     */
    public long getSheetID(int sheetIndex) {
        if (sheetIndex < 0 || sheetIndex >= sheets.length) {
            return -1;
        }
        return sheets[sheetIndex].getSheetId();
    }

    /**
     * @param sheetID the ID of the sheet
     * @return the worksheet part's path within the package, e.g. xl/worksheets/sheet1.xml, or
     *         null when no sheet has that ID
     */
    public String getWorksheetFileName(int sheetID) {
        for (Sheet sheet : sheets) {
            // The ID is matched first, then its r:id is looked up among the workbook
            // relationships.
            if (sheet.getSheetId() != sheetID) {
                continue;
            }
            for (Relationship rel : relationships) {
                if (rel.getId().equals(sheet.getId())) {
                    // Targets are relative to the xl/ folder unless they start from the root
                    String target = rel.getTarget();
                    // Example: worksheets/sheet1.xml gives xl/worksheets/sheet1.xml, and
                    // /xl/worksheets/sheet2.xml gives xl/worksheets/sheet2.xml.
                    return target.startsWith("/") ? target.substring(1) : "xl/" + target;
                }
            }
        }
        return null;
    }

    /**
     * Appends the date, time and date-time cell styles to the cellXfs of the style sheet and
     * writes it back; getDataTimeStyle then gives their indexes.
     */
    public void addDateTimeStyle() {
        try {
            String doc = readPart(STYLES_FILE);
            int start = doc.indexOf(CELLXFS_START_TAG);
            int end = doc.indexOf(CELLXFS_END_TAG, start);
            // Existing styles are counted from the elements, so a stale count attribute does no harm
            int count = 0;
            // Counts every "<xf" between the start tag and the end tag. The start tag itself does
            // not match, and pos + 3 steps past each match.
            for (int pos = doc.indexOf("<xf", start); pos != -1 && pos < end; pos = doc.indexOf("<xf", pos + 3)) {
                count++;
            }
            StringBuilder xfs = new StringBuilder();
            for (int i = 0; i < DATETIME_NUMFMT_IDS.length; i++) {
                xfs.append("<xf numFmtId=\"").append(DATETIME_NUMFMT_IDS[i])
                    .append("\" fontId=\"0\" fillId=\"0\" borderId=\"0\" xfId=\"0\" applyNumberFormat=\"1\"/>");
                // New styles follow the existing ones. With 5 existing, date is 5, time 6 and
                // date-time 7.
                dateTimeStyles[i] = count + i;
            }
            // End of the cellXfs start tag. The tag is rebuilt with only the new count, so its
            // other attributes are dropped.
            int tagEnd = doc.indexOf('>', start);
            String startTag = "<cellXfs count=\"" + (count + DATETIME_NUMFMT_IDS.length) + "\">";
            // Existing xf elements are kept in place, and the new ones go just before the end tag.
            String updated = doc.substring(0, start) + startTag + doc.substring(tagEnd + 1, end) + xfs
                + doc.substring(end);
            Writer out = new OutputStreamWriter(new FileOutputStream(tempDir + STYLES_FILE), "UTF-8");
            try {
                out.write(updated);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param index 0 for the date style, 1 for time, 2 for date-time
     * @return the cell style index that addDateTimeStyle gave it
     */
    public long getDataTimeStyle(int index) {
        // An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return dateTimeStyles[index];
    }

    /**
     * Reads a part of the unpacked package in the encoding its XML declaration names.
     */
    private String readPart(String partName) throws IOException {
        File file = new File(tempDir + partName);
        BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
        // Only the first line is read as UTF-8, enough to find the encoding named in the XML
        // declaration.
        String firstLine = br.readLine();
        br.close();
        // An empty file has no first line and is read as UTF-8.
        String enc = firstLine == null ? null : XMLEncoding.getEncodingFromXMLString(firstLine);
        // Opened again so the whole part is decoded in the named encoding, or in UTF-8 when none
        // is named.
        br = new BufferedReader(new InputStreamReader(new FileInputStream(file), enc == null ? "UTF-8" : enc));
        StringBuilder doc = new StringBuilder();
        try {
            char[] buf = new char[4096];
            int len;
            while ((len = br.read(buf)) != -1) {
                doc.append(buf, 0, len);
            }
        } finally {
            br.close();
        }
        return doc.toString();
    }
}
