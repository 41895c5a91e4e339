/*
 * Mutable holder pairing a chronometer setting with a font sync request.
 */
package o;

public final class DualFontSync
{
    public ChronometerSetting chronometerSetting;
    public FontSyncRequest fontSyncRequest;
}
