/*
 * Writes transformed predictor matrices and a covariance matrix as CSV text under a header row of
 * field names, and describes the same fields as an XML data model built by VarListHelper. Each
 * public method first turns the given names into a VarList of continuous, real-valued input
 * variables. It then writes either the CSV header plus value rows or the data model, and finally
 * flushes the stream through freeObject. Protected helpers also write and read a symmetric
 * matrix's array in binary form and open buffered file streams. The static separator and line
 * break strings are shared by every CSV writer.
 */
package com.qualara.ac.ppm.output;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.datamodel.DataModel;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Helper class for reading and writing the intermediate data from/to stream
 */
public class OutputStreamHelper {

    private final static Logger log = LogManager.getLogger(OutputStreamHelper.class);
    /**
     * Field separator between CSV values; static and non-final, so any change affects every
     * instance.
     */
    private static String separator = ",";
    private static String linebreak = "\n";

    /**
     * Writes the transformed predictors as CSV data
     * 
     * @param fieldNames
     *            names of the transformed predictor fields, used as CSV header
     * @param transPredictors
     *            matrices whose rows are written as CSV rows
     * @param csvOutput
     *            stream the CSV data is written to
     * @throws IOException
     */
    public void writeTransPredictorsCsvData(List<String> fieldNames, List<DenseRectMatrix> transPredictors, 
            OutputStream csvOutput) throws IOException {
        // Every name becomes an Input variable, because writeCsvHeader emits only input names;
        // this keeps all fields in the header, in list order.
        VarList varList = createVarList(fieldNames);
        
        writeCsvHeader(csvOutput, varList);
        
        // Matrices are appended one after another with no break between them, so their rows form
        // one table under a single header, and row widths are not checked against the header.
        for (DenseRectMatrix mat : transPredictors) {
            writeDenseRectMatrix(csvOutput, mat);
        }
        // Only flushes; the stream stays open for the caller.
        freeObject(csvOutput);
    }

    /**
     * Creates data model for the transformed predictors
     * @param fieldNames
     * @param xmlOutput
     * @throws IOException
     */
    public void writeTransPredictorsDataModel(List<String> fieldNames, OutputStream xmlOutput) throws IOException {
        
        VarList varList = createVarList(fieldNames);
        
        writeVarList(varList, xmlOutput);

        freeObject(xmlOutput);
    }
    
    /**
     * Writes the covariance matrix as CSV data
     * @param fieldName
     * @param covarMatrix
     * @param csvOutput
     * @throws IOException
     */
    public void writeCovMatCsvData(String fieldName, DenseSymMatrix covarMatrix, 
            OutputStream csvOutput) throws IOException {

        VarList varList = new VarList();
        // A single header field, since writeDenseSymMatrix writes one value per line.
        varList.addVar(createContVar(fieldName));
        
        writeCsvHeader(csvOutput, varList);
        writeDenseSymMatrix(csvOutput, covarMatrix);
        
        freeObject(csvOutput);
    }
    
    /**
     * Creates data model for the covariance matrix
     * @param fieldName
     * @param xmlOutput
     * @throws IOException
     */
    public void writeCovMatDataModel(String fieldName, OutputStream xmlOutput) throws IOException {

        VarList varList = new VarList();
        varList.addVar(createContVar(fieldName));
        
        writeVarList(varList, xmlOutput);
        
        freeObject(xmlOutput);
    }

    protected Variable createContVar(String name) {
        Variable contVar = new Variable(name, name, MeasureLevel.Continuous);
        contVar.setRole(VariableRole.Input);
        contVar.setStorage(VariableStorage.Real);
        
        return contVar;
    }
    
    protected VarList createVarList(List<String> fields) {
        
        VarList varList = new VarList();
        for (String name : fields) {
            varList.addVar(createContVar(name));
        }
        
        return varList;
    }
    
    ///------------------------- CSV Writer -------------------------------------
    protected void writeCsvHeader(OutputStream output, VarList varList) throws IOException {
        // The check only logs at debug level and does not stop the method from continuing.
        if (output == null || varList == null || varList.indexesOfInputs().isEmpty()) {
            log.debug("ERROR: writeCsvHeader()");
        }

        List<String> inpNames = new ArrayList<String>(varList.indexesOfInputs().size());
        List<String> outNames = new ArrayList<String>(varList.indexesOfTargets().size());
        // getVarNames fills both lists, but only the input names are written below and the target
        // names are ignored.
        varList.getVarNames(inpNames, outNames);

        try {
            int count = inpNames.size();
            for (int i = 0; i < count; i++) {
                // getBytes uses the platform default charset, so non-ASCII names depend on the
                // runtime.
                output.write(inpNames.get(i).getBytes());
                // Separators go between fields and not after the last one, so names a, b, c
                // produce "a,b,c" followed by the line break.
                if (i != (count - 1)) { // not the last field
                    output.write(separator.getBytes());
                }
            }
            output.write(linebreak.getBytes());
        } catch (IOException ex) {
            throw ex;
        }
    }

    protected void writeDenseRectMatrix(OutputStream output, DenseRectMatrix mat) throws IOException {
        try {
            int nRows = mat.getNRows();
            int nCols = mat.getNCols();
            for (int i = 0; i < nRows; i++) {
                for (int j = 0; j < nCols; j++) {
                    double val = mat.getElem(i, j);
                    // A missing value leaves an empty field, so a row 1.0, missing, 3.0 becomes
                    // "1.0,,3.0".
                    if (!MissingValue.isMissing(val)) {
                        output.write(Double.toString(val).getBytes());
                    }
                    if (j != (nCols - 1)) {
                        output.write(separator.getBytes());
                    }
                }
                output.write(linebreak.getBytes());
            }
        } catch (IOException ex) {
            throw ex;
        }
    }
    
    protected void writeListDoubleArray(OutputStream output, List<double[]> array) throws IOException {
        try {
            int nRows = array.size();
            // The column count comes from the first array, so an empty list throws
            // IndexOutOfBoundsException, and every later array needs at least that many entries.
            int nCols = array.get(0).length;
            for (int i = 0; i < nRows; i++) {
                double[] val = array.get(i);
                for (int j = 0; j < nCols; j++) {
                    output.write(Double.toString(val[j]).getBytes());
                    if (j != (nCols - 1)) {
                        output.write(separator.getBytes());
                    }
                }
                output.write(linebreak.getBytes());
            }
        } catch (IOException ex) {
            throw ex;
        }
    }
   
    protected void writeDenseSymMatrix(OutputStream output, DenseSymMatrix mat) throws IOException {
        try {
            // Each element of the array from getMatrix goes on its own line, giving single-column
            // CSV; a missing element yields an empty line.
            double[] symMat = mat.getMatrix();
            for (int i = 0; i < symMat.length; i++) {
                if (!MissingValue.isMissing(symMat[i])) {
                    output.write(Double.toString(symMat[i]).getBytes());
                }
                
                output.write(linebreak.getBytes());
            }
        } catch (IOException ex) {
            throw ex;
        }       
    }
    
    protected void writeDenseSymMatrixInBinary(OutputStream output, DenseSymMatrix mat) throws IOException {
        try {
            double[] symMat = mat.getMatrix();
            // The byte layout is whatever ACSerializationUtils.writeDoubleArray defines, and
            // readDenseSymMatrixInBinary reads it back with the matching readDoubleArray.
            DataOutputStream dataOutput = new DataOutputStream(output);
            ACSerializationUtils.writeDoubleArray(symMat, dataOutput);
        } catch (IOException ex) {
            throw ex;
        }       
    }

    protected InputStream getInputStream(String file) {
        InputStream fileStream = null;
        try {
            // Any failure to open the file is printed and rethrown unchecked; the caller owns the
            // returned stream and must close it.
            fileStream = new BufferedInputStream(new FileInputStream(file));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return fileStream;
    }
    
    protected DenseSymMatrix readDenseSymMatrixInBinary(int rows, InputStream input) {
        // rows fixes the matrix size before reading, so it must match the size used when the array
        // was written.
        DenseSymMatrix mat = new DenseSymMatrix(rows);
        
        DataInputStream dataInput = new DataInputStream(input);
        try {
            double[] data = ACSerializationUtils.readDoubleArray(dataInput);
            // If the stored array is longer than the matrix array, the copy throws and is rethrown
            // as RuntimeException; if it is shorter, the remaining entries keep their initial
            // values.
            System.arraycopy(data, 0, mat.getMatrix(), 0, data.length);
        
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        return mat;
    }

    ///------------------------- PMML Writer -------------------------------------    
    protected void writeVarList(VarList varList, OutputStream output) {
        // A null list or stream silently writes nothing, unlike the CSV writers, which would fail.
        if (varList == null || output == null) {
            return;
        }
        // VarListHelper converts the variables into a DataModel, which then serializes itself as
        // XML.
        writeDataModel(VarListHelper.createDataModel(varList), output);
    }
    
    protected void writeDataModel(DataModel dataModel, OutputStream output) {
        if (dataModel == null || output == null) {
            return;
        }
        
        XMLOutputFactory.newInstance();

        try {
            XMLStreamWriter writer = XMLHelper.newXMLStreamWriter(output);
            dataModel.write(writer);
            // Closing the writer completes the XML document; any failure while writing or closing
            // becomes an ACException carrying PMML_EXPORT_ERROR.
            writer.close();
        } catch (Exception ex) {
            throw new ACException(ACMessages.PMML_EXPORT_ERROR, ex);
        }
    }
    
    private void freeObject(OutputStream output) throws IOException {
        if (output == null) {
            return;
        }
        try {
            // Flushing pushes buffered bytes through without closing, so the same stream can take
            // more output afterwards.
            output.flush();
        } catch (IOException ex) {
            throw ex;
        }
    }
}
