/*
 * Describes an updateResourcesConfiguration node through one key and two flags. asBinder builds a
 * new node from these three values, and getDefaultImpl writes the same values onto an existing
 * node. Equality and hashing use exactly these three values.
 */
package o;

public final class ConfigurationKey extends addChildrenForExpandedActionView {
  private final updateStatusGuardColor key;
  
  private final boolean firstFlag;
  
  private final boolean secondFlag;
  
  @Override
  public final setTextMetricsParamsCompat.e1 asBinder() { return (setTextMetricsParamsCompat.e1) createConfiguration(); }
  
  @Override
  public final void getDefaultImpl(setTextMetricsParamsCompat.e1 node) { applyTo((updateResourcesConfiguration) node); }
  
  private updateResourcesConfiguration createConfiguration() { return new updateResourcesConfiguration(this.key, this.firstFlag, this.secondFlag); }
  
  public ConfigurationKey(updateStatusGuardColor key, boolean firstFlag, boolean secondFlag) {
    this.key = key;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
  }
  
  private void applyTo(updateResourcesConfiguration configuration) {
    // The key is written first, then the first flag, then the second flag.
    configuration.getDefaultImpl(this.key);
    configuration.getDefaultImpl(this.firstFlag);
    configuration.e1(this.secondFlag);
  }
  
  @Override
  public final int hashCode() { return (this.key.hashCode() * 31 + Boolean.hashCode(this.firstFlag)) * 31 + Boolean.hashCode(this.secondFlag); }
  
  @Override
  public final boolean equals(Object object) {
    if (!(object instanceof ConfigurationKey))
      return false;
    ConfigurationKey other = (ConfigurationKey)object;
    return accessgetBookshelfViewModel.onTransact(this.key, other.key) && this.firstFlag == other.firstFlag
        && this.secondFlag == other.secondFlag;
  }
}
