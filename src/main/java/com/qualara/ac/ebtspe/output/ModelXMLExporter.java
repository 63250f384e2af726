/*
 * Serializes a finished model from OutputStats into one XML document. A root element holds Fields,
 * EventType, EventValues, TimeInterval, Patterns and HorizontalSupport, in that order. export
 * stores the writer in xmlWriter, which every private write method uses, so those methods only
 * work during an export call. The writer is closed at the end, and any XMLStreamException is
 * rethrown as an ACException carrying the XML export message.
 */
package com.qualara.ac.ebtspe.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.ebtspe.algorithm.DiscreteRule;
import com.qualara.ac.ebtspe.algorithm.Pattern;
import com.qualara.ac.ebtspe.setting.Setting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class ModelXMLExporter implements XMLExporter
{

    /**
     * Set by export and shared by every write method.
     */
    private XMLStreamWriter xmlWriter = null;
    private OutputStats outputStats = null;
    private VarList varList = null;
    private Setting setting = null;

    /**
     * The variable list and setting are taken from the stats once and used for variable lookups
     * throughout the export.
     */
    public ModelXMLExporter(OutputStats outStats)
    {
        this.outputStats = outStats;
        this.varList = outStats.getVarList();
        this.setting = outStats.getSetting();
    }

    public void export(XMLStreamWriter writer)
    {
        try
        {
            xmlWriter = writer;
            xmlWriter.writeStartDocument();

            xmlWriter.writeStartElement(EBTSXMLTags.ELE_EVENTBASEDTIMESERIESPATTERNEXPLORATION);
            writeFields();
            writeEventType();
            writeEventValues();
            writeTimeInterval();

            writePatterns();
            writeHSupport();
            xmlWriter.writeEndElement();
            xmlWriter.writeEndDocument();
            // Under the StAX contract, closing the writer does not close the underlying output
            // stream, which stays with the caller.
            xmlWriter.close();
        }
        catch (XMLStreamException e)
        {
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }

    }

    private void writeFields() throws XMLStreamException
    {

        xmlWriter.writeStartElement(EBTSXMLTags.ELE_Fields);

        // Each attribute gives the name of the variable playing that role, looked up by index in
        // the variable list. The value attribute appears only when an event value field is
        // configured.
        XMLHelper
                .writeAttributeIfNotEmpty(xmlWriter, EBTSXMLTags.ATT_TYPE, varList.getVar(setting.getEventTypeVarIdx()).getName());
        if (setting.hasEventValueField())
        {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, EBTSXMLTags.ATT_VALUE, varList.getVar(setting.getEventValueVarIdx())
                    .getName());
        }
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, EBTSXMLTags.ATT_TIME, varList.getVar(setting.getEventTimeVarIdx()).getName());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, EBTSXMLTags.ATT_ID, varList.getVar(setting.getEntityIDVarIdx()).getName());

        xmlWriter.writeEndElement();
    }

    private void writeTimeInterval() throws XMLStreamException
    {
        xmlWriter.writeStartElement(EBTSXMLTags.ELE_TimeInterval);

        // The time rule's category count gives both the size and the IDs 0 to size-1, written next
        // to its cut points; for example, 4 categories produce IDs 0, 1, 2, 3.
        int ti_num = outputStats.getTimeDiscreteRule().getNumberOfCats();
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "size", ti_num);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "transformation", outputStats.getTransMethod().toString());
        
        int[] ids = new int[ti_num];
        for (int i = 0; i < ti_num; i++)
        {
            ids[i] = i;
        }
        xmlWriter.writeStartElement(EBTSXMLTags.ELE_ID);
        XMLHelper.writeArrayElement(xmlWriter, ids);
        xmlWriter.writeEndElement();

        xmlWriter.writeStartElement(EBTSXMLTags.ELE_CutPoints);
        XMLHelper.writeArrayElement(xmlWriter, outputStats.getTimeDiscreteRule().getCutPoint());
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
    }

    private void writeHSupport() throws XMLStreamException
    {
        xmlWriter.writeStartElement(EBTSXMLTags.ELE_HorizontalSupport);

        // Entity codes are copied and sorted, so entities appear in ascending code order; each is
        // written in decoded form.
        List<Integer> ent_ids = new ArrayList<Integer>(outputStats.getHorSupport().getEntityID());
        Collections.sort(ent_ids);
        Encoder ent = varList.getVar(setting.getEntityIDVarIdx()).getEncoder();
        for (int i : ent_ids)
        {
            xmlWriter.writeStartElement(EBTSXMLTags.ELE_Entity);
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, EBTSXMLTags.ATT_ID, ent.decode(i));
            int num_sup = outputStats.getHorSupport().getSupport(i).size();

            // Pattern IDs and support counts are written as two parallel arrays filled in one pass
            // over the same map, so position i in one matches position i in the other. Their order
            // is the map's iteration order.
            int[] pat_ids = new int[num_sup];
            int[] pat_sups = new int[num_sup];
            int j = 0;
            for (Map.Entry<Integer, Integer> oneSup : outputStats.getHorSupport().getSupport(i).entrySet())
            {
                pat_ids[j] = oneSup.getKey();
                pat_sups[j++] = oneSup.getValue();
            }
            XMLHelper.writeArrayElement(xmlWriter, pat_ids);
            XMLHelper.writeArrayElement(xmlWriter, pat_sups);

            xmlWriter.writeEndElement();
        }
        xmlWriter.writeEndElement();
    }

    private void writePatterns() throws XMLStreamException
    {
        xmlWriter.writeStartElement(EBTSXMLTags.ELE_Patterns);
        Map<Integer,Pattern> allPats = outputStats.getAllPatterns();
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "size", allPats.size());
        
        // Patterns are written in ascending ID order; onePat is reused and cleared for each one.
        List<Integer> ids = new ArrayList<Integer>(allPats.keySet());
        Collections.sort(ids);
        List<Integer> onePat = new ArrayList<Integer>();
        for (int oneID : ids)
        {
            Pattern one = allPats.get(oneID);
            xmlWriter.writeStartElement(EBTSXMLTags.ELE_Pattern);
            int id = one.getID();
            double vsup = one.getVerticalSupport();
            double conf = one.getConfidence();
            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "id", id);
            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "vsupport", vsup);
            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "confidence", conf);

            onePat.clear();
            addOnePattern(one, onePat);
            // Walks from the pattern up through its parents to the root, so onePat holds the items
            // leaf-first.
            while (one.getParent() != null)
            {
                one = one.getParent();
                addOnePattern(one, onePat);
            }
            // Reversing gives root-first order. For example, a root with type 3 and a child with
            // type 5 and interval 1 collect as [5, 1, 3] and are written as [3, 1, 5].
            int[] onePat_rev = new int[onePat.size()];

            int ind = onePat.size() - 1;
            for (int oneItem : onePat)
            {
                onePat_rev[ind--] = oneItem;
            }

            XMLHelper.writeArrayElement(xmlWriter, onePat_rev);

            xmlWriter.writeEndElement();
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Appends one node's value, type and interval in that order, skipping negative fields as
     * absent. After the reversal in writePatterns, each node reads interval, type, value.
     */
    private void addOnePattern(Pattern one, List<Integer> onePat)
    {
        if (one.getEventValue() >= 0)
        {
            onePat.add(one.getEventValue());
        }
        if (one.getEventType() >= 0)
        {
            onePat.add(one.getEventType());
        }
        if (one.getTimeInterval() >= 0)
        {
            onePat.add(one.getTimeInterval());
        }
    }

    private void writeEventValues() throws XMLStreamException
    {
        if (outputStats.getSetting().hasEventValueField())
        {
            xmlWriter.writeStartElement(EBTSXMLTags.ELE_EventValues);
            // A categorical value field gets one EventValue element listing every category code
            // with its decoded text. A continuous one gets one element per event type, with its
            // rule's category IDs and cut points.
            if (varList.getVar(setting.getEventValueVarIdx()).isCategorical())
            {
                xmlWriter.writeStartElement(EBTSXMLTags.ELE_EventValue);
                int ev_num = varList.getVar(setting.getEventValueVarIdx()).getEncoder().getNumOfCategories();
                XMLHelper.writeAttributeIfNotMissing(xmlWriter, "size", ev_num);

                int[] ids = new int[ev_num];
                String[] vals = new String[ev_num];
                for (int i = 0; i < ev_num; i++)
                {
                    ids[i] = i;
                    vals[i] = varList.getVar(setting.getEventValueVarIdx()).getEncoder().decode(i).toString();
                }
                xmlWriter.writeStartElement(EBTSXMLTags.ELE_ID);
                XMLHelper.writeArrayElement(xmlWriter, ids);
                xmlWriter.writeEndElement();

                xmlWriter.writeStartElement(EBTSXMLTags.ELE_Values);
                XMLHelper.writeArrayElement(xmlWriter, vals);
                xmlWriter.writeEndElement();

                xmlWriter.writeEndElement();
            }
            else
            {
                for (Map.Entry<Integer, DiscreteRule> one : outputStats.getValueDiscreteRules().entrySet())
                {
                    xmlWriter.writeStartElement(EBTSXMLTags.ELE_EventValue);
                    // The encoded event type is written as an attribute so that each value rule
                    // can be matched to its type.
                    XMLHelper.writeAttributeIfNotMissing(xmlWriter, EBTSXMLTags.ATT_eventTypeID, one.getKey().intValue());
                    XMLHelper.writeAttributeIfNotMissing(xmlWriter, "size", one.getValue().getNumberOfCats());

                    int[] ids = new int[one.getValue().getNumberOfCats()];
                    
                    for (int i = 0; i < ids.length; i++)
                    {
                        ids[i] = i;
                    }
                    xmlWriter.writeStartElement(EBTSXMLTags.ELE_ID);
                    XMLHelper.writeArrayElement(xmlWriter, ids);
                    xmlWriter.writeEndElement();

                    xmlWriter.writeStartElement(EBTSXMLTags.ELE_CutPoints);
                    XMLHelper.writeArrayElement(xmlWriter, one.getValue().getCutPoint());
                    xmlWriter.writeEndElement();

                    xmlWriter.writeEndElement();
                }
            }
            xmlWriter.writeEndElement();
        }
    }

    private void writeEventType() throws XMLStreamException
    {

        xmlWriter.writeStartElement(EBTSXMLTags.ELE_EventType);

        int[] ids = null;
        String[] vals = null;
        int et_num;
        // With a continuous event value and value rules present, only event types that have a rule
        // are listed, sorted by code. Otherwise every category of the event type encoder is listed
        // in code order.
        if (outputStats.getSetting().hasEventValueField() && outputStats.getValueDiscreteRules() != null && varList
                .getVar(setting.getEventValueVarIdx()).isContinuous()
                )
        {
            List<Integer> typeEncode = new ArrayList<Integer>(outputStats.getValueDiscreteRules().keySet());
            et_num = typeEncode.size();
            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "size", et_num);

            ids = new int[et_num];
            vals = new String[et_num];
            Collections.sort(typeEncode);
            int ind = 0;
            for (int i : typeEncode)
            {
                ids[ind] = i;
                vals[ind++] = varList.getVar(setting.getEventTypeVarIdx()).getEncoder().decode(i).toString();
            }
        }
        else
        {
            et_num = varList.getVar(setting.getEventTypeVarIdx()).getEncoder().getNumOfCategories();
            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "size", et_num);

            ids = new int[et_num];
            vals = new String[et_num];
            for (int i = 0; i < et_num; i++)
            {
                ids[i] = i;
                vals[i] = varList.getVar(setting.getEventTypeVarIdx()).getEncoder().decode(i).toString();
            }
        }
        
        // IDs and Values are parallel arrays: the i-th ID is the code whose decoded text is the
        // i-th value.
        xmlWriter.writeStartElement(EBTSXMLTags.ELE_ID);
        XMLHelper.writeArrayElement(xmlWriter, ids);
        xmlWriter.writeEndElement();

        xmlWriter.writeStartElement(EBTSXMLTags.ELE_Values);
        XMLHelper.writeArrayElement(xmlWriter, vals);
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
    }
}
