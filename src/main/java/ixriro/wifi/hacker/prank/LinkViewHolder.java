/*
 * Caches one front-page row's icon and title views for reuse when rows are recycled.
 */
package ixriro.wifi.hacker.prank;

import android.widget.ImageView;
import android.widget.TextView;

final class LinkViewHolder
{
	ImageView icon;
	TextView title;

	LinkViewHolder()
	{
	}
}
