/*
 * Tests that XmlElem reads a document into a tree and writes it back exactly. It also checks that
 * a path lookup finds each element once, that a transform run while reading can drop a child of
 * the root, and that a replaced child's spot and parent pass to its replacement.
 */
package com.qualara.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.StringReader;

import org.junit.Test;

import com.qualara.utilities.path.Path;

/**
 * XmlElem reads a document into a tree that writes back as it was read and finds elements by path.
 */
public class XmlElemTest {

    @Test
    public void prefixedElementsWriteBackWithTheirPrefix() {
        String xml = "<p:root xmlns:p=\"urn:x\"><p:item p:name=\"a\"/></p:root>";
        XmlNode root = XmlElem.fromReader(new StringReader(xml));
        // The round trip must keep the namespace declaration and the p prefix on both the elements
        // and the attribute.
        assertEquals(xml, XmlHelpers.xmlToString(root));
    }

    @Test
    public void pathWithRepeatedNameFindsEachElementOnce() {
        XmlElem root = XmlElem.fromReader(new StringReader("<a><a id=\"1\"></a><b></b></a>")).asElem();
        // In the path /a/a, the first a is the root and the second its child, so only the inner a
        // matches. The root must not be counted a second time.
        XmlElemSeq found = root.findBy(new Path("/a/a"));
        assertEquals(1, found.size());
        assertEquals("1", found.get(0).getAttr("id"));
    }

    @Test
    public void droppedChildOfTheRootKeepsTheRestOfTheDocument() {
        XmlTransform dropB = new XmlTransform() {
            public XmlNode transform(XmlNode node) {
                // Returning null drops the node and its whole subtree, and any other node passes
                // through unchanged.
                return node.isElem() && "b".equals(node.asElem().getName()) ? null : node;
            }
        };
        // The transform runs while reading, so b and its child x never enter the tree and c stays
        // in place.
        XmlNode root = XmlElem.fromReader(new StringReader("<a><b><x></x></b><c></c></a>"), dropB);
        assertEquals("<a><c/></a>", XmlHelpers.xmlToString(root));
    }

    @Test
    public void replacedChildTakesItsPlaceUnderTheParent() {
        XmlElem root = new XmlElem("a");
        XmlElem old = new XmlElem("b");
        root.addChilds(old);
        XmlElem replacement = new XmlElem("c");
        // After the swap, replacement sits where old was under root.
        root.replaceChild(old, replacement);
        // addAfter works off the replacement's parent, so it relies on replaceChild having set
        // that parent.
        replacement.addAfter(new XmlElem("d"));
        assertSame(root, replacement.getParent());
        assertEquals("<a><c/><d/></a>", XmlHelpers.xmlToString(root));
    }
}
