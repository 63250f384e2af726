/*
 * Forwards each method of the ContentRepositoryURI interface to a remote operation through the
 * invoke helper inherited from AbstractSoapBindingStub. Every method packs its own parameters, in
 * declared order, into a new Object array. It names the operation with a string equal to the
 * method name. It passes the class that the result is cast to, or null when the method returns
 * void. The class declares no fields, so a stub carries only what the constructor handed to its
 * base class: the endpoint, the owning service and a fixed namespace string.
 */
package com.qualara.repository.ws.axis;

import java.net.URL;

import org.apache.axis.AxisFault;

import com.qualara.repository.schema.IdentificationSpecifier;
import com.qualara.repository.schema.types.DeliveryType;
import com.qualara.security.ws.axis.AbstractSoapBindingStub;

/**
 * Axis stub of the ContentRepositoryURI port: each method is one call of the operation of the same name.
 */
public class ContentRepositoryURISoapBindingStub extends AbstractSoapBindingStub implements com.qualara.repository.ContentRepositoryURI {

    /**
     * Takes the port address and the javax.xml.rpc.Service that created the stub; if the base
     * constructor raises AxisFault the exception propagates and the caller receives no stub.
     */
    public ContentRepositoryURISoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        // The third argument is a namespace string fixed for this port and given to the base class
        // together with the endpoint and service; nothing in this class reads it again.
        super(endpointURL, service, "http://xml.qualara.com/repository/remote");
    }

    /**
     * Copies the resource at uri to targetUri; the array holds uri, targetUri and options in that
     * order, and the String result is cast from whatever invoke returns.
     */
    public String copyResource(String uri, String targetUri, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        // The cast relies on invoke returning a String or null for the class passed as third
        // argument; any other object type would make the cast throw ClassCastException.
        return (String) invoke("copyResource", new Object[] { uri, targetUri, options }, String.class);
    }

    /**
     * Sends the target uri, the resource description and retrieval options; the returned String
     * comes straight from the remote call without further checks here.
     */
    public String createResource(String uri, com.qualara.repository.schema.ResourceSpecifier resourceSpecifier, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (String) invoke("createResource", new Object[] { uri, resourceSpecifier, options }, String.class);
    }

    /**
     * Same argument order as createResource with a VersionSpecifier appended as fourth element, so
     * it is a separate operation name and not an overload of createResource.
     */
    public String createResourcePropagate(String uri, com.qualara.repository.schema.ResourceSpecifier resourceSpecifier, com.qualara.repository.schema.ResourceRetrievalOptions options, com.qualara.repository.schema.VersionSpecifier versionSpecifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (String) invoke("createResourcePropagate", new Object[] { uri, resourceSpecifier, options, versionSpecifier }, String.class);
    }

    /**
     * Carries the same four arguments as createResourcePropagate but names a different remote
     * operation; swapping the name string would route the same data to the other operation.
     */
    public String createOrAddResource(String uri, com.qualara.repository.schema.ResourceSpecifier resourceSpecifier, com.qualara.repository.schema.ResourceRetrievalOptions options, com.qualara.repository.schema.VersionSpecifier versionSpecifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (String) invoke("createOrAddResource", new Object[] { uri, resourceSpecifier, options, versionSpecifier }, String.class);
    }

    /**
     * Void operation: null is passed in place of a result class and the value returned by invoke
     * is discarded.
     */
    public void deleteResource(String uri, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("deleteResource", new Object[] { uri, options }, null);
    }

    /**
     * Sends uri, new resource description and options; the String result is returned as received
     * from invoke.
     */
    public String updateResource(String uri, com.qualara.repository.schema.ResourceSpecifier resourceSpecifier, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (String) invoke("updateResource", new Object[] { uri, resourceSpecifier, options }, String.class);
    }

    /**
     * Locks a single uri; the one-element array holds just the String, and no result is read back.
     */
    public void lockResource(String uri) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("lockResource", new Object[] { uri }, null);
    }

    /**
     * The whole String array is placed as one element of the Object array, so the remote call sees
     * a single array argument rather than one argument per uri.
     */
    public void lockResources(String[] uris) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("lockResources", new Object[] { uris }, null);
    }

    /**
     * Counterpart of lockResource for one uri; like it, passes null as result class and ignores
     * the return value.
     */
    public void unlockResource(String uri) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("unlockResource", new Object[] { uri }, null);
    }

    /**
     * As in lockResources, the uris array is wrapped as a single argument; an empty uris array is
     * still sent as one element.
     */
    public void unlockResources(String[] uris) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("unlockResources", new Object[] { uris }, null);
    }

    /**
     * No-argument operation: an empty Object array is sent, and the result is cast to
     * RowSetContent.
     */
    public com.qualara.repository.schema.RowSetContent getAllLocks() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.RowSetContent) invoke("getAllLocks", new Object[0], com.qualara.repository.schema.RowSetContent.class);
    }

    /**
     * Moves uri to targetUri; unlike copyResource this variant is void, so no new identifier is
     * read back from invoke.
     */
    public void moveResource(String uri, String targetUri, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("moveResource", new Object[] { uri, targetUri, options }, null);
    }

    /**
     * Fetches one resource description; the cast to ResourceSpecifier assumes invoke honours the
     * class passed as third argument.
     */
    public com.qualara.repository.schema.ResourceSpecifier getResource(String uri, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier) invoke("getResource", new Object[] { uri, options }, com.qualara.repository.schema.ResourceSpecifier.class);
    }

    /**
     * Same arguments and result type as getResource under a different operation name; its throws
     * clause adds ResourceLockException, which getResource does not declare.
     */
    public com.qualara.repository.schema.ResourceSpecifier getResourceWithLock(String uri, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier) invoke("getResourceWithLock", new Object[] { uri, options }, com.qualara.repository.schema.ResourceSpecifier.class);
    }

    /**
     * Sends uri, delivery type, selected metadata and options, in that order, and casts the reply
     * to a single ResourceSpecifier.
     */
    public com.qualara.repository.schema.ResourceSpecifier getFile(String uri, DeliveryType deliveryType, com.qualara.repository.schema.SelectedMetadata metadata, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier) invoke("getFile", new Object[] { uri, deliveryType, metadata, options }, com.qualara.repository.schema.ResourceSpecifier.class);
    }

    /**
     * The array class ResourceSpecifier[] is passed as result type, so the reply is cast to an
     * array of descriptions, one per child entry returned.
     */
    public com.qualara.repository.schema.ResourceSpecifier[] getChildren(String uri, com.qualara.repository.schema.SelectedMetadata metadata, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier[]) invoke("getChildren", new Object[] { uri, metadata, options }, com.qualara.repository.schema.ResourceSpecifier[].class);
    }

    /**
     * Replaces the metadata and options pair of getChildren with a single ChildrenSpecification
     * argument; the result is still cast to ResourceSpecifier[].
     */
    public com.qualara.repository.schema.ResourceSpecifier[] getChildrenOptions(String uri, com.qualara.repository.schema.ChildrenSpecification childrenSpecification) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier[]) invoke("getChildrenOptions", new Object[] { uri, childrenSpecification }, com.qualara.repository.schema.ResourceSpecifier[].class);
    }

    /**
     * Four arguments go out in order uri, options, acl, retrievalOptions; the two option objects
     * have different types, so their positions in the array must not be swapped.
     */
    public void cascadePermissions(String uri, com.qualara.repository.schema.Options options, com.qualara.repository.schema.AccessControlList acl, com.qualara.repository.schema.ResourceRetrievalOptions retrievalOptions) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("cascadePermissions", new Object[] { uri, options, acl, retrievalOptions }, null);
    }

    /**
     * Requests every version of the resource at uri; the reply is cast to ResourceSpecifier[] like
     * getChildren.
     */
    public com.qualara.repository.schema.ResourceSpecifier[] getAllVersions(String uri, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier[]) invoke("getAllVersions", new Object[] { uri, options }, com.qualara.repository.schema.ResourceSpecifier[].class);
    }

    /**
     * Casts the reply to ActionList; its throws clause includes
     * InvalidActionParameterInputException in addition to the usual repository exceptions.
     */
    public com.qualara.repository.schema.ActionList getActions(String uri, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.InvalidActionParameterInputException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ActionList) invoke("getActions", new Object[] { uri, options }, com.qualara.repository.schema.ActionList.class);
    }

    /**
     * Reads the labels of uri as a String array; the throws clause omits the authorization and
     * database exceptions listed by most other methods.
     */
    public String[] getVersionLabels(String uri, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceNotFoundException {
        return (String[]) invoke("getVersionLabels", new Object[] { uri, options }, String[].class);
    }

    /**
     * Removes label from uri and returns the String result as received; arguments are uri, label,
     * options in that order.
     */
    public String removeLabel(String uri, String label, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceNotFoundException {
        return (String) invoke("removeLabel", new Object[] { uri, label, options }, String.class);
    }

    /**
     * Sends many uris in one call; the String array is wrapped as a single argument next to
     * metadata and options, and the reply is cast to ResourceSpecifier[].
     */
    public com.qualara.repository.schema.ResourceSpecifier[] getBulkResourceMetadata(String[] uris, com.qualara.repository.schema.SelectedMetadata metadata, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException {
        return (com.qualara.repository.schema.ResourceSpecifier[]) invoke("getBulkResourceMetadata", new Object[] { uris, metadata, options }, com.qualara.repository.schema.ResourceSpecifier[].class);
    }

    /**
     * Uses a TransferIdentifier obtained earlier, for instance from transferResource, plus a
     * selector, and casts the reply to PageResult from the pager package.
     */
    public com.qualara.repository.pager.PageResult getTransferResults(com.qualara.repository.schema.TransferIdentifier transferIdentifier, com.qualara.repository.schema.TransferResultSelector selector) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.pager.PageResult) invoke("getTransferResults", new Object[] { transferIdentifier, selector }, com.qualara.repository.pager.PageResult.class);
    }

    /**
     * Applies a composite policy to an existing transfer; void, so the result of invoke is not
     * used.
     */
    public void applyTransferPolicy(com.qualara.repository.schema.TransferIdentifier transferIdentifier, com.qualara.repository.schema.CompositeTransferPolicy compositeTransferPolicy) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        invoke("applyTransferPolicy", new Object[] { transferIdentifier, compositeTransferPolicy }, null);
    }

    /**
     * No-argument call that sends an empty Object array and casts the reply to String.
     */
    public String getVersion() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (String) invoke("getVersion", new Object[0], String.class);
    }

    /**
     * Applies one ResourceSpecifier and metadata selection to every uri in the array; the reply is
     * cast to String[].
     */
    public String[] setBulkResourceMetadata(String[] uris, com.qualara.repository.schema.ResourceSpecifier resourceSpecifier, com.qualara.repository.schema.SelectedMetadata metadata, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (String[]) invoke("setBulkResourceMetadata", new Object[] { uris, resourceSpecifier, metadata, options }, String[].class);
    }

    /**
     * Pairs an array of uris with an array of resources as two separate arguments; this method
     * itself does not check that their lengths match.
     */
    public String[] updateResources(String[] uris, com.qualara.repository.schema.ResourceSpecifier[] resources, com.qualara.repository.schema.ResourceRetrievalOptions options) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (String[]) invoke("updateResources", new Object[] { uris, resources, options }, String[].class);
    }

    /**
     * The specifier array is wrapped as the only element of the Object array, and the String[]
     * reply is returned as received.
     */
    public String[] updateCustomPropertyValuesInBulk(com.qualara.repository.schema.QualifiedCustomPropertyValuesURISpecifier[] qualifiedCustomPropertyValuesURISpecifiers) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.CustomPropertyValueException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (String[]) invoke("updateCustomPropertyValuesInBulk", new Object[] { qualifiedCustomPropertyValuesURISpecifiers }, String[].class);
    }

    /**
     * Cancels the transfer named by the identifier; void, with null passed as the result class.
     */
    public void cancelTransfer(com.qualara.repository.schema.TransferIdentifier transferIdentifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        invoke("cancelTransfer", new Object[] { transferIdentifier }, null);
    }

    /**
     * Sends one CustomProperty and returns the String reply; ResourceAlreadyExistsException is
     * among the declared checked exceptions.
     */
    public String createCustomProperty(com.qualara.repository.schema.CustomProperty customProperty) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.CustomPropertyDefinitionException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (String) invoke("createCustomProperty", new Object[] { customProperty }, String.class);
    }

    /**
     * Deletes a custom property by name only; no result is read back from invoke.
     */
    public void deleteCustomProperty(String customPropertyName) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("deleteCustomProperty", new Object[] { customPropertyName }, null);
    }

    /**
     * Passes only the transfer identifier; like cancelTransfer it is void and discards what invoke
     * returns.
     */
    public void disposeTransfer(com.qualara.repository.schema.TransferIdentifier transferIdentifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        invoke("disposeTransfer", new Object[] { transferIdentifier }, null);
    }

    /**
     * Empty argument array; the reply is cast to String[].
     */
    public String[] findAllLabels() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException {
        return (String[]) invoke("findAllLabels", new Object[0], String[].class);
    }

    /**
     * Empty argument array; the reply is cast to an array of CustomProperty.
     */
    public com.qualara.repository.schema.CustomProperty[] getAllCustomProperties() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.CustomProperty[]) invoke("getAllCustomProperties", new Object[0], com.qualara.repository.schema.CustomProperty[].class);
    }

    /**
     * The int faultCode is autoboxed to an Integer when placed in the Object array, since an
     * Object array cannot hold a primitive value.
     */
    public void getFault(int faultCode) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidQueryTermException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        invoke("getFault", new Object[] { faultCode }, null);
    }

    /**
     * Sends the transfer identifier and delivery type; void, so nothing returned by invoke reaches
     * the caller.
     */
    public void getResourceSnapshot(com.qualara.repository.schema.TransferIdentifier transferIdentifier, DeliveryType deliveryType) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        invoke("getResourceSnapshot", new Object[] { transferIdentifier, deliveryType }, null);
    }

    /**
     * Casts the reply for the given transfer to TransferStatus.
     */
    public com.qualara.repository.schema.TransferStatus getTransferStatus(com.qualara.repository.schema.TransferIdentifier transferIdentifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.schema.TransferStatus) invoke("getTransferStatus", new Object[] { transferIdentifier }, com.qualara.repository.schema.TransferStatus.class);
    }

    /**
     * Sends a single QuerySpecification and casts the reply to ResourceSpecifier[];
     * InvalidQueryTermException is among the declared exceptions.
     */
    public com.qualara.repository.schema.ResourceSpecifier[] query(com.qualara.repository.schema.QuerySpecification querySpecification) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidQueryTermException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier[]) invoke("query", new Object[] { querySpecification }, com.qualara.repository.schema.ResourceSpecifier[].class);
    }

    /**
     * Sends a QueryCqlSpecification and casts the reply to QueryCqlResult rather than to an array
     * of descriptions.
     */
    public com.qualara.repository.schema.QueryCqlResult runCqlQuery(com.qualara.repository.schema.QueryCqlSpecification queryCqlSpecification) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.QueryCqlResult) invoke("runCqlQuery", new Object[] { queryCqlSpecification }, com.qualara.repository.schema.QueryCqlResult.class);
    }

    /**
     * Returns the TransferIdentifier cast from the reply; that identifier is the argument other
     * transfer methods of this stub take.
     */
    public com.qualara.repository.schema.TransferIdentifier transferResource(com.qualara.repository.schema.TransferSpecification transferSpecification) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.schema.TransferIdentifier) invoke("transferResource", new Object[] { transferSpecification }, com.qualara.repository.schema.TransferIdentifier.class);
    }

    /**
     * Sends the whole CustomProperty object and returns the String reply, the same shape as
     * createCustomProperty under a different operation name.
     */
    public String updateCustomProperty(com.qualara.repository.schema.CustomProperty customProperty) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.CustomPropertyDefinitionException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (String) invoke("updateCustomProperty", new Object[] { customProperty }, String.class);
    }

    /**
     * Void operation: null is passed as result class and whatever invoke returns is dropped.
     */
    public void getBinaryContent(String uri) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidURIException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("getBinaryContent", new Object[] { uri }, null);
    }

    /**
     * Sends the token as the only argument and casts the reply to IdentificationSpecifier,
     * imported from the schema package.
     */
    public IdentificationSpecifier createUniqueSubmittedFolder(String token) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (IdentificationSpecifier) invoke("createUniqueSubmittedFolder", new Object[] { token }, IdentificationSpecifier.class);
    }
}
