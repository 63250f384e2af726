/*
 * JAXB registry for the exception schema. One method builds an empty CopException. The other wraps
 * a given CopException in a JAXBElement named copException in that namespace, so JAXB can marshal
 * it as a named element.
 */
package com.qualara.cop.schema.exception.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Creates the fault detail of the coordinator's web services.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _CopException_QNAME = new QName("http://xml.qualara.com/cop/exception", "copException");

    public ObjectFactory() {
    }

    public CopException createCopException() {
        return new CopException();
    }

    @XmlElementDecl(namespace = "http://xml.qualara.com/cop/exception", name = "copException")
    public JAXBElement<CopException> createCopException(CopException value) {
        // The null scope declares the element global.
        return new JAXBElement<CopException>(_CopException_QNAME, CopException.class, null, value);
    }
}
