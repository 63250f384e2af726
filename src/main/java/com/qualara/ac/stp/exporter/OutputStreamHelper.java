package com.qualara.ac.stp.exporter;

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
 * The Output Stream Helper class used to customize the DataModel elements when writing to the XML and CSV file streams.
 */
public class OutputStreamHelper {
    /** logger for this class */
    private static final Logger log = LogManager.getLogger(OutputStreamHelper.class);

    /** Data separator, default "," */
    private static String separator = ",";

    /** Data linebreak, default "\n" */
    private static String linebreak = "\n";

    /**
     * Write the transformed predictors to the csv file.
     *
     * @param fieldNames field names in the csv file, should be in the same order as transPredictors.
     * @param transPredictors transformed predictors
     * @param csvOutput output csv
     * @throws IOException if an I/O error occurs
     */
    public void writeTransPredictorsCsvData(List<String> fieldNames, List<DenseRectMatrix> transPredictors,
        OutputStream csvOutput) throws IOException {
        // create new data model as well as data fields
        VarList varList = createVarList(fieldNames);

        // write data fields to first line of the csv output stream
        writeCsvHeader(csvOutput, varList);

        // write data rows to csv output stream
        for (DenseRectMatrix mat : transPredictors) {
            // Rows from every matrix are appended one after another with no marker between
            // matrices. Each matrix's column count should equal fieldNames.size(), or rows will
            // not line up with the header.
            writeDenseRectMatrix(csvOutput, mat);
        }
        // free the OutputStream
        freeObject(csvOutput);
    }

    /**
     * Write the data model for the given field names.
     *
     * @param fieldNames field names in the csv file
     * @param xmlOutput output xml data model
     * @throws IOException if an I/O error occurs
     */
    public void writeTransPredictorsDataModel(List<String> fieldNames, OutputStream xmlOutput) throws IOException {
        // create new data model and data fields
        VarList varList = createVarList(fieldNames);

        // write the varList
        writeVarList(varList, xmlOutput);

        // free the OutputStream
        freeObject(xmlOutput);
    }

    /**
     * Write the covariance matrix to the csv file.
     *
     * @param fieldName field name in the csv file
     * @param covarMatrix covariance matrix
     * @param csvOutput output csv
     * @throws IOException if an I/O error occurs
     */
    public void writeCovMatCsvData(String fieldName, DenseSymMatrix covarMatrix, OutputStream csvOutput)
        throws IOException {
        // create new data model as well as data fields
        VarList varList = new VarList();
        // This is a single column, so the header is just fieldName and each following line holds
        // one matrix element.
        varList.addVar(createContVar(fieldName));

        // write data fields to first line of the csv output stream
        writeCsvHeader(csvOutput, varList);

        // write the dense symmtric matrix's non-missing values into the output file, one per line
        writeDenseSymMatrix(csvOutput, covarMatrix);

        // free the OutputStream
        freeObject(csvOutput);
    }

    /**
     * Write the data model for the given field name.
     *
     * @param fieldName field name in the csv file
     * @param xmlOutput output xml data model
     * @throws IOException if an I/O error occurs
     */
    public void writeCovMatDataModel(String fieldName, OutputStream xmlOutput) throws IOException {
        // create new data model and data fields
        VarList varList = new VarList();
        varList.addVar(createContVar(fieldName));

        // write the varList
        writeVarList(varList, xmlOutput);

        // free the OutputStream
        freeObject(xmlOutput);
    }

    /**
     * Create continuous variable with given name.
     *
     * @param name variable's name
     * @return the new variable with given name
     */
    protected Variable createContVar(String name) {
        Variable contVar = new Variable(name, name, MeasureLevel.Continuous);
        // The Input role is what makes writeCsvHeader include this variable in the header line.
        contVar.setRole(VariableRole.Input);
        // Real storage and Continuous measure match the doubles written by Double.toString in the
        // csv writers.
        contVar.setStorage(VariableStorage.Real);
        return contVar;
    }

    /**
     * Create a new VarList with variables inside.
     * Make sure to use this function only when generate the csv file and its data model together.
     * The csv field names should be exactly the same order with the fieldNames.
     *
     * @param fields variables names
     * @return new varList with variables inside
     */
    protected VarList createVarList(List<String> fields) {
        // Variables are added in the order of fields, and this order sets the header column order,
        // so csv data must be written in the same order.
        VarList varList = new VarList();
        for (String name : fields) {
            varList.addVar(createContVar(name));
        }

        return varList;
    }

    /**
     * Write the first line in the csv file with the field names.
     * The order of fields are always follow the VarList's getVarNames().
     *
     * @param output outpu csv
     * @param varList fields in the csv file
     * @throws IOException if an I/O error occurs
     */
    protected void writeCsvHeader(OutputStream output, VarList varList) throws IOException {
        if (output == null || varList == null || varList.indexesOfInputs().isEmpty()) {
            log.debug("ERROR: writeCsvHeader()");
        }

        // Only input names reach the header, and target names are collected but discarded.
        // createContVar gives every variable the Input role, so all the field names end up in
        // inpNames.
        List<String> inpNames = new ArrayList<String>(varList.indexesOfInputs().size());
        List<String> outNames = new ArrayList<String>(varList.indexesOfTargets().size());
        varList.getVarNames(inpNames, outNames);


        try {
            int count = inpNames.size();
            for (int i = 0; i < count; i++) {
                // write field name
                output.write(inpNames.get(i).getBytes());

                // The separator goes only between names, so there is no trailing comma. For
                // example, names a, b, c give "a,b,c\n".
                if (i != count - 1) {
                    // getBytes() here and in the writers below uses the platform default charset,
                    // so non-ASCII field names are encoded according to the JVM's settings.
                    output.write(separator.getBytes());
                }
            }
            // write line break "\n"
            output.write(linebreak.getBytes());
        } catch (IOException ex) {
            throw ex;
        }
    }

    /**
     * Write each row in the DenseRectMatrix into csv file.
     * Mainlu used for transPredictors.
     *
     * @param output output csv
     * @param mat dense rectangle matrix
     * @throws IOException if an I/O error occurs
     */
    protected void writeDenseRectMatrix(OutputStream output, DenseRectMatrix mat) throws IOException {
        try {
            int nRows = mat.getNRows();
            int nCols = mat.getNCols();

            for (int i = 0; i < nRows; i++) {
                for (int j = 0; j < nCols; j++) {
                    double val = mat.getElem(i, j);
                    // A missing value leaves its cell empty, but the separator below is still
                    // written, so the columns stay aligned. For example, the row [1.0, missing,
                    // 3.0] becomes "1.0,,3.0".
                    if (!MissingValue.isMissing(val)) {
                        // only write non-missing value to csv file
                        output.write(Double.toString(val).getBytes());
                    }

                    // This is checked by column index rather than by whether a value was written,
                    // so empty cells still get their separator.
                    if (j != nCols - 1) {
                        // if not the last column, we should write the separator
                        output.write(separator.getBytes());
                    }
                }
                output.write(linebreak.getBytes());
            }
        } catch (IOException ex) {
            throw ex;
        }
    }

    /**
     * Write each row in the List<double[]> into csv file.
     *
     * @param output output csv
     * @param array List<double[]>
     * @throws IOException if an I/O error occurs
     */
    protected void writeListDoubleArray(OutputStream output, List<double[]> array) throws IOException {
        try {
            int nRows = array.size();
            // The width of the first row sets the column count for every row. An empty list throws
            // before anything is written. A shorter later row throws
            // ArrayIndexOutOfBoundsException, and extra values in a longer row are silently not
            // written.
            int nCols = array.get(0).length;

            for (int i = 0; i < nRows; i++) {
                double[] val = array.get(i);
                for (int j = 0; j < nCols; j ++) {
                    output.write(Double.toString(val[j]).getBytes());

                    if (j != nCols - 1) {
                        // if not the last column, we should write the separator
                        output.write(separator.getBytes());
                    }
                }
                output.write(linebreak.getBytes());
            }
        } catch (IOException ex) {
            throw ex;
        }
    }

    /**
     * Write dense symmetric matrix's non-missing values into the output file, one per line.
     * Mainly used for covarianceMatrix.
     *
     * @param output output csv
     * @param mat dense symmetric matrix
     * @throws IOException if an I/O error occurs
     */
    protected void writeDenseSymMatrix(OutputStream output, DenseSymMatrix mat) throws IOException {
        try {
            double[] symMat = mat.getMatrix();
            for (int i = 0; i < symMat.length; i++) {
                // A missing value gives an empty line instead of being dropped, so line k of the
                // output always matches element k of the array returned by getMatrix().
                if (!MissingValue.isMissing(symMat[i])) {
                    output.write(Double.toString(symMat[i]).getBytes());
                }
                // one value per line
                output.write(linebreak.getBytes());
            }
        } catch (IOException ex) {
            throw ex;
        }
    }

    /**
     * Save symmetric matrix to binary stream.
     *
     * @param output output stream
     * @param mat dense symmetric matrix
     * @throws IOException if an I/O error occurs.
     */
    protected void writeDenseSymMatrixInBinary(OutputStream output, DenseSymMatrix mat) throws IOException {
        try {
            double[] symMat = mat.getMatrix();

            // The stream is wrapped, not replaced, so the bytes go straight to the caller's output
            // stream.
            DataOutputStream dataOutput = new DataOutputStream(output);
            ACSerializationUtils.writeDoubleArray(symMat, dataOutput);
        } catch (IOException ex) {
            throw ex;
        }
    }

    protected InputStream getInputStream(String file) {
        InputStream fileStream = null;
        try {
            // Any failure to open the file, including a missing path, surfaces as an unchecked
            // RuntimeException rather than an IOException.
            fileStream = new BufferedInputStream((new FileInputStream(file)));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return fileStream;
    }

    /**
     * Read symmetric matrix from binary stream.
     *
     * @param rows the rows of matrix
     * @param input stream to read from
     * @return dense symmetric matrix
     */
    protected DenseSymMatrix readDenseSymMatrixInBinary(int rows, InputStream input) {
        // rows sets the matrix dimension. It must agree with the dimension of the matrix that was
        // written, or the copy below will not fit.
        DenseSymMatrix mat = new DenseSymMatrix(rows);
        DataInputStream dataInput = new DataInputStream(input);
        try {
            double[] data = ACSerializationUtils.readDoubleArray(dataInput);
            // Only data.length values are copied into the matrix's own array. If the stored array
            // is longer than that array, the copy fails and the error is rethrown as a
            // RuntimeException. If it is shorter, the remaining elements keep the values
            // DenseSymMatrix(rows) gave them.
            System.arraycopy(data, 0, mat.getMatrix(), 0, data.length);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        return mat;
    }

    /**
     * Write the dataModel into XML output stream.
     *
     * @param varList list of variables
     * @param output the output stream the data model be written
     */
    protected void writeVarList(VarList varList, OutputStream output) {
        if (varList != null && output != null) {
            // A null varList or output writes nothing and raises no error.
            writeDataModel(VarListHelper.createDataModel(varList), output);
        }
    }

    /**
     * Write the dataModel into XML output stream.
     *
     * @param dataModel the data model to be written
     * @param output the output stream the data model be written
     */
    protected void writeDataModel(DataModel dataModel, OutputStream output) {
        if (dataModel != null && output != null) {
            XMLOutputFactory.newInstance();

            try {
                XMLStreamWriter writer = XMLHelper.newXMLStreamWriter(output);

                // The whole data model is written as XML through this writer. The writer is closed
                // afterwards so that its buffered content is pushed to output.
                dataModel.write(writer);

                writer.close();
            } catch (Exception ex) {
                // Any failure, whether while creating the writer, writing, or closing, is reported
                // as a single ACException with the PMML export message.
                throw new ACException(ACMessages.PMML_EXPORT_ERROR, ex);
            }
        }
    }

    /**
     * Free the OutputStream object.
     *
     * @param output Free the OutputStream object.
     * @throws IOException if an I/O error occurs
     */
    private void freeObject(OutputStream output) throws IOException {
        // This only flushes. The stream stays open, so closing it remains the caller's job, and
        // the caller can keep writing to it.
        if (output != null) {
            try {
                // flush out the stream's buffered data.
                output.flush();
            } catch (IOException ex) {
                throw ex;
            }
        }
    }
}
