package com.valnotra.android.reader.bus.events.requests;

import android.os.Handler;

import com.valnotra.android.reader.bus.BusProvider;

/**
 * Tracks one outgoing bus request and matches the response to it.
 *
 * Once a response for a Request has been handled, any further
 * responses for that same Request are ignored by handleResponse().
 */

public class BaseRequestEvent
{
    public interface OnResendRequestListener
    {
        void onResendRequest();
    }

    private Request mRequest;
    /**
     * new Handler() binds to the looper of the constructing thread, so build this on a thread that
     * has one.
     */
    private Handler mHandler = new Handler();
    private OnResendRequestListener mListener;
    private Object mSyncObject;

    /**
     * @param listener optional listener used if onResume() returns true
     */
    public BaseRequestEvent(OnResendRequestListener listener)
    {
        mListener = listener;
        mSyncObject = new Object();
    }

    public static abstract class Request
    {
        /**
         * 0 means not sent yet or already answered; sendRequest() sets it to the send time in
         * milliseconds.
         */
        public long sentTS = 0;
        public final Class<?> sender;

        public Request(Class<?> sender)
        {
            this.sender = sender;
        }
    }

    public static class Response
    {
        public final Class<?> sender;
        /**
         * Must echo the request's sentTS, or handleResponse() rejects it.
         */
        public final long sentTS;

        public Response(Class<?> sender, long timestamp)
        {
            this.sender = sender;
            this.sentTS = timestamp;
        }
    }

    public void sendRequest(Request request)
    {
        sendRequest(request, 0);
    }

    /**
     * @param delayTimeInMillis set to 0 in most cases,
     *                          use only in specific circumstances as related to onResume().
     */
    public void sendRequest(Request request, long delayTimeInMillis)
    {
        synchronized (mSyncObject) {
            // Passing null drops the current request and posts nothing.
            mRequest = request;
            if (mRequest != null) {
                mRequest.sentTS = System.currentTimeMillis();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {
                        sendDelayedRequest();
                    }
                }, delayTimeInMillis);
            }
        }
    }

    // Posts the current request to the bus; runs after the delay given to sendRequest().
    void sendDelayedRequest()
    {
        synchronized (mSyncObject) {
            // Posts whatever request is current when the delay ends, which may be newer than the
            // one scheduled.
            if (mRequest != null) {
                BusProvider.getInstance().post(mRequest);
            }
        }
    }

    public boolean handleResponse(Response response)
    {
        synchronized (mSyncObject) {
            if (mRequest == null) { // not initialized
                return false;
            }
            if (!mRequest.sender.equals(response.sender)) { // from different sender
                return false;
            }
            if (mRequest.sentTS != response.sentTS) { // not valid response (delayed duplicate or for another request)
                return false;
            }
            // Example: a request stamped 1700 matches a response with sentTS 1700; the stamp
            // becomes 0, so a repeat of that response is ignored and onResume() does not resend.
            mRequest.sentTS = 0; // mark request as processed
            return true;
        }
    }

    /**
     * Resends the request if it has not been answered yet.
     * @return true if request was resent
     */
    public boolean onResume()
    {
        synchronized (mSyncObject) {
            if (mRequest == null || mRequest.sentTS <= 0) {
                return false;
            }

            // Resending stamps a new sentTS, so a late reply to the earlier send no longer
            // matches.
            sendRequest(mRequest, 1000);
            if (mListener != null) {
                mListener.onResendRequest();
            }
            return true;
        }
    }

    public boolean isInitialized()
    {
        return mRequest != null;
    }

    public boolean isInProgress()
    {
        // Call only after isInitialized() returns true; with no request this throws
        // NullPointerException.
        return 0 != mRequest.sentTS;
    }
}
