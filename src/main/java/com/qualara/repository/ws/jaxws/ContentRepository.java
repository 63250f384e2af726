package com.qualara.repository.ws.jaxws;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The content repository web-service port: one method per operation, its parameters and result the elements of
 * the operation's request and response wrappers in com.qualara.repository.schema.jaxb.remote.
 */
@WebService(name = "ContentRepository", targetNamespace = "http://xml.qualara.com/repository/wsdl")
public interface ContentRepository {

    @WebMethod
    @RequestWrapper(localName = "applyTransferPolicy", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.ApplyTransferPolicy")
    @ResponseWrapper(localName = "applyTransferPolicyResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.ApplyTransferPolicyResponse")
    void applyTransferPolicy(
        @WebParam(name = "TransferIdentifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TransferIdentifier transferIdentifier,
        @WebParam(name = "CompositeTransferPolicy", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.CompositeTransferPolicy compositeTransferPolicy) throws RepositoryException, ResourceAuthorizationException;

    /**
     * Takes only a TransferIdentifier, the type that transferResource and promoteResource return.
     * Its sole declared fault is RepositoryException, so a failure reaches the client as that
     * fault, or as a generic SOAP fault for an unchecked exception.
     */
    @WebMethod
    @RequestWrapper(localName = "cancelTransfer", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CancelTransfer")
    @ResponseWrapper(localName = "cancelTransferResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CancelTransferResponse")
    void cancelTransfer(
        @WebParam(name = "TransferIdentifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TransferIdentifier transferIdentifier) throws RepositoryException;

    /**
     * The parent is sent under the element name ParentIdentificationSpecifier, followed by Options
     * and AccessControlList, all in the schema namespace, and the response is empty. The wrapper
     * bean named in className needs a property for each of these element names, so that class and
     * this parameter list must change together. Besides RepositoryException, it declares the
     * authorization, not-found and database faults, and each arrives at the client as its own
     * fault type.
     */
    @WebMethod
    @RequestWrapper(localName = "cascadePermissions", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CascadePermissions")
    @ResponseWrapper(localName = "cascadePermissionsResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CascadePermissionsResponse")
    void cascadePermissions(
        @WebParam(name = "ParentIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier,
        @WebParam(name = "Options", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.Options options,
        @WebParam(name = "AccessControlList", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.AccessControlList accessControlList) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Takes a TargetParent and a Source, the same pair moveResource takes, but unlike moveResource
     * it returns an IdentificationSpecifier element. Its declared faults match moveResource's
     * exactly, including ResourceAlreadyExistsException, so a client can share fault handling
     * between the two.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "copyResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CopyResource")
    @ResponseWrapper(localName = "copyResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CopyResourceResponse")
    com.qualara.repository.schema.jaxb.IdentificationSpecifier copyResource(
        @WebParam(name = "TargetParent", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TargetParent targetParent,
        @WebParam(name = "Source", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.Source source) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * The result is a plain string in an unqualified element named identifier; the empty
     * targetNamespace means it carries no namespace inside the response wrapper. The same element
     * name and String type form deleteCustomProperty's input and updateCustomProperty's result.
     * This and updateCustomProperty are the two operations that declare
     * CustomPropertyDefinitionException.
     */
    @WebMethod
    @WebResult(name = "identifier", targetNamespace = "")
    @RequestWrapper(localName = "createCustomProperty", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CreateCustomProperty")
    @ResponseWrapper(localName = "createCustomPropertyResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CreateCustomPropertyResponse")
    String createCustomProperty(
        @WebParam(name = "CustomProperty", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.CustomProperty customProperty) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, CustomPropertyDefinitionException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Its parameters and declared faults are identical to createResourcePropagate's: a parent, a
     * ResourceSpecifier, and a VersionSpecifier sent under PropagateVersionSpecifier. Only the
     * operation and wrapper names differ, so on the wire the two are told apart solely by the
     * request wrapper element. createOrAddResourceByMTOM adds a binary payload to these same three
     * parameters.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "createOrAddResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CreateOrAddResource")
    @ResponseWrapper(localName = "createOrAddResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CreateOrAddResourceResponse")
    com.qualara.repository.schema.jaxb.IdentificationSpecifier createOrAddResource(
        @WebParam(name = "ParentIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier,
        @WebParam(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier,
        @WebParam(name = "PropagateVersionSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.VersionSpecifier propagateVersionSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Same as createOrAddResource, plus a DataHandler in an unqualified element named DataHandler
     * as the fourth child of the request wrapper. JAX-WS marshals a DataHandler as base64 binary.
     * The runtime can send it as an MTOM attachment when MTOM is enabled on the binding or
     * endpoint; otherwise it travels inline in the XML.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "createOrAddResourceByMTOM", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CreateOrAddResourceByMTOM")
    @ResponseWrapper(localName = "createOrAddResourceByMTOMResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CreateOrAddResourceByMTOMResponse")
    com.qualara.repository.schema.jaxb.IdentificationSpecifier createOrAddResourceByMTOM(
        @WebParam(name = "ParentIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier,
        @WebParam(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier,
        @WebParam(name = "PropagateVersionSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.VersionSpecifier propagateVersionSpecifier,
        @WebParam(name = "DataHandler", targetNamespace = "")
        javax.activation.DataHandler dataHandler) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * The two-parameter base of the create family: a parent identification and a ResourceSpecifier
     * in, an IdentificationSpecifier element out. createResourceByMTOM adds binary content,
     * createResourcePropagate adds a PropagateVersionSpecifier, and createResourceSpecific
     * replaces the ResourceSpecifier with a SpecificResourceSpecifier. All four declare the same
     * six faults.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "createResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CreateResource")
    @ResponseWrapper(localName = "createResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CreateResourceResponse")
    com.qualara.repository.schema.jaxb.IdentificationSpecifier createResource(
        @WebParam(name = "ParentIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier,
        @WebParam(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Differs from createResource only by the trailing DataHandler, whose element has an empty
     * namespace while the other two children are in the schema namespace. A client whose binding
     * does not enable MTOM still reaches this operation, with the bytes inlined as base64 and so
     * about a third larger than the raw content.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "createResourceByMTOM", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CreateResourceByMTOM")
    @ResponseWrapper(localName = "createResourceByMTOMResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CreateResourceByMTOMResponse")
    com.qualara.repository.schema.jaxb.IdentificationSpecifier createResourceByMTOM(
        @WebParam(name = "ParentIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier,
        @WebParam(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier,
        @WebParam(name = "DataHandler", targetNamespace = "")
        javax.activation.DataHandler dataHandler) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Adds PropagateVersionSpecifier, a VersionSpecifier, to createResource's two parameters.
     * createResourcePropagateSpecific keeps that third parameter but takes a
     * SpecificResourceSpecifier in place of the ResourceSpecifier, and both return an
     * IdentificationSpecifier element.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "createResourcePropagate", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CreateResourcePropagate")
    @ResponseWrapper(localName = "createResourcePropagateResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CreateResourcePropagateResponse")
    com.qualara.repository.schema.jaxb.IdentificationSpecifier createResourcePropagate(
        @WebParam(name = "ParentIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier,
        @WebParam(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier,
        @WebParam(name = "PropagateVersionSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.VersionSpecifier propagateVersionSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * The parameters are declared in the order ParentIdentificationSpecifier,
     * SpecificResourceSpecifier, PropagateVersionSpecifier. The element name
     * SpecificResourceSpecifier, not ResourceSpecifier, is what binds the specific type inside the
     * wrapper, so a client building the request by hand must use that name.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "createResourcePropagateSpecific", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CreateResourcePropagateSpecific")
    @ResponseWrapper(localName = "createResourcePropagateSpecificResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CreateResourcePropagateSpecificResponse")
    com.qualara.repository.schema.jaxb.IdentificationSpecifier createResourcePropagateSpecific(
        @WebParam(name = "ParentIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier,
        @WebParam(name = "SpecificResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.SpecificResourceSpecifier specificResourceSpecifier,
        @WebParam(name = "PropagateVersionSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.VersionSpecifier propagateVersionSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * The Specific counterpart of createResource, with no version-propagation parameter. Among the
     * create operations, only this one and createResourcePropagateSpecific accept a
     * SpecificResourceSpecifier; the others take a ResourceSpecifier or, for
     * createUniqueSubmittedFolder, a string.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "createResourceSpecific", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CreateResourceSpecific")
    @ResponseWrapper(localName = "createResourceSpecificResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CreateResourceSpecificResponse")
    com.qualara.repository.schema.jaxb.IdentificationSpecifier createResourceSpecific(
        @WebParam(name = "ParentIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier,
        @WebParam(name = "SpecificResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.SpecificResourceSpecifier specificResourceSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Takes one unqualified string element, workName, and returns an IdentificationSpecifier
     * element. Unlike the other create operations, it declares only RepositoryException, so
     * authorization, conflict or not-found conditions cannot arrive here as their own fault types.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "createUniqueSubmittedFolder", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CreateUniqueSubmittedFolder")
    @ResponseWrapper(localName = "createUniqueSubmittedFolderResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.CreateUniqueSubmittedFolderResponse")
    com.qualara.repository.schema.jaxb.IdentificationSpecifier createUniqueSubmittedFolder(
        @WebParam(name = "workName", targetNamespace = "")
        String workName) throws RepositoryException;

    /**
     * Takes the custom property through the unqualified string element identifier, the name and
     * type that createCustomProperty and updateCustomProperty return, and sends back an empty
     * response wrapper. Besides RepositoryException, it declares the authorization, not-found and
     * database faults, but not the concurrency fault that create and update declare.
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCustomProperty", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.DeleteCustomProperty")
    @ResponseWrapper(localName = "deleteCustomPropertyResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.DeleteCustomPropertyResponse")
    void deleteCustomProperty(
        @WebParam(name = "identifier", targetNamespace = "")
        String identifier) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Sends a single IdentificationSpecifier element and receives an empty response. Its fault set
     * (authorization, not-found, database) matches deleteCustomProperty's. The interface has no
     * list form of this operation, so several resources take one call each.
     */
    @WebMethod
    @RequestWrapper(localName = "deleteResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.DeleteResource")
    @ResponseWrapper(localName = "deleteResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.DeleteResourceResponse")
    void deleteResource(
        @WebParam(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Like cancelTransfer, it takes just a TransferIdentifier and declares only
     * RepositoryException. The two differ on the wire only in their wrapper names, so which one to
     * call cannot be told from the signature alone.
     */
    @WebMethod
    @RequestWrapper(localName = "disposeTransfer", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.DisposeTransfer")
    @ResponseWrapper(localName = "disposeTransferResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.DisposeTransferResponse")
    void disposeTransfer(
        @WebParam(name = "TransferIdentifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TransferIdentifier transferIdentifier) throws RepositoryException;

    /**
     * Has no parameters, so its request wrapper is an empty element. The result list of strings is
     * marshalled as repeated Label elements in the schema namespace, and an empty list comes back
     * as a wrapper with no Label children. getVersionLabels uses the same element name for the
     * labels of one identified resource.
     */
    @WebMethod
    @WebResult(name = "Label", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "findAllLabels", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.FindAllLabels")
    @ResponseWrapper(localName = "findAllLabelsResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.FindAllLabelsResponse")
    java.util.List<String> findAllLabels() throws RepositoryException, RepositoryDatabaseException;

    /**
     * Returns one ActionList element for the resource named by the IdentificationSpecifier. It is
     * the only operation that declares InvalidActionParameterInputException, listed first in its
     * throws clause, so a client that catches the common repository faults needs a separate branch
     * for it.
     */
    @WebMethod
    @WebResult(name = "ActionList", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getActions", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetActions")
    @ResponseWrapper(localName = "getActionsResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetActionsResponse")
    com.qualara.repository.schema.jaxb.ActionList getActions(
        @WebParam(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws InvalidActionParameterInputException, RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Takes no request parameters. Each CustomProperty in the result list becomes a repeated
     * CustomProperty element, the same type that createCustomProperty and updateCustomProperty
     * accept. Only repository and database faults are declared, so no authorization fault type is
     * bound to this call.
     */
    @WebMethod
    @WebResult(name = "CustomProperty", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getAllCustomProperties", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetAllCustomProperties")
    @ResponseWrapper(localName = "getAllCustomPropertiesResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetAllCustomPropertiesResponse")
    java.util.List<com.qualara.repository.schema.jaxb.CustomProperty> getAllCustomProperties() throws RepositoryException, RepositoryDatabaseException;

    /**
     * Returns a list of SecureLabel as repeated SecureLabel elements; getLabelSecurity returns the
     * same type singly, and updateLabel and updateLabels accept it. Like findAllLabels, it takes
     * no parameters and declares only repository and database faults.
     */
    @WebMethod
    @WebResult(name = "SecureLabel", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getAllLabelSecurity", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetAllLabelSecurity")
    @ResponseWrapper(localName = "getAllLabelSecurityResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetAllLabelSecurityResponse")
    java.util.List<com.qualara.repository.schema.jaxb.SecureLabel> getAllLabelSecurity() throws RepositoryException, RepositoryDatabaseException;

    /**
     * Takes no parameters and returns a single RowSetContent element rather than a typed list, so
     * callers read lock entries out of that row-set type. It declares ResourceLockException and
     * ResourceAuthorizationException, which it shares with the lock and unlock operations.
     */
    @WebMethod
    @WebResult(name = "RowSetContent", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getAllLocks", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetAllLocks")
    @ResponseWrapper(localName = "getAllLocksResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetAllLocksResponse")
    com.qualara.repository.schema.jaxb.RowSetContent getAllLocks() throws RepositoryException, ResourceAuthorizationException, ResourceLockException, RepositoryDatabaseException;

    /**
     * Maps one IdentificationSpecifier to a list of ResourceSpecifier elements, and an empty list
     * marshals as a response wrapper with no children. getAllVersionsReturnSpecific takes the same
     * input and declares the same faults but returns SpecificResourceSpecifier elements.
     */
    @WebMethod
    @WebResult(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getAllVersions", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetAllVersions")
    @ResponseWrapper(localName = "getAllVersionsResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetAllVersionsResponse")
    java.util.List<com.qualara.repository.schema.jaxb.ResourceSpecifier> getAllVersions(
        @WebParam(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Throughout this interface, the ReturnSpecific suffix marks the variant whose result type is
     * SpecificResourceSpecifier. The request side and the declared faults stay exactly those of
     * the base operation, here getAllVersions.
     */
    @WebMethod
    @WebResult(name = "SpecificResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getAllVersionsReturnSpecific", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetAllVersionsReturnSpecific")
    @ResponseWrapper(localName = "getAllVersionsReturnSpecificResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetAllVersionsReturnSpecificResponse")
    java.util.List<com.qualara.repository.schema.jaxb.SpecificResourceSpecifier> getAllVersionsReturnSpecific(
        @WebParam(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * The first parameter is a list, marshalled as a run of repeated IdentificationSpecifier
     * elements ahead of one SelectedMetadata element; the result is a list of ResourceSpecifier
     * elements. Only RepositoryException is declared, unlike single-resource reads such as
     * getResource, so a missing resource or refused access cannot surface here as its own fault
     * type.
     */
    @WebMethod
    @WebResult(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getBulkResourceMetadata", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetBulkResourceMetadata")
    @ResponseWrapper(localName = "getBulkResourceMetadataResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetBulkResourceMetadataResponse")
    java.util.List<com.qualara.repository.schema.jaxb.ResourceSpecifier> getBulkResourceMetadata(
        @WebParam(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> identificationSpecifier,
        @WebParam(name = "SelectedMetadata", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata) throws RepositoryException;

    /**
     * The ReturnSpecific form of getBulkResourceMetadata: the same repeated
     * IdentificationSpecifier input and SelectedMetadata, with results as
     * SpecificResourceSpecifier elements. Nothing in the signature ties the number or order of the
     * results to the inputs.
     */
    @WebMethod
    @WebResult(name = "SpecificResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getBulkResourceMetadataReturnSpecific", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetBulkResourceMetadataReturnSpecific")
    @ResponseWrapper(localName = "getBulkResourceMetadataReturnSpecificResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetBulkResourceMetadataReturnSpecificResponse")
    java.util.List<com.qualara.repository.schema.jaxb.SpecificResourceSpecifier> getBulkResourceMetadataReturnSpecific(
        @WebParam(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> identificationSpecifier,
        @WebParam(name = "SelectedMetadata", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata) throws RepositoryException;

    /**
     * Takes the parent under ParentIdentificationSpecifier plus a SelectedMetadata element, and
     * returns repeated ResourceSpecifier elements. getChildrenOptions replaces SelectedMetadata
     * with a ChildrenSpecification, and getChildrenReturnSpecific keeps these inputs but changes
     * the result type.
     */
    @WebMethod
    @WebResult(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getChildren", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetChildren")
    @ResponseWrapper(localName = "getChildrenResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetChildrenResponse")
    java.util.List<com.qualara.repository.schema.jaxb.ResourceSpecifier> getChildren(
        @WebParam(name = "ParentIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier,
        @WebParam(name = "SelectedMetadata", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Has the same parent element, result type and four declared faults as getChildren, but the
     * second child of the request is a ChildrenSpecification. The interface has no ReturnSpecific
     * form of this variant, so specific results for children come only through
     * getChildrenReturnSpecific.
     */
    @WebMethod
    @WebResult(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getChildrenOptions", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetChildrenOptions")
    @ResponseWrapper(localName = "getChildrenOptionsResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetChildrenOptionsResponse")
    java.util.List<com.qualara.repository.schema.jaxb.ResourceSpecifier> getChildrenOptions(
        @WebParam(name = "ParentIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier,
        @WebParam(name = "ChildrenSpecification", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ChildrenSpecification childrenSpecification) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Its request is identical to getChildren's, and its result is a list of
     * SpecificResourceSpecifier elements. A client switching from getChildren changes only the
     * result type it reads; the parameters and fault handling carry over unchanged.
     */
    @WebMethod
    @WebResult(name = "SpecificResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getChildrenReturnSpecific", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetChildrenReturnSpecific")
    @ResponseWrapper(localName = "getChildrenReturnSpecificResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetChildrenReturnSpecificResponse")
    java.util.List<com.qualara.repository.schema.jaxb.SpecificResourceSpecifier> getChildrenReturnSpecific(
        @WebParam(name = "ParentIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier,
        @WebParam(name = "SelectedMetadata", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Returns repeated CustomPropertyValue elements for one IdentificationSpecifier. That element
     * type is also the repeated input of updateCustomPropertyValues and
     * updateCustomPropertyValuesSpecific, so the values read here have the shape those updates
     * accept.
     */
    @WebMethod
    @WebResult(name = "CustomPropertyValue", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getCustomPropertyValues", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetCustomPropertyValues")
    @ResponseWrapper(localName = "getCustomPropertyValuesResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetCustomPropertyValuesResponse")
    java.util.List<com.qualara.repository.schema.jaxb.CustomPropertyValue> getCustomPropertyValues(
        @WebParam(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Takes one unqualified int element named test and returns an empty response; as a primitive
     * int, the value cannot be null on the Java side. It declares seven checked faults, more than
     * any other operation here, including InvalidQueryTermException and
     * ResourceConcurrencyException, so each of those fault messages is bound to this operation in
     * the service description.
     */
    @WebMethod
    @RequestWrapper(localName = "getFault", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetFault")
    @ResponseWrapper(localName = "getFaultResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetFaultResponse")
    void getFault(
        @WebParam(name = "test", targetNamespace = "")
        int test) throws RepositoryException, InvalidQueryTermException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Takes the resource, a DeliveryType and a SelectedMetadata, and returns a single
     * ResourceSpecifier element. DeliveryType is also a parameter of getResourceSnapshot, which
     * pairs it with a TransferIdentifier instead of an IdentificationSpecifier.
     */
    @WebMethod
    @WebResult(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getFile", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetFile")
    @ResponseWrapper(localName = "getFileResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetFileResponse")
    com.qualara.repository.schema.jaxb.ResourceSpecifier getFile(
        @WebParam(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier,
        @WebParam(name = "DeliveryType", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.DeliveryType deliveryType,
        @WebParam(name = "SelectedMetadata", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Has getFile's three inputs and its four declared faults, with the result sent as a single
     * SpecificResourceSpecifier element instead of a ResourceSpecifier.
     */
    @WebMethod
    @WebResult(name = "SpecificResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getFileReturnSpecific", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetFileReturnSpecific")
    @ResponseWrapper(localName = "getFileReturnSpecificResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetFileReturnSpecificResponse")
    com.qualara.repository.schema.jaxb.SpecificResourceSpecifier getFileReturnSpecific(
        @WebParam(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier,
        @WebParam(name = "DeliveryType", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.DeliveryType deliveryType,
        @WebParam(name = "SelectedMetadata", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Takes a string in the unqualified element implementationID and returns an
     * IdentificationSpecifier element, the reverse of the types getResourceImplementationId uses.
     * Only RepositoryException is declared, so no not-found fault type is bound to this lookup.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetIdentificationSpecifier")
    @ResponseWrapper(localName = "getIdentificationSpecifierResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetIdentificationSpecifierResponse")
    com.qualara.repository.schema.jaxb.IdentificationSpecifier getIdentificationSpecifier(
        @WebParam(name = "implementationID", targetNamespace = "")
        String implementationID) throws RepositoryException;

    /**
     * Takes a string in the unqualified element label and returns one SecureLabel element. The
     * label element's name and type match removeLabel's second parameter, and the result type
     * matches the entries of getAllLabelSecurity.
     */
    @WebMethod
    @WebResult(name = "SecureLabel", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getLabelSecurity", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetLabelSecurity")
    @ResponseWrapper(localName = "getLabelSecurityResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetLabelSecurityResponse")
    com.qualara.repository.schema.jaxb.SecureLabel getLabelSecurity(
        @WebParam(name = "label", targetNamespace = "")
        String label) throws RepositoryException, RepositoryDatabaseException;

    /**
     * The simplest single-resource read: one IdentificationSpecifier in, one ResourceSpecifier
     * out, with the authorization, not-found and database faults declared. getResourceWithLock has
     * the same shape plus ResourceLockException, and getResourceReturnSpecific changes only the
     * result type.
     */
    @WebMethod
    @WebResult(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetResource")
    @ResponseWrapper(localName = "getResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetResourceResponse")
    com.qualara.repository.schema.jaxb.ResourceSpecifier getResource(
        @WebParam(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Returns a ResourceImplementationId element for one IdentificationSpecifier and declares only
     * RepositoryException, so unlike getResource it has no not-found fault type bound to it.
     * getResourceImplementationIds is the list form of this operation.
     */
    @WebMethod
    @WebResult(name = "ResourceImplementationId", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getResourceImplementationId", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetResourceImplementationId")
    @ResponseWrapper(localName = "getResourceImplementationIdResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetResourceImplementationIdResponse")
    com.qualara.repository.schema.jaxb.ResourceImplementationId getResourceImplementationId(
        @WebParam(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws RepositoryException;

    /**
     * The list form of getResourceImplementationId: repeated IdentificationSpecifier elements in,
     * repeated ResourceImplementationId elements out. An empty input list is sent as a wrapper
     * with no children, and the signature does not fix how result positions correspond to the
     * inputs.
     */
    @WebMethod
    @WebResult(name = "ResourceImplementationId", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getResourceImplementationIds", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetResourceImplementationIds")
    @ResponseWrapper(localName = "getResourceImplementationIdsResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetResourceImplementationIdsResponse")
    java.util.List<com.qualara.repository.schema.jaxb.ResourceImplementationId> getResourceImplementationIds(
        @WebParam(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> identificationSpecifier) throws RepositoryException;

    /**
     * Takes no parameters and returns repeated ResourceMaintenanceProviderSpecifier elements, the
     * element type that updateResourceMaintenanceProviders accepts as its list input. Only
     * RepositoryException is declared.
     */
    @WebMethod
    @WebResult(name = "ResourceMaintenanceProviderSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getResourceMaintenanceProviders", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetResourceMaintenanceProviders")
    @ResponseWrapper(localName = "getResourceMaintenanceProvidersResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetResourceMaintenanceProvidersResponse")
    java.util.List<com.qualara.repository.schema.jaxb.ResourceMaintenanceProviderSpecifier> getResourceMaintenanceProviders() throws RepositoryException;

    /**
     * Has getResource's single IdentificationSpecifier input and its four declared faults, but
     * returns one SpecificResourceSpecifier element, following the ReturnSpecific pattern used
     * throughout the interface.
     */
    @WebMethod
    @WebResult(name = "SpecificResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getResourceReturnSpecific", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetResourceReturnSpecific")
    @ResponseWrapper(localName = "getResourceReturnSpecificResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetResourceReturnSpecificResponse")
    com.qualara.repository.schema.jaxb.SpecificResourceSpecifier getResourceReturnSpecific(
        @WebParam(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Takes a TransferIdentifier and a DeliveryType and returns an empty response wrapper, so this
     * reply carries nothing beyond success or a RepositoryException fault. getTransferStatus and
     * getTransferResults take the same identifier type.
     */
    @WebMethod
    @RequestWrapper(localName = "getResourceSnapshot", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetResourceSnapshot")
    @ResponseWrapper(localName = "getResourceSnapshotResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetResourceSnapshotResponse")
    void getResourceSnapshot(
        @WebParam(name = "TransferIdentifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TransferIdentifier transferIdentifier,
        @WebParam(name = "DeliveryType", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.DeliveryType deliveryType) throws RepositoryException;

    /**
     * Has getResource's shape, with one IdentificationSpecifier in and one ResourceSpecifier out,
     * but also declares ResourceLockException. That puts its fault set level with the lock and
     * unlock operations plus the not-found fault.
     */
    @WebMethod
    @WebResult(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getResourceWithLock", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetResourceWithLock")
    @ResponseWrapper(localName = "getResourceWithLockResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetResourceWithLockResponse")
    com.qualara.repository.schema.jaxb.ResourceSpecifier getResourceWithLock(
        @WebParam(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceLockException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * It is the one operation whose result element, pageResult, lies outside the schema namespace,
     * in the pager namespace, with a type from the pager JAXB package that the response wrapper
     * bean references. The request pairs the TransferIdentifier with a TransferResultSelector.
     */
    @WebMethod
    @WebResult(name = "pageResult", targetNamespace = "http://www.qualara.com/pes/pager")
    @RequestWrapper(localName = "getTransferResults", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetTransferResults")
    @ResponseWrapper(localName = "getTransferResultsResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetTransferResultsResponse")
    com.qualara.pager.schema.jaxb.PageResult getTransferResults(
        @WebParam(name = "TransferIdentifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TransferIdentifier transferIdentifier,
        @WebParam(name = "TransferResultSelector", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TransferResultSelector transferResultSelector) throws RepositoryException;

    /**
     * Returns one TransferStatus element for a TransferIdentifier. Unlike cancelTransfer and
     * disposeTransfer, it also declares ResourceAuthorizationException.
     */
    @WebMethod
    @WebResult(name = "TransferStatus", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getTransferStatus", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetTransferStatus")
    @ResponseWrapper(localName = "getTransferStatusResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetTransferStatusResponse")
    com.qualara.repository.schema.jaxb.TransferStatus getTransferStatus(
        @WebParam(name = "TransferIdentifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TransferIdentifier transferIdentifier) throws RepositoryException, ResourceAuthorizationException;

    /**
     * Takes no parameters. The result is a plain string in an unqualified element named version,
     * one of three unqualified result elements in the interface, alongside the identifier results
     * of createCustomProperty and updateCustomProperty.
     */
    @WebMethod
    @WebResult(name = "version", targetNamespace = "")
    @RequestWrapper(localName = "getVersion", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetVersion")
    @ResponseWrapper(localName = "getVersionResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetVersionResponse")
    String getVersion() throws RepositoryException;

    /**
     * Returns repeated Label strings for one IdentificationSpecifier, the same element name that
     * findAllLabels uses for its list. It declares the not-found fault but, unlike getResource, no
     * authorization or database fault.
     */
    @WebMethod
    @WebResult(name = "Label", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getVersionLabels", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetVersionLabels")
    @ResponseWrapper(localName = "getVersionLabelsResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.GetVersionLabelsResponse")
    java.util.List<String> getVersionLabels(
        @WebParam(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws RepositoryException, ResourceNotFoundException;

    /**
     * Sends one resource under TargetIdentificationSpecifier and receives an empty response. Its
     * five declared faults, including ResourceLockException, are identical to unlockResource's and
     * to those of both list forms.
     */
    @WebMethod
    @RequestWrapper(localName = "lockResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.LockResource")
    @ResponseWrapper(localName = "lockResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.LockResourceResponse")
    void lockResource(
        @WebParam(name = "TargetIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier targetIdentificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceLockException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * The list form of lockResource: the TargetIdentificationSpecifier element repeats once per
     * list entry. The signature returns no per-item result, so a declared fault is the only way a
     * failure on any item reaches the caller.
     */
    @WebMethod
    @RequestWrapper(localName = "lockResources", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.LockResources")
    @ResponseWrapper(localName = "lockResourcesResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.LockResourcesResponse")
    void lockResources(
        @WebParam(name = "TargetIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> targetIdentificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceLockException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Takes a TargetParent and a Source like copyResource and declares the same five faults, but
     * returns an empty response, so unlike copyResource it hands back no IdentificationSpecifier.
     */
    @WebMethod
    @RequestWrapper(localName = "moveResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.MoveResource")
    @ResponseWrapper(localName = "moveResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.MoveResourceResponse")
    void moveResource(
        @WebParam(name = "TargetParent", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TargetParent targetParent,
        @WebParam(name = "Source", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.Source source) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Takes a PromotionSpecifier and returns a TransferIdentifier element, the same type
     * transferResource returns. That identifier type is the input of getTransferStatus,
     * getTransferResults, cancelTransfer, disposeTransfer and applyTransferPolicy.
     */
    @WebMethod
    @WebResult(name = "TransferIdentifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "promoteResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.PromoteResource")
    @ResponseWrapper(localName = "promoteResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.PromoteResourceResponse")
    com.qualara.repository.schema.jaxb.TransferIdentifier promoteResource(
        @WebParam(name = "PromotionSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.PromotionSpecifier promotionSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException;

    /**
     * Takes one QuerySpecification and returns repeated ResourceSpecifier elements. It is one of
     * three operations declaring InvalidQueryTermException, with queryReturnSpecific and getFault,
     * and it declares no authorization or not-found faults.
     */
    @WebMethod
    @WebResult(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "query", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.Query")
    @ResponseWrapper(localName = "queryResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.QueryResponse")
    java.util.List<com.qualara.repository.schema.jaxb.ResourceSpecifier> query(
        @WebParam(name = "QuerySpecification", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.QuerySpecification querySpecification) throws RepositoryException, InvalidQueryTermException, RepositoryDatabaseException;

    /**
     * Has query's input and faults, with results as SpecificResourceSpecifier elements.
     * runCqlQuery takes a separate QueryCqlSpecification type and does not declare
     * InvalidQueryTermException.
     */
    @WebMethod
    @WebResult(name = "SpecificResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "queryReturnSpecific", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.QueryReturnSpecific")
    @ResponseWrapper(localName = "queryReturnSpecificResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.QueryReturnSpecificResponse")
    java.util.List<com.qualara.repository.schema.jaxb.SpecificResourceSpecifier> queryReturnSpecific(
        @WebParam(name = "QuerySpecification", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.QuerySpecification querySpecification) throws RepositoryException, InvalidQueryTermException, RepositoryDatabaseException;

    /**
     * Takes the resource under TargetIdentificationSpecifier and the label as an unqualified
     * string element, and returns an IdentificationSpecifier element. Only the repository and
     * not-found faults are declared.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "removeLabel", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.RemoveLabel")
    @ResponseWrapper(localName = "removeLabelResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.RemoveLabelResponse")
    com.qualara.repository.schema.jaxb.IdentificationSpecifier removeLabel(
        @WebParam(name = "TargetIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier targetIdentificationSpecifier,
        @WebParam(name = "label", targetNamespace = "")
        String label) throws RepositoryException, ResourceNotFoundException;

    /**
     * Returns one QueryCqlResult element for a QueryCqlSpecification. Unlike query, its result is
     * a single structured element rather than a list, and only the repository and database faults
     * are declared.
     */
    @WebMethod
    @WebResult(name = "QueryCqlResult", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "runCqlQuery", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.RunCqlQuery")
    @ResponseWrapper(localName = "runCqlQueryResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.RunCqlQueryResponse")
    com.qualara.repository.schema.jaxb.QueryCqlResult runCqlQuery(
        @WebParam(name = "QueryCqlSpecification", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.QueryCqlSpecification queryCqlSpecification) throws RepositoryException, RepositoryDatabaseException;

    /**
     * Sends repeated IdentificationSpecifier elements, then one ResourceSpecifier and one
     * SelectedMetadata, so the single ResourceSpecifier is the only resource description in the
     * request however many targets are listed. The result is repeated IdentificationSpecifier
     * elements.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "setBulkResourceMetadata", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.SetBulkResourceMetadata")
    @ResponseWrapper(localName = "setBulkResourceMetadataResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.SetBulkResourceMetadataResponse")
    java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> setBulkResourceMetadata(
        @WebParam(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> identificationSpecifier,
        @WebParam(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier,
        @WebParam(name = "SelectedMetadata", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * The Specific form of setBulkResourceMetadata, but its list element is named
     * TargetIdentificationSpecifier rather than IdentificationSpecifier. A request built for the
     * base operation therefore cannot be reused just by swapping the specifier type. Its five
     * faults match the base operation's.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "setBulkResourceMetadataSpecific", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.SetBulkResourceMetadataSpecific")
    @ResponseWrapper(localName = "setBulkResourceMetadataSpecificResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.SetBulkResourceMetadataSpecificResponse")
    java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> setBulkResourceMetadataSpecific(
        @WebParam(name = "TargetIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> targetIdentificationSpecifier,
        @WebParam(name = "SpecificResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.SpecificResourceSpecifier specificResourceSpecifier,
        @WebParam(name = "SelectedMetadata", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Takes a TransferSpecification and returns the TransferIdentifier that the transfer status,
     * results, snapshot, policy, cancel and dispose operations take. Only the repository and
     * authorization faults are declared.
     */
    @WebMethod
    @WebResult(name = "TransferIdentifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "transferResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.TransferResource")
    @ResponseWrapper(localName = "transferResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.TransferResourceResponse")
    com.qualara.repository.schema.jaxb.TransferIdentifier transferResource(
        @WebParam(name = "TransferSpecification", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TransferSpecification transferSpecification) throws RepositoryException, ResourceAuthorizationException;

    /**
     * transferResource plus an unqualified DataHandler element, the same binary-carrying pattern
     * as the other ByMTOM operations. The declared faults are unchanged from transferResource.
     */
    @WebMethod
    @WebResult(name = "TransferIdentifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "transferResourceByMTOM", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.TransferResourceByMTOM")
    @ResponseWrapper(localName = "transferResourceByMTOMResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.TransferResourceByMTOMResponse")
    com.qualara.repository.schema.jaxb.TransferIdentifier transferResourceByMTOM(
        @WebParam(name = "TransferSpecification", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TransferSpecification transferSpecification,
        @WebParam(name = "DataHandler", targetNamespace = "")
        javax.activation.DataHandler dataHandler) throws RepositoryException, ResourceAuthorizationException;

    /**
     * The counterpart of lockResource, with the same single TargetIdentificationSpecifier element,
     * the same five faults and an empty response.
     */
    @WebMethod
    @RequestWrapper(localName = "unlockResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UnlockResource")
    @ResponseWrapper(localName = "unlockResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UnlockResourceResponse")
    void unlockResource(
        @WebParam(name = "TargetIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier targetIdentificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceLockException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * The list form of unlockResource: repeated TargetIdentificationSpecifier elements in and an
     * empty response out. A fault is the only per-call failure signal, as with lockResources.
     */
    @WebMethod
    @RequestWrapper(localName = "unlockResources", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UnlockResources")
    @ResponseWrapper(localName = "unlockResourcesResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UnlockResourcesResponse")
    void unlockResources(
        @WebParam(name = "TargetIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> targetIdentificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceLockException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Takes a CustomProperty and returns the unqualified identifier string, like
     * createCustomProperty, but declares ResourceNotFoundException where create declares
     * ResourceAlreadyExistsException. Both declare CustomPropertyDefinitionException and the
     * concurrency fault.
     */
    @WebMethod
    @WebResult(name = "identifier", targetNamespace = "")
    @RequestWrapper(localName = "updateCustomProperty", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateCustomProperty")
    @ResponseWrapper(localName = "updateCustomPropertyResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateCustomPropertyResponse")
    String updateCustomProperty(
        @WebParam(name = "CustomProperty", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.CustomProperty customProperty) throws RepositoryException, ResourceAuthorizationException, CustomPropertyDefinitionException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * The request carries IdentificationSpecifierIn, repeated CustomPropertyValue elements and a
     * ResourceSpecifier, and the result element is IdentificationSpecifierOut. These In and Out
     * names appear only here and in updateCustomPropertyValuesSpecific, so code reading the
     * response must look for IdentificationSpecifierOut rather than IdentificationSpecifier.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifierOut", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "updateCustomPropertyValues", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateCustomPropertyValues")
    @ResponseWrapper(localName = "updateCustomPropertyValuesResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateCustomPropertyValuesResponse")
    com.qualara.repository.schema.jaxb.IdentificationSpecifier updateCustomPropertyValues(
        @WebParam(name = "IdentificationSpecifierIn", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifierIn,
        @WebParam(name = "CustomPropertyValue", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.CustomPropertyValue> customPropertyValue,
        @WebParam(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier) throws RepositoryException, CustomPropertyValueException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Takes repeated QualifiedCustomPropertyValuesSpecifier elements and returns repeated
     * IdentificationSpecifier elements, using the plain name rather than the In and Out pair of
     * the single form. It declares the same six faults as updateCustomPropertyValues.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "updateCustomPropertyValuesInBulk", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateCustomPropertyValuesInBulk")
    @ResponseWrapper(localName = "updateCustomPropertyValuesInBulkResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateCustomPropertyValuesInBulkResponse")
    java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> updateCustomPropertyValuesInBulk(
        @WebParam(name = "QualifiedCustomPropertyValuesSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.QualifiedCustomPropertyValuesSpecifier> qualifiedCustomPropertyValuesSpecifier) throws RepositoryException, CustomPropertyValueException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * The Specific counterpart of updateCustomPropertyValuesInBulk: the repeated input element is
     * QualifiedSpecificCustomPropertyValuesSpecifier, and the result element and the six faults
     * are unchanged.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "updateCustomPropertyValuesInBulkSpecific", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateCustomPropertyValuesInBulkSpecific")
    @ResponseWrapper(localName = "updateCustomPropertyValuesInBulkSpecificResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateCustomPropertyValuesInBulkSpecificResponse")
    java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> updateCustomPropertyValuesInBulkSpecific(
        @WebParam(name = "QualifiedSpecificCustomPropertyValuesSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.QualifiedSpecificCustomPropertyValuesSpecifier> qualifiedSpecificCustomPropertyValuesSpecifier) throws RepositoryException, CustomPropertyValueException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Uses the same In and Out element names and the same value list as
     * updateCustomPropertyValues, with the third child named SpecificResourceSpecifier instead of
     * ResourceSpecifier.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifierOut", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "updateCustomPropertyValuesSpecific", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateCustomPropertyValuesSpecific")
    @ResponseWrapper(localName = "updateCustomPropertyValuesSpecificResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateCustomPropertyValuesSpecificResponse")
    com.qualara.repository.schema.jaxb.IdentificationSpecifier updateCustomPropertyValuesSpecific(
        @WebParam(name = "IdentificationSpecifierIn", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifierIn,
        @WebParam(name = "CustomPropertyValue", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.CustomPropertyValue> customPropertyValue,
        @WebParam(name = "SpecificResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.SpecificResourceSpecifier specificResourceSpecifier) throws RepositoryException, CustomPropertyValueException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Takes one SecureLabel and returns an empty response, declaring only the repository and
     * database faults. updateLabels is the list form, with the same element name repeated.
     */
    @WebMethod
    @RequestWrapper(localName = "updateLabel", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateLabel")
    @ResponseWrapper(localName = "updateLabelResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateLabelResponse")
    void updateLabel(
        @WebParam(name = "SecureLabel", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.SecureLabel secureLabel) throws RepositoryException, RepositoryDatabaseException;

    /**
     * The list form of updateLabel: each SecureLabel in the list becomes a repeated SecureLabel
     * element. The response is empty and only the repository and database faults are declared, the
     * same as the single form.
     */
    @WebMethod
    @RequestWrapper(localName = "updateLabels", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateLabels")
    @ResponseWrapper(localName = "updateLabelsResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateLabelsResponse")
    void updateLabels(
        @WebParam(name = "SecureLabel", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.SecureLabel> secureLabel) throws RepositoryException, RepositoryDatabaseException;

    /**
     * Takes the target under TargetIdentificationSpecifier and a ResourceSpecifier, and returns an
     * IdentificationSpecifier element. Its six declared faults are exactly those of
     * createResource, including ResourceAlreadyExistsException.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "updateResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateResource")
    @ResponseWrapper(localName = "updateResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateResourceResponse")
    com.qualara.repository.schema.jaxb.IdentificationSpecifier updateResource(
        @WebParam(name = "TargetIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier targetIdentificationSpecifier,
        @WebParam(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Takes repeated ResourceMaintenanceProviderSpecifier elements, the type
     * getResourceMaintenanceProviders returns, and returns nothing. Only RepositoryException is
     * declared.
     */
    @WebMethod
    @RequestWrapper(localName = "updateResourceMaintenanceProviders", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateResourceMaintenanceProviders")
    @ResponseWrapper(localName = "updateResourceMaintenanceProvidersResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateResourceMaintenanceProvidersResponse")
    void updateResourceMaintenanceProviders(
        @WebParam(name = "ResourceMaintenanceProviderSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.ResourceMaintenanceProviderSpecifier> resourceMaintenanceProviderSpecifier) throws RepositoryException;

    /**
     * Has updateResource's target element and six faults, with the second child named
     * SpecificResourceSpecifier. Like the other Specific forms, a request for it differs from the
     * base form only in that element's name and type.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "updateResourceSpecific", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateResourceSpecific")
    @ResponseWrapper(localName = "updateResourceSpecificResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateResourceSpecificResponse")
    com.qualara.repository.schema.jaxb.IdentificationSpecifier updateResourceSpecific(
        @WebParam(name = "TargetIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.IdentificationSpecifier targetIdentificationSpecifier,
        @WebParam(name = "SpecificResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.SpecificResourceSpecifier specificResourceSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Sends two independent lists: repeated IdentificationSpecifier elements followed by repeated
     * ResourceSpecifier elements. Nothing in the signature ties their lengths together or pairs
     * their entries. The target list's element is IdentificationSpecifier, whereas
     * updateResource's single target is named TargetIdentificationSpecifier.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "updateResources", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateResources")
    @ResponseWrapper(localName = "updateResourcesResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateResourcesResponse")
    java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> updateResources(
        @WebParam(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> identificationSpecifier,
        @WebParam(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.ResourceSpecifier> resourceSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * The Specific form of updateResources, naming its target list TargetIdentificationSpecifier
     * as updateResource does, so the two bulk update forms differ in both element names. It
     * declares the same six faults.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "updateResourcesSpecific", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateResourcesSpecific")
    @ResponseWrapper(localName = "updateResourcesSpecificResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remote.UpdateResourcesSpecificResponse")
    java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> updateResourcesSpecific(
        @WebParam(name = "TargetIdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> targetIdentificationSpecifier,
        @WebParam(name = "SpecificResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.SpecificResourceSpecifier> specificResourceSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;
}
