/*
 * Consumer that casts its receiver to setAnswerButtonColorHint.Receiver and passes it a value read
 * from the holder's outer instance. Any other receiver type throws ClassCastException.
 */
package o;

public final class ValueConsumer implements getExternalCacheDirs.Consumer {
    public final parseTileMode.onTransact holder;

    public ValueConsumer(parseTileMode.onTransact holder) {
        this.holder = holder;
    }

    @Override
    public final void onTransact(Object receiver) {
        parseTileMode.onTransact holder = this.holder;
        ((setAnswerButtonColorHint.Receiver) receiver).getDefaultImpl(holder.this$0.r8lambdaG6Thfp3wAqF9QgDIJrKyBT1uzss);
    }
}
