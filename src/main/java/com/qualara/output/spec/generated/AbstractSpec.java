package com.qualara.output.spec.generated;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

import com.ibm.json.java.JSONObject;

/**
 * A part of the output document's specification, read from its JSON: each public field takes
 * the value of the member of its name. A field of another part is read as that part; an array
 * field from an array (a single value makes an array of one); a String field takes any value's
 * text. A field typed Object holds one of several parts, named by the single key of its JSON
 * object ({"stringText": {...}} is a StringText); other values stay as they are.
 */
public abstract class AbstractSpec {

	/**
	 * Sets only public non-static fields whose name the JSON holds; the others keep their
	 * defaults. A null JSON gives null.
	 */
	public static <T> T makeSpec(JSONObject json, Class<T> type) {
		if (json == null) {
			return null;
		}
		try {
			// The type needs an accessible no-argument constructor; reflective failures become
			// IllegalArgumentException.
			T spec = type.getDeclaredConstructor().newInstance();
			for (Field field : type.getFields()) {
				if (Modifier.isStatic(field.getModifiers()) || !json.containsKey(field.getName())) {
					continue;
				}
				field.set(spec, convert(json.get(field.getName()), field.getType()));
			}
			return spec;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("cannot read " + type.getSimpleName() + " from " + json, e);
		}
	}

	private static Object convert(Object value, Class<?> type) {
		if (value == null) {
			return null;
		}
		if (type.isArray()) {
			// A lone value becomes an array of one: "x" read for String[] gives {"x"}.
			List<?> list = value instanceof List ? (List<?>) value : java.util.Collections.singletonList(value);
			Object array = Array.newInstance(type.getComponentType(), list.size());
			for (int i = 0; i < list.size(); i++) {
				Array.set(array, i, convert(list.get(i), type.getComponentType()));
			}
			return array;
		}
		if (type == String.class) {
			return value.toString();
		}
		if (type == Boolean.class) {
			// Only text equal to "true", in any case, reads as true.
			return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
		}
		if (type == Number.class) {
			// Text is parsed as a Double: "3" gives 3.0.
			return value instanceof Number ? value : Double.valueOf(value.toString());
		}
		if (AbstractSpec.class.isAssignableFrom(type)) {
			// A value that is not an object makes an empty part.
			return makeSpec(toJSONObject(value), type);
		}
		// Only an object of exactly one key can name a part; larger maps stay as read.
		if (type == Object.class && value instanceof Map && ((Map<?, ?>) value).size() == 1) {
			Object key = ((Map<?, ?>) value).keySet().iterator().next();
			Class<? extends AbstractSpec> part = partOf(String.valueOf(key));
			if (part != null) {
				// The whole object is read, so the part's field of the key takes the inner value.
				return makeSpec(toJSONObject(value), part);
			}
		}
		return value;
	}

	/** The part named by a key: the class of its name capitalised, having a field of the key. */
	private static Class<? extends AbstractSpec> partOf(String key) {
		if (key.length() == 0) {
			return null;
		}
		// "stringText" gives this package's StringText.
		String name = AbstractSpec.class.getPackage().getName() + "." + Character.toUpperCase(key.charAt(0)) + key.substring(1);
		try {
			Class<?> c = Class.forName(name);
			if (AbstractSpec.class.isAssignableFrom(c)) {
				c.getField(key);
				return c.asSubclass(AbstractSpec.class);
			}
		} catch (ClassNotFoundException e) {
			// no part of that name
		} catch (NoSuchFieldException e) {
			// a class of that name that is not the part
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static JSONObject toJSONObject(Object value) {
		if (value instanceof JSONObject) {
			return (JSONObject) value;
		}
		JSONObject json = new JSONObject();
		if (value instanceof Map) {
			json.putAll((Map<Object, Object>) value);
		}
		return json;
	}
}
