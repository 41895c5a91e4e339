/*
 * Shows a DatePicker from the spinner_date_picker_dialog layout inside an AlertDialog hosted by a
 * DialogFragment. Callers set a start Calendar and an OnDateSetListener before the dialog is
 * created. onCreateDialog presets the picker from the Calendar, and the positive button reports
 * the chosen year, month and day to the listener. The negative button only closes the dialog.
 */
package com.valnotra.android.reader.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.utils.ValnotraUtils;

import java.util.Calendar;

import lib.DialogFragment;

public class SpinnerDatePickerDialog extends DialogFragment
{

    DatePickerDialog.OnDateSetListener onDateSetListener;
    Calendar startDate;

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener onDateSetListener)
    {
        this.onDateSetListener = onDateSetListener;
    }

    /**
     * Required before the dialog is created, because onCreateDialog reads the year, month and day
     * from this Calendar.
     */
    public void setStartDate(final Calendar dateToSetToCalender)
    {
        startDate = dateToSetToCalender;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {

        Activity activity = ValnotraUtils.getActivity(getContext());
        LayoutInflater inflater = activity.getLayoutInflater();
        final View dialog = inflater.inflate(R.layout.spinner_date_picker_dialog, null);
        final DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.spinnerDatePicker);
        // Calendar.MONTH is zero-based, like DatePicker's month, so the value passes through
        // unchanged; a Calendar with MONTH 0 presets the picker to January.
        datePicker.updateDate(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));

        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        builder.setView(dialog);
        // Add action buttons
        builder.setPositiveButton(R.string.select_text, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                // The picker is looked up again in the dialog that is actually shown. The month is
                // forwarded zero-based, and onDateSetListener must be set before the user
                // confirms.
                Dialog d = getDialog();
                DatePicker datePicker = (DatePicker) d.findViewById(R.id.spinnerDatePicker);
                onDateSetListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
        });
        builder.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
            }
        });
        return builder.create();
    }
}
