package com.qualara.ae.excelparser;

import com.qualara.ae.excelparser.i18n.Messages;
import com.qualara.ae.iodatadef.parser.AtomicDataParser;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.iodatadef.parser.ParserException;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordUtils;
import com.qualara.datarecord.StringVal;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * A parser of Excel workbooks (.xlsx and .xls). It reads the rows of one sheet, the one its
 * config names or else the first, as the delimited parser reads the lines of a CSV file: each
 * row a record of string values, a cell's value as the sheet shows it, an empty cell null.
 * The metadata gives the names of the workbook's sheets.
 */
public class ExcelParser implements Parser, Closeable, AtomicDataParser, Iterator<Record> {

    /**
     * The module name for this parser
     */
    public static final String NAME = "excel";

    /**
     * The name of the sheet to read.
     */
    public static final String SHEET_NAME = "sheetName";

    /**
     * The metadata entry that holds the sheet names, a list in the workbook's order.
     */
    public static final String SHEET_NAMES = "sheetNames";

    /**
     * The whole workbook stays in memory until close.
     */
    private Workbook workbook = null;
    private Sheet sheet = null;
    private Iterator<Row> rows = null;
    /**
     * Counts the rows next has handed out, which is the basis of getProgress.
     */
    private int rowsRead = 0;
    private final DataFormatter formatter = new DataFormatter();
    /**
     * Lets formula cells show their computed value, not the formula text.
     */
    private FormulaEvaluator evaluator = null;

    /**
     * Reads the whole workbook. A stream that is no workbook gives AEQAE0060E, a sheet name the
     * workbook doesn't have AEQAE0063E.
     */
    @Override
    public void init(InputStream inputStream, Properties properties) {
        try {
            // The file type, .xls or .xlsx, is taken from the content. Any failure, an IOException
            // included, becomes INVALID_WORKBOOK.
            workbook = WorkbookFactory.create(inputStream);
        } catch (Exception e) {
            throw new ParserException(new LocMsg(Messages.INVALID_WORKBOOK, e.getMessage()), e);
        }
        evaluator = workbook.getCreationHelper().createFormulaEvaluator();
        String sheetName = properties.getProperty(SHEET_NAME);
        if (sheetName != null) {
            sheet = workbook.getSheet(sheetName);
            if (sheet == null) {
                throw new ParserException(new LocMsg(Messages.SHEET_NOT_FOUND, sheetName));
            }
        } else if (workbook.getNumberOfSheets() > 0) {
            sheet = workbook.getSheetAt(0);
        }
        rows = sheet != null ? sheet.rowIterator() : Collections.<Row>emptyIterator();
    }

    @Override
    public Iterator<Record> iterator() {
        return this;
    }

    @Override
    public boolean hasNext() {
        return rows.hasNext();
    }

    /**
     * The next row, with a value for each cell up to its last one.
     */
    @Override
    public Record next() {
        Row row = rows.next();
        rowsRead++;
        List<DataVal> fields = new ArrayList<DataVal>();
        // getLastCellNum is one past the last cell index, and -1 for a row without cells, which
        // then gives an empty record. For example, cells in A and C give three fields, with B
        // null. Rows never written are skipped by rowIterator, so they give no record.
        for (int i = 0; i < row.getLastCellNum(); i++) {
            Cell cell = row.getCell(i);
            // A missing cell and a cell that shows as empty text both become null.
            String text = cell != null ? formatter.formatCellValue(cell, evaluator) : "";
            fields.add(text.isEmpty() ? StringVal.makeNull() : new StringVal(text));
        }
        return new RecordUtils.ListValsRecord(fields);
    }

    @Override
    public void remove() {
        // Rows are only read, never removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public float getProgress() {
        // Also keeps an empty sheet from dividing by zero.
        if (sheet == null || sheet.getPhysicalNumberOfRows() == 0) {
            return 1;
        }
        // For example, 25 of 100 rows read gives 0.25. rowIterator yields exactly the physical
        // rows, so this reaches 1 at the end.
        return (float) rowsRead / sheet.getPhysicalNumberOfRows();
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * The names of the workbook's sheets, under sheetNames.
     */
    @Override
    public Properties getMetaData() {
        List<String> sheetNames = new ArrayList<String>();
        // Needs a workbook, so this is called only after init.
        for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
            sheetNames.add(workbook.getSheetName(i));
        }
        Properties meta = new Properties();
        // The value is a List, so getProperty returns null for it and it has to be read with get.
        meta.put(SHEET_NAMES, sheetNames);
        return meta;
    }

    @Override
    public void close() throws IOException {
        IOUtils.close(workbook);
    }
}
