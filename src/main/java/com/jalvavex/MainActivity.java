/*
 * Shows posts fetched from a web service as a list of five per page, filtered by category tabs,
 * with a sliding drawer offering an about screen, two store links and a feedback form. On create
 * and on each tab tap, Get_Category_Detail posts a request off the main thread and stores every
 * returned post in the DataBaseHelper. It then reads the chosen category back on the main thread,
 * sets up the page buttons and shows the first five rows. The page buttons and next/previous in
 * onClick read the category again, download missing images into the database and show the chosen
 * five through SetList. The views, counters and lists they work on are static fields, so the task
 * and the click handlers change one shared paging state.
 */
package com.jalvavex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.telsavik.jalvavex.adapter.Contact;
import com.telsavik.jalvavex.adapter.DataBaseHelper;
import com.telsavik.jalvavex.adapter.MyAdapterView;
import com.telsavik.jalvavex.adapter.Slider_Adapter;
import com.telsavik.jalvavex.utils.ConnectionDetector;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks through onClick; the tabs, the page buttons, next, previous, btn_close
 * and back_btn all register this activity as their listener in init().
 */
public class MainActivity extends Activity implements View.OnClickListener {
	public static Button btn_close,btn_five_title;
	static Button btn_next_title;
	/**
	 * Category tabs: the selected one gets background #E8E8E8 and the others white, set by each
	 * tab handler in onClick.
	 */
	public static TextView tv_videos,tv_innovation,tv_fun,tv_all,tv_waste;	
	/**
	 * Adapter on main_listView, replaced with a new one by SetList and by
	 * Get_Category_Detail.onPostExecute on every page change.
	 */
	static MyAdapterView adapter;
	static LinearLayout button_layout;	
	TextView tv_about;
	SlidingDrawer mDrawer;
	RelativeLayout relative;

	HorizontalScrollView scrool;
	ListView list_pen_content;

	TextView email,feedback,comment,name;

	public static RelativeLayout my_gone;
	String list_id;
	String list_name;

	EditText edit_name,edit_email,edit_comment;
	/**
	 * One flag per page button: each page handler sets its own to true and the rest to false,
	 * while next, previous and a finished load select button one.
	 */
	static Boolean btn_check_1,btn_check_2,btn_check_3,btn_check_4;
 
	/**
	 * Category of the current list: "null" for all posts, or "1", "2" and "4" for the getFun,
	 * getVideo and getInnovation queries. The tab handlers set it before each load, and every page
	 * handler and onPostExecute use it to pick the query.
	 */
	public static String category_ID;
	LinearLayout feedback_layout;
	Button submit;
	/**
	 * Pages in the last section, set after a load to the page count modulo 5. A value of 0 means
	 * the last section is full, which keeps all five page buttons visible.
	 */
	public static int  buttonsInLastSection;	
	static Boolean btn_check_5 = false;
	TextView webview;
	/**
	 * Number of posts in the category modulo 5, set after each load.
	 */
	public static int modular;
	/**
	 * After a load, total_section holds the number of five-button sections; i_num_add is an index
	 * bound for the page being fetched, set by each page handler.
	 */
	public static  int total_section,i_num_add;	
	/**
	 * compare_section is the 1-based number of the section on screen; default_one to default_five
	 * are the page numbers printed on the five page buttons.
	 */
	static int compare_section=1,default_one=1,default_two=2,default_three=3,default_four=4,default_five=5;
	/**
	 * Step for the button labels on next and previous: one section moves the labels by five pages
	 * while i_num moves by 25 posts.
	 */
	static int increment = 5;
	String category_NAME;
	ImageView back_btn;
	RelativeLayout aboutus_layout;

	/**
	 * Latest dialog made by showAlertDialog. The isShowing checks before each error read it, so a
	 * page whose rows fail shows one dialog rather than one per row.
	 */
	static AlertDialog alertDialog;
	/**
	 * Set to this activity in init(); Get_Category_Detail.onPostExecute uses it for its dialogs
	 * and for the new list adapter.
	 */
	static Activity context;
	/**
	 * Holds the address after Is_Valid_Email accepts it, and is set back to null when the pattern
	 * check fails.
	 */
	static String valid_email = null;
	/**
	 * Static so that the nested task, which has no activity instance, can set its adapter.
	 */
	public static ListView main_listView;
	
	private EasyTracker easyTracker = null;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		setContentView(R.layout.activity_main);
		// Starts with all categories; the tab handlers replace this value later.
		category_ID = "null";
		// The task is started before init(). Its onPostExecute uses the static views that init()
		// assigns, and it runs later on the main thread, after onCreate has returned.
		new Get_Category_Detail(MainActivity.this).execute();
		init();
		// Reports one event to Analytics each time the activity is created.
		easyTracker = EasyTracker.getInstance(MainActivity.this);
		easyTracker.send(MapBuilder.createEvent("your_action",
				"envet_name",       
				"button_name/id",   
				null)     
				.build()
			);      
		try{
			// Deliberately out of bounds, so that a sample exception is reported to Analytics
			int[] devMismatchError = new int[2];
			int a = devMismatchError[4];

		}catch (ArrayIndexOutOfBoundsException e) {
			// Builds a description from the thread name and the exception and sends it as a
			// non-fatal exception.
			easyTracker.send(MapBuilder
					.createException(new StandardExceptionParser(MainActivity.this, null).getDescription(Thread.currentThread().getName(),e),false).build());
		}
		// init() sets every tab white, so this marks the All tab as selected, matching the "null"
		// category loaded above.
		tv_all.setBackgroundColor(Color.parseColor("#E8E8E8"));
	}


	@SuppressLint("NewApi")
	private void init() {		
		// All views are bound first; the typeface, listener and visibility calls further down need
		// them.
		edit_name=(EditText)findViewById(R.id.edit_name);
		edit_email=(EditText)findViewById(R.id.edit_email);
		edit_comment=(EditText)findViewById(R.id.edit_comment);
		submit=(Button)findViewById(R.id.submit);
		relative=(RelativeLayout)findViewById(R.id.relative);
		tv_videos=(TextView)findViewById(R.id.tv_videos);
		main_listView=(ListView)findViewById(R.id.listview);
		tv_innovation=(TextView)findViewById(R.id.tv_innovation);
		tv_fun=(TextView)findViewById(R.id.tv_fun);
		tv_all=(TextView)findViewById(R.id.tv_all);
		tv_waste=(TextView)findViewById(R.id.tv_waste);
		scrool=(HorizontalScrollView)findViewById(R.id.scrool);
		mDrawer=(SlidingDrawer)findViewById(R.id.drawer);
		feedback_layout=(LinearLayout)findViewById(R.id.feedback_layout);
		list_pen_content=(ListView)findViewById(R.id.list_pen_content);
		tv_image=(ImageView)findViewById(R.id.tv_image);
		my_gone=(RelativeLayout)findViewById(R.id.my_gone);
		btn_close=(Button)findViewById(R.id.btn_close);
		back_btn=(ImageView)findViewById(R.id.back_btn);
		button_layout=(LinearLayout)findViewById(R.id.button_layout);
		btn_one_title=(Button)findViewById(R.id.btn_one_title);
		btn_two_title=(Button)findViewById(R.id.btn_two_title);
		btn_three_title=(Button)findViewById(R.id.btn_three_title);
		btn_four_title=(Button)findViewById(R.id.btn_four_title);
		btn_five_title=(Button)findViewById(R.id.btn_five_title);
		btn_previous_title=(Button)findViewById(R.id.btn_previous_title);
		btn_next_title=(Button)findViewById(R.id.btn_next_title);
		aboutus_layout=(RelativeLayout)findViewById(R.id.aboutus_layout);		
		
		// isInternetPresent is read here, and again when drawer items 1 and 2 or the feedback
		// submit are tapped.
		cd = new ConnectionDetector(getApplicationContext());
		
		// Check for internet connection
		isInternetPresent = cd.isConnectingToInternet();
		// The page buttons stay hidden until the first load finishes; onPostExecute makes them
		// visible.
		button_layout.setVisibility(View.INVISIBLE);
		
		
		// Loads the font from assets once and applies it to the tabs, the form labels, the submit
		// button and the about text.
		typeface = Typeface.createFromAsset(getAssets(), "arial.ttf");
		
		tv_about=(TextView)findViewById(R.id.tv_about);
		webview=(TextView)findViewById(R.id.webview);
		feedback=(TextView)findViewById(R.id.feedback);		
		name=(TextView)findViewById(R.id.name);
		email=(TextView)findViewById(R.id.email);
		comment=(TextView)findViewById(R.id.comment);
		
		tv_about.setTypeface(typeface);
		webview.setTypeface(typeface);
		tv_all.setTypeface(typeface);
		tv_fun.setTypeface(typeface);
		tv_innovation.setTypeface(typeface);
		tv_videos.setTypeface(typeface);
		tv_waste.setTypeface(typeface);
		feedback.setTypeface(typeface);
		name.setTypeface(typeface);
		email.setTypeface(typeface);
		comment.setTypeface(typeface);
		submit.setTypeface(typeface);
				
		// An unshown dialog is created here so the isShowing checks on the load paths have an
		// object to test before any error has been shown.
		alertDialog=new AlertDialog.Builder(this).create();	
		Category_NAME_List=new ArrayList<HashMap<String,String>>();
		Category_DETAIL=new ArrayList<HashMap<String,String>>();
		// Shared database: the task adds every post to it, and the page handlers read it and write
		// downloaded image bytes back into it.
		database = new DataBaseHelper(this);
		
		// Lifts the thread policy because the page handlers and onPostExecute open HTTP
		// connections for images on the main thread, which the platform otherwise refuses with
		// NetworkOnMainThreadException.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		
		// The first section has nothing before it, so previous starts hidden.
		btn_previous_title.setVisibility(View.INVISIBLE);
		
		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// One request is built and used for both the banner and the interstitial; the emulator is
		// marked as a test device.
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("")
				.build();
		adView.loadAd(adRequest);
			
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		
		
		context=this;
		
		// Starts with the drawer shut and every tab white; onCreate highlights the All tab
		// afterwards.
		mDrawer.close();
		tv_videos.setBackgroundColor(Color.parseColor("#ffffff"));
		tv_innovation.setBackgroundColor(Color.parseColor("#ffffff"));
		tv_fun.setBackgroundColor(Color.parseColor("#ffffff"));
		tv_all.setBackgroundColor(Color.parseColor("#ffffff"));
		
		// Empty until a load or a page handler reads a category into it.
		list_db=new ArrayList<Contact>();
		
		// Drawer rows come from the text and imgid arrays, and their order fixes the positions 0
		// to 3 handled in the item listener below.
		Slider_Adapter adapter = new Slider_Adapter(MainActivity.this, text, imgid);
		list_pen_content.setAdapter(adapter);
		
		tv_videos.setOnClickListener(this);
		tv_innovation.setOnClickListener(this);
		tv_fun.setOnClickListener(this);
		tv_all.setOnClickListener(this);
		tv_waste.setOnClickListener(this);
		btn_close.setOnClickListener(this);
		btn_previous_title.setOnClickListener(this);
		btn_next_title.setOnClickListener(this);
		btn_one_title.setOnClickListener(this);
		btn_two_title.setOnClickListener(this);
		btn_three_title.setOnClickListener(this);
		btn_four_title.setOnClickListener(this);
		btn_five_title.setOnClickListener(this);
		back_btn.setOnClickListener(this);
		// A tap on the main area closes the drawer.
		relative.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				mDrawer.close();
			}

		});
		
		
		mDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
				@Override
				public void onDrawerOpened() {
				}
			});
		mDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
			@Override
			public void onDrawerClosed() {
			}
		});
		
		
		// The check reruns after every edit, so the field's error appears and updates while the
		// user types.
		edit_email.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				Is_Valid_Email(edit_email);
			}
		});
		//List Item On Click
		list_pen_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressLint("UseValueOf")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) 
			{	
				// Capture ListView item click
				switch (pos) {
				
				// About Us: hides the list, tabs, page buttons and drawer and shows the about
				// layout with the back button, which undoes all of this in onClick.
				case 0:
					aboutus_layout.setVisibility(View.VISIBLE);
					mDrawer.setVisibility(View.GONE);
					scrool.setVisibility(View.GONE);    
					main_listView.setVisibility(View.GONE);
					button_layout.setVisibility(View.GONE);
					back_btn.setVisibility(View.VISIBLE);
					break;
	
				// Other App: checks the connection again at tap time, then opens the store search
				// in a viewer; without a connection it shows the dialog instead.
				case 1:
					isInternetPresent = cd.isConnectingToInternet();
					if(isInternetPresent){
					Intent httpIntent = new Intent(Intent.ACTION_VIEW);
					httpIntent.setData(Uri.parse("https://play.google.com/store/search?q=exampledeveloper&c=apps"));
					startActivity(httpIntent);
					}else{showAlertDialog(MainActivity.this,"No Internet Connection","You don't have internet connection.", false);}
					break;
	
				// Reviews: makes the same connection check, then opens this app's store page.
				case 2:
					isInternetPresent = cd.isConnectingToInternet();
					if(isInternetPresent){
						Intent httpIntent = new Intent(Intent.ACTION_VIEW);
						httpIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.jalvavex")); 
						startActivity(httpIntent);		
					}else{showAlertDialog(MainActivity.this,"No Internet Connection","You don't have internet connection.", false);}
							
					break;
	
	
				// FeedBack: swaps the list for the form and attaches the submit handler. Each tap
				// on this item sets the handler again, replacing the one before.
				case 3:
					
					mDrawer.setVisibility(View.GONE);
					scrool.setVisibility(View.GONE);
					main_listView.setVisibility(View.GONE);
					button_layout.setVisibility(View.GONE);
					feedback_layout.setVisibility(View.VISIBLE);
					back_btn.setVisibility(View.VISIBLE);
					submit.setOnClickListener(new View.OnClickListener() {
										
						@SuppressWarnings("deprecation")
						@Override
						public void onClick(View v) {
							
							// Marks the email field before the checks below, so an invalid address
							// shows its error even when another field is empty.
							Is_Valid_Email(edit_email);
							
							// Any empty field stops here with a toast.
							if(edit_name.getText().toString().equals("")|| edit_email.getText().toString().equals("") || edit_comment.getText().toString().equals("")){
								 Toast.makeText(getApplicationContext(),"You must Enter all Values",Toast.LENGTH_SHORT).show();
							}	
							else{
								
								// An address that fails the pattern gets no toast; only the field
								// error from Is_Valid_Email shows, and the fields are still
								// cleared below.
								if(isEmailValid(edit_email.getText().toString())){
									// The email has already passed the pattern, which allows no
									// spaces, and the comment is not trimmed, so this fails only
									// when the name is all spaces, for example "  ".
									if((MainActivity.this.edit_name.getText().toString().trim().length() > 0) && (MainActivity.this.edit_email.getText().toString().trim().length() > 0)
											&& (MainActivity.this.edit_comment.getText().toString().length() > 0)  )
									{	//Can't send email without internet connection
										// Mail cannot be sent without a connection, so the
										// connection is checked at submit time, not earlier.
										isInternetPresent = cd.isConnectingToInternet();
										if (isInternetPresent) {	
											// Builds a plain-text mail to the fixed recipient with
											// the fixed subject and the three fields in the body,
											// limits it to one mail package and opens it through a
											// chooser.
											Intent i = new Intent(android.content.Intent.ACTION_SEND);
										
											i.putExtra(Intent.EXTRA_EMAIL,new String[]{"info@mail.example"});
										    i.putExtra(Intent.EXTRA_SUBJECT, "INQUIRY");
										    i.putExtra(Intent.EXTRA_TEXT,"Name : "+edit_name.getText().toString().trim()+""+"\n\n"
										    		+"Email : "+edit_email.getText().toString().trim()+"\n\n"
										    		+"Comment : "+edit_comment.getText().toString());
										    i.setType("text/plain");  
										    i.setPackage("com.google.android.gm");
										    startActivity(Intent.createChooser(i, "Share image using"));
										        
											// Once the mail is handed off, shows the drawer, tabs
											// and list again and hides the form and the back
											// button.
											mDrawer.setVisibility(View.VISIBLE);
											scrool.setVisibility(View.VISIBLE);    
											main_listView.setVisibility(View.VISIBLE);
										    feedback_layout.setVisibility(View.GONE);
										    back_btn.setVisibility(View.GONE);
										}
										else {showAlertDialog(MainActivity.this,"No Internet Connection","You don't have internet connection.", false);}
									
									}
									else {
								   		 Toast.makeText(getApplicationContext(),"Space is not Allowed",Toast.LENGTH_LONG).show();
									}
								}
							}
							// Runs on every path, rejections included. Clearing edit_email fires
							// its watcher, so the now empty field is checked again and marked.
							edit_name.setText("");
							edit_email.setText("");
							edit_comment.setText("");
						}
					});
						
					break;
					
				}
			}
		});
		
		
	}
	
	
	
	/**
	 * Dispatches clicks by view id. Tabs start a new load; the five page buttons and next/previous
	 * show one page of five posts; btn_close and back_btn switch layouts. Page button k shows
	 * list_db indices i_num + 5*(k-1) to i_num + 5*(k-1) + 4. For example, with i_num 25, button
	 * three shows indices 35 to 39, labelled page 8.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {	
	
		// Hides the image and this button and shows my_gone.
		case R.id.btn_close:	
			my_gone.setVisibility(View.VISIBLE);
			tv_image.setVisibility(View.GONE);
			btn_close.setVisibility(View.GONE);
			break;
			
		// Undoes the about and feedback screens by showing the drawer, tabs, list and page buttons
		// again.
		case R.id.back_btn:	
			mDrawer.setVisibility(View.VISIBLE);
			scrool.setVisibility(View.VISIBLE);    
			main_listView.setVisibility(View.VISIBLE);
			button_layout.setVisibility(View.VISIBLE);
		    feedback_layout.setVisibility(View.GONE);
		    back_btn.setVisibility(View.GONE);
		    aboutus_layout.setVisibility(View.GONE);
			break;
		
		// Each tab clears the rows on screen, resets the counters and labels, highlights itself,
		// puts button one in the active style, sets its category and starts a load. onPostExecute
		// then resets i_num and compare_section and shows the first page.
		case R.id.tv_all:
			
			list_db.clear();
			imageArry.clear();
			
			modular = 0;
			total_section = 0;
			default_one=1;default_two=2;default_three=3;default_four=4;default_five=5;
			buttonsInLastSection = 0;
			tv_videos.setBackgroundColor(Color.parseColor("#ffffff"));
			tv_innovation.setBackgroundColor(Color.parseColor("#ffffff"));
			tv_fun.setBackgroundColor(Color.parseColor("#ffffff"));
			tv_waste.setBackgroundColor(Color.parseColor("#ffffff"));
			tv_all.setBackgroundColor(Color.parseColor("#E8E8E8"));
			
			btn_one_title.setBackgroundResource(R.drawable.active);
			btn_two_title.setBackgroundResource(R.drawable.box);
			btn_three_title.setBackgroundResource(R.drawable.box);
			btn_four_title.setBackgroundResource(R.drawable.box);
			btn_five_title.setBackgroundResource(R.drawable.box);
					
			// All posts, read with getAllContacts.
			category_ID = "null";			
				
			new Get_Category_Detail(MainActivity.this).execute();				
			
			break;		
			
			
		case R.id.tv_fun:	
		
			list_db.clear();
			imageArry.clear();
			
			modular = 0;
			total_section = 0;
			buttonsInLastSection = 0;
			tv_fun.setBackgroundColor(Color.parseColor("#E8E8E8"));
			tv_videos.setBackgroundColor(Color.parseColor("#ffffff"));
			tv_innovation.setBackgroundColor(Color.parseColor("#ffffff"));
			tv_all.setBackgroundColor(Color.parseColor("#ffffff"));
			tv_waste.setBackgroundColor(Color.parseColor("#ffffff"));
			
			btn_one_title.setBackgroundResource(R.drawable.active);
			btn_two_title.setBackgroundResource(R.drawable.box);
			btn_three_title.setBackgroundResource(R.drawable.box);
			btn_four_title.setBackgroundResource(R.drawable.box);
			btn_five_title.setBackgroundResource(R.drawable.box);
			
			// Selects the getFun query in the page handlers and in onPostExecute.
			category_ID = "1";
			
			
			default_one=1;default_two=2;default_three=3;default_four=4;default_five=5;
					
			new Get_Category_Detail(MainActivity.this).execute();	
			
			break;		
			
						
		case R.id.tv_innovation:	
			
			list_db.clear();
			imageArry.clear();
			
			modular = 0;
			total_section = 0;
			buttonsInLastSection = 0;
			
			default_one=1;default_two=2;default_three=3;default_four=4;default_five=5;
			tv_innovation.setBackgroundColor(Color.parseColor("#E8E8E8"));
			tv_videos.setBackgroundColor(Color.parseColor("#ffffff"));
			tv_fun.setBackgroundColor(Color.parseColor("#ffffff"));
			tv_all.setBackgroundColor(Color.parseColor("#ffffff"));
			tv_waste.setBackgroundColor(Color.parseColor("#ffffff"));
			
			btn_one_title.setBackgroundResource(R.drawable.active);
			btn_two_title.setBackgroundResource(R.drawable.box);
			btn_three_title.setBackgroundResource(R.drawable.box);
			btn_four_title.setBackgroundResource(R.drawable.box);
			btn_five_title.setBackgroundResource(R.drawable.box);
					
			// Selects the getInnovation query.
			category_ID = "4";
			
			new Get_Category_Detail(MainActivity.this).execute();
			
			break;
			
		case R.id.tv_videos:
			
			list_db.clear();
			imageArry.clear();
			
			modular = 0;
			total_section = 0;
			buttonsInLastSection = 0;
			
			default_one=1;default_two=2;default_three=3;default_four=4;default_five=5;
			tv_videos.setBackgroundColor(Color.parseColor("#E8E8E8"));
			tv_innovation.setBackgroundColor(Color.parseColor("#ffffff"));
			tv_fun.setBackgroundColor(Color.parseColor("#ffffff"));
			tv_all.setBackgroundColor(Color.parseColor("#ffffff"));
			tv_waste.setBackgroundColor(Color.parseColor("#ffffff"));
			
			btn_one_title.setBackgroundResource(R.drawable.active);
			btn_two_title.setBackgroundResource(R.drawable.box);
			btn_three_title.setBackgroundResource(R.drawable.box);
			btn_four_title.setBackgroundResource(R.drawable.box);
			btn_five_title.setBackgroundResource(R.drawable.box);
					
			// Selects the getVideo query.
			category_ID = "2";
			
			new Get_Category_Detail(MainActivity.this).execute();
			
			break;	
			
			
		// This tab starts no load and leaves the current list on screen.
		case R.id.tv_waste:
			Toast.makeText(getApplicationContext(), "No data available.",Toast.LENGTH_LONG).show();		
			break;	
			
			
			
		// Moves back one section: the labels drop by five, i_num drops by 25 and the first page of
		// that section is shown. For example, from labels 6 to 10 with i_num 25, this gives labels
		// 1 to 5 and posts 0 to 4.
		case R.id.btn_previous_title:
			list_db.clear();
			imageArry.clear();
			
			
			btn_check_1 = true;
			btn_check_2 = false;
			btn_check_3 = false;				
			btn_check_4 = false;
			btn_check_5 = false;
				
			// compare_section is 1-based, so returning to 1 hides this button.
			compare_section--;
			default_one -= increment;
			default_two -= increment;
			default_three-= increment;
			default_four-= increment;
			default_five-= increment;
			btn_one_title.setText(String.valueOf(default_one));
			btn_two_title.setText(String.valueOf(default_two));
			btn_three_title.setText(String.valueOf(default_three));
			btn_four_title.setText(String.valueOf(default_four));
			btn_five_title.setText(String.valueOf(default_five));
					
			if (compare_section == 1) {
				btn_previous_title.setVisibility(View.INVISIBLE);			
			}else{
				btn_previous_title.setVisibility(View.VISIBLE);
			}
				
			// Each section before the last holds five full pages, so all five page buttons and
			// next are shown again.
			btn_one_title.setVisibility(View.VISIBLE);
			btn_two_title.setVisibility(View.VISIBLE);
			btn_three_title.setVisibility(View.VISIBLE);
			btn_four_title.setVisibility(View.VISIBLE);
			btn_five_title.setVisibility(View.VISIBLE);
			btn_next_title.setVisibility(View.VISIBLE);
			
			btn_one_title.setBackgroundResource(R.drawable.active);
			btn_two_title.setBackgroundResource(R.drawable.box);
			btn_three_title.setBackgroundResource(R.drawable.box);
			btn_four_title.setBackgroundResource(R.drawable.box);
			btn_five_title.setBackgroundResource(R.drawable.box);
									
			// Reads the whole current category; the chain of ifs picks the query from category_ID.
			if(category_ID == "null"){					
				list_db=database.getAllContacts();
			}
			if(category_ID == "1"){					
				list_db=database.getFun();					
			}
			if(category_ID == "2"){					
				list_db=database.getVideo();						
			}
			if(category_ID == "4"){					
				list_db=database.getInnovation();						
			}
			// Example: i_num 50 becomes 25, and the loop below covers indices 25 to 29.
			i_num=i_num-25;
			i_num_add=i_num;
			i_num_add = i_num_add+4;	
			try
			{
				// First pass: a row without stored image bytes has its image downloaded, decoded,
				// recompressed as JPEG at quality 100 and saved back under its post id. An
				// IOException shows the dialog, but the row is still added; an index past the end
				// of the list ends the loop in the outer catch.
				for(int i=i_num;i<=i_num_add;i++)
				{
					page_entry=list_db.get(i);						
					
					if(page_entry.getImage_bitmap()==null){
						try { 
							URL url = new URL(page_entry.getPost_Image());				    	
							HttpURLConnection connection = (HttpURLConnection) url.openConnection();
							connection.setDoInput(true);
							connection.connect();
							InputStream input = connection.getInputStream();
							if(page_entry.getPost_Image()!= null) {     
								
								Bitmap myBitmap = BitmapFactory.decodeStream(input);
								System.out.println("MyImage "+myBitmap);
								
								ByteArrayOutputStream stream = new ByteArrayOutputStream();
								myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
								byte[] imageInByte = stream.toByteArray();
		
								database.updateContact(new Contact(page_entry.getPostId(), imageInByte));	     
							}
						} catch (MalformedURLException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
							if (alertDialog.isShowing() != true){
								showAlertDialog(MainActivity.this, "Error", "No Data",false);
							}
						}
					}
					System.out.println("M2 "+page_entry);
					imageArry.add(page_entry);
				}	        	 
			} 
			catch(Exception e)
			{
				if (alertDialog.isShowing() != true)
					showAlertDialog(MainActivity.this, "Error", "No Data",false);
			}
			// Second pass: reads the category again after the saves and rebuilds imageArry from
			// those rows, so what SetList shows comes from the database after the images were
			// stored.
			list_db.clear();
			if(category_ID == "null"){					
				list_db=database.getAllContacts();
			}
			if(category_ID == "1"){					
				list_db=database.getFun();					
			}
			if(category_ID == "2"){					
				list_db=database.getVideo();						
			}
			if(category_ID == "4"){					
				list_db=database.getInnovation();						
			}
			try
			{
				imageArry.clear();
				for(int i=i_num;i<=i_num_add;i++)
				{
					page_entry=list_db.get(i);
					imageArry.add(page_entry);								
				}
			} 
			catch(Exception e)
			{
				if (alertDialog.isShowing() != true)
					showAlertDialog(MainActivity.this, "Error", "No Data",false);
			}
			// Puts a new adapter over the rebuilt rows on the list.
			SetList(imageArry);
			break;
			
				
		// Page one of the current section, indices i_num to i_num + 4; the drawer is closed first
		// if it is open.
		case R.id.btn_one_title:
				
			list_db.clear();
			imageArry.clear();
			System.out.println("ImageArray "+imageArry);
				
			btn_check_1 = true;
			btn_check_2 = false;
			btn_check_3 = false;				
			btn_check_4 = false;	
			btn_check_5 = false;
						
			if (mDrawer.isOpened()) {
				mDrawer.animateClose();
			}			
					
			btn_one_title.setBackgroundResource(R.drawable.active);
			btn_two_title.setBackgroundResource(R.drawable.box);
			btn_three_title.setBackgroundResource(R.drawable.box);
			btn_four_title.setBackgroundResource(R.drawable.box);
			btn_five_title.setBackgroundResource(R.drawable.box);
												
			if(category_ID == "null"){					
				list_db=database.getAllContacts();
			}
			if(category_ID == "1"){					
				list_db=database.getFun();
				System.out.println("Fun List"+list_db);
			}
			if(category_ID == "2"){					
				list_db=database.getVideo();						
			}
			if(category_ID == "4"){					
				list_db=database.getInnovation();						
			}
					 	        		
			// With i_num 0, i_num_add becomes 4 and the loop reads indices 0 to 4.
			i_num_add=i_num;
			i_num_add=i_num_add+4;	
			try
			{
				for(int i=i_num;i<=i_num_add;i++)
				{
					page_entry=list_db.get(i);	
					if(page_entry.getImage_bitmap()==null){
						try { 
							URL url = new URL(page_entry.getPost_Image());				    	
							HttpURLConnection connection = (HttpURLConnection) url.openConnection();
							connection.setDoInput(true);
							connection.connect();
							InputStream input = connection.getInputStream();
							
							if(page_entry.getPost_Image()!= null) {      
								
								Bitmap myBitmap = BitmapFactory.decodeStream(input);
								System.out.println("MyImage "+myBitmap);
								
								ByteArrayOutputStream stream = new ByteArrayOutputStream();
								myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
								byte[] imageInByte = stream.toByteArray();
								database.updateContact(new Contact(page_entry.getPostId(), imageInByte));	     
							}
						} catch (MalformedURLException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
							if (alertDialog.isShowing() != true){
								showAlertDialog(MainActivity.this, "Error", "No Data",false);
							}
						}
					}
					System.out.println("M2 "+page_entry);
					imageArry.add(page_entry);
				}
			} 
			catch(Exception e)
			{
				if (alertDialog.isShowing() != true)
					showAlertDialog(MainActivity.this, "Error", "No Data",false);
			}
			list_db.clear();
			System.out.println("ImageArray "+imageArry);
			if(category_ID == "null"){					
				list_db=database.getAllContacts();
			}
			if(category_ID == "1"){					
				list_db=database.getFun();					
			}
			if(category_ID == "2"){					
				list_db=database.getVideo();						
			}
			if(category_ID == "4"){					
				list_db=database.getInnovation();						
			}
			try
			{
				imageArry.clear();
				for(int i=i_num;i<=i_num_add;i++)
				{
					page_entry=list_db.get(i);	        		
					System.out.println("M2 "+page_entry);
					imageArry.add(page_entry);								
				}
			} 
			catch(Exception e)
			{
				if (alertDialog.isShowing() != true)
					showAlertDialog(MainActivity.this, "Error", "No Data",false);
			}
			SetList(imageArry);	
			break;
				
		// Page two: starts at i_num + 5, so with i_num 0 the loop reads indices 5 to 9.
		case R.id.btn_two_title:
			list_db.clear();
			imageArry.clear();
				
			btn_check_1 = false;
			btn_check_2 = true;
			btn_check_3 = false;
			btn_check_4 = false;
			btn_check_5 = false;
					
			if (mDrawer.isOpened()) {
				mDrawer.animateClose();
			}	
			btn_one_title.setBackgroundResource(R.drawable.box);
			btn_two_title.setBackgroundResource(R.drawable.active);
			btn_three_title.setBackgroundResource(R.drawable.box);
			btn_four_title.setBackgroundResource(R.drawable.box);
			btn_five_title.setBackgroundResource(R.drawable.box);
					
			// From here on, i_num_add is the first index of the page and the loops run to
			// i_num_add + 4, unlike button one, where it is the last index.
			i_num_add=i_num;
			i_num_add += 5;		
						
			if(category_ID == "null"){					
				list_db=database.getAllContacts();
			}
			if(category_ID == "1"){					
				list_db=database.getFun();					
			}
			if(category_ID == "2"){					
				list_db=database.getVideo();						
			}
			if(category_ID == "4"){					
				list_db=database.getInnovation();						
			}
			try
			{
				for(int i=i_num_add;i<=i_num_add+4;i++)
				{
					page_entry=list_db.get(i);
					
					if(page_entry.getImage_bitmap()==null){
						try { 
							URL url = new URL(page_entry.getPost_Image());				    	
							HttpURLConnection connection = (HttpURLConnection) url.openConnection();
							connection.setDoInput(true);
							connection.connect();
							InputStream input = connection.getInputStream();
							if(page_entry.getPost_Image()!= null) {     
								
								Bitmap myBitmap = BitmapFactory.decodeStream(input);
								System.out.println("MyImage "+myBitmap);
								
								ByteArrayOutputStream stream = new ByteArrayOutputStream();
								myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
								byte[] imageInByte = stream.toByteArray();
								database.updateContact(new Contact(page_entry.getPostId(), imageInByte));	     
							}
						} catch (MalformedURLException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
							if (alertDialog.isShowing() != true){
								showAlertDialog(MainActivity.this, "Error", "No Data",false);
							}
						}
					}
					
					imageArry.add(page_entry);
					System.out.println("M2 "+page_entry);
				}
			} 
			catch(Exception e)
			{
				if (alertDialog.isShowing() != true)
					showAlertDialog(MainActivity.this, "Error", "No Data",false);
			}
			
			list_db.clear();
			if(category_ID == "null"){					
				list_db=database.getAllContacts();
			}
			if(category_ID == "1"){					
				list_db=database.getFun();					
			}
			if(category_ID == "2"){					
				list_db=database.getVideo();						
			}
			if(category_ID == "4"){					
				list_db=database.getInnovation();						
			}
			
			try
			{
				imageArry.clear();
				for(int i=i_num_add;i<=i_num_add+4;i++)
				{
					page_entry=list_db.get(i);	        		
					imageArry.add(page_entry);
					System.out.println("M2 "+page_entry);
				}
			} 
			catch(Exception e)
			{
				if (alertDialog.isShowing() != true)
					showAlertDialog(MainActivity.this, "Error", "No Data",false);
			}
			SetList(imageArry);	
			System.out.println("ImageArray "+imageArry);
			
			break;
							
		// Page three: indices i_num + 10 to i_num + 14, which with i_num 0 is 10 to 14.
		case R.id.btn_three_title:
						
			list_db.clear();
			imageArry.clear();
					
			btn_check_1 = false;
			btn_check_2 = false;
			btn_check_3 = true;
			btn_check_4 = false;
			btn_check_5 = false;
								
			if (mDrawer.isOpened()) {
				mDrawer.animateClose();
			}		
						
			btn_one_title.setBackgroundResource(R.drawable.box);
			btn_two_title.setBackgroundResource(R.drawable.box);
			btn_three_title.setBackgroundResource(R.drawable.active);
			btn_four_title.setBackgroundResource(R.drawable.box);
			btn_five_title.setBackgroundResource(R.drawable.box);
										
			i_num_add=i_num;
			i_num_add += 10;
			if(category_ID == "null"){					
				list_db=database.getAllContacts();
			}
			if(category_ID == "1"){					
				list_db=database.getFun();					
			}
			if(category_ID == "2"){					
				list_db=database.getVideo();						
			}
			if(category_ID == "4"){					
				list_db=database.getInnovation();						
			}
			try
			{
				for(int i=i_num_add;i<=i_num_add+4;i++)
				{
					page_entry=list_db.get(i);
					
					if(page_entry.getImage_bitmap()==null){
						try { 
							URL url = new URL(page_entry.getPost_Image());				    	
							HttpURLConnection connection = (HttpURLConnection) url.openConnection();
							connection.setDoInput(true);
							connection.connect();
							InputStream input = connection.getInputStream();
							if(page_entry.getPost_Image()!= null) {     
								
								Bitmap myBitmap = BitmapFactory.decodeStream(input);
								System.out.println("MyImage "+myBitmap);
								
								ByteArrayOutputStream stream = new ByteArrayOutputStream();
								myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
								byte[] imageInByte = stream.toByteArray();
								database.updateContact(new Contact(page_entry.getPostId(), imageInByte));	        
							}
						} catch (MalformedURLException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
							if (alertDialog.isShowing() != true){
								showAlertDialog(MainActivity.this, "Error", "No Data",false);
							}
						}
					}
					
					imageArry.add(page_entry);
					System.out.println("M2 "+page_entry);
				}
			} 
			catch(Exception e)
			{
				if (alertDialog.isShowing() != true)
					showAlertDialog(MainActivity.this, "Error", "No Data",false);
			}
			
			list_db.clear();
			if(category_ID == "null"){					
				list_db=database.getAllContacts();
			}
			if(category_ID == "1"){					
				list_db=database.getFun();					
			}
			if(category_ID == "2"){					
				list_db=database.getVideo();						
			}
			if(category_ID == "4"){					
				list_db=database.getInnovation();						
			}
			try
			{
				imageArry.clear();
				for(int i=i_num_add;i<=i_num_add+4;i++)
				{
					page_entry=list_db.get(i);	        		
					imageArry.add(page_entry);
					System.out.println("M2 "+page_entry);
				}
			} 
			catch(Exception e)
			{
				if (alertDialog.isShowing() != true)
					showAlertDialog(MainActivity.this, "Error", "No Data",false);
			}
			SetList(imageArry);	
			System.out.println("ImageArray "+imageArry);
			break;	
		// Page four: indices i_num + 15 to i_num + 19; with i_num 25 that is 40 to 44.
		case R.id.btn_four_title:
			imageArry.clear();
			list_db.clear();
						
			btn_check_1 = false;
			btn_check_2 = false;
			btn_check_3 = false;
			btn_check_4 = true;
			btn_check_5 = false;
			if (mDrawer.isOpened()) {
				mDrawer.animateClose();
			}	
						   
			btn_one_title.setBackgroundResource(R.drawable.box);
			btn_two_title.setBackgroundResource(R.drawable.box);
			btn_three_title.setBackgroundResource(R.drawable.box);
			btn_four_title.setBackgroundResource(R.drawable.active);
			btn_five_title.setBackgroundResource(R.drawable.box);
							
			i_num_add=i_num;
			i_num_add += 15;
								       
			if(category_ID == "null"){					
				list_db=database.getAllContacts();
			}
			if(category_ID == "1"){					
				list_db=database.getFun();					
			}
			if(category_ID == "2"){					
				list_db=database.getVideo();						
			}
			if(category_ID == "4"){					
				list_db=database.getInnovation();						
			}
			try
			{
				for(int i=i_num_add;i<=i_num_add+4;i++)
				{
					page_entry=list_db.get(i);
					
					if(page_entry.getImage_bitmap()==null){
						try { 
							URL url = new URL(page_entry.getPost_Image());				    	
							HttpURLConnection connection = (HttpURLConnection) url.openConnection();
							connection.setDoInput(true);
							connection.connect();
							InputStream input = connection.getInputStream();
							if(page_entry.getPost_Image()!= null) {      
								
								Bitmap myBitmap = BitmapFactory.decodeStream(input);
								System.out.println("MyImage "+myBitmap);
								
								ByteArrayOutputStream stream = new ByteArrayOutputStream();
								myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
								byte[] imageInByte = stream.toByteArray();
								database.updateContact(new Contact(page_entry.getPostId(), imageInByte));	        
							}
						} catch (MalformedURLException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
							if (alertDialog.isShowing() != true){
								showAlertDialog(MainActivity.this, "Error", "No Data",false);
							}
						}
					}
					
					imageArry.add(page_entry);
					System.out.println("M2 "+page_entry);
				}
			} 
			catch(Exception e)
			{
				if (alertDialog.isShowing() != true)
					showAlertDialog(MainActivity.this, "Error", "No Data",false);
			}
			
			list_db.clear();
			if(category_ID == "null"){					
				list_db=database.getAllContacts();
			}
			if(category_ID == "1"){					
				list_db=database.getFun();					
			}
			if(category_ID == "2"){					
				list_db=database.getVideo();						
			}
			if(category_ID == "4"){					
				list_db=database.getInnovation();						
			}
			try
			{
				imageArry.clear();
				for(int i=i_num_add;i<=i_num_add+4;i++)
				{
					page_entry=list_db.get(i);	        		
					imageArry.add(page_entry);
					System.out.println("M2 "+page_entry);
				}
			} 
			catch(Exception e)
			{
				if (alertDialog.isShowing() != true)
					showAlertDialog(MainActivity.this, "Error", "No Data",false);
			}
			SetList(imageArry);	
			System.out.println("ImageArray "+imageArry);
			break;
					
		// Page five: indices i_num + 20 to i_num + 24, the last page of the section.
		case R.id.btn_five_title:
						
			imageArry.clear();
			list_db.clear();
						
			btn_check_1 = false;
			btn_check_2 = false;
			btn_check_3 = false;
			btn_check_4 = false;
			btn_check_5 = true;
			if (mDrawer.isOpened()) {
				mDrawer.animateClose();
			}	
								
			btn_one_title.setBackgroundResource(R.drawable.box);
			btn_two_title.setBackgroundResource(R.drawable.box);
			btn_three_title.setBackgroundResource(R.drawable.box);
			btn_four_title.setBackgroundResource(R.drawable.box);
			btn_five_title.setBackgroundResource(R.drawable.active);
							
			i_num_add=i_num;
			i_num_add += 20;
										
			if(category_ID == "null"){					
				list_db=database.getAllContacts();
			}
			if(category_ID == "1"){					
				list_db=database.getFun();					
			}
			if(category_ID == "2"){					
				list_db=database.getVideo();						
			}
			if(category_ID == "4"){					
				list_db=database.getInnovation();						
			}
			try
			{
				for(int i=i_num_add;i<=i_num_add+4;i++)
				{
					page_entry=list_db.get(i);
					
					if(page_entry.getImage_bitmap()==null){
						try { 
							URL url = new URL(page_entry.getPost_Image());				    	
							HttpURLConnection connection = (HttpURLConnection) url.openConnection();
							connection.setDoInput(true);
							connection.connect();
							InputStream input = connection.getInputStream();
							
							if(page_entry.getPost_Image()!= null) {      	
								
								Bitmap myBitmap = BitmapFactory.decodeStream(input);
								System.out.println("MyImage "+myBitmap);
								
								ByteArrayOutputStream stream = new ByteArrayOutputStream();
								myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
								byte[] imageInByte = stream.toByteArray();
								database.updateContact(new Contact(page_entry.getPostId(), imageInByte));  	        
							}
						} catch (MalformedURLException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
							if (alertDialog.isShowing() != true){
								showAlertDialog(MainActivity.this, "Error", "No Data",false);
							}
						}
					}
					
					imageArry.add(page_entry);
					System.out.println("M2 "+page_entry);
				}
			} 
			catch(Exception e)
			{
				if (alertDialog.isShowing() != true)
					showAlertDialog(MainActivity.this, "Error", "No Data",false);
			}
			
			list_db.clear();
			if(category_ID == "null"){					
				list_db=database.getAllContacts();
			}
			if(category_ID == "1"){					
				list_db=database.getFun();					
			}
			if(category_ID == "2"){					
				list_db=database.getVideo();						
			}
			if(category_ID == "4"){					
				list_db=database.getInnovation();						
			}
			try
			{
				imageArry.clear();
				for(int i=i_num_add;i<=i_num_add+4;i++)
				{
					page_entry=list_db.get(i);	        		
					imageArry.add(page_entry);
				}
			} 
			catch(Exception e)
			{
				if (alertDialog.isShowing() != true)
					showAlertDialog(MainActivity.this, "Error", "No Data",false);
			}
			SetList(imageArry);	
			System.out.println("ImageArray "+imageArry);
			
			break;
							
		// Moves forward one section and shows its first page; the category is read before the
		// counters change.
		case R.id.btn_next_title:	
			list_db.clear();
			imageArry.clear();
					
			if(category_ID == "null"){					
				list_db=database.getAllContacts();
			}
			if(category_ID == "1"){					
				list_db=database.getFun();					
			}
			if(category_ID == "2"){					
				list_db=database.getVideo();						
			}
			if(category_ID == "4"){					
				list_db=database.getInnovation();						
			}
			
			btn_check_1 = true;
			btn_check_2 = false;
			btn_check_3 = false;
			btn_check_4 = false;
			btn_check_5 = false;
			
			// The labels rise by five as compare_section grows; going from section 1 to 2 turns
			// the labels 1 to 5 into 6 to 10.
			compare_section = compare_section + 1;
			
			default_one += increment;
			default_two += increment;
			default_three += increment;
			default_four += increment;
			default_five += increment;
			
			btn_one_title.setText(String.valueOf(default_one));
			btn_two_title.setText(String.valueOf(default_two));
			btn_three_title.setText(String.valueOf(default_three));
			btn_four_title.setText(String.valueOf(default_four));
			btn_five_title.setText(String.valueOf(default_five));			
			
			System.out.println("Totle_section "+total_section+" Comapre "+compare_section);
			
			// Reaching the last section hides next. On that section only the first
			// buttonsInLastSection buttons stay visible, and 0 keeps all five.
			if (total_section <= compare_section) {
				btn_next_title.setVisibility(View.INVISIBLE);
			}		
			
			if(total_section == compare_section ){
				
				// Example: 60 posts make 12 pages, 3 sections and buttonsInLastSection 2, so the
				// third section shows only buttons one and two, labelled 11 and 12.
				if (buttonsInLastSection == 1) {
					btn_one_title.setVisibility(View.VISIBLE);
					btn_two_title.setVisibility(View.INVISIBLE);
					btn_three_title.setVisibility(View.INVISIBLE);
					btn_four_title.setVisibility(View.INVISIBLE);
					btn_five_title.setVisibility(View.INVISIBLE);
					btn_next_title.setVisibility(View.INVISIBLE);
				}
				else if (buttonsInLastSection == 2) {
					btn_one_title.setVisibility(View.VISIBLE);
					btn_two_title.setVisibility(View.VISIBLE);
					btn_three_title.setVisibility(View.INVISIBLE);
					btn_four_title.setVisibility(View.INVISIBLE);
					btn_five_title.setVisibility(View.INVISIBLE);
					btn_next_title.setVisibility(View.INVISIBLE);
				}
				else if (buttonsInLastSection == 3) {
					btn_one_title.setVisibility(View.VISIBLE);
					btn_two_title.setVisibility(View.VISIBLE);
					btn_three_title.setVisibility(View.VISIBLE);
					btn_four_title.setVisibility(View.INVISIBLE);
					btn_five_title.setVisibility(View.INVISIBLE);
					btn_next_title.setVisibility(View.INVISIBLE);
				}
				else if (buttonsInLastSection == 4) {
					btn_one_title.setVisibility(View.VISIBLE);
					btn_two_title.setVisibility(View.VISIBLE);
					btn_three_title.setVisibility(View.VISIBLE);
					btn_four_title.setVisibility(View.VISIBLE);
					btn_five_title.setVisibility(View.INVISIBLE);
					btn_next_title.setVisibility(View.INVISIBLE);
				}
				else {
					btn_one_title.setVisibility(View.VISIBLE);
					btn_two_title.setVisibility(View.VISIBLE);
					btn_three_title.setVisibility(View.VISIBLE);
					btn_four_title.setVisibility(View.VISIBLE);
					btn_five_title.setVisibility(View.VISIBLE);
					btn_next_title.setVisibility(View.INVISIBLE);
				}
				
			}			
			
			btn_one_title.setBackgroundResource(R.drawable.active);
			btn_two_title.setBackgroundResource(R.drawable.box);
			btn_three_title.setBackgroundResource(R.drawable.box);
			btn_four_title.setBackgroundResource(R.drawable.box);
			btn_five_title.setBackgroundResource(R.drawable.box);
			
						
			// Each section spans 25 posts: i_num 0 becomes 25, and the loop reads indices 25 to
			// 29, which is page 6.
			i_num=i_num+25;
			i_num_add=i_num;
			i_num_add = i_num_add+4;	
			
			try
			{
				for(int i=i_num;i<=i_num_add;i++)
				{
					page_entry=list_db.get(i);
					
					if(page_entry.getImage_bitmap()==null){
						try { 
							URL url = new URL(page_entry.getPost_Image());				    	
							HttpURLConnection connection = (HttpURLConnection) url.openConnection();
							connection.setDoInput(true);
							connection.connect();
							InputStream input = connection.getInputStream();
							if(page_entry.getPost_Image()!= null) {      											        
								Bitmap myBitmap = BitmapFactory.decodeStream(input);
								System.out.println("MyImage "+myBitmap);										 
								
								ByteArrayOutputStream stream = new ByteArrayOutputStream();
								myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
								byte[] imageInByte = stream.toByteArray();
								database.updateContact(new Contact(page_entry.getPostId(), imageInByte));	
							}
						} catch (MalformedURLException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
							if (alertDialog.isShowing() != true){
								showAlertDialog(MainActivity.this, "Error", "No Data",false);
							}
						}
					}
					
					System.out.println("M2 "+page_entry);
					imageArry.add(page_entry);
				}
			} 
			catch(Exception e)
			{
				if (alertDialog.isShowing() != true)
					showAlertDialog(MainActivity.this, "Error", "No Data",false);
			}	
			list_db.clear();
			if(category_ID == "null"){					
				list_db=database.getAllContacts();
			}
			if(category_ID == "1"){					
				list_db=database.getFun();					
			}
			if(category_ID == "2"){					
				list_db=database.getVideo();						
			}
			if(category_ID == "4"){					
				list_db=database.getInnovation();						
			}
			try
			{
				imageArry.clear();
				for(int i=i_num;i<=i_num_add;i++)
				{
					page_entry=list_db.get(i);
					imageArry.add(page_entry);
				}
			} 
			catch(Exception e)
			{
				if (alertDialog.isShowing() != true)
					showAlertDialog(MainActivity.this, "Error", "No Data",false);
			}
			SetList(imageArry);		
			// There is now at least one section behind, so previous is shown.
			btn_previous_title.setVisibility(View.VISIBLE);
			break;
			
		default:
			break;
		}
		
	}
	
	/**
	 * Builds a dialog with one OK button on the given context, stores it in the static alertDialog
	 * so the isShowing checks see it, and shows it. Tapping OK only closes it, because the
	 * listener does nothing more.
	 */
	public static void showAlertDialog(Context context, String title, String message, Boolean status) 
    {
        // Create alert dialog box
        alertDialog = new AlertDialog.Builder(context).create();
 
        // Set the Title of the Alert Dialog box
        alertDialog.setTitle(title);
 
        // Set the message
        alertDialog.setMessage(message);
 
        // Set a positive button and its click listener on alert dialog    
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
              
        // Showing Alert message
        alertDialog.show();
    }

	/**
	 * Detaches the adapter from the static list view before the activity is torn down.
	 */
	@Override
    public void onDestroy() {
    	main_listView.setAdapter(null);
        super.onDestroy();
    }

	/**
	 * Makes a new adapter over the given rows with the row layout and puts it on main_listView.
	 * Callers pass imageArry, which they fill with at most five rows.
	 */
	public void SetList(ArrayList<Contact> lst)
	{
		adapter = new MyAdapterView(MainActivity.this, R.layout.row, lst);
		adapter.notifyDataSetChanged();
		main_listView.setAdapter(adapter);
	}

	@Override
	//*Exit Button
	public void onBackPressed() {
		// Replaces the default back action with a confirmation that can't be cancelled: Yes opens
		// the home screen in a new task and finishes this activity, and No closes the dialog.
		final android.app.AlertDialog.Builder aBuilder = new android.app.AlertDialog.Builder(
				MainActivity.this);
			aBuilder.setMessage("Do you want to close this application ?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									final Intent intent = new Intent(
											Intent.ACTION_MAIN);
									intent.addCategory(Intent.CATEGORY_HOME);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									intent.putExtra("EXIT", true);
									startActivity(intent);
									finish();
								}
							})
					.setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
							removeDialog(id);
						}
					});
			final android.app.AlertDialog alert = aBuilder.create();
	        alert.setTitle("Exit");
	        alert.show();
	}

	//email validate Edittext
	public void Is_Valid_Email(EditText edt) { 
	    // Sets the field error and clears valid_email when the text fails isEmailValid; otherwise
	    // stores the text of edit_email.
	    if(edt.getText().toString() == null){
	    	edt.setError("Invalid Email");
	    	valid_email = null;
	    }
	    else if(isEmailValid(edt.getText().toString()) == false){
	    	edt.setError("Invalid Email");
	    	valid_email = null;
	    }
	    else{
	    	valid_email = edit_email.getText().toString();
	    }
	}

	@Override
	public void onStart()
	{
		   super.onStart();
		   // Starts Analytics tracking for this activity; onStop ends it.
		   EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() 
	{
		   super.onStop();
		   EasyTracker.getInstance(this).activityStop(this);
	}
	boolean isEmailValid(CharSequence email) {
		// Matches the whole text against the platform's email pattern, so text with leading or
		// trailing spaces fails.
		return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/********************Drawer item texts and icons*********************/	
	String[] text = {
			"About Us","Other App","Reviews","FeedBack",
	};
	/**
	 * One icon per entry of text, in the same order; both arrays go to Slider_Adapter.
	 */
	Integer[] imgid = {
			R.drawable.about_us_icon,R.drawable.other_app,R.drawable.reviews_icon, R.drawable.feedback_con,
	};
	/************************Get Category Detail**************************/

public static final class Get_Category_Detail extends AsyncTask<String, String, Void> {

	/**
	 * Shown from onPreExecute until the end of onPostExecute, and it can't be cancelled, so the
	 * screen stays blocked while posts load.
	 */
	ProgressDialog pd;
		private Context mContext;
		
		
		/**
		 * Keeps the context used to show the progress dialog.
		 */
		public Get_Category_Detail(Context context) {
            mContext = context;
    }
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Runs on the thread that called execute, before the request starts.
		pd = new ProgressDialog(mContext);
		pd.setCancelable(false);
		pd.setMessage("Loading...");
		pd.show();	
		// Each load starts without the error of the one before.
		load_status = 1;
	}

	/**
	 * Posts the form fields type=post and posts_per_page=-1 to the service and reads a JSON object
	 * whose posts array holds one object per post, adding each post to the database as a Contact.
	 * Always returns null, so results reach the screen only through the database.
	 */
	@Override
	protected Void doInBackground(String... params) {
		
		String reply_api = "http://content.example/category_post.php";			
		System.out.println("Two_reply_api"+reply_api);
					    HttpClient httpClient = new DefaultHttpClient();
					    HttpPost httpPost = new HttpPost(reply_api);	
					    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
					    nameValuePairs.add(new BasicNameValuePair("type", "post"));
					    nameValuePairs.add(new BasicNameValuePair("posts_per_page","-1"));
					try {
						    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						    HttpResponse response = httpClient.execute(httpPost);
						    HttpEntity resEntity = response.getEntity();					    
						    if(resEntity != null)
						    {
						    	// The body is trimmed before parsing; an empty entity skips
						    	// parsing, and load_status stays 1.
						    	String responseStr = EntityUtils.toString(resEntity).trim();
						    	System.out.println("Response"+responseStr);
						    	
						    	try 
								    {	
									    JSONObject json_obj = new JSONObject(responseStr);
									    
									    // A missing posts key or a missing string field throws
									    // JSONException, which ends the loop; posts added before
									    // it stay in the database.
									    JSONArray json_Array = json_obj.getJSONArray("posts");
									    
									   for(int i = 0;i<json_Array.length();i++)
									   {		
										   HashMap<String, String> list = new HashMap<String, String>();
										   
										   JSONObject jobj = json_Array.getJSONObject(i);															    
	
										    String POST_ID = jobj.getString("post_id");
										    String POST_URL = jobj.getString("post_url");
										    String TITLE = jobj.getString("title");
										    String POSTDATE = jobj.getString("postDate");
										    String POST_CATEGORYNAME = jobj.getString("postCategoryName");
										    String AUTHER = jobj.getString("author");
										    System.out.println("Category123 "+POST_CATEGORYNAME);
	
										    // Both media arrays are optional: optJSONArray gives
										    // null when the key is absent or not an array, and
										    // only the first element of each is used.
										    JSONArray json_videos = jobj.optJSONArray("post_youtube_url");
										    JSONArray json_images = jobj.optJSONArray("post_image_attachment");	
										    System.out.println("Response"+json_videos);
										    System.out.println("Response_v"+json_images);
										    
										    if(json_images != null && json_images.length() > 0){													    	
										    	String first_image = json_images.get(0).toString();				  
									  		  	list.put("Image_innovation",first_image);																										    	
											 }
	
										    if(json_videos!= null && json_videos.length() > 0) {													    	
										    	VIDIO_URL = json_videos.get(0).toString();
												list.put("video_url", VIDIO_URL);	
												System.out.println("My Image "+VIDIO_URL);
											}							
												/****GET IMAGE URL*****/
											if(json_images != null && json_images.length() > 0){
												 Image_url = json_images.get(0).toString();  															
											}
											// Image_url and VIDIO_URL are static and shared across
											// iterations. They are reset here so a post without
											// media does not carry the previous post's URLs.
											if(json_images == null || json_images.length() == 0){											    
												Image_url = null;  															
											}
											if(json_videos== null || json_videos.length() == 0) {	
											 VIDIO_URL = null ;                 
											}
										    // Passes POST_ID in both of the first two arguments,
										    // followed by the text fields and the first image and
										    // video URLs, or null for each.
										    database.addContact(new Contact(POST_ID,POST_ID,TITLE,POSTDATE,POST_CATEGORYNAME,AUTHER,Image_url,VIDIO_URL,POST_URL));
									   }
									   // Returns as soon as every post is stored; the catch paths
									   // fall through to the final return.
									   return null;
								}
								 catch (JSONException e) 
								 {
										e.printStackTrace();
								 }
						    }
						    
					    
						} 
					    catch (UnsupportedEncodingException e) 
						{
							e.printStackTrace();
						} 
					    catch (ClientProtocolException e) 
						{							
							e.printStackTrace();
						} 
					    catch (IOException e) 
						{							
							// Only an IOException sets load_status to 0, which makes onPostExecute
							// show the no-connection dialog.
							e.printStackTrace();
							//Error
							load_status=0;
						}		
	
	return null;
				
	}
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		
		if(load_status == 0){			
			// The reset and list steps below still run after this dialog, showing whatever the
			// database already holds.
			showAlertDialog(context,"No Internet Connection","You don't have internet connection.", false);
			}
		
		
		
		button_layout.setVisibility(View.VISIBLE);
		list_db.clear();
		imageArry.clear();
		
		// Every load starts at the first post of the list.
		i_num=0;
		System.out.println("ImageArray "+imageArry);
		
		// Back to section one, with button one selected and labels 1 to 5.
		compare_section = 1;
		btn_check_1 = true;
		btn_check_2 = false;
		btn_check_3 = false;
		btn_check_4 = false;
		btn_check_5 = false;
		default_one=1;
		default_two=2;
		default_three=3;
		default_four=4;
		default_five=5;
		btn_one_title.setText(String.valueOf(default_one));
		btn_two_title.setText(String.valueOf(default_two));
		btn_three_title.setText(String.valueOf(default_three));
		btn_four_title.setText(String.valueOf(default_four));
		btn_five_title.setText(String.valueOf(default_five));
		
		
		// Section one has nothing before it. All page buttons are shown here and then trimmed
		// below when the list has only one section.
		btn_previous_title.setVisibility(View.INVISIBLE);		
		btn_one_title.setVisibility(View.VISIBLE);
		btn_two_title.setVisibility(View.VISIBLE);
		btn_three_title.setVisibility(View.VISIBLE);
		btn_four_title.setVisibility(View.VISIBLE);
		btn_five_title.setVisibility(View.VISIBLE);		
		btn_next_title.setVisibility(View.VISIBLE);
		// The one-section branch below may have disabled some of them on an earlier load.
		btn_one_title.setEnabled(true);
		btn_two_title.setEnabled(true);
		btn_three_title.setEnabled(true);
		btn_four_title.setEnabled(true);
		btn_five_title.setEnabled(true);
		btn_next_title.setEnabled(true);
		
		btn_one_title.setBackgroundResource(R.drawable.active);
		btn_two_title.setBackgroundResource(R.drawable.box);
		btn_three_title.setBackgroundResource(R.drawable.box);
		btn_four_title.setBackgroundResource(R.drawable.box);
		btn_five_title.setBackgroundResource(R.drawable.box);
		
		// The same category choice as in the page handlers.
		if(category_ID == "null"){					
		 	 list_db=database.getAllContacts();
			}
			if(category_ID == "1"){
				list_db.clear();
				imageArry.clear();
				System.out.println("Fun List"+list_db+",  "+imageArry);
				list_db=database.getFun();	
				
				System.out.println("Fun List1"+list_db+",  "+imageArry);
				
			}
			if(category_ID == "2"){					
				list_db=database.getVideo();					
	     	}
			
			if(category_ID == "4"){					
				list_db=database.getInnovation();						
			}
			
		// Example: 23 posts give 3, and 20 posts give 0.
		modular = list_db.size() % 5;
		System.out.println("Modula "+modular);
		
	
		// Worked numbers for the count of pages. With 23 posts, 23 % 5 = 3, so total_section = 4 +
		// 1 = 5. With 20 posts, 20 / 5 = 4.
		if (list_db.size() % 5 > 0) {
			 total_section = list_db.size() /5+1;
			  
			 System.out.println("Total_section "+total_section);
		 
			 System.out.println("Total_section_1 "+total_section);
		}else {
			total_section = list_db.size() / 5;
			System.out.println("Total_section_else "+total_section);
		}	
		
		int tempsection = total_section;
		System.out.println("TempSection "+ tempsection);
		
		int countButton = 5;
		int tempCount = 1;
		System.out.println("Total_section_brah "+total_section);
			// Counts groups of five: tempCount ends as the number of fives needed to reach
			// total_section. For 23 posts, 5 becomes 1 section and buttonsInLastSection is 0. For
			// 20 posts, 4 becomes 1 section and buttonsInLastSection is 4. For 0 posts, 0 becomes
			// 1 section and buttonsInLastSection is 0, which keeps all five buttons visible.
			while (countButton < total_section) {		
				tempCount++;
				System.out.println("Tempcount "+tempCount);
			countButton += 5;			
				System.out.println("countButton "+tempCount);
			}
			// From here total_section counts sections, not pages.
			total_section = tempCount;
			buttonsInLastSection  = tempsection % 5;
			System.out.println("Total Section "+ total_section + " LastButton " + buttonsInLastSection);
			
			// With one section, next is hidden, and only the buttons for pages that exist are
			// shown and enabled.
			if (total_section <= compare_section) {
				btn_next_title.setVisibility(View.INVISIBLE);
			}
			
			if(total_section == compare_section ){
				
				// Example: 7 posts give 2 pages, one section and buttonsInLastSection 2, so only
				// buttons one and two stay visible and enabled.
				if (buttonsInLastSection == 1) {
					btn_one_title.setVisibility(View.VISIBLE);
					btn_two_title.setVisibility(View.INVISIBLE);
					btn_three_title.setVisibility(View.INVISIBLE);
					btn_four_title.setVisibility(View.INVISIBLE);
					btn_five_title.setVisibility(View.INVISIBLE);
					btn_next_title.setVisibility(View.INVISIBLE);
					
					btn_one_title.setEnabled(true);
					btn_two_title.setEnabled(false);
					btn_three_title.setEnabled(false);
					btn_four_title.setEnabled(false);
					btn_five_title.setEnabled(false);
					btn_next_title.setEnabled(false);
				}
				else if (buttonsInLastSection == 2) {
					btn_one_title.setVisibility(View.VISIBLE);
					btn_two_title.setVisibility(View.VISIBLE);
					btn_three_title.setVisibility(View.INVISIBLE);
					btn_four_title.setVisibility(View.INVISIBLE);
					btn_five_title.setVisibility(View.INVISIBLE);
					btn_next_title.setVisibility(View.INVISIBLE);
					
					btn_one_title.setEnabled(true);
					btn_two_title.setEnabled(true);
					btn_three_title.setEnabled(false);
					btn_four_title.setEnabled(false);
					btn_five_title.setEnabled(false);
					btn_next_title.setEnabled(false);
				}
				else if (buttonsInLastSection == 3) {
					btn_one_title.setVisibility(View.VISIBLE);
					btn_two_title.setVisibility(View.VISIBLE);
					btn_three_title.setVisibility(View.VISIBLE);
					btn_four_title.setVisibility(View.INVISIBLE);
					btn_five_title.setVisibility(View.INVISIBLE);
					btn_next_title.setVisibility(View.INVISIBLE);
					
					btn_one_title.setEnabled(true);
					btn_two_title.setEnabled(true);
					btn_three_title.setEnabled(true);
					btn_four_title.setEnabled(false);
					btn_five_title.setEnabled(false);
					btn_next_title.setEnabled(false);
				}
				else if (buttonsInLastSection == 4) {
					btn_one_title.setVisibility(View.VISIBLE);
					btn_two_title.setVisibility(View.VISIBLE);
					btn_three_title.setVisibility(View.VISIBLE);
					btn_four_title.setVisibility(View.VISIBLE);
					btn_five_title.setVisibility(View.INVISIBLE);
					btn_next_title.setVisibility(View.INVISIBLE);
					
					btn_one_title.setEnabled(true);
					btn_two_title.setEnabled(true);
					btn_three_title.setEnabled(true);
					btn_four_title.setEnabled(true);
					btn_five_title.setEnabled(false);
					btn_next_title.setEnabled(false);
				}
				else {
					btn_one_title.setVisibility(View.VISIBLE);
					btn_two_title.setVisibility(View.VISIBLE);
					btn_three_title.setVisibility(View.VISIBLE);
					btn_four_title.setVisibility(View.VISIBLE);
					btn_five_title.setVisibility(View.VISIBLE);
					btn_next_title.setVisibility(View.INVISIBLE);		
					
					btn_one_title.setEnabled(true);
					btn_two_title.setEnabled(true);
					btn_three_title.setEnabled(true);
					btn_four_title.setEnabled(true);
					btn_five_title.setEnabled(true);
					btn_next_title.setEnabled(false);
				}				
			}				
			// First page of the list: indices 0 to 4.
			i_num_add=i_num;
			i_num_add = i_num_add+4;	
			
			try
				{
				System.out.println("LISTSIZE "+list_db.size());
			// The same two passes as the page handlers: download and store missing images, then
			// re-read the category and rebuild imageArry. Failures here show the no-connection
			// dialog rather than "No Data".
			for(int i=i_num;i<=i_num_add;i++)
			{
				 page_entry=list_db.get(i);				
					
				 if(page_entry.getImage_bitmap()==null){					 
					 try { 
							URL url = new URL(page_entry.getPost_Image());				    	
							HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					        connection.setDoInput(true);
					        connection.connect();
					        InputStream input = connection.getInputStream();
					        if(page_entry.getPost_Image()!= null) {      
						        
						        Bitmap myBitmap = BitmapFactory.decodeStream(input);
								 System.out.println("MyImage "+myBitmap);								 
								 	        
						        ByteArrayOutputStream stream = new ByteArrayOutputStream();
						        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
						        byte[] imageInByte = stream.toByteArray();
						        database.updateContact(new Contact(page_entry.getPostId(), imageInByte));	  
					         
					            }
						} catch (MalformedURLException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
							if (alertDialog.isShowing() != true){
	 							showAlertDialog(context, "No Internet Connection","You don't have internet connection.", false);
	 						}
						}
			}
		 
		 System.out.println("M22222 "+page_entry);
		 imageArry.add(page_entry);
		
			}
			} 
			catch(Exception e)
			{
				if (alertDialog.isShowing() != true)
 					showAlertDialog(context, "No Internet Connection","You don't have internet connection.", false);	
			}			
			// Drops the rows from the first pass before the category is read again.
			imageArry.clear();
		
		if(category_ID == "null"){					
		 	 list_db=database.getAllContacts();
			}
			if(category_ID == "1"){
				list_db.clear();
				imageArry.clear();
				System.out.println("Fun List"+list_db+",  "+imageArry);
				list_db=database.getFun();	
				
				System.out.println("Fun List1"+list_db+",  "+imageArry);
				
			}
			if(category_ID == "2"){					
				list_db=database.getVideo();						
	     	}
			if(category_ID == "4"){					
				list_db=database.getInnovation();						
			}
			System.out.println("ImageArray "+imageArry);
			try
			{
			for(int i=i_num;i<=i_num_add;i++)
			{
				page_entry=list_db.get(i);	        		
				 System.out.println("M2 "+page_entry);
				 imageArry.add(page_entry);				
			}
			} 
			catch(Exception e)
			{
				if (alertDialog.isShowing() != true)
 							showAlertDialog(context, "No Internet Connection","You don't have internet connection.", false);
			}
			// Goes through the static fields, because this task class is static and holds no
			// reference to an activity instance.
			MainActivity.adapter  = new MyAdapterView(MainActivity.context, R.layout.row, imageArry);
			MainActivity.adapter.notifyDataSetChanged();
			MainActivity.main_listView.setAdapter(MainActivity.adapter);
			
		
			// Closed last, after the list has its new adapter.
			pd.dismiss();
		}
	}	
	
	/**
	 * Image that btn_close hides while showing my_gone.
	 */
	public static ImageView tv_image;
	
	public static Bitmap image = null;
	
	/**
	 * Index in list_db of the first post of the current section: 0, 25, 50 and so on. Next adds
	 * 25, previous subtracts 25, and onPostExecute sets it back to 0.
	 */
	public static int i_num= 0 ;
	
	/**
	 * Rows for the page on screen, at most five; each handler clears and refills it before
	 * SetList.
	 */
	public static ArrayList<Contact> imageArry= new ArrayList<Contact>();
	
	/**
	 * All rows of the current category, replaced on every database read.
	 */
	public static List<Contact> list_db;   
	
	/**
	 * The row being handled in the page loops; it keeps the last row read.
	 */
	public static Contact page_entry = null;
	    
	/**
	 * Page buttons one to four; button five is declared with btn_close near the top.
	 */
	public static Button btn_one_title,btn_two_title,btn_three_title,btn_four_title;
	static Button btn_previous_title;
	
	static int remainder;
	static int count = 0;
	public static String Image_url,VIDIO_URL;
	
	public static ArrayList<HashMap<String,String>> Category_NAME_List ;
	public static ArrayList<HashMap<String,String>> Category_DETAIL ;
	
	
	/**
	 * Assigned in init() and used by the task and by every page handler.
	 */
	public static DataBaseHelper database;
	
	Typeface typeface;
	private InterstitialAd interstitial;
	
	/***********************Internet**********/
	static ConnectionDetector cd;
	/**
	 * Starts false until init() checks the connection.
	 */
	static Boolean isInternetPresent = false;
	/**********************************************/
	
	public static int load_status = 1;

}
