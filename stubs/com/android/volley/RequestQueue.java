// Stand-in for Volley's com.android.volley.RequestQueue: sends each added request over HTTP on a
// pool of worker threads and delivers its result on the main looper.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.toolbox.RequestFuture;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {

    private static final int DEFAULT_THREAD_POOL_SIZE = 4;

    private final Set<Request<?>> currentRequests = new HashSet<>();
    private final HttpNetwork network = new HttpNetwork();
    private final int threadPoolSize;
    private Handler mainHandler;
    private ExecutorService executor;

    public RequestQueue() {
        this(DEFAULT_THREAD_POOL_SIZE);
    }

    public RequestQueue(int threadPoolSize) {
        this.threadPoolSize = threadPoolSize;
    }

    /** Starts the worker threads; add() starts them too if needed. */
    public synchronized void start() {
        if (executor == null) {
            final AtomicInteger count = new AtomicInteger();
            executor = Executors.newFixedThreadPool(threadPoolSize, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "Volley-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
    }

    /** Stops the worker threads; requests still waiting are dropped. */
    public synchronized void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public <T> Request<T> add(final Request<T> request) {
        request.setRequestQueue(this);
        ExecutorService workers;
        synchronized (this) {
            start();
            currentRequests.add(request);
            workers = executor;
        }
        workers.execute(new Runnable() {
            @Override
            public void run() {
                dispatch(request);
            }
        });
        return request;
    }

    /** Cancels every request in flight whose tag equals the given tag. */
    public void cancelAll(Object tag) {
        if (tag == null) {
            throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        }
        synchronized (this) {
            for (Request<?> request : currentRequests) {
                if (tag.equals(request.getTag())) {
                    request.cancel();
                }
            }
        }
    }

    synchronized void finish(Request<?> request) {
        currentRequests.remove(request);
    }

    private <T> void dispatch(final Request<T> request) {
        if (request.isCanceled()) {
            request.finish();
            return;
        }
        Response<T> response;
        try {
            NetworkResponse networkResponse = network.perform(request);
            response = request.parseNetworkResponse(networkResponse);
            if (response == null) {
                response = Response.error(new VolleyError("No result parsed"));
            }
        } catch (VolleyError error) {
            response = Response.error(request.parseNetworkError(error));
        } catch (RuntimeException e) {
            response = Response.error(request.parseNetworkError(new VolleyError(e)));
        }
        deliver(request, response);
    }

    /**
     * Listeners get their result on the main looper. A RequestFuture is only a latch for a thread
     * that waits on it, so it is completed here on the worker: waiting on it then does not depend
     * on the main looper running.
     */
    private <T> void deliver(final Request<T> request, final Response<T> response) {
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                try {
                    if (request.isCanceled()) {
                        return;
                    }
                    if (response.isSuccess()) {
                        request.deliverResponse(response.result);
                    } else {
                        request.deliverError(response.error);
                    }
                } finally {
                    request.finish();
                }
            }
        };
        if (request.getErrorListener() instanceof RequestFuture) {
            delivery.run();
        } else {
            Handler handler;
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                handler = mainHandler;
            }
            handler.post(delivery);
        }
    }
}
