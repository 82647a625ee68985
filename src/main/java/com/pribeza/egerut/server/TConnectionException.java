package com.pribeza.egerut.server;

/**
 * Thrown when the internet could not be accessed.
 */
public class TConnectionException extends Exception {
    public TConnectionException(){
    }
    /**
     * The code argument is not kept, so every instance built this way carries the same fixed
     * message.
     */
    public TConnectionException(int code){ super("Can not access the internet!");
    }
}
