/*
 * Shows a list of sound categories and opens the sound list for whichever one the user taps.
 * onCreate sets up the action bar, the banner ad and the click handlers, then starts
 * LoadCategories. LoadCategories fills arr_categories off the UI thread from a fixed JSON string
 * and, back on the UI thread, binds the list to an adapter over the same list. Because the click
 * handler indexes that list by row position, each row and its category stay in the same order.
 */
package feeds.musical.ly;

import adapter.ListCategoryAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;

import model.Category;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import utils.Utils;

public class ListCategoryActivity extends ActionBarActivity {
	ListView lvCategories;
	/**
	 * Filled by LoadCategories, then shared by the adapter and the click handler, which reads it
	 * by row position.
	 */
	private ArrayList<Category> arr_categories = new ArrayList<Category>();
	ListCategoryAdapter adapter;
	private BannerAdView bannerAdView;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sound_list);
		lvCategories = (ListView) findViewById(R.id.list);


		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle("Category");
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);

		// The banner is set up only when no "ispremium" value is stored; any stored value hides
		// the banner area.
		String ispro = Utils.getData(ListCategoryActivity.this, "ispremium");
		FrameLayout bannerWrapper = (FrameLayout) findViewById(R.id.banner_wrapper);
		if (ispro == null) {
			HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", this);
			bannerAdView = new BannerAdView(this);
			bannerWrapper.addView(bannerAdView);
			bannerAdView.load();
		} else {
			bannerWrapper.setVisibility(View.GONE);
		}

		lvCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// The tapped category is turned into a JSON string with Gson and sent to
				// ListSoundActivity as the "categoryObject" extra. For example, tapping row 0
				// sends the "Free Vines" category with id "0".
				String catObject = new Gson().toJson(arr_categories.get(position));

				Intent i = new Intent();

				i.putExtra("categoryObject", catObject);

				i.setClass(getApplication(), ListSoundActivity.class);

				startActivity(i);
			}
		});

		findViewById(R.id.create_audio).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ListCategoryActivity.this,
						AddSoundActivity.class);
				intent.putExtra("redirectToRecordVideo", true);
				startActivity(intent);
			}
		});

		findViewById(R.id.search_sound).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ListCategoryActivity.this,
						SearchSoundActivity.class);
				startActivity(intent);
			}
		});

		// Loading starts only after the listeners are set; the list has no adapter until
		// onPostExecute, so no row can be tapped before the categories exist.
		new LoadCategories().execute();


	}

	@Override
	protected void onDestroy() {
		// The banner is only created for non-premium users
		if (bannerAdView != null) {
			bannerAdView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		// The up button just finishes this activity.
		if (id == android.R.id.home) {
			this.finish();
			return true;

		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Shows a progress dialog, builds the categories in the background, then dismisses the dialog
	 * and binds the adapter.
	 */
	private class LoadCategories extends AsyncTask<Void, String, Boolean> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {

			progressDialog = ProgressDialog.show(ListCategoryActivity.this, "",
					getString(R.string.please_wait), true);
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// Added before parsing, so it stays first even if parsing fails; the JSON ids start at
			// "1".
			arr_categories.add(new Category("0", "Free Vines"));

				try {

					// categories.json sits in the app's private files folder; it is created if
					// missing, otherwise opened by a PrintWriter, which cuts it to zero length.
					File myJsonFile = new File(getApplicationContext().getFilesDir()
							.getAbsolutePath()
							+ "/categories.json");
					if (!myJsonFile.exists()) {
						myJsonFile.delete();
						myJsonFile.createNewFile();
					} else {
						PrintWriter writer = new PrintWriter(getApplicationContext().getFilesDir()
								.getAbsolutePath() + "/categories.json");
						writer.close();
					}

					final String json = "{\"Categories\":[{\"categoryName\":\"Animals\",\"categoryId\":\"1\"},{\"categoryName\":\"Best Vines\",\"categoryId\":\"2\"},{\"categoryName\":\"Cars\",\"categoryId\":\"3\"},{\"categoryName\":\"Commercials\",\"categoryId\":\"4\"},{\"categoryName\":\"Duet\",\"categoryId\":\"5\"},{\"categoryName\":\"Food\",\"categoryId\":\"6\"},{\"categoryName\":\"Funny\",\"categoryId\":\"7\"},{\"categoryName\":\"Game\",\"categoryId\":\"8\"},{\"categoryName\":\"Love\",\"categoryId\":\"9\"},{\"categoryName\":\"Movies\",\"categoryId\":\"10\"},{\"categoryName\":\"Music\",\"categoryId\":\"11\"}]}";

					// Each element of the "Categories" array becomes a Category in array order, so
					// a full run gives twelve rows: "Free Vines" then the eleven parsed ones.
					JSONTokener jsonTokener = new JSONTokener(json);
					JSONArray jArray = new JSONObject(jsonTokener)
							.getJSONArray("Categories");

					for (int i = 0; i < jArray.length(); i++) {

						JSONObject json_data = jArray.getJSONObject(i);
						arr_categories.add(new Category(json_data
								.getString("categoryId"), json_data
								.getString("categoryName")));
					}


				} catch (Exception ex) {
					// A failure stops parsing but keeps the categories already added, and the task
					// still returns true.
					ex.printStackTrace();
				}


			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			// Dismissed before binding the adapter, and only if it is still showing.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			adapter = new ListCategoryAdapter(ListCategoryActivity.this,
					arr_categories);

			lvCategories.setAdapter(adapter);
			// The error toast appears only for a false result.
			if (!result)
				Toast.makeText(ListCategoryActivity.this,
						getString(R.string.error_occurred), Toast.LENGTH_SHORT)
						.show();
		}

	}
}
