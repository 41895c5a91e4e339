/*
 * Sets up a fixed three-page pager for editing an article. The constructor fills the inherited
 * fragment map with the general, bookshelves and tags fragments under keys 0, 1 and 2.
 * getPageTitle then reads the key stored at a page position and picks the matching tab title from
 * the resources handed to the superclass.
 */
package o;

import android.content.res.Resources;

public final class ArticleEditPagerAdapter extends ResourcePagerAdapter
{
    static {
        new Companion((byte) 0);
    }
    
    public ArticleEditPagerAdapter(final Resources resources, final androidx.fragment.app.FragmentManager fragmentManager) {
        super(resources, fragmentManager);
        NullChecks.checkParameter(resources, "");
        NullChecks.checkParameter(fragmentManager, "");
        // each companion is read before its fragment is created
        final ArticleGeneralInfoFragment.Companion generalCompanion = ArticleGeneralInfoFragment.Companion;
        // These keys must match the cases in getPageTitle, or a page silently gets the general
        // title.
        this.getFragments().put(0, new ArticleGeneralInfoFragment());
        final ArticleBookshelvesInfoFragment.Companion bookshelvesCompanion = ArticleBookshelvesInfoFragment.Companion;
        this.getFragments().put(1, new ArticleBookshelvesInfoFragment());
        final ArticleTagsInfoFragment.Companion tagsCompanion = ArticleTagsInfoFragment.Companion;
        this.getFragments().put(2, new ArticleTagsInfoFragment());
    }
    
    @Override
    public final CharSequence getPageTitle(final int index) {
        final Resources resources = this.getResources();
        // The title follows the key stored at this position, not the position itself; a null key
        // or any key other than 0, 1 or 2 falls back to the general info title.
        final Object key = this.getFragments().keyAt(index);
        int n;
        if (key != null && (int)key == 0) {
            n = com.valnotra.android.reader.R.string.article_edit_general_info_tab;
        }
        else if (key != null && (int)key == 1) {
            n = com.valnotra.android.reader.R.string.article_edit_bookshelves_info_tab;
        }
        else if (key != null && (int)key == 2) {
            n = com.valnotra.android.reader.R.string.article_edit_tags_info_tab;
        }
        else {
            n = com.valnotra.android.reader.R.string.article_edit_general_info_tab;
        }
        final String string = resources.getString(n);
        NullChecks.checkValue(string, "");
        return (CharSequence)string;
    }
    
    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final byte marker) {
            this();
        }
    }
}
