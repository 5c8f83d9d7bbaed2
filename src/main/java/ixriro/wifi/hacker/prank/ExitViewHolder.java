/*
 * Caches one exit-list row's icon and title views so recycled rows skip lookups.
 */
package ixriro.wifi.hacker.prank;

import android.widget.ImageView;
import android.widget.TextView;

final class ExitViewHolder
{
	ImageView icon;
	TextView title;

	ExitViewHolder()
	{
	}
}
