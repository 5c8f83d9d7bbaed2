/*
 * Main activity: it shows a banner ad, sets up the image loader and, when a network is connected,
 * starts LoadAppsTask, which calls getAds on a worker thread to read promoted apps as JSON into
 * allApps. LinkListHandler then calls showResult, which inflates a horizontal list of those apps;
 * tapping one opens goToPlayStore's confirmation dialog. Click methods open WifiList or this app's
 * own store page, and Back moves to Activity_Exit.
 */
package ixriro.wifi.hacker.prank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import ixriro.wifi.hacker.prank.model.WifiData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class WifiListScanning extends Activity
{
	@SuppressLint("NewApi")
	String serverResponse;
	/**
	 * A "serverUrl" system property, when set, replaces the built-in endpoint.
	 */
	String serverUrl=System.getProperty("serverUrl", "https://apps.example/wifihackerstatic.php");
	/**
	 * Filled by getAds; each WifiData holds an app's name in status, its package in signal and its
	 * icon address in ssid.
	 */
	ArrayList allApps=new ArrayList();
	/**
	 * Shuffled copy of allApps made by LoadAppsTask and shown by showResult.
	 */
	ArrayList displayedApps=new ArrayList();
	/**
	 * Indexes of allApps in the order LoadAppsTask picked them.
	 */
	ArrayList shuffledIndexes;
	String ownPackageName;
	/**
	 * Holder of the row LinkListAdapter bound most recently.
	 */
	LinkViewHolder viewHolder;

	/**
	 * A no-argument Handler binds to the Looper of the thread creating the activity, the main
	 * thread, so its handleMessage may touch views.
	 */
	Handler handler=new LinkListHandler(this);
	Context context;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;

	
	/**
	 * Click method taking the clicked view; opens the WifiList scan screen and always returns
	 * null.
	 */
	public Void onStartApps(View v)
	{
		startActivity(new Intent(getApplicationContext(), WifiList.class));
		
		return(null);
	}
	
	// RATE US CODE HERE....................................
	
	public Void RateApps(View v)
	{
		Uri o = Uri
				.parse("market://details?id="
						+ getApplicationContext().getPackageName());
		Intent i = new Intent(Intent.ACTION_VIEW, o);

		// The market: link is tried first; if no app handles it, ActivityNotFoundException falls
		// back to the web store page for the same package.
		try {
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ getApplicationContext().getPackageName())));

		}
		return null;

	}
	
	@Override
	public void onBackPressed() {
		// Back opens Activity_Exit and finishes this screen rather than simply leaving.
		startActivity(new Intent(getApplicationContext(), Activity_Exit.class));
		finish();
	}
	
	@Override
	   protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);

			// Banner failures are caught so the rest of setup still runs.
			try {
							com.google.android.gms.ads.AdView google_adview = findViewById(R.id.google_ad_banner);
							google_adview.loadAd(new AdRequest.Builder().build());
						} catch (Exception ex) {
							ex.toString();
						}
			// getAds and showResult use this context after onCreate returns.
			context = this;

					// configure display image library
					imageLoader.init(ImageLoaderConfiguration.createDefault(this));
					// Loading, empty and failed images all show the same drawable; images are
					// cached in memory and on disk and decoded as RGB_565, two bytes per pixel.
					DisplayImageOptions.Builder displayOptionsBuilder = new DisplayImageOptions.Builder();
					displayOptionsBuilder.showImageOnLoading(R.drawable.exit_sample_loading);
					displayOptionsBuilder.showImageForEmptyUri(R.drawable.exit_sample_loading);
					displayOptionsBuilder.showImageOnFail(R.drawable.exit_sample_loading);
					displayOptionsBuilder.cacheInMemory(true);
					displayOptionsBuilder.cacheOnDisk(true);
					displayOptionsBuilder.considerExifParams(true);
					displayOptions = displayOptionsBuilder.bitmapConfig(Bitmap.Config.RGB_565).build();
					ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

					NetworkInfo netInfo = cm.getActiveNetworkInfo();
					// Loading starts only on an active, connected network; otherwise no task runs
					// and showResult is never reached.
					if (netInfo != null && netInfo.isConnectedOrConnecting()
							&& cm.getActiveNetworkInfo().isAvailable()
							&& cm.getActiveNetworkInfo().isConnected()) {

						LoadAppsTask loadAppsTask = new LoadAppsTask(this);
						loadAppsTask.execute();

					}
		}

	// Fetches the promoted app list from the server into allApps
	void getAds() {
		DefaultHttpClient httpClient = new DefaultHttpClient();

		// permitAll lifts StrictMode's network checks for whichever thread calls this method.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		HttpPost httpPost = new HttpPost(serverUrl);

		try {

			List nameValuePairs = new ArrayList(3);
			// The request carries a single form field, packagename, set to this app's package.
			nameValuePairs.add(new BasicNameValuePair("packagename",context.getPackageName()));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			try {

				// Transport errors are caught here, leaving serverResponse at its earlier value.
				HttpResponse response = httpClient.execute(httpPost);
				HttpEntity entity = response.getEntity();
				serverResponse = EntityUtils.toString(entity);
			} catch (Exception e) {
				e.toString();
			}

			Log.i("Response : ", serverResponse);

			// Expects an object whose data array holds entries with AppName, PkgName and AppIcon
			// strings; a missing key throws JSONException, which ends the loop while keeping
			// entries already added.
			JSONObject json = new JSONObject(serverResponse);
			JSONArray data = json.getJSONArray("data");

			for (int i = 0; i < data.length(); i++) {

				JSONObject entry = data.getJSONObject(i);

				String AppName = entry.getString("AppName");
				String PkgName = entry.getString("PkgName");
				String AppIcon = entry.getString("AppIcon");

				ownPackageName = getApplicationContext().getPackageName().trim();

				// skip this app itself
				if (!PkgName.equals(ownPackageName)) {
					WifiData app = new WifiData();
					app.setStatus(AppName);
					app.setSignal(PkgName);
					app.setSsid(AppIcon);
					allApps.add(app);
					// WifiData.setSsids receives the whole list again after every addition.
					WifiData.setSsids(allApps);
				}
			}

		} catch (JSONException e1) {
		} catch (IOException e) {
		}
	}

	// Asks whether to open the chosen app in the Play Store
	void goToPlayStore(String appName, String packageName)
	{
		final Dialog dialog = new Dialog(this);
		// It must be requested before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.playstore_dialog);
		// Not cancelable, so only the yes or no button closes the dialog.
		dialog.setCancelable(false);

		TextView dialog_name = dialog.findViewById(R.id.appname_dialog_exit);
		TextView dialog_desc = dialog.findViewById(R.id.appname_description_dialog_exit);
		ImageView yes = dialog.findViewById(R.id.btn_yes_dialog);
		ImageView no = dialog.findViewById(R.id.btn_no_dialog);

		dialog_name.setText(appName);

		dialog_desc.setText("Do you want to open this application in Play Store?");

		// Yes hands the package and dialog to PlayStoreClickListener; no merely dismisses via
		// DismissClickListener.
		yes.setOnClickListener(new PlayStoreClickListener(this,packageName,dialog));

		no.setOnClickListener(new DismissClickListener(this,dialog));

		dialog.show();
	}

	// Shows the app links in the horizontal list at the front page
	void showResult(ArrayList apps)
	{
		if (apps.size() >= 0)
		{
			RelativeLayout relate = findViewById(R.id.front_page_link);
			relate.setVisibility(View.VISIBLE);
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.front_link_layout, null);
			// Each call inflates and adds another front_link_layout into the container, so two
			// calls leave two lists.
			relate.addView(view);
			final HorizontalListView listview = view.findViewById(R.id.front_page_horizontallistView);
			// Adapter and click listener share the same apps list, so a tapped position maps to
			// the WifiData its row shows.
			listview.setAdapter(new LinkListAdapter(this, context, apps));
			listview.setOnItemClickListener(new LinkItemClickListener(this, apps));
		}
	}

}
