/*
 * Binds schema type resourceNotFoundException, adding no fields, so it marshals just the inherited
 * identification specifier and message.
 */
package com.qualara.repository.schema.exception.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("javadoc")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resourceNotFoundException")
public class ResourceNotFoundException extends RepositoryException {}
