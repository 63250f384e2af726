/*
 * Plugs an HCatalog table writer into the analytic framework as a component that consumes one
 * record channel and emits no records. init copies the parameters into a shared string map and an
 * optional connection map. setInputData takes the input channel, may write its data model to an
 * XML file, and may create the destination table. getEmptyChannel builds the HCatalogWriter whose
 * compute does the actual write. The calls must come in that order: setInputData needs the
 * connection map and model path from init, and getEmptyChannel needs the channel from
 * setInputData.
 */
package com.qualara.ac.hcatalogwrite;

import com.qualara.ac.hcatalogwrite.i18n.Messages;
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
import com.qualara.utilities.path.Path;
import com.qualara.xml.XmlUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class HCatalogWriteComponent implements AnalyticComponent, EmptyProducer, NoPiggyback {
	private static Logger log = Logger.getLogger(HCatalogWriteComponent.class);
	
	/**
	 * String settings keyed by the descriptor's parameter names; this same map instance is handed
	 * to HCatalogWriter, which reads it and adds the fetched schema to it.
	 */
	private Map<String, String> dataDestinationParam = new HashMap<String, String>();


	private Parameters inputParams = null;
	private FileSystemProvider fsProvider;
	private RecordChannel recordChanel;
	private HCatalogWriter hCatalogWriter;

	private DataModel dataModel = null;
	/**
	 * The whole parameter set flattened by StructParamValue; the writer reads credentials and the
	 * file-system authenticator from it. It stays null when no parameters are passed.
	 */
	private Properties configuration = null;
	/**
	 * Absolute location for the XML copy of the input data model; while it is null,
	 * serializeDataModel does nothing.
	 */
	private Path dmFilePath = null;
	
	/**
	 * Name-to-value pairs from the optional connection struct; null when the parameter is absent,
	 * and then no table is created.
	 */
	private Map<String, String>  dbConnectionParam = null;

	/**
	 * Get supported descriptor.
	 */
	@Override
	public ComponentDescriptor getDescriptor() {
		return new HCatalogWriteComponentDescriptor();
	}

	/**
	 * Cancel current running task.
	 */
	@Override
	public void cancel() {
		// Before getEmptyChannel has built the writer there is nothing to cancel, so the call is a
		// no-op.
		if(hCatalogWriter!=null)hCatalogWriter.cancel();
	}

	/**
	 * Initial environment and properties for current components.
	 */
	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.fsProvider = context.getProperties().getAs(FileSystemProvider.class.getName(), FileSystemProvider.class);
		this.inputParams = parameters;
		if(parameters != null){
			StructParamValue structParamValue = new StructParamValue(parameters);
			configuration = structParamValue.getRawValue();
		}
		
		Parameter param = inputParams.getParameter(HCatalogWriteComponentDescriptor.DESTINATION_DB_DATABASE);
		ParamValue databaseNameValue= param.getValue();
		// Each value is stored under the descriptor's key, which is how HCatalogWriter and its
		// contexts find it later.
		this.dataDestinationParam.put(HCatalogWriteComponentDescriptor.DESTINATION_DB_DATABASE, ((StringParamValue)databaseNameValue).getValue());
		
		param = inputParams.getParameter(HCatalogWriteComponentDescriptor.OVERWRITE_PARAMETER);
		if(param!=null){
			ParamValue overwriteVal=param.getValue();
			// A present overwrite parameter with no value counts as false; the flag is stored as
			// the string "true" or "false".
			boolean overwrite=false;
			if (overwriteVal!=null){
				overwrite=(boolean) ((BoolParamValue)overwriteVal).getValue();
			}
			this.dataDestinationParam.put(HCatalogWriteComponentDescriptor.OVERWRITE_PARAMETER, String.valueOf(overwrite));
		}
		
		Parameter connParam = inputParams.getParameter(HCatalogWriteComponentDescriptor.CONNECTION_PARAMETER);
		if(connParam!=null){
			this.dbConnectionParam = new HashMap<String, String>();
			// Every entry of the connection struct is cast to a string parameter, so a non-string
			// entry makes init fail.
			StructParamValue value=(StructParamValue) connParam.getValue();
			Iterator<Parameter> it=value.iterator();
			for(;it.hasNext();){
				Parameter p = it.next();
				this.dbConnectionParam.put(p.getName(), ((StringParamValue)p.getValue()).getValue());
			}
		}
		
		param = inputParams.getParameter(HCatalogWriteComponentDescriptor.DESTINATION_DB_TABLENAME);
		ParamValue strTableName=param.getValue();
		this.dataDestinationParam.put(HCatalogWriteComponentDescriptor.DESTINATION_DB_TABLENAME, ((StringParamValue)strTableName).getValue());
		
		param=parameters.getParameter(HCatalogWriteComponentDescriptor.DESTINATION_DM_FILE_PARAMETER);
		if(param != null){
			StringParamValue stringVal=(StringParamValue)param.getValue();
			if (stringVal.getValue() != null) {
				// Relative paths are made absolute for writing, while the map keeps the raw string
				// as it was given.
				Path path = new Path((String) stringVal.getValue());
				dmFilePath = path;
				if (!path.isAbsolute()) {
					dmFilePath = path.asAbsolute();
				}
			}
			this.dataDestinationParam.put(HCatalogWriteComponentDescriptor.DESTINATION_DM_FILE_PARAMETER, stringVal.getValue());
		}
		
		param = inputParams.getParameter(HCatalogWriteComponentDescriptor.HCAT_WRITE_CTX_PARAMETER);
		// Path that the writer passes to the metadata lookup when it fetches the table schema.
		StringParamValue stringVal = (StringParamValue) param.getValue();
		this.dataDestinationParam.put(HCatalogWriteComponentDescriptor.HCAT_WRITE_CTX_PARAMETER, stringVal.getValue());
	}

	/**
	 * Release object reference while finish.
	 */
	@Override
	public void release() {
		if(hCatalogWriter!=null){
			hCatalogWriter.release();
		}
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> arg0) {
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// Only the first non-custom channel is used and later ones are ignored; having no channel
		// at all is rejected with a localized error.
		Traversable<RecordChannel> it = AFUtils.filterOutCustomRecordChannels(inputData);
		if (it.hasNext()) {
			recordChanel = it.next();
			dataModel = recordChanel.getDataModel();
			// The model file is written before the table is created, so it exists even when table
			// creation then fails.
			serializeDataModel(dataModel);
			// A table is created only when there is a data model and at least one connection
			// entry.
			if(dataModel!=null && (dbConnectionParam!=null && dbConnectionParam.size()>0)){
				createTable(dataModel, dbConnectionParam);
			}
		} else {
			throw new ComponentException(new LocMsg(Messages.INVALID_INPUT_DATA_MODEL));
		}
	}

	/**
	 * Create table by data model
	 * @param dataModel data model for current table
	 * @param dbConnectionParam database connection property for current table
	 */
	private void createTable(DataModel dataModel,Map<String, String>  dbConnectionParam){
		// A failed creation is tolerated when the operation reports that the table already exists,
		// so a run against an existing table goes on; otherwise the original error is rethrown.
		DBStoreOperation operation = new DBStoreOperation(dbConnectionParam);
		LocException locEx=null;
		try {
			Collection<DataModel> dataModels = new ArrayList<>();
			dataModels.add(dataModel);
			operation.createTable(dataModels, dbConnectionParam, false);
		} catch (LocException e) {
			locEx=e;
		}
		if(locEx!=null && !operation.isExistTable()){
			throw locEx;
		}
	}
	
	/**
	 * @param dataModel write data model to file
	 */
	private void serializeDataModel(DataModel dataModel) {
		OutputStreamWriter fOut = null;
		XMLStreamWriter writer=null;
		if (dmFilePath != null && dataModel != null) {
			try {
				// The model is rendered into an in-memory string before any file is opened, so a
				// rendering failure opens and writes no file.
				XMLOutputFactory factory = XMLOutputFactory.newInstance();
				StringWriter sw = XmlUtils.newXMLStringWriter();
				writer = factory.createXMLStreamWriter(sw);
				dataModel.write(writer);

				// With a file system provider, a missing parent folder is created first and the
				// file is opened through the provider; without one, the path is opened as a local
				// file.
				if (fsProvider != null) {
					Path parentFolder = dmFilePath.dropLast();
					if (!fsProvider.exists(parentFolder)) {
						fsProvider.createFolder(parentFolder, true);
					}
					fOut = new OutputStreamWriter(new BufferedOutputStream(fsProvider.createFile(dmFilePath, true)),
							"UTF-8");
				} else {
					fOut = new OutputStreamWriter(
							new BufferedOutputStream(new FileOutputStream(new File(dmFilePath.asString()))), "UTF-8");
				}
				fOut.write(sw.toString());
			} catch (Exception ex) {
				if(log.isEnabledFor(Level.ERROR)){
					log.error("Cannot write the data model",ex);
					return;
				}
			} finally {
				// Closing also flushes the buffered writer, so the content reaches the file only
				// at this point.
				try {
					if (fOut != null)
						fOut.close();
				} catch (IOException e) {
					if(log.isEnabledFor(Level.ERROR)){
						log.error("Cannot close Closeable: " + fOut, e);
					}
				}
			}
		}
	}

	/**
	 * Return an EmptyChannel that writes the input records to HCatalog.
	 */
	@Override
	public EmptyChannel getEmptyChannel() {
		// The writer is created as the channel is built, from the channel captured in setInputData
		// and the provider's user, so fsProvider must be non-null here.
		return new EmptyChannel() {
			{
				hCatalogWriter = new HCatalogWriter(recordChanel, dataDestinationParam, configuration, fsProvider.getUser());
			}
			@Override
			public Progressable getProgressable() {
				// Progress comes from the writer, which reports the input iterator's progress when
				// it can.
				return hCatalogWriter;
			}
			
			@Override
			public void compute() {
				hCatalogWriter.compute();
			}
		};
	}
}
