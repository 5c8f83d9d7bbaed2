/*
 * Reacts to a tap on a row of the network list by recording the tapped network's SSID in WifiList.
 */
package ixriro.wifi.hacker.prank;

import android.view.View;
import android.widget.AdapterView;

final class WifiItemClickListener
implements AdapterView.OnItemClickListener {

	final WifiList list;

	WifiItemClickListener(final WifiList list) {
		super();
		this.list = list;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// This runs before selectedSsid is assigned, so onWifiItemClicked still sees the
		// previously selected SSID.
		list.onWifiItemClicked();
        final WifiNetwork model = (WifiNetwork) parent.getItemAtPosition(position);
		list.selectedSsid = model.ssid;
    }
}
