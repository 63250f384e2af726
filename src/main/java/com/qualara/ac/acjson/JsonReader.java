package com.qualara.ac.acjson;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acjson.annotation.NeedClassSwitch;
import com.qualara.ac.acjson.annotation.Persistence;
import com.qualara.ac.acjson.type.AbstractJsonType;
import com.qualara.ac.acjson.type.JsonTypeFactory;
import com.qualara.ac.acjson.utility.ReflectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  <p>
 *   Work with ac model objects decorated with
 *  {@link Persistence @Persistence} annotation
 *  to convert JSON to some object.
 *  </p>
 *
 *  @see JsonWriter
 */
public class JsonReader {
  /**
   * type factory
   */
  private final JsonTypeFactory typeFactory;

  /**
   * init JsonReader
   * @param persistProfile
   */
  public JsonReader(Persistence.PersistenceProfile persistProfile) {
    // Delegates with an empty list, so no customized types are registered.
    this(persistProfile, new ArrayList<AbstractJsonType>());
  }

  /**
   * init JsonReader
   * @param persistProfile
   * @param customizedType
   */
  public JsonReader(Persistence.PersistenceProfile persistProfile,
                    List<AbstractJsonType> customizedType) {
    this.typeFactory = JsonTypeFactory.make(persistProfile, customizedType);
  }

  /**
   * read json array
   * @param itemClazz
   * @param array
   * @param <T>
   * @return
   */
  public <T> List<T> readJsonArray(Class<T> itemClazz, JSONArray array) {
    // Array size is used only as initial capacity; an empty array gives an empty list.
    List<T> list = new ArrayList<T>(array.size());

    for (int i = 0; i < array.size(); i++) {
      Object jsonItem = array.get(i);

      // The type is built from the declared item class, not from each element's runtime class, so
      // every element is read the same way.
      AbstractJsonType type = this.typeFactory.makeTypeFromDeclareClass
          (itemClazz);

      // Unchecked cast; a type whose read returns something that is not a T fails only later, when
      // the caller uses the element.
      list.add((T) type.read(jsonItem));
    }

    return list;
  }

  /**
   * mix json object with existing object
   * @param obj
   * @param json
   */
  public void mixinProperties(Object obj, JSONObject json) {
    this.typeFactory.makeObjectType().mixinProperties(obj, json);
  }

  /**
   * read json object
   * @param clazz
   * @param json
   * @param <T>
   * @return
   */
  public <T> T readJson(Class<T> clazz, JSONObject json) {
    // A null JSON object yields null rather than an empty instance.
    if (null == json) {
      return null;
    }

    NeedClassSwitch needClassSwitch =
        clazz.getAnnotation(NeedClassSwitch.class);

    // With @NeedClassSwitch, the declared class is replaced by the class the switch picks from the
    // JSON content, so the caller may get a subclass.
    if (null != needClassSwitch) {
      Class<? extends ClassSwitch> implClass = needClassSwitch.implClass();
      clazz = (Class<T>) ((ClassSwitch) ReflectUtil.newInstance(implClass)).caseClass(json);

      // A switch that cannot classify the JSON must return null, which is reported as a parse
      // error.
      if (null == clazz) {
        throw new ACException(ACMessages.JSON_PARSE_ERROR);
      }
    }

    T obj = ReflectUtil.newInstance(clazz);
    // Properties are mixed in only after construction, so the class needs an instance that
    // ReflectUtil can create without arguments.
    mixinProperties(obj, json);

    return obj;
  }
}
