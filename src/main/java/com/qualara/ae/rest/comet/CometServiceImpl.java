/*
 * Looks up the comet handler for a path within a given HTTP session. The lookup runs inside
 * RequestState's doWith for that session and reads the CometListenersView kept by CometState,
 * giving null when no listener is set on the path.
 */
package com.qualara.ae.rest.comet;

import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.rest.CometService;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.thread.ThreadScope;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CometServiceImpl implements CometService {
	
	private static Logger log = Logger.getLogger(CometServiceImpl.class);
	
	@Override
	public CometMessageHandler getNotificationHandler(
			final HTTPSession session,
			final Path path) {
		
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("returning CometMessageHandler for httpSession " + session.getSessionId() + ", and path " + path);
		}
		
		return (CometMessageHandler) RequestState.get().doWith(session, new ThreadScope.Scope<CometMessageHandler>() {
			@Override
			public CometMessageHandler apply() {
				return CometState.getComet().get().getListener(path);
			}
		});		
	}
}
