/*
 * A base bottom sheet fragment that inflates its ViewBinding inside onCreateDialog and hands that
 * root back from onCreateView. Subclasses supply the inflater function, setupView (run once, right
 * after the first inflation) and setupViewModel (run from onViewCreated). The binding lives until
 * onDestroy, not onDestroyView, so a recreated dialog reuses the same views after their root is
 * detached from the old parent. logEvent sends each message to two log sinks, both resolved lazily
 * from Koin.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import com.valnotra.reader.domain.logs.CrashlyticsProvider;
import com.valnotra.reader.domain.logs.LogsProvider;
import androidx.viewbinding.ViewBinding;

import android.app.Dialog;
import android.content.ComponentCallbacks;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;

public abstract class BindingBottomSheetFragment<VB extends ViewBinding> extends BottomSheetDialogFragment {
   /**
    * Both providers are resolved on the first getValue; SYNCHRONIZED makes concurrent first reads
    * share one lookup.
    */
   private final Lazy crashlyticsProvider$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0)(new BindingBottomSheetFragment$CrashlyticsInjector((ComponentCallbacks)this)));
   private final Lazy logsProvider$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0)(new BindingBottomSheetFragment$LogsInjector((ComponentCallbacks)this)));
   /**
    * Set in onCreateDialog and cleared at the end of onDestroy; getBinding works only between
    * those two points.
    */
   private VB _binding;

   protected abstract void setupViewModel();

   private static void get_binding$annotations() {
   }

   protected final VB getBinding() {
      VB binding = this._binding;
      // Throws NullPointerException when called before onCreateDialog or after onDestroy.
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   protected final CrashlyticsProvider getCrashlyticsProvider() {
      return (CrashlyticsProvider)this.crashlyticsProvider$delegate.getValue();
   }

   private final LogsProvider getLogsProvider() {
      return (LogsProvider)this.logsProvider$delegate.getValue();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      VB binding = this._binding;
      View view = null;
      // First dialog for this instance. Inflation uses a null parent with attachToRoot false,
      // because the dialog, not a container, will host the root. setupView runs only on this
      // branch, once per binding.
      if (binding == null) {
         Function3<LayoutInflater, ViewGroup, Boolean, VB> bindingInflater = this.getBindingInflater();
         LayoutInflater inflater = LayoutInflater.from(this.getContext());
         Intrinsics.checkNotNullExpressionValue(inflater, "");
         this._binding = (VB)bindingInflater.invoke(inflater, null, Boolean.FALSE);
         this.setupView();
      } else {
         // Detach the kept root from its old parent so it can be attached again.
         View root;
         ViewParent parent;
         if (binding != null && (root = binding.getRoot()) != null) {
            parent = root.getParent();
         } else {
            parent = null;
         }

         ViewGroup group;
         if (parent instanceof ViewGroup) {
            group = (ViewGroup)parent;
         } else {
            group = null;
         }

         // Without this removal, setting a view that still has a parent as the new dialog's
         // content throws IllegalStateException.
         if (group != null) {
            VB current = this._binding;
            group.removeView(current != null ? current.getRoot() : view);
         }
      }

      // BottomSheetDialogFragment builds a BottomSheetDialog here, which is why the cast holds.
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      Intrinsics.checkNotNullExpressionValue(dialog, "");
      BottomSheetDialog sheetDialog = (BottomSheetDialog)dialog;
      this.prepare(sheetDialog);
      return (Dialog)sheetDialog;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "");
      VB binding = this._binding;
      // DialogFragment calls onCreateDialog before onCreateView, so this throw fires only if
      // onCreateView runs without that earlier call.
      if (binding == null) {
         throw new IllegalArgumentException("Required value was null.".toString());
      } else {
         return binding.getRoot();
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "");
      super.onViewCreated(view, savedInstanceState);
      // Runs after the root is attached to the fragment, each time a view is created.
      this.setupViewModel();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // hideKeyboard reads the binding, so it must come before _binding is cleared.
      this.hideKeyboard();
      this._binding = null;
   }

   protected abstract Function3<LayoutInflater, ViewGroup, Boolean, VB> getBindingInflater();

   protected abstract void setupView();

   protected final void hideKeyboard() {
      View root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "");
      SoftKeyboard.hide(root);
   }

   protected final void logEvent(String message) {
      Intrinsics.checkNotNullParameter(message, "");
      // getClass() tags the message with the concrete subclass rather than this base class; the
      // same message goes to both providers.
      this.getCrashlyticsProvider().log(this.getClass(), message);
      this.getLogsProvider().log(this.getClass(), message);
   }

   private final void prepare(BottomSheetDialog dialog) {
      // Once shown, tint the sheet, fully expand it and turn off dragging.
      dialog.setOnShowListener(dialogInterface -> {
         // design_bottom_sheet is the Material id of the container that holds the sheet's content
         // inside BottomSheetDialog.
         View sheet = (FrameLayout)dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
         if (sheet != null) {
            sheet.setBackgroundColor(dialog.getContext().getColor(R.color.window1));
         }

         Intrinsics.checkNotNull(sheet);
         BottomSheetBehavior behavior = BottomSheetBehavior.from((View)sheet);
         behavior.setDraggable(false);
         // 3 is BottomSheetBehavior.STATE_EXPANDED. The listener runs on every show, so showing
         // the dialog again reapplies the colour, the expansion and the drag lock.
         behavior.setState(3);
      });
   }
}
