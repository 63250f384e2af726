package com.qualara.ac.tcm;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Loads a TCM model from a container: the TSDPOutput, the StatXML, and the target/predictor graph.
 */
public class TCMXMLParser {

	private final static Logger log = LogManager.getLogger(TCMXMLParser.class);
	
	private ReadableContainer pmmlContainer;
	private StatXMLParser statXML;
	private TargetPredictorGraph graph;
	private TSDPOutput tsdpOutput;

	/**
	 * Creates a new instance of <code>TCMXMLParser</code>.
	 */
	public TCMXMLParser(){
		// nothing to do 
	}
	
	/**
	 * Creates a new instance of <code>TCMXMLParser</code>.
	 * @param inputContainer the container of PMML.
	 */
	public TCMXMLParser(ReadableContainer inputContainer){
		parse(inputContainer);
	}
	
	/**
	 * Parses the TCM PMML.
	 * @param inputContainer the container of TCM PMML.
	 * @return TRUE will be returned when a TCM PMML is parsed.
	 * 		   FALSE will be returned, otherwise. 
	 */
	public boolean parse(final ReadableContainer inputContainer){
		
		boolean result = false;
		
		inputContainer.open();

		// A TCMGraph.json entry marks the container as a TCM model. Without it nothing is read and
		// false is returned.
		ContainerReadEntry entry = inputContainer.getEntry("TCMGraph.json");
		
		if(entry != null){
			// Retrieve TCM PMML
			pmmlContainer = inputContainer;

			// get TSDPOutput, needed by StatXML
			entry = inputContainer.getEntry("TSDPOutput.json");

			if (entry == null) {
				String errMsg = "The TSDPOutput is missing.";
				log.error(errMsg);

				throw new ACException(Messages.INVALID_INPUT_CONTAINER);
			}

			// TSDPOutput must be read before the StatXML parser is set up, because setTsdpOutput
			// uses it to resolve the value, dimension and metric fields.
			tsdpOutput = new TSDPOutput(entry.getData());
			
			// get StatXML
			entry = inputContainer.getEntry("StatXML.xml");
			
			if(entry == null){
				String errMsg = "The StatXML is missing.";
				log.error(errMsg);
	            
	            throw new ACException(ACMessages.STATXML_NOT_EXISTING);
			}

			// setTsdpOutput needs the variable list, so it can only run once parsing has finished.
			statXML = new StatXMLParser(entry.getData());
			statXML.setTsdpOutput(tsdpOutput);

			// get TCM graph
			entry = inputContainer.getEntry("TCMGraph.json");

			if (entry == null) {
				String errMsg = "The TCMGraph is missing.";
				log.error(errMsg);

				throw new ACException(Messages.TCMGRAPH_NOT_EXISTING);
			}

			graph = new TargetPredictorGraph();
			graph.fromJSON(entry.getData());
			result = true;
		}

		// Close the readable container
		IOUtils.close(new Closeable[]{inputContainer});
		
		return result;
	}

	/**
	 * Gets the container of TCM PMML.
	 * @return the container of TCM PMML.
	 */
	public ReadableContainer getPmmlContainer() {
		return pmmlContainer;
	}
	
	/**
	 * Gets the StatXML.
	 * @return the StatXML.
	 */
	public StatXMLParser getStatXML() {
		return statXML;
	}
	
	/**
	 * Gets the TCM graph.
	 * @return the TCM graph.
	 */
	public TargetPredictorGraph getGraph() {
		return graph;
	}
	
	/**
	 * Gets the TSDPOutput.
	 * @return the TSDPOutput.
	 */
	public TSDPOutput getTsdpOutput() {
		return tsdpOutput;
	}
}
