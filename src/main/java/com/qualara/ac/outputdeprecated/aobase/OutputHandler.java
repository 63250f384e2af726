package com.qualara.ac.outputdeprecated.aobase;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.outputdeprecated.common.OutputContainerWriter;
import com.qualara.analyticframework.api.container.ReadableContainer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The output of a model component: reads the model documents of its input containers, works out their fields,
 * builds the output data object from them and writes its statistics JSON to the output containers.
 */
public abstract class OutputHandler {

	/** The input containers holding the model documents */
	protected List<ReadableContainer> containerList;

	/** Where warnings go, when the component gives one */
	protected ACMessageService msgService;

	/** The output data object that buildAnalyticObject made */
	private OutputDataObject outputObject;

	public OutputHandler(List<ReadableContainer> containerList) {
		this(containerList, null);
	}

	public OutputHandler(List<ReadableContainer> containerList, ACMessageService msgService) {
		this.containerList = containerList;
		this.msgService = msgService;
	}

	/** Reads the model documents of the input containers. */
	public abstract void parseXML();

	/** Works out the fields of the model documents read. */
	public abstract void handleFields();

	/** Builds the output data object from the documents and fields. */
	public abstract OutputDataObject buildAnalyticObject();

	/** Writes the output of the data object to the writer's containers. */
	public abstract void writeOutput(OutputContainerWriter writer);

	/**
	 * Runs the steps in their order: reads the documents, works out their fields, builds the output data object and
	 * writes its output.
	 */
	public void process(OutputContainerWriter writer) {
		parseXML();
		handleFields();
		outputObject = buildAnalyticObject();
		writeOutput(writer);
	}

	public OutputDataObject getOutputObject() {
		return outputObject;
	}

	/** A reader of a container entry's UTF-8 text. */
	public static Reader newReader(InputStream in) {
		return new InputStreamReader(in, StandardCharsets.UTF_8);
	}
}
