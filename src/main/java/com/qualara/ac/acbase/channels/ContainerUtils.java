/*
 * Helpers that build writable containers tagged with a mime-type metadata entry, open entry
 * streams on them, copy input streams into entries and close them again. createOutputContainer
 * returns the container paired with its first entry's stream, and closeContainer later closes that
 * pair. The PMML and StatXML helpers only fix the names and mime type passed to the general ones.
 */
package com.qualara.ac.acbase.channels;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utilities for container.
 *
 *
 */
public class ContainerUtils {

    public static Tuple2<WritableContainer, OutputStream> createOutputContainer(ContainerService containerService, String name, String entryName, MimeType mimeType) {
        // The same metadata object tags both the container and its first entry.
        MetaData metaData = new MetaData(new Tuple2<String,String>("mime-type", mimeType.getMimeType()));
        
        WritableContainer writableContainer = containerService.buildContainer(
                name, metaData);
        // The container is opened before createEntry is called on it.
        writableContainer.open();
        OutputStream os = writableContainer.createEntry(
                new ContainerEntry(entryName, metaData));
        return new Tuple2<>(writableContainer, os);
    }

    public static Tuple2<WritableContainer, OutputStream> createPMMLContainer(ContainerService containerService) {
        return ContainerUtils.createOutputContainer(containerService, "PMML", "PMML.xml", MimeType.APPLICATION_VND_SPSS_PMML_XML);
    }

    public static Tuple2<WritableContainer, OutputStream> createStatXMLContainer(ContainerService containerService) {
        return ContainerUtils.createOutputContainer(containerService, "StatXML", "StatXML.xml", MimeType.APPLICATION_VND_SPSS_STAT_XML);
    }

    public static void closeContainer(
            Tuple2<WritableContainer, OutputStream> containerTuple2) {
        try {
            // The entry stream is closed first, then the container; an IOException from either is
            // rethrown as an unchecked ACException.
            containerTuple2._2().close();
            containerTuple2._1().close();
        } catch (IOException e) {
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }
    }
    
    public static MetaData createPMMLMetaData() {
        return createMetaData(MimeType.APPLICATION_VND_SPSS_PMML_XML);
    }
    
    public static MetaData createStatXMLMetaData() {
        return createMetaData(MimeType.APPLICATION_VND_SPSS_STAT_XML);
    }
    
    public static MetaData createMetaData(MimeType mimeType){
        return new MetaData(new Tuple2<String, String>("mime-type", mimeType.getMimeType()));
    }
    
    public static void copyToContainer(WritableContainer writableContainer, InputStream is, OutputStream os) {
        // Copies in 20480-byte chunks, and the loop ends as soon as read returns zero or less.
        byte[] buffer = new byte[20480];
        int len = 0;
        try {
            while ((len = is.read(buffer)) > 0) {
                os.write(buffer, 0, len);
            }
            
            // Only the output stream is closed here; the input stream and the container stay open
            // for the caller.
            IOUtils.close( os );
        } catch (IOException e) {
            throw new ACException( "error", ACMessages.UNKNOWN_ERROR);
        }
    }
    
    public static void copyToContainer(WritableContainer writableContainer, MetaData metaData, String entryName, InputStream is) {
        OutputStream os = createContainerEntry(writableContainer, entryName, metaData);
        
        copyToContainer(writableContainer, is, os);
    }
    
    public static OutputStream createContainerEntry(WritableContainer writableContainer, String entryName, MetaData metaData) {
        // Wrapping the entry stream in a BufferedOutputStream means written bytes reach the
        // container only once the buffer fills, or on flush or close.
        return new BufferedOutputStream(writableContainer.createEntry(new ContainerEntry(entryName, metaData)));
        
    }
    public static InputStream getContainerEntry(ReadableContainer readableContainer, String entryName) {
        // Reads the named entry's data through a buffered stream, which the caller must close.
        return new BufferedInputStream(readableContainer.getEntry(entryName).getData());
    }
}
