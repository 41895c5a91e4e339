/*
 * BaseConfig subclass that adds no members of its own.
 */
package o;

public class FallbackConfig extends BaseConfig {
}
