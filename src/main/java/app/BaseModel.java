/*
 * Abstract base type that declares no fields or methods, so subclasses inherit nothing from it.
 */
package app;

public abstract class BaseModel {
}
