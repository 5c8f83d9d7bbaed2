/*
 * WiFi screen. onCreate registers for scan results, starts a scan and shows a loading dialog.
 * nextProgress and nextProgressMessage both read the shared progress field, which
 * onWifiItemClicked resets to 0 before starting WifiScanProgressRunnable, and onScanFinished ends
 * the sequence with a password dialog. The password is random and has no relation to the network.
 */
package ixriro.wifi.hacker.prank;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * WiFi screen: lists the scanned networks. A tap plays a fake cracking progress and then shows
 * the tapped network with a made-up password to copy.
 */
public class WifiList extends Activity
{
	static final String PASSWORD_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

	WifiManager wifiManager;
	List scanResults;
	ArrayList networks;
	WifiNetworkAdapter adapter;
	ListView listView;
	Handler handler = new Handler();
	ProgressDialog loadingDialog;
	ProgressDialog progressDialog;
	int progress;
	String progressMessage;
	String selectedSsid;
	String password;
	Dialog passwordDialog;
	ClipboardManager clipboardManager;
	ClipData clipData;
	InterstitialAd interstitialAd;
	int copyClickCount;
	int okClickCount;
	ScanResultReceiver receiver;
	Random random = new Random();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wifi_list);
		listView = findViewById(R.id.wifi_list);

		// Taken from the application context, as WifiManager should be, so the service does not
		// hold on to this activity.
		wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		receiver = new ScanResultReceiver(this);
		// Registered before startScan, so results from this scan cannot be missed; onDestroy
		// unregisters it, and the two calls must stay paired.
		registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		wifiManager.startScan();
		listView.setOnItemClickListener(new WifiItemClickListener(this));

		loadingDialog = ProgressDialog.show(this, "", "Scanning WiFi networks...", true);
		new Thread(new WifiDialogDismisser(this)).start();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	// Starts the fake cracking progress for the tapped network
	void onWifiItemClicked() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMax(100);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Connecting...");
		progressDialog.show();
		// Reset before the thread starts, so every tap counts up from 0 again.
		progress = 0;
		new Thread(new WifiScanProgressRunnable(this)).start();
	}

	int nextProgress() {
		// Adds 5 to 15 and caps the result at 100; for example, progress 92 plus 12 gives 104,
		// which is returned as 100.
		return Math.min(100, progress + 5 + random.nextInt(11));
	}

	String nextProgressMessage() {
		// The thresholds read the current progress: 30, for example, gives the second message, and
		// only exactly 100 gives the last.
		if (progress < 25) return "Capturing handshake...";
		if (progress < 50) return "Bypassing firewall...";
		if (progress < 75) return "Decrypting keys...";
		if (progress < 100) return "Cracking password...";
		return "Password found!";
	}

	// Shows the network with a made-up password
	void onScanFinished() {
		StringBuilder made = new StringBuilder();
		// Ten characters, each drawn uniformly from the 62 in PASSWORD_CHARS, so repeated taps
		// give different passwords.
		for (int i = 0; i < 10; i++) {
			made.append(PASSWORD_CHARS.charAt(random.nextInt(PASSWORD_CHARS.length())));
		}
		password = made.toString();

		passwordDialog = new Dialog(this);
		passwordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		passwordDialog.setContentView(R.layout.password_dialog);
		((TextView) passwordDialog.findViewById(R.id.dialog_network_name)).setText(selectedSsid);
		((TextView) passwordDialog.findViewById(R.id.dialog_password)).setText(password);
		passwordDialog.findViewById(R.id.btn_copy).setOnClickListener(new CopyPasswordClickListener(this));
		passwordDialog.findViewById(R.id.btn_ok).setOnClickListener(new DismissAdClickListener(this));
		passwordDialog.show();
	}
}
