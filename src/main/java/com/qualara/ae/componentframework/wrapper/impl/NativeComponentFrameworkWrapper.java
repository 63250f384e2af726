/*
 * Java side of one native engine session. Each engine method checks that a native handle exists in
 * sessionInfo and forwards to a matching native method with that handle; setExtensionPtr replaces
 * the handle after releasing any previous nonzero one. The class also keeps data model state.
 * setInputDataModel parses the host's input fields, and getModelCapabilities parses the engine's
 * input and output models and builds a name-based index mapping, which processRecord uses to adapt
 * iterators. For that mapping to exist, setInputDataModel has to come before getModelCapabilities,
 * and getModelCapabilities before processRecord.
 */
package com.qualara.ae.componentframework.wrapper.impl;

import com.qualara.ae.componentframework.CFMessages;
import com.qualara.ae.componentframework.ComponentFrameworkEvent;
import com.qualara.ae.componentframework.InitInfo;
import com.qualara.ae.componentframework.NotificationCallback;
import com.qualara.ae.componentframework.StreamsFactoryCallback;
import com.qualara.ae.componentframework.analytic.FieldType;
import com.qualara.ae.componentframework.analytic.RecordIterator;
import com.qualara.ae.componentframework.exception.ComponentFrameworkException;
import com.qualara.ae.componentframework.iterators.ApplicationInputIterator;
import com.qualara.ae.componentframework.iterators.ApplicationOutputIterator;
import com.qualara.ae.componentframework.iterators.MappedApplicationInputIterator;
import com.qualara.ae.componentframework.scoring.ModelCapabilities;
import com.qualara.ae.componentframework.session.SessionInfo;
import com.qualara.ae.componentframework.wrapper.ComponentFrameworkWrapper;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.xml.XmlElem;
import com.qualara.xml.XmlElemSeq;

import java.io.File;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/*****************************************************************************/
/* PROCESSING MODEL : 
* DataLayer
* 		1. Prepare
* 		2. Add Input Container in which input data models are defined
* 		3. Prepare the output containers
* 		4. Execute DataLayer Process.
* 		5. Get status periodically.
* 		6. Get Model Capabilities
* 		7. Set Input Data Model
* 		8. Get Output Data Model
* 		9. Set Input Iterator
* 		10. Get Output Iterator
* 		11.Release
************************************************************************************
***************************************************************************************
*/

// A native wrapper class to provide interface for :
// Preparing the engine: like preparing input & output containers, executing the plan file.
// Exchange model information.
// Setting the input iterator and getting the output iterator.
// To establish contract between a Java Hosting App and the native code



/*****************************************************************************/
public class NativeComponentFrameworkWrapper implements ComponentFrameworkWrapper {
	
	private static Logger log = LogManager.getLogger(NativeComponentFrameworkWrapper.class);
	
	/**
	 * Holds the native handle; when it is null or holds a zero pointer, checkSessionInfo rejects
	 * every engine call.
	 */
	protected SessionInfo sessionInfo = null;
	
	/**
	 * Created in initialize and read by getStatus, so getStatus returns null before initialize.
	 */
	protected NotificationCallbackProxy callbackProxy = null;

	/**
	 * Field types of the engine's input and output models; set by getModelCapabilities and
	 * required by processRecord.
	 */
	FieldType[] inputFieldsType = null;
	FieldType[] outputFieldsType = null;
	
	/**
	 * inputFields comes from the host's model through setInputDataModel, while
	 * modelCapsInputFields comes from the engine's capabilities.
	 */
	DataModelField[] inputFields = null;
	DataModelField[] modelCapsInputFields = null;

	/**
	 * For each engine input field index, holds the index of the host input field with the same
	 * name.
	 */
	int[] dataModelFieldMapping = null;
	static {
		// Runs once when the class loads, so the native library must already be loaded, as
		// ComponentFrameworkHostingApplication.initialize does; otherwise class initialization
		// fails with UnsatisfiedLinkError.
		cfwinitialize();
	}
    @Override
    // Initialize the native layer.
    public void initialize(InitInfo info, NotificationCallback notifObj,StreamsFactoryCallback streamFactObj) {
    	
    	// Folders are read from ComponentFrameworkHostingApplication, so its initialize must have
    	// run first; a null folder makes new File throw NullPointerException.
    	String rootFolder = new File(ComponentFrameworkHostingApplication.getExtFolder()).getAbsolutePath();
    	String tempFolder = new File(ComponentFrameworkHostingApplication.getTempFolder()).getAbsolutePath();
    	
		String userFolder = info.getContextPath().asString();
    	
		// check if the tempFolder exists or not
    	File tempFolderFile = new File(tempFolder);
    	// mkdirs also creates missing parent folders; a false result raises FAIL_CREATING_TEMP
    	// with the folder path.
    	if (!tempFolderFile.exists())
    	{
    		if (log.isEnabled(Level.DEBUG))
    			log.debug("Temp folder does not exist. Create folder: "+tempFolder);
    		if(!tempFolderFile.mkdirs())
    		{
    			if (log.isEnabled(Level.ERROR))
					log.error("Fail to create temp folder !!!!!!!!!!!!");
    			throw new ComponentFrameworkException(new LocMsg(CFMessages.FAIL_CREATING_TEMP,tempFolder));
    		}
    	}
    	
    	if (log.isEnabled(Level.DEBUG))
			log.debug("rootFolder = "+rootFolder);
    	if (log.isEnabled(Level.DEBUG))
			log.debug("tempFolder = "+tempFolder);
    	if (log.isEnabled(Level.DEBUG))
			log.debug("userFolder = "+userFolder);
    	if (log.isEnabled(Level.DEBUG))
			log.debug("StreamsFactoryCallback : "+streamFactObj);

    	if (log.isEnabled(Level.DEBUG))
			log.debug("Parallel Slots : "+info.getParallelSlots());
		
		// The proxy is stored within the call, so getStatus can read the progress the native layer
		// reports through it; a null notifObj makes the proxy constructor throw before native
		// initialize runs.
		initialize(info.getLocale().getLanguage(), userFolder, rootFolder, tempFolder, 
				info.getMaxCompThreads(), info.getMaxKbMemCache(), info.getContextSeed(), info.getParallelSlots(), (callbackProxy = new NotificationCallbackProxy(notifObj)), streamFactObj);
    }

    @Override
    // Prepare the current plan file in the native layer.
    public void prepare(String executionXML, String executionID) {
    	if (log.isEnabled(Level.DEBUG))
			log.debug("ExecutionID: "+executionID);
    	if (log.isEnabled(Level.DEBUG))
			log.debug("ExecutionXML: "+executionXML);
    	checkSessionInfo();
        byte[] utf8bytes;
        try {
                // Native code receives the plan as UTF-8 bytes; the catch branch is unreachable,
                // because every Java platform supports UTF-8.
                utf8bytes = executionXML.getBytes("utf-8");
        }
        catch (final UnsupportedEncodingException e) {
                throw new ComponentFrameworkException(new LocMsg(CFMessages.UNKNOWN_ERROR, sessionInfo));
        }
    	prepare(sessionInfo.getComponentPtr(), utf8bytes, executionID);
    }
    
    //Adding the external/savefile containers in the native layer.
    @Override
    public void addInputContainer(String containerId, String containerPath) {
    	checkSessionInfo();
    	addInputContainer(sessionInfo.getComponentPtr(), containerId, containerPath);
    }
    
    //Adding the external/savefile containers in the native layer.
    @Override
    public void addInputContainer(String containerId, byte[] containerStream) {
    	checkSessionInfo();
    	addInputContainerAsStream(sessionInfo.getComponentPtr(), containerId, containerStream);
    }

    // Preparing the native layer to accept a new output container
    @Override
    public void prepareOutputContainer(final String containerId) {
    	prepareOutputContainer(containerId, false);
    }

    // Preparing the native layer to accept a new output container
    //Parameters - 
    //containerId - container identifier
    //exportAsByteArray - export/save file as byte array. if false, export the save file to the disk 
    @Override
    public void prepareOutputContainer(final String containerId, boolean exportAsByteArray) {
    	checkSessionInfo();
    	prepareOutputContainer(sessionInfo.getComponentPtr(), containerId, exportAsByteArray);
    }

    @Override
    public void execute() {
        checkSessionInfo();
        execute(sessionInfo.getComponentPtr());
    }

    @Override
    public void cancelExecute() {
        checkSessionInfo();
        cancelExecute(sessionInfo.getComponentPtr());
    }

    @Override
    public ComponentFrameworkEvent getStatus() {
    	// Returns the last event pushed through notifyProgress rather than querying the engine; it
    	// is null before any progress event.
    	return ((callbackProxy != null)? callbackProxy.getLastProgressNotification(): null);
    }

    // returns the Output data model 
    @Override
    public String getOuputDataModel() {
        checkSessionInfo();
        final byte[] dmBytes = getOutputDataModel(sessionInfo.getComponentPtr());
        // A null byte array from the engine means there is no output model; it is returned as
        // null, and getOutputRecordIterator turns that into FAIL_TO_GET.
        if (null == dmBytes)
        {
        	return null;
        }
        String dataModel = null;
        try {
            dataModel = new String(dmBytes, "utf-8");
        }
        catch (final UnsupportedEncodingException e) {
            throw new ComponentFrameworkException(new LocMsg(CFMessages.UNKNOWN_ERROR, sessionInfo));
        }
        return dataModel;
    }

    //Model Capabilities contains the Input and Output data model  
    @Override
    public ModelCapabilities getModelCapabilities() {
        checkSessionInfo();
        final ModelCapabilities modelCaps = getModelCapabilities(sessionInfo.getComponentPtr());
        
        // Field order in the engine's input model sets the order of inputFieldsType and of the
        // entries in dataModelFieldMapping.
        String inputDataMoldeStr = modelCaps.getInputDataModel();
        
        modelCapsInputFields = getFieldsFromDataModel(inputDataMoldeStr);
        inputFieldsType = DataModelField.getFieldsTypeFromDataModelFieldsArray(modelCapsInputFields);
        
        //build fieldmapping for modelCapsInputFields and inputFields index
        dataModelFieldMapping = buildFieldMapping(modelCapsInputFields, inputFields);
        
        String outputDataModelStr = modelCaps.getOutputDataModel();
        DataModelField[] outputModelCapsFields = getFieldsFromDataModel(outputDataModelStr);
        // Both type arrays are overwritten on each call, so processRecord uses the latest
        // capabilities.
        outputFieldsType = DataModelField.getFieldsTypeFromDataModelFieldsArray(outputModelCapsFields);
        return modelCaps;
    }

    /**
     * Maps each engine field to the first host field with exactly the same name, compared
     * case-sensitively. For example, engine fields [age, id] and host fields [id, name, age] give
     * [2, 0]. An unmatched field, or a null engine field name, throws INVALID_FIELDS_MAPPING. If
     * either array is null, only a warning is logged and null is returned.
     */
    protected static int[] buildFieldMapping( DataModelField[] modelCapsInputDMFields, DataModelField[] inputDMFields) throws ComponentFrameworkException{
		int[] fieldsMapping = null;
		
		if (modelCapsInputDMFields != null && inputDMFields !=null) {
			fieldsMapping = new int[modelCapsInputDMFields.length];
			  
			for (int i=0; i< fieldsMapping.length; i++) {
				fieldsMapping[i] = -1;
				int j = 0;
				String modelCapsInFieldName = null;
				String inFieldName = null;
				
				for (j=0; j< inputDMFields.length; j++) {
					modelCapsInFieldName= modelCapsInputDMFields[i].getName();
					inFieldName= inputDMFields[j].getName();
					if ( modelCapsInFieldName != null && modelCapsInFieldName.equals(inFieldName)) {
						fieldsMapping[i]= j;
						break;
					}
				}
				if (fieldsMapping[i]==-1)
					throw new ComponentFrameworkException(new LocMsg(CFMessages.INVALID_FIELDS_MAPPING,modelCapsInputDMFields[i]));
			}
		}else{
			if ( log.isEnabled(Level.WARN))
				log.warn("Invalid input DMs " + modelCapsInputDMFields + " " + inputDMFields);
		}
		return fieldsMapping;
	}    
    @Override
    public void setInputDataModel(final String inputDataModel) {
    	checkSessionInfo();
    	// inputFields is parsed before the native call and is kept even if that call fails; a null
    	// string throws NullPointerException from StringReader.
    	inputFields = getFieldsFromDataModel(inputDataModel);
    	byte[] utf8bytes;
        try {
            utf8bytes = inputDataModel.getBytes("utf-8");
        }
        catch (final UnsupportedEncodingException e) {
                throw new ComponentFrameworkException(new LocMsg(CFMessages.UNKNOWN_ERROR, sessionInfo));
        }
    	setInputDataModel(sessionInfo.getComponentPtr(), utf8bytes);
    }
    
    @Override
    // Methods to get the data in and out of the DataLayer Engine
    // This method is to pass the input data in the DataLayer Engine.
    public void setInputRecordIterator(final RecordIterator inputIterator) {
        checkSessionInfo();
        // Needs setInputDataModel first, otherwise INVALID_INPUT is raised; field types come from
        // the host's own input model, not from the engine's.
        if(inputFields!=null)
        	setInputRecordIterator(sessionInfo.getComponentPtr(), 
        			new ApplicationInputIterator(inputIterator,DataModelField.getFieldsTypeFromDataModelFieldsArray(inputFields)));
        else
        	throw new ComponentFrameworkException(new LocMsg(CFMessages.INVALID_INPUT,new Object[0]));
    }

    @Override
    // This method is to get the data out of the DataLayer Engine.
    public RecordIterator getOutputRecordIterator() {
    	checkSessionInfo();
    	// The output model is fetched and parsed again on each call, to supply the field types for
    	// the returned iterator.
    	String outputDataModel = getOuputDataModel();
    	if(outputDataModel!=null)
    	{
    		if (log.isEnabled(Level.DEBUG))
    			log.debug("OutputDataModel : "+outputDataModel);
    		DataModelField[] outputFields = getFieldsFromDataModel(outputDataModel);
    		// The native call returns a long value for the engine-side iterator, which
    		// ApplicationOutputIterator wraps together with the output field types.
    		return new ApplicationOutputIterator(getOutputRecordIterator(sessionInfo.getComponentPtr()),
    				DataModelField.getFieldsTypeFromDataModelFieldsArray(outputFields));
	    }
    	else
    		throw new ComponentFrameworkException(new LocMsg(CFMessages.FAIL_TO_GET,outputDataModel));
    }

    @Override
    public RecordIterator processRecord(final RecordIterator inputIterator) {
        checkSessionInfo();
        // Needs getModelCapabilities first; the engine input types and the engine-to-host index
        // mapping go to MappedApplicationInputIterator, and outputFieldsType supplies the types
        // for the results.
        checkDataModelInfo();
        return new ApplicationOutputIterator(processRecord(sessionInfo.getComponentPtr(), new MappedApplicationInputIterator(inputIterator,inputFieldsType,dataModelFieldMapping)),outputFieldsType);
    }
    
    // To clear the layer
    @Override
    public void release() {
        checkSessionInfo();
        release(sessionInfo.getComponentPtr());
    }

    protected void checkSessionInfo() {
            // A missing SessionInfo and a zero pointer both count as no session; the SessionInfo,
            // possibly null, is attached to the error message.
            if (sessionInfo == null || 0L == sessionInfo.getComponentPtr()) {
                    throw new ComponentFrameworkException(new LocMsg(CFMessages.INVALID_SESSION, sessionInfo));
            }
    }
    
    protected void checkDataModelInfo() {
        // Both arrays are set by getModelCapabilities, so this fails when that method has not yet
        // completed.
        if (inputFieldsType == null || outputFieldsType == null) {
                throw new ComponentFrameworkException(new LocMsg(CFMessages.INVALID_MODEL_CAPABILITIES, new Object[0]));
        }
    }
    
    /**
     * Parses a DataModel XML string and returns one DataModelField per /DataModel/Fields/Field
     * element, in document order, using the name attribute and the storage attribute converted by
     * FieldType.fromString. For example, two Field elements give a two-element array, and no
     * matching elements give an empty array.
     */
    protected static DataModelField[] getFieldsFromDataModel(String strDataModel)
	{
		//Get the Fields from Data Model.
    	XmlElem dataModel = XmlElem.fromReader(new StringReader(strDataModel)).asElem();
		//get the field elements.
		XmlElemSeq dmFields = dataModel.findBy(new Path("/DataModel/Fields/Field"));
		// Elements are first gathered into a list, because the sequence is only iterated and the
		// array needs a size.
		List<XmlElem> fieldList = new ArrayList<XmlElem>();
		for (XmlElem xmlElemField : dmFields)
		{
			fieldList.add(xmlElemField);
		}
		DataModelField[] fieldsArray = new DataModelField[fieldList.size()];
		for(int i=0;i<fieldList.size();i++)
		{
			fieldsArray[i] = new DataModelField(fieldList.get(i).getAttr("name"), FieldType.fromString(fieldList.get(i).getAttr("storage")));
		}
		return fieldsArray;
	}

    protected void setExtensionPtr (long extensionPtr)
    {
            // A previous nonzero handle is released first, so an earlier native session is not
            // left open; a new SessionInfo is always created, which drops any event stored on the
            // old one.
            if (sessionInfo != null){
                    if ( 0L != sessionInfo.getComponentPtr()) {
                            release(sessionInfo.getComponentPtr());
                    }
            }
            sessionInfo = new SessionInfo(extensionPtr);
    }

    protected long getExtensionPtr ()
    {
            if (sessionInfo != null) {
                    return sessionInfo.getComponentPtr();
            }
            // Returns 0 when there is no session, the same value that checkSessionInfo treats as
            // invalid.
            return 0L;
    }

    protected static native void cfwinitialize();

	/**
	 * Receives the proxy rather than the host callback, so progress passes through
	 * NotificationCallbackProxy and is recorded for getStatus.
	 */
	protected native void initialize(String language, String userFolder, String rootFolder, String tempfolder,
			int maxCompThreads, int maxKbMemCache, int contextSeed, int parallelSlots, NotificationCallback callback,StreamsFactoryCallback streamFactObj);

    protected native void prepare(final long extensionPtr, byte[] executionXMLBytes, String workspace);

    protected native void addInputContainer(final long extensionPtr, String containerId, String containerPath);

    protected native void addInputContainerAsStream(final long extensionPtr, String containerId, byte[] containerStream);
    
    protected native void prepareOutputContainer(final long extensionPtr, String containerId, boolean exportAsByteArray);

    protected native void execute(final long extensionPtr);

    protected native void cancelExecute(final long extensionPtr);

    protected native byte[] getOutputDataModel(final long extensionPtr);

    protected native ModelCapabilities getModelCapabilities(final long extensionPtr);

    protected native void setInputDataModel(final long extensionPtr, byte[] inputDataModelBytes);
    
    protected native void setInputRecordIterator(final long extensionPtr, ApplicationInputIterator inputIterator);

    protected native long getOutputRecordIterator(final long extensionPtr);

    protected native long processRecord(final long extensionPtr, ApplicationInputIterator inputIterator);

    protected native void release(final long extensionPtr);



}
