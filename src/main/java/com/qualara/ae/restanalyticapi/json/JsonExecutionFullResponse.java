/*
 * Serializes an execution status as a JSON object with a nested status object, either as the body
 * of an HTTP 200 response or into a writer the caller supplies. The constructor and makeJson go
 * through writeJson. writeExtendedJson writes a similar layout for the extended status, with
 * consumer and user first. The end time is derived from the start time plus the elapsed time. A
 * canceled execution is flagged as canceled; otherwise a percent is given.
 */
package com.qualara.ae.restanalyticapi.json;

import com.qualara.ae.client.meta.ExecutionResult;
import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.meta.ExtendedExecutionStatus;
import com.qualara.ae.client.meta.Progress;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.json.JsonWriter;

public class JsonExecutionFullResponse extends JsonResponse {

    public JsonExecutionFullResponse(ExecutionStatus eStatus) {
        super(200, makeJson(eStatus));
    }

    /**
     * Uses a fresh writer on each call and returns its text; writeJson can instead append to a
     * document the caller is building.
     */
    public static String makeJson(ExecutionStatus eStatus) {
        JsonWriter writer = new JsonWriter(true);
        writeJson(writer, eStatus);
        return writer.toString();
    }

    public static void writeJson(JsonWriter writer, ExecutionStatus eStatus) {

        // A null status still yields a well-formed document: an object holding an empty status
        // object.
        writer.openObject();
            writer.field("status")
                .openObject();

            if (eStatus != null) {

         		if(eStatus.getStatusCode() != null)
         			writer.field("code", eStatus.getStatusCode().getCode());
         		writer.field("executionId", eStatus.getExecutionId());
                writer.field("startTime", eStatus.getStartTime());
        		// For example, a start of 1000 and an elapsed time of 250 give an end time of
        		// 1250.
        		writer.field("endTime", eStatus.getStartTime() + eStatus.getElapsedTime());
                writer.field("description", eStatus.getDescription());
                writer.field("project", eStatus.getProject());
         		ExecutionResults results = eStatus.getResult();
         		// Results are written by location only, with no name field.
         		if(results != null) {
                    writer.field("results");
         			writer.openArray();
         			for (ExecutionResult result: results) {
                        writer.openObject();
                        writer.field("uri", result.getLocation());
                        writer.closeObject();
         			}
         			writer.closeArray();
         		}
         		Progress progress = eStatus.getProgress();
         		String message = eStatus.getMessage();
         		// Only one of canceled or percent is written. A canceled execution gets canceled
         		// true, and a known progress gets its percent clamped to 0..1. A missing progress
         		// is reported as complete, with percent 1.0.
         		if (eStatus.isCanceled())
                    writer.field("canceled", true);
         		else if (progress != null) {
         			float fProgress = progress.getPercent();
                    if (fProgress < 0)
                        fProgress = 0;

                    writer.field("percent", (double)(fProgress > 1 ? 1 : fProgress));
                }
         		else
         			writer.field("percent", 1.0d);

         		if (message != null)
                    writer.field("message", message);
    		}
            
            writer.closeObject();
        writer.closeObject();
    }

	public static void writeExtendedJson(JsonWriter writer, ExtendedExecutionStatus eStatus) {
        writer.openObject();
            writer.field("status").openObject();

            if (eStatus != null) {

                // Consumer and user come first, followed by the status fields in the same order as
                // writeJson.
                writer.field("consumer", eStatus.getConsumer());
                writer.field("user", eStatus.getUser());
                writer.field("code", eStatus.getStatusCode().getCode());
                writer.field("executionId", eStatus.getExecutionId());
                writer.field("startTime", eStatus.getStartTime());
                writer.field("endTime", eStatus.getStartTime() + eStatus.getElapsedTime());
                writer.field("description", eStatus.getDescription());
                writer.field("project", eStatus.getProject());
                ExecutionResults results = eStatus.getResult();
                if (results != null) {
                    writer.field("results").openArray();
                        for (ExecutionResult result: results) {
                            writer.openObject();
                            writer.field("uri", result.getLocation());
                            writer.closeObject();
                        }
                    writer.closeArray();
                }
                Progress progress = eStatus.getProgress();
                String message = eStatus.getMessage();
                if (eStatus.isCanceled())
                    writer.field("canceled", true);
                else if (progress != null) {
                    float fProgress = progress.getPercent();
                    if (fProgress < 0)
                        fProgress = 0;

                    // Clamps the same way as writeJson, so 1.4 is written as 1 and -0.3 as 0.
                    writer.field("percent", fProgress > 1 ? 1 : fProgress );
                }
                else
                    writer.field("percent", 1);

                if (message != null)
                    writer.field("message", message);
            }

        writer.closeObject();
        writer.closeObject();
    }
}
