/*
 * Shows one of two library lists: the user's own list in a plain adapter, or all libraries fed
 * page by page into a paging adapter with load-state rows. The view model's libraries result picks
 * the list first, and the radio group switches it afterwards. A change of theme in settings, or a
 * configuration change under an explicit theme, restyles the toolbar, title, radio buttons and
 * background, then rebuilds both lists' adapters. Tapping a library navigates to one of two
 * destinations.
 */
package o

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.android.reader.R
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.libraries.LibraryType
import com.valnotra.reader.domain.model.user.UserSettings
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.valnotra.common.model.theme.AppThemeType
import app.LibrariesAdapter
import app.NetworkStateAdapter
import com.valnotra.common.base.OnMenuIconClickListener

class LibrariesFragment : BindingFragment<LibrariesBinding>(R.layout.fragment_libraries), ItemClickListener<Library> {
    private val libraryAdapter = LibrariesAdapter(this)
    private val navigationAdapter = LibrariesNavigationAdapter(this)
    /**
     * Holds the latest list from the view model and starts empty; it is copied into libraryAdapter
     * each time the user's list is shown.
     */
    private var libraries: List<Library> = mutableListOf()
    /**
     * Stays null until the first settings arrive, so the first emission only records them; only a
     * later change of appThemeType restyles.
     */
    private var userSettings: UserSettings? = null

    private val viewModel: LibrariesViewModel by sharedViewModel()

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> LibrariesBinding
        get() = LibrariesBinding::inflate

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val currentTheme = ThemeModes.fromContext(requireContext())

        // With the DEVICE theme nothing is restyled here; any explicit theme is reapplied.
        if (currentTheme != AppThemeType.DEVICE) {
            applyThemeChange()
        }
    }

    override fun setupView() {
        binding.run {
            toolbar.setNavigationOnClickListener {
                (requireActivity() as OnMenuIconClickListener).onMenuIconClicked()
            }
            // The check() calls in setupViewModel also fire this listener whenever the checked
            // button changes.
            contentRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == R.id.my_libraries_button) {
                    showMyLibraries()
                } else if (checkedId == R.id.all_libraries_button) {
                    showAllLibraries()
                }
            }
            setupRecyclerViews()
        }
    }

    override fun setupViewModel() {
        viewModel.loadMyLibraries()
        viewModel.libraries.observe(viewLifecycleOwner) { libraries ->
            this.libraries = libraries
            // For example, a user with zero joined libraries lands on the all-libraries tab; one
            // or more lands on their own list.
            if (libraries.isEmpty()) {
                binding.contentRadioGroup.check(R.id.all_libraries_button)
                showAllLibraries()
            } else {
                binding.contentRadioGroup.check(R.id.my_libraries_button)
                showMyLibraries()
            }
        }

        viewModel.loadSettings()
        // The null check skips the comparison on the first emission, so the first settings value
        // never restyles.
        viewModel.settings.observe(viewLifecycleOwner) { newSettings ->
            userSettings?.let { currentSettings ->
                if (newSettings.appThemeType != currentSettings.appThemeType) {
                    applyThemeChange()
                }
            }
            userSettings = newSettings
        }
    }

    private fun setupRecyclerViews() = binding.run {
        myLibrariesRecyclerView.run {
            adapter = libraryAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        allLibrariesRecyclerView.run {
            // The enter transition waits until the list is about to draw once; that draw goes
            // ahead.
            postponeEnterTransition()
            doOnPreDraw {
                startPostponedEnterTransition()
            }
            // The header and footer NetworkStateAdapter instances show paging load state before
            // and after the loaded pages.
            adapter = navigationAdapter.withLoadStateHeaderAndFooter(NetworkStateAdapter(), NetworkStateAdapter())
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    override fun onItemClicked(library: Library) {
        // Private libraries the user has not joined open a different destination
        if (!library.joined && library.type != LibraryType.PUBLIC) {
            navigate(NavigationActions.ActionLibrariesToLibraryDetail(library))
        } else {
            navigate(NavigationActions.ActionLibrariesToCategories(library))
        }
    }

    private fun showMyLibraries() = binding.run {
        allLibrariesRecyclerView.isGone = true
        myLibrariesRecyclerView.isVisible = true
        libraryAdapter.libraries = libraries
        // A whole new list replaces the old one, so every row is rebound.
        libraryAdapter.notifyDataSetChanged()
    }

    private fun showAllLibraries() = binding.run {
        myLibrariesRecyclerView.isGone = true
        allLibrariesRecyclerView.isVisible = true
        // Each call refreshes the data and starts a new collector; collectLatest cancels an
        // unfinished submitData when a newer page set arrives.
        viewModel.refresh()
        launchOnLifecycleScope {
            // Feed each new page set of all libraries into the paging adapter
            viewModel.allLibraries.collectLatest { navigationAdapter.submitData(it) }
        }
    }

    private fun applyThemeChange() {
        binding.run {
            root.apply {
                // Clearing the drawable first means the plain color set next is the only
                // background left.
                background = null
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.librariesBackground))
            }

            toolbar.apply {
                // Setting null first makes the toolbar take the freshly loaded drawable, resolved
                // against the current context.
                navigationIcon = null
                navigationIcon = ContextCompat.getDrawable(requireContext(), com.radaee.R.drawable.ic_menu)
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.librariesToolbarBackground))
            }

            ViewStyles.styleTitle(toolbarTitleTextView)
            toolbarTitleTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.radaee.R.color.text2,
                ),
            )

            contentRadioGroup.run {
                styleRadioButton(this, R.id.my_libraries_button)
                styleRadioButton(this, R.id.all_libraries_button)
            }

            // Reattaching the adapters rebinds rows under the new theme; it also postpones the
            // enter transition again until the next pre-draw.
            setupRecyclerViews()
        }
    }

    private fun styleRadioButton(radioGroup: RadioGroup, buttonId: Int) {
        // The !! throws if the id is not a child of this group.
        val button = radioGroup.findViewById<RadioButton>(buttonId)!!
        ViewStyles.styleTitle(button)
        button.setTextColor(
            ContextCompat.getColorStateList(
                requireContext(),
                com.radaee.R.color.selector_radio_button_text,
            ),
        )
        // Clearing first drops the old drawable, so the selector resource is then loaded fresh.
        button.background = null
        button.setBackgroundResource(com.radaee.R.drawable.selector_radio_button)
    }

    companion object
}
