/*
 * Lists the network conditions a task may require, from none to unmetered.
 */
package o;

public enum ConnectionRequirement
{
    NOT_REQUIRED, 
    CONNECTED, 
    UNMETERED, 
    NOT_ROAMING, 
    METERED, 
    TEMPORARILY_UNMETERED;
}
