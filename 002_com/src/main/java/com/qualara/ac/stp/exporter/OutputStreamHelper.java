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

import org.apache.log4j.Logger;

/**
 * This class is responsible to write VarList to CSV file and VarList to XML File.
 * 
 *
 */
public class OutputStreamHelper {
	
    private static final Logger log = Logger.getLogger(OutputStreamHelper.class);
    
	/** Separator between values of a CSV row */
	private static String separator = ",";
	
	private static String linebreak = "\n";
	
	public OutputStreamHelper(){
	}

	/**
	 * Create VarList from first parameter. Each element in the List are used to create Variable.
	 * Then write the CSV header and the transformed predictors to CSV output 
	 * @param fieldNames - names of the fields used for the header
	 * @param transPredictors - matrices to write to CSV output
	 * @param csvOutput
	 * @throws IOException
	 */
	public void writeTransPredictorsCsvData(List<String> fieldNames,
			List<DenseRectMatrix> transPredictors, OutputStream csvOutput)
			throws IOException {
		VarList varList = createVarList(fieldNames);
		writeCsvHeader(csvOutput, varList);
		
		for (DenseRectMatrix mat : transPredictors) {
			writeDenseRectMatrix(csvOutput, mat);
		}
		
		// Only flushes the stream; closing it stays with the caller, so further output can follow
		// on the same stream.
		freeObject(csvOutput);
	}

	/**
	 * Create VarList from first parameter. Each element in the List are used to create Variable.
	 * Then write the VarList to XML output 
	 * @param fieldNames - names of the fields used to create the VarList
	 * @param xmlOutput
	 * @throws IOException
	 */
	public void writeTransPredictorsDataModel(List<String> fieldNames, OutputStream xmlOutput) 
	throws IOException {
		VarList varList = createVarList(fieldNames);
		writeVarList(varList, xmlOutput);
		freeObject(xmlOutput);
	}
	
	/**
	 * Write the Covariance Matrix to CSV file
	 */
	public void writeCovMatCsvData(String fieldName, DenseSymMatrix covarMatrix, OutputStream csvOutput)
	throws IOException {
		VarList varList = new VarList();
		varList.addVar(createContVar(fieldName));		
		writeCsvHeader(csvOutput, varList);
		writeDenseSymMatrix(csvOutput, covarMatrix);
		freeObject(csvOutput);
	}
	
	/**
	 * Write the Covariance Matrix description to XML file
	 */
	public void writeCovMatDataModel(String fieldName, OutputStream xmlOutput) throws IOException {
		VarList varList = new VarList();
		varList.addVar(createContVar(fieldName));
		writeVarList(varList, xmlOutput);
		freeObject(xmlOutput);
	}
	
	/**
	 * Create continuous Variable
	 * @param name
	 * @return
	 */
	protected Variable createContVar(String name) {
		Variable contVar = new Variable(name, name, MeasureLevel.Continuous);
		contVar.setRole(VariableRole.Input);
		contVar.setStorage(VariableStorage.Real);
		return contVar;
	}
	
	/**
	 * Create VarList
	 * @param fields
	 * @return VarList
	 */
	protected VarList createVarList(List<String> fields) {
		VarList varList = new VarList();
		for (String name : fields) {
			varList.addVar(createContVar(name));
		}
		return varList;
	}

	/**
	 * Write names of variables from VarList on the first row of output with appropriate separator
	 * @param output - the OutputStream
	 * @param varList - the varList
	 * @throws IOException
	 */

	protected void writeCsvHeader(OutputStream output, VarList varList)
			throws IOException {
	
		// The check only logs at debug level and does not return, so a null output or varList
		// still fails below with a NullPointerException.
		if (output == null || varList == null || varList.indexesOfInputs().isEmpty()) {
			log.debug("ERROR: writeCsvHeader()");
		}
	
		List<String> inpNames = new ArrayList<String>(varList.indexesOfInputs().size());
		List<String> outNames = new ArrayList<String>(varList.indexesOfTargets().size());
		
		// Only input variables go to the header; createContVar gives every variable the Input
		// role, so all names from fieldNames appear in order.
		varList.getVarNames(inpNames, outNames);
	
		try {
			int count = inpNames.size();
			for (int i = 0; i < count; i++) {
				// Uses the platform default charset; non-ASCII field names may be encoded
				// differently on other hosts.
				output.write(inpNames.get(i).getBytes());
				// No separator after the last column, e.g. names a, b, c give "a,b,c\n".
				if (i != count - 1) {
					output.write(separator.getBytes());
				}
			}
			output.write(linebreak.getBytes());
	
		} catch (IOException ex) {
			throw ex;
		}
	}

	/**
	 * Write the DenseRectMatrix to output stream
	 * @param output - OutputStream
	 * @param mat - DenseRectMatrix
	 * @throws IOException
	 */
	protected void writeDenseRectMatrix(OutputStream output, DenseRectMatrix mat)
			throws IOException {
		try {
	
			int nRows = mat.getNRows();
			int nCols = mat.getNCols();
	
			for (int i = 0; i < nRows; i++) {
				for (int j = 0; j < nCols; j++) {
					double val = mat.getElem(i, j);
	
					// Missing values leave an empty cell but keep the separator, so a row of 1.0,
					// missing, 3.0 becomes "1.0,,3.0".
					if (!MissingValue.isMissing(val)) {
						output.write(Double.toString(val).getBytes());
					}
	
					if (j != nCols - 1) {
						output.write(separator.getBytes());
					}
				}
	
				output.write(linebreak.getBytes());
			}
		} catch (IOException ex) {
			throw ex;
		}
	}

	protected void writeListDoubleArray(OutputStream output, List<double []> array)
	throws IOException {
		try {
	
			int nRows = array.size();
			// Column count comes from the first row only; an empty list throws
			// IndexOutOfBoundsException, and a shorter later row throws
			// ArrayIndexOutOfBoundsException.
			int nCols = array.get(0).length;
	
			for (int i = 0; i < nRows; i++) {
				double [] val = array.get(i);
				for (int j = 0; j < nCols; j++) {
					output.write(Double.toString(val[j]).getBytes());

					if (j != nCols - 1) {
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
	 * Write DenseSymMatrix to output stream
	 * @param output
	 * @param mat
	 * @throws IOException
	 */
	protected void writeDenseSymMatrix(OutputStream output, DenseSymMatrix mat) throws IOException {
		try {
			// Writes the backing array as one value per line, a single column that matches the
			// one-field header from writeCovMatCsvData.
			double [] symMat = mat.getMatrix();
	
			for (int i = 0; i < symMat.length; i++) {
				// A missing value gives an empty line, so the line count still equals the array
				// length and positions stay aligned.
				if (!MissingValue.isMissing(symMat[i])) {
					output.write(Double.toString(symMat[i]).getBytes());
				}
				output.write(linebreak.getBytes());
			}
		} catch (IOException ex) {
			throw ex;
		}
	}
	
	/**
	 * Write DenseSymMatrix to output stream in binary format
	 * @param output
	 * @param mat
	 * @throws IOException
	 */
	protected void writeDenseSymMatrixInBinary(OutputStream output, DenseSymMatrix mat) throws IOException {
		try {			
			double [] symMat = mat.getMatrix();
			
			// The DataOutputStream is neither flushed nor closed here; the caller must flush the
			// underlying stream.
			DataOutputStream dataOutput = new DataOutputStream(output);
			ACSerializationUtils.writeDoubleArray(symMat, dataOutput);			
		} catch (IOException ex) {
			throw ex;
		}
	}

	/**
	 * Get an Input Stream
	 * @param file
	 * @return
	 */
	protected InputStream getInputStream(String file) {
		InputStream fileStream = null;
		try {
			// The caller owns the returned stream and must close it.
			fileStream = new BufferedInputStream(new FileInputStream(file));
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return fileStream;
	}
	
	/**
	 * Read DenseSymMatrix from stream
	 * @param rows
	 * @param input
	 * @return
	 */
	protected DenseSymMatrix readDenseSymMatrixInBinary(int rows, InputStream input) {
		
		// rows must match the dimension used when the matrix was written, or the copy below may
		// overflow the backing array.
		DenseSymMatrix mat = new DenseSymMatrix(rows);			
		
		DataInputStream dataInput = new DataInputStream(input);
		
		double [] data;
		try {
			data = ACSerializationUtils.readDoubleArray(dataInput);
			// Copies only data.length values; if fewer were stored than the matrix holds, the
			// remaining entries keep their initial values.
			System.arraycopy(data, 0, mat.getMatrix(), 0, data.length);
		} catch (Exception e) {
			e.printStackTrace();
			// Read and copy failures are rethrown unchecked, so callers get no checked
			// IOException.
			throw new RuntimeException(e);
		}
		
		return mat;
	}
	
	

	/**
	 * Generate the DataModel for the VarList.
	 * Then write the XML String to output stream.
	 * @param varList
	 * @param output
	 */
	protected void writeVarList(VarList varList, OutputStream output) {
		// Null arguments silently write nothing instead of throwing.
		if (varList == null || output == null) {
			return;
		}

		writeDataModel(VarListHelper.createDataModel(varList), output);
	}

	
    /**
     * Takes the DataModel and OutputStream and write the DataModel to OutputStream.
     * 
     * @param dataModel - the DataModel 
     * @param output - the OutputStream
     * 
     * @throws ACException if the DataModel cannot be written
     */
	protected void writeDataModel(DataModel dataModel, OutputStream output) {
		if (dataModel == null || output == null) {
			return;
		}

		// The returned factory is discarded; the writer comes from XMLHelper.
		XMLOutputFactory.newInstance();
		XMLStreamWriter writer;
		try {
			writer = XMLHelper.newXMLStreamWriter(output);
			dataModel.write(writer);
			// Closing the XML writer finishes the document; the underlying output stream is still
			// flushed separately by freeObject.
			writer.close();
		} catch (Exception ex) {
            // Any failure, including an XMLStreamException, is wrapped as an unchecked ACException
            // with the PMML export message.
            throw new ACException(ACMessages.PMML_EXPORT_ERROR, ex);
        }
	}
	

	/**
	 * Flush the output stream
	 * @param output
	 * @throws IOException
	 */
	private void freeObject(OutputStream output) throws IOException {
		if (output != null) {
			try {
				output.flush();
			} catch (IOException ex) {
				throw ex;
			}
		}
	}
}
