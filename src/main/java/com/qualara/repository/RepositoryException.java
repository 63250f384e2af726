/*
 * Base SOAP fault for the repository service, holding an identification of the resource and a
 * message from the server. Constructors store both and also set the Axis fault string. equals and
 * hashCode look only at those two fields, each under a re-entry guard. The static TypeDesc maps
 * identificationSpecifier to the IdentificationSpecifier element and message1 to a plain message
 * element for the Axis bean serializer and deserializer, and subclasses reuse these field
 * descriptions, changing only the type name.
 */
package com.qualara.repository;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.SerializationContext;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

/**
 * Base fault of the repository web service. It names the resource the fault is about and carries
 * the server's message; both take part in equals, hashCode and the XML form.
 */
public class RepositoryException extends org.apache.axis.AxisFault implements java.io.Serializable {
	private com.qualara.repository.schema.IdentificationSpecifier identificationSpecifier;

	/**
	 * Kept apart from Throwable's own message; getMessage prefers it when it is not null, and in
	 * XML it is written as the element message.
	 */
	private java.lang.String message1;

	public RepositoryException() {
	}

	@Deprecated
	public RepositoryException(com.qualara.repository.schema.IdentificationSpecifier identificationSpecifier, String message) {
		this.identificationSpecifier = identificationSpecifier;
		this.message1 = message;
		// Also copies the text into the Axis fault string.
		setFaultString(message);
	}

	public RepositoryException(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier, String message) {
		// The JAXB identification goes through Convert first, so this constructor stores the same
		// schema form as the one above.
		this(com.qualara.repository.schema.Convert.convert(identificationSpecifier), message);
	}

	public com.qualara.repository.schema.IdentificationSpecifier getIdentificationSpecifier() {
		return identificationSpecifier;
	}

	public void setIdentificationSpecifier(com.qualara.repository.schema.IdentificationSpecifier identificationSpecifier) {
		this.identificationSpecifier = identificationSpecifier;
	}

	public java.lang.String getMessage1() {
		return message1;
	}

	public void setMessage1(java.lang.String message1) {
		this.message1 = message1;
	}

	/**
	 * The server's message when it sent one, else the fault string.
	 */
	@Override
	public String getMessage() {
		return message1 != null ? message1 : super.getMessage();
	}

    /**
     * Set to the other object for the length of one comparison, so a re-entrant equals on this
     * instance answers by identity instead of recursing through fields that may refer back.
     */
    private java.lang.Object __equalsCalc = null;
    @Override
	public synchronized boolean equals(java.lang.Object obj) {
        // Any RepositoryException subclass passes this check; only the two fields below decide the
        // result.
        if (!(obj instanceof RepositoryException)) return false;
        RepositoryException other = (RepositoryException) obj;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // For each field, two nulls match; otherwise this side's value must be non-null and its
        // equals decides, reading the other side through its getters.
        _equals = 
            ((this.identificationSpecifier == null && other.getIdentificationSpecifier() == null) || 
             (this.identificationSpecifier != null &&
              this.identificationSpecifier.equals(other.getIdentificationSpecifier()))) &&
            ((this.message1 == null && other.getMessage1() == null) || 
             (this.message1 != null &&
              this.message1.equals(other.getMessage1())));
        // Cleared before returning; if a field's equals throws, the guard stays set and later
        // equals calls on this instance compare by identity only.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    @Override
	public synchronized int hashCode() {
        // A re-entrant call during the sum contributes 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field, so two nulls give 1 and a message
        // of "a" alone gives 1 + 97 = 98; the sum wraps on int overflow.
        int _hashCode = 1;
        if (getIdentificationSpecifier() != null) {
            _hashCode += getIdentificationSpecifier().hashCode();
        }
        if (getMessage1() != null) {
            _hashCode += getMessage1().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Built once when the class loads; the true flag lets Axis search parent classes for field
     * descriptions.
     */
    @Deprecated
	private static TypeDesc typeDesc =
        new TypeDesc(RepositoryException.class, true);

    static {
        typeDesc.setXmlType(new QName("http://xml.qualara.com/repository/exception", "repositoryException"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("identificationSpecifier");
        elemField.setXmlName(new QName("http://xml.qualara.com/repository", "IdentificationSpecifier"));
        elemField.setXmlType(new QName("http://xml.qualara.com/repository", "IdentificationSpecifier"));
        // Optional and not nillable, so a null identification is left out of the XML rather than
        // written as nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("message1");
        // Unlike the identification element this one has an empty namespace, and its XML name
        // differs from the Java field name.
        elemField.setXmlName(new QName("", "message"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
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
        return 
          new BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * mechType is not used; each call wraps the shared typeDesc in a new BeanDeserializer.
     */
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
		// Serializes the whole fault bean as the detail element, with no extra attributes.
		context.serialize(qname, null, this);		
	}

}
