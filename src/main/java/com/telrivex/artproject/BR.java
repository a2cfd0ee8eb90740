package com.telrivex.artproject;

/**
 * Binding IDs for the variables used in the data binding layouts.
 */
public class BR {
  /**
   * Each id must equal the key InnerBrLookup maps to this name.
   */
  public static final int _all=0;

  public static final int callback=1;

  public static final int dataModel=2;

  public static final int index=3;
}
