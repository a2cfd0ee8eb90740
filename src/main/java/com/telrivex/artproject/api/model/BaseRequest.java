/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.telrivex.artproject.api.model;

public class BaseRequest {
}
