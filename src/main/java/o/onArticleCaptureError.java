/*
 * Abstract base that records a fixed arity for a setHsvColor subclass built on a completion.
 * toString renders its text through BookshelfAllBooksFragmentExternalSyntheticLambda0 when there
 * is no completion, and defers to the parent otherwise.
 */
package o;

public abstract class onArticleCaptureError extends setHsvColor implements onBookshelfActionSelected<Object> {

    private final int arity;

    @Override
    public int getArity() {
        return arity;
    }

    public onArticleCaptureError(int arity, measuredSize<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            String s = BookshelfAllBooksFragmentExternalSyntheticLambda0.getDefaultImpl((onBookshelfActionSelected) this);
            accessgetBookshelfViewModel.checkValue(s, "");
            return s;
        }
        return super.toString();
    }

    /**
     * This form leaves the completion null, so toString takes the first branch.
     */
    public onArticleCaptureError(int i) {
        this(i, null);
    }
}
