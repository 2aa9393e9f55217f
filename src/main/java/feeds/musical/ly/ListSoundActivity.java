/*
 * A screen whose title is the name of the category passed in the categoryObject extra, which it
 * decodes from JSON into a Category with Gson.
 */
package feeds.musical.ly;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.google.gson.Gson;

import model.Category;

public class ListSoundActivity extends ActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(new Gson().fromJson(getIntent().getStringExtra("categoryObject"), Category.class).toString());
	}
}
