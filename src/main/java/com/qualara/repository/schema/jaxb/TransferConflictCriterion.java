package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         
 *
 *
 * <p>Java class for TransferConflictCriterion_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *      &lt;complexType name="TransferConflictCriterion_Type">
 *      &lt;complexContent>
 *      &lt;extension base="{http://www.qualara.com/repository}TransferResultCriterion_Type">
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
@XmlType(name = "TransferConflictCriterion")
public class TransferConflictCriterion
    extends TransferResultCriterion
{
}
