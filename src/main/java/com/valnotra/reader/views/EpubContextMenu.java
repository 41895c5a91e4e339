/*
 * Shows a context menu for the EPUB reader with three image buttons, for highlight, translate and
 * copy, from the view_epub_context_menu layout, passed to the superclass. Each button's click goes
 * to the matching callback of whichever Listener is set at that moment, and a click does nothing
 * while no Listener is set.
 */
package com.valnotra.reader.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.valnotra.android.reader.R;

import o.getWrapped;
import o.setMenu;

public final class EpubContextMenu extends setMenu {
   /**
    * Left null until the caller assigns it, and it may be replaced later, because each click reads
    * it afresh.
    */
   public Listener listener;

   /**
    * Has one callback for each button.
    */
   public interface Listener {
      void onHighlightClicked();

      void onTranslateClicked();

      void onCopyClicked();
   }

   public EpubContextMenu(Context context) {
      super(context, R.layout.view_epub_context_menu);
      getWrapped.MediaBrowserCompat$CustomActionResultReceiver(context, "context");
   }

   /**
    * Finds each button by id under the given root view, so the buttons must be inside root.
    */
   @Override
   public final void write(View root) {
      getWrapped.MediaBrowserCompat$CustomActionResultReceiver(root, "$this$setupListeners");
      final EpubContextMenu menu = this;
      ((ImageButton)root.findViewById(R.id.highlights_button)).setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            // Reading the field now, not when write ran, lets a Listener set after setup still
            // receive clicks.
            Listener current = menu.listener;
            if (current != null) {
               current.onHighlightClicked();
            }

         }
      }));
      ((ImageButton)root.findViewById(R.id.translate_button)).setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            Listener current = menu.listener;
            if (current != null) {
               current.onTranslateClicked();
            }

         }
      }));
      ((ImageButton)root.findViewById(R.id.copy_button)).setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            Listener current = menu.listener;
            if (current != null) {
               current.onCopyClicked();
            }

         }
      }));
   }
}
