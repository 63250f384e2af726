/*
 * Loads a TCM model from a container. If the container holds TCMGraph.json, it reads
 * TSDPOutput.json, then StatXML.xml, then the graph. StatXML is read after TSDPOutput because the
 * StatXML parser needs the TSDPOutput to finish setting up. When there is no graph entry, parse
 * returns false and leaves every field null.
 */
package com.qualara.ac.tcm;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.utilities.io.IOUtils;

import org.apache.log4j.Logger;

public class TCMXMLParser {
    private static final Logger log = Logger.getLogger(TCMXMLParser.class);

    private ReadableContainer pmmlContainer;
    private StatXMLParser statXML;
    private TargetPredictorGraph graph;
    private TSDPOutput tsdpOutput;

    public TCMXMLParser() {

    }

    public TCMXMLParser(ReadableContainer inputContainer) {
        parse(inputContainer);
    }

    /**
     * Returns true only when the graph entry exists. Once it does, a missing TSDPOutput or StatXML
     * entry throws ACException instead of returning.
     */
    public boolean parse(ReadableContainer inputContainer) {
        boolean result = false;
        inputContainer.open();

        // If the given container contains TCMGraph, return true.
        ContainerReadEntry entry = inputContainer.getEntry(Constant.TCM_Graph + ".json");
        if (entry != null) {
            // The stored reference is the same container that is closed at the end of this method.
            pmmlContainer = inputContainer;
            result = true;

            // TSDPOutput
            entry = inputContainer.getEntry("TSDPOutput.json");
            if (entry == null) {
                log.error("The TSDPOutput is missing.");
                throw new ACException(Messages.INVALID_INPUT_CONTAINER);
            }
            tsdpOutput = new TSDPOutput(entry.getData());

            // StatXML
            entry = inputContainer.getEntry("StatXML.xml");
            if (entry == null) {
                log.error("The StatXML is missing.");
                throw new ACException(ACMessages.STATXML_NOT_EXISTING);
            }
            // The constructor parses the stream before setTsdpOutput is called; this order is
            // required because setTsdpOutput reads the parsed VarList.
            statXML = new StatXMLParser(entry.getData());
            statXML.setTsdpOutput(tsdpOutput);

            // TCM Graph
            entry = inputContainer.getEntry(Constant.TCM_Graph + ".json");
            if (entry == null) {
                log.error("The TCMGraph is missing.");
                throw new ACException(Messages.TCMGRAPH_NOT_EXISTING);
            }
            graph = new TargetPredictorGraph();
            graph.fromJSON(entry.getData());

        }
        // Runs on both the true and false outcomes, so the container is closed on every normal
        // return.
        IOUtils.close(inputContainer);

        return result;
    }

    public ReadableContainer getPmmlContainer() {
        return pmmlContainer;
    }

    public StatXMLParser getStatXML() {
        return statXML;
    }

    public TargetPredictorGraph getGraph() {
        return graph;
    }

    public TSDPOutput getTsdpOutput() {
        return tsdpOutput;
    }

}
