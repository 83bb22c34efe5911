package app.options;

import java.io.IOException;

/**
 * Thrown when an HTTP request fails; the message carries the status code.
 */
public final class HttpException extends IOException {
    /**
     * The status code is kept only in the message text. No field stores it.
     */
    public HttpException(int statusCode) {
        this("Http request failed", statusCode);
    }

    public HttpException(String message, int statusCode) {
        this(message, statusCode, /* cause= */ null);
    }

    public HttpException(String message, int statusCode, Throwable cause) {
        // Example: HttpException(404) has the message "Http request failed, status code: 404".
        super(message + ", status code: " + statusCode, cause);
    }
}
