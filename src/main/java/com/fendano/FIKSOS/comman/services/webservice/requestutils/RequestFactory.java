/*
 * Wraps a request value object in RequestWrapper and returns the JSON it generates; each service
 * shown builds its request body this way.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ParentRequestVO;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.RequestWrapper;

import org.json.JSONObject;

public class RequestFactory<T extends ParentRequestVO> {
    public RequestFactory() {

    }

    /**
     * The argument is typed Object and cast to ParentRequestVO, so any other type throws
     * ClassCastException; the class type parameter does not constrain it.
     */
    public JSONObject getFinalRequestObject(Object parentRequestVO) {
        RequestWrapper requestWrapper = new RequestWrapper((ParentRequestVO) parentRequestVO);
        return requestWrapper.generateRequest();
    }

}
