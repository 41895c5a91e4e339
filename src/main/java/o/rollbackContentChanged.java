package o;

/**
 * Declares listener registration plus start and completion callbacks; start takes a content id.
 */
public interface rollbackContentChanged {

  void addListener(registerListener listener);

  void onRollbackComplete();

  void onRollbackStart(String contentId);
}
