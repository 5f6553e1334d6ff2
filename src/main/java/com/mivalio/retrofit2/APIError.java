package com.mivalio.retrofit2;

/**
 * A failed request: the envelope's status and message, and its data as text (e.g. the card
 * authentication page). 900 is set locally for a timeout.
 */
public class APIError {
    private final int statusCode;
    private final String message;
    private final String data;

    public APIError(int statusCode, String message, String data) {
        this.statusCode = statusCode;
        this.message = message;
        this.data = data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
