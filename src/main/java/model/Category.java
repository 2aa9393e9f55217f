/*
 * A value holding a category id and its display name; toString returns the name, which list rows
 * and screen titles show.
 */
package model;

public class Category {
	private String categoryId;
	private String categoryName;

	public Category(String categoryId, String categoryName) {
		this.categoryId = categoryId;
		this.categoryName = categoryName;
	}

	@Override
	public String toString() {
		return categoryName;
	}
}
