package com.qualara.ae.restcontainerapi.executors;

import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ContainerContent;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.InputStreamResponse;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.Closeable;
import java.io.InputStream;

/**
 * Streams one item of a container back as a download. The key and container path come from the
 * URI, and the item's content, size and MIME type come from the container API. The content stream
 * is then handed to an InputStreamResponse, which owns it from that point on.
 */
public class GetContainerItem implements DefaultRequestExecutor  {

	private static final GetContainerItem THIS = new GetContainerItem();


	public GetContainerItem() {
		super();
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			ContainerApi local = serv.getClient(user, request.getLocale()).getContainerApi();
			Path p = request.getUriAsPath();
			// For /container/item/k1/a/b, the key is "k1" and the container path resolves from
			// index 3, giving a/b.
			String key = p.getPart(2);
			Path source = RestFileHelper.resolveUri(p, 3);
			ContainerContent containerContent = local.getContainerItemContent(source,key);
			
			//The content stream is closed together with the response
			final InputStream content = containerContent.getInputStream();
			
		    InputStreamResponse responseWithContent = new InputStreamResponse() {
		        public void close() {
		            IOUtils.close(new Closeable[]{content});
		        }
		    };

			// Length and type come from the stored item, so the headers describe the stream
			// without reading it.
			responseWithContent.setContentLength(containerContent.getSize());
			responseWithContent.setContentType(containerContent.getMimeType());
			// The attachment disposition asks the client to save the content as a file instead of
			// showing it inline.
			responseWithContent.addHeader("content-disposition", "attachment");
			responseWithContent.setBody(content);
			return responseWithContent;				

		} catch (ApiException e) {
			return new JsonErrorResponse(e.getLocMsg(),request.getLocale());
		} catch (Exception e) {
			// Any other exception is reported as UNKNOWN_ERROR. This class has no logger, so
			// nothing is logged here.
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR,request.getLocale());
		}


	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[]{
				DispatchRule.rule("/container/item/?/*", HTTPMethod.GET)
		};
	}
}
