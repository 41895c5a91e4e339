/*
 * Adapts the generated binding's inflate call to the function type that BindingFragment expects,
 * supplied through the fragment's bindingInflater getter.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valnotra.reader.articles.databinding.FragmentArticleBookshelvesInfoBinding

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentArticleBookshelvesInfoBinding {

  override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentArticleBookshelvesInfoBinding =
      FragmentArticleBookshelvesInfoBinding.inflate(inflater, root, attachToRoot)
}
