/*
 * Builds each row of Activity_Exit's promoted-app list from a WifiData: the icon is loaded by the
 * activity's imageLoader with the item's ssid as the image address, and the title shows its status
 * at 18 sp. Rows are recycled through an ExitViewHolder stored as the view tag, and the holder in
 * use is kept in the activity's viewHolder field.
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

final class ExitLinkAdapter extends ArrayAdapter
{

	Context context;
	ArrayList items = new ArrayList();
	int layoutRes = R.layout.exit_link_listitem;
	 Activity_Exit exit;
	public ExitLinkAdapter( Activity_Exit activity_exit, Context context1, ArrayList arraylist)
	{
		super(context1, R.layout.exit_link_listitem, arraylist);
		 exit = activity_exit ;
		
		 context = context1;
		  items = arraylist;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		if (view == null)
		{
			// The context must be an Activity, because its layout inflater is used; any other
			// Context fails this cast.
			LayoutInflater layoutinflater = ((Activity)context).getLayoutInflater();
			view = layoutinflater.inflate(layoutRes, viewgroup, false);
			exit.viewHolder = new ExitViewHolder();
			
			exit.viewHolder.icon = view.findViewById(R.id.exit_page_appicon);
			exit.viewHolder.title = view.findViewById(R.id.exit_page_appname);
			view.setTag(exit.viewHolder);
		
			
		} else
		{
			// A recycled row already carries its holder from inflation, so no findViewById calls
			// are repeated.
			exit.viewHolder = (ExitViewHolder)view.getTag();
		}
		
		WifiData app = (WifiData)items.get(i);

		// The ssid field is handed to the image loader as the icon address.
		exit.imageLoader.displayImage(app.getSsid(), exit.viewHolder.icon);
		
		
		exit.viewHolder.title.setText(app.getStatus());
		
		exit.viewHolder.title.setTextSize(18);
		return view;
	}
}
