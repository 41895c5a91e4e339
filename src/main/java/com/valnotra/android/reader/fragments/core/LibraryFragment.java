/*
 * Hosts two child tabs, one for libraries the user has joined and one for all libraries, and feeds
 * both from one libraries-list request whose answer arrives on an Otto bus. onCreate builds the
 * request event; onResume registers the response listener built by initItems and then either
 * resumes the already initialized event or sends the request through updateLibraries. onPause
 * unregisters the listener and dismisses the wait dialog. The response handler splits the entities
 * into all and joined lists and, when none are joined, switches to the all-libraries tab. It then
 * passes data to whichever tab is showing, and connectionIsAvailable decides whether a tab gets
 * data or a no-connection panel.
 */
package com.valnotra.android.reader.fragments.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.bus.events.requests.library.GetLibrariesListRequestEvent;
import com.valnotra.android.reader.fragments.library.LibrariesListFragment;
import com.valnotra.android.reader.fragments.library.LibrariesListFragment_;
import com.valnotra.android.reader.fragments.library.LibrariesMembershipFragment;
import com.valnotra.android.reader.fragments.library.LibrariesMembershipFragment_;
import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.FontLoader;
import com.valnotra.android.reader.utils.HttpUtils;
import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.util.ArrayList;
import java.util.Arrays;

public class LibraryFragment
		extends BaseWaitDialogFragment
		implements BaseRequestEvent.OnResendRequestListener
{
	public static final String TAG = "LibraryFragment";

	private View thisView;
	private FragmentTabHost tabHost;

	/**
	 * One event per fragment, created in onCreate and reused across resumes; its isInitialized
	 * state decides in onResume whether a new request is sent.
	 */
	private GetLibrariesListRequestEvent getLibrariesListRequestEvent;

	/**
	 * Both lists are rebuilt on each accepted response; librariesJoined holds the entries of
	 * libraries whose isLibraryJoined is true.
	 */
	private ArrayList<LibraryEntity> libraries;
	private ArrayList<LibraryEntity> librariesJoined;

	private Object getLibrariesListRequestListener;

	@Bean
	protected ValnotraRestClient restClient;

	@Pref
	protected ValnotraPrefs_ prefs;

	/**
	 * Set by each updateLibraries call and read by both update methods to choose between data and
	 * the no-connection panel.
	 */
	private boolean connectionIsAvailable = true;

	/**
	 * Tries the all-libraries tab first and the membership tab only when the first closed nothing;
	 * returns false when neither child exists or neither drawer was open.
	 */
	public boolean closeDrawerIfOpened()
	{
		boolean drawerClosed = false;

		LibrariesListFragment librariesListFragment = getLibrariesListFragment();
		LibrariesMembershipFragment librariesMembershipFragment = getLibrariesMembershipFragment();

		if (librariesListFragment != null)
		{
			drawerClosed = librariesListFragment.closeDrawerIfOpened();
		}

		if (!drawerClosed)
		{
			if (librariesMembershipFragment != null)
			{
				drawerClosed = librariesMembershipFragment.closeDrawerIfOpened();
			}
		}
		return drawerClosed;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		getLibrariesListRequestEvent = new GetLibrariesListRequestEvent(this);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		thisView = inflater.inflate(R.layout.fragment_library, container, false);

		tabHost = (FragmentTabHost)thisView.findViewById(R.id.library_fragment_tab_host);
		// setup must come before addTab; children live in the child fragment manager, which is
		// where the tag lookups below search.
		tabHost.setup(getActivity(), getChildFragmentManager(), android.R.id.tabcontent);

		// Tab order fixes the indexes the rest of the class relies on: 0 is "membership" and 1 is
		// "libraries", and these tags are also the ones passed to findFragmentByTag.
		tabHost.addTab(tabHost.newTabSpec("membership").setIndicator(getString(R.string.tab_library_membership_text)), LibrariesMembershipFragment_.class, null);
		tabHost.addTab(tabHost.newTabSpec("libraries").setIndicator(getString(R.string.tab_libraries_text)), LibrariesListFragment_.class, null);

		// Gives every tab the same background, font, centering and 13-unit text size before the
		// colours are set.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++)
		{
			tabHost.getTabWidget().getChildTabViewAt(i).setBackgroundResource(R.drawable.tabs_background_color_selector);
			TextView tv = (TextView)tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
			tv.setTypeface(FontLoader.loadFont(ValnotraUtils.getActivity(getContext()), "fonts/GothamMedium.ttf"));
			tv.setGravity(Gravity.CENTER_HORIZONTAL);
			tv.setTextSize(13);
		}

		// 0xFF393C40 marks the highlighted tab title, 0xFF737880 the other one
		( (TextView)tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title) ).setTextColor(0xFF393C40);
		( (TextView)tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title) ).setTextColor(0xFF737880);

		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener()
		{
			@Override
			public void onTabChanged(final String tabId)
			{
				// Any tab id other than "membership" is treated as the libraries tab, so the two
				// title colours are simply swapped.
				if (tabId.equals("membership"))
				{
					( (TextView)tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title) ).setTextColor(0xFF393C40);
					( (TextView)tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title) ).setTextColor(0xFF737880);
				}
				else
				{
					( (TextView)tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title) ).setTextColor(0xFF737880);
					( (TextView)tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title) ).setTextColor(0xFF393C40);
				}
			}
		});

		// Starts on the membership tab, matching the colours set above.
		tabHost.setCurrentTab(0);

		return thisView;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		tabHost = null;
	}

	@UiThread
	void initItems()
	{
		getLibrariesListRequestListener = new Object()
		{
			@Subscribe
			public void onGetLibraiesListRequest(final GetLibrariesListRequestEvent.Response response)
			{

				// A null response or null entities returns early, before the wait dialog is
				// dismissed.
				if (response == null || response.entities == null)
				{
					return;
				}
				// When handleResponse rejects the response, the stored lists and the tabs are left
				// unchanged.
				if (!getLibrariesListRequestEvent.handleResponse(response))
				{
					return;
				}

				synchronized (this)
				{

					libraries = new ArrayList<>();
					librariesJoined = new ArrayList<>();

					libraries.addAll(Arrays.asList(response.entities));

					for (LibraryEntity le : libraries)
					{
						if (le.isLibraryJoined())
						{
							librariesJoined.add(le);
						}
					}
				}

				// For example, three entities with none joined give librariesJoined size 0, so tab
				// 1 is selected and the switch below refreshes the list tab with all three.
				if (librariesJoined.size() == 0)
				{
					switchCurrentTab(1);
				}

				// Only the visible tab receives data here; the other one waits for a later call.
				switch (tabHost.getCurrentTab())
				{
					case 0:
						updateLibrariesMembershipFragment();
						break;
					case 1:
						updateLibrariesListFragment();
						break;
				}

				dismissWaitDialog();

			}
		};

	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Registers whatever listener initItems last assigned.
		BusProvider.getInstance().register(getLibrariesListRequestListener);

		if (getLibrariesListRequestEvent.isInitialized())
		{
			getLibrariesListRequestEvent.onResume();
		}
		else
		{
			updateLibraries();
		}

	}

	@Override
	public void onPause()
	{
		try
		{
			// Otto throws IllegalArgumentException when unregistering an object that is not
			// registered; catching it lets the rest of onPause run.
			BusProvider.getInstance().unregister(getLibrariesListRequestListener);
		}
		catch (final IllegalArgumentException ex)
		{
			ex.getMessage();
		}

		dismissWaitDialog();
		super.onPause();
	}

	@Override
	public void onResendRequest()
	{
		showWaitDialog(1125);
	}

	private LibrariesListFragment_ getLibrariesListFragment()
	{
		// Returns null until the tab host has created the child with that tag.
		return (LibrariesListFragment_)getChildFragmentManager().findFragmentByTag("libraries");
	}

	private LibrariesMembershipFragment_ getLibrariesMembershipFragment()
	{
		return (LibrariesMembershipFragment_)getChildFragmentManager().findFragmentByTag("membership");
	}

	public void updateLibraries()
	{
		Activity activity = getActivity();
		// Stops when the fragment is detached or its activity is finishing, before the network
		// check or any tabHost access.
		if (activity == null || activity.isFinishing())
		{
			return;
		}

		// The request is sent only when the network check passes; otherwise a message and the
		// no-connection panel are shown and no request goes out.
		if (HttpUtils.isNetworkAvailable(activity))
		{
			connectionIsAvailable = true;
			showWaitDialog(1126);
			getLibrariesListRequestEvent.sendRequest(new GetLibrariesListRequestEvent.Request(LibraryFragment.class));
			// Only the current tab's panel is toggled, matching which tab the response handler
			// will later update.
			if (tabHost.getCurrentTab() == 0)
			{
				if (getLibrariesMembershipFragment() != null)
				{
					getLibrariesMembershipFragment().showNoConnectionPanel(false);
				}
			}
			else
			{
				if (getLibrariesListFragment() != null)
				{
					getLibrariesListFragment().showNoConnectionPanel(false);
				}
			}
		}
		else
		{
			connectionIsAvailable = false;
			showMessage(getString(R.string.no_internet_connection_line1_text));

			if (tabHost.getCurrentTab() == 0)
			{
				if (getLibrariesMembershipFragment() != null)
				{
					getLibrariesMembershipFragment().showNoConnectionPanel(true);
				}
			}
			else
			{
				if (getLibrariesListFragment() != null)
				{
					getLibrariesListFragment().showNoConnectionPanel(true);
				}
			}
		}
	}

	public void updateLibrariesListFragment()
	{
		synchronized (this)
		{
			// Uses the flag from the most recent updateLibraries call, so an offline state shows
			// the panel even when older library data is still stored.
			if (connectionIsAvailable)
			{
				if (getLibrariesListFragment() != null)
				{
					getLibrariesListFragment().showNoConnectionPanel(false);
					getLibrariesListFragment().updateLibrariesList(libraries);
				}
			}
			else
			{
				if (getLibrariesListFragment() != null)
				{
					getLibrariesListFragment().showNoConnectionPanel(true);
				}
			}
		}
	}

	public void updateLibrariesMembershipFragment()
	{
		synchronized (this)
		{
			if (connectionIsAvailable)
			{
				if (getLibrariesMembershipFragment() != null)
				{
					getLibrariesMembershipFragment().showNoConnectionPanel(false);
					getLibrariesMembershipFragment().updateLibrariesList(librariesJoined);
				}
			}
			else
			{
				if (getLibrariesMembershipFragment() != null)
				{
					getLibrariesMembershipFragment().showNoConnectionPanel(true);
				}
			}
		}
	}

	void switchCurrentTab(final int index)
	{
		tabHost.setCurrentTab(index);
	}

}
