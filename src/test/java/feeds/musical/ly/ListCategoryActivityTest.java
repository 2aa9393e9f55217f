/*
 * Robolectric tests that drive ListCategoryActivity through its controller and check what the user
 * sees and which screens it starts: its launcher role, action bar, progress dialog, loaded
 * categories, the categories.json file, the ad banner, and the results of taps and menu items.
 * Each test calls start(), which runs lifecycle setup and then drains the main looper until the
 * activity's adapter is set, so loading has finished before any assertion. HeyzapAds.publisherId
 * and the default shared preferences are static or app-wide state that the banner tests depend on.
 */
package feeds.musical.ly;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.FrameLayout;

import com.heyzap.sdk.ads.HeyzapAds;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ListCategoryActivityTest {
	/**
	 * Idles the main looper repeatedly until the adapter appears, so tests see the loaded list; if
	 * the adapter is never assigned, this loop does not end.
	 */
	private ActivityController<ListCategoryActivity> start() {
		ActivityController<ListCategoryActivity> controller = Robolectric.buildActivity(ListCategoryActivity.class).setup();
		while (controller.get().adapter == null) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		return controller;
	}

	@Test
	public void opensWithCategoriesAfterProgressDialog() {
		ListCategoryActivity activity = start().get();
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage("feeds.musical.ly");
		assertEquals(activity.getComponentName(), launch.getComponent());
		ActionBar bar = activity.getSupportActionBar();
		assertEquals("Category", bar.getTitle());
		assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		// The progress dialog must already have been dismissed by the time the adapter exists.
		assertTrue(shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
		String names = "";
		for (int i = 0; i < activity.adapter.getCount(); i++) {
			names += activity.adapter.getItem(i) + ",";
		}
		// Twelve names in a fixed order, each followed by a comma from the loop; position 3 is
		// Cars, which the tap test relies on.
		assertEquals("Free Vines,Animals,Best Vines,Cars,Commercials,Duet,Food,Funny,Game,Love,Movies,Music,", names);
		File file = new File(activity.getFilesDir(), "categories.json");
		// The file must exist but be empty after loading.
		assertTrue(file.isFile() && file.length() == 0);
	}

	@Test
	public void emptiesExistingCategoriesFile() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "categories.json");
		// Seeds non-empty content before launch so that truncation can be observed.
		Files.write(file.toPath(), "old".getBytes());
		start();
		assertEquals(0, file.length());
	}

	@Test
	public void showsBannerWithoutPremiumAndDestroysIt() {
		ActivityController<ListCategoryActivity> controller = start();
		// The banner is the wrapper's first child, and a non-null background shows that load() ran
		// on it.
		View banner = ((FrameLayout) controller.get().findViewById(R.id.banner_wrapper)).getChildAt(0);
		assertEquals("YOUR_HEYZAP_PUBLISHER_ID", HeyzapAds.publisherId);
		assertNotNull(banner.getBackground());
		// Destroying the activity must call destroy() on the banner, which hides it.
		controller.destroy();
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void hidesBannerForAnyStoredPremiumValue() {
		// Resets the static id, which earlier tests may have set, so the final assertNull proves
		// start() was not called here.
		HeyzapAds.publisherId = null;
		// Stores the string "false" to show that any stored value hides the banner; commit()
		// writes it before the activity starts.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("ispremium", "false").commit();
		FrameLayout wrapper = (FrameLayout) start().get().findViewById(R.id.banner_wrapper);
		assertEquals(View.GONE, wrapper.getVisibility());
		assertEquals(0, wrapper.getChildCount());
		assertNull(HeyzapAds.publisherId);
	}

	@Test
	public void tapOpensListSoundWithCategory() {
		ListCategoryActivity activity = start().get();
		// Tapping position 3 selects Cars with id "3"; Gson writes the fields in their declaration
		// order, id first.
		activity.lvCategories.performItemClick(null, 3, 3);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListSoundActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("{\"categoryId\":\"3\",\"categoryName\":\"Cars\"}", intent.getStringExtra("categoryObject"));
		// ListSoundActivity decodes that same extra and uses the category name as its title.
		assertEquals("Cars", Robolectric.buildActivity(ListSoundActivity.class, intent).setup().get().getTitle());
	}

	@Test
	public void createAudioOpensAddSoundThatRecordsVideo() {
		ListCategoryActivity activity = start().get();
		activity.findViewById(R.id.create_audio).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(AddSoundActivity.class.getName(), intent.getComponent().getClassName());
		AddSoundActivity addSound = Robolectric.buildActivity(AddSoundActivity.class, intent).setup().get();
		assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(addSound).getNextStartedActivity().getAction());
		// Without the redirect extra, AddSoundActivity starts nothing.
		addSound = Robolectric.buildActivity(AddSoundActivity.class).setup().get();
		assertNull(shadowOf(addSound).getNextStartedActivity());
	}

	@Test
	public void searchSoundOpensSearchScreen() {
		ListCategoryActivity activity = start().get();
		activity.findViewById(R.id.search_sound).performClick();
		assertEquals(SearchSoundActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void upArrowFinishesAndOtherItemsGoToSuper() {
		ListCategoryActivity activity = start().get();
		// An id the activity does not handle goes to super, which returns false and leaves the
		// activity running.
		assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.list)));
		assertFalse(activity.isFinishing());
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(activity.isFinishing());
	}
}
