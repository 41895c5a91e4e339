package o;

/**
 * Settings an AutoReadEngine applies; each engine takes its own kind.
 */
public interface AutoReadSettings {
}
