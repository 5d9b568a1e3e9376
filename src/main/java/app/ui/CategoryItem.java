/*
 * Holds a category's drawable name fragment and its display text; toString quotes both, as
 * Category{imgName='a', textName='b'}.
 */
package app.ui;

public class CategoryItem {
    public String imgName;
    public String textName;

    public CategoryItem(String img, String text) {
        imgName = img;
        textName = text;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Category{");
        sb.append("imgName='").append(imgName).append('\'');
        sb.append(", textName='").append(textName).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
