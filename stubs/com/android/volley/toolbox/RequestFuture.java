// Stand-in for the forked Volley's com.android.volley.toolbox.RequestFuture: listener and error
// listener of one request, that a waiting thread blocks on. A RedirectError comes out of get() as
// a RedirectException; any other failure as an ExecutionException caused by the VolleyError.
package com.android.volley.toolbox;

import com.android.volley.RedirectError;
import com.android.volley.RedirectException;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The first of result, error or cancel wins and wakes every thread blocked in await; later
 * deliveries are ignored.
 */
public class RequestFuture<T> implements Future<T>, Response.Listener<T>, Response.ErrorListener {

    private boolean done;
    private boolean cancelled;
    private T result;
    private VolleyError error;

    public static <E> RequestFuture<E> newFuture() {
        return new RequestFuture<>();
    }

    private RequestFuture() {
    }

    @Override
    public synchronized void onResponse(T response) {
        if (!done) {
            done = true;
            result = response;
            notifyAll();
        }
    }

    @Override
    public synchronized void onErrorResponse(VolleyError volleyError) {
        if (!done) {
            done = true;
            error = volleyError;
            notifyAll();
        }
    }

    /**
     * No request is attached (no setRequest), so cancelling only ends the wait, unlike Volley's
     * future, which cancels its request.
     */
    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (done) {
            return false;
        }
        done = true;
        cancelled = true;
        notifyAll();
        return true;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        try {
            return await(-1);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return await(Math.max(0, unit.toMillis(timeout)));
    }

    /** timeoutMs < 0 waits without limit. */
    private synchronized T await(long timeoutMs) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!done) {
            if (timeoutMs < 0) {
                wait(0);
            } else {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                wait(left);
            }
        }
        if (cancelled) {
            throw new java.util.concurrent.CancellationException();
        }
        if (error instanceof RedirectError) {
            throw new RedirectException((RedirectError) error);
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }
}
