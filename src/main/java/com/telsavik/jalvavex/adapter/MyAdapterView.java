/*
 * Binds each Contact into a list row that shows its title, author, post date and category, and
 * either a picture decoded from stored bytes or a video loaded in an embedded WebView. Taps in a
 * row act directly on MainActivity's static views and state. The picture opens enlarged, the
 * category label switches the feed and starts a reload, the share button sends the item to a fixed
 * set of apps through a chooser, and the web button opens the video link in its own activity. The
 * activity and connection checker are held in static fields, so the most recently built adapter's
 * values are the ones every row and listener uses.
 */
package com.telsavik.jalvavex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Parcelable;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsavik.jalvavex.utils.ConnectionDetector;
import com.jalvavex.MainActivity;
import com.jalvavex.R;
import com.jalvavex.Webview_avtivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MyAdapterView extends ArrayAdapter<Contact> {
	/**
	 * Static and overwritten by every constructor call, so all instances use the last activity
	 * passed in; the click listeners and both share methods start activities through it.
	 */
	private static Activity context;
	int layoutResourceId;

	DataBaseHelper helper;

	static ConnectionDetector cd;

	/**
	 * This is read in the constructor and again at each tap on the share button.
	 */
	static Boolean isInternetPresent = false;
	public static ArrayList<Contact> imageArry = new ArrayList<Contact>();
	static AlertDialog alertDialog;
	

	
	/**
	 * Also handed to super, so getItem reads the same list whose size getCount reports.
	 */
	ArrayList<Contact> data = new ArrayList<Contact>();
	Typeface typeface;

	/**
	 * Builds the connection checker and takes a first connectivity reading. It relaxes the thread
	 * policy and loads the font asset once, so that getView only applies the shared Typeface
	 * rather than reading the asset for each row.
	 */
	public MyAdapterView(Activity context, int layoutResourceId,
			ArrayList<Contact> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		MyAdapterView.context = context;
		this.data = data;
		cd = new ConnectionDetector(context);
		isInternetPresent = cd.isConnectingToInternet();
		helper = new DataBaseHelper(context);
		// Allow network access on the main thread
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		typeface = Typeface.createFromAsset(context.getAssets(), "arial.ttf");
	}

	@Override
	public int getCount() {
		// Counts the list given to the constructor, so any items added to or removed from that
		// list appear after the next notifyDataSetChanged.
		return data.size();
	}

	@Override
	public long getItemId(int position) {
		// The id is just the row index, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		final ImageHolder holder;
		// A row is inflated and its views looked up only once; recycled rows return the same
		// ImageHolder from their tag, which is why every bind below must reset anything a previous
		// item could have set.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new ImageHolder();
			holder.title = (TextView) row.findViewById(R.id.title);
			holder.auther_name = (TextView) row.findViewById(R.id.auther_name);
			holder.postdate = (TextView) row.findViewById(R.id.postdate);

			holder.webview = (WebView) row.findViewById(R.id.webview);


			holder.image_fun = (ImageView) row.findViewById(R.id.image_fun);

			holder.category = (TextView) row.findViewById(R.id.category);

			holder.share = (Button) row.findViewById(R.id.share);
			holder.web_btn = (Button) row.findViewById(R.id.web_btn);
			
			holder.web_layout = (RelativeLayout) row.findViewById(R.id.web_layout);
			
			
			holder.tv_auther_name = (TextView) row.findViewById(R.id.tv_auther_name);
			holder.tv_postdate = (TextView) row.findViewById(R.id.tv_postdate);
			

			row.setTag(holder);
		} else {
			holder = (ImageHolder) row.getTag();

		}

		// Fonts and WebView settings are applied on every bind, whether the row is new or
		// recycled.
		holder.title.setTypeface(typeface);
		holder.tv_auther_name.setTypeface(typeface);
		holder.auther_name.setTypeface(typeface);

		holder.tv_postdate.setTypeface(typeface);
		holder.postdate.setTypeface(typeface);
		holder.category.setTypeface(typeface);

		
		holder.webview.getSettings().setJavaScriptEnabled(true);
		holder.webview.getSettings().setPluginState(WebSettings.PluginState.ON);
		holder.webview.setWebChromeClient(new WebChromeClient());
		holder.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		holder.webview.getSettings().setSupportMultipleWindows(false);
		holder.webview.getSettings().setSupportZoom(false);
		holder.webview.setVerticalScrollBarEnabled(false);
		holder.webview.setHorizontalScrollBarEnabled(false);
		
		
		// Read through ArrayAdapter from the same list as data, and captured as final so each
		// listener below acts on the item that was bound here, not on whatever the row shows
		// later.
		final Contact picture = getItem(position);
		holder.title.setText(picture.getTitle());
		holder.auther_name.setText(picture.getAuther());
		holder.postdate.setText(picture.getPostDate());

		holder.category.setText(picture.getPost_Cat_Name());

		// A recycled row starts as a new one, with no picture and no video, so an item that has
		// neither does not show the previous item's.
		holder.image_fun.setImageBitmap(null);
		holder.image_fun.setVisibility(View.VISIBLE);
		holder.web_layout.setVisibility(View.GONE);
		// Raw bytes are decoded anew on each bind; if they do not form an image, decodeStream
		// gives null and the view stays empty.
		if (picture.getImage_bitmap() != null) {
			byte[] outImage = picture.getImage_bitmap();
			ByteArrayInputStream imageStream = new ByteArrayInputStream(outImage);
			Bitmap theImage = BitmapFactory.decodeStream(imageStream);
			holder.image_fun.setImageBitmap(theImage);
		}
		// A video takes priority over a picture: when both are present the image view is hidden
		// and only the WebView area is shown.
		if (picture.getPOst_Video() != null) {

			holder.image_fun.setVisibility(View.GONE);
			holder.web_layout.setVisibility(View.VISIBLE);
			
		

			// Turn a YouTube watch link into an embeddable one
			String src1 = picture.getPOst_Video().replace(
					"https://www.youtube.com/watch?v=",
					"https://www.youtube.com/embed/");
			System.out.println("SRC " + src1);
			// The printed and loaded link is the rewritten embed form; links in any other form are
			// loaded unchanged.
			holder.webview.loadUrl(src1);

		}

		holder.image_fun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Switches MainActivity into its full-image mode by hiding one view, showing the
				// image view and close button, and then decoding this item's bytes into that image
				// view.
				MainActivity.my_gone.setVisibility(View.GONE);
				MainActivity.tv_image.setVisibility(View.VISIBLE);
				MainActivity.btn_close.setVisibility(View.VISIBLE);

				byte[] outImage = picture.getImage_bitmap();
				ByteArrayInputStream imageStream = new ByteArrayInputStream(outImage);
				Bitmap theImage = BitmapFactory.decodeStream(imageStream);
				MainActivity.tv_image.setImageBitmap(theImage);
			}
		});

		// Disabled views do not deliver clicks, so while category 1, 2 or 4 is already listed,
		// tapping the category label does nothing. A recycled row is enabled again otherwise.
		if (MainActivity.category_ID.equals("1")
				|| MainActivity.category_ID.equals("2")
				|| MainActivity.category_ID.equals("4")) {
			holder.category.setEnabled(false);
		} else {
			holder.category.setEnabled(true);
		}

		// Only the exact names "Fun", "Innovation" and "Video" act, mapping to category ids 1, 4
		// and 2; any other name does nothing. Each branch clears MainActivity's lists and zeroes
		// its three paging counters before starting Get_Category_Detail, so the new load starts
		// from an empty, first-page state and does not mix with the old category. The branches
		// differ only in which tab is shaded and, for Fun, in setting the shading before the task
		// starts instead of after.
		holder.category.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (picture.getPost_Cat_Name().equals("Fun")) {
					MainActivity.category_ID = "1";

					MainActivity.btn_one_title.setBackgroundResource(R.drawable.active);
					MainActivity.btn_two_title.setBackgroundResource(R.drawable.box);
					MainActivity.btn_three_title.setBackgroundResource(R.drawable.box);
					MainActivity.btn_four_title.setBackgroundResource(R.drawable.box);
					MainActivity.btn_five_title.setBackgroundResource(R.drawable.box);

					MainActivity.tv_fun.setBackgroundColor(Color
							.parseColor("#E8E8E8"));
					MainActivity.tv_videos.setBackgroundColor(Color
							.parseColor("#ffffff"));
					MainActivity.tv_innovation.setBackgroundColor(Color
							.parseColor("#ffffff"));
					MainActivity.tv_all.setBackgroundColor(Color
							.parseColor("#ffffff"));
					MainActivity.tv_waste.setBackgroundColor(Color
							.parseColor("#ffffff"));
					MainActivity.list_db.clear();
					MainActivity.imageArry.clear();
					MainActivity.modular = 0;
					MainActivity.total_section = 0;
					MainActivity.buttonsInLastSection = 0;
					MainActivity.Get_Category_Detail task1 = new MainActivity.Get_Category_Detail(
							context);
					task1.execute();

				}
				if (picture.getPost_Cat_Name().equals("Innovation")) {
					MainActivity.category_ID = "4";
					MainActivity.list_db.clear();
					MainActivity.imageArry.clear();
					MainActivity.modular = 0;
					MainActivity.total_section = 0;
					MainActivity.buttonsInLastSection = 0;
					MainActivity.Get_Category_Detail task1 = new MainActivity.Get_Category_Detail(
							context);
					task1.execute();
					MainActivity.btn_one_title.setBackgroundResource(R.drawable.active);
					MainActivity.btn_two_title.setBackgroundResource(R.drawable.box);
					MainActivity.btn_three_title.setBackgroundResource(R.drawable.box);
					MainActivity.btn_four_title.setBackgroundResource(R.drawable.box);
					MainActivity.btn_five_title.setBackgroundResource(R.drawable.box);

					MainActivity.tv_innovation.setBackgroundColor(Color
							.parseColor("#E8E8E8"));
					MainActivity.tv_videos.setBackgroundColor(Color
							.parseColor("#ffffff"));
					MainActivity.tv_fun.setBackgroundColor(Color
							.parseColor("#ffffff"));
					MainActivity.tv_all.setBackgroundColor(Color
							.parseColor("#ffffff"));
					MainActivity.tv_waste.setBackgroundColor(Color
							.parseColor("#ffffff"));

				}
				if (picture.getPost_Cat_Name().equals("Video")) {
					MainActivity.category_ID = "2";
					MainActivity.list_db.clear();
					MainActivity.imageArry.clear();
					MainActivity.modular = 0;
					MainActivity.total_section = 0;
					MainActivity.buttonsInLastSection = 0;
					MainActivity.Get_Category_Detail task1 = new MainActivity.Get_Category_Detail(
							context);
					task1.execute();
					MainActivity.btn_one_title.setBackgroundResource(R.drawable.active);
					MainActivity.btn_two_title.setBackgroundResource(R.drawable.box);
					MainActivity.btn_three_title.setBackgroundResource(R.drawable.box);
					MainActivity.btn_four_title.setBackgroundResource(R.drawable.box);
					MainActivity.btn_five_title.setBackgroundResource(R.drawable.box);

					MainActivity.tv_videos.setBackgroundColor(Color
							.parseColor("#E8E8E8"));
					MainActivity.tv_innovation.setBackgroundColor(Color
							.parseColor("#ffffff"));
					MainActivity.tv_fun.setBackgroundColor(Color
							.parseColor("#ffffff"));
					MainActivity.tv_all.setBackgroundColor(Color
							.parseColor("#ffffff"));
					MainActivity.tv_waste.setBackgroundColor(Color
							.parseColor("#ffffff"));

				}
			}
		});

		holder.share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Connectivity is checked again at tap time, so the constructor's reading does not
				// decide this.
				isInternetPresent = cd.isConnectingToInternet();
				if (isInternetPresent) {
					// With no image link the item is shared as text carrying its video link. With
					// an image link but no stored bytes, nothing is shared and no message is
					// shown.
					if (picture.getPost_Image() == null) {

						Share_video(getShareApplication(),
								picture.getPOst_Video());
					} else {
						if (picture.getImage_bitmap() != null) {

							byte[] outImage = picture.getImage_bitmap();
							ByteArrayInputStream imageStream = new ByteArrayInputStream(outImage);
							Bitmap theImage = BitmapFactory.decodeStream(imageStream);

							ByteArrayOutputStream bytes = new ByteArrayOutputStream();
							// Compresses at full quality into an in-memory stream; the gallery
							// insert below uses the decoded Bitmap itself.
							theImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

							// Store the image in the gallery so it can be shared by URI
							String path = MediaStore.Images.Media.insertImage(
									context.getContentResolver(), theImage,
									"Title", null);
							// insertImage gives null when the gallery refuses the image, and then
							// there is nothing to share.
							if (path == null) {
								return;
							}
							Uri screenshotUri = Uri.parse(path);
							// The post link goes as the text extra alongside the image stream.
							Share(getShareApplication(), screenshotUri,
									picture.getPost_Url());
						}
					}

				} else {
					showAlertDialog(context, "No Internet Connection",
							"You don't have internet connection.", false);
				}
			}
		});

		holder.web_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the stored video link as is, not the embed form the row's WebView loads.
				String src1 = picture.getPOst_Video();
				Intent i = new Intent(context, Webview_avtivity.class);
				i.putExtra("src", src1);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);

			}
		});

		return row;
	}

	/**
	 * Returns a fresh list of five package names each time; the share methods match installed
	 * package names against it with an exact, case-sensitive contains after lowercasing the
	 * installed name.
	 */
	private List<String> getShareApplication() {
		List<String> mList = new ArrayList<String>();
		mList.add("com.facebook.katana");
		mList.add("com.twitter.android");
		mList.add("com.google.android.gm");
		mList.add("com.google.android.apps.plus");
		mList.add("com.whatsapp");
		return mList;

	}

	/**
	 * Queries every activity that accepts an image send, and builds one intent per match pinned to
	 * that package, carrying the image URI and link. The first match becomes the chooser's main
	 * target and the rest go in EXTRA_INITIAL_INTENTS. For example, two matches give one main
	 * intent plus a one-element extra array. A package with several matching activities adds one
	 * pinned intent for each. If no listed package matches, remove(0) throws, the catch prints the
	 * trace, and no chooser opens.
	 */
	private void Share(List<String> packageNames, Uri screenshotUri,
			String link) {

		try {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();

			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("image/*");
			List<ResolveInfo> resInfo = context.getPackageManager()
					.queryIntentActivities(share, 0);
			if (!resInfo.isEmpty()) {
				for (ResolveInfo info : resInfo) {
					Intent targetedShare = new Intent(
							android.content.Intent.ACTION_SEND);
					targetedShare.setType("image/*");

					if (packageNames.contains(info.activityInfo.packageName
							.toLowerCase())) {
						targetedShare.putExtra(Intent.EXTRA_STREAM,
								screenshotUri);
						targetedShare.putExtra(Intent.EXTRA_TEXT, link);
						targetedShare.setPackage(info.activityInfo.packageName
								.toLowerCase());
						targetedShareIntents.add(targetedShare);
					}
				}
				Intent chooserIntent = Intent.createChooser(
						targetedShareIntents.remove(0), "Share");
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetedShareIntents.toArray(new Parcelable[] {}));
				chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(chooserIntent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Works like Share but for plain text: each matching package gets a send intent carrying only
	 * the given text, with the same first-as-main chooser layout and the same outcome when nothing
	 * matches.
	 */
	private void Share_video(List<String> packageNames, String text) {

		try {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();

			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			List<ResolveInfo> resInfo = context.getPackageManager()
					.queryIntentActivities(share, 0);
			if (!resInfo.isEmpty()) {
				for (ResolveInfo info : resInfo) {
					Intent targetedShare = new Intent(
							android.content.Intent.ACTION_SEND);
					targetedShare.setType("text/plain");

					if (packageNames.contains(info.activityInfo.packageName
							.toLowerCase())) {
						targetedShare.putExtra(Intent.EXTRA_TEXT, text);
						targetedShare.setPackage(info.activityInfo.packageName
								.toLowerCase());
						targetedShareIntents.add(targetedShare);
					}
				}
				Intent chooserIntent = Intent.createChooser(
						targetedShareIntents.remove(0), "Share");
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetedShareIntents.toArray(new Parcelable[] {}));
				chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(chooserIntent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The built dialog is kept in a static field, each call replacing it. The OK listener is
	 * empty, so tapping OK only closes the dialog through the default button behaviour. The status
	 * argument is not read.
	 */
	public static void showAlertDialog(Context context, String title,
			String message, Boolean status) {

		alertDialog = new AlertDialog.Builder(context).create();
		// Setting Dialog Title
		alertDialog.setTitle(title);

		// Setting Dialog Message
		alertDialog.setMessage(message);

		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alertDialog.show();
	}

	/**
	 * Caches one row's view lookups; it is stored as the row's tag so that recycled rows skip
	 * findViewById.
	 */
	static class ImageHolder {
		public TextView title;
		public TextView auther_name;
		public TextView category_name;
		public TextView postdate;

		public ImageView image_fun;

		public WebView webview;

		

		public TextView category;

		public Button share;
		public Button web_btn;
		
		RelativeLayout web_layout;

		TextView tv_auther_name,tv_postdate;

	}

}
