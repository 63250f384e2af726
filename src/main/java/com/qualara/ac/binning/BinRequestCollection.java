package com.qualara.ac.binning;

import com.qualara.ac.binning.i18n.Messages;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.json.JArray;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The bin requests of one binFields call, as its "binFields" array gives them.
 */
public class BinRequestCollection implements Iterable<BinRequest> {

    private final List<BinRequest> requests = new ArrayList<BinRequest>();

    /**
     * The requests of a JSON array of bin request objects.
     */
    public static BinRequestCollection createCollection(JArray binFields) {
        BinRequestCollection collection = new BinRequestCollection();
        // A null array gives an empty collection, which passes assertValid and adds no fields.
        if (binFields != null) {
            for (int i = 0; i < binFields.getSize(); i++) {
                collection.requests.add(BinRequest.fromJson(binFields.getObject(i)));
            }
        }
        return collection;
    }

    @Override
    public Iterator<BinRequest> iterator() {
        return requests.iterator();
    }

    /**
     * Whether some request has no bin definitions yet, so its bins must be found from summary statistics.
     */
    public boolean isMissingBinDefinition() {
        // An empty collection gives false.
        for (BinRequest request : requests) {
            if (request.getBinDefinitions() == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each request's input field is in the data model, and the request has bin definitions or settings.
     *
     * @throws BinSettingException otherwise
     */
    public void assertValid(DataModel dataModel) {
        for (BinRequest request : requests) {
            // A null data model fails on the first request. With no requests, nothing is checked.
            if (dataModel == null || dataModel.getFields().getField(request.getInputFieldName()) == null) {
                throw new BinSettingException(new LocMsg(Messages.INPUT_FIELD_NOT_FOUND, request.getInputFieldName()));
            }
            // Only presence is checked here. Bad values inside the settings fail later, when
            // bins() or discoverBins runs.
            if (request.getBinDefinitions() == null && request.getBinSettings() == null) {
                throw new BinSettingException(new LocMsg(Messages.MISSING_BIN_DEF_OR_BIN_METHOD, new Object[0]));
            }
        }
    }

    /**
     * The data model with each request's output field (the bin number, ordinal integer) appended.
     */
    public DataModel augmentDataModel(DataModel dataModel) {
        if (dataModel == null) {
            return null;
        }
        // One field per request, appended in request order.
        Field[] binFields = new Field[requests.size()];
        for (int i = 0; i < binFields.length; i++) {
            binFields[i] = new Field(requests.get(i).getOutputFieldName(), Measure.ORDINAL, Storage.INT, Role.INPUT);
        }
        return dataModel.withFields(binFields);
    }

    /**
     * The names of the requests' input fields.
     */
    public List<String> getInputFieldNames() {
        List<String> names = new ArrayList<String>();
        for (BinRequest request : requests) {
            // Several requests may bin the same input field. Its name is listed once, at its first
            // use.
            if (!names.contains(request.getInputFieldName())) {
                names.add(request.getInputFieldName());
            }
        }
        return names;
    }

    /**
     * The requests as the JSON object { "binFields": [...] } that the binning component reads.
     */
    public String toJsonString(boolean compact) {
        JsonWriter json = new JsonWriter(compact);
        json.openObject();
        json.field("binFields").openArray();
        for (BinRequest request : requests) {
            request.toJson(json);
        }
        json.closeArray();
        json.closeObject();
        return json.toString();
    }
}
