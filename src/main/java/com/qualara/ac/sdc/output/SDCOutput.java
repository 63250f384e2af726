/*
 * Exports the merged subfield names as one JSON entry in a new container and appends that
 * container to the caller's output list. It builds a container marked with the JSON mime type,
 * opens it and creates one entry. Into that entry it writes an object whose single key maps to an
 * object of list fields, each holding an array of variable names looked up by index in varList.
 * SCA groups are written before CAT groups. Errors thrown while writing are wrapped in
 * ACException, and the container is added to outputContainers only after writing and closing
 * succeed.
 */
package com.qualara.ac.sdc.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class SDCOutput {

    public static void export(
            ContainerService containerService,
            VarList varList,
            MergedFieldsResult mfResult,
            List<ReadableContainer> outputContainers) {
        // construct JSON output content using JSON writer
        MetaData meta = new MetaData(new Tuple2<String, String>(
                "mime-type", MimeType.APPLICATION_JSON.getMimeType()));
        WritableContainer writableContainer =
                containerService.buildContainer(SDCOutputConstants.DC_CONTAINER_NAME,
                        meta);
        // The container must be open before createEntry; errors from building, opening or creating
        // the entry are thrown before the try, so they are not wrapped.
        writableContainer.open();
        // Output json file
        OutputStream os = writableContainer.createEntry(new ContainerEntry(SDCOutputConstants.DC_OUTPUT_JSON, meta));
        try {
            // Names are encoded as UTF-8 bytes in the entry stream.
            Writer writer = new OutputStreamWriter(os, "UTF-8");
            JsonWriter jsonWriter = new JsonWriter(writer, false);

            // output subfields of each list field
            jsonWriter.openObject();

            // Shape example with one SCA group and two CAT groups: {"subFieldsForEachListField":
            // {"conListField": ["a","b"], "catListField_0": ["c"], "catListField_1": ["d","e"]}}.
            jsonWriter.field(SDCOutputConstants.DC_SUBFIELDS_FOR_EACH_LIST_FIELD);
            jsonWriter.openObject();

            List<List<Integer>> scaIndexList = mfResult.getScaIndexList();
            List<List<Integer>> catIndexList = mfResult.getCatIndexList();
            // output SCA subfield names
            if (scaIndexList.size() > 0) {
                for (int i = 0; i < scaIndexList.size(); i++) {
                    List<Integer> scaList = scaIndexList.get(i);
                    List<String> scaNameList = new ArrayList<String> (scaList.size());
                    for (Integer index : scaList) {
                        // Each stored index is resolved to its variable name in varList, in the
                        // order the indices are stored.
                        String name = varList.getVar(index).getName();
                        scaNameList.add(name);
                    }

                    // The index suffix is added only when there are several groups: two groups
                    // give conListField_0 and conListField_1, while a single group gives plain
                    // conListField.
                    if (scaIndexList.size() > 1) {
                        jsonWriter.field(SDCOutputConstants.DC_CON_LIST_FIELD + "_" + i);
                    }
                    else {
                        jsonWriter.field(SDCOutputConstants.DC_CON_LIST_FIELD);
                    }
                    jsonWriter.openArray();
                    for (String s : scaNameList) {
                        jsonWriter.value(s);
                    }
                    jsonWriter.closeArray();
                }
            }
            // output CAT subfield names
            if (catIndexList.size() > 0) {
                for (int i = 0; i < catIndexList.size(); i++) {
                    List<Integer> nomList = catIndexList.get(i);
                    List<String> nomNameList = new ArrayList<String>(nomList.size());
                    for (Integer index : nomList) {
                        String name = varList.getVar(index).getName();
                        nomNameList.add(name);
                    }

                    // Same naming rule as for SCA groups, with the catListField key.
                    if (catIndexList.size() > 1) {
                        jsonWriter.field(SDCOutputConstants.DC_CAT_LIST_FIELD + "_" + i);
                    }
                    else {
                        jsonWriter.field(SDCOutputConstants.DC_CAT_LIST_FIELD);
                    }
                    jsonWriter.openArray();
                    for (String s : nomNameList) {
                        jsonWriter.value(s);
                    }
                    jsonWriter.closeArray();
                }
            }

            // Closes the subfields object; the next close ends the top-level object.
            jsonWriter.closeObject();

            jsonWriter.closeObject();

            // Flushing pushes any buffered characters into the entry stream before the writer and
            // its stream are closed.
            writer.flush();
            writer.close();

            // The container is closed only after the writer, so the entry is complete when the
            // container is finished.
            writableContainer.close();
        }
        catch (Exception e) {
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }

        // Reached only when no exception was thrown above.
        outputContainers.add(writableContainer.asReadableContainer());

    }
}
