package com.qualara.ac.output.xmlhelper;

import com.qualara.ac.output.xmlhelper.annotation.ChoicePath;
import com.qualara.ac.output.xmlhelper.annotation.Ignored;
import com.qualara.ac.output.xmlhelper.annotation.Path;
import com.qualara.ac.output.xmlhelper.exception.XMLParserException;
import com.qualara.ac.output.xmlhelper.reflect.ReflectUtil;
import com.qualara.ac.output.xmlhelper.xpath.XPath;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds an XML document to a tree of plain objects through their setters.
 * <p>
 * For each public one-argument setter setXxx of a class (unless marked {@link Ignored}), the
 * nodes are found by the setter's {@link Path}, or else by its name: a simple value (text, number,
 * boolean, enum) comes from the attribute xxx of the element, else from the text of a child
 * element Xxx; an object comes from the child element Xxx or the element named by its class; a
 * list from every child element named Xxx without a trailing "List", or by its element class. A
 * {@link ChoicePath} setter takes the first of its paths that is present, as the class paired with
 * it. Setters with nothing to read are not called.
 */
public class SaxParser {

	SaxParser() {
	}

	/**
	 * Reads the document and binds its root element to a new instance of clazz.
	 */
	public Object process(Reader reader, Class<?> clazz) throws XMLParserException {
		Element root = new XmlSerialization().parse(reader).getDocumentElement();
		return bind(root, clazz);
	}

	private Object bind(Element element, Class<?> clazz) throws XMLParserException {
		Object obj;
		try {
			// Every bound class needs a no-argument constructor callable from here.
			obj = clazz.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new XMLParserException("cannot create " + clazz.getName() + " for element " + XPath.localName(element), e);
		}
		for (Method m : ReflectUtil.getSetMethodsOfClass(clazz)) {
			if (m.isAnnotationPresent(Ignored.class) || m.getDeclaringClass() == Object.class) {
				continue;
			}
			Object value = readProperty(element, m);
			// Null means nothing was found: the setter is skipped and the field keeps its initial
			// value.
			if (value != null) {
				try {
					m.invoke(obj, value);
				} catch (IllegalAccessException e) {
					throw new XMLParserException("cannot call " + m, e);
				} catch (InvocationTargetException e) {
					// Reports the setter's own exception rather than the reflection wrapper.
					throw new XMLParserException("setting " + m.getName() + " failed: " + e.getCause(), e.getCause());
				}
			}
		}
		return obj;
	}

	private Object readProperty(Element element, Method m) throws XMLParserException {
		Class<?> type = m.getParameterTypes()[0];
		String prop = m.getName().substring(3);

		ChoicePath choice = m.getAnnotation(ChoicePath.class);
		if (choice != null) {
			// Paths and classes pair by index; entries past the shorter array are ignored, and
			// only the first node is used.
			for (int i = 0; i < choice.xpaths().length && i < choice.subClasses().length; i++) {
				List<? extends Node> nodes = XPath.compile(choice.xpaths()[i]).evaluate(element);
				if (!nodes.isEmpty()) {
					return convert(nodes.get(0), choice.subClasses()[i]);
				}
			}
			return null;
		}

		Path path = m.getAnnotation(Path.class);
		if (List.class.isAssignableFrom(type)) {
			Class<?> itemType = itemType(m.getGenericParameterTypes()[0]);
			List<? extends Node> nodes;
			if (path != null) {
				// With a path there is no fallback, and no match yields an empty list, so the
				// setter is still called.
				nodes = XPath.compile(path.xpath()).evaluate(element);
			} else {
				// setStatisticList looks for Statistic; a setter named setList keeps List, since
				// the suffix alone is not stripped.
				String name = prop.endsWith("List") && prop.length() > 4 ? prop.substring(0, prop.length() - 4) : prop;
				nodes = XPath.compile(name).evaluate(element);
				if (nodes.isEmpty()) {
					// setPrintableList finds no Printable and falls back to the item class,
					// PrintableValue.
					nodes = XPath.compile(itemType.getSimpleName()).evaluate(element);
				}
				if (nodes.isEmpty()) {
					return null;
				}
			}
			List<Object> result = new ArrayList<Object>(nodes.size());
			for (Node node : nodes) {
				result.add(convert(node, itemType));
			}
			return result;
		}

		List<? extends Node> nodes;
		if (path != null) {
			nodes = XPath.compile(path.xpath()).evaluate(element);
		} else if (isSimple(type)) {
			// setMessageId tries @messageId, then @MessageId, then the text of a MessageId child.
			nodes = XPath.compile("@" + decapitalize(prop)).evaluate(element);
			if (nodes.isEmpty()) {
				nodes = XPath.compile("@" + prop).evaluate(element);
			}
			if (nodes.isEmpty()) {
				nodes = XPath.compile(prop).evaluate(element);
			}
		} else {
			nodes = XPath.compile(prop).evaluate(element);
			if (nodes.isEmpty() && !type.isInterface() && !Modifier.isAbstract(type.getModifiers())) {
				nodes = XPath.compile(type.getSimpleName()).evaluate(element);
			}
		}
		if (nodes.isEmpty()) {
			return null;
		}
		// Several text nodes, as from a path ending in text(), are joined; otherwise only the
		// first node is read.
		if (type == String.class && nodes.size() > 1 && nodes.get(0).getNodeType() == Node.TEXT_NODE) {
			StringBuilder sb = new StringBuilder();
			for (Node n : nodes) {
				sb.append(n.getNodeValue());
			}
			return sb.toString();
		}
		return convert(nodes.get(0), type);
	}

	private static Class<?> itemType(Type type) {
		if (type instanceof ParameterizedType) {
			Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
			if (arg instanceof Class) {
				return (Class<?>) arg;
			}
			if (arg instanceof ParameterizedType) {
				return (Class<?>) ((ParameterizedType) arg).getRawType();
			}
		}
		// A raw List is read as a list of strings.
		return String.class;
	}

	private static boolean isSimple(Class<?> type) {
		return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
				|| type == Boolean.class || type == Character.class || type.isEnum();
	}

	private static String decapitalize(String s) {
		return s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
	}

	private Object convert(Node node, Class<?> type) throws XMLParserException {
		if (node.getNodeType() == Node.ELEMENT_NODE && !isSimple(type)) {
			return bind((Element) node, type);
		}
		String text = node.getNodeType() == Node.ELEMENT_NODE ? node.getTextContent() : node.getNodeValue();
		return convertText(text, type);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object convertText(String text, Class<?> type) throws XMLParserException {
		if (text == null) {
			return null;
		}
		String t = text.trim();
		try {
			if (type == String.class || type == Object.class) {
				// Strings keep surrounding whitespace; every other type parses the trimmed text.
				return text;
			}
			if (type == int.class || type == Integer.class) {
				// "120.0" gives 120; a number beyond int range makes toIntExact throw
				// ArithmeticException.
				return Math.toIntExact(wholeNumber(t));
			}
			if (type == long.class || type == Long.class) {
				return wholeNumber(t);
			}
			if (type == double.class || type == Double.class) {
				return parseDouble(t);
			}
			if (type == float.class || type == Float.class) {
				return (float) parseDouble(t);
			}
			if (type == short.class || type == Short.class) {
				return Short.valueOf(t);
			}
			if (type == boolean.class || type == Boolean.class) {
				// Only "true" in any case or "1" is true; any other text is false, never an error.
				return Boolean.valueOf("true".equalsIgnoreCase(t) || "1".equals(t));
			}
			if (type == char.class || type == Character.class) {
				// Empty text yields null, so the setter is not called; longer text keeps its first
				// character.
				return t.isEmpty() ? null : t.charAt(0);
			}
			if (type.isEnum()) {
				try {
					Method from = type.getMethod("fromString", String.class);
					// A static fromString wins; a null result falls through to matching constants
					// by name.
					Object c = Modifier.isStatic(from.getModifiers()) ? from.invoke(null, t) : null;
					if (c != null) {
						return c;
					}
				} catch (NoSuchMethodException e) {
					// match the constants by name
				}
				for (Object c : type.getEnumConstants()) {
					if (((Enum) c).name().equals(t) || c.toString().equals(t)) {
						return c;
					}
				}
				for (Object c : type.getEnumConstants()) {
					// Last try ignores case, underscores in names and hyphens or underscores in
					// the text: a constant A_B matches "a-b" or "ab".
					if (((Enum) c).name().equalsIgnoreCase(t) || c.toString().equalsIgnoreCase(t)
							|| ((Enum) c).name().replace("_", "").equalsIgnoreCase(t.replace("-", "").replace("_", ""))) {
						return c;
					}
				}
				throw new XMLParserException("unknown value \"" + t + "\" for " + type.getSimpleName());
			}
			// A class with a static parse(String), or a constructor taking one String.
			try {
				// Other types need a static parse(String) or a public String constructor, as
				// BigDecimal has.
				Method parse = type.getMethod("parse", String.class);
				if (Modifier.isStatic(parse.getModifiers())) {
					return parse.invoke(null, t);
				}
			} catch (NoSuchMethodException e) {
				// try the constructor
			}
			return type.getConstructor(String.class).newInstance(t);
		} catch (NumberFormatException e) {
			throw new XMLParserException("bad number \"" + t + "\" for " + type.getSimpleName(), e);
		} catch (ReflectiveOperationException e) {
			throw new XMLParserException("cannot read \"" + t + "\" as " + type.getSimpleName(), e);
		}
	}

	/**
	 * A whole number, also where the writer gave it in real form ("120.0").
	 */
	private static long wholeNumber(String t) {
		// "120.0" and "1e2" pass as 120 and 100; "120.5", "NaN" and "Infinity" rethrow the first
		// NumberFormatException.
		try {
			return Long.parseLong(t);
		} catch (NumberFormatException e) {
			double d = Double.parseDouble(t);
			if (d != Math.rint(d) || Double.isInfinite(d)) {
				throw e;
			}
			return (long) d;
		}
	}

	/**
	 * Numbers as written in the documents, with NaN and the infinities also written as INF/-INF.
	 */
	private static double parseDouble(String t) {
		// XML Schema writes the infinities as INF and -INF, which Double.parseDouble rejects; NaN
		// is spelled alike in both.
		if ("INF".equals(t) || "Infinity".equals(t)) {
			return Double.POSITIVE_INFINITY;
		}
		if ("-INF".equals(t) || "-Infinity".equals(t)) {
			return Double.NEGATIVE_INFINITY;
		}
		return Double.parseDouble(t);
	}
}
