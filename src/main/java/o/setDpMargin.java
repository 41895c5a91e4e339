/*
 * GuidelineReference subclass whose constructor passes the fixed type string
 * "androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR"; the static block builds one ConstructorTag and
 * discards it.
 */
package o;

public final class setDpMargin extends GuidelineReference {
  static {
    new ConstructorTag((byte) 0);
  }

  public static final class ConstructorTag {
    private ConstructorTag() {
    }

    public ConstructorTag(byte b) {
      this();
    }

  }

  public setDpMargin() {
      super("androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR");
  }

}
