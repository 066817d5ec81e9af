/*
 * Source of a current index, its label and a total count.
 */
package app.model;

public interface ValueSource {
    int getIndex();

    String getLabel();

    int getCount();
}
