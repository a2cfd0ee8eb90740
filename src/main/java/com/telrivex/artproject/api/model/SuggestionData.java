/*
 * Empty model type that has no fields, methods or parcel support.
 */
package com.telrivex.artproject.api.model;

public class SuggestionData {
}
