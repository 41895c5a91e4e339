/*
 * Stateless singleton: the private constructor leaves INSTANCE as its only object.
 */
package reader;

public final class CollectionErrors {
  public static final CollectionErrors INSTANCE = new CollectionErrors();

  private CollectionErrors() {}
}
