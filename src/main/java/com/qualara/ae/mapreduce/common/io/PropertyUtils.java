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
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Utilities util class to hold specific property related methods
 *
 *
 */
public class PropertyUtils {

    /**
     * All methods are static; the file system handle passed in is used for every read and write.
     */
    private static final Logger log = Logger.getLogger(PropertyUtils.class);
    /**
     * Writes a property value to a distributed file system.
     *
     * @param propertyValue the property value to be written
     * @param location the file system location
     * @param fs the distributed file system handle
     */
    public static void writeFileProperty(final String propertyValue, Path location, FileSystemProvider fs) {
        // Overwrites any existing file at the location (the true flag on createFile). Bytes are
        // always UTF-8.
        OutputStream fsOut = null;

        try {
            fsOut = new BufferedOutputStream(fs.createFile(location, true));
            fsOut.write(propertyValue.getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException ueEx) {
            // An encoding failure is swallowed, not thrown, so callers still record the path even
            // though nothing was written.
            if (!log.isEnabledFor(Level.ERROR)) {
                return;
            }
            log.error("Error", ueEx);
        }
        catch (IOException ioEx) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Error", ioEx);
            }

            // I/O failures are rethrown as an unchecked FileSystemException after closing the
            // stream in finally.
            throw new FileSystemException(ApplicationCode.UNKNOWN_ERROR, ioEx);
        }
        finally {
            IOUtils.close(fsOut);
        }
    }

    /**
     * Writes DataModel property file to the specified location in the
     * possibly distributed file system.
     *
     * @param dm the data model to be written
     * @param propertyName the property name
     * @param jobProps the job properties
     * @param contextPath the context location path
     * @param executionId the execution identifier
     * @param fs the file system provider handle
     */
    public static void writeFileDataModel(DataModel dm, String propertyName, JobProperties jobProps, Path contextPath,
            final String executionId, FileSystemProvider fs) {
        // Make temp file location and get data model property file location
        // via naming convention.
        Path fullTempLocation = OrchestratorUtils.makeFullTempLocation(contextPath, executionId);
        // The file path is the temp location, then STREAM_DATA, then the property name. Two
        // properties with the same name and execution id overwrite each other.
        Path inputDmPath = fullTempLocation.appendPart("STREAM_DATA").appendPart(propertyName);
        String xmlString = dm.toXmlString();

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Write file Property " + propertyName + " DataModel path " + inputDmPath.asString() + " DataModel: " + xmlString);
        }

        // The file is written before the job property is set, so readers that see the property
        // find the file already in place.
        writeFileProperty(xmlString, inputDmPath, fs);

        // then: write file location to job property, simple name/value pair
        jobProps.put(propertyName, inputDmPath.asString());
    }

    /**
     * Writes ExecutionStream property file to the specified location in the
     * possibly distributed file system.
     *
     * @param execStr the execution stream to be written
     * @param propertyName the property name
     * @param jobProps the job properties
     * @param contextPath the context location path
     * @param executionId the execution identifier
     * @param fs the file system provider handle
     */
    public static void writeFileExecutionStream(ExecutionStream execStr, String propertyName, JobProperties jobProps,
            Path contextPath, final String executionId, FileSystemProvider fs) {
        // Make temp file location and get execution stream property file location
        // via naming convention.
        Path fullTempLocation = OrchestratorUtils.makeFullTempLocation(contextPath, executionId);
        // Uses the same layout as writeFileDataModel; the execution stream is stored as XML text.
        Path inputExecStrPath = fullTempLocation.appendPart("STREAM_DATA").appendPart(propertyName);
        String xmlString = execStr.toXmlString();

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Write file Property " + propertyName + " ExecutionStream path " + inputExecStrPath.asString() + " ExecutionStream: " + xmlString);
        }

        writeFileProperty(xmlString, inputExecStrPath, fs);

        // then: write file location to job property, simple name/value pair
        jobProps.put(propertyName, inputExecStrPath.asString());
    }

    /**
     * Read a String file property from the specified DFS location
     *
     * @param location the location path
     * @param fs the backend file system
     *
     * @return property file as a String
     */
    public static String readFileProperty(Path location, FileSystemProvider fs) {
        // The stream is passed straight to stringify; a missing file surfaces as whatever readFile
        // throws.
        InputStream fsIn = fs.readFile(location);

        return IOUtils.stringify(fsIn);
    }

    /**
     * Read file property as a DataModel object.
     *
     * @param jobProps the job properties
     * @param propertyName the property name
     * @param fs the backend file system
     *
     * @return data model object
     */
    public static DataModel readFileDataModel(JobProperties jobProps, String propertyName, FileSystemProvider fs) {
        DataModel dataModel = new DataModel();
        // There is no null check here, unlike readFileExecutionStream, so an unset property
        // reaches new Path(null).
        String inputValPath = jobProps.get(propertyName);
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Read DataModel file prop " + propertyName + " path " + inputValPath);
        }
        String readVal = readFileProperty(new Path(inputValPath), fs);

        dataModel.fromXMLString(readVal);

        return dataModel;
    }

    /**
     * Read file property as a ExecutionStream object.
     *
     * @param jobProps the job properties
     * @param propertyName the property name
     * @param fs the backend file system
     *
     * @return execution stream object, or null if the property is not set
     */
    public static ExecutionStream readFileExecutionStream(JobProperties jobProps, String propertyName, FileSystemProvider fs) {
        String inputValPath = jobProps.get(propertyName);
        
        // An unset property means there is no execution stream, and null is returned rather than
        // an empty object.
        if (inputValPath == null) {
            return null;
        }
        
        ExecutionStream execStream = new ExecutionStream();
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Read ExecutionStream file prop " + propertyName + " path " + inputValPath);
        }
        String readVal = readFileProperty(new Path(inputValPath), fs);

        execStream.fromXMLString(readVal);

        return execStream;
    }
}
