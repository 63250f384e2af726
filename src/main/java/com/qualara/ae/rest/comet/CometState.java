/*
 * Single shared SessionVariable holding a CometListenersView; its ValueProvider builds a new,
 * empty CometListeners on each make call, ignoring the session argument.
 */
package com.qualara.ae.rest.comet;

import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.http.session.SessionVariable;

public class CometState extends SessionVariable<CometListenersView> {
	
	private CometState() {
		super(new ValueProvider<CometListenersView>() {
			@Override
			public CometListenersView make(HTTPSession session) {
				return new CometListeners();
			}
		});
	}
	
	//
	// Static repository
	//
	
	public static CometState getComet() {
		return THIS;
	}
	
	private static CometState THIS = new CometState();
	
}
