/*
 * Base type for every request object here; each subclass builds its own JSON body in
 * generateRequest.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

public abstract class ParentRequestVO {

	public abstract JSONObject generateRequest();

}
