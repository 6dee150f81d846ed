/*
 * Inflates or wraps the appwidget_system_panel_card layout and keeps a typed reference to each of
 * its named views, so callers reach them without repeated lookups. Both inflate methods build the
 * view tree and hand it to bind. bind finds every view by id, checks each for null and calls the
 * private constructor only when all are present, so every public field of a returned instance is
 * non-null. The root view also serves as parentLayout, so getRoot() and parentLayout return the
 * same RelativeLayout. The instance keeps no other state; its fields are final and set once.
 */
package com.jalnezo.widget.system.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Implements BindingHolder only through getRoot(); every other member is a view reference or a way
 * to build one.
 */
public final class AppwidgetSystemPanelCardBinding implements BindingHolder {
  /**
   * Holds the same object as parentLayout, because bind passes the cast root view for both
   * constructor arguments.
   */
  private final RelativeLayout rootView;

  public final ImageView actionBgImg;

  public final TextView androidVersionTv;

  public final ImageView batteryBgImg;

  public final ImageView batteryImg;

  public final LinearLayout batteryLayout;

  public final TextView batteryNumTv;

  public final ImageView batteryStatusImg;

  public final TextView batteryTitleTv;

  public final ImageView bgImg;

  public final ImageView bluetoothIconImg;

  public final LinearLayout bluetoothLayout;

  public final TextView customTv;

  public final ImageView dateBgImg;

  public final TextClock dateTv;

  public final ImageView deviceBrandBgImg;

  public final LinearLayout deviceBrandBgLayout;

  public final TextView deviceBrandTv;

  public final ImageView deviceIconImg;

  public final TextView deviceNameTv;

  public final ImageView flyIconImg;

  public final LinearLayout flyLayout;

  public final ImageView gpsIconImg;

  public final LinearLayout gpsLayout;

  public final ImageView networkIconTv;

  public final LinearLayout networkLayout;

  /**
   * Not looked up by id: bind assigns the root view itself here, so changing the layout's root to
   * another type breaks the cast in bind.
   */
  public final RelativeLayout parentLayout;

  public final ImageView settingIconImg;

  public final LinearLayout settingLayout;

  public final TextView storageAvailableSizeTv;

  public final ImageView storageBgImg;

  public final LinearLayout storageLayout;

  public final TextView storageTitleTv;

  public final ProgressBar storageUsedProgressTv;

  public final ImageView timeBgImg;

  public final TextClock timeTv;

  public final ImageView wifiIconImg;

  public final LinearLayout wifiLayout;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches this call only after
   * every lookup returned a non-null view. The argument order must match the call in bind exactly,
   * since several neighbouring parameters share a type and a swap would still compile.
   */
  private AppwidgetSystemPanelCardBinding(RelativeLayout rootView,
      ImageView actionBgImg, TextView androidVersionTv,
      ImageView batteryBgImg, ImageView batteryImg,
      LinearLayout batteryLayout, TextView batteryNumTv,
      ImageView batteryStatusImg, TextView batteryTitleTv,
      ImageView bgImg, ImageView bluetoothIconImg,
      LinearLayout bluetoothLayout, TextView customTv,
      ImageView dateBgImg, TextClock dateTv,
      ImageView deviceBrandBgImg, LinearLayout deviceBrandBgLayout,
      TextView deviceBrandTv, ImageView deviceIconImg,
      TextView deviceNameTv, ImageView flyIconImg,
      LinearLayout flyLayout, ImageView gpsIconImg,
      LinearLayout gpsLayout, ImageView networkIconTv,
      LinearLayout networkLayout, RelativeLayout parentLayout,
      ImageView settingIconImg, LinearLayout settingLayout,
      TextView storageAvailableSizeTv, ImageView storageBgImg,
      LinearLayout storageLayout, TextView storageTitleTv,
      ProgressBar storageUsedProgressTv, ImageView timeBgImg,
      TextClock timeTv, ImageView wifiIconImg, LinearLayout wifiLayout) {
    this.rootView = rootView;
    this.actionBgImg = actionBgImg;
    this.androidVersionTv = androidVersionTv;
    this.batteryBgImg = batteryBgImg;
    this.batteryImg = batteryImg;
    this.batteryLayout = batteryLayout;
    this.batteryNumTv = batteryNumTv;
    this.batteryStatusImg = batteryStatusImg;
    this.batteryTitleTv = batteryTitleTv;
    this.bgImg = bgImg;
    this.bluetoothIconImg = bluetoothIconImg;
    this.bluetoothLayout = bluetoothLayout;
    this.customTv = customTv;
    this.dateBgImg = dateBgImg;
    this.dateTv = dateTv;
    this.deviceBrandBgImg = deviceBrandBgImg;
    this.deviceBrandBgLayout = deviceBrandBgLayout;
    this.deviceBrandTv = deviceBrandTv;
    this.deviceIconImg = deviceIconImg;
    this.deviceNameTv = deviceNameTv;
    this.flyIconImg = flyIconImg;
    this.flyLayout = flyLayout;
    this.gpsIconImg = gpsIconImg;
    this.gpsLayout = gpsLayout;
    this.networkIconTv = networkIconTv;
    this.networkLayout = networkLayout;
    this.parentLayout = parentLayout;
    this.settingIconImg = settingIconImg;
    this.settingLayout = settingLayout;
    this.storageAvailableSizeTv = storageAvailableSizeTv;
    this.storageBgImg = storageBgImg;
    this.storageLayout = storageLayout;
    this.storageTitleTv = storageTitleTv;
    this.storageUsedProgressTv = storageUsedProgressTv;
    this.timeBgImg = timeBgImg;
    this.timeTv = timeTv;
    this.wifiIconImg = wifiIconImg;
    this.wifiLayout = wifiLayout;
  }

  /**
   * Returns the inflated or bound top-level view, which is what a caller hands on as the content
   * of the card.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is inflated without layout params from
   * any parent and is returned detached.
   */
  public static AppwidgetSystemPanelCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it directly
   * and a null parent throws there.
   */
  public static AppwidgetSystemPanelCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach; a non-null
    // parent is still used to create the root's layout params, and attaching happens in the next
    // step so that bind gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.appwidget_system_panel_card, parent, false);
    // Added only after inflation, so the root is a child of parent before bind runs; bind searches
    // from root downward and does not depend on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as it holds every listed id under
   * rootView; findViewById searches rootView and all its descendants.
   */
  public static AppwidgetSystemPanelCardBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block is left early on the first missing view; falling out of it skips the
    // return and reaches the exception code below, while a full pass returns from inside it.
    missingId: {
      // id is updated before each lookup so that, on a break, it still names the view that was not
      // found.
      id = R.id.action_bg_img;
      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // order is reported.
      ImageView actionBgImg = rootView.findViewById(id);
      if (actionBgImg == null) {
        break missingId;
      }

      id = R.id.android_version_tv;
      TextView androidVersionTv = rootView.findViewById(id);
      if (androidVersionTv == null) {
        break missingId;
      }

      id = R.id.battery_bg_img;
      ImageView batteryBgImg = rootView.findViewById(id);
      if (batteryBgImg == null) {
        break missingId;
      }

      id = R.id.battery_img;
      ImageView batteryImg = rootView.findViewById(id);
      if (batteryImg == null) {
        break missingId;
      }

      id = R.id.battery_layout;
      LinearLayout batteryLayout = rootView.findViewById(id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.battery_num_tv;
      TextView batteryNumTv = rootView.findViewById(id);
      if (batteryNumTv == null) {
        break missingId;
      }

      id = R.id.battery_status_img;
      ImageView batteryStatusImg = rootView.findViewById(id);
      if (batteryStatusImg == null) {
        break missingId;
      }

      id = R.id.battery_title_tv;
      TextView batteryTitleTv = rootView.findViewById(id);
      if (batteryTitleTv == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bluetooth_icon_img;
      ImageView bluetoothIconImg = rootView.findViewById(id);
      if (bluetoothIconImg == null) {
        break missingId;
      }

      id = R.id.bluetooth_layout;
      LinearLayout bluetoothLayout = rootView.findViewById(id);
      if (bluetoothLayout == null) {
        break missingId;
      }

      id = R.id.custom_tv;
      TextView customTv = rootView.findViewById(id);
      if (customTv == null) {
        break missingId;
      }

      id = R.id.date_bg_img;
      ImageView dateBgImg = rootView.findViewById(id);
      if (dateBgImg == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextClock dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.device_brand_bg_img;
      ImageView deviceBrandBgImg = rootView.findViewById(id);
      if (deviceBrandBgImg == null) {
        break missingId;
      }

      id = R.id.device_brand_bg_layout;
      LinearLayout deviceBrandBgLayout = rootView.findViewById(id);
      if (deviceBrandBgLayout == null) {
        break missingId;
      }

      id = R.id.device_brand_tv;
      TextView deviceBrandTv = rootView.findViewById(id);
      if (deviceBrandTv == null) {
        break missingId;
      }

      id = R.id.device_icon_img;
      ImageView deviceIconImg = rootView.findViewById(id);
      if (deviceIconImg == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = rootView.findViewById(id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.fly_icon_img;
      ImageView flyIconImg = rootView.findViewById(id);
      if (flyIconImg == null) {
        break missingId;
      }

      id = R.id.fly_layout;
      LinearLayout flyLayout = rootView.findViewById(id);
      if (flyLayout == null) {
        break missingId;
      }

      id = R.id.gps_icon_img;
      ImageView gpsIconImg = rootView.findViewById(id);
      if (gpsIconImg == null) {
        break missingId;
      }

      id = R.id.gps_layout;
      LinearLayout gpsLayout = rootView.findViewById(id);
      if (gpsLayout == null) {
        break missingId;
      }

      id = R.id.network_icon_tv;
      ImageView networkIconTv = rootView.findViewById(id);
      if (networkIconTv == null) {
        break missingId;
      }

      id = R.id.network_layout;
      LinearLayout networkLayout = rootView.findViewById(id);
      if (networkLayout == null) {
        break missingId;
      }

      // The root view itself is the parent layout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // The cast above runs only after all earlier lookups succeeded: a root that is not a
      // RelativeLayout throws ClassCastException there, unless an earlier id was already missing
      // and caused the NullPointerException below first.
      id = R.id.setting_icon_img;
      ImageView settingIconImg = rootView.findViewById(id);
      if (settingIconImg == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.storage_available_size_tv;
      TextView storageAvailableSizeTv = rootView.findViewById(id);
      if (storageAvailableSizeTv == null) {
        break missingId;
      }

      id = R.id.storage_bg_img;
      ImageView storageBgImg = rootView.findViewById(id);
      if (storageBgImg == null) {
        break missingId;
      }

      id = R.id.storage_layout;
      LinearLayout storageLayout = rootView.findViewById(id);
      if (storageLayout == null) {
        break missingId;
      }

      id = R.id.storage_title_tv;
      TextView storageTitleTv = rootView.findViewById(id);
      if (storageTitleTv == null) {
        break missingId;
      }

      id = R.id.storage_used_progress_tv;
      // The field is typed ProgressBar here and in the constructor, so the view under this id must
      // be a ProgressBar or a subclass.
      ProgressBar storageUsedProgressTv = rootView.findViewById(id);
      if (storageUsedProgressTv == null) {
        break missingId;
      }

      id = R.id.time_bg_img;
      ImageView timeBgImg = rootView.findViewById(id);
      if (timeBgImg == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextClock timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.wifi_icon_img;
      ImageView wifiIconImg = rootView.findViewById(id);
      if (wifiIconImg == null) {
        break missingId;
      }

      id = R.id.wifi_layout;
      LinearLayout wifiLayout = rootView.findViewById(id);
      if (wifiLayout == null) {
        break missingId;
      }

      // parentLayout is passed twice, first as rootView and again as parentLayout, which is why
      // both fields refer to the same view.
      return new AppwidgetSystemPanelCardBinding(parentLayout, actionBgImg,
          androidVersionTv, batteryBgImg, batteryImg, batteryLayout, batteryNumTv,
          batteryStatusImg, batteryTitleTv, bgImg, bluetoothIconImg, bluetoothLayout, customTv,
          dateBgImg, dateTv, deviceBrandBgImg, deviceBrandBgLayout, deviceBrandTv, deviceIconImg,
          deviceNameTv, flyIconImg, flyLayout, gpsIconImg, gpsLayout, networkIconTv, networkLayout,
          parentLayout, settingIconImg, settingLayout, storageAvailableSizeTv, storageBgImg,
          storageLayout, storageTitleTv, storageUsedProgressTv, timeBgImg, timeTv, wifiIconImg,
          wifiLayout);
    }
    // Reached only through a break, so id holds a real id from R that was not found;
    // getResourceName gives the package:type/entry form, e.g. a missing wifi_layout is reported
    // with its name ending in id/wifi_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name, so the message shows which layout
    // view is missing rather than a null field failing later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
