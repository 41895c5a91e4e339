/*
 * Gives fragments a view binding that is created on the first onCreateView and returned again
 * whenever the view is recreated, so setupView runs once per instance while setupViewModel runs on
 * every view creation. The binding lives until onDestroy rather than onDestroyView, and the
 * keyboard is hidden before it is dropped. Navigation chooses slide animations from the session
 * settings and the system animator state.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.BaseLoggingFragment
import app.SoftKeyboard
import com.valnotra.common.model.SystemAnimationState as AnimationState
import com.valnotra.common.utils.isAnimatorEnabled
import com.valnotra.common.utils.onApplySystemInsetsWithPadding
import com.valnotra.reader.domain.session.SessionProvider
import org.koin.android.ext.android.inject

/**
 * Base fragment that inflates its view binding once and reuses it when the view is recreated.
 */
abstract class BindingFragment<VB : ViewBinding>(@LayoutRes contentLayoutId: Int) : BaseLoggingFragment(contentLayoutId) {

    /**
     * Kept across onDestroyView so a recreated view reuses it; binding throws a
     * NullPointerException before the first onCreateView and after onDestroy.
     */
    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    var initialized: Boolean = false
        private set

    val sessionProvider: SessionProvider by inject()

    /**
     * Computed once on first access and needs an attached context, so a later change to the system
     * animator setting is not seen by this instance.
     */
    val systemAnimationState: AnimationState by lazy {
        if (isAnimatorEnabled(requireContext())) AnimationState.ON else AnimationState.OFF
    }

    protected abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
    protected abstract fun setupView()
    protected abstract fun setupViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        with(_binding) {
            if (this == null) {
                _binding = bindingInflater.invoke(inflater, container, false)
                logEvent("setupView")
                setupView()
            } else {
                // The retained root may still be attached to its previous container
                (root.parent as? ViewGroup)?.removeView(_binding?.root)
            }
        }
        // Runs on every view creation, reuse included, so observers are bound again to the new
        // view lifecycle.
        logEvent("setupViewModel")
        setupViewModel()
        initialized = true
        return requireNotNull(_binding).root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Must come before the binding is cleared, because hideKeyboard needs the root view.
        hideKeyboard()
        _binding = null
    }

    fun launchOnLifecycleScope(block: suspend () -> Unit) {
        // viewLifecycleOwner throws when no view exists, so this is only for calls between
        // onCreateView and onDestroyView.
        if (isAdded) viewLifecycleOwner.lifecycleScope.launchWhenCreated { block() }
    }

    fun hideKeyboard() {
        _binding?.root?.let {
            SoftKeyboard.hide(it)
        }
    }

    fun navigate(direction: NavDirections) {
        // Slide transitions only when animations are on and e-ink optimization is off
        val options = if (sessionProvider.settings.einkOptimizationMode || systemAnimationState != AnimationState.ON) {
            null
        } else {
            NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_right)
                .setExitAnim(R.anim.slide_out_left)
                .setPopEnterAnim(R.anim.slide_in_left)
                .setPopExitAnim(R.anim.slide_out_right)
                .build()
        }
        findNavController().navigate(
            direction.actionId,
            direction.arguments,
            options
        )
    }

    protected fun addCutoutAndNavigationPaddings(view: View) {
        // Only horizontal insets become padding, and top and bottom are set to zero.
        ViewCompat.setOnApplyWindowInsetsListener(view, onApplySystemInsetsWithPadding { insets ->
            view.setPadding(insets.left, 0, insets.right, 0)
        })
    }
}
