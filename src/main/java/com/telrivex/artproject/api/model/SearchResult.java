/*
 * Empty model class with no fields, methods or Parcelable implementation.
 */
package com.telrivex.artproject.api.model;

public class SearchResult {
}
