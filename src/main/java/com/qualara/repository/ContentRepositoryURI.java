/*
 * Declares the remote operations of a content repository service, mostly addressed by URI strings:
 * create, copy, move, update and delete of resources, locking, child, version and label listing,
 * bulk metadata, custom properties, queries and transfers. Because the interface extends
 * java.rmi.Remote, every method declares RemoteException, and each one also declares its own set
 * of repository exceptions that narrows the failure cause. Most resource methods take a
 * ResourceRetrievalOptions argument next to the URI. Only transferResource returns a
 * TransferIdentifier, so a transfer starts there and that identifier is then passed to the status,
 * result, policy, snapshot, cancel and dispose methods.
 */
package com.qualara.repository;

import com.qualara.repository.schema.IdentificationSpecifier;
import com.qualara.repository.schema.types.DeliveryType;

/**
 * The declared exceptions differ from method to method, so a caller's catch blocks must follow
 * each signature rather than one shared list.
 */
public interface ContentRepositoryURI extends java.rmi.Remote {
    /**
     * Takes a source URI and a target URI and returns a String. Copy and move are the only two of
     * the create, copy and move calls that declare no ResourceConcurrencyException.
     */
    String copyResource(String uri, String targetUri, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * Takes a ResourceSpecifier for uri and returns a String. It is the only one of the three
     * create variants without a VersionSpecifier parameter.
     */
    String createResource(String uri, com.qualara.repository.schema.ResourceSpecifier resourceSpecifier, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;
    /**
     * Has the same parameters as createResource plus a VersionSpecifier, and exactly the same
     * exception set.
     */
    String createResourcePropagate(String uri, com.qualara.repository.schema.ResourceSpecifier resourceSpecifier, com.qualara.repository.schema.ResourceRetrievalOptions options, com.qualara.repository.schema.VersionSpecifier versionSpecifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;
    /**
     * Its parameter list and exception set match createResourcePropagate, so only the method name
     * tells the two apart in this declaration.
     */
    String createOrAddResource(String uri, com.qualara.repository.schema.ResourceSpecifier resourceSpecifier, com.qualara.repository.schema.ResourceRetrievalOptions options, com.qualara.repository.schema.VersionSpecifier versionSpecifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;
    /**
     * Returns nothing. Unlike the create and update calls, it declares neither
     * ResourceAlreadyExistsException nor ResourceConcurrencyException.
     */
    void deleteResource(String uri, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * Has the same parameters as createResource and its full exception set, including
     * ResourceAlreadyExistsException and ResourceConcurrencyException.
     */
    String updateResource(String uri, com.qualara.repository.schema.ResourceSpecifier resourceSpecifier, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;
    /**
     * The lock and unlock calls take bare URIs with no retrieval options, and each of the four
     * declares ResourceLockException.
     */
    void lockResource(String uri) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * Array form of lockResource, with the same exception set.
     */
    void lockResources(String[] uris) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * Has the same exception set as lockResource.
     */
    void unlockResource(String uri) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * Array form of unlockResource, with the same exception set.
     */
    void unlockResources(String[] uris) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * Takes no URI and returns the locks as a RowSetContent. Because nothing is addressed, it
     * declares no InvalidURIException or ResourceNotFoundException.
     */
    com.qualara.repository.schema.RowSetContent getAllLocks() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * Has the same parameters and exceptions as copyResource but returns void, where copyResource
     * returns a String.
     */
    void moveResource(String uri, String targetUri, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * Returns one ResourceSpecifier for uri. getResourceWithLock has the same parameters and adds
     * ResourceLockException.
     */
    com.qualara.repository.schema.ResourceSpecifier getResource(String uri, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;
    com.qualara.repository.schema.ResourceSpecifier getResourceWithLock(String uri, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * Also returns a single ResourceSpecifier, but it takes a DeliveryType and a SelectedMetadata
     * in addition to the retrieval options.
     */
    com.qualara.repository.schema.ResourceSpecifier getFile(String uri, DeliveryType deliveryType, com.qualara.repository.schema.SelectedMetadata metadata, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * Returns an array of ResourceSpecifier for uri, selected by a SelectedMetadata and retrieval
     * options.
     */
    com.qualara.repository.schema.ResourceSpecifier[] getChildren(String uri, com.qualara.repository.schema.SelectedMetadata metadata, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * Takes the same URI as getChildren but puts its choices into one ChildrenSpecification
     * instead of separate metadata and options arguments.
     */
    com.qualara.repository.schema.ResourceSpecifier[] getChildrenOptions(String uri, com.qualara.repository.schema.ChildrenSpecification childrenSpecification) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * Takes two separate option objects, a schema Options value and a ResourceRetrievalOptions,
     * plus an AccessControlList, and returns nothing.
     */
    void cascadePermissions(String uri, com.qualara.repository.schema.Options options, com.qualara.repository.schema.AccessControlList acl, com.qualara.repository.schema.ResourceRetrievalOptions retrievalOptions) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * Returns an array of ResourceSpecifier for a single uri.
     */
    com.qualara.repository.schema.ResourceSpecifier[] getAllVersions(String uri, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * The only method here that declares InvalidActionParameterInputException.
     */
    com.qualara.repository.schema.ActionList getActions(String uri, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.InvalidActionParameterInputException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * Declares a narrower exception set than most URI methods, with no authorization or database
     * exception.
     */
    String[] getVersionLabels(String uri, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceNotFoundException;
    /**
     * Returns a String and has the same narrow exception set as getVersionLabels.
     */
    String removeLabel(String uri, String label, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceNotFoundException;
    /**
     * Takes many URIs but declares only InvalidURIException beyond the two generic exceptions, so
     * a missing or unauthorized entry has no dedicated checked type here.
     */
    com.qualara.repository.schema.ResourceSpecifier[] getBulkResourceMetadata(String[] uris, com.qualara.repository.schema.SelectedMetadata metadata, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException;
    /**
     * Returns a pager PageResult for the transfer identified by transferIdentifier, chosen by a
     * TransferResultSelector.
     */
    com.qualara.repository.pager.PageResult getTransferResults(com.qualara.repository.schema.TransferIdentifier transferIdentifier, com.qualara.repository.schema.TransferResultSelector selector) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException;
    /**
     * Takes a TransferIdentifier from transferResource and a CompositeTransferPolicy, and returns
     * nothing.
     */
    void applyTransferPolicy(com.qualara.repository.schema.TransferIdentifier transferIdentifier, com.qualara.repository.schema.CompositeTransferPolicy compositeTransferPolicy) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException;
    /**
     * Takes no argument and returns a String.
     */
    String getVersion() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException;
    /**
     * Takes many URIs but only one ResourceSpecifier and one SelectedMetadata, and returns a
     * String array.
     */
    String[] setBulkResourceMetadata(String[] uris, com.qualara.repository.schema.ResourceSpecifier resourceSpecifier, com.qualara.repository.schema.SelectedMetadata metadata, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;
    /**
     * Pairs a URI array with a ResourceSpecifier array. Nothing in the signature enforces that the
     * two have equal lengths.
     */
    String[] updateResources(String[] uris, com.qualara.repository.schema.ResourceSpecifier[] resources, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;
    /**
     * The only method here that declares CustomPropertyValueException. The URIs travel inside the
     * specifier array, not in a separate argument.
     */
    String[] updateCustomPropertyValuesInBulk(com.qualara.repository.schema.QualifiedCustomPropertyValuesURISpecifier[] qualifiedCustomPropertyValuesURISpecifiers) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.CustomPropertyValueException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;
    /**
     * Takes the identifier that transferResource returned.
     */
    void cancelTransfer(com.qualara.repository.schema.TransferIdentifier transferIdentifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException;
    /**
     * Declares CustomPropertyDefinitionException, as updateCustomProperty also does, along with
     * ResourceAlreadyExistsException.
     */
    String createCustomProperty(com.qualara.repository.schema.CustomProperty customProperty) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.CustomPropertyDefinitionException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;
    /**
     * Custom properties are addressed by a name string, not by a URI.
     */
    void deleteCustomProperty(String customPropertyName) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * Takes the identifier that transferResource returned and returns nothing.
     */
    void disposeTransfer(com.qualara.repository.schema.TransferIdentifier transferIdentifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException;
    String[] findAllLabels() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException;
    com.qualara.repository.schema.CustomProperty[] getAllCustomProperties() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * Takes an int code and returns void, yet declares one of the widest exception sets here,
     * including InvalidQueryTermException. Since it returns nothing, the only thing it can report
     * back is which exception it throws.
     */
    void getFault(int faultCode) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidQueryTermException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;
    /**
     * Returns void. It takes a TransferIdentifier and a DeliveryType.
     */
    void getResourceSnapshot(com.qualara.repository.schema.TransferIdentifier transferIdentifier, DeliveryType deliveryType) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException;
    /**
     * Returns the TransferStatus for an identifier that transferResource produced.
     */
    com.qualara.repository.schema.TransferStatus getTransferStatus(com.qualara.repository.schema.TransferIdentifier transferIdentifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException;
    /**
     * One of only two methods that declare InvalidQueryTermException, the other being getFault.
     */
    com.qualara.repository.schema.ResourceSpecifier[] query(com.qualara.repository.schema.QuerySpecification querySpecification) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidQueryTermException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * Unlike query, it declares no InvalidQueryTermException.
     */
    com.qualara.repository.schema.QueryCqlResult runCqlQuery(com.qualara.repository.schema.QueryCqlSpecification queryCqlSpecification) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * The only method that returns a TransferIdentifier, which makes it the required first call of
     * every transfer sequence.
     */
    com.qualara.repository.schema.TransferIdentifier transferResource(com.qualara.repository.schema.TransferSpecification transferSpecification) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException;
    String updateCustomProperty(com.qualara.repository.schema.CustomProperty customProperty) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.CustomPropertyDefinitionException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;
    /**
     * Returns void even though it takes a resource URI.
     */
    void getBinaryContent(String uri) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;
    /**
     * Returns the schema IdentificationSpecifier imported above, not the jaxb variant that the
     * exception constructors also accept.
     */
    IdentificationSpecifier createUniqueSubmittedFolder(String token) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException;
}
