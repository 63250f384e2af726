/*
 * Handles a PUT that appends the request body to an existing file. execute reads the hasMoreData,
 * startOffset and compressFormat headers and resolves the target path from the URI with
 * RestFileHelper. It then gets the user's FileApi from the registered LocalClientService and calls
 * appendToFile inside an UploadScope set to TRUE. Localized exceptions become a JsonErrorResponse
 * with their message, anything else is logged and mapped to UNKNOWN_ERROR, and success gives
 * ResponseOK. newInstance always returns one shared instance, so per-request data lives only in
 * RequestState and locals.
 */
package com.qualara.ae.restfileapi.executors;

import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.ae.storagemetricsdef.UploadScope;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.ThreadScope;

import java.io.InputStream;
import java.util.Locale;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * implement appending bytes to file API endpoint.
 *  This is to append the contents of Stream to existing file.<br>
 * HTTP Method: PUT<br>
 * The request may contain three parameters.
 * <ul><li>hasMoreData - if more data to append
 *  <li>startOffset - for new file, is start offset from 0
 *  <li>compressFormat- optional to compress the content.</ul>
 */
public class AppendToFile implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * Shared instance handed out by newInstance; it keeps no request state, so reusing it across
	 * requests is possible.
	 */
	private final static AppendToFile THIS = new AppendToFile();
	private final static Logger log = LogManager.getLogger(AppendToFile.class);
	
	@Override
	public RequestExecutor newInstance() {
	return  THIS;
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.rest.executor.RequestExecutor#execute()
	 */
	@Override
	public HTTPResponse execute() {
		// The current request comes from RequestState rather than a parameter, so execute must run
		// on the thread that owns that request.
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		String strHasMoreData = request.getHeader("hasMoreData");
		// Only t or true in any case turns this on; a missing header or any other value, such as 1
		// or yes, leaves it false.
		boolean hasMoreData = ((strHasMoreData != null) && (strHasMoreData.equalsIgnoreCase("t") || strHasMoreData.equalsIgnoreCase("true")));
		
		String strStartOffset = request.getHeader("startOffset");
		// A missing header gives -1; the value is parsed before the try block, so a non-numeric
		// header throws NumberFormatException out of execute instead of producing a JSON error.
		long startOffset = ((strStartOffset != null) ? Long.parseLong(strStartOffset) : -1);
		
		String compressFormat = request.getHeader("compressFormat");
		User user = request.getUser();	
	  // Skips the three fixed route segments; if ~ sits at that position, the next segment names
	  // the scheme with everything from its last colon dropped, so s:7 becomes s and a:b:c becomes
	  // a:b.
	  final Path source = RestFileHelper.resolveUri(request.getUriAsPath(),3);
		try{
      LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
      FileApi local = serv.getClient(user, request.getLocale()).getFileApi();
      
      // Assign desired values to final variables so that they can be accessed from inside the anonymous class
      final FileApi localFileApiFin = local;
      final Path sourceFin = source;
      final InputStream requestFin = request.getBody();
      final long startOffsetFin = startOffset;
      final String compressFormatFin = compressFormat;
      final boolean hasMoreDataFin = hasMoreData;
      final Locale localeFin = request.getLocale();
      
      // The scope's HTTPResponse is returned as is, so errors caught inside it never reach the
      // outer handlers.
      return UploadScope.get().doWith(Boolean.TRUE, new ThreadScope.Scope<HTTPResponse>() {
        @Override
        public HTTPResponse apply() {
          try {
            localFileApiFin.appendToFile(sourceFin, requestFin, hasMoreDataFin, startOffsetFin, compressFormatFin);
          }catch(ApiException e){
            return new JsonErrorResponse(e.getLocMsg(), localeFin);
          }catch(LocException l){
            return new JsonErrorResponse(l.getLocMsg(), localeFin);
          }
          catch ( Exception e ) {
            if ( log.isEnabled(Level.ERROR) ) {
              log.error("Unknown error: ", e);
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, localeFin);
          }
          
          return new ResponseOK();
        }
      });
		}catch(LocException l){
			return new JsonErrorResponse(l.getLocMsg(), request.getLocale());
		}catch(Exception e){
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
				
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.rest.executor.RequestExecutor#getDispatchRules()
	 */
	@Override
	public DispatchRule[] getDispatchRules() {
		// Three literal segments precede ?, which matches the 3 that execute passes to resolveUri.
		return new DispatchRule[] {
				DispatchRule.rule("/fs/append/file/?/*", HTTPMethod.PUT)
		};
	}

}
