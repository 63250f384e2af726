/*
 * A RepositoryException subclass that also carries a customPropertyIdentifier string, and the only
 * exception declared by updateCustomPropertyValuesInBulk. The identifier takes part in equals and
 * hashCode, and the static Axis TypeDesc declares it as an XML element, so it travels with the
 * fault when writeDetails serializes it. Both comparison methods are synchronized and guarded
 * against reentry on the same instance.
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

public class CustomPropertyValueException extends com.qualara.repository.RepositoryException implements java.io.Serializable {
	/**
	 * May be null: the no-argument constructor leaves it unset, and equals and hashCode both
	 * handle a null value.
	 */
	private String customPropertyIdentifier;

	/**
	 * A no-argument constructor for Axis bean deserialization, which fills
	 * customPropertyIdentifier afterwards through its setter.
	 */
	public CustomPropertyValueException() {
	}
	
	/**
	 * Deprecated overload taking the schema IdentificationSpecifier. The jaxb overload below
	 * stores the identifier the same way.
	 */
	@Deprecated
	public CustomPropertyValueException(com.qualara.repository.schema.IdentificationSpecifier identificationSpecifier, String message, String customPropertyIdentifier) {
		super(identificationSpecifier, message);
		this.customPropertyIdentifier = customPropertyIdentifier;
	}

	public CustomPropertyValueException(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier, String message, String customPropertyIdentifier) {
		super(identificationSpecifier, message);
		this.customPropertyIdentifier = customPropertyIdentifier;
	}

	public String getCustomPropertyIdentifier() {
		return customPropertyIdentifier;
	}

	public void setCustomPropertyIdentifier(String customPropertyIdentifier) {
		this.customPropertyIdentifier = customPropertyIdentifier;
	}

    /**
     * Holds the object being compared, so a reentrant equals on this instance returns an identity
     * test instead of looping.
     */
    private java.lang.Object __equalsCalc = null;
    @Override
	public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof CustomPropertyValueException)) return false;
        CustomPropertyValueException other = (CustomPropertyValueException) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Equal only when super.equals holds and both identifiers are null or equal strings. For
        // example, an identifier of "x" against null fails the test.
        _equals = super.equals(obj) && 
            ((this.customPropertyIdentifier == null && other.getCustomPropertyIdentifier() == null) || 
             (this.customPropertyIdentifier != null &&
              this.customPropertyIdentifier.equals(other.getCustomPropertyIdentifier())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * A guard flag that makes a reentrant hashCode on this instance return 0.
     */
    private boolean __hashCodeCalc = false;
    @Override
	public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        // A null identifier adds nothing. For example, a superclass hash of 100 with identifier
        // "a", whose hash is 97, gives 197.
        if (getCustomPropertyIdentifier() != null) {
            _hashCode += getCustomPropertyIdentifier().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * The true argument lets Axis also consult parent class descriptors for inherited fields.
     */
    @Deprecated @SuppressWarnings("unused")
	private static TypeDesc typeDesc =
        new TypeDesc(CustomPropertyValueException.class, true);

    static {
        typeDesc.setXmlType(new QName("http://xml.qualara.com/repository/exception", "customPropertyValueException"));
        // Describes customPropertyIdentifier as a non-nillable xsd:string element in the exception
        // namespace.
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("customPropertyIdentifier");
        elemField.setXmlName(new QName("http://xml.qualara.com/repository/exception", "customPropertyIdentifier"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    @Deprecated
	public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored. Both factories reuse the single static typeDesc.
     */
    @Deprecated
	public static Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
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

	/**
	 * Serializes this exception, including customPropertyIdentifier, as the detail element named
	 * qname, with no attributes.
	 */
	@Deprecated
	@Override
	public void writeDetails(QName qname, SerializationContext context) throws java.io.IOException {
		context.serialize(qname, null, this);		
	}

}
