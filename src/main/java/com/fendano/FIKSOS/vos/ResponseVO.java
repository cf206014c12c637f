package com.fendano.FIKSOS.vos;

/**
 * A backend answer cached in the local database: the page it belongs to, its id, the request it answered and the answer itself.
 */
public class ResponseVO {
    private String pageId, responseId, requestParams, response;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
