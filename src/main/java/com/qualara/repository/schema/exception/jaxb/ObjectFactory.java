/*
 * Builds the JAXB-bound repository exception types and wraps them as named XML elements. Each
 * no-argument create method returns a blank instance for a caller to fill through setters. Each
 * one-argument overload wraps a filled instance in a JAXBElement that carries a fixed qualified
 * name from the exception namespace. A JAXBContext built over this package finds the class through
 * its registry annotation and reads the element declarations to learn which element name maps to
 * which type, so reading a resourceLockException element yields a ResourceLockException. The
 * factory holds no mutable state.
 */
package com.qualara.repository.schema.exception.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@SuppressWarnings("javadoc")
@XmlRegistry
public class ObjectFactory {
    /**
     * Qualified element names, one per exception type. Each local part must match the name in its
     * XmlElementDecl, because the wrapper writes this QName while JAXB reads by the annotation, so
     * a mismatch would write elements the same context cannot read back.
     */
    private final static QName _ResourceAlreadyExistsException_QNAME = new QName("http://xml.qualara.com/repository/exception", "resourceAlreadyExistsException");
    private final static QName _CustomPropertyDefinitionException_QNAME = new QName("http://xml.qualara.com/repository/exception", "customPropertyDefinitionException");
    private final static QName _ResourceLockException_QNAME = new QName("http://xml.qualara.com/repository/exception", "resourceLockException");
    private final static QName _InvalidActionParameterInputException_QNAME = new QName("http://xml.qualara.com/repository/exception", "invalidActionParameterInputException");
    private final static QName _ResourceNotFoundException_QNAME = new QName("http://xml.qualara.com/repository/exception", "resourceNotFoundException");
    private final static QName _RepositoryDatabaseException_QNAME = new QName("http://xml.qualara.com/repository/exception", "repositoryDatabaseException");
    private final static QName _InvalidQueryTermException_QNAME = new QName("http://xml.qualara.com/repository/exception", "invalidQueryTermException");
    private final static QName _CustomPropertyValueException_QNAME = new QName("http://xml.qualara.com/repository/exception", "customPropertyValueException");
    private final static QName _ResourceAuthorizationException_QNAME = new QName("http://xml.qualara.com/repository/exception", "resourceAuthorizationException");
    private final static QName _ResourceConcurrencyException_QNAME = new QName("http://xml.qualara.com/repository/exception", "resourceConcurrencyException");
    private final static QName _InvalidURIException_QNAME = new QName("http://xml.qualara.com/repository/exception", "invalidURIException");
    /**
     * The base type has its own global element too, so a plain RepositoryException can be sent as
     * repositoryException while each subclass uses its own name.
     */
    private final static QName _RepositoryException_QNAME = new QName("http://xml.qualara.com/repository/exception", "repositoryException");

    /**
     * Public no-argument constructor so the registry can be created reflectively; there is nothing
     * to initialize.
     */
    public ObjectFactory() {
    }

    /**
     * Returns a new instance with every field null; JAXB may use these plain factories in place of
     * constructors when it builds objects during unmarshalling.
     */
    public InvalidActionParameterInputException createInvalidActionParameterInputException() {
        return new InvalidActionParameterInputException();
    }

    public RepositoryException createRepositoryException() {
        return new RepositoryException();
    }

    /**
     * Unlike the empty subclasses, this instance also has a conditional term to set, and it starts
     * null.
     */
    public InvalidQueryTermException createInvalidQueryTermException() {
        return new InvalidQueryTermException();
    }

    /**
     * The custom property identifier is declared required in its element mapping, but it starts
     * null here and is not set by the factory.
     */
    public CustomPropertyValueException createCustomPropertyValueException() {
        return new CustomPropertyValueException();
    }

    public InvalidURIException createInvalidURIException() {
        return new InvalidURIException();
    }

    public ResourceAuthorizationException createResourceAuthorizationException() {
        return new ResourceAuthorizationException();
    }

    public ResourceLockException createResourceLockException() {
        return new ResourceLockException();
    }

    public ResourceAlreadyExistsException createResourceAlreadyExistsException() {
        return new ResourceAlreadyExistsException();
    }

    public CustomPropertyDefinitionException createCustomPropertyDefinitionException() {
        return new CustomPropertyDefinitionException();
    }

    public ResourceNotFoundException createResourceNotFoundException() {
        return new ResourceNotFoundException();
    }

    public RepositoryDatabaseException createRepositoryDatabaseException() {
        return new RepositoryDatabaseException();
    }

    public ResourceConcurrencyException createResourceConcurrencyException() {
        return new ResourceConcurrencyException();
    }

    /**
     * The null scope argument makes JAXBElement treat the declaration as global, which matches the
     * top-level XmlElementDecl above.
     */
    @XmlElementDecl(namespace = "http://xml.qualara.com/repository/exception", name = "resourceAlreadyExistsException")
    public JAXBElement<ResourceAlreadyExistsException> createResourceAlreadyExistsException(ResourceAlreadyExistsException value) {
        return new JAXBElement<ResourceAlreadyExistsException>(_ResourceAlreadyExistsException_QNAME, ResourceAlreadyExistsException.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xml.qualara.com/repository/exception", name = "customPropertyDefinitionException")
    public JAXBElement<CustomPropertyDefinitionException> createCustomPropertyDefinitionException(CustomPropertyDefinitionException value) {
        return new JAXBElement<CustomPropertyDefinitionException>(_CustomPropertyDefinitionException_QNAME, CustomPropertyDefinitionException.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xml.qualara.com/repository/exception", name = "resourceLockException")
    public JAXBElement<ResourceLockException> createResourceLockException(ResourceLockException value) {
        return new JAXBElement<ResourceLockException>(_ResourceLockException_QNAME, ResourceLockException.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xml.qualara.com/repository/exception", name = "invalidActionParameterInputException")
    public JAXBElement<InvalidActionParameterInputException> createInvalidActionParameterInputException(InvalidActionParameterInputException value) {
        return new JAXBElement<InvalidActionParameterInputException>(_InvalidActionParameterInputException_QNAME, InvalidActionParameterInputException.class, null, value);
    }

    /**
     * For example, wrapping a ResourceNotFoundException whose message is set gives an element
     * named resourceNotFoundException that writes the identification specifier and then the
     * message, following the base type's property order.
     */
    @XmlElementDecl(namespace = "http://xml.qualara.com/repository/exception", name = "resourceNotFoundException")
    public JAXBElement<ResourceNotFoundException> createResourceNotFoundException(ResourceNotFoundException value) {
        return new JAXBElement<ResourceNotFoundException>(_ResourceNotFoundException_QNAME, ResourceNotFoundException.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xml.qualara.com/repository/exception", name = "repositoryDatabaseException")
    public JAXBElement<RepositoryDatabaseException> createRepositoryDatabaseException(RepositoryDatabaseException value) {
        return new JAXBElement<RepositoryDatabaseException>(_RepositoryDatabaseException_QNAME, RepositoryDatabaseException.class, null, value);
    }

    /**
     * The wrapped value's ConditionalTerm child is bound to the main repository namespace, not the
     * exception namespace.
     */
    @XmlElementDecl(namespace = "http://xml.qualara.com/repository/exception", name = "invalidQueryTermException")
    public JAXBElement<InvalidQueryTermException> createInvalidQueryTermException(InvalidQueryTermException value) {
        return new JAXBElement<InvalidQueryTermException>(_InvalidQueryTermException_QNAME, InvalidQueryTermException.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xml.qualara.com/repository/exception", name = "customPropertyValueException")
    public JAXBElement<CustomPropertyValueException> createCustomPropertyValueException(CustomPropertyValueException value) {
        return new JAXBElement<CustomPropertyValueException>(_CustomPropertyValueException_QNAME, CustomPropertyValueException.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xml.qualara.com/repository/exception", name = "resourceAuthorizationException")
    public JAXBElement<ResourceAuthorizationException> createResourceAuthorizationException(ResourceAuthorizationException value) {
        return new JAXBElement<ResourceAuthorizationException>(_ResourceAuthorizationException_QNAME, ResourceAuthorizationException.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xml.qualara.com/repository/exception", name = "resourceConcurrencyException")
    public JAXBElement<ResourceConcurrencyException> createResourceConcurrencyException(ResourceConcurrencyException value) {
        return new JAXBElement<ResourceConcurrencyException>(_ResourceConcurrencyException_QNAME, ResourceConcurrencyException.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xml.qualara.com/repository/exception", name = "invalidURIException")
    public JAXBElement<InvalidURIException> createInvalidURIException(InvalidURIException value) {
        return new JAXBElement<InvalidURIException>(_InvalidURIException_QNAME, InvalidURIException.class, null, value);
    }

    /**
     * The declared type is the base class; if a subclass instance is passed, JAXB adds an xsi:type
     * attribute naming the subclass's schema type so a reader can restore it.
     */
    @XmlElementDecl(namespace = "http://xml.qualara.com/repository/exception", name = "repositoryException")
    public JAXBElement<RepositoryException> createRepositoryException(RepositoryException value) {
        return new JAXBElement<RepositoryException>(_RepositoryException_QNAME, RepositoryException.class, null, value);
    }

}
