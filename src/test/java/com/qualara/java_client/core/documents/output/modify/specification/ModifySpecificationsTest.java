/*
 * Applies modify-output specifications, each built from one parsed XML element, to single items
 * through doModify, which returns whether the item changed. The title test runs three
 * specifications in turn on one title item and checks the combined result. The text test checks
 * that a table specification and a delete cleanup both report false for a text item.
 */
package com.qualara.java_client.core.documents.output.modify.specification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.documents.output.text.TextItem;
import com.qualara.java_client.core.documents.output.text.TitleItem;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * The specifications of a modify output request change the items they are given as their
 * attributes say, and leave alone the items they do not apply to.
 */
public class ModifySpecificationsTest
{
    /**
     * Parses the text with the JDK DOM parser and returns its root element, which is what the
     * specification constructors take.
     */
    private static Element element(String xml) throws Exception
    {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getDocumentElement();
    }

    @Test
    public void specificationsChangeATitle() throws Exception
    {
        TitleItem title = new TitleItem();
        title.setContents("<head></head><BR>Frequencies");
        // The item's index, combined with the indexing element's type, start value and prefix,
        // gives the index string checked below.
        title.setIndex(1);

        assertTrue(new ObjectPropertiesSpecification(element("<objectProperties visible=\"false\" label=\"Counts\"/>"))
                .doModify(null, title));
        // append adds its text after the existing text, so "Frequencies" becomes "Frequencies of
        // age".
        assertTrue(new ModifyTextSpecification(element("<modifyText append=\" of age\"/>")).doModify(null, title));
        assertTrue(new ModifyIndexingSpecification(element("<indexObject type=\"letter\" startValue=\"26\" prefix=\"T\"/>"))
                .doModify(null, title));

        assertFalse(title.getVisible());
        assertEquals("Counts", title.getDescription());
        assertEquals("Frequencies of age", title.getContentAsText());
        assertEquals("Taa", title.getIndexString());
    }

    @Test
    public void tableSpecificationLeavesTextAlone() throws Exception
    {
        TextItem text = new TextItem();

        // A text item is not a table, so the table specification changes nothing and returns
        // false.
        assertFalse(new ModifyTableSpecification(element("<modifyTable layer=\"1\"/>")).doModify(null, text));
        assertFalse(new DeleteObjectSpecification(element("<deleteObject/>")).cleanup(null, text));
    }
}
