package com.solvilix.bespoke.android.data.model;

/**
 * Failure reported by BaseNetworkRequestHelper, which has no Resources and no error parser. The
 * kind tells why the request failed (1: Volley reported an error, with the response's status or 0;
 * 2: the user declined to retry; 3: the response could not be parsed); the message is a plain
 * description for logs. errorType is
 * left at TYPE_OTHER, because its values mean basket changes to the listeners.
 */
public class SimpleErrorObject extends ErrorObject {

    public SimpleErrorObject(int kind, int httpStatus) {
        setMessage(describe(kind, httpStatus));
    }

    private static String describe(int kind, int httpStatus) {
        switch (kind) {
            case 1:
                return httpStatus > 0 ? "Request failed with HTTP status " + httpStatus
                        : "Request failed without a response";
            case 2:
                return "Request cancelled";
            case 3:
                return "Response could not be parsed";
            default:
                return "Request failed";
        }
    }
}
