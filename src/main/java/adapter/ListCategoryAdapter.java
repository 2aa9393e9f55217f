/*
 * Shows each Category as one line of text in the platform's simple list row, which displays its
 * toString(), the category name.
 */
package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import model.Category;

public class ListCategoryAdapter extends ArrayAdapter<Category> {
	public ListCategoryAdapter(Context context, ArrayList<Category> categories) {
		super(context, android.R.layout.simple_list_item_1, categories);
	}
}
