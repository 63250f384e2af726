package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         
 *
 *
 * <p>Java class for Source_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *      &lt;complexType name="Source_Type">
 *      &lt;complexContent>
 *      &lt;extension base="{http://www.qualara.com/repository}IdentificationSpecifier_Type">
 *      &lt;sequence>
 *      &lt;/sequence>
 *      &lt;/extension>
 *      &lt;/complexContent>
 *      &lt;/complexType>
 * </pre>
 *
 * </p>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Source")
public class Source
    extends IdentificationSpecifier
{
}
