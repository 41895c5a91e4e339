/*
 * Serializable description of a function reference: receiver, owner class, name, signature, arity
 * and a packed flags word. Two instances are equal only when all seven stored values match, and
 * hashCode combines the same seven values, keeping it consistent with equals.
 */
package o;

import java.io.Serializable;

public class FunctionReference implements FunctionWithArity, Serializable {
    public final Object receiver;
    private final int arity;
    private final boolean hasFlag;
    private final int flagValue;
    private final String name;
    private final Class ownerClass;
    private final String signature;

    @Override
    public int getArity() {
        return this.arity;
    }

    public FunctionReference(int arity, Object receiver, Class ownerClass, String name, String signature, int flags) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        boolean flag = false;
        // Bit 0 of flags becomes hasFlag and the remaining bits shift down into flagValue: flags 5
        // gives hasFlag true and flagValue 2.
        if ((flags & 1) == 1) {
            flag = true;
        }
        this.hasFlag = flag;
        this.arity = arity;
        this.flagValue = flags >> 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionReference)) {
            return false;
        }
        FunctionReference functionReference = (FunctionReference) obj;
        // name and signature are dereferenced here and in hashCode, so both must be non-null.
        if (this.hasFlag != functionReference.hasFlag || this.arity != functionReference.arity || this.flagValue != functionReference.flagValue || !ObjectChecks.areEqual(this.receiver, functionReference.receiver) || !ObjectChecks.areEqual(this.ownerClass, functionReference.ownerClass) || !this.name.equals(functionReference.name) || !this.signature.equals(functionReference.signature)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object obj = this.receiver;
        int i = 0;
        int hashCode = obj != null ? obj.hashCode() : 0;
        Class cls = this.ownerClass;
        if (cls != null) {
            i = cls.hashCode();
        }
        int hashCode2 = ((hashCode * 31) + i) * 31;
        String nameValue = this.name;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        return ((((((((hashCode2 + nameValue.hashCode()) * 31) + this.signature.hashCode()) * 31) + (!this.hasFlag ? 1237 : 1231)) * 31) + this.arity) * 31) + this.flagValue;
    }

    @Override
    public String toString() {
        // The text form is produced by LambdaRenderer.
        return LambdaRenderer.render(this);
    }
}
