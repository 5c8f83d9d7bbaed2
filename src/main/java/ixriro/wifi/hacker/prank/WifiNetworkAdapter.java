/*
 * List adapter that draws each WifiNetwork as a row with its SSID, its first bracketed capability
 * tag and a signal icon chosen from the level. Rows are inflated from the item layout when no view
 * is recycled, and every bound row gets a typeface loaded from the app's assets.
 */
package ixriro.wifi.hacker.prank;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class WifiNetworkAdapter extends BaseAdapter
{
	Context context;
	ArrayList items;

	WifiNetworkAdapter(Context context, ArrayList items)
	{
		this.context = context;
		this.items = items;
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int position)
	{
		return (items.get(position));
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertview, ViewGroup viewgroup)
	{
		if (convertview == null)
		{
			LayoutInflater layoutinflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertview = layoutinflater.inflate(R.layout.item, null);
		}
		// The typeface is created from the asset file each time a row is bound, recycled or not.
		Typeface face = Typeface.createFromAsset( context.getAssets(), "ufonts.com_century-gothic.ttf");
		TextView networkName = convertview.findViewById(R.id.txtViewNetworkName);
		TextView bssid = convertview.findViewById(R.id.txtViewBSSID);
		networkName.setTypeface(face);
		bssid.setTypeface(face);
		
		ImageView imgViewState = convertview.findViewById(R.id.imgViewState);
		WifiNetwork network = (WifiNetwork) items.get(position);
		networkName.setText(network.ssid);
		networkName.setTextColor(Color.BLACK);
		// Keeps text up to and including the first ']': "[WPA2-PSK-CCMP][ESS]" becomes
		// "[WPA2-PSK-CCMP]"; with no ']' indexOf gives -1 and the text is empty.
		bssid.setText(network.capabilities.substring(0, 1 + network.capabilities.indexOf("]")));
		bssid.setTextColor(Color.BLACK);
		int level = network.level;
		
		// level is the sign-flipped dBm from ScanResultReceiver, so smaller is stronger: 0 to 20
		// gets wifi1 and each next band of 20 the next icon, e.g. 55 gets wifi3; edges like 20 or
		// 40 match the earlier branch first.
		if (level >= 0 && level <= 20)
		{
			imgViewState.setBackgroundResource(R.drawable.wifi1);
		}
		else if (20 <= level && level <= 40)
		{
			imgViewState.setBackgroundResource(R.drawable.wifi2);
		}
		else if (40 <= level && level <= 60)
		{
			imgViewState.setBackgroundResource(R.drawable.wifi3);
		}
		else if (60 <= level && level <= 80)
		{
			imgViewState.setBackgroundResource(R.drawable.wifi4);
		}
		else
		{
			// Levels above 80, the weakest, or negative ones, get wifi5.
			imgViewState.setBackgroundResource(R.drawable.wifi5);
		}

		return convertview;
	}
}
