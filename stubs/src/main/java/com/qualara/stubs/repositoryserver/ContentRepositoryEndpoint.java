// Stand-in for the content repository web service of the repository host: folders and versioned files kept in memory.
package com.qualara.stubs.repositoryserver;

import com.qualara.repository.ws.jaxws.ContentRepository;
import com.qualara.repository.ws.jaxws.CustomPropertyDefinitionException;
import com.qualara.repository.ws.jaxws.CustomPropertyValueException;
import com.qualara.repository.ws.jaxws.InvalidActionParameterInputException;
import com.qualara.repository.ws.jaxws.InvalidQueryTermException;
import com.qualara.repository.ws.jaxws.InvalidURIException;
import com.qualara.repository.ws.jaxws.RepositoryDatabaseException;
import com.qualara.repository.ws.jaxws.RepositoryException;
import com.qualara.repository.ws.jaxws.ResourceAlreadyExistsException;
import com.qualara.repository.ws.jaxws.ResourceAuthorizationException;
import com.qualara.repository.ws.jaxws.ResourceConcurrencyException;
import com.qualara.repository.ws.jaxws.ResourceLockException;
import com.qualara.repository.ws.jaxws.ResourceNotFoundException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import javax.activation.DataHandler;
import javax.annotation.Resource;
import javax.jws.WebService;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.soap.MTOM;
import javax.mail.util.ByteArrayDataSource;

/**
 * The ContentRepository port of the stand-in host. It keeps a tree of folders and files in memory,
 * found by path (ResourcePath) or by identifier (ResourceID). A file keeps each version stored to
 * it, with its content; content comes in as a base64 element, an attachment or an MTOM part, and
 * goes out as a base64 element for BASE64 delivery and as an attachment otherwise. Operations a
 * client of the stand-in does not use answer with a RepositoryException fault.
 */
@WebService(endpointInterface = "com.qualara.repository.ws.jaxws.ContentRepository",
    serviceName = "ContentRepositoryService", portName = "ContentRepository",
    targetNamespace = "http://xml.qualara.com/repository/wsdl")
@MTOM(enabled = false)
public class ContentRepositoryEndpoint implements ContentRepository {

    /**
     * The version is a fixed string in this stub, whereas the real repository service reports the
     * version it runs.
     */
    private static final String VERSION = "stand-in";

    /** Every node by identifier; the root of the content folders has the identifier "root", the roots of the other hierarchies "root-" and the hierarchy's name. */
    private static final Map<String, Node> STORE = new LinkedHashMap<String, Node>();

    static {
        // Resources live only in this static in-memory map, shared by every endpoint instance and
        // lost when the process ends. Nothing is written to a database, so no operation of this
        // stub throws RepositoryDatabaseException, unlike the real repository.
        clear();
    }

    @Resource
    private WebServiceContext context;

    /**
     * Empties the repository down to its root folder.
     */
    public static void clear() {
        synchronized (STORE) {
            STORE.clear();
            com.qualara.repository.schema.jaxb.Folder root = new com.qualara.repository.schema.jaxb.Folder();
            com.qualara.repository.schema.jaxb.Title title = new com.qualara.repository.schema.jaxb.Title();
            title.setValue("/");
            root.setTitle(title);
            Node node = new Node("root", null, root, null);
            STORE.put(node.id, node);
        }
    }

    /**
     * The content of the latest version of the file at the path, or null when there is none.
     */
    public static byte[] getContent(String path) {
        synchronized (STORE) {
            Node node = byPath(path, null);
            return node == null ? null : node.content(null);
        }
    }

    /**
     * Each file of the content folders as the list of its versions, oldest first, with the content
     * of each; the search port of the stand-in reads them.
     */
    static List<List<Version>> files() {
        synchronized (STORE) {
            List<List<Version>> files = new ArrayList<List<Version>>();
            for (Node node : STORE.values()) {
                Node top = node;
                while (top.parent != null) {
                    top = top.parent;
                }
                if ("root".equals(top.id) && node.versions.get(0).resource instanceof com.qualara.repository.schema.jaxb.File) {
                    files.add(new ArrayList<Version>(node.versions));
                }
            }
            return files;
        }
    }

    public void applyTransferPolicy(com.qualara.repository.schema.jaxb.TransferIdentifier transferIdentifier, com.qualara.repository.schema.jaxb.CompositeTransferPolicy compositeTransferPolicy) throws RepositoryException, ResourceAuthorizationException {
        throw unsupported("applyTransferPolicy");
    }

    public void cancelTransfer(com.qualara.repository.schema.jaxb.TransferIdentifier transferIdentifier) throws RepositoryException {
        throw unsupported("cancelTransfer");
    }

    public void cascadePermissions(com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier, com.qualara.repository.schema.jaxb.Options options, com.qualara.repository.schema.jaxb.AccessControlList accessControlList) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException {
        throw unsupported("cascadePermissions");
    }

    public com.qualara.repository.schema.jaxb.IdentificationSpecifier copyResource(com.qualara.repository.schema.jaxb.TargetParent targetParent, com.qualara.repository.schema.jaxb.Source source) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException {
        throw unsupported("copyResource");
    }

    public String createCustomProperty(com.qualara.repository.schema.jaxb.CustomProperty customProperty) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, CustomPropertyDefinitionException, RepositoryDatabaseException, ResourceConcurrencyException {
        throw unsupported("createCustomProperty");
    }

    public com.qualara.repository.schema.jaxb.IdentificationSpecifier createOrAddResource(com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier, com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier, com.qualara.repository.schema.jaxb.VersionSpecifier propagateVersionSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        throw unsupported("createOrAddResource");
    }

    public com.qualara.repository.schema.jaxb.IdentificationSpecifier createOrAddResourceByMTOM(com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier, com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier, com.qualara.repository.schema.jaxb.VersionSpecifier propagateVersionSpecifier, javax.activation.DataHandler dataHandler) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        throw unsupported("createOrAddResourceByMTOM");
    }

    public com.qualara.repository.schema.jaxb.IdentificationSpecifier createResource(com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier, com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        return create(parentIdentificationSpecifier, resourceSpecifier, null);
    }

    public com.qualara.repository.schema.jaxb.IdentificationSpecifier createResourceByMTOM(com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier, com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier, javax.activation.DataHandler dataHandler) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        return create(parentIdentificationSpecifier, resourceSpecifier, dataHandler);
    }

    public com.qualara.repository.schema.jaxb.IdentificationSpecifier createResourcePropagate(com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier, com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier, com.qualara.repository.schema.jaxb.VersionSpecifier propagateVersionSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        throw unsupported("createResourcePropagate");
    }

    public com.qualara.repository.schema.jaxb.IdentificationSpecifier createResourcePropagateSpecific(com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier, com.qualara.repository.schema.jaxb.SpecificResourceSpecifier specificResourceSpecifier, com.qualara.repository.schema.jaxb.VersionSpecifier propagateVersionSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        throw unsupported("createResourcePropagateSpecific");
    }

    public com.qualara.repository.schema.jaxb.IdentificationSpecifier createResourceSpecific(com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier, com.qualara.repository.schema.jaxb.SpecificResourceSpecifier specificResourceSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        throw unsupported("createResourceSpecific");
    }

    public com.qualara.repository.schema.jaxb.IdentificationSpecifier createUniqueSubmittedFolder(String workName) throws RepositoryException {
        throw unsupported("createUniqueSubmittedFolder");
    }

    public void deleteCustomProperty(String identifier) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException {
        throw unsupported("deleteCustomProperty");
    }

    /**
     * No operation of this stub checks permissions, so ResourceAuthorizationException never arises
     * here, whereas the real repository applies access control before deleting or reading.
     */
    public void deleteResource(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException {
        synchronized (STORE) {
            Node node = find(identificationSpecifier);
            if (node.parent == null) {
                throw new RepositoryException("The root folder cannot be deleted", fault(identificationSpecifier, "The root folder cannot be deleted"));
            }
            node.parent.children.remove(node);
            STORE.remove(node.id);
        }
    }

    public void disposeTransfer(com.qualara.repository.schema.jaxb.TransferIdentifier transferIdentifier) throws RepositoryException {
        throw unsupported("disposeTransfer");
    }

    public java.util.List<String> findAllLabels() throws RepositoryException, RepositoryDatabaseException {
        synchronized (STORE) {
            Set<String> labels = new TreeSet<String>();
            for (Node node : STORE.values()) {
                for (Version version : node.versions) {
                    if (version.resource.getVersion() != null) {
                        labels.addAll(version.resource.getVersion().getLabel());
                    }
                }
            }
            return new ArrayList<String>(labels);
        }
    }

    public com.qualara.repository.schema.jaxb.ActionList getActions(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws InvalidActionParameterInputException, RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException {
        throw unsupported("getActions");
    }

    public java.util.List<com.qualara.repository.schema.jaxb.CustomProperty> getAllCustomProperties() throws RepositoryException, RepositoryDatabaseException {
        throw unsupported("getAllCustomProperties");
    }

    public java.util.List<com.qualara.repository.schema.jaxb.SecureLabel> getAllLabelSecurity() throws RepositoryException, RepositoryDatabaseException {
        throw unsupported("getAllLabelSecurity");
    }

    public com.qualara.repository.schema.jaxb.RowSetContent getAllLocks() throws RepositoryException, ResourceAuthorizationException, ResourceLockException, RepositoryDatabaseException {
        throw unsupported("getAllLocks");
    }

    public java.util.List<com.qualara.repository.schema.jaxb.ResourceSpecifier> getAllVersions(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException {
        synchronized (STORE) {
            Node node = find(identificationSpecifier);
            List<com.qualara.repository.schema.jaxb.ResourceSpecifier> versions = new ArrayList<com.qualara.repository.schema.jaxb.ResourceSpecifier>();
            for (Version version : node.versions) {
                versions.add(specifier(version.resource));
            }
            return versions;
        }
    }

    public java.util.List<com.qualara.repository.schema.jaxb.SpecificResourceSpecifier> getAllVersionsReturnSpecific(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException {
        throw unsupported("getAllVersionsReturnSpecific");
    }

    public java.util.List<com.qualara.repository.schema.jaxb.ResourceSpecifier> getBulkResourceMetadata(java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> identificationSpecifier, com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata) throws RepositoryException {
        throw unsupported("getBulkResourceMetadata");
    }

    public java.util.List<com.qualara.repository.schema.jaxb.SpecificResourceSpecifier> getBulkResourceMetadataReturnSpecific(java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> identificationSpecifier, com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata) throws RepositoryException {
        throw unsupported("getBulkResourceMetadataReturnSpecific");
    }

    public java.util.List<com.qualara.repository.schema.jaxb.ResourceSpecifier> getChildren(com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier, com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException {
        synchronized (STORE) {
            Node parent = find(parentIdentificationSpecifier);
            List<com.qualara.repository.schema.jaxb.ResourceSpecifier> children = new ArrayList<com.qualara.repository.schema.jaxb.ResourceSpecifier>();
            for (Node child : parent.children) {
                children.add(specifier(child.resource(null)));
            }
            return children;
        }
    }

    public java.util.List<com.qualara.repository.schema.jaxb.ResourceSpecifier> getChildrenOptions(com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier, com.qualara.repository.schema.jaxb.ChildrenSpecification childrenSpecification) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException {
        throw unsupported("getChildrenOptions");
    }

    public java.util.List<com.qualara.repository.schema.jaxb.SpecificResourceSpecifier> getChildrenReturnSpecific(com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier, com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException {
        throw unsupported("getChildrenReturnSpecific");
    }

    public java.util.List<com.qualara.repository.schema.jaxb.CustomPropertyValue> getCustomPropertyValues(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException {
        throw unsupported("getCustomPropertyValues");
    }

    public void getFault(int test) throws RepositoryException, InvalidQueryTermException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        throw unsupported("getFault");
    }

    public com.qualara.repository.schema.jaxb.ResourceSpecifier getFile(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier, com.qualara.repository.schema.jaxb.DeliveryType deliveryType, com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException {
        synchronized (STORE) {
            Node node = find(identificationSpecifier);
            com.qualara.repository.schema.jaxb.Resource resource = node.resource(identificationSpecifier);
            if (!(resource instanceof com.qualara.repository.schema.jaxb.File)) {
                throw notFound(identificationSpecifier, "Not a file");
            }
            com.qualara.repository.schema.jaxb.File file = copy((com.qualara.repository.schema.jaxb.File) resource);
            byte[] content = node.content(identificationSpecifier);
            com.qualara.repository.schema.jaxb.BinaryContent binary = new com.qualara.repository.schema.jaxb.BinaryContent();
            if (deliveryType == com.qualara.repository.schema.jaxb.DeliveryType.BASE_64) {
                binary.setContent(content);
            } else {
                String contentId = UUID.randomUUID().toString();
                com.qualara.repository.schema.jaxb.Attachment attachment = new com.qualara.repository.schema.jaxb.Attachment();
                attachment.setHref(contentId);
                attachment.setLength((long) content.length);
                binary.getAttachment().add(attachment);
                AttachmentHandler.attach(contentId, new DataHandler(new ByteArrayDataSource(content, "application/octet-stream")));
            }
            file.setBinaryContent(binary);
            return specifier(file);
        }
    }

    public com.qualara.repository.schema.jaxb.SpecificResourceSpecifier getFileReturnSpecific(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier, com.qualara.repository.schema.jaxb.DeliveryType deliveryType, com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException {
        throw unsupported("getFileReturnSpecific");
    }

    public com.qualara.repository.schema.jaxb.IdentificationSpecifier getIdentificationSpecifier(String implementationID) throws RepositoryException {
        throw unsupported("getIdentificationSpecifier");
    }

    public com.qualara.repository.schema.jaxb.SecureLabel getLabelSecurity(String label) throws RepositoryException, RepositoryDatabaseException {
        throw unsupported("getLabelSecurity");
    }

    public com.qualara.repository.schema.jaxb.ResourceSpecifier getResource(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException {
        synchronized (STORE) {
            return specifier(find(identificationSpecifier).resource(identificationSpecifier));
        }
    }

    public com.qualara.repository.schema.jaxb.ResourceImplementationId getResourceImplementationId(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws RepositoryException {
        throw unsupported("getResourceImplementationId");
    }

    public java.util.List<com.qualara.repository.schema.jaxb.ResourceImplementationId> getResourceImplementationIds(java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> identificationSpecifier) throws RepositoryException {
        throw unsupported("getResourceImplementationIds");
    }

    public java.util.List<com.qualara.repository.schema.jaxb.ResourceMaintenanceProviderSpecifier> getResourceMaintenanceProviders() throws RepositoryException {
        throw unsupported("getResourceMaintenanceProviders");
    }

    public com.qualara.repository.schema.jaxb.SpecificResourceSpecifier getResourceReturnSpecific(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException {
        throw unsupported("getResourceReturnSpecific");
    }

    public void getResourceSnapshot(com.qualara.repository.schema.jaxb.TransferIdentifier transferIdentifier, com.qualara.repository.schema.jaxb.DeliveryType deliveryType) throws RepositoryException {
        throw unsupported("getResourceSnapshot");
    }

    public com.qualara.repository.schema.jaxb.ResourceSpecifier getResourceWithLock(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceLockException, ResourceNotFoundException, RepositoryDatabaseException {
        throw unsupported("getResourceWithLock");
    }

    public com.qualara.pager.schema.jaxb.PageResult getTransferResults(com.qualara.repository.schema.jaxb.TransferIdentifier transferIdentifier, com.qualara.repository.schema.jaxb.TransferResultSelector transferResultSelector) throws RepositoryException {
        throw unsupported("getTransferResults");
    }

    public com.qualara.repository.schema.jaxb.TransferStatus getTransferStatus(com.qualara.repository.schema.jaxb.TransferIdentifier transferIdentifier) throws RepositoryException, ResourceAuthorizationException {
        throw unsupported("getTransferStatus");
    }

    public String getVersion() throws RepositoryException {
        return VERSION;
    }

    public java.util.List<String> getVersionLabels(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier) throws RepositoryException, ResourceNotFoundException {
        throw unsupported("getVersionLabels");
    }

    public void lockResource(com.qualara.repository.schema.jaxb.IdentificationSpecifier targetIdentificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceLockException, ResourceNotFoundException, RepositoryDatabaseException {
        throw unsupported("lockResource");
    }

    public void lockResources(java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> targetIdentificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceLockException, ResourceNotFoundException, RepositoryDatabaseException {
        throw unsupported("lockResources");
    }

    public void moveResource(com.qualara.repository.schema.jaxb.TargetParent targetParent, com.qualara.repository.schema.jaxb.Source source) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException {
        throw unsupported("moveResource");
    }

    public com.qualara.repository.schema.jaxb.TransferIdentifier promoteResource(com.qualara.repository.schema.jaxb.PromotionSpecifier promotionSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException {
        throw unsupported("promoteResource");
    }

    public java.util.List<com.qualara.repository.schema.jaxb.ResourceSpecifier> query(com.qualara.repository.schema.jaxb.QuerySpecification querySpecification) throws RepositoryException, InvalidQueryTermException, RepositoryDatabaseException {
        throw unsupported("query");
    }

    public java.util.List<com.qualara.repository.schema.jaxb.SpecificResourceSpecifier> queryReturnSpecific(com.qualara.repository.schema.jaxb.QuerySpecification querySpecification) throws RepositoryException, InvalidQueryTermException, RepositoryDatabaseException {
        throw unsupported("queryReturnSpecific");
    }

    public com.qualara.repository.schema.jaxb.IdentificationSpecifier removeLabel(com.qualara.repository.schema.jaxb.IdentificationSpecifier targetIdentificationSpecifier, String label) throws RepositoryException, ResourceNotFoundException {
        throw unsupported("removeLabel");
    }

    public com.qualara.repository.schema.jaxb.QueryCqlResult runCqlQuery(com.qualara.repository.schema.jaxb.QueryCqlSpecification queryCqlSpecification) throws RepositoryException, RepositoryDatabaseException {
        throw unsupported("runCqlQuery");
    }

    public java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> setBulkResourceMetadata(java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> identificationSpecifier, com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier, com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        throw unsupported("setBulkResourceMetadata");
    }

    public java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> setBulkResourceMetadataSpecific(java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> targetIdentificationSpecifier, com.qualara.repository.schema.jaxb.SpecificResourceSpecifier specificResourceSpecifier, com.qualara.repository.schema.jaxb.SelectedMetadata selectedMetadata) throws RepositoryException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        throw unsupported("setBulkResourceMetadataSpecific");
    }

    public com.qualara.repository.schema.jaxb.TransferIdentifier transferResource(com.qualara.repository.schema.jaxb.TransferSpecification transferSpecification) throws RepositoryException, ResourceAuthorizationException {
        throw unsupported("transferResource");
    }

    public com.qualara.repository.schema.jaxb.TransferIdentifier transferResourceByMTOM(com.qualara.repository.schema.jaxb.TransferSpecification transferSpecification, javax.activation.DataHandler dataHandler) throws RepositoryException, ResourceAuthorizationException {
        throw unsupported("transferResourceByMTOM");
    }

    public void unlockResource(com.qualara.repository.schema.jaxb.IdentificationSpecifier targetIdentificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceLockException, ResourceNotFoundException, RepositoryDatabaseException {
        throw unsupported("unlockResource");
    }

    public void unlockResources(java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> targetIdentificationSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceLockException, ResourceNotFoundException, RepositoryDatabaseException {
        throw unsupported("unlockResources");
    }

    public String updateCustomProperty(com.qualara.repository.schema.jaxb.CustomProperty customProperty) throws RepositoryException, ResourceAuthorizationException, CustomPropertyDefinitionException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        throw unsupported("updateCustomProperty");
    }

    public com.qualara.repository.schema.jaxb.IdentificationSpecifier updateCustomPropertyValues(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifierIn, java.util.List<com.qualara.repository.schema.jaxb.CustomPropertyValue> customPropertyValue, com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier) throws RepositoryException, CustomPropertyValueException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        throw unsupported("updateCustomPropertyValues");
    }

    public java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> updateCustomPropertyValuesInBulk(java.util.List<com.qualara.repository.schema.jaxb.QualifiedCustomPropertyValuesSpecifier> qualifiedCustomPropertyValuesSpecifier) throws RepositoryException, CustomPropertyValueException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        throw unsupported("updateCustomPropertyValuesInBulk");
    }

    public java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> updateCustomPropertyValuesInBulkSpecific(java.util.List<com.qualara.repository.schema.jaxb.QualifiedSpecificCustomPropertyValuesSpecifier> qualifiedSpecificCustomPropertyValuesSpecifier) throws RepositoryException, CustomPropertyValueException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        throw unsupported("updateCustomPropertyValuesInBulkSpecific");
    }

    public com.qualara.repository.schema.jaxb.IdentificationSpecifier updateCustomPropertyValuesSpecific(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifierIn, java.util.List<com.qualara.repository.schema.jaxb.CustomPropertyValue> customPropertyValue, com.qualara.repository.schema.jaxb.SpecificResourceSpecifier specificResourceSpecifier) throws RepositoryException, CustomPropertyValueException, ResourceAuthorizationException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        throw unsupported("updateCustomPropertyValuesSpecific");
    }

    public void updateLabel(com.qualara.repository.schema.jaxb.SecureLabel secureLabel) throws RepositoryException, RepositoryDatabaseException {
        throw unsupported("updateLabel");
    }

    public void updateLabels(java.util.List<com.qualara.repository.schema.jaxb.SecureLabel> secureLabel) throws RepositoryException, RepositoryDatabaseException {
        throw unsupported("updateLabels");
    }

    public com.qualara.repository.schema.jaxb.IdentificationSpecifier updateResource(com.qualara.repository.schema.jaxb.IdentificationSpecifier targetIdentificationSpecifier, com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        synchronized (STORE) {
            Node node = find(targetIdentificationSpecifier);
            com.qualara.repository.schema.jaxb.Resource update = resourceSpecifier.getResource();
            byte[] content = content(update, null);
            node.update(update, content);
            return node.identification();
        }
    }

    public void updateResourceMaintenanceProviders(java.util.List<com.qualara.repository.schema.jaxb.ResourceMaintenanceProviderSpecifier> resourceMaintenanceProviderSpecifier) throws RepositoryException {
        throw unsupported("updateResourceMaintenanceProviders");
    }

    public com.qualara.repository.schema.jaxb.IdentificationSpecifier updateResourceSpecific(com.qualara.repository.schema.jaxb.IdentificationSpecifier targetIdentificationSpecifier, com.qualara.repository.schema.jaxb.SpecificResourceSpecifier specificResourceSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        throw unsupported("updateResourceSpecific");
    }

    public java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> updateResources(java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> identificationSpecifier, java.util.List<com.qualara.repository.schema.jaxb.ResourceSpecifier> resourceSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        throw unsupported("updateResources");
    }

    public java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> updateResourcesSpecific(java.util.List<com.qualara.repository.schema.jaxb.IdentificationSpecifier> targetIdentificationSpecifier, java.util.List<com.qualara.repository.schema.jaxb.SpecificResourceSpecifier> specificResourceSpecifier) throws RepositoryException, ResourceAuthorizationException, ResourceAlreadyExistsException, ResourceNotFoundException, RepositoryDatabaseException, ResourceConcurrencyException {
        throw unsupported("updateResourcesSpecific");
    }

    private com.qualara.repository.schema.jaxb.IdentificationSpecifier create(com.qualara.repository.schema.jaxb.IdentificationSpecifier parentIdentificationSpecifier,
            com.qualara.repository.schema.jaxb.ResourceSpecifier resourceSpecifier, DataHandler dataHandler)
            throws RepositoryException, ResourceNotFoundException, ResourceAlreadyExistsException {
        synchronized (STORE) {
            Node parent = find(parentIdentificationSpecifier);
            com.qualara.repository.schema.jaxb.Resource resource = resourceSpecifier.getResource();
            String name = resource.getTitle() == null ? null : resource.getTitle().getValue();
            if (name == null || name.length() == 0) {
                throw new RepositoryException("A new resource needs a title", fault(parentIdentificationSpecifier, "A new resource needs a title"));
            }
            for (Node child : parent.children) {
                if (name.equals(child.name())) {
                    com.qualara.repository.schema.exception.jaxb.ResourceAlreadyExistsException info = new com.qualara.repository.schema.exception.jaxb.ResourceAlreadyExistsException();
                    info.setIdentificationSpecifier(child.identification());
                    info.setMessage(name + " already exists");
                    throw new ResourceAlreadyExistsException(name + " already exists", info);
                }
            }
            Node node = new Node(UUID.randomUUID().toString().replace("-", ""), parent, resource, content(resource, dataHandler));
            parent.children.add(node);
            STORE.put(node.id, node);
            return node.identification();
        }
    }

    /**
     * The content a resource brings: its base64 element, else the attachment it names, else the
     * MTOM part; null for a folder.
     */
    private byte[] content(com.qualara.repository.schema.jaxb.Resource resource, DataHandler dataHandler) throws RepositoryException {
        if (!(resource instanceof com.qualara.repository.schema.jaxb.File)) {
            return null;
        }
        try {
            if (dataHandler != null) {
                return read(dataHandler.getInputStream());
            }
            com.qualara.repository.schema.jaxb.BinaryContent binary = ((com.qualara.repository.schema.jaxb.File) resource).getBinaryContent();
            if (binary == null) {
                return null;
            }
            if (binary.getContent() != null) {
                return binary.getContent();
            }
            if (!binary.getAttachment().isEmpty()) {
                @SuppressWarnings("unchecked")
                Map<String, DataHandler> attachments = (Map<String, DataHandler>) context.getMessageContext().get(MessageContext.INBOUND_MESSAGE_ATTACHMENTS);
                String href = binary.getAttachment().get(0).getHref();
                for (Map.Entry<String, DataHandler> entry : attachments.entrySet()) {
                    if (contentId(entry.getKey()).equals(contentId(href))) {
                        return read(entry.getValue().getInputStream());
                    }
                }
                throw new RepositoryException("No attachment " + href, fault(null, "No attachment " + href));
            }
            return null;
        } catch (IOException e) {
            throw new RepositoryException(e.getMessage(), fault(null, e.getMessage()), e);
        }
    }

    private static String contentId(String id) {
        String cid = id.startsWith("cid:") ? id.substring(4) : id;
        if (cid.startsWith("<") && cid.endsWith(">")) {
            cid = cid.substring(1, cid.length() - 1);
        }
        return cid;
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static Node find(com.qualara.repository.schema.jaxb.IdentificationSpecifier specifier) throws ResourceNotFoundException {
        Node node = null;
        com.qualara.repository.schema.jaxb.Identifier identifier = specifier == null ? null : specifier.getIdentifier();
        if (identifier instanceof com.qualara.repository.schema.jaxb.ResourceID) {
            node = STORE.get(identifier.getValue());
        } else if (identifier != null && identifier.getValue() != null) {
            com.qualara.repository.schema.jaxb.HierarchyType hierarchy = identifier instanceof com.qualara.repository.schema.jaxb.ResourcePath
                ? ((com.qualara.repository.schema.jaxb.ResourcePath) identifier).getHierarchyType() : null;
            node = byPath(identifier.getValue(), hierarchy);
            if (node == null) {
                node = STORE.get(identifier.getValue());
            }
        }
        if (node == null) {
            throw notFound(specifier, "No resource " + (identifier == null ? null : identifier.getValue()));
        }
        return node;
    }

    /**
     * The root folder of a hierarchy: the content folders ("root") or, made when first asked for,
     * the root of another hierarchy such as the server or credential definitions.
     */
    private static Node root(com.qualara.repository.schema.jaxb.HierarchyType hierarchy) {
        if (hierarchy == null || hierarchy == com.qualara.repository.schema.jaxb.HierarchyType.FOLDER) {
            return STORE.get("root");
        }
        String id = "root-" + hierarchy.value();
        Node root = STORE.get(id);
        if (root == null) {
            com.qualara.repository.schema.jaxb.Folder folder = new com.qualara.repository.schema.jaxb.Folder();
            com.qualara.repository.schema.jaxb.Title title = new com.qualara.repository.schema.jaxb.Title();
            title.setValue("/");
            folder.setTitle(title);
            root = new Node(id, null, folder, null);
            STORE.put(id, root);
        }
        return root;
    }

    private static Node byPath(String path, com.qualara.repository.schema.jaxb.HierarchyType hierarchy) {
        Node node = root(hierarchy);
        for (String part : path.split("/")) {
            if (part.length() == 0) {
                continue;
            }
            Node next = null;
            for (Node child : node.children) {
                if (part.equals(child.name())) {
                    next = child;
                }
            }
            if (next == null) {
                return null;
            }
            node = next;
        }
        return node;
    }

    private static com.qualara.repository.schema.jaxb.ResourceSpecifier specifier(com.qualara.repository.schema.jaxb.Resource resource) {
        com.qualara.repository.schema.jaxb.ResourceSpecifier specifier = new com.qualara.repository.schema.jaxb.ResourceSpecifier();
        specifier.setResource(resource);
        return specifier;
    }

    private static com.qualara.repository.schema.jaxb.File copy(com.qualara.repository.schema.jaxb.File file) {
        com.qualara.repository.schema.jaxb.File copy = new com.qualara.repository.schema.jaxb.File();
        copy.setResourceID(file.getResourceID());
        copy.setResourcePath(file.getResourcePath());
        copy.setTitle(file.getTitle());
        copy.setVersion(file.getVersion());
        copy.setMimeType(file.getMimeType());
        copy.setAuthor(file.getAuthor());
        copy.setContentSize(file.getContentSize());
        copy.getDescription().addAll(file.getDescription());
        return copy;
    }

    private static ResourceNotFoundException notFound(com.qualara.repository.schema.jaxb.IdentificationSpecifier specifier, String message) {
        com.qualara.repository.schema.exception.jaxb.ResourceNotFoundException info = new com.qualara.repository.schema.exception.jaxb.ResourceNotFoundException();
        info.setIdentificationSpecifier(specifier);
        info.setMessage(message);
        return new ResourceNotFoundException(message, info);
    }

    private static com.qualara.repository.schema.exception.jaxb.RepositoryException fault(com.qualara.repository.schema.jaxb.IdentificationSpecifier specifier, String message) {
        com.qualara.repository.schema.exception.jaxb.RepositoryException info = new com.qualara.repository.schema.exception.jaxb.RepositoryException();
        info.setIdentificationSpecifier(specifier);
        info.setMessage(message);
        return info;
    }

    /**
     * Each operation routed here answers with a RepositoryException fault in this stub, whereas
     * the real repository service carries the operation out.
     */
    private static RepositoryException unsupported(String operation) {
        String message = operation + " is not offered by the repository stand-in";
        return new RepositoryException(message, fault(null, message));
    }

    /**
     * One version of a file, or the one state of a folder.
     */
    /** One stored version of a resource: its metadata and its content. */
    static class Version {

        final com.qualara.repository.schema.jaxb.Resource resource;

        final byte[] content;

        Version(com.qualara.repository.schema.jaxb.Resource resource, byte[] content) {
            this.resource = resource;
            this.content = content;
        }
    }

    /**
     * A folder or a file of the tree.
     */
    private static class Node {

        final String id;

        final Node parent;

        final List<Node> children = new ArrayList<Node>();

        final List<Version> versions = new ArrayList<Version>();

        Node(String id, Node parent, com.qualara.repository.schema.jaxb.Resource resource, byte[] content) {
            this.id = id;
            this.parent = parent;
            addVersion(resource, content);
        }

        String name() {
            com.qualara.repository.schema.jaxb.Title title = versions.get(versions.size() - 1).resource.getTitle();
            return title == null ? null : title.getValue();
        }

        String path() {
            if (parent == null) {
                return "/";
            }
            String parentPath = parent.path();
            return (parentPath.endsWith("/") ? parentPath : parentPath + "/") + name();
        }

        /**
         * Stores the resource as the latest version: numbered from 1, marked latest, with the
         * node's identifier and path.
         */
        void addVersion(com.qualara.repository.schema.jaxb.Resource resource, byte[] content) {
            for (Version version : versions) {
                if (version.resource.getVersion() != null) {
                    version.resource.getVersion().setLatest(Boolean.FALSE);
                }
            }
            com.qualara.repository.schema.jaxb.ResourceID resourceID = new com.qualara.repository.schema.jaxb.ResourceID();
            resourceID.setValue(id);
            resource.setResourceID(resourceID);
            com.qualara.repository.schema.jaxb.ResourcePath resourcePath = new com.qualara.repository.schema.jaxb.ResourcePath();
            resource.setResourcePath(resourcePath);
            com.qualara.repository.schema.jaxb.Version version = resource.getVersion();
            if (version == null) {
                version = new com.qualara.repository.schema.jaxb.Version();
                resource.setVersion(version);
            }
            version.setMarker(Integer.toString(versions.size() + 1));
            version.setLatest(Boolean.TRUE);
            if (resource instanceof com.qualara.repository.schema.jaxb.File && content != null) {
                com.qualara.repository.schema.jaxb.ContentSize size = new com.qualara.repository.schema.jaxb.ContentSize();
                size.setValue(content.length);
                ((com.qualara.repository.schema.jaxb.File) resource).setContentSize(size);
                ((com.qualara.repository.schema.jaxb.File) resource).setBinaryContent(null);
            }
            versions.add(new Version(resource, content));
            resourcePath.setValue(path());
        }

        /**
         * A file gets a new version when the update brings content; otherwise the latest version
         * takes the update's title and description.
         */
        void update(com.qualara.repository.schema.jaxb.Resource update, byte[] content) {
            if (content != null) {
                addVersion(update, content);
                return;
            }
            com.qualara.repository.schema.jaxb.Resource latest = versions.get(versions.size() - 1).resource;
            if (update.getTitle() != null) {
                latest.setTitle(update.getTitle());
                latest.getResourcePath().setValue(path());
            }
            if (!update.getDescription().isEmpty()) {
                latest.getDescription().clear();
                latest.getDescription().addAll(update.getDescription());
            }
        }

        Version version(com.qualara.repository.schema.jaxb.IdentificationSpecifier specifier) {
            String marker = specifier == null || specifier.getVersion() == null ? null : specifier.getVersion().getMarker();
            if (marker != null && marker.length() > 0) {
                for (Version version : versions) {
                    if (marker.equals(version.resource.getVersion().getMarker()) || version.resource.getVersion().getLabel().contains(marker)) {
                        return version;
                    }
                }
            }
            return versions.get(versions.size() - 1);
        }

        com.qualara.repository.schema.jaxb.Resource resource(com.qualara.repository.schema.jaxb.IdentificationSpecifier specifier) {
            com.qualara.repository.schema.jaxb.Resource resource = version(specifier).resource;
            if (resource instanceof com.qualara.repository.schema.jaxb.Folder) {
                ((com.qualara.repository.schema.jaxb.Folder) resource).setHasChildren(!children.isEmpty());
            }
            return resource;
        }

        byte[] content(com.qualara.repository.schema.jaxb.IdentificationSpecifier specifier) {
            byte[] content = version(specifier).content;
            return content == null ? new byte[0] : content;
        }

        com.qualara.repository.schema.jaxb.IdentificationSpecifier identification() {
            com.qualara.repository.schema.jaxb.IdentificationSpecifier specifier = new com.qualara.repository.schema.jaxb.IdentificationSpecifier();
            com.qualara.repository.schema.jaxb.ResourceID resourceID = new com.qualara.repository.schema.jaxb.ResourceID();
            resourceID.setValue(id);
            specifier.setIdentifier(resourceID);
            return specifier;
        }
    }
}
