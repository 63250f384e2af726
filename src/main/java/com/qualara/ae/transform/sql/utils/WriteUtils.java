/*
 * Builds a stream component that writes data to a destination path, chosen by mime type.
 * getComponentInfo maps the mime type to a component id, module id and writer class name,
 * resolving the class through the registered IODataService writers. For HCatalog, getInitialParams
 * seeds the parameter list from the destination attributes. The main method then adds parameters
 * copied from an injected writer for sequence files, the destination paths and, for other writer
 * classes, a "writer" struct holding the class and its config.
 */
package com.qualara.ae.transform.sql.utils;

import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.writer.Writer;
import com.qualara.ae.orchestrator.engine.ReadWriteInjector;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class WriteUtils {
    private static final Logger log = Logger
			.getLogger(WriteUtils.class);

	/**
	 * Generate write component.
	 */
	public static StreamComponent getWriteComponentFromMimetype(String mimeType, final String idC, final Path path, final Path dmPath, final Map<String, String> destinationAttributes) {
		/** Get fixed component info **/
		Tuple3<String, String, String> componentInfo = getComponentInfo(mimeType);
		// Null for the sql and hcatalog components, and whenever the named writer is not
		// registered; the writer struct below is skipped in that case.
		final String writerClass = componentInfo._3();
		boolean wasInitiallyProcessed = false;
		/** Populate parameters **/
		List<Parameter> params = getInitialParams(mimeType, destinationAttributes);
		// sequence file writer: take the parameters from the injected writer
		if (writerClass != null && writerClass.equals(getWriterByName("seq"))) {
			wasInitiallyProcessed = true;
			ReadWriteInjector.ReadWriteBuilder rwbuilder = ServiceRegistrar.get().getService(ReadWriteInjector.class).getBuilder();
			StreamComponent injectionWriterComponent = rwbuilder.buildWriter(path).getComponent();
            // For sequence files, parameters come from a writer built by ReadWriteInjector for the
            // same path. Its destination entries are dropped so they are not duplicated by the
            // ones added next.
            Iterator<Parameter> its = injectionWriterComponent.getParameters().iterator();
            while (its.hasNext()) {
                Parameter p = its.next();
                // destinations are added below
                if (!("dataDestination".equals(p.getName()) || "dataModelDestination".equals(p.getName()))) {                    
                    params.add(p);
                }
            }
		}
		
		params.add(Parameter.makeStringParam("dataDestination", path.isAbsolute() ? ("file://" + path.asString()) : path.asString()));
		if(dmPath != null){
			params.add(Parameter.makeStringParam("dataModelDestination", dmPath.isAbsolute() ? ("file://" + dmPath.asString()) : dmPath.asString()));
		}
		
		// The sequence branch relies on the injected writer's parameters instead of building a
		// writer struct here.
		if (writerClass != null && !wasInitiallyProcessed) {
			List<Parameter> writeConfigParams = new ArrayList<Parameter>();
			// Only CSV fills the config, so asbf and json writers get an empty config struct.
			if(writerClass.equals(getWriterByName("csv"))){
				// Escape Delimiter
				if(destinationAttributes.containsKey("backslashEscape") &&  "true".equals(destinationAttributes.get("backslashEscape"))){
					writeConfigParams.add(Parameter.makeBoolParam("backslashEscape", true));
				}
				// Compress Format
				if(destinationAttributes.containsKey("compressFormat") && !"none".equals(destinationAttributes.get("compressFormat")) && destinationAttributes.get("compressFormat") != null){
					writeConfigParams.add(Parameter.makeStringParam("compressFormat", destinationAttributes.get("compressFormat")));
				}
				// Sequence file?
				if(destinationAttributes.containsKey("sequenceFile") &&  "true".equals(destinationAttributes.get("sequenceFile"))){
					writeConfigParams.add(Parameter.makeBoolParam("isSequenceFile", true));
				}				
			}

			Parameter clasParam = new Parameter("class", new StringParamValue(writerClass));
			Parameter configParam = new Parameter("config", new StructParamValue(writeConfigParams));
			// The resulting shape is writer { class, config { ... } }.
			Parameter writerParam = new Parameter("writer", new StructParamValue(
					new Parameter[] { clasParam, configParam }));
			params.add(writerParam);
		}
		
		
		// An anonymous subclass whose instance initializer sets the component fields, capturing
		// the effectively final locals.
		StreamComponent strComp = new StreamComponent() {
			{
				id = idC;
				componentId = componentInfo._1();
				moduleId = componentInfo._2();
				parameters = new Parameters(
						params);
			}
		};
		return strComp;
	}
	
	/**
	 * For HCatalog, pass the destination attributes directly through as parameters;
	 * attributes prefixed with "connection." are grouped into a "connection" struct.
	 * @param destinationAttributes destination attributes
	 */
	private static List<Parameter> getInitialParams(String mimeType, Map<String, String> destinationAttributes) {
		// For any mime type without "hcatalog", this stays an empty list that the caller keeps
		// appending to.
		List<Parameter> params = new ArrayList<Parameter>();	
		if (mimeType.contains("hcatalog")) {
			String connPrefix = "connection.";
			List<Parameter> connParams = new ArrayList<Parameter>();			
			for (Map.Entry<String, String> entry : destinationAttributes.entrySet()) {
				String key = entry.getKey();
				if (key.equals("overwrite")) {
					// Boolean.valueOf yields true only for "true" in any letter case; every other
					// value, including null, becomes false.
					Parameter oParam = new Parameter("overwrite", new BoolParamValue(Boolean.valueOf(entry.getValue())));
					params.add(oParam);
					continue;
				}
				if (key.startsWith(connPrefix)) {
					// For example, "connection.url" = "x" becomes a parameter "url" = "x" inside
					// the connection struct, while a plain key such as "table" becomes a top-level
					// string parameter.
					Parameter cParam = new Parameter(entry.getKey().substring(connPrefix.length()), new StringParamValue(entry.getValue()));
					connParams.add(cParam);
					continue;
				}
				Parameter oneParam = new Parameter(entry.getKey(), new StringParamValue(entry.getValue()));
				params.add(oneParam);
			}
			// The connection struct is added only when at least one prefixed key was seen.
			if (connParams.size() > 0) {
				params.add(new Parameter("connection", new StructParamValue(connParams)));
			}
		}
		return params;
	}
	
	/**
	 * Returns component id, module id and writer class name, in that order. Checks run top to
	 * bottom, so a mime type containing both "csv" and "json" resolves to the CSV writer. An
	 * unmatched type logs a warning and returns null.
	 */
	private static Tuple3<String, String, String> getComponentInfo(String mimeType) {

		if (mimeType.contains("csv")) {
			return new Tuple3<String, String, String>("datawrite", "datawrite", getWriterByName("csv"));
		} else if (mimeType.equals(MimeType.APPLICATION_VND_SPSS_DATA_BIN
				.getMimeType()) || mimeType.equals("asbf")) {
			return new Tuple3<String, String, String>("datawrite", "datawrite", getWriterByName("asbf"));
		} else if (mimeType.contains("json")) {
			return new Tuple3<String, String, String>("datawrite", "datawrite", getWriterByName("json"));
		} else if (mimeType.contains("sql")) {
			return new Tuple3<String, String, String>("dbwriter", "dbwriter", null);
		} else if (mimeType.equals(MimeType.APPLICATION_VND_HADOOP_SEQUENCE_FILE.getMimeType())) {
			return new Tuple3<String, String, String>("datawrite", "datawrite", getWriterByName("seq"));
		} else if (mimeType.contains("hcatalog")) {
			return new Tuple3<String, String, String>("hcatalogwrite", "hcatalogwrite", null);
		}
		if (log.isEnabledFor(Level.WARN)) {
			log.warn("Write component not found from mimetype " + mimeType);
		}
		return null;
	}

	/**
	 * Instantiates a writer just to read its class name, and returns null if no writer is
	 * registered under that name.
	 */
	private static String getWriterByName(String writerName) {
		if (ServiceRegistrar.get().getService(IODataService.class)
				.hasRegisteredWriter(writerName)) {
			Writer w = ServiceRegistrar.get()
					.getService(IODataService.class).createWriter(writerName);
			return w.getClass().getName();
		}
		return null;
	}
}
