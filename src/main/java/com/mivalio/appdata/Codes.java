package com.mivalio.appdata;

/**
 * Status codes the server sends in its envelope.
 */
public class Codes {

    public enum StatusCode {
        /** The card needs 3-D Secure authentication; the error's data holds the page to show. */
        STRIPE_ERROR(402);

        private final int statusCode;

        StatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }
}
