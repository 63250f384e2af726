/*
 * Declares the remote interface of a content repository as a JAX-WS service endpoint, so a SOAP
 * runtime can bind a port in which each Java method is one document/literal wrapped operation. On
 * a call, the arguments are packed into the named request wrapper bean and marshalled by JAXB as
 * child elements. The single return value, if any, comes back as the named element inside the
 * response wrapper, and the checked exceptions in each throws clause are the faults that operation
 * can report. Resources are addressed by URI strings, while transfers are tracked through the
 * TransferIdentifier that transferResource returns and the transfer operations take back.
 */
package com.qualara.repository.ws.jaxws;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The content repository URI web-service port: one method per operation, its parameters and result the elements of
 * the operation's request and response wrappers in com.qualara.repository.schema.jaxb.remoteuri.
 */
@WebService(name = "ContentRepositoryURI", targetNamespace = "http://xml.qualara.com/repository/wsdl")
public interface ContentRepositoryURI {

    @WebMethod
    @RequestWrapper(localName = "applyTransferPolicy", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.ApplyTransferPolicy")
    @ResponseWrapper(localName = "applyTransferPolicyResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.ApplyTransferPolicyResponse")
    void applyTransferPolicy(
        @WebParam(name = "TransferIdentifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TransferIdentifier transferIdentifier,
        @WebParam(name = "CompositeTransferPolicy", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.CompositeTransferPolicy compositeTransferPolicy) throws RepositoryException, ResourceAuthorizationException;

    /**
     * Takes only a TransferIdentifier, the same type transferResource returns. The void result
     * travels as an empty cancelTransferResponse, so the signature itself carries no transfer
     * state back; getTransferStatus is the operation here that returns one. Only
     * RepositoryException is declared, so any other failure has to arrive wrapped in it or as an
     * undeclared fault.
     */
    @WebMethod
    @RequestWrapper(localName = "cancelTransfer", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.CancelTransfer")
    @ResponseWrapper(localName = "cancelTransferResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.CancelTransferResponse")
    void cancelTransfer(
        @WebParam(name = "TransferIdentifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TransferIdentifier transferIdentifier) throws RepositoryException;

    /**
     * Mixes namespaces: parentURI has an empty targetNamespace and is sent as an unqualified
     * element, while Options, AccessControlList and ResourceRetrievalOptions are qualified in the
     * repository namespace. A client that qualifies parentURI, or leaves the others unqualified,
     * would produce elements the wrapper bean does not map. The operation returns nothing and
     * declares authorization, not-found and database faults besides RepositoryException.
     */
    @WebMethod
    @RequestWrapper(localName = "cascadePermissions", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.CascadePermissions")
    @ResponseWrapper(localName = "cascadePermissionsResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.CascadePermissionsResponse")
    void cascadePermissions(
        @WebParam(name = "parentURI", targetNamespace = "")
        String parentURI,
        @WebParam(name = "Options", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.Options options,
        @WebParam(name = "AccessControlList", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.AccessControlList accessControlList,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Takes two plain String URIs in the order targetParentURI, then sourceURI, and the compiler
     * cannot catch a swap. In copyResource(p, s, o), p fills the targetParentURI element and s
     * fills sourceURI, whatever the caller meant. The returned String is sent as the unqualified
     * uri element. ResourceAlreadyExistsException is declared alongside not-found, authorization
     * and database faults.
     */
    @WebMethod
    @WebResult(name = "uri", targetNamespace = "")
    @RequestWrapper(localName = "copyResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.CopyResource")
    @ResponseWrapper(localName = "copyResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.CopyResourceResponse")
    String copyResource(
        @WebParam(name = "targetParentURI", targetNamespace = "")
        String targetParentURI,
        @WebParam(name = "sourceURI", targetNamespace = "")
        String sourceURI,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Sends one qualified CustomProperty element and returns a String in the unqualified
     * identifier element. That is the same element name and type that deleteCustomProperty takes
     * and updateCustomProperty returns. Unlike updateCustomProperty, this operation declares
     * ResourceAlreadyExistsException and not ResourceNotFoundException. It also lists
     * CustomPropertyDefinitionException and ResourceConcurrencyException among its six faults.
     */
    @WebMethod
    @WebResult(name = "identifier", targetNamespace = "")
    @RequestWrapper(localName = "createCustomProperty", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.CreateCustomProperty")
    @ResponseWrapper(localName = "createCustomPropertyResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.CreateCustomPropertyResponse")
    String createCustomProperty(
        @WebParam(name = "CustomProperty", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.CustomProperty customProperty) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, CustomPropertyDefinitionException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Has exactly the same parameters, result element and fault list as createResourcePropagate.
     * The two can only be told apart by their wrapper element names, createOrAddResource versus
     * createResourcePropagate. Changing either localName or className without the matching wrapper
     * bean would make the runtime route or unmarshal the request under the wrong operation.
     */
    @WebMethod
    @WebResult(name = "uri", targetNamespace = "")
    @RequestWrapper(localName = "createOrAddResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.CreateOrAddResource")
    @ResponseWrapper(localName = "createOrAddResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.CreateOrAddResourceResponse")
    String createOrAddResource(
        @WebParam(name = "parentURI", targetNamespace = "")
        String parentURI,
        @WebParam(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions,
        @WebParam(name = "PropagateVersionSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.VersionSpecifier propagateVersionSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Takes a parent URI, a ResourceSpecifier and retrieval options, the same as
     * createOrAddResource minus the PropagateVersionSpecifier element. It returns the result as an
     * unqualified uri String. Among its faults are ResourceAlreadyExistsException and
     * ResourceConcurrencyException, which callers creating resources under the same parent need to
     * handle.
     */
    @WebMethod
    @WebResult(name = "uri", targetNamespace = "")
    @RequestWrapper(localName = "createResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.CreateResource")
    @ResponseWrapper(localName = "createResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.CreateResourceResponse")
    String createResource(
        @WebParam(name = "parentURI", targetNamespace = "")
        String parentURI,
        @WebParam(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    @WebMethod
    @WebResult(name = "uri", targetNamespace = "")
    @RequestWrapper(localName = "createResourcePropagate", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.CreateResourcePropagate")
    @ResponseWrapper(localName = "createResourcePropagateResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.CreateResourcePropagateResponse")
    String createResourcePropagate(
        @WebParam(name = "parentURI", targetNamespace = "")
        String parentURI,
        @WebParam(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions,
        @WebParam(name = "PropagateVersionSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.VersionSpecifier propagateVersionSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Takes a single unqualified workName string and returns a qualified IdentificationSpecifier
     * element instead of a uri string, unlike the other create operations. It declares only
     * RepositoryException, so it has no distinct authorization, duplicate or database faults for a
     * caller to catch separately.
     */
    @WebMethod
    @WebResult(name = "IdentificationSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "createUniqueSubmittedFolder", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.CreateUniqueSubmittedFolder")
    @ResponseWrapper(localName = "createUniqueSubmittedFolderResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.CreateUniqueSubmittedFolderResponse")
    com.qualara.repository.schema.jaxb.IdentificationSpecifier createUniqueSubmittedFolder(
        @WebParam(name = "workName", targetNamespace = "")
        String workName) throws RepositoryException;

    /**
     * Takes a String sent as the unqualified identifier element, matching the element
     * createCustomProperty and updateCustomProperty use for their results. The void return means
     * success is signalled only by the absence of a fault. A missing target is reported as
     * ResourceNotFoundException.
     */
    @WebMethod
    @RequestWrapper(localName = "deleteCustomProperty", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.DeleteCustomProperty")
    @ResponseWrapper(localName = "deleteCustomPropertyResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.DeleteCustomPropertyResponse")
    void deleteCustomProperty(
        @WebParam(name = "identifier", targetNamespace = "")
        String identifier) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Identifies the target by an unqualified uri string and takes the qualified
     * ResourceRetrievalOptions element that many other operations here also accept. It returns
     * nothing, and declares authorization, not-found and database faults next to
     * RepositoryException.
     */
    @WebMethod
    @RequestWrapper(localName = "deleteResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.DeleteResource")
    @ResponseWrapper(localName = "deleteResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.DeleteResourceResponse")
    void deleteResource(
        @WebParam(name = "uri", targetNamespace = "")
        String uri,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Takes the TransferIdentifier type returned by transferResource, returns an empty response
     * and declares only RepositoryException. It shares its single parameter and fault list with
     * cancelTransfer, so only the wrapper element name separates the two operations on the wire.
     */
    @WebMethod
    @RequestWrapper(localName = "disposeTransfer", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.DisposeTransfer")
    @ResponseWrapper(localName = "disposeTransferResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.DisposeTransferResponse")
    void disposeTransfer(
        @WebParam(name = "TransferIdentifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TransferIdentifier transferIdentifier) throws RepositoryException;

    /**
     * Takes no parameters, so its request wrapper is an empty findAllLabels element. The
     * List<String> result is written as repeated qualified Label elements, one per string; a list
     * of three labels becomes three sibling Label elements in the response wrapper.
     * getVersionLabels uses the same result element name.
     */
    @WebMethod
    @WebResult(name = "Label", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "findAllLabels", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.FindAllLabels")
    @ResponseWrapper(localName = "findAllLabelsResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.FindAllLabelsResponse")
    java.util.List<String> findAllLabels() throws RepositoryException, RepositoryDatabaseException;

    /**
     * Unlike most results here, ActionList is returned as one qualified element rather than as a
     * repeated list. This is the only operation that declares
     * InvalidActionParameterInputException, listed first in its throws clause. It also reports
     * authorization, not-found and database faults.
     */
    @WebMethod
    @WebResult(name = "ActionList", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getActions", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetActions")
    @ResponseWrapper(localName = "getActionsResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetActionsResponse")
    com.qualara.repository.schema.jaxb.ActionList getActions(
        @WebParam(name = "uri", targetNamespace = "")
        String uri,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions) throws InvalidActionParameterInputException, RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Takes no parameters and returns repeated qualified CustomProperty elements, one per list
     * entry. This is the same element name and type that createCustomProperty and
     * updateCustomProperty take as input. Only repository and database faults are declared.
     */
    @WebMethod
    @WebResult(name = "CustomProperty", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getAllCustomProperties", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetAllCustomProperties")
    @ResponseWrapper(localName = "getAllCustomPropertiesResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetAllCustomPropertiesResponse")
    java.util.List<com.qualara.repository.schema.jaxb.CustomProperty> getAllCustomProperties() throws RepositoryException, RepositoryDatabaseException;

    /**
     * Takes no parameters and returns one qualified RowSetContent element rather than a list of
     * resources. It declares ResourceLockException and ResourceAuthorizationException as well as
     * repository and database faults.
     */
    @WebMethod
    @WebResult(name = "RowSetContent", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getAllLocks", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetAllLocks")
    @ResponseWrapper(localName = "getAllLocksResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetAllLocksResponse")
    com.qualara.repository.schema.jaxb.RowSetContent getAllLocks() throws RepositoryException, ResourceAuthorizationException, ResourceLockException, RepositoryDatabaseException;

    /**
     * Takes a uri and retrieval options, and returns a List whose entries are each marshalled as a
     * separate qualified ResourceSpecifier element. getResource and getFile return a single
     * ResourceSpecifier instead. Declares authorization, not-found and database faults.
     */
    @WebMethod
    @WebResult(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getAllVersions", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetAllVersions")
    @ResponseWrapper(localName = "getAllVersionsResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetAllVersionsResponse")
    java.util.List<com.qualara.repository.schema.jaxb.ResourceSpecifier> getAllVersions(
        @WebParam(name = "uri", targetNamespace = "")
        String uri,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Takes an unqualified uri string and declares a void result, so its response wrapper carries
     * no result element. Only RepositoryException is declared, and no retrieval options or
     * delivery type can be passed.
     */
    @WebMethod
    @RequestWrapper(localName = "getBinaryContent", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetBinaryContent")
    @ResponseWrapper(localName = "getBinaryContentResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetBinaryContentResponse")
    void getBinaryContent(
        @WebParam(name = "uri", targetNamespace = "")
        String uri) throws RepositoryException;

    /**
     * The uri parameter is a List<String>, so each entry becomes its own unqualified uri element
     * in the request. For example, two URIs produce two sibling uri elements followed by the
     * SelectedMetadata and ResourceRetrievalOptions elements. Results come back as repeated
     * ResourceSpecifier elements. Only RepositoryException is declared, unlike the single-resource
     * reads.
     */
    @WebMethod
    @WebResult(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getBulkResourceMetadata", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetBulkResourceMetadata")
    @ResponseWrapper(localName = "getBulkResourceMetadataResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetBulkResourceMetadataResponse")
    java.util.List<com.qualara.repository.schema.jaxb.ResourceSpecifier> getBulkResourceMetadata(
        @WebParam(name = "uri", targetNamespace = "")
        java.util.List<String> uri,
        @WebParam(name = "SelectedMetadata", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions) throws RepositoryException;

    /**
     * Takes one parent URI plus the same SelectedMetadata and ResourceRetrievalOptions elements
     * that getFile and getBulkResourceMetadata accept. The children come back as repeated
     * qualified ResourceSpecifier elements. Declares authorization, not-found and database faults
     * besides RepositoryException.
     */
    @WebMethod
    @WebResult(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getChildren", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetChildren")
    @ResponseWrapper(localName = "getChildrenResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetChildrenResponse")
    java.util.List<com.qualara.repository.schema.jaxb.ResourceSpecifier> getChildren(
        @WebParam(name = "parentURI", targetNamespace = "")
        String parentURI,
        @WebParam(name = "SelectedMetadata", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Takes a parent URI and one qualified ChildrenSpecification element, with no separate
     * SelectedMetadata or ResourceRetrievalOptions parameter as getChildren has. Any equivalent
     * settings therefore have to travel inside that single element. Returns repeated
     * ResourceSpecifier elements.
     */
    @WebMethod
    @WebResult(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getChildrenOptions", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetChildrenOptions")
    @ResponseWrapper(localName = "getChildrenOptionsResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetChildrenOptionsResponse")
    java.util.List<com.qualara.repository.schema.jaxb.ResourceSpecifier> getChildrenOptions(
        @WebParam(name = "parentURI", targetNamespace = "")
        String parentURI,
        @WebParam(name = "ChildrenSpecification", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ChildrenSpecification childrenSpecification) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * The test parameter is a primitive int, so on the Java side it can never be null. Its throws
     * clause lists seven faults, more than any other operation in this interface. The operation
     * returns nothing.
     */
    @WebMethod
    @RequestWrapper(localName = "getFault", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetFault")
    @ResponseWrapper(localName = "getFaultResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetFaultResponse")
    void getFault(
        @WebParam(name = "test", targetNamespace = "")
        int test) throws RepositoryException, InvalidQueryTermException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Takes four parameters: a uri, a qualified DeliveryType, SelectedMetadata and
     * ResourceRetrievalOptions. It returns a single ResourceSpecifier. DeliveryType is also the
     * second parameter of getResourceSnapshot, and the two operations send it under the same
     * element name and namespace.
     */
    @WebMethod
    @WebResult(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getFile", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetFile")
    @ResponseWrapper(localName = "getFileResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetFileResponse")
    com.qualara.repository.schema.jaxb.ResourceSpecifier getFile(
        @WebParam(name = "uri", targetNamespace = "")
        String uri,
        @WebParam(name = "DeliveryType", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.DeliveryType deliveryType,
        @WebParam(name = "SelectedMetadata", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Reads one resource by unqualified uri with retrieval options and returns a single qualified
     * ResourceSpecifier element. It declares the same faults as getResourceWithLock minus
     * ResourceLockException.
     */
    @WebMethod
    @WebResult(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetResource")
    @ResponseWrapper(localName = "getResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetResourceResponse")
    com.qualara.repository.schema.jaxb.ResourceSpecifier getResource(
        @WebParam(name = "uri", targetNamespace = "")
        String uri,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Is keyed by a TransferIdentifier, not by a uri, and takes a DeliveryType like getFile does.
     * It returns nothing and declares only RepositoryException.
     */
    @WebMethod
    @RequestWrapper(localName = "getResourceSnapshot", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetResourceSnapshot")
    @ResponseWrapper(localName = "getResourceSnapshotResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetResourceSnapshotResponse")
    void getResourceSnapshot(
        @WebParam(name = "TransferIdentifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TransferIdentifier transferIdentifier,
        @WebParam(name = "DeliveryType", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.DeliveryType deliveryType) throws RepositoryException;

    /**
     * Has the same parameters and result as getResource but also declares ResourceLockException.
     * Callers switching from getResource to this method must therefore handle one additional
     * fault. The lock operations take a separate targetURI element rather than this method's uri.
     */
    @WebMethod
    @WebResult(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getResourceWithLock", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetResourceWithLock")
    @ResponseWrapper(localName = "getResourceWithLockResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetResourceWithLockResponse")
    com.qualara.repository.schema.jaxb.ResourceSpecifier getResourceWithLock(
        @WebParam(name = "uri", targetNamespace = "")
        String uri,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions) throws RepositoryException, ResourceAuthorizationException, ResourceLockException, ResourceNotFoundException, RepositoryDatabaseException;

    @WebMethod
    @WebResult(name = "pageResult", targetNamespace = "http://www.qualara.com/pes/pager")
    @RequestWrapper(localName = "getTransferResults", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetTransferResults")
    @ResponseWrapper(localName = "getTransferResultsResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetTransferResultsResponse")
    com.qualara.pager.schema.jaxb.PageResult getTransferResults(
        @WebParam(name = "TransferIdentifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TransferIdentifier transferIdentifier,
        @WebParam(name = "TransferResultSelector", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TransferResultSelector transferResultSelector) throws RepositoryException;

    /**
     * Returns one qualified TransferStatus element for the given TransferIdentifier. Besides
     * RepositoryException it declares ResourceAuthorizationException, which disposeTransfer,
     * cancelTransfer and getTransferResults do not.
     */
    @WebMethod
    @WebResult(name = "TransferStatus", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getTransferStatus", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetTransferStatus")
    @ResponseWrapper(localName = "getTransferStatusResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetTransferStatusResponse")
    com.qualara.repository.schema.jaxb.TransferStatus getTransferStatus(
        @WebParam(name = "TransferIdentifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TransferIdentifier transferIdentifier) throws RepositoryException, ResourceAuthorizationException;

    /**
     * Takes no parameters and returns a String sent as the unqualified version element. Only
     * RepositoryException is declared.
     */
    @WebMethod
    @WebResult(name = "version", targetNamespace = "")
    @RequestWrapper(localName = "getVersion", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetVersion")
    @ResponseWrapper(localName = "getVersionResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetVersionResponse")
    String getVersion() throws RepositoryException;

    /**
     * Takes a uri and retrieval options, and returns repeated qualified Label elements, the same
     * result element name that findAllLabels uses. Only RepositoryException and
     * ResourceNotFoundException are declared, with no authorization or database fault.
     */
    @WebMethod
    @WebResult(name = "Label", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "getVersionLabels", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetVersionLabels")
    @ResponseWrapper(localName = "getVersionLabelsResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.GetVersionLabelsResponse")
    java.util.List<String> getVersionLabels(
        @WebParam(name = "uri", targetNamespace = "")
        String uri,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions) throws RepositoryException, ResourceNotFoundException;

    /**
     * Takes a single target under the unqualified element name targetURI, rather than uri as the
     * read operations use. It returns nothing and declares ResourceLockException together with
     * authorization, not-found and database faults.
     */
    @WebMethod
    @RequestWrapper(localName = "lockResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.LockResource")
    @ResponseWrapper(localName = "lockResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.LockResourceResponse")
    void lockResource(
        @WebParam(name = "targetURI", targetNamespace = "")
        String targetURI) throws RepositoryException, ResourceAuthorizationException, ResourceLockException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Keeps the element name targetURI from lockResource but takes a List<String>, so each URI is
     * marshalled as a repeated targetURI element in list order. Its fault list is identical to
     * lockResource's.
     */
    @WebMethod
    @RequestWrapper(localName = "lockResources", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.LockResources")
    @ResponseWrapper(localName = "lockResourcesResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.LockResourcesResponse")
    void lockResources(
        @WebParam(name = "targetURI", targetNamespace = "")
        java.util.List<String> targetURI) throws RepositoryException, ResourceAuthorizationException, ResourceLockException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Has the same parameter order, types and five faults as copyResource, targetParentURI before
     * sourceURI, but returns void. A caller moving from copy to move therefore gets no uri element
     * back.
     */
    @WebMethod
    @RequestWrapper(localName = "moveResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.MoveResource")
    @ResponseWrapper(localName = "moveResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.MoveResourceResponse")
    void moveResource(
        @WebParam(name = "targetParentURI", targetNamespace = "")
        String targetParentURI,
        @WebParam(name = "sourceURI", targetNamespace = "")
        String sourceURI,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Takes one qualified QuerySpecification and returns matches as repeated ResourceSpecifier
     * elements. It is the only operation besides getFault that declares InvalidQueryTermException.
     */
    @WebMethod
    @WebResult(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "query", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.Query")
    @ResponseWrapper(localName = "queryResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.QueryResponse")
    java.util.List<com.qualara.repository.schema.jaxb.ResourceSpecifier> query(
        @WebParam(name = "QuerySpecification", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.QuerySpecification querySpecification) throws RepositoryException, InvalidQueryTermException, RepositoryDatabaseException;

    /**
     * Takes two adjacent String parameters, targetURI and then label, so a swap still compiles and
     * puts each value in the wrong element. It returns a String in the unqualified uri element.
     * Only repository and not-found faults are declared.
     */
    @WebMethod
    @WebResult(name = "uri", targetNamespace = "")
    @RequestWrapper(localName = "removeLabel", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.RemoveLabel")
    @ResponseWrapper(localName = "removeLabelResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.RemoveLabelResponse")
    String removeLabel(
        @WebParam(name = "targetURI", targetNamespace = "")
        String targetURI,
        @WebParam(name = "label", targetNamespace = "")
        String label,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions) throws RepositoryException, ResourceNotFoundException;

    /**
     * Sends a single QueryCqlSpecification element and returns a single QueryCqlResult element,
     * rather than the repeated ResourceSpecifier list that query returns. Only repository and
     * database faults are declared.
     */
    @WebMethod
    @WebResult(name = "QueryCqlResult", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "runCqlQuery", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.RunCqlQuery")
    @ResponseWrapper(localName = "runCqlQueryResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.RunCqlQueryResponse")
    com.qualara.repository.schema.jaxb.QueryCqlResult runCqlQuery(
        @WebParam(name = "QueryCqlSpecification", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.QueryCqlSpecification queryCqlSpecification) throws RepositoryException, RepositoryDatabaseException;

    /**
     * Pairs a list of URIs, each sent as a repeated uri element, with one ResourceSpecifier plus a
     * SelectedMetadata element. It returns a List<String>, again as repeated uri elements.
     * updateResources instead takes one specifier list alongside its URI list.
     */
    @WebMethod
    @WebResult(name = "uri", targetNamespace = "")
    @RequestWrapper(localName = "setBulkResourceMetadata", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.SetBulkResourceMetadata")
    @ResponseWrapper(localName = "setBulkResourceMetadataResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.SetBulkResourceMetadataResponse")
    java.util.List<String> setBulkResourceMetadata(
        @WebParam(name = "uri", targetNamespace = "")
        java.util.List<String> uri,
        @WebParam(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier,
        @WebParam(name = "SelectedMetadata", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Takes a qualified TransferSpecification and returns a TransferIdentifier. That identifier is
     * the value applyTransferPolicy, cancelTransfer, disposeTransfer, getResourceSnapshot,
     * getTransferResults and getTransferStatus take as input. Only repository and authorization
     * faults are declared.
     */
    @WebMethod
    @WebResult(name = "TransferIdentifier", targetNamespace = "http://xml.qualara.com/repository")
    @RequestWrapper(localName = "transferResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.TransferResource")
    @ResponseWrapper(localName = "transferResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.TransferResourceResponse")
    com.qualara.repository.schema.jaxb.TransferIdentifier transferResource(
        @WebParam(name = "TransferSpecification", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.TransferSpecification transferSpecification) throws RepositoryException, ResourceAuthorizationException;

    /**
     * Mirrors lockResource: a single unqualified targetURI, a void result and the same five
     * declared faults, ResourceLockException included.
     */
    @WebMethod
    @RequestWrapper(localName = "unlockResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.UnlockResource")
    @ResponseWrapper(localName = "unlockResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.UnlockResourceResponse")
    void unlockResource(
        @WebParam(name = "targetURI", targetNamespace = "")
        String targetURI) throws RepositoryException, ResourceAuthorizationException, ResourceLockException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Mirrors lockResources, sending each list entry as a repeated targetURI element. Its throws
     * clause is identical to unlockResource's.
     */
    @WebMethod
    @RequestWrapper(localName = "unlockResources", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.UnlockResources")
    @ResponseWrapper(localName = "unlockResourcesResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.UnlockResourcesResponse")
    void unlockResources(
        @WebParam(name = "targetURI", targetNamespace = "")
        java.util.List<String> targetURI) throws RepositoryException, ResourceAuthorizationException, ResourceLockException, ResourceNotFoundException, RepositoryDatabaseException;

    /**
     * Returns a String in the unqualified identifier element, like createCustomProperty. However,
     * it declares ResourceNotFoundException instead of ResourceAlreadyExistsException. It also
     * declares CustomPropertyDefinitionException and ResourceConcurrencyException.
     */
    @WebMethod
    @WebResult(name = "identifier", targetNamespace = "")
    @RequestWrapper(localName = "updateCustomProperty", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.UpdateCustomProperty")
    @ResponseWrapper(localName = "updateCustomPropertyResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.UpdateCustomPropertyResponse")
    String updateCustomProperty(
        @WebParam(name = "CustomProperty", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.CustomProperty customProperty) throws RepositoryException, ResourceAuthorizationException, CustomPropertyDefinitionException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Takes one parameter, a list sent as repeated qualified
     * QualifiedCustomPropertyValuesURISpecifier elements, and returns repeated uri strings. It is
     * the only operation here that declares CustomPropertyValueException, rather than the
     * CustomPropertyDefinitionException used by the single-property create and update.
     */
    @WebMethod
    @WebResult(name = "uri", targetNamespace = "")
    @RequestWrapper(localName = "updateCustomPropertyValuesInBulk", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.UpdateCustomPropertyValuesInBulk")
    @ResponseWrapper(localName = "updateCustomPropertyValuesInBulkResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.UpdateCustomPropertyValuesInBulkResponse")
    java.util.List<String> updateCustomPropertyValuesInBulk(
        @WebParam(name = "QualifiedCustomPropertyValuesURISpecifier", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.QualifiedCustomPropertyValuesURISpecifier> qualifiedCustomPropertyValuesURISpecifier) throws RepositoryException, CustomPropertyValueException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Takes one targetURI, one ResourceSpecifier and retrieval options, and returns the result as
     * an unqualified uri String. Its six faults match createResource's, including
     * ResourceAlreadyExistsException and ResourceConcurrencyException.
     */
    @WebMethod
    @WebResult(name = "uri", targetNamespace = "")
    @RequestWrapper(localName = "updateResource", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.UpdateResource")
    @ResponseWrapper(localName = "updateResourceResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.UpdateResourceResponse")
    String updateResource(
        @WebParam(name = "targetURI", targetNamespace = "")
        String targetURI,
        @WebParam(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;

    /**
     * Takes two independent lists, sent as repeated targetURI elements and repeated
     * ResourceSpecifier elements. The Java types do not require equal sizes, so three URIs with
     * two specifiers still type-check. The result is a list of repeated uri elements, and the
     * faults match updateResource's.
     */
    @WebMethod
    @WebResult(name = "uri", targetNamespace = "")
    @RequestWrapper(localName = "updateResources", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.UpdateResources")
    @ResponseWrapper(localName = "updateResourcesResponse", targetNamespace = "http://xml.qualara.com/repository/remote", className = "com.qualara.repository.schema.jaxb.remoteuri.UpdateResourcesResponse")
    java.util.List<String> updateResources(
        @WebParam(name = "targetURI", targetNamespace = "")
        java.util.List<String> targetURI,
        @WebParam(name = "ResourceSpecifier", targetNamespace = "http://xml.qualara.com/repository")
        java.util.List<com.qualara.repository.schema.jaxb.ResourceSpecifier> resourceSpecifier,
        @WebParam(name = "ResourceRetrievalOptions", targetNamespace = "http://xml.qualara.com/repository")
        com.qualara.repository.schema.jaxb.ResourceRetrievalOptions resourceRetrievalOptions) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException;
}
