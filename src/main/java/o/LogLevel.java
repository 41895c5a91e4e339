/*
 * Four log levels, in declared order from DEBUG to NONE.
 */
package o;

public enum LogLevel {
   DEBUG,
   INFO,
   ERROR,
   NONE
}
