/*
 * Factory registry for the request and reply classes of the remote repository messages. Each
 * create method calls the matching class's no-argument constructor and returns the new, empty
 * object. No method keeps a reference, caches or fills in a field, so two calls never share an
 * instance. A JAXB context built for this package or for this class finds the bound classes
 * through these methods' return types, so a new message class is found that way only once a create
 * method for it is added here.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * XmlRegistry marks this class as the place JAXB looks for factory methods. The class holds no
 * state, so one instance can serve every caller.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Public no-argument constructor, so JAXB and callers can create the registry reflectively.
     */
    public ObjectFactory() {
    }

    /**
     * Returns a new CreateResource as its own constructor leaves it; callers populate it before
     * marshalling.
     */
    public CreateResource createCreateResource() {
        return new CreateResource();
    }

    public DeleteResource createDeleteResource() {
        return new DeleteResource();
    }

    public UpdateResource createUpdateResource() {
        return new UpdateResource();
    }

    public CreateCustomPropertyResponse createCreateCustomPropertyResponse() {
        return new CreateCustomPropertyResponse();
    }

    /**
     * Returns an empty RunCqlQueryResponse whose queryCqlResult stays null until set, even though
     * that element is declared required.
     */
    public RunCqlQueryResponse createRunCqlQueryResponse() {
        return new RunCqlQueryResponse();
    }

    public GetBinaryContent createGetBinaryContent() {
        return new GetBinaryContent();
    }

    public DeleteCustomProperty createDeleteCustomProperty() {
        return new DeleteCustomProperty();
    }

    public GetAllLocks createGetAllLocks() {
        return new GetAllLocks();
    }

    /**
     * Returns a new GetChildren instance. Nothing links it back to this factory after the call.
     */
    public GetChildren createGetChildren() {
        return new GetChildren();
    }

    public LockResourceResponse createLockResourceResponse() {
        return new LockResourceResponse();
    }

    public GetVersionResponse createGetVersionResponse() {
        return new GetVersionResponse();
    }

    public CopyResource createCopyResource() {
        return new CopyResource();
    }

    public GetBinaryContentResponse createGetBinaryContentResponse() {
        return new GetBinaryContentResponse();
    }

    public UpdateCustomProperty createUpdateCustomProperty() {
        return new UpdateCustomProperty();
    }

    public CreateResourcePropagate createCreateResourcePropagate() {
        return new CreateResourcePropagate();
    }

    public CascadePermissionsResponse createCascadePermissionsResponse() {
        return new CascadePermissionsResponse();
    }

    public LockResourcesResponse createLockResourcesResponse() {
        return new LockResourcesResponse();
    }

    public DeleteResourceResponse createDeleteResourceResponse() {
        return new DeleteResourceResponse();
    }

    public UpdateResourceResponse createUpdateResourceResponse() {
        return new UpdateResourceResponse();
    }

    /**
     * Returns a new GetResourceWithLock; any field values come only from that class's own
     * constructor.
     */
    public GetResourceWithLock createGetResourceWithLock() {
        return new GetResourceWithLock();
    }

    public GetAllVersions createGetAllVersions() {
        return new GetAllVersions();
    }

    public GetChildrenOptionsResponse createGetChildrenOptionsResponse() {
        return new GetChildrenOptionsResponse();
    }

    public CreateCustomProperty createCreateCustomProperty() {
        return new CreateCustomProperty();
    }

    public UpdateCustomPropertyResponse createUpdateCustomPropertyResponse() {
        return new UpdateCustomPropertyResponse();
    }

    public GetResource createGetResource() {
        return new GetResource();
    }

    public DeleteCustomPropertyResponse createDeleteCustomPropertyResponse() {
        return new DeleteCustomPropertyResponse();
    }

    public RemoveLabelResponse createRemoveLabelResponse() {
        return new RemoveLabelResponse();
    }

    public GetFile createGetFile() {
        return new GetFile();
    }

    /**
     * Returns a new GetBulkResourceMetadata. Callers fill it in before handing it to the
     * marshaller.
     */
    public GetBulkResourceMetadata createGetBulkResourceMetadata() {
        return new GetBulkResourceMetadata();
    }

    public UpdateCustomPropertyValuesInBulkResponse createUpdateCustomPropertyValuesInBulkResponse() {
        return new UpdateCustomPropertyValuesInBulkResponse();
    }

    public UnlockResourcesResponse createUnlockResourcesResponse() {
        return new UnlockResourcesResponse();
    }

    public FindAllLabels createFindAllLabels() {
        return new FindAllLabels();
    }

    public UpdateCustomPropertyValuesInBulk createUpdateCustomPropertyValuesInBulk() {
        return new UpdateCustomPropertyValuesInBulk();
    }

    public CreateResourceResponse createCreateResourceResponse() {
        return new CreateResourceResponse();
    }

    /**
     * Returns a new GetActions instance on every call; repeated calls give distinct objects.
     */
    public GetActions createGetActions() {
        return new GetActions();
    }

    public GetAllLocksResponse createGetAllLocksResponse() {
        return new GetAllLocksResponse();
    }

    public GetResourceWithLockResponse createGetResourceWithLockResponse() {
        return new GetResourceWithLockResponse();
    }

    public GetTransferResultsResponse createGetTransferResultsResponse() {
        return new GetTransferResultsResponse();
    }

    public GetResourceSnapshot createGetResourceSnapshot() {
        return new GetResourceSnapshot();
    }

    public CreateOrAddResourceResponse createCreateOrAddResourceResponse() {
        return new CreateOrAddResourceResponse();
    }

    public GetAllCustomPropertiesResponse createGetAllCustomPropertiesResponse() {
        return new GetAllCustomPropertiesResponse();
    }

    /**
     * Returns an empty MoveResourceResponse. The class has no fields, so the object needs no
     * further setup before marshalling.
     */
    public MoveResourceResponse createMoveResourceResponse() {
        return new MoveResourceResponse();
    }

    public GetResourceSnapshotResponse createGetResourceSnapshotResponse() {
        return new GetResourceSnapshotResponse();
    }

    public GetVersionLabelsResponse createGetVersionLabelsResponse() {
        return new GetVersionLabelsResponse();
    }

    public CascadePermissions createCascadePermissions() {
        return new CascadePermissions();
    }

    public GetVersionLabels createGetVersionLabels() {
        return new GetVersionLabels();
    }

    public SetBulkResourceMetadataResponse createSetBulkResourceMetadataResponse() {
        return new SetBulkResourceMetadataResponse();
    }

    public ApplyTransferPolicyResponse createApplyTransferPolicyResponse() {
        return new ApplyTransferPolicyResponse();
    }

    public CreateOrAddResource createCreateOrAddResource() {
        return new CreateOrAddResource();
    }

    public GetTransferResults createGetTransferResults() {
        return new GetTransferResults();
    }

    /**
     * Returns an UnlockResource with a null targetURI, its only field, which the caller must set
     * for the element to appear in output.
     */
    public UnlockResource createUnlockResource() {
        return new UnlockResource();
    }

    /**
     * Returns a TransferResourceResponse with a null transferIdentifier. setTransferIdentifier
     * must be called for that required element to appear in the output.
     */
    public TransferResourceResponse createTransferResourceResponse() {
        return new TransferResourceResponse();
    }

    public DisposeTransfer createDisposeTransfer() {
        return new DisposeTransfer();
    }

    /**
     * Returns a Query with a null querySpecification. The element is omitted from marshalled
     * output until setQuerySpecification is called.
     */
    public Query createQuery() {
        return new Query();
    }

    public LockResource createLockResource() {
        return new LockResource();
    }

    /**
     * Returns a MoveResource with both URIs and the options null. Set sourceURI and
     * targetParentURI, which are declared required, before marshalling.
     */
    public MoveResource createMoveResource() {
        return new MoveResource();
    }

    public GetTransferStatus createGetTransferStatus() {
        return new GetTransferStatus();
    }

    public CreateUniqueSubmittedFolderResponse createCreateUniqueSubmittedFolderResponse() {
        return new CreateUniqueSubmittedFolderResponse();
    }

    public UnlockResources createUnlockResources() {
        return new UnlockResources();
    }

    public ApplyTransferPolicy createApplyTransferPolicy() {
        return new ApplyTransferPolicy();
    }

    /**
     * Returns a TransferResource whose single TransferSpecification must be supplied through its
     * setter.
     */
    public TransferResource createTransferResource() {
        return new TransferResource();
    }

    public LockResources createLockResources() {
        return new LockResources();
    }

    public GetVersion createGetVersion() {
        return new GetVersion();
    }

    public CreateUniqueSubmittedFolder createCreateUniqueSubmittedFolder() {
        return new CreateUniqueSubmittedFolder();
    }

    public GetAllCustomProperties createGetAllCustomProperties() {
        return new GetAllCustomProperties();
    }

    public FindAllLabelsResponse createFindAllLabelsResponse() {
        return new FindAllLabelsResponse();
    }

    public GetChildrenOptions createGetChildrenOptions() {
        return new GetChildrenOptions();
    }

    public DisposeTransferResponse createDisposeTransferResponse() {
        return new DisposeTransferResponse();
    }

    public GetResourceResponse createGetResourceResponse() {
        return new GetResourceResponse();
    }

    public GetTransferStatusResponse createGetTransferStatusResponse() {
        return new GetTransferStatusResponse();
    }

    public GetChildrenResponse createGetChildrenResponse() {
        return new GetChildrenResponse();
    }

    public CancelTransfer createCancelTransfer() {
        return new CancelTransfer();
    }

    public CopyResourceResponse createCopyResourceResponse() {
        return new CopyResourceResponse();
    }

    public GetFaultResponse createGetFaultResponse() {
        return new GetFaultResponse();
    }

    /**
     * Returns a QueryResponse with no list allocated yet. The first getResourceSpecifier call
     * creates the empty list that callers add entries to.
     */
    public QueryResponse createQueryResponse() {
        return new QueryResponse();
    }

    public CancelTransferResponse createCancelTransferResponse() {
        return new CancelTransferResponse();
    }

    /**
     * Returns a RemoveLabel with targetURI, label and options all null; the two required strings
     * must be set before marshalling.
     */
    public RemoveLabel createRemoveLabel() {
        return new RemoveLabel();
    }

    /**
     * Returns a SetBulkResourceMetadata whose uri list is created on demand by getUri. The
     * specifier, metadata and options start null.
     */
    public SetBulkResourceMetadata createSetBulkResourceMetadata() {
        return new SetBulkResourceMetadata();
    }

    public CreateResourcePropagateResponse createCreateResourcePropagateResponse() {
        return new CreateResourcePropagateResponse();
    }

    public GetActionsResponse createGetActionsResponse() {
        return new GetActionsResponse();
    }

    public UpdateResources createUpdateResources() {
        return new UpdateResources();
    }

    public UpdateResourcesResponse createUpdateResourcesResponse() {
        return new UpdateResourcesResponse();
    }

    public GetFileResponse createGetFileResponse() {
        return new GetFileResponse();
    }

    public UnlockResourceResponse createUnlockResourceResponse() {
        return new UnlockResourceResponse();
    }

    public GetBulkResourceMetadataResponse createGetBulkResourceMetadataResponse() {
        return new GetBulkResourceMetadataResponse();
    }

    public GetFault createGetFault() {
        return new GetFault();
    }

    public GetAllVersionsResponse createGetAllVersionsResponse() {
        return new GetAllVersionsResponse();
    }

    /**
     * Returns a RunCqlQuery with a null queryCqlSpecification, to be set through
     * setQueryCqlSpecification.
     */
    public RunCqlQuery createRunCqlQuery() {
        return new RunCqlQuery();
    }
}
