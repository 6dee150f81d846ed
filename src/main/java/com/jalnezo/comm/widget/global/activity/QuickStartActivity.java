/*
 * Builds a two-page quick-start screen: a toolbar with a black-tinted back arrow, and a ViewPager
 * that holds a grid of saved items on page 0 and a letter-indexed app list on page 1. When the
 * pager changes page, the matching button in the toggle group is checked. Button checks go to a
 * ToggleGroupListener built with the activity. The grid page loads AppRepository.getSavedItems().
 * The list page turns AppRepository.apps into AppEntry objects, sorts them and groups runs of the
 * same first letter into Section objects, then gives those sections both to a SectionedAppAdapter
 * and to a side bar of letters.
 */
package com.jalnezo.comm.widget.global.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAlipayMiniAppBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAlipayMiniAppItemBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentInnerBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentInnerListItemBinding;
import com.xxxlin.core.activity.BaseVBActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AppRepository;
import unnamed.AppUtils;
import unnamed.BaseBindingAdapter;
import unnamed.BaseBindingFragment;
import unnamed.InputAppidClickListener;
import unnamed.ItemViewHolder;
import unnamed.KeyValuePair;
import unnamed.QuickStartCloseListener;
import unnamed.QuickStartComparator;
import unnamed.QuickStartItemClickListener2;
import unnamed.QuickStartItemClickListener;
import unnamed.SavedListItem;
import unnamed.ScrollToSectionCallback;
import unnamed.SectionedRecyclerAdapter;
import unnamed.StatusBarDarkModeHelper;
import unnamed.ToggleGroupListener;

public class QuickStartActivity extends BaseVBActivity<ActivityQuickStartBinding> {

    public static final int INITIAL_PAGE = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((StatusBarDarkModeHelper) StatusBarDarkModeHelper.InstanceHolder.instance).setLightStatusBar(this,true);

        setSupportActionBar(binding.toolbar);

        Drawable backIcon = getDrawable(R.drawable.ic_arrow_back_grey600_24dp);
        backIcon.setTint(Color.BLACK);

        binding.toolbar.setNavigationIcon(backIcon);
        binding.toolbar.setNavigationOnClickListener(new QuickStartCloseListener(QuickStartActivity.this));

        // The order of this list fixes the page indexes: 0 is the grid and 1 is the lettered list,
        // and onPageSelected relies on those two positions.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AppGridFragment());
        fragments.add(new AlipayMiniAppFragment());

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(),fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the toggle group in step when the user swipes. Any position other than 0
                // or 1 leaves the current check unchanged.
                if(position ==0){
                    binding.toggleButtonGroup.check(R.id.btn_quick_start);
                }else if(position==1){
                    binding.toggleButtonGroup.check(R.id.btn_alipay_miniapp);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This listener covers the other direction, reacting to button checks in the toggle group.
        binding.toggleButtonGroup.addOnButtonCheckedListener(new ToggleGroupListener(QuickStartActivity.this));
    }

    /**
     * Serves fragments straight from the list it was given. It keeps that list by reference rather
     * than copying it, so the count and the fragment at each position follow that list. getItem
     * throws IndexOutOfBoundsException for a position outside it.
     */
    public static class MainPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments ;

        public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        // 你可以重载其他方法来定制行为
    }


    /**
     * Fills a four-column grid with saved items, each row showing an icon resource and a title.
     */
    public static class AppGridFragment extends BaseBindingFragment<ActivityQuickStartFragmentInnerBinding> {


        @Override
        public void initView() {

            BaseBindingAdapter<SavedListItem, ActivityQuickStartFragmentInnerListItemBinding> adapter = new BaseBindingAdapter<SavedListItem, ActivityQuickStartFragmentInnerListItemBinding>(getContext()){
                @Override
                public void bindItem(int position, ActivityQuickStartFragmentInnerListItemBinding holder, SavedListItem item) {
                    ActivityQuickStartFragmentInnerListItemBinding b = holder;
                    SavedListItem i = item;
                    b.icon.setImageResource(i.iconRes);
                    b.name.setText(i.title);
                }
            };
            adapter.clickListener = new QuickStartItemClickListener2(AppGridFragment.this);

            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
            binding.recyclerView.setAdapter(adapter);

            // Replaces the adapter's contents with the repository list and redraws every row in
            // one refresh. The clear comes first so that only these items remain.
            List<SavedListItem> items = AppRepository.getSavedItems();
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onInvisible() {

        }
    }

    /**
     * Lays out each section as a header row followed by its entries. Every section reports a
     * header and no footer, and counts come straight from the sections list. Both row kinds are
     * inflated from binding classes and wrapped in ItemViewHolder.
     */
    public static class SectionedAppAdapter extends SectionedRecyclerAdapter {

        public final Context context;
        public final List<Section> sections;

        public SectionedAppAdapter(Context context, List<Section> sections){
            this.context = context;
            this.sections = sections;
        }

        @Override
        public int getSectionItemCount(int section) {
            return sections.get(section).entries.size();
        }

        @Override
        public int getSectionCount() {
            return sections.size();
        }

        @Override
        public boolean hasFooter(int section) {
            return false;
        }

        @Override
        public boolean hasHeader(int section) {
            return true;
        }

        /**
         * Returns null. hasFooter reports no footer for any section.
         */
        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(int viewType) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(int viewType) {
            ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding binding =  ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding.inflate(LayoutInflater.from(context));
            return new ItemViewHolder(binding.getRoot());
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(int viewType) {

            ActivityQuickStartFragmentAlipayMiniAppItemBinding binding =  ActivityQuickStartFragmentAlipayMiniAppItemBinding.inflate(LayoutInflater.from(context));
            return new ItemViewHolder(binding.getRoot());
        }

        @Override
        public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            Section s = sections.get(section);
            // The header shows the section's single letter, or '#'.
            itemViewHolder.setText(R.id.section,String.valueOf(s.letter));
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            Section s = sections.get(section);

            AppEntry item =  s.entries.get(position);

            // Shows the original pair value, not the mapped name from which the entry's section
            // letter was taken.
            itemViewHolder.setText(R.id.name,item.info.value);
        }
    }

    /**
     * One group of the list: the letter it shares and the entries that carry that letter, in
     * sorted order.
     */
    public static class Section {
        public char letter;
        public List<AppEntry> entries;
    }

    /**
     * name holds the AppUtils.mapChars form of info.value, and section holds the letter derived
     * from the first character of name.
     */
    public static class AppEntry {
        public char section;
        public String name;
        public KeyValuePair info;
    }
    public static class AlipayMiniAppFragment extends BaseBindingFragment<ActivityQuickStartFragmentAlipayMiniAppBinding> {

        public static final int START_INDEX = 0;

        @Override
        public void initView() {

            Map<Integer,SavedListItem> map  =  AppRepository.itemsById ;


            // Copies AppRepository.apps into a new list, so the loop below works on its own list.
            List<KeyValuePair> originList = new ArrayList<>(AppRepository.apps.size());
            originList.addAll(AppRepository.apps);
            List<AppEntry> list = new ArrayList<>(originList.size());
            for(KeyValuePair i: originList){
                AppEntry entry = new AppEntry();
                entry.info = i;
                entry.name = AppUtils.mapChars(i.value);
                char c = entry.name.charAt(0);
                // Only the uppercase ASCII letters 'A' to 'Z' get their own section; anything else
                // falls into '#'. For example, a mapped name starting with 'M' goes to 'M', and
                // one starting with '3' or 'm' goes to '#'.
                if( c <'A' || c>'Z'){
                    c = '#';
                }
                entry.section = c;
                list.add(entry);
            }

            // The loop below merges only consecutive entries that share a letter. The sort must
            // therefore keep each letter's entries adjacent, otherwise that letter would appear as
            // several sections.
            Comparator cmp = QuickStartComparator.INSTANCE;
            Collections.sort(list,cmp);

            // A space can never equal a section, which is always 'A' to 'Z' or '#', so the first
            // entry always opens a new section.
            char lastLetter = ' ';
            List<Section> sections = new ArrayList<>();
            List<AppEntry> tempList = new ArrayList<>();

            Iterator<AppEntry> iter = list.iterator();
            while(iter.hasNext()) {
                AppEntry i = iter.next();
                char letter = i.section;
                // A new letter opens a Section whose entries list is tempList itself, so later
                // adds in the else branch grow that section directly. Example: letters A, A, B, #
                // give three sections holding 2, 1 and 1 entries.
                if(lastLetter!=letter) {
                    lastLetter = letter;
                    tempList = new ArrayList<>();
                    tempList.add(i);
                    Section section = new Section();
                    section.letter = i.section;
                    section.entries = tempList;
                    sections.add(section);
                }else{
                    tempList.add(i);
                }
            }




            SectionedAppAdapter adapter = new SectionedAppAdapter(getContext(),sections);

            // The click listener receives the same sections list that the adapter displays.
            adapter.itemClickListener = new QuickStartItemClickListener(AlipayMiniAppFragment.this,sections);


            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(adapter);

            // Side-bar labels are the section letters in list order, one per section, so label i
            // matches section i. With no apps, both are empty.
            String[] headerArray = new String[sections.size()];
            for(int i=0;i<sections.size();i++){
                headerArray[i] = String.valueOf(sections.get(i).letter);
            }
            binding.sideBar.setDataResource(headerArray);


            // Selecting a letter in the side bar is handled by a callback that holds this adapter.
            binding.sideBar.setOnStrSelectCallBack(new ScrollToSectionCallback(AlipayMiniAppFragment.this,adapter));
            binding.wrapInputAppid.setOnClickListener(new InputAppidClickListener(AlipayMiniAppFragment.this));
        }

        @Override
        public void onInvisible() {

        }

    }
}
