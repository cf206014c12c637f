package com.fendano.FIKSOS;

/**
 * A data binding holder class. Lists each settable variable with a numeric identifier for use in
 * the generated {@link androidx.databinding.ViewDataBinding} subclasses.
 */
public class BR {
  /**
   * Id 0 is reserved by data binding to mean all properties.
   */
  public static final int _all = 0;
}
