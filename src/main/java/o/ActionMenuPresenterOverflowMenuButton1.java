package o;

final class ActionMenuPresenterOverflowMenuButton1 extends setSupportOverlapAnchor {
    public ActionMenuPresenterOverflowMenuButton1() {
        // The message is fixed; this class adds no other behaviour.
        super("rememberCoroutineScope left the composition");
    }
}
