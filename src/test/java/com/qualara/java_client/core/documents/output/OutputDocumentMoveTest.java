/*
 * Checks how an output document reorders items in its outline. Each test builds a root, inserts a
 * "Frequencies" heading under it at index 0, and puts text items under that heading. It then
 * passes a Vector of the items to move to moveItemsTo or moveItemsUnder. Finally it asserts that
 * the call returns true and that the items have their new positions or parent.
 */
package com.qualara.java_client.core.documents.output;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.documents.output.header.HeaderItem;
import com.qualara.java_client.core.documents.output.text.TextItem;

import java.util.Vector;

import org.junit.Test;

/**
 * Moving selected items in the viewer's outline.
 */
public class OutputDocumentMoveTest {

    /**
     * Builds a text item whose description and contents are the same string, so either one tells
     * the items apart.
     */
    private static TextItem text(String description) {
        TextItem text = new TextItem();
        text.setDescription(description);
        text.setContents(description);
        return text;
    }

    @Test
    public void itemsMoveAfterATextItem() {
        OutputDocument doc = new OutputDocument();
        HeaderItem heading = new HeaderItem();
        heading.setDescription("Frequencies");
        doc.insertItemAt(heading, doc.getRootItem(), 0);
        TextItem first = text("First");
        TextItem second = text("Second");
        TextItem third = text("Third");
        doc.insertItemAt(first, heading, 0);
        doc.insertItemAt(second, heading, 1);
        doc.insertItemAt(third, heading, 2);

        // Moving third to first places it right after first, so the heading's children go from
        // first, second, third to first, third, second.
        Vector<IOutputItem> moved = new Vector<IOutputItem>();
        moved.add(third);
        assertTrue(doc.moveItemsTo(moved, first));
        assertSame(first, heading.getChildItem(0));
        assertSame(third, heading.getChildItem(1));
        assertSame(second, heading.getChildItem(2));
    }

    @Test
    public void itemsMoveUnderTheRootHeading() {
        OutputDocument doc = new OutputDocument();
        HeaderItem heading = new HeaderItem();
        heading.setDescription("Frequencies");
        doc.insertItemAt(heading, doc.getRootItem(), 0);
        TextItem note = text("Note");
        doc.insertItemAt(note, heading, 0);

        Vector<IOutputItem> moved = new Vector<IOutputItem>();
        moved.add(note);
        // Moving the note under the root makes the root its parent, which takes it out of the
        // heading.
        assertTrue(doc.moveItemsUnder(moved, doc.getRootItem()));
        assertSame(doc.getRootItem(), note.getParentItem());
    }
}
