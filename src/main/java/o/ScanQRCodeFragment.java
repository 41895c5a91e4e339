/*
 * Turns a cursor of stored event rows into event objects. For each row it reads the fixed columns
 * into a builder and attaches the payload, either from the row itself or from the event_payloads
 * table. It then copies any non-null optional columns. The built event is paired with its row id
 * and the shared shareEvent and appended to the list given to the constructor.
 */
package o;

import android.database.Cursor;

import java.util.HashMap;
import java.util.List;

public final class ScanQRCodeFragment implements showToast.Function {
    private showToast database;
    /**
     * A caller-owned list that transform appends to; results come back only through this list,
     * since transform returns null.
     */
    private List events;
    private ShareTwitterEvent shareEvent;

    @Override
    public final Object transform(Object obj) {
        showToast database = this.database;
        List list = this.events;
        ShareTwitterEvent shareTwitterEvent = this.shareEvent;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            // Column 7 is a flag; any non-zero value marks the payload as stored inline in the
            // row.
            boolean z = cursor.getInt(7) != 0;
            DBHelperInitializedEvent.Builder builder = new DBHelperInitializedEvent.Builder();
            // A fresh metadata map for each row, so rows never share metadata.
            builder.metadata = new HashMap();
            SaveTagsEvent.Builder eventBuilder = builder.setTransportName(cursor.getString(1)).setEventMillis(cursor.getLong(2)).setUptimeMillis(cursor.getLong(3));
            // Inline payloads sit in column 5; the others are joined from event_payloads
            if (z) {
                // A null encoding name in column 4 falls back to showToast.DEFAULT_ENCODING.
                String string = cursor.getString(4);
                eventBuilder.setPayload(new OpenNotificationsSettingsEvent(string == null ? showToast.DEFAULT_ENCODING : new postSwitchToRedeemCouponFragment(string), cursor.getBlob(5)));
            } else {
                String string2 = cursor.getString(4);
                // Payload chunks for event id j are read in sequence_num order and joined into one
                // byte array by ScanQRCodeFragment1.
                eventBuilder.setPayload(new OpenNotificationsSettingsEvent(string2 == null ? showToast.DEFAULT_ENCODING : new postSwitchToRedeemCouponFragment(string2), (byte[]) showToast.withCursor(database.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(j)}, null, null, "sequence_num"), new ScanQRCodeFragment1())));
            }
            // Columns 6 and 8 to 11 are nullable; a null column leaves that builder field unset.
            if (!cursor.isNull(6)) {
                eventBuilder.setCode(Integer.valueOf(cursor.getInt(6)));
            }
            if (!cursor.isNull(8)) {
                eventBuilder.setProductId(cursor.getInt(8));
            }
            if (!cursor.isNull(9)) {
                eventBuilder.setPseudonymousId(cursor.getString(9));
            }
            if (!cursor.isNull(10)) {
                eventBuilder.setExperimentIdsClear(cursor.getBlob(10));
            }
            if (!cursor.isNull(11)) {
                eventBuilder.setExperimentIdsEncrypted(cursor.getBlob(11));
            }
            list.add(new lambdaonViewCreated1(j, shareTwitterEvent, eventBuilder.build()));
        }
        return null;
    }

    public ScanQRCodeFragment(showToast showtoast, List list, ShareTwitterEvent shareTwitterEvent) {
        this.database = showtoast;
        this.events = list;
        this.shareEvent = shareTwitterEvent;
    }
}
