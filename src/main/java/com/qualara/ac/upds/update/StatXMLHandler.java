/*
 * Reads dataset summaries and record counts from an XML entry inside a readable container. handler
 * opens the container and chooses an entry, preferring the one with the stat XML MIME type and
 * otherwise taking the first key of the entry set. It streams that entry through extracte, then
 * closes the container. extracte drives a StAX reader and hands it to DatasetSummaries.read and
 * RecordCounts.read when their start tags appear, storing the results for the two getters. The
 * getters return null until handler has finished.
 */
package com.qualara.ac.upds.update;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.RecordCounts;
import com.qualara.datamodel.dataSummaries.DatasetSummaries;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.Closeable;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StatXMLHandler {
    private final static Logger log = LogManager.getLogger(StatXMLHandler.class);
    
    private ReadableContainer inputContainer = null;
    private DatasetSummaries datasetSummaies = null;
    private RecordCounts recordCounts = null;

    public StatXMLHandler(ComponentContext context, ReadableContainer inputContainer) {
        this.inputContainer = inputContainer;
    }

    /**
     * Extract the summaries from the statxml inputstream
     * 
     * @param inputStream input stream of statxml
     */
    protected void extracte(InputStream inputStream) throws XMLStreamException {
        XMLStreamReader reader = null;
        try {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            // With external entities disabled, the parser does not resolve references to external
            // entities declared in the document.
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            reader = factory.createXMLStreamReader(inputStream);
        } catch (Exception e) {
            throw new ACException(e, ACMessages.STATXML_NOT_EXISTING);
        }

        boolean isDSDone = false;
        boolean isRCDone = false;
        int event = 0;
        String tagName = null;

        // move the reader to the first start tag
        XMLHelper.nextTag(reader);

        // Runs until both elements have been read, in either order; nextTag skips whitespace,
        // comments and processing instructions and throws XMLStreamException on other content,
        // including reaching the end of the document before both are found.
        while (!isDSDone || !isRCDone) {
            event = reader.nextTag();
            tagName = reader.getLocalName();

            if (event == XMLEvent.START_ELEMENT && tagName.equals("DatasetSummaries")) {
                this.datasetSummaies = new DatasetSummaries();
                this.datasetSummaies.read(reader);
                isDSDone = true;
            }
            if (event == XMLEvent.START_ELEMENT && tagName.equals("RecordCounts")) {
                this.recordCounts = new RecordCounts();
                this.recordCounts.read(reader);
                isRCDone = true;
            }
        }
        // Both flags are set whenever the loop exits normally, so the reader is closed after every
        // successful read.
        if (isDSDone && isRCDone) {
            reader.close();
        }
    }
    
    /**
     * Read DatasetSummaries from the inputContainer
     * 
     */
    public void handler(){
        log.debug("[upds statxmlhandler] readDatasetSummaries() Enter");
        try{
            inputContainer.open();
            Set<String> entrySet = inputContainer.getEntriesSet();
            InputStream inputStream = null;
            
            // When no entry matches the MIME type, the loop takes only the first key and breaks,
            // so which entry is used depends on the set's iteration order.
            ContainerReadEntry entry = inputContainer.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType());
            if (entry == null) {
                String key = null;
                for (Iterator<String> keyIter = entrySet.iterator(); keyIter.hasNext();) {
                    key = keyIter.next();
                    entry = inputContainer.getEntry(key);
                    break;
                }
            }
            
            // Still null here only if nothing matched the MIME type and the entry set was empty,
            // or getEntry returned null for the first key.
            if(entry == null){
                log.error("PIPMMLHandler - the input PMML is not found.");
                throw new ACException(ACMessages.PMML_NOT_EXISTING);
            } else {
                inputStream = entry.getData();
                extracte(inputStream);
                IOUtils.close(new Closeable[]{inputContainer});
            }
            
        } catch (ACException e) {
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }
        
        log.debug("[upds statxmlhandler] readDatasetSummaries() Exit");
    }
    
    /**
     * @return the datasetSummaries object
     */
    public DatasetSummaries getDatasetSummaries() {
        return datasetSummaies;
    }
    
    /**
     * @return  the recordCounts object
     */
    public RecordCounts getRecordCounts(){
        return recordCounts;
    }

}
