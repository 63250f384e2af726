/*
 * Builds the JSON bodies returned by the provisioning REST calls: every public factory is an
 * overload that passes null for the fields it lacks and delegates to one of three private writers.
 * Success and error bodies share the shape {TransactionId, Status{...}}, where Status is assembled
 * in its own JsonWriter and then attached as a field. An optional TransactionStatus block with
 * Before/After snapshots is added by a shared helper. Batch error bodies have no TransactionId and
 * carry a caller-named array of strings instead.
 */
package com.qualara.ae.restprovisionapi;

import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.json.JsonWriter;

import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ProvisionHelper {

	/**
	 * Used only to echo the serialized success and error bodies at DEBUG level.
	 */
	private static final Logger log = LogManager.getLogger(ProvisionHelper.class);
	
	public static HTTPResponse createSuccessResponse() {
		return writeSuccessResponse(null, null, null);
	}

	public static HTTPResponse createSuccessResponse(String transactionId) {
		return writeSuccessResponse(transactionId, null, null);
	}

	public static HTTPResponse createSuccessResponse(String transactionId, String beforeState, String afterState) {
		return writeSuccessResponse(transactionId, beforeState, afterState);
	}
	
	/**
	 * Snapshots are stored as the ConsumerInfo toString text, and a null snapshot stays null, so
	 * passing two nulls produces no TransactionStatus block.
	 */
	public static HTTPResponse createSuccessResponse(String transactionId, ConsumerInfo beforeState, ConsumerInfo afterState) {
		return writeSuccessResponse(transactionId, getConsumerInfoState(beforeState), getConsumerInfoState(afterState));
	}
	
	private static String getConsumerInfoState(ConsumerInfo state) {
		if (state != null) {
			return state.toString();
		}
		return null;
	}

	/**
	 * Only the message and exception are supplied; TransactionId, operation, phase and
	 * PermissionFailure are all passed on as null.
	 */
	public static HTTPResponse createErrorResponse(String errorMessage, Throwable t) {
		return writeErrorResponse(null, null, null, null, errorMessage, t, null, null);
	}

	public static HTTPResponse createErrorResponse(String transactionId, String operation, String phase, String permissionFailure, Throwable t) {
		return writeErrorResponse(transactionId, operation, phase, permissionFailure, null, t, null, null);
	}

	public static HTTPResponse createErrorResponse(String transactionId, String operation, String phase, String permissionFailure, Throwable t, String beforeState, String afterState) {
		return writeErrorResponse(transactionId, operation, phase, permissionFailure, null, t, beforeState, afterState);
	}

	public static HTTPResponse createErrorResponse(String transactionId, String operation, String phase, String permissionFailure, String errorMessage, Throwable t) {
		return writeErrorResponse(transactionId, operation, phase, permissionFailure, errorMessage, t, null, null);
	}

	public static HTTPResponse createErrorResponse(String transactionId, String operation, String phase, String permissionFailure, String errorMessage) {
		return writeErrorResponse(transactionId, operation, phase, permissionFailure, errorMessage, null, null, null);
	}

	public static HTTPResponse createErrorResponse(String transactionId, String operation, String phase, String permissionFailure, String errorMessage, Throwable t, String beforeState, String afterState) {
		return writeErrorResponse(transactionId, operation, phase, permissionFailure, errorMessage, t, beforeState, afterState);
	}

	public static HTTPResponse createErrorResponse(String transactionId, String operation, String phase, String permissionFailure, String errorMessage, String beforeState, String afterState) {
		return writeErrorResponse(transactionId, operation, phase, permissionFailure, errorMessage, null, beforeState, afterState);
	}

	/**
	 * listKey becomes the field name under Status that holds the list's entries, in iteration
	 * order.
	 */
	public static HTTPResponse createBatchErrorResponse(List<String> list, String listKey, String errorMessage) {
		return writeBatchErrorResponse(list, listKey, errorMessage, null);
	}

	/**
	 * Success responses contain the transaction id, Succeeded=true and, when a before or after
	 * state is passed in, the before/after snapshot.
	 */
	private static HTTPResponse writeSuccessResponse(String transactionId, String beforeState, String afterState) {
		JsonWriter writer = new JsonWriter(true);
		writer.openObject();
		writer.field("TransactionId", transactionId);
		{
			JsonWriter statusWriter = new JsonWriter(true);
			statusWriter.openObject();
			statusWriter.field("Succeeded", true);
			// A single non-null snapshot is enough to write TransactionStatus; the missing side is
			// passed through as null.
			if (beforeState != null || afterState != null) {
				writeTransactionStatus(statusWriter, beforeState, afterState);
			}
			statusWriter.closeObject();
			writer.field("Status", statusWriter);
		}
		writer.closeObject();
		// The body is serialized a second time for the log, and only when DEBUG is enabled.
		if(log.isEnabled(Level.DEBUG)) {
			log.debug(writer.toString());
		}
		return new JsonResponse(writer.toString());
	}

	private static HTTPResponse writeErrorResponse(String transactionId, String operation, String phase, String permissionFailure, String errorMessage, Throwable t, String beforeState, String afterState) {
		JsonWriter writer = new JsonWriter(true);
		writer.openObject();
		writer.field("TransactionId", transactionId);
		{
			JsonWriter statusWriter = new JsonWriter(true);
			statusWriter.openObject();
			statusWriter.field("Succeeded", false);
			// Unlike the success path, both snapshots must be non-null here; with only one of
			// them, TransactionStatus is left out entirely.
			if (beforeState != null && afterState != null) {
				writeTransactionStatus(statusWriter, beforeState, afterState);
			}
			statusWriter.field("PermissionFailure", permissionFailure);
			JsonWriter errorsWriter = new JsonWriter(true);
			// Errors is always a one-element array holding a single Error-level entry.
			errorsWriter.openArray();
			{
				JsonWriter errorWriter = new JsonWriter(true);
				errorWriter.openObject();
				// Message is errorMessage, then two spaces, then "Exception: " plus the
				// throwable's localized message. For example, "Quota exceeded" with an exception
				// whose message is "disk full" gives "Quota exceeded  Exception: disk full". With
				// neither value given the message is an empty string, and with only errorMessage
				// it keeps the trailing two spaces.
				StringBuffer buffer = new StringBuffer();
				if (errorMessage != null) {
					buffer.append(errorMessage).append("  ");
				}
				if (t != null) {
					buffer.append("Exception: ").append(t.getLocalizedMessage());
				}
				errorWriter.field("Message", buffer.toString());
				errorWriter.field("Level", "Error");
				errorWriter.closeObject();
				errorsWriter.value(errorWriter);
			}
			errorsWriter.closeArray();
			statusWriter.field("Errors", errorsWriter);
			statusWriter.closeObject();
			writer.field("Status", statusWriter);
		}
		writer.closeObject();
		if(log.isEnabled(Level.DEBUG)) {
			log.debug(writer.toString());
		}
		return new JsonResponse(writer.toString());
	}

	/**
	 * Writes {Before, After} as a nested object named TransactionStatus into a Status writer that
	 * is still open, so it must be called between that writer's openObject and closeObject.
	 */
	private static void writeTransactionStatus(JsonWriter statusWriter, String beforeState, String afterState) {
		JsonWriter transactionStatusWriter = new JsonWriter(true);
		transactionStatusWriter.openObject();
		transactionStatusWriter.field("Before", beforeState);
		transactionStatusWriter.field("After", afterState);
		transactionStatusWriter.closeObject();
		statusWriter.field("TransactionStatus", transactionStatusWriter);
	}

	/**
	 * list must be non-null because it is iterated directly; an empty list yields an empty array.
	 */
	private static HTTPResponse writeBatchErrorResponse(List<String> list, String listKey, String errorMessage, Throwable t) {
		JsonWriter writer = new JsonWriter(true);
		writer.openObject();
		{
			JsonWriter statusWriter = new JsonWriter(true);
			statusWriter.openObject();
			statusWriter.field("Succeeded", false);
			statusWriter.field("ErrorMessage", errorMessage);
			JsonWriter tenantListWriter = new JsonWriter(true);
			tenantListWriter.openArray();
			for (Iterator<String> itr = list.iterator(); itr.hasNext(); ) {
				tenantListWriter.value(itr.next());
			}
			tenantListWriter.closeArray();
			statusWriter.field(listKey, tenantListWriter);
			statusWriter.closeObject();
			writer.field("Status", statusWriter);
		}
		writer.closeObject();
		return new JsonResponse(writer.toString());
	}

}
