/*
 * Binds schema type invalidURIException with no fields of its own; marshalling writes only the
 * inherited identification specifier and message.
 */
package com.qualara.repository.schema.exception.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("javadoc")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "invalidURIException")
public class InvalidURIException extends RepositoryException {}
