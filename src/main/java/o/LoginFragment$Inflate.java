/*
 * Wraps FragmentLoginBinding.inflate as a three-argument Kotlin function reference, so
 * LoginFragment can return it from getBindingInflater to build its view binding. INSTANCE is the
 * single shared object handed out.
 */
package o;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.valnotra.reader.auth.databinding.FragmentLoginBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class LoginFragment$Inflate extends FunctionReferenceImpl
  implements Function3 {
  public static final LoginFragment$Inflate INSTANCE = new LoginFragment$Inflate();

  @Override
  public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
    LayoutInflater layoutInflater = (LayoutInflater)inflaterArg;
      ViewGroup viewGroup = (ViewGroup)parentArg;
      // The Boolean is unboxed here, so a null attach flag throws before inflation.
      boolean attachToParent = (Boolean)attachArg;
    return FragmentLoginBinding.inflate(layoutInflater, viewGroup, attachToParent);
  }

  LoginFragment$Inflate() {
    super(3, FragmentLoginBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valnotra/reader/auth/databinding/FragmentLoginBinding;", 0);
  }
}
