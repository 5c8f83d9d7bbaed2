/*
 * Builds each row of the front-page horizontal link list from a WifiData whose ssid holds the icon
 * address and status the app name, as getAds fills them. Rows reuse a LinkViewHolder kept as the
 * view tag, and the holder currently bound is also stored in the activity's viewHolder field.
 */
package ixriro.wifi.hacker.prank;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ixriro.wifi.hacker.prank.model.WifiData;

import java.util.ArrayList;

final class LinkListAdapter extends ArrayAdapter
{
	final WifiListScanning activity;
	Context context;
	ArrayList items = new ArrayList();
	int layoutRes = R.layout.front_link_listitem;

	public LinkListAdapter( WifiListScanning wifilistscanning, Context context1, ArrayList arraylist)
	{
		super(context1, R.layout.front_link_listitem, arraylist);
		activity = wifilistscanning;
		
		context = context1;
		items = arraylist;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		if (view == null)
		{
			// The context must be an Activity, since its layout inflater is used; another Context
			// type fails this cast.
			LayoutInflater layoutinflater = ((Activity)context).getLayoutInflater();
			view = layoutinflater.inflate(layoutRes, viewgroup, false);
			activity.viewHolder = new LinkViewHolder();
			
			activity.viewHolder.icon = view.findViewById(R.id.front_page_appicon);
			activity.viewHolder.title = view.findViewById(R.id.front_page_appname);
			view.setTag(activity.viewHolder);
		
			
		} else
		{
			// Recycled rows bring back the holder tagged at inflation, avoiding repeated
			// findViewById calls.
			activity.viewHolder = (LinkViewHolder)view.getTag();
		}
		
		WifiData app = (WifiData)items.get(i);

		// imageLoader must already be initialised; WifiListScanning.onCreate does so before
		// LoadAppsTask can start.
		activity.imageLoader.displayImage(app.getSsid(), activity.viewHolder.icon);
		
		
		activity.viewHolder.title.setText(app.getStatus());

		return view;
	}
}
