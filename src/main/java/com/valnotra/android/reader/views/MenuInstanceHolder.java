/*
 * Holds side-menu state: a sliding menu helper, the menu's radio group and the previously chosen
 * entry, which is an enum value paired with its radio button's view id. On construction the object
 * passes itself to onTransact on the BusProvider instance. Its two view methods read the group's
 * checked id and re-check the earlier entry's button; both need radioGroup to be non-null first.
 */
package com.valnotra.android.reader.views;

import android.content.Context;
import android.widget.RadioGroup;

import com.valnotra.android.reader.bus.BusProvider;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivityHelper;

public class MenuInstanceHolder
{
    private SlidingActivityHelper slidingMenuHelper;
    private RadioGroup radioGroup;
    private MenuItemSourceHolder prevItem;


    /**
     * Each entry carries the label text returned by getMenuItem.
     */
    public enum AppMenuItemsEnum
    {
        BOOKSHELF("Bookshelf"),
        REDEEM("Redeem Coupon"),
        STORE("Store"),
        PROFILE("Profile"),
        SETTINGS("Settings"),
        LIBRARIES("Libraries"),
        FEEDBACK("Feedback");

        private String menuItem;

        private AppMenuItemsEnum(String menuItem)
        {
            this.menuItem = menuItem;
        }

        public final String getMenuItem()
        {
            return this.menuItem;
        }
    }


    /**
     * Pairs a menu entry with the view id of its radio button inside radioGroup.
     */
    class MenuItemSourceHolder
    {
        private AppMenuItemsEnum moduleName;
        private int idResourse;

        private MenuItemSourceHolder(AppMenuItemsEnum moduleName, int idResourse)
        {
            this.moduleName = moduleName;
            this.idResourse = idResourse;
        }

        public AppMenuItemsEnum getModuleName()
        {
            return moduleName;
        }

        public int getIdResourse()
        {
            return idResourse;
        }
    }

    public MenuInstanceHolder(Context context)
    {
        BusProvider.getInstance().onTransact(this);
    }

    public void setSlidingMenuHelper(SlidingActivityHelper helper)
    {
        slidingMenuHelper = helper;
    }

    public void restorePrevCheckedRadioButton()
    {
        // Needs prevItem set and a GothamFontRadioButton with that id inside radioGroup.
        // findViewById returns null when no child has the id, and setChecked then throws.
        GothamFontRadioButton btn =(GothamFontRadioButton) radioGroup.findViewById(prevItem.getIdResourse());
       btn.setChecked(true);
    }

   public int getCheckedRadioButtonId()
   {
       // RadioGroup reports -1 when no button is checked.
       return radioGroup.getCheckedRadioButtonId();
   }

}
