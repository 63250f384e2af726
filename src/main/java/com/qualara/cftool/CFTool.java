/*
 * Drives the extension framework without a user interface. From root paths, two locales and a
 * character set it starts an application and a session. Once a data model XML is accepted, it
 * builds a new feature for a named extension and feature on each parameter, diagnostics or
 * execution request and returns the result as an XML string. The data model provider is shared
 * state: setDataModel must succeed before any getter other than getDiagnosticXml returns anything,
 * and a failed setDataModel clears it and caches parse diagnostics instead. Most failures are
 * printed and become null results; the constructor alone rethrows, wrapped in RuntimeException.
 */
package com.qualara.cftool;

import com.pasw.core.FrameworkApplicationSupportImpl;
import com.pasw.core.extension.feature.DiagnosticImpl;
import com.pasw.core.extension.feature.FeatureDescriptor;
import com.pasw.core.extension.manager.ExtensionManagerImpl;
import com.pasw.core.extension.manager.SpecificationDescriptor;
import com.pasw.core.extension.runtime.DocumentContentException;
import com.pasw.core.extension.runtime.ExecutionXML;
import com.pasw.core.extension.runtime.MessagesXML;
import com.pasw.core.extension.runtime.ParameterXML;
import com.pasw.core.extension.runtime.XMLGenerator;
import com.pasw.core.extension.specification.AppDetailsSpecification;
import com.pasw.core.property.PropertySetProvider;
import com.pasw.core.property.PropertyUtilities;
import com.pasw.framework.common.application.ApplicationProperties;
import com.pasw.framework.common.core.Diagnostic;
import com.pasw.framework.common.extension.Extension;
import com.pasw.framework.common.extension.ExtensionObjectDescriptor;
import com.pasw.framework.common.extension.Feature;
import com.pasw.framework.common.extension.XMLElement;
import com.pasw.framework.common.extension.runtime.ExecutionTask;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Wraps the extension framework so that callers need not deal with it directly.
 *
 */

public class CFTool {

	private ToolApplication application;
	private ToolSession session;
	/**
	 * Null until setDataModel succeeds and reset to null when it fails; each getter tests it to
	 * decide whether a feature can be built.
	 */
	private ToolDataModelProvider dataModelProvider;
    private ApplicationProperties applicationProperties;

	private static final String DUMP_FILE = "cftool.txt";

	/**
	 * Diagnostics from the last failed setDataModel; cleared at the start of every setDataModel
	 * call and returned by getDiagnosticXml while no data model is loaded.
	 */
	private String diagnosticsXML = null;

	static String copyright() { return "\n\n(C) Copyright Acme Inc. 2010.\n\n"; }

	public CFTool(String rootPaths, String outputLocale, String spssLocale, String charSetName)
	{
		this(rootPaths, outputLocale, spssLocale, charSetName, true);
	}
	/**
	 * Setup order matters: the application needs the properties built from rootPaths, the session
	 * needs the application, and startup runs only after both exist. Any failure, including a null
	 * rootPaths, is wrapped in a RuntimeException.
	 */
	public CFTool(String rootPaths, String outputLocale, String spssLocale, String charSetName, boolean showErrors)
	{
		try {
			setClassLoaderContext();
			applicationProperties = ToolApplication.createApplicationProperties(rootPaths);
			application = new ToolApplication(applicationProperties);
			session = new ToolSession(application, buildLocale(outputLocale), buildLocale(spssLocale), charSetName, showErrors);
			dataModelProvider = null;
			application.getFrameworkApplicationSupport().startup();

			// dump the extension IDs when a dump file exists in the first root path
			String dumpPath = rootPaths.split(";")[0] + File.separator + DUMP_FILE;
			File file = new File(dumpPath);
			if (file.exists())
				dumpExtensions(dumpPath);

		}catch(Exception ex){
			throw new RuntimeException(ex);
		}
	}

	public void setOutputLocale(String outputLocale)
	{
		session.setResourceLocale(buildLocale(outputLocale));
	}

	public void setSPSSLocale(String spssLocale)
	{
		session.setNumericLocale(buildLocale(spssLocale));
	}

	public void setCharacterSet(String charSetName)
	{
		session.setCharSetName(charSetName);
	}

	/*
	 * setDataModel - Passes the DataModel XML to the toolkit.
	 *
	 * return value - If false, call getDiagnosticXml() to get the errors and warnings diagnostics.
	 */
	public boolean setDataModel(String xml)
	{
		// A new provider is created and handed to the session before loading, so the session still
		// refers to it even when loading then fails.
		boolean b = false;
		diagnosticsXML = null;
		setClassLoaderContext();
		try {
			dataModelProvider = new ToolDataModelProvider();
			session.setDataModelProvider(dataModelProvider);
			if (dataModelProvider.setDataModelFromXml(xml))
				b = true;

		}catch(Exception ex){
			ex.printStackTrace();
		}

		// The cached diagnostics come from validateDataModel, which checks well-formedness only;
		// if the XML parses but the provider still rejects it, the cached message list has no
		// entries.
		if (b == false) {
			dataModelProvider = null;
			diagnosticsXML = validateDataModel(xml); // validate the file, so we have a list of diagnostics
		}

		return b;
	}

	public String getDiagnosticXml(String extensionName, String featureName, String parameterXML){
		setClassLoaderContext();
		String xml = null;
		try {
			// With no data model loaded this returns the diagnostics cached by the last failed
			// setDataModel, or null if setDataModel has not been called.
			if (dataModelProvider == null)
				return diagnosticsXML;

			Extension extension = application.getFrameworkApplicationSupport().getExtensionManager().getExtension(extensionName);
			if (extension == null)
				return null;
			ExtensionObjectDescriptor eod = extension.getExtensionObjectDescriptor(featureName);
			if (eod == null)
				return null;

			// A new feature is built on each call, so parameters applied here do not carry over to
			// other requests.
			Feature feature = createFeature(eod, extensionName);

			// The parameter XML is applied before the diagnostics are read, so the messages
			// reflect those settings.
			PropertyUtilities.getInstance().setPropertiesFromParametersXML(feature, (PropertySetProvider)feature, parameterXML);

			Element diagnosticsElement = MessagesXML.getMessagesXML(feature.getDiagnostics());
			xml = writeXMLString(MessagesXML.getInstance(),diagnosticsElement);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return xml;
	}

	public String getExecutionXml(String extensionName, String featureName, String parameterXML){

		setClassLoaderContext();
		String xml = null;
		try {
			if (dataModelProvider == null)
				return null;

			Extension extension = application.getFrameworkApplicationSupport().getExtensionManager().getExtension(extensionName);
			if (extension == null)
				return null;
			ExtensionObjectDescriptor eod = extension.getExtensionObjectDescriptor(featureName);
			if (eod == null)
				return null;

			Feature feature = createFeature(eod, extensionName);

			PropertyUtilities.getInstance().setPropertiesFromParametersXML(feature, (PropertySetProvider)feature, parameterXML);

			ExecutionTask executionTask = feature.getExecutionTask();
			// The session's runtime support turns the configured feature's execution task into the
			// execution element.
			Element executeElement = session.getFrameworkSessionSupport().getRuntimeSupport().getExecutionXML(executionTask);
			xml = writeXMLString(ExecutionXML.getInstance(), executeElement);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return xml;

	}

	public String getParameterXml(String extensionName, String featureName){

		setClassLoaderContext();
		String xml = null;
		try {
			if (dataModelProvider == null)
				return null;

			Extension extension = application.getFrameworkApplicationSupport().getExtensionManager().getExtension(extensionName);
			if (extension == null)
				return null;
			ExtensionObjectDescriptor eod = extension.getExtensionObjectDescriptor(featureName);
			if (eod == null)
				return null;

			Feature feature = createFeature(eod, extensionName);

			// No parameter XML is applied here, so the properties written are those the new
			// feature starts with.
			Element parameterElement = ParameterXML.getParameterXML(feature, feature, feature.propertyNames());
			xml = writeXMLString(ParameterXML.getInstance(), parameterElement);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return xml;

	}

	// get the procedure title or return null if not found
	public String getProcedureTitle(String extensionName, String featureName){

		setClassLoaderContext();
		String procedureTitle = null;
		String key = null;
		try {
			if (dataModelProvider == null)
				return null;

			Extension extension = application.getFrameworkApplicationSupport().getExtensionManager().getExtension(extensionName);
			if (extension == null)
				return null;
			ExtensionObjectDescriptor eod = extension.getExtensionObjectDescriptor(featureName);
			// The instanceof test also rejects a null descriptor.
			if (!(eod instanceof FeatureDescriptor))
				return null;
			AppDetailsSpecification procedureInfo = ((FeatureDescriptor)eod).getAppDetails();

			if (procedureInfo == null)
				return null;
			// Only the first ProcedureInfo child is used; its titleKey attribute names the
			// resource string to look up.
			Iterator it = procedureInfo.getChildElements("ProcedureInfo");
			XMLElement xe;
			if (it == null || !it.hasNext())
				return null;
			xe = (XMLElement)it.next();
			Object obj = xe.getAttribute("titleKey");

			if (obj == null || obj.toString().length() == 0)
				return null;
			key = obj.toString();
			// The key is looked up through a resource provider that the extension's descriptor
			// creates for this session; a failed cast or lookup is printed and leaves the title
			// null.
			SpecificationDescriptor sd = (SpecificationDescriptor)((ExtensionManagerImpl)application.getFrameworkApplicationSupport().getExtensionManager()).getExtensionDescriptor(extensionName);
			procedureTitle = sd.newResourceProvider(session).getString(key);

		}catch(Exception ex){
			ex.printStackTrace();
		}
		return procedureTitle;

	}

	/**
	 * A parse failure, including one caused by null input, becomes a single SEVERE diagnostic
	 * holding the exception text, and well-formed input gives a message document with no entries.
	 * Returns null if the messages cannot be serialized.
	 */
	public String validateDataModel(String xml) // diagnostics
	{
		String xmlOut = null;
		List<Diagnostic> diagnostics = new ArrayList<Diagnostic>();

		// test for a valid XML doc
		try {
			DocumentBuilderFactory newInstance = DocumentBuilderFactory.newInstance();
			// external entities and DTDs are not resolved
			newInstance.setFeature("http://xml.org/sax/features/external-general-entities", false);
			newInstance.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			newInstance.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder db = newInstance.newDocumentBuilder();
			// The parsed document is discarded; all that matters is whether parsing throws.
			db.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			diagnostics.add(new DiagnosticImpl(Diagnostic.Severity.SEVERE, e.toString()));
		}

		try {
			Element diagnosticsElement = MessagesXML.getMessagesXML(diagnostics);
			xmlOut = writeXMLString(MessagesXML.getInstance(),diagnosticsElement);
		} catch (DocumentContentException e) {
			e.printStackTrace();
		}

		return xmlOut;
	}

	public void dumpLocale()
	{
		setClassLoaderContext();
		System.out.println("Resource locale: " + session.getResourceLocale().toString());
		System.out.println("Numeric locale: " + session.getNumericLocale().toString());
	}

	private void dumpExtensions(String path)
	{
		try {
			// The file is truncated and rewritten; writeChars stores each character as two bytes,
			// high byte first, so the dump is UTF-16 big-endian text with no byte order mark.
			FileOutputStream fos = new FileOutputStream(path);
			DataOutputStream out = new DataOutputStream(fos);
			out.writeChars("Extension and Module Dump:\n");
			out.writeChars("-------------------------\n");
			// The double cast lets the raw ID set be iterated as strings.
			Set<String> ids = (Set<String>)(Set)application.getFrameworkApplicationSupport().getExtensionManager().getIDs();
			Iterator<String> it = ids.iterator();
			while(it.hasNext())
			{
				String id = it.next();
				out.writeChars(id + "\n");
			}
			out.close();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Splits on underscores into language, country and variant: "en_US" gives en/US/"", "de" gives
	 * de/""/"", and any parts after the third are ignored. A null argument throws inside the try
	 * and falls back to English.
	 */
	private Locale buildLocale(String lc)
	{
		Locale locale = null;
		try {
			String[] parts = lc.split("_");
			String lang = "";
			String country = "";
			String variant = "";
			if (parts.length > 0)
				lang = parts[0];
			if (parts.length > 1)
				country = parts[1];
			if (parts.length > 2)
				variant = parts[2];
			locale = new Locale(lang, country, variant);
		}catch(Exception ex){
			ex.printStackTrace();
			locale = new Locale("en");
		}
		return locale;
	}

    /**
     * Serializes the element into memory through the given generator and decodes the bytes as
     * UTF-8; any failure prints the trace and returns null, which callers pass on as their result.
     */
    protected String writeXMLString(XMLGenerator gen, Element xml) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            gen.writeDocument(out, xml);
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    protected Feature createFeature(ExtensionObjectDescriptor eod, String extensionName)
    {
		// The flag is written into the shared application properties just before the feature is
		// created, so each creation overwrites the value left by the one before.
		boolean usePresets = !"spss.npar-extension".equals(extensionName); // otherwise use what is in the parameters
		((ApplicationProperties)((FrameworkApplicationSupportImpl)this.application.getFrameworkApplicationSupport()).getApplicationProperties()).setProperty("use_presets", usePresets);
    	// The feature is bound to the current data model provider and session, so setDataModel
    	// must have succeeded first.
    	return eod.getExtension().newFeature(eod.getID(), dataModelProvider, session);
    }

    /**
     * Most public methods call this first so the thread's context class loader is non-null before
     * the framework is used.
     */
    protected void setClassLoaderContext()
    {
		// the context class loader can be null, so fall back to the system class loader
		if (Thread.currentThread().getContextClassLoader() == null)
			Thread.currentThread().setContextClassLoader(ClassLoader.getSystemClassLoader());
    }
}
