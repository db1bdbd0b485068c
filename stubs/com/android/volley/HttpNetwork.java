// Part of the Volley stand-in (no counterpart class is used by the app): performs one request over
// HttpURLConnection, applying its retry policy and following or reporting redirects.
package com.android.volley;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class HttpNetwork {

    private static final int MAX_REDIRECTS = 5;

    NetworkResponse perform(Request<?> request) throws VolleyError {
        RetryPolicy policy = request.getRetryPolicy();
        if (policy instanceof DefaultRetryPolicy) {
            // Each call works on a copy of the policy, so the request's own policy never counts
            // attempts. Volley's BasicNetwork retries on the request's policy itself.
            policy = ((DefaultRetryPolicy) policy).fresh();
        } else if (policy == null) {
            policy = new DefaultRetryPolicy();
        }
        while (true) {
            try {
                return performOnce(request, policy.getCurrentTimeout());
            } catch (SocketTimeoutException e) {
                policy.retry(new TimeoutError(e));
            } catch (IOException e) {
                // No answer at all (refused, unknown host, reset): tried again like a timeout.
                policy.retry(new VolleyError("No connection to " + request.getUrl(), e));
            }
            if (request.isCanceled()) {
                throw new VolleyError("Cancelled");
            }
        }
    }

    private NetworkResponse performOnce(Request<?> request, int timeoutMs) throws IOException, VolleyError {
        String url = request.getUrl();
        String method = methodName(request.getMethod());
        Map<String, String> headers = request.getHeaders();
        byte[] body = "GET".equals(method) ? null : request.getBody();
        String contentType = request.getBodyContentType();
        for (int redirects = 0; ; redirects++) {
            NetworkResponse response = exchange(url, method, headers, body, contentType, timeoutMs);
            int status = response.statusCode;
            if (status >= 200 && status < 300) {
                return response;
            }
            String location = response.headers.get("Location");
            boolean isRedirect = status >= 300 && status < 400 && status != 304 && location != null;
            if (isRedirect && request.shouldFollowRedirects() && redirects < MAX_REDIRECTS) {
                url = new URL(new URL(url), location).toString();
                // 307 and 308 repeat the request as it was; the others continue with a GET.
                if (status != 307 && status != 308) {
                    method = "GET";
                    body = null;
                }
                continue;
            }
            // 401 and 403 fail at once here. Volley's BasicNetwork first passes them to the retry
            // policy as an AuthFailureError.
            if (status == 401 || status == 403) {
                throw new AuthFailureError(response);
            }
            throw new VolleyError(response);
        }
    }

    /**
     * The system property host.NAME, where set, names the server (scheme, host and port) that
     * stands in for host NAME on this machine, e.g. the card gateway's replacement in a test.
     */
    private NetworkResponse exchange(String url, String method, Map<String, String> headers, byte[] body,
            String contentType, int timeoutMs) throws IOException {
        URL target = new URL(url);
        // Volley's HurlStack has no such host switch and connects to the URL as given.
        String replacement = System.getProperty("host." + target.getHost());
        if (replacement != null) {
            target = new URL(replacement + target.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod(method);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getKey() != null && header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            int status = connection.getResponseCode();
            if (status == -1) {
                throw new IOException("Not an HTTP answer from " + url);
            }
            Map<String, String> responseHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                List<String> values = header.getValue();
                if (header.getKey() != null && values != null && !values.isEmpty()) {
                    responseHeaders.put(header.getKey(), values.get(values.size() - 1));
                }
            }
            InputStream in;
            try {
                in = connection.getInputStream();
            } catch (IOException e) {
                if (e instanceof SocketTimeoutException) {
                    throw e;
                }
                in = connection.getErrorStream();
            }
            byte[] data = in != null ? readFully(in) : new byte[0];
            return new NetworkResponse(status, data, responseHeaders);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readFully(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static String methodName(int method) {
        switch (method) {
            case Request.Method.POST:
                return "POST";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.DELETE:
                return "DELETE";
            default:
                return "GET";
        }
    }
}
