package com.solvilix.bespoke.android.data.model;

/**
 * Failure reported by BaseNetworkRequestHelper, which has no Resources and no error parser. The
 * kind tells why the request failed; the message is a plain description for logs. errorType is
 * left at TYPE_OTHER, because its values mean basket changes to the listeners.
 */
public class SimpleErrorObject extends ErrorObject {

    /**
     * Volley reported an error; httpStatus holds the response status, or 0 without a response.
     */
    public static final int KIND_VOLLEY_ERROR = 1;
    /**
     * The user declined to retry the request.
     */
    public static final int KIND_RETRY_CANCELLED = 2;
    /**
     * A response arrived but could not be parsed into the requested type.
     */
    public static final int KIND_UNPARSEABLE_RESPONSE = 3;

    private final int kind;
    private final int httpStatus;

    public SimpleErrorObject(int kind, int httpStatus) {
        this.kind = kind;
        this.httpStatus = httpStatus;
        setMessage(describe(kind, httpStatus));
    }

    public int getKind() {
        return kind;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    private static String describe(int kind, int httpStatus) {
        switch (kind) {
            case KIND_VOLLEY_ERROR:
                return httpStatus > 0 ? "Request failed with HTTP status " + httpStatus
                        : "Request failed without a response";
            case KIND_RETRY_CANCELLED:
                return "Request cancelled";
            case KIND_UNPARSEABLE_RESPONSE:
                return "Response could not be parsed";
            default:
                return "Request failed";
        }
    }
}
