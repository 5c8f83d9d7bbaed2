/*
 * Exit screen in three steps. onCreate checks connectivity and either starts ExitLoadAppsTask or
 * shows a no-connection alert. getAds posts this package's name to serverUrl and turns the JSON
 * reply into WifiData entries in allApps. showResult binds a list to a ListView whose taps lead to
 * goToPlayStore. WifiData's fields are reused as carriers: status holds the app name, signal the
 * package name and ssid the icon address.
 */
package ixriro.wifi.hacker.prank;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import ixriro.wifi.hacker.prank.model.WifiData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exit screen, the twin of WifiListScanning: lists the promoted apps, asks before opening one in
 * the Play Store, and offers to scan again.
 */
public class Activity_Exit extends Activity
{
	/**
	 * Read once, when the activity object is constructed, so the serverUrl system property must be
	 * set before the activity is built; the tests point it at a local server this way.
	 */
	String serverUrl=System.getProperty("serverUrl", "https://apps.example/wifihackerstatic.php");
	ArrayList allApps=new ArrayList();
	ArrayList displayedApps=new ArrayList();
	ArrayList shuffledIndexes;
	ExitViewHolder viewHolder;

	/**
	 * A message whose what is 99 leaves the list unchanged, as ActivityExitTest checks.
	 */
	Handler handler=new ExitMessageHandler(this);
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
		findViewById(R.id.btn_scan_again).setOnClickListener(new RestartScanClickListener(this));
		// ImageLoader is a process-wide singleton, and it is initialised here before showResult
		// can give any row a chance to ask it for an icon.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// With no connected active network no request is made at all; the test checks that the
		// server sees zero posts.
		if (netInfo != null && netInfo.isConnected()) {
			new ExitLoadAppsTask(this).execute();
		} else {
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("No connection");
			alertDialog.setMessage("There is no internet connection.");
			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new AlertDismissListener(this, alertDialog));
			alertDialog.show();
		}
	}

	// Fetches the promoted app list from the server into allApps, as WifiListScanning does
	void getAds() {
		// This is blocking network I/O, which Android refuses on the main thread, so getAds must
		// be called from a background thread.
		HttpPost httpPost = new HttpPost(serverUrl);
		try {
			List nameValuePairs = new ArrayList(1);
			nameValuePairs.add(new BasicNameValuePair("packagename", getPackageName()));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			String serverResponse = EntityUtils.toString(new DefaultHttpClient().execute(httpPost).getEntity());

			// Any missing key or malformed JSON throws JSONException, which ends the whole loop
			// while entries already added stay in allApps; for example, a second entry without
			// AppIcon leaves exactly one app. A failed request leaves allApps as it was.
			JSONArray data = new JSONObject(serverResponse).getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				JSONObject entry = data.getJSONObject(i);
				String AppName = entry.getString("AppName");
				String PkgName = entry.getString("PkgName");
				String AppIcon = entry.getString("AppIcon");

				// skip this app itself
				if (!PkgName.equals(getPackageName())) {
					WifiData app = new WifiData();
					app.setStatus(AppName);
					app.setSignal(PkgName);
					app.setSsid(AppIcon);
					allApps.add(app);
				}
			}
		} catch (JSONException e) {
		} catch (IOException e) {
		}
	}

	// Asks whether to open the chosen app in the Play Store
	void goToPlayStore(String appName, String packageName)
	{
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.playstore_dialog);
		// Not cancelable, so Back or a tap outside cannot close it; only the yes and no buttons
		// do.
		dialog.setCancelable(false);
		((TextView) dialog.findViewById(R.id.appname_dialog_exit)).setText(appName);
		((TextView) dialog.findViewById(R.id.appname_description_dialog_exit))
				.setText("Do you want to open this application in Play Store?");
		dialog.findViewById(R.id.btn_yes_dialog).setOnClickListener(new PlayStoreClickListener(this, packageName, dialog));
		dialog.findViewById(R.id.btn_no_dialog).setOnClickListener(new ExitDismissListener(this, dialog));
		dialog.show();
	}

	// Shows the app links in the exit list
	void showResult(ArrayList apps)
	{
		ListView listview = findViewById(R.id.exit_list);
		// The adapter and the click listener get the same list, so a tapped position indexes the
		// item that row shows.
		listview.setAdapter(new ExitLinkAdapter(this, this, apps));
		listview.setOnItemClickListener(new ExitItemClickListener(this, apps));
	}
}
