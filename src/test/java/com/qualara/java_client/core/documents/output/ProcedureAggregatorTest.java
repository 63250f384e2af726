/*
 * Feeds viewer XML to a ProcedureAggregator through a ViewerXmlMsg and checks the heading it
 * builds. Each test wraps the XML's UTF-8 bytes in a message and calls processMsg, which returns
 * whether the message held content. It then calls buildProcHeader, which returns a heading with
 * one child item per container, or null when nothing was read. lockReader reports the lock that
 * the XML carried. The second test writes XML from a RootItem and reads it back through the
 * non-SAX path chosen by setUseSax(false).
 */
package com.qualara.java_client.core.documents.output;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.documents.output.IOutputDocument.Lock;
import com.qualara.java_client.core.documents.output.header.HeaderItem;
import com.qualara.java_client.core.documents.output.header.RootItem;
import com.qualara.java_client.core.documents.output.text.TextItem;
import com.qualara.java_client.core.documents.output.text.TitleItem;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.ViewerXmlMsg;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * The output of a procedure, as viewer XML from the back end or from a saved document, becomes the
 * items of the output document.
 */
public class ProcedureAggregatorTest
{
    /**
     * Wraps the UTF-8 bytes of the text in a buffer and passes their full length, so the message
     * covers the whole array.
     */
    private static ViewerXmlMsg msg(String xml)
    {
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        return new ViewerXmlMsg(ByteBuffer.wrap(bytes), bytes.length);
    }

    /**
     * A log flusher that drops all log text and reports the log as visible, so the aggregator can
     * be built without a viewer.
     */
    private static ILogFlusher noLog()
    {
        return new ILogFlusher()
        {
            public void flushLog(String logBlock) {}
            public void setLogItemWidth(int widthPixels) {}
            public void setLogTitle(String title) {}
            public void setLogVisible(boolean visible) {}
            public boolean getLogVisible() { return true; }
        };
    }

    @Test
    public void procedureOutputBecomesItems()
    {
        // Two containers, a visible title and a hidden comment, both inside a heading whose lock
        // attribute is true; the comment's two paragraphs should read back as two lines.
        String xml = "<heading commandName=\"Descriptives\" lock=\"true\"><label>Descriptives</label>"
                + "<container visibility=\"visible\"><label>Title</label>"
                + "<vtx:text type=\"title\" commandName=\"Descriptives\"><html><head></head><body>"
                + "<p>Descriptive Statistics</p></body></html></vtx:text></container>"
                + "<container visibility=\"hidden\"><label>Comment</label>"
                + "<vtx:text type=\"text\" commandName=\"Descriptives\"><html><head></head><body>"
                + "<p>N = 10</p><p>Mean = 5.5</p></body></html></vtx:text></container></heading>";
        ProcedureAggregator aggregator = new ProcedureAggregator(noLog());

        assertTrue(aggregator.processMsg(msg(xml)));
        HeaderItem head = aggregator.buildProcHeader();

        assertEquals(2, head.getChildCount());
        assertEquals("Descriptive Statistics", ((TitleItem) head.getChildItem(0)).getContentAsText());
        TextItem text = (TextItem) head.getChildItem(1);
        assertEquals("Comment", text.getDescription());
        assertEquals("N = 10\nMean = 5.5", text.getContentAsText());
        // The container's hidden visibility reaches the item, and lock="true" on the heading reads
        // back as Lock.ON.
        assertFalse(text.getVisible());
        assertEquals(Lock.ON, aggregator.lockReader());
    }

    @Test
    public void savedTextReadsBack()
    {
        RootItem root = new RootItem();
        // The root is unlocked, so the XML it writes should read back with Lock.OFF.
        root.lock(Lock.OFF);
        Element heading = root.createRootHeading();
        TextItem item = new TextItem();
        item.setDescription("Note");
        // Contents with a head and BR breaks; the text should read back as "a < b" and "c" on two
        // lines, with the escaped less-than turned back into a plain character.
        item.setContents("<head></head><BR>a &lt; b<BR>c");
        item.createXMLElement(heading);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        root.writeXML(heading, out);
        ProcedureAggregator aggregator = new ProcedureAggregator(noLog());
        // The saved document is read through the DOM path rather than SAX.
        aggregator.setUseSax(false);

        assertTrue(aggregator.processMsg(msg(new String(out.toByteArray(), StandardCharsets.UTF_8))));
        HeaderItem head = aggregator.buildProcHeader();

        TextItem back = (TextItem) head.getChildItem(0);
        assertEquals("Note", back.getDescription());
        assertEquals("a < b\nc", back.getContentAsText());
        assertEquals(Lock.OFF, aggregator.lockReader());
    }

    @Test
    public void emptyMessageHoldsNothing()
    {
        ProcedureAggregator aggregator = new ProcedureAggregator(noLog());

        // A message of only blanks holds no output, so processMsg returns false and no heading is
        // built.
        assertFalse(aggregator.processMsg(msg("  ")));
        assertNull(aggregator.buildProcHeader());
    }
}
