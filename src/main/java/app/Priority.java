/*
 * Four priority levels; ordinals follow declaration order, IMMEDIATE 0 through LOW 3.
 */
package app;

public enum Priority
{
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW;
}
