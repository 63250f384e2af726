/*
 * Builds a Cognos smart-metadata model from a data model's fields and a stream of records, then
 * analyzes it. The constructor makes one data item per field and keeps three lists indexed by
 * field position. process appends each record's cells to those items. postProcess, called after
 * all records, attaches the items to a child container, runs the analysis, stores report and model
 * as XML strings and terminates the SMD instance; getReport and getModel then return the strings.
 */
package com.qualara.ae.smdmodelbuilder;

import com.ibm.cognos.aurora.api.model.IAssociativeModel;
import com.ibm.cognos.aurora.api.model.IDataContainer;
import com.ibm.cognos.aurora.api.model.IDataItem;
import com.ibm.cognos.aurora.api.model.value.IValue;
import com.ibm.cognos.aurora.api.smd.ISmartMetadata;
import com.ibm.cognos.aurora.api.smd.SMDAPI;
import com.ibm.cognos.aurora.api.smd.SmdReqContext;
import com.ibm.cognos.aurora.core.model.NavigationHelper;
import com.ibm.cognos.aurora.core.model.SimpleDataItem;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.strings.StringUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.dom4j.Document;

public class SmdModelBuilder {
	
	// UTF-8 encoded characters does not have endianess issues.
	private static final String UTF8 = "UTF8"; //$NON-NLS-1$
	
	private ISmartMetadata smd = null;
	private IAssociativeModel model = null;
	private IDataContainer root = null;

	/**
	 * These three lists are parallel: entry i of each describes the data model's i-th field.
	 */
	private List<SimpleDataItem> containers = null;
	private List<Storage> storages = null;
	private List<String> fields = null;

	private String smdReport = null;
	private String smdModel = null;
	
	private Properties configuration = null;

	public SmdModelBuilder(DataModel dataModel, Properties configuration) {
		this.configuration = configuration;
		
		// Only the extension file list is passed to SMD, and only when the configured directory
		// exists, is a directory and is readable; otherwise SMD gets empty properties.
		Properties cfg = new Properties();
		String dir = (String)SmdProperty.EXTENSION_DIR.from(this.configuration);
		if (!StringUtils.isEmpty(dir)) {
			File f = new File(dir);
			if (f.exists() && f.isDirectory() && f.canRead()) {
				cfg.put("smd.kb.extensionFiles", enumerateExtensions(f)); //$NON-NLS-1$
			}
		}		
		this.smd = SMDAPI.getInstance(cfg);
		this.model = smd.createModel();
		this.root = model.getRootContainer();
		this.containers = new ArrayList<SimpleDataItem>();
		this.storages = new ArrayList<Storage>();
		this.fields = new ArrayList<String>();
	
		Iterable<Field> fieldList = dataModel.getFields();
		for (Field field : fieldList) {
			Storage storage = field.getStorage();
			this.storages.add(storage);
			this.fields.add(field.getName());
			SimpleDataItem para = new SimpleDataItem(this.root, field.getName(), SmdData.getType(storage));
			this.containers.add(para);
		}
	}
	
	/**
	 * Every entry's absolute path is followed by a semicolon, so a directory /ext holding a.xml
	 * and b.xml gives "/ext/a.xml;/ext/b.xml;".
	 */
	private String enumerateExtensions(File f) {
		StringBuilder builder = new StringBuilder();
		for (File file : f.listFiles()) {
			builder.append(file.getAbsolutePath());
			builder.append(';');
		}
		return builder.toString();
	}
	
	/**
	 * Assumes record field i is data model field i; a record with more fields than the model makes
	 * the list lookups throw IndexOutOfBoundsException.
	 */
	public void process(Record record) {
		for (int i = 0; i < record.getNumFields(); i++) {
			DataVal f = record.getField(i);
			validate(f, i);
			IValue val = SmdData.getValue(f, this.storages.get(i));
			SimpleDataItem item = this.containers.get(i);
			item.addValue(val);
		}
	}
	
	/**
	 * Only non-null STRING cells are checked. A control character throws a localized error naming
	 * the field, after earlier fields of the same record were already added.
	 */
	private void validate(DataVal f, int i) {
		if (f != null && DataVal.DataType.STRING.equals(f.getDataType())) {
			String fieldName = this.fields.get(i);
			String s = f.toString();
			if (StringUtils.containsCtrlChar(s))
				throw new LocException(new LocMsg(ApplicationCode.UNSUPPORTED_CTRL_CHARS, fieldName));
		}
	}

	public void postProcess() {
		OutputStreamWriter writer = null;
		ByteArrayOutputStream stream = null;
		// Any IOException is swallowed, leaving smdModel null, and smdReport null too if it came
		// before the report was stored.
		try {
			IDataContainer set = this.root.createChild("root", "report"); //$NON-NLS-1$ //$NON-NLS-2$
			for (IDataItem item : containers) {
				set.addDataItem(item);
			}
			SmdReqContext context = new SmdReqContext(SmdReqContext.EScope.eBuildModel);
			setLocale(context);
			Document report = smd.analyze(this.model, context);
			smdReport = report.asXML();
		
			NavigationHelper helper = new NavigationHelper(this.model);
			stream = new ByteArrayOutputStream();
			// The buffer holds bytes back from the array stream, so the flush below must run
			// before toString or the XML would be cut short.
			writer = new OutputStreamWriter(new BufferedOutputStream(stream), UTF8);
			helper.modelAsXML(writer);
			writer.flush();
			smdModel = stream.toString(UTF8);
		} catch (IOException ioe) {
			// UTF8 is always supported and the target is in memory
		} finally {
			close(smd);
			close(writer);
		}
	}
	
	private void setLocale(SmdReqContext context) {
		String locale = (String)SmdProperty.LOCALE.from(configuration);
		// For example, "en_US" becomes "en-US".
		locale = locale.replace('_', '-'); // culture names use hyphens instead of underscores
		context.addAnalysisOption(SmdReqContext.EOption.eContentLocaleName, locale);
	}

	/**
	 * Any Throwable from terminate is ignored so cleanup never replaces the outcome of
	 * postProcess.
	 */
	private void close(ISmartMetadata smd) {
		try {
			if (smd != null)
				smd.terminate();
		} catch (Throwable t) {
		}
	}
	
	/**
	 * Closing the writer also closes the buffered and byte-array streams beneath it.
	 */
	private void close(OutputStreamWriter writer) {
		try {
			if (writer != null) {
				writer.flush();
				writer.close();
			}
		} catch (Throwable t) {
		}
	}

	/**
	 * Null until postProcess has stored a report.
	 */
	public String getReport() {
		return this.smdReport;
	}
	
	public String getModel() {
		return this.smdModel;
	}
}
