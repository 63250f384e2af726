/*
 * Chooses the converter for a declared Java type and configures it with this factory's persistence
 * profile and locale. Candidates are tried in a fixed order: built-in converters, then this
 * factory's custom types, then globally registered ones, and finally ObjectType, which accepts any
 * class. Converters call back into the same factory for element, key, value and property types, so
 * one profile and locale apply throughout a nested structure.
 */
package com.qualara.ac.acjson.type;

import com.qualara.ac.acjson.annotation.Persistence;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class JsonTypeFactory
{

    /**
     * Shared by every factory in the process and consulted after each factory's own custom types.
     */
    private static final List<AbstractJsonType> customizedStaticJsonType = new ArrayList<AbstractJsonType>();
    private List<AbstractJsonType> customizedJsonType;
    private final Persistence.PersistenceProfile persistProfile;
    private final Locale locale;

    public static void registerStaticJsonType(AbstractJsonType type)
    {
        customizedStaticJsonType.add(type);
    }

    public static JsonTypeFactory make(Persistence.PersistenceProfile persistProfile, final List<AbstractJsonType> customizedJsonTypes)
    {
        return make(persistProfile, customizedJsonTypes, null);
    }
    public static JsonTypeFactory make(Persistence.PersistenceProfile persistProfile, final List<AbstractJsonType> customizedJsonTypes, Locale locale)
    {
        return new JsonTypeFactory(persistProfile, customizedJsonTypes, locale);
    }

    private JsonTypeFactory(Persistence.PersistenceProfile persistProfile, final List<AbstractJsonType> customizedJsonType, Locale locale)
    {
        this.customizedJsonType = customizedJsonType;
        this.persistProfile = persistProfile;
        this.locale = locale;
    }

    /**
     * Generic converters are offered only parameterized types and the others only plain classes,
     * so List<String> goes to ListType while a raw List class falls through to ObjectType.
     */
    public AbstractJsonType makeTypeFromDeclareClass(java.lang.reflect.Type declareClass)
    {
        List<AbstractJsonType> type_ = makeTypeList();
        for(AbstractJsonType abstractJsonType : type_) {
            if (abstractJsonType instanceof GenericType) {
                if (!(declareClass instanceof ParameterizedType)) {
                    continue;
                }
            } else {
                if(!(declareClass instanceof Class)) {
                    continue;
                }
            }
            // Built-in candidates are created fresh on each call, but custom instances are shared,
            // so their fields are rewritten on each match.
            if (abstractJsonType.matchType(declareClass)) {
                abstractJsonType.typeFactory = this;
                abstractJsonType.persistProfile = this.persistProfile;
                abstractJsonType.declareType = declareClass;
                abstractJsonType.locale = locale;
                return abstractJsonType;
            }
        }
        // Reached when no candidate matches, such as a parameterized type that is neither a List
        // nor a Map, or a declaration that is neither a Class nor a ParameterizedType.
        throw new UnsupportedOperationException("Unsupported class: " + declareClass);
    }

    public ObjectType makeObjectType()
    {
        ObjectType objectType = new ObjectType();
        objectType.typeFactory = this;
        objectType.persistProfile = this.persistProfile;
        objectType.locale = this.locale;
        return objectType;
    }

    private List<AbstractJsonType> makeTypeList()
    {
        List<AbstractJsonType> types = new ArrayList<AbstractJsonType>();
        types.add(new EnumType());
        types.add(new PrimitiveType());
        types.add(new JSONType());
        types.add(new DateType());
        types.add(new ListType());
        types.add(new MapType());

        if (null != customizedJsonType) {
            types.addAll(customizedJsonType);
        }
        types.addAll(customizedStaticJsonType);

        types.add(new ObjectType());

        return types;
    }

    /**
     * Creates the per-factory list lazily; a list passed to make is stored as given, so adding
     * here adds to that same list.
     */
    public void addCustomizedType(AbstractJsonType type)
    {
        if(null == customizedJsonType) {
            customizedJsonType = new ArrayList<AbstractJsonType>();
        }
        customizedJsonType.add(type);
    }

}
