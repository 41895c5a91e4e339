/*
 * IOException that carries an int code; each constructor matches an IOException constructor and
 * adds the code.
 */
package o;

import java.io.IOException;

public class CodedIOException extends IOException {

    /**
     * Set once by every constructor.
     */
    public final int code;

    public CodedIOException(int i) {
        this.code = i;
    }

    public CodedIOException(Throwable th, int i) {
        super(th);
        this.code = i;
    }

    public CodedIOException(String str, int i) {
        super(str);
        this.code = i;
    }

    public CodedIOException(String str, Throwable th, int i) {
        super(str, th);
        this.code = i;
    }
}
