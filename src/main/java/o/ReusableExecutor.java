/*
 * Executor that also reports through isReusable whether it may be reused.
 */
package o;

import java.util.concurrent.Executor;

public interface ReusableExecutor extends Executor
{
    boolean isReusable();
}
