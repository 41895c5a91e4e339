/*
 * Holds a SpinnerDatePickerDialog1 and a ShareTwitterEvent, and on asBinder passes the event to
 * that dialog's asBinder field, returning whatever it yields.
 */
package o;

public final class showToastMessage implements RequestAuthTokenRequestEntity.e1 {
    private SpinnerDatePickerDialog1 spinnerDatePickerDialog;
    private ShareTwitterEvent shareTwitterEvent;

    @Override
    public final Object asBinder() {
        return spinnerDatePickerDialog.asBinder.asBinder(shareTwitterEvent);
    }

    public showToastMessage(SpinnerDatePickerDialog1 spinnerDatePickerDialog, ShareTwitterEvent shareTwitterEvent) {
        this.spinnerDatePickerDialog = spinnerDatePickerDialog;
        this.shareTwitterEvent = shareTwitterEvent;
    }
}
