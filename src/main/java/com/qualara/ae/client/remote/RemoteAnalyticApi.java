/*
 * Client side of a remote analytic service that lists components, submits analytic programs, reads
 * execution status, streams, details and pushbacks, cancels or deletes executions, and feeds
 * real-time records. Each call takes the HTTP controller from the RemoteClient, sends a request
 * carrying headers built from the client locale, and turns the JSON reply into anonymous
 * ExecutionStatus, StatusCode and ExecutionResult views. Two pieces of state tie the calls
 * together. The static jobListeners map, keyed by execution id, is filled on submit and read
 * whenever a status is parsed, so job-info callbacks can fire. A lazily created WebSocketClient
 * carries execution events and is closed by disconnect. Real-time feeding cuts the input records
 * into JSON batches of about 4 MB, PUTs each batch, and chains the per-batch replies into one
 * record channel.
 */
package com.qualara.ae.client.remote;

import static com.qualara.ae.client.remote.RemoteHelpers.getApplicationCode;
import static com.qualara.ae.client.remote.RemoteHelpers.getExplainedResponseMsg;
import static com.qualara.ae.client.remote.RemoteHelpers.getLocMsg;
import static com.qualara.ae.client.remote.RemoteHelpers.getResponseMsg;
import static com.qualara.ae.client.remote.RemoteHelpers.headerMap;
import static com.qualara.ae.codes.ApplicationCode.ANALYTIC_EXECUTION_CANCELED;
import static com.qualara.ae.codes.ApplicationCode.ANALYTIC_EXECUTION_COMPLETED;
import static com.qualara.ae.codes.ApplicationCode.UNKNOWN_ERROR;
import static com.qualara.ae.codes.ApplicationCode.fromCode;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.PagedResult;
import com.qualara.ae.client.exception.AnalyticApiException;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.Component;
import com.qualara.ae.client.meta.ExecutionInfo;
import com.qualara.ae.client.meta.ExecutionListener;
import com.qualara.ae.client.meta.ExecutionResult;
import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.meta.ExtendedExecutionStatus;
import com.qualara.ae.client.meta.JobInfo;
import com.qualara.ae.client.meta.JobListener;
import com.qualara.ae.client.meta.Progress;
import com.qualara.ae.client.meta.ProgressImpl;
import com.qualara.ae.client.meta.RealTimeExecutionInfo;
import com.qualara.ae.client.meta.StatusCode;
import com.qualara.ae.client.meta.records.RecordChannelSpec;
import com.qualara.ae.client.meta.records.RecordIteratorSpec;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.http.MessageTransportSession;
import com.qualara.utilities.i18n.LocMsg;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * API to access the analytic capabilities of the service
 */
public class RemoteAnalyticApi implements AnalyticApi {

	/**
	 * Static logger shared by every instance; used for debug tracing during submission and for
	 * warnings about values with no JSON mapping.
	 */
	private static Logger log = LogManager.getLogger(RemoteAnalyticApi.class);

	/**
	 * Source of the HTTP controller, the request locale and the chunked-upload threshold for every
	 * call this API makes.
	 */
	private RemoteClient client;
	/**
	 * Read by the blocking wait loop in submitExecution; when it is true, the loop throws
	 * UNKNOWN_ERROR instead of waiting longer.
	 */
	private boolean ivListenerFailed = false;
	/**
	 * Static, so every instance shares it; an entry is added when a submit passes a JobListener
	 * and gets an execution id back, and removed when that execution's history item is deleted. A
	 * concurrent map lets status parsing on other threads look up listeners without extra locking.
	 */
	private static final Map<String, JobListener> jobListeners = new ConcurrentHashMap<String, JobListener>();
	/**
	 * Created on first use by getWebSocketClient and set back to null by closeWebSocketClient;
	 * both methods synchronize on this instance.
	 */
	private WebSocketClient webSocketClient = null;

	
	/**
	 * Construct the api service instance
	 * @param client remote client used to access the service.
	 */
	public RemoteAnalyticApi(RemoteClient client) {
		this.client = client;
	}

	@Override
	public Collection<Component> getComponents() throws ApiException {
		// The list is filled from the "analytic_components" array of the GET reply; only
		// IOException is turned into UNKNOWN_ERROR here.
		Collection<Component> componentsList = new ArrayList<Component>();
		try {
			HttpController http = client.getHttpController();
			RestResponse resp = http.sendWithRetry(new Get("/analytic/components", headerMap(client.getLocale())));
			JSONObject obj = (JSONObject) JSON.parse(new String(resp.getContent(), RemoteClient.UTF_8));
			JSONArray modules = (JSONArray) obj.get("analytic_components");
			for (int i = 0; i < modules.size(); i++) {
				final JSONObject module = (JSONObject) modules.get(i);
				// Each component reads its fields from the captured JSON object on every call, so
				// a missing key yields null rather than an error.
				componentsList.add(new Component() {
					public String getModuleId() {
						return (String) module.get("moduleId");
					}

					public String getComponentId() {
						return (String) module.get("componentId");
					}

					public String getVendor() {
						return (String) module.get("vendor");
					}

					public String getVersion() {
						return (String) module.get("version");
					}
				});
			}
			return componentsList;
		} catch (IOException e) {
			throw new AnalyticApiException(UNKNOWN_ERROR, e);
		}
	}

	/**
	 * Sends the logout request and throws a localized AnalyticApiException on any status other
	 * than 200.
	 */
	public void disconnect() throws ApiException {
		try {
			HttpController http = client.getHttpController();
			RestResponse response = http.sendWithRetry(new Get(RemoteClient.LOGOUT, headerMap(client.getLocale())));

			if (response.getCode() != 200) {
				String message = getResponseMsg(response);
				LocMsg msg = getLocMsg(response);
				throw new AnalyticApiException(msg, message, null);
			}
		} catch (ApiException e) {
			// ApiException is passed through unchanged so the server's message is kept; other
			// failures collapse into UNKNOWN_ERROR. The same pattern recurs in the other calls.
			throw e;
		} catch (Exception e) {
			throw new AnalyticApiException(UNKNOWN_ERROR, e);
		} finally {
			// Runs whether logout succeeds or fails, so the next submit or monitor call builds a
			// new web socket client.
			closeWebSocketClient();
		}
	}

	@Override
	public ExecutionStatus getExecutionStatus(String executionId) throws ApiException {
		try {
			HttpController http = client.getHttpController();
			// Same request as getCompletedExecutionStatus; because parsing happens only after a
			// 200 reply, the resulting subCode is "200".
			RestResponse resp = http.sendWithRetry(
					new Get("/analytic/execution/status/" + executionId, headerMap(client.getLocale())));

			if (resp.getCode() != 200) {
				String message = getResponseMsg(resp);
				LocMsg msg = getLocMsg(resp);
				throw new AnalyticApiException(msg, message, null);
			}

			JSONObject obj = (JSONObject) JSON.parse(new String(resp.getContent(), RemoteClient.UTF_8));
			return getSingleExecutionStatus(obj, resp.getCode());

		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			// Only the message and cause of the unexpected exception are carried over, not the
			// exception object itself.
			throw new AnalyticApiException(UNKNOWN_ERROR, e.getMessage(), e.getCause());
		}
	}

	@Override
	public Collection<ExecutionStatus> getExecutionStatuses() throws ApiException {
		// A null page sends no query string, and a null PageResponse makes the paging headers be
		// skipped.
		return acquireExecutionStatuses(null, null);
	}

	@Override
	public PagedResult<Collection<ExecutionStatus>> getExecutionStatuses(Page page) throws ApiException {
		// Filled by acquireExecutionStatuses from the items-start, items-count and items-total
		// reply headers; each value is -1 when it could not be read.
		PageResponse pageResponse = new PageResponse();
		Collection<ExecutionStatus> statuses = acquireExecutionStatuses(page, pageResponse);
		return new PagedResult<Collection<ExecutionStatus>>(statuses, pageResponse.getItemsStart(), pageResponse.getItemsCount(),
				pageResponse.getItemsTotal());
	}

	@Override
	public PagedResult<Collection<ExtendedExecutionStatus>> getAllExecutionStatuses(Page page, String consumerName)
			throws ApiException {
		PageResponse pageResponse = new PageResponse();
		Collection<ExtendedExecutionStatus> statuses = acquireExtendedExecutionStatuses(consumerName, page, pageResponse);
		return new PagedResult<Collection<ExtendedExecutionStatus>>(statuses, pageResponse.getItemsStart(),
				pageResponse.getItemsCount(), pageResponse.getItemsTotal());
	}

	@Override
	public String getASLstream(String executionId) throws ApiException {
		try {

			HttpController http = client.getHttpController();
			// The "?type=ASL" query selects the stream type; a reply with no "stream" key yields
			// an empty string instead of null.
			RestResponse resp = http.sendWithRetry(
					new Get("/analytic/execution/stream/" + executionId, headerMap(client.getLocale()), "?type=ASL"));

			if (resp.getCode() != 200) {
				String message = getResponseMsg(resp);
				LocMsg msg = getLocMsg(resp);
				throw new AnalyticApiException(msg, message, null);
			}
			JSONObject obj = (JSONObject) JSON.parse(new String(resp.getContent(), RemoteClient.UTF_8));
			return obj.get("stream") != null ? obj.get("stream").toString() : "";
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new AnalyticApiException(UNKNOWN_ERROR, e.getMessage(), e.getCause());
		}
	}

	@Override
	public String getExecutionDetails(String executionId) throws ApiException {
		try {
			HttpController http = client.getHttpController();

			// The reply body is returned as UTF-8 text without parsing, unlike the other getters,
			// which decode JSON.
			RestResponse resp = http.sendWithRetry(
					new Get("/analytic/execution/details/" + executionId, headerMap(client.getLocale()), "?type=DMP"));
			if (resp.getCode() != 200) {
				String message = getResponseMsg(resp);
				LocMsg msg = getLocMsg(resp);
				throw new AnalyticApiException(msg, message, null);
			}
			return new String(resp.getContent(), RemoteClient.UTF_8);

		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new AnalyticApiException(UNKNOWN_ERROR, e.getMessage(), e.getCause());
		}
	}

	@Override
	public List<String> getExecutionPushbacks(String executionId, String pushbackType) throws ApiException {

		try {
			HttpController http = client.getHttpController();
			// pushbackType is placed in the path as given; the reply must be a JSON array, and
			// each element becomes a string through its own toString.
			RestResponse resp = http.sendWithRetry(new Get("/analytic/execution/" + pushbackType + "/" + executionId,
					RemoteHelpers.headerMap(client.getLocale())));
			if (resp.getCode() != 200) {
				String message = RemoteHelpers.getResponseMsg(resp);
				LocMsg msg = RemoteHelpers.getLocMsg(resp);
				throw new AnalyticApiException(msg, message, null);
			}
			JSONArray array = (JSONArray) JSON.parse(new String(resp.getContent(), RemoteClient.UTF_8));
			Object[] objects = array.toArray();
			List<String> items = new ArrayList<String>();
			for (Object o : objects) {
				items.add(o.toString());
			}
			return items;

		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new AnalyticApiException(UNKNOWN_ERROR, e.getMessage(), e.getCause());
		}

	}

	/**
	 * Submit an execution for processing.
	 * 
	 * @param session
	 *            message transport session for data interaction
	 * @param execution
	 *            to submit
	 * @param executionListener
	 *            optional listener to register for callbacks
	 * @return execution status with initial status
	 * @throws ApiException
	 *             if there is a problem submitting
	 */
	public ExecutionStatus submitExecution(MessageTransportSession session, ExecutionInfo execution,
			final ExecutionListener executionListener) throws ApiException {

		try {
			// The debug lines tag the instance, the client and the calling thread so that
			// overlapping submissions can be told apart in logs.
			if (log.isEnabled(Level.DEBUG)) {
				log.debug(this + ":" + client + " SubmitExecution start "
						+ Thread.currentThread().getName());
			}
			final String description;
			final String project;
			final String flaglineinfo;
			project = execution.getProject();
			description = execution.getDescription();

			// The submission metadata travels in headers: project only when it is non-empty, plus
			// description, includelineinfo as the client's TRUE/FALSE constant, and coreDump.
			Map<String, String> header = headerMap(client.getLocale());
			if (project != null && !project.isEmpty()) {
				header.put("project", project);
			}
			header.put("description", description);
			if (execution.isIncludeLineInfo()) {
				flaglineinfo = RemoteClient.TRUE;

			} else {
				flaglineinfo = RemoteClient.FALSE;
			}
			header.put("includelineinfo", flaglineinfo);
			header.put("coreDump", String.valueOf(execution.coreDump()));

			RestResponse resp = null;

			HttpController http = client.getHttpController();
			// Taken before the request is sent; both returned statuses compute elapsed time from
			// it on every getElapsedTime call.
			final long startTime = System.currentTimeMillis();

			// realtime executions send the program and optional input datamodel as parts
			if (execution instanceof RealTimeExecutionInfo) {
				header.put("realtime", RemoteClient.TRUE);
				// Parts go in a fixed order: "datamodel" first, and only when an input model
				// exists, then "asl" with the program text.
				List<Tuple2<String, String>> parts = new ArrayList<Tuple2<String, String>>();
				DataModel dataModel = ((RealTimeExecutionInfo) execution).getInputDataModel();

				if (dataModel != null) {
					Tuple2<String, String> datamodel = new Tuple2<String, String>("datamodel", dataModel.toXmlString());
					parts.add(datamodel);
				}
				Tuple2<String, String> asl = new Tuple2<String, String>("asl", execution.getProgram());
				parts.add(asl);
				// Submission uses send, whereas the read-only calls in this class use
				// sendWithRetry.
				resp = http.send(new Post("/analytic/asl/execution", header, parts));
			} else {
				// The batch program goes as UTF-8 bytes, and chunked transfer is requested when
				// their length exceeds the client threshold; for example, with a threshold of
				// 1,000,000 a 1,500,000-byte program is sent chunked.
				byte[] program = execution.getProgram().getBytes(RemoteClient.UTF_8);
				Post method = new Post("/analytic/asl/execution", header, program,
						program.length > client.getAslChunkedThreshold());
				resp = http.send(method);
			}

			// error submitting execution
			if (resp.getCode() != 200) {

				// A rejected submit is reported as a returned status, not an exception: code comes
				// from the reply's application code, subCode is the HTTP code (for example "500"),
				// and msg pairs the message with its explanation.
				final String code = getApplicationCode(resp);
				final String subCode = Integer.toString(resp.getCode());
				final Tuple2<String, String> msg = getExplainedResponseMsg(resp);

				final StatusCode statusCode = new StatusCode() {

					public String getCode() {
						return code;
					}

					public String getMessage() {
						return msg._1();
					}

					public String getSubCode() {
						return subCode;
					}

					public String explain() {
						return msg._2();
					}

				};
				// This failure status has a null execution id, zero progress and no results; it
				// reports canceled only when the application code maps to
				// ANALYTIC_EXECUTION_CANCELED.
				return new ExecutionStatus() {

					public long getElapsedTime() {
						return System.currentTimeMillis() - startTime;
					}

					public String getExecutionId() {
						return null;
					}

					public Progress getProgress() {
						return new ProgressImpl(0.f);
					}

					public StatusCode getStatusCode() {
						return statusCode;
					}

					public String getMessage() {

						return msg._1();
					}

					public long getStartTime() {

						return startTime;
					}

					public String getDescription() {

						return description;
					}

					public String getProject() {

						return project;
					}

					public ExecutionResults getResult() {
						return null;
					}

					public boolean isCanceled() {
						return fromCode(code) == ANALYTIC_EXECUTION_CANCELED;
					}

					public String getMessageCode() {
						return null;
					}

					public ExecutionResults getIntermediateResults() {
						return null;
					}

				};

			}

			// A successful reply is a JSON object whose "status" object holds the code, execution
			// id, message, explanation and message code; subCode here is always "200".
			String strResp = new String(resp.getContent(), RemoteClient.UTF_8);
			JSONObject obj = (JSONObject) JSON.parse(strResp);
			JSONObject status = (JSONObject) obj.get("status");
			final String code = (String) status.get("code");
			final String subCode = String.valueOf(resp.getCode());
			final String execId = (String) status.get("executionId");
			final String msg = (String) status.get("message");
			final String explain = (String) status.get("explain");
			final String messageCode = (String) status.get("messageCode");

			// Job-info callbacks from status parsing go to the JobListener submitted for this execution.
			if (executionListener instanceof JobListener && execId != null) {
				// This registration is what lets later getSingleExecutionStatus calls for the same
				// id deliver onJobInfo callbacks to the submitter.
				jobListeners.put(execId, (JobListener) executionListener);
			}

			// register with web socket client
			getWebSocketClient().listenOnExecution(execution instanceof RealTimeExecutionInfo, executionListener,
				execId);
			if (log.isEnabled(Level.DEBUG)) {
				log.debug(this + ":" + client + " Add Listener for " + execId + " "
						+ Thread.currentThread().getName() + " code = " + code + " msg = " + msg + " listener = "
						+ executionListener);
			}

			// Synchronous mode polls every 600 ms. An interrupted sleep ends the wait early, and
			// the code then goes on as if the execution had finished.
			if (!execution.isAsynchronous()) { // block until done

				while (true) {
					if (log.isEnabled(Level.DEBUG)) {
						log.debug("Wait loop " + Thread.currentThread());
					}
					try {
						Thread.sleep(600);
					} catch (Exception e) {
						break;
					}
					// A failed socket listener aborts the wait with UNKNOWN_ERROR instead of
					// polling forever.
					if (ivListenerFailed) {
						if (log.isEnabled(Level.ERROR))
							log.error("Socket Listener has failed for job: " + execId);
						throw new AnalyticApiException(UNKNOWN_ERROR);
					}

					// The loop ends once the socket stops listening for this id; a job that
					// finishes about 2 s after submit is seen after roughly four polls.
					if (!getWebSocketClient().isListeningFor(execId)) {
						break;
					}
				}
			}

			// In synchronous mode the server's initial code is replaced by
			// ANALYTIC_EXECUTION_COMPLETED; in asynchronous mode the values from the submit reply
			// are returned. execution.isAsynchronous() is read again on each call.
			final StatusCode statusCode = new StatusCode() {

				public String getCode() {
					if (execution.isAsynchronous()) {
						return code;
					} else {
						return ANALYTIC_EXECUTION_COMPLETED.getCode();
					}
				}

				public String getMessage() {
					if (execution.isAsynchronous()) {
						return msg;
					} else {

						// The completion message is localized with the execution's own locale, not
						// with the client locale.
						return new LocMsg(ANALYTIC_EXECUTION_COMPLETED).getLocalizedMessage(execution.getLocale());
					}
				}

				public String getSubCode() {
					if (execution.isAsynchronous()) {
						return subCode;
					} else {
						return ANALYTIC_EXECUTION_COMPLETED.getSubCode();
					}
				}

				public String explain() {
					if (execution.isAsynchronous()) {
						return explain;
					} else {
						return null;
					}
				}
			};

			// Results are taken from the submit reply; the status fetched after a synchronous run
			// does not replace them in getResult.
			final ExecutionResults results = resultsfromJson((JSONArray) status.get("results"));
			// A one-element array lets the anonymous status below capture a final reference. It is
			// filled only in synchronous mode, by a separate GET after the wait ends.
			final ExecutionStatus[] lastStatus = new ExecutionStatus[1];
			if (!execution.isAsynchronous()) {
				lastStatus[0] = getCompletedExecutionStatus(client, execId);
			}
			return new ExecutionStatus() {

				public long getElapsedTime() {
					return System.currentTimeMillis() - startTime;
				}

				public String getExecutionId() {
					return execId;
				}

				public Progress getProgress() {

					// Synchronous runs report the progress of the fetched completed status;
					// otherwise progress starts at zero.
					if (!execution.isAsynchronous() && lastStatus[0] != null) {

						return lastStatus[0].getProgress();

					} else {
						return new ProgressImpl(0.f);
					}
				}

				public StatusCode getStatusCode() {
					if (!execution.isAsynchronous() && lastStatus[0] != null)
						return lastStatus[0].getStatusCode();
					else
						return statusCode;
				}

				public String getMessage() {
					if (!execution.isAsynchronous() && lastStatus[0] != null)
						return lastStatus[0].getMessage();
					else
						return msg;

				}

				public long getStartTime() {
					return startTime;
				}

				public String getDescription() {
					return description;
				}

				public String getProject() {
					return project;
				}

				public ExecutionResults getResult() {
					return results;
				}

				public boolean isCanceled() {
					// Goes through getStatusCode, so a synchronous run judges cancellation from
					// the fetched status.
					return ANALYTIC_EXECUTION_CANCELED == fromCode(getStatusCode().getCode());
				}

				public String getMessageCode() {
					return messageCode;
				}

				public ExecutionResults getIntermediateResults() {
					return null;
				}

			};
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {

			// Unlike the status getters, the whole unexpected exception is kept as the cause.
			throw new AnalyticApiException(UNKNOWN_ERROR, e);
		}
	}

	/**
	 * Web socket client instance for this Analytic API. At the time of looking
	 * up the web socket, if it is not yet created, this method will create one
	 * and return it.
	 * <p>
	 * @return for use in registering for events
	 */
	private synchronized WebSocketClient getWebSocketClient() {
		// Synchronization ensures that concurrent callers on one instance share a single web
		// socket client.
		if (webSocketClient == null) {
			webSocketClient = new WebSocketClient(this.client);
		}
		return webSocketClient;
	}

	/**
	 * After event notifications for this Analytic API are complete, or the API
	 * is being shut down, this is called to close the web socket and remove the
	 * client instance.
	 * <p>
	 */
	protected synchronized void closeWebSocketClient() {
		// Clearing the field after close makes the next getWebSocketClient call open a fresh
		// connection.
		if (webSocketClient != null) {
			webSocketClient.close();
			webSocketClient = null;
		}
	}

	/**
	 * Convert json array into execution results
	 * 
	 * @param results
	 *            json array
	 * @return execution results
	 */
	private static ExecutionResults resultsfromJson(JSONArray results) {
		// A null or missing array gives an empty ExecutionResults, not null;
		// getIntermediateResults returns null in that case.
		List<ExecutionResult> resultsList = new ArrayList<ExecutionResult>();
		if (results != null) {
			for (int k = 0; k < results.size(); k++) {
				final JSONObject resultObj = (JSONObject) results.get(k);
				resultsList.add(new ExecutionResult() {

					public String getLocation() {
						// Values are read from the JSON object on every call; a missing key gives
						// null.
						return (String) resultObj.get("uri");
					}

					public String getName() {
						return (String) resultObj.get("name");
					}

				});
			}
		}
		return new ExecutionResults(resultsList);
	}

	/**
	 * Common method to get the completed execution's status.
	 * 
	 * @param client
	 *            remote client
	 * @param executionId
	 *            id
	 * @return status
	 * @throws ApiException
	 *             if there is an API service or client problem
	 */
	private static ExecutionStatus getCompletedExecutionStatus(RemoteClient client, String executionId)
			throws ApiException {
		try {
			HttpController http = client.getHttpController();
			// Static and driven by the given client; submitExecution calls it once after a
			// synchronous run finishes to fetch the final state.
			RestResponse resp = http.sendWithRetry(
					new Get("/analytic/execution/status/" + executionId, headerMap(client.getLocale())));

			if (resp.getCode() != 200) {
				String message = getResponseMsg(resp);
				LocMsg msg = getLocMsg(resp);
				throw new AnalyticApiException(msg, message, null);
			}

			JSONObject obj = (JSONObject) JSON.parse(new String(resp.getContent(), RemoteClient.UTF_8));
			return getSingleExecutionStatus(obj, resp.getCode());

		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new AnalyticApiException(UNKNOWN_ERROR, e.getMessage(), e.getCause());
		}
	}

	@Override
	public void cancelExecution(String executionId) throws ApiException {
		try {
			HttpController http = client.getHttpController();
			// Cancellation is a GET with no body read back; any status other than 200 becomes a
			// localized AnalyticApiException.
			RestResponse result = http.sendWithRetry(
					new Get("/analytic/execution/cancel/" + executionId, headerMap(client.getLocale())));

			if (result.getCode() != 200) {
				String message = getResponseMsg(result);
				LocMsg msg = getLocMsg(result);
				throw new AnalyticApiException(msg, message, null);
			}
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new AnalyticApiException(UNKNOWN_ERROR, e);
		}
	}

	@Override
	public boolean removeHistoryItem(String executionId) throws ApiException {
		boolean success = false;
		try {
			HttpController http = client.getHttpController();
			// Deletion uses send with the DELETE method; the method either returns true or throws,
			// so a false result never reaches the caller.
			RestResponse result = http.send(
					new Delete("/analytic/execution/history/" + executionId, headerMap(client.getLocale())));

			if (result.getCode() != 200) {
				String message = getResponseMsg(result);
				LocMsg msg = getLocMsg(result);
				throw new AnalyticApiException(msg, message, null);
			}
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new AnalyticApiException(UNKNOWN_ERROR, e);
		}
		// The listener entry is dropped only after the server confirmed deletion; the null check
		// is needed because ConcurrentHashMap rejects null keys.
		if (executionId != null) {
			jobListeners.remove(executionId);
		}
		success = true;
		return success;
	}

	/**
    * Common session call for the two 'getExecutionStatuses' API calls
    * @param page pagination specification if applicable
    * @param pageResults page response with non-spec pagination info
    * @return statuses acquired from service
    */
	private Collection<ExecutionStatus> acquireExecutionStatuses(Page page, PageResponse pageResults) {
		Collection<ExecutionStatus> statuses = new ArrayList<ExecutionStatus>();
		try {
			Map<String, String> header = headerMap(client.getLocale());
			// The JSON content type is sent even on this GET request.
			header.put("Content-Type", "application/json; charset=utf-8");

			HttpController http = client.getHttpController();
			String params = "";
			// With a page, the query becomes "?" followed by the output of
			// generatePaginationParams.
			if (page != null) {
				params = "?";
				params += RemoteHelpers.generatePaginationParams(page);
			}
			RestResponse resp = http.sendWithRetry(new Get("/analytic/execution/statuses", header, params));
			if (resp.getCode() != 200) {
				String message = getResponseMsg(resp);
				LocMsg msg = getLocMsg(resp);
				throw new AnalyticApiException(msg, message, null);
			}
			// The reply is a JSON array of objects, each wrapping its own "status" object.
			JSONArray obj = (JSONArray) JSON.parse(new String(resp.getContent(), RemoteClient.UTF_8));
			for (int i = 0; i < obj.size(); i++) {
				JSONObject statusObj = (JSONObject) obj.get(i);
				statuses.add(getSingleExecutionStatus(statusObj, resp.getCode()));
			}
			// Extract paging information 
			if (pageResults != null) {
				// Defaults of -1 mark values that are absent. Parsing stops at the first header
				// that is missing or not numeric; for example, start "0" with count "x" leaves
				// start 0, count -1 and total -1.
				int start = -1;
				int count = -1;
				int total = -1;
				try {
					start = Integer.valueOf(resp.getHeader("items-start"));
					count = Integer.valueOf(resp.getHeader("items-count"));
					total = Integer.valueOf(resp.getHeader("items-total"));
				} catch (NumberFormatException ignore) {
				}
				pageResults.setItemsStart(start);
				pageResults.setItemsCount(count);
				pageResults.setItemsTotal(total);
			}
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new AnalyticApiException(UNKNOWN_ERROR, e);
		}
		return statuses;
	}

	/**
	* Common session call for the 'getAllExecutionStatuses' API call
	* @param consumer name of the consumer
	* @param page pagination specification if applicable
	* @param pageResults page response with non-spec pagination info
	* @return extended statuses acquired from service
	*/
	private Collection<ExtendedExecutionStatus> acquireExtendedExecutionStatuses(String consumer, Page page,
			PageResponse pageResults) {
		Collection<ExtendedExecutionStatus> statuses = new ArrayList<ExtendedExecutionStatus>();
		try {
			Map<String, String> header = headerMap(client.getLocale());
			header.put("Content-Type", "application/json; charset=utf-8");
			HttpController http = client.getHttpController();

			String params = "";
			// Query examples: page and consumer "ops" give "?<paging>&consumer=ops", consumer
			// alone gives "?consumer=ops", and neither gives an empty string. The consumer is
			// appended exactly as given.
			if (page != null || consumer != null) {
				params = "?";
				if (page != null) {
					params += RemoteHelpers.generatePaginationParams(page);
					if (consumer != null) {
						params += "&";
					}
				}
				if (consumer != null) {
					params += "consumer=" + consumer;
				}
			}

			RestResponse resp = http.sendWithRetry(new Get("/analytic/execution/all/statuses", header, params));
			if (resp.getCode() != 200) {
				String message = getResponseMsg(resp);
				LocMsg msg = getLocMsg(resp);
				throw new AnalyticApiException(msg, message, null);
			}

			JSONArray obj = (JSONArray) JSON.parse(new String(resp.getContent(), RemoteClient.UTF_8));

			for (int i = 0; i < obj.size(); i++) {
				JSONObject statusObj = (JSONObject) obj.get(i);
				// Each entry is parsed with the extended parser, which adds consumer and user but
				// fires no job-info callbacks.
				statuses.add(getSingleExtendedExecutionStatus(statusObj, resp.getCode()));
			}
			// Extract paging information 
			if (pageResults != null) {
				int start = -1;
				int count = -1;
				int total = -1;
				try {
					start = Integer.valueOf(resp.getHeader("items-start"));
					count = Integer.valueOf(resp.getHeader("items-count"));
					total = Integer.valueOf(resp.getHeader("items-total"));
				} catch (NumberFormatException ignore) {
				}
				pageResults.setItemsStart(start);
				pageResults.setItemsCount(count);
				pageResults.setItemsTotal(total);
			}
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new AnalyticApiException(UNKNOWN_ERROR, e);
		}
		return statuses;
	}

	/**
	 * Common method to convert json object into execution status
	 * 
	 * @param obj
	 *            json object
	 * @param httpCode of value associated with returned status
	 * @return status
	 */
	private static ExecutionStatus getSingleExecutionStatus(JSONObject obj, int httpCode) {
		// startTime and endTime are unboxed from Long, so both must be present; a missing one
		// raises an exception that callers wrap as UNKNOWN_ERROR.
		JSONObject status = (JSONObject) obj.get("status");
		final String code = (String) status.get("code");
		final String subCode = String.valueOf(httpCode);
		final String execId = (String) status.get("executionId");
		final String msg = (String) status.get("message");
		final String explain = (String) status.get("explain");
		final String description = (String) status.get("description");
		final String project = (String) status.get("project");
		final long startTime = (Long) status.get("startTime");
		final long endTime = (Long) status.get("endTime");
		final String msgCode = (String) status.get("messageCode");

		// create jobInfo object and notify the listener
		JSONObject jobinfo = (JSONObject) status.get("jobInfo");
		// The listener is looked up only when the status carries an execution id.
		JobListener jobListener = execId == null ? null : jobListeners.get(execId);

		// Up to two callbacks fire in order, start and then end, each only when its time is
		// present and non-zero. They run synchronously during parsing, and they repeat on every
		// fetch of a status that carries jobInfo.
		if (jobinfo != null) {
			Long jobStart = (Long) jobinfo.get("startTime");
			Long jobEnd = (Long) jobinfo.get("endTime");
			String jobId = (String) jobinfo.get("jobId");
			String jobUrl = (String) jobinfo.get("url");

			if (jobStart != null && jobStart != 0) {
				JobInfo startJobInfo = new JobInfo();
				startJobInfo.setStartTime(jobStart);
				startJobInfo.setJobId(jobId);
				if (jobUrl != null) {
					startJobInfo.setJobUrl(jobUrl);
				}
				if (jobListener != null) {
					jobListener.onJobInfo(startJobInfo);
				}

			}
			if (jobEnd != null && jobEnd != 0) {
				JobInfo endJobInfo = new JobInfo();
				endJobInfo.setEndTime(jobEnd);
				endJobInfo.setJobId(jobId);
				if (jobUrl != null) {
					endJobInfo.setJobUrl(jobUrl);
				}
				if (jobListener != null) {
					jobListener.onJobInfo(endJobInfo);
				}

			}

		}

		// Built through resultsfromJson, so missing intermediate results become an empty
		// collection, not null.
		final ExecutionResults intermediateResults = resultsfromJson((JSONArray) status.get("intermediateResults"));

		// For example, start 1000 and end 4500 give 3500 ms; if either time is zero or negative,
		// the elapsed time is 0.
		long elapsedTime = (startTime > 0 && endTime > 0) ? (endTime - startTime) : 0;
		final StatusCode statusCode = new StatusCode() {

			public String getCode() {
				return code;
			}

			public String getMessage() {
				return msg;
			}

			public String getSubCode() {

				return subCode;
			}

			public String explain() {
				return explain;
			}

		};

		// The list is built once, and getResult wraps that same list in a new ExecutionResults on
		// each call.
		final List<ExecutionResult> resultsList = new ArrayList<ExecutionResult>();
		JSONArray results = (JSONArray) status.get("results");
		if (results != null) {
			for (int k = 0; k < results.size(); k++) {
				final JSONObject resultObj = (JSONObject) results.get(k);
				resultsList.add(new ExecutionResult() {

					public String getLocation() {
						return (String) resultObj.get("uri");
					}

					public String getName() {
						return (String) resultObj.get("name");
					}

				});
			}
		}

		// percent may arrive as a number or as a string, so it is parsed from its text; for
		// example, 42 becomes progress 42.0f. When it is absent, getProgress returns null.
		String perc = status.get("percent") == null ? null : status.get("percent").toString();
		final Double prg = perc == null ? null : Double.parseDouble(perc);
		final Progress progress = prg == null ? null : new ProgressImpl(prg.floatValue());

		final long elapsed = elapsedTime;

		return new ExecutionStatus() {

			public long getElapsedTime() {
				return elapsed;
			}

			public String getExecutionId() {

				return execId;
			}

			public Progress getProgress() {
				return progress;
			}

			public StatusCode getStatusCode() {
				return statusCode;
			}

			public String getMessage() {
				return msg;
			}

			public long getStartTime() {
				return startTime;
			}

			public String getDescription() {
				return description;
			}

			public String getProject() {
				return project;
			}

			public ExecutionResults getResult() {
				return new ExecutionResults(resultsList);
			}

			public boolean isCanceled() {
				return ANALYTIC_EXECUTION_CANCELED == fromCode(code);
			}

			public String getMessageCode() {
				return msgCode;
			}

			public String toString() {
				return "ExecutionStatus[executionId=" + getExecutionId() + ", statusCode=" + getStatusCode() + "]";
			}

		public ExecutionResults getIntermediateResults() {
			return intermediateResults;
		}

		};
	}

	/**
	 * Returns null for a missing array; only the extended status parser uses it.
	 */
	private static ExecutionResults getIntermediateResults(JSONArray intermediateResults) {
		if (intermediateResults == null) {
			return null;
		}

		List<ExecutionResult> rl = new ArrayList<>();
		for (int i = 0; i < intermediateResults.size(); i++) {

			final JSONObject obj = (JSONObject) intermediateResults.get(i);
			rl.add(new ExecutionResult() {

				public String getLocation() {
					return (String) obj.get("uri");
				}

				public String getName() {
					return (String) obj.get("name");
				}

			});
		}
		return new ExecutionResults(rl);
	}

	/**
	 * Common method to convert json object into extended execution status
	 * 
	 * @param obj
	 *            json object
	 * @param httpCode associated with extended execution status
	 * @return extended status
	 */
	private ExtendedExecutionStatus getSingleExtendedExecutionStatus(JSONObject obj, int httpCode) {
		// Reads the same fields as getSingleExecutionStatus plus "consumer" and "user"; the (long)
		// casts require startTime and endTime to be present.
		JSONObject status = (JSONObject) obj.get("status");
		final String consumerName = (String) status.get("consumer");
		final String userName = (String) status.get("user");
		final String code = (String) status.get("code");
		final String subCode = String.valueOf(httpCode);
		final String execId = (String) status.get("executionId");
		final String msg = (String) status.get("message");
		final String explain = (String) status.get("explain");
		final String description = (String) status.get("description");
		final String project = (String) status.get("project");
		final long startTime = (long) status.get("startTime");
		final long endTime = (long) status.get("endTime");

		long elapsedTime = (startTime > 0 && endTime > 0) ? (endTime - startTime) : 0;

		final String msgCode = (String) status.get("messageCode");

		// Here missing intermediate results give null, unlike the plain status, where they give an
		// empty collection.
		final ExecutionResults intermediateResults = getIntermediateResults((JSONArray) status.get("intermediateResults"));

		final StatusCode statusCode = new StatusCode() {

			public String getCode() {
				return code;
			}

			public String getMessage() {
				return msg;
			}

			public String getSubCode() {

				return subCode;
			}

			public String explain() {
				return explain;
			}

		};

		// These getters call toString on the values, so a missing "uri" or "name" fails when it is
		// read instead of returning null.
		final List<ExecutionResult> resultsList = new ArrayList<ExecutionResult>();
		JSONArray results = (JSONArray) status.get("results");
		if (results != null) {
			for (int k = 0; k < results.size(); k++) {
				final JSONObject resultObj = (JSONObject) results.get(k);
				resultsList.add(new ExecutionResult() {

					public String getLocation() {
						return resultObj.get("uri").toString();
					}

					public String getName() {
						return resultObj.get("name").toString();
					}

				});
			}
		}

		String perc = status.get("percent") == null ? null : status.get("percent").toString();
		final Double prg = perc == null ? null : Double.parseDouble(perc);
		final Progress progress = prg == null ? null : new ProgressImpl(prg.floatValue());
		final long elapsed = elapsedTime;
		return new ExtendedExecutionStatus() {

			public String getConsumer() {
				return consumerName;
			}

			public String getUser() {
				return userName;
			}

			public long getElapsedTime() {
				return elapsed;
			}

			public String getExecutionId() {

				return execId;
			}

			public Progress getProgress() {
				return progress;
			}

			public StatusCode getStatusCode() {
				return statusCode;
			}

			public String getMessage() {
				return msg;
			}

			public long getStartTime() {
				return startTime;
			}

			public String getDescription() {
				return description;
			}

			public String getProject() {
				return project;
			}

			public ExecutionResults getResult() {
				return new ExecutionResults(resultsList);
			}

			public boolean isCanceled() {
				return ANALYTIC_EXECUTION_CANCELED == fromCode(code);
			}

			public String getMessageCode() {
				return msgCode;
			}

			public ExecutionResults getIntermediateResults() {
				return intermediateResults;
			}

		};

	}

	/*
	 * Class to track paging information outside the bounds of the paging spec
	 */
	class PageResponse {
		/**
		 * The fields start at 0 until set; the acquire methods store -1 for any value the reply
		 * did not provide.
		 */
		private int itemsStart;
		private int itemsCount;
		private int itemsTotal;

		/**
		* Gets index of first returned item.
		* @return index, -1 if not provided
		*/
		int getItemsStart() {
			return itemsStart;
		}

		/**
		 * Sets index of first item.
		 * @param itemsStart the index of first item
		 */
		public void setItemsStart(int itemsStart) {
			this.itemsStart = itemsStart;
		}

		/**
		 * Gets the number of items returned.
		 * @return count, -1 if not provided
		 */
		int getItemsCount() {
			return itemsCount;
		}

		/**
		 * Sets count of items.
		 * @param itemsCount count of items returned
		 */
		public void setItemsCount(int itemsCount) {
			this.itemsCount = itemsCount;
		}

		/**
		 * Gets total number of available resources. 
		 * @return the total number of resources.  -1 if not provided
		 */
		int getItemsTotal() {
			return itemsTotal;
		}

		/**
		 * Sets total number of available resources.
		 * @param itemsTotal number of available resources
		 */
		public void setItemsTotal(int itemsTotal) {
			this.itemsTotal = itemsTotal;
		}
	}

	@Override
	public String getASLFromFile(String path) throws ApiException {
		// Not supported by the remote client
		return null;
	}

	@Override
	public void monitorExecution(String executionId, ExecutionListener executionListener) throws ApiException {
		// Registers the listener for an already submitted execution with the non-realtime flag and
		// returns without waiting.
		getWebSocketClient().listenOnExecution(false, executionListener, executionId);
	}


	@Override
	public RecordChannelSpec feedRealTimeData(String executionId, Iterator<Record> iterator) throws ApiException {
		try {
			// The hasNext call sends the first batch right away, so submission errors are raised
			// here rather than during later iteration.
			FeedDataOutputIterator feeder = new FeedDataOutputIterator(this.client, executionId, iterator);
			feeder.hasNext(); // trigger
			return toRecordChannelSpec(feeder);
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			throw new AnalyticApiException(UNKNOWN_ERROR, e);
		}
	}

	/** 
	 *  Iterates over the JSON record batches returned for each fed batch of input records.
	 */
	private static class FeedDataOutputIterator implements Iterator<JsonRecordIterator> {

		/**
		 * hasItem marks whether item holds a batch that next has not yet returned.
		 */
		private volatile boolean hasItem = false;
		private JsonRecordIterator item = null;
		private String executionId;
		private Iterator<Record> inputIterator;
		/**
		 * Replaced by the data model of each batch reply that carries both a model and records, so
		 * it reflects the latest such reply.
		 */
		private String dataModel = "";
		private RemoteClient client;

		public FeedDataOutputIterator(RemoteClient client, String executionId, Iterator<Record> iterator) {
			this.executionId = executionId;
			this.inputIterator = iterator;
			this.client = client;
		}

		/**
		 * Fetches at most once until next consumes the pending batch.
		 */
		public boolean hasNext() {
			if (!hasItem) {
				hasItem = fetchNext();
			}
			return hasItem;
		}

		/**
		 * Once the input is exhausted this returns null; the record channel calls next only after
		 * hasNext has returned true.
		 */
		public JsonRecordIterator next() {
			if (!hasItem) {
				fetchNext();
			}
			hasItem = false;
			return item;
		}

		
		/**
		 * Keeps sending batches until a reply contains both a data model and records or the input
		 * runs out; batches whose replies lack either are consumed without producing an item.
		 */
		private boolean fetchNext() {
			item = null;
			try {
				while (item == null && inputIterator.hasNext()) {
					// Each call drains records until roughly APPROX_BATCH_SIZE characters (4 ×
					// 1024 × 1024 = 4,194,304) of values have been written.
					String json = recordsToJson(inputIterator, APPROX_BATCH_SIZE);
					InputStream is = new ByteArrayInputStream(json.getBytes(RemoteClient.UTF_8));
					BufferedInputStream content = new BufferedInputStream(is);

					Map<String, String> header = headerMap(client.getLocale());
					header.put("Content-Type", "application/json; charset=utf-8");

				HttpController http = client.getHttpController();
				// Each batch is PUT once with send; a reply other than 200 stops the feed with a
				// localized exception.
				RestResponse result = http.send(new Put("/analytic/execution/feeddata/" + executionId, header, content));

					if (result.getCode() != 200) {
						String message = getResponseMsg(result);
						LocMsg msg = getLocMsg(result);
						throw new AnalyticApiException(msg, message, null);
					}

					String dm = RemoteHelpers.getDataModel(result);
					String datarecords = RemoteHelpers.getDataRecords(result);

					if (dm != null && datarecords != null) {
						StringReader reader = new StringReader(datarecords);
						item = new JsonRecordIterator(reader);
						this.dataModel = dm;
					}
				}
			} catch (ApiException e) {
				throw e;
			} catch (Exception e) {
				throw new AnalyticApiException(UNKNOWN_ERROR, e);
			}
			return item != null;
		}

		public String getDataModel() {
			return dataModel;
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}

		/**
		 * Approximately size each data batch sent to AE for processing (4MB).
		 */
		private final int APPROX_BATCH_SIZE = 1024 * 1024 * 4;

	}

	/***
	 * JSON writer that approximately counts the size of what is being written.
	 */
	public static class ApproxCountedJsonWriter extends JsonWriter {

		public ApproxCountedJsonWriter(boolean compact) {
			super(compact);
		}

		/**
		 * Counts only the characters of scalar values, not brackets, commas, quotes or escapes; a
		 * null adds 4, the length of "null".
		 */
		long count = 0;

		@Override
		public JsonWriter value(String value) {
			super.value(value);
			// For example, value("abc") adds 3, and a null string adds 4.
			count += value == null ? 4 : value.length();
			return this;
		}

		@Override
		public JsonWriter value(Object value) {
			super.value(value);
			count += value == null ? 4 : value.toString().length();
			return this;
		}

		@Override
		public JsonWriter value(double value) {
			super.value(value);
			// The count uses Java's text form of the value; for example, 12.5 adds 4 and 1.0 adds
			// 3.
			count += (value + "").length();
			return this;
		}

		@Override
		public JsonWriter value(long value) {
			super.value(value);
			// For example, 100L adds 3 and -7L adds 2.
			count += (value + "").length();
			return this;
		}

		public long getCount() {
			return count;
		}
	}

	/**
	 * Get next batch of records from iterator
	 * 
	 * @param it records to read from
	 * @param approxBatchSize approximate size after which the batch is closed
	 * @return JSON array of the batch's records
	 */
	private static String recordsToJson(Iterator<Record> it, long approxBatchSize) {
		// Writes compact JSON: an outer array holding one inner array per record, with fields in
		// index order.
		ApproxCountedJsonWriter json = new ApproxCountedJsonWriter(true);
		json.openArray(); // outer array
		while (it.hasNext()) {
			Record r = it.next();
			json.openArray();
			for (int i = 0; i < r.getNumFields(); i++) {
				valueToJson(json, r.getField(i));
			}
			json.closeArray();
			// The size check runs after each complete record, so a batch can go over the limit by
			// one record. For example, if the count reaches 4,194,310 after record 1000, the batch
			// closes, and record 1001 stays in the iterator for the next batch.
			if (json.getCount() > approxBatchSize)
				break;
		}
		json.closeArray(); // outer array

		return json.toString();
	}

	/**
	 * Record channel over the batches of json records
	 */
	private RecordChannelSpec toRecordChannelSpec(final FeedDataOutputIterator jsonRecordIterators) {
		return new RecordChannelSpec() {

			public String getName() {
				return "Real time response";
			}

			public RecordIteratorSpec getRecordIterator() {
				return new RecordIteratorSpec() {

					// Iterator over the records of the batch currently being read; null before the
					// first batch and after the last.
					private JsonRecordIterator currentIt = null;

					// Moves across batches and skips empty ones; each step to a new batch can
					// trigger another PUT of input records.
					public boolean hasNext() {
						if (currentIt == null) {
							if (!jsonRecordIterators.hasNext())
								return false;
							currentIt = jsonRecordIterators.next();
						}
						if (currentIt.hasNext()) {
							return true;
						} else {
							// After the last batch, currentIt becomes null, and the recursive call
							// then returns false through the first branch.
							currentIt = jsonRecordIterators.hasNext() ? jsonRecordIterators.next() : null;
							return hasNext();
						}
					}

					public Record next() {
						if (hasNext()) {
							return currentIt.next();
						} else {
							throw new NoSuchElementException();
						}
					}

					// Removal is accepted and does nothing.
					public void remove() {
					}

					public float getProgress() {
						// This channel reports no progress and returns 0.
						return 0;
					}
				};
			}

			// Builds a new DataModel from the XML kept from the latest batch reply, with DTD
			// support and external entities switched off; a parse error yields null.
			public DataModel getDataModel() {
				DataModel datamodel = new DataModel();
				try {
					XMLInputFactory factory = XMLInputFactory.newInstance();
					factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
					factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
					XMLStreamReader xmlReader = factory
							.createXMLStreamReader(new StringReader(jsonRecordIterators.getDataModel()));
					datamodel.read(xmlReader);
					return datamodel;
				} catch (XMLStreamException e) {
					return null;
				}
			}

		};
	}

	/**
	 * Writes a single data value as JSON.
	 * 
	 * @param json writer to write to
	 * @param field value to write
	 */
	private static void valueToJson(JsonWriter json, DataVal field) {
		// A missing field and a field marked null are both written as JSON null.
		if (field == null || field.isNull()) {
			json.value((Object) null);
			return;
		}

		// DATE, TIME and TIMESTAMP share the REAL branch: they are cast to RealVal and written as
		// numbers.
		switch (field.getDataType()) {
		case INT:
			json.value(((IntVal) field).getVal());
			break;
		case DATE:
		case TIME:
		case TIMESTAMP:
		case REAL:
			json.value(((RealVal) field).getVal());
			break;
		case STRING:
			json.value(((StringVal) field).getVal());
			break;
		case LIST:
			json.openArray();
			// Lists recurse, so a nested list is written as a nested JSON array.
			for (DataVal d : (ListVal) field) {
				valueToJson(json, d);
			}
			json.closeArray();
			break;
		// Nothing is written for a value of another type, so that record's array holds fewer
		// elements than its field count.
		default:
			if (log.isEnabled(Level.WARN))
				log.warn("Unknown value to be turned into JSON: " + field);
			break;
		}
	}

	/**
	 * Submit an execution for processing.
	 * 
	 * @param execution to submit
	 * @param executionListener optional listener to register for callbacks
	 * @return execution status with initial status
	 * @throws ApiException if there is a problem submitting
	 */
	@Override
	public ExecutionStatus submitExecution(ExecutionInfo execution, ExecutionListener executionListener)
			throws ApiException {
		// Delegates to the full overload with a null transport session.
		return submitExecution(null, execution, executionListener);
	}

}
