/*
 * Binds the profile screen layout to typed view references. inflate loads the layout, attaches it
 * if asked, then looks up each required child by ID in a fixed order. The first lookup that
 * returns null ends the chain, and that ID's resource name is put in a NullPointerException. Two
 * IDs are included layouts, wrapped by BirthFieldBinding and OverlayProgressBinding instead of
 * being kept as raw views. All public fields are final; the two private label fields are not.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentProfileBinding implements LayoutBinding {
   public final TextInputEditText bioEditText;
   public final TextView bioLabelTextView;
   public final InputFieldLayout bioTil;
   public final TextView birthLabelTextView;
   /**
    * Binding for the included birth_layout view, created with BirthFieldBinding.bind during
    * inflate.
    */
   public final BirthFieldBinding birthLayout;
   public final ConstraintLayout contentLayout;
   public final TextInputEditText emailEditText;
   /**
    * Private and not final, unlike the public views, so code outside this class cannot read it.
    */
   private TextView emailLabelTextView;
   public final InputFieldLayout emailTil;
   public final TextInputEditText nameEditText;
   private TextView nameLabelTextView;
   public final InputFieldLayout nameTil;
   /**
    * Binding for the included overlay_progress_layout view, whose ID comes from a different R
    * class than the screen's own IDs.
    */
   public final OverlayProgressBinding overlayProgressLayout;
   public final MaterialToolbar toolbar;
   public final TextView toolbarTitleTextView;
   public final Button updateButton;
   /**
    * Root of the inflated layout; inflate casts it to ScrollView, so the layout's root must be a
    * ScrollView.
    */
   public final ScrollView rootView;

   /**
    * Private so instances come only from inflate, which passes every looked-up view non-null.
    */
   private FragmentProfileBinding(ScrollView rootView, TextInputEditText bioEditText, TextView bioLabelTextView, InputFieldLayout bioTil, TextView birthLabelTextView, BirthFieldBinding birthLayout, ConstraintLayout contentLayout, TextInputEditText emailEditText, TextView emailLabelTextView, InputFieldLayout emailTil, TextInputEditText nameEditText, TextView nameLabelTextView, InputFieldLayout nameTil, OverlayProgressBinding overlayProgressLayout, MaterialToolbar toolbar, TextView toolbarTitleTextView, Button updateButton) {
      this.rootView = rootView;
      this.bioEditText = bioEditText;
      this.bioLabelTextView = bioLabelTextView;
      this.bioTil = bioTil;
      this.birthLabelTextView = birthLabelTextView;
      this.birthLayout = birthLayout;
      this.contentLayout = contentLayout;
      this.emailEditText = emailEditText;
      this.emailLabelTextView = emailLabelTextView;
      this.emailTil = emailTil;
      this.nameEditText = nameEditText;
      this.nameLabelTextView = nameLabelTextView;
      this.nameTil = nameTil;
      this.overlayProgressLayout = overlayProgressLayout;
      this.toolbar = toolbar;
      this.toolbarTitleTextView = toolbarTitleTextView;
      this.updateButton = updateButton;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   /**
    * root may be null only when attachToRoot is false, because root.addView runs when it is true.
    */
   public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Inflates with attachToRoot false, so rootView is the layout's own root; root still
      // supplies layout parameters, and attaching is done by hand below.
      View rootView = inflater.inflate(com.valnotra.android.reader.R.layout.fragment_profile, root, false);
      // Attaching happens before the lookups, so if a view is missing the layout has already been
      // added to root when the exception is thrown.
      if (attachToRoot) {
         root.addView(rootView);
      }

      // id is reassigned before each lookup so that, after a failed lookup, it still holds the ID
      // that was not found for the message at the end.
      int id = com.valnotra.android.reader.R.id.bio_edit_text;
      TextInputEditText bioEditText = (TextInputEditText)ViewLookup.findChildViewById(rootView, id);
      if (bioEditText != null) {
         id = com.valnotra.android.reader.R.id.bio_label_text_view;
         TextView bioLabelTextView = (TextView)ViewLookup.findChildViewById(rootView, id);
         if (bioLabelTextView != null) {
            id = com.valnotra.android.reader.R.id.bio_til;
            InputFieldLayout bioTil = (InputFieldLayout)ViewLookup.findChildViewById(rootView, id);
            if (bioTil != null) {
               id = com.valnotra.android.reader.R.id.birth_label_text_view;
               TextView birthLabelTextView = (TextView)ViewLookup.findChildViewById(rootView, id);
               if (birthLabelTextView != null) {
                  id = com.valnotra.android.reader.R.id.birth_layout;
                  // birth_layout is fetched as a plain View and wrapped by BirthFieldBinding.bind
                  // before content_layout is checked.
                  View birthLayoutView = ViewLookup.findChildViewById(rootView, id);
                  if (birthLayoutView != null) {
                     BirthFieldBinding birthLayout = BirthFieldBinding.bind(birthLayoutView);
                     // This ID comes from a different R class than the screen's own IDs and
                     // resolves against that class's resources.
                     id = com.valnotra.reader.common.R.id.content_layout;
                     ConstraintLayout contentLayout = (ConstraintLayout)ViewLookup.findChildViewById(rootView, id);
                     if (contentLayout != null) {
                        id = com.valnotra.android.reader.R.id.email_edit_text;
                        TextInputEditText emailEditText = (TextInputEditText)ViewLookup.findChildViewById(rootView, id);
                        if (emailEditText != null) {
                           id = com.valnotra.android.reader.R.id.email_label_text_view;
                           TextView emailLabelTextView = (TextView)ViewLookup.findChildViewById(rootView, id);
                           if (emailLabelTextView != null) {
                              id = com.valnotra.android.reader.R.id.email_til;
                              InputFieldLayout emailTil = (InputFieldLayout)ViewLookup.findChildViewById(rootView, id);
                              if (emailTil != null) {
                                 id = com.valnotra.android.reader.R.id.name_edit_text;
                                 TextInputEditText nameEditText = (TextInputEditText)ViewLookup.findChildViewById(rootView, id);
                                 if (nameEditText != null) {
                                    id = com.valnotra.android.reader.R.id.name_label_text_view;
                                    TextView nameLabelTextView = (TextView)ViewLookup.findChildViewById(rootView, id);
                                    if (nameLabelTextView != null) {
                                       id = com.valnotra.android.reader.R.id.name_til;
                                       InputFieldLayout nameTil = (InputFieldLayout)ViewLookup.findChildViewById(rootView, id);
                                       if (nameTil != null) {
                                          // The overlay, toolbar and update button IDs come from
                                          // another R class, and the overlay view is wrapped by
                                          // OverlayProgressBinding.bind.
                                          id = com.valnotra.reader.pdf.R.id.overlay_progress_layout;
                                          View overlayView = ViewLookup.findChildViewById(rootView, id);
                                          if (overlayView != null) {
                                             OverlayProgressBinding overlayProgressLayout = OverlayProgressBinding.bind(overlayView);
                                             id = com.valnotra.reader.pdf.R.id.toolbar;
                                             MaterialToolbar toolbar = (MaterialToolbar)ViewLookup.findChildViewById(rootView, id);
                                             if (toolbar != null) {
                                                id = com.valnotra.android.reader.R.id.toolbar_title_tex_view;
                                                TextView toolbarTitleTextView = (TextView)ViewLookup.findChildViewById(rootView, id);
                                                if (toolbarTitleTextView != null) {
                                                   id = com.valnotra.reader.pdf.R.id.update_button;
                                                   Button updateButton = (Button)ViewLookup.findChildViewById(rootView, id);
                                                   if (updateButton != null) {
                                                      // Reached only when all sixteen lookups succeed; the
                                                      // cast throws ClassCastException if the layout root
                                                      // is not a ScrollView.
                                                      return new FragmentProfileBinding((ScrollView)rootView, bioEditText, bioLabelTextView, bioTil, birthLabelTextView, birthLayout, contentLayout, emailEditText, emailLabelTextView, emailTil, nameEditText, nameLabelTextView, nameTil, overlayProgressLayout, toolbar, toolbarTitleTextView, updateButton);
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Every failed lookup lands here; for example, if email_til is missing, id still holds
      // R.id.email_til and getResourceName turns it into the full name shown in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
