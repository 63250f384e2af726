/*
 * Bridges license events to a local web UI by POSTing JSON to loopback endpoints on the port from
 * CommandLine and turning the replies into HttpMsgResponse objects. alertUserWithError builds an
 * alert document, sends it through postJson and maps the reply's alertOption back to a button
 * enum. postJson picks the endpoint and timeout from the payload's requestType and returns a 404
 * response instead of throwing. authenticate POSTs an empty object, then polls a static ready flag
 * every 50 ms until the UI delivers the login result, which replaces the initial response.
 */
package com.qualara.java_client.licensing;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.spss.common.licensing.IExternalBrowser;
import com.ibm.spss.common.licensing.LicenseManager.AlertSeverityEnum;
import com.ibm.spss.common.licensing.LicenseManager.ErrorDlgButtonOption;
import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.uitools.util.TraceSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;

public class ReactUIBrowser implements IExternalBrowser{
  /**
   * Shared empty body: it is POSTed by authenticate and used as the JSON of every response built
   * when a call fails or returns no content.
   */
  private JSONObject emptyJson = new JSONObject();
  private String emptyJsonStr = emptyJson.toString();
  public ReactUIBrowser(){
  }

  /**
   * called when java-core is sending an alert to the UI
   * 
   * @param aTitle   alert title (console output only)
   * @param aText    alert message (console output only)
   * @param title    resource key of the title banner
   * @param key      message key for localized string
   * @param dynamicText  dynamic text replacement strings 0 and 1
   * @param severity alert severity enum
   * @param buttonOptions   list of alert options
   * @return the option chosen in the UI, or the lowest offered option if there is no usable response
   */
  @Override
  public ErrorDlgButtonOption alertUserWithError(String aTitle,String aText, String title, String key, String[] dynamicText, AlertSeverityEnum severity, ErrorDlgButtonOption[] buttonOptions) {

    // Alert text goes only to the console; the UI receives keys (titleKey, message.key) and is
    // expected to localize them itself.
    System.out.print("ERROR ALERT:\n title="+aTitle+"\n msg="+aText+"\n");
    JSONObject json = new JSONObject();
    json.put("apiVersion", "1");
    json.put("titleKey", title);
    String sSeverity = "";
    // Maps the severity enum to the lowercase strings the UI expects; any other constant is sent
    // as "other".
    switch (severity){
    case Info: sSeverity = "info";break;
    case Warning: sSeverity = "warning";break;
    case Error: sSeverity = "error";break;
    default: sSeverity = "other";
    }
    json.put("severity", sSeverity);
    JSONObject jMessage = new JSONObject();
    jMessage.put("key", key);
    // note: we arent putting args unless they exist to avoid void arrays of non-empty strings being sent to local UI to be translated as ""
    //   i.e. instead of two empty strings that should be undefined or skipped by ui
    int argItemCount = 0;
    // Requires dynamicText to hold at least two non-null entries, or these calls throw. Only
    // non-empty entries are counted, so for {"", "x"} the array holds just "x", at index 0.
    if(dynamicText[0].length() > 0) {argItemCount++;}
    if(dynamicText[1].length() > 0) {argItemCount++;}
    JSONArray jArgs = new JSONArray(argItemCount);
    if(dynamicText[0].length() > 0) {jArgs.add(0,dynamicText[0]);}
    if(dynamicText[1].length() > 0) {jArgs.add(dynamicText[1]);}
    jMessage.put("args", jArgs);
    json.put("message", jMessage);
    
    JSONArray array = new JSONArray(buttonOptions.length);
    for(int i=0;i<buttonOptions.length;i++){
      array.add(i,buttonOptions[i].name().toLowerCase());
    }
    json.put("alertOptions", array);
    // This url is only traced and stored in the response; postJson derives its own endpoint, and
    // with no requestType in this payload it posts to /license/alert with no timeout.
    String url = "http://127.0.0.1:"+ CommandLine.getReactServerPortNumber()+"/license/alert";
    ComponentState.trace1("POST to\n url="+url+"\n json="+json.toString(),15);
    HttpMsgResponse rsp = postJson(url,json.toString());
    
    // default: the lowest of the offered options (at most RETRY)
    ErrorDlgButtonOption result = ErrorDlgButtonOption.RETRY;
    for(ErrorDlgButtonOption option : buttonOptions){
      System.out.print(" "+option);
      // compareTo on an enum compares declaration order, so an option declared before RETRY
      // replaces the default.
      if(option.compareTo(result) < 0) result = option;
    }
    ComponentState.trace1("",15);
    ComponentState.trace1("ReactUIBrowser 1 selection="+result,15);
    // A non-200 status, including the 404 that postJson builds on exceptions, keeps the fallback
    // chosen above.
    if(rsp != null && rsp.getStatus() == 200){
      String JSONresult = (String)rsp.getJsonObject().get("alertOption");
      if(JSONresult != null && JSONresult.length() > 0){
        // The reply is uppercased to match the enum constant names; a string that matches no
        // constant makes valueOf throw IllegalArgumentException.
        result= ErrorDlgButtonOption.valueOf(JSONresult.toUpperCase());  
      }
    }else{
      ComponentState.trace1("ERROR getting json response",15);
    }
    ComponentState.trace1("ReactUIBrowser 2 selection="+result,15);
    return result;
  }
  /**
   * called to authenticate IBMId.
   * NOTE: makes a REST call out to the local UI, then waits until the UI has delivered the authentication response.
   * @param aURL  url stored in the returned response
   * @param aDynamicrString  unused
   * @return HttpMsgResponse   empty or JSON filled
   */
  @SuppressWarnings("resource")
  @Override
  public HttpMsgResponse authenticate(String aURL,List<String> aDynamicrString) {
    TraceSettings.trace1("POST to /license/authenticate)",15);
    String url = "http://127.0.0.1:"+ CommandLine.getReactServerPortNumber()+"/license/authenticate";
    // The body sent is "{}" rather than an empty string, because the UI endpoint expects a JSON
    // object.
    ComponentState.trace1("authenticate is POSTING:\""+emptyJson +"\" to url:"+url, 15);
    // send empty json for authenticate (send json empty "{}" (instead of blank string-not allowed)
    
    boolean okJson = false;
    HttpMsgResponse rsp = null;
    
    ComponentState.trace1("java core waiting for user to authenticate",15);
    
    BufferedReader bufferedReader = null;
    
    int timeoutSeconds = 30;
    // A fixed 30-second limit for connecting, leasing a connection and reading; it covers only the
    // handshake with the UI, not the user's login.
    RequestConfig requestConfig = RequestConfig.custom()
        .setConnectTimeout(timeoutSeconds * 1000)
        .setConnectionRequestTimeout(timeoutSeconds * 1000)
        .setSocketTimeout(timeoutSeconds * 1000).build();

    CloseableHttpClient client = HttpClientBuilder.create().setDefaultRequestConfig(requestConfig).build();
    try{
      StringEntity params =new StringEntity(emptyJson.serialize());
      HttpUriRequest request = RequestBuilder.post()
          .setEntity(params)
          .setUri(url)
          .setHeader("Content-Type",ContentType.APPLICATION_JSON.toString())
          .build(); 

      HttpResponse httpRsp = client.execute(request);
      StatusLine statusLine = httpRsp.getStatusLine();
      // Only a 200 reply has its body read; any other status keeps the empty body and is returned
      // with that status.
      if(statusLine.getStatusCode() == HttpStatus.SC_OK){
        InputStream is = httpRsp.getEntity().getContent();
        bufferedReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        String line =null;
        String response ="";
        while((line = bufferedReader.readLine()) != null){
          response +=line;
        }
        if(response != null && response.length() != 0){
          // The body is expected to be a JSON object; parsing that fails, or yields another type,
          // lands in the catch below and becomes a 404 response.
          JSONObject   resultJson = (JSONObject)JSONObject.parse(response);
          Header contentType = httpRsp.getEntity().getContentType();
          String charSet  ="";
          String mimeType = "";
          if(contentType != null){
            final String charset_string = "charset=";
            String ct = contentType.getValue();
            mimeType = ct;
            int charSetIndex = ct.toLowerCase(Locale.ENGLISH).indexOf(charset_string);
            // A "charset=" at index 0, or none at all, leaves mimeType as the whole header and
            // charSet empty.
            if(charSetIndex > 0){
              mimeType = ct.substring(0,charSetIndex);
              charSet = ct.substring(charSetIndex+charset_string.length());
              int semiColIndex = charSet.indexOf(';');
              if(semiColIndex > 0) charSet = charSet.substring(0,semiColIndex).trim();
            }
            int semiColIndex = mimeType.indexOf(';');
            if(semiColIndex > 0) mimeType = mimeType.substring(0,semiColIndex).trim();
          }
          rsp = new HttpMsgResponse(statusLine.getStatusCode(), resultJson , aURL,mimeType,charSet);
        }else{
          rsp = new HttpMsgResponse(statusLine.getStatusCode(), emptyJson , aURL,"","");
        }
        okJson = true;
      }else{
        rsp = new HttpMsgResponse(statusLine.getStatusCode(), emptyJson , aURL,"","");
      }
    }catch(Exception e){
      e.printStackTrace();
      // Network or parse failures are reported as status 404 so callers handle them like a missing
      // endpoint instead of catching exceptions.
      rsp = new HttpMsgResponse(404, emptyJson , aURL,"","");
    }

    ComponentState.trace1("ReactUIBrowser authenticate response: status="+rsp.getStatus()+"\n  url="+rsp.getURL()+"\n  charset"+rsp.getCharSet()
        +"\n  mimetype="+rsp.getMimeType()+"\n  json="+rsp.getJsonObject().toString(), 15);

    if(okJson){
      // now wait for an answer from UI -- user authentication to IBMid -- or User will click cancel in the authenticate dialog
      int timeout = 60*24*365;  // wait "forever" (24hr*365days = 1 year)
      int minutesWaitingForUserToAuthenticate = 0;
      int msecCountWaiting = 0;
      // The ready flag and the response text are filled in elsewhere when the UI reports the login
      // or a cancel; this thread only polls them.
      while (!SPSSLic.getAuthenticateResponseReady()) {
        if(minutesWaitingForUserToAuthenticate >= timeout)break;
        msecCountWaiting += 50;
        // 50 ms steps add up to 60,000 after 1,200 passes, so the counter resets and the minute
        // count rises by one, which also rate-limits the trace below.
        if(msecCountWaiting % 60000 == 0) {
          msecCountWaiting = 0;
          minutesWaitingForUserToAuthenticate++;
          TraceSettings.trace1("Waiting "+minutesWaitingForUserToAuthenticate+" minutes for user to login to IBMID",15);
        }
        try {Thread.sleep(50L);   // 50 msec
        }catch(Exception e){}
      }
      if (SPSSLic.getAuthenticateResponseReady()) {
        try{
          // The delivered text replaces the initial POST response; if it cannot be parsed, the
          // IOException is printed and the earlier 200 response is returned unchanged.
          JSONObject   jResponseJson = (JSONObject)JSONObject.parse(SPSSLic.getAuthenticateResponse());
          String mimeType = ContentType.APPLICATION_JSON.getMimeType();
          // The declared mime type and charset come from the JSON content-type constant, not from
          // any header the UI sent.
          String charSet = ContentType.APPLICATION_JSON.getCharset().toString();
          rsp = new HttpMsgResponse(200,jResponseJson,aURL,mimeType,charSet);
        }catch(IOException e2){
          e2.printStackTrace();
        }
      }else{
        // Reached only after the full minute budget runs out without the ready flag being set.
        TraceSettings.trace1("Timed out after "+timeout+" minutes waiting for user to login to IBMID",15);
        rsp = new HttpMsgResponse(404, emptyJson , aURL,"","");
      }
    }
    return rsp;
  }

  /* send a post request to react
   * 
   * notes:
   *   returns an HttpMsgResponse object without throwing a java exception
   *   (404 on failure)
   *   
   * NOTE: json.requestType selects which REST call we use -- /license/activate, /license/reactivate,
   *   /license/deactivate, /license/offline, otherwise /license/alert
   */

  public HttpMsgResponse postJson(String aURL, String aJsonString) {
    String url="";
    boolean okActivate = false; 
    boolean okReActivate = false;
    boolean okDeactivate = false;
    boolean okOffline = false;
    String requestType = "";
    try{
      // A payload that fails to parse, or has no requestType, leaves every flag false and so falls
      // through to the alert endpoint.
      JSONObject json = (JSONObject)JSONObject.parse(aJsonString);
      
      if((requestType = (String)json.get("requestType")) != null){
        // compareTo == 0 is an exact, case-sensitive match, so "Activate" is treated as an alert.
        okActivate   = requestType.compareTo("activate") == 0;
        okReActivate = requestType.compareTo("reactivate") == 0;
        okDeactivate = requestType.compareTo("deactivate") == 0;
        okOffline    = requestType.compareTo("offline") == 0;
      }
    }catch(Exception e){
    }
    
    HttpMsgResponse rsp = null;

    boolean makeVeryLongIdleTimeout = false;
    String endPoint ="";  

    if(okActivate) endPoint = "/license/activate";
    else if(okReActivate) endPoint = "/license/reactivate";
    else if(okDeactivate) endPoint = "/license/deactivate";
    else if(okOffline) endPoint = "/license/offline";
    else{
      // Alerts wait on a person choosing a button, so they get no time limit below.
      endPoint = "/license/alert";
      makeVeryLongIdleTimeout = true;  // for user typing time on the fly
    }
    
    if(endPoint.length() > 0){
      url = "http://127.0.0.1:"+ CommandLine.getReactServerPortNumber()+endPoint;
      TraceSettings.trace1("POST to url="+url,15);
      ComponentState.trace1("makeVeryLongIdleTimeout="+makeVeryLongIdleTimeout,15);
      BufferedReader bufferedReader = null;
      // determine on the fly timeout
      int timeoutSeconds = 30;
      // Activation gets 60 seconds; reactivate, deactivate and offline keep the 30-second default.
      if(okActivate)timeoutSeconds=60;
      // With Apache HttpClient a timeout of 0 means wait indefinitely, for connect, connection
      // lease and socket read alike.
      if(makeVeryLongIdleTimeout) timeoutSeconds=0;  // infinite for interactive alerts
      RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(timeoutSeconds * 1000).setConnectionRequestTimeout(timeoutSeconds * 1000).setSocketTimeout(timeoutSeconds * 1000).build();

      CloseableHttpClient client = HttpClientBuilder.create().setDefaultRequestConfig(requestConfig).build();
      try {
        // The caller's string is sent as-is, not the parsed object, so the UI receives exactly
        // what was passed in.
        StringEntity params =new StringEntity(aJsonString);
        HttpUriRequest request = RequestBuilder.post()
            .setEntity(params)
            .setUri(url)
            .setHeader("Content-Type",ContentType.APPLICATION_JSON.toString())
            .build(); 

        HttpResponse httpRsp = client.execute(request);

        StatusLine statusLine = httpRsp.getStatusLine();
        // Same handling as authenticate: only a 200 reply is read, and a blank body yields the
        // shared empty object with empty mime type and charset.
        if(statusLine.getStatusCode() == HttpStatus.SC_OK){
          InputStream is = httpRsp.getEntity().getContent();
          bufferedReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
          String line =null;
          String response ="";
          while((line = bufferedReader.readLine()) != null){
            response +=line;
          }
          if(response != null && response.length() != 0){
            // A non-object or invalid JSON body throws here and is converted to a 404 response by
            // the catch below.
            JSONObject   resultJson = (JSONObject)JSONObject.parse(response);
            Header contentType = httpRsp.getEntity().getContentType();
            String charSet  ="";
            String mimeType = "";
            if(contentType != null){
              final String charset_string = "charset=";
              String ct = contentType.getValue();
              mimeType = ct;
              int charSetIndex = ct.toLowerCase(Locale.ENGLISH).indexOf(charset_string);
              if(charSetIndex > 0){
                mimeType = ct.substring(0,charSetIndex);
                charSet = ct.substring(charSetIndex+charset_string.length());
                int semiColIndex = charSet.indexOf(';');
                if(semiColIndex > 0) charSet = charSet.substring(0,semiColIndex).trim();
              }
              int semiColIndex = mimeType.indexOf(';');
              if(semiColIndex > 0) mimeType = mimeType.substring(0,semiColIndex).trim();
            }
            
            // aURL is recorded in the response as given, even though the request went to the
            // endpoint url chosen above.
            rsp = new HttpMsgResponse(statusLine.getStatusCode(), resultJson , aURL,mimeType,charSet);
          }else{
            rsp = new HttpMsgResponse(statusLine.getStatusCode(), emptyJson , aURL,"","");
          }
        }else{
          rsp = new HttpMsgResponse(statusLine.getStatusCode(), emptyJson , aURL,"","");
        }

        ComponentState.trace1("postJson POST \n to url="+url+"\n json="+aJsonString, 15);
      }catch(Exception e){
        ComponentState.trace1("ReactUIBrowser caught exception request1.send",15);
        e.printStackTrace();
        // Any failure (connect, timeout, read, parse) becomes a 404 response, so
        // alertUserWithError keeps its fallback option.
        rsp = new HttpMsgResponse(404, emptyJson , aURL,"","");
      }
      // final message about the HTTP POST results
      ComponentState.trace1("ReactUIBrowser "+endPoint+" response: status="+rsp.getStatus()+"\n  url="+rsp.getURL()
      +"\n  charset"+rsp.getCharSet()+"\n  mimetype="+rsp.getMimeType()+"\n  json="+rsp.getJsonObject().toString(), 15);
    }
    // Callers get a non-null response in every case, because each branch of the try and its catch
    // assigns rsp.
    return rsp;
  }
}
