/*
 * A screen that starts the platform video-capture intent as soon as it is created, but only when
 * launched with the boolean extra redirectToRecordVideo set to true.
 */
package feeds.musical.ly;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBarActivity;

public class AddSoundActivity extends ActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra defaults to false, so a plain launch starts nothing.
		if (getIntent().getBooleanExtra("redirectToRecordVideo", false)) {
			startActivity(new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
		}
	}
}
