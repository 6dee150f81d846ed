/*
 * Gives per-position access to sections, titles, footers and item types, plus the total count.
 */
package unnamed;

public interface PageSource {
    RecordSection getSection(int position);

    ConfigHolder getTitle(int position);

    PageFooter getFooter(int position);

    int getCount();

    int getItemType(int position);
}
