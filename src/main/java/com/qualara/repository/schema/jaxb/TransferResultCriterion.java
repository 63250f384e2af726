package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         
 *
 *
 * <p>Java class for TransferResultCriterion_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *      &lt;complexType name="TransferResultCriterion_Type">
 *      &lt;complexContent>
 *      &lt;extension base="{http://www.qualara.com/repository}PageSelector_Type">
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
@XmlType(name = "TransferResultCriterion")
@XmlSeeAlso({
    // Listing both subclasses lets xsi:type select them wherever this type is expected.
    TransferConflictCriterion.class,
    TransferPromotionCriterion.class
})
public class TransferResultCriterion
    extends PageSelector
{
}
