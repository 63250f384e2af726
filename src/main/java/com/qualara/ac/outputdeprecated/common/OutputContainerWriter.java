package com.qualara.ac.outputdeprecated.common;

import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Container Writer.
 * 
 */
public class OutputContainerWriter {
	
	 private static Logger log = Logger.getLogger(OutputContainerWriter.class);
	 private final ContainerService containerService;	 
	 private HashMap<String, WritableContainer> outputConts;
	 // The entries written so far, by container and entry name: a zip container being written cannot be read yet.
	 private final Set<String> writtenEntries = new HashSet<String>();
	 
    public OutputContainerWriter(ContainerService containerService) {
		this.containerService = containerService;
		outputConts = new HashMap<String, WritableContainer>(); 
        
	 }
	 
	 /**
	 * Builds and opens a container and registers it under the given name.
	 * 
	 * @param conatainerName
	 *            name of the container
	 */
	 public void buildOutputContainer(String conatainerName) {
		log.trace("Build output container...");

		// The container's name is also stored in its metadata under the "name" key.
		MetaData metaData = new MetaData(new Tuple2("name", conatainerName));
		WritableContainer outputCont = containerService.buildContainer(conatainerName, metaData);
		// Opened before registering, so every container in the map can take entries at once.
		// Reusing a name replaces the map entry without closing the earlier container.
		outputCont.open();
		outputConts.put(conatainerName, outputCont);

	 }
    
    /**
     * @return readable views of all built containers
     */
    public List<ReadableContainer> getContainers  () {
        List<ReadableContainer> rets = new ArrayList<ReadableContainer>();
        
        // The order follows the HashMap, so it is not the build order.
        for(Iterator it = outputConts.values().iterator();it.hasNext();){
            WritableContainer outputCont = (WritableContainer)it.next();
            rets.add(outputCont.asReadableContainer());
        }
        
        return rets;
    }
	 
	 /**
	 * @param containerName
	 *            name of the target container
	 * @param jsonString
	 *            content to write, null is written as an empty entry
	 * @param fileName
	 *            entry name
	 */
	 public void writeOutput(String containerName, String jsonString,
			String fileName) {

		String content = jsonString == null ? "" : jsonString;
		// An unknown containerName passes null here, and writeEntry then fails with a
		// NullPointerException outside its try block.
		writeEntry(content, fileName, outputConts.get(containerName));

	}

	 /**
	 * Writes the text as a new entry unless an entry with that name already exists.
	 */
	 private void writeEntry(String textContent, // text
			String fileName, // "dce;relevant_translation.json"
			WritableContainer outContainer) {

		// First write wins: a second entry with the same name is dropped without notice.
		if (!writtenEntries.add(outContainer.getName() + "/" + fileName)) {
			return;
		}
		try {
			// encode the text as UTF-8
			byte[] bytes = textContent.getBytes("UTF8");

			if (log.isDebugEnabled()) {
				log.debug("*********************************" + textContent
						+ "*********************************");
			}

			Tuple2<String, String> metaData = new Tuple2("mime-type",
					"text/json");
			ContainerEntry entry = new ContainerEntry(fileName, new MetaData(
					metaData));
			// The stream is not closed if write throws; the failure is only logged at debug level
			// and is not passed to the caller.
			OutputStream outputStream = outContainer.createEntry(entry);
			outputStream.write(bytes);
			outputStream.close();

		} catch (Exception ioEx) {
			log.debug("Error while writing " + fileName + " to container "
					+ outContainer.getName() + ".", ioEx);
		}

	}

	public void close() {
		// With no containers built there is nothing to close.
		if (outputConts.isEmpty()) {
			return;
		}
		for (Iterator it = outputConts.values().iterator(); it.hasNext();) {
			WritableContainer outputCont = (WritableContainer) it.next();
			// Each container is closed on its own call, so one failing close does not stop the
			// others from being tried. The map is not cleared, so its entries are still present
			// after close.
			IOUtils.close(new Closeable[]{outputCont});
		}	
	}

}
