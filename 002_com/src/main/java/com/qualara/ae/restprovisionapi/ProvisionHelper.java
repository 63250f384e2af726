/*
 * Builds the JSON bodies that the provisioning REST calls return, each wrapped in a JsonResponse.
 * The public createSuccessResponse, createErrorResponse and createBatchErrorResponse overloads
 * only pick which values to pass, using null for the rest, and call one of three private writers.
 * Each writer assembles nested JsonWriter objects from the inside out: it fills and closes an
 * inner writer, then attaches it as a field of its parent. Every body has a top-level "Status"
 * object whose "Succeeded" flag tells success from failure. The success and error writers also log
 * the finished text when DEBUG is enabled.
 */
package com.qualara.ae.restprovisionapi;

import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.json.JsonWriter;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ProvisionHelper {

	private static final Logger log = Logger
			.getLogger(ProvisionHelper.class);

	/**
	 * The transaction id is passed as null, and with no before or after state the Status object
	 * holds only the Succeeded flag.
	 */
	public static HTTPResponse createSuccessResponse() {
		return writeSuccessResponse(null, null, null);
	}

	public static HTTPResponse createSuccessResponse(final String transactionId) {
		return writeSuccessResponse(transactionId, null, null);
	}

	public static HTTPResponse createSuccessResponse(
			final String transactionId, final String beforeState,
			final String afterState) {
		return writeSuccessResponse(transactionId, beforeState, afterState);
	}

	/**
	 * Each ConsumerInfo is turned into its toString text, and null stays null. With both states
	 * null, this behaves like the single-argument overload.
	 */
	public static HTTPResponse createSuccessResponse(
			final String transactionId, final ConsumerInfo beforeState,
			final ConsumerInfo afterState) {
		return writeSuccessResponse(transactionId,
				getConsumerInfoState(beforeState),
				getConsumerInfoState(afterState));
	}

	private static String getConsumerInfoState(final ConsumerInfo state) {

		if (state != null) {
			return state.toString();
		}
		return null;
	}

	/**
	 * Used when there is no transaction context. Only the message and throwable reach the single
	 * entry in the Errors array.
	 */
	public static HTTPResponse createErrorResponse(final String errorMessage,
			final Throwable t) {

		return writeErrorResponse(null, null, null, null, errorMessage, t,
				null, null);
	}

	/**
	 * The error overloads differ only in which of the eight writer arguments they fill. The writer
	 * treats every argument left out as null.
	 */
	public static HTTPResponse createErrorResponse(
			final String transactionId, final String operation,
			final String phase, final String permissionFailure,
			final Throwable t) {

		return writeErrorResponse(transactionId, operation, phase,
				permissionFailure, null, t, null, null);
	}

	public static HTTPResponse createErrorResponse(
			final String transactionId, final String operation,
			final String phase, final String permissionFailure,
			final Throwable t, final String beforeState, final String afterState) {

		return writeErrorResponse(transactionId, operation, phase,
				permissionFailure, null, t, beforeState, afterState);
	}

	public static HTTPResponse createErrorResponse(
			final String transactionId, final String operation,
			final String phase, final String permissionFailure,
			final String errorMessage, final Throwable t) {

		return writeErrorResponse(transactionId, operation, phase,
				permissionFailure, errorMessage, t, null, null);
	}

	public static HTTPResponse createErrorResponse(
			final String transactionId, final String operation,
			final String phase, final String permissionFailure,
			final String errorMessage) {

		return writeErrorResponse(transactionId, operation, phase,
				permissionFailure, errorMessage, null, null, null);
	}

	public static HTTPResponse createErrorResponse(
			final String transactionId, final String operation,
			final String phase, final String permissionFailure,
			final String errorMessage, final Throwable t,
			final String beforeState, final String afterState) {

		return writeErrorResponse(transactionId, operation, phase,
				permissionFailure, errorMessage, t, beforeState,
				afterState);
	}

	public static HTTPResponse createErrorResponse(
			final String transactionId, final String operation,
			final String phase, final String permissionFailure,
			final String errorMessage, final String beforeState,
			final String afterState) {

		return writeErrorResponse(transactionId, operation, phase,
				permissionFailure, errorMessage, null, beforeState,
				afterState);
	}

	/**
	 * The errors behind the listed items are not passed on individually. The only message is
	 * errorMessage, and the throwable slot is null.
	 */
	public static HTTPResponse createBatchErrorResponse(
			final List<String> list, final String listKey,
			String errorMessage) {
		return writeBatchErrorResponse(list, listKey, errorMessage,
				null);
	}

	/**
	 * The result has the shape TransactionId, then Status with Succeeded true and, when there is
	 * state to report, a TransactionStatus object holding Before and After.
	 */
	private static HTTPResponse writeSuccessResponse(
			final String transactionId, final String beforeState,
			final String afterState) {

		JsonWriter writer = new JsonWriter(true);

		writer.openObject();

		writer.field("TransactionId", transactionId);

		// The Status object is built in its own writer and closed before being attached. This is
		// because a field value here is a completed JsonWriter, not an open nesting level.
		JsonWriter statusWriter = new JsonWriter(true);

		statusWriter.openObject();

		statusWriter.field("Succeeded", true);

		// One non-null state is enough here. For example, before "A" with after null still writes
		// TransactionStatus, with After taken from null.
		if ((beforeState != null) || (afterState != null)) {
			writeTransactionStatus(statusWriter, beforeState, afterState);
		}

		statusWriter.closeObject();

		writer.field("Status", statusWriter);

		writer.closeObject();

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug(writer.toString());
		}
		return new JsonResponse(writer.toString());
	}

	/**
	 * The result has the shape TransactionId, then Status with Succeeded false, an optional
	 * TransactionStatus, PermissionFailure, and an Errors array.
	 */
	private static HTTPResponse writeErrorResponse(
			String transactionId, String operation,
			String phase, String permissionFailure, String errorMessage,
			Throwable t, String beforeState, String afterState) {

		JsonWriter writer = new JsonWriter(true);

		writer.openObject();

		writer.field("TransactionId", transactionId);

		JsonWriter statusWriter = new JsonWriter(true);

		statusWriter.openObject();

		statusWriter.field("Succeeded", false);

		// This writer needs both states to be non-null, unlike the success writer, which needs
		// only one. A failed call that reports only a before state omits TransactionStatus
		// entirely.
		if ((beforeState != null) && (afterState != null)) {
			writeTransactionStatus(statusWriter, beforeState, afterState);
		}

		// PermissionFailure is written on every error body, whatever its value.
		statusWriter.field("PermissionFailure", permissionFailure);

		// The Errors array always holds exactly one object, built from errorMessage and the
		// throwable combined.
		JsonWriter errorsWriter = new JsonWriter(true);

		errorsWriter.openArray();

		JsonWriter errorWriter = new JsonWriter(true);

		errorWriter.openObject();

		// Combines both sources into one message. For example, "Bad input" with an exception whose
		// message is "x" gives "Bad input  Exception: x". With both null, Message is the empty
		// string.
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

		errorsWriter.closeArray();

		statusWriter.field("Errors", errorsWriter);

		statusWriter.closeObject();

		writer.field("Status", statusWriter);

		writer.closeObject();

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug(writer.toString());
		}
		return new JsonResponse(writer.toString());
	}

	private static void writeTransactionStatus(final JsonWriter statusWriter,
			final String beforeState, final String afterState) {
		JsonWriter transactionStatusWriter = new JsonWriter(true);

		transactionStatusWriter.openObject();

		transactionStatusWriter.field("Before", beforeState);
		transactionStatusWriter.field("After", afterState);

		transactionStatusWriter.closeObject();

		statusWriter.field("TransactionStatus", transactionStatusWriter);
	}

	/**
	 * Unlike the other two writers, this body has no TransactionId, and it reports the message as
	 * a plain ErrorMessage field rather than an Errors array.
	 */
	private static HTTPResponse writeBatchErrorResponse(final List<String> list,
			final String listKey, final String errorMessage, Throwable t) {
		JsonWriter writer = new JsonWriter(true);

		writer.openObject();

		JsonWriter statusWriter = new JsonWriter(true);

		statusWriter.openObject();

		statusWriter.field("Succeeded", false);
		statusWriter.field("ErrorMessage", errorMessage);

		JsonWriter tenantListWriter = new JsonWriter(true);

		tenantListWriter.openArray();
		// The list must not be null, since its iterator is taken directly. An empty list gives an
		// empty array. Items are written as plain values in iteration order.
		Iterator<String> itr = list.iterator();
		while (itr.hasNext()) {
			tenantListWriter.value(itr.next());
		}
		tenantListWriter.closeArray();

		// The caller's listKey names the array field inside Status, so one writer serves any kind
		// of item list.
		statusWriter.field(listKey, tenantListWriter);

		statusWriter.closeObject();

		writer.field("Status", statusWriter);

		writer.closeObject();

		return new JsonResponse(writer.toString());
	}
}
