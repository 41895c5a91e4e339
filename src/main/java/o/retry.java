/*
 * Writes a ByteBuffer to a file through getHeaderBar.writeToFile, returning true, or false instead
 * of throwing when an IOException occurs.
 */
package o;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class retry implements addIf
{
    @Override
    public final boolean onTransact(final Object data, final File file, final hasDefaultId options) {
        try {
            getHeaderBar.writeToFile((ByteBuffer) data, file);
            return true;
        }
        catch (IOException ex) {
            return false;
        }
    }
}
