/*
 * Supplies JAXB with one public no-argument factory method per request and response class of the
 * remote repository service, and each method returns a new, empty instance. A JAXBContext built
 * from this package finds the bound classes through this @XmlRegistry class, and application code
 * can call the same methods instead of constructors. The class holds no state, so calls are
 * independent and may come in any order. Every returned object starts with its fields unset, and
 * the caller fills them through setters or lazily created lists before marshalling. The factories
 * for the request and Response classes of one operation are not grouped together and can sit far
 * apart.
 */
package com.qualara.repository.schema.jaxb.remote;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The annotation marks this class as the registry JAXB reads for factory methods. Removing it, or
 * removing one create method, can leave a class unregistered for a context created from the
 * package name alone.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * JAXB creates the registry reflectively, so this public no-argument constructor has to stay.
     * It sets nothing, because no method reads a field, and that also lets one instance be shared
     * between threads.
     */
    public ObjectFactory() {
    }

    /**
     * Each factory builds with new and keeps no reference, so every call yields a distinct, empty
     * object that belongs to the caller. The matching
     * createCreateResourcePropagateSpecificResponse factory comes much later in the class, not
     * next to this one.
     */
    public CreateResourcePropagateSpecific createCreateResourcePropagateSpecific() {
        return new CreateResourcePropagateSpecific();
    }

    /**
     * Builds the Response-suffixed class for the ReturnSpecific form of the all-versions
     * operation. Its request factory, createGetAllVersionsReturnSpecific, sits near the end of the
     * class.
     */
    public GetAllVersionsReturnSpecificResponse createGetAllVersionsReturnSpecificResponse() {
        return new GetAllVersionsReturnSpecificResponse();
    }

    public CreateCustomPropertyResponse createCreateCustomPropertyResponse() {
        return new CreateCustomPropertyResponse();
    }

    public UpdateResourceSpecificResponse createUpdateResourceSpecificResponse() {
        return new UpdateResourceSpecificResponse();
    }

    /**
     * Returns an empty RunCqlQueryResponse. The request side, createRunCqlQuery, is defined
     * separately further down, so adding or dropping an operation means editing two places in this
     * class.
     */
    public RunCqlQueryResponse createRunCqlQueryResponse() {
        return new RunCqlQueryResponse();
    }

    public DeleteCustomProperty createDeleteCustomProperty() {
        return new DeleteCustomProperty();
    }

    public GetResourceMaintenanceProviders createGetResourceMaintenanceProviders() {
        return new GetResourceMaintenanceProviders();
    }

    public CreateResourcePropagate createCreateResourcePropagate() {
        return new CreateResourcePropagate();
    }

    public GetCustomPropertyValues createGetCustomPropertyValues() {
        return new GetCustomPropertyValues();
    }

    /**
     * The plain and ReturnSpecific variants of an operation are different classes with their own
     * factories. So createGetAllVersions and createGetAllVersionsReturnSpecific build objects of
     * different types, not one type switched between two modes.
     */
    public GetAllVersions createGetAllVersions() {
        return new GetAllVersions();
    }

    public GetChildrenOptionsResponse createGetChildrenOptionsResponse() {
        return new GetChildrenOptionsResponse();
    }

    public CreateCustomProperty createCreateCustomProperty() {
        return new CreateCustomProperty();
    }

    public CreateResourceSpecificResponse createCreateResourceSpecificResponse() {
        return new CreateResourceSpecificResponse();
    }

    public DeleteCustomPropertyResponse createDeleteCustomPropertyResponse() {
        return new DeleteCustomPropertyResponse();
    }

    public RemoveLabelResponse createRemoveLabelResponse() {
        return new RemoveLabelResponse();
    }

    /**
     * Like the other factories, this one adds nothing beyond calling the no-argument constructor.
     * Whatever GetFile carries is whatever that constructor leaves, until the caller sets it.
     */
    public GetFile createGetFile() {
        return new GetFile();
    }

    public GetBulkResourceMetadata createGetBulkResourceMetadata() {
        return new GetBulkResourceMetadata();
    }

    public UpdateCustomPropertyValuesResponse createUpdateCustomPropertyValuesResponse() {
        return new UpdateCustomPropertyValuesResponse();
    }

    public UpdateResourcesSpecificResponse createUpdateResourcesSpecificResponse() {
        return new UpdateResourcesSpecificResponse();
    }

    public GetAllLocksResponse createGetAllLocksResponse() {
        return new GetAllLocksResponse();
    }

    public GetBulkResourceMetadataReturnSpecificResponse createGetBulkResourceMetadataReturnSpecificResponse() {
        return new GetBulkResourceMetadataReturnSpecificResponse();
    }

    public GetTransferResultsResponse createGetTransferResultsResponse() {
        return new GetTransferResultsResponse();
    }

    public UpdateLabels createUpdateLabels() {
        return new UpdateLabels();
    }

    public GetAllLabelSecurity createGetAllLabelSecurity() {
        return new GetAllLabelSecurity();
    }

    public CreateOrAddResourceResponse createCreateOrAddResourceResponse() {
        return new CreateOrAddResourceResponse();
    }

    public MoveResourceResponse createMoveResourceResponse() {
        return new MoveResourceResponse();
    }

    public UpdateLabel createUpdateLabel() {
        return new UpdateLabel();
    }

    public GetResourceSnapshotResponse createGetResourceSnapshotResponse() {
        return new GetResourceSnapshotResponse();
    }

    public CascadePermissions createCascadePermissions() {
        return new CascadePermissions();
    }

    public UpdateLabelsResponse createUpdateLabelsResponse() {
        return new UpdateLabelsResponse();
    }

    public GetVersionLabels createGetVersionLabels() {
        return new GetVersionLabels();
    }

    /**
     * The ByMTOM classes have factories of their own, separate from createCreateResource. A
     * context built from this package therefore registers both request classes, and callers choose
     * one by which factory they use.
     */
    public CreateResourceByMTOM createCreateResourceByMTOM() {
        return new CreateResourceByMTOM();
    }

    public GetBulkResourceMetadataReturnSpecific createGetBulkResourceMetadataReturnSpecific() {
        return new GetBulkResourceMetadataReturnSpecific();
    }

    public ApplyTransferPolicyResponse createApplyTransferPolicyResponse() {
        return new ApplyTransferPolicyResponse();
    }

    public CreateOrAddResource createCreateOrAddResource() {
        return new CreateOrAddResource();
    }

    public GetChildrenReturnSpecific createGetChildrenReturnSpecific() {
        return new GetChildrenReturnSpecific();
    }

    public TransferResourceResponse createTransferResourceResponse() {
        return new TransferResourceResponse();
    }

    /**
     * The Query returned here has a null querySpecification. The schema marks that element
     * required, so setQuerySpecification should be called before marshalling to produce a query
     * element that satisfies it.
     */
    public Query createQuery() {
        return new Query();
    }

    public TransferResourceByMTOMResponse createTransferResourceByMTOMResponse() {
        return new TransferResourceByMTOMResponse();
    }

    public GetLabelSecurityResponse createGetLabelSecurityResponse() {
        return new GetLabelSecurityResponse();
    }

    public UnlockResources createUnlockResources() {
        return new UnlockResources();
    }

    public ApplyTransferPolicy createApplyTransferPolicy() {
        return new ApplyTransferPolicy();
    }

    public GetVersion createGetVersion() {
        return new GetVersion();
    }

    public FindAllLabelsResponse createFindAllLabelsResponse() {
        return new FindAllLabelsResponse();
    }

    public GetAllCustomProperties createGetAllCustomProperties() {
        return new GetAllCustomProperties();
    }

    public GetChildrenOptions createGetChildrenOptions() {
        return new GetChildrenOptions();
    }

    public GetResourceResponse createGetResourceResponse() {
        return new GetResourceResponse();
    }

    public GetTransferStatusResponse createGetTransferStatusResponse() {
        return new GetTransferStatusResponse();
    }

    public CancelTransfer createCancelTransfer() {
        return new CancelTransfer();
    }

    public UpdateCustomPropertyValuesInBulkSpecificResponse createUpdateCustomPropertyValuesInBulkSpecificResponse() {
        return new UpdateCustomPropertyValuesInBulkSpecificResponse();
    }

    public CopyResourceResponse createCopyResourceResponse() {
        return new CopyResourceResponse();
    }

    /**
     * Its request factory, createGetFault, is the last method of the class. Position carries no
     * meaning here, so new factories can be added anywhere in the class.
     */
    public GetFaultResponse createGetFaultResponse() {
        return new GetFaultResponse();
    }

    public TransferResourceByMTOM createTransferResourceByMTOM() {
        return new TransferResourceByMTOM();
    }

    public CreateOrAddResourceByMTOM createCreateOrAddResourceByMTOM() {
        return new CreateOrAddResourceByMTOM();
    }

    public GetResourceImplementationIdsResponse createGetResourceImplementationIdsResponse() {
        return new GetResourceImplementationIdsResponse();
    }

    public UpdateLabelResponse createUpdateLabelResponse() {
        return new UpdateLabelResponse();
    }

    public SetBulkResourceMetadata createSetBulkResourceMetadata() {
        return new SetBulkResourceMetadata();
    }

    public CreateResourcePropagateSpecificResponse createCreateResourcePropagateSpecificResponse() {
        return new CreateResourcePropagateSpecificResponse();
    }

    public GetBulkResourceMetadataResponse createGetBulkResourceMetadataResponse() {
        return new GetBulkResourceMetadataResponse();
    }

    public GetAllVersionsResponse createGetAllVersionsResponse() {
        return new GetAllVersionsResponse();
    }

    public RunCqlQuery createRunCqlQuery() {
        return new RunCqlQuery();
    }

    public GetResourceReturnSpecificResponse createGetResourceReturnSpecificResponse() {
        return new GetResourceReturnSpecificResponse();
    }

    public CreateResource createCreateResource() {
        return new CreateResource();
    }

    /**
     * No factory reads or writes a field of ObjectFactory. Sharing one instance is therefore
     * harmless, but the objects it returns are fresh on each call and are never shared by this
     * class.
     */
    public DeleteResource createDeleteResource() {
        return new DeleteResource();
    }

    public UpdateResource createUpdateResource() {
        return new UpdateResource();
    }

    public GetAllLocks createGetAllLocks() {
        return new GetAllLocks();
    }

    public GetChildren createGetChildren() {
        return new GetChildren();
    }

    public LockResourceResponse createLockResourceResponse() {
        return new LockResourceResponse();
    }

    public UpdateResourceMaintenanceProviders createUpdateResourceMaintenanceProviders() {
        return new UpdateResourceMaintenanceProviders();
    }

    public GetVersionResponse createGetVersionResponse() {
        return new GetVersionResponse();
    }

    public CopyResource createCopyResource() {
        return new CopyResource();
    }

    public CascadePermissionsResponse createCascadePermissionsResponse() {
        return new CascadePermissionsResponse();
    }

    public UpdateCustomProperty createUpdateCustomProperty() {
        return new UpdateCustomProperty();
    }

    public GetIdentificationSpecifierResponse createGetIdentificationSpecifierResponse() {
        return new GetIdentificationSpecifierResponse();
    }

    public LockResourcesResponse createLockResourcesResponse() {
        return new LockResourcesResponse();
    }

    public DeleteResourceResponse createDeleteResourceResponse() {
        return new DeleteResourceResponse();
    }

    public GetResourceWithLock createGetResourceWithLock() {
        return new GetResourceWithLock();
    }

    public UpdateResourceResponse createUpdateResourceResponse() {
        return new UpdateResourceResponse();
    }

    public UpdateCustomPropertyResponse createUpdateCustomPropertyResponse() {
        return new UpdateCustomPropertyResponse();
    }

    public UpdateResourceMaintenanceProvidersResponse createUpdateResourceMaintenanceProvidersResponse() {
        return new UpdateResourceMaintenanceProvidersResponse();
    }

    /**
     * GetResource, GetResourceWithLock and GetResourceReturnSpecific are built by three separate
     * factories. Each produces its own class, and none shares setup code with the others.
     */
    public GetResource createGetResource() {
        return new GetResource();
    }

    public CreateResourceByMTOMResponse createCreateResourceByMTOMResponse() {
        return new CreateResourceByMTOMResponse();
    }

    public UpdateResourceSpecific createUpdateResourceSpecific() {
        return new UpdateResourceSpecific();
    }

    public GetLabelSecurity createGetLabelSecurity() {
        return new GetLabelSecurity();
    }

    public GetFileReturnSpecificResponse createGetFileReturnSpecificResponse() {
        return new GetFileReturnSpecificResponse();
    }

    public UpdateCustomPropertyValuesInBulkResponse createUpdateCustomPropertyValuesInBulkResponse() {
        return new UpdateCustomPropertyValuesInBulkResponse();
    }

    public UnlockResourcesResponse createUnlockResourcesResponse() {
        return new UnlockResourcesResponse();
    }

    public UpdateCustomPropertyValuesInBulk createUpdateCustomPropertyValuesInBulk() {
        return new UpdateCustomPropertyValuesInBulk();
    }

    public FindAllLabels createFindAllLabels() {
        return new FindAllLabels();
    }

    public GetChildrenReturnSpecificResponse createGetChildrenReturnSpecificResponse() {
        return new GetChildrenReturnSpecificResponse();
    }

    public UpdateCustomPropertyValuesInBulkSpecific createUpdateCustomPropertyValuesInBulkSpecific() {
        return new UpdateCustomPropertyValuesInBulkSpecific();
    }

    public CreateResourceResponse createCreateResourceResponse() {
        return new CreateResourceResponse();
    }

    public GetActions createGetActions() {
        return new GetActions();
    }

    /**
     * The PromoteResource it returns wraps one PromotionSpecifier under the promoteResource
     * element. That field is null until setPromotionSpecifier is called.
     */
    public PromoteResource createPromoteResource() {
        return new PromoteResource();
    }

    public UpdateCustomPropertyValuesSpecificResponse createUpdateCustomPropertyValuesSpecificResponse() {
        return new UpdateCustomPropertyValuesSpecificResponse();
    }

    public SetBulkResourceMetadataSpecific createSetBulkResourceMetadataSpecific() {
        return new SetBulkResourceMetadataSpecific();
    }

    public GetResourceWithLockResponse createGetResourceWithLockResponse() {
        return new GetResourceWithLockResponse();
    }

    /**
     * QueryReturnSpecific carries the same single required QuerySpecification as Query but is
     * bound to the root element queryReturnSpecific. The two requests are told apart only by
     * element name.
     */
    public QueryReturnSpecific createQueryReturnSpecific() {
        return new QueryReturnSpecific();
    }

    public GetResourceImplementationIdResponse createGetResourceImplementationIdResponse() {
        return new GetResourceImplementationIdResponse();
    }

    public GetResourceSnapshot createGetResourceSnapshot() {
        return new GetResourceSnapshot();
    }

    public GetAllCustomPropertiesResponse createGetAllCustomPropertiesResponse() {
        return new GetAllCustomPropertiesResponse();
    }

    public GetVersionLabelsResponse createGetVersionLabelsResponse() {
        return new GetVersionLabelsResponse();
    }

    public UpdateResourcesSpecific createUpdateResourcesSpecific() {
        return new UpdateResourcesSpecific();
    }

    public SetBulkResourceMetadataResponse createSetBulkResourceMetadataResponse() {
        return new SetBulkResourceMetadataResponse();
    }

    public CreateOrAddResourceByMTOMResponse createCreateOrAddResourceByMTOMResponse() {
        return new CreateOrAddResourceByMTOMResponse();
    }

    public GetResourceReturnSpecific createGetResourceReturnSpecific() {
        return new GetResourceReturnSpecific();
    }

    public GetTransferResults createGetTransferResults() {
        return new GetTransferResults();
    }

    public UnlockResource createUnlockResource() {
        return new UnlockResource();
    }
    
    public GetCustomPropertyValuesResponse createGetCustomPropertyValuesResponse() {
        return new GetCustomPropertyValuesResponse();
    }

    public DisposeTransfer createDisposeTransfer() {
        return new DisposeTransfer();
    }

    public LockResource createLockResource() {
        return new LockResource();
    }

    public GetFileReturnSpecific createGetFileReturnSpecific() {
        return new GetFileReturnSpecific();
    }

    public GetAllLabelSecurityResponse createGetAllLabelSecurityResponse() {
        return new GetAllLabelSecurityResponse();
    }

    public MoveResource createMoveResource() {
        return new MoveResource();
    }

    public GetTransferStatus createGetTransferStatus() {
        return new GetTransferStatus();
    }

    public CreateUniqueSubmittedFolderResponse createCreateUniqueSubmittedFolderResponse() {
        return new CreateUniqueSubmittedFolderResponse();
    }

    /**
     * PromoteResourceResponse carries a TransferIdentifier rather than a resource, so a promotion
     * reply hands back an identifier. The new object starts with that identifier null.
     */
    public PromoteResourceResponse createPromoteResourceResponse() {
        return new PromoteResourceResponse();
    }

    public GetResourceMaintenanceProvidersResponse createGetResourceMaintenanceProvidersResponse() {
        return new GetResourceMaintenanceProvidersResponse();
    }

    public LockResources createLockResources() {
        return new LockResources();
    }

    public UpdateCustomPropertyValuesSpecific createUpdateCustomPropertyValuesSpecific() {
        return new UpdateCustomPropertyValuesSpecific();
    }

    public TransferResource createTransferResource() {
        return new TransferResource();
    }

    public SetBulkResourceMetadataSpecificResponse createSetBulkResourceMetadataSpecificResponse() {
        return new SetBulkResourceMetadataSpecificResponse();
    }

    public CreateUniqueSubmittedFolder createCreateUniqueSubmittedFolder() {
        return new CreateUniqueSubmittedFolder();
    }

    public GetResourceImplementationIds createGetResourceImplementationIds() {
        return new GetResourceImplementationIds();
    }

    public DisposeTransferResponse createDisposeTransferResponse() {
        return new DisposeTransferResponse();
    }

    public GetChildrenResponse createGetChildrenResponse() {
        return new GetChildrenResponse();
    }

    /**
     * The list in this class holds SpecificResourceSpecifier entries, while QueryResponse holds
     * ResourceSpecifier entries. Both are filled through the list that their getter creates
     * lazily, since neither class has a setter.
     */
    public QueryReturnSpecificResponse createQueryReturnSpecificResponse() {
        return new QueryReturnSpecificResponse();
    }

    public GetResourceImplementationId createGetResourceImplementationId() {
        return new GetResourceImplementationId();
    }

    public CreateResourceSpecific createCreateResourceSpecific() {
        return new CreateResourceSpecific();
    }

    /**
     * The QueryResponse starts with no list. Its getter creates an empty ArrayList on the first
     * call and returns that same live list afterwards, so results are added to it in place.
     */
    public QueryResponse createQueryResponse() {
        return new QueryResponse();
    }

    public GetIdentificationSpecifier createGetIdentificationSpecifier() {
        return new GetIdentificationSpecifier();
    }

    public CancelTransferResponse createCancelTransferResponse() {
        return new CancelTransferResponse();
    }

    public RemoveLabel createRemoveLabel() {
        return new RemoveLabel();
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

    public GetAllVersionsReturnSpecific createGetAllVersionsReturnSpecific() {
        return new GetAllVersionsReturnSpecific();
    }

    public UpdateCustomPropertyValues createUpdateCustomPropertyValues() {
        return new UpdateCustomPropertyValues();
    }

    /**
     * Builds the request counterpart of createGetFaultResponse. Because every factory uses new,
     * none of them ever returns null.
     */
    public GetFault createGetFault() {
        return new GetFault();
    }

}
