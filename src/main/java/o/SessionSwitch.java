/*
 * A material switch whose look follows display settings resolved through Koin. When animation is
 * off it drops its background, foreground and background tint and jumps straight to the new
 * checked state. High contrast swaps the track and thumb for dedicated drawables. The drawables
 * are rechecked on construction, on attach and on configuration change, and the last contrast flag
 * and night-mode bits are cached so drawables reload only when one of them changes.
 */
package o;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SessionSwitch extends SwitchMaterial implements KoinAware {
  /**
   * Field initializers run only after the superclass constructor returns, so methods it calls
   * through overrides see this field as null, which the null checks below tolerate.
   */
  private final SessionProvider sessionProvider = (SessionProvider)((KoinAware)this).getKoin().scopeRegistry.rootScope.get(ClassRefs.of(SessionProvider.class), null, null);
  
  private Boolean isHighContrast;
  
  private Integer currentUiMode;
  
  public SessionSwitch(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
    Checks.checkParameter(paramContext, "");
    if (!isAnimationEnabled()) {
      setBackground(null);
      setForeground(null);
      setBackgroundTintList(null);
    } 
    updateDrawables();
  }
  
  private final void updateDrawables() {
    boolean bool = isHighContrastEnabled();
    // 0x30 keeps the night-mode bits of uiMode.
    int i = getResources().getConfiguration().uiMode & 0x30;
    Integer integer;
    // On the first call both cached values are null, so drawables always load once; later calls
    // reload only when contrast or night mode differ.
    if (!Checks.areEqual(this.isHighContrast, Boolean.valueOf(bool)) || (integer = this.currentUiMode) == null || integer.intValue() != i) {
      this.isHighContrast = Boolean.valueOf(bool);
      this.currentUiMode = Integer.valueOf(i);
      if (bool) {
        setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.switch_high_contrast_track));
        setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.switch_high_contrast_thumb));
      } else {
        setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.switch_default_track));
        setThumbDrawable(ContextCompat.getDrawable(getContext(), R.drawable.switch_default_thumb));
      } 
    } 
    // Tints are cleared on every call, including when the drawables were kept.
    setTrackTintList(null);
    setThumbTintList(null);
    refreshDrawableState();
  }
  
  public final void setChecked(boolean paramBoolean) {
    super.setChecked(paramBoolean);
    // Skips the toggle animation when animations are off or the view has not been laid out yet, so
    // the thumb lands directly on its final position.
    if (this.sessionProvider != null && (!isAnimationEnabled() || !isLaidOut()))
      jumpDrawablesToCurrentState(); 
  }
  
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    updateDrawables();
  }
  
  protected final void onConfigurationChanged(Configuration paramConfiguration) {
    Checks.checkParameter(paramConfiguration, "");
    super.onConfigurationChanged(paramConfiguration);
    updateDrawables();
  }
  
  private final boolean isAnimationEnabled() {
    SessionProvider provider = this.sessionProvider;
    DisplaySettings settings;
    Boolean enabled = (provider != null && (settings = provider.displaySettings()) != null) ? settings.withAnimation : null;
    // A missing provider, missing settings or unset flag all count as false.
    return (enabled != null) ? enabled.booleanValue() : false;
  }
  
  private final boolean isHighContrastEnabled() {
    SessionProvider provider = this.sessionProvider;
    DisplaySettings settings;
    Boolean enabled = (provider != null && (settings = provider.displaySettings()) != null) ? settings.highContrast : null;
    return (enabled != null) ? enabled.booleanValue() : false;
  }
  
  @Override
  public final KoinInstance getKoin() {
    KoinHolder holder = KoinHolder.INSTANCE;
    // Returns the Koin instance from the global context.
    return KoinHolder.context().koin();
  }
}
