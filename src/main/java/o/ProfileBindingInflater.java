/*
 * Adapts FragmentProfileBinding.inflate to a three-argument Kotlin function, so the profile
 * fragment can hand out one shared inflater instance. invoke casts the inflater, the optional
 * parent and the attach flag from Object and forwards them unchanged.
 */
package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import com.valnotra.reader.settings.databinding.FragmentProfileBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ProfileBindingInflater extends FunctionReferenceImpl implements Function3 {
   public static final ProfileBindingInflater INSTANCE = new ProfileBindingInflater();

   @Override
   public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
      ViewGroup parent = (ViewGroup) parentArg;
      boolean attachToParent = (Boolean) attachArg;
      Intrinsics.checkNotNullParameter(layoutInflater, "");
      FragmentProfileBinding profileBinding = FragmentProfileBinding.inflate(layoutInflater, parent, attachToParent);
      return profileBinding;
   }

   ProfileBindingInflater() {
      // Arity 3, owner class, method name and JVM signature describe the referenced inflate method
      // to Kotlin's function-reference machinery.
      super(3, FragmentProfileBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/settings/databinding/FragmentProfileBinding;", 0);
   }
}
