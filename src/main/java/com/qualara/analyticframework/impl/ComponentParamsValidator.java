/*
 * Checks a stream's parameters against a component's expected parameters and returns the merged
 * set along with any warnings. validateParams walks the expected parameters in order. For each one
 * it lets putDefaults fill in missing values, descending recursively through struct members and
 * list elements, and then checks the result with matchTypes. Stream parameters that no expected
 * parameter claimed are kept at the end with a warning. A type mismatch throws
 * ParamValidationException instead of adding a message, so the whole validation stops at the first
 * one.
 */
package com.qualara.analyticframework.impl;

import com.qualara.analyticframework.api.Message;
import com.qualara.analyticframework.api.MsgType;
import com.qualara.analyticframework.api.ParamsValidator;
import com.qualara.analyticframework.api.exceptions.ParamValidationException;
import com.qualara.analyticframework.api.parameters.ParamType;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.parameters.values.types.ListParamType;
import com.qualara.analyticframework.componentapi.expectedparams.AnyStructParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParamFunc;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ComponentParamsValidator implements ParamsValidator {

  @Override
  public ValidationResult validateParams(String id, Parameters streamParams, Parameters compParams) {
    Collection<Message> messages = new ArrayList<>();

    // With no expected parameters, the stream parameters are returned as they are and no warnings
    // are raised.
    if (compParams == null) {
      return new ValidationResult(streamParams, messages);
    }

    // The LinkedHashSet keeps the output order: expected parameters first, in declaration order,
    // then the unclaimed stream parameters. seen records every name the first loop has claimed.
    Set<Parameter> results = new LinkedHashSet<>();
    Set<String> seen = new HashSet<>();
    for (Parameter p : compParams) {
      String name = p.getName();
      Parameter up = streamParams.getParameter(name);

      // An ExpectParamFunc validates the stream value itself and skips both default filling and
      // type matching.
      if (p instanceof ExpectParamFunc) {
        ((ExpectParamFunc) p).validate(id, p.getName(), up);
        ParamValue dv = p.getValue();
        // When the stream omits the parameter, the expected value acts as the default; if there is
        // no default either, the parameter is left out of the results.
        if (up == null && dv != null) { // null and default value
          results.add(new Parameter(name, dv));
          seen.add(name);
        } else if (up != null) {
          results.add(up);
          seen.add(up.getName());
        }
        continue;
      } else if (p instanceof ExpectParam) {
        ExpectParam expectParam = (ExpectParam) p;
        expectParam.validate(id, p.getName(), up);
      }
      ParamValue expected = p.getValue();
      // A null result means an optional parameter the stream did not supply, so it is neither
      // added nor marked seen.
      Parameter withDefaults = (Parameter) putDefaults(id, p, up, messages);
      if (withDefaults != null) {
        ParamValue userValue = withDefaults.getValue();
        // Both the expected and the merged value are compared. If the types differ, an exception
        // is thrown and the rest of the parameters are not looked at.
        matchTypes(id, name, expected, userValue);
        results.add(new Parameter(name, userValue));
        seen.add(name);
      }
    }

    // Stream parameters no expected entry claimed are still passed on, with a WARN message for
    // each one.
    for (Parameter p : streamParams) {
      if (!seen.contains(p.getName())) {
        messages.add(createParamNotDefinedMsg(id, p.getName()));
        results.add(p);
      }
    }

    return new ValidationResult(new Parameters(results), messages);
  }


  /**
   * Returns the user value with the expected defaults merged in, recursing through Parameter
   * wrappers, struct members and list elements. For example, expected struct {a=1, b=2} and user
   * struct {a=5} give {a=5, b=2}. A null result means the caller should leave the entry out.
   */
  private ParamValue putDefaults(String id, ParamValue expected, ParamValue userValue,
    Collection<Message> messages) {
    // A nested ExpectParamFunc is validated and then dropped. Inside a struct, the user's member
    // of that name then reappears through the unclaimed-member loop.
    if (expected instanceof ExpectParamFunc) {
      ExpectParamFunc ep = (ExpectParamFunc) expected;
      ep.validate(id, ep.getName(), userValue);
      return null; // ignore it
    } else if (expected instanceof AnyStructParam) {
      return userValue;
    } else if (expected instanceof Parameter && ((Parameter) expected).getValue() != null) {
      Parameter uvParam = (Parameter) userValue;
      // This unwraps the user Parameter to its value, while uvParam keeps the wrapper so its name
      // can be reused below.
      userValue = (userValue instanceof Parameter) ? uvParam.getValue() : userValue;
      if (expected instanceof ExpectParam) {
        ExpectParam ep = (ExpectParam) expected;
        if (ep.isOptional() && userValue == null) {
          return null;
        }
      }
      Parameter expectedParam = (Parameter) expected;
      // When the user gave nothing, val is the expected default and the result takes the expected
      // name. Otherwise the result keeps the user's name.
      ParamValue val = putDefaults(id, expectedParam.getValue(), userValue, messages);
      return userValue == null
        ? new Parameter(expectedParam.getName(), val)
        : new Parameter(uvParam.getName(), val);
    } else if (expected instanceof StructParamValue && userValue instanceof StructParamValue) {
      List<Parameter> newUserParams = new ArrayList<Parameter>();
      StructParamValue expectedSpv = (StructParamValue) expected;
      StructParamValue userSpv = (StructParamValue) userValue;
      Set<String> seen = new HashSet<>();
      // Each expected member is merged with the user member of the same name. A member whose merge
      // yields null is not marked seen.
      for (Parameter p : expectedSpv) {
        String name = p.getName();
        Parameter up = userSpv.get(name);
        Parameter pd = (Parameter) putDefaults(id, p, up, messages);
        if (pd != null) {
          newUserParams.add(pd);
          seen.add(name);
        }
      }
      for (Parameter p : userSpv) {
        if (!seen.contains(p.getName())) {
          // if we have at least one parameter validated, print warning
          // otherwise, there might be a separate struc defined for the given stream
          if (!seen.isEmpty()) {
            messages.add(createParamNotDefinedMsg(id, p.getName()));
          }
          newUserParams.add(p);
        }
      }
      return new StructParamValue(newUserParams);
    } else if (expected instanceof ListParamValue && userValue instanceof ListParamValue) {
      ListParamValue expectedList = (ListParamValue) expected;
      ListParamValue userValueList = (ListParamValue) userValue;
      List<ParamValue> newList = new ArrayList<>();
      ParamValue ep = null;
      // Only the first element of the expected list is used, as a template applied to every user
      // element. For an empty expected list the user elements pass through unchanged, and the
      // result still takes the expected list's type.
      if (expectedList.hasValue()) {
        Iterator<ParamValue> iter = expectedList.iterator();
        ep = iter.next();
      }
      for (ParamValue userPV : userValueList) {
        ParamValue pd = userPV;
        if (ep != null) {
          pd = putDefaults(id, ep, userPV, messages);
        }
        newList.add(pd);
      }
      return new ListParamValue(newList, (ListParamType) expectedList.getType());
    } else if (expected != null && userValue == null) {
      return expected;
    } else if (expected != null && userValue != null && expected instanceof ExpectRealParam && userValue instanceof IntParamValue) {
      // convert
      return  new RealParamValue(new Double(((IntParamValue)userValue).getRawValue().longValue()));
    }

    return userValue;
  }


  /**
   * The top-level types must match first. For two lists, every element of each list is then
   * checked against that list's own member type.
   */
  private void matchTypes(String id, String paramName, ParamValue expected, ParamValue found) {
    ParamType expectedType = expected.getType();
    ParamType foundType = found.getType();

    if (!expectedType.match(foundType)) {
      throw new ParamValidationException(new LocMsg(Messages.AEQAF0002E, id, paramName, expectedType, foundType));
    }

    if (expected instanceof ListParamValue && found instanceof ListParamValue) {
      ListParamValue expectedList = (ListParamValue) expected;
      ListParamValue foundList = (ListParamValue) found;

      checkListIntegrity(id, paramName, expectedList);
      checkListIntegrity(id, paramName, foundList);
    }
  }


  /**
   * Throws on the first element whose type does not match the list's declared member type. An
   * empty list always passes.
   */
  private void checkListIntegrity(String id, String paramName, ListParamValue list) {
    ListParamType listType = (ListParamType) list.getType();
    ParamType membersType = listType.getListType();
    for (ParamValue paramValue : list) {
      ParamType valueType = paramValue.getType();
      if ((listType != null) && !membersType.match(valueType)) {
        throw new ParamValidationException(new LocMsg(Messages.AEQAF0002E, id, paramName, membersType, valueType));
      }
    }
  }


  /**
   * Builds a WARN-level message. Its localized text is created each time getLocMsg is called.
   */
  private Message createParamNotDefinedMsg(final String id, final String paramName) {

    return new Message() {
      @Override
      public MsgType getMsgType() {
        return MsgType.WARN;
      }

      @Override
      public LocMsg getLocMsg() {
        return new LocMsg(Messages.AEQAF0151E, paramName, id);
      }
    };
  }

}
