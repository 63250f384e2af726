/*
 * Gives a permission failure its own fault type on top of RepositoryException. Constructors
 * forward the identification and message to the base. equals and hashCode wrap the base versions
 * in re-entry guards. The only XML difference is the type name set in the static TypeDesc, which
 * the Axis serializer and deserializer factories below share.
 */
package com.qualara.repository;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.SerializationContext;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

/**
 * Fault raised when the caller may not act on the resource. It has no fields of its own, so equality and the
 * XML form come only from RepositoryException.
 */
public class ResourceAuthorizationException extends com.qualara.repository.RepositoryException implements java.io.Serializable {
	
	public ResourceAuthorizationException() {
	}

	@Deprecated
	public ResourceAuthorizationException(com.qualara.repository.schema.IdentificationSpecifier identificationSpecifier, String message) {
		super(identificationSpecifier, message);
	}

	public ResourceAuthorizationException(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier, String message) {
		// Conversion of the JAXB identification happens in the base constructor.
		super(identificationSpecifier, message);
	}

    /**
     * Non-null only while equals is running; it lets a recursive call on this instance reply by
     * identity against the object already being compared.
     */
    private java.lang.Object __equalsCalc = null;
    @Override
	public synchronized boolean equals(java.lang.Object obj) {
        // Instances of the base class or of a sibling fault type fail here even when their fields
        // match.
        if (!(obj instanceof ResourceAuthorizationException)) return false;
        ResourceAuthorizationException other = (ResourceAuthorizationException) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // RepositoryException decides by comparing identification and message, each null-aware.
        _equals = super.equals(obj);
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    @Override
	public synchronized int hashCode() {
        // A nested hashCode call on this instance returns 0 instead of recursing, and the outer
        // call clears the flag afterwards.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Sets only the XML type name; the true flag lets Axis search parent classes for the
     * identification and message field descriptions.
     */
    @Deprecated @SuppressWarnings("unused")
	private static TypeDesc typeDesc =
        new TypeDesc(ResourceAuthorizationException.class, true);

    static {
        typeDesc.setXmlType(new QName("http://xml.qualara.com/repository/exception", "resourceAuthorizationException"));
    }

    @Deprecated
	public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    @Deprecated
	public static Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        // Ignores mechType and builds a new BeanSerializer with the shared typeDesc on each call.
        return 
          new BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    @Deprecated
	public static Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        return 
          new BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

	@Deprecated
	@Override
	public void writeDetails(QName qname, SerializationContext context) throws java.io.IOException {
		// Serializes this whole fault as the detail element named by qname, with no attributes.
		context.serialize(qname, null, this);		
	}

}
