package com.qualara.util.jaxws;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.MessageContext;

/** Settings of JAX-WS client stubs, through their request and response contexts. */
public class JaxwsClientHelper {

  private JaxwsClientHelper() {
  }

  public static void setEndpointAddress(BindingProvider bp, String address) {
    bp.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address);
  }

  /** Sets the connect and read timeouts (milliseconds) of the stub's requests. */
  public static void setRequestTimeout(BindingProvider bp, int timeout) {
    final Map<String, Object> ctx = bp.getRequestContext();
    // The same value goes under the property names of several JAX-WS runtimes, so whichever
    // runtime reads the context finds a timeout.
    ctx.put("com.sun.xml.ws.request.timeout", timeout);
    ctx.put("com.sun.xml.ws.connect.timeout", timeout);
    ctx.put("com.sun.xml.internal.ws.request.timeout", timeout);
    ctx.put("com.sun.xml.internal.ws.connect.timeout", timeout);
    ctx.put("javax.xml.ws.client.receiveTimeout", timeout);
    ctx.put("javax.xml.ws.client.connectionTimeout", timeout);
  }

  /** Sets an HTTP header of the stub's requests, keeping the other headers. */
  @SuppressWarnings("unchecked")
  public static void setRequestHeader(BindingProvider bp, String name, List<String> values) {
    final Map<String, Object> ctx = bp.getRequestContext();
    Map<String, List<String>> headers =
        (Map<String, List<String>>) ctx.get(MessageContext.HTTP_REQUEST_HEADERS);
    // The headers are copied into a new map rather than changed in place.
    headers =
        headers == null
            ? new HashMap<String, List<String>>()
            : new HashMap<String, List<String>>(headers);
    // The whole value list of name is replaced; headers of other names stay as they were.
    headers.put(name, values);
    ctx.put(MessageContext.HTTP_REQUEST_HEADERS, headers);
  }

  /**
   * Hands the attachments to the stub's next request; false when the stub takes no attachments
   * (the caller then sends the content inline).
   */
  public static boolean setOutboundAttachmentsEx(
      BindingProvider bp, Map<String, DataHandler> attachments) {
    // Any runtime exception from the context counts as "no attachments"; the caller then sends
    // inline.
    try {
      bp.getRequestContext()
          .put(MessageContext.OUTBOUND_MESSAGE_ATTACHMENTS, new HashMap<String, DataHandler>(attachments));
      return true;
    } catch (final RuntimeException e) {
      return false;
    }
  }

  /** The attachments of the stub's last response, empty when there were none. */
  @SuppressWarnings("unchecked")
  public static Map<String, DataHandler> getInboundAttachments(BindingProvider bp) {
    final Map<String, Object> ctx = bp.getResponseContext();
    // A null response context gives an empty map too.
    final Object a = ctx != null ? ctx.get(MessageContext.INBOUND_MESSAGE_ATTACHMENTS) : null;
    // When present, the context's own map is returned; otherwise a new empty map.
    return a != null ? (Map<String, DataHandler>) a : new HashMap<String, DataHandler>();
  }
}
