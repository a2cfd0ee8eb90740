/*
 * Empty model class that declares no fields, methods or parcel support.
 */
package com.telrivex.artproject.api.model;

public class PostData {
}
