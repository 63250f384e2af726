package com.qualara.ac.acjson;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.acjson.annotation.Persistence;
import com.qualara.ac.acjson.type.AbstractJsonType;
import com.qualara.ac.acjson.type.JsonTypeFactory;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This class converts {@link java.lang.Object objects} decorated
 * with {@link Persistence @Persistence} annotation to JSON object.
 *
 * @see JsonReader
 * @see com.qualara.ac.acjson.annotation.Persistence
 */
public class JsonWriter {
  /**
   * the type factory
   */
  private final JsonTypeFactory typeFactory;

  /**
   * init JsonWriter
   *
   * @param persistProfile
   */
  public JsonWriter(Persistence.PersistenceProfile persistProfile) {
    this(persistProfile, new ArrayList<AbstractJsonType>());
  }

  /**
   * init JsonWriter
   *
   * @param persistProfile
   * @param customizedType
   */
  public JsonWriter(Persistence.PersistenceProfile persistProfile,
                    List<AbstractJsonType> customizedType) {
    // A null locale is passed through to the factory.
    this(persistProfile, customizedType, null);
  }

  /**
   * init JsonWriter with Locale specification
   *
   * @param persistProfile
   * @param locale
   */
  public JsonWriter(Persistence.PersistenceProfile persistProfile,
                    Locale locale) {
    this(persistProfile, new ArrayList<AbstractJsonType>(), locale);
  }

  /**
   * init JsonWriter with Locale specification
   *
   * @param persistProfile
   * @param customizedType
   * @param locale
   */
  public JsonWriter(Persistence.PersistenceProfile persistProfile,
                    List<AbstractJsonType> customizedType,
                    Locale locale) {
    this.typeFactory = JsonTypeFactory.make(persistProfile, customizedType, locale);
  }

  /**
   * add a customized type
   *
   * @param type
   */
  public void addCustomizedType(AbstractJsonType type) {
    this.typeFactory.addCustomizedType(type);
  }

  /**
   * to json array
   *
   * @param list
   * @param <T>
   * @return
   */
  public <T> JSONArray toJsonArray(List<T> list) {
    return toJsonArray(list, false);
  }

  /**
   * to json array
   *
   * @param list
   * @param entityArray
   * @param <T>
   * @return
   */
  public <T> JSONArray toJsonArray(List<T> list, boolean entityArray) {
    JSONArray array = new JSONArray();

    // Null and empty lists both produce an empty array, never null.
    if (null == list || list.size() == 0) {
      return array;
    }

    for (int i = 0; i < list.size(); i++) {
      T item = list.get(i);

      // Null elements stay as JSON nulls, which keeps positions aligned with the input list.
      if (null == item) {
        array.add(null);
        continue;
      }

      // Entity arrays force every element through the object type; otherwise the type is chosen
      // from each element's runtime class.
      if (entityArray) {
        array.add(toJson(item));
      } else {
        // Using the runtime class lets elements of mixed subclasses each get their own type.
        AbstractJsonType type = this.typeFactory
            .makeTypeFromDeclareClass(item.getClass());

        array.add(type.write(item));
      }
    }

    return array;
  }

  /**
   * to json object
   *
   * @param o
   * @return
   */
  public JSONObject toJson(Object o) {
    if (o == null) {
      return null;
    }

    // The object type writes a JSONObject; the cast fails if that ever stops holding.
    return (JSONObject) this.typeFactory.makeObjectType().write(o);
  }

  /**
   * write json to writer
   *
   * @param out
   * @param o
   * @throws IOException
   */
  public void write(Writer out, Object o) throws IOException {
    // A null object writes nothing at all, not the text "null".
    if (o == null) {
      return;
    }

    out.write(toJson(o).toString());
  }
}
