/*
 * Gathers what the document gives for one model: its ID and type, its messages, its diagnostics,
 * and its predictive and training summaries. Each part is set through its setter and returned as
 * stored, with no checks or defaults, so any part that is never set stays null.
 */
package com.qualara.ac.output.xmldata.statxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.statxml.common.Message;
import com.qualara.ac.output.xmldata.statxml.common.TrainingSummary;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.List;

/**
 * The statistics of one model of the document, found by its ID or type.
 */
@Copyright
public class PMMLModel {
	private String modelID;
	private String modelType;
	/**
	 * Null until setMessageList is called.
	 */
	private List<Message> messageList;
	/**
	 * The diagnostics and each summary below stay null until their setter is called.
	 */
	private ModelDiagnostics modelDiagnostics;
	private PredictiveSummary predictiveSummary;
	private TrainingSummary trainingSummary;

	public String getModelID() {
		return modelID;
	}

	public void setModelID(String modelID) {
		this.modelID = modelID;
	}

	public String getModelType() {
		return modelType;
	}

	public void setModelType(String modelType) {
		this.modelType = modelType;
	}

	public List<Message> getMessageList() {
		return messageList;
	}

	/**
	 * The annotation binds this list to the Message elements of the model.
	 */
	@Path(xpath = "Message")
	public void setMessageList(List<Message> messageList) {
		this.messageList = messageList;
	}

	public ModelDiagnostics getModelDiagnostics() {
		return modelDiagnostics;
	}

	public void setModelDiagnostics(ModelDiagnostics modelDiagnostics) {
		this.modelDiagnostics = modelDiagnostics;
	}

	public PredictiveSummary getPredictiveSummary() {
		return predictiveSummary;
	}

	public void setPredictiveSummary(PredictiveSummary predictiveSummary) {
		this.predictiveSummary = predictiveSummary;
	}

	public TrainingSummary getTrainingSummary() {
		return trainingSummary;
	}

	public void setTrainingSummary(TrainingSummary trainingSummary) {
		this.trainingSummary = trainingSummary;
	}
}
