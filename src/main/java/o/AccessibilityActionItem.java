/*
 * Holds a text label together with an action typed BookListUiConfig<Boolean>, and gives the pair
 * value equality.
 */
package o;

public final class AccessibilityActionItem {

  private String label;
  private BookListUiConfig<Boolean> action;

  @org.jetbrains.annotations.NotNull()
  public final String getLabel() {
    return label;
  }

  @org.jetbrains.annotations.NotNull()
  public final BookListUiConfig<Boolean> getAction() {
    return action;
  }

  @java.lang.Override()
  public boolean equals(@org.jetbrains.annotations.Nullable()
  java.lang.Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AccessibilityActionItem)) {
      return false;
    }
    AccessibilityActionItem otherItem = (AccessibilityActionItem) other;
    if (!Checks.areEqual((Object) label, (Object) otherItem.label)) {
      return false;
    }
    // The label is compared with Checks.areEqual, but the action is compared by reference, so two
    // items match only when they share the same action instance.
    return action == otherItem.action;
  }

  @java.lang.Override()
  public int hashCode() {
    // Folds the label hash into the action hash with multiplier 31.
    return label.hashCode() * 31 + action.hashCode();
  }

  @java.lang.Override()
  public java.lang.String toString() {
    return "CustomAccessibilityAction(label=" + label + ", action=" + action + ")";
  }
}
