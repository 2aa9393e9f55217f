/*
 * A screen with no behaviour of its own beyond its support activity base.
 */
package feeds.musical.ly;

import android.support.v7.app.ActionBarActivity;

public class SearchSoundActivity extends ActionBarActivity {
}
