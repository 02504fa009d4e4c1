/*
 * Callback contract for reporting a changed total with a source tag, and a new title.
 */
package brasania.lazzaso.interfaces;

public interface OnDataChangedInterface {

    void onDateChaged(float total, String where);
    void onTitleChanged(String title);
}
