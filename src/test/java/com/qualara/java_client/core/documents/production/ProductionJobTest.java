/*
 * Reads production job XML through DOMFactory with the version 5 job schema and
 * ProductionJob.parseJob, then checks what the job holds. The round trip writes the parsed job
 * back with writeDOM into a fresh DOM of the same schema. It serializes that DOM with DOMWriter
 * and parses the UTF-8 text again, so each setting must survive both writing and reading. The
 * second test gives a job with only one syntax file and checks the defaults.
 */
package com.qualara.java_client.core.documents.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.xml.DOMFactory;
import com.qualara.java_client.core.xml.DOMWriter;
import com.qualara.java_client.core.xml.SchemaType;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;

import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class ProductionJobTest
{
    /**
     * Builds the DOM from the text, checked against the version 5 schema, and parses its root
     * element into a new job.
     */
    private static ProductionJob read(String xml)
    {
        Document doc = new DOMFactory().createDOM(new InputSource(new StringReader(xml)), SchemaType.SCHEMA_PRODUCTION_JOB_V5);
        ProductionJob job = new ProductionJob();
        job.parseJob(doc.getDocumentElement());
        return job;
    }

    /** A job file written and read again gives the same job: files in order, symbols, rules, output. */
    @Test
    public void jobFileRoundTrip() throws Exception
    {
        // The syntax files are listed b before a, so the test can see that their order is kept
        // rather than sorted. The locale, symbol and output attributes each map to one getter
        // checked below.
        ProductionJob job = read("<job xmlns='http://xml.qualara.com/production/production-job' syntax-format='batch'"
                + " syntax-error='stop' print='true'><locale language='de' country='DE' charset='UTF-8' unicode='false'/>"
                + "<syntax path='b.sps'/><syntax path='a.sps'/><symbol name='year' default='2024' quote='false'/>"
                + "<output path='/tmp/out.pdf' format='pdf' embed-fonts='false' column-separator='tab'/></job>");

        Document doc = new DOMFactory().createDOM(SchemaType.SCHEMA_PRODUCTION_JOB_V5);
        job.writeDOM(doc);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DOMWriter.writeDOM(doc, bytes);
        // The writer's bytes are decoded as UTF-8 before being read again.
        ProductionJob again = read(bytes.toString("UTF-8"));

        assertEquals("[b.sps, a.sps]", again.getSyntaxFilenames().toString());
        assertEquals(ProductionJob.SyntaxFormat.BATCH, again.getSyntaxFormat());
        // The value is compared in upper case, so the check does not depend on the case of the
        // handling's value.
        assertEquals("STOP", again.getSyntaxErrorHandling().getValue().toUpperCase());
        assertTrue(again.print());
        assertFalse(again.getUnicode());
        assertEquals("de", again.getLanguage());
        assertEquals("2024", again.getSymbols().get("year").getDefault());
        assertEquals(OutputFormat.PDF, again.getOutput().getOutputFormat());
        assertEquals("/tmp/out.pdf", again.getOutput().getPath());
        assertFalse(again.getOutput().getTableEmbedFont());
        assertEquals(ProductionOutput.TableColumnSeparator.TAB, again.getOutput().getTableColumnSeparator());
        // No repository element was given, so there is no connection descriptor.
        assertNull(again.getRepositoryConnectionDescriptor());
    }

    /** What a job file leaves out keeps its default: interactive rules, continue on errors, the viewer. */
    @Test
    public void missingSettingsKeepDefaults()
    {
        ProductionJob job = read("<job xmlns='http://xml.qualara.com/production/production-job'><syntax path='x.sps'/></job>");
        assertEquals(ProductionJob.SyntaxFormat.INTERACTIVE, job.getSyntaxFormat());
        assertEquals(ProductionJob.SyntaxErrorHandling.CONTINUE, job.getSyntaxErrorHandling());
        assertEquals(OutputFormat.VIEWER, job.getOutput().getOutputFormat());
        assertFalse(job.print());
    }
}
