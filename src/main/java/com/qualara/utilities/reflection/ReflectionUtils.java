/*
 * Invokes a method by name on an object at runtime. find walks the class hierarchy and returns the
 * first method with that name whose parameters accept the argument objects, as checked by accepts.
 * box maps primitive parameter types to their wrappers so boxed arguments match. invoke then calls
 * the method and turns reflection failures into unchecked exceptions.
 */
package com.qualara.utilities.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Reflection helpers. */
public class ReflectionUtils {

  private ReflectionUtils() {
  }

  /**
   * Calls the method of that name on target whose parameters accept args (boxed types match their
   * primitives), searching the target's class and its superclasses; declared (also non-public)
   * methods are looked at when declared is true, else public ones. Failures come out as
   * RuntimeException.
   */
  public static Object invoke(Object target, String name, boolean declared, Object... args) {
    // A null varargs array counts as no arguments.
    final Object[] a = args != null ? args : new Object[0];
    // The runtime class of target is searched, not a declared type. target must not be null.
    final Method m = find(target.getClass(), name, declared, a);
    if (m == null) {
      throw new IllegalArgumentException(
          "No method " + name + " with " + a.length + " arguments in " + target.getClass().getName());
    }
    try {
      if (declared) {
        // Needed to call private or protected methods found by the declared search; the public
        // search skips it.
        m.setAccessible(true);
      }
      return m.invoke(target, a);
    } catch (final InvocationTargetException e) {
      final Throwable c = e.getCause();
      // The method's own exception is rethrown as is when unchecked; a checked one is wrapped in a
      // RuntimeException.
      throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
    } catch (final IllegalAccessException e) {
      throw new RuntimeException(e);
    }
  }

  private static Method find(Class<?> clazz, String name, boolean declared, Object[] args) {
    for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
      // getMethods already includes inherited public methods, so the public search stops after the
      // first class. getDeclaredMethods covers one class only, hence the climb through
      // superclasses.
      for (final Method m : declared ? c.getDeclaredMethods() : c.getMethods()) {
        // The first acceptable method wins, in the order reflection lists them, which is
        // unspecified. If two overloads both accept the arguments, either may be chosen.
        if (m.getName().equals(name) && accepts(m.getParameterTypes(), args)) {
          return m;
        }
      }
      if (!declared) {
        break;
      }
    }
    return null;
  }

  private static boolean accepts(Class<?>[] types, Object[] args) {
    if (types.length != args.length) {
      return false;
    }
    for (int i = 0; i < types.length; i++) {
      // Example: an Integer argument fits an int, Integer, Number or Object parameter. A Long
      // argument does not fit an int parameter, since no widening is done.
      if (args[i] != null && !box(types[i]).isInstance(args[i])) {
        return false;
      }
      // A null argument fits any reference parameter but no primitive one.
      if (args[i] == null && types[i].isPrimitive()) {
        return false;
      }
    }
    return true;
  }

  private static Class<?> box(Class<?> t) {
    if (!t.isPrimitive()) {
      return t;
    }
    if (t == int.class) {
      return Integer.class;
    } else if (t == long.class) {
      return Long.class;
    } else if (t == double.class) {
      return Double.class;
    } else if (t == float.class) {
      return Float.class;
    } else if (t == boolean.class) {
      return Boolean.class;
    } else if (t == short.class) {
      return Short.class;
    } else if (t == byte.class) {
      return Byte.class;
    }
    // char is the only primitive left after the seven checked above; void never appears as a
    // parameter type.
    return Character.class;
  }
}
