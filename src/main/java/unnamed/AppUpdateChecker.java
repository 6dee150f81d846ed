/*
 * Checks whether a newer app version exists, along one of two paths. When VendorUtils.isHuawei()
 * is true it uses the HMS app-update client. The client is created on first use and kept in
 * updateClient, and the result comes from the ApkUpgradeInfo carried in the returned intent.
 * Otherwise it subscribes to an observable built from VersionSource.INSTANCE, records the check
 * time and reports the VersionMeta it receives. Both paths report through UpdateCallback.
 * showUpdateDialog depends on updateClient having been set by an earlier Huawei-path check.
 * createUpdateDialog builds a dialog from a VersionMeta but does not show it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.jalnezo.comm.widget.global.app.bean.VersionMeta;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.io.Serializable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public class AppUpdateChecker
{
  /**
   * Assigned on the first Huawei-path check and reused by later ones; showUpdateDialog reads it,
   * so on the other path it stays null.
   */
  public AppUpdateClient updateClient;
  /**
   * Built once and reused; each subscribe runs the source again, so every call performs a fresh
   * check.
   */
  public Observable<VersionMeta> metaObservable;
  /**
   * Holds the subscription handed over in onSubscribe; each new check overwrites it.
   */
  public Disposable disposable;
  
  public void checkForUpdate(Context context, UpdateCallback callback) {
    if (VendorUtils.isHuawei()) {
      if (this.updateClient == null)
      {
        this.updateClient = JosApps.getAppUpdateClient(context);
      }
      
      this.updateClient.checkAppUpdate(context, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
              // A null intent produces no callback at all.
              if (intent != null) {
                Serializable serializable = intent.getSerializableExtra("updatesdk_update_info");
                // A missing extra or any type other than ApkUpgradeInfo is reported as no update,
                // with null info.
                if (serializable instanceof ApkUpgradeInfo) {
                  callback.onResult(true, serializable);
                  return;
                } 
                callback.onResult(false,null);
              } 
            }
            
            // The market-install and store-error callbacks are empty, so in those cases the caller
            // receives neither a result nor an error.
            @Override
            public void onMarketInstallInfo(Intent intent) {}
            
            @Override
            public void onMarketStoreError(int code) {}
            
            @Override
            public void onUpdateStoreError(int code) {}
          });
    } else {
      if (this.metaObservable == null) {
        VersionSource versionSource = VersionSource.INSTANCE;
        this.metaObservable = new ObservableCreate<>(versionSource);
      } 
      // The source runs on the shared IO scheduler, and results come back on the main thread, so
      // the callback can update views.
      this.metaObservable.subscribeOn(SchedulerHolder.ioScheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
              AppUpdateChecker.this.disposable = disposable;
            }
            
            @Override
            public void onNext(Object value) {
              VersionMeta meta = (VersionMeta) value;
              boolean hasNew = false;
              long l = System.currentTimeMillis();
              // The check time is saved for every emitted value, even when no callback was given.
              AppConfig.configStore.putLong("SP_KEY_VERSION_CHECK_DATE", l);
              if (callback != null) {
                // Only a code above 203 counts as new: 204 gives true, while 203 gives false. The
                // meta is passed in both cases.
                if (meta.getCode() > 203) {
                  hasNew = true;
                }
                callback.onResult(hasNew, meta);
              } 
            }
            
            @Override
            public void onError(Throwable throwable) {
              if (callback != null) {
                callback.onError(throwable);
              }
            }
            
            @Override
            public void onComplete() {}
          });
    } 
    
  }
  
  /**
   * Requires updateClient from an earlier Huawei-path checkForUpdate call; it is assigned nowhere
   * else.
   */
  public void showUpdateDialog(Context context, ApkUpgradeInfo upgradeInfo) {
    this.updateClient.showUpdateDialog(context, upgradeInfo, false);
  }
  
  /**
   * The OK button opens a fixed web page through SettingsLauncher, and the close button dismisses
   * the dialog.
   */
  public CommAlertDialog createUpdateDialog(Context context, VersionMeta versionMeta) {
    CommAlertDialog commAlertDialog = new CommAlertDialog(context);
    CommAlertDialog.DialogButtonListener dialogButtonListener = new CommAlertDialog.DialogButtonListener() {
        @Override
        public void onClick(CommAlertDialog alertDialog, View view) {
          SettingsLauncher.openUrl(context, "https://feedback.example/products/100000/blog/100000");
        }
      };
    
    CommAlertDialog.DialogButtonListener dialogButtonListener1 = new CommAlertDialog.DialogButtonListener() {
        @Override
        public void onClick(CommAlertDialog alertDialog, View view) {
          alertDialog.dialog.dismiss();
        }
      };
    
    // Each wrapper holds the dialog, so the listener receives the dialog instance when clicked.
    commAlertDialog.binding.okBtn.setOnClickListener(new AlertOkClickListener(commAlertDialog, dialogButtonListener));
    commAlertDialog.binding.closeBtn.setOnClickListener(new AlertCloseClickListener(commAlertDialog, dialogButtonListener1));
    String name = versionMeta.getName();
    String detail = versionMeta.getDetail();
    TextView textView = commAlertDialog.binding.versionTv;
    // The version label is the name prefixed with V, so name 2.1 shows as V2.1; the detail text
    // fills the body.
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("V");
    stringBuilder.append(name);
    textView.setText(stringBuilder.toString());
    commAlertDialog.binding.contentTv.setText(detail);
    return commAlertDialog;
  }
  
  /**
   * Receives the outcome of checkForUpdate: hasNew with either an ApkUpgradeInfo or a VersionMeta
   * as info, or the error from the version source.
   */
  public static interface UpdateCallback {
    void onResult(boolean hasNew, Object info);
    
    void onError(Throwable throwable);
  }
}
