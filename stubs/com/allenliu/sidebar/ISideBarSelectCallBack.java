// Stand-in for allenliu SideBar (com.allenliu.sidebar, not served by any registry reached here):
// told which index entry the finger is on.
package com.allenliu.sidebar;

public interface ISideBarSelectCallBack {
    void onSelectStr(int index, String selectStr);
}
