/*
 * Shows a confirm-exit dialog with no title bar and a transparent window background, built from a
 * layout with two buttons. The cancel button only closes the dialog. The other button posts a
 * QuitAppEvent on the shared bus, closes the dialog, calls putAppQuitTS on the application object
 * and finishes the host activity. Both handlers first check that the fragment still has an
 * activity and that it is not finishing.
 */
package com.valnotra.android.reader.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.ValnoTraApplication_;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.requests.QuitAppEvent;

public class ConfirmExitDialog extends DialogFragment
{
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        final Dialog resultDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resultDialog.setContentView(R.layout.confirm_exit_dialog);
        // A transparent window background leaves only the inflated layout's own drawing visible,
        // without the dialog theme's default frame.
        resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnCancel = (Button) resultDialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();

                // getActivity() returns null once the fragment is detached, so the click is
                // ignored then, and also while the activity is already finishing.
                if(activity != null && !activity.isFinishing())
                {
                    dismiss();
                }
            }
        });

        Button btnSave = (Button) resultDialog.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();

                if(activity != null && !activity.isFinishing())
                {
                    // The quit event is posted before the dialog is dismissed and the activity is
                    // finished.
                    BusProvider.getInstance().post(new QuitAppEvent());
                    dismiss();
                    ((ValnoTraApplication_) activity.getApplication()).putAppQuitTS();
                    getActivity().finish();
                }
            }
        });

        return resultDialog;
    }
}
