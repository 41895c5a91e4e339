/*
 * Shows an EPUB book in one tagged fragment on top of the base reader activity. setupData passes
 * the launch intent to the auto-read provider. prepareReader readies the reader view model, drops
 * any back stack left by an earlier book and adds a new EpubBookFragment that receives back-press
 * and page-turn events. The fragment shows and hides the loading stub through the listener
 * callbacks.
 */
package com.valnotra.reader.epub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valnotra.common.model.ReaderInitState
import com.valnotra.reader.common.BaseReaderActivity
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.epub.core.EpubOnReaderStubListener
import com.valnotra.reader.epub.ui.EpubReaderViewModel
import app.AutoReadProvider
import com.valnotra.reader.epub.ui.utils.ArchComponentKt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

public final class EpubReaderActivity : BaseReaderActivity(), EpubOnReaderStubListener {
    /**
     * Koin resolves this lazily on first access, which here is setupData.
     */
    private final val autoReadProvider: AutoReadProvider by inject()
    
    override fun onActionModeStarted(mode: ActionMode) {
        // Removes the system text-selection actions
        val menu: Menu = mode.getMenu()
        menu.clear()
        // The menu has just been emptied, so the content rect is recomputed for an action mode
        // with no items.
        mode.invalidateContentRect()
        super<BaseReaderActivity>.onActionModeStarted(mode)
    }
    
    /**
     * The book fragment asks for the stub over the reader while its content is laid out.
     */
    override fun onStubShow() {
        binding.stubContainer.visibility = View.VISIBLE
    }

    override fun onStubHide() {
        binding.stubContainer.visibility = View.GONE
    }

    override fun setupData(intent: Intent, savedInstanceState: Bundle?) {
        super<BaseReaderActivity>.setupData(intent, savedInstanceState)
        provideCaller()
        // This runs after the base setup, so the provider sees the same intent the base class
        // handled.
        autoReadProvider.setIntent(intent)
    }
    
    override fun prepareReader(book: Book, initState: ReaderInitState) {
        val readerViewModel: EpubReaderViewModel = getViewModel()
        readerViewModel.prepareInitState(initState)
        val manager: FragmentManager = getSupportFragmentManager()
        // This tag must match the one passed to addFragment below, or an existing book fragment is
        // never found.
        val existingFragment: Fragment? = manager.findFragmentByTag("EpubBookFragment")
        if ((existingFragment != null)) {
            // Clears the back stack left by a previously shown book
            val backStackCount: Int = manager.getBackStackEntryCount()
            for (i in 0 until backStackCount) {
                // One pop is scheduled per entry counted above, so the whole stack is popped.
                manager.popBackStack()
            }
        }
        val fragment: EpubBookFragment = EpubBookFragment.newInstance(book)
        // Both listeners are set before the fragment is added, so no event arrives without a
        // target.
        setOnBackPressedListener(fragment)
        setOnPageTurnListener(fragment)
        ArchComponentKt.addFragment(getSupportFragmentManager(), R.id.fragment_container, fragment, "EpubBookFragment")
    }
    
    public companion object {
        public final fun getIntent(
            context: Context,
            book: Book,
            initState: ReaderInitState? = null
        ): Intent {
            val intent: Intent = Intent(context, EpubReaderActivity::class.java)
            // Records the launching context's class under "parent".
            intent.putExtra("parent", context.javaClass)
            intent.putExtra("book", book)
            // initState defaults to null, which is stored as a null extra.
            intent.putExtra("initState", initState)
            return intent
        }
    }
}
