/*
 * Framework component that writes its single record input into a database table and produces no
 * output records. init reads the connection settings into dataDestinationParam, along with the
 * overwrite flag, the batch-failure action and an optional data model file path. setInputData then
 * writes the input's data model to that file as XML and creates the target table. getEmptyChannel
 * finally builds a DbWriter whose compute moves the records. The steps depend on this order, since
 * each reads fields the previous one sets, and cancel and release reach only the DbWriter.
 */
package com.qualara.ac.dbwriter;

import com.qualara.ac.dbwriter.i18n.Messages;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.helpers.db.DBStoreOperation;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.EmptyChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.EmptyProducer;
import com.qualara.analyticframework.componentapi.componenttype.NoPiggyback;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DbWriterComponent implements AnalyticComponent,
	EmptyProducer, NoPiggyback {
	
	/**
	 * Logger for this class
	 */
	private static Logger log = Logger.getLogger(DbWriterComponent.class);
	/**
	 * Null unless dataModelDestination is given; when it is null, serializeDataModel skips writing
	 * the XML file but still creates the table.
	 */
	private String dataModlePath = null;
	private boolean overwrite = false;
	/**
	 * Filled by extractParams under descriptor key names and shared by the table-creating
	 * DBStoreOperation and the DbWriter.
	 */
	private Map<String,String> dataDestinationParam = new HashMap<String, String>();
	private Parameters inputParams = null;
	private FileSystemProvider fsProvider;
	private RecordChannel recordChanel;
	private DbWriter databaseWriter;
	private DBStoreOperation dbStoreOperation;
	private String actionOnBatchFail = null;
	
	public DbWriterComponent() {
	}

	/* (non-Javadoc)
	 * @see com.qualara.utilities.control.Cancelable#cancel()
	 */
	@Override
	public void cancel() {
		// Does nothing until getEmptyChannel has created the writer.
		if ( databaseWriter != null){
			databaseWriter.cancel();
		}		
	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.componentapi.AnalyticComponent#getDescriptor()
	 */
	@Override
	public ComponentDescriptor getDescriptor() {
		return new DbWriterComponentDescriptor();
	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.componentapi.AnalyticComponent#init(com.qualara.analyticframework.componentapi.ComponentContext, com.qualara.analyticframework.api.parameters.Parameters)
	 */
	@Override
	public void init(ComponentContext context, Parameters parameters) {
		// serializeDataModel checks this for null and in that case writes the file with
		// FileOutputStream instead.
		fsProvider =
				(FileSystemProvider) context.getProperties().getAs(
						FileSystemProvider.class.getName(),
						FileSystemProvider.class);
		this.inputParams = parameters;
		Parameter param = this.inputParams
				.getParameter(DbWriterComponentDescriptor.DESTINATION_DB_PARAMETER);
		// A missing dataDestination parameter and one with a null value both fail with
		// PARAMETER_NOT_FOUND, and the other parameters are only read once it is present.
		if (param != null) {
			StructParamValue dataDestinationVal = (StructParamValue) param
					.getValue();
			// Work with data destination
			if (dataDestinationVal != null){
				extractParams(context,dataDestinationVal);		
				
				// Getting overwrite property
				param = this.inputParams
						.getParameter(DbWriterComponentDescriptor.OVERWRITE_PARAMETER);
				if (param != null) {
					ParamValue overwriteVal = param.getValue();
					if (overwriteVal != null) {
						// Stays false when the parameter or its value is absent.
						overwrite = (Boolean) ((BoolParamValue) overwriteVal)
								.getValue();
					}
				}			
				
				// Getting actionOnBatchFail property
				param = this.inputParams
						.getParameter(DbWriterComponentDescriptor.ACTIONONBATCHFAIL_PARAMETER);
				// The defaults differ: a present parameter with a null value gives "yield", and an
				// absent parameter gives "ignore"; any given string is passed unchanged to
				// DBStoreOperation.writeToTable.
				if (param != null) {
					ParamValue acitonOnBatchFail = param.getValue();
					actionOnBatchFail = acitonOnBatchFail != null ? (String) ((StringParamValue) acitonOnBatchFail)
							.getValue():"yield";
				}else{
					actionOnBatchFail = "ignore";
				}
				// Getting data model destination property
				param = this.inputParams
						.getParameter(DbWriterComponentDescriptor.DESTINATION_DM_PARAMETER);
				if (param != null) {
					ParamValue dmParamVal = param.getValue();
					if (dmParamVal != null) {
						String value = (String) ((StringParamValue) dmParamVal).getValue();
						boolean isAbsolute =  value != null && value.startsWith("file://");		
						dataModlePath = isAbsolute ? value.replaceFirst("file://","") : context.resolvePath(value);
					}
				}
				
			}else{
				throw new ComponentException(new LocMsg(
						Messages.PARAMETER_NOT_FOUND,
						DbWriterComponentDescriptor.DESTINATION_DB_PARAMETER));
			}
		} else {
			throw new ComponentException(new LocMsg(
					Messages.PARAMETER_NOT_FOUND,
					DbWriterComponentDescriptor.DESTINATION_DB_PARAMETER));
		}		
	}

	/**
	 * Copies string values from the struct into dataDestinationParam. Required keys fail fast with
	 * PARAMETER_NOT_FOUND at the first one whose entry or value is missing, while optional keys
	 * with no entry or value are simply left out of the map.
	 */
	private void extractParams(ComponentContext ctx,StructParamValue dataDestinationVal) {
		final String[] requireDsParams = {
				DbWriterComponentDescriptor.DATABASETYPE_PARAMETER,
				DbWriterComponentDescriptor.SERVERNAME_PARAMETER,
				DbWriterComponentDescriptor.SERVERPORT_PARAMETER,
				DbWriterComponentDescriptor.DATABASENAME_PARAMETER,
				DbWriterComponentDescriptor.USERNAME_PARAMETER,
				DbWriterComponentDescriptor.PASSWORD_PARAMETER,
				DbWriterComponentDescriptor.TABLENAME_PARAMETER,
				};
		final String[] optionDsParams = {					
				DbWriterComponentDescriptor.PRIMARYKEYS_PARAMETER,
				DbWriterComponentDescriptor.BATCHSIZE_PARAMETER,
				DbWriterComponentDescriptor.STRINGSIZE_PARAMETER,
				DbWriterComponentDescriptor.ORACLECONNECTTYPE,
				DbWriterComponentDescriptor.DB_KRBTOKEN
				};
		Parameter param = null;
		StringParamValue dsParamVal = null;		
		for(String paramKey : requireDsParams){					
			param = dataDestinationVal.get(paramKey);
			if(param != null){
				dsParamVal = (StringParamValue)param.getValue();
				if(dsParamVal != null){
					dataDestinationParam.put(paramKey,dsParamVal.getValue());
				}else{
					throw new ComponentException(new LocMsg(
							Messages.PARAMETER_NOT_FOUND,paramKey));
				}
			}else{
				throw new ComponentException(new LocMsg(
						Messages.PARAMETER_NOT_FOUND,paramKey));
			}	
		}
		for(String paramKey : optionDsParams){					
			param = dataDestinationVal.get(paramKey);
			if(param != null){
				dsParamVal = (StringParamValue)param.getValue();
				if(dsParamVal != null){
					dataDestinationParam.put(paramKey,dsParamVal.getValue());
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.componentapi.AnalyticComponent#release()
	 */
	@Override
	public void release() {
		if ( databaseWriter != null){
			databaseWriter.release();
		}		
	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.componentapi.ComponentInputContainer#setInputContainers(com.qualara.analyticframework.api.TraversableBuilder)
	 */
	@Override
	public void setInputContainers(
			TraversableBuilder<ContainerChannel> arg0) {
	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.componentapi.ComponentInputData#setInputData(com.qualara.analyticframework.api.TraversableBuilder)
	 */
	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// Custom record channels are filtered out, and only the first remaining channel is used;
		// with none left, the input is rejected as INVALID_INPUT_DATA_MODEL.
		Traversable<RecordChannel> it=AFUtils.filterOutCustomRecordChannels(inputData);
		if(it.hasNext()){
			recordChanel=it.next();
			// The file and the table are made here, while inputs are wired, before any record is
			// written.
			serializeDataModel(this.recordChanel.getDataModel());
		}
		else
			throw new ComponentException(new LocMsg(Messages.INVALID_INPUT_DATA_MODEL));		
	}

	/**
	 * The XML file is written only when both the path and the model are non-null, while the table
	 * is created whenever the model is non-null.
	 */
	private void serializeDataModel(DataModel dataModel) {
		OutputStream outputStream = null;
		XMLStreamWriter xmlWriter = null;
		if (dataModlePath != null && dataModel != null) {
			try {						
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("dataModelFilePath:" + dataModlePath);
				}
				if(fsProvider != null){
					Path filePath = new Path(dataModlePath);
					// The path with its last element dropped is the folder that holds the file, so
					// for "/out/dm/model.xml" it is "/out/dm". If that folder exists it is deleted
					// and then created again, so the file lands in a fresh folder.
					if (fsProvider.exists(filePath.dropLast())){
						fsProvider.delete(filePath.dropLast());
					}
					fsProvider.createFolder(filePath.dropLast(),true);
					outputStream = fsProvider.createFile(filePath,true);					
				}else{
					// Without a provider the parent folder is not created, so it must already
					// exist.
					outputStream = new FileOutputStream(new File(dataModlePath));
				}
				XMLOutputFactory xmlFactory = XMLOutputFactory.newInstance();
				xmlWriter = xmlFactory.createXMLStreamWriter(outputStream);
				dataModel.write(xmlWriter);
				// Closing here lets a close failure reach the catch below. Closing the
				// XMLStreamWriter does not close the underlying stream, so the finally block
				// closes that stream separately.
				xmlWriter.close();				
			}catch (Exception e) {
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("dataModelFilePath in exceptoin:" + dataModlePath);
				}
				// Any exception, including those from the provider or from the model's write,
				// becomes an IO_EXCEPTION ComponentException.
				throw new ComponentException(new LocMsg(
						Messages.IO_EXCEPTION, e.getLocalizedMessage()));
			} finally {
				try {
					if (xmlWriter != null) {
						xmlWriter.close();
					}
				} catch (XMLStreamException e) {
					if (log.isEnabledFor(Level.ERROR)) {
						log.error("Cannot close Closeable: " + xmlWriter, e);
					}
				}
				IOUtils.close(outputStream);
			}
		}
		// Try to create table
		if (dataModel != null){
			Collection<DataModel> dataModels = new ArrayList<DataModel>();
			dataModels.add(dataModel);
			createTable(dataModels);
		}

	}

	private void createTable(final Collection<DataModel> dataModels) {
		// This operation is separate from the one DbWriter builds later, though it is created from
		// the same settings.
		dbStoreOperation = new DBStoreOperation(dataDestinationParam);
		// With overwrite an existing table is dropped, so it is created anew
		if (overwrite && dbStoreOperation.isExistTable()) {
			dbStoreOperation.dropTable();
		}
		LocException locEx = null;
		// Create table
		try {
			// The failure is held rather than thrown so that the existence check below can run
			// after the attempt.
			dbStoreOperation.createTable(dataModels, dataDestinationParam, false);
		} catch (LocException e) {
			locEx = e;
		}
		// A failure is ignored when the table already exists.
		if ((locEx != null) && (!dbStoreOperation.isExistTable())) {
			// LocException needs no throws clause here, so it is unchecked; it propagates
			// unwrapped, unlike the ComponentException used elsewhere.
			throw locEx;
		}
	}
	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.componentapi.componenttype.EmptyProducer#getEmptyChannel()
	 */
	@Override
	public EmptyChannel getEmptyChannel() {	
	     return new EmptyChannel() { 
	    	 { 
	    		 // The instance initializer builds the writer when the channel is constructed,
	    		 // using the recordChanel set by setInputData. Each call to getEmptyChannel
	    		 // replaces databaseWriter, which cancel and release use.
	    		 databaseWriter = new DbWriter(dataDestinationParam,actionOnBatchFail,recordChanel); 
	    	 }
	    	 public Progressable getProgressable() { 
	    		 // The writer supplies progress, which stays 0 unless the record iterator reports
	    		 // it.
	    		 return databaseWriter; 
	    	 } 	    	 
			 @Override
			 public void compute() {
				 databaseWriter.compute();
			 } 
	     }; 
	}
}
