package com.fendano.FIKSOS.comman.services.webservice.requestutils;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ParentRequestVO;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.RequestWrapper;

import org.json.JSONObject;

public class RequestFactory {
    public RequestFactory() {

    }

    public JSONObject getFinalRequestObject(ParentRequestVO parentRequestVO) {
        RequestWrapper requestWrapper = new RequestWrapper(parentRequestVO);
        return requestWrapper.generateRequest();
    }

}
