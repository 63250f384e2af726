package com.qualara.ac.stc.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.stc.estimation.EstimationIteration;
import com.qualara.ac.stc.estimation.STCLocationStatistics;
import com.qualara.ac.stc.settings.STCSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.json.JsonWriter;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;

/**
 * Helper class to export model result to JSON.
 *
 */
public class JSONModelWriter {
    /**
     * Write the model result as JSON to the given stream. 
     * 
     * @param os            - the OutputStream to write to json string
     * @param locations     - locations of the model
     * @param iteration     - an EstimationIteration object
     * @param settings      - input settings
     * @param parameters    - output parameters
     */
    public static void writeModelResultToJson(OutputStream os, STLocations locations, EstimationIteration iteration, STCSettings settings, Parameters parameters) {
        OutputStreamWriter writer = null;
        // Holds one counter per configured cluster; a zJ longer than the cluster number would
        // overrun it at the fallToCluster increment.
        int[] fallToCluster = new int[settings.getClusterNumber()];
        Map<Integer, STCLocationStatistics> locationInfos = iteration.getLocationInfos();
        // Sized from the map, while the loop below runs over locations.getNLocations(), so the two
        // counts must agree.
        int[] clusterAssigned = new int[locationInfos.size()];
        try {
            writer = new OutputStreamWriter(os, "UTF-8");
            /*
             * Create the json object 
             */
            JsonWriter jsonWriter = new JsonWriter(writer, false);
            jsonWriter.openObject();
            //theta
            jsonWriter.field(STCStatXMLTags.VAL_THETA);
            jsonWriter.value(iteration.getTheta());
            
            //logLikelihood
            jsonWriter.field(STCStatXMLTags.VAL_LOGLIKELIHOOD);
            jsonWriter.value(iteration.getLoglikeValue());
            
            /*
             * Locations with related probability. 
             * [[Option1,Option2,...],[Option1,Option2,...],...]
             */
            int row = 0;
            jsonWriter.field(STCStatXMLTags.VAL_PROBABILITY); 
            row = 0; // init
            jsonWriter.openArray();
            for (int l = 0; l < locations.getNLocations(); l++) {
                // Looks the statistics up by location index, so the map keys must be 0..n-1.
                STCLocationStatistics stats = locationInfos.get(l);
                double[] zJ = stats.getzJ();
                int max = 0;
                double maxVal = 0.0d;
                jsonWriter.openArray();
                for (int i = 0; i < zJ.length; i++) {
                    // A strict comparison keeps the first index on ties, and an all-zero or
                    // all-negative zJ leaves the location in cluster 0.
                    if (maxVal < zJ[i]) {
                        /*
                         * The maximum value is the 'assigned' cluster.
                         */
                        maxVal = zJ[i];
                        max = i;
                    }
                    jsonWriter.value(zJ[i]);
                }
                jsonWriter.closeArray();
                /*
                 * Increase the count when there is an entry fall into the cluster. By doing this, we can count how many locations fall into current cluster.
                 */
                fallToCluster[max]++;
                // row always equals l here, so entries follow location order.
                clusterAssigned[row] = max;
                row++;
            }
            jsonWriter.closeArray();
            
          //clusterAssigned
            jsonWriter.field(STCStatXMLTags.VAL_CLUSTER_ASSIGEND);
            jsonWriter.openArray();
            for(int clusterNo:clusterAssigned){
                jsonWriter.value(clusterNo);
            }
            jsonWriter.closeArray();
            
            //fallIntoCluster
            jsonWriter.field(STCStatXMLTags.VAL_FALL_INTO_CLUSTER);
            jsonWriter.openArray();
            for (int count : fallToCluster) {
                jsonWriter.value(count);
            }
            jsonWriter.closeArray();
            
            //betas
            List<double[]> betaList = iteration.getBetas();
            jsonWriter.field(STCStatXMLTags.VAL_BETAS);
            jsonWriter.openArray();
            for (double[] betas : betaList) {
                jsonWriter.openArray();
                for (double beta : betas) {
                    jsonWriter.value(beta);
                }
                jsonWriter.closeArray();             
            }
            jsonWriter.closeArray();
            jsonWriter.closeObject();
            // Closing the writer also closes the caller's stream. On failure the writer is left
            // open and the cause is dropped from the thrown ACException.
            writer.close();
        } catch (Exception e) {
            throw new ACException(ACMessages.JSON_EXPORT_ERROR);
        }
    }
}
