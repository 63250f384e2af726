package com.qualara.repository.client.application;

import com.qualara.execution.xml.Node;
import com.qualara.execution.xml.NodeItem;
import com.qualara.execution.xml.Password;
import com.qualara.execution.xml.ScheduleParameters;
import com.qualara.execution.xml.Simple;
import com.qualara.repository.Copyright;
import com.qualara.repository.schema.File;
import com.qualara.repository.schema.MimeType;
import com.qualara.repository.schema.types.HierarchyType;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * Default implementation of IBM SPSS Collaboration and Deployment Services Repository Credential Definition resource.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
@Deprecated
class RepositoryCredentialDefinitionImpl extends DefaultFileObject implements RepositoryCredentialDefinition {

    /** The Constant CREDENTIAL_NODE_NAME defines the name of host credential node. */
    private static final String CREDENTIAL_NODE_NAME = "Server credentials";

    /** The Constant CREDENTIAL_NODE_TYPE defines host credential node type. */
    private static final String CREDENTIAL_NODE_TYPE = "Credentials";

    /** The Constant USERNAME_NODE_NAME defines user name node name. */
    private static final String USERNAME_NODE_NAME = "Username";

    /** The Constant USERNAME_NODE_TYPE defines user name node type. */
    private static final String USERNAME_NODE_TYPE = "Credentials.Username";

    /** The Constant PASSWORD_NODE_NAME defines password node name. */
    private static final String PASSWORD_NODE_NAME = "Password";

    /** The Constant PASSWORD_NODE_TYPE defines password node type. */
    private static final String PASSWORD_NODE_TYPE = "Credentials.Password";

    private CredentialDefinition credentialDefintion;

    static final MimeType MIME_TYPE;

    static {
        MIME_TYPE = new MimeType();
        MIME_TYPE.setValue("application/x-vnd.spss-credentials");
    }

    /**
     * Constructs a <code>RepositoryCredentialDefinitionImpl</code> object.
     * 
     * @param file
     *            the serialized IBM SPSS Collaboration and Deployment Services Repository Credential Definition.
     * @throws IllegalArgumentException
     *             the given file object does not represent an IBM SPSS Collaboration and Deployment Services Repository
     *             Credential
     */
    public RepositoryCredentialDefinitionImpl(Repository repository, File file) {
        super(repository, file, HierarchyType.CREDENTIAL);
        try {
            // The title becomes the definition name and the resource path becomes the definition
            // path. Any failure, including a missing title, path or content, is turned into an
            // IllegalArgumentException, and the original cause is dropped.
            this.credentialDefintion = toCredentialDefinition(file.getTitle().getValue(), file.getResourcePath()
                    .getValue(), file.getBinaryContent().getContent());
        } catch (Exception e) {
            throw new IllegalArgumentException(
                    "The content of the file does not properly represent a Credential Definition.");
        }
    }

    /**
     * Gets definition of this Credential Definition resource.
     * 
     * @return the credential definition
     */
    @Override
    public CredentialDefinition getCredentialDefinition() {
        return this.credentialDefintion;
    }

    /**
     * Gets the user name from this Credential definition.
     * 
     * @return the user name
     */
    @Override
    public String getUserName() {
        return this.getCredentialDefinition().getUserName();
    }

    /**
     * Gets the password from this Credential definition.
     * 
     * @return the password
     */
    @Override
    public String getPassword() {
        return this.getCredentialDefinition().getPassword();
    }

    /**
     * Gets String representation of credential definition.
     * 
     * @param credentialDefinition
     *            the user-friendly representation of an IBM SPSS Collaboration and Deployment Services Repository
     *            Credential Definition.
     * @return String representation of credential definition
     */
    static String toXmlString(CredentialDefinition credentialDefinition) {
        // The layout is one Credentials node holding a Simple item with the user name, followed by
        // a Password item. toCredentialDefinition reads this same layout back, so the node types
        // must stay matched between the two methods.
        ScheduleParameters credDef = new ScheduleParameters();

        // create a Node to contain the Username and Password nodes
        Node credNode = new Node();
        credNode.setName(CREDENTIAL_NODE_NAME);
        credNode.setObjectType(CREDENTIAL_NODE_TYPE);

        // create Simple Username node
        Simple userName = new Simple();
        userName.setDescription("The name of the user associated with this credential definition.");
        userName.setName(USERNAME_NODE_NAME);
        userName.setObjectType(USERNAME_NODE_TYPE);
        userName.setValue(credentialDefinition.getUserName());

        // create Password node
        Password password = new Password();
        password.setDescription("The password of the user associated with this credential definition.");
        password.setName(PASSWORD_NODE_NAME);
        password.setObjectType(PASSWORD_NODE_TYPE);
        password.setValue(credentialDefinition.getPassword());

        credDef.addNode(credNode);

        NodeItem userNode = new NodeItem();
        userNode.setSimple(userName);

        NodeItem passNode = new NodeItem();
        passNode.setPassword(password);

        credNode.addNodeItem(userNode);
        credNode.addNodeItem(passNode);

        StringWriter sw = new StringWriter();
        try {
            // A marshalling failure is rethrown unchecked, with the original exception as its
            // cause.
            credDef.marshal(sw);
        } catch (Exception e) {
            throw new RuntimeException("Unable to generate XML for this ServerDefinition.", e);
        }

        return sw.toString();
    }

    /**
     * Gets user-friendly representation of an IBM SPSS Collaboration and Deployment Services Repository Credential
     * Definition.
     * 
     * @param definitionName
     *            name of the credential definition.
     * @param xmlStringBytes
     *            the serialized IBM SPSS Collaboration and Deployment Services Repository Credential Definition.
     * @return user-friendly representation of an IBM SPSS Collaboration and Deployment Services Repository Credential
     *         Definition
     * @throws MarshalException
     *             when the parsing is wrong
     * @throws ValidationException
     *             when the validation is wrong
     */
    public static CredentialDefinition toCredentialDefinition(String definitionName, byte[] xmlStringBytes)
            throws MarshalException, ValidationException {

        CredentialDefinition toReturn = new CredentialDefinition();

        toReturn.setDefinitionName(definitionName);

        // The bytes are decoded with the platform default charset, because no charset is given
        // here.
        InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(xmlStringBytes));

        ScheduleParameters serverDefinition = ScheduleParameters.unmarshalScheduleParameters(isr);

        // Only the first node is read, and any further nodes are ignored. If there are no nodes,
        // the call fails, and the constructor reports that as an IllegalArgumentException.
        Node serverDefNode = serverDefinition.getNode(0);

        NodeItem[] children = serverDefNode.getNodeItem();

        // Item order does not matter here. A Simple item sets the user name only when its type is
        // "Credentials.Username". Any other item is treated as a possible password, and if the
        // same kind of item appears more than once, the last one wins. An item that is neither
        // kind only prints a message, so the user name or password can stay unset.
        for (int i = 0; i < children.length; i++) {
            Simple simp = children[i].getSimple();
            if (simp != null) {
                String simpleType = simp.getObjectType();
                if (USERNAME_NODE_TYPE.equals(simpleType)) {
                    toReturn.setUserName(simp.getValue());
                }
            } else {
                Password password = children[i].getPassword();
                if (password != null) {
                    toReturn.setPassword(password.getValue());
                } else {
                    System.out.println("Password not returned...");
                }
            }
        }

        return toReturn;
    }

    /**
     * Gets user-friendly representation of an IBM SPSS Collaboration and Deployment Services Repository Credential
     * Definition.
     * 
     * @param definitionName
     *            name of the credential definition.
     * @param definitionPath
     *            Repository path, including definition name, to corresponding IBM SPSS Collaboration and Deployment
     *            Services Repository resource.
     * @param xmlStringBytes
     *            the serialized IBM SPSS Collaboration and Deployment Services Repository Credential Definition.
     * @return user-friendly representation of an IBM SPSS Collaboration and Deployment Services Repository Credential
     *         Definition
     * @throws MarshalException
     *             when the parsing is wrong
     * @throws ValidationException
     *             when the validation is wrong
     */
    public static CredentialDefinition toCredentialDefinition(String definitionName, String definitionPath,
            byte[] xmlStringBytes) throws MarshalException, ValidationException {
        // The path is set after parsing, so a parse failure leaves nothing partly built for the
        // caller.
        CredentialDefinition cd = toCredentialDefinition(definitionName, xmlStringBytes);
        cd.setDefinitionPath(definitionPath);
        return cd;
    }
}
