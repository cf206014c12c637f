package com.fendano.FIKSOS.vos;

/**
 * An image attached to a return request. FragmentAddReturnForm hands a (never filled) list of them
 * to FetchAddReturnInfoService; no member of it is read anywhere.
 */
public class ImageVO {
}
