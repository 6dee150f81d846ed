/*
 * Groups the apps of one section: the character they are filed under and the list of apps shown
 * beneath it.
 */
package com.jalnezo.comm.widget.global.activity;

import java.util.List;

/**
 * Apps an app list shows in one extra section of its own, under the section character.
 */
public class ItemListData {
    public char section;
    public List<AppListActivity.AppItem> apps;
}
