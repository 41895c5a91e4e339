package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Base dialog that inflates its view binding, sets its views up once and binds its view model on
 * every view creation.
 */
abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    /** How the dialog sizes its window; AS_DIALOG_LARGE takes most of the screen. */
    enum class ViewType { AS_DIALOG_LARGE }

    private var _binding: VB? = null
    private var viewType: ViewType? = null
    val binding: VB
        get() = _binding!!

    protected abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
    protected abstract fun setupView()
    protected abstract fun setupViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater.invoke(inflater, container, false)
        setupView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
    }

    fun setViewType(viewType: ViewType) {
        this.viewType = viewType
    }

    override fun onStart() {
        super.onStart()
        if (viewType == ViewType.AS_DIALOG_LARGE) {
            val metrics = resources.displayMetrics
            dialog?.window?.setLayout((metrics.widthPixels * 0.9).toInt(), (metrics.heightPixels * 0.8).toInt())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
