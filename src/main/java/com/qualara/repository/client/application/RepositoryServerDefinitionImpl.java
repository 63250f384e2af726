/*
 * Wraps a repository file whose binary content is XML describing a server (host name, port and
 * output directory) and exposes it as a ServerDefinition. The constructor parses the file title
 * and content once through toServerDefinition and keeps the result. Each getter then works from
 * what cloneMe returns for that stored definition. toXmlString is the reverse path: it builds a
 * ScheduleParameters tree with one Node holding three Simple items and marshals it with Castor,
 * and RepositoryUtils stores the result as file content. Writing and reading stay in step only
 * through the shared TYPE constants.
 */
package com.qualara.repository.client.application;

import com.qualara.execution.xml.Node;
import com.qualara.execution.xml.NodeItem;
import com.qualara.execution.xml.ScheduleParameters;
import com.qualara.execution.xml.Simple;
import com.qualara.repository.Copyright;
import com.qualara.repository.schema.File;
import com.qualara.repository.schema.types.HierarchyType;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Analytics Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
@Deprecated
class RepositoryServerDefinitionImpl extends DefaultFileObject implements RepositoryServerDefinition
{
    /**
     * The NAME constants and SERVER_NODE_TYPE are only written into the XML as labels. Parsing
     * matches child items by HOST, PORT and OUTPUT types alone, so changing one of those three
     * values stops files written with the old value from being read.
     */
    private static final String SERVER_NODE_NAME  = "Clementine server";
    private static final String SERVER_NODE_TYPE  = "Clementine.Server";
    private static final String HOST_NODE_NAME    = "Host name";
    private static final String HOST_NODE_TYPE    = "Clementine.Server.Host.Name";
    private static final String PORT_NODE_NAME    = "Port number";
    private static final String PORT_NODE_TYPE    = "Clementine.Server.Port.Number";
    private static final String OUTPUT_NODE_NAME  = "Output directory";
    private static final String OUTPUT_NODE_TYPE  = "Clementine.Server.Output.Directory";

    /**
     * Assigned once in the constructor. If parsing fails the constructor throws, so a constructed
     * instance always holds the non-null result of toServerDefinition here.
     */
    private ServerDefinition serverDefiniton = null;

    public RepositoryServerDefinitionImpl(Repository repository, File file)
    {
        super(repository, file, HierarchyType.SERVER);

        try
        {
            // A null title or content, XML that does not unmarshal, a missing first node, or a
            // non-numeric port all end in the catch below.
            serverDefiniton = toServerDefinition(file.getTitle().getValue(),
                                                 file.getBinaryContent().getContent());
        }
        catch (Exception e)
        {
            // The caught exception is not attached as the cause, so callers see only this
            // IllegalArgumentException and its message.
            throw new IllegalArgumentException("The content of the file does not properly represent a Server Definition.");
        }
    }

    /*
     * @see com.qualara.repository.client.application.RepositoryServerDefinition#getServerDefinition()
     */
    public ServerDefinition getServerDefinition()
    {
        // Callers receive what cloneMe returns rather than the field itself. The three convenience
        // getters below each go through here, so every one of them calls cloneMe once.
        return serverDefiniton.cloneMe();
    }

    /*
     * @see com.qualara.repository.client.application.RepositoryServerDefinition#getHostName()
     */
    public String getHostName()
    {
        return getServerDefinition().getHostName();
    }

    /*
     * @see com.qualara.repository.client.application.RepositoryServerDefinition#getPortNumber()
     */
    public int getPortNumber()
    {
        return getServerDefinition().getPortNumber();
    }

    /*
     * @see com.qualara.repository.client.application.RepositoryServerDefinition#getOutputPath()
     */
    public String getOutputPath()
    {
        return getServerDefinition().getOutputPath();
    }

    /**
     * Produces the XML kept as a server definition file's content: one Node typed as a server with
     * three NodeItems, each wrapping a Simple for the host name, the port and the output path.
     * Parsing does not depend on the order the items are added.
     */
    static String toXmlString(ServerDefinition serverDefinition)
    {
        ScheduleParameters servDef = new ScheduleParameters();
        Node serverNode = new Node();
        {
            serverNode.setName(SERVER_NODE_NAME);
            serverNode.setObjectType(SERVER_NODE_TYPE);
            Simple hostName = new Simple();
            hostName.setDescription("The fully qualified name of the clementine server.");
            hostName.setName(HOST_NODE_NAME);
            hostName.setObjectType(HOST_NODE_TYPE);
            hostName.setValue(serverDefinition.getHostName());
            Simple portNumber = new Simple();
            portNumber.setDescription("The port number used to connect to the clementine server.");
            portNumber.setName(PORT_NODE_NAME);
            portNumber.setObjectType(PORT_NODE_TYPE);
            // The port is stored as decimal text and read back with Integer.parseInt, so 8080
            // becomes "8080" and then 8080 again.
            portNumber.setValue(Integer.toString(serverDefinition.getPortNumber()));
            Simple output = new Simple();
            output.setDescription("The server directory used to store stream generated output.");
            output.setName(OUTPUT_NODE_NAME);
            output.setObjectType(OUTPUT_NODE_TYPE);
            output.setValue(serverDefinition.getOutputPath());
            servDef.addNode(serverNode);
            NodeItem hostNode = new NodeItem();
            hostNode.setSimple(hostName);
            NodeItem portNode = new NodeItem();
            portNode.setSimple(portNumber);
            NodeItem outputNode = new NodeItem();
            outputNode.setSimple(output);
            serverNode.addNodeItem(hostNode);
            serverNode.addNodeItem(portNode);
            serverNode.addNodeItem(outputNode);
        }
        StringWriter sw = new StringWriter();
        try
        {
            // Any marshalling or validation failure is rethrown unchecked with the cause attached,
            // so callers need no throws clause.
            servDef.marshal(sw);
        }
        catch (Exception e)
        {
            throw new RuntimeException("Unable to generate XML for this ServerDefinition.", e);
        }
        return sw.toString();
    }

    /**
     * Rebuilds a ServerDefinition from bytes written by toXmlString. The definition name comes
     * from the file title rather than the XML. A child without a Simple, or with an unknown type,
     * is skipped, and the matching field stays as a new ServerDefinition leaves it.
     */
    static ServerDefinition toServerDefinition(String definitionName, byte[] xmlStringBytes)
        throws MarshalException, ValidationException
    {
        ServerDefinition toReturn = new ServerDefinition();
        toReturn.setDefinitionName(definitionName);
        // No charset is given, so the bytes are decoded with the platform default, the same one
        // getBytes() uses when RepositoryUtils encodes them.
        InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(xmlStringBytes));
        ScheduleParameters serverDefinition = ScheduleParameters.unmarshalScheduleParameters(isr);
        // Only the first Node is consulted; any further Nodes in the document are ignored.
        Node serverDefNode = serverDefinition.getNode((int)0);
        NodeItem[] children = serverDefNode.getNodeItem();
        for(int i = 0; i < children.length; i ++)
        {
            Simple simp = children[i].getSimple();
            if (simp != null)
            {
                String simpleType = simp.getObjectType();
                // Host and output are copied as text, while the port goes through
                // Integer.parseInt, which throws NumberFormatException for text such as "80a". If
                // a type appears twice, the later item overwrites the earlier one.
                if (HOST_NODE_TYPE.equals(simpleType))
                    toReturn.setHostName(simp.getValue());
                else
                if (PORT_NODE_TYPE.equals(simpleType))
                    toReturn.setPortNumber(Integer.parseInt(simp.getValue()));
                else
                if (OUTPUT_NODE_TYPE.equals(simpleType))
                    toReturn.setOutputPath(simp.getValue());
            }
        }
        return toReturn;
    }

}
