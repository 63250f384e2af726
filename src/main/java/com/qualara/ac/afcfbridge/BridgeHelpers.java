/*
 * Static helpers that move data between two component models. They serialize a DataModel to XML
 * and parse one back with StAX, hand parameter translation to AFToCFExecutionTranslator, and turn
 * a legacy MessageException into a thrown ComponentException. They also load ModuleParameters from
 * a module.xml file. The Function1 factories supply three per-field functions: a list-field
 * filter, a list-to-primitive field mapper and a per-type null-value maker. The only shared state
 * is the class logger, and no call order is required.
 */
package com.qualara.ac.afcfbridge;

import com.qualara.ac.afcfbridge.exception.TranslationException;
import com.qualara.ac.afcfbridge.i18n.Messages;
import com.qualara.ac.afcfbridge.message.MessageData;
import com.qualara.ac.afcfbridge.message.MessageDocument;
import com.qualara.ac.afcfbridge.module.Module;
import com.qualara.ac.afcfbridge.parameters.ModuleParameters;
import com.qualara.ac.afcfbridge.translators.execution.AFToCFExecutionTranslator;
import com.qualara.ae.componentframework.exception.MessageException;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;
import com.qualara.utilities.logging.CustomerLog;
import com.qualara.xml.XmlUtils;

import java.io.FileInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Helper methods for AFCF bridge
 */
public class BridgeHelpers {

	private static final Logger log = Logger.getLogger(BridgeHelpers.class);

	/**
	 * Write AF DataModel to CF XML equivalent
	 * 
	 * @param dataModel
	 * @return CF XML equivalent
	 */
	public static String toCFDataModelXML(DataModel dataModel) {
		StringWriter sw = XmlUtils.newXMLStringWriter();
		final XMLOutputFactory factory = XMLOutputFactory.newInstance();
		// If writing fails, the error is logged and whatever text already reached the buffer is
		// returned, so callers get a string rather than an exception.
		try {
			final XMLStreamWriter writer = factory
					.createXMLStreamWriter(sw);
			dataModel.write(writer);
			writer.close();
		} catch (XMLStreamException e) {
			CustomerLog.error(Messages.XML_ERROR, e);
		}
		return sw.toString();
	}

	/**
	 * Read AF DataModel from abstract XML equivalent
	 * 
	 * @param dataModel
	 * @return AF DataModel object
	 */
	public static DataModel toAFDataModel(String dataModel) {
		DataModel dm = new DataModel();
		try {
			final XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// External entities are turned off, so the parsed XML cannot pull in content from
			// outside the given string.
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			final XMLStreamReader xmlReader = inputFactory.createXMLStreamReader(
					new StringReader(dataModel));
			// On an XMLStreamException the error is logged and the DataModel is returned as far as
			// read() got, so the result is never null.
			dm.read(xmlReader);
		} catch (XMLStreamException e) {
			CustomerLog.error(Messages.XML_ERROR, e);
		}
		return dm;
	}

	/**
	 * Translate execution parameters to restricted SAF xmlString
	 * 
	 * @param parameters
	 * @param componentDescriptor
	 * @return String xml
	 */
	public static String toCFExecutionXML(Parameters parameters, ComponentDescriptor componentDescriptor) {
		// A new translator is created on each call, so no translator state carries across calls.
		return new AFToCFExecutionTranslator().translate(componentDescriptor, parameters);
	}

	/**
	 * 
	 * Creates and throws ComponentException from xml legacy exception .
	 * 
	 * @param e
	 *            xml exception
	 * @param componentErrorCode
	 */
	public static void makeException(MessageException e, int componentErrorCode) {
		// The int code is turned into its decimal string, for example 42 becomes "42", before
		// delegating.
		makeException(e, componentErrorCode + "");
	}

	/**
	 * 
	 * Creates and throws ComponentException from xml legacy exception .
	 * 
	 * @param e
	 *            xml exception
	 * @param componentErrorCode
	 */
	public static void makeException(MessageException e, LocMsgId componentErrorCode) {
		makeException(e, componentErrorCode.getCode());
	}

	/**
	 * Always ends by throwing. The exception's XML is parsed into MessageData entries. If any
	 * entries exist, the thrown ComponentException carries the last entry's text; otherwise it
	 * carries the exception's own message.
	 */
	private static void makeException(MessageException e, String componentErrorCode) {
		ComponentException ex;
		try {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("MessageException", e);
			}
			List<MessageData> messages = new MessageDocument().parse(new StringReader(e.getXml()));
			ex = messages.size() > 0 ? new ComponentException(new LocMsg(
					Messages.ERROR_RUNNING_LEGACY, buildErrorMessage(messages)))
					: new ComponentException(new LocMsg(Messages.ERROR_RUNNING_LEGACY, e.getMessage()));
		} catch (Exception fail) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("ERROR", fail);
			}
			// Catching Exception here means a malformed or null XML payload still yields a
			// ComponentException, with the failure's toString() as its text, instead of escaping
			// as a parsing error.
			ex = new ComponentException(new LocMsg(Messages.ERROR_RUNNING_LEGACY, fail.toString()));
		}
		throw ex;
	}

	/**
	 * Creates new AF ModuleParameters that inherit the enumerations specified
	 * by component descriptor
	 * 
	 * @param componentDescriptor
	 * 
	 * @param cfExtPath
	 *            the path to the legacy cf extensions
	 * @return the module parameters, or null if they could not be created
	 */
	public static Parameters makeAFSupportedParameters(ComponentDescriptor componentDescriptor,
			String cfExtPath) {
		// Builds the module.xml path. A slash is added only if missing, then lib/pasw. and the
		// module id with a leading cf_ removed are appended. For example, ext and cf_abc give
		// ext/lib/pasw.abc/module.xml, while a module id of abc stays abc.
		if (!cfExtPath.endsWith("/")) {
			cfExtPath = cfExtPath + "/";
		}
		cfExtPath = cfExtPath + "lib/pasw.";
		String moduleId = componentDescriptor.getModuleId();
		if (moduleId.startsWith("cf_")) {
			cfExtPath = cfExtPath + moduleId.substring(3);
		} else
			cfExtPath = cfExtPath + moduleId;
		cfExtPath = cfExtPath + "/module.xml";

		final XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
		// Any failure opening or reading the file, including a missing file, is logged as a
		// warning and yields null, so callers must check the result for null.
		try {
			XMLStreamReader reader = xmlInputFactory.createXMLStreamReader(new FileInputStream(cfExtPath));
			Module module = new Module();
			module.read(reader);
			ModuleParameters moduleParameters = new ModuleParameters(module);
			return moduleParameters;
		} catch (Exception e) {
			CustomerLog.warn(Messages.ERROR_CREATING_SUPPORT_PARAMETERS, e);
			return null;
		}
	}

	/**
	 * Only the last message in the list is used, formatted as componentId : message. For example,
	 * entries A then B give B's id and text. An empty list gives the fixed text AF Error.
	 */
	private static String buildErrorMessage(List<MessageData> messages) {
		StringBuilder sb = new StringBuilder();

		if (messages.size() > 0) {
			MessageData msg = messages.get(messages.size() - 1);
			sb.append(msg.getComponentId()).append(" : ").append(msg.getMessage());
		} else {
			sb.append("AF Error");
		}

		return sb.toString();
	}

	/**
	 * Returns a translator of fields to null values of the matching type.
	 * 
	 * @return Function1<Field,DataVal>
	 */
	public static Function1<Field, DataVal> getListPrimitiveValTranslator() {
		return new Function1<Field, DataVal>() {

			@Override
			public DataVal apply(Field field) {
				// A list field maps to a null ListVal whatever its storage; other fields map by
				// storage. A null field, or a storage not listed in the switch, falls through to
				// the TranslationException below, whose detail is structure:storage or null.
				if (field != null) {
					if (field.getStructure() == Structure.LIST) {
						return ListVal.makeNull();
					} else
						switch (field.getStorage()) {
						case INT:
							return IntVal.makeNull();
						case STRING:
							return StringVal.makeNull();
						case REAL:
							return RealVal.makeNull();
						case DATE:
							return DateVal.makeNull();
						case TIME:
							return TimeVal.makeNull();
						case TIMESTAMP:
							return TimestampVal.makeNull();
						default:
							break;
						}
				}
				throw new TranslationException(new LocMsg(Messages.UNSUPPORTED_VALUE_TYPE,
						field != null ? field.getStructure().toString() + ":"
								+ field.getStorage().toString() : "null"));
			}

		};

	}

	/**
	 * Returns a filter of list data fields
	 * 
	 * @return Function1<Field,Boolean>
	 */
	public static Function1<Field, Boolean> getListFieldFilter() {
		return new Function1<Field, Boolean>() {
			public Boolean apply(Field field) {
				// Callers must not pass null, since getStructure is called on the field directly.
				return (field.getStructure() == Structure.LIST);
			}
		};
	}

	/**
	 * Returns a translator of list fields to similar fields of PRIMITIVE
	 * structure
	 * 
	 * @return Function1<Field,Field>
	 */
	public static Function1<Field, Field> getListPrimitiveFieldTranslator() {
		return new Function1<Field, Field>() {
			public Field apply(Field field) {
				// Only list fields are rebuilt. The copy keeps name, base field, display label,
				// storage, measure and role, and sets PRIMITIVE structure. Any other field is
				// returned as the same instance.
				if (field.getStructure() == Structure.LIST) {
					Field.Builder b = new Field.Builder();
					b.setName(field.getName()).
							setBaseField(field.getBaseField()).
							setDisplayLabel(field.getDisplayLabel()).
							setStorage(field.getStorage()).
							setMeasure(field.getMeasure()).
							setRole(field.getRole()).
							setStructure(Structure.PRIMITIVE);
					return b.build();
				}
				return field;
			}
		};
	}
}
