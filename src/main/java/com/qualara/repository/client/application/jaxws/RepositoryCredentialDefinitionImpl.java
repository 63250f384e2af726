package com.qualara.repository.client.application.jaxws;

import com.qualara.execution.schema.jaxb.Node;
import com.qualara.execution.schema.jaxb.Password;
import com.qualara.execution.schema.jaxb.ScheduleParameters;
import com.qualara.execution.schema.jaxb.Simple;
import com.qualara.repository.Copyright;
import com.qualara.repository.schema.jaxb.File;
import com.qualara.repository.schema.jaxb.HierarchyType;
import com.qualara.repository.schema.jaxb.MimeType;
import com.qualara.util.jaxb.JaxbHelper;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.List;

import javax.xml.bind.JAXBException;

/**
 * This is package private - visibility--should not be used
 * outside of this package.
 *
 */
@Copyright("\r\n" + 
        "\r\n" + 
        "Licensed Materials - Property of IBM\r\n" + 
        "\r\n" + 
        "IBM SPSS Products: Collaboration and Deployment Services\r\n" + 
        "\r\n" + 
        "© Copyright IBM Corp. 2000, 2016\r\n" + 
        "\r\n" + 
        "US Government Users Restricted Rights - Use, duplication or disclosure " + 
        "restricted by GSA ADP\r\n" + 
        "Schedule Contract with IBM Corp.\r\n" + 
        "\r\n" + 
        "")
class RepositoryCredentialDefinitionImpl 
extends DefaultFileObject implements RepositoryCredentialDefinition {
	
	private static final String CREDENTIAL_NODE_NAME = "Server credentials"; 
	private static final String CREDENTIAL_NODE_TYPE = "Credentials"; 
	private static final String USERNAME_NODE_NAME = "Username"; 
	private static final String USERNAME_NODE_TYPE = "Credentials.Username"; 
	private static final String PASSWORD_NODE_NAME = "Password"; 
	private static final String PASSWORD_NODE_TYPE = "Credentials.Password"; 
	
	private CredentialDefinition credentialDefintion; 
	
	/**
	 * Shared mutable JAXB object whose value is set once in the static block; anything that
	 * changes it affects every user.
	 */
	static final MimeType MIME_TYPE = new MimeType();
	static {
		MIME_TYPE.setValue("application/x-vnd.spss-credentials");
	}
	
	
	/**
	 * Public Constructor. This builds a <code>CredentialDefinition</code>
	 * directly from the <code>File</code> payload.
	 * 
	 * @param repository The repository the file belongs to.
	 * @param file The wrapped <code>File</code> containing a credential definition.
	 * @param isLatestVersion Whether the file is the latest version.
	 * @throws IllegalArgumentException if the file content cannot be read as a credential definition.
	 */
	public RepositoryCredentialDefinitionImpl(Repository repository, File file, 
												boolean isLatestVersion) {
		// The parent constructor runs before parsing, so a file whose content fails to parse still
		// triggers the parent's setup before the exception is raised.
		super(repository,file,isLatestVersion,HierarchyType.CREDENTIAL);
	 	try {
			// Any failure here, including a missing title, path or binary content, is reported as
			// the same IllegalArgumentException and the cause is dropped.
			credentialDefintion = 
				toCredentialDefinition(file.getTitle().getValue(), file.getResourcePath().getValue(), file.getBinaryContent().getContent()); 
		}
		catch (Exception e) {
			throw 
				new IllegalArgumentException("The content of the file does not properly represent a Credential Definition.");
		}
	}
	
//--------------------------------------------
	
	/**
	 * Retrieve the <code>CredentialDefinition</code> payload
	 * that is wrapped by this facade. This encapsulates a UserName
	 * and Password data.
	 * 
	 * @return CredentialDefinition which is wrapped by this file facade.
	 */
	public CredentialDefinition getCredentialDefinition() {
		return credentialDefintion; 
	}
	
	/**
	 * Delegates to the wrapped single-element  
	 * <code>get/setUserName</code> data.
	 * 
	 * @return The wrapped single-element <code>UserName</code><em>text data.</em>
	 */
	public String getUserName() {
		return getCredentialDefinition().getUserName();
	}
	
	
	/**
	 * Delegates to the wrapped single-element  
	 * <code>get/setPassword</code> data.
	 * 
	 * @return The wrapped single-element <code>Password</code><em>text data.</em>
	 */
	public String getPassword() {
		return getCredentialDefinition().getPassword();
	}
//--------------------------------------------
	
	
	

	/** 
	 * Describes a credential definition as an XML String.
	 * 
	 * @param credentialDefinition
	 * @return XML representation.
	 */
	static String toXmlString(CredentialDefinition credentialDefinition) {
        
        // The stored form reuses the schedule-parameters schema: one node whose children are a
        // Simple holding the user name and a Password holding the password.
        ScheduleParameters credDef = new ScheduleParameters();
        Node credNode = new Node();
        credNode.setName(CREDENTIAL_NODE_NAME);
        credNode.setObjectType(CREDENTIAL_NODE_TYPE);
        
        Simple userName = new Simple();
        userName.setDescription("The name of the user associated with this credential definition.");
        userName.setName(USERNAME_NODE_NAME);
        userName.setObjectType(USERNAME_NODE_TYPE);
        userName.setValue(credentialDefinition.getUserName());
        
        Password password = new Password();
        password.setDescription("The password of the user associated with this credential definition.");
        password.setName(PASSWORD_NODE_NAME);
        password.setObjectType(PASSWORD_NODE_TYPE);
        password.setValue(credentialDefinition.getPassword());
        
        // toCredentialDefinition reads the first node and matches children by type and object
        // type, so these names and types must stay in step with that parser.
        credDef.getNode().add(credNode);
        credNode.getPredictiveServerOrJdbcOrOdbc().add(userName);
        credNode.getPredictiveServerOrJdbcOrOdbc().add(password);
        
        StringWriter sw = new StringWriter();
        try {
            JaxbHelper.marshal(credDef, sw);
        } catch (Exception e) {
        	// Marshalling failure is rethrown unchecked with its cause kept, so callers need no
        	// checked-exception handling.
        	throw new RuntimeException("Unable to generate XML for this ServerDefinition.",e);
        }
        
        return sw.toString();
    }

	/**
	 * Describes an XML payload (stored in a file) as
	 * a Serializable POJO.
	 * 
	 * @param definitionName
	 * @param xmlStringBytes
	 * @return POJO representation of the XML payload.
	 */
	public static CredentialDefinition toCredentialDefinition(String definitionName, byte [] xmlStringBytes) throws JAXBException {
		CredentialDefinition toReturn = new CredentialDefinition();
		
		toReturn.setDefinitionName(definitionName);
		
		InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(xmlStringBytes));
        ScheduleParameters serverDefinition = 
        	(ScheduleParameters)JaxbHelper.unmarshal(ScheduleParameters.class, isr);
        
        
        // A payload with no node yields a definition that carries only its name, with user name
        // and password left unset.
        if (serverDefinition == null || serverDefinition.getNode().isEmpty())
        	return toReturn; 
        
        // Only the first node is read; any further nodes in the payload are ignored.
        Node serverDefNode = (Node)serverDefinition.getNode().get(0); 
        List<Object> children = serverDefNode.getPredictiveServerOrJdbcOrOdbc();
        
        if (children.isEmpty()) {
        	return toReturn; 
        }
        else {
            // Children are matched by Java type, and a Simple counts only when its object type is
            // the user-name type, so Simple elements of other types are skipped without output.
            for (Object tmpObject : children) {
               if (tmpObject instanceof Simple) {
        	      Simple simp = (Simple)tmpObject;
                  String simpleType = simp.getObjectType(); 
                  
                  if (USERNAME_NODE_TYPE.equals(simpleType)) {
 	                  toReturn.setUserName(simp.getValue());
                  }
               }
               else if (tmpObject instanceof Password) {
        	       Password password = (Password)tmpObject;
                   if (password != null)
 	                  toReturn.setPassword(password.getValue());
               }
               else {
            	   System.out.println("Password not returned...");
               }
            }
        }

        return toReturn;
	}
	
	
	/**
	 * Describes an XML payload as a credential definition and sets its path.
	 * 
	 * @param definitionName
	 * @param definitionPath
	 * @param xmlStringBytes
	 * @return
	 * @throws JAXBException
	 */
	public static CredentialDefinition toCredentialDefinition(String definitionName, String definitionPath, byte [] xmlStringBytes) 
		 throws JAXBException{
		// Reuses the two-argument parser and then records the resource path, so the path is set
		// even when the XML holds no node.
		CredentialDefinition cd = toCredentialDefinition(definitionName,xmlStringBytes);
		cd.setDefinitionPath(definitionPath);
		return cd; 
	}
	
	
}
