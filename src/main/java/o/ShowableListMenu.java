/*
 * Captures twenty-one fixed settings when it is constructed. On each invoke it passes them,
 * together with the first call argument, to StandardMenuPopup1.create and returns the result. The
 * object never changes after construction, so repeated invocations differ only in the fling
 * argument supplied by the caller.
 */
package o;

public final class ShowableListMenu implements getBook {
  public final invalidateMeasures measure;

  public final String title;

  public final long id;

  public final long intervalMillis;

  public final long delayMillis;

  public final setTextMetricsParamsCompat settings;

  public final addFirst startItem;

  public final getCompanionWidget widget;

  public final getCallback callback;

  public final getHorizontalMargin margin;

  public final long timeoutMillis;

  public final addToGoal goal;

  public final isHeightMeasuredTooSmall sizeCheck;

  public final int height;

  public final getOnPerformSearch handler;

  public final int flags;

  public final int width;

  public final int count;

  public final int limit;

  public final boolean enabled;

  public final int offset;

  /**
   * Parameters arrive in a different order from the field declarations. This order is the one used
   * in the create call, so adding a value means keeping both lists aligned.
   */
  public ShowableListMenu(String title, setTextMetricsParamsCompat settings, long timeoutMillis, getCallback callback, long delayMillis, getCompanionWidget widget, getHorizontalMargin margin, addFirst startItem, long intervalMillis, isHeightMeasuredTooSmall sizeCheck, invalidateMeasures measure, long id, int flags, boolean enabled, int width, int height, getOnPerformSearch handler, addToGoal goal, int count, int offset, int limit) {
    this.title = title;
    this.settings = settings;
    this.timeoutMillis = timeoutMillis;
    this.callback = callback;
    this.delayMillis = delayMillis;
    this.widget = widget;
    this.margin = margin;
    this.startItem = startItem;
    this.intervalMillis = intervalMillis;
    this.sizeCheck = sizeCheck;
    this.measure = measure;
    this.id = id;
    this.flags = flags;
    this.enabled = enabled;
    this.width = width;
    this.height = height;
    this.handler = handler;
    this.goal = goal;
    this.count = count;
    this.offset = offset;
    this.limit = limit;
  }
  
  /**
   * Fields are first copied into locals of the same names. The create call then lists them in
   * constructor order.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    String title = this.title;
    setTextMetricsParamsCompat settings = this.settings;
    long timeoutMillis = this.timeoutMillis;
    getCallback callback = this.callback;
    long delayMillis = this.delayMillis;
    getCompanionWidget widget = this.widget;
    getHorizontalMargin margin = this.margin;
    addFirst startItem = this.startItem;
    long intervalMillis = this.intervalMillis;
    isHeightMeasuredTooSmall sizeCheck = this.sizeCheck;
    invalidateMeasures measure = this.measure;
    long id = this.id;
    int flags = this.flags;
    boolean enabled = this.enabled;
    int width = this.width;
    int height = this.height;
    getOnPerformSearch handler = this.handler;
    addToGoal goal = this.goal;
    int count = this.count;
    int offset = this.offset;
    int limit = this.limit;
    // p1 must be an onNestedPreFling (or null), otherwise the cast throws ClassCastException.
    // Likewise, p2 must be an Integer or null.
    onNestedPreFling fling = (onNestedPreFling)p1;
    Integer integer = (Integer)p2;
    // The fling argument goes last, after all captured values, in the same order as the
    // constructor parameters.
    return StandardMenuPopup1.create(title, settings, timeoutMillis, callback, delayMillis, widget, margin, startItem, intervalMillis, sizeCheck, measure, id, flags, enabled, width, height, handler, goal, count, offset, limit, fling);
  }
}
