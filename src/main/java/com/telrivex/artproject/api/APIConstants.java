/*
 * Holds the one base address string, shared as a public constant.
 */
package com.telrivex.artproject.api;

public class APIConstants {

    public static final String BASE_URL = "https://www.artsite.example/apis/android_v1.1/";

}
