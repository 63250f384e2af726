/*
 * Binds schema type repositoryDatabaseException, adding no fields, so only the inherited
 * identification specifier and message get marshalled.
 */
package com.qualara.repository.schema.exception.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("javadoc")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "repositoryDatabaseException")
public class RepositoryDatabaseException extends RepositoryException {}
