/*
 * Wraps a repository file whose binary content holds a server definition as schedule-parameters
 * XML, and decodes it once at construction into a cached ServerDefinition. The static toXmlString
 * and toServerDefinition form a pair. The first writes one server node whose three simple children
 * carry the host, port and output directory, each tagged with an object type constant. The second
 * reads those children back by matching the same type strings. The getters read from a fresh copy
 * of the cached definition, so callers never receive the parsed object itself.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.jaxb.File;
import com.qualara.repository.schema.jaxb.HierarchyType;
import com.qualara.util.jaxb.JaxbHelper;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.List;

import javax.xml.bind.JAXBException;

/**
 * A Repository based {@link ServerDefinition}.  This implementation is storing and loading
 * information from a repository server.
 * 
 */
@Copyright("")
class RepositoryServerDefinitionImpl extends DefaultFileObject implements RepositoryServerDefinition {

    // values are specified during marshalling.
    private static final String SERVER_NODE_NAME = "Clementine server";
    /**
     * Reading matches on these object type strings, not on the display names, so changing one
     * stops toServerDefinition from reading files already stored with the old value.
     */
    private static final String SERVER_NODE_TYPE = "Clementine.Server";

    /**
     * The node names are only written for display; reading ignores them.
     */
    private static final String HOST_NODE_NAME   = "Host name";
    private static final String HOST_NODE_TYPE = "Clementine.Server.Host.Name";

    private static final String PORT_NODE_NAME   = "Port number";
    private static final String PORT_NODE_TYPE   = "Clementine.Server.Port.Number";

    private static final String OUTPUT_NODE_NAME = "Output directory";
    private static final String OUTPUT_NODE_TYPE = "Clementine.Server.Output.Directory";

    /**
     * Set once by the constructor; callers get copies through getServerDefinition.
     */
    private ServerDefinition serverDefiniton = null;

    public RepositoryServerDefinitionImpl(Repository repository, File file, boolean isLatestVersion) {
        super(repository, file, isLatestVersion, HierarchyType.SERVER);
        try {
            // The file title becomes the definition name, since the XML carries no name. Any
            // failure here surfaces as an IllegalArgumentException: a missing title or content,
            // malformed XML, or a port that cannot be parsed or is out of range.
            serverDefiniton = toServerDefinition(file.getTitle().getValue(), file.getBinaryContent().getContent());
        } catch (Exception e) {
            throw new IllegalArgumentException("The content of the file does not properly represent a Server Definition.");
        }
    }

    /* (non-Javadoc)
     *
     * @see com.qualara.repository.client.application.jaxws.RepositoryServerDefinition#getServerDefinition()
     */
    @Override
    public ServerDefinition getServerDefinition() {
        // cloneMe builds a new object on each call, so a caller's changes never reach the cached
        // definition.
        return serverDefiniton.cloneMe();
    }

    /* (non-Javadoc)
     *
     * @see com.qualara.repository.client.application.jaxws.RepositoryServerDefinition#getHostName()
     */
    @Override
    public String getHostName() {
        return getServerDefinition().getHostName();
    }

    /* (non-Javadoc)
     *
     * @see com.qualara.repository.client.application.jaxws.RepositoryServerDefinition#getPortNumber()
     */
    @Override
    public int getPortNumber() {
        return getServerDefinition().getPortNumber();
    }

    /* (non-Javadoc)
     *
     * @see com.qualara.repository.client.application.jaxws.RepositoryServerDefinition#getOutputPath()
     */
    @Override
    public String getOutputPath() {
        return getServerDefinition().getOutputPath();
    }

    /**
     * The port is written as its decimal string, for example 8080 becomes "8080", and
     * toServerDefinition turns it back with Integer.parseInt.
     */
    static String toXmlString(ServerDefinition serverDefinition) {

        // construct an in memory representation of the schedule parameters xml.
        com.qualara.execution.schema.jaxb.ScheduleParameters servDef = new com.qualara.execution.schema.jaxb.ScheduleParameters();

        com.qualara.execution.schema.jaxb.Node serverNode = new com.qualara.execution.schema.jaxb.Node();
        serverNode.setName(SERVER_NODE_NAME);
        serverNode.setObjectType(SERVER_NODE_TYPE);

        com.qualara.execution.schema.jaxb.Simple hostName = new com.qualara.execution.schema.jaxb.Simple();
        hostName.setDescription("The fully qualified name of the clementine server.");
        hostName.setName(HOST_NODE_NAME);
        hostName.setObjectType(HOST_NODE_TYPE);
        hostName.setValue(serverDefinition.getHostName());

        com.qualara.execution.schema.jaxb.Simple portNumber = new com.qualara.execution.schema.jaxb.Simple();
        portNumber.setDescription("The port number used to connect to the clementine server.");
        portNumber.setName(PORT_NODE_NAME);
        portNumber.setObjectType(PORT_NODE_TYPE);
        portNumber.setValue(Integer.toString(serverDefinition.getPortNumber()));

        com.qualara.execution.schema.jaxb.Simple output = new com.qualara.execution.schema.jaxb.Simple();
        output.setDescription("The server directory used to store stream generated output.");
        output.setName(OUTPUT_NODE_NAME);
        output.setObjectType(OUTPUT_NODE_TYPE);
        output.setValue(serverDefinition.getOutputPath());

        // toServerDefinition reads only the first node, so the server node must be the first
        // entry.
        servDef.getNode().add(serverNode);

        // The order of the children does not matter when reading, because they are matched by
        // object type.
        serverNode.getPredictiveServerOrJdbcOrOdbc().add(hostName);
        serverNode.getPredictiveServerOrJdbcOrOdbc().add(portNumber);
        serverNode.getPredictiveServerOrJdbcOrOdbc().add(output);

        StringWriter sw = new StringWriter();
        try {
            JaxbHelper.marshal(servDef, sw);
        } catch (Exception e) {
            throw new RuntimeException("Unable to generate XML for this ServerDefinition.", e);
        }

        return sw.toString();
    }

    /**
     * Returns a definition that holds only the name when there is no node or the node has no
     * children; host and output are then null and the port is 0.
     */
    static ServerDefinition toServerDefinition(String definitionName, byte[] xmlStringBytes) throws JAXBException {

        ServerDefinition toReturn = new ServerDefinition();
        toReturn.setDefinitionName(definitionName);

        // The bytes are decoded with the platform default charset.
        InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(xmlStringBytes));

        com.qualara.execution.schema.jaxb.ScheduleParameters serverDefinition = (com.qualara.execution.schema.jaxb.ScheduleParameters) JaxbHelper.unmarshal(com.qualara.execution.schema.jaxb.ScheduleParameters.class, isr);

        // extract the provided relevant information from the xml string that we store.
        if (serverDefinition == null || serverDefinition.getNode().isEmpty()) {
            return toReturn;
        }

        com.qualara.execution.schema.jaxb.Node serverDefNode = serverDefinition.getNode().get(0);
        List<Object> children = serverDefNode.getPredictiveServerOrJdbcOrOdbc();

        if (children.isEmpty()) {
            return toReturn;
        }

        // Unknown types are ignored, and if a type appears more than once the last one wins,
        // because each match overwrites the field.
        for (Object tmpObject : children) {

            if (tmpObject instanceof com.qualara.execution.schema.jaxb.Simple == false) {
                continue;
            }

            com.qualara.execution.schema.jaxb.Simple simp = (com.qualara.execution.schema.jaxb.Simple) tmpObject;
            String simpleType = simp.getObjectType();

            if (HOST_NODE_TYPE.equals(simpleType)) {
                toReturn.setHostName(simp.getValue());
            } else if (PORT_NODE_TYPE.equals(simpleType)) {
                // A non-numeric value throws NumberFormatException, and a value outside 0..65535
                // throws IllegalArgumentException from setPortNumber; both propagate to the
                // caller.
                toReturn.setPortNumber(Integer.parseInt(simp.getValue()));
            } else if (OUTPUT_NODE_TYPE.equals(simpleType)) {
                toReturn.setOutputPath(simp.getValue());
            }
        }

        return toReturn;
    }
}
