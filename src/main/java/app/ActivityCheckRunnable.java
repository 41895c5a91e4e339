package app;

public final class ActivityCheckRunnable implements Runnable {
    public final int flags;
    public final Requests.Request request;

    public final RequestProcessor.Callback CheckActionPermissionsThread;
    public final int index;
    public final RequestFilter filter;

    public final RequestProcessor ACTION_H;
    public final Requester callback;

         public ActivityCheckRunnable(RequestProcessor processor,
                Requests.Request default_activity,
                RequestFilter compare_items, Requester wrap_content,
                int left, int top, RequestProcessor.Callback can_rotate) {
             this.ACTION_H = processor;
             this.request = default_activity;
             this.filter = compare_items;
             this.callback = wrap_content;
             this.index = left;
             this.flags = top;
             this.CheckActionPermissionsThread = can_rotate;
         }

         @Override
         public final void run() {
             RequestProcessor compare_items = this.ACTION_H;
             Requests.Request callback = this.request;
             RequestFilter wrap_content = this.filter;
             Requester top = this.callback;
             int can_rotate = this.index;
             int left = this.flags;
             RequestProcessor.Callback compute_scroll_offset = this.CheckActionPermissionsThread;
             if (compare_items.tracker.isTracked(callback)) {
                 if (wrap_content != null) {
                     if (!compare_items.tracker.matchesFilter(callback, wrap_content)) {
                         RequestProcessor.deliverError(top, callback, can_rotate, new StatusError(-4));
                         return;
                     }
                 } else if (!compare_items.tracker.matchesFlags(callback, left)) {
                     RequestProcessor.deliverError(top, callback, can_rotate, new StatusError(-4));
                     return;
                 }
                 compute_scroll_offset.deliver(top, callback, can_rotate);
             }
         }
     }
