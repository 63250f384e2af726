/*
 * Declares how a host drives a component framework engine: initialize it, prepare a plan, register
 * input and output containers, run or cancel execution, and exchange data models and capabilities.
 * Records go in and come out through RecordIterator objects, and release ends the session.
 */
package com.qualara.ae.componentframework.wrapper;

import com.qualara.ae.componentframework.ComponentFrameworkEvent;
import com.qualara.ae.componentframework.InitInfo;
import com.qualara.ae.componentframework.NotificationCallback;
import com.qualara.ae.componentframework.StreamsFactoryCallback;
import com.qualara.ae.componentframework.analytic.RecordIterator;
import com.qualara.ae.componentframework.scoring.ModelCapabilities;

public interface ComponentFrameworkWrapper {
	void initialize(InitInfo initInfo, NotificationCallback callbackObj,StreamsFactoryCallback streamFactObj);
	
	void prepare(String exeXml, String workspace);

	void addInputContainer(String containerId, String containerPath);

	void addInputContainer(String containerId, byte[] containerStream);
	
	void prepareOutputContainer(String containerId);
    
	/**
	 * The implementation below passes returnAsStream to native code as its export-as-byte-array
	 * flag; the one-argument form passes false.
	 */
	void prepareOutputContainer(String containerId, boolean returnAsStream);
	
	void execute();
	
	void cancelExecute();

	ComponentFrameworkEvent getStatus();

	ModelCapabilities getModelCapabilities();

	String getOuputDataModel();

	void setInputDataModel(String inputDataModel);

	void setInputRecordIterator(RecordIterator inputIterator);

	RecordIterator getOutputRecordIterator();

	RecordIterator processRecord(RecordIterator inputIterator);

	void release();
}
