/*
 * Runs the list inside a dialog fragment where the user picks a lookup app. setupView stores the
 * selection callback and wires the close button, the title and a sticky-header layout manager.
 * observeViewModel then rebuilds the list whenever the item map or the selected package id
 * changes. Clicking an item either passes its package id to the callback and closes the fragment,
 * or offers to install the app. setupView must run before any click can arrive.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries

import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.valnotra.common.model.BookDictionaryStatus
import com.valnotra.reader.ui.common.R
import com.valnotra.reader.ui.common.databinding.FragmentSettingsDictionariesListBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import androidx.fragment.app.DialogFragment

import shared.openUrl

class LookupListDelegate(
    private val fragment: DialogFragment,
    private val binding: FragmentSettingsDictionariesListBinding
) : OnLookupItemClickListener {

    /**
     * Assigned only in setupView; a click before that throws UninitializedPropertyAccessException.
     */
    private lateinit var onSelect: (String) -> Unit

    fun setupView(@StringRes titleRes: Int, onSelect: (String) -> Unit) {
        this.onSelect = onSelect

        binding.apply {
            headerLayout.apply {
                closeButton.setOnClickListener {
                    fragment.dismiss()
                }

                titleTextView.setText(titleRes)
            }
            listRecyclerView.layoutManager = StickyHeaderLinearLayoutManager(
                binding.root.context
            )
        }
    }

    fun observeViewModel(
        itemsFlow: Flow<Map<DictionaryItem, BookDictionaryStatus>>,
        selectedPackageId: Flow<String?>
    ) {
        // viewLifecycleOwner throws if no view exists yet, so call this only after the fragment's
        // view is created.
        fragment.viewLifecycleOwner.apply {
            lifecycleScope.launch {
                // Collects only while the view is at least STARTED and starts again when it
                // returns, tying updates to the view rather than the fragment.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // combine waits until both flows have emitted once, then emits on each change
                    // of either; collectLatest cancels an unfinished rebuild when a newer pair
                    // arrives.
                    itemsFlow
                        .combine(selectedPackageId) { items, selected ->
                            items to selected
                        }
                        .collectLatest { (items, selected) ->
                            prepareItems(items, selected)
                        }
                }
            }
        }
    }

    override fun onItemClicked(item: DictionaryItem, isAppInstalled: Boolean) {
        // Installed apps are selected and the list closes; otherwise nothing is selected and the
        // install prompt is shown instead.
        if (isAppInstalled) {
            onSelect(item.packageId)
            fragment.dismiss()
        } else {
            askForInstallApp(item.nameResId, item.packageId)
        }
    }

    private fun askForInstallApp(
        @StringRes titleRes: Int,
        appPackage: String
    ) {
        val context = fragment.requireContext()
        val name = fragment.getString(titleRes)

        MaterialAlertDialogBuilder(context)
            .setMessage(fragment.getString(R.string.settings_dictionaries_install_app_message, name))
            .setPositiveButton(R.string.settings_dictionaries_install_app_ok) { _, _ ->
                context.openUrl(
                    "https://play.google.com/store/apps/details?id=$appPackage"
                )
                // Closes the list as well, so no selection is reported for the app that is not yet
                // installed.
                fragment.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
            }
            .create()
            .show()
    }

    private fun prepareItems(items: Map<DictionaryItem, BookDictionaryStatus>, selected: String?) {
        binding.listRecyclerView.let {
            // A fresh controller is built for every emitted pair, so the items and selected id it
            // holds always replace the previous ones entirely.
            val controller = LookupListEpoxyController(items, selected)
            // The delegate receives the clicks, which routes them to onItemClicked.
            controller.setOnItemClickListener(this)
            it.setController(controller)
            it.requestModelBuild()
        }
    }
}
