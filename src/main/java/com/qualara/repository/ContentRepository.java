/*
 * Declares the remote contract of a content repository as a Java RMI interface, so callers hold a
 * stub and every call crosses the network, failing with RemoteException on transport errors
 * besides the repository's own checked exceptions. Resources are addressed by
 * IdentificationSpecifier values, and many create, copy and update methods return one, so a caller
 * can feed the result into later reads, locks or deletes. Methods ending in Specific exchange
 * SpecificResourceSpecifier (or a Qualified...Specific type) where the base method uses
 * ResourceSpecifier, keeping the other arguments alike. Only transferResource,
 * transferResourceByMTOM and promoteResource return a TransferIdentifier, so one of them has to
 * run before the status, result, snapshot, policy, cancel and dispose methods have a handle to
 * take.
 */
package com.qualara.repository;

import java.rmi.Remote;

/**
 * Extending java.rmi.Remote is what lets an implementation be exported and reached through stubs,
 * and RMI requires each remote method to declare RemoteException, which is why every method here
 * lists it. Arguments and results that are not themselves Remote are copied by serialization, so
 * changes a server makes to an argument object are not seen by the caller.
 */
public interface ContentRepository extends Remote {
   /**
    * Takes a TargetParent and a Source rather than two identifiers and returns an
    * IdentificationSpecifier; it declares ResourceAlreadyExistsException but, unlike the create
    * methods, no ResourceConcurrencyException.
    */
   public com.qualara.repository.schema.IdentificationSpecifier copyResource(com.qualara.repository.schema.TargetParent targetParent,
         com.qualara.repository.schema.Source source) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException,
         com.qualara.repository.ResourceAlreadyExistsException,
         com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * The returned IdentificationSpecifier is a separate serialized object from the argument, so
    * any value the server assigns reaches the caller only through the return, not by changes to
    * the identifier passed in.
    */
   public com.qualara.repository.schema.IdentificationSpecifier createResource(
         com.qualara.repository.schema.IdentificationSpecifier identifier,
         com.qualara.repository.schema.ResourceSpecifier resource) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException,
         com.qualara.repository.ResourceAlreadyExistsException,
         com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * Same arguments as createResource plus the content as one byte array; RMI serializes the array
    * whole, so the entire content sits in memory on both sides for the call and its cost grows
    * directly with content size.
    */
   public com.qualara.repository.schema.IdentificationSpecifier createResourceByMTOM(
         com.qualara.repository.schema.IdentificationSpecifier identifier,
         com.qualara.repository.schema.ResourceSpecifier resource, byte[] content) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException,
         com.qualara.repository.ResourceAlreadyExistsException,
         com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * Adds a VersionSpecifier to the createResource arguments; the declared exceptions match
    * createResource exactly, so one handler can serve both.
    */
   public com.qualara.repository.schema.IdentificationSpecifier createResourcePropagate(
         com.qualara.repository.schema.IdentificationSpecifier identifier,
         com.qualara.repository.schema.ResourceSpecifier resource, com.qualara.repository.schema.VersionSpecifier version)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException,
         com.qualara.repository.ResourceAlreadyExistsException,
         com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * Counterpart of createResource taking a SpecificResourceSpecifier; return type and exception
    * list are the same.
    */
   public com.qualara.repository.schema.IdentificationSpecifier createResourceSpecific(
         com.qualara.repository.schema.IdentificationSpecifier identifier,
         com.qualara.repository.schema.SpecificResourceSpecifier resource) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException,
         com.qualara.repository.ResourceAlreadyExistsException,
         com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * Combines both variations: a SpecificResourceSpecifier input plus a VersionSpecifier,
    * returning an IdentificationSpecifier like the rest of the create family.
    */
   public com.qualara.repository.schema.IdentificationSpecifier createResourcePropagateSpecific(
         com.qualara.repository.schema.IdentificationSpecifier identifier,
         com.qualara.repository.schema.SpecificResourceSpecifier resource, com.qualara.repository.schema.VersionSpecifier version)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException,
         com.qualara.repository.ResourceAlreadyExistsException,
         com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * Has the same parameter list and exceptions as createResourcePropagate, so nothing in the
    * signature tells the two apart and a caller choosing between them cannot rely on the types.
    */
   public com.qualara.repository.schema.IdentificationSpecifier createOrAddResource(
         com.qualara.repository.schema.IdentificationSpecifier identifier,
         com.qualara.repository.schema.ResourceSpecifier resource, com.qualara.repository.schema.VersionSpecifier version)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException,
         com.qualara.repository.ResourceAlreadyExistsException,
         com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * Adds a byte array after the VersionSpecifier; as with createResourceByMTOM, the whole array
    * travels inside the single remote call.
    */
   public com.qualara.repository.schema.IdentificationSpecifier createOrAddResourceByMTOM(
         com.qualara.repository.schema.IdentificationSpecifier identifier,
         com.qualara.repository.schema.ResourceSpecifier resource, com.qualara.repository.schema.VersionSpecifier version,
         byte[] content) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException,
         com.qualara.repository.ResourceAlreadyExistsException,
         com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * Void, so a normal return is the only success signal and no identifier comes back; it declares
    * neither ResourceConcurrencyException nor ResourceAlreadyExistsException.
    */
   public void deleteResource(com.qualara.repository.schema.IdentificationSpecifier identifier)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * Shares the createResource exception list, ResourceAlreadyExistsException included; callers
    * should continue with the returned IdentificationSpecifier, since through RMI only the
    * returned copy can carry server-side changes.
    */
   public com.qualara.repository.schema.IdentificationSpecifier updateResource(
         com.qualara.repository.schema.IdentificationSpecifier identifier,
         com.qualara.repository.schema.ResourceSpecifier resource) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException,
         com.qualara.repository.ResourceAlreadyExistsException,
         com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * One of six methods declaring ResourceLockException, with lockResources, unlockResource,
    * unlockResources, getAllLocks and getResourceWithLock; catch it apart from RepositoryException
    * where lock conflicts need their own handling.
    */
   public void lockResource(com.qualara.repository.schema.IdentificationSpecifier identifier)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException,
         com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;

   /**
    * Array form of lockResource with the same exception list; being void and throwing a single
    * exception, its signature gives no per-element result, so it cannot show which identifier in
    * the array caused a failure.
    */
   public void lockResources(com.qualara.repository.schema.IdentificationSpecifier[] identifiers)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException,
         com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;

   /**
    * Mirror of lockResource with an identical exception list.
    */
   public void unlockResource(com.qualara.repository.schema.IdentificationSpecifier identifier)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException,
         com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;

   /**
    * Array form of unlockResource; like lockResources, any failure for the whole array surfaces as
    * one thrown exception.
    */
   public void unlockResources(com.qualara.repository.schema.IdentificationSpecifier[] identifiers)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException,
         com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;

   /**
    * Takes no identifier and returns a RowSetContent rather than specifier objects, so its result
    * is read differently from the other getters; it declares ResourceLockException but not
    * ResourceNotFoundException.
    */
   public com.qualara.repository.schema.RowSetContent getAllLocks() throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * Counterpart of updateResource taking a SpecificResourceSpecifier, with the same return type
    * and exceptions.
    */
   public com.qualara.repository.schema.IdentificationSpecifier updateResourceSpecific(
         com.qualara.repository.schema.IdentificationSpecifier identifier,
         com.qualara.repository.schema.SpecificResourceSpecifier resource) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException,
         com.qualara.repository.ResourceAlreadyExistsException,
         com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * Takes the same TargetParent and Source pair as copyResource and declares the same exceptions,
    * but is void, so no IdentificationSpecifier comes back.
    */
   public void moveResource(com.qualara.repository.schema.TargetParent targetParent,
         com.qualara.repository.schema.Source source) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException,
         com.qualara.repository.ResourceAlreadyExistsException,
         com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * Takes only an identifier, with no SelectedMetadata or DeliveryType unlike getFile; the
    * ResourceSpecifier returned is a serialized copy, so editing it changes nothing on the server
    * until it is passed to an update method.
    */
   public com.qualara.repository.schema.ResourceSpecifier getResource(
         com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * Same argument and result as getResource but also declares ResourceLockException; it is the
    * only method returning a ResourceSpecifier that does.
    */
   public com.qualara.repository.schema.ResourceSpecifier getResourceWithLock(
         com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceLockException,
         com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;

   /**
    * Adds a DeliveryType and a SelectedMetadata to the identifier; DeliveryType comes from the
    * schema.types package and is the same type getResourceSnapshot takes.
    */
   public com.qualara.repository.schema.ResourceSpecifier getFile(
         com.qualara.repository.schema.IdentificationSpecifier identifier,
         com.qualara.repository.schema.types.DeliveryType deliveryType,
         com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * getFile with a SpecificResourceSpecifier result; arguments and exceptions are identical.
    */
   public com.qualara.repository.schema.SpecificResourceSpecifier getFileReturnSpecific(
         com.qualara.repository.schema.IdentificationSpecifier identifier,
         com.qualara.repository.schema.types.DeliveryType deliveryType,
         com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * Returns an array, so callers should handle a zero-length result separately from the
    * ResourceNotFoundException the method also declares.
    */
   public com.qualara.repository.schema.ResourceSpecifier[] getChildren(
         com.qualara.repository.schema.IdentificationSpecifier identifier,
         com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * Same identifier and result type as getChildren, but takes a ChildrenSpecification in place of
    * SelectedMetadata.
    */
   public com.qualara.repository.schema.ResourceSpecifier[] getChildrenOptions(
         com.qualara.repository.schema.IdentificationSpecifier identifier,
         com.qualara.repository.schema.ChildrenSpecification childrenSpecification) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * getChildren with SpecificResourceSpecifier elements; arguments and exceptions are identical.
    */
   public com.qualara.repository.schema.SpecificResourceSpecifier[] getChildrenReturnSpecific(
         com.qualara.repository.schema.IdentificationSpecifier identifier,
         com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * Takes an identifier, an Options and an AccessControlList and returns nothing; unlike the
    * update methods it declares no ResourceConcurrencyException.
    */
   public void cascadePermissions(com.qualara.repository.schema.IdentificationSpecifier identifier,
         com.qualara.repository.schema.Options options, com.qualara.repository.schema.AccessControlList accessControlList)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * Takes only a QuerySpecification, with no identifier, and is one of three methods declaring
    * InvalidQueryTermException; it declares neither ResourceAuthorizationException nor
    * ResourceNotFoundException.
    */
   public com.qualara.repository.schema.ResourceSpecifier[] query(
         com.qualara.repository.schema.QuerySpecification querySpecification) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException, com.qualara.repository.InvalidQueryTermException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * query with SpecificResourceSpecifier elements; same argument and exceptions.
    */
   public com.qualara.repository.schema.SpecificResourceSpecifier[] queryReturnSpecific(
         com.qualara.repository.schema.QuerySpecification querySpecification) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException, com.qualara.repository.InvalidQueryTermException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * Uses its own QueryCqlSpecification and QueryCqlResult types instead of the query family's and
    * declares no InvalidQueryTermException, so a rejected query can reach the caller only as one
    * of the three listed types or an unchecked exception.
    */
   public com.qualara.repository.schema.QueryCqlResult runCqlQuery(
         com.qualara.repository.schema.QueryCqlSpecification querySpecification) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException;

   /**
    * Returns plain String names with no argument; getVersionLabels scopes labels to one
    * identifier, and getAllLabelSecurity returns SecureLabel objects instead.
    */
   public java.lang.String[] findAllLabels() throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException;

   /**
    * Returns an array for one identifier with no SelectedMetadata argument to narrow what each
    * element carries.
    */
   public com.qualara.repository.schema.ResourceSpecifier[] getAllVersions(
         com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * getAllVersions with SpecificResourceSpecifier elements.
    */
   public com.qualara.repository.schema.SpecificResourceSpecifier[] getAllVersionsReturnSpecific(
         com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * Takes only an int and is void, yet declares eight exception types, the widest list in this
    * interface; whatever it produces reaches the caller only as a thrown exception or a normal
    * return.
    */
   public void getFault(int faultCode) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException, com.qualara.repository.InvalidQueryTermException,
         com.qualara.repository.ResourceAuthorizationException,
         com.qualara.repository.ResourceAlreadyExistsException,
         com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * Returns an ActionList for one identifier and is the only method here declaring
    * InvalidActionParameterInputException, even though it takes no action parameters itself.
    */
   public com.qualara.repository.schema.ActionList getActions(
         com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException,
         com.qualara.repository.InvalidActionParameterInputException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * Declares only RemoteException, RepositoryException and ResourceNotFoundException, with no
    * authorization or database exception types, unlike getAllVersions for the same identifier.
    */
   public java.lang.String[] getVersionLabels(
         com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException, com.qualara.repository.ResourceNotFoundException;

   /**
    * Takes the label as a String next to the identifier and returns an IdentificationSpecifier
    * that callers should continue with; it shares getVersionLabels's short exception list.
    */
   public com.qualara.repository.schema.IdentificationSpecifier removeLabel(
         com.qualara.repository.schema.IdentificationSpecifier identifier, java.lang.String label)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceNotFoundException;

   /**
    * Returns an array of CustomProperty with no argument to filter it.
    */
   public com.qualara.repository.schema.CustomProperty[] getAllCustomProperties()
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * Returns a String rather than an IdentificationSpecifier and declares
    * CustomPropertyDefinitionException; deleteCustomProperty takes a String propertyId, though the
    * signatures alone do not tie the two values together.
    */
   public java.lang.String createCustomProperty(com.qualara.repository.schema.CustomProperty customProperty)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceAlreadyExistsException,
         com.qualara.repository.CustomPropertyDefinitionException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * Also returns a String; it swaps createCustomProperty's ResourceAlreadyExistsException for
    * ResourceNotFoundException and keeps CustomPropertyDefinitionException.
    */
   public java.lang.String updateCustomProperty(com.qualara.repository.schema.CustomProperty customProperty)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException,
         com.qualara.repository.CustomPropertyDefinitionException,
         com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException,
         com.qualara.repository.ResourceConcurrencyException;

   /**
    * Names the property only by a String, unlike the resource methods, and declares no
    * CustomPropertyDefinitionException.
    */
   public void deleteCustomProperty(java.lang.String propertyId) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException, com.qualara.repository.ResourceAuthorizationException,
         com.qualara.repository.ResourceNotFoundException, com.qualara.repository.RepositoryDatabaseException;

   /**
    * Reads CustomPropertyValue entries for one identifier and shares getResource's exception list
    * exactly.
    */
   public com.qualara.repository.schema.CustomPropertyValue[] getCustomPropertyValues(
         com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * Takes a values array and a ResourceSpecifier alongside the identifier, returns an
    * IdentificationSpecifier, and is one of four methods declaring CustomPropertyValueException.
    */
   public com.qualara.repository.schema.IdentificationSpecifier updateCustomPropertyValues(
         com.qualara.repository.schema.IdentificationSpecifier identifier,
         com.qualara.repository.schema.CustomPropertyValue[] values,
         com.qualara.repository.schema.ResourceSpecifier resource) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException, com.qualara.repository.CustomPropertyValueException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * Same as updateCustomPropertyValues with a SpecificResourceSpecifier in place of the
    * ResourceSpecifier.
    */
   public com.qualara.repository.schema.IdentificationSpecifier updateCustomPropertyValuesSpecific(
         com.qualara.repository.schema.IdentificationSpecifier identifier,
         com.qualara.repository.schema.CustomPropertyValue[] values,
         com.qualara.repository.schema.SpecificResourceSpecifier resource) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException, com.qualara.repository.CustomPropertyValueException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * Declares only RemoteException and RepositoryException, so an unknown identifier cannot arrive
    * here as ResourceNotFoundException.
    */
   public com.qualara.repository.schema.ResourceImplementationId getResourceImplementationId(
         com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException;

   /**
    * Array form of getResourceImplementationId with the same two exception types; the signature
    * does not fix how result positions line up with the input array.
    */
   public com.qualara.repository.schema.ResourceImplementationId[] getResourceImplementationIds(
         com.qualara.repository.schema.IdentificationSpecifier[] identifiers) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException;

   /**
    * Maps a String id to an IdentificationSpecifier, the argument type most resource methods in
    * this interface require; only the two base exception types are declared.
    */
   public com.qualara.repository.schema.IdentificationSpecifier getIdentificationSpecifier(
         java.lang.String id) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException;

   /**
    * Takes an identifier array and a SelectedMetadata but declares only RemoteException and
    * RepositoryException, so unlike getResource it has no not-found or authorization exception
    * type per resource.
    */
   public com.qualara.repository.schema.ResourceSpecifier[] getBulkResourceMetadata(
         com.qualara.repository.schema.IdentificationSpecifier[] identifiers,
         com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException;

   /**
    * getBulkResourceMetadata with SpecificResourceSpecifier elements.
    */
   public com.qualara.repository.schema.SpecificResourceSpecifier[] getBulkResourceMetadataReturnSpecific(
         com.qualara.repository.schema.IdentificationSpecifier[] identifiers,
         com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException;

   /**
    * Returns the TransferIdentifier that getTransferStatus, getTransferResults,
    * getResourceSnapshot, applyTransferPolicy, cancelTransfer and disposeTransfer take.
    */
   public com.qualara.repository.schema.TransferIdentifier transferResource(
         com.qualara.repository.schema.TransferSpecification transferSpecification) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException;

   /**
    * transferResource with the content passed as a byte array, serialized whole into the single
    * call.
    */
   public com.qualara.repository.schema.TransferIdentifier transferResourceByMTOM(
         com.qualara.repository.schema.TransferSpecification transferSpecification, byte[] content)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException;

   /**
    * Of the methods taking a TransferIdentifier, only this one and applyTransferPolicy declare
    * ResourceAuthorizationException.
    */
   public com.qualara.repository.schema.TransferStatus getTransferStatus(
         com.qualara.repository.schema.TransferIdentifier transferIdentifier) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException;

   /**
    * Void, with the two-type exception list it shares with cancelTransfer, getResourceSnapshot and
    * getTransferResults.
    */
   public void disposeTransfer(com.qualara.repository.schema.TransferIdentifier transferIdentifier)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException;

   /**
    * Void despite its get prefix: the caller receives no data from this call itself, only a normal
    * return or an exception.
    */
   public void getResourceSnapshot(com.qualara.repository.schema.TransferIdentifier transferIdentifier,
         com.qualara.repository.schema.types.DeliveryType deliveryType) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException;

   /**
    * Takes only the TransferIdentifier and returns nothing, with the same two exception types as
    * disposeTransfer.
    */
   public void cancelTransfer(com.qualara.repository.schema.TransferIdentifier transferIdentifier)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException;

   /**
    * Returns a PageResult from the pager package, chosen by a TransferResultSelector, rather than
    * an array like the other multi-result methods.
    */
   public com.qualara.repository.pager.PageResult getTransferResults(
         com.qualara.repository.schema.TransferIdentifier transferIdentifier,
         com.qualara.repository.schema.TransferResultSelector resultSelector) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException;

   /**
    * Takes a CompositeTransferPolicy for a TransferIdentifier already obtained and returns
    * nothing.
    */
   public void applyTransferPolicy(com.qualara.repository.schema.TransferIdentifier transferIdentifier,
         com.qualara.repository.schema.CompositeTransferPolicy policy) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException;

   /**
    * Takes no argument and returns a String, declaring RepositoryException besides
    * RemoteException.
    */
   public java.lang.String getVersion() throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException;

   /**
    * Takes one ResourceSpecifier and a SelectedMetadata for an array of identifiers and returns an
    * identifier array; unlike getBulkResourceMetadata it declares authorization, not-found,
    * database and concurrency exceptions.
    */
   public com.qualara.repository.schema.IdentificationSpecifier[] setBulkResourceMetadata(
         com.qualara.repository.schema.IdentificationSpecifier[] identifiers,
         com.qualara.repository.schema.ResourceSpecifier resource,
         com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * setBulkResourceMetadata with a SpecificResourceSpecifier.
    */
   public com.qualara.repository.schema.IdentificationSpecifier[] setBulkResourceMetadataSpecific(
         com.qualara.repository.schema.IdentificationSpecifier[] identifiers,
         com.qualara.repository.schema.SpecificResourceSpecifier resource,
         com.qualara.repository.schema.SelectedMetadata selectedMetadata) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * Takes one array of identifiers and one of ResourceSpecifier values, and the signature does
    * not enforce that their lengths agree; it shares updateResource's exception list.
    */
   public com.qualara.repository.schema.IdentificationSpecifier[] updateResources(
         com.qualara.repository.schema.IdentificationSpecifier[] identifiers,
         com.qualara.repository.schema.ResourceSpecifier[] resources) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException,
         com.qualara.repository.ResourceAlreadyExistsException,
         com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * Takes a single array of QualifiedCustomPropertyValuesSpecifier instead of separate identifier
    * and value arrays, and returns an identifier array.
    */
   public com.qualara.repository.schema.IdentificationSpecifier[] updateCustomPropertyValuesInBulk(
         com.qualara.repository.schema.QualifiedCustomPropertyValuesSpecifier[] specifiers)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException,
         com.qualara.repository.CustomPropertyValueException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * Uses QualifiedSpecificCustomPropertyValuesSpecifier elements; exceptions match
    * updateCustomPropertyValuesInBulk.
    */
   public com.qualara.repository.schema.IdentificationSpecifier[] updateCustomPropertyValuesInBulkSpecific(
         com.qualara.repository.schema.QualifiedSpecificCustomPropertyValuesSpecifier[] specifiers)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException,
         com.qualara.repository.CustomPropertyValueException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * updateResources with SpecificResourceSpecifier elements; the signature again leaves the two
    * array lengths unchecked.
    */
   public com.qualara.repository.schema.IdentificationSpecifier[] updateResourcesSpecific(
         com.qualara.repository.schema.IdentificationSpecifier[] identifiers,
         com.qualara.repository.schema.SpecificResourceSpecifier[] resources) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException,
         com.qualara.repository.ResourceAlreadyExistsException,
         com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException, com.qualara.repository.ResourceConcurrencyException;

   /**
    * getResource returning a SpecificResourceSpecifier; argument and exceptions are identical.
    */
   public com.qualara.repository.schema.SpecificResourceSpecifier getResourceReturnSpecific(
         com.qualara.repository.schema.IdentificationSpecifier identifier) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * Returns one SecureLabel for a String label; this and the three label-security methods after
    * it declare the same RemoteException, RepositoryException and RepositoryDatabaseException.
    */
   public com.qualara.repository.schema.SecureLabel getLabelSecurity(java.lang.String label)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException,
         com.qualara.repository.RepositoryDatabaseException;

   /**
    * Returns SecureLabel objects, whereas findAllLabels returns only String names.
    */
   public com.qualara.repository.schema.SecureLabel[] getAllLabelSecurity() throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException;

   /**
    * Takes a whole SecureLabel and returns nothing; no authorization exception is declared, unlike
    * the resource update methods.
    */
   public void updateLabel(com.qualara.repository.schema.SecureLabel label) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException;

   /**
    * Array form of updateLabel; void, so one thrown exception is the only failure signal for the
    * whole array.
    */
   public void updateLabels(com.qualara.repository.schema.SecureLabel[] labels) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException, com.qualara.repository.RepositoryDatabaseException;

   /**
    * Takes only a String name and returns an IdentificationSpecifier; with just the two base
    * exception types declared, a name clash cannot arrive as ResourceAlreadyExistsException.
    */
   public com.qualara.repository.schema.IdentificationSpecifier createUniqueSubmittedFolder(
         java.lang.String name) throws java.rmi.RemoteException, com.qualara.repository.RepositoryException;

   /**
    * Returns an array of ResourceMaintenanceProviderSpecifier with no argument.
    */
   public com.qualara.repository.schema.ResourceMaintenanceProviderSpecifier[] getResourceMaintenanceProviders()
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException;

   /**
    * Takes the same element type getResourceMaintenanceProviders returns, so a caller can pass
    * back an array obtained from that method after editing it.
    */
   public void updateResourceMaintenanceProviders(
         com.qualara.repository.schema.ResourceMaintenanceProviderSpecifier[] providers)
         throws java.rmi.RemoteException, com.qualara.repository.RepositoryException;

   /**
    * Returns a TransferIdentifier usable with the same transfer methods as transferResource's
    * result, and unlike transferResource also declares ResourceNotFoundException.
    */
   public com.qualara.repository.schema.TransferIdentifier promoteResource(
         com.qualara.repository.schema.PromotionSpecifier promotionSpecifier) throws java.rmi.RemoteException,
         com.qualara.repository.RepositoryException,
         com.qualara.repository.ResourceAuthorizationException, com.qualara.repository.ResourceNotFoundException;
}
