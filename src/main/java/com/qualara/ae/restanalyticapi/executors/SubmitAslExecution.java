package com.qualara.ae.restanalyticapi.executors;

import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ExecutionInfo;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.meta.ExtendedExecutionListener;
import com.qualara.ae.client.meta.RealTimeExecutionInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.exception.HTTPException;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restanalyticapi.json.JsonExecutionResponse;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.List;
import java.util.Locale;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.FileUploadBase;
import org.apache.commons.fileupload.RequestContext;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SubmitAslExecution extends AnalyticExecutor
{
    private static Logger log = Logger.getLogger(SubmitAslExecution.class);

    private static FileUpload uploader = null;
    /**
     * Runs once when the class loads. The temp folder is relative to the working directory; parts
     * larger than write.buffer.size bytes (default 1024) are stored there, smaller ones stay in
     * memory.
     */
    static
    {
        //create temp folder for multipart
        File temp = new File("upload-temp");
        temp.mkdir();
        if (log.isEnabledFor(Level.DEBUG))
        {
            log.debug("Multipart temp folder - " + temp.getAbsolutePath());
        }
        //Parts read as text use their own charset, else utf-8
        DiskFileItemFactory factory = new DiskFileItemFactory(Config.getInt("write.buffer.size", 1024), temp);
        factory.setDefaultCharset("UTF-8");
        uploader = new FileUpload(factory);
    }


    @Override public HTTPResponse execute()
    {
        final HTTPRequest request = (HTTPRequest)RequestState.get().getValue();

        // Only a case-insensitive "true" turns on realtime; an absent or any other value runs a
        // plain execution.
        String realtime = request.getHeader("realtime");

        try
        {
            //If the realtime option is used, the client has a program, and has the option of transmitting an existing dataset
            if (Boolean.parseBoolean(realtime))
            {
                //We want to start realtimesupport

                if (log.isEnabledFor(Level.DEBUG)) log.debug("SubmitAslExecution.execute: realtime=true");

                //Create a RequestContext so we can send the request to the multipart parser
                RequestContext ctx = new RequestContext()
                {
                    @Override public String getCharacterEncoding()
                    {
                        // Falls back to utf-8 when the client sends no Accept-Charset header.
                        String charSet = request.getHeader("Accept-Charset");
                        if (charSet == null) charSet = "utf-8";
                        return charSet;
                    }

                    @Override public int getContentLength()
                    {
                        return (int)request.getContentLength();
                    }

                    @Override public String getContentType()
                    {
                        return request.getHeader("Content-Type");
                    }

                    @Override public InputStream getInputStream() throws IOException
                    {
                        return request.getBody();
                    }
                };

                //If the client has sent multipart-encoding, they're sending us
                //both the program and the DM in the body
                if (FileUploadBase.isMultipartContent(ctx))
                {
                    String asl = "";
                    String datamodel = "";

                    //Parse the request to pick out its field items
                    List<FileItem> items = uploader.parseRequest(ctx);

                    // Field names are matched exactly and other fields are ignored. A missing
                    // field leaves an empty string, and if a name repeats, the last item wins.
                    for (FileItem item : items)
                    {
                        String name = item.getFieldName();
                        if (name != null && name.equals("datamodel"))
                        {
                            //This multipart item is the datamodel
                            datamodel = item.getString();
                        }
                        else if (name != null && name.equals("asl"))
                        {
                            //This multipart item is the asl
                            asl = item.getString();
                        }
                    }
                    // An empty asl becomes null in startExecution, so a multipart request without
                    // one needs a source or resume header.
                    return startExecution(asl, datamodel, request);
                }

                //Otherwise, we should assume that the basic parameters are supplied
                // and set the asl to the request body and datamodel_xml to the datamodel header

                String asl = request.getBodyAsString(Config.getInt("max.asl.size", -1));
                // Without a datamodel header this is null, and startExecution rejects a realtime
                // run that has no datamodel.
                String datamodel_xml = request.getHeader("datamodel");

                return startExecution(asl, datamodel_xml, request);
            }
            else
            {
                if (log.isEnabledFor(Level.DEBUG)) log.debug("SubmitAslExecution.execute: realtime=false");

                //If we have no datamodel, then this is a vanilla execution
                String asl = request.getBodyAsString(Config.getInt("max.asl.size", -1));
                // No datamodel is passed here; startExecution only reads one when realtime is
                // true.
                return startExecution(asl, null, request);
            }
        }
        catch (HTTPException e)
        {
            //In the event we got an invalid value, it's invalid because it's too large
            if (e.getLocMsg().getCode() == ApplicationCode.HTTP_INVALID_VALUE.getCode())
                return new JsonErrorResponse(ApplicationCode.ANALYTIC_ASL_TOO_LARGE, request.getLocale());
            // Only an HTTP_INVALID_VALUE code is reported as ASL too large. Any other
            // HTTPException is rethrown unchanged, and the catch clauses below do not catch it.
            throw e;
        }
        catch (ApiException e)
        {
            //If there was a problem submitting the ASL, then convert this
            //to http exception
            throw new HTTPException(e.getLocMsg(), e);
        }
        catch (Exception e)
        {
            //This really shouldn't happen
            throw new HTTPException(ApplicationCode.UNKNOWN_ERROR, e);
        }
    }

    //Inner classes to encapsulate ExecutionInfo for easier accessor code

    private class ExecInfo extends ExecutionInfo
    {
        /**
         * Plain fields filled in by startExecution; the overrides just return them.
         */
        String asl;
        String project;
        String desc;
        Locale loc;
        boolean coreDump;
        String resumeExecutionId;
        boolean lineinfoflag;

        @Override public String getProgram()    {   return asl;     }
        @Override public String getProject()    {   return project; }
        @Override public String getDescription(){   return desc;    }
        @Override public Locale getLocale()     {   return loc;     }
        @Override public boolean coreDump()     {   return coreDump;}

        @Override public String getResumeExecutionId() {return resumeExecutionId;}

        public boolean isIncludeLineInfo()
        {
            return lineinfoflag;
        }
    }

    /**
     * Realtime variant that reads the common values from its own ExecInfo and adds the parsed
     * input datamodel.
     */
    private class RealTimeExecInfo extends RealTimeExecutionInfo
    {
        ExecInfo execInfo;
        DataModel datamodel;

        @Override public String getProgram()        { return execInfo.asl; }
        @Override public String getProject()        { return execInfo.project; }
        @Override public String getDescription()    { return execInfo.desc; }
        @Override public Locale getLocale()         { return execInfo.loc; }
        @Override public boolean coreDump()         { return execInfo.coreDump; }

        @Override public DataModel getInputDataModel()  { return datamodel; }

        public boolean isIncludeLineInfo()
        {
            return execInfo.lineinfoflag;
        }
    }

    //Utility method for starting the execution that lets us
    // control whether we want to use a realtime session or
    // just a vanilla session that closes when the execution ends.

    private HTTPResponse startExecution(final String p, final String datamodel, HTTPRequest request)
    {
        // A null body and an empty body both mean no inline program.
        String program = ((p==null) || (p.isEmpty())) ? null : p;
        String project = request.getHeader("project");
        String desc = request.getHeader("description");
        String coreDumpStr = request.getHeader("coreDump");
        HTTPSession session = request.getSession();
        Locale locale = request.getLocale();
        String realtime = request.getHeader("realtime");

        //param to determine whether this should be a resume execution
        String resumeExecutionId = request.getHeader("resume");

        String lineinfo = request.getHeader("includelineinfo");
        
        //Need a client...
        LocalClientService clientService = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
        ApiStub client = clientService.getClient(request.getUser(), request.getLocale());
        AnalyticApi api = client.getAnalyticApi();

        String source = request.getHeader("source");

        // Inline ASL takes precedence; the source header is read only when the body gave no
        // program.
        if (source != null && program == null)
        {
            String scompressASL = api.getASLFromFile(source);
            program = scompressASL;
        }

        // If a source file is not read from, and there is no resume request ID,
        // we can't find the ASL so we return an error response.
        if (resumeExecutionId == null && program == null && (source == null || source.isEmpty()))
             return new JsonErrorResponse(ApplicationCode.ANALYTIC_EXECUTION_DATA_INVALID, request.getLocale());

        // Anonymous classes can only capture final locals, so the listener writes the execution id
        // into this one-element array.
        final String[] executionIdArray = new String[1];
        final ExtendedExecutionListener outerListener = getExecutionListener(session, new Function1<String, String>()
                                                                           {
                                                                               @Override public String apply(String executionId)
                                                                               {
                                                                                   executionIdArray[0] = executionId;
                                                                                   return null;
                                                                               }
                                                                           });
        ExecutionStatus exStatus = null;

        try
        {
            //Now, submit the ASL for execution.
            ExecInfo info = new ExecInfo();
            info.asl = program;
            info.project = project;
            info.desc = desc;
            info.loc = locale;
            // Boolean.valueOf accepts "true" in any case; an absent header means no core dump.
            info.coreDump = coreDumpStr != null ? Boolean.valueOf(coreDumpStr) : false;
            info.resumeExecutionId = resumeExecutionId;
            // Unlike coreDump, this needs exactly lowercase "true".
            info.lineinfoflag = (lineinfo != null && lineinfo.equals("true"));

            RealTimeExecInfo realtimeinfo = null;
            // The header is read again here, so this matches the realtime branch taken in execute.
            if (Boolean.parseBoolean(realtime))
            {
                if (log.isEnabledFor(Level.DEBUG)) log.debug("SubmitAslExecution.startExecution: initializing realtime info");

                realtimeinfo = this.new RealTimeExecInfo();
                // The realtime info gets its own ExecInfo holding a copy of the shared values.
                realtimeinfo.execInfo = this.new ExecInfo();
                realtimeinfo.execInfo.asl = info.asl;
                realtimeinfo.execInfo.project = info.project;
                realtimeinfo.execInfo.desc = info.desc;
                realtimeinfo.execInfo.loc = info.loc;
                realtimeinfo.execInfo.coreDump = info.coreDump;
                realtimeinfo.execInfo.lineinfoflag=info.lineinfoflag;

                //Deserialize the datamodel xml
                realtimeinfo.datamodel = new DataModel();
                // A realtime run with no datamodel is rejected as invalid execution data before
                // any parsing is tried.
                if (datamodel == null)
                    return new JsonErrorResponse(ApplicationCode.ANALYTIC_EXECUTION_DATA_INVALID, request.getLocale());
                try
                {
                    XMLInputFactory factory = XMLInputFactory.newInstance();
                    //Do not process DTDs or external entities from client-supplied xml
                    factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
                    factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
                    XMLStreamReader reader = factory.createXMLStreamReader(new StringReader(datamodel));

                    realtimeinfo.datamodel.read(reader);
                }
                catch (XMLStreamException e)
                {
                    //if the caller supplied an invalid datamodel in the first place
                    return new JsonErrorResponse(ApplicationCode.ANALYTIC_EXECUTION_DATA_INVALID, request.getLocale());
                }
            }

            if (log.isEnabledFor(Level.DEBUG))
            {
                log.debug("Submitting asl execution, api is instanceof " + api.getClass().getName() +
                          ", listener is instanceof " + outerListener.getClass().getName());
            }

            // The realtime info is submitted when it was built, otherwise the plain one.
            exStatus = api.submitExecution(session, (realtimeinfo != null ? realtimeinfo : info),
                                            outerListener);
        }
        catch (LocException e)
        {
            // Localized failures during submission come back as an error response carrying the
            // exception message, rather than being thrown.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale(), e.getMessage());
        }

        // The id in the response comes from the returned status, not from the listener callback.
        return new JsonExecutionResponse(ApplicationCode.ANALYTIC_EXECUTION_IN_PROGRESS, exStatus.getExecutionId());
    }

    @Override public RequestExecutor newInstance()
    {
        return new SubmitAslExecution();
    }

    /**
     * Requests must be authenticated, because the request user is needed to obtain the API client.
     */
    public boolean needsAuthentication()
    {
        return true;
    }

    @Override public DispatchRule[] getDispatchRules()
    {
        return new DispatchRule[]
        {
            DispatchRule.rule("/analytic/asl/execution", HTTPMethod.POST)
        };
    }
}
