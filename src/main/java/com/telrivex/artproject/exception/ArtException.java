/*
 * Unchecked exception that writes "EXCEPTION: " plus its message to standard output and prints its
 * stack trace as soon as it is constructed, whether or not it is ever thrown.
 */
package com.telrivex.artproject.exception;

public class ArtException extends RuntimeException {

    public ArtException(String detailMessage) {
        super(detailMessage);
        printLog(detailMessage);
    }

    public ArtException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        printLog(detailMessage);
    }

    private void printLog(String message){

        System.out.println("EXCEPTION: "+message);
        printStackTrace();
    }
}
