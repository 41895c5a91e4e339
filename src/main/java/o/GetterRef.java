/*
 * Reads a member's value by calling the getter that MemberRef supplies; the constructor passes
 * every argument straight to MemberRef.
 */
package o;

public class GetterRef extends MemberRef {
    @Override
    public Object get() {
        return getGetter().call();
    }

    public GetterRef(Object receiver, Class owner, String name, String signature, int arity) {
        super(receiver, owner, name, signature, arity);
    }
}
