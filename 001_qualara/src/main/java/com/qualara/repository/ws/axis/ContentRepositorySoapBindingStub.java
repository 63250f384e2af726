package com.qualara.repository.ws.axis;

import java.net.URL;

import org.apache.axis.AxisFault;

import com.qualara.security.ws.axis.AbstractSoapBindingStub;

/**
 * Axis stub of the ContentRepository port: each method is one call of the operation of the same name.
 */
public class ContentRepositorySoapBindingStub extends AbstractSoapBindingStub implements com.qualara.repository.ContentRepository {

    public ContentRepositorySoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super(endpointURL, service, "http://xml.qualara.com/repository/remote");
    }

    public com.qualara.repository.schema.IdentificationSpecifier copyResource(com.qualara.repository.schema.TargetParent targetParent, com.qualara.repository.schema.Source source) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("copyResource", new Object[] { targetParent, source }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier createResource(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.ResourceSpecifier resource) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("createResource", new Object[] { identifier, resource }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier createResourceByMTOM(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.ResourceSpecifier resource, byte[] content) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("createResourceByMTOM", new Object[] { identifier, resource, content }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier createResourcePropagate(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.ResourceSpecifier resource, com.qualara.repository.schema.VersionSpecifier version) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("createResourcePropagate", new Object[] { identifier, resource, version }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier createResourceSpecific(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.SpecificResourceSpecifier resource) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("createResourceSpecific", new Object[] { identifier, resource }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier createResourcePropagateSpecific(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.SpecificResourceSpecifier resource, com.qualara.repository.schema.VersionSpecifier version) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("createResourcePropagateSpecific", new Object[] { identifier, resource, version }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier createOrAddResource(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.ResourceSpecifier resource, com.qualara.repository.schema.VersionSpecifier version) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("createOrAddResource", new Object[] { identifier, resource, version }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier createOrAddResourceByMTOM(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.ResourceSpecifier resource, com.qualara.repository.schema.VersionSpecifier version, byte[] content) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("createOrAddResourceByMTOM", new Object[] { identifier, resource, version, content }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public void deleteResource(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("deleteResource", new Object[] { identifier }, null);
    }

    public com.qualara.repository.schema.IdentificationSpecifier updateResource(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.ResourceSpecifier resource) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("updateResource", new Object[] { identifier, resource }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public void lockResource(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("lockResource", new Object[] { identifier }, null);
    }

    public void lockResources(com.qualara.repository.schema.IdentificationSpecifier[] identifiers) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("lockResources", new Object[] { identifiers }, null);
    }

    public void unlockResource(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("unlockResource", new Object[] { identifier }, null);
    }

    public void unlockResources(com.qualara.repository.schema.IdentificationSpecifier[] identifiers) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("unlockResources", new Object[] { identifiers }, null);
    }

    public com.qualara.repository.schema.RowSetContent getAllLocks() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.RowSetContent) invoke("getAllLocks", new Object[0], com.qualara.repository.schema.RowSetContent.class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier updateResourceSpecific(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.SpecificResourceSpecifier resource) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("updateResourceSpecific", new Object[] { identifier, resource }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public void moveResource(com.qualara.repository.schema.TargetParent targetParent, com.qualara.repository.schema.Source source) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("moveResource", new Object[] { targetParent, source }, null);
    }

    public com.qualara.repository.schema.ResourceSpecifier getResource(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier) invoke("getResource", new Object[] { identifier }, com.qualara.repository.schema.ResourceSpecifier.class);
    }

    public com.qualara.repository.schema.ResourceSpecifier getResourceWithLock(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier) invoke("getResourceWithLock", new Object[] { identifier }, com.qualara.repository.schema.ResourceSpecifier.class);
    }

    public com.qualara.repository.schema.ResourceSpecifier getFile(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.types.DeliveryType deliveryType, com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier) invoke("getFile", new Object[] { identifier, deliveryType, selectedMetadata }, com.qualara.repository.schema.ResourceSpecifier.class);
    }

    public com.qualara.repository.schema.SpecificResourceSpecifier getFileReturnSpecific(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.types.DeliveryType deliveryType, com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.SpecificResourceSpecifier) invoke("getFileReturnSpecific", new Object[] { identifier, deliveryType, selectedMetadata }, com.qualara.repository.schema.SpecificResourceSpecifier.class);
    }

    public com.qualara.repository.schema.ResourceSpecifier[] getChildren(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier[]) invoke("getChildren", new Object[] { identifier, selectedMetadata }, com.qualara.repository.schema.ResourceSpecifier[].class);
    }

    public com.qualara.repository.schema.ResourceSpecifier[] getChildrenOptions(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.ChildrenSpecification childrenSpecification) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier[]) invoke("getChildrenOptions", new Object[] { identifier, childrenSpecification }, com.qualara.repository.schema.ResourceSpecifier[].class);
    }

    public com.qualara.repository.schema.SpecificResourceSpecifier[] getChildrenReturnSpecific(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.SpecificResourceSpecifier[]) invoke("getChildrenReturnSpecific", new Object[] { identifier, selectedMetadata }, com.qualara.repository.schema.SpecificResourceSpecifier[].class);
    }

    public void cascadePermissions(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.Options options, com.qualara.repository.schema.AccessControlList accessControlList) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("cascadePermissions", new Object[] { identifier, options, accessControlList }, null);
    }

    public com.qualara.repository.schema.ResourceSpecifier[] query(com.qualara.repository.schema.QuerySpecification querySpecification) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidQueryTermException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier[]) invoke("query", new Object[] { querySpecification }, com.qualara.repository.schema.ResourceSpecifier[].class);
    }

    public com.qualara.repository.schema.SpecificResourceSpecifier[] queryReturnSpecific(com.qualara.repository.schema.QuerySpecification querySpecification) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidQueryTermException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.SpecificResourceSpecifier[]) invoke("queryReturnSpecific", new Object[] { querySpecification }, com.qualara.repository.schema.SpecificResourceSpecifier[].class);
    }

    public com.qualara.repository.schema.QueryCqlResult runCqlQuery(com.qualara.repository.schema.QueryCqlSpecification querySpecification) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.QueryCqlResult) invoke("runCqlQuery", new Object[] { querySpecification }, com.qualara.repository.schema.QueryCqlResult.class);
    }

    public java.lang.String[] findAllLabels() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException {
        return (java.lang.String[]) invoke("findAllLabels", new Object[0], java.lang.String[].class);
    }

    public com.qualara.repository.schema.ResourceSpecifier[] getAllVersions(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ResourceSpecifier[]) invoke("getAllVersions", new Object[] { identifier }, com.qualara.repository.schema.ResourceSpecifier[].class);
    }

    public com.qualara.repository.schema.SpecificResourceSpecifier[] getAllVersionsReturnSpecific(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.SpecificResourceSpecifier[]) invoke("getAllVersionsReturnSpecific", new Object[] { identifier }, com.qualara.repository.schema.SpecificResourceSpecifier[].class);
    }

    public void getFault(int faultCode) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.InvalidQueryTermException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        invoke("getFault", new Object[] { faultCode }, null);
    }

    public com.qualara.repository.schema.ActionList getActions(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.InvalidActionParameterInputException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.ActionList) invoke("getActions", new Object[] { identifier }, com.qualara.repository.schema.ActionList.class);
    }

    public java.lang.String[] getVersionLabels(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceNotFoundException {
        return (java.lang.String[]) invoke("getVersionLabels", new Object[] { identifier }, java.lang.String[].class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier removeLabel(com.qualara.repository.schema.IdentificationSpecifier identifier, java.lang.String label) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceNotFoundException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("removeLabel", new Object[] { identifier, label }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.CustomProperty[] getAllCustomProperties() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.CustomProperty[]) invoke("getAllCustomProperties", new Object[0], com.qualara.repository.schema.CustomProperty[].class);
    }

    public java.lang.String createCustomProperty(com.qualara.repository.schema.CustomProperty customProperty) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.CustomPropertyDefinitionException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (java.lang.String) invoke("createCustomProperty", new Object[] { customProperty }, java.lang.String.class);
    }

    public java.lang.String updateCustomProperty(com.qualara.repository.schema.CustomProperty customProperty) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.CustomPropertyDefinitionException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (java.lang.String) invoke("updateCustomProperty", new Object[] { customProperty }, java.lang.String.class);
    }

    public void deleteCustomProperty(java.lang.String propertyId) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        invoke("deleteCustomProperty", new Object[] { propertyId }, null);
    }

    public com.qualara.repository.schema.CustomPropertyValue[] getCustomPropertyValues(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.CustomPropertyValue[]) invoke("getCustomPropertyValues", new Object[] { identifier }, com.qualara.repository.schema.CustomPropertyValue[].class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier updateCustomPropertyValues(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.CustomPropertyValue[] values, com.qualara.repository.schema.ResourceSpecifier resource) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.CustomPropertyValueException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("updateCustomPropertyValues", new Object[] { identifier, values, resource }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier updateCustomPropertyValuesSpecific(com.qualara.repository.schema.IdentificationSpecifier identifier, com.qualara.repository.schema.CustomPropertyValue[] values, com.qualara.repository.schema.SpecificResourceSpecifier resource) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.CustomPropertyValueException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("updateCustomPropertyValuesSpecific", new Object[] { identifier, values, resource }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.ResourceImplementationId getResourceImplementationId(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.schema.ResourceImplementationId) invoke("getResourceImplementationId", new Object[] { identifier }, com.qualara.repository.schema.ResourceImplementationId.class);
    }

    public com.qualara.repository.schema.ResourceImplementationId[] getResourceImplementationIds(com.qualara.repository.schema.IdentificationSpecifier[] identifiers) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.schema.ResourceImplementationId[]) invoke("getResourceImplementationIds", new Object[] { identifiers }, com.qualara.repository.schema.ResourceImplementationId[].class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier getIdentificationSpecifier(java.lang.String id) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("getIdentificationSpecifier", new Object[] { id }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.ResourceSpecifier[] getBulkResourceMetadata(com.qualara.repository.schema.IdentificationSpecifier[] identifiers, com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.schema.ResourceSpecifier[]) invoke("getBulkResourceMetadata", new Object[] { identifiers, selectedMetadata }, com.qualara.repository.schema.ResourceSpecifier[].class);
    }

    public com.qualara.repository.schema.SpecificResourceSpecifier[] getBulkResourceMetadataReturnSpecific(com.qualara.repository.schema.IdentificationSpecifier[] identifiers, com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.schema.SpecificResourceSpecifier[]) invoke("getBulkResourceMetadataReturnSpecific", new Object[] { identifiers, selectedMetadata }, com.qualara.repository.schema.SpecificResourceSpecifier[].class);
    }

    public com.qualara.repository.schema.TransferIdentifier transferResource(com.qualara.repository.schema.TransferSpecification transferSpecification) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException {
        return (com.qualara.repository.schema.TransferIdentifier) invoke("transferResource", new Object[] { transferSpecification }, com.qualara.repository.schema.TransferIdentifier.class);
    }

    public com.qualara.repository.schema.TransferIdentifier transferResourceByMTOM(com.qualara.repository.schema.TransferSpecification transferSpecification, byte[] content) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException {
        return (com.qualara.repository.schema.TransferIdentifier) invoke("transferResourceByMTOM", new Object[] { transferSpecification, content }, com.qualara.repository.schema.TransferIdentifier.class);
    }

    public com.qualara.repository.schema.TransferStatus getTransferStatus(com.qualara.repository.schema.TransferIdentifier transferIdentifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException {
        return (com.qualara.repository.schema.TransferStatus) invoke("getTransferStatus", new Object[] { transferIdentifier }, com.qualara.repository.schema.TransferStatus.class);
    }

    public void disposeTransfer(com.qualara.repository.schema.TransferIdentifier transferIdentifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        invoke("disposeTransfer", new Object[] { transferIdentifier }, null);
    }

    public void getResourceSnapshot(com.qualara.repository.schema.TransferIdentifier transferIdentifier, com.qualara.repository.schema.types.DeliveryType deliveryType) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        invoke("getResourceSnapshot", new Object[] { transferIdentifier, deliveryType }, null);
    }

    public void cancelTransfer(com.qualara.repository.schema.TransferIdentifier transferIdentifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        invoke("cancelTransfer", new Object[] { transferIdentifier }, null);
    }

    public com.qualara.repository.pager.PageResult getTransferResults(com.qualara.repository.schema.TransferIdentifier transferIdentifier, com.qualara.repository.schema.TransferResultSelector resultSelector) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.pager.PageResult) invoke("getTransferResults", new Object[] { transferIdentifier, resultSelector }, com.qualara.repository.pager.PageResult.class);
    }

    public void applyTransferPolicy(com.qualara.repository.schema.TransferIdentifier transferIdentifier, com.qualara.repository.schema.CompositeTransferPolicy policy) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException {
        invoke("applyTransferPolicy", new Object[] { transferIdentifier, policy }, null);
    }

    public java.lang.String getVersion() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (java.lang.String) invoke("getVersion", new Object[0], java.lang.String.class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier[] setBulkResourceMetadata(com.qualara.repository.schema.IdentificationSpecifier[] identifiers, com.qualara.repository.schema.ResourceSpecifier resource, com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier[]) invoke("setBulkResourceMetadata", new Object[] { identifiers, resource, selectedMetadata }, com.qualara.repository.schema.IdentificationSpecifier[].class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier[] setBulkResourceMetadataSpecific(com.qualara.repository.schema.IdentificationSpecifier[] identifiers, com.qualara.repository.schema.SpecificResourceSpecifier resource, com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier[]) invoke("setBulkResourceMetadataSpecific", new Object[] { identifiers, resource, selectedMetadata }, com.qualara.repository.schema.IdentificationSpecifier[].class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier[] updateResources(com.qualara.repository.schema.IdentificationSpecifier[] identifiers, com.qualara.repository.schema.ResourceSpecifier[] resources) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier[]) invoke("updateResources", new Object[] { identifiers, resources }, com.qualara.repository.schema.IdentificationSpecifier[].class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier[] updateCustomPropertyValuesInBulk(com.qualara.repository.schema.QualifiedCustomPropertyValuesSpecifier[] specifiers) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.CustomPropertyValueException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier[]) invoke("updateCustomPropertyValuesInBulk", new Object[] { specifiers }, com.qualara.repository.schema.IdentificationSpecifier[].class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier[] updateCustomPropertyValuesInBulkSpecific(com.qualara.repository.schema.QualifiedSpecificCustomPropertyValuesSpecifier[] specifiers) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.CustomPropertyValueException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier[]) invoke("updateCustomPropertyValuesInBulkSpecific", new Object[] { specifiers }, com.qualara.repository.schema.IdentificationSpecifier[].class);
    }

    public com.qualara.repository.schema.IdentificationSpecifier[] updateResourcesSpecific(com.qualara.repository.schema.IdentificationSpecifier[] identifiers, com.qualara.repository.schema.SpecificResourceSpecifier[] resources) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException {
        return (com.qualara.repository.schema.IdentificationSpecifier[]) invoke("updateResourcesSpecific", new Object[] { identifiers, resources }, com.qualara.repository.schema.IdentificationSpecifier[].class);
    }

    public com.qualara.repository.schema.SpecificResourceSpecifier getResourceReturnSpecific(com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.SpecificResourceSpecifier) invoke("getResourceReturnSpecific", new Object[] { identifier }, com.qualara.repository.schema.SpecificResourceSpecifier.class);
    }

    public com.qualara.repository.schema.SecureLabel getLabelSecurity(java.lang.String label) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.SecureLabel) invoke("getLabelSecurity", new Object[] { label }, com.qualara.repository.schema.SecureLabel.class);
    }

    public com.qualara.repository.schema.SecureLabel[] getAllLabelSecurity() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException {
        return (com.qualara.repository.schema.SecureLabel[]) invoke("getAllLabelSecurity", new Object[0], com.qualara.repository.schema.SecureLabel[].class);
    }

    public void updateLabel(com.qualara.repository.schema.SecureLabel label) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException {
        invoke("updateLabel", new Object[] { label }, null);
    }

    public void updateLabels(com.qualara.repository.schema.SecureLabel[] labels) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException {
        invoke("updateLabels", new Object[] { labels }, null);
    }

    public com.qualara.repository.schema.IdentificationSpecifier createUniqueSubmittedFolder(java.lang.String name) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.schema.IdentificationSpecifier) invoke("createUniqueSubmittedFolder", new Object[] { name }, com.qualara.repository.schema.IdentificationSpecifier.class);
    }

    public com.qualara.repository.schema.ResourceMaintenanceProviderSpecifier[] getResourceMaintenanceProviders() throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        return (com.qualara.repository.schema.ResourceMaintenanceProviderSpecifier[]) invoke("getResourceMaintenanceProviders", new Object[0], com.qualara.repository.schema.ResourceMaintenanceProviderSpecifier[].class);
    }

    public void updateResourceMaintenanceProviders(com.qualara.repository.schema.ResourceMaintenanceProviderSpecifier[] providers) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException {
        invoke("updateResourceMaintenanceProviders", new Object[] { providers }, null);
    }

    public com.qualara.repository.schema.TransferIdentifier promoteResource(com.qualara.repository.schema.PromotionSpecifier promotionSpecifier) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException {
        return (com.qualara.repository.schema.TransferIdentifier) invoke("promoteResource", new Object[] { promotionSpecifier }, com.qualara.repository.schema.TransferIdentifier.class);
    }
}
