// Stand-in for Volley's com.android.volley.TimeoutError: an attempt ran past the retry policy's
// timeout without an answer.
package com.android.volley;

public class TimeoutError extends VolleyError {

    public TimeoutError(Throwable cause) {
        super("Timed out", cause);
    }
}
