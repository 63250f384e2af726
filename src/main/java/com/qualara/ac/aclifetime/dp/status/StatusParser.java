/*
 * Turns the "definedStatus" parameter struct into a map of exact status values and a TreeMap of
 * numeric ranges, then builds the status classifier from them. readDefinedStatus fills both
 * caller-owned maps by walking each status type through readParameter into parseRange or
 * parsePoints; createDefinedStatus is then called on the same maps. Each new point or range
 * endpoint is checked against entries already stored, and createDefinedStatus re-checks every
 * point against the final ranges, so a clash is caught whichever of the two was defined first.
 */
package com.qualara.ac.aclifetime.dp.status;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.aclifetime.i18n.DPMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;

import java.util.Map;
import java.util.TreeMap;

public class StatusParser
{
    /**
     * Chooses the implementation from what was read: no ranges and no points gives the shared
     * EmptyStatus, points only gives PointsStatus, and any range gives NumericMixStatus, which
     * receives the points as well.
     */
    public static DefinedStatus createDefinedStatus(Map<DataVal, StatusType> pointsMap, TreeMap < DefinedRange, StatusType > rangeMap)
    {
        DefinedStatus result = EmptyStatus.emptyStatus;
        if(rangeMap.size() != 0)   // the interval mode
        {
            // A point read before a later range was only checked against the ranges stored at that
            // moment, so each point is probed again here as a zero-width range against the
            // complete rangeMap.
            for(Map.Entry<DataVal, StatusType> entry : pointsMap.entrySet())
            {
                DataVal key = entry.getKey();
                DefinedRange valueNode = new DefinedRange(key, key, StatusType.None);
                if(rangeMap.containsKey(valueNode))
                    throw new ACException(DPMessages.DUPLICATED_VALUE, key.toString(), "points", entry.getValue().name());
            }

            result = new NumericMixStatus(pointsMap, rangeMap);
        }
        else if(pointsMap.size() != 0)
            result = new PointsStatus(pointsMap);

        return result;
    }


    /**
     * Fills the caller's pointsMap and rangeMap in place, so any entries already in them take part
     * in the duplicate checks.
     */
    public static void readDefinedStatus(Parameters parameters, Map<DataVal, StatusType> pointsMap, TreeMap < DefinedRange, StatusType > rangeMap,
                                               VarList varList, DPSettings settings)
    {
        int statusFieldIndex = settings.getStatusFieldIndex();
        int endFieldIndex = settings.getEndFieldIndex();
        settings.getDefaultType();

        StructParamValue structParamValue = null;
        // An ACException from the lookup ends reading with both maps untouched; only when there is
        // also neither a status field nor an end field (index -1) does the default type become
        // Failure.
        try
        {
            structParamValue = DPUtils.getStructParameterValue(parameters, "definedStatus");
        }
        catch (ACException e)
        {
            // no status definition and no status or end field: every record counts as a failure
            if(statusFieldIndex == -1 && endFieldIndex == -1)
                settings.setDefaultType(StatusType.Failure);
            return;
        }
        for (Parameter parameter : structParamValue)
        {
            String name = parameter.getName();
            // Each child name must map to a StatusType other than None, otherwise
            // UNSUPPORT_SETTING is thrown.
            StatusType type = StatusType.fromString(name);
            if(type == null || type == StatusType.None)
                throw new ACException(DPMessages.UNSUPPORT_SETTING, name, "definedStatus");
            readParameter(parameter, type, pointsMap, rangeMap, varList, statusFieldIndex);
        }
    }

    private static void readParameter(Parameter parentParamater, StatusType type, Map<DataVal, StatusType> pointsMap, TreeMap < DefinedRange, StatusType > rangeMap, VarList varList, int statusFieldIndex)
    {
        if(!parentParamater.hasValue())
            throw new ACException(DPMessages.MISSING_DEFINITION_IN, type.toString(), "definedStatus");

        ParamValue paramValue = parentParamater.getValue();
        // The type's value has to be a struct whose children are "range" or "points", matched
        // ignoring case; several of each may appear and each adds entries.
        if(!(paramValue instanceof StructParamValue))  // range or points
            throw new ACException(DPMessages.UNSUPPORT_SETTING, paramValue.toString(), type.toString());

        StructParamValue structValue = (StructParamValue) parentParamater.getValueAs(StructParamValue.class);
        for (Parameter parameter : structValue)
        {
            String name = parameter.getName();
            if (name.equalsIgnoreCase("range"))
                parseRange(parameter, rangeMap, pointsMap, type);
            else if (name.equalsIgnoreCase("points"))
            {
                if (statusFieldIndex != -1)     // if points specified in procedure while no status field, ignore it
                    parsePoints(parameter, rangeMap, pointsMap, type, varList, statusFieldIndex);
            }
            else
                throw new ACException(DPMessages.UNSUPPORT_SETTING, name, type.name());

        }
    }

    private static void parseRange(Parameter parentParamater, TreeMap < DefinedRange, StatusType > rangeMap, Map<DataVal, StatusType> pointsMap, StatusType type)
    {
        // Bounds left out stay open: a range with only from 3 becomes [3, Double.MAX_VALUE], and
        // one with neither spans -Double.MAX_VALUE to Double.MAX_VALUE.
        Double min = -Double.MAX_VALUE;
        Double max = Double.MAX_VALUE;
        StructParamValue paramValue = (StructParamValue) parentParamater.getValueAs(StructParamValue.class);
        for (Parameter parameter : paramValue)
        {
            String name = parameter.getName();
            if (name.equalsIgnoreCase("from"))
            {
                min = DPUtils.getDoubleFromParameter(parameter, false, "from", type.name());
            }
            else if (name.equalsIgnoreCase("to"))
            {
                max = DPUtils.getDoubleFromParameter(parameter, false, "to", type.name());
            }
            else
                throw new ACException(DPMessages.UNSUPPORT_SETTING, name, type.name());
        }
        // Equal bounds are accepted, so from 2 to 2 stores a single-value range, while from 5 to 2
        // throws NEED_GREATER_THAN.
        if(max < min)
               throw new ACException(DPMessages.NEED_GREATER_THAN, "to", "from");
        setRangeMap(type, min, max, rangeMap, pointsMap);
    }

    private static void parsePoints(Parameter parentParamater, TreeMap < DefinedRange, StatusType > rangeMap, Map<DataVal, StatusType> pointsMap, StatusType type, VarList varList, int statusFieldIndex)
    {
        if (!parentParamater.hasValue())
            throw new ACException(DPMessages.EMPTY_VALUE, type.name());
        ListParamValue listParamVal = (ListParamValue) parentParamater.getValueAs(ListParamValue.class);
        for(ParamValue paramVal: listParamVal)
        {
            // Each list entry is converted using the variable list and status field index, then
            // checked against all stored points and ranges before being keyed as a RealVal.
            Double value = DPUtils.getDoubleFromValue(paramVal, false, "points", type.toString(), varList, statusFieldIndex);
            checkDuplicateValue(rangeMap, pointsMap, value, "points", type.name());
            pointsMap.put(new RealVal(value.doubleValue()), type);
        }
    }

    private static void setRangeMap(StatusType type, Double minValue, Double maxValue, TreeMap < DefinedRange, StatusType > rangeMap, Map<DataVal, StatusType> pointsMap)
    {
        Double max = Double.MIN_VALUE;
        Double min = Double.MAX_VALUE;
        max = maxValue;
        min = minValue;
        // Only the two endpoints are probed, each as a zero-width range, so a clash with stored
        // ranges or points is found through these probes and DefinedRange's ordering in the
        // TreeMap.
        checkDuplicateValue(rangeMap, pointsMap, min, "range", type.name());
        checkDuplicateValue(rangeMap, pointsMap, max, "range", type.name());
        rangeMap.put(new DefinedRange(new RealVal(min.doubleValue()), new RealVal(max.doubleValue()), type), type);
    }

    /**
     * Throws DUPLICATED_VALUE, naming the value, the kind being added and its status type, when
     * the value is matched by a stored range under the TreeMap's ordering or equals a stored point
     * key.
     */
    private static void checkDuplicateValue(TreeMap < DefinedRange, StatusType > rangeMap, Map<DataVal, StatusType> pointsMap, Double value, String paramName, String parentParam)
    {
        DataVal data = new RealVal(value.doubleValue());
        DefinedRange valueNode = new DefinedRange(data, data, StatusType.None);
        if(rangeMap.containsKey(valueNode))
            throw new ACException(DPMessages.DUPLICATED_VALUE, value.toString(), paramName, parentParam);
        if(pointsMap.containsKey(data))
            throw new ACException(DPMessages.DUPLICATED_VALUE, value.toString(), paramName, parentParam);
    }
}
