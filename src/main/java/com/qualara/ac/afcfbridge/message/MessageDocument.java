/*
 * Parses a messages XML document into a flat list of MessageData by registering path consumers on
 * an XmlExtractor and then running it over the reader. Consumers for Component and CFMessages
 * elements push a component id onto a shared list. The message consumer ties each Message element
 * to the id that was last pushed when that message was consumed. The returned entries read their
 * text and severity lazily from the NodeInfo captured for them.
 */
package com.qualara.ac.afcfbridge.message;

import com.qualara.utilities.path.Path;
import com.qualara.utilities.validation.ValidationUtils;
import com.qualara.xml.NodeConsumer;
import com.qualara.xml.NodeInfo;
import com.qualara.xml.XmlException;
import com.qualara.xml.XmlExtractor;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Collection of messages parsed from a messages xml document.
 */
public class MessageDocument {

    /**
     * parse an xml messages document
     * 
     * @param xml the Xml content
     * @return the list of parsed messages
     * @throws XmlException if the document cannot be read
     */
    public List<MessageData> parse(Reader xml) throws XmlException {
        ValidationUtils.notNull(xml, "program cannot be null");

        final List<MessageData> messages = new ArrayList<MessageData>();

        // Collect component Ids
        XmlExtractor extractor = new XmlExtractor();
        final List<String> componentIds = new ArrayList<String>();

        NodeConsumer msgConsumer = new NodeConsumer() {
            @Override
            public void consume(Path path, final NodeInfo info) {
                // The size is captured now, so Component elements appended later do not change
                // which id this message reports.
                final int listSize = componentIds.size();
                messages.add(new MessageData() {

                    @Override
                    public String getComponentId() {

                        // With ids A and then B added, a message consumed after B has a listSize
                        // of 2 and so reports B.
                        return componentIds.get(listSize - 1);
                    }

                    @Override
                    public String getMessage() {
                        return info.getText();
                    }

                    @Override
                    public String getSeverity() {

                        return info.getAttribute("severity").getValue();
                    }
                });
            }
        };

        // Each Component adds its id attribute in document order, and ids are never removed, so
        // list positions stay stable.
        extractor.addNodeConsumer(new Path("/Messages/Component"), new NodeConsumer() {
            @Override
            public void consume(Path path, NodeInfo info) {
                componentIds.add(info.getAttribute("id").getValue());
            }

        });

        extractor.addNodeConsumer(new Path("/Messages/CFMessages"), new NodeConsumer() {
            @Override
            public void consume(Path path, NodeInfo info) {
                // use "CF" for this component name
                componentIds.add("CF");
            }

        });

        // Consume Messages
        extractor.addTextNodeConsumer(new Path("/Messages/CFMessages/Message"), msgConsumer);
        extractor.addTextNodeConsumer(new Path("/Messages/Component/RunMessages/Message"), msgConsumer);
        extractor.addTextNodeConsumer(new Path("/Messages/Component/SettingMessages/Message"), msgConsumer);

        // Consumers fire only during this call, so the list is fully built once it returns.
        extractor.deflate(xml);

        return messages;

    }
}
