package com.qualara.ae.restcoordinatesystemapi.executors;

import com.qualara.ae.client.meta.CoordinateSystem;
import com.qualara.ae.client.meta.RecommendedProjectCoordinateSystem;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Tuple2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base class for request executors.
 *
 */
abstract class GetCoordinateSystems implements DefaultRequestExecutor {
    
    /**
     * Convert the list of CoordinateSystem objects to json.
     *
     * @param data {@link List} of {@link CoordinateSystem} objects.
     * @return A {@link JsonResponse} object.
     *
     * @throws Exception if any error occurred during conversion.
     */
    protected JsonResponse getCoordinateSystems(List<CoordinateSystem> data) throws Exception {
        // The shared JSON helpers build the response text and return it with status 200. Callers
        // turn failures into error responses, so these helpers throw instead of catching.
        JsonWriter writer = new JsonWriter(true);
        writer.openArray();
        // Each entry becomes an object with the fields wkid, name, wkt, isProjection and a nested
        // unit; an empty list gives "[]".
        for (CoordinateSystem cs : data) {
            writer.openObject();
            writer.field("wkid", cs.getWellKnownId());
            writer.field("name", cs.getName());
            writer.field("wkt", cs.getWellKnownText());
            writer.field("isProjection", cs.isProjection());
            // Unit is read twice, so every coordinate system must have a non-null unit.
            writer.field("unit").openObject();
                writer.field("display", cs.getUnit().getDisplay());
                writer.field("value", cs.getUnit().getValue());
            writer.closeObject();
            writer.closeObject();
        }
        writer.closeArray();
        return new JsonResponse(200, writer.toString());
    }
    
    /**
     * Convert the CoordinateSystem object to json.
     *
     * @param cs {@link CoordinateSystem} object.
     * @return A {@link JsonResponse} object.
     * @throws Exception if any error occurred during conversion.
     */
    protected JsonResponse getSingleCoordinateSystem(CoordinateSystem cs) throws Exception {
        
        JsonWriter writer = new JsonWriter(true);
        writer.openObject();
        
        // A null coordinate system still gives a valid body, "{}", with status 200.
        if ( cs != null ) {
            
            writer.field("wkid", cs.getWellKnownId());
            writer.field("name", cs.getName());
            writer.field("wkt", cs.getWellKnownText());
            writer.field("isProjection", cs.isProjection());
            writer.field("unit").openObject();
                writer.field("display", cs.getUnit().getDisplay());
                writer.field("value", cs.getUnit().getValue());
            writer.closeObject();
            
        }
        
        writer.closeObject();
        
        return new JsonResponse(200, writer.toString());
        
    }
    
    /**
     * Convert the Map of recommend project CoordinateSystem objects to json.
     *
     * @param data {@link Map} of list of {@link RecommendedProjectCoordinateSystem}
     * @return A {@link JsonResponse} object.
     *
     * @throws Exception if any error occurred during conversion.
     */
    protected JsonResponse getRecommendPCSs(Map<String, List<RecommendedProjectCoordinateSystem>> data) throws Exception {
        JsonWriter writer = new JsonWriter(true);
        writer.openArray();
        // The outer array follows the map's iteration order, so the order in the response is
        // whatever the map type gives.
        Iterator<Map.Entry<String, List<RecommendedProjectCoordinateSystem>>> iter =  data.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry<String, List<RecommendedProjectCoordinateSystem>> entry =  iter.next();
            List<RecommendedProjectCoordinateSystem> pcsList = entry.getValue();
            String inputWkid = entry.getKey();
            
            writer.openObject();
            // The key is written as a string, even when it holds a numeric WKID.
            writer.field("inputWKID", inputWkid);
            
            writer.field("PCS").openArray();
            for (RecommendedProjectCoordinateSystem cs : pcsList) {
                writer.openObject();
                writer.field("wkid", cs.getWellKnownId());
                writer.field("name", cs.getName());
                
                writer.field("transMethods").openArray();
                // Each tuple becomes an object in the order (name, direction); an empty list gives
                // an empty "transMethods" array.
                for (Tuple2<String, String> methods : cs.getTransformMethods()) {
                    writer.openObject();
                    writer.field("name", (String) methods._1());
                    writer.field("direction", (String) methods._2());
                    writer.closeObject();
                }
                writer.closeArray();
                
                writer.closeObject();
            }
            writer.closeArray();
            
            writer.closeObject();
        }
        writer.closeArray();
        return new JsonResponse(200, writer.toString());
    }

}
