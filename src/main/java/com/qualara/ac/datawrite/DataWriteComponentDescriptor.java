/*
 * Declares the data writer's identity strings and the parameters it accepts, and its name
 * constants are the keys the component's init uses to look those parameters up, so renaming a
 * constant changes both sides at once. getSupportedParameters builds a fresh list on each call:
 * the destination string, the data model destination and output stream id strings, and a writer
 * struct. The entries that init treats as possibly absent carry an extra true flag.
 */
package com.qualara.ac.datawrite;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.expectedparams.AnyStructParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

import java.util.ArrayList;
import java.util.List;

/** Data Writer component descriptor. */
public class DataWriteComponentDescriptor implements ComponentDescriptor {

	/** Destination file parameter name. */
	public static final String DESTINATION_FILE_PARAMETER = "dataDestination";
	/** Destination data model file parameter name. */
	public static final String DESTINATION_DM_FILE_PARAMETER = "dataModelDestination";
	/** Output Stream id parameter name. */
	public static final String OUTPUT_STREAM_ID = "output_stream_id";
	/** Config parameter. */
	public static final String CONFIG = "config";
	/** Class parameter. */
	public static final String CLASS = "class";
	/** Writer parameter. */
	public static final String WRITER = "writer";

	/** {@inheritDoc} */
	@Override
	public String getComponentId() {
		return "datawrite";
	}

	/** {@inheritDoc} */
	@Override
	public String getModuleId() {
		return "datawrite";
	}
	/** {@inheritDoc} */
	@Override
	public String getDescription() {
		return "Data Writer component";
	}
	/** {@inheritDoc} */
	@Override
	public String getVendor() {
		return "Acme Analytics";
	}
	/** {@inheritDoc} */
	@Override
	public String getCopyright() {
		return "(c) Copyright Acme Analytics 2012";
	}
	/** {@inheritDoc} */
	@Override
	public String getVersion() {
		return "0.0.1";
	}

	/** {@inheritDoc} */
	@Override
	public Parameters getSupportedParameters() {
		List<Parameter> supportedParameters = new ArrayList<Parameter>();
		supportedParameters.add(new ExpectParam(
				DESTINATION_FILE_PARAMETER, new ExpectStringParam()));
		supportedParameters.add(new ExpectParam(
				DESTINATION_DM_FILE_PARAMETER, new ExpectStringParam(), true));
		supportedParameters.add(new ExpectParam(
				OUTPUT_STREAM_ID, new ExpectStringParam(), true));
		// The writer struct nests its own expectations: class is a string that init instantiates
		// reflectively. Config takes any struct with no fixed members, because init passes its raw
		// value to the writer as Properties.
		supportedParameters.add(new ExpectParam(WRITER, new ExpectStructParam(
				new Parameter[] { new ExpectParam(CLASS,
						new ExpectStringParam()),
						new ExpectParam(CONFIG,
								new AnyStructParam(new Parameter[] {}), true) })));
		return new Parameters(supportedParameters);
	}
}
