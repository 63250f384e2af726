package com.qualara.ae.mapreduce.common.io;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Utility definitions for handling file properties by the mapreduce input/output formats and readers/writers
 */
public class PropertyUtils {
	// logger
	private static final Logger log = LogManager.getLogger(PropertyUtils.class);

	/**
	 * Write a file property to a filesystem location
	 * @param propertyValue The property value
	 * @param location The Path to the file to be used
	 * @param fs The FileSystemProvider to write the file
	 */
	public static void writeFileProperty(String propertyValue, Path location, FileSystemProvider fs) {
		// Stays null if createFile throws, so the finally block closes a null entry in that case.
		OutputStream fsOut = null;
		try {
			fsOut = new BufferedOutputStream(fs.createFile(location,true));
			// Encoding is fixed to UTF-8, which every JVM supports, so the
			// UnsupportedEncodingException branch only logs and does not rethrow.
			fsOut.write(propertyValue.getBytes("UTF-8"));	
		} catch(UnsupportedEncodingException ueEx) {
			if (log.isEnabled(Level.ERROR))
				log.error("Error",ueEx);
		} catch(IOException ioEx) {
			if (log.isEnabled(Level.ERROR))
				log.error("Error", ioEx);
			// I/O failures are rethrown unchecked as FileSystemException, so callers see no
			// checked exception and any job property update that follows is skipped.
			throw new FileSystemException(ApplicationCode.UNKNOWN_ERROR,ioEx);
		}finally {
			// Closing the buffered stream flushes the buffered bytes to the file, so the file
			// contents are complete only after this close.
			IOUtils.close(new Closeable[]{fsOut});
		}
	}

	/**
	 * Write a DataModel filesystem property file
	 * @param dm The DataModel to be written
	 * @param propertyName The property name of the DataModel
	 * @param jobProps The JobProperties object to update
	 * @param contextPath The job's context location root 
	 * @param executionId The currently executing job's id
	 * @param fs The FileSystemProvider to write DataModel 
	 */
	public static void writeFileDataModel(DataModel dm, String propertyName, JobProperties jobProps, Path contextPath, String executionId,FileSystemProvider fs) {
		// Files are written under the execution's temp location in STREAM_DATA, named after the
		// property, so two properties with the same name in one execution overwrite each other.
		Path fullTempLocation = OrchestratorUtils.makeFullTempLocation(contextPath,executionId);		
		Path inputDmPath = fullTempLocation.appendPart("STREAM_DATA").appendPart(propertyName);
		String xmlString = dm.toXmlString();
		if (log.isEnabled(Level.DEBUG)) log.debug("Write file Property "+propertyName+" DataModel path "+
				inputDmPath.asString()+" DataModel: "+xmlString);
		// The file is written before the property is set, so the job property never points at a
		// path whose write threw.
		writeFileProperty(xmlString,inputDmPath,fs);
		// The job property stores the file path rather than the XML, and readFileDataModel
		// resolves it back through this path.
		jobProps.put(propertyName, inputDmPath.asString());
	}

	/**
	 * Write an ExecutionStream filesystem property file
	 * @param execStr The ExecutionStream to be written
	 * @param propertyName The property name of the ExecutionStream
	 * @param jobProps The JobProperties object to update
	 * @param contextPath The job's context location root 
	 * @param executionId The currently executing job's id
	 * @param fs The FileSystemProvider to write ExecutionStream 
	 */
	public static void writeFileExecutionStream(ExecutionStream execStr,
												String propertyName,
												JobProperties jobProps, 
												Path contextPath, 
												String executionId, 
												FileSystemProvider fs) {
		Path fullTempLocation = OrchestratorUtils.makeFullTempLocation(contextPath,executionId);		
		Path inputExecStrPath = fullTempLocation.appendPart("STREAM_DATA").appendPart(propertyName);		
		String xmlString = execStr.toXmlString();
		if (log.isEnabled(Level.DEBUG)) log.debug("Write file Property "+propertyName+" ExecutionStream path "+inputExecStrPath.asString()+" ExecutionStream: "+xmlString);
		writeFileProperty(xmlString,inputExecStrPath,fs);
		// As with DataModels, the property holds the file path, which readFileExecutionStream
		// reads back.
		jobProps.put(propertyName, inputExecStrPath.asString());
	}

	/**
	 * Read a file property from the given location
	 * @param location The file location to read
	 * @param fs The FileSystemProvider to read file
	 * @return A String with the contents of the file
	 */
	public static String readFileProperty(Path location, FileSystemProvider fs) {
		InputStream fsIn = fs.readFile(location);
		// The stream from readFile is handed straight to stringify and is not closed here.
		return IOUtils.stringify(fsIn); 
	}

	/**
	 * Read a DataModel file property
	 * @param jobProps The Job properties object
	 * @param propertyName The property name
	 * @param fs The FileSystemProvider to read file
	 * @return The DataModel object
	 */
	public static DataModel readFileDataModel(JobProperties jobProps, String propertyName, FileSystemProvider fs) {
		DataModel dataModel = new DataModel();
		String inputValPath = jobProps.get(propertyName);		
		// A missing path property falls back to the inline ".cache" property only for
		// input.data.model and input.mapper.branch.dm.* names; any other name continues with a
		// null path.
		if (inputValPath == null) {			
			if (propertyName.equals("input.data.model") ||
				propertyName.startsWith("input.mapper.branch.dm.")) {
				//
				// Special handling of input.data.model and file based Datamodels file
				// If "input.data.model" Or "input.mapper.branch.dm.x" property does not exist on the job properties file 
				// try to read it using the property <fileProp>.cache,  e.g. input.data.model.cache with the
				// XML in-line Data Model contents.
				//
				String cachePropName = propertyName+".cache";
				// If the ".cache" property is also absent, a null string is passed to
				// fromXMLString.
				String dataModelString = jobProps.get(cachePropName);
				if (log.isEnabled(Level.DEBUG)) log.debug("PropertyUtils.readFileDataModel: Read cached DataModel file prop");
				dataModel.fromXMLString(dataModelString);				
				return dataModel;
			}
		}
		if (log.isEnabled(Level.INFO)) log.info("PropertyUtils.readFileDataModel: Read DataModel file prop "+propertyName+" path "+inputValPath);
		// Reached with a null path for names other than the two special ones above.
		String readVal = readFileProperty(new Path(inputValPath),fs);	
		dataModel.fromXMLString(readVal);
		return dataModel;
	}

	/**
	 * Read an ExecutionStream file property
	 * @param jobProps The Job properties object
	 * @param propertyName The property name
	 * @param fs The FileSystemProvider to read file
	 * @return The ExecutionStream object
	 */
	public static ExecutionStream readFileExecutionStream(JobProperties jobProps, String propertyName, FileSystemProvider fs) {
		String inputValPath = jobProps.get(propertyName);
		// Unlike readFileDataModel, a missing property gives null with no fallback and no read.
		if (inputValPath == null) return null;
		ExecutionStream execStream = new ExecutionStream();
		if (log.isEnabled(Level.DEBUG)) log.debug("Read ExecutionStream file prop "+propertyName+" path "+inputValPath);
		String readVal = readFileProperty(new Path(inputValPath),fs);		
		execStream.fromXMLString(readVal);
		return execStream;
	}

}
