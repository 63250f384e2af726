/*
 * Helpers that load analytic inputs from streams: XML is parsed into a DataModel or Parameters,
 * and CSV text is read into arrays, symmetric matrices, training blocks or lazily typed records.
 * Each CSV reader skips a first header line. createFilterRecordIterator chains the pieces: it
 * parses the model, builds an "inputFieldList" parameter naming every field, derives a VarList,
 * and wraps a CSV RecordIterator in a FilterRecordIterator that yields double arrays. The two
 * matrix builders consume that iterator. I/O failures are printed and rethrown as
 * RuntimeException, and XML failures as ACException.
 */
package com.qualara.ac.acpmml.util;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.matrix.DenseSymSquareMatrix;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class InputStreamHelper {
    /**
     * Wraps the named file in a buffered stream. The caller owns the stream and must close it. A
     * missing or unreadable file is printed and rethrown unchecked, so no null is ever returned.
     */
    public static InputStream getInputStream(String file) {
        InputStream fileStream = null;
        try
        {
            fileStream = new BufferedInputStream(new FileInputStream(file));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return fileStream;
    }

    /**
     * A fresh factory is configured on each call. Any failure while configuring or creating the
     * reader is wrapped as an XML parse ACException.
     */
    public static XMLStreamReader createXMLReader(InputStream xmlFile) {
        XMLStreamReader reader = null;

        XMLInputFactory inputFactory = null;
        try {
            if (inputFactory == null) {
                inputFactory = XMLInputFactory.newInstance();
                // Entity references are reported as events rather than expanded inline, and
                // external entities are not resolved.
                inputFactory.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, false);
                inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            }

            // The encoding is fixed to UTF-8 instead of being taken from the XML declaration.
            reader = inputFactory.createXMLStreamReader(xmlFile, "UTF-8");

        } catch (Exception e) {
            throw new ACException(ACMessages.XML_PARSE_ERROR, e);
        }
        return reader;
    }

    /**
     * Accepts null and does nothing for it. Under StAX, closing the reader frees the reader only;
     * the underlying input stream stays open.
     */
    public static void closeXMLReader(XMLStreamReader xmlReader) {
        if (xmlReader != null) {
            try {

                xmlReader.close();

            }
            catch (XMLStreamException e) {
                throw new ACException(ACMessages.XML_PARSE_ERROR, e);
            }
        }
    }

    /**
     * The reader is closed after DataModel.read returns normally; if read throws, the close call
     * is not reached.
     */
    public static DataModel createDataModel(InputStream xmlFile) {
        XMLStreamReader xmlReader = createXMLReader(xmlFile);
        DataModel dm = new DataModel();
        dm.read(xmlReader);
        closeXMLReader(xmlReader);
        return dm;
    }

    /**
     * Builds a single parameter, "inputFieldList", whose list value holds every field name in
     * model order. For example, fields a, b, c give ["a","b","c"]. A null model, null fields or
     * zero fields fail with a metadata error.
     */
    public static Parameters createParameters(DataModel dataModel) {
        if (dataModel == null
            || dataModel.getFields() == null
            || dataModel.getFields().getNumberOfFields() < 1) {
            throw new ACException(ACMessages.METADATA_ERROR);
        }
        Fields fields = dataModel.getFields();

        int count = dataModel.getFields().getNumberOfFields();
        StringParamValue[] paramIter = new StringParamValue[count];
        for (int i = 0; i < count; i++) {
            paramIter[i] = new StringParamValue(fields.getField(i).getName());
        }

        ListParamValue listValue = new ListParamValue(paramIter);
        Parameter newParam = new Parameter("inputFieldList", listValue);
        return new Parameters(new Parameter[] { newParam });
    }

    /**
     * Parses a Parameters block from XML. The reader is closed on both the success path and the
     * failure path, and any exception becomes an XML parse ACException.
     */
    public static Parameters createParameters(InputStream excXMLFile) {
        XMLStreamReader xmlReader = createXMLReader(excXMLFile);
        Parameters parameters = new Parameters(new Parameter[0]);
        try
        {
            // Advances past the prolog, whitespace and comments to the first start tag, so that
            // read begins at the root element.
            xmlReader.nextTag();
            parameters.read(xmlReader);
            closeXMLReader(xmlReader);
        }
        catch (Exception e)
        {
            closeXMLReader(xmlReader);
            e.printStackTrace();
            throw new ACException(ACMessages.XML_PARSE_ERROR, e);
        }
        return parameters;
    }

    /**
     * Expects one number per line after the header and stores the values in order. More lines than
     * the array length throw ArrayIndexOutOfBoundsException; fewer lines leave the tail untouched.
     * A blank or non-numeric line throws NumberFormatException. Closing the BufferedReader also
     * closes csvFile.
     */
    public static boolean readDenseMatrix(InputStream csvFile, double[] denseMatrix) {
        boolean success = false;
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new InputStreamReader(csvFile));
            String curLine = null;
            int index = 0;
            // skip the header line
            reader.readLine();
            curLine = reader.readLine();
            while (curLine != null) {
                denseMatrix[index++] = Double.parseDouble(curLine);
                curLine = reader.readLine();
            }

            // The result is true only when the line count equals the array length exactly.
            if (index == denseMatrix.length) {
                success = true;
            }
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        if (reader != null) {
            try
            {
                reader.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
        return success;
    }

    /**
     * Reads one value per line after the header, as a packed lower triangle, and writes each
     * off-diagonal value to both (row,col) and (col,row) so the matrix stays symmetric. The row
     * count is inferred from the data and is not checked against the matrix size.
     */
    public static boolean readDenseSymSquareMatrix(InputStream csvFile, DenseSymSquareMatrix denseSymSquareMatrix) {
        boolean success = false;
        BufferedReader reader = null;
        int iRow = 0;
        int iCol = 0;
        try
        {
            reader = new BufferedReader(new InputStreamReader(csvFile));
            String curLine = null;
            int index = 0;
            reader.readLine();
            curLine = reader.readLine();
            while (curLine != null) {
                denseSymSquareMatrix.setElem(iRow, iCol, Double.parseDouble(curLine));
                if (iRow != iCol) denseSymSquareMatrix.setElem(iCol, iRow, Double.parseDouble(curLine));

                // values are given row by row as a lower triangle
                if (index >= (iRow * (iRow+1) / 2 + iRow)) {
                    iRow++;
                    iCol = 0;
                }
                else {
                    iCol++;
                }
                index++;
                curLine = reader.readLine();
            }

            // Success requires the values to end exactly on a row boundary. Six values finish with
            // iRow 3 and 3*4/2 = 6, so the call succeeds; five values stop mid-row and return
            // false.
            if (iCol == 0 && index == (iRow * (iRow+1) / 2)) {
                success = true;
            }
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        if (reader != null) {
            try
            {
                reader.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
        return success;
    }

    /**
     * Reads the header line first, so iteration starts at the first data line. Returned records
     * map CSV column i to model field i, so the columns must follow model field order.
     */
    public static RecordIterator createRecordIterator(InputStream csvFile, DataModel dataModel) {
        BufferedReader reader;
        String curLine = null;
        try
        {
            reader = new BufferedReader(new InputStreamReader(csvFile));
            curLine = reader.readLine();
            String[] strArr = curLine.split("\\,");
            int length = strArr.length;
            int numOfFields = dataModel.getFields().getNumberOfFields();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        // The iterator reads one line ahead. curLine always holds the row the next call to next()
        // will return, and hasNext reports whether such a row exists.
        return new RecordIterator() {
            String curLine = null;
            private boolean hasNext = false;

            {
                // Instance initializer that preloads the first data row. A file holding only a
                // header yields an iterator whose hasNext is already false.
                hasNext = readLine();
            }

            private boolean readLine()
            {
                try
                {
                    curLine = reader.readLine();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
                // At end of input the reader is closed here, which also closes csvFile, so no
                // caller has to close it.
                if (curLine == null)
                {
                    hasNext = false;
                    try
                    {
                        reader.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        throw new RuntimeException(e);
                    }
                }
                else
                {
                    hasNext = true;
                }
                return hasNext;
            }

            // Splits on every comma with no quoting and keeps empty pieces, including trailing
            // ones. For example, "1,,x," gives ["1","","x",""], whereas String.split would drop
            // the last empty piece. Empty pieces later become typed nulls.
            final List<String> splitString(String curLine) {
                List<String> strArr = new ArrayList<String>();
                String tmp = curLine;
                boolean finish = false;
                while (!finish) {
                    int j = tmp.indexOf(",");
                    if (j >= 0) {
                        String splitStr = tmp.substring(0, j);
                        strArr.add(splitStr);
                        tmp = tmp.substring(j+1);
                    }
                    else {
                        strArr.add(tmp);
                        finish = true;
                    }
                }
                return strArr;
            }

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public Record next() {
                Record record = new Record() {
                    // This field initializer runs while the record is being built, before next()
                    // advances curLine, so each record captures its own line.
                    List<String> strArr = splitString(curLine);

                    @Override
                    public DataVal getField(int pos) {
                        String str = strArr.get(pos);
                        DataVal ret = null;
                        // Values are converted lazily on each access, according to the storage
                        // type of the model field. An empty string becomes a typed null. INT is
                        // parsed as int; REAL, DATE, TIME and TIMESTAMP are parsed as double;
                        // every other storage type stays a string.
                        switch (dataModel.getFields().getField(pos).getStorage())
                        {
                            case INT:
                                if (str.isEmpty()) {
                                    ret = IntVal.makeNull();
                                }
                                else {
                                    ret = new IntVal(Integer.parseInt(str));
                                }
                                break;
                            case REAL:
                            case DATE:
                            case TIME:
                            case TIMESTAMP:
                                if (str.isEmpty()) {
                                    ret = RealVal.makeNull();
                                }
                                else {
                                    ret = new RealVal(Double.parseDouble(str));
                                }
                                break;
                            default:
                                if (str.isEmpty()) {
                                    ret = StringVal.makeNull();
                                }
                                else {
                                    ret = new StringVal(str);
                                }
                        }
                        return ret;
                    }

                    @Override
                    public int getNumFields() {
                        return strArr.size();
                    }
                };
                // Advances only after the record has captured the current line.
                readLine();
                return record;
            }

            // Progress is always reported as 0.
            @Override
            public float getProgress() {
                return 0;
            }
        };
    }

    /**
     * Parses the model from the XML stream, then delegates to the CSV overload.
     */
    public static RecordIterator createRecordIterator(InputStream xmlFile, InputStream csvFile) {
        DataModel dataModel = createDataModel(xmlFile);
        return createRecordIterator(csvFile, dataModel);
    }

    /**
     * The VarList is built from a parameter that lists every model field, and the
     * FilterRecordIterator turns each CSV record into a double array according to that VarList.
     */
    public static FilterRecordIterator createFilterRecordIterator(InputStream xmlFile, InputStream csvFile) {
        DataModel dataModel = createDataModel(xmlFile);
        Parameters params = createParameters(dataModel);
        VarList varList = VarListHelper.createVarList(dataModel, params);
        RecordIterator dataIter = createRecordIterator(csvFile, dataModel);
        return new FilterRecordIterator(dataIter, varList);
    }

    /**
     * Each filtered record becomes one matrix row, in order, and its width sets how many columns
     * are written.
     */
    public static DenseRectMatrix createDenseRectMatrix(InputStream xmlFile, InputStream csvFile, int nRows, int nCols) {
        DenseRectMatrix mat = new DenseRectMatrix(nRows, nCols);
        int iRow = 0;
        int iCol;
        FilterRecordIterator dataIter = createFilterRecordIterator(xmlFile, csvFile);
        while (dataIter.hasNext()) {
            double[] record = dataIter.next();
            for (iCol = 0; iCol < record.length; iCol++) {
                mat.setElem(iRow, iCol, record[iCol]);
            }
            iRow++;
        }
        return mat;
    }

    /**
     * Flattens the values of all filtered records, in order, into a packed array of
     * nbRow(nbRow+1)/2 entries and copies that into the array returned by mat.getMatrix(). For
     * example, nbRow 3 gives 6 slots. Surplus values overflow dArr, and that exception is rethrown
     * as RuntimeException.
     */
    public static DenseSymMatrix createDenseSymMatrix(InputStream xmlFile, InputStream csvFile, int nbRow) {
        DenseSymMatrix mat = new DenseSymMatrix(nbRow);
        int iRow = 0;
        int iCol;
        FilterRecordIterator dataIter = createFilterRecordIterator(xmlFile, csvFile);
        int length = nbRow * (nbRow + 1) / 2;
        double[] dArr = new double[length];
        try {

        while (dataIter.hasNext()) {
            double[] record = dataIter.next();
            for (iCol = 0; iCol < record.length; iCol++) {
                // iRow serves here as a running flat index, not as a row number.
                dArr[iRow++] = record[iCol];
            }
        }
        if (dArr != null)
            System.arraycopy(dArr, 0, mat.getMatrix(), 0, mat.getMatrix().length);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return mat;
    }

    /**
     * Parses every comma-separated piece as a double into an array of numOfFields entries. Fewer
     * pieces leave zeros at the end, more pieces throw ArrayIndexOutOfBoundsException, and an
     * empty piece throws NumberFormatException.
     */
    private static double[] splitString(int numOfFields, String curLine) {
        double[] record = new double[numOfFields];

        int pos = 0;
        String tmp = curLine;
        boolean finish = false;
        while (!finish) {
            int j = tmp.indexOf(",");
            if (j >= 0) {
                String splitStr = tmp.substring(0, j);
                record[pos++] = Double.parseDouble(splitStr);
                tmp = tmp.substring(j+1);
            }
            else {
                record[pos++] =  Double.parseDouble(tmp);
                finish = true;
            }
        }
        return record;
    }

    /**
     * Groups the data lines into consecutive blocks of n rows. Each block gives one n by D1
     * predictor matrix and one length-n response array, appended to the two lists.
     */
    public static boolean readTrainingInstances(InputStream csvFile,
                                         int dimension,
                                         int L,
                                         int n,
                                         int D1, 
                                         boolean hasIntercept,
                                         ArrayList<DenseRectMatrix> transPredictors,
                                         ArrayList<double[]> transResids) {
        boolean success = false;
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new InputStreamReader(csvFile));
            String curLine = null;
            // Each line has dimension+1 leading columns that are skipped, then D1 predictor
            // columns, then one response column. For example, with dimension 2 and D1 3 a line has
            // 7 columns: predictors are columns 3 to 5 and the response is column 6.
            int startPos = dimension + 1;
            int numOfFields = dimension + 1 + D1 + 1;
            reader.readLine();
            DenseRectMatrix blockXmat = new DenseRectMatrix(n, D1);
            double[] blockZ = new double[n];
            int readLines = 0;
            curLine = reader.readLine();
            while (curLine != null) {
                // A full block is stored only once a further line arrives. Because of that, the
                // trailing block below is always added, even when it is partial or empty. For
                // example, five lines with n 2 give blocks of 2, 2 and 1 rows, and the unused rows
                // stay zero.
                if (readLines == n) {
                    // block of n lines is full, store it and start a new one
                    transPredictors.add(blockXmat);
                    transResids.add(blockZ);

                    readLines = 0; 
                    blockXmat = new DenseRectMatrix(n, D1);
                    blockZ = new double[n];
                }
                double[] record = splitString(numOfFields, curLine);
                int pos = 0;
                for (int i = 0; i < D1; i++)
                    blockXmat.setElem(readLines, pos++, record[startPos+i]);

                blockZ[readLines] = record[startPos+D1];
                curLine = reader.readLine();
                readLines++;
            }
            // store the last block
            transPredictors.add(blockXmat);
            transResids.add(blockZ);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        if (reader != null) {
            try
            {
                reader.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
        
        // Success means each list ends up holding exactly L blocks. Entries already in the lists
        // before the call count toward that total.
        if (transPredictors.size() == L
            && transResids.size() == L) {
            success = true;
        }
        
        return success;
    }
}
