/*
 * Declares an empty class with no fields or methods.
 */
package com.fendano.FIKSOS.vos;

public class OfferVO {

}
